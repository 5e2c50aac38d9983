/*
 * Declares protocol buffer message types on the protobuf GeneratedMessage runtime. RecogHistory
 * carries string, double and int fields, a clip Rect and a repeated list of nested TextResult
 * entries. RecogResult carries a required RecogLanguage enum and a repeated list of OneTextResult
 * entries with a Rect, strokes and a word index. Messages are filled either by a private parsing
 * constructor reached through PARSER, or by a Builder whose buildPartial copies fields and remaps
 * presence bits; after that no public method changes them. Output goes through getSerializedSize,
 * which memoizes sizes, then writeTo. The outer class's static initializer builds the file
 * descriptor and the reflection tables that getDescriptor and internalGetFieldAccessorTable read,
 * so it must run before reflective access works.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.zenvetia.wnxf.base.PPBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with a private constructor and no instance members: it nests the message types and
 * owns the static descriptor state they look up.
 */
public final class PPRecog {
  private PPRecog() {}
  /**
   * The body is empty, so the registry passed in is left unchanged; it can still be called like
   * the equivalent method of other descriptor holder classes.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by RecogHistory and its Builder, so callers can inspect either one
   * without building. A has* method reports the field's presence bit; the matching getter returns
   * the default ("", 0, 0.0 or the default Rect) when the bit is clear.
   */
  public interface RecogHistoryOrBuilder extends MessageOrBuilder {

    
    boolean hasIdentifier();
    String getIdentifier();
    ByteString getIdentifierBytes();

    
    boolean hasModifiedTime();
    double getModifiedTime();

    
    boolean hasResultString();
    String getResultString();
    ByteString getResultStringBytes();

    
    /**
     * Repeated field: it has no has* method, and an unset list reads as empty with a count of 0.
     */
    List<RecogHistory.TextResult> 
        getRecognitionResultsList();
    RecogHistory.TextResult getRecognitionResults(int index);
    int getRecognitionResultsCount();
    List<? extends RecogHistory.TextResultOrBuilder> 
        getRecognitionResultsOrBuilderList();
    RecogHistory.TextResultOrBuilder getRecognitionResultsOrBuilder(
        int index);

    
    boolean hasClipRect();
    PPBase.Rect getClipRect();
    PPBase.RectOrBuilder getClipRectOrBuilder();

    /**
     * Here the language is a plain int32 with default 0, unlike the RecogLanguage enum used by
     * RecogResult.
     */
    boolean hasLanguage();
    int getLanguage();

    
    boolean hasInkIdentifier();
    String getInkIdentifier();
    ByteString getInkIdentifierBytes();

    
    boolean hasSectionIdentifier();
    String getSectionIdentifier();
    ByteString getSectionIdentifierBytes();
  }
  /**
   * Message with seven singular fields tracked in bitField0_ and one repeated list, which has no
   * presence bit. Instances come only from the parsing constructor, from Builder.buildPartial
   * through the builder constructor, or from the static default instance; no public method mutates
   * them afterwards.
   */
  public static final class RecogHistory extends
      GeneratedMessage
      implements RecogHistoryOrBuilder {
    /**
     * Used by buildPartial: the superclass takes the builder's state and the unknown fields come
     * straight from the builder, while the field values are assigned by buildPartial right after
     * this constructor returns.
     */
    private RecogHistory(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the static default instance; the noInit flag is ignored, the unknown
     * fields start as the empty set, and the static block calls initFields to fill the field
     * defaults.
     */
    private RecogHistory(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message, set once in the static block. Builder.mergeFrom compares against it by
     * identity and returns at once, so merging the default instance costs nothing.
     */
    private static final RecogHistory defaultInstance;
    public static RecogHistory getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public RecogHistory getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields with tags this class does not recognise are stored here and written back out by
     * writeTo, so a parse-then-write pass keeps them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField reports an
     * end-group tag. Each tag is field number times 8 plus wire type: 10 = 1*8+2 is field 1
     * length-delimited, 49 = 6*8+1 is field 6 as a fixed 64-bit double. A field that appears twice
     * keeps the last scalar value read.
     */
    private RecogHistory(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults must be in place before reading, so that fields absent from the input read as "",
      // 0, 0.0 or the default Rect.
      initFields();
      // Local marker: bit 0x08 records that recognitionResults_ has been replaced by a fresh
      // ArrayList during this parse, so the finally block knows to wrap it.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Stores the field in the unknown-field builder and returns true; it returns false
              // only for an end-group tag, which ends this message's loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              // The raw ByteString is stored unchanged; getIdentifier decodes it to a String on
              // first use, so invalid UTF-8 does not fail the parse.
              identifier_ = input.readBytes();
              break;
            }
            // Tag 49 is field 6 with wire type 1 (64-bit), read as an IEEE double.
            case 49: {
              bitField0_ |= 0x00000002;
              modifiedTime_ = input.readDouble();
              break;
            }
            // Tag 18 = 2*8+2: field 2, length-delimited; like the identifier it stays as bytes
            // until read.
            case 18: {
              bitField0_ |= 0x00000004;
              resultString_ = input.readBytes();
              break;
            }
            // Tag 34 = 4*8+2. The ArrayList is allocated on the first element only, so a message
            // without results keeps the shared empty list from initFields.
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                recognitionResults_ = new ArrayList<RecogHistory.TextResult>();
                mutable_bitField0_ |= 0x00000008;
              }
              recognitionResults_.add(input.readMessage(RecogHistory.TextResult.PARSER, extensionRegistry));
              break;
            }
            // Tag 42 = 5*8+2. If field 5 occurs twice, the second Rect is merged into the first
            // through a Rect builder rather than replacing it, following protobuf merge rules for
            // embedded messages.
            case 42: {
              PPBase.Rect.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = clipRect_.toBuilder();
              }
              clipRect_ = input.readMessage(PPBase.Rect.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(clipRect_);
                clipRect_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // Tag 56 = 7*8+0: field 7 as a varint, read as a signed 32-bit int.
            case 56: {
              bitField0_ |= 0x00000010;
              language_ = input.readInt32();
              break;
            }
            // Tag 66 = 8*8+2: field 8, length-delimited string bytes.
            case 66: {
              bitField0_ |= 0x00000020;
              inkIdentifier_ = input.readBytes();
              break;
            }
            // Tag 74 = 9*8+2: field 9, length-delimited string bytes.
            case 74: {
              bitField0_ |= 0x00000040;
              sectionIdentifier_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this half-built message to the exception, so a caller such as Builder.mergeFrom
        // can keep the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are converted to the protocol exception type so callers see a single
        // checked type, again with the partial message attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure: the list is made unmodifiable and the unknown fields are
        // frozen, so even the partial message carried by an exception cannot be changed.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          recognitionResults_ = Collections.unmodifiableList(recognitionResults_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns a static field set by the outer class's static initializer; it is null if read
     * before that initializer completes.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PPRecog.internal_static_RecogHistory_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to the message and builder
     * classes on first call and returns the same table afterwards.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PPRecog.internal_static_RecogHistory_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RecogHistory.class, RecogHistory.Builder.class);
    }

    /**
     * parsePartialFrom calls the parsing constructor directly. The parseFrom variants inherited
     * from AbstractParser also check isInitialized and reject an incomplete message, while
     * parsePartialFrom does not.
     */
    public static Parser<RecogHistory> PARSER =
        new AbstractParser<RecogHistory>() {
      @Override
      public RecogHistory parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RecogHistory(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RecogHistory> getParserForType() {
      return PARSER;
    }

    /**
     * Nested message with an optional Rect (presence bit 0x01, field 1) and an optional candidate
     * string (bit 0x02, field 2). It declares no required fields, so isInitialized returns true.
     */
    public static final class TextResult extends
        GeneratedMessage
        implements TextResultOrBuilder {
      private TextResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      private TextResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final TextResult defaultInstance;
      public static TextResult getDefaultInstance() {
        return defaultInstance;
      }

      @Override
      public TextResult getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Same loop as the outer parser with two known tags: 10 = 1*8+2 for the Rect and 18 = 2*8+2
       * for the candidate bytes; other tags go to unknownFields.
       */
      private TextResult(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // A repeated occurrence of field 1 merges into the Rect already read instead of
                // replacing it, as for clipRect in the outer message.
                PPBase.Rect.Builder subBuilder = null;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                  subBuilder = rect_.toBuilder();
                }
                rect_ = input.readMessage(PPBase.Rect.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(rect_);
                  rect_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000001;
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                candidate_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PPRecog.internal_static_RecogHistory_TextResult_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PPRecog.internal_static_RecogHistory_TextResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TextResult.class, TextResult.Builder.class);
      }

      public static Parser<TextResult> PARSER =
          new AbstractParser<TextResult>() {
        @Override
        public TextResult parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new TextResult(input, extensionRegistry);
        }
      };

      @Override
      public Parser<TextResult> getParserForType() {
        return PARSER;
      }

      /**
       * Presence bits: 0x01 rect, 0x02 candidate. The builder uses the same layout, so
       * buildPartial copies them one to one.
       */
      private int bitField0_;
      
      public static final int RECT_FIELD_NUMBER = 1;
      private PPBase.Rect rect_;
      public boolean hasRect() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public PPBase.Rect getRect() {
        return rect_;
      }
      public PPBase.RectOrBuilder getRectOrBuilder() {
        return rect_;
      }

      
      public static final int CANDIDATE_FIELD_NUMBER = 2;
      /**
       * Holds either a String or a ByteString; the getters below switch it between the two lazily,
       * so neither form is computed until it is asked for.
       */
      private Object candidate_;
      public boolean hasCandidate() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes the bytes on first call. The decoded String replaces the bytes only when they are
       * valid UTF-8; otherwise the bytes are kept so getCandidateBytes still returns the exact
       * input and decoding repeats on each call.
       */
      public String getCandidate() {
        Object ref = candidate_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            candidate_ = s;
          }
          return s;
        }
      }
      /**
       * Encodes a String form to UTF-8 and caches the ByteString in its place, so writeTo and
       * getSerializedSize do not encode twice; a later getCandidate decodes it again.
       */
      public ByteString
          getCandidateBytes() {
        Object ref = candidate_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          candidate_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Defaults applied before parsing and to the default instance: the default Rect and an empty
       * string, both with presence bits clear.
       */
      private void initFields() {
        rect_ = PPBase.Rect.getDefaultInstance();
        candidate_ = "";
      }
      /**
       * Tri-state cache: -1 not yet computed, 0 false, 1 true. For this message nothing is
       * required, so the first call stores 1.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * getSerializedSize is called first so that the sizes are memoized before any nested length
       * prefixes are written. Only fields with presence bits set are written, in field-number
       * order, followed by the unknown fields.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeMessage(1, rect_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getCandidateBytes());
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * -1 means not computed yet; the cached size stays valid because the message's fields do not
       * change after construction.
       */
      private int memoizedSerializedSize = -1;
      /**
       * Must add up exactly what writeTo emits; a field written without being counted here would
       * make the length prefix of an enclosing message wrong.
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
          // getCandidateBytes may convert the stored String to bytes and cache them, so this size
          // call also prepares the value writeTo will use.
          size += CodedOutputStream
            .computeBytesSize(2, getCandidateBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Fixed at 0; Java serialization goes through writeReplace below rather than through the
       * fields.
       */
      private static final long serialVersionUID = 0L;
      /**
       * Delegates to the superclass, which supplies the object that Java serialization writes in
       * place of this message.
       */
      @Override
      protected Object writeReplace()
          throws ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Static parse helpers all delegate to PARSER, so they reject input that leaves a required
       * field unset (none for this type) and throw InvalidProtocolBufferException on malformed
       * bytes.
       */
      public static TextResult parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static TextResult parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static TextResult parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static TextResult parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static TextResult parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static TextResult parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages can be
       * read one after another from one stream.
       */
      public static TextResult parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static TextResult parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static TextResult parseFrom(CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static TextResult parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * A fresh builder starts with the same defaults as initFields; newBuilder(prototype) then
       * merges the prototype's set fields into it.
       */
      public static Builder newBuilder() { return Builder.create(); }
      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(TextResult prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Used when this message is edited as a nested field of a parent builder; the parent link
       * lets changes here mark the parent as changed.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Mutable counterpart of TextResult. The Rect lives either in rect_ or, after a nested
       * builder is requested, in rectBuilder_; once rectBuilder_ exists rect_ is null and every
       * Rect access goes through the field builder.
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
         implements TextResultOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return PPRecog.internal_static_RecogHistory_TextResult_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PPRecog.internal_static_RecogHistory_TextResult_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  TextResult.class, TextResult.Builder.class);
        }


        /**
         * Both constructors run maybeForceBuilderInitialization, so the choice between plain field
         * and field builder is made the same way for top-level and nested builders.
         */
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * When GeneratedMessage.alwaysUseFieldBuilders is true, the Rect field builder is created
         * up front instead of on first getRectBuilder call.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
            getRectFieldBuilder();
          }
        }
        private static Builder create() {
          return new Builder();
        }

        
        /**
         * Resets both fields and their presence bits; in field-builder mode the nested builder is
         * cleared in place so a parent holding it stays linked.
         */
        @Override
        public Builder clear() {
          super.clear();
          if (rectBuilder_ == null) {
            rect_ = PPBase.Rect.getDefaultInstance();
          } else {
            rectBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000001);
          candidate_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        /**
         * Snapshots the current state with buildPartial and merges it into a new builder; no
         * required-field check is made, so incomplete builders can be cloned.
         */
        @Override
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return PPRecog.internal_static_RecogHistory_TextResult_descriptor;
        }

        @Override
        public TextResult getDefaultInstanceForType() {
          return TextResult.getDefaultInstance();
        }

        /**
         * Throws an UninitializedMessageException when isInitialized fails; for this type
         * isInitialized returns true, so build and buildPartial give the same result.
         */
        @Override
        public TextResult build() {
          TextResult result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies presence bits with the same layout on both sides (0x01 rect, 0x02 candidate). In
         * field-builder mode the Rect is taken from rectBuilder_.build(), so edits made through
         * getRectBuilder are included.
         */
        @Override
        public TextResult buildPartial() {
          TextResult result = new TextResult(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          if (rectBuilder_ == null) {
            result.rect_ = rect_;
          } else {
            result.rect_ = rectBuilder_.build();
          }
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          // The candidate is passed as whichever form it currently holds, String or ByteString,
          // without conversion.
          result.candidate_ = candidate_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        /**
         * Takes the typed path for TextResult; any other Message is merged by the superclass
         * through descriptor-based reflection.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof TextResult) {
            return mergeFrom((TextResult)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Returns at once for the shared default instance. A set Rect is merged field by field
         * through mergeRect, while a set candidate overwrites the current one; unknown fields are
         * appended.
         */
        public Builder mergeFrom(TextResult other) {
          if (other == TextResult.getDefaultInstance()) return this;
          if (other.hasRect()) {
            mergeRect(other.getRect());
          }
          if (other.hasCandidate()) {
            bitField0_ |= 0x00000002;
            candidate_ = other.candidate_;
            onChanged();
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses a partial message and merges it. On a parse error the fields read so far are
         * still merged in the finally block before the exception propagates, so the builder keeps
         * the partial data.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          TextResult parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TextResult) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Builder presence bits: 0x01 rect, 0x02 candidate.
         */
        private int bitField0_;

        
        private PPBase.Rect rect_ = PPBase.Rect.getDefaultInstance();
        private SingleFieldBuilder<
            PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rectBuilder_;
        public boolean hasRect() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public PPBase.Rect getRect() {
          if (rectBuilder_ == null) {
            return rect_;
          } else {
            return rectBuilder_.getMessage();
          }
        }
        /**
         * The null check is needed only in plain-field mode; in field-builder mode setMessage
         * receives the value.
         */
        public Builder setRect(PPBase.Rect value) {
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
         * The given builder is built at call time, so later changes to builderForValue do not
         * reach this field.
         */
        public Builder setRect(
            PPBase.Rect.Builder builderForValue) {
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
         * When a Rect is already present and is not the shared default, the new value is merged
         * into it field by field; otherwise the value is adopted as is. Example: with nothing set,
         * mergeRect(r) behaves like setRect(r).
         */
        public Builder mergeRect(PPBase.Rect value) {
          if (rectBuilder_ == null) {
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                rect_ != PPBase.Rect.getDefaultInstance()) {
              rect_ =
                PPBase.Rect.newBuilder(rect_).mergeFrom(value).buildPartial();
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
         * Restores the default Rect and clears bit 0x01, so hasRect returns false and buildPartial
         * marks the field absent.
         */
        public Builder clearRect() {
          if (rectBuilder_ == null) {
            rect_ = PPBase.Rect.getDefaultInstance();
            onChanged();
          } else {
            rectBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }
        /**
         * Sets the presence bit before returning, so the Rect counts as present even if the
         * returned builder is never changed; it also switches this field into field-builder mode
         * for good.
         */
        public PPBase.Rect.Builder getRectBuilder() {
          bitField0_ |= 0x00000001;
          onChanged();
          return getRectFieldBuilder().getBuilder();
        }
        /**
         * Returns a read view without switching modes: the field builder's message-or-builder when
         * one exists, else the stored Rect.
         */
        public PPBase.RectOrBuilder getRectOrBuilder() {
          if (rectBuilder_ != null) {
            return rectBuilder_.getMessageOrBuilder();
          } else {
            return rect_;
          }
        }
        /**
         * Created on first use and seeded with the current rect_, which is then nulled so that the
         * field builder is the only holder of the value from then on.
         */
        private SingleFieldBuilder<
            PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>
            getRectFieldBuilder() {
          if (rectBuilder_ == null) {
            rectBuilder_ = new SingleFieldBuilder<
                PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>(
                    rect_,
                    getParentForChildren(),
                    isClean());
            rect_ = null;
          }
          return rectBuilder_;
        }

        
        /**
         * Holds a String or a ByteString, like the message field, and starts as the empty string.
         */
        private Object candidate_ = "";
        public boolean hasCandidate() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Unlike the message getter, this caches the decoded String even if the bytes are not
         * valid UTF-8, so invalid sequences are replaced in later output.
         */
        public String getCandidate() {
          Object ref = candidate_;
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            candidate_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public ByteString
            getCandidateBytes() {
          Object ref = candidate_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            candidate_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * Rejects null with NullPointerException; the String is stored as given and encoded only
         * when bytes are needed.
         */
        public Builder setCandidate(
            String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          candidate_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears bit 0x02 and restores the default instance's value, which is the empty string.
         */
        public Builder clearCandidate() {
          bitField0_ = (bitField0_ & ~0x00000002);
          candidate_ = getDefaultInstance().getCandidate();
          onChanged();
          return this;
        }
        /**
         * Stores the bytes with no UTF-8 check; they are written unchanged unless getCandidate
         * later replaces them with a decoded String.
         */
        public Builder setCandidateBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          candidate_ = value;
          onChanged();
          return this;
        }

        
      }

      static {
        // Creates the shared default instance without parsing and fills its defaults; its presence
        // bits stay 0, so every has* returns false.
        defaultInstance = new TextResult(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Read-only view shared by TextResult and its Builder.
     */
    public interface TextResultOrBuilder extends
        MessageOrBuilder {

      
      boolean hasRect();
      PPBase.Rect getRect();
      PPBase.RectOrBuilder getRectOrBuilder();

      
      boolean hasCandidate();
      String getCandidate();
      ByteString
          getCandidateBytes();
    }
    
    /**
     * Presence bits of the built message: 0x01 identifier, 0x02 modifiedTime, 0x04 resultString,
     * 0x08 clipRect, 0x10 language, 0x20 inkIdentifier, 0x40 sectionIdentifier. This differs from
     * the builder's layout, which buildPartial converts.
     */
    private int bitField0_;
    
    /**
     * Wire field numbers; they do not follow the declaration order (modifiedTime is field 6), and
     * writeTo emits fields in number order.
     */
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    private Object identifier_;
    public boolean hasIdentifier() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes stored bytes lazily and caches the String only when the bytes are valid UTF-8, so
     * getIdentifierBytes returns the original bytes for invalid input.
     */
    public String getIdentifier() {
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
     * Caches the UTF-8 encoding in place of the String, so serialization reuses it.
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

    
    public static final int MODIFIEDTIME_FIELD_NUMBER = 6;
    /**
     * Default 0.0; hasModifiedTime tells an explicit 0.0 apart from an unset value.
     */
    private double modifiedTime_;
    public boolean hasModifiedTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public double getModifiedTime() {
      return modifiedTime_;
    }

    
    public static final int RESULTSTRING_FIELD_NUMBER = 2;
    private Object resultString_;
    public boolean hasResultString() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy decoding and caching rule as getIdentifier.
     */
    public String getResultString() {
      Object ref = resultString_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          resultString_ = s;
        }
        return s;
      }
    }
    public ByteString
        getResultStringBytes() {
      Object ref = resultString_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        resultString_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    public static final int RECOGNITIONRESULTS_FIELD_NUMBER = 4;
    /**
     * Either the shared empty list or an unmodifiable list; the list getters return it directly,
     * so callers cannot modify the message through them.
     */
    private List<RecogHistory.TextResult> recognitionResults_;
    public List<RecogHistory.TextResult> getRecognitionResultsList() {
      return recognitionResults_;
    }
    public List<? extends RecogHistory.TextResultOrBuilder> 
        getRecognitionResultsOrBuilderList() {
      return recognitionResults_;
    }
    public int getRecognitionResultsCount() {
      return recognitionResults_.size();
    }
    /**
     * Delegates to List.get, so an index outside 0..count-1 throws IndexOutOfBoundsException.
     */
    public RecogHistory.TextResult getRecognitionResults(int index) {
      return recognitionResults_.get(index);
    }
    public RecogHistory.TextResultOrBuilder getRecognitionResultsOrBuilder(
        int index) {
      return recognitionResults_.get(index);
    }

    
    /**
     * Field 5; present when bit 0x08 is set, otherwise the getters return the default Rect.
     */
    public static final int CLIPRECT_FIELD_NUMBER = 5;
    private PPBase.Rect clipRect_;
    public boolean hasClipRect() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public PPBase.Rect getClipRect() {
      return clipRect_;
    }
    public PPBase.RectOrBuilder getClipRectOrBuilder() {
      return clipRect_;
    }

    public static final int LANGUAGE_FIELD_NUMBER = 7;
    /**
     * Default 0; hasLanguage distinguishes an explicit 0 from an unset value.
     */
    private int language_;
    public boolean hasLanguage() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getLanguage() {
      return language_;
    }
    
    public static final int INKIDENTIFIER_FIELD_NUMBER = 8;
    private Object inkIdentifier_;
    public boolean hasInkIdentifier() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Same lazy decoding and caching rule as getIdentifier.
     */
    public String getInkIdentifier() {
      Object ref = inkIdentifier_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          inkIdentifier_ = s;
        }
        return s;
      }
    }
    public ByteString
        getInkIdentifierBytes() {
      Object ref = inkIdentifier_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        inkIdentifier_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    
    public static final int SECTIONIDENTIFIER_FIELD_NUMBER = 9;
    private Object sectionIdentifier_;
    public boolean hasSectionIdentifier() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Same lazy decoding and caching rule as getIdentifier.
     */
    public String getSectionIdentifier() {
      Object ref = sectionIdentifier_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sectionIdentifier_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSectionIdentifierBytes() {
      Object ref = sectionIdentifier_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sectionIdentifier_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults applied before parsing and to the default instance; the repeated field starts as
     * the shared empty list, which is never modified.
     */
    private void initFields() {
      identifier_ = "";
      modifiedTime_ = 0D;
      resultString_ = "";
      recognitionResults_ = Collections.emptyList();
      clipRect_ = PPBase.Rect.getDefaultInstance();
      language_ = 0;
      inkIdentifier_ = "";
      sectionIdentifier_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing in this message is required and TextResult's own check returns true, so the first
     * call caches 1 and returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits present fields in field-number order 1, 2, 4, 5, 6, 7, 8, 9. modifiedTime, tested by
     * bit 0x02, is therefore written after clipRect; the unknown fields come last.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdentifierBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(2, getResultStringBytes());
      }
      // Each list element is written as its own length-delimited field-4 record, so the element
      // order is kept on the wire.
      for (int i = 0; i < recognitionResults_.size(); i++) {
        output.writeMessage(4, recognitionResults_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(5, clipRect_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(6, modifiedTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(7, language_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(8, getInkIdentifierBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(9, getSectionIdentifierBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Mirrors writeTo field by field and caches the total; a change to one of the two methods
     * needs the same change in the other.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getIdentifierBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(2, getResultStringBytes());
      }
      for (int i = 0; i < recognitionResults_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, recognitionResults_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeMessageSize(5, clipRect_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeDoubleSize(6, modifiedTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(7, language_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(8, getInkIdentifierBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(9, getSectionIdentifierBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed at 0; Java serialization uses writeReplace rather than the fields.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Static parse helpers delegate to PARSER; since nothing is required here, only malformed
     * input makes them throw.
     */
    public static RecogHistory parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RecogHistory parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecogHistory parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RecogHistory parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecogHistory parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RecogHistory parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RecogHistory parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RecogHistory parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RecogHistory parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RecogHistory parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder(prototype) starts from defaults and merges the prototype, so only the prototype's
     * set fields are copied.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RecogHistory prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder attached to a parent builder, used when this message is edited as a nested
     * field.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RecogHistory. Builder presence bits: 0x01 identifier, 0x02
     * modifiedTime, 0x04 resultString, 0x08 recognitionResults_ is a private mutable ArrayList,
     * 0x10 clipRect, 0x20 language, 0x40 inkIdentifier, 0x80 sectionIdentifier. Because of the
     * extra list bit, buildPartial shifts the bits from 0x10 upward down by one position.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RecogHistoryOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PPRecog.internal_static_RecogHistory_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PPRecog.internal_static_RecogHistory_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RecogHistory.class, RecogHistory.Builder.class);
      }


      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When GeneratedMessage.alwaysUseFieldBuilders is true, both the repeated-field builder and
       * the clipRect field builder are created at construction.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getRecognitionResultsFieldBuilder();
          getClipRectFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      
      /**
       * Resets every field and presence bit. The list's mutability bit 0x08 is cleared only in
       * plain-list mode; in field-builder mode the nested builders are cleared in place so their
       * parent links survive.
       */
      @Override
      public Builder clear() {
        super.clear();
        identifier_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        modifiedTime_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000002);
        resultString_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        if (recognitionResultsBuilder_ == null) {
          recognitionResults_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          recognitionResultsBuilder_.clear();
        }
        if (clipRectBuilder_ == null) {
          clipRect_ = PPBase.Rect.getDefaultInstance();
        } else {
          clipRectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        language_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        inkIdentifier_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        sectionIdentifier_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      /**
       * Copies the current state through buildPartial into a fresh builder, with no required-field
       * check.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return PPRecog.internal_static_RecogHistory_descriptor;
      }

      @Override
      public RecogHistory getDefaultInstanceForType() {
        return RecogHistory.getDefaultInstance();
      }

      /**
       * isInitialized below returns true, so build succeeds whenever buildPartial does.
       */
      @Override
      public RecogHistory build() {
        RecogHistory result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Maps builder bits to message bits. Example: builder bits 0x01|0x10|0x80 = 0x91
       * (identifier, clipRect, sectionIdentifier) become message bits 0x01|0x08|0x40 = 0x49.
       * Values are copied whether or not their bits are set, so unset fields carry their defaults.
       */
      @Override
      public RecogHistory buildPartial() {
        RecogHistory result = new RecogHistory(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.identifier_ = identifier_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.modifiedTime_ = modifiedTime_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.resultString_ = resultString_;
        // In plain-list mode the list is wrapped unmodifiable and bit 0x08 is cleared, so the
        // message and the builder share one list; the next builder change copies it first through
        // ensureRecognitionResultsIsMutable, which leaves the built message unaffected.
        if (recognitionResultsBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            recognitionResults_ = Collections.unmodifiableList(recognitionResults_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.recognitionResults_ = recognitionResults_;
        } else {
          result.recognitionResults_ = recognitionResultsBuilder_.build();
        }
        // Builder bit 0x10 (clipRect) becomes message bit 0x08.
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        if (clipRectBuilder_ == null) {
          result.clipRect_ = clipRect_;
        } else {
          result.clipRect_ = clipRectBuilder_.build();
        }
        // Builder bits 0x20, 0x40 and 0x80 become message bits 0x10, 0x20 and 0x40 for language,
        // inkIdentifier and sectionIdentifier.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.language_ = language_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.inkIdentifier_ = inkIdentifier_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.sectionIdentifier_ = sectionIdentifier_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for RecogHistory; other Message types go through the superclass's reflective
       * merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof RecogHistory) {
          return mergeFrom((RecogHistory)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Singular fields that are set in other overwrite this builder's; string fields copy the
       * stored form, String or ByteString, without decoding. modifiedTime and language go through
       * their setters, which set builder bits 0x02 and 0x20.
       */
      public Builder mergeFrom(RecogHistory other) {
        if (other == RecogHistory.getDefaultInstance()) return this;
        if (other.hasIdentifier()) {
          bitField0_ |= 0x00000001;
          identifier_ = other.identifier_;
          onChanged();
        }
        if (other.hasModifiedTime()) {
          setModifiedTime(other.getModifiedTime());
        }
        if (other.hasResultString()) {
          bitField0_ |= 0x00000004;
          resultString_ = other.resultString_;
          onChanged();
        }
        // Plain-list mode: an empty builder list adopts other's unmodifiable list by reference,
        // with bit 0x08 cleared so the next change copies it; a non-empty list is copied if needed
        // and appended to. Example: 2 existing entries plus 3 from other give 5 in that order.
        if (recognitionResultsBuilder_ == null) {
          if (!other.recognitionResults_.isEmpty()) {
            if (recognitionResults_.isEmpty()) {
              recognitionResults_ = other.recognitionResults_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureRecognitionResultsIsMutable();
              recognitionResults_.addAll(other.recognitionResults_);
            }
            onChanged();
          }
        } else {
          // Field-builder mode: when it holds no entries, the field builder is disposed and
          // other's list is adopted directly, and a new field builder is created only if
          // alwaysUseFieldBuilders is true; otherwise other's entries are appended as messages.
          if (!other.recognitionResults_.isEmpty()) {
            if (recognitionResultsBuilder_.isEmpty()) {
              recognitionResultsBuilder_.dispose();
              recognitionResultsBuilder_ = null;
              recognitionResults_ = other.recognitionResults_;
              bitField0_ = (bitField0_ & ~0x00000008);
              recognitionResultsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getRecognitionResultsFieldBuilder() : null;
            } else {
              recognitionResultsBuilder_.addAllMessages(other.recognitionResults_);
            }
          }
        }
        // clipRect is merged field by field into an existing value, not replaced.
        if (other.hasClipRect()) {
          mergeClipRect(other.getClipRect());
        }
        if (other.hasLanguage()) {
          setLanguage(other.getLanguage());
        }
        if (other.hasInkIdentifier()) {
          bitField0_ |= 0x00000040;
          inkIdentifier_ = other.inkIdentifier_;
          onChanged();
        }
        if (other.hasSectionIdentifier()) {
          bitField0_ |= 0x00000080;
          sectionIdentifier_ = other.sectionIdentifier_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * No required fields, so the builder always reports itself complete.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partially parsed message is still merged in the finally block before
       * the exception is rethrown, so the builder keeps whatever was read.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RecogHistory parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RecogHistory) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits in the layout described on the class; bit 0x08 marks list ownership,
       * not field presence.
       */
      private int bitField0_;

      
      private Object identifier_ = "";
      public boolean hasIdentifier() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes bytes to a String and caches it unconditionally, unlike the message's getter,
       * which keeps invalid UTF-8 as bytes.
       */
      public String getIdentifier() {
        Object ref = identifier_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          identifier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getIdentifierBytes() {
        Object ref = identifier_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          identifier_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException and sets bit 0x01; the value is encoded only when
       * bytes are needed.
       */
      public Builder setIdentifier(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        identifier_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x01 and restores the default instance's identifier, the empty string.
       */
      public Builder clearIdentifier() {
        bitField0_ = (bitField0_ & ~0x00000001);
        identifier_ = getDefaultInstance().getIdentifier();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes with no UTF-8 check; they are written out unchanged.
       */
      public Builder setIdentifierBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        identifier_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Default 0.0 with bit 0x02 clear; setModifiedTime sets the bit even for 0.0, so an explicit
       * zero is still written.
       */
      private double modifiedTime_ ;
      public boolean hasModifiedTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public double getModifiedTime() {
        return modifiedTime_;
      }
      public Builder setModifiedTime(double value) {
        bitField0_ |= 0x00000002;
        modifiedTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearModifiedTime() {
        bitField0_ = (bitField0_ & ~0x00000002);
        modifiedTime_ = 0D;
        onChanged();
        return this;
      }

      
      private Object resultString_ = "";
      public boolean hasResultString() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Same unconditional decode-and-cache rule as getIdentifier.
       */
      public String getResultString() {
        Object ref = resultString_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          resultString_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getResultStringBytes() {
        Object ref = resultString_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          resultString_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x04.
       */
      public Builder setResultString(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        resultString_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x04 and restores the empty string from the default instance.
       */
      public Builder clearResultString() {
        bitField0_ = (bitField0_ & ~0x00000004);
        resultString_ = getDefaultInstance().getResultString();
        onChanged();
        return this;
      }
      public Builder setResultStringBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        resultString_ = value;
        onChanged();
        return this;
      }

      
      /**
       * Starts as the shared empty list; bit 0x08 stays clear until the list is replaced by a
       * private ArrayList this builder may change.
       */
      private List<RecogHistory.TextResult> recognitionResults_ =
        Collections.emptyList();
      /**
       * Copy-on-write step: when bit 0x08 is clear the current list may be shared with a built
       * message or the empty default, so it is copied into a new ArrayList before any change.
       */
      private void ensureRecognitionResultsIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          recognitionResults_ = new ArrayList<RecogHistory.TextResult>(recognitionResults_);
          bitField0_ |= 0x00000008;
         }
      }

      /**
       * Once created, recognitionResults_ is null and every list operation is routed through this
       * field builder for the rest of the builder's life.
       */
      private RepeatedFieldBuilder<
          RecogHistory.TextResult, RecogHistory.TextResult.Builder, RecogHistory.TextResultOrBuilder> recognitionResultsBuilder_;

      /**
       * In plain-list mode the result is an unmodifiable wrapper, so callers cannot change the
       * builder's list through it.
       */
      public List<RecogHistory.TextResult> getRecognitionResultsList() {
        if (recognitionResultsBuilder_ == null) {
          return Collections.unmodifiableList(recognitionResults_);
        } else {
          return recognitionResultsBuilder_.getMessageList();
        }
      }
      public int getRecognitionResultsCount() {
        if (recognitionResultsBuilder_ == null) {
          return recognitionResults_.size();
        } else {
          return recognitionResultsBuilder_.getCount();
        }
      }
      public RecogHistory.TextResult getRecognitionResults(int index) {
        if (recognitionResultsBuilder_ == null) {
          return recognitionResults_.get(index);
        } else {
          return recognitionResultsBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces an existing element; the index must lie in 0..count-1, else the underlying list
       * throws IndexOutOfBoundsException. Null is rejected in plain-list mode here and handled by
       * setMessage otherwise.
       */
      public Builder setRecognitionResults(
          int index, RecogHistory.TextResult value) {
        if (recognitionResultsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRecognitionResultsIsMutable();
          recognitionResults_.set(index, value);
          onChanged();
        } else {
          recognitionResultsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * The given builder is built immediately; later edits to it do not reach the stored element.
       */
      public Builder setRecognitionResults(
          int index, RecogHistory.TextResult.Builder builderForValue) {
        if (recognitionResultsBuilder_ == null) {
          ensureRecognitionResultsIsMutable();
          recognitionResults_.set(index, builderForValue.build());
          onChanged();
        } else {
          recognitionResultsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends after copying the list if this builder does not own it yet.
       */
      public Builder addRecognitionResults(RecogHistory.TextResult value) {
        if (recognitionResultsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRecognitionResultsIsMutable();
          recognitionResults_.add(value);
          onChanged();
        } else {
          recognitionResultsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index, shifting later elements up; index may range from 0 to count inclusive.
       */
      public Builder addRecognitionResults(
          int index, RecogHistory.TextResult value) {
        if (recognitionResultsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRecognitionResultsIsMutable();
          recognitionResults_.add(index, value);
          onChanged();
        } else {
          recognitionResultsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addRecognitionResults(
          RecogHistory.TextResult.Builder builderForValue) {
        if (recognitionResultsBuilder_ == null) {
          ensureRecognitionResultsIsMutable();
          recognitionResults_.add(builderForValue.build());
          onChanged();
        } else {
          recognitionResultsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addRecognitionResults(
          int index, RecogHistory.TextResult.Builder builderForValue) {
        if (recognitionResultsBuilder_ == null) {
          ensureRecognitionResultsIsMutable();
          recognitionResults_.add(index, builderForValue.build());
          onChanged();
        } else {
          recognitionResultsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends the values in iteration order after ensuring the list is owned by this builder.
       */
      public Builder addAllRecognitionResults(
          Iterable<? extends RecogHistory.TextResult> values) {
        if (recognitionResultsBuilder_ == null) {
          ensureRecognitionResultsIsMutable();
          GeneratedMessage.Builder.addAll(
              values, recognitionResults_);
          onChanged();
        } else {
          recognitionResultsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Returns to the shared empty list and clears the ownership bit in plain-list mode; in
       * field-builder mode the field builder empties itself.
       */
      public Builder clearRecognitionResults() {
        if (recognitionResultsBuilder_ == null) {
          recognitionResults_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          recognitionResultsBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the element at index and shifts later ones down; a bad index throws from the
       * underlying list.
       */
      public Builder removeRecognitionResults(int index) {
        if (recognitionResultsBuilder_ == null) {
          ensureRecognitionResultsIsMutable();
          recognitionResults_.remove(index);
          onChanged();
        } else {
          recognitionResultsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches this builder to field-builder mode for good and returns a builder for the element
       * at index, whose edits appear in the next buildPartial.
       */
      public RecogHistory.TextResult.Builder getRecognitionResultsBuilder(
          int index) {
        return getRecognitionResultsFieldBuilder().getBuilder(index);
      }
      /**
       * Read-only access that does not switch modes.
       */
      public RecogHistory.TextResultOrBuilder getRecognitionResultsOrBuilder(
          int index) {
        if (recognitionResultsBuilder_ == null) {
          return recognitionResults_.get(index);  } else {
          return recognitionResultsBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends RecogHistory.TextResultOrBuilder> 
           getRecognitionResultsOrBuilderList() {
        if (recognitionResultsBuilder_ != null) {
          return recognitionResultsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(recognitionResults_);
        }
      }
      /**
       * Appends a default TextResult and returns its builder; changes made through it appear in
       * the built list.
       */
      public RecogHistory.TextResult.Builder addRecognitionResultsBuilder() {
        return getRecognitionResultsFieldBuilder().addBuilder(
            RecogHistory.TextResult.getDefaultInstance());
      }
      public RecogHistory.TextResult.Builder addRecognitionResultsBuilder(
          int index) {
        return getRecognitionResultsFieldBuilder().addBuilder(
            index, RecogHistory.TextResult.getDefaultInstance());
      }
      public List<RecogHistory.TextResult.Builder> 
           getRecognitionResultsBuilderList() {
        return getRecognitionResultsFieldBuilder().getBuilderList();
      }
      /**
       * Created on first use, passing the ownership flag so the field builder knows whether it may
       * change the current list in place or must copy it; the plain field is then nulled.
       */
      private RepeatedFieldBuilder<
          RecogHistory.TextResult, RecogHistory.TextResult.Builder, RecogHistory.TextResultOrBuilder> 
          getRecognitionResultsFieldBuilder() {
        if (recognitionResultsBuilder_ == null) {
          recognitionResultsBuilder_ = new RepeatedFieldBuilder<
              RecogHistory.TextResult, RecogHistory.TextResult.Builder, RecogHistory.TextResultOrBuilder>(
                  recognitionResults_,
                  ((bitField0_ & 0x00000008) == 0x00000008),
                  getParentForChildren(),
                  isClean());
          recognitionResults_ = null;
        }
        return recognitionResultsBuilder_;
      }

      
      /**
       * Default Rect with builder bit 0x10 clear; clipRectBuilder_ takes over once a nested
       * builder is requested.
       */
      private PPBase.Rect clipRect_ = PPBase.Rect.getDefaultInstance();
      private SingleFieldBuilder<
          PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> clipRectBuilder_;
      public boolean hasClipRect() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public PPBase.Rect getClipRect() {
        if (clipRectBuilder_ == null) {
          return clipRect_;
        } else {
          return clipRectBuilder_.getMessage();
        }
      }
      /**
       * In plain-field mode null is rejected; bit 0x10 is set in both modes.
       */
      public Builder setClipRect(PPBase.Rect value) {
        if (clipRectBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          clipRect_ = value;
          onChanged();
        } else {
          clipRectBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Builds the given builder now, so later changes to it are not seen.
       */
      public Builder setClipRect(
          PPBase.Rect.Builder builderForValue) {
        if (clipRectBuilder_ == null) {
          clipRect_ = builderForValue.build();
          onChanged();
        } else {
          clipRectBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Merges field by field into an existing non-default Rect; when none is set the value is
       * taken as is. Bit 0x10 is set either way.
       */
      public Builder mergeClipRect(PPBase.Rect value) {
        if (clipRectBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010) &&
              clipRect_ != PPBase.Rect.getDefaultInstance()) {
            clipRect_ =
              PPBase.Rect.newBuilder(clipRect_).mergeFrom(value).buildPartial();
          } else {
            clipRect_ = value;
          }
          onChanged();
        } else {
          clipRectBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Restores the default Rect and clears bit 0x10, so the built message reports hasClipRect
       * false.
       */
      public Builder clearClipRect() {
        if (clipRectBuilder_ == null) {
          clipRect_ = PPBase.Rect.getDefaultInstance();
          onChanged();
        } else {
          clipRectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * Marks clipRect present before returning, so an untouched returned builder still produces a
       * present, default-valued Rect.
       */
      public PPBase.Rect.Builder getClipRectBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getClipRectFieldBuilder().getBuilder();
      }
      public PPBase.RectOrBuilder getClipRectOrBuilder() {
        if (clipRectBuilder_ != null) {
          return clipRectBuilder_.getMessageOrBuilder();
        } else {
          return clipRect_;
        }
      }
      /**
       * Created lazily from the current clipRect_, which is then nulled so that the field builder
       * holds the only copy.
       */
      private SingleFieldBuilder<
          PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>
          getClipRectFieldBuilder() {
        if (clipRectBuilder_ == null) {
          clipRectBuilder_ = new SingleFieldBuilder<
              PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>(
                  clipRect_,
                  getParentForChildren(),
                  isClean());
          clipRect_ = null;
        }
        return clipRectBuilder_;
      }

      /**
       * Default 0 with builder bit 0x20 clear; setLanguage sets the bit even for 0.
       */
      private int language_ ;
      public boolean hasLanguage() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getLanguage() {
        return language_;
      }
      public Builder setLanguage(int value) {
        bitField0_ |= 0x00000020;
        language_ = value;
        onChanged();
        return this;
      }
      public Builder clearLanguage() {
        bitField0_ = (bitField0_ & ~0x00000020);
        language_ = 0;
        onChanged();
        return this;
      }
      
      private Object inkIdentifier_ = "";
      public boolean hasInkIdentifier() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * Same unconditional decode-and-cache rule as getIdentifier.
       */
      public String getInkIdentifier() {
        Object ref = inkIdentifier_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          inkIdentifier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getInkIdentifierBytes() {
        Object ref = inkIdentifier_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          inkIdentifier_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets builder bit 0x40, which buildPartial turns into message bit 0x20.
       */
      public Builder setInkIdentifier(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        inkIdentifier_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x40 and restores the empty default.
       */
      public Builder clearInkIdentifier() {
        bitField0_ = (bitField0_ & ~0x00000040);
        inkIdentifier_ = getDefaultInstance().getInkIdentifier();
        onChanged();
        return this;
      }
      public Builder setInkIdentifierBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        inkIdentifier_ = value;
        onChanged();
        return this;
      }

      
      private Object sectionIdentifier_ = "";
      public boolean hasSectionIdentifier() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * Same unconditional decode-and-cache rule as getIdentifier.
       */
      public String getSectionIdentifier() {
        Object ref = sectionIdentifier_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          sectionIdentifier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSectionIdentifierBytes() {
        Object ref = sectionIdentifier_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          sectionIdentifier_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets builder bit 0x80, which buildPartial turns into message bit 0x40.
       */
      public Builder setSectionIdentifier(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        sectionIdentifier_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x80 and restores the empty default.
       */
      public Builder clearSectionIdentifier() {
        bitField0_ = (bitField0_ & ~0x00000080);
        sectionIdentifier_ = getDefaultInstance().getSectionIdentifier();
        onChanged();
        return this;
      }
      public Builder setSectionIdentifierBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        sectionIdentifier_ = value;
        onChanged();
        return this;
      }

      
    }

    static {
      // Creates the shared empty RecogHistory and fills its defaults; its presence bits stay 0.
      defaultInstance = new RecogHistory(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by RecogResult and its Builder.
   */
  public interface RecogResultOrBuilder extends
      MessageOrBuilder {

   
   boolean hasLanguage();
   RecogResult.RecogLanguage getLanguage();

   
   List<RecogResult.OneTextResult> 
       getOneTextResultsList();
   RecogResult.OneTextResult getOneTextResults(int index);
   int getOneTextResultsCount();
   List<? extends RecogResult.OneTextResultOrBuilder> 
       getOneTextResultsOrBuilderList();
   RecogResult.OneTextResultOrBuilder getOneTextResultsOrBuilder(
       int index);
  }
  /**
   * Message with a required RecogLanguage (bit 0x01, field 1) and a repeated list of OneTextResult
   * (field 2). isInitialized fails when the language is unset or when any list element fails its
   * own check.
   */
  public static final class RecogResult extends
      GeneratedMessage
      implements RecogResultOrBuilder {
    private RecogResult(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RecogResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final RecogResult defaultInstance;
    public static RecogResult getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public RecogResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Known tags: 8 = 1*8+0 for the enum varint and 18 = 2*8+2 for a length-delimited
     * OneTextResult; everything else is kept in unknownFields.
     */
    private RecogResult(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // The number is read before it is checked. An unlisted number such as 99 gets null
              // from valueOf and is kept as varint field 1 in unknownFields, so it survives
              // re-serialization, but hasLanguage stays false and the message then fails
              // isInitialized.
              int rawValue = input.readEnum();
              RecogResult.RecogLanguage value = RecogResult.RecogLanguage.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                language_ = value;
              }
              break;
            }
            case 18: {
              // The ArrayList is allocated on the first element only; a message with no entries
              // keeps the shared empty list.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                oneTextResults_ = new ArrayList<RecogResult.OneTextResult>();
                mutable_bitField0_ |= 0x00000002;
              }
              oneTextResults_.add(input.readMessage(RecogResult.OneTextResult.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message, including entries read so far, to the exception.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure so that the list and unknown fields are frozen before the
        // message is exposed.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          oneTextResults_ = Collections.unmodifiableList(oneTextResults_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PPRecog.internal_static_RecogResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PPRecog.internal_static_RecogResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RecogResult.class, RecogResult.Builder.class);
    }

    /**
     * parseFrom variants inherited from AbstractParser reject a result without a language or with
     * an incomplete entry; parsePartialFrom returns it anyway.
     */
    public static Parser<RecogResult> PARSER =
        new AbstractParser<RecogResult>() {
      @Override
      public RecogResult parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RecogResult(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RecogResult> getParserForType() {
      return PARSER;
    }

    /**
     * Each constant carries index, its 0-based declaration position used for descriptor lookup,
     * and value, the wire number starting at 1. Example: ENGLISH has index 5 and number 6; writeTo
     * emits 6.
     */
    public enum RecogLanguage
        implements ProtocolMessageEnum {
      CHINESE_TC(0, 1),
      CHINESE_TCHK(1, 2),
      CHINESE_SC(2, 3),
      JAPANESE(3, 4),
      KOREAN(4, 5),
      ENGLISH(5, 6),
      FRENCH(6, 7),
      GERMAN(7, 8),
      ITALIAN(8, 9),
      SPANISH(9, 10),
      PORTUGUESE_BRAZIL(10, 11),
      PORTUGUESE_PORTUGAL(11, 12),
      NETHERLANDS(12, 13),
      DANISH(13, 14),
      SWEDISH(14, 15),
      FINNISH(15, 16),
      NORWEGIAN(16, 17),
      RUSSIAN(17, 18),
      CZECH(18, 19),
      POLISH(19, 20),
      ROMANIAN(20, 21),
      CORSICAN(21, 22),
      SERBIAN(22, 23),
      ;

      public static final int CHINESE_TC_VALUE = 1;
      public static final int CHINESE_TCHK_VALUE = 2;
      public static final int CHINESE_SC_VALUE = 3;
      public static final int JAPANESE_VALUE = 4;
      public static final int KOREAN_VALUE = 5;
      public static final int ENGLISH_VALUE = 6;
      public static final int FRENCH_VALUE = 7;
      public static final int GERMAN_VALUE = 8;
      public static final int ITALIAN_VALUE = 9;
      public static final int SPANISH_VALUE = 10;
      public static final int PORTUGUESE_BRAZIL_VALUE = 11;
      public static final int PORTUGUESE_PORTUGAL_VALUE = 12;
      public static final int NETHERLANDS_VALUE = 13;
      public static final int DANISH_VALUE = 14;
      public static final int SWEDISH_VALUE = 15;
      public static final int FINNISH_VALUE = 16;
      public static final int NORWEGIAN_VALUE = 17;
      public static final int RUSSIAN_VALUE = 18;
      public static final int CZECH_VALUE = 19;
      public static final int POLISH_VALUE = 20;
      public static final int ROMANIAN_VALUE = 21;
      public static final int CORSICAN_VALUE = 22;
      public static final int SERBIAN_VALUE = 23;

      /**
       * Returns the wire number, not the declaration index.
       */
      public final int getNumber() { return value; }

      /**
       * Maps a wire number back to a constant; 0, negative numbers and numbers above 23 return
       * null, which the parser treats as unknown.
       */
      public static RecogLanguage valueOf(int value) {
        switch (value) {
          case 1: return CHINESE_TC;
          case 2: return CHINESE_TCHK;
          case 3: return CHINESE_SC;
          case 4: return JAPANESE;
          case 5: return KOREAN;
          case 6: return ENGLISH;
          case 7: return FRENCH;
          case 8: return GERMAN;
          case 9: return ITALIAN;
          case 10: return SPANISH;
          case 11: return PORTUGUESE_BRAZIL;
          case 12: return PORTUGUESE_PORTUGAL;
          case 13: return NETHERLANDS;
          case 14: return DANISH;
          case 15: return SWEDISH;
          case 16: return FINNISH;
          case 17: return NORWEGIAN;
          case 18: return RUSSIAN;
          case 19: return CZECH;
          case 20: return POLISH;
          case 21: return ROMANIAN;
          case 22: return CORSICAN;
          case 23: return SERBIAN;
          default: return null;
        }
      }

      /**
       * Exposes the number-to-constant mapping in the form the protobuf runtime expects,
       * delegating to valueOf(int).
       */
      public static Internal.EnumLiteMap<RecogLanguage>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<RecogLanguage>
          internalValueMap =
            new Internal.EnumLiteMap<RecogLanguage>() {
              public RecogLanguage findValueByNumber(int number) {
                return RecogLanguage.valueOf(number);
              }
            };

      /**
       * Looks up by declaration index, so the constant order must match the order of values in the
       * enum descriptor.
       */
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * The first enum type declared inside RecogResult's descriptor; available only after the
       * outer static initializer has run.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return RecogResult.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values(), indexed by descriptor index in valueOf(EnumValueDescriptor).
       */
      private static final RecogLanguage[] VALUES = values();

      /**
       * Throws IllegalArgumentException for a descriptor belonging to another enum type; otherwise
       * the descriptor's index selects the constant, so an enum value descriptor for position 5
       * returns ENGLISH.
       */
      public static RecogLanguage valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private RecogLanguage(int index, int value) {
        this.index = index;
        this.value = value;
      }

    }
    /**
     * Entry with three required singular fields, candidates (bit 0x01, field 1), rawRect (bit
     * 0x02, field 2) and wordIndex (bit 0x04, field 4), plus a repeated list of strokes (field 3).
     */
    public static final class OneTextResult extends
        GeneratedMessage
        implements OneTextResultOrBuilder {
      private OneTextResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      private OneTextResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final OneTextResult defaultInstance;
      public static OneTextResult getDefaultInstance() {
        return defaultInstance;
      }

      @Override
      public OneTextResult getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Known tags: 10 = 1*8+2 candidates bytes, 18 = 2*8+2 rawRect, 26 = 3*8+2 one stroke, 32 =
       * 4*8+0 wordIndex varint.
       */
      private OneTextResult(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                bitField0_ |= 0x00000001;
                candidates_ = input.readBytes();
                break;
              }
              case 18: {
                // A repeated field 2 merges into the Rect already read instead of replacing it.
                PPBase.Rect.Builder subBuilder = null;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                  subBuilder = rawRect_.toBuilder();
                }
                rawRect_ = input.readMessage(PPBase.Rect.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(rawRect_);
                  rawRect_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000002;
                break;
              }
              case 26: {
                // The stroke list is allocated on the first stroke, so entries without strokes
                // keep the shared empty list.
                if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                  rawStrokes_ = new ArrayList<PPBase.Stroke>();
                  mutable_bitField0_ |= 0x00000004;
                }
                rawStrokes_.add(input.readMessage(PPBase.Stroke.PARSER, extensionRegistry));
                break;
              }
              case 32: {
                bitField0_ |= 0x00000004;
                // Read as a signed 32-bit varint; negative values are accepted.
                wordIndex_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Freezes the stroke list on both success and failure, matching the other parsers.
          if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
            rawStrokes_ = Collections.unmodifiableList(rawStrokes_);
          }
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PPRecog.internal_static_RecogResult_OneTextResult_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PPRecog.internal_static_RecogResult_OneTextResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                OneTextResult.class, OneTextResult.Builder.class);
      }

      public static Parser<OneTextResult> PARSER =
          new AbstractParser<OneTextResult>() {
        @Override
        public OneTextResult parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new OneTextResult(input, extensionRegistry);
        }
      };

      @Override
      public Parser<OneTextResult> getParserForType() {
        return PARSER;
      }

      /**
       * Message presence bits: 0x01 candidates, 0x02 rawRect, 0x04 wordIndex; the builder uses
       * 0x08 for wordIndex instead.
       */
      private int bitField0_;
      
      public static final int CANDIDATES_FIELD_NUMBER = 1;
      private Object candidates_;
      public boolean hasCandidates() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes lazily and caches the String only for valid UTF-8, so invalid bytes are written
       * back unchanged.
       */
      public String getCandidates() {
        Object ref = candidates_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            candidates_ = s;
          }
          return s;
        }
      }
      /**
       * Caches the UTF-8 encoding in place of the String for reuse by writeTo.
       */
      public ByteString
          getCandidatesBytes() {
        Object ref = candidates_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          candidates_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      
      public static final int RAWRECT_FIELD_NUMBER = 2;
      private PPBase.Rect rawRect_;
      public boolean hasRawRect() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public PPBase.Rect getRawRect() {
        return rawRect_;
      }
      public PPBase.RectOrBuilder getRawRectOrBuilder() {
        return rawRect_;
      }

      
      public static final int RAWSTROKES_FIELD_NUMBER = 3;
      /**
       * Shared empty list or an unmodifiable list, returned directly by the list getters.
       */
      private List<PPBase.Stroke> rawStrokes_;
      public List<PPBase.Stroke> getRawStrokesList() {
        return rawStrokes_;
      }
      public List<? extends PPBase.StrokeOrBuilder> 
          getRawStrokesOrBuilderList() {
        return rawStrokes_;
      }
      public int getRawStrokesCount() {
        return rawStrokes_.size();
      }
      public PPBase.Stroke getRawStrokes(int index) {
        return rawStrokes_.get(index);
      }
      public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
          int index) {
        return rawStrokes_.get(index);
      }

      
      public static final int WORDINDEX_FIELD_NUMBER = 4;
      private int wordIndex_;
      public boolean hasWordIndex() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getWordIndex() {
        return wordIndex_;
      }

      /**
       * Defaults used before parsing and for the default instance; all presence bits stay clear,
       * so these values alone do not satisfy isInitialized.
       */
      private void initFields() {
        candidates_ = "";
        rawRect_ = PPBase.Rect.getDefaultInstance();
        rawStrokes_ = Collections.emptyList();
        wordIndex_ = 0;
      }
      private byte memoizedIsInitialized = -1;
      /**
       * Checks the three required presence bits, then asks each stroke for its own isInitialized,
       * and caches the answer. Example: an entry with candidates and rawRect but no wordIndex
       * caches 0, and building or parsing it with the strict methods fails.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasCandidates()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasRawRect()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasWordIndex()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
        for (int i = 0; i < getRawStrokesCount(); i++) {
          if (!getRawStrokes(i).isInitialized()) {
            
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes present fields in field-number order 1, 2, 3, 4, each stroke as its own field-3
       * record, then the unknown fields.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getCandidatesBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeMessage(2, rawRect_);
        }
        for (int i = 0; i < rawStrokes_.size(); i++) {
          output.writeMessage(3, rawStrokes_.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeInt32(4, wordIndex_);
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      /**
       * Mirrors writeTo exactly and caches the total, which stays valid because the message does
       * not change.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeBytesSize(1, getCandidatesBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeMessageSize(2, rawRect_);
        }
        for (int i = 0; i < rawStrokes_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(3, rawStrokes_.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeInt32Size(4, wordIndex_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace()
          throws ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Static parse helpers via PARSER; they reject input where a required field is missing or a
       * stroke fails its own check.
       */
      public static OneTextResult parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static OneTextResult parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static OneTextResult parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static OneTextResult parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static OneTextResult parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static OneTextResult parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static OneTextResult parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static OneTextResult parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static OneTextResult parseFrom(CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static OneTextResult parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * newBuilder(prototype) copies only the fields the prototype has set.
       */
      public static Builder newBuilder() { return Builder.create(); }
      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(OneTextResult prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() { return newBuilder(this); }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Mutable counterpart of OneTextResult. Builder bits: 0x01 candidates, 0x02 rawRect, 0x04
       * the stroke list is privately owned, 0x08 wordIndex. buildPartial moves 0x08 to message bit
       * 0x04.
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
         implements OneTextResultOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return PPRecog.internal_static_RecogResult_OneTextResult_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PPRecog.internal_static_RecogResult_OneTextResult_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  OneTextResult.class, OneTextResult.Builder.class);
        }


        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * When GeneratedMessage.alwaysUseFieldBuilders is true, the rawRect and stroke field
         * builders exist from construction on.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
            getRawRectFieldBuilder();
            getRawStrokesFieldBuilder();
          }
        }
        private static Builder create() {
          return new Builder();
        }

        
        /**
         * Clears every field and bit; the stroke-list ownership bit is cleared only in plain-list
         * mode, while existing field builders are cleared in place.
         */
        @Override
        public Builder clear() {
          super.clear();
          candidates_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          if (rawRectBuilder_ == null) {
            rawRect_ = PPBase.Rect.getDefaultInstance();
          } else {
            rawRectBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000002);
          if (rawStrokesBuilder_ == null) {
            rawStrokes_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            rawStrokesBuilder_.clear();
          }
          wordIndex_ = 0;
          bitField0_ = (bitField0_ & ~0x00000008);
          return this;
        }

        @Override
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return PPRecog.internal_static_RecogResult_OneTextResult_descriptor;
        }

        @Override
        public OneTextResult getDefaultInstanceForType() {
          return OneTextResult.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException when a required field is unset or a stroke fails
         * its check; buildPartial skips that test.
         */
        @Override
        public OneTextResult build() {
          OneTextResult result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Example: builder bits 0x01|0x02|0x08 = 0x0B (candidates, rawRect, wordIndex) become
         * message bits 0x01|0x02|0x04 = 0x07. The stroke list is handed over as an unmodifiable
         * list shared with the builder until the next builder change copies it.
         */
        @Override
        public OneTextResult buildPartial() {
          OneTextResult result = new OneTextResult(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.candidates_ = candidates_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          if (rawRectBuilder_ == null) {
            result.rawRect_ = rawRect_;
          } else {
            result.rawRect_ = rawRectBuilder_.build();
          }
          if (rawStrokesBuilder_ == null) {
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              rawStrokes_ = Collections.unmodifiableList(rawStrokes_);
              bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.rawStrokes_ = rawStrokes_;
          } else {
            result.rawStrokes_ = rawStrokesBuilder_.build();
          }
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000004;
          }
          result.wordIndex_ = wordIndex_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof OneTextResult) {
            return mergeFrom((OneTextResult)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Copies set singular fields from other, merges rawRect field by field, appends strokes,
         * and takes wordIndex through setWordIndex so builder bit 0x08 is set.
         */
        public Builder mergeFrom(OneTextResult other) {
          if (other == OneTextResult.getDefaultInstance()) return this;
          if (other.hasCandidates()) {
            bitField0_ |= 0x00000001;
            candidates_ = other.candidates_;
            onChanged();
          }
          if (other.hasRawRect()) {
            mergeRawRect(other.getRawRect());
          }
          // An empty plain list adopts other's list by reference with the ownership bit cleared; a
          // non-empty one is copied if needed and appended to.
          if (rawStrokesBuilder_ == null) {
            if (!other.rawStrokes_.isEmpty()) {
              if (rawStrokes_.isEmpty()) {
                rawStrokes_ = other.rawStrokes_;
                bitField0_ = (bitField0_ & ~0x00000004);
              } else {
                ensureRawStrokesIsMutable();
                rawStrokes_.addAll(other.rawStrokes_);
              }
              onChanged();
            }
          } else {
            // In field-builder mode an empty builder is discarded and other's list adopted, with a
            // field builder recreated only under alwaysUseFieldBuilders; otherwise other's strokes
            // are appended.
            if (!other.rawStrokes_.isEmpty()) {
              if (rawStrokesBuilder_.isEmpty()) {
                rawStrokesBuilder_.dispose();
                rawStrokesBuilder_ = null;
                rawStrokes_ = other.rawStrokes_;
                bitField0_ = (bitField0_ & ~0x00000004);
                rawStrokesBuilder_ = 
                  GeneratedMessage.alwaysUseFieldBuilders ?
                     getRawStrokesFieldBuilder() : null;
              } else {
                rawStrokesBuilder_.addAllMessages(other.rawStrokes_);
              }
            }
          }
          if (other.hasWordIndex()) {
            setWordIndex(other.getWordIndex());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Same rules as the message's check but recomputed on each call with no cache, since the
         * builder can change between calls.
         */
        public final boolean isInitialized() {
          if (!hasCandidates()) {
            
            return false;
          }
          if (!hasRawRect()) {
            
            return false;
          }
          if (!hasWordIndex()) {
            
            return false;
          }
          for (int i = 0; i < getRawStrokesCount(); i++) {
            if (!getRawStrokes(i).isInitialized()) {
              
              return false;
            }
          }
          return true;
        }

        /**
         * On a parse error the partial message is merged before the exception propagates, so
         * fields read so far stay in the builder.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          OneTextResult parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (OneTextResult) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        private int bitField0_;

        
        private Object candidates_ = "";
        public boolean hasCandidates() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Decodes and caches unconditionally, unlike the message getter.
         */
        public String getCandidates() {
          Object ref = candidates_;
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            candidates_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public ByteString
            getCandidatesBytes() {
          Object ref = candidates_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            candidates_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * Rejects null and sets bit 0x01, one of the three bits isInitialized requires.
         */
        public Builder setCandidates(
            String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          candidates_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears bit 0x01, which makes the builder fail isInitialized until candidates is set
         * again.
         */
        public Builder clearCandidates() {
          bitField0_ = (bitField0_ & ~0x00000001);
          candidates_ = getDefaultInstance().getCandidates();
          onChanged();
          return this;
        }
        /**
         * Stores the bytes with no UTF-8 check.
         */
        public Builder setCandidatesBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          candidates_ = value;
          onChanged();
          return this;
        }

        
        /**
         * Default Rect with bit 0x02 clear; since rawRect is required, it must be set, merged or
         * requested through getRawRectBuilder before build succeeds.
         */
        private PPBase.Rect rawRect_ = PPBase.Rect.getDefaultInstance();
        private SingleFieldBuilder<
            PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rawRectBuilder_;
        public boolean hasRawRect() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public PPBase.Rect getRawRect() {
          if (rawRectBuilder_ == null) {
            return rawRect_;
          } else {
            return rawRectBuilder_.getMessage();
          }
        }
        /**
         * Null is rejected in plain-field mode; bit 0x02 is set in both modes.
         */
        public Builder setRawRect(PPBase.Rect value) {
          if (rawRectBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            rawRect_ = value;
            onChanged();
          } else {
            rawRectBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * Builds the given builder now; later edits to it are not seen.
         */
        public Builder setRawRect(
            PPBase.Rect.Builder builderForValue) {
          if (rawRectBuilder_ == null) {
            rawRect_ = builderForValue.build();
            onChanged();
          } else {
            rawRectBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * Merges field by field into a present non-default Rect; otherwise adopts the value. Bit
         * 0x02 is set either way.
         */
        public Builder mergeRawRect(PPBase.Rect value) {
          if (rawRectBuilder_ == null) {
            if (((bitField0_ & 0x00000002) == 0x00000002) &&
                rawRect_ != PPBase.Rect.getDefaultInstance()) {
              rawRect_ =
                PPBase.Rect.newBuilder(rawRect_).mergeFrom(value).buildPartial();
            } else {
              rawRect_ = value;
            }
            onChanged();
          } else {
            rawRectBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * Clearing the required Rect makes isInitialized fail until it is set again.
         */
        public Builder clearRawRect() {
          if (rawRectBuilder_ == null) {
            rawRect_ = PPBase.Rect.getDefaultInstance();
            onChanged();
          } else {
            rawRectBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }
        /**
         * Sets bit 0x02 before returning, so this satisfies the required check even if the
         * returned builder is left untouched.
         */
        public PPBase.Rect.Builder getRawRectBuilder() {
          bitField0_ |= 0x00000002;
          onChanged();
          return getRawRectFieldBuilder().getBuilder();
        }
        public PPBase.RectOrBuilder getRawRectOrBuilder() {
          if (rawRectBuilder_ != null) {
            return rawRectBuilder_.getMessageOrBuilder();
          } else {
            return rawRect_;
          }
        }
        /**
         * Created lazily from the current rawRect_, which is then nulled so the field builder
         * holds the only copy.
         */
        private SingleFieldBuilder<
            PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>
            getRawRectFieldBuilder() {
          if (rawRectBuilder_ == null) {
            rawRectBuilder_ = new SingleFieldBuilder<
                PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>(
                    rawRect_,
                    getParentForChildren(),
                    isClean());
            rawRect_ = null;
          }
          return rawRectBuilder_;
        }

        
        /**
         * Starts as the shared empty list; bit 0x04 marks when a private ArrayList has replaced
         * it.
         */
        private List<PPBase.Stroke> rawStrokes_ =
          Collections.emptyList();
        /**
         * Copies the list before the first change when this builder does not own it, so a message
         * built earlier keeps its strokes.
         */
        private void ensureRawStrokesIsMutable() {
          if (!((bitField0_ & 0x00000004) == 0x00000004)) {
            rawStrokes_ = new ArrayList<PPBase.Stroke>(rawStrokes_);
            bitField0_ |= 0x00000004;
           }
        }

        private RepeatedFieldBuilder<
            PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> rawStrokesBuilder_;

        /**
         * Unmodifiable wrapper in plain-list mode, so callers cannot bypass the ownership rule.
         */
        public List<PPBase.Stroke> getRawStrokesList() {
          if (rawStrokesBuilder_ == null) {
            return Collections.unmodifiableList(rawStrokes_);
          } else {
            return rawStrokesBuilder_.getMessageList();
          }
        }
        public int getRawStrokesCount() {
          if (rawStrokesBuilder_ == null) {
            return rawStrokes_.size();
          } else {
            return rawStrokesBuilder_.getCount();
          }
        }
        public PPBase.Stroke getRawStrokes(int index) {
          if (rawStrokesBuilder_ == null) {
            return rawStrokes_.get(index);
          } else {
            return rawStrokesBuilder_.getMessage(index);
          }
        }
        /**
         * Replaces the stroke at index; the index must be in 0..count-1.
         */
        public Builder setRawStrokes(
            int index, PPBase.Stroke value) {
          if (rawStrokesBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureRawStrokesIsMutable();
            rawStrokes_.set(index, value);
            onChanged();
          } else {
            rawStrokesBuilder_.setMessage(index, value);
          }
          return this;
        }
        public Builder setRawStrokes(
            int index, PPBase.Stroke.Builder builderForValue) {
          if (rawStrokesBuilder_ == null) {
            ensureRawStrokesIsMutable();
            rawStrokes_.set(index, builderForValue.build());
            onChanged();
          } else {
            rawStrokesBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends after taking ownership of the list; null is rejected in plain-list mode.
         */
        public Builder addRawStrokes(PPBase.Stroke value) {
          if (rawStrokesBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureRawStrokesIsMutable();
            rawStrokes_.add(value);
            onChanged();
          } else {
            rawStrokesBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * Inserts at index, which may be anywhere from 0 to count inclusive.
         */
        public Builder addRawStrokes(
            int index, PPBase.Stroke value) {
          if (rawStrokesBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureRawStrokesIsMutable();
            rawStrokes_.add(index, value);
            onChanged();
          } else {
            rawStrokesBuilder_.addMessage(index, value);
          }
          return this;
        }
        public Builder addRawStrokes(
            PPBase.Stroke.Builder builderForValue) {
          if (rawStrokesBuilder_ == null) {
            ensureRawStrokesIsMutable();
            rawStrokes_.add(builderForValue.build());
            onChanged();
          } else {
            rawStrokesBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public Builder addRawStrokes(
            int index, PPBase.Stroke.Builder builderForValue) {
          if (rawStrokesBuilder_ == null) {
            ensureRawStrokesIsMutable();
            rawStrokes_.add(index, builderForValue.build());
            onChanged();
          } else {
            rawStrokesBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends the values in iteration order after ensuring the list is owned.
         */
        public Builder addAllRawStrokes(
            Iterable<? extends PPBase.Stroke> values) {
          if (rawStrokesBuilder_ == null) {
            ensureRawStrokesIsMutable();
            GeneratedMessage.Builder.addAll(
                values, rawStrokes_);
            onChanged();
          } else {
            rawStrokesBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * Returns to the shared empty list in plain-list mode, or empties the field builder
         * otherwise.
         */
        public Builder clearRawStrokes() {
          if (rawStrokesBuilder_ == null) {
            rawStrokes_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
          } else {
            rawStrokesBuilder_.clear();
          }
          return this;
        }
        /**
         * Removes one stroke and shifts later ones down.
         */
        public Builder removeRawStrokes(int index) {
          if (rawStrokesBuilder_ == null) {
            ensureRawStrokesIsMutable();
            rawStrokes_.remove(index);
            onChanged();
          } else {
            rawStrokesBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Switches to field-builder mode for good; edits through the returned builder appear in
         * the next buildPartial.
         */
        public PPBase.Stroke.Builder getRawStrokesBuilder(
            int index) {
          return getRawStrokesFieldBuilder().getBuilder(index);
        }
        public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
            int index) {
          if (rawStrokesBuilder_ == null) {
            return rawStrokes_.get(index);  } else {
            return rawStrokesBuilder_.getMessageOrBuilder(index);
          }
        }
        public List<? extends PPBase.StrokeOrBuilder> 
             getRawStrokesOrBuilderList() {
          if (rawStrokesBuilder_ != null) {
            return rawStrokesBuilder_.getMessageOrBuilderList();
          } else {
            return Collections.unmodifiableList(rawStrokes_);
          }
        }
        /**
         * Appends a default Stroke and returns its builder; a default Stroke that fails its own
         * isInitialized would make this entry fail too.
         */
        public PPBase.Stroke.Builder addRawStrokesBuilder() {
          return getRawStrokesFieldBuilder().addBuilder(
              PPBase.Stroke.getDefaultInstance());
        }
        public PPBase.Stroke.Builder addRawStrokesBuilder(
            int index) {
          return getRawStrokesFieldBuilder().addBuilder(
              index, PPBase.Stroke.getDefaultInstance());
        }
        public List<PPBase.Stroke.Builder> 
             getRawStrokesBuilderList() {
          return getRawStrokesFieldBuilder().getBuilderList();
        }
        /**
         * Passes the ownership flag so the field builder knows whether it may change the current
         * list in place; the plain list field is then nulled.
         */
        private RepeatedFieldBuilder<
            PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> 
            getRawStrokesFieldBuilder() {
          if (rawStrokesBuilder_ == null) {
            rawStrokesBuilder_ = new RepeatedFieldBuilder<
                PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder>(
                    rawStrokes_,
                    ((bitField0_ & 0x00000004) == 0x00000004),
                    getParentForChildren(),
                    isClean());
            rawStrokes_ = null;
          }
          return rawStrokesBuilder_;
        }

        
        /**
         * Required field with builder bit 0x08; setWordIndex sets the bit even for 0.
         */
        private int wordIndex_ ;
        public boolean hasWordIndex() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public int getWordIndex() {
          return wordIndex_;
        }
        public Builder setWordIndex(int value) {
          bitField0_ |= 0x00000008;
          wordIndex_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears bit 0x08, making the builder incomplete again.
         */
        public Builder clearWordIndex() {
          bitField0_ = (bitField0_ & ~0x00000008);
          wordIndex_ = 0;
          onChanged();
          return this;
        }

        
      }

      static {
        // Shared empty OneTextResult with no presence bits set, so it fails isInitialized; it
        // serves as the merge shortcut and as the seed for addOneTextResultsBuilder.
        defaultInstance = new OneTextResult(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Read-only view shared by OneTextResult and its Builder.
     */
    public interface OneTextResultOrBuilder extends
        MessageOrBuilder {

      
      boolean hasCandidates();
      String getCandidates();
      ByteString
          getCandidatesBytes();

      
      boolean hasRawRect();
      PPBase.Rect getRawRect();
      PPBase.RectOrBuilder getRawRectOrBuilder();

      
      List<PPBase.Stroke> 
          getRawStrokesList();
      PPBase.Stroke getRawStrokes(int index);
      int getRawStrokesCount();
      List<? extends PPBase.StrokeOrBuilder> 
          getRawStrokesOrBuilderList();
      PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
          int index);

      
      boolean hasWordIndex();
      int getWordIndex();
    }
    
    /**
     * Message presence bits: 0x01 language; the list needs no bit.
     */
    private int bitField0_;
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    /**
     * Holds CHINESE_TC by default even when unset; only hasLanguage tells an explicit CHINESE_TC
     * from an absent value.
     */
    private RecogResult.RecogLanguage language_;
    public boolean hasLanguage() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public RecogResult.RecogLanguage getLanguage() {
      return language_;
    }

    
    public static final int ONETEXTRESULTS_FIELD_NUMBER = 2;
    /**
     * Shared empty list or an unmodifiable list, returned directly by the getters.
     */
    private List<RecogResult.OneTextResult> oneTextResults_;
    public List<RecogResult.OneTextResult> getOneTextResultsList() {
      return oneTextResults_;
    }
    public List<? extends RecogResult.OneTextResultOrBuilder> 
        getOneTextResultsOrBuilderList() {
      return oneTextResults_;
    }
    public int getOneTextResultsCount() {
      return oneTextResults_.size();
    }
    public RecogResult.OneTextResult getOneTextResults(int index) {
      return oneTextResults_.get(index);
    }
    public RecogResult.OneTextResultOrBuilder getOneTextResultsOrBuilder(
        int index) {
      return oneTextResults_.get(index);
    }

    /**
     * Defaults used before parsing and for the default instance: the first enum constant and the
     * shared empty list.
     */
    private void initFields() {
      language_ = RecogResult.RecogLanguage.CHINESE_TC;
      oneTextResults_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Fails when the language is unset or when any entry fails its own check, and caches the
     * outcome in memoizedIsInitialized.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasLanguage()) {
        
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getOneTextResultsCount(); i++) {
        if (!getOneTextResults(i).isInitialized()) {
          
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The enum is written as its wire number via getNumber, not its declaration index; entries
     * follow as separate field-2 records.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, language_.getNumber());
      }
      for (int i = 0; i < oneTextResults_.size(); i++) {
        output.writeMessage(2, oneTextResults_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Mirrors writeTo and caches the total size.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, language_.getNumber());
      }
      for (int i = 0; i < oneTextResults_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, oneTextResults_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Static parse helpers via PARSER; they reject a result without a known language or with an
     * incomplete entry.
     */
    public static RecogResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RecogResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecogResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RecogResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecogResult parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RecogResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RecogResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RecogResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RecogResult parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RecogResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder(prototype) copies only the prototype's set fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RecogResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RecogResult. Builder bits: 0x01 language, 0x02 the entry list is
     * privately owned; buildPartial copies only bit 0x01 to the message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RecogResultOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PPRecog.internal_static_RecogResult_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PPRecog.internal_static_RecogResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RecogResult.class, RecogResult.Builder.class);
      }


      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When GeneratedMessage.alwaysUseFieldBuilders is true, the entry field builder is created
       * up front.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getOneTextResultsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      
      /**
       * Resets the language to CHINESE_TC and clears its bit, so build fails until a language is
       * set again.
       */
      @Override
      public Builder clear() {
        super.clear();
        language_ = RecogResult.RecogLanguage.CHINESE_TC;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (oneTextResultsBuilder_ == null) {
          oneTextResults_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          oneTextResultsBuilder_.clear();
        }
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return PPRecog.internal_static_RecogResult_descriptor;
      }

      @Override
      public RecogResult getDefaultInstanceForType() {
        return RecogResult.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when the language is unset or an entry is incomplete.
       */
      @Override
      public RecogResult build() {
        RecogResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies bit 0x01 and the language, then hands over the entry list: wrapped unmodifiable and
       * shared in plain-list mode, or built from the field builder.
       */
      @Override
      public RecogResult buildPartial() {
        RecogResult result = new RecogResult(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.language_ = language_;
        if (oneTextResultsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            oneTextResults_ = Collections.unmodifiableList(oneTextResults_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.oneTextResults_ = oneTextResults_;
        } else {
          result.oneTextResults_ = oneTextResultsBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof RecogResult) {
          return mergeFrom((RecogResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Takes the language through setLanguage when other has one, then merges the entry lists
       * under the same adopt-or-append rules as the other builders.
       */
      public Builder mergeFrom(RecogResult other) {
        if (other == RecogResult.getDefaultInstance()) return this;
        if (other.hasLanguage()) {
          setLanguage(other.getLanguage());
        }
        if (oneTextResultsBuilder_ == null) {
          if (!other.oneTextResults_.isEmpty()) {
            if (oneTextResults_.isEmpty()) {
              oneTextResults_ = other.oneTextResults_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureOneTextResultsIsMutable();
              oneTextResults_.addAll(other.oneTextResults_);
            }
            onChanged();
          }
        } else {
          if (!other.oneTextResults_.isEmpty()) {
            if (oneTextResultsBuilder_.isEmpty()) {
              oneTextResultsBuilder_.dispose();
              oneTextResultsBuilder_ = null;
              oneTextResults_ = other.oneTextResults_;
              bitField0_ = (bitField0_ & ~0x00000002);
              oneTextResultsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getOneTextResultsFieldBuilder() : null;
            } else {
              oneTextResultsBuilder_.addAllMessages(other.oneTextResults_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on each call without caching, since the builder can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasLanguage()) {
          
          return false;
        }
        for (int i = 0; i < getOneTextResultsCount(); i++) {
          if (!getOneTextResults(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Merges whatever was parsed before a failure, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RecogResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RecogResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      
      /**
       * Starts as CHINESE_TC with bit 0x01 clear, so this default alone does not satisfy the
       * required check.
       */
      private RecogResult.RecogLanguage language_ = RecogResult.RecogLanguage.CHINESE_TC;
      public boolean hasLanguage() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public RecogResult.RecogLanguage getLanguage() {
        return language_;
      }
      /**
       * Rejects null with NullPointerException and sets bit 0x01.
       */
      public Builder setLanguage(RecogResult.RecogLanguage value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        language_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x01 and restores CHINESE_TC, so the builder fails isInitialized until
       * setLanguage is called.
       */
      public Builder clearLanguage() {
        bitField0_ = (bitField0_ & ~0x00000001);
        language_ = RecogResult.RecogLanguage.CHINESE_TC;
        onChanged();
        return this;
      }

      
      private List<RecogResult.OneTextResult> oneTextResults_ =
        Collections.emptyList();
      /**
       * Copies the list before the first change when it is shared with a built message or the
       * empty default.
       */
      private void ensureOneTextResultsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          oneTextResults_ = new ArrayList<RecogResult.OneTextResult>(oneTextResults_);
          bitField0_ |= 0x00000002;
         }
      }

      private RepeatedFieldBuilder<
          RecogResult.OneTextResult, RecogResult.OneTextResult.Builder, RecogResult.OneTextResultOrBuilder> oneTextResultsBuilder_;

      /**
       * Unmodifiable wrapper in plain-list mode.
       */
      public List<RecogResult.OneTextResult> getOneTextResultsList() {
        if (oneTextResultsBuilder_ == null) {
          return Collections.unmodifiableList(oneTextResults_);
        } else {
          return oneTextResultsBuilder_.getMessageList();
        }
      }
      public int getOneTextResultsCount() {
        if (oneTextResultsBuilder_ == null) {
          return oneTextResults_.size();
        } else {
          return oneTextResultsBuilder_.getCount();
        }
      }
      public RecogResult.OneTextResult getOneTextResults(int index) {
        if (oneTextResultsBuilder_ == null) {
          return oneTextResults_.get(index);
        } else {
          return oneTextResultsBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the entry at index, which must be in 0..count-1.
       */
      public Builder setOneTextResults(
          int index, RecogResult.OneTextResult value) {
        if (oneTextResultsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOneTextResultsIsMutable();
          oneTextResults_.set(index, value);
          onChanged();
        } else {
          oneTextResultsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setOneTextResults(
          int index, RecogResult.OneTextResult.Builder builderForValue) {
        if (oneTextResultsBuilder_ == null) {
          ensureOneTextResultsIsMutable();
          oneTextResults_.set(index, builderForValue.build());
          onChanged();
        } else {
          oneTextResultsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends after taking ownership of the list; null is rejected in plain-list mode.
       */
      public Builder addOneTextResults(RecogResult.OneTextResult value) {
        if (oneTextResultsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOneTextResultsIsMutable();
          oneTextResults_.add(value);
          onChanged();
        } else {
          oneTextResultsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addOneTextResults(
          int index, RecogResult.OneTextResult value) {
        if (oneTextResultsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOneTextResultsIsMutable();
          oneTextResults_.add(index, value);
          onChanged();
        } else {
          oneTextResultsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addOneTextResults(
          RecogResult.OneTextResult.Builder builderForValue) {
        if (oneTextResultsBuilder_ == null) {
          ensureOneTextResultsIsMutable();
          oneTextResults_.add(builderForValue.build());
          onChanged();
        } else {
          oneTextResultsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addOneTextResults(
          int index, RecogResult.OneTextResult.Builder builderForValue) {
        if (oneTextResultsBuilder_ == null) {
          ensureOneTextResultsIsMutable();
          oneTextResults_.add(index, builderForValue.build());
          onChanged();
        } else {
          oneTextResultsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends the values in iteration order.
       */
      public Builder addAllOneTextResults(
          Iterable<? extends RecogResult.OneTextResult> values) {
        if (oneTextResultsBuilder_ == null) {
          ensureOneTextResultsIsMutable();
          GeneratedMessage.Builder.addAll(
              values, oneTextResults_);
          onChanged();
        } else {
          oneTextResultsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Returns to the shared empty list or empties the field builder.
       */
      public Builder clearOneTextResults() {
        if (oneTextResultsBuilder_ == null) {
          oneTextResults_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          oneTextResultsBuilder_.clear();
        }
        return this;
      }
      public Builder removeOneTextResults(int index) {
        if (oneTextResultsBuilder_ == null) {
          ensureOneTextResultsIsMutable();
          oneTextResults_.remove(index);
          onChanged();
        } else {
          oneTextResultsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches to field-builder mode for good and returns the builder for the entry at index.
       */
      public RecogResult.OneTextResult.Builder getOneTextResultsBuilder(
          int index) {
        return getOneTextResultsFieldBuilder().getBuilder(index);
      }
      public RecogResult.OneTextResultOrBuilder getOneTextResultsOrBuilder(
          int index) {
        if (oneTextResultsBuilder_ == null) {
          return oneTextResults_.get(index);  } else {
          return oneTextResultsBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends RecogResult.OneTextResultOrBuilder> 
           getOneTextResultsOrBuilderList() {
        if (oneTextResultsBuilder_ != null) {
          return oneTextResultsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(oneTextResults_);
        }
      }
      /**
       * Appends a default OneTextResult, which has no required fields set, so the result fails
       * isInitialized until the returned builder fills candidates, rawRect and wordIndex.
       */
      public RecogResult.OneTextResult.Builder addOneTextResultsBuilder() {
        return getOneTextResultsFieldBuilder().addBuilder(
            RecogResult.OneTextResult.getDefaultInstance());
      }
      public RecogResult.OneTextResult.Builder addOneTextResultsBuilder(
          int index) {
        return getOneTextResultsFieldBuilder().addBuilder(
            index, RecogResult.OneTextResult.getDefaultInstance());
      }
      public List<RecogResult.OneTextResult.Builder> 
           getOneTextResultsBuilderList() {
        return getOneTextResultsFieldBuilder().getBuilderList();
      }
      /**
       * Created lazily with the ownership flag; the plain list field is then nulled and all access
       * goes through the field builder.
       */
      private RepeatedFieldBuilder<
          RecogResult.OneTextResult, RecogResult.OneTextResult.Builder, RecogResult.OneTextResultOrBuilder> 
          getOneTextResultsFieldBuilder() {
        if (oneTextResultsBuilder_ == null) {
          oneTextResultsBuilder_ = new RepeatedFieldBuilder<
              RecogResult.OneTextResult, RecogResult.OneTextResult.Builder, RecogResult.OneTextResultOrBuilder>(
                  oneTextResults_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          oneTextResults_ = null;
        }
        return oneTextResultsBuilder_;
      }

      
    }

    static {
      // Shared empty RecogResult; with no language set it fails isInitialized, but it still serves
      // as the merge shortcut and the default for getDefaultInstance.
      defaultInstance = new RecogResult(true);
      defaultInstance.initFields();
    }
  }
  /**
   * Descriptor and accessor-table fields stay null until the assigner callback in the static block
   * below runs; the nested classes read them through their getDescriptor and
   * internalGetFieldAccessorTable methods.
   */
  private static Descriptors.Descriptor
    internal_static_RecogHistory_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_RecogHistory_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_RecogHistory_TextResult_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_RecogHistory_TextResult_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_RecogResult_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_RecogResult_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_RecogResult_OneTextResult_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_RecogResult_OneTextResult_fieldAccessorTable;

  /**
   * Root descriptor for all four message types and the enum, set inside the assigner callback.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into string chunks that the protobuf runtime joins and
    // parses; it must describe the same fields, numbers and types the message classes above read
    // and write.
    String[] descriptorData = {
      "\n\013Recog.proto\032\nBase.proto\032\tInk.proto\"\255\002\n" +
      "\014RecogHistory\022\022\n\nidentifier\030\001 \001(\t\022\024\n\014mod" +
      "ifiedTime\030\006 \001(\001\022\024\n\014resultString\030\002 \001(\t\0224\n" +
      "\022recognitionResults\030\004 \003(\0132\030.RecogHistory" +
      ".TextResult\022\"\n\010clipRect\030\005 \001(\0132\020.BaseStru" +
      "ct.Rect\022\020\n\blanguage\030\007 \001(\005\022\025\n\rinkIdentifi" +
      "er\030\010 \001(\t\022\031\n\021sectionIdentifier\030\t \001(\t\032?\n\nTe" +
      "xtResult\022\036\n\004rect\030\001 \001(\0132\020.BaseStruct.Rect" +
      "\022\021\n\tcandidate\030\002 \001(\t\"\323\004\n\013RecogResult\022,\n\010l" +
      "anguage\030\001 \002(\0162\032.RecogResult.RecogLanguage" +
      "\0222\n\016oneTextResults\030\002 \003(\0132\032.RecogResult.O" +
      "neTextResult\032\201\001\n\rOneTextResult\022\022\n\ncandid",
      "ates\030\001 \002(\t\022!\n\007rawRect\030\002 \002(\0132\020.BaseStruct" +
      ".Rect\022&\n\nrawStrokes\030\003 \003(\0132\022.BaseStruct.S" +
      "troke\022\021\n\twordIndex\030\004 \002(\005\"\335\002\n\rRecogLangua" +
      "ge\022\016\n\nCHINESE_TC\020\001\022\020\n\014CHINESE_TCHK\020\002\022\016\n\n" +
      "CHINESE_SC\020\003\022\f\n\010JAPANESE\020\004\022\n\n\006KOREAN\020\005\022\013" +
      "\n\007ENGLISH\020\006\022\n\n\006FRENCH\020\007\022\n\n\006GERMAN\020\010\022\013\n\007I" +
      "TALIAN\020\t\022\013\n\007SPANISH\020\n\022\025\n\021PORTUGUESE_BRAZ" +
      "IL\020\013\022\027\n\023PORTUGUESE_PORTUGAL\020\014\022\017\n\013NETHERL" +
      "ANDS\020\r\022\n\n\006DANISH\020\016\022\013\n\007SWEDISH\020\017\022\013\n\007FINNI" +
      "SH\020\020\022\r\n\tNORWEGIAN\020\021\022\013\n\007RUSSIAN\020\022\022\t\n\005CZE" +
      "CH\020\023\022\n\n\006POLISH\020\024\022\f\n\010ROMANIAN\020\025\022\014\n\010CORSIC" +
      "AN\020\026\022\013\n\007SERBIAN\020\027B(\n\035com.zenvetia.wnxf.pa" +
      "ge.objectB\007PPRecog"
    };
    // Called by the runtime once the file descriptor is built. Message types are taken by position
    // (0 and 1) and nested types by position 0, so these positions must match the declaration
    // order in the serialized data. The name arrays list accessor base names in field order, which
    // FieldAccessorTable uses to find the get, set and has methods reflectively. Returning null
    // means no extension registry is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_RecogHistory_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_RecogHistory_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_RecogHistory_descriptor,
              new String[] { "Identifier", "ModifiedTime", "ResultString", "RecognitionResults", "ClipRect", "Language", "InkIdentifier", "SectionIdentifier", });
          internal_static_RecogHistory_TextResult_descriptor =
            internal_static_RecogHistory_descriptor.getNestedTypes().get(0);
          internal_static_RecogHistory_TextResult_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_RecogHistory_TextResult_descriptor,
              new String[] { "Rect", "Candidate", });
          internal_static_RecogResult_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_RecogResult_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_RecogResult_descriptor,
              new String[] { "Language", "OneTextResults", });
          internal_static_RecogResult_OneTextResult_descriptor =
            internal_static_RecogResult_descriptor.getNestedTypes().get(0);
          internal_static_RecogResult_OneTextResult_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_RecogResult_OneTextResult_descriptor,
              new String[] { "Candidates", "RawRect", "RawStrokes", "WordIndex", });
          return null;
        }
      };
    // The PPBase and PPInk descriptors are passed as dependencies, and calling their getDescriptor
    // methods makes sure those classes are initialized before this file's descriptor is built.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          PPBase.getDescriptor(),
          PPInk.getDescriptor(),
        }, assigner);
  }

  /**
   * Returns the root descriptor assigned in the static initializer.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
