/*
 * Defines an immutable protocol buffer message and its mutable builder. The message has five
 * optional fields: a rectangle, a string identifier, a float degree, an int32 order and a raw byte
 * payload. A static block builds this file's descriptor from an embedded serialized schema that
 * depends on PPBase's descriptor, then fills the shared descriptor and field accessor table that
 * the reflective methods of both Image and Builder read. Messages are made by PARSER, which runs
 * the wire-reading constructor, or by Builder.buildPartial, which copies the builder's values and
 * presence bits into a new Image. A per-object bit field records which optional fields were
 * explicitly set, and presence checks, serialization and merging all consult it.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Generated protocol buffer classes for Image.proto.
 */
public final class PPImage {
    /**
     * Set by the assigner callback during static initialization, so it stays null until the static
     * block below has finished.
     */
    private static Descriptors.Descriptor internal_static_Image_descriptor;
    /**
     * Binds the five accessor names given in the assigner to reflective getters and setters; the
     * binding to Image and Builder happens lazily in ensureFieldAccessorsInitialized.
     */
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_Image_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // Serialized schema for this file, split across literals; its field numbers and types must
        // agree with the tags handled in the parsing constructor and with the accessor names
        // passed in the assigner.
        String[] descriptorData = {"\n\013Image.proto\032\nBase.proto\"k\n\005Image\022\036\n\004re" + "ct\030\001 \001(\0132\020.BaseStruct.Rect\022\022\n\nidentifier" + "\030\002 \001(\t\022\016\n\006degree\030\003 \001(\002\022\r\n\005order\030\004 \001(\005\022\017\n\007" + "rawData\030\005 \001(\014B(\n\035com.zenvetia.wnxf.page." + "objectB\007PPImage"};
        // Runs once the file descriptor is built. It stores the root and takes message type 0 as
        // Image, so Image must stay the first message declared in the schema.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                internal_static_Image_descriptor =
                        getDescriptor().getMessageTypes().get(0);
                internal_static_Image_fieldAccessorTable = new
                        GeneratedMessage.FieldAccessorTable(
                        internal_static_Image_descriptor,
                        new String[]{"Rect", "Identifier", "Degree", "Order", "RawData",});
                // Returning null means there are no extensions to register.
                return null;
            }
        };
        // PPBase's descriptor is the one dependency because the rect field refers to a message
        // defined there; the assigner fills the static fields before this call returns.
        Descriptors.FileDescriptor.
                internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{PPBase.getDescriptor(),},
                        assigner);
    }

    private PPImage() {
    }

    /**
     * Empty because the schema declares no extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view shared by Image and Builder, so code can read fields from either without
     * building a message.
     */
    public interface ImageOrBuilder extends MessageOrBuilder {

        /**
         * The has methods report explicit presence, while the getters return the default value
         * when a field is absent.
         */
        boolean hasRect();

        PPBase.Rect getRect();

        PPBase.RectOrBuilder getRectOrBuilder();

        boolean hasIdentifier();

        String getIdentifier();

        /**
         * Returns the identifier as its UTF-8 encoded bytes.
         */
        ByteString getIdentifierBytes();

        boolean hasDegree();

        float getDegree();

        boolean hasOrder();

        int getOrder();

        boolean hasRawData();

        ByteString getRawData();
    }

    /**
     * Its fields are assigned only in its constructors or by Builder.buildPartial before the
     * object is handed out, so they never change afterwards.
     */
    public static final class Image extends GeneratedMessage implements ImageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Built with the constructor that skips field setup; the static block below then fills its
         * fields, and its bit field stays 0, so every has method on it returns false.
         */
        private static final Image defaultInstance =
                new Image(true);
        /**
         * Field numbers; each wire tag in the parsing constructor is (number << 3) | wire type.
         */
        public static final int RECT_FIELD_NUMBER = 1;
        public static final int IDENTIFIER_FIELD_NUMBER = 2;
        public static final int DEGREE_FIELD_NUMBER = 3;
        public static final int ORDER_FIELD_NUMBER = 4;
        public static final int RAWDATA_FIELD_NUMBER = 5;
        /**
         * The library's parseFrom and parseDelimitedFrom variants all funnel into
         * parsePartialFrom, which runs the wire-reading constructor.
         */
        public static Parser<Image> PARSER =
                new AbstractParser<Image>() {
                    public Image parsePartialFrom(
                            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Image(input, extensionRegistry);
                    }
                };
        private final UnknownFieldSet unknownFields;
        /**
         * Presence bits: 1 rect, 2 identifier, 4 degree, 8 order, 16 rawData.
         */
        private int bitField0_;
        private PPBase.Rect rect_;
        /**
         * Holds either a String or a ByteString; the two identifier getters convert between them
         * on demand and cache the result here.
         */
        private Object identifier_;
        private float degree_;
        private int order_;
        private ByteString rawData_;
        /**
         * Tri-state cache: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 until first computed; caching is valid because the fields never change after
         * construction.
         */
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        /**
         * Used by buildPartial, which then writes each field and the bit field directly.
         */
        private Image(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for defaultInstance; fields are left unset until initFields runs in the static
         * block.
         */
        private Image(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until tag 0 (end of input) or until parseUnknownField declines a tag, such as
         * an end-group tag. A scalar field that appears more than once keeps its last value, while
         * repeated rect occurrences are merged.
         */
        private Image(CodedInputStream input, ExtensionRegistryLite
                extensionRegistry) throws InvalidProtocolBufferException {
            // Runs first so that fields absent from the input read as defaults rather than null.
            initFields();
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
                        // Switch cases match by value, so placing default ahead of the field cases
                        // does not change which branch runs; unrecognized fields are kept in
                        // unknownFields and written back out by writeTo.
                        default: {
                            if (!parseUnknownField(input,
                                    unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1<<3|2, length-delimited). If a rect
                        // was already read, the new one is merged into it instead of replacing it.
                        case 10: {
                            PPBase.Rect.Builder subBuilder = null;
                            if (((this.bitField0_ & 1) ==
                                    1)) {
                                subBuilder = this.rect_.toBuilder();
                            }
                            this.rect_ = input.readMessage(
                                    PPBase.Rect.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.rect_);
                                this.rect_ =
                                        subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18 is 2<<3|2. The raw bytes are stored without UTF-8 validation and
                        // decoded only when getIdentifier is called.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.identifier_ =
                                    input.readBytes();
                            break;
                        }
                        // Tag 29 is 3<<3|5, a fixed 32-bit float.
                        case 29: {
                            this.bitField0_ |= 4;
                            this.degree_ =
                                    input.readFloat();
                            break;
                        }
                        // Tag 32 is 4<<3|0, a varint.
                        case 32: {
                            this.bitField0_ |= 8;
                            this.order_ =
                                    input.readInt32();
                            break;
                        }
                        // Tag 42 is 5<<3|2, length-delimited bytes.
                        case 42: {
                            this.bitField0_ |= 16;
                            this.rawData_ =
                                    input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly read message lets callers such as Builder.mergeFrom keep
                // the fields that were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are rethrown as protocol errors so callers deal with a single
                // exception type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so a partial message still has its unknown fields and a
                // non-null unknownFields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_Image_descriptor;
        }

        public static Image getDefaultInstance() {
            return defaultInstance;
        }

        public Image getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_Image_fieldAccessorTable.ensureFieldAccessorsInitialized(Image.class, Builder.class);
        }

        public Parser<Image> getParserForType() {
            return PARSER;
        }

        public boolean hasRect() {
            return ((this.bitField0_ & 1) == 1);
        }

        public PPBase.Rect getRect() {
            return this.rect_;
        }

        public PPBase.RectOrBuilder getRectOrBuilder() {
            // The immutable Rect serves as its own read-only view.
            return this.rect_;
        }

        public boolean hasIdentifier() {
            return ((this.bitField0_ & 2) == 2);
        }

        /**
         * <code>optional string identifier = 2;</code>
         */
        public String getIdentifier() {
            // Decodes the bytes and caches the String only when they are valid UTF-8. Invalid
            // input therefore keeps its original bytes, and writeTo re-emits them unchanged rather
            // than the replacement-character text returned here.
            Object ref = this.identifier_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.identifier_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string identifier = 2;</code>
         */
        public ByteString getIdentifierBytes() {
            // Caches the encoded bytes in place of the String; the next getIdentifier call decodes
            // them again, so alternating calls convert each time.
            Object ref = this.identifier_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.identifier_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasDegree() {
            return ((this.bitField0_ & 4) == 4);
        }

        /**
         * <code>optional float degree = 3;</code>
         */
        public float getDegree() {
            return this.degree_;
        }

        public boolean hasOrder() {
            return ((this.bitField0_ & 8) == 8);
        }

        /**
         * <code>optional int32 order = 4;</code>
         */
        public int getOrder() {
            return this.order_;
        }

        public boolean hasRawData() {
            return ((this.bitField0_ & 16) == 16);
        }

        /**
         * <code>optional bytes rawData = 5;</code>
         */
        public ByteString getRawData() {
            return this.rawData_;
        }

        /**
         * Defaults: the Rect default instance, an empty string, 0, 0 and empty bytes.
         */
        private void initFields() {
            this.rect_ = PPBase.Rect.getDefaultInstance();
            this.identifier_ = "";
            this.degree_ = 0.0F;
            this.order_ = 0;
            this.rawData_ = ByteString.EMPTY;
        }

        /**
         * There are no required fields, so this always returns true; the memo is set on the first
         * call.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return (isInitialized == 1);
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Called first so the sizes of this message and of the nested rect are memoized before
            // writeMessage needs the rect's length prefix.
            getSerializedSize();
            // Fields are written in field-number order and only when their presence bit is set;
            // unknown fields come last.
            if (((this.bitField0_ & 1) == 1)) {
                output.writeMessage(1, this.rect_);
            }
            if (((this.bitField0_ & 2) == 2)) {
                output.writeBytes(2, getIdentifierBytes());
            }
            if (((this.bitField0_ & 4) == 4)) {
                output.writeFloat(3, this.degree_);
            }
            if (((this.bitField0_ & 8) == 8)) {
                output.writeInt32(4, this.order_);
            }
            if (((this.bitField0_ & 16) == 16)) {
                output.writeBytes(5, this.rawData_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Adds tag, length and payload sizes for each present field, plus the unknown fields. For
         * example, order = 1 alone costs 2 bytes (1 tag + 1 varint), and rawData of 3 bytes costs
         * 5 (1 tag + 1 length + 3); together that is 7. A negative order costs 11 bytes, because
         * int32 varints are sign-extended to 10 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((this.bitField0_ & 1) == 1)) {
                size += CodedOutputStream.computeMessageSize(1, this.rect_);
            }
            if (((this.bitField0_ & 2) == 2)) {
                size += CodedOutputStream.computeBytesSize(2, getIdentifierBytes());
            }
            if (((this.bitField0_ & 4) == 4)) {
                size += CodedOutputStream.computeFloatSize(3, this.degree_);
            }
            if (((this.bitField0_ & 8) == 8)) {
                size += CodedOutputStream.computeInt32Size(4, this.order_);
            }
            if (((this.bitField0_ & 16) == 16)) {
                size += CodedOutputStream.computeBytesSize(5, this.rawData_);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            // Java serialization uses the superclass's replacement object rather than these
            // fields.
            return super.writeReplace();
        }

        public static Image parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // The parseFrom variants differ only in their input source and in whether an extension
            // registry is passed.
            return (Image) PARSER.parseFrom(data);
        }

        public static Image parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Image) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Image parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (Image) PARSER.parseFrom(data);
        }

        public static Image parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Image) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Image parseFrom(InputStream input)
                throws IOException {
            return (Image) PARSER.parseFrom(input);
        }

        public static Image parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Image) PARSER.parseFrom(input, extensionRegistry);
        }

        public static Image parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first, so several messages can be read in sequence from
            // one stream.
            return (Image) PARSER.parseDelimitedFrom(input);
        }

        public static Image parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Image) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Image parseFrom(CodedInputStream input)
                throws IOException {
            return (Image) PARSER.parseFrom(input);
        }

        public static Image parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Image) PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Image prototype) {
            // Copies only the fields set on the prototype, together with its unknown fields.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            // The parent receives change notifications when this builder is nested in another
            // builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of Image. The rect value lives in rect_ until getRectFieldBuilder
         * creates rectBuilder_, which then owns it; at any time exactly one of the two is in use.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ImageOrBuilder {
            /**
             * Same presence-bit layout as Image.
             */
            private int bitField0_;
            private PPBase.Rect rect_ = PPBase.Rect.getDefaultInstance();
            /**
             * Created lazily; once it exists, rect_ is null and every rect access goes through it.
             */
            private SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rectBuilder_;
            private Object identifier_ = "";
            private float degree_;
            private int order_;
            private ByteString rawData_ = ByteString.EMPTY;

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_Image_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_Image_fieldAccessorTable.ensureFieldAccessorsInitialized(Image.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                // When the library flag is set, the nested rect builder is created eagerly.
                if (Image.alwaysUseFieldBuilders) getRectFieldBuilder();
            }

            /**
             * Each mask clears one presence bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8 and -17 is
             * ~16.
             */
            public Builder clear() {
                super.clear();
                if (this.rectBuilder_ == null) {
                    this.rect_ = PPBase.Rect.getDefaultInstance();
                } else {
                    this.rectBuilder_.clear();
                }
                this.bitField0_ = (this.bitField0_ & -2);
                this.identifier_ = "";
                this.bitField0_ = (this.bitField0_ & -3);
                this.degree_ = 0.0F;
                this.bitField0_ = (this.bitField0_ & -5);
                this.order_ = 0;
                this.bitField0_ = (this.bitField0_ & -9);
                this.rawData_ = ByteString.EMPTY;
                this.bitField0_ = (this.bitField0_ & -17);
                return this;
            }

            public Builder clone() {
                // Goes through buildPartial, so the clone shares the immutable field values but
                // not this builder's nested rect builder.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_Image_descriptor;
            }

            public Image getDefaultInstanceForType() {
                return Image.getDefaultInstance();
            }

            public Image build() {
                Image result = buildPartial();
                // Never throws for this message, because isInitialized always returns true.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value whatever its presence bit, so absent fields carry their defaults.
             * Presence bits are copied one by one, the identifier keeps its current String or
             * ByteString form, and onBuilt lets later edits notify the parent again.
             */
            public Image buildPartial() {
                Image result = new Image(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) ==
                        1) {
                    to_bitField0_ |= 1;
                }
                if (this.rectBuilder_ == null) {
                    result.rect_ = this.rect_;
                } else {
                    result.rect_ = ((PPBase.Rect) this.rectBuilder_.build());
                }
                if ((from_bitField0_ & 2) ==
                        2) {
                    to_bitField0_ |= 2;
                }
                result.identifier_ = this.identifier_;
                if ((from_bitField0_ & 4) ==
                        4) {
                    to_bitField0_ |= 4;
                }
                result.degree_ = this.degree_;
                if ((from_bitField0_ & 8) ==
                        8) {
                    to_bitField0_ |= 8;
                }
                result.order_ = this.order_;
                if ((from_bitField0_ & 16) ==
                        16) {
                    to_bitField0_ |= 16;
                }
                result.rawData_ = this.rawData_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Other message types fall back to the superclass's reflective merge.
                if (other instanceof Image) return mergeFrom((Image) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Image other) {
                // The default instance has no fields set, so merging it would change nothing.
                if (other == Image.getDefaultInstance()) return this;
                if (other.hasRect()) {
                    // rect is merged recursively, while the scalar fields, identifier and rawData
                    // are overwritten when set in other.
                    mergeRect(other.getRect());
                }
                if (other.hasIdentifier()) {
                    this.bitField0_ |= 2;
                    // Copies the raw stored form, so no UTF-8 conversion happens and invalid bytes
                    // are kept as they are.
                    this.identifier_ = other.identifier_;
                    onChanged();
                }
                if (other.hasDegree()) {
                    setDegree(other.getDegree());
                }
                if (other.hasOrder()) {
                    setOrder(other.getOrder());
                }
                if (other.hasRawData()) {
                    setRawData(other.getRawData());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails, the partial message is still merged before the exception
             * propagates, so this builder keeps whatever fields were read.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Image parsedMessage = null;
                try {
                    parsedMessage = (Image) Image.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Image) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasRect() {
                return ((this.bitField0_ & 1) == 1);
            }

            public PPBase.Rect getRect() {
                if (this.rectBuilder_ == null) {
                    return this.rect_;
                }
                return (PPBase.Rect) this.rectBuilder_.getMessage();
            }

            public Builder setRect(PPBase.Rect value) {
                if (this.rectBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.rect_ = value;
                    onChanged();
                } else {
                    this.rectBuilder_.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setRect(PPBase.Rect.Builder builderForValue) {
                if (this.rectBuilder_ == null) {
                    // Builds the value immediately, so later edits to builderForValue do not reach
                    // this builder.
                    this.rect_ = builderForValue.build();
                    onChanged();
                } else {
                    this.rectBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * If a non-default rect is already set, the fields set in value are merged into it.
             * For example, an existing rect with only x set and a value with only y set yield a
             * rect with both. Otherwise value is adopted as it is.
             */
            public Builder mergeRect(PPBase.Rect value) {
                if (this.rectBuilder_ == null) {
                    if (((this.bitField0_ & 1) == 1) &&
                            (this.rect_ != PPBase.Rect.getDefaultInstance())) {
                        this.rect_ =
                                PPBase.Rect.newBuilder(this.rect_).mergeFrom(value).buildPartial();
                    } else {
                        this.rect_ = value;
                    }

                    onChanged();
                } else {
                    this.rectBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearRect() {
                if (this.rectBuilder_ == null) {
                    this.rect_ = PPBase.Rect.getDefaultInstance();
                    onChanged();
                } else {
                    this.rectBuilder_.clear();
                }
                this.bitField0_ = (this.bitField0_ & -2);
                return this;
            }

            public PPBase.Rect.Builder getRectBuilder() {
                // Marks rect as present before any edit is made, so hasRect returns true as soon
                // as this is called.
                this.bitField0_ |= 1;
                onChanged();
                return (PPBase.Rect.Builder) getRectFieldBuilder().getBuilder();
            }

            public PPBase.RectOrBuilder getRectOrBuilder() {
                if (this.rectBuilder_ != null) {
                    return (PPBase.RectOrBuilder) this.rectBuilder_.getMessageOrBuilder();
                }
                return this.rect_;
            }

            private SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> getRectFieldBuilder() {
                if (this.rectBuilder_ == null) {
                    // The nested builder starts from the current rect and is given the parent and
                    // clean state for change notifications; rect_ is then nulled so the nested
                    // builder is the only holder of the value.
                    this.rectBuilder_ = new SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>(this.rect_, getParentForChildren(), isClean());

                    this.rect_ = null;
                }
                return this.rectBuilder_;
            }

            public boolean hasIdentifier() {
                return ((this.bitField0_ & 2) == 2);
            }

            /**
             * Caches the decoded String whatever the byte validity; a later getIdentifierBytes
             * call re-encodes that String.
             */
            public String getIdentifier() {
                Object ref = this.identifier_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.identifier_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getIdentifierBytes() {
                Object ref = this.identifier_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.identifier_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setIdentifier(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.identifier_ = value;
                onChanged();
                return this;
            }

            public Builder clearIdentifier() {
                this.bitField0_ = (this.bitField0_ & -3);
                // The default instance's identifier is the empty string set in initFields.
                this.identifier_ = Image.getDefaultInstance().getIdentifier();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without UTF-8 validation; they are decoded only when read as a
             * String.
             */
            public Builder setIdentifierBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.identifier_ = value;
                onChanged();
                return this;
            }

            public boolean hasDegree() {
                return ((this.bitField0_ & 4) == 4);
            }

            public float getDegree() {
                return this.degree_;
            }

            public Builder setDegree(float value) {
                this.bitField0_ |= 4;
                this.degree_ = value;
                onChanged();
                return this;
            }

            public Builder clearDegree() {
                this.bitField0_ = (this.bitField0_ & -5);
                // Resetting to 0 keeps buildPartial's copy equal to the default when the presence
                // bit is clear.
                this.degree_ = 0.0F;
                onChanged();
                return this;
            }

            public boolean hasOrder() {
                return ((this.bitField0_ & 8) == 8);
            }

            public int getOrder() {
                return this.order_;
            }

            public Builder setOrder(int value) {
                this.bitField0_ |= 8;
                this.order_ = value;
                onChanged();
                return this;
            }

            public Builder clearOrder() {
                this.bitField0_ = (this.bitField0_ & -9);
                // Resetting to 0 keeps buildPartial's copy equal to the default when the presence
                // bit is clear.
                this.order_ = 0;
                onChanged();
                return this;
            }

            public boolean hasRawData() {
                return ((this.bitField0_ & 16) == 16);
            }

            public ByteString getRawData() {
                return this.rawData_;
            }

            public Builder setRawData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.rawData_ = value;
                onChanged();
                return this;
            }

            public Builder clearRawData() {
                this.bitField0_ = (this.bitField0_ & -17);
                // The default instance's rawData is ByteString.EMPTY.
                this.rawData_ = Image.getDefaultInstance().getRawData();
                onChanged();
                return this;
            }
        }
    }
}
