/*
 * Defines the SectionObject protocol buffer message: an immutable message with nine fields, its
 * mutable Builder, the two-value ContentDirection enum, and the file descriptor that links field
 * names to accessors. Bytes come in through the static parseFrom methods or PARSER, which run the
 * private stream constructor. A Builder assembles or edits values, and buildPartial copies them
 * into a new immutable instance. Both classes track field presence in an int bit mask, but the
 * Builder has an extra bit, so from the fifth bit on the two layouts differ and buildPartial
 * translates between them. The outer static initializer builds the descriptors that getDescriptor
 * and the reflection accessor table return.
 */
package com.zenvetia.wnxf.page;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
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
import com.zenvetia.wnxf.page.object.PPRecog;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the message type and its descriptors; the private constructor means it is never
 * instantiated, so every member is static.
 */
public final class PPSectionObject {
    private PPSectionObject() {
    }

    /**
     * Leaves the given registry unchanged; its body is empty.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view of all nine fields, shared by SectionObject and its Builder, so code can
     * inspect either one without building. A has-method reports whether a singular field was set.
     * For rawStrokes the count and the list stand in for presence. Getters of unset fields return
     * the defaults from initFields or from the builder's field initializers, never null.
     */
    public interface SectionObjectOrBuilder
            extends
            MessageOrBuilder {

        // required .BaseStruct.DisplayProperty displayProperty = 1;
        /**
         * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
         */
        boolean hasDisplayProperty();

        /**
         * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
         */
        PPBase.DisplayProperty getDisplayProperty();

        /**
         * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
         */
        PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder();

        // required .BaseStruct.RawSource rawSource = 2;
        /**
         * <code>required .BaseStruct.RawSource rawSource = 2;</code>
         */
        boolean hasRawSource();

        /**
         * <code>required .BaseStruct.RawSource rawSource = 2;</code>
         */
        PPBase.RawSource getRawSource();

        // required .BaseStruct.Rect rawRect = 3;
        /**
         * <code>required .BaseStruct.Rect rawRect = 3;</code>
         */
        boolean hasRawRect();

        /**
         * <code>required .BaseStruct.Rect rawRect = 3;</code>
         */
        PPBase.Rect getRawRect();

        /**
         * <code>required .BaseStruct.Rect rawRect = 3;</code>
         */
        PPBase.RectOrBuilder getRawRectOrBuilder();

        // optional .BaseStruct.Transform rawTransform = 4;
        /**
         * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
         */
        boolean hasRawTransform();

        /**
         * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
         */
        PPBase.Transform getRawTransform();

        /**
         * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
         */
        PPBase.TransformOrBuilder getRawTransformOrBuilder();

        // repeated .BaseStruct.Stroke rawStrokes = 5;
        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        List<PPBase.Stroke> getRawStrokesList();

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        PPBase.Stroke getRawStrokes(int index);

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        int getRawStrokesCount();

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        List<? extends PPBase.StrokeOrBuilder>
        getRawStrokesOrBuilderList();

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
                int index);

        // optional string text = 6;
        /**
         * <code>optional string text = 6;</code>
         */
        boolean hasText();

        /**
         * <code>optional string text = 6;</code>
         */
        String getText();

        /**
         * <code>optional string text = 6;</code>
         */
        ByteString
        getTextBytes();

        // optional .RecogResult recogResult = 7;
        /**
         * <code>optional .RecogResult recogResult = 7;</code>
         */
        boolean hasRecogResult();

        /**
         * <code>optional .RecogResult recogResult = 7;</code>
         */
        PPRecog.RecogResult getRecogResult();

        /**
         * <code>optional .RecogResult recogResult = 7;</code>
         */
        PPRecog.RecogResultOrBuilder getRecogResultOrBuilder();

        // optional .SectionObject.ContentDirection contentDirection = 8;
        /**
         * <code>optional .SectionObject.ContentDirection contentDirection = 8;</code>
         */
        boolean hasContentDirection();

        /**
         * <code>optional .SectionObject.ContentDirection contentDirection = 8;</code>
         */
        SectionObject.ContentDirection getContentDirection();

        // optional bool hadCalledGetLine = 9;
        /**
         * <code>optional bool hadCalledGetLine = 9;</code>
         */
        boolean hasHadCalledGetLine();

        /**
         * <code>optional bool hadCalledGetLine = 9;</code>
         */
        boolean getHadCalledGetLine();
    }

    /**
     * Protobuf type {@code SectionObject}
     */
    public static final class SectionObject
            extends
            GeneratedMessage
            implements
            SectionObjectOrBuilder {
        // Use SectionObject.newBuilder() to construct.
        private SectionObject(GeneratedMessage.Builder<?> builder) {
            // Takes only the unknown fields from the builder; Builder.buildPartial copies the
            // field values and presence bits afterwards by writing straight into the new
            // instance's private fields.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block that creates defaultInstance. It skips field setup, so
         * initFields must run on the result afterwards, as that block does.
         */
        private SectionObject(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty instance, assigned once in the static block at the end of this class. All
         * its presence bits are zero, so every has-method returns false on it and every getter
         * returns a default.
         */
        private static final SectionObject defaultInstance;

        /**
         * Same object on every call; Builder.mergeFrom compares against it by identity to skip
         * merging an empty message.
         */
        public static SectionObject getDefaultInstance() {
            return defaultInstance;
        }

        public SectionObject getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds fields whose tags this message does not recognise, plus enum numbers with no
         * matching constant. writeTo appends them after the known fields, so they survive a parse
         * and serialize round trip.
         */
        private final UnknownFieldSet unknownFields;

        /**
         * Returns the set sealed at the end of parsing, or the one taken from the builder in the
         * builder constructor.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor behind PARSER. It reads tag after tag until the input ends or
         * parseUnknownField reports an end-group tag, filling fields and presence bits as it goes.
         * A tag is the field number shifted left by three, ORed with the wire type: field 1,
         * length-delimited (2), gives 1*8+2 = 10; field 2, varint (0), gives 2*8+0 = 16; field 9
         * gives 72.
         */
        private SectionObject(com.google.protobuf.CodedInputStream input,
                              ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts every field at its default, so a field absent from the input reads as its
            // default rather than null.
            initFields();
            // Local bit 0x10 records that rawStrokes_ was swapped for a growable ArrayList during
            // this parse. It is separate from bitField0_, where 0x10 marks text as present.
            int mutable_bitField0_ = 0;
            // Collects every unrecognised tag and every unknown enum number met during the loop;
            // it is built into the final set in the finally block.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input is exhausted, which ends the loop
                        // normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are copied into unknownFields. A false result
                            // means an end-group tag was read, so parsing of this message stops
                            // there.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // displayProperty. If the field already appeared earlier in the same
                        // input, the new occurrence is merged into the earlier one rather than
                        // replacing it, so two partial copies combine field by field. buildPartial
                        // is used so that missing required subfields do not throw during parsing.
                        case 10: {
                            PPBase.DisplayProperty.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = displayProperty_.toBuilder();
                            }
                            displayProperty_ = input.readMessage(PPBase.DisplayProperty.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(displayProperty_);
                                displayProperty_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            // rawSource. A number with no RawSource constant is not an error. It
                            // is stored as a varint under field 2 in unknownFields, and the
                            // presence bit stays clear, so getRawSource keeps returning the
                            // default.
                            int rawValue = input.readEnum();
                            PPBase.RawSource value = PPBase.RawSource.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                bitField0_ |= 0x00000002;
                                rawSource_ = value;
                            }
                            break;
                        }
                        case 26: {
                            // rawRect follows the same merge-on-repeat pattern as displayProperty,
                            // with presence bit 0x04.
                            PPBase.Rect.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = rawRect_.toBuilder();
                            }
                            rawRect_ = input.readMessage(PPBase.Rect.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(rawRect_);
                                rawRect_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 34: {
                            // rawTransform follows the same merge-on-repeat pattern, with presence
                            // bit 0x08.
                            PPBase.Transform.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                subBuilder = rawTransform_.toBuilder();
                            }
                            rawTransform_ = input.readMessage(PPBase.Transform.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(rawTransform_);
                                rawTransform_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 42: {
                            // Each stroke arrives as its own length-delimited record with tag 42
                            // and is appended in input order. The list starts as the shared empty
                            // list from initFields, so the first stroke swaps in an ArrayList and
                            // sets the local mutable bit.
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                rawStrokes_ = new ArrayList<PPBase.Stroke>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            rawStrokes_.add(input.readMessage(PPBase.Stroke.PARSER, extensionRegistry));
                            break;
                        }
                        case 50: {
                            // The text is kept as the raw ByteString. Decoding to String waits
                            // until getText, so invalid UTF-8 does not fail the parse.
                            bitField0_ |= 0x00000010;
                            text_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            // recogResult follows the same merge-on-repeat pattern, with presence
                            // bit 0x20.
                            PPRecog.RecogResult.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                subBuilder = recogResult_.toBuilder();
                            }
                            recogResult_ = input.readMessage(PPRecog.RecogResult.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(recogResult_);
                                recogResult_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        case 64: {
                            // Handled as rawSource is. For example, a value of 5 has no constant,
                            // so valueOf returns null; 5 then goes into unknownFields under field
                            // 8 and hasContentDirection stays false.
                            int rawValue = input.readEnum();
                            ContentDirection value = ContentDirection.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(8, rawValue);
                            } else {
                                bitField0_ |= 0x00000040;
                                contentDirection_ = value;
                            }
                            break;
                        }
                        case 72: {
                            // A later occurrence of this field overwrites an earlier one, so the
                            // last value read wins.
                            bitField0_ |= 0x00000080;
                            hadCalledGetLine_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled instance to the exception, so Builder.mergeFrom can
                // keep what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rewrapped as InvalidProtocolBufferException with the
                // same partial instance attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike. The strokes list is made unmodifiable only if
                // this parse allocated it, and the unknown fields are sealed, so even a partial
                // instance cannot be altered.
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    rawStrokes_ = Collections.unmodifiableList(rawStrokes_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor the outer static initializer assigns: the first message type in
         * the file.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PPSectionObject.internal_static_SectionObject_descriptor;
        }

        /**
         * Returns the reflection accessor table. ensureFieldAccessorsInitialized binds, on first
         * use, the field names listed in the outer initializer to the accessor methods of both the
         * message and the Builder.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PPSectionObject.internal_static_SectionObject_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SectionObject.class, SectionObject.Builder.class);
        }

        /**
         * Entry point for every static parseFrom and parseDelimitedFrom below. parsePartialFrom
         * does not check required fields; the AbstractParser parseFrom paths add that check
         * afterwards.
         */
        public static Parser<SectionObject> PARSER =
                new AbstractParser<SectionObject>() {
                    public SectionObject parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new SectionObject(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<SectionObject> getParserForType() {
            // Lets runtime code that holds only a Message reach the same PARSER.
            return PARSER;
        }

        /**
         * Protobuf enum {@code SectionObject.ContentDirection}
         */
        public enum ContentDirection
                implements ProtocolMessageEnum {
            /**
             * <code>Horizontal = 0;</code>
             */
            Horizontal(0, 0),
            /**
             * <code>Vertical = 1;</code>
             */
            Vertical(1, 1),
            /**
             * Each constant carries two ints: its index among the descriptor's values and its wire
             * number. They are equal here, Horizontal 0 and Vertical 1, but getNumber uses the
             * number and descriptor lookups use the index.
             */
            ;

            /**
             * <code>Horizontal = 0;</code>
             */
            public static final int Horizontal_VALUE = 0;
            /**
             * <code>Vertical = 1;</code>
             */
            public static final int Vertical_VALUE = 1;


            /**
             * Returns the wire number, which writeTo and getSerializedSize encode for field 8.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number to a constant and returns null for any number other than 0 or 1.
             * The parsing constructor relies on that null to send unknown numbers into
             * unknownFields.
             */
            public static ContentDirection valueOf(int value) {
                switch (value) {
                    case 0:
                        return Horizontal;
                    case 1:
                        return Vertical;
                    default:
                        return null;
                }
            }

            /**
             * Lookup map for the protobuf runtime. It delegates to valueOf(int), so unknown
             * numbers yield null there as well.
             */
            public static Internal.EnumLiteMap<ContentDirection>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<ContentDirection>
                    internalValueMap =
                    new Internal.EnumLiteMap<ContentDirection>() {
                        public ContentDirection findValueByNumber(int number) {
                            return ContentDirection.valueOf(number);
                        }
                    };

            /**
             * Finds this constant's descriptor by its index in the enum descriptor's value list.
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
             * The enum is the first nested enum type, index 0, in the SectionObject descriptor, so
             * this lookup depends on that descriptor having been built.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return SectionObject.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values(), indexed by descriptor index in
             * valueOf(EnumValueDescriptor); caching it avoids a fresh array on each call.
             */
            private static final ContentDirection[] VALUES = values();

            /**
             * Rejects a descriptor from any other enum type with IllegalArgumentException, then
             * maps the descriptor's index straight to a constant. For example, Vertical's
             * descriptor has index 1 and yields VALUES[1].
             */
            public static ContentDirection valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            /**
             * The private constructor means only the two listed constants exist.
             */
            private ContentDirection(int index, int value) {
                this.index = index;
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:SectionObject.ContentDirection)
        }

        /**
         * Presence mask of a built message: 0x01 displayProperty, 0x02 rawSource, 0x04 rawRect,
         * 0x08 rawTransform, 0x10 text, 0x20 recogResult, 0x40 contentDirection, 0x80
         * hadCalledGetLine. rawStrokes has no bit, and an empty list counts as absent.
         */
        private int bitField0_;
        // required .BaseStruct.DisplayProperty displayProperty = 1;
        public static final int DISPLAYPROPERTY_FIELD_NUMBER = 1;
        private PPBase.DisplayProperty displayProperty_;

        /**
         * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
         */
        public boolean hasDisplayProperty() {
            // The bit is set only by the parsing constructor or by buildPartial copying the
            // builder's bit 0x01.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
         */
        public PPBase.DisplayProperty getDisplayProperty() {
            // Never null. An unset field holds the default instance from initFields, so use
            // hasDisplayProperty to tell an unset field from an empty one.
            return displayProperty_;
        }

        /**
         * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
         */
        public PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
            // Returns the same immutable object as getDisplayProperty, because a built message
            // holds no nested builders.
            return displayProperty_;
        }

        // required .BaseStruct.RawSource rawSource = 2;
        public static final int RAWSOURCE_FIELD_NUMBER = 2;
        private PPBase.RawSource rawSource_;

        /**
         * <code>required .BaseStruct.RawSource rawSource = 2;</code>
         */
        public boolean hasRawSource() {
            // A wire number that has no RawSource constant leaves this false.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required .BaseStruct.RawSource rawSource = 2;</code>
         */
        public PPBase.RawSource getRawSource() {
            // Returns the default set in initFields when the field is unset or when the number
            // read from the wire was unknown.
            return rawSource_;
        }

        // required .BaseStruct.Rect rawRect = 3;
        public static final int RAWRECT_FIELD_NUMBER = 3;
        private PPBase.Rect rawRect_;

        /**
         * <code>required .BaseStruct.Rect rawRect = 3;</code>
         */
        public boolean hasRawRect() {
            // Checks bit 0x04, which isInitialized also requires.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>required .BaseStruct.Rect rawRect = 3;</code>
         */
        public PPBase.Rect getRawRect() {
            // Returns the default Rect instance when the field is unset.
            return rawRect_;
        }

        /**
         * <code>required .BaseStruct.Rect rawRect = 3;</code>
         */
        public PPBase.RectOrBuilder getRawRectOrBuilder() {
            return rawRect_;
        }

        // optional .BaseStruct.Transform rawTransform = 4;
        public static final int RAWTRANSFORM_FIELD_NUMBER = 4;
        private PPBase.Transform rawTransform_;

        /**
         * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
         */
        public boolean hasRawTransform() {
            // Because rawTransform is optional, isInitialized does not check this bit.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
         */
        public PPBase.Transform getRawTransform() {
            return rawTransform_;
        }

        /**
         * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
         */
        public PPBase.TransformOrBuilder getRawTransformOrBuilder() {
            return rawTransform_;
        }

        // repeated .BaseStruct.Stroke rawStrokes = 5;
        public static final int RAWSTROKES_FIELD_NUMBER = 5;
        /**
         * Holds either the shared immutable empty list or a list made unmodifiable at the end of
         * parsing or by Builder.buildPartial, so callers of getRawStrokesList cannot change the
         * message.
         */
        private List<PPBase.Stroke> rawStrokes_;

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        public List<PPBase.Stroke> getRawStrokesList() {
            // Returns the stored list itself, with no copy; it is read-only.
            return rawStrokes_;
        }

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        public List<? extends PPBase.StrokeOrBuilder>
        getRawStrokesOrBuilderList() {
            return rawStrokes_;
        }

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        public int getRawStrokesCount() {
            // Also serves as presence for this repeated field: zero means no strokes were set.
            return rawStrokes_.size();
        }

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        public PPBase.Stroke getRawStrokes(int index) {
            // Throws IndexOutOfBoundsException for an index outside zero to count minus one, as
            // List.get does.
            return rawStrokes_.get(index);
        }

        /**
         * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
         */
        public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
                int index) {
            return rawStrokes_.get(index);
        }

        // optional string text = 6;
        public static final int TEXT_FIELD_NUMBER = 6;
        /**
         * Holds either a String or a ByteString; the two accessors below switch the stored form on
         * demand.
         */
        private Object text_;

        /**
         * <code>optional string text = 6;</code>
         */
        public boolean hasText() {
            // Bit 0x10 in the message means text. In the Builder, text uses 0x20 because 0x10 is
            // taken by the strokes copy flag.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string text = 6;</code>
         */
        public String getText() {
            // Decodes lazily and caches the String only when the bytes are valid UTF-8. For
            // invalid input the decoded text is returned, but the bytes as read are kept, so
            // getTextBytes and writeTo still emit exactly what was parsed.
            Object ref = text_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    text_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string text = 6;</code>
         */
        public ByteString
        getTextBytes() {
            // Encodes a cached String to UTF-8 once and keeps the ByteString, so repeated
            // serialization does not encode it again.
            Object ref = text_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                text_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional .RecogResult recogResult = 7;
        public static final int RECOGRESULT_FIELD_NUMBER = 7;
        private PPRecog.RecogResult recogResult_;

        /**
         * <code>optional .RecogResult recogResult = 7;</code>
         */
        public boolean hasRecogResult() {
            // Bit 0x20 here; isInitialized validates the nested result only when this is true.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <code>optional .RecogResult recogResult = 7;</code>
         */
        public PPRecog.RecogResult getRecogResult() {
            // Returns the default RecogResult instance when the field is unset.
            return recogResult_;
        }

        /**
         * <code>optional .RecogResult recogResult = 7;</code>
         */
        public PPRecog.RecogResultOrBuilder getRecogResultOrBuilder() {
            return recogResult_;
        }

        // optional .SectionObject.ContentDirection contentDirection = 8;
        public static final int CONTENTDIRECTION_FIELD_NUMBER = 8;
        private ContentDirection contentDirection_;

        /**
         * <code>optional .SectionObject.ContentDirection contentDirection = 8;</code>
         */
        public boolean hasContentDirection() {
            // False both when the field was absent and when its wire number was unknown.
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional .SectionObject.ContentDirection contentDirection = 8;</code>
         */
        public ContentDirection getContentDirection() {
            // Returns Horizontal, the default from initFields, when the field is unset.
            return contentDirection_;
        }

        // optional bool hadCalledGetLine = 9;
        public static final int HADCALLEDGETLINE_FIELD_NUMBER = 9;
        private boolean hadCalledGetLine_;

        /**
         * <code>optional bool hadCalledGetLine = 9;</code>
         */
        public boolean hasHadCalledGetLine() {
            // Distinguishes an explicit false from an absent field; both make getHadCalledGetLine
            // return false.
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional bool hadCalledGetLine = 9;</code>
         */
        public boolean getHadCalledGetLine() {
            return hadCalledGetLine_;
        }

        /**
         * Sets the defaults without touching presence bits. The parsing constructor calls it
         * before reading, and the static block calls it on defaultInstance.
         */
        private void initFields() {
            displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
            rawSource_ = PPBase.RawSource.Manual;
            rawRect_ = PPBase.Rect.getDefaultInstance();
            rawTransform_ = PPBase.Transform.getDefaultInstance();
            rawStrokes_ = Collections.emptyList();
            text_ = "";
            recogResult_ = PPRecog.RecogResult.getDefaultInstance();
            contentDirection_ = ContentDirection.Horizontal;
            hadCalledGetLine_ = false;
        }

        /**
         * Memo for isInitialized: -1 not yet computed, 0 false, 1 true. Caching holds because a
         * built message's fields never change after construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Checks in turn that the three required fields displayProperty, rawSource and rawRect are
         * present, then that displayProperty, every stroke, and recogResult when present are
         * themselves initialized. The first failure stores 0 and returns false; if every check
         * passes it stores 1.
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
            if (!getDisplayProperty().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getRawStrokesCount(); i++) {
                if (!getRawStrokes(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasRecogResult()) {
                if (!getRecogResult().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the fields whose presence bit is set, in ascending field number. Strokes are
         * the exception: each one is written as its own record. Unknown fields come last.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Fills the memoized sizes of this message and its nested messages before any bytes
            // are written; the length prefixes of the nested messages below are taken from those
            // sizes.
            getSerializedSize();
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
            // An empty list writes nothing, which matches absence for a repeated field.
            for (int i = 0; i < rawStrokes_.size(); i++) {
                output.writeMessage(5, rawStrokes_.get(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Written through getTextBytes, which may switch text_ from a String to its UTF-8
                // ByteString.
                output.writeBytes(6, getTextBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeMessage(7, recogResult_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeEnum(8, contentDirection_.getNumber());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBool(9, hadCalledGetLine_);
            }
            // Unknown fields, including enum numbers that had no constant, are written after all
            // known fields.
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Sums the encoded size of each present field plus the unknown fields and memoizes the
         * total, with -1 meaning not yet computed. For example, hadCalledGetLine set to true costs
         * one tag byte plus one value byte, 2 bytes; contentDirection Vertical also costs 2.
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
            // Each stroke contributes its own tag, length prefix and body, matching the
            // one-record-per-stroke loop in writeTo.
            for (int i = 0; i < rawStrokes_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(5, rawStrokes_.get(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(6, getTextBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, recogResult_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(8, contentDirection_.getNumber());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(9, hadCalledGetLine_);
            }
            // Adds the unknown fields so the total matches what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Delegates Java serialization to the superclass's replacement object instead of writing
         * these fields directly.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parsing helper delegates to PARSER. The non-delimited forms read to the end of the
         * input and check required fields, throwing InvalidProtocolBufferException if
         * displayProperty, rawSource or rawRect is missing.
         */
        public static SectionObject parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is passed through to the nested message reads in the parsing constructor.
         */
        public static SectionObject parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Same as the ByteString form, but over a byte array.
         */
        public static SectionObject parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SectionObject parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream forms declare IOException because reading the stream itself can fail.
         */
        public static SectionObject parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SectionObject parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then exactly that many bytes, so several messages can
         * follow one another on one stream.
         */
        public static SectionObject parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SectionObject parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from an existing CodedInputStream, leaving its position after the message.
         */
        public static SectionObject parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SectionObject parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts an empty builder with every presence bit clear.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Lets code that holds only an instance get a fresh empty builder of the same type.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies a message into a fresh builder through mergeFrom, so only the fields set in the
         * prototype are marked present.
         */
        public static Builder newBuilder(SectionObject prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned builder is independent; edits to it do not change this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Creates a builder tied to a parent builder, used when this message is edited as a nested
         * field of another builder; changes made here are reported to that parent.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code SectionObject}
         */
        public static final class Builder
                extends
                GeneratedMessage.Builder<Builder>
                implements
                SectionObjectOrBuilder {
            /**
             * Returns the same descriptor as SectionObject.getDescriptor.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PPSectionObject.internal_static_SectionObject_descriptor;
            }

            /**
             * Binds the accessor table to this Builder class, so reflective setters reach the
             * methods below.
             */
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PPSectionObject.internal_static_SectionObject_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SectionObject.class, Builder.class);
            }

            // Construct using com.zenvetia.wnxf.page.PPSectionObject.SectionObject.newBuilder()
            private Builder() {
                // Allocates no nested state beyond the field defaults; field builders are created
                // lazily unless alwaysUseFieldBuilders forces them.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent receives change notifications from onChanged calls made by this
                // builder.
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is set, every message-typed field gets
             * its field builder at once, so the plain-field branches below are never taken.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getDisplayPropertyFieldBuilder();
                    getRawRectFieldBuilder();
                    getRawTransformFieldBuilder();
                    getRawStrokesFieldBuilder();
                    getRecogResultFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its presence bit. A field that already
             * has a field builder clears that builder instead, so child builders handed out
             * earlier stay attached. Builder bits are 0x01 to 0x08 as in the message, then 0x10
             * for the private strokes copy, 0x20 text, 0x40 recogResult, 0x80 contentDirection and
             * 0x100 hadCalledGetLine.
             */
            public Builder clear() {
                super.clear();
                if (displayPropertyBuilder_ == null) {
                    displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
                } else {
                    displayPropertyBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                rawSource_ = PPBase.RawSource.Manual;
                bitField0_ = (bitField0_ & ~0x00000002);
                if (rawRectBuilder_ == null) {
                    rawRect_ = PPBase.Rect.getDefaultInstance();
                } else {
                    rawRectBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                if (rawTransformBuilder_ == null) {
                    rawTransform_ = PPBase.Transform.getDefaultInstance();
                } else {
                    rawTransformBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                // Without a field builder, the list is replaced by the shared empty list and its
                // copy flag is cleared, rather than cleared in place, because a built message may
                // share the old list.
                if (rawStrokesBuilder_ == null) {
                    rawStrokes_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    rawStrokesBuilder_.clear();
                }
                text_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                if (recogResultBuilder_ == null) {
                    recogResult_ = PPRecog.RecogResult.getDefaultInstance();
                } else {
                    recogResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                contentDirection_ = ContentDirection.Horizontal;
                bitField0_ = (bitField0_ & ~0x00000080);
                hadCalledGetLine_ = false;
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            /**
             * Copies by building a partial snapshot and merging it into a new builder, so the two
             * builders share no mutable state afterwards.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return PPSectionObject.internal_static_SectionObject_descriptor;
            }

            /**
             * Returns the message's shared empty instance, which is not tied to this builder.
             */
            public SectionObject getDefaultInstanceForType() {
                return SectionObject.getDefaultInstance();
            }

            /**
             * When the checks of SectionObject.isInitialized fail, throws the library's
             * uninitialized-message exception naming the missing fields; buildPartial skips this
             * check.
             */
            public SectionObject build() {
                SectionObject result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the builder's values into a new message and translates the presence bits,
             * since the message has no strokes bit. Builder bits 0x01 to 0x08 keep their value;
             * bits 0x20, 0x40, 0x80 and 0x100 move down to 0x10, 0x20, 0x40 and 0x80. For example,
             * a builder with text and hadCalledGetLine set, 0x120, yields message bits 0x90.
             */
            public SectionObject buildPartial() {
                SectionObject result = new SectionObject(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Each nested field comes from the plain field, or, once a field builder exists,
                // from that builder's build.
                if (displayPropertyBuilder_ == null) {
                    result.displayProperty_ = displayProperty_;
                } else {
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
                // The strokes list is made unmodifiable and its copy flag cleared, so the message
                // and the builder can share it. Any later edit on the builder copies it first in
                // ensureRawStrokesIsMutable.
                if (rawStrokesBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        rawStrokes_ = Collections.unmodifiableList(rawStrokes_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.rawStrokes_ = rawStrokes_;
                } else {
                    result.rawStrokes_ = rawStrokesBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.text_ = text_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                if (recogResultBuilder_ == null) {
                    result.recogResult_ = recogResult_;
                } else {
                    result.recogResult_ = recogResultBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.contentDirection_ = contentDirection_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.hadCalledGetLine_ = hadCalledGetLine_;
                // Stores the translated mask, computed from from_bitField0_, which was read before
                // the strokes flag was cleared above.
                result.bitField0_ = to_bitField0_;
                // Marks this builder clean, so later changes are again reported to a parent
                // builder.
                onBuilt();
                return result;
            }

            /**
             * Takes the fast path for another SectionObject. Any other Message type goes through
             * the superclass's reflective merge, which works field by field through descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof SectionObject) {
                    return mergeFrom((SectionObject) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges only the fields set in other. Singular scalars and text overwrite, nested
             * messages merge recursively, strokes are appended, and unknown fields are merged.
             */
            public Builder mergeFrom(SectionObject other) {
                // Merging the default instance changes nothing; this identity check skips the
                // work.
                if (other == SectionObject.getDefaultInstance()) return this;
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
                // Copy-on-write for strokes. When this builder's list is empty, it adopts other's
                // immutable list and clears the copy flag instead of copying; otherwise it takes a
                // private copy and appends. For example, merging [a, b] into [c] gives [c, a, b].
                if (rawStrokesBuilder_ == null) {
                    if (!other.rawStrokes_.isEmpty()) {
                        if (rawStrokes_.isEmpty()) {
                            rawStrokes_ = other.rawStrokes_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensureRawStrokesIsMutable();
                            rawStrokes_.addAll(other.rawStrokes_);
                        }
                        onChanged();
                    }
                } else {
                    // With a field builder in place, an empty field builder is discarded so
                    // other's list can be adopted directly; a new field builder is created again
                    // only when alwaysUseFieldBuilders is set.
                    if (!other.rawStrokes_.isEmpty()) {
                        if (rawStrokesBuilder_.isEmpty()) {
                            rawStrokesBuilder_.dispose();
                            rawStrokesBuilder_ = null;
                            rawStrokes_ = other.rawStrokes_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            rawStrokesBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getRawStrokesFieldBuilder() : null;
                        } else {
                            rawStrokesBuilder_.addAllMessages(other.rawStrokes_);
                        }
                    }
                }
                // Shares the raw text_ object, String or ByteString, without decoding it. Builder
                // bit 0x20 marks text here, whereas the message uses 0x10.
                if (other.hasText()) {
                    bitField0_ |= 0x00000020;
                    text_ = other.text_;
                    onChanged();
                }
                if (other.hasRecogResult()) {
                    mergeRecogResult(other.getRecogResult());
                }
                if (other.hasContentDirection()) {
                    setContentDirection(other.getContentDirection());
                }
                if (other.hasHadCalledGetLine()) {
                    setHadCalledGetLine(other.getHadCalledGetLine());
                }
                // Unknown fields are merged last, after every known field.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Runs the same checks as SectionObject.isInitialized but computes them again on every
             * call, because the builder can change between calls.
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
                for (int i = 0; i < getRawStrokesCount(); i++) {
                    if (!getRawStrokes(i).isInitialized()) {

                        return false;
                    }
                }
                if (hasRecogResult()) {
                    if (!getRecogResult().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses from the stream and merges the result into this builder. On a parse error the
             * partially read message is taken from the exception and, in the finally block, still
             * merged before the exception propagates, so fields read before the failure are kept.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SectionObject parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message was attached by the parsing constructor, so it holds
                    // every field decoded before the error.
                    parsedMessage = (SectionObject) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence mask. Its layout, given at clear, includes the extra strokes copy
             * flag 0x10.
             */
            private int bitField0_;

            // required .BaseStruct.DisplayProperty displayProperty = 1;
            private PPBase.DisplayProperty displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
            /**
             * Created lazily by getDisplayPropertyFieldBuilder. Once it exists, displayProperty_
             * is null and every accessor goes through it, so only one of the two holds the value
             * at any time.
             */
            private SingleFieldBuilder<
                    PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder> displayPropertyBuilder_;

            /**
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            public boolean hasDisplayProperty() {
                // Reads builder bit 0x01, which buildPartial copies unchanged to the message.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            public PPBase.DisplayProperty getDisplayProperty() {
                // Checks which of the two holders is live, because the plain field is null once a
                // field builder exists.
                if (displayPropertyBuilder_ == null) {
                    return displayProperty_;
                } else {
                    return displayPropertyBuilder_.getMessage();
                }
            }

            /**
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            public Builder setDisplayProperty(PPBase.DisplayProperty value) {
                // On the plain-field path, null raises NullPointerException. Presence is set on
                // both paths.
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
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            public Builder setDisplayProperty(
                    PPBase.DisplayProperty.Builder builderForValue) {
                // Builds builderForValue at once, so later changes to that builder do not reach
                // this one.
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
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            public Builder mergeDisplayProperty(PPBase.DisplayProperty value) {
                // Merges into the current value only when the field is set and is not the shared
                // default instance; otherwise the argument simply replaces it. For example, if the
                // field is unset, value is stored as it is; if it is set, set scalars in value
                // overwrite and nested messages merge.
                if (displayPropertyBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            displayProperty_ != PPBase.DisplayProperty.getDefaultInstance()) {
                        displayProperty_ =
                                PPBase.DisplayProperty.newBuilder(displayProperty_).mergeFrom(value).buildPartial();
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
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            public Builder clearDisplayProperty() {
                // Clears the value and its presence bit; an existing field builder is cleared in
                // place rather than discarded.
                if (displayPropertyBuilder_ == null) {
                    displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
                    onChanged();
                } else {
                    displayPropertyBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            public PPBase.DisplayProperty.Builder getDisplayPropertyBuilder() {
                // Marks the field present before the caller edits anything, and switches the field
                // for good to field-builder mode, so edits made through the returned builder show
                // up in this one.
                bitField0_ |= 0x00000001;
                onChanged();
                return getDisplayPropertyFieldBuilder().getBuilder();
            }

            /**
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            public PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
                // Returns the field builder's live view when one exists, so reads see edits in
                // progress without building.
                if (displayPropertyBuilder_ != null) {
                    return displayPropertyBuilder_.getMessageOrBuilder();
                } else {
                    return displayProperty_;
                }
            }

            /**
             * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
             */
            private SingleFieldBuilder<
                    PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder>
            getDisplayPropertyFieldBuilder() {
                // Moves the current value into a new SingleFieldBuilder with this builder as its
                // parent, then nulls the plain field so it cannot go stale.
                if (displayPropertyBuilder_ == null) {
                    displayPropertyBuilder_ = new SingleFieldBuilder<
                            PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder>(
                            displayProperty_,
                            getParentForChildren(),
                            isClean());
                    displayProperty_ = null;
                }
                return displayPropertyBuilder_;
            }

            // required .BaseStruct.RawSource rawSource = 2;
            private PPBase.RawSource rawSource_ = PPBase.RawSource.Manual;

            /**
             * <code>required .BaseStruct.RawSource rawSource = 2;</code>
             */
            public boolean hasRawSource() {
                // Builder bit 0x02, copied unchanged to the message.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required .BaseStruct.RawSource rawSource = 2;</code>
             */
            public PPBase.RawSource getRawSource() {
                return rawSource_;
            }

            /**
             * <code>required .BaseStruct.RawSource rawSource = 2;</code>
             */
            public Builder setRawSource(PPBase.RawSource value) {
                // Null raises NullPointerException. Presence is set even when the value is the
                // default Manual, so hasRawSource becomes true and the value is serialized.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                rawSource_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required .BaseStruct.RawSource rawSource = 2;</code>
             */
            public Builder clearRawSource() {
                // Restores the default and clears presence, so the field is left out of the output
                // and isInitialized fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                rawSource_ = PPBase.RawSource.Manual;
                onChanged();
                return this;
            }

            // required .BaseStruct.Rect rawRect = 3;
            private PPBase.Rect rawRect_ = PPBase.Rect.getDefaultInstance();
            private SingleFieldBuilder<
                    PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rawRectBuilder_;

            /**
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            public boolean hasRawRect() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            public PPBase.Rect getRawRect() {
                // Reads from the field builder once one exists, as for displayProperty.
                if (rawRectBuilder_ == null) {
                    return rawRect_;
                } else {
                    return rawRectBuilder_.getMessage();
                }
            }

            /**
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            public Builder setRawRect(PPBase.Rect value) {
                // Null raises NullPointerException on the plain-field path; presence bit 0x04 is
                // set on both paths.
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
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            public Builder setRawRect(
                    PPBase.Rect.Builder builderForValue) {
                // The given builder is built at once, so later changes to it are not seen here.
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
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            public Builder mergeRawRect(PPBase.Rect value) {
                // Uses the same merge rule as mergeDisplayProperty: it merges only over a set,
                // non-default value and otherwise replaces.
                if (rawRectBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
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
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            public Builder clearRawRect() {
                // After this, hasRawRect is false, so build throws until rawRect is set again.
                if (rawRectBuilder_ == null) {
                    rawRect_ = PPBase.Rect.getDefaultInstance();
                    onChanged();
                } else {
                    rawRectBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            public PPBase.Rect.Builder getRawRectBuilder() {
                // Sets presence before returning the live builder, so even an unedited rect counts
                // as set.
                bitField0_ |= 0x00000004;
                onChanged();
                return getRawRectFieldBuilder().getBuilder();
            }

            /**
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            public PPBase.RectOrBuilder getRawRectOrBuilder() {
                // Prefers the field builder's live view over the plain field when the builder
                // exists.
                if (rawRectBuilder_ != null) {
                    return rawRectBuilder_.getMessageOrBuilder();
                } else {
                    return rawRect_;
                }
            }

            /**
             * <code>required .BaseStruct.Rect rawRect = 3;</code>
             */
            private SingleFieldBuilder<
                    PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder>
            getRawRectFieldBuilder() {
                // The same hand-off as for displayProperty: the value moves into the field builder
                // and rawRect_ is nulled.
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

            // optional .BaseStruct.Transform rawTransform = 4;
            private PPBase.Transform rawTransform_ = PPBase.Transform.getDefaultInstance();
            private SingleFieldBuilder<
                    PPBase.Transform, PPBase.Transform.Builder, PPBase.TransformOrBuilder> rawTransformBuilder_;

            /**
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            public boolean hasRawTransform() {
                // Builder bit 0x08, copied unchanged to the message.
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            public PPBase.Transform getRawTransform() {
                // Reads through the field builder once it exists.
                if (rawTransformBuilder_ == null) {
                    return rawTransform_;
                } else {
                    return rawTransformBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            public Builder setRawTransform(PPBase.Transform value) {
                // Null raises NullPointerException on the plain-field path; presence bit 0x08 is
                // set either way.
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
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            public Builder setRawTransform(
                    PPBase.Transform.Builder builderForValue) {
                // Stores a built snapshot of builderForValue, not the builder itself.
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
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            public Builder mergeRawTransform(PPBase.Transform value) {
                // Same merge rule as the other nested fields: it merges over a set, non-default
                // value and otherwise replaces.
                if (rawTransformBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) == 0x00000008) &&
                            rawTransform_ != PPBase.Transform.getDefaultInstance()) {
                        rawTransform_ =
                                PPBase.Transform.newBuilder(rawTransform_).mergeFrom(value).buildPartial();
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
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            public Builder clearRawTransform() {
                // Resets to the default transform and clears bit 0x08, so the field is not
                // written.
                if (rawTransformBuilder_ == null) {
                    rawTransform_ = PPBase.Transform.getDefaultInstance();
                    onChanged();
                } else {
                    rawTransformBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            public PPBase.Transform.Builder getRawTransformBuilder() {
                // Marks the field present and switches it to field-builder mode before handing out
                // the builder.
                bitField0_ |= 0x00000008;
                onChanged();
                return getRawTransformFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            public PPBase.TransformOrBuilder getRawTransformOrBuilder() {
                // Returns the field builder's view when present, otherwise the stored message.
                if (rawTransformBuilder_ != null) {
                    return rawTransformBuilder_.getMessageOrBuilder();
                } else {
                    return rawTransform_;
                }
            }

            /**
             * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
             */
            private SingleFieldBuilder<
                    PPBase.Transform, PPBase.Transform.Builder, PPBase.TransformOrBuilder>
            getRawTransformFieldBuilder() {
                // Hands the value over to a new SingleFieldBuilder and nulls rawTransform_.
                if (rawTransformBuilder_ == null) {
                    rawTransformBuilder_ = new SingleFieldBuilder<
                            PPBase.Transform, PPBase.Transform.Builder, PPBase.TransformOrBuilder>(
                            rawTransform_,
                            getParentForChildren(),
                            isClean());
                    rawTransform_ = null;
                }
                return rawTransformBuilder_;
            }

            // repeated .BaseStruct.Stroke rawStrokes = 5;
            private List<PPBase.Stroke> rawStrokes_ =
                    Collections.emptyList();

            /**
             * Copy-on-write guard. If bit 0x10 is clear, the list may be shared: the empty
             * default, another message's list, or a list made unmodifiable by buildPartial. So it
             * is copied into a new ArrayList before any edit, and the bit is set.
             */
            private void ensureRawStrokesIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    rawStrokes_ = new ArrayList<PPBase.Stroke>(rawStrokes_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Once created, this owns the strokes and rawStrokes_ is null; each list method below
             * checks it first.
             */
            private RepeatedFieldBuilder<
                    PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> rawStrokesBuilder_;

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public List<PPBase.Stroke> getRawStrokesList() {
                // Returns an unmodifiable view, not a copy. It reflects later edits to this
                // builder's list until the next copy-on-write replaces that list.
                if (rawStrokesBuilder_ == null) {
                    return Collections.unmodifiableList(rawStrokes_);
                } else {
                    return rawStrokesBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public int getRawStrokesCount() {
                // Counts from whichever holder is live, the plain list or the field builder.
                if (rawStrokesBuilder_ == null) {
                    return rawStrokes_.size();
                } else {
                    return rawStrokesBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public PPBase.Stroke getRawStrokes(int index) {
                // Throws IndexOutOfBoundsException for an index outside the current count.
                if (rawStrokesBuilder_ == null) {
                    return rawStrokes_.get(index);
                } else {
                    return rawStrokesBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder setRawStrokes(
                    int index, PPBase.Stroke value) {
                // Replaces the stroke at index; the index must lie within the current count, or
                // List.set throws. Null raises NullPointerException on the plain-list path.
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

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder setRawStrokes(
                    int index, PPBase.Stroke.Builder builderForValue) {
                // Builds builderForValue at once and stores the resulting snapshot.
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
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder addRawStrokes(PPBase.Stroke value) {
                // Null raises NullPointerException. The list is made private before appending, so
                // any built message sharing it is unaffected.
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
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder addRawStrokes(
                    int index, PPBase.Stroke value) {
                // Inserts at index and shifts later strokes right; index may equal the count,
                // which appends.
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

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder addRawStrokes(
                    PPBase.Stroke.Builder builderForValue) {
                // Appends a built snapshot of builderForValue.
                if (rawStrokesBuilder_ == null) {
                    ensureRawStrokesIsMutable();
                    rawStrokes_.add(builderForValue.build());
                    onChanged();
                } else {
                    rawStrokesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder addRawStrokes(
                    int index, PPBase.Stroke.Builder builderForValue) {
                // Inserts a built snapshot at index, shifting the later strokes right.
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
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder addAllRawStrokes(
                    Iterable<? extends PPBase.Stroke> values) {
                // Appends every value in iteration order after making the list private.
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
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder clearRawStrokes() {
                // Replaces the list with the shared empty list and clears the copy flag, rather
                // than clearing in place, because built messages may share the old list.
                if (rawStrokesBuilder_ == null) {
                    rawStrokes_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    rawStrokesBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public Builder removeRawStrokes(int index) {
                // Copies the list first if it is shared, then removes the stroke; strokes after
                // index shift left.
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
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public PPBase.Stroke.Builder getRawStrokesBuilder(
                    int index) {
                // Switches strokes to field-builder mode for good and returns a live builder for
                // one stroke; edits made to it are seen by this builder.
                return getRawStrokesFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
                    int index) {
                // Returns a live view when a field builder exists, otherwise the stored stroke.
                if (rawStrokesBuilder_ == null) {
                    return rawStrokes_.get(index);
                } else {
                    return rawStrokesBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public List<? extends PPBase.StrokeOrBuilder>
            getRawStrokesOrBuilderList() {
                // The non-builder branch wraps the plain list as read-only, like
                // getRawStrokesList.
                if (rawStrokesBuilder_ != null) {
                    return rawStrokesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(rawStrokes_);
                }
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public PPBase.Stroke.Builder addRawStrokesBuilder() {
                // Appends a default stroke and returns its builder, which also switches strokes to
                // field-builder mode.
                return getRawStrokesFieldBuilder().addBuilder(
                        PPBase.Stroke.getDefaultInstance());
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public PPBase.Stroke.Builder addRawStrokesBuilder(
                    int index) {
                // Inserts a default stroke at index and returns its builder.
                return getRawStrokesFieldBuilder().addBuilder(
                        index, PPBase.Stroke.getDefaultInstance());
            }

            /**
             * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
             */
            public List<PPBase.Stroke.Builder>
            getRawStrokesBuilderList() {
                // Returns live builders for every stroke, forcing field-builder mode.
                return getRawStrokesFieldBuilder().getBuilderList();
            }

            /**
             * Hands the current list to a RepeatedFieldBuilder together with whether it is already
             * a private copy (bit 0x10), so the field builder knows whether it must copy before
             * editing; rawStrokes_ is then nulled.
             */
            private RepeatedFieldBuilder<
                    PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder>
            getRawStrokesFieldBuilder() {
                if (rawStrokesBuilder_ == null) {
                    rawStrokesBuilder_ = new RepeatedFieldBuilder<
                            PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder>(
                            rawStrokes_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    rawStrokes_ = null;
                }
                return rawStrokesBuilder_;
            }

            // optional string text = 6;
            private Object text_ = "";

            /**
             * <code>optional string text = 6;</code>
             */
            public boolean hasText() {
                // Builder bit 0x20 here; buildPartial moves it down to message bit 0x10.
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <code>optional string text = 6;</code>
             */
            public String getText() {
                // Decodes stored bytes and always caches the String, even for invalid UTF-8, so a
                // later getTextBytes encodes the decoded text again instead of returning the bytes
                // as they were read.
                Object ref = text_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    text_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string text = 6;</code>
             */
            public ByteString
            getTextBytes() {
                // Encodes a cached String to UTF-8 once and keeps the ByteString for later calls.
                Object ref = text_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    text_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string text = 6;</code>
             */
            public Builder setText(
                    String value) {
                // Null raises NullPointerException. An empty string still sets presence, so it is
                // written to the output.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                text_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string text = 6;</code>
             */
            public Builder clearText() {
                // Takes the default from defaultInstance, which initFields set to the empty
                // string.
                bitField0_ = (bitField0_ & ~0x00000020);
                text_ = getDefaultInstance().getText();
                onChanged();
                return this;
            }

            /**
             * <code>optional string text = 6;</code>
             */
            public Builder setTextBytes(
                    ByteString value) {
                // Stores the bytes without checking UTF-8; they are decoded only when getText is
                // called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                text_ = value;
                onChanged();
                return this;
            }

            // optional .RecogResult recogResult = 7;
            private PPRecog.RecogResult recogResult_ = PPRecog.RecogResult.getDefaultInstance();
            private SingleFieldBuilder<
                    PPRecog.RecogResult, PPRecog.RecogResult.Builder, PPRecog.RecogResultOrBuilder> recogResultBuilder_;

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            public boolean hasRecogResult() {
                // Builder bit 0x40 corresponds to message bit 0x20.
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            public PPRecog.RecogResult getRecogResult() {
                // Reads from the field builder once one exists.
                if (recogResultBuilder_ == null) {
                    return recogResult_;
                } else {
                    return recogResultBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            public Builder setRecogResult(PPRecog.RecogResult value) {
                // Null raises NullPointerException on the plain-field path; presence bit 0x40 is
                // set either way.
                if (recogResultBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    recogResult_ = value;
                    onChanged();
                } else {
                    recogResultBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            public Builder setRecogResult(
                    PPRecog.RecogResult.Builder builderForValue) {
                // Stores a built snapshot of builderForValue.
                if (recogResultBuilder_ == null) {
                    recogResult_ = builderForValue.build();
                    onChanged();
                } else {
                    recogResultBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                return this;
            }

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            public Builder mergeRecogResult(PPRecog.RecogResult value) {
                // Same merge rule as the other nested fields: it merges over a set, non-default
                // value and otherwise replaces.
                if (recogResultBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) == 0x00000040) &&
                            recogResult_ != PPRecog.RecogResult.getDefaultInstance()) {
                        recogResult_ =
                                PPRecog.RecogResult.newBuilder(recogResult_).mergeFrom(value).buildPartial();
                    } else {
                        recogResult_ = value;
                    }
                    onChanged();
                } else {
                    recogResultBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            public Builder clearRecogResult() {
                // Once this bit is clear, isInitialized stops validating the nested result.
                if (recogResultBuilder_ == null) {
                    recogResult_ = PPRecog.RecogResult.getDefaultInstance();
                    onChanged();
                } else {
                    recogResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            public PPRecog.RecogResult.Builder getRecogResultBuilder() {
                // Marks the field present and hands out a live builder, switching to field-builder
                // mode.
                bitField0_ |= 0x00000040;
                onChanged();
                return getRecogResultFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            public PPRecog.RecogResultOrBuilder getRecogResultOrBuilder() {
                // Prefers the field builder's live view when one exists.
                if (recogResultBuilder_ != null) {
                    return recogResultBuilder_.getMessageOrBuilder();
                } else {
                    return recogResult_;
                }
            }

            /**
             * <code>optional .RecogResult recogResult = 7;</code>
             */
            private SingleFieldBuilder<
                    PPRecog.RecogResult, PPRecog.RecogResult.Builder, PPRecog.RecogResultOrBuilder>
            getRecogResultFieldBuilder() {
                // Moves the value into a new SingleFieldBuilder and nulls recogResult_.
                if (recogResultBuilder_ == null) {
                    recogResultBuilder_ = new SingleFieldBuilder<
                            PPRecog.RecogResult, PPRecog.RecogResult.Builder, PPRecog.RecogResultOrBuilder>(
                            recogResult_,
                            getParentForChildren(),
                            isClean());
                    recogResult_ = null;
                }
                return recogResultBuilder_;
            }

            // optional .SectionObject.ContentDirection contentDirection = 8;
            private ContentDirection contentDirection_ = ContentDirection.Horizontal;

            /**
             * <code>optional .SectionObject.ContentDirection contentDirection = 8;</code>
             */
            public boolean hasContentDirection() {
                // Builder bit 0x80 corresponds to message bit 0x40.
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <code>optional .SectionObject.ContentDirection contentDirection = 8;</code>
             */
            public ContentDirection getContentDirection() {
                // Returns Horizontal when the field was never set.
                return contentDirection_;
            }

            /**
             * <code>optional .SectionObject.ContentDirection contentDirection = 8;</code>
             */
            public Builder setContentDirection(ContentDirection value) {
                // Null raises NullPointerException. Setting Horizontal still marks the field
                // present, so it is serialized.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                contentDirection_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional .SectionObject.ContentDirection contentDirection = 8;</code>
             */
            public Builder clearContentDirection() {
                // Restores Horizontal and clears presence, so the field is left out of the output.
                bitField0_ = (bitField0_ & ~0x00000080);
                contentDirection_ = ContentDirection.Horizontal;
                onChanged();
                return this;
            }

            // optional bool hadCalledGetLine = 9;
            private boolean hadCalledGetLine_;

            /**
             * <code>optional bool hadCalledGetLine = 9;</code>
             */
            public boolean hasHadCalledGetLine() {
                // Builder bit 0x100 corresponds to message bit 0x80 in buildPartial.
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * <code>optional bool hadCalledGetLine = 9;</code>
             */
            public boolean getHadCalledGetLine() {
                // Returns false both when the field is unset and when it was set to false.
                return hadCalledGetLine_;
            }

            /**
             * <code>optional bool hadCalledGetLine = 9;</code>
             */
            public Builder setHadCalledGetLine(boolean value) {
                // Presence is set even for false, so an explicit false is serialized and
                // hasHadCalledGetLine reports true.
                bitField0_ |= 0x00000100;
                hadCalledGetLine_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional bool hadCalledGetLine = 9;</code>
             */
            public Builder clearHadCalledGetLine() {
                // Clears bit 0x100 and resets the value to false.
                bitField0_ = (bitField0_ & ~0x00000100);
                hadCalledGetLine_ = false;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SectionObject)
        }

        static {
            // Builds the default instance with the no-init constructor and then sets its defaults;
            // this runs when SectionObject is first initialized.
            defaultInstance = new SectionObject(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:SectionObject)
    }

    /**
     * Set by the descriptor assigner in the static block below, and null until that block has run.
     */
    private static Descriptors.Descriptor
            internal_static_SectionObject_descriptor;
    /**
     * Set alongside the descriptor; both classes bind their accessors to it lazily through
     * ensureFieldAccessorsInitialized.
     */
    private static
    GeneratedMessage.FieldAccessorTable internal_static_SectionObject_fieldAccessorTable;

    /**
     * Returns the descriptor of the whole schema file, which covers the SectionObject type and its
     * enum.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized schema file descriptor, split across string literals; it is handed to the
        // protobuf runtime rather than read by this code.
        String[] descriptorData = {
                "\n\023SectionObject.proto\032\nBase.proto\032\013Recog" +
                        ".proto\"\237\003\n\rSectionObject\0224\n\017displayProperty" +
                        "\030\001 \002(\0132\033.BaseStruct.DisplayProperty\022(\n\tr" +
                        "awSource\030\002 \002(\0162\025.BaseStruct.RawSource\022!\n" +
                        "\007rawRect\030\003 \002(\0132\020.BaseStruct.Rect\022+\n\frawT" +
                        "ransform\030\004 \001(\0132\025.BaseStruct.Transform\022&\n" +
                        "\nrawStrokes\030\005 \003(\0132\022.BaseStruct.Stroke\022\014\n" +
                        "\004text\030\006 \001(\t\022!\n\013recogResult\030\007 \001(\0132\014.Recog" +
                        "Result\0229\n\020contentDirection\030\010 \001(\0162\037.Secti" +
                        "onObject.ContentDirection\022\030\n\020hadCalledGe" +
                        "tLine\030\t \001(\b\"0\n\020ContentDirection\022\016\n\nHoriz" +
                        "ontal\020\000\022\014\n\010Vertical\020\001B)\n\026com.zenvetia.wn" +
                        "xf.pageB\017PPSectionObject"
        };
        // Callback the runtime invokes once the file descriptor is built. It stores the root and
        // takes the first message type as SectionObject. It also lists the nine field names in
        // field-number order for the accessor table, which pairs each name with its getX, setX,
        // hasX and related methods.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_SectionObject_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        internal_static_SectionObject_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_SectionObject_descriptor,
                                new String[]{"DisplayProperty", "RawSource", "RawRect", "RawTransform", "RawStrokes", "Text", "RecogResult", "ContentDirection", "HadCalledGetLine"});
                        // Returns no extension registry.
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data and resolves its imports against the
        // PPBase and PPRecog descriptors. Calling their getDescriptor methods here triggers those
        // classes' static initialization first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        PPBase.getDescriptor(),
                        PPRecog.getDescriptor(),
                }, assigner);
    }

    // @@protoc_insertion_point(outer_class_scope)
}
