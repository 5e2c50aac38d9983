/*
 * Defines the ShapeObject protocol buffer message: a required display property, source enum,
 * rectangle and shape type; an optional transform and enclosing rectangle; and lists of strokes,
 * draw points and section objects. Bytes become an immutable message through PARSER, whose private
 * constructor reads one tagged field at a time. The Builder gathers values through setters and
 * merge calls, and buildPartial copies them into a new message. Message and Builder each record
 * which singular fields are set in their own bitField0_, but the bit layouts differ, and
 * buildPartial translates one into the other. A static initializer builds the file descriptor from
 * serialized schema data and the descriptors of PPBase and PPSectionObject; reflection, enum
 * descriptors and the field accessor table all depend on it.
 */
package com.zenvetia.wnxf.page;

/**
 * Holder for the message class, its read interface and the file-level descriptor statics; the
 * private constructor means it is never instantiated.
 */
public final class PPShapeObject {
  private PPShapeObject() {}
  /**
   * Leaves the registry unchanged, because the body adds nothing to it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Immutable message whose fields are fixed once a constructor or Builder.buildPartial has filled
   * them, which lets isInitialized and getSerializedSize cache their answers. Singular fields
   * report presence through has methods backed by bitField0_. Repeated fields have no presence
   * bits, and an empty list means the field is absent.
   */
  public static final class ShapeObject extends
      com.google.protobuf.GeneratedMessage
      implements com.zenvetia.wnxf.page.PPShapeObject.ShapeObjectOrBuilder {
    // Use ShapeObject.newBuilder() to construct.
    private ShapeObject(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer to create the default instance. Fields stay null until
     * initFields runs immediately afterward.
     */
    private ShapeObject(boolean noInit) {
      this.unknownFields =
          com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message, set once in the static initializer. Its bitField0_ is zero, so every
     * has method returns false and every getter returns an initFields default. Builder.mergeFrom
     * compares against this object by identity to skip a merge that would change nothing.
     */
    private static final ShapeObject defaultInstance;
    public static ShapeObject getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance form of getDefaultInstance; it returns the same shared object for every
     * ShapeObject.
     */
    public ShapeObject getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields the parser did not recognize, plus enum numbers that valueOf could not map.
     * writeTo emits them after the known fields, so a parse-and-write round trip keeps them.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns false
     * at an end-group tag. Each tag is the field number shifted left by three, ORed with the wire
     * type. For example, field 3 as a length-delimited message gives 3<<3|2 = 26, and field 6 as a
     * varint gives 6<<3|0 = 48.
     */
    private ShapeObject(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults must be in place first, so any field absent from the input reads as its default
      // and not as null.
      initFields();
      // Marks which repeated lists this parse has replaced with a private ArrayList. It is
      // separate from bitField0_, so bit 0x10 here means strokes while 0x10 in bitField0_ means
      // shapeType.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Returns 0 when the input is exhausted, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Placed before the numbered cases; in a Java switch, label order does not affect
            // matching. Unrecognized tags are copied into the unknown field set, and a false
            // return stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 with wire type 2 (1<<3|2 = 10). If the field already appeared, the new
            // sub-message is merged into the earlier one, so repeated occurrences of a singular
            // message combine rather than replace.
            case 10: {
              com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = displayProperty_.toBuilder();
              }
              // Reads a length-prefixed sub-message using the nested type's parser, passing on the
              // same extension registry.
              displayProperty_ = input.readMessage(com.zenvetia.wnxf.base.PPBase.DisplayProperty.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(displayProperty_);
                displayProperty_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Field 2 as a varint (2<<3|0 = 16). When valueOf yields null, the raw number goes
            // into the unknown fields under field 2, the presence bit stays clear, and rawSource_
            // keeps the Manual default from initFields.
            case 16: {
              int rawValue = input.readEnum();
              com.zenvetia.wnxf.base.PPBase.RawSource value = com.zenvetia.wnxf.base.PPBase.RawSource.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                rawSource_ = value;
              }
              break;
            }
            // Field 3 (tag 26), merged with any earlier occurrence the same way as field 1, and
            // marked present with bit 0x04.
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
            // Field 4 (tag 34); this optional transform uses the same merge-on-repeat steps and
            // sets bit 0x08.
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
            // Field 5 (tag 42). Each occurrence appends one Stroke. The list is created on the
            // first element because initFields left the shared immutable empty list, which cannot
            // be added to.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                rawStrokes_ = new java.util.ArrayList<com.zenvetia.wnxf.base.PPBase.Stroke>();
                mutable_bitField0_ |= 0x00000010;
              }
              rawStrokes_.add(input.readMessage(com.zenvetia.wnxf.base.PPBase.Stroke.PARSER, extensionRegistry));
              break;
            }
            // Field 6 (tag 48). For example, raw value 48 maps to Ellipse and sets bit 0x10, while
            // raw value 50 maps to null and is kept as unknown field 6. In that case hasShapeType
            // stays false, so isInitialized later fails on this required field.
            case 48: {
              int rawValue = input.readEnum();
              com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType value = com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(6, rawValue);
              } else {
                bitField0_ |= 0x00000010;
                shapeType_ = value;
              }
              break;
            }
            // Field 7 (tag 58) appends one Point per occurrence; its private list is tracked by
            // bit 0x40 in mutable_bitField0_.
            case 58: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                rawDrawPoints_ = new java.util.ArrayList<com.zenvetia.wnxf.base.PPBase.Point>();
                mutable_bitField0_ |= 0x00000040;
              }
              rawDrawPoints_.add(input.readMessage(com.zenvetia.wnxf.base.PPBase.Point.PARSER, extensionRegistry));
              break;
            }
            // Field 8 (tag 66) appends one SectionObject per occurrence; its private list is
            // tracked by bit 0x80 in mutable_bitField0_.
            case 66: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                sectionObjects_ = new java.util.ArrayList<com.zenvetia.wnxf.page.PPSectionObject.SectionObject>();
                mutable_bitField0_ |= 0x00000080;
              }
              sectionObjects_.add(input.readMessage(com.zenvetia.wnxf.page.PPSectionObject.SectionObject.PARSER, extensionRegistry));
              break;
            }
            // Field 9 (tag 74), with merge-on-repeat like the other singular messages; it is
            // marked present with bit 0x20 in the message layout.
            case 74: {
              com.zenvetia.wnxf.base.PPBase.Rect.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = rawWithinRect_.toBuilder();
              }
              rawWithinRect_ = input.readMessage(com.zenvetia.wnxf.base.PPBase.Rect.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(rawWithinRect_);
                rawWithinRect_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so
        // Builder.mergeFrom(CodedInputStream) can still merge whatever was read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException carrying the same
        // unfinished message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. Only lists this parse created are wrapped as
        // unmodifiable; lists never touched are still the shared empty list.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          rawStrokes_ = java.util.Collections.unmodifiableList(rawStrokes_);
        }
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          rawDrawPoints_ = java.util.Collections.unmodifiableList(rawDrawPoints_);
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          sectionObjects_ = java.util.Collections.unmodifiableList(sectionObjects_);
        }
        // Built here in the finally block, so an unfinished message handed out with an exception
        // still carries every unknown field seen so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message type that the outer static initializer takes from the file descriptor;
     * reflection and the accessor table depend on it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.zenvetia.wnxf.page.PPShapeObject.internal_static_ShapeObject_descriptor;
    }

    /**
     * The accessor table maps each field name to its getters and setters for reflective access;
     * ensureFieldAccessorsInitialized binds them on first use.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.zenvetia.wnxf.page.PPShapeObject.internal_static_ShapeObject_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.class, com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom delegates here. parsePartialFrom runs the
     * parsing constructor without checking required fields. The library's parseFrom variants check
     * isInitialized afterwards and throw when a required field is missing.
     */
    public static com.google.protobuf.Parser<ShapeObject> PARSER =
        new com.google.protobuf.AbstractParser<ShapeObject>() {
      public ShapeObject parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ShapeObject(input, extensionRegistry);
      }
    };

    /**
     * Lets generic library code parse this type without knowing the class.
     */
    @java.lang.Override
    public com.google.protobuf.Parser<ShapeObject> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code ShapeObject.ShapeType}
     */
    public enum ShapeType
        implements com.google.protobuf.ProtocolMessageEnum {
      /**
       * <code>Polyline = 16;</code>
       */
      Polyline(0, 16),
      /**
       * <code>Polygun = 32;</code>
       */
      Polygun(1, 32),
      /**
       * <code>Ellipse = 48;</code>
       */
      Ellipse(2, 48),
      /**
       * <code>LeftArrow = 64;</code>
       */
      LeftArrow(3, 64),
      /**
       * <code>RightArrow = 80;</code>
       */
      RightArrow(4, 80),
      /**
       * <code>DoubleHeadArrow = 96;</code>
       */
      DoubleHeadArrow(5, 96),
      /**
       * <code>Square = 112;</code>
       */
      Square(6, 112),
      /**
       * <code>Rectangle = 128;</code>
       */
      Rectangle(7, 128),
      /**
       * <code>Diamond = 144;</code>
       */
      Diamond(8, 144),
      /**
       * <code>Parallelogram = 160;</code>
       */
      Parallelogram(9, 160),
      /**
       * <code>Triangle = 176;</code>
       */
      Triangle(10, 176),
      /**
       * Closes the constant list. Each constant carries two numbers: index, its position among the
       * descriptor's values, and value, the number written on the wire. For example, Rectangle has
       * index 7 and value 128.
       */
      ;

      /**
       * <code>Polyline = 16;</code>
       */
      public static final int Polyline_VALUE = 16;
      /**
       * <code>Polygun = 32;</code>
       */
      public static final int Polygun_VALUE = 32;
      /**
       * <code>Ellipse = 48;</code>
       */
      public static final int Ellipse_VALUE = 48;
      /**
       * <code>LeftArrow = 64;</code>
       */
      public static final int LeftArrow_VALUE = 64;
      /**
       * <code>RightArrow = 80;</code>
       */
      public static final int RightArrow_VALUE = 80;
      /**
       * <code>DoubleHeadArrow = 96;</code>
       */
      public static final int DoubleHeadArrow_VALUE = 96;
      /**
       * <code>Square = 112;</code>
       */
      public static final int Square_VALUE = 112;
      /**
       * <code>Rectangle = 128;</code>
       */
      public static final int Rectangle_VALUE = 128;
      /**
       * <code>Diamond = 144;</code>
       */
      public static final int Diamond_VALUE = 144;
      /**
       * <code>Parallelogram = 160;</code>
       */
      public static final int Parallelogram_VALUE = 160;
      /**
       * <code>Triangle = 176;</code>
       */
      public static final int Triangle_VALUE = 176;


      /**
       * Returns the wire value, not the position; for example, Triangle returns 176, while its
       * index is 10.
       */
      public final int getNumber() { return value; }

      /**
       * Maps wire numbers back to constants: 16 gives Polyline, 96 gives DoubleHeadArrow, 176
       * gives Triangle. Any other number, including 0 or 17, gives null, which the parser treats
       * as an unknown value.
       */
      public static ShapeType valueOf(int value) {
        switch (value) {
          case 16: return Polyline;
          case 32: return Polygun;
          case 48: return Ellipse;
          case 64: return LeftArrow;
          case 80: return RightArrow;
          case 96: return DoubleHeadArrow;
          case 112: return Square;
          case 128: return Rectangle;
          case 144: return Diamond;
          case 160: return Parallelogram;
          case 176: return Triangle;
          default: return null;
        }
      }

      /**
       * Exposes the number-to-constant lookup to the library, which calls findValueByNumber when
       * it needs a constant for a wire number.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<ShapeType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<ShapeType>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ShapeType>() {
              public ShapeType findValueByNumber(int number) {
                return ShapeType.valueOf(number);
              }
            };

      /**
       * Looks up by index because the descriptor lists values by declaration position. Looking up
       * by wire value would go out of range; Polygun, for example, has value 32 but index 1.
       */
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * The first enum type nested in the ShapeObject descriptor; it is available only after the
       * outer static initializer has assigned that descriptor.
       */
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        return com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached once because values() returns a new array copy on every call.
       */
      private static final ShapeType[] VALUES = values();

      /**
       * Rejects a descriptor that belongs to another enum type with IllegalArgumentException, then
       * indexes VALUES by position; for example, index 3 gives LeftArrow.
       */
      public static ShapeType valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * Position among the descriptor's values, used by getValueDescriptor.
       */
      private final int index;
      /**
       * Wire number, returned by getNumber and written by writeTo.
       */
      private final int value;

      private ShapeType(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Presence bits in the message layout: 0x01 displayProperty, 0x02 rawSource, 0x04 rawRect,
     * 0x08 rawTransform, 0x10 shapeType, 0x20 rawWithinRect. Builder.buildPartial produces this
     * layout from the Builder's wider one.
     */
    private int bitField0_;
    /**
     * Field numbers as written on the wire; for example, field 1 with a length-delimited value
     * gives tag 10 in the parser.
     */
    public static final int DISPLAYPROPERTY_FIELD_NUMBER = 1;
    private com.zenvetia.wnxf.base.PPBase.DisplayProperty displayProperty_;
    /**
     * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
     */
    public boolean hasDisplayProperty() {
      // Presence comes from the bit and not from a null check, because an unset field holds the
      // default instance.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.DisplayProperty getDisplayProperty() {
      // When the field is unset, this returns the DisplayProperty default instance placed by
      // initFields or the Builder.
      return displayProperty_;
    }
    /**
     * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
      // Returns the same object as getDisplayProperty, since the message's field is already
      // immutable.
      return displayProperty_;
    }

    /**
     * Wire field number 2; the parser reads this enum as a varint under tag 16.
     */
    public static final int RAWSOURCE_FIELD_NUMBER = 2;
    private com.zenvetia.wnxf.base.PPBase.RawSource rawSource_;
    /**
     * <code>required .BaseStruct.RawSource rawSource = 2;</code>
     */
    public boolean hasRawSource() {
      // True only if the parser mapped a known enum value or the Builder set one; unmapped numbers
      // leave it false.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required .BaseStruct.RawSource rawSource = 2;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.RawSource getRawSource() {
      // Returns Manual when the field was absent or held an unmapped number.
      return rawSource_;
    }

    /**
     * Wire field number 3, read under tag 26.
     */
    public static final int RAWRECT_FIELD_NUMBER = 3;
    private com.zenvetia.wnxf.base.PPBase.Rect rawRect_;
    /**
     * <code>required .BaseStruct.Rect rawRect = 3;</code>
     */
    public boolean hasRawRect() {
      // Bit 0x04; isInitialized requires it.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required .BaseStruct.Rect rawRect = 3;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.Rect getRawRect() {
      // Default Rect instance when unset.
      return rawRect_;
    }
    /**
     * <code>required .BaseStruct.Rect rawRect = 3;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawRectOrBuilder() {
      return rawRect_;
    }

    /**
     * Wire field number 4, read under tag 34; isInitialized does not require it.
     */
    public static final int RAWTRANSFORM_FIELD_NUMBER = 4;
    private com.zenvetia.wnxf.base.PPBase.Transform rawTransform_;
    /**
     * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
     */
    public boolean hasRawTransform() {
      // Bit 0x08. This optional field is not checked by isInitialized.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.Transform getRawTransform() {
      return rawTransform_;
    }
    /**
     * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.TransformOrBuilder getRawTransformOrBuilder() {
      return rawTransform_;
    }

    /**
     * Wire field number 5; each element is a separate tag-42 record.
     */
    public static final int RAWSTROKES_FIELD_NUMBER = 5;
    private java.util.List<com.zenvetia.wnxf.base.PPBase.Stroke> rawStrokes_;
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    public java.util.List<com.zenvetia.wnxf.base.PPBase.Stroke> getRawStrokesList() {
      // Returns the stored list itself. An empty list means no strokes were set, because repeated
      // fields have no presence bit.
      return rawStrokes_;
    }
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    public java.util.List<? extends com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder> 
        getRawStrokesOrBuilderList() {
      return rawStrokes_;
    }
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    public int getRawStrokesCount() {
      // Counts entries in the stored list; it is zero for the shared empty default.
      return rawStrokes_.size();
    }
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.Stroke getRawStrokes(int index) {
      // List.get throws IndexOutOfBoundsException for an index outside 0 to count minus one.
      return rawStrokes_.get(index);
    }
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
        int index) {
      return rawStrokes_.get(index);
    }

    /**
     * Wire field number 6, read as a varint under tag 48.
     */
    public static final int SHAPETYPE_FIELD_NUMBER = 6;
    private com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType shapeType_;
    /**
     * <code>required .ShapeObject.ShapeType shapeType = 6;</code>
     */
    public boolean hasShapeType() {
      // Uses bit 0x10 here, whereas the Builder uses 0x20 for the same field.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required .ShapeObject.ShapeType shapeType = 6;</code>
     */
    public com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType getShapeType() {
      // Returns Polyline when the field is absent or its number was unmapped.
      return shapeType_;
    }

    /**
     * Wire field number 7; each Point is a separate tag-58 record.
     */
    public static final int RAWDRAWPOINTS_FIELD_NUMBER = 7;
    private java.util.List<com.zenvetia.wnxf.base.PPBase.Point> rawDrawPoints_;
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    public java.util.List<com.zenvetia.wnxf.base.PPBase.Point> getRawDrawPointsList() {
      // The stored list of points; no presence bit, and empty means absent.
      return rawDrawPoints_;
    }
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    public java.util.List<? extends com.zenvetia.wnxf.base.PPBase.PointOrBuilder> 
        getRawDrawPointsOrBuilderList() {
      return rawDrawPoints_;
    }
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    public int getRawDrawPointsCount() {
      // Zero when no points were parsed or added.
      return rawDrawPoints_.size();
    }
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.Point getRawDrawPoints(int index) {
      // Throws IndexOutOfBoundsException for an out-of-range index.
      return rawDrawPoints_.get(index);
    }
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.PointOrBuilder getRawDrawPointsOrBuilder(
        int index) {
      return rawDrawPoints_.get(index);
    }

    /**
     * Wire field number 8; each SectionObject is a separate tag-66 record.
     */
    public static final int SECTIONOBJECTS_FIELD_NUMBER = 8;
    private java.util.List<com.zenvetia.wnxf.page.PPSectionObject.SectionObject> sectionObjects_;
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    public java.util.List<com.zenvetia.wnxf.page.PPSectionObject.SectionObject> getSectionObjectsList() {
      // The stored list of section objects; each element is checked by isInitialized.
      return sectionObjects_;
    }
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    public java.util.List<? extends com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder> 
        getSectionObjectsOrBuilderList() {
      return sectionObjects_;
    }
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    public int getSectionObjectsCount() {
      // Zero when none were parsed or added.
      return sectionObjects_.size();
    }
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    public com.zenvetia.wnxf.page.PPSectionObject.SectionObject getSectionObjects(int index) {
      // Throws IndexOutOfBoundsException for an out-of-range index.
      return sectionObjects_.get(index);
    }
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    public com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(
        int index) {
      return sectionObjects_.get(index);
    }

    /**
     * Wire field number 9, read under tag 74.
     */
    public static final int RAWWITHINRECT_FIELD_NUMBER = 9;
    private com.zenvetia.wnxf.base.PPBase.Rect rawWithinRect_;
    /**
     * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
     */
    public boolean hasRawWithinRect() {
      // Bit 0x20 here, while the Builder records this field with 0x100.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.Rect getRawWithinRect() {
      // Default Rect instance when unset.
      return rawWithinRect_;
    }
    /**
     * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
     */
    public com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawWithinRectOrBuilder() {
      return rawWithinRect_;
    }

    /**
     * Puts every field at its default before parsing or before the default instance is published.
     * Lists get the shared immutable empty list; the parser and the Builder replace it before
     * adding elements.
     */
    private void initFields() {
      displayProperty_ = com.zenvetia.wnxf.base.PPBase.DisplayProperty.getDefaultInstance();
      rawSource_ = com.zenvetia.wnxf.base.PPBase.RawSource.Manual;
      rawRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
      rawTransform_ = com.zenvetia.wnxf.base.PPBase.Transform.getDefaultInstance();
      rawStrokes_ = java.util.Collections.emptyList();
      shapeType_ = com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType.Polyline;
      rawDrawPoints_ = java.util.Collections.emptyList();
      sectionObjects_ = java.util.Collections.emptyList();
      rawWithinRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. Caching works because the
     * fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * True only when all four required fields are present and every checked nested message reports
     * itself initialized. The first failing check records 0, so later calls answer from the cache.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Required fields are displayProperty, rawSource, rawRect and shapeType. A parsed enum
      // number that valueOf could not map leaves its bit clear and fails here.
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
      if (!hasShapeType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Nested checks cover displayProperty, each stroke and each section object. rawTransform,
      // rawDrawPoints and the two Rect fields are not checked for their own initialization here.
      if (!getDisplayProperty().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // One uninitialized stroke is enough to make the whole message uninitialized.
      for (int i = 0; i < getRawStrokesCount(); i++) {
        if (!getRawStrokes(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Each section object must itself be initialized; an empty list passes.
      for (int i = 0; i < getSectionObjectsCount(); i++) {
        if (!getSectionObjects(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when every check passed, so the cache records 1.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order, then the unknown fields. Required fields are
     * not checked here, so an uninitialized message is written without error.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size first, so the cached sizes are ready while nested messages
      // are written with their length prefixes.
      getSerializedSize();
      // Singular fields are written only when their presence bit is set; default values of absent
      // fields are never emitted.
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
      // Each stroke becomes its own field-5 record; an empty list writes nothing.
      for (int i = 0; i < rawStrokes_.size(); i++) {
        output.writeMessage(5, rawStrokes_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(6, shapeType_.getNumber());
      }
      // Each point is written as a separate field-7 record.
      for (int i = 0; i < rawDrawPoints_.size(); i++) {
        output.writeMessage(7, rawDrawPoints_.get(i));
      }
      // Each section object is written as a separate field-8 record.
      for (int i = 0; i < sectionObjects_.size(); i++) {
        output.writeMessage(8, sectionObjects_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(9, rawWithinRect_);
      }
      // Unknown fields come last, including enum numbers the parser could not map, so they survive
      // a round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the encoded size of every field writeTo will emit, then caches it. For example, a
     * shapeType of Rectangle costs a one-byte tag (48) plus a two-byte varint for 128, giving 3
     * bytes; Polyline (16) costs 2 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present message field adds its tag, a length varint and the nested message's own
      // size.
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
      // List sizes are summed element by element, matching writeTo's one record per element.
      for (int i = 0; i < rawStrokes_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, rawStrokes_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, shapeType_.getNumber());
      }
      for (int i = 0; i < rawDrawPoints_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, rawDrawPoints_.get(i));
      }
      for (int i = 0; i < sectionObjects_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, sectionObjects_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, rawWithinRect_);
      }
      // Includes unknown fields, so the total matches exactly what writeTo writes.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the replacement object from the superclass, not through this
     * class's fields.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads delegate to PARSER, which throws InvalidProtocolBufferException when
     * a required field is missing after parsing.
     */
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes. This lets several messages share one
     * stream, and it returns null when the stream is already at its end.
     */
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts from an empty Builder whose fields hold defaults and whose presence bits are all
     * clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype through mergeFrom. Present singular fields are copied, and lists may be
     * shared until the Builder first edits them.
     */
    public static Builder newBuilder(com.zenvetia.wnxf.page.PPShapeObject.ShapeObject prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder seeded with this message's values; editing it never changes this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is edited as a field inside a parent builder; the parent is notified
     * of changes through onChanged.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ShapeObject}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.zenvetia.wnxf.page.PPShapeObject.ShapeObjectOrBuilder {
      /**
       * The Builder is the mutable counterpart of ShapeObject. Nested message fields can switch
       * lazily from plain values to field builders, and it has its own presence-bit layout in
       * bitField0_. This method returns the same message descriptor the message class uses.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.zenvetia.wnxf.page.PPShapeObject.internal_static_ShapeObject_descriptor;
      }

      /**
       * Same accessor table as the message, bound for reflective use through the Builder class.
       */
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.zenvetia.wnxf.page.PPShapeObject.internal_static_ShapeObject_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.class, com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.Builder.class);
      }


      // Construct using com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.newBuilder()
      private Builder() {
        // Creates field builders eagerly only when the library flag asks for it; otherwise each
        // one is created on first use.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        // Registers the parent so that edits to this Builder mark the parent as changed.
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Calling each get...FieldBuilder method moves its plain field into a field builder and sets
       * the plain field to null. After that, accessors take the builder branch.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getDisplayPropertyFieldBuilder();
          getRawRectFieldBuilder();
          getRawTransformFieldBuilder();
          getRawStrokesFieldBuilder();
          getRawDrawPointsFieldBuilder();
          getSectionObjectsFieldBuilder();
          getRawWithinRectFieldBuilder();
        }
      }
      /**
       * Shared by newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears the presence bits. A field builder that
       * already exists is cleared in place, not dropped, so outstanding child builders stay
       * attached. Builder bits: 0x01 to 0x08 presence, 0x10 strokes list owned, 0x20 shapeType
       * present, 0x40 points list owned, 0x80 section list owned, 0x100 rawWithinRect present.
       */
      public Builder clear() {
        // The superclass clear also discards unknown fields.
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
        // For lists, the ownership bit is cleared only in the plain-list branch, because the
        // shared empty list must be copied before any later add.
        if (rawStrokesBuilder_ == null) {
          rawStrokes_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          rawStrokesBuilder_.clear();
        }
        // Enum field: Polyline restored and presence bit 0x20 cleared.
        shapeType_ = com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType.Polyline;
        bitField0_ = (bitField0_ & ~0x00000020);
        if (rawDrawPointsBuilder_ == null) {
          rawDrawPoints_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
        } else {
          rawDrawPointsBuilder_.clear();
        }
        if (sectionObjectsBuilder_ == null) {
          sectionObjects_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          sectionObjectsBuilder_.clear();
        }
        if (rawWithinRectBuilder_ == null) {
          rawWithinRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
        } else {
          rawWithinRectBuilder_.clear();
        }
        // Bit 0x100 records rawWithinRect presence in the Builder layout.
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      /**
       * Goes through buildPartial, which also freezes this Builder's owned lists, so the copy and
       * the original never share a mutable list.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.zenvetia.wnxf.page.PPShapeObject.internal_static_ShapeObject_descriptor;
      }

      /**
       * The shared message default, the same object ShapeObject.getDefaultInstance returns.
       */
      public com.zenvetia.wnxf.page.PPShapeObject.ShapeObject getDefaultInstanceForType() {
        return com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.getDefaultInstance();
      }

      /**
       * Like buildPartial, but throws an uninitialized-message exception when a required field or
       * a checked nested message is missing.
       */
      public com.zenvetia.wnxf.page.PPShapeObject.ShapeObject build() {
        com.zenvetia.wnxf.page.PPShapeObject.ShapeObject result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field into a new message and translates presence bits. For example, Builder
       * bits 0x127 (displayProperty, rawSource, rawRect, shapeType, rawWithinRect) become message
       * bits 0x01|0x02|0x04|0x10|0x20 = 0x37. Ownership bits 0x10, 0x40 and 0x80 are not carried
       * over.
       */
      public com.zenvetia.wnxf.page.PPShapeObject.ShapeObject buildPartial() {
        com.zenvetia.wnxf.page.PPShapeObject.ShapeObject result = new com.zenvetia.wnxf.page.PPShapeObject.ShapeObject(this);
        // Snapshot of the bits, read before the list branches below clear ownership bits in
        // bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // When a field builder exists, it supplies the value, building the nested message from its
        // current state.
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
        // Freezes the list and drops the ownership bit. The message then holds a list nobody can
        // edit, and the next Builder edit copies it first.
        if (rawStrokesBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            rawStrokes_ = java.util.Collections.unmodifiableList(rawStrokes_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.rawStrokes_ = rawStrokes_;
        } else {
          result.rawStrokes_ = rawStrokesBuilder_.build();
        }
        // Builder bit 0x20 for shapeType becomes message bit 0x10.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.shapeType_ = shapeType_;
        if (rawDrawPointsBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            rawDrawPoints_ = java.util.Collections.unmodifiableList(rawDrawPoints_);
            bitField0_ = (bitField0_ & ~0x00000040);
          }
          result.rawDrawPoints_ = rawDrawPoints_;
        } else {
          result.rawDrawPoints_ = rawDrawPointsBuilder_.build();
        }
        if (sectionObjectsBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            sectionObjects_ = java.util.Collections.unmodifiableList(sectionObjects_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.sectionObjects_ = sectionObjects_;
        } else {
          result.sectionObjects_ = sectionObjectsBuilder_.build();
        }
        // Builder bit 0x100 for rawWithinRect becomes message bit 0x20.
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000020;
        }
        if (rawWithinRectBuilder_ == null) {
          result.rawWithinRect_ = rawWithinRect_;
        } else {
          result.rawWithinRect_ = rawWithinRectBuilder_.build();
        }
        // Written last, after all values are in place.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A ShapeObject uses the typed merge; any other message type falls back to the library's
       * reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.zenvetia.wnxf.page.PPShapeObject.ShapeObject) {
          return mergeFrom((com.zenvetia.wnxf.page.PPShapeObject.ShapeObject)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present singular messages are merged field by field into the current value, present enums
       * replace it, lists are appended after existing elements, and unknown fields are merged
       * last.
       */
      public Builder mergeFrom(com.zenvetia.wnxf.page.PPShapeObject.ShapeObject other) {
        // Identity check: merging the default instance would change nothing, so it returns at
        // once.
        if (other == com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.getDefaultInstance()) return this;
        if (other.hasDisplayProperty()) {
          mergeDisplayProperty(other.getDisplayProperty());
        }
        // Enums are replaced, not merged; the other message's value wins when it is present.
        if (other.hasRawSource()) {
          setRawSource(other.getRawSource());
        }
        if (other.hasRawRect()) {
          mergeRawRect(other.getRawRect());
        }
        if (other.hasRawTransform()) {
          mergeRawTransform(other.getRawTransform());
        }
        // Repeated fields carry no presence bit; only a non-empty list in other changes anything
        // here.
        if (rawStrokesBuilder_ == null) {
          if (!other.rawStrokes_.isEmpty()) {
            // When this list is empty, it shares other's list instead of copying. The ownership
            // bit is cleared, so a later edit copies before mutating.
            if (rawStrokes_.isEmpty()) {
              rawStrokes_ = other.rawStrokes_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              // Otherwise the list is copied into a private ArrayList if needed, then other's
              // elements are added at the end.
              ensureRawStrokesIsMutable();
              rawStrokes_.addAll(other.rawStrokes_);
            }
            onChanged();
          }
        } else {
          if (!other.rawStrokes_.isEmpty()) {
            // An empty repeated field builder is disposed and replaced by other's list. A new
            // field builder is created only when the library flag forces eager builders.
            if (rawStrokesBuilder_.isEmpty()) {
              rawStrokesBuilder_.dispose();
              rawStrokesBuilder_ = null;
              rawStrokes_ = other.rawStrokes_;
              bitField0_ = (bitField0_ & ~0x00000010);
              rawStrokesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRawStrokesFieldBuilder() : null;
            } else {
              // A non-empty field builder takes other's elements as additional messages.
              rawStrokesBuilder_.addAllMessages(other.rawStrokes_);
            }
          }
        }
        // Uses setShapeType, so bit 0x20 is set and onChanged fires.
        if (other.hasShapeType()) {
          setShapeType(other.getShapeType());
        }
        // Same list-merging steps as for strokes, applied to draw points with ownership bit 0x40.
        if (rawDrawPointsBuilder_ == null) {
          if (!other.rawDrawPoints_.isEmpty()) {
            if (rawDrawPoints_.isEmpty()) {
              rawDrawPoints_ = other.rawDrawPoints_;
              bitField0_ = (bitField0_ & ~0x00000040);
            } else {
              ensureRawDrawPointsIsMutable();
              rawDrawPoints_.addAll(other.rawDrawPoints_);
            }
            onChanged();
          }
        } else {
          if (!other.rawDrawPoints_.isEmpty()) {
            if (rawDrawPointsBuilder_.isEmpty()) {
              rawDrawPointsBuilder_.dispose();
              rawDrawPointsBuilder_ = null;
              rawDrawPoints_ = other.rawDrawPoints_;
              bitField0_ = (bitField0_ & ~0x00000040);
              rawDrawPointsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRawDrawPointsFieldBuilder() : null;
            } else {
              rawDrawPointsBuilder_.addAllMessages(other.rawDrawPoints_);
            }
          }
        }
        // Same list-merging steps for section objects, with ownership bit 0x80.
        if (sectionObjectsBuilder_ == null) {
          if (!other.sectionObjects_.isEmpty()) {
            if (sectionObjects_.isEmpty()) {
              sectionObjects_ = other.sectionObjects_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureSectionObjectsIsMutable();
              sectionObjects_.addAll(other.sectionObjects_);
            }
            onChanged();
          }
        } else {
          if (!other.sectionObjects_.isEmpty()) {
            if (sectionObjectsBuilder_.isEmpty()) {
              sectionObjectsBuilder_.dispose();
              sectionObjectsBuilder_ = null;
              sectionObjects_ = other.sectionObjects_;
              bitField0_ = (bitField0_ & ~0x00000080);
              sectionObjectsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSectionObjectsFieldBuilder() : null;
            } else {
              sectionObjectsBuilder_.addAllMessages(other.sectionObjects_);
            }
          }
        }
        // Merged into the existing enclosing rectangle through mergeRawWithinRect, not replaced.
        if (other.hasRawWithinRect()) {
          mergeRawWithinRect(other.getRawWithinRect());
        }
        // Unknown fields from other are merged after all known fields.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Applies the same rules as the message's isInitialized without a cache, because Builder
       * contents can change between calls.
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
        if (!hasShapeType()) {
          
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
        for (int i = 0; i < getSectionObjectsCount(); i++) {
          if (!getSectionObjects(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this Builder.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.zenvetia.wnxf.page.PPShapeObject.ShapeObject parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error, the partly read message attached to the exception is kept, so the
          // finally block still merges it before the exception propagates.
          parsedMessage = (com.zenvetia.wnxf.page.PPShapeObject.ShapeObject) e.getUnfinishedMessage();
          throw e;
        } finally {
          // parsedMessage stays null only if no partial message could be recovered, and then
          // nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence and ownership bits, laid out as described in clear; buildPartial maps
       * them to the message layout.
       */
      private int bitField0_;

      /**
       * Plain value of field 1. It becomes null once getDisplayPropertyFieldBuilder hands
       * ownership to the field builder, so every accessor checks for the builder first.
       */
      private com.zenvetia.wnxf.base.PPBase.DisplayProperty displayProperty_ = com.zenvetia.wnxf.base.PPBase.DisplayProperty.getDefaultInstance();
      /**
       * Created lazily; while it is null, displayProperty_ holds the value.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.DisplayProperty, com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder, com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder> displayPropertyBuilder_;
      /**
       * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
       */
      public boolean hasDisplayProperty() {
        // Bit 0x01; getDisplayPropertyBuilder and mergeDisplayProperty set it as well as the
        // setters.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.DisplayProperty getDisplayProperty() {
        // Reads from the field builder when one exists, because displayProperty_ is null after the
        // handoff.
        if (displayPropertyBuilder_ == null) {
          return displayProperty_;
        } else {
          return displayPropertyBuilder_.getMessage();
        }
      }
      /**
       * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
       */
      public Builder setDisplayProperty(com.zenvetia.wnxf.base.PPBase.DisplayProperty value) {
        // Null is rejected with NullPointerException in the plain branch; in the builder branch,
        // null handling is left to SingleFieldBuilder.setMessage.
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
          com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder builderForValue) {
        // builderForValue.build() throws if the nested builder is missing its own required fields.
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
      public Builder mergeDisplayProperty(com.zenvetia.wnxf.base.PPBase.DisplayProperty value) {
        // Merges into the current value only when it is present and not the default instance;
        // otherwise value simply becomes the field. Either way, the field is then marked present.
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
       * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
       */
      public Builder clearDisplayProperty() {
        // Restores the default and clears bit 0x01, so hasDisplayProperty becomes false and
        // isInitialized fails until the field is set again.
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
       * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder getDisplayPropertyBuilder() {
        // Marks the field present before returning a mutable builder, so editing it through the
        // returned builder counts as setting the field.
        bitField0_ |= 0x00000001;
        onChanged();
        return getDisplayPropertyFieldBuilder().getBuilder();
      }
      /**
       * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
        // Returns the live field builder's view when one exists, so the result reflects later
        // edits.
        if (displayPropertyBuilder_ != null) {
          return displayPropertyBuilder_.getMessageOrBuilder();
        } else {
          return displayProperty_;
        }
      }
      /**
       * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.DisplayProperty, com.zenvetia.wnxf.base.PPBase.DisplayProperty.Builder, com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder> 
          getDisplayPropertyFieldBuilder() {
        // One-way handoff: the current value moves into a new SingleFieldBuilder and
        // displayProperty_ becomes null. After that, getters, setters and buildPartial go through
        // the builder.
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
      
      /**
       * Starts at Manual; presence is tracked separately by bit 0x02.
       */
      private com.zenvetia.wnxf.base.PPBase.RawSource rawSource_ = com.zenvetia.wnxf.base.PPBase.RawSource.Manual;
      /**
       * <code>required .BaseStruct.RawSource rawSource = 2;</code>
       */
      public boolean hasRawSource() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required .BaseStruct.RawSource rawSource = 2;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.RawSource getRawSource() {
        return rawSource_;
      }
      /**
       * <code>required .BaseStruct.RawSource rawSource = 2;</code>
       */
      public Builder setRawSource(com.zenvetia.wnxf.base.PPBase.RawSource value) {
        // Null is rejected; any RawSource constant sets bit 0x02.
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
        // Clears presence and restores Manual, so hasRawSource is false afterwards.
        bitField0_ = (bitField0_ & ~0x00000002);
        rawSource_ = com.zenvetia.wnxf.base.PPBase.RawSource.Manual;
        onChanged();
        return this;
      }

      /**
       * Plain value of field 3; it becomes null once rawRectBuilder_ takes over.
       */
      private com.zenvetia.wnxf.base.PPBase.Rect rawRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
      /**
       * Created lazily by getRawRectFieldBuilder.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Rect, com.zenvetia.wnxf.base.PPBase.Rect.Builder, com.zenvetia.wnxf.base.PPBase.RectOrBuilder> rawRectBuilder_;
      /**
       * <code>required .BaseStruct.Rect rawRect = 3;</code>
       */
      public boolean hasRawRect() {
        // Bit 0x04 in the Builder layout, matching the message's bit for this field.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required .BaseStruct.Rect rawRect = 3;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Rect getRawRect() {
        // Uses the field builder's message when one exists.
        if (rawRectBuilder_ == null) {
          return rawRect_;
        } else {
          return rawRectBuilder_.getMessage();
        }
      }
      /**
       * <code>required .BaseStruct.Rect rawRect = 3;</code>
       */
      public Builder setRawRect(com.zenvetia.wnxf.base.PPBase.Rect value) {
        // Rejects null in the plain branch and marks the field present.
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
          com.zenvetia.wnxf.base.PPBase.Rect.Builder builderForValue) {
        // Builds the given builder immediately, so later edits to builderForValue do not affect
        // this field.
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
      public Builder mergeRawRect(com.zenvetia.wnxf.base.PPBase.Rect value) {
        // Merges into an existing non-default rectangle; otherwise value becomes the field.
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
       * <code>required .BaseStruct.Rect rawRect = 3;</code>
       */
      public Builder clearRawRect() {
        // Clears presence, which makes isInitialized fail because rawRect is required.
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
       * <code>required .BaseStruct.Rect rawRect = 3;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Rect.Builder getRawRectBuilder() {
        // Sets presence first, so editing the returned builder counts as setting the field.
        bitField0_ |= 0x00000004;
        onChanged();
        return getRawRectFieldBuilder().getBuilder();
      }
      /**
       * <code>required .BaseStruct.Rect rawRect = 3;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawRectOrBuilder() {
        // Live view when a field builder exists; otherwise the stored Rect.
        if (rawRectBuilder_ != null) {
          return rawRectBuilder_.getMessageOrBuilder();
        } else {
          return rawRect_;
        }
      }
      /**
       * <code>required .BaseStruct.Rect rawRect = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Rect, com.zenvetia.wnxf.base.PPBase.Rect.Builder, com.zenvetia.wnxf.base.PPBase.RectOrBuilder> 
          getRawRectFieldBuilder() {
        // Moves rawRect_ into a SingleFieldBuilder and sets it to null.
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

      /**
       * Plain value of optional field 4; it becomes null after the handoff to
       * rawTransformBuilder_.
       */
      private com.zenvetia.wnxf.base.PPBase.Transform rawTransform_ = com.zenvetia.wnxf.base.PPBase.Transform.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Transform, com.zenvetia.wnxf.base.PPBase.Transform.Builder, com.zenvetia.wnxf.base.PPBase.TransformOrBuilder> rawTransformBuilder_;
      /**
       * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
       */
      public boolean hasRawTransform() {
        // Bit 0x08; clearing it does not affect isInitialized, since this field is optional.
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Transform getRawTransform() {
        // Reads through the field builder once one exists.
        if (rawTransformBuilder_ == null) {
          return rawTransform_;
        } else {
          return rawTransformBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
       */
      public Builder setRawTransform(com.zenvetia.wnxf.base.PPBase.Transform value) {
        // Null is rejected; any value marks the field present.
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
          com.zenvetia.wnxf.base.PPBase.Transform.Builder builderForValue) {
        // Takes a built snapshot of the given builder.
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
      public Builder mergeRawTransform(com.zenvetia.wnxf.base.PPBase.Transform value) {
        // Merges into a present, non-default transform; otherwise stores value as the field.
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
       * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
       */
      public Builder clearRawTransform() {
        // Restores the default Transform and clears bit 0x08.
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
       * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Transform.Builder getRawTransformBuilder() {
        // Marks presence, then returns the nested field builder's mutable builder.
        bitField0_ |= 0x00000008;
        onChanged();
        return getRawTransformFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.TransformOrBuilder getRawTransformOrBuilder() {
        // Live view or stored value, depending on whether the field builder exists.
        if (rawTransformBuilder_ != null) {
          return rawTransformBuilder_.getMessageOrBuilder();
        } else {
          return rawTransform_;
        }
      }
      /**
       * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Transform, com.zenvetia.wnxf.base.PPBase.Transform.Builder, com.zenvetia.wnxf.base.PPBase.TransformOrBuilder> 
          getRawTransformFieldBuilder() {
        // One-way handoff of rawTransform_ into a SingleFieldBuilder.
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

      /**
       * Starts as the shared immutable empty list and is copied before its first mutation; it
       * becomes null once rawStrokesBuilder_ takes over.
       */
      private java.util.List<com.zenvetia.wnxf.base.PPBase.Stroke> rawStrokes_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: while bit 0x10 is clear, the list may be shared with a message or be the
       * immutable empty list. It is copied into a private ArrayList once, and the bit then marks
       * it as owned.
       */
      private void ensureRawStrokesIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          rawStrokes_ = new java.util.ArrayList<com.zenvetia.wnxf.base.PPBase.Stroke>(rawStrokes_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Created lazily by getRawStrokesFieldBuilder; while null, rawStrokes_ holds the elements.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Stroke, com.zenvetia.wnxf.base.PPBase.Stroke.Builder, com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder> rawStrokesBuilder_;

      /**
       * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
       */
      public java.util.List<com.zenvetia.wnxf.base.PPBase.Stroke> getRawStrokesList() {
        // Returns a read-only wrapper, so callers cannot bypass the Builder's copy-on-write.
        if (rawStrokesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(rawStrokes_);
        } else {
          return rawStrokesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
       */
      public int getRawStrokesCount() {
        // Counts from whichever holder is active, the plain list or the field builder.
        if (rawStrokesBuilder_ == null) {
          return rawStrokes_.size();
        } else {
          return rawStrokesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Stroke getRawStrokes(int index) {
        // Throws IndexOutOfBoundsException for an index outside the current list.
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
          int index, com.zenvetia.wnxf.base.PPBase.Stroke value) {
        // Replaces one element after ensuring this Builder owns the list; null is rejected in the
        // plain branch.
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
          int index, com.zenvetia.wnxf.base.PPBase.Stroke.Builder builderForValue) {
        // Builds builderForValue now and stores the result at index.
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
      public Builder addRawStrokes(com.zenvetia.wnxf.base.PPBase.Stroke value) {
        // Appends at the end; null is rejected in the plain branch.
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
          int index, com.zenvetia.wnxf.base.PPBase.Stroke value) {
        // Inserts at index and shifts later strokes up by one; index may equal the count to
        // append.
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
          com.zenvetia.wnxf.base.PPBase.Stroke.Builder builderForValue) {
        // Appends a snapshot built from the given builder.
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
          int index, com.zenvetia.wnxf.base.PPBase.Stroke.Builder builderForValue) {
        // Inserts a built snapshot at index.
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
          java.lang.Iterable<? extends com.zenvetia.wnxf.base.PPBase.Stroke> values) {
        // The superclass addAll appends every value from the iterable into the owned list.
        if (rawStrokesBuilder_ == null) {
          ensureRawStrokesIsMutable();
          super.addAll(values, rawStrokes_);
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
        // Goes back to the shared empty list and clears ownership, so the next add copies first.
        if (rawStrokesBuilder_ == null) {
          rawStrokes_ = java.util.Collections.emptyList();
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
        // Removes one element after taking ownership; later elements shift down by one.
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
      public com.zenvetia.wnxf.base.PPBase.Stroke.Builder getRawStrokesBuilder(
          int index) {
        // Forces the switch to a RepeatedFieldBuilder, so the returned builder edits the element
        // in place.
        return getRawStrokesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
          int index) {
        // Reads from the plain list or from the field builder's view of the element.
        if (rawStrokesBuilder_ == null) {
          return rawStrokes_.get(index);  } else {
          return rawStrokesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
       */
      public java.util.List<? extends com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder> 
           getRawStrokesOrBuilderList() {
        // Read-only view; element builders appear as OrBuilder views when the field builder is
        // active.
        if (rawStrokesBuilder_ != null) {
          return rawStrokesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(rawStrokes_);
        }
      }
      /**
       * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Stroke.Builder addRawStrokesBuilder() {
        // Appends a default Stroke and returns its builder for in-place editing.
        return getRawStrokesFieldBuilder().addBuilder(
            com.zenvetia.wnxf.base.PPBase.Stroke.getDefaultInstance());
      }
      /**
       * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Stroke.Builder addRawStrokesBuilder(
          int index) {
        // Inserts a default Stroke at index and returns its builder.
        return getRawStrokesFieldBuilder().addBuilder(
            index, com.zenvetia.wnxf.base.PPBase.Stroke.getDefaultInstance());
      }
      /**
       * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
       */
      public java.util.List<com.zenvetia.wnxf.base.PPBase.Stroke.Builder> 
           getRawStrokesBuilderList() {
        // Mutable builders for every stroke; obtaining them forces the field builder into use.
        return getRawStrokesFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Stroke, com.zenvetia.wnxf.base.PPBase.Stroke.Builder, com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder> 
          getRawStrokesFieldBuilder() {
        // Hands the list and its ownership flag to a RepeatedFieldBuilder, which copies the list
        // before mutating it when the flag is false; rawStrokes_ is then set to null.
        if (rawStrokesBuilder_ == null) {
          rawStrokesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.zenvetia.wnxf.base.PPBase.Stroke, com.zenvetia.wnxf.base.PPBase.Stroke.Builder, com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder>(
                  rawStrokes_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          rawStrokes_ = null;
        }
        return rawStrokesBuilder_;
      }

      /**
       * Starts at Polyline; presence is tracked by bit 0x20 in the Builder layout.
       */
      private com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType shapeType_ = com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType.Polyline;
      /**
       * <code>required .ShapeObject.ShapeType shapeType = 6;</code>
       */
      public boolean hasShapeType() {
        // Builder bit 0x20, which buildPartial turns into message bit 0x10.
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>required .ShapeObject.ShapeType shapeType = 6;</code>
       */
      public com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType getShapeType() {
        return shapeType_;
      }
      /**
       * <code>required .ShapeObject.ShapeType shapeType = 6;</code>
       */
      public Builder setShapeType(com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType value) {
        // Rejects null, sets bit 0x20 and stores the constant.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        shapeType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required .ShapeObject.ShapeType shapeType = 6;</code>
       */
      public Builder clearShapeType() {
        // Clears presence and restores Polyline, so the required-field check fails until the type
        // is set again.
        bitField0_ = (bitField0_ & ~0x00000020);
        shapeType_ = com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType.Polyline;
        onChanged();
        return this;
      }

      /**
       * Draw-point list, copied before its first mutation under ownership bit 0x40; it becomes
       * null after the handoff to rawDrawPointsBuilder_.
       */
      private java.util.List<com.zenvetia.wnxf.base.PPBase.Point> rawDrawPoints_ =
        java.util.Collections.emptyList();
      /**
       * Copies the list into a private ArrayList once; bit 0x40 then marks it as owned.
       */
      private void ensureRawDrawPointsIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          rawDrawPoints_ = new java.util.ArrayList<com.zenvetia.wnxf.base.PPBase.Point>(rawDrawPoints_);
          bitField0_ |= 0x00000040;
         }
      }

      /**
       * Created lazily; while null, rawDrawPoints_ holds the points.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Point, com.zenvetia.wnxf.base.PPBase.Point.Builder, com.zenvetia.wnxf.base.PPBase.PointOrBuilder> rawDrawPointsBuilder_;

      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public java.util.List<com.zenvetia.wnxf.base.PPBase.Point> getRawDrawPointsList() {
        // Read-only wrapper over the plain list, or the field builder's message list.
        if (rawDrawPointsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(rawDrawPoints_);
        } else {
          return rawDrawPointsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public int getRawDrawPointsCount() {
        // Counts from the active holder.
        if (rawDrawPointsBuilder_ == null) {
          return rawDrawPoints_.size();
        } else {
          return rawDrawPointsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Point getRawDrawPoints(int index) {
        // Throws IndexOutOfBoundsException for an index outside the current list.
        if (rawDrawPointsBuilder_ == null) {
          return rawDrawPoints_.get(index);
        } else {
          return rawDrawPointsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder setRawDrawPoints(
          int index, com.zenvetia.wnxf.base.PPBase.Point value) {
        // Replaces the point at index after taking ownership; null is rejected in the plain
        // branch.
        if (rawDrawPointsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRawDrawPointsIsMutable();
          rawDrawPoints_.set(index, value);
          onChanged();
        } else {
          rawDrawPointsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder setRawDrawPoints(
          int index, com.zenvetia.wnxf.base.PPBase.Point.Builder builderForValue) {
        // Stores a snapshot built from the given builder.
        if (rawDrawPointsBuilder_ == null) {
          ensureRawDrawPointsIsMutable();
          rawDrawPoints_.set(index, builderForValue.build());
          onChanged();
        } else {
          rawDrawPointsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder addRawDrawPoints(com.zenvetia.wnxf.base.PPBase.Point value) {
        // Appends one point; null is rejected in the plain branch.
        if (rawDrawPointsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRawDrawPointsIsMutable();
          rawDrawPoints_.add(value);
          onChanged();
        } else {
          rawDrawPointsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder addRawDrawPoints(
          int index, com.zenvetia.wnxf.base.PPBase.Point value) {
        // Inserts at index and shifts later points up by one.
        if (rawDrawPointsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRawDrawPointsIsMutable();
          rawDrawPoints_.add(index, value);
          onChanged();
        } else {
          rawDrawPointsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder addRawDrawPoints(
          com.zenvetia.wnxf.base.PPBase.Point.Builder builderForValue) {
        // Appends a built snapshot.
        if (rawDrawPointsBuilder_ == null) {
          ensureRawDrawPointsIsMutable();
          rawDrawPoints_.add(builderForValue.build());
          onChanged();
        } else {
          rawDrawPointsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder addRawDrawPoints(
          int index, com.zenvetia.wnxf.base.PPBase.Point.Builder builderForValue) {
        // Inserts a built snapshot at index.
        if (rawDrawPointsBuilder_ == null) {
          ensureRawDrawPointsIsMutable();
          rawDrawPoints_.add(index, builderForValue.build());
          onChanged();
        } else {
          rawDrawPointsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder addAllRawDrawPoints(
          java.lang.Iterable<? extends com.zenvetia.wnxf.base.PPBase.Point> values) {
        // Appends every point from the iterable into the owned list.
        if (rawDrawPointsBuilder_ == null) {
          ensureRawDrawPointsIsMutable();
          super.addAll(values, rawDrawPoints_);
          onChanged();
        } else {
          rawDrawPointsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder clearRawDrawPoints() {
        // Resets to the shared empty list and clears bit 0x40.
        if (rawDrawPointsBuilder_ == null) {
          rawDrawPoints_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
          onChanged();
        } else {
          rawDrawPointsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public Builder removeRawDrawPoints(int index) {
        // Removes one point; later points shift down by one.
        if (rawDrawPointsBuilder_ == null) {
          ensureRawDrawPointsIsMutable();
          rawDrawPoints_.remove(index);
          onChanged();
        } else {
          rawDrawPointsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Point.Builder getRawDrawPointsBuilder(
          int index) {
        // Switches to the field builder and returns an element builder for in-place edits.
        return getRawDrawPointsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.PointOrBuilder getRawDrawPointsOrBuilder(
          int index) {
        // Plain element or the field builder's view of it.
        if (rawDrawPointsBuilder_ == null) {
          return rawDrawPoints_.get(index);  } else {
          return rawDrawPointsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public java.util.List<? extends com.zenvetia.wnxf.base.PPBase.PointOrBuilder> 
           getRawDrawPointsOrBuilderList() {
        // Read-only list of point views.
        if (rawDrawPointsBuilder_ != null) {
          return rawDrawPointsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(rawDrawPoints_);
        }
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Point.Builder addRawDrawPointsBuilder() {
        // Appends a default Point and returns its builder.
        return getRawDrawPointsFieldBuilder().addBuilder(
            com.zenvetia.wnxf.base.PPBase.Point.getDefaultInstance());
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Point.Builder addRawDrawPointsBuilder(
          int index) {
        // Inserts a default Point at index and returns its builder.
        return getRawDrawPointsFieldBuilder().addBuilder(
            index, com.zenvetia.wnxf.base.PPBase.Point.getDefaultInstance());
      }
      /**
       * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
       */
      public java.util.List<com.zenvetia.wnxf.base.PPBase.Point.Builder> 
           getRawDrawPointsBuilderList() {
        // Builders for every point, forcing the field builder into use.
        return getRawDrawPointsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Point, com.zenvetia.wnxf.base.PPBase.Point.Builder, com.zenvetia.wnxf.base.PPBase.PointOrBuilder> 
          getRawDrawPointsFieldBuilder() {
        // One-way handoff of rawDrawPoints_ and its ownership flag into a RepeatedFieldBuilder.
        if (rawDrawPointsBuilder_ == null) {
          rawDrawPointsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.zenvetia.wnxf.base.PPBase.Point, com.zenvetia.wnxf.base.PPBase.Point.Builder, com.zenvetia.wnxf.base.PPBase.PointOrBuilder>(
                  rawDrawPoints_,
                  ((bitField0_ & 0x00000040) == 0x00000040),
                  getParentForChildren(),
                  isClean());
          rawDrawPoints_ = null;
        }
        return rawDrawPointsBuilder_;
      }

      /**
       * Section-object list, copied before its first mutation under ownership bit 0x80; it becomes
       * null after the handoff to sectionObjectsBuilder_.
       */
      private java.util.List<com.zenvetia.wnxf.page.PPSectionObject.SectionObject> sectionObjects_ =
        java.util.Collections.emptyList();
      /**
       * Copies once into a private ArrayList and marks it owned with bit 0x80.
       */
      private void ensureSectionObjectsIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          sectionObjects_ = new java.util.ArrayList<com.zenvetia.wnxf.page.PPSectionObject.SectionObject>(sectionObjects_);
          bitField0_ |= 0x00000080;
         }
      }

      /**
       * Created lazily; while null, sectionObjects_ holds the elements.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.zenvetia.wnxf.page.PPSectionObject.SectionObject, com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder, com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder> sectionObjectsBuilder_;

      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public java.util.List<com.zenvetia.wnxf.page.PPSectionObject.SectionObject> getSectionObjectsList() {
        // Read-only view of the current section objects.
        if (sectionObjectsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(sectionObjects_);
        } else {
          return sectionObjectsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public int getSectionObjectsCount() {
        // Counts from the active holder.
        if (sectionObjectsBuilder_ == null) {
          return sectionObjects_.size();
        } else {
          return sectionObjectsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public com.zenvetia.wnxf.page.PPSectionObject.SectionObject getSectionObjects(int index) {
        // Throws IndexOutOfBoundsException for an index outside the current list.
        if (sectionObjectsBuilder_ == null) {
          return sectionObjects_.get(index);
        } else {
          return sectionObjectsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder setSectionObjects(
          int index, com.zenvetia.wnxf.page.PPSectionObject.SectionObject value) {
        // Replaces one section object after taking ownership; null is rejected in the plain
        // branch.
        if (sectionObjectsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionObjectsIsMutable();
          sectionObjects_.set(index, value);
          onChanged();
        } else {
          sectionObjectsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder setSectionObjects(
          int index, com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder builderForValue) {
        // Stores a snapshot built from builderForValue; build() throws if that builder lacks
        // required fields.
        if (sectionObjectsBuilder_ == null) {
          ensureSectionObjectsIsMutable();
          sectionObjects_.set(index, builderForValue.build());
          onChanged();
        } else {
          sectionObjectsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder addSectionObjects(com.zenvetia.wnxf.page.PPSectionObject.SectionObject value) {
        // Appends one section object; null is rejected in the plain branch.
        if (sectionObjectsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionObjectsIsMutable();
          sectionObjects_.add(value);
          onChanged();
        } else {
          sectionObjectsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder addSectionObjects(
          int index, com.zenvetia.wnxf.page.PPSectionObject.SectionObject value) {
        // Inserts at index, shifting later entries.
        if (sectionObjectsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionObjectsIsMutable();
          sectionObjects_.add(index, value);
          onChanged();
        } else {
          sectionObjectsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder addSectionObjects(
          com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder builderForValue) {
        // Appends a built snapshot.
        if (sectionObjectsBuilder_ == null) {
          ensureSectionObjectsIsMutable();
          sectionObjects_.add(builderForValue.build());
          onChanged();
        } else {
          sectionObjectsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder addSectionObjects(
          int index, com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder builderForValue) {
        // Inserts a built snapshot at index.
        if (sectionObjectsBuilder_ == null) {
          ensureSectionObjectsIsMutable();
          sectionObjects_.add(index, builderForValue.build());
          onChanged();
        } else {
          sectionObjectsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder addAllSectionObjects(
          java.lang.Iterable<? extends com.zenvetia.wnxf.page.PPSectionObject.SectionObject> values) {
        // Appends every element of the iterable into the owned list.
        if (sectionObjectsBuilder_ == null) {
          ensureSectionObjectsIsMutable();
          super.addAll(values, sectionObjects_);
          onChanged();
        } else {
          sectionObjectsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder clearSectionObjects() {
        // Resets to the shared empty list and clears bit 0x80.
        if (sectionObjectsBuilder_ == null) {
          sectionObjects_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
          onChanged();
        } else {
          sectionObjectsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public Builder removeSectionObjects(int index) {
        // Removes one section object after taking ownership.
        if (sectionObjectsBuilder_ == null) {
          ensureSectionObjectsIsMutable();
          sectionObjects_.remove(index);
          onChanged();
        } else {
          sectionObjectsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder getSectionObjectsBuilder(
          int index) {
        // Returns an in-place builder, forcing the field builder into use.
        return getSectionObjectsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(
          int index) {
        // Plain element or the field builder's view.
        if (sectionObjectsBuilder_ == null) {
          return sectionObjects_.get(index);  } else {
          return sectionObjectsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public java.util.List<? extends com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder> 
           getSectionObjectsOrBuilderList() {
        // Read-only list of section-object views.
        if (sectionObjectsBuilder_ != null) {
          return sectionObjectsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(sectionObjects_);
        }
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder addSectionObjectsBuilder() {
        // Appends a default SectionObject and returns its builder.
        return getSectionObjectsFieldBuilder().addBuilder(
            com.zenvetia.wnxf.page.PPSectionObject.SectionObject.getDefaultInstance());
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder addSectionObjectsBuilder(
          int index) {
        // Inserts a default SectionObject at index and returns its builder.
        return getSectionObjectsFieldBuilder().addBuilder(
            index, com.zenvetia.wnxf.page.PPSectionObject.SectionObject.getDefaultInstance());
      }
      /**
       * <code>repeated .SectionObject sectionObjects = 8;</code>
       */
      public java.util.List<com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder> 
           getSectionObjectsBuilderList() {
        // Builders for every section object.
        return getSectionObjectsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.zenvetia.wnxf.page.PPSectionObject.SectionObject, com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder, com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder> 
          getSectionObjectsFieldBuilder() {
        // One-way handoff of sectionObjects_ and its ownership flag into a RepeatedFieldBuilder.
        if (sectionObjectsBuilder_ == null) {
          sectionObjectsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.zenvetia.wnxf.page.PPSectionObject.SectionObject, com.zenvetia.wnxf.page.PPSectionObject.SectionObject.Builder, com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder>(
                  sectionObjects_,
                  ((bitField0_ & 0x00000080) == 0x00000080),
                  getParentForChildren(),
                  isClean());
          sectionObjects_ = null;
        }
        return sectionObjectsBuilder_;
      }

      /**
       * Plain value of optional field 9; it becomes null after the handoff to
       * rawWithinRectBuilder_.
       */
      private com.zenvetia.wnxf.base.PPBase.Rect rawWithinRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Rect, com.zenvetia.wnxf.base.PPBase.Rect.Builder, com.zenvetia.wnxf.base.PPBase.RectOrBuilder> rawWithinRectBuilder_;
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      public boolean hasRawWithinRect() {
        // Builder bit 0x100, which buildPartial turns into message bit 0x20.
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Rect getRawWithinRect() {
        // Reads through the field builder once one exists.
        if (rawWithinRectBuilder_ == null) {
          return rawWithinRect_;
        } else {
          return rawWithinRectBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      public Builder setRawWithinRect(com.zenvetia.wnxf.base.PPBase.Rect value) {
        // Rejects null in the plain branch and sets bit 0x100.
        if (rawWithinRectBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          rawWithinRect_ = value;
          onChanged();
        } else {
          rawWithinRectBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      public Builder setRawWithinRect(
          com.zenvetia.wnxf.base.PPBase.Rect.Builder builderForValue) {
        // Stores a snapshot built from the given builder.
        if (rawWithinRectBuilder_ == null) {
          rawWithinRect_ = builderForValue.build();
          onChanged();
        } else {
          rawWithinRectBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      public Builder mergeRawWithinRect(com.zenvetia.wnxf.base.PPBase.Rect value) {
        // Merges into a present, non-default rectangle; otherwise value becomes the field.
        if (rawWithinRectBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              rawWithinRect_ != com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance()) {
            rawWithinRect_ =
              com.zenvetia.wnxf.base.PPBase.Rect.newBuilder(rawWithinRect_).mergeFrom(value).buildPartial();
          } else {
            rawWithinRect_ = value;
          }
          onChanged();
        } else {
          rawWithinRectBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      public Builder clearRawWithinRect() {
        // Restores the default Rect and clears bit 0x100.
        if (rawWithinRectBuilder_ == null) {
          rawWithinRect_ = com.zenvetia.wnxf.base.PPBase.Rect.getDefaultInstance();
          onChanged();
        } else {
          rawWithinRectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.Rect.Builder getRawWithinRectBuilder() {
        // Marks presence before handing out a mutable nested builder.
        bitField0_ |= 0x00000100;
        onChanged();
        return getRawWithinRectFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      public com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawWithinRectOrBuilder() {
        // Live view or stored value.
        if (rawWithinRectBuilder_ != null) {
          return rawWithinRectBuilder_.getMessageOrBuilder();
        } else {
          return rawWithinRect_;
        }
      }
      /**
       * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zenvetia.wnxf.base.PPBase.Rect, com.zenvetia.wnxf.base.PPBase.Rect.Builder, com.zenvetia.wnxf.base.PPBase.RectOrBuilder> 
          getRawWithinRectFieldBuilder() {
        // One-way handoff of rawWithinRect_ into a SingleFieldBuilder.
        if (rawWithinRectBuilder_ == null) {
          rawWithinRectBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.zenvetia.wnxf.base.PPBase.Rect, com.zenvetia.wnxf.base.PPBase.Rect.Builder, com.zenvetia.wnxf.base.PPBase.RectOrBuilder>(
                  rawWithinRect_,
                  getParentForChildren(),
                  isClean());
          rawWithinRect_ = null;
        }
        return rawWithinRectBuilder_;
      }
    }

    static {
      // The default instance is built without a builder, then initFields gives it defaults. It
      // must exist before any getDefaultInstance call, and its bitField0_ stays zero.
      defaultInstance = new ShapeObject(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by ShapeObject and its Builder, so code can read fields from either
   * without building a message first.
   */
  public interface ShapeObjectOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
     */
    boolean hasDisplayProperty();
    /**
     * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
     */
    com.zenvetia.wnxf.base.PPBase.DisplayProperty getDisplayProperty();
    /**
     * <code>required .BaseStruct.DisplayProperty displayProperty = 1;</code>
     */
    com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder();

    /**
     * <code>required .BaseStruct.RawSource rawSource = 2;</code>
     */
    boolean hasRawSource();
    /**
     * <code>required .BaseStruct.RawSource rawSource = 2;</code>
     */
    com.zenvetia.wnxf.base.PPBase.RawSource getRawSource();

    /**
     * <code>required .BaseStruct.Rect rawRect = 3;</code>
     */
    boolean hasRawRect();
    /**
     * <code>required .BaseStruct.Rect rawRect = 3;</code>
     */
    com.zenvetia.wnxf.base.PPBase.Rect getRawRect();
    /**
     * <code>required .BaseStruct.Rect rawRect = 3;</code>
     */
    com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawRectOrBuilder();

    /**
     * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
     */
    boolean hasRawTransform();
    /**
     * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
     */
    com.zenvetia.wnxf.base.PPBase.Transform getRawTransform();
    /**
     * <code>optional .BaseStruct.Transform rawTransform = 4;</code>
     */
    com.zenvetia.wnxf.base.PPBase.TransformOrBuilder getRawTransformOrBuilder();

    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    java.util.List<com.zenvetia.wnxf.base.PPBase.Stroke> 
        getRawStrokesList();
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    com.zenvetia.wnxf.base.PPBase.Stroke getRawStrokes(int index);
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    int getRawStrokesCount();
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    java.util.List<? extends com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder> 
        getRawStrokesOrBuilderList();
    /**
     * <code>repeated .BaseStruct.Stroke rawStrokes = 5;</code>
     */
    com.zenvetia.wnxf.base.PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
        int index);

    /**
     * <code>required .ShapeObject.ShapeType shapeType = 6;</code>
     */
    boolean hasShapeType();
    /**
     * <code>required .ShapeObject.ShapeType shapeType = 6;</code>
     */
    com.zenvetia.wnxf.page.PPShapeObject.ShapeObject.ShapeType getShapeType();

    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    java.util.List<com.zenvetia.wnxf.base.PPBase.Point> 
        getRawDrawPointsList();
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    com.zenvetia.wnxf.base.PPBase.Point getRawDrawPoints(int index);
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    int getRawDrawPointsCount();
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    java.util.List<? extends com.zenvetia.wnxf.base.PPBase.PointOrBuilder> 
        getRawDrawPointsOrBuilderList();
    /**
     * <code>repeated .BaseStruct.Point rawDrawPoints = 7;</code>
     */
    com.zenvetia.wnxf.base.PPBase.PointOrBuilder getRawDrawPointsOrBuilder(
        int index);

    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    java.util.List<com.zenvetia.wnxf.page.PPSectionObject.SectionObject> 
        getSectionObjectsList();
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    com.zenvetia.wnxf.page.PPSectionObject.SectionObject getSectionObjects(int index);
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    int getSectionObjectsCount();
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    java.util.List<? extends com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder> 
        getSectionObjectsOrBuilderList();
    /**
     * <code>repeated .SectionObject sectionObjects = 8;</code>
     */
    com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(
        int index);

    /**
     * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
     */
    boolean hasRawWithinRect();
    /**
     * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
     */
    com.zenvetia.wnxf.base.PPBase.Rect getRawWithinRect();
    /**
     * <code>optional .BaseStruct.Rect rawWithinRect = 9;</code>
     */
    com.zenvetia.wnxf.base.PPBase.RectOrBuilder getRawWithinRectOrBuilder();
  }
  /**
   * File-level descriptor, assigned by the static initializer below; message and enum descriptors
   * are looked up from it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set once by the assigner callback while the file descriptor is being built.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  /**
   * Message type taken as entry 0 of the file's message types.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_ShapeObject_descriptor;
  /**
   * Reflection table built from the message descriptor and the accessor names listed in the
   * assigner.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ShapeObject_fieldAccessorTable;

  static {
    // Serialized schema for this file, split into string pieces for the Java compiler; the library
    // parses it as given.
    String[] descriptorData = {
      "\n\021ShapeObject.proto\032\nBase.proto\032\023Section" +
      "Object.proto\"\302\004\n\013ShapeObject\0224\n\017displayP" +
      "roperty\030\001 \002(\0132\033.BaseStruct.DisplayProper" +
      "ty\022(\n\trawSource\030\002 \002(\0162\025.BaseStruct.RawSo" +
      "urce\022!\n\007rawRect\030\003 \002(\0132\020.BaseStruct.Rect\022" +
      "+\n\014rawTransform\030\004 \001(\0132\025.BaseStruct.Trans" +
      "form\022&\n\nrawStrokes\030\005 \003(\0132\022.BaseStruct.St" +
      "roke\022)\n\tshapeType\030\006 \002(\0162\026.ShapeObject.Sh" +
      "apeType\022(\n\rrawDrawPoints\030\007 \003(\0132\021.BaseSt" +
      "ruct.Point\022&\n\016sectionObjects\030\010 \003(\0132\016.Sec" +
      "tionObject\022\'\n\rrawWithinRect\030\t \001(\0132\020.Bas" +
      "eStruct.Rect\"\264\001\n\tShapeType\022\014\n\010Polyline\020\020" +
      "\022\013\n\007Polygun\020 \022\013\n\007Ellipse\0200\022\r\n\tLeftArrow",
      "\020@\022\016\n\nRightArrow\020P\022\023\n\017DoubleHeadArrow\020`\022" +
      "\n\n\006Square\020p\022\016\n\tRectangle\020\200\001\022\014\n\007Diamond\020\220" +
      "\001\022\022\n\rParallelogram\020\240\001\022\r\n\010Triangle\020\260\001B\'\n" +
      "\026com.zenvetia.wnxf.pageB\rPPShapeObject"
    };
    // Called back by the library once the file descriptor exists, so the static descriptor fields
    // are filled in before any accessor is used.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            // Must be stored first, because the next statement reads it through getDescriptor.
            descriptor = root;
            // Entry 0 of the file's message types is the only message this class maps.
            internal_static_ShapeObject_descriptor =
              getDescriptor().getMessageTypes().get(0);
            // The name list must follow the schema's field order; each name is turned into get,
            // set, has and clear method names for reflection.
            internal_static_ShapeObject_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_ShapeObject_descriptor,
                new java.lang.String[] { "DisplayProperty", "RawSource", "RawRect", "RawTransform", "RawStrokes", "ShapeType", "RawDrawPoints", "SectionObjects", "RawWithinRect", });
            // Returning null means no extension registry is supplied to the library after
            // assignment.
            return null;
          }
        };
    // Builds the file descriptor from the serialized data and the PPBase and PPSectionObject
    // descriptors. Calling their getDescriptor methods initializes those classes first, so
    // cross-file types resolve.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.zenvetia.wnxf.base.PPBase.getDescriptor(),
          com.zenvetia.wnxf.page.PPSectionObject.getDescriptor(),
        }, assigner);
  }
}
