/*
 * Defines an immutable protocol-buffer message for an image object and a mutable Builder that
 * assembles it. The message holds a display property, a raw source enum, a raw rectangle, an
 * optional transform and an optional byte payload. Parsing runs from the static parse methods
 * through PARSER into the private stream constructor, which fills the fields and a presence bit
 * set. Serialization runs back out through getSerializedSize and writeTo, which read the same
 * bits. The Builder keeps its own bits and, per nested field, either a plain value or a lazily
 * created field builder, and buildPartial copies both into a new message.
 */
package com.zenvetia.wnxf.page;

public final class PPImageObject {
  private PPImageObject() {}
  /**
   * No extensions are declared for this schema, so the body is empty, but callers can still
   * register every schema type the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view that both the immutable message and its Builder implement, so code can read
   * fields without caring which of the two it holds.
   */
  public interface ImageObjectOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // required .BaseStruct.DisplayProperty displayProperty = 1;
    boolean hasDisplayProperty();
    /**
     * In both implementations an unset field yields the default DisplayProperty instance, not
     * null, so only hasDisplayProperty tells "unset" apart from "set but empty".
     */
    com.zenvetia.wnxf.base.PPBase.DisplayProperty getDisplayProperty();
    com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder();

    // required .BaseStruct.RawSource rawSource = 2;
    boolean hasRawSource();
    /**
     * Returns RawSource.Manual when the field is unset, so callers must check hasRawSource to know
     * whether Manual was actually stored.
     */
    com.zenvetia.wnxf.base.PPBase.RawSource getRawSource();

    // required .BaseStruct.Rect rawRect = 3;
    boolean hasRawRect();
    com.zenvetia.wnxf.base.PPBase.Rect getRawRect();
    com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawRectOrBuilder();

    // optional .BaseStruct.Transform rawTransform = 4;
    boolean hasRawTransform();
    com.zenvetia.wnxf.base.PPBase.Transform getRawTransform();
    com.zenvetia.wnxf.base.PPBase.TransformOrBuilder getRawTransformOrBuilder();

    // optional bytes byteData = 5;
    boolean hasByteData();
    /**
     * Returns ByteString.EMPTY when unset, so a zero-length payload and an absent one look the
     * same unless hasByteData is checked.
     */
    com.google.protobuf.ByteString getByteData();
  }
  /**
   * Instances never change once a constructor or Builder.buildPartial has filled them, which is
   * what lets the memoized size and initialization flags below stay valid.
   */
  public static final class ImageObject extends
      com.google.protobuf.GeneratedMessage
      implements ImageObjectOrBuilder {
    // Use ImageObject.newBuilder() to construct.
    private ImageObject(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Only the unknown fields are taken from the builder here; buildPartial assigns every
      // declared field and the presence bits right after this constructor returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer to make the default instance; its fields stay null until
     * initFields runs there.
     */
    private ImageObject(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message with no presence bits set; mergeFrom compares against it by identity to
     * skip no-op merges.
     */
    private static final ImageObject defaultInstance;
    public static ImageObject getDefaultInstance() {
      return defaultInstance;
    }

    public ImageObject getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds tags this message does not declare and enum numbers RawSource does not know, so they
     * survive a parse-then-write round trip.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private ImageObject(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Fields get their defaults first, so any field missing from the input still reads as a
      // default value instead of null.
      initFields();
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left three bits, OR-ed with the wire type: 10 is
          // field 1 length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0), and 26, 34 and 42
          // are fields 3, 4 and 5 length-delimited. A tag of 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Placing default before the other cases does not change matching in Java. Any tag not
            // listed goes to the unknown set, and parseUnknownField returns false on an end-group
            // tag, which stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder subBuilder = null;
              // If this field was already read earlier in the same input, the new occurrence is
              // merged into the earlier one instead of replacing it, as protobuf requires for a
              // singular message field that appears twice.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = displayProperty_.toBuilder();
              }
              displayProperty_ = input.readMessage(com.zenvetia.wnxf.base.PPBase.DisplayProperty.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(displayProperty_);
                displayProperty_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              int rawValue = input.readEnum();
              com.zenvetia.wnxf.base.PPBase.RawSource value = com.zenvetia.wnxf.base.PPBase.RawSource.valueOf(rawValue);
              // An enum number with no matching RawSource constant is kept as an unknown varint
              // under field 2 and does not set the presence bit, so hasRawSource stays false and
              // getRawSource still returns Manual.
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                rawSource_ = value;
              }
              break;
            }
            case 26: {
              com.zenvetia.wnxf.base.PPBase.Rect.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = rawRect_.toBuilder();
              }
              rawRect_ = input.readMessage(com.zenvetia.wnxf.base.PPBase.Rect.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(rawRect_);
                rawRect_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              com.zenvetia.wnxf.base.PPBase.Transform.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = rawTransform_.toBuilder();
              }
              rawTransform_ = input.readMessage(com.zenvetia.wnxf.base.PPBase.Transform.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(rawTransform_);
                rawTransform_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 42: {
              // A bytes field is replaced, not merged, so if field 5 appears more than once the
              // last occurrence wins.
              bitField0_ |= 0x00000010;
              byteData_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception so that Builder.mergeFrom can
        // still merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped so callers only ever see
        // InvalidProtocolBufferException, again carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs in finally so the unknown fields are frozen even when parsing fails part way
        // through.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.zenvetia.wnxf.page.PPImageObject.internal_static_ImageObject_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.zenvetia.wnxf.page.PPImageObject.internal_static_ImageObject_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.zenvetia.wnxf.page.PPImageObject.ImageObject.class, com.zenvetia.wnxf.page.PPImageObject.ImageObject.Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom below delegates here; parsePartialFrom skips
     * the required-field check, which the base parser's parseFrom methods apply afterwards.
     */
    public static com.google.protobuf.Parser<ImageObject> PARSER =
        new com.google.protobuf.AbstractParser<ImageObject>() {
      public ImageObject parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ImageObject(input, extensionRegistry);
      }
    };

    @Override
    public com.google.protobuf.Parser<ImageObject> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 displayProperty, 0x02 rawSource, 0x04 rawRect, 0x08 rawTransform, 0x10
     * byteData. The has methods, writeTo and getSerializedSize all test these, not whether a field
     * equals its default.
     */
    private int bitField0_;
    // required .BaseStruct.DisplayProperty displayProperty = 1;
    public static final int DISPLAYPROPERTY_FIELD_NUMBER = 1;
    private com.zenvetia.wnxf.base.PPBase.DisplayProperty displayProperty_;
    public boolean hasDisplayProperty() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.zenvetia.wnxf.base.PPBase.DisplayProperty getDisplayProperty() {
      return displayProperty_;
    }
    public com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
      return displayProperty_;
    }

    // required .BaseStruct.RawSource rawSource = 2;
    public static final int RAWSOURCE_FIELD_NUMBER = 2;
    private com.zenvetia.wnxf.base.PPBase.RawSource rawSource_;
    public boolean hasRawSource() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.zenvetia.wnxf.base.PPBase.RawSource getRawSource() {
      return rawSource_;
    }

    // required .BaseStruct.Rect rawRect = 3;
    public static final int RAWRECT_FIELD_NUMBER = 3;
    private com.zenvetia.wnxf.base.PPBase.Rect rawRect_;
    public boolean hasRawRect() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.zenvetia.wnxf.base.PPBase.Rect getRawRect() {
      return rawRect_;
    }
    public com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawRectOrBuilder() {
      return rawRect_;
    }

    // optional .BaseStruct.Transform rawTransform = 4;
    public static final int RAWTRANSFORM_FIELD_NUMBER = 4;
    private com.zenvetia.wnxf.base.PPBase.Transform rawTransform_;
    public boolean hasRawTransform() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public com.zenvetia.wnxf.base.PPBase.Transform getRawTransform() {
      return rawTransform_;
    }
    public com.zenvetia.wnxf.base.PPBase.TransformOrBuilder getRawTransformOrBuilder() {
      return rawTransform_;
    }

    // optional bytes byteData = 5;
    public static final int BYTEDATA_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString byteData_;
    public boolean hasByteData() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public com.google.protobuf.ByteString getByteData() {
      return byteData_;
    }

    /**
     * Gives every field a non-null default without touching the presence bits, so all has methods
     * stay false until input or a builder sets them.
     */
    private void initFields() {
      displayProperty_ = com.zenvetia.wnxf.base.PPBase.DisplayProperty.getDefaultInstance();
      rawSource_ = com.zenvetia.wnxf.base.PPBase.RawSource.Manual;
      rawRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
      rawTransform_ = com.zenvetia.wnxf.base.PPBase.Transform.getDefaultInstance();
      byteData_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Tri-state cache: -1 not yet computed, 0 missing a required field, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Fields 1, 2 and 3 must be present, and the nested displayProperty must itself pass its own
     * isInitialized. Fields 4 and 5 are optional and are not checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasDisplayProperty()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRawSource()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRawRect()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Among the nested messages, only displayProperty is asked to check its own contents here.
      if (!getDisplayProperty().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the sizes first, including the nested message sizes that writeMessage
      // needs for their length prefixes.
      getSerializedSize();
      // Fields are written in field-number order and only when their presence bit is set, so a
      // field left at its default is written only if it was explicitly set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, displayProperty_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, rawSource_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, rawRect_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, rawTransform_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, byteData_);
      }
      // Unknown fields kept from parsing are written last, after all declared fields.
      getUnknownFields().writeTo(output);
    }

    /**
     * Sizes are cached at -1 until the first call; the message is immutable, so the computed size
     * never goes stale.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds tag, length and payload for each present field. For example, a 3-byte byteData costs 1
     * tag byte (5<<3 is below 128), 1 length byte and 3 data bytes, which is 5 bytes in total.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, displayProperty_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, rawSource_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, rawRect_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, rawTransform_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, byteData_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization is routed through the superclass's replacement object, which stores the
     * message in its protobuf wire form.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads differ only in input type and whether an extension registry is
     * passed; they throw if the parsed message lacks displayProperty, rawSource or rawRect.
     */
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; the result is null if the stream is already at its end.
     */
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.zenvetia.wnxf.page.PPImageObject.ImageObject parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype by merging it into an empty builder, so only the prototype's present
     * fields and its unknown fields carry over.
     */
    public static Builder newBuilder(com.zenvetia.wnxf.page.PPImageObject.ImageObject prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is nested in another builder; the parent is notified when this
     * builder changes.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of ImageObject. Each nested message field is stored either as a plain
     * value or, once its field builder exists, inside that SingleFieldBuilder, never both at once.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.zenvetia.wnxf.page.PPImageObject.ImageObjectOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.zenvetia.wnxf.page.PPImageObject.internal_static_ImageObject_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.zenvetia.wnxf.page.PPImageObject.internal_static_ImageObject_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.zenvetia.wnxf.page.PPImageObject.ImageObject.class, com.zenvetia.wnxf.page.PPImageObject.ImageObject.Builder.class);
      }

      // Construct using com.zenvetia.wnxf.page.PPImageObject.ImageObject.newBuilder()
      private Builder() {
        // When the library's alwaysUseFieldBuilders flag is set, the nested field builders are
        // created eagerly so every access path goes through them.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getDisplayPropertyFieldBuilder();
          getRawRectFieldBuilder();
          getRawTransformFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its bit. A field builder that already exists
       * is cleared in place rather than dropped, so nested builders handed out earlier stay linked
       * to this one.
       */
      public Builder clear() {
        super.clear();
        if (displayPropertyBuilder_ == null) {
          displayProperty_ = com.zenvetia.wnxf.base.PPBase.DisplayProperty.getDefaultInstance();
        } else {
          displayPropertyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        rawSource_ = com.zenvetia.wnxf.base.PPBase.RawSource.Manual;
        bitField0_ = (bitField0_ & ~0x00000002);
        if (rawRectBuilder_ == null) {
          rawRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
        } else {
          rawRectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (rawTransformBuilder_ == null) {
          rawTransform_ = com.zenvetia.wnxf.base.PPBase.Transform.getDefaultInstance();
        } else {
          rawTransformBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        byteData_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Copies through buildPartial so cloning never throws, even when required fields are still
       * missing.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.zenvetia.wnxf.page.PPImageObject.internal_static_ImageObject_descriptor;
      }

      public com.zenvetia.wnxf.page.PPImageObject.ImageObject getDefaultInstanceForType() {
        return com.zenvetia.wnxf.page.PPImageObject.ImageObject.getDefaultInstance();
      }

      /**
       * Fails when a required field is absent; for example, a builder with only displayProperty
       * and rawRect set leaves bit 0x02 clear, so isInitialized is false and build throws.
       */
      public com.zenvetia.wnxf.page.PPImageObject.ImageObject build() {
        com.zenvetia.wnxf.page.PPImageObject.ImageObject result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value, set or not, but carries over only the presence bits that are set, so
       * has methods on the result match the builder exactly. Builder and message use the same bit
       * layout.
       */
      public com.zenvetia.wnxf.page.PPImageObject.ImageObject buildPartial() {
        com.zenvetia.wnxf.page.PPImageObject.ImageObject result = new com.zenvetia.wnxf.page.PPImageObject.ImageObject(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (displayPropertyBuilder_ == null) {
          result.displayProperty_ = displayProperty_;
        } else {
          // A field builder that exists is built here, which snapshots its current nested value
          // into the immutable result.
          result.displayProperty_ = displayPropertyBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.rawSource_ = rawSource_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        if (rawRectBuilder_ == null) {
          result.rawRect_ = rawRect_;
        } else {
          result.rawRect_ = rawRectBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        if (rawTransformBuilder_ == null) {
          result.rawTransform_ = rawTransform_;
        } else {
          result.rawTransform_ = rawTransformBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.byteData_ = byteData_;
        result.bitField0_ = to_bitField0_;
        // Lets the base builder reset its change tracking now that a message has been produced.
        onBuilt();
        return result;
      }

      /**
       * A message of another type falls back to the superclass's descriptor-driven merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.zenvetia.wnxf.page.PPImageObject.ImageObject) {
          return mergeFrom((com.zenvetia.wnxf.page.PPImageObject.ImageObject)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only fields present in other are applied: nested messages merge recursively, while
       * rawSource and byteData overwrite. Merging the default instance returns immediately because
       * it has nothing set.
       */
      public Builder mergeFrom(com.zenvetia.wnxf.page.PPImageObject.ImageObject other) {
        if (other == com.zenvetia.wnxf.page.PPImageObject.ImageObject.getDefaultInstance()) return this;
        if (other.hasDisplayProperty()) {
          mergeDisplayProperty(other.getDisplayProperty());
        }
        if (other.hasRawSource()) {
          setRawSource(other.getRawSource());
        }
        if (other.hasRawRect()) {
          mergeRawRect(other.getRawRect());
        }
        if (other.hasRawTransform()) {
          mergeRawTransform(other.getRawTransform());
        }
        if (other.hasByteData()) {
          setByteData(other.getByteData());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same required-field rule as the message, but it is recomputed on every call because the
       * builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasDisplayProperty()) {

          return false;
        }
        if (!hasRawSource()) {

          return false;
        }
        if (!hasRawRect()) {

          return false;
        }
        if (!getDisplayProperty().isInitialized()) {

          return false;
        }
        return true;
      }

      /**
       * Data parsed before a failure is still merged in the finally block before the exception is
       * rethrown, so the builder can hold partial content after this method throws.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.zenvetia.wnxf.page.PPImageObject.ImageObject parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.zenvetia.wnxf.page.PPImageObject.ImageObject) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's bitField0_; buildPartial copies it bit by bit.
       */
      private int bitField0_;

      // required .BaseStruct.DisplayProperty displayProperty = 1;
      private com.zenvetia.wnxf.base.PPBase.DisplayProperty displayProperty_ = com.zenvetia.wnxf.base.PPBase.DisplayProperty.getDefaultInstance();
      /**
       * Null until getDisplayPropertyBuilder or forced initialization creates it; from then on it
       * owns the value and displayProperty_ is null, which is why every accessor checks which
       * holder is live.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.DisplayProperty, com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder, com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder> displayPropertyBuilder_;
      public boolean hasDisplayProperty() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.zenvetia.wnxf.base.PPBase.DisplayProperty getDisplayProperty() {
        if (displayPropertyBuilder_ == null) {
          return displayProperty_;
        } else {
          return displayPropertyBuilder_.getMessage();
        }
      }
      /**
       * Replaces the whole nested value and marks it present. In the plain-value branch a null
       * argument raises NullPointerException before any state changes.
       */
      public Builder setDisplayProperty(com.zenvetia.wnxf.base.PPBase.DisplayProperty value) {
        if (displayPropertyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          displayProperty_ = value;
          onChanged();
        } else {
          displayPropertyBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Stores a snapshot made by builderForValue.build(), so edits made to builderForValue later
       * do not reach this builder.
       */
      public Builder setDisplayProperty(
          com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder builderForValue) {
        if (displayPropertyBuilder_ == null) {
          displayProperty_ = builderForValue.build();
          onChanged();
        } else {
          displayPropertyBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * If a non-default value is already present, value's set fields are merged over it;
       * otherwise value simply replaces it. For example, merging into an unset field just stores
       * value.
       */
      public Builder mergeDisplayProperty(com.zenvetia.wnxf.base.PPBase.DisplayProperty value) {
        if (displayPropertyBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              displayProperty_ != com.zenvetia.wnxf.base.PPBase.DisplayProperty.getDefaultInstance()) {
            displayProperty_ =
              com.zenvetia.wnxf.base.PPBase.DisplayProperty.newBuilder(displayProperty_).mergeFrom(value).buildPartial();
          } else {
            displayProperty_ = value;
          }
          onChanged();
        } else {
          displayPropertyBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Clears the bit and restores the default. An existing field builder is cleared in place
       * rather than discarded.
       */
      public Builder clearDisplayProperty() {
        if (displayPropertyBuilder_ == null) {
          displayProperty_ = com.zenvetia.wnxf.base.PPBase.DisplayProperty.getDefaultInstance();
          onChanged();
        } else {
          displayPropertyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Sets the presence bit immediately, even if the caller never edits the returned builder,
       * and moves storage into the field builder for good.
       */
      public com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder getDisplayPropertyBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getDisplayPropertyFieldBuilder().getBuilder();
      }
      public com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
        if (displayPropertyBuilder_ != null) {
          return displayPropertyBuilder_.getMessageOrBuilder();
        } else {
          return displayProperty_;
        }
      }
      /**
       * Hands the current value to a new SingleFieldBuilder and nulls displayProperty_, so exactly
       * one holder owns the value from then on.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.DisplayProperty, com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder, com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder>
          getDisplayPropertyFieldBuilder() {
        if (displayPropertyBuilder_ == null) {
          displayPropertyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.zenvetia.wnxf.base.PPBase.DisplayProperty, com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder, com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder>(
                  displayProperty_,
                  getParentForChildren(),
                  isClean());
          displayProperty_ = null;
        }
        return displayPropertyBuilder_;
      }

      // required .BaseStruct.RawSource rawSource = 2;
      private com.zenvetia.wnxf.base.PPBase.RawSource rawSource_ = com.zenvetia.wnxf.base.PPBase.RawSource.Manual;
      public boolean hasRawSource() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.zenvetia.wnxf.base.PPBase.RawSource getRawSource() {
        return rawSource_;
      }
      /**
       * Rejects null, because the presence bit and the enum value must always agree.
       */
      public Builder setRawSource(com.zenvetia.wnxf.base.PPBase.RawSource value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        rawSource_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the bit but stores Manual, so getRawSource returns Manual while hasRawSource
       * reports false.
       */
      public Builder clearRawSource() {
        bitField0_ = (bitField0_ & ~0x00000002);
        rawSource_ = com.zenvetia.wnxf.base.PPBase.RawSource.Manual;
        onChanged();
        return this;
      }

      // required .BaseStruct.Rect rawRect = 3;
      private com.zenvetia.wnxf.base.PPBase.Rect rawRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
      /**
       * Follows the same storage rule as displayPropertyBuilder_: once created, it owns the
       * rectangle and rawRect_ is null.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Rect, com.zenvetia.wnxf.base.PPBase.Rect.Builder, com.zenvetia.wnxf.base.PPBase.RectOrBuilder> rawRectBuilder_;
      public boolean hasRawRect() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.zenvetia.wnxf.base.PPBase.Rect getRawRect() {
        if (rawRectBuilder_ == null) {
          return rawRect_;
        } else {
          return rawRectBuilder_.getMessage();
        }
      }
      /**
       * Same contract as setDisplayProperty, applied to field 3 and bit 0x04.
       */
      public Builder setRawRect(com.zenvetia.wnxf.base.PPBase.Rect value) {
        if (rawRectBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          rawRect_ = value;
          onChanged();
        } else {
          rawRectBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Stores a snapshot of builderForValue taken at call time.
       */
      public Builder setRawRect(
          com.zenvetia.wnxf.base.PPBase.Rect.Builder builderForValue) {
        if (rawRectBuilder_ == null) {
          rawRect_ = builderForValue.build();
          onChanged();
        } else {
          rawRectBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges into an existing non-default rectangle, otherwise replaces it; the identity check
       * against the default instance avoids building a copy of an empty rectangle.
       */
      public Builder mergeRawRect(com.zenvetia.wnxf.base.PPBase.Rect value) {
        if (rawRectBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              rawRect_ != com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance()) {
            rawRect_ =
              com.zenvetia.wnxf.base.PPBase.Rect.newBuilder(rawRect_).mergeFrom(value).buildPartial();
          } else {
            rawRect_ = value;
          }
          onChanged();
        } else {
          rawRectBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Resets to the default rectangle and clears bit 0x04; build will then fail until rawRect is
       * set again.
       */
      public Builder clearRawRect() {
        if (rawRectBuilder_ == null) {
          rawRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
          onChanged();
        } else {
          rawRectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Marks rawRect present at once and switches storage to the field builder.
       */
      public com.zenvetia.wnxf.base.PPBase.Rect.Builder getRawRectBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getRawRectFieldBuilder().getBuilder();
      }
      public com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawRectOrBuilder() {
        if (rawRectBuilder_ != null) {
          return rawRectBuilder_.getMessageOrBuilder();
        } else {
          return rawRect_;
        }
      }
      /**
       * Moves ownership of rawRect_ into the new field builder and nulls the plain field.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Rect, com.zenvetia.wnxf.base.PPBase.Rect.Builder, com.zenvetia.wnxf.base.PPBase.RectOrBuilder>
          getRawRectFieldBuilder() {
        if (rawRectBuilder_ == null) {
          rawRectBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.zenvetia.wnxf.base.PPBase.Rect, com.zenvetia.wnxf.base.PPBase.Rect.Builder, com.zenvetia.wnxf.base.PPBase.RectOrBuilder>(
                  rawRect_,
                  getParentForChildren(),
                  isClean());
          rawRect_ = null;
        }
        return rawRectBuilder_;
      }

      // optional .BaseStruct.Transform rawTransform = 4;
      private com.zenvetia.wnxf.base.PPBase.Transform rawTransform_ = com.zenvetia.wnxf.base.PPBase.Transform.getDefaultInstance();
      /**
       * Same ownership rule for the optional transform: the plain field is null while this builder
       * exists.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Transform, com.zenvetia.wnxf.base.PPBase.Transform.Builder, com.zenvetia.wnxf.base.PPBase.TransformOrBuilder> rawTransformBuilder_;
      public boolean hasRawTransform() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public com.zenvetia.wnxf.base.PPBase.Transform getRawTransform() {
        if (rawTransformBuilder_ == null) {
          return rawTransform_;
        } else {
          return rawTransformBuilder_.getMessage();
        }
      }
      /**
       * Same contract as the other nested setters, for field 4 and bit 0x08.
       */
      public Builder setRawTransform(com.zenvetia.wnxf.base.PPBase.Transform value) {
        if (rawTransformBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          rawTransform_ = value;
          onChanged();
        } else {
          rawTransformBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Stores a snapshot of builderForValue; later edits to it are not seen.
       */
      public Builder setRawTransform(
          com.zenvetia.wnxf.base.PPBase.Transform.Builder builderForValue) {
        if (rawTransformBuilder_ == null) {
          rawTransform_ = builderForValue.build();
          onChanged();
        } else {
          rawTransformBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Merges into an existing non-default transform, otherwise replaces it, and sets bit 0x08 in
       * both cases.
       */
      public Builder mergeRawTransform(com.zenvetia.wnxf.base.PPBase.Transform value) {
        if (rawTransformBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              rawTransform_ != com.zenvetia.wnxf.base.PPBase.Transform.getDefaultInstance()) {
            rawTransform_ =
              com.zenvetia.wnxf.base.PPBase.Transform.newBuilder(rawTransform_).mergeFrom(value).buildPartial();
          } else {
            rawTransform_ = value;
          }
          onChanged();
        } else {
          rawTransformBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Clearing this optional field never affects build, which only checks fields 1 to 3.
       */
      public Builder clearRawTransform() {
        if (rawTransformBuilder_ == null) {
          rawTransform_ = com.zenvetia.wnxf.base.PPBase.Transform.getDefaultInstance();
          onChanged();
        } else {
          rawTransformBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * Marks rawTransform present even if the returned builder is never touched, so the field
       * will then be written out.
       */
      public com.zenvetia.wnxf.base.PPBase.Transform.Builder getRawTransformBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getRawTransformFieldBuilder().getBuilder();
      }
      public com.zenvetia.wnxf.base.PPBase.TransformOrBuilder getRawTransformOrBuilder() {
        if (rawTransformBuilder_ != null) {
          return rawTransformBuilder_.getMessageOrBuilder();
        } else {
          return rawTransform_;
        }
      }
      /**
       * Moves ownership of rawTransform_ into the field builder and nulls the plain field.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Transform, com.zenvetia.wnxf.base.PPBase.Transform.Builder, com.zenvetia.wnxf.base.PPBase.TransformOrBuilder>
          getRawTransformFieldBuilder() {
        if (rawTransformBuilder_ == null) {
          rawTransformBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.zenvetia.wnxf.base.PPBase.Transform, com.zenvetia.wnxf.base.PPBase.Transform.Builder, com.zenvetia.wnxf.base.PPBase.TransformOrBuilder>(
                  rawTransform_,
                  getParentForChildren(),
                  isClean());
          rawTransform_ = null;
        }
        return rawTransformBuilder_;
      }

      // optional bytes byteData = 5;
      private com.google.protobuf.ByteString byteData_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasByteData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public com.google.protobuf.ByteString getByteData() {
        return byteData_;
      }
      /**
       * Replaces the whole payload rather than appending to it, and rejects null.
       */
      public Builder setByteData(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        byteData_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the empty payload held by the default instance, which initFields sets to
       * ByteString.EMPTY.
       */
      public Builder clearByteData() {
        bitField0_ = (bitField0_ & ~0x00000010);
        byteData_ = getDefaultInstance().getByteData();
        onChanged();
        return this;
      }
    }

    static {
      // The default instance skips normal initialization and then gets its defaults with every
      // presence bit left clear.
      defaultInstance = new ImageObject(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Both stay null until the assigner below runs during class initialization; descriptor and
   * reflection calls rely on them.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_ImageObject_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ImageObject_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema, split into string chunks, which the library decodes at class load; it
    // must agree with the field numbers and types that the accessors above use.
    java.lang.String[] descriptorData = {
      "\n\021ImageObject.proto\032\nBase.proto\"\317\001\n\013Imag" +
      "eObject\0224\n\017displayProperty\030\001 \002(\0132\033.BaseS" +
      "truct.DisplayProperty\022(\n\trawSource\030\002 \002(\016" +
      "2\025.BaseStruct.RawSource\022!\n\007rawRect\030\003 \002(\013" +
      "2\020.BaseStruct.Rect\022+\n\014rawTransform\030\004 \001(\013" +
      "2\025.BaseStruct.Transform\022\020\n\010byteData\030\005 \001(" +
      "\014B\'\n\026com.zenvetia.wnxf.pageB\rPPImageObje" +
      "ct"
    };
    // The library calls this once with the built file descriptor. It stores the descriptor and
    // maps each field, in field-number order, to accessor names such as RawRect, which reflection
    // resolves to getRawRect, hasRawRect and setRawRect.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_ImageObject_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_ImageObject_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_ImageObject_descriptor,
              new java.lang.String[] { "DisplayProperty", "RawSource", "RawRect", "RawTransform", "ByteData", });
          // Returning null means no extension registry is needed to finish building the schema.
          return null;
        }
      };
    // The base descriptor is passed as a dependency, so its class must be initialized first, and
    // the nested types named in the schema resolve against it.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.zenvetia.wnxf.base.PPBase.getDescriptor(),
        }, assigner);
  }
}
