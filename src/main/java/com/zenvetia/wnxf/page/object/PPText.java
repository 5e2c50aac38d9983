/*
 * Defines a protocol buffer message with seven optional fields: a rectangle, an identifier string,
 * a float degree, an int order, a font-size string, a color and a text value. It has an immutable
 * Text class, a mutable Builder, and static descriptor wiring. Incoming bytes go through PARSER
 * into the private stream constructor; outgoing data goes from Builder through buildPartial into a
 * new Text and out through writeTo. Both classes share one presence-bit layout in bitField0_, one
 * bit per field in field-number order, and keep string fields as either a String or a ByteString,
 * converting lazily. The static block at the end must run before any reflection-based method
 * works, because it sets the descriptor and the accessor table that Text and Builder read.
 */
package com.zenvetia.wnxf.page.object;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.zenvetia.wnxf.base.PPBase;
import com.zenvetia.wnxf.base.PPBase.Color;
import com.zenvetia.wnxf.base.PPBase.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holds no instances; it groups the Text message type, its builder, and the descriptor state set
 * up by the static block at the end.
 */
public final class PPText {
  private PPText() {}
  /**
   * The body is empty, so nothing is added to the registry a caller passes in.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both Text and Text.Builder, so code that only reads fields can
   * accept either; each optional field has a has-method for its presence bit and getters that
   * return the default value when the field is absent.
   */
  public interface TextOrBuilder
      extends MessageOrBuilder {
    
    /**
     * <code>optional .BaseStruct.Rect rect = 1;</code>
     */
    boolean hasRect();
    /**
     * <code>optional .BaseStruct.Rect rect = 1;</code>
     */
    PPBase.Rect getRect();
    /**
     * <code>optional .BaseStruct.Rect rect = 1;</code>
     */
    PPBase.RectOrBuilder getRectOrBuilder();
    
    /**
     * <code>optional string identifier = 2;</code>
     */
    boolean hasIdentifier();
    /**
     * <code>optional string identifier = 2;</code>
     */
    String getIdentifier();
    /**
     * <code>optional string identifier = 2;</code>
     */
    ByteString
        getIdentifierBytes();
    
    /**
     * <code>optional float degree = 3;</code>
     */
    boolean hasDegree();
    /**
     * <code>optional float degree = 3;</code>
     */
    float getDegree();
    
    /**
     * <code>optional int32 order = 4;</code>
     */
    boolean hasOrder();
    /**
     * <code>optional int32 order = 4;</code>
     */
    int getOrder();
    
    /**
     * <code>optional string fontSize = 5;</code>
     */
    boolean hasFontSize();
    /**
     * <code>optional string fontSize = 5;</code>
     */
    String getFontSize();
    /**
     * <code>optional string fontSize = 5;</code>
     */
    ByteString
        getFontSizeBytes();
    
    /**
     * <code>optional .BaseStruct.Color color = 6;</code>
     */
    boolean hasColor();
    /**
     * <code>optional .BaseStruct.Color color = 6;</code>
     */
    PPBase.Color getColor();
    /**
     * <code>optional .BaseStruct.Color color = 6;</code>
     */
    PPBase.ColorOrBuilder getColorOrBuilder();
    
    /**
     * <code>optional string textValue = 7;</code>
     */
    boolean hasTextValue();
    /**
     * <code>optional string textValue = 7;</code>
     */
    String getTextValue();
    /**
     * <code>optional string textValue = 7;</code>
     */
    ByteString
        getTextValueBytes();
  }
  /**
   * Protobuf type {@code Text}
   */
  public static final class Text extends
      GeneratedMessage implements
      TextOrBuilder {
    // Use Text.newBuilder() to construct.
    private Text(GeneratedMessage.Builder<?> builder) {
      // The base class takes over state held by the builder; the field values themselves are
      // copied in afterwards by Builder.buildPartial, not here.
      super(builder);
      // Keeps the builder's unknown fields, so records that did not map to a known field survive
      // into the message and are written back by writeTo.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer to make the default instance; its fields stay unset
     * until initFields runs, and it starts with an empty unknown-field set.
     */
    private Text(boolean noInit) {
      this.unknownFields =
          UnknownFieldSet.getDefaultInstance();
    }
    
    /**
     * Shared empty message with every presence bit clear; Builder.mergeFrom(Text) compares against
     * it by identity to skip work.
     */
    private static final Text defaultInstance;
    public static Text getDefaultInstance() {
      return defaultInstance;
    }
    
    public Text getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Records read from the wire whose tags were not recognised, kept so that re-serialization
     * reproduces them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER: it reads tags until the input ends and fills fields and
     * presence bits directly, without going through a builder.
     */
    private Text(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets every field to its default first, so fields absent from the input read back as empty
      // strings, zero, or the nested default instances.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as (number << 3) | type; 0 means the input
          // is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are stored in unknownFields; parseUnknownField returns false on
              // an end-group tag, which also stops the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited). If rect already appeared
            // earlier in the stream, the new record is merged into the old one, so fields set only
            // in the first record survive and fields set in the second overwrite them.
            case 10: {
              Rect.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = rect_.toBuilder();
              }
              rect_ = input.readMessage(Rect.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(rect_);
                rect_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2, length-delimited. The raw bytes are stored without UTF-8
            // decoding, and getIdentifier decodes them on first read.
            case 18: {
              bitField0_ |= 0x00000002;
              identifier_ = input.readBytes();
              break;
            }
            // Tag 29 is field 3 with wire type 5, a fixed 4-byte little-endian float.
            case 29: {
              bitField0_ |= 0x00000004;
              degree_ = input.readFloat();
              break;
            }
            // Tag 32 is field 4 with wire type 0, a varint.
            case 32: {
              bitField0_ |= 0x00000008;
              order_ = input.readInt32();
              break;
            }
            // Tag 42 is field 5, kept as raw bytes like identifier.
            case 42: {
              bitField0_ |= 0x00000010;
              fontSize_ = input.readBytes();
              break;
            }
            // Tag 50 is field 6; a repeated color record merges into the earlier one, as for rect.
            case 50: {
              Color.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = color_.toBuilder();
              }
              color_ = input.readMessage(Color.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(color_);
                color_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            // Tag 58 is field 7, kept as raw bytes.
            case 58: {
              bitField0_ |= 0x00000040;
              textValue_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so a caller such as
        // Builder.mergeFrom(CodedInputStream) can still keep the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are rewrapped as protocol errors, with the same partial message
        // attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so the partial message handed out with an exception also
        // carries the unknown fields gathered so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PPText.internal_static_Text_descriptor;
    }
    
    /**
     * Reflection table that pairs descriptor fields with the accessor methods of Text and Builder;
     * the accessors are resolved on first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PPText.internal_static_Text_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Text.class, Builder.class);
    }
    
    /**
     * Entry point for every static parseFrom and parseDelimitedFrom method. parsePartialFrom
     * builds through the stream constructor, and the inherited parse methods add the
     * initialization check, which always passes here.
     */
    public static Parser<Text> PARSER =
        new AbstractParser<Text>() {
      public Text parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Text(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<Text> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence mask: 0x01 rect, 0x02 identifier, 0x04 degree, 0x08 order, 0x10 fontSize, 0x20
     * color, 0x40 textValue. A bit is set when the field was read or set, whatever its value, so
     * an explicit order of 0 still counts as present.
     */
    private int bitField0_;
    // optional .BaseStruct.Rect rect = 1;
    public static final int RECT_FIELD_NUMBER = 1;
    /**
     * Holds the Rect default instance when the field is absent, as set by initFields for parsed
     * messages.
     */
    private Rect rect_;
    /**
     * <code>optional .BaseStruct.Rect rect = 1;</code>
     */
    public boolean hasRect() {
      // Tests bit 0x01; the other has-methods each test their own bit the same way.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .BaseStruct.Rect rect = 1;</code>
     */
    public PPBase.Rect getRect() {
      return rect_;
    }
    /**
     * <code>optional .BaseStruct.Rect rect = 1;</code>
     */
    public PPBase.RectOrBuilder getRectOrBuilder() {
      return rect_;
    }
    
    // optional string identifier = 2;
    public static final int IDENTIFIER_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the getters below replace it with whichever form was
     * last requested, so repeated calls avoid converting again.
     */
    private Object identifier_;
    /**
     * <code>optional string identifier = 2;</code>
     */
    public boolean hasIdentifier() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string identifier = 2;</code>
     */
    public String getIdentifier() {
      // Decoded text is cached only when the bytes are valid UTF-8. Invalid bytes decode with
      // replacement characters, but the field keeps the original bytes, so writeTo still emits
      // exactly what was parsed.
      Object ref = identifier_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          identifier_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string identifier = 2;</code>
     */
    public ByteString
        getIdentifierBytes() {
      // Encodes a cached String back to UTF-8 and stores the bytes; writeTo and getSerializedSize
      // call this, so a value that was read as text is re-encoded only once.
      Object ref = identifier_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        identifier_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional float degree = 3;
    public static final int DEGREE_FIELD_NUMBER = 3;
    /**
     * Reads back 0 when absent; use hasDegree to tell an absent value from an explicit zero.
     */
    private float degree_;
    /**
     * <code>optional float degree = 3;</code>
     */
    public boolean hasDegree() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional float degree = 3;</code>
     */
    public float getDegree() {
      return degree_;
    }
    
    // optional int32 order = 4;
    public static final int ORDER_FIELD_NUMBER = 4;
    private int order_;
    /**
     * <code>optional int32 order = 4;</code>
     */
    public boolean hasOrder() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int32 order = 4;</code>
     */
    public int getOrder() {
      return order_;
    }
    
    // optional string fontSize = 5;
    public static final int FONTSIZE_FIELD_NUMBER = 5;
    private Object fontSize_;
    /**
     * <code>optional string fontSize = 5;</code>
     */
    public boolean hasFontSize() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional string fontSize = 5;</code>
     */
    public String getFontSize() {
      // Same caching rule as getIdentifier: the String replaces the bytes only if they are valid
      // UTF-8.
      Object ref = fontSize_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fontSize_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string fontSize = 5;</code>
     */
    public ByteString
        getFontSizeBytes() {
      Object ref = fontSize_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fontSize_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional .BaseStruct.Color color = 6;
    public static final int COLOR_FIELD_NUMBER = 6;
    /**
     * Holds the Color default instance when absent, like rect_.
     */
    private Color color_;
    /**
     * <code>optional .BaseStruct.Color color = 6;</code>
     */
    public boolean hasColor() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional .BaseStruct.Color color = 6;</code>
     */
    public PPBase.Color getColor() {
      return color_;
    }
    /**
     * <code>optional .BaseStruct.Color color = 6;</code>
     */
    public PPBase.ColorOrBuilder getColorOrBuilder() {
      return color_;
    }
    
    // optional string textValue = 7;
    public static final int TEXTVALUE_FIELD_NUMBER = 7;
    private Object textValue_;
    /**
     * <code>optional string textValue = 7;</code>
     */
    public boolean hasTextValue() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string textValue = 7;</code>
     */
    public String getTextValue() {
      // Same lazy decode and conditional caching as getIdentifier.
      Object ref = textValue_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          textValue_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string textValue = 7;</code>
     */
    public ByteString
        getTextValueBytes() {
      Object ref = textValue_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        textValue_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults for every field; the parsing constructor calls it before reading, and the static
     * block calls it for the default instance. Presence bits are not touched, so these values read
     * as absent.
     */
    private void initFields() {
      rect_ = Rect.getDefaultInstance();
      identifier_ = "";
      degree_ = 0F;
      order_ = 0;
      fontSize_ = "";
      color_ = Color.getDefaultInstance();
      textValue_ = "";
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // No field is required, so there is nothing to check and the answer is always true.
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes present fields in ascending field-number order and then any unknown fields; absent
     * fields emit nothing, even though a default value is stored for them.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Computes and memoizes sizes up front, including the nested Rect and Color sizes that the
      // length prefixes written by writeMessage depend on.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, rect_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getIdentifierBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFloat(3, degree_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, order_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getFontSizeBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(6, color_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getTextValueBytes());
      }
      // Unknown fields go last, after all known ones, wherever they appeared in the input.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Cache for getSerializedSize, where -1 means not yet computed. Field values do not change
     * after construction, so one computation serves every later call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag plus payload for each present field. For example, order = 5 alone costs
     * computeInt32Size(4, 5) = 1 tag byte + 1 varint byte = 2, and degree adds 1 + 4 = 5. A
     * negative order takes 1 + 10 bytes, because int32 varints are sign-extended to 64 bits.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, rect_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getIdentifierBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeFloatSize(3, degree_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, order_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getFontSizeBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeMessageSize(6, color_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getTextValueBytes());
      }
      // Unknown fields are counted too, matching what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's replacement object rather than writing
     * these fields directly.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload delegates to PARSER and rejects malformed input with
     * InvalidProtocolBufferException.
     */
    public static Text parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Text parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Text parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Text parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Text parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Text parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * The delimited forms first read a varint length prefix and then parse exactly that many
     * bytes, so several messages can follow one another on one stream.
     */
    public static Text parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Text parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Text parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Text parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Fresh builder with every field absent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builder preloaded from prototype through mergeFrom, so only the prototype's present fields
     * are marked present.
     */
    public static Builder newBuilder(Text prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder holding this message's present fields; edits to it do not change this immutable
     * message.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Used when this message is edited as a nested field of another builder; that parent is
     * notified of changes made here.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Text}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements TextOrBuilder {
      /**
       * Same descriptor as Text.getDescriptor, exposed on the builder for reflection.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PPText.internal_static_Text_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PPText.internal_static_Text_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Text.class, Builder.class);
      }
      
      // Construct using Text.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is on, the nested builders for rect and
       * color are created at once instead of on the first getRectBuilder or getColorBuilder call.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getRectFieldBuilder();
          getColorFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every field to its default and clears all presence bits. For rect and color it
       * clears the nested builder when one exists, because rect_ and color_ are null once a field
       * builder has taken over.
       */
      public Builder clear() {
        super.clear();
        if (rectBuilder_ == null) {
          rect_ = Rect.getDefaultInstance();
        } else {
          rectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        identifier_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        degree_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000004);
        order_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        fontSize_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        if (colorBuilder_ == null) {
          color_ = Color.getDefaultInstance();
        } else {
          colorBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        textValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      
      /**
       * Copies by building a partial message and merging it into a new builder, so the two
       * builders do not share nested builders.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return PPText.internal_static_Text_descriptor;
      }
      
      public Text getDefaultInstanceForType() {
        return Text.getDefaultInstance();
      }
      
      /**
       * isInitialized always passes for Text because no field is required, so this returns the
       * same result as buildPartial.
       */
      public Text build() {
        Text result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies each field and its presence bit into a new Text. Values are copied even for absent
       * fields, so an absent field carries whatever default the builder holds.
       */
      public Text buildPartial() {
        Text result = new Text(this);
        // For example, a builder with only order and color set has bitField0_ = 0x08 | 0x20 =
        // 0x28, and the result gets the same 0x28.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // When a field builder exists, its build() supplies the nested message, because rect_ is
        // null in that state.
        if (rectBuilder_ == null) {
          result.rect_ = rect_;
        } else {
          result.rect_ = rectBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.identifier_ = identifier_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.degree_ = degree_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.order_ = order_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.fontSize_ = fontSize_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        if (colorBuilder_ == null) {
          result.color_ = color_;
        } else {
          result.color_ = colorBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.textValue_ = textValue_;
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean in the base class, which controls when later edits notify a
        // parent builder.
        onBuilt();
        return result;
      }
      
      /**
       * Fast path for another Text; any other Message type falls back to the reflection-based
       * merge in the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Text) {
          return mergeFrom((Text)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Merge rule: message fields merge recursively, strings and scalars present in other
       * overwrite, absent ones leave this builder unchanged, and unknown fields are appended.
       */
      public Builder mergeFrom(Text other) {
        // Identity check: the default instance has nothing present, so merging it would change
        // nothing.
        if (other == Text.getDefaultInstance()) return this;
        if (other.hasRect()) {
          mergeRect(other.getRect());
        }
        // Copies the raw String or ByteString reference, so no UTF-8 conversion happens during a
        // merge.
        if (other.hasIdentifier()) {
          bitField0_ |= 0x00000002;
          identifier_ = other.identifier_;
          onChanged();
        }
        if (other.hasDegree()) {
          setDegree(other.getDegree());
        }
        if (other.hasOrder()) {
          setOrder(other.getOrder());
        }
        if (other.hasFontSize()) {
          bitField0_ |= 0x00000010;
          fontSize_ = other.fontSize_;
          onChanged();
        }
        if (other.hasColor()) {
          mergeColor(other.getColor());
        }
        if (other.hasTextValue()) {
          bitField0_ |= 0x00000040;
          textValue_ = other.textValue_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * No field is required, so the builder always reports itself initialized.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Parses from input and merges the result; if parsing fails partway, the fields read before
       * the error are still merged before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Text parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Parse errors carry the partly built message attached by the stream constructor; it is
          // kept so the finally block can merge it.
          parsedMessage = (Text) e.getUnfinishedMessage();
          throw e;
        } finally {
          // parsedMessage stays null only when no partial message was available, and then nothing
          // is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence mask, with the same bit layout as Text.bitField0_.
       */
      private int bitField0_;
      
      // optional .BaseStruct.Rect rect = 1;
      private Rect rect_ = Rect.getDefaultInstance();
      /**
       * Created lazily by getRectFieldBuilder. Once it exists it owns the rect value and rect_ is
       * null, which is why every rect accessor first checks whether it exists.
       */
      private SingleFieldBuilder<
          Rect, Rect.Builder, PPBase.RectOrBuilder> rectBuilder_;
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      public boolean hasRect() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      public PPBase.Rect getRect() {
        if (rectBuilder_ == null) {
          return rect_;
        } else {
          return rectBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      public Builder setRect(PPBase.Rect value) {
        // Null is rejected before any change is made; when a field builder exists, the value is
        // handed to it instead.
        if (rectBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          rect_ = value;
          onChanged();
        } else {
          rectBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      public Builder setRect(
          Rect.Builder builderForValue) {
        // builderForValue is built right away, so later edits to that builder do not reach this
        // one.
        if (rectBuilder_ == null) {
          rect_ = builderForValue.build();
          onChanged();
        } else {
          rectBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      public Builder mergeRect(PPBase.Rect value) {
        // Merges only when rect is already present and is not the default instance; otherwise
        // value replaces it outright. So merging into an absent rect stores value as it is, while
        // merging into a present one combines the two field by field.
        if (rectBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              rect_ != Rect.getDefaultInstance()) {
            rect_ =
              Rect.newBuilder(rect_).mergeFrom(value).buildPartial();
          } else {
            rect_ = value;
          }
          onChanged();
        } else {
          rectBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      public Builder clearRect() {
        // Resets rect to the default and clears its presence bit.
        if (rectBuilder_ == null) {
          rect_ = Rect.getDefaultInstance();
          onChanged();
        } else {
          rectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      public Rect.Builder getRectBuilder() {
        // Marks rect present before returning the nested builder, so rect is written even if the
        // caller never edits it, as an empty nested record.
        bitField0_ |= 0x00000001;
        onChanged();
        return getRectFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      public PPBase.RectOrBuilder getRectOrBuilder() {
        // Returns the live nested builder's view when one exists, so reads see edits that are not
        // yet built.
        if (rectBuilder_ != null) {
          return rectBuilder_.getMessageOrBuilder();
        } else {
          return rect_;
        }
      }
      /**
       * <code>optional .BaseStruct.Rect rect = 1;</code>
       */
      private SingleFieldBuilder<
          Rect, Rect.Builder, PPBase.RectOrBuilder> 
          getRectFieldBuilder() {
        // Moves the current rect_ value into a new SingleFieldBuilder wired to this builder's
        // change notifications, then sets rect_ to null so the field builder is the only holder.
        if (rectBuilder_ == null) {
          rectBuilder_ = new SingleFieldBuilder<
              Rect, Rect.Builder, PPBase.RectOrBuilder>(
                  rect_,
                  getParentForChildren(),
                  isClean());
          rect_ = null;
        }
        return rectBuilder_;
      }
      
      // optional string identifier = 2;
      private Object identifier_ = "";
      /**
       * <code>optional string identifier = 2;</code>
       */
      public boolean hasIdentifier() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string identifier = 2;</code>
       */
      public String getIdentifier() {
        // Decodes stored bytes and keeps the resulting String in their place, so later reads skip
        // decoding.
        Object ref = identifier_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          identifier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string identifier = 2;</code>
       */
      public ByteString
          getIdentifierBytes() {
        Object ref = identifier_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          identifier_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string identifier = 2;</code>
       */
      public Builder setIdentifier(
          String value) {
        // Null is rejected; an empty string is accepted and still sets the presence bit.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        identifier_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string identifier = 2;</code>
       */
      public Builder clearIdentifier() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the default instance's value, which initFields set to the empty string.
        identifier_ = getDefaultInstance().getIdentifier();
        onChanged();
        return this;
      }
      /**
       * <code>optional string identifier = 2;</code>
       */
      public Builder setIdentifierBytes(
          ByteString value) {
        // Stores the bytes as given without checking UTF-8; getIdentifier decodes them later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        identifier_ = value;
        onChanged();
        return this;
      }
      
      // optional float degree = 3;
      private float degree_ ;
      /**
       * <code>optional float degree = 3;</code>
       */
      public boolean hasDegree() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional float degree = 3;</code>
       */
      public float getDegree() {
        return degree_;
      }
      /**
       * <code>optional float degree = 3;</code>
       */
      public Builder setDegree(float value) {
        // Any value, including 0, marks degree present.
        bitField0_ |= 0x00000004;
        degree_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional float degree = 3;</code>
       */
      public Builder clearDegree() {
        bitField0_ = (bitField0_ & ~0x00000004);
        degree_ = 0F;
        onChanged();
        return this;
      }
      
      // optional int32 order = 4;
      private int order_ ;
      /**
       * <code>optional int32 order = 4;</code>
       */
      public boolean hasOrder() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 order = 4;</code>
       */
      public int getOrder() {
        return order_;
      }
      /**
       * <code>optional int32 order = 4;</code>
       */
      public Builder setOrder(int value) {
        // Any value, including 0, marks order present so that writeTo writes it.
        bitField0_ |= 0x00000008;
        order_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 order = 4;</code>
       */
      public Builder clearOrder() {
        bitField0_ = (bitField0_ & ~0x00000008);
        order_ = 0;
        onChanged();
        return this;
      }
      
      // optional string fontSize = 5;
      private Object fontSize_ = "";
      /**
       * <code>optional string fontSize = 5;</code>
       */
      public boolean hasFontSize() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional string fontSize = 5;</code>
       */
      public String getFontSize() {
        // Same lazy decode and caching as the builder's getIdentifier.
        Object ref = fontSize_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          fontSize_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string fontSize = 5;</code>
       */
      public ByteString
          getFontSizeBytes() {
        Object ref = fontSize_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fontSize_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string fontSize = 5;</code>
       */
      public Builder setFontSize(
          String value) {
        // Null is rejected, as in setIdentifier.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        fontSize_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string fontSize = 5;</code>
       */
      public Builder clearFontSize() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Returns fontSize to the empty default.
        fontSize_ = getDefaultInstance().getFontSize();
        onChanged();
        return this;
      }
      /**
       * <code>optional string fontSize = 5;</code>
       */
      public Builder setFontSizeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        fontSize_ = value;
        onChanged();
        return this;
      }
      
      // optional .BaseStruct.Color color = 6;
      private Color color_ = Color.getDefaultInstance();
      /**
       * Plays the same role for color as rectBuilder_ does for rect.
       */
      private SingleFieldBuilder<
          Color, Color.Builder, PPBase.ColorOrBuilder> colorBuilder_;
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      public boolean hasColor() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      public PPBase.Color getColor() {
        if (colorBuilder_ == null) {
          return color_;
        } else {
          return colorBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      public Builder setColor(PPBase.Color value) {
        // Same null check and field-builder handling as setRect.
        if (colorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          color_ = value;
          onChanged();
        } else {
          colorBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      public Builder setColor(
          Color.Builder builderForValue) {
        if (colorBuilder_ == null) {
          color_ = builderForValue.build();
          onChanged();
        } else {
          colorBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      public Builder mergeColor(PPBase.Color value) {
        // Same merge-or-replace rule as mergeRect, keyed on bit 0x20.
        if (colorBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              color_ != Color.getDefaultInstance()) {
            color_ =
              Color.newBuilder(color_).mergeFrom(value).buildPartial();
          } else {
            color_ = value;
          }
          onChanged();
        } else {
          colorBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      public Builder clearColor() {
        if (colorBuilder_ == null) {
          color_ = Color.getDefaultInstance();
          onChanged();
        } else {
          colorBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      public Color.Builder getColorBuilder() {
        // Marks color present before handing out the nested builder, as getRectBuilder does.
        bitField0_ |= 0x00000020;
        onChanged();
        return getColorFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      public PPBase.ColorOrBuilder getColorOrBuilder() {
        if (colorBuilder_ != null) {
          return colorBuilder_.getMessageOrBuilder();
        } else {
          return color_;
        }
      }
      /**
       * <code>optional .BaseStruct.Color color = 6;</code>
       */
      private SingleFieldBuilder<
          Color, Color.Builder, PPBase.ColorOrBuilder> 
          getColorFieldBuilder() {
        // Moves color_ into a field builder and sets color_ to null, after which all color access
        // goes through colorBuilder_.
        if (colorBuilder_ == null) {
          colorBuilder_ = new SingleFieldBuilder<
              Color, Color.Builder, PPBase.ColorOrBuilder>(
                  color_,
                  getParentForChildren(),
                  isClean());
          color_ = null;
        }
        return colorBuilder_;
      }
      
      // optional string textValue = 7;
      private Object textValue_ = "";
      /**
       * <code>optional string textValue = 7;</code>
       */
      public boolean hasTextValue() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string textValue = 7;</code>
       */
      public String getTextValue() {
        // Same lazy decode and caching as the builder's getIdentifier.
        Object ref = textValue_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          textValue_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string textValue = 7;</code>
       */
      public ByteString
          getTextValueBytes() {
        Object ref = textValue_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          textValue_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string textValue = 7;</code>
       */
      public Builder setTextValue(
          String value) {
        // Null is rejected; any other value sets bit 0x40.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        textValue_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string textValue = 7;</code>
       */
      public Builder clearTextValue() {
        bitField0_ = (bitField0_ & ~0x00000040);
        textValue_ = getDefaultInstance().getTextValue();
        onChanged();
        return this;
      }
      /**
       * <code>optional string textValue = 7;</code>
       */
      public Builder setTextValueBytes(
          ByteString value) {
        // The bytes are stored unchecked and decoded when read.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        textValue_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Text)
    }
    
    static {
      // Built once at class load without a builder; initFields gives it default values while every
      // presence bit stays clear.
      defaultInstance = new Text(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Text)
  }
  
  /**
   * Set by the descriptor assigner in the static block below; Text and its Builder read these
   * fields, so both depend on that block having run.
   */
  private static Descriptors.Descriptor
    internal_static_Text_descriptor;
  private static
      GeneratedMessage.FieldAccessorTable
        internal_static_Text_fieldAccessorTable;
  
  /**
   * File-level descriptor, set during static initialization.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the schema, passed to the library to rebuild the runtime descriptor; it
    // must agree with the field numbers and types handled in the code above.
    String[] descriptorData = {
      "\n\nText.proto\032\nBase.proto\"\240\001\n\004Text\022\036\n\004re" +
      "ct\030\001 \001(\0132\020.BaseStruct.Rect\022\022\n\nidentifie" +
      "r\030\002 \001(\t\022\016\n\006degree\030\003 \001(\002\022\r\n\005order\030\004 \001(\005" +
      "\022\020\n\010fontSize\030\005 \001(\t\022 \n\005color\030\006 \001(\0132\021.Bas" +
      "eStruct.Color\022\021\n\ttextValue\030\007 \001(\tB\'\n\035com" +
      ".zenvetia.wnxf.page.objectB\006PPText"
    };
    // Callback the library runs once the file descriptor is built; it fills in the static fields
    // above.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            // The first message type of the descriptor, which the Text class uses for reflection.
            internal_static_Text_descriptor =
              getDescriptor().getMessageTypes().get(0);
            // Names are listed in field-number order; the accessor table uses each name to find
            // methods such as getRect, hasRect and setRect by reflection, so renaming one of those
            // methods breaks this mapping.
            internal_static_Text_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                internal_static_Text_descriptor,
                new String[] { "Rect", "Identifier", "Degree", "Order", "FontSize", "Color", "TextValue", });
            // Returning null means there are no extensions to register.
            return null;
          }
        };
    // PPBase's descriptor is passed as a dependency because rect and color use its Rect and Color
    // types; calling PPBase.getDescriptor here also ensures that descriptor is built first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          PPBase.getDescriptor(),
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
