/*
 * Ink is a protocol-buffer message built on the protobuf GeneratedMessage runtime. It has optional
 * scalar, string, byte and nested PPBase fields, one repeated PPBase.Point list, and a bit mask
 * recording which optional fields are present. Incoming bytes go through PARSER into the private
 * parsing constructor, which yields an Ink whose fields do not change afterwards. Builder collects
 * values, and buildPartial copies them into a fresh Ink while translating the builder's presence
 * bits into the message's layout. writeTo and getSerializedSize turn the message back into bytes.
 * The static block at the end of PPInk builds the descriptor and accessor table that the
 * reflective methods of both classes read.
 */
package com.zenvetia.wnxf.page.object;

import com.zenvetia.wnxf.base.PPBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static holder for the Ink message's descriptor state and its nested types. It is never
 * instantiated, and all its state is filled in once by the static block at the bottom.
 */
public final class PPInk {
    /**
     * Private so the holder cannot be instantiated; every member is reached statically.
     */
    private PPInk() {
    }

    /**
     * Returns the file-level descriptor. It is assigned inside the assigner callback of the static
     * block at the end of this class, which runs during class initialization, before any caller
     * can reach this method.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Root descriptor for this file, set once by the assigner in the static block and read by
     * getDescriptor.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    /**
     * Descriptor of the Ink message, taken as the first message type of the file descriptor. Both
     * Ink.getDescriptor and Builder.getDescriptorForType return this shared object.
     */
    private static com.google.protobuf.Descriptors.Descriptor
        internal_static_Ink_descriptor;
    /**
     * Reflection table pairing descriptor fields with the accessor methods of Ink and Builder. It
     * is created in the static block but bound to the classes lazily, on the first
     * internalGetFieldAccessorTable call.
     */
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_Ink_fieldAccessorTable;

    /**
     * No extensions are declared for this message, so the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Read-only view implemented by both Ink and Ink.Builder, so code that only reads fields can
     * accept either a finished message or one still being built. Each has-method reports presence,
     * and each get-method returns the stored value or the field's default when it is absent.
     */
    public interface InkOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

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
        com.google.protobuf.ByteString getIdentifierBytes();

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
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        List<PPBase.Point>
        getRawPointsList();

        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        PPBase.Point getRawPoints(int index);

        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        int getRawPointsCount();

        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        List<? extends PPBase.PointOrBuilder>
        getRawPointsOrBuilderList();

        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        PPBase.PointOrBuilder getRawPointsOrBuilder(
                int index);

        /**
         * <code>optional int32 lineWidth = 6;</code>
         */
        boolean hasLineWidth();

        /**
         * <code>optional int32 lineWidth = 6;</code>
         */
        int getLineWidth();

        /**
         * <code>optional .BaseStruct.Color lineColor = 7;</code>
         */
        boolean hasLineColor();

        /**
         * <code>optional .BaseStruct.Color lineColor = 7;</code>
         */
        PPBase.Color getLineColor();

        /**
         * <code>optional .BaseStruct.Color lineColor = 7;</code>
         */
        PPBase.ColorOrBuilder getLineColorOrBuilder();

        /**
         * <code>optional .BaseStruct.Size rawSize = 8;</code>
         */
        boolean hasRawSize();

        /**
         * <code>optional .BaseStruct.Size rawSize = 8;</code>
         */
        PPBase.Size getRawSize();

        /**
         * <code>optional .BaseStruct.Size rawSize = 8;</code>
         */
        PPBase.SizeOrBuilder getRawSizeOrBuilder();

        /**
         * <code>optional double modifiedTime = 9;</code>
         */
        boolean hasModifiedTime();

        /**
         * <code>optional double modifiedTime = 9;</code>
         */
        double getModifiedTime();

        /**
         * <code>optional bytes rawPointBytes = 5;</code>
         */
        boolean hasRawPointBytes();

        /**
         * <code>optional bytes rawPointBytes = 5;</code>
         */
        com.google.protobuf.ByteString getRawPointBytes();
    }

    /**
     * Protobuf type {@code Ink}
     */
    public static final class Ink extends
            com.google.protobuf.GeneratedMessage
            implements InkOrBuilder {
        // Use Ink.newBuilder() to construct.
        private Ink(
                com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // Used only by Builder.buildPartial, which assigns every field and bitField0_ directly
            // after this call. Only the builder's unknown fields are taken here.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for the default instance in the static block below. The fields stay null until
         * that block calls initFields.
         */
        private Ink(boolean noInit) {
            this.unknownFields =
                    com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message, assigned by the static block at the end of Ink.
         * Builder.mergeFrom(Ink) compares against it by identity to skip empty merges.
         */
        private static final Ink defaultInstance;
        public static Ink getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Instance form of getDefaultInstance, required by the Message interface. Every Ink
         * returns the same shared object.
         */
        public Ink getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds every field whose tag the parser did not recognize. writeTo appends them after the
         * known fields, so data from a newer schema survives a parse-and-write round trip.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;
        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parsing constructor reached only through PARSER. It reads tags until the end of input or
         * an end-group tag, fills the fields, and sets bitField0_ for each field it sees. Nested
         * message fields that occur more than once are merged, not replaced. Finally it seals the
         * point list and the unknown fields.
         */
        private Ink(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults go in first, so fields absent from the input read as defaults rather than
            // null, and the merge checks below find a non-null value.
            initFields();
            // Local flag set, separate from bitField0_: bit 0x10 here only records that rawPoints_
            // now holds a fresh ArrayList owned by this parse. It is unrelated to bit 0x10 of
            // bitField0_, which marks lineWidth.
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type. A return of 0 means the input
                    // is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Java matches switch labels by value, so placing default before the
                        // numbered cases does not change which branch runs. Unknown tags go into
                        // unknownFields; a false return from parseUnknownField means an end-group
                        // tag, which stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2, a length-delimited rect. If a rect was already
                        // read, the new occurrence is merged into it through a builder, so a field
                        // split across two records keeps the values from both.
                        case 10: {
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
                        // Tag 18 = (2 << 3) | 2. The raw ByteString is stored as is, and decoding
                        // to a String waits until getIdentifier is first called.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            identifier_ = input.readBytes();
                            break;
                        }
                        // Tag 29 = (3 << 3) | 5, a fixed 32-bit float.
                        case 29: {
                            bitField0_ |= 0x00000004;
                            degree_ = input.readFloat();
                            break;
                        }
                        // Tag 32 = (4 << 3) | 0, a varint int32.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            order_ = input.readInt32();
                            break;
                        }
                        // Tag 42 = (5 << 3) | 2. Presence bits follow the declaration order of the
                        // fields, not their numbers, so field 5 uses bit 0x100 because
                        // rawPointBytes is declared last.
                        case 42: {
                            bitField0_ |= 0x00000100;
                            rawPointBytes_ = input.readBytes();
                            break;
                        }
                        // Tag 48 = (6 << 3) | 0, a varint. lineWidth owns bit 0x10 in the
                        // message's mask.
                        case 48: {
                            bitField0_ |= 0x00000010;
                            lineWidth_ = input.readInt32();
                            break;
                        }
                        // Tag 58 = (7 << 3) | 2. A repeated lineColor record is merged into the
                        // earlier one, in the same way as rect.
                        case 58: {
                            PPBase.Color.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                subBuilder = lineColor_.toBuilder();
                            }
                            lineColor_ = input.readMessage(PPBase.Color.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(lineColor_);
                                lineColor_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        // Tag 66 = (8 << 3) | 2. A repeated rawSize record is merged into the
                        // earlier one, in the same way as rect.
                        case 66: {
                            PPBase.Size.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                                subBuilder = rawSize_.toBuilder();
                            }
                            rawSize_ = input.readMessage(PPBase.Size.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(rawSize_);
                                rawSize_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        // Tag 73 = (9 << 3) | 1, a fixed 64-bit double.
                        case 73: {
                            bitField0_ |= 0x00000080;
                            modifiedTime_ = input.readDouble();
                            break;
                        }
                        // Tag 82 = (10 << 3) | 2, one Point per record. The ArrayList is created
                        // on the first point only, so a message with no points keeps the shared
                        // empty list from initFields. For example, three tag-82 records allocate
                        // one list and add three points.
                        case 82: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                rawPoints_ = new ArrayList<PPBase.Point>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            rawPoints_.add(input.readMessage(PPBase.Point.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly built message to the exception, so Builder.mergeFrom can
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is rethrown as InvalidProtocolBufferException, carrying
                // the same partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This block also runs after a failure, so even the partial message has a
                // read-only point list and built unknown fields.
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    rawPoints_ = Collections.unmodifiableList(rawPoints_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Static descriptor access. It returns the same object the outer class stores during its
         * static initialization.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return PPInk.internal_static_Ink_descriptor;
        }

        /**
         * Binds the accessor table to Ink and Builder on first call. Reflective field access
         * through the Message API depends on this table.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PPInk.internal_static_Ink_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Ink.class, Builder.class);
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload below delegates here. parsePartialFrom
         * simply runs the parsing constructor.
         */
        public static com.google.protobuf.Parser<Ink> PARSER =
                new com.google.protobuf.AbstractParser<Ink>() {
                    public Ink parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new Ink(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<Ink> getParserForType() {
            return PARSER;
        }

        /**
         * Presence mask of the message: rect 0x1, identifier 0x2, degree 0x4, order 0x8, lineWidth
         * 0x10, lineColor 0x20, rawSize 0x40, modifiedTime 0x80, rawPointBytes 0x100. rawPoints
         * has no bit; its presence is the size of the list.
         */
        private int bitField0_;
        public static final int RECT_FIELD_NUMBER = 1;
        /**
         * Never null after construction. When absent it holds the Rect default instance, so
         * getRect returns a default Rect rather than null; use hasRect to tell the two cases
         * apart.
         */
        private PPBase.Rect rect_;
        /**
         * <code>optional .BaseStruct.Rect rect = 1;</code>
         */
        @Override
        public boolean hasRect() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional .BaseStruct.Rect rect = 1;</code>
         */
        @Override
        public PPBase.Rect getRect() {
            return rect_;
        }
        /**
         * <code>optional .BaseStruct.Rect rect = 1;</code>
         */
        @Override
        public PPBase.RectOrBuilder getRectOrBuilder() {
            return rect_;
        }

        public static final int IDENTIFIER_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString, depending on which getter last ran. The parser
         * stores bytes, and the two getters below swap the representation lazily.
         */
        private Object identifier_;
        /**
         * <code>optional string identifier = 2;</code>
         */
        @Override
        public boolean hasIdentifier() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string identifier = 2;</code>
         */
        @Override
        public String getIdentifier() {
            // If the value is still raw bytes, they are decoded as UTF-8. The String replaces the
            // bytes only when they are valid UTF-8; otherwise the bytes stay, so
            // getIdentifierBytes and writeTo still emit the exact input bytes.
            Object ref = identifier_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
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
        @Override
        public com.google.protobuf.ByteString
        getIdentifierBytes() {
            // If a String is held, it is encoded as UTF-8 and the ByteString is kept in its place.
            // writeTo and getSerializedSize both call this, so the encoding happens at most once
            // per conversion.
            Object ref = identifier_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                identifier_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int DEGREE_FIELD_NUMBER = 3;
        private float degree_;
        /**
         * <code>optional float degree = 3;</code>
         */
        @Override
        public boolean hasDegree() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional float degree = 3;</code>
         */
        @Override
        public float getDegree() {
            return degree_;
        }

        public static final int ORDER_FIELD_NUMBER = 4;
        private int order_;
        /**
         * <code>optional int32 order = 4;</code>
         */
        @Override
        public boolean hasOrder() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional int32 order = 4;</code>
         */
        @Override
        public int getOrder() {
            return order_;
        }

        public static final int RAWPOINTS_FIELD_NUMBER = 10;
        /**
         * After construction this is either the shared empty list or a read-only list sealed by
         * the parser or by buildPartial. The getters below return it without copying.
         */
        private List<PPBase.Point> rawPoints_;
        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        @Override
        public List<PPBase.Point> getRawPointsList() {
            return rawPoints_;
        }
        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        @Override
        public List<? extends PPBase.PointOrBuilder>
        getRawPointsOrBuilderList() {
            return rawPoints_;
        }
        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        @Override
        public int getRawPointsCount() {
            // A count of 0 means the field is absent; nothing about rawPoints is tracked in
            // bitField0_.
            return rawPoints_.size();
        }
        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        @Override
        public PPBase.Point getRawPoints(int index) {
            return rawPoints_.get(index);
        }
        /**
         * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
         */
        @Override
        public PPBase.PointOrBuilder getRawPointsOrBuilder(
                int index) {
            return rawPoints_.get(index);
        }

        public static final int LINEWIDTH_FIELD_NUMBER = 6;
        private int lineWidth_;
        /**
         * <code>optional int32 lineWidth = 6;</code>
         */
        @Override
        public boolean hasLineWidth() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional int32 lineWidth = 6;</code>
         */
        @Override
        public int getLineWidth() {
            return lineWidth_;
        }

        public static final int LINECOLOR_FIELD_NUMBER = 7;
        private PPBase.Color lineColor_;
        /**
         * <code>optional .BaseStruct.Color lineColor = 7;</code>
         */
        @Override
        public boolean hasLineColor() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional .BaseStruct.Color lineColor = 7;</code>
         */
        @Override
        public PPBase.Color getLineColor() {
            return lineColor_;
        }
        /**
         * <code>optional .BaseStruct.Color lineColor = 7;</code>
         */
        @Override
        public PPBase.ColorOrBuilder getLineColorOrBuilder() {
            return lineColor_;
        }

        public static final int RAWSIZE_FIELD_NUMBER = 8;
        private PPBase.Size rawSize_;
        /**
         * <code>optional .BaseStruct.Size rawSize = 8;</code>
         */
        @Override
        public boolean hasRawSize() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional .BaseStruct.Size rawSize = 8;</code>
         */
        @Override
        public PPBase.Size getRawSize() {
            return rawSize_;
        }
        /**
         * <code>optional .BaseStruct.Size rawSize = 8;</code>
         */
        @Override
        public PPBase.SizeOrBuilder getRawSizeOrBuilder() {
            return rawSize_;
        }

        public static final int MODIFIEDTIME_FIELD_NUMBER = 9;
        private double modifiedTime_;
        /**
         * <code>optional double modifiedTime = 9;</code>
         */
        @Override
        public boolean hasModifiedTime() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional double modifiedTime = 9;</code>
         */
        @Override
        public double getModifiedTime() {
            return modifiedTime_;
        }

        public static final int RAWPOINTBYTES_FIELD_NUMBER = 5;
        private com.google.protobuf.ByteString rawPointBytes_;
        /**
         * <code>optional bytes rawPointBytes = 5;</code>
         */
        @Override
        public boolean hasRawPointBytes() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional bytes rawPointBytes = 5;</code>
         */
        @Override
        public com.google.protobuf.ByteString getRawPointBytes() {
            return rawPointBytes_;
        }

        /**
         * Sets every field to its default. The parsing constructor calls this before reading, and
         * the static block calls it for the default instance.
         */
        private void initFields() {
            rect_ = PPBase.Rect.getDefaultInstance();
            identifier_ = "";
            degree_ = 0F;
            order_ = 0;
            rawPoints_ = Collections.emptyList();
            lineWidth_ = 0;
            lineColor_ = PPBase.Color.getDefaultInstance();
            rawSize_ = PPBase.Size.getDefaultInstance();
            modifiedTime_ = 0D;
            rawPointBytes_ = com.google.protobuf.ByteString.EMPTY;
        }
        /**
         * Cache: -1 means not yet checked, 1 means true and 0 means false. The message has no
         * required fields, so the check always ends by storing 1.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each present field, then the point list, then the unknown fields, in ascending
         * field-number order. Only fields whose presence bit is set are written, so a field
         * explicitly set to its default value is still emitted.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computing the size first memoizes the serialized sizes of the nested messages;
            // writeMessage needs each nested size to write its length prefix.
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
            // Field 5 is written before field 6 to keep ascending field numbers, even though its
            // presence bit, 0x100, is the highest in the mask.
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(5, rawPointBytes_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(6, lineWidth_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeMessage(7, lineColor_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeMessage(8, rawSize_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeDouble(9, modifiedTime_);
            }
            // Each point becomes its own tag-10 record; an empty list writes nothing.
            for (int i = 0; i < rawPoints_.size(); i++) {
                output.writeMessage(10, rawPoints_.get(i));
            }
            // Unknown fields go last, after all known fields.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means the size has not been computed yet. Caching is valid because a built Ink's
         * fields do not change.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // The size is summed over the same fields writeTo emits. For example, a message with
            // only order = 5 set gives one tag byte plus a one-byte varint, 2 bytes in total; a
            // negative order costs 1 + 10 bytes, because an int32 is sign-extended to 64 bits in
            // its varint.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, rect_);
            }
            // Tag byte, length varint and the UTF-8 bytes: an identifier of two ASCII characters
            // adds 1 + 1 + 2 = 4 bytes.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getIdentifierBytes());
            }
            // A float is always 1 tag byte plus 4 data bytes = 5; the double below takes 1 + 8 =
            // 9.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(3, degree_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(4, order_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, rawPointBytes_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, lineWidth_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, lineColor_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(8, rawSize_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(9, modifiedTime_);
            }
            // Each point adds its own tag byte, length varint and body size; with no points this
            // loop adds 0.
            for (int i = 0; i < rawPoints_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(10, rawPoints_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed serial version, because Java serialization is handed to the superclass's
         * replacement object.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Defers to GeneratedMessage, which supplies the object that is actually serialized.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parseFrom overloads delegate to PARSER; malformed input raises
         * InvalidProtocolBufferException. The forms taking an ExtensionRegistryLite pass it
         * through to nested message parsing.
         */
        public static Ink parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Ink parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Ink parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Ink parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Ink parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static Ink parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix, then that many bytes as one Ink. This allows several
         * messages to be read from one stream in sequence.
         */
        public static Ink parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static Ink parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static Ink parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static Ink parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts from an empty builder whose fields all hold defaults and whose presence bits are
         * all clear.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only the fields that are set on prototype, through mergeFrom(Ink).
         */
        public static Builder newBuilder(Ink prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * The new builder starts with this message's set fields. Later edits do not alter this
         * message.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Used when an Ink is a nested field of another message's builder. The parent is notified
         * through onChanged when this builder changes.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code Ink}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements InkOrBuilder {
            /**
             * Builder keeps its own copy of each field plus a presence mask laid out differently
             * from the message's. It can hand nested fields over to field builders, which then own
             * those values.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return PPInk.internal_static_Ink_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PPInk.internal_static_Ink_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Ink.class, Builder.class);
            }

            // Construct using Ink.newBuilder()
            private Builder() {
                // Reached through create(); the builder has no parent to notify.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent given here is notified through onChanged whenever this builder is
                // modified.
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the library flag alwaysUseFieldBuilders is set, every nested field builder is
             * created up front, so reads and writes go through field builders from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (Ink.alwaysUseFieldBuilders) {
                    getRectFieldBuilder();
                    getRawPointsFieldBuilder();
                    getLineColorFieldBuilder();
                    getRawSizeFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field and clears its presence bit. Where a nested field builder already
             * exists, that builder is cleared instead of replaced, so outside references to it
             * stay attached. Bit 0x10, which marks rawPoints ownership, is cleared only when no
             * list field builder is in use.
             */
            public Builder clear() {
                super.clear();
                if (rectBuilder_ == null) {
                    rect_ = PPBase.Rect.getDefaultInstance();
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
                if (rawPointsBuilder_ == null) {
                    rawPoints_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    rawPointsBuilder_.clear();
                }
                lineWidth_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                if (lineColorBuilder_ == null) {
                    lineColor_ = PPBase.Color.getDefaultInstance();
                } else {
                    lineColorBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                if (rawSizeBuilder_ == null) {
                    rawSize_ = PPBase.Size.getDefaultInstance();
                } else {
                    rawSizeBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000080);
                modifiedTime_ = 0D;
                bitField0_ = (bitField0_ & ~0x00000100);
                rawPointBytes_ = com.google.protobuf.ByteString.EMPTY;
                // 0x200 is the builder's presence bit for rawPointBytes, one position higher than
                // in the message.
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }

            /**
             * Takes a snapshot through buildPartial and merges it into a new builder, so the clone
             * shares no nested builders with this one.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return PPInk.internal_static_Ink_descriptor;
            }

            public Ink getDefaultInstanceForType() {
                return Ink.getDefaultInstance();
            }

            /**
             * Same as buildPartial plus the initialization check. That check always passes here,
             * because Ink has no required fields.
             */
            public Ink build() {
                Ink result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each field into a new Ink and remaps the presence bits, because the builder
             * reserves 0x10 for rawPoints ownership and shifts the later bits up by one. For
             * example, builder bits 0x221 (rect, lineWidth, rawPointBytes) become message bits
             * 0x111. Nested field builders are built into messages at this point.
             */
            public Ink buildPartial() {
                Ink result = new Ink(this);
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
                result.identifier_ = identifier_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.degree_ = degree_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.order_ = order_;
                // The list is sealed and the ownership bit dropped, so the new Ink and this
                // builder share it read-only. The next edit through the builder copies it first
                // (ensureRawPointsIsMutable), leaving the built message unchanged.
                if (rawPointsBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        rawPoints_ = Collections.unmodifiableList(rawPoints_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.rawPoints_ = rawPoints_;
                } else {
                    result.rawPoints_ = rawPointsBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.lineWidth_ = lineWidth_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                if (lineColorBuilder_ == null) {
                    result.lineColor_ = lineColor_;
                } else {
                    result.lineColor_ = lineColorBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                if (rawSizeBuilder_ == null) {
                    result.rawSize_ = rawSize_;
                } else {
                    result.rawSize_ = rawSizeBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.modifiedTime_ = modifiedTime_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.rawPointBytes_ = rawPointBytes_;
                result.bitField0_ = to_bitField0_;
                // Tells the superclass that a message was produced from this builder.
                onBuilt();
                return result;
            }

            /**
             * An Ink is merged field by field; any other message type goes through the
             * superclass's descriptor-based merge.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Ink) {
                    return mergeFrom((Ink)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields set on other are copied. Nested messages are merged recursively, scalars
             * and strings overwrite the current values, and points are appended.
             */
            public Builder mergeFrom(Ink other) {
                // Identity check: merging the shared default instance changes nothing, so it
                // returns at once.
                if (other == Ink.getDefaultInstance()) return this;
                if (other.hasRect()) {
                    mergeRect(other.getRect());
                }
                if (other.hasIdentifier()) {
                    bitField0_ |= 0x00000002;
                    // Copies the stored object, String or ByteString, without converting it, so no
                    // UTF-8 work is done during a merge.
                    identifier_ = other.identifier_;
                    onChanged();
                }
                if (other.hasDegree()) {
                    setDegree(other.getDegree());
                }
                if (other.hasOrder()) {
                    setOrder(other.getOrder());
                }
                // With no field builder: if this builder has no points, it adopts other's
                // read-only list without copying and clears the ownership bit. Otherwise it makes
                // its list mutable and appends. For example, an empty builder merged with a
                // 3-point message shares that list; a later addRawPoints copies the 3 points into
                // an ArrayList and then adds a fourth.
                if (rawPointsBuilder_ == null) {
                    if (!other.rawPoints_.isEmpty()) {
                        if (rawPoints_.isEmpty()) {
                            rawPoints_ = other.rawPoints_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensureRawPointsIsMutable();
                            rawPoints_.addAll(other.rawPoints_);
                        }
                        onChanged();
                    }
                } else {
                    // With a field builder: an empty one is discarded and other's list is adopted
                    // as above. A new field builder is created only when the library flag demands
                    // it; otherwise other's points are appended as messages.
                    if (!other.rawPoints_.isEmpty()) {
                        if (rawPointsBuilder_.isEmpty()) {
                            rawPointsBuilder_.dispose();
                            rawPointsBuilder_ = null;
                            rawPoints_ = other.rawPoints_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            rawPointsBuilder_ =
                                    Ink.alwaysUseFieldBuilders ?
                                            getRawPointsFieldBuilder() : null;
                        } else {
                            rawPointsBuilder_.addAllMessages(other.rawPoints_);
                        }
                    }
                }
                if (other.hasLineWidth()) {
                    setLineWidth(other.getLineWidth());
                }
                if (other.hasLineColor()) {
                    mergeLineColor(other.getLineColor());
                }
                if (other.hasRawSize()) {
                    mergeRawSize(other.getRawSize());
                }
                if (other.hasModifiedTime()) {
                    setModifiedTime(other.getModifiedTime());
                }
                if (other.hasRawPointBytes()) {
                    setRawPointBytes(other.getRawPointBytes());
                }
                // Unknown fields from other are combined with this builder's own.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Always true, because Ink declares no required fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Whatever was parsed is merged in the finally block, even when parsing fails, before
             * the exception is rethrown. After an exception the builder may therefore hold a
             * partial set of fields.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Ink parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Ink) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence mask: rect 0x1, identifier 0x2, degree 0x4, order 0x8, rawPoints
             * ownership 0x10, lineWidth 0x20, lineColor 0x40, rawSize 0x80, modifiedTime 0x100,
             * rawPointBytes 0x200. buildPartial maps these back to the message's layout.
             */
            private int bitField0_;

            /**
             * rect_ and rectBuilder_ are never both in use. Once getRectFieldBuilder runs, rect_
             * becomes null and every access goes through rectBuilder_.
             */
            private PPBase.Rect rect_ = PPBase.Rect.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rectBuilder_;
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
                // Reads from whichever of rect_ and rectBuilder_ currently owns the value.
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
                // The explicit null check applies only on the direct path; on the field-builder
                // path, setMessage receives the value as given.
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
                    PPBase.Rect.Builder builderForValue) {
                // The nested builder is built at call time, so later changes to builderForValue do
                // not reach this field.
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
                // If a non-default rect is already set, value is merged into it field by field;
                // otherwise value simply replaces it. For example, merging a Rect with only its
                // first field set into an existing Rect changes only that field and keeps the
                // rest.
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
             * <code>optional .BaseStruct.Rect rect = 1;</code>
             */
            public Builder clearRect() {
                // Resets to the Rect default and clears bit 0x1. An existing field builder is
                // cleared, not detached.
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
             * <code>optional .BaseStruct.Rect rect = 1;</code>
             */
            public PPBase.Rect.Builder getRectBuilder() {
                // Marks rect as present even if the caller never changes the returned builder, so
                // an empty Rect will then be built and written. It also switches this field to
                // builder mode for good.
                bitField0_ |= 0x00000001;
                onChanged();
                return getRectFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .BaseStruct.Rect rect = 1;</code>
             */
            public PPBase.RectOrBuilder getRectOrBuilder() {
                if (rectBuilder_ != null) {
                    return rectBuilder_.getMessageOrBuilder();
                } else {
                    return rect_;
                }
            }
            /**
             * <code>optional .BaseStruct.Rect rect = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilder<
                    PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>
            getRectFieldBuilder() {
                // Hands the current rect_ to a new field builder, which notifies this builder of
                // changes, and nulls rect_ so there is a single owner.
                if (rectBuilder_ == null) {
                    rectBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>(
                            rect_,
                            getParentForChildren(),
                            isClean());
                    rect_ = null;
                }
                return rectBuilder_;
            }

            /**
             * Like the message, holds a String or a ByteString; the setters below store whichever
             * form they are given.
             */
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
                // Decodes stored bytes as UTF-8 and keeps the String in every case, without the
                // validity check that Ink.getIdentifier makes.
                Object ref = identifier_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                            .toStringUtf8();
                    identifier_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string identifier = 2;</code>
             */
            public com.google.protobuf.ByteString
            getIdentifierBytes() {
                Object ref = identifier_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    identifier_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>optional string identifier = 2;</code>
             */
            public Builder setIdentifier(
                    String value) {
                // Null is rejected here, so identifier_ is never null.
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
                // Resets to the default instance's identifier and clears bit 0x2, so hasIdentifier
                // is false afterwards.
                identifier_ = getDefaultInstance().getIdentifier();
                onChanged();
                return this;
            }
            /**
             * <code>optional string identifier = 2;</code>
             */
            public Builder setIdentifierBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                identifier_ = value;
                onChanged();
                return this;
            }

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
                // Sets bit 0x4 even when the value equals the default, so the value is still
                // serialized.
                bitField0_ |= 0x00000004;
                degree_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional float degree = 3;</code>
             */
            public Builder clearDegree() {
                // Clearing both resets the value to 0 and drops bit 0x4, so the field is no longer
                // written.
                bitField0_ = (bitField0_ & ~0x00000004);
                degree_ = 0F;
                onChanged();
                return this;
            }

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
                // Sets bit 0x8 even when the value equals the default, so the value is still
                // serialized.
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

            /**
             * Starts as the shared immutable empty list. Bit 0x10 of bitField0_ says whether this
             * field currently holds an ArrayList owned by this builder.
             */
            private List<PPBase.Point> rawPoints_ =
                    Collections.emptyList();
            /**
             * Copy-on-write: a list that is shared or sealed is copied into a new ArrayList before
             * the first change, and only then is the ownership bit set.
             */
            private void ensureRawPointsIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    rawPoints_ = new ArrayList<PPBase.Point>(rawPoints_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Once created, this field builder owns the points and rawPoints_ is null; every list
             * method checks which of the two is in use.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPBase.Point, PPBase.Point.Builder, PPBase.PointOrBuilder> rawPointsBuilder_;

            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public List<PPBase.Point> getRawPointsList() {
                if (rawPointsBuilder_ == null) {
                    // Wraps the list in a read-only view, so callers cannot change the builder's
                    // points directly.
                    return Collections.unmodifiableList(rawPoints_);
                } else {
                    return rawPointsBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public int getRawPointsCount() {
                if (rawPointsBuilder_ == null) {
                    return rawPoints_.size();
                } else {
                    return rawPointsBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public PPBase.Point getRawPoints(int index) {
                if (rawPointsBuilder_ == null) {
                    return rawPoints_.get(index);
                } else {
                    return rawPointsBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder setRawPoints(
                    int index, PPBase.Point value) {
                // The index must lie within the current list; an out-of-range index makes the list
                // throw.
                if (rawPointsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawPointsIsMutable();
                    rawPoints_.set(index, value);
                    onChanged();
                } else {
                    rawPointsBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder setRawPoints(
                    int index, PPBase.Point.Builder builderForValue) {
                if (rawPointsBuilder_ == null) {
                    ensureRawPointsIsMutable();
                    rawPoints_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    rawPointsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder addRawPoints(PPBase.Point value) {
                // A null point is rejected before the list is made mutable, so a failed call
                // leaves the list untouched.
                if (rawPointsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawPointsIsMutable();
                    rawPoints_.add(value);
                    onChanged();
                } else {
                    rawPointsBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder addRawPoints(
                    int index, PPBase.Point value) {
                if (rawPointsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawPointsIsMutable();
                    // Inserts at index and shifts later points up by one; index may equal the
                    // current count, which appends.
                    rawPoints_.add(index, value);
                    onChanged();
                } else {
                    rawPointsBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder addRawPoints(
                    PPBase.Point.Builder builderForValue) {
                // The point is built at call time; later changes to builderForValue are not seen
                // here.
                if (rawPointsBuilder_ == null) {
                    ensureRawPointsIsMutable();
                    rawPoints_.add(builderForValue.build());
                    onChanged();
                } else {
                    rawPointsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder addRawPoints(
                    int index, PPBase.Point.Builder builderForValue) {
                if (rawPointsBuilder_ == null) {
                    ensureRawPointsIsMutable();
                    rawPoints_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    rawPointsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder addAllRawPoints(
                    Iterable<? extends PPBase.Point> values) {
                // Makes the list mutable once, then appends every element of values in iteration
                // order.
                if (rawPointsBuilder_ == null) {
                    ensureRawPointsIsMutable();
                    addAll(values, rawPoints_);
                    onChanged();
                } else {
                    rawPointsBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder clearRawPoints() {
                // Returns to the shared empty list and drops ownership, so the next addition
                // allocates a fresh list.
                if (rawPointsBuilder_ == null) {
                    rawPoints_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    rawPointsBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public Builder removeRawPoints(int index) {
                // Removes the point at index and shifts later points down by one.
                if (rawPointsBuilder_ == null) {
                    ensureRawPointsIsMutable();
                    rawPoints_.remove(index);
                    onChanged();
                } else {
                    rawPointsBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public PPBase.Point.Builder getRawPointsBuilder(
                    int index) {
                // Switches the list to field-builder mode for good and returns a live builder for
                // the point at index.
                return getRawPointsFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public PPBase.PointOrBuilder getRawPointsOrBuilder(
                    int index) {
                if (rawPointsBuilder_ == null) {
                    return rawPoints_.get(index);  } else {
                    return rawPointsBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public List<? extends PPBase.PointOrBuilder>
            getRawPointsOrBuilderList() {
                if (rawPointsBuilder_ != null) {
                    return rawPointsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(rawPoints_);
                }
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public PPBase.Point.Builder addRawPointsBuilder() {
                // Appends a default Point and returns its live builder; changes made through that
                // builder appear at the next buildPartial.
                return getRawPointsFieldBuilder().addBuilder(
                        PPBase.Point.getDefaultInstance());
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public PPBase.Point.Builder addRawPointsBuilder(
                    int index) {
                return getRawPointsFieldBuilder().addBuilder(
                        index, PPBase.Point.getDefaultInstance());
            }
            /**
             * <code>repeated .BaseStruct.Point rawPoints = 10;</code>
             */
            public List<PPBase.Point.Builder>
            getRawPointsBuilderList() {
                return getRawPointsFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPBase.Point, PPBase.Point.Builder, PPBase.PointOrBuilder>
            getRawPointsFieldBuilder() {
                // The field builder receives the current list together with the ownership flag, so
                // it can copy a list this builder does not own. rawPoints_ is then nulled, leaving
                // the field builder as the sole owner.
                if (rawPointsBuilder_ == null) {
                    rawPointsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPBase.Point, PPBase.Point.Builder, PPBase.PointOrBuilder>(
                            rawPoints_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    rawPoints_ = null;
                }
                return rawPointsBuilder_;
            }

            /**
             * Stored in the builder under bit 0x20; buildPartial moves that bit to 0x10 for the
             * message.
             */
            private int lineWidth_ ;
            /**
             * <code>optional int32 lineWidth = 6;</code>
             */
            public boolean hasLineWidth() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional int32 lineWidth = 6;</code>
             */
            public int getLineWidth() {
                return lineWidth_;
            }
            /**
             * <code>optional int32 lineWidth = 6;</code>
             */
            public Builder setLineWidth(int value) {
                // Sets bit 0x20 even when the value is 0, so the value is still serialized.
                bitField0_ |= 0x00000020;
                lineWidth_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 lineWidth = 6;</code>
             */
            public Builder clearLineWidth() {
                bitField0_ = (bitField0_ & ~0x00000020);
                lineWidth_ = 0;
                onChanged();
                return this;
            }

            /**
             * lineColor_ and lineColorBuilder_ follow the same single-owner rule as rect_ and
             * rectBuilder_, with presence bit 0x40 in the builder.
             */
            private PPBase.Color lineColor_ = PPBase.Color.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    PPBase.Color, PPBase.Color.Builder, PPBase.ColorOrBuilder> lineColorBuilder_;
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            public boolean hasLineColor() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            public PPBase.Color getLineColor() {
                if (lineColorBuilder_ == null) {
                    return lineColor_;
                } else {
                    return lineColorBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            public Builder setLineColor(PPBase.Color value) {
                if (lineColorBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lineColor_ = value;
                    onChanged();
                } else {
                    lineColorBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            public Builder setLineColor(
                    PPBase.Color.Builder builderForValue) {
                if (lineColorBuilder_ == null) {
                    lineColor_ = builderForValue.build();
                    onChanged();
                } else {
                    lineColorBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            public Builder mergeLineColor(PPBase.Color value) {
                // Merges into an existing non-default color, otherwise replaces it, in the same
                // way as mergeRect.
                if (lineColorBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) == 0x00000040) &&
                            lineColor_ != PPBase.Color.getDefaultInstance()) {
                        lineColor_ =
                                PPBase.Color.newBuilder(lineColor_).mergeFrom(value).buildPartial();
                    } else {
                        lineColor_ = value;
                    }
                    onChanged();
                } else {
                    lineColorBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            public Builder clearLineColor() {
                if (lineColorBuilder_ == null) {
                    lineColor_ = PPBase.Color.getDefaultInstance();
                    onChanged();
                } else {
                    lineColorBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            public PPBase.Color.Builder getLineColorBuilder() {
                // Marks lineColor present and switches it to builder mode, so an untouched default
                // color will still be built and written.
                bitField0_ |= 0x00000040;
                onChanged();
                return getLineColorFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            public PPBase.ColorOrBuilder getLineColorOrBuilder() {
                if (lineColorBuilder_ != null) {
                    return lineColorBuilder_.getMessageOrBuilder();
                } else {
                    return lineColor_;
                }
            }
            /**
             * <code>optional .BaseStruct.Color lineColor = 7;</code>
             */
            private com.google.protobuf.SingleFieldBuilder<
                    PPBase.Color, PPBase.Color.Builder, PPBase.ColorOrBuilder>
            getLineColorFieldBuilder() {
                // Hands lineColor_ over to the new field builder and nulls it, leaving one owner.
                if (lineColorBuilder_ == null) {
                    lineColorBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            PPBase.Color, PPBase.Color.Builder, PPBase.ColorOrBuilder>(
                            lineColor_,
                            getParentForChildren(),
                            isClean());
                    lineColor_ = null;
                }
                return lineColorBuilder_;
            }

            /**
             * rawSize_ and rawSizeBuilder_ follow the same single-owner rule, with builder bit
             * 0x80, which becomes 0x40 in the message.
             */
            private PPBase.Size rawSize_ = PPBase.Size.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    PPBase.Size, PPBase.Size.Builder, PPBase.SizeOrBuilder> rawSizeBuilder_;
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            public boolean hasRawSize() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            public PPBase.Size getRawSize() {
                if (rawSizeBuilder_ == null) {
                    return rawSize_;
                } else {
                    return rawSizeBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            public Builder setRawSize(PPBase.Size value) {
                if (rawSizeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    rawSize_ = value;
                    onChanged();
                } else {
                    rawSizeBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000080;
                return this;
            }
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            public Builder setRawSize(
                    PPBase.Size.Builder builderForValue) {
                if (rawSizeBuilder_ == null) {
                    rawSize_ = builderForValue.build();
                    onChanged();
                } else {
                    rawSizeBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000080;
                return this;
            }
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            public Builder mergeRawSize(PPBase.Size value) {
                // Merges into an existing non-default size, otherwise replaces it, in the same way
                // as mergeRect.
                if (rawSizeBuilder_ == null) {
                    if (((bitField0_ & 0x00000080) == 0x00000080) &&
                            rawSize_ != PPBase.Size.getDefaultInstance()) {
                        rawSize_ =
                                PPBase.Size.newBuilder(rawSize_).mergeFrom(value).buildPartial();
                    } else {
                        rawSize_ = value;
                    }
                    onChanged();
                } else {
                    rawSizeBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000080;
                return this;
            }
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            public Builder clearRawSize() {
                if (rawSizeBuilder_ == null) {
                    rawSize_ = PPBase.Size.getDefaultInstance();
                    onChanged();
                } else {
                    rawSizeBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            public PPBase.Size.Builder getRawSizeBuilder() {
                // Marks rawSize present and switches it to builder mode, so an untouched default
                // size will still be built and written.
                bitField0_ |= 0x00000080;
                onChanged();
                return getRawSizeFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            public PPBase.SizeOrBuilder getRawSizeOrBuilder() {
                if (rawSizeBuilder_ != null) {
                    return rawSizeBuilder_.getMessageOrBuilder();
                } else {
                    return rawSize_;
                }
            }
            /**
             * <code>optional .BaseStruct.Size rawSize = 8;</code>
             */
            private com.google.protobuf.SingleFieldBuilder<
                    PPBase.Size, PPBase.Size.Builder, PPBase.SizeOrBuilder>
            getRawSizeFieldBuilder() {
                // Hands rawSize_ over to the new field builder and nulls it, leaving one owner.
                if (rawSizeBuilder_ == null) {
                    rawSizeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            PPBase.Size, PPBase.Size.Builder, PPBase.SizeOrBuilder>(
                            rawSize_,
                            getParentForChildren(),
                            isClean());
                    rawSize_ = null;
                }
                return rawSizeBuilder_;
            }

            /**
             * Stored under builder bit 0x100, which becomes 0x80 in the message.
             */
            private double modifiedTime_ ;
            /**
             * <code>optional double modifiedTime = 9;</code>
             */
            public boolean hasModifiedTime() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            /**
             * <code>optional double modifiedTime = 9;</code>
             */
            public double getModifiedTime() {
                return modifiedTime_;
            }
            /**
             * <code>optional double modifiedTime = 9;</code>
             */
            public Builder setModifiedTime(double value) {
                // Sets the presence bit even for 0, so the value is still written.
                bitField0_ |= 0x00000100;
                modifiedTime_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional double modifiedTime = 9;</code>
             */
            public Builder clearModifiedTime() {
                bitField0_ = (bitField0_ & ~0x00000100);
                modifiedTime_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Stored under builder bit 0x200, which becomes 0x100 in the message; starts as the
             * empty ByteString.
             */
            private com.google.protobuf.ByteString rawPointBytes_ = com.google.protobuf.ByteString.EMPTY;
            /**
             * <code>optional bytes rawPointBytes = 5;</code>
             */
            public boolean hasRawPointBytes() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            /**
             * <code>optional bytes rawPointBytes = 5;</code>
             */
            public com.google.protobuf.ByteString getRawPointBytes() {
                return rawPointBytes_;
            }
            /**
             * <code>optional bytes rawPointBytes = 5;</code>
             */
            public Builder setRawPointBytes(com.google.protobuf.ByteString value) {
                // Null is rejected, so rawPointBytes_ is never null.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                rawPointBytes_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bytes rawPointBytes = 5;</code>
             */
            public Builder clearRawPointBytes() {
                bitField0_ = (bitField0_ & ~0x00000200);
                // Resets to the default instance's bytes and clears bit 0x200.
                rawPointBytes_ = getDefaultInstance().getRawPointBytes();
                onChanged();
                return this;
            }
        }

        static {
            // Runs when Ink is initialized, after PARSER has been assigned, because static
            // initializers run in textual order. The noInit constructor leaves the fields null, so
            // initFields must follow it.
            defaultInstance = new Ink(true);
            defaultInstance.initFields();
        }
    }

    static {
        // The descriptor for this file in serialized form, held as string literals. The library
        // parses it, so its content must stay exactly as written.
        String[] descriptorData = {
                "\n\tInk.proto\032\nBase.proto\"\207\002\n\003Ink\022\036\n\004rect\030\001 \001" +
                        "(\0132\020.BaseStruct.Rect\022\022\n\nidentifier\030\002 \001(\t\022\016" +
                        "\n\006degree\030\003 \001(\002\022\r\n\005order\030\004 \001(\005\022$\n\trawPoints" +
                        "\030\n \003(\0132\021.BaseStruct.Point\022\021\n\tlineWidth\030\006 " +
                        "\001(\005\022$\n\tlineColor\030\007 \001(\0132\021.BaseStruct.Color" +
                        "\022!\n\007rawSize\030\010 \001(\0132\020.BaseStruct.Size\022\024\n\014mod" +
                        "ifiedTime\030\t \001(\001\022\025\n\rrawPointBytes\030\005 \001(\014B&" +
                        "\n\035com.zenvetia.wnxf.page.objectB\005PPInk"
        };
        // Callback run once the file descriptor is built. It stores the descriptor state that
        // getDescriptor and the accessor tables read.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
                assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // Ink is taken as the first message type in the file.
                        internal_static_Ink_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The names pair with the descriptor's fields in order, and each name is
                        // the base from which the reflective has-, get- and set-methods are looked
                        // up, such as "Rect" for hasRect and getRect.
                        internal_static_Ink_fieldAccessorTable = new
                                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                                internal_static_Ink_descriptor,
                                new String[]{"Rect", "Identifier", "Degree", "Order",
                                        "RawPoints", "LineWidth", "LineColor", "RawSize",
                                        "ModifiedTime", "RawPointBytes",});
                        // Returning null means no extension registry is needed for this file.
                        return null;
                    }
                };
        // Builds the file descriptor with PPBase's descriptor as its dependency. Calling
        // PPBase.getDescriptor() initializes PPBase first, so the Rect, Point, Color and Size
        // types can be resolved before the assigner runs.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                PPBase.getDescriptor(),
                        }, assigner);
    }

}
