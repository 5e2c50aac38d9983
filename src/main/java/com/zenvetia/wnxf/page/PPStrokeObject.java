/*
 * Holds one stroke-object record as an immutable protocol buffer message: a display property, a
 * raw-source enum, a rectangle, an optional transform and a list of strokes, all typed from
 * PPBase. Bytes reach the private parsing constructor through PARSER and the static parseFrom
 * overloads. The nested Builder collects values through setters, merges and field builders, and
 * buildPartial or build turns them into a message. Both classes record which singular fields are
 * present in a bit mask, bits 0x1 to 0x8 in field order. The outer static block builds the
 * descriptors that the reflection accessors use, reading PPBase's descriptor first.
 */
package com.zenvetia.wnxf.page;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.zenvetia.wnxf.base.PPBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holder class with a private constructor. Its static state is the file descriptor, plus the
 * message descriptor and accessor table that the assigner fills once.
 */
public final class PPStrokeObject {
	
	/**
	 * Descriptor of the message type. StrokeObject.getDescriptor and Builder.getDescriptor both
	 * read it.
	 */
	private static com.google.protobuf.Descriptors.Descriptor
		internal_static_StrokeObject_descriptor;
	/**
	 * Reflection table mapping each field to its accessors. It is built in the assigner and
	 * completed on first use by ensureFieldAccessorsInitialized.
	 */
	private static
		com.google.protobuf.GeneratedMessage.FieldAccessorTable
		internal_static_StrokeObject_fieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}
	/**
	 * Set once, by the assigner callback during this class's static initialization.
	 */
	private static com.google.protobuf.Descriptors.FileDescriptor
	descriptor;
  static {
    // Serialized form of the file descriptor, split into concatenated string pieces. It must stay
    // consistent with the field numbers, names and types that the parsing and writing code below
    // rely on.
    String[] descriptorData = {
		"\n\022StrokeObject.proto\032\nBase.proto\"\346\001\n\014St" +
		"rokeObject\0224\n\017displayProperty\030\001 \002(\0132\033.Ba" +
		"seStruct.DisplayProperty\022(\n\trawSource\030\002 " +
		"\002(\0162\025.BaseStruct.RawSource\022!\n\007rawRect\030\003 " +
		"\002(\0132\020.BaseStruct.Rect\022+\n\frawTransform\030\004 " +
		"\001(\0132\025.BaseStruct.Transform\022&\n\nrawStrokes" +
		"\030\005 \003(\0132\022.BaseStruct.StrokeB(\n\026com.penpow" +
		"er.wnxf.pageB\016PPStrokeObject"
    };
    // Callback run once the file descriptor is built. It publishes the descriptor and derives the
    // message-level descriptor and accessor table from it.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Index 0 is taken as StrokeObject, the message whose five field names are listed next.
          internal_static_StrokeObject_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names are in field-number order, 1 to 5. They are the camel-case stems the
          // accessor table uses to find methods such as getDisplayProperty and hasDisplayProperty
          // by reflection.
          internal_static_StrokeObject_fieldAccessorTable = new
		  com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            internal_static_StrokeObject_descriptor,
            new String[] { "DisplayProperty", "RawSource", "RawRect",
				"RawTransform", "RawStrokes", });
          // Returning null registers no extensions, in line with the empty registerAllExtensions
          // below.
          return null;
        }
      };
    // Builds the descriptor with PPBase's descriptor as its one dependency. Reading that
    // descriptor initializes PPBase first, so its DisplayProperty, RawSource, Rect, Transform and
    // Stroke types resolve.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          PPBase.getDescriptor(),
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
  private PPStrokeObject(){}
  
  /**
   * Empty body: registering this file adds nothing to the given registry.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }
	
	
	// Protobuf >>>
	public static final class StrokeObject extends
	  com.google.protobuf.GeneratedMessage
	  implements StrokeObjectOrBuilder {

	// Use StrokeObject.newBuilder() to construct.
	private StrokeObject(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
	  // Used by Builder.buildPartial, which then copies each field and the presence bits in
	  // directly. Unknown fields are taken from the builder.
	  super(builder);
	  this.unknownFields = builder.getUnknownFields();
	}
	/**
	 * Used only for the default instance. initFields is called separately from the static block at
	 * the end of the class, so the fields stay null until then.
	 */
	private StrokeObject(boolean noInit) {
	  this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message with no presence bits set and every field at its default.
	 * Builder.mergeFrom compares against it by identity to skip a useless merge.
	 */
	private static final StrokeObject defaultInstance;
	public static StrokeObject getDefaultInstance() {
	  return defaultInstance;
	}

	public StrokeObject getDefaultInstanceForType() {
	  return defaultInstance;
	}

	/**
	 * Wire fields this message does not map, including unrecognised rawSource numbers. writeTo
	 * writes them back out, so they survive a parse-and-write round trip.
	 */
	private final UnknownFieldSet unknownFields;
	@Override
	public final UnknownFieldSet getUnknownFields() {
	  return this.unknownFields;
	}
	/**
	 * Reads fields until end of input or an end-group tag. Repeated singular messages are merged,
	 * the last valid rawSource wins and strokes are appended. On failure the partly filled message
	 * is attached to the exception.
	 */
	private StrokeObject(
		CodedInputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
	  // Defaults are set first, so fields absent from the input read as their defaults rather than
	  // null.
	  initFields();
	  // Records only whether rawStrokes_ has been swapped for a fresh ArrayList during this parse;
	  // bit 0x10 is its one use.
	  int mutable_bitField0_ = 0;
	  UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
	  try {
		boolean done = false;
		while (!done) {
		  // A tag is the field number shifted left three bits, ORed with the wire type. readTag
		  // returns zero at end of input, which ends the loop, so empty input yields a message
		  // with no fields present.
		  int tag = input.readTag();
		  switch (tag) {
			case 0:
			  done = true;
			  break;
			// Any tag not matched below goes to the unknown set, including a known field number
			// with an unexpected wire type. A false return means an end-group tag was read, which
			// also stops parsing.
			default: {
			  if (!parseUnknownField(input, unknownFields,
					extensionRegistry, tag)) {
				done = true;
			  }
			  break;
			}
			// Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A second occurrence is merged into
			// the first instead of replacing it.
			case 10: {
			  PPBase.DisplayProperty.Builder subBuilder = null;
			  if (((bitField0_ & 0x00000001) == 0x00000001)) {
				subBuilder = displayProperty_.toBuilder();
			  }
			  // readMessage reads a length prefix, then parses exactly that many bytes with the
			  // DisplayProperty parser.
			  displayProperty_ = input.readMessage(PPBase.DisplayProperty.PARSER, extensionRegistry);
			  if (subBuilder != null) {
				subBuilder.mergeFrom(displayProperty_);
				displayProperty_ = subBuilder.buildPartial();
			  }
			  bitField0_ |= 0x00000001;
			  break;
			}
			// Tag 16 is field 2 as a varint (2 << 3 | 0). A later recognised value replaces an
			// earlier one.
			case 16: {
			  int rawValue = input.readEnum();
			  PPBase.RawSource value = PPBase.RawSource.valueOf(rawValue);
			  if (value == null) {
				// unrecognised enum values are kept as unknown fields
				unknownFields.mergeVarintField(2, rawValue);
			  } else {
				// The presence bit is set only for a recognised value. If no recognised value is
				// ever read, hasRawSource stays false and isInitialized fails.
				bitField0_ |= 0x00000002;
				rawSource_ = value;
			  }
			  break;
			}
			// Tag 26 is field 3, length-delimited (3 << 3 | 2). It is merged the same way as field
			// 1.
			case 26: {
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
			// Tag 34 is field 4 (4 << 3 | 2). The field is optional but is merged the same way.
			case 34: {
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
			// Tag 42 is field 5 (5 << 3 | 2), and each occurrence appends one stroke. The list
			// starts as the shared empty list, so the first stroke replaces it with a new
			// ArrayList.
			case 42: {
			  if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
				rawStrokes_ = new ArrayList<PPBase.Stroke>();
				mutable_bitField0_ |= 0x00000010;
			  }
			  // Example: three field-5 records in the input leave three strokes, in input order.
			  rawStrokes_.add(input.readMessage(PPBase.Stroke.PARSER, extensionRegistry));
			  break;
			}
		  }
		}
	  } catch (InvalidProtocolBufferException e) {
		// Attaching this partly built message lets Builder.mergeFrom recover the fields read
		// before the error.
		throw e.setUnfinishedMessage(this);
	  } catch (IOException e) {
		// Other I/O failures are rewrapped, so callers see one exception type that carries the
		// unfinished message.
		throw new InvalidProtocolBufferException(
			e.getMessage()).setUnfinishedMessage(this);
	  } finally {
		// Runs on both success and failure. It freezes the strokes list if one was created, so the
		// finished message cannot be altered through it.
		if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
		  rawStrokes_ = Collections.unmodifiableList(rawStrokes_);
		}
		this.unknownFields = unknownFields.build();
		makeExtensionsImmutable();
	  }
	}
	/**
	 * Reads the outer class's static field, which triggers the outer static block if it has not
	 * run yet.
	 */
	public static final com.google.protobuf.Descriptors.Descriptor
	  getDescriptor() {
	  return PPStrokeObject.internal_static_StrokeObject_descriptor;

	}

	/**
	 * Reflection access path. On first call, ensureFieldAccessorsInitialized binds the accessor
	 * names to the methods of this class and of the Builder.
	 */
	protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
	  internalGetFieldAccessorTable() {
	  return PPStrokeObject.internal_static_StrokeObject_fieldAccessorTable
		  .ensureFieldAccessorsInitialized(StrokeObject.class, Builder.class);
	}

	/**
	 * Every static parseFrom overload and Builder.mergeFrom go through this parser, which
	 * delegates to the parsing constructor. AbstractParser's non-partial parse methods also reject
	 * a message that fails isInitialized.
	 */
	public static Parser<StrokeObject> PARSER =
		new AbstractParser<StrokeObject>() {
	  public StrokeObject parsePartialFrom(
		  CodedInputStream input,
		  ExtensionRegistryLite extensionRegistry)
		  throws InvalidProtocolBufferException {
		return new StrokeObject(input, extensionRegistry);
	  }
	};

	@Override
	public Parser<StrokeObject> getParserForType() {
	  return PARSER;
	}

	/**
	 * Presence mask: 0x1 displayProperty, 0x2 rawSource, 0x4 rawRect, 0x8 rawTransform. The
	 * repeated strokes field has no presence bit and is judged by its size.
	 */
	private int bitField0_;
	// required .BaseStruct.DisplayProperty displayProperty = 1;
	public static final int DISPLAYPROPERTY_FIELD_NUMBER = 1;
	private PPBase.DisplayProperty displayProperty_;
	public boolean hasDisplayProperty() {
	  return ((bitField0_ & 0x00000001) == 0x00000001);
	}
	/**
	 * Returns the default instance, not null, when the field is absent. Callers need
	 * hasDisplayProperty to tell unset apart from empty.
	 */
	public PPBase.DisplayProperty getDisplayProperty() {
	  return displayProperty_;
	}
	public PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
	  return displayProperty_;
	}

	// required .BaseStruct.RawSource rawSource = 2;
	public static final int RAWSOURCE_FIELD_NUMBER = 2;
	private PPBase.RawSource rawSource_;
	public boolean hasRawSource() {
	  return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	/**
	 * Returns Manual when the field is absent, as set by initFields.
	 */
	public PPBase.RawSource getRawSource() {
	  return rawSource_;
	}

	// required .BaseStruct.Rect rawRect = 3;
	public static final int RAWRECT_FIELD_NUMBER = 3;
	private PPBase.Rect rawRect_;
	public boolean hasRawRect() {
	  return ((bitField0_ & 0x00000004) == 0x00000004);
	}
	public PPBase.Rect getRawRect() {
	  return rawRect_;
	}
	public PPBase.RectOrBuilder getRawRectOrBuilder() {
	  return rawRect_;
	}

	// optional .BaseStruct.Transform rawTransform = 4;
	public static final int RAWTRANSFORM_FIELD_NUMBER = 4;
	private PPBase.Transform rawTransform_;
	/**
	 * The one optional singular field. isInitialized does not require it.
	 */
	public boolean hasRawTransform() {
	  return ((bitField0_ & 0x00000008) == 0x00000008);
	}
	public PPBase.Transform getRawTransform() {
	  return rawTransform_;
	}
	public PPBase.TransformOrBuilder getRawTransformOrBuilder() {
	  return rawTransform_;
	}

	// repeated .BaseStruct.Stroke rawStrokes = 5;
	public static final int RAWSTROKES_FIELD_NUMBER = 5;
	/**
	 * getRawStrokesList returns this list without a copy or a wrapper. It relies on parsing and
	 * Builder.buildPartial freezing the list they hand over.
	 */
	private java.util.List<PPBase.Stroke> rawStrokes_;
	public java.util.List<PPBase.Stroke> getRawStrokesList() {
	  return rawStrokes_;
	}
	public java.util.List<? extends PPBase.StrokeOrBuilder> 
		getRawStrokesOrBuilderList() {
	  return rawStrokes_;
	}
	public int getRawStrokesCount() {
	  return rawStrokes_.size();
	}
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getRawStrokesCount() - 1, as
	 * List.get does.
	 */
	public PPBase.Stroke getRawStrokes(int index) {
	  return rawStrokes_.get(index);
	}
	public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
	    int index) {
	  return rawStrokes_.get(index);
	}

	/**
	 * Field defaults: default instances for messages, Manual for the enum and an immutable empty
	 * list. The presence bits are left untouched.
	 */
	private void initFields() {
	  displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
	  rawSource_ = PPBase.RawSource.Manual;
	  rawRect_ = PPBase.Rect.getDefaultInstance();
	  rawTransform_ = PPBase.Transform.getDefaultInstance();
	  rawStrokes_ = java.util.Collections.emptyList();;
	}
	/**
	 * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true. Caching works because
	 * the message's fields do not change after construction.
	 */
	private byte memoizedIsInitialized = -1;
	public final boolean isInitialized() {
	  byte isInitialized = memoizedIsInitialized;
	  if (isInitialized != -1) {
		return isInitialized == 1;
	  }

	  // Fields 1, 2 and 3 must be present, then the display property and every stroke must each be
	  // initialized. Example: a message with only displayProperty and rawRect set fails at the
	  // rawSource check and caches 0.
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
	  memoizedIsInitialized = 1;
	  return true;
	}

	public void writeTo(com.google.protobuf.CodedOutputStream output)
	  throws java.io.IOException {
	  // Computes and caches the total size before any bytes are written; the returned value is not
	  // used here.
	  getSerializedSize();
	  // Fields are written in number order, each only if its presence bit is set. An unset field,
	  // required or optional, produces no bytes.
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
	  // Each stroke is written as its own field-5 record; an empty list writes none.
	  for (int i = 0; i < rawStrokes_.size(); i++) {
		  output.writeMessage(5, rawStrokes_.get(i));
	  }
	  // Unknown fields, including unrecognised rawSource values, are written last.
	  getUnknownFields().writeTo(output);
	}

	/**
	 * Cache for getSerializedSize; -1 means not yet computed.
	 */
	private int memoizedSerializedSize = -1;
	/**
	 * Sums the same fields that writeTo emits, under the same presence checks, so the two must
	 * change together. Example: with only rawSource present and an enum number of 1, the size is 1
	 * tag byte plus 1 varint byte, giving 2.
	 */
	public int getSerializedSize() {
	  int size = memoizedSerializedSize;
	  if (size != -1) {
		return size;
	  }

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
	  for (int i = 0; i < rawStrokes_.size(); i++) {
		size += com.google.protobuf.CodedOutputStream
		  .computeMessageSize(5, rawStrokes_.get(i));
	  }
	  size += getUnknownFields().getSerializedSize();
	  memoizedSerializedSize = size;
	  return size;
	}

	private static final long serialVersionUID = 0L;
	/**
	 * Hands Java serialization to the superclass's replacement object instead of writing these
	 * fields directly.
	 */
	protected java.lang.Object writeReplace()
		  throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Each parseFrom variant delegates to PARSER. It fails with InvalidProtocolBufferException
	 * when the bytes are malformed or a required field is missing.
	 */
	public static StrokeObject parseFrom(
		com.google.protobuf.ByteString data)
		throws com.google.protobuf.InvalidProtocolBufferException {
	  return PARSER.parseFrom(data);
	}
	public static StrokeObject parseFrom(
		com.google.protobuf.ByteString data,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
	  return PARSER.parseFrom(data, extensionRegistry);
	}
	public static StrokeObject parseFrom(byte[] data)
		throws com.google.protobuf.InvalidProtocolBufferException {
	  return PARSER.parseFrom(data);
	}
	public static StrokeObject parseFrom(
		byte[] data,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
	  return PARSER.parseFrom(data, extensionRegistry);
	}
	public static StrokeObject parseFrom(java.io.InputStream input)
		throws java.io.IOException {
	  return PARSER.parseFrom(input);
	}
	public static StrokeObject parseFrom(
		java.io.InputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
	  return PARSER.parseFrom(input, extensionRegistry);
	}
	/**
	 * Reads a varint length prefix, then exactly that many bytes, so several messages can sit back
	 * to back in one stream.
	 */
	public static StrokeObject parseDelimitedFrom(java.io.InputStream input)
		throws java.io.IOException {
	  return PARSER.parseDelimitedFrom(input);
	}
	public static StrokeObject parseDelimitedFrom(
		java.io.InputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
	  return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}
	public static StrokeObject parseFrom(
		com.google.protobuf.CodedInputStream input)
		throws java.io.IOException {
	  return PARSER.parseFrom(input);
	}
	public static StrokeObject parseFrom(
		com.google.protobuf.CodedInputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws java.io.IOException {
	  return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Builders start from defaults with no presence bits set. newBuilder(prototype) copies a
	 * message in by merging it.
	 */
	public static Builder newBuilder() { return Builder.create(); }
	public Builder newBuilderForType() { return newBuilder(); }
	public static Builder newBuilder(StrokeObject prototype) {
	  return newBuilder().mergeFrom(prototype);
	}
	public Builder toBuilder() { return newBuilder(this); }

	/**
	 * Used for nested builders, so that edits to this builder can mark the parent as changed.
	 */
	@Override
	protected Builder newBuilderForType(
		com.google.protobuf.GeneratedMessage.BuilderParent parent) {
	  Builder builder = new Builder(parent);
	  return builder;
	}
	/**
	 * Mutable counterpart of StrokeObject. Each message-typed field lives either in a plain field
	 * or, once requested, in a SingleFieldBuilder or RepeatedFieldBuilder. Every accessor checks
	 * which holder is active, and the plain field is set to null when the switch happens.
	 */
	public static final class Builder extends
	  com.google.protobuf.GeneratedMessage.Builder<Builder>
	 implements StrokeObjectOrBuilder {
	  public static final com.google.protobuf.Descriptors.Descriptor
		  getDescriptor() {
	    return PPStrokeObject.internal_static_StrokeObject_descriptor;
	  }

	  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
		  internalGetFieldAccessorTable() {
	    return PPStrokeObject.internal_static_StrokeObject_fieldAccessorTable
			.ensureFieldAccessorsInitialized(StrokeObject.class, Builder.class);
	  }

	  // Construct using StrokeObject.newBuilder()
	  private Builder() {
		maybeForceBuilderInitialization();
	  }

	  private Builder(BuilderParent parent) {
		super(parent);
		maybeForceBuilderInitialization();
	  }
	  /**
	   * When the library's alwaysUseFieldBuilders flag is set, all four field builders are created
	   * at once, so every access goes through them from the start.
	   */
	  private void maybeForceBuilderInitialization() {
		if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
		  getDisplayPropertyFieldBuilder();
		  getRawRectFieldBuilder();
		  getRawTransformFieldBuilder();
		  getRawStrokesFieldBuilder();
		}
	  }
	  private static Builder create() {
		return new Builder();
	  }

	  /**
	   * Resets each field to its default, through its field builder if one exists, and clears the
	   * presence bits. The list-ownership bit 0x10 is also cleared when no list builder is active.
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
		if (rawStrokesBuilder_ == null) {
		  rawStrokes_ = java.util.Collections.emptyList();;
		  bitField0_ = (bitField0_ & ~0x00000010);
		} else {
		  rawStrokesBuilder_.clear();
		}
		return this;
	  }

	  /**
	   * Copies by building a partial message and merging it into a fresh builder, so required
	   * fields need not be set.
	   */
	  public Builder clone() {
		return create().mergeFrom(buildPartial());
	  }

	  public com.google.protobuf.Descriptors.Descriptor
		  getDescriptorForType() {
		return StrokeObject.getDescriptor();
	  }

	  public StrokeObject getDefaultInstanceForType() {
		return StrokeObject.getDefaultInstance();
	  }

	  /**
	   * Throws when any check in isInitialized fails; buildPartial skips that check.
	   */
	  public StrokeObject build() {
		StrokeObject result = buildPartial();
		if (!result.isInitialized()) {
		  throw newUninitializedMessageException(result);
		}
		return result;
	  }

	  /**
	   * Moves values into a new message. Presence bits 0x1 to 0x8 are copied, but bit 0x10 is not,
	   * since it only describes this builder's own list.
	   */
	  public StrokeObject buildPartial() {
		StrokeObject result = new StrokeObject(this);
		int from_bitField0_ = bitField0_;
		int to_bitField0_ = 0;
		if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
		  to_bitField0_ |= 0x00000001;
		}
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
		// An owned mutable list is wrapped as unmodifiable and ownership is given up. The next
		// edit on this builder then copies the list first, so the built message does not change
		// afterwards.
		if (rawStrokesBuilder_ == null) {
		  if (((bitField0_ & 0x00000010) == 0x00000010)) {
			rawStrokes_ = java.util.Collections.unmodifiableList(rawStrokes_);
			bitField0_ = (bitField0_ & ~0x00000010);
		  }
		  result.rawStrokes_ = rawStrokes_;
		} else {
		  result.rawStrokes_ = rawStrokesBuilder_.build();
		}
		// The result's mask holds only the copied presence bits.
		result.bitField0_ = to_bitField0_;
		onBuilt();
		return result;
	  }

	  /**
	   * Any other Message goes to the superclass's descriptor-based merge.
	   */
	  public Builder mergeFrom(com.google.protobuf.Message other) {
		if (other instanceof StrokeObject) {
		  return mergeFrom((StrokeObject)other);
		} else {
		  super.mergeFrom(other);
		  return this;
		}
	  }

	  /**
	   * Singular messages are merged field by field, a present rawSource is overwritten, strokes
	   * are appended and unknown fields are merged. Example: if this builder holds two strokes and
	   * other holds three, five remain, in that order.
	   */
	  public Builder mergeFrom(StrokeObject other) {
		if (other == StrokeObject.getDefaultInstance()) {
			return this;
		}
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
		if (rawStrokesBuilder_ == null) {
		  if (!other.rawStrokes_.isEmpty()) {
			// An empty list here is replaced by other's list itself, without a copy. Clearing bit
			// 0x10 marks the list as not owned, so any later edit copies it first.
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
		  if (!other.rawStrokes_.isEmpty()) {
			// An empty list builder is dropped in favour of other's list. It is recreated only if
			// field builders are forced.
			if (rawStrokesBuilder_.isEmpty()) {
			  rawStrokesBuilder_.dispose();
			  rawStrokesBuilder_ = null;
			  rawStrokes_ = other.rawStrokes_;
			  bitField0_ = (bitField0_ & ~0x00000010);
			  rawStrokesBuilder_ = 
				com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
					 getRawStrokesFieldBuilder() : null;
			} else {
			  rawStrokesBuilder_.addAllMessages(other.rawStrokes_);
			}
		  }
		}
		this.mergeUnknownFields(other.getUnknownFields());
		return this;
	  }

	  /**
	   * Same checks as StrokeObject.isInitialized, but recomputed on every call because the
	   * builder's contents can change.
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
		return true;
	  }

	  /**
	   * Whatever was parsed before an error is still merged in the finally block before the
	   * exception is rethrown, so the builder may hold partial data after a failure.
	   */
	  public Builder mergeFrom(
		  com.google.protobuf.CodedInputStream input,
		  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		  throws java.io.IOException {
		StrokeObject parsedMessage = null;
		try {
		  parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
		  parsedMessage = (StrokeObject) e.getUnfinishedMessage();
		  throw e;
		} finally {
		  if (parsedMessage != null) {
			mergeFrom(parsedMessage);
		  }
		}
		return this;
	  }
	  /**
	   * Builder presence mask with the same bits as the message, plus 0x10 meaning rawStrokes_ is
	   * a private mutable list.
	   */
	  private int bitField0_;

	  // required .BaseStruct.DisplayProperty displayProperty = 1;
	  private PPBase.DisplayProperty displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
	  private com.google.protobuf.SingleFieldBuilder<
		  PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder> displayPropertyBuilder_;
	  public boolean hasDisplayProperty() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	  }
	  /**
	   * Reads from the field builder once one exists, since the plain field is null from then on.
	   */
	  public PPBase.DisplayProperty getDisplayProperty() {
		if (displayPropertyBuilder_ == null) {
		  return displayProperty_;
		} else {
		  return displayPropertyBuilder_.getMessage();
		}
	  }
	  /**
	   * On the plain path, null is rejected with NullPointerException before anything is stored.
	   */
	  public Builder setDisplayProperty(PPBase.DisplayProperty value) {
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
	   * Builds the given builder now, so later edits to that builder do not reach this field.
	   */
	  public Builder setDisplayProperty(
		  PPBase.DisplayProperty.Builder builderForValue) {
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
	   * Merges into the existing value only when the field is present and is not the shared
	   * default instance; otherwise value replaces it outright. Either way the field becomes
	   * present.
	   */
	  public Builder mergeDisplayProperty(PPBase.DisplayProperty value) {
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
	  public Builder clearDisplayProperty() {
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
	   * Marks the field present and signals a change even if the returned builder is never edited.
	   * It also switches this field to its field builder for good.
	   */
	  public PPBase.DisplayProperty.Builder getDisplayPropertyBuilder() {
		bitField0_ |= 0x00000001;
		onChanged();
		return getDisplayPropertyFieldBuilder().getBuilder();
	  }
	  public PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
		if (displayPropertyBuilder_ != null) {
		  return displayPropertyBuilder_.getMessageOrBuilder();
		} else {
		  return displayProperty_;
		}
	  }
	  /**
	   * Created lazily and seeded with the current value. After this the plain field is null, and
	   * all reads and writes of this field go through the builder.
	   */
	  private com.google.protobuf.SingleFieldBuilder<
		  PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder> 
		  getDisplayPropertyFieldBuilder() {
		if (displayPropertyBuilder_ == null) {
		  displayPropertyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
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
	  public boolean hasRawSource() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	  }
	  public PPBase.RawSource getRawSource() {
		return rawSource_;
	  }
	  /**
	   * Sets the presence bit before storing. The enum has no field builder, so there is only one
	   * path.
	   */
	  public Builder setRawSource(PPBase.RawSource value) {
		if (value == null) {
		  throw new NullPointerException();
		}
		bitField0_ |= 0x00000002;
		rawSource_ = value;
		onChanged();
		return this;
	  }
	  /**
	   * Restores Manual, the same default the message uses.
	   */
	  public Builder clearRawSource() {
		bitField0_ = (bitField0_ & ~0x00000002);
		rawSource_ = PPBase.RawSource.Manual;
		onChanged();
		return this;
	  }

	  // required .BaseStruct.Rect rawRect = 3;
	  private PPBase.Rect rawRect_ = PPBase.Rect.getDefaultInstance();
	  private com.google.protobuf.SingleFieldBuilder<
		  PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rawRectBuilder_;
	  public boolean hasRawRect() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	  }
	  public PPBase.Rect getRawRect() {
		if (rawRectBuilder_ == null) {
		  return rawRect_;
		} else {
		  return rawRectBuilder_.getMessage();
		}
	  }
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
		bitField0_ |= 0x00000004;
		return this;
	  }
	  public Builder setRawRect(
		  PPBase.Rect.Builder builderForValue) {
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
	   * Same merge rule as mergeDisplayProperty, applied to the rectangle.
	   */
	  public Builder mergeRawRect(PPBase.Rect value) {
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
	  public Builder clearRawRect() {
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
	   * Same as getDisplayPropertyBuilder: sets the field present and switches it to its field
	   * builder.
	   */
	  public PPBase.Rect.Builder getRawRectBuilder() {
		bitField0_ |= 0x00000004;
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
	  private com.google.protobuf.SingleFieldBuilder<
		  PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> 
		  getRawRectFieldBuilder() {
		if (rawRectBuilder_ == null) {
		  rawRectBuilder_ = new com.google.protobuf.SingleFieldBuilder<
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
	  private com.google.protobuf.SingleFieldBuilder<
		  PPBase.Transform, PPBase.Transform.Builder, PPBase.TransformOrBuilder> rawTransformBuilder_;
	  public boolean hasRawTransform() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	  }
	  public PPBase.Transform getRawTransform() {
		if (rawTransformBuilder_ == null) {
		  return rawTransform_;
		} else {
		  return rawTransformBuilder_.getMessage();
		}
	  }
	  public Builder setRawTransform(PPBase.Transform value) {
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
	  public Builder setRawTransform(
		  PPBase.Transform.Builder builderForValue) {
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
	   * Same merge rule as mergeDisplayProperty. Merging also makes the optional transform
	   * present.
	   */
	  public Builder mergeRawTransform(PPBase.Transform value) {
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
	  public Builder clearRawTransform() {
		if (rawTransformBuilder_ == null) {
		  rawTransform_ = PPBase.Transform.getDefaultInstance();
		  onChanged();
		} else {
		  rawTransformBuilder_.clear();
		}
		bitField0_ = (bitField0_ & ~0x00000008);
		return this;
	  }
	  public PPBase.Transform.Builder getRawTransformBuilder() {
		bitField0_ |= 0x00000008;
		onChanged();
		return getRawTransformFieldBuilder().getBuilder();
	  }
	  public PPBase.TransformOrBuilder getRawTransformOrBuilder() {
		if (rawTransformBuilder_ != null) {
		  return rawTransformBuilder_.getMessageOrBuilder();
		} else {
		  return rawTransform_;
		}
	  }
	  private com.google.protobuf.SingleFieldBuilder<
		  PPBase.Transform, PPBase.Transform.Builder, PPBase.TransformOrBuilder> 
		  getRawTransformFieldBuilder() {
		if (rawTransformBuilder_ == null) {
		  rawTransformBuilder_ = new com.google.protobuf.SingleFieldBuilder<
			  PPBase.Transform, PPBase.Transform.Builder, PPBase.TransformOrBuilder>(
				  rawTransform_,
				  getParentForChildren(),
				  isClean());
		  rawTransform_ = null;
		}
		return rawTransformBuilder_;
	  }

	  // repeated .BaseStruct.Stroke rawStrokes = 5;
	  private java.util.List<PPBase.Stroke> rawStrokes_ =
		java.util.Collections.emptyList();;
	  /**
	   * Copies the list into a new ArrayList on the first edit after creation, a build or a share
	   * from mergeFrom. It then sets bit 0x10 so later edits reuse that copy.
	   */
	  private void ensureRawStrokesIsMutable() {
		if (!((bitField0_ & 0x00000010) == 0x00000010)) {
		  rawStrokes_ = new java.util.ArrayList<PPBase.Stroke>(rawStrokes_);
		  bitField0_ |= 0x00000010;
		 }
	  }

	  /**
	   * Null until requested. While it is null, rawStrokes_ holds the list; once it is created,
	   * rawStrokes_ is set to null.
	   */
	  private com.google.protobuf.RepeatedFieldBuilder<
		  PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> rawStrokesBuilder_;

	  /**
	   * Returns a read-only view while the plain list is active, so callers cannot edit the
	   * builder's list directly.
	   */
	  public java.util.List<PPBase.Stroke> getRawStrokesList() {
		if (rawStrokesBuilder_ == null) {
		  return java.util.Collections.unmodifiableList(rawStrokes_);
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
	   * index must lie within the current list; List.set throws otherwise.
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
	   * Inserts at index and shifts later strokes along. index may equal the count, which appends.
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
	   * Appends every element of values after making the list mutable.
	   */
	  public Builder addAllRawStrokes(
		  Iterable<? extends PPBase.Stroke> values) {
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
	   * Goes back to the shared empty list and drops ownership, rather than emptying the current
	   * list.
	   */
	  public Builder clearRawStrokes() {
		if (rawStrokesBuilder_ == null) {
		  rawStrokes_ = java.util.Collections.emptyList();;
		  bitField0_ = (bitField0_ & ~0x00000010);
		  onChanged();
		} else {
		  rawStrokesBuilder_.clear();
		}
		return this;
	  }
	  /**
	   * Removes the stroke at index and shifts later strokes down one place.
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
	   * Switches the list to its field builder. The returned builder then edits the stroke in
	   * place.
	   */
	  public PPBase.Stroke.Builder getRawStrokesBuilder(
		  int index) {
		return getRawStrokesFieldBuilder().getBuilder(index);
	  }
	  public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
		  int index) {
		if (rawStrokesBuilder_ == null) {
		  return rawStrokes_.get(index);
		} else {
		  return rawStrokesBuilder_.getMessageOrBuilder(index);
		}
	  }
	  public java.util.List<? extends PPBase.StrokeOrBuilder> 
		   getRawStrokesOrBuilderList() {
		if (rawStrokesBuilder_ != null) {
		  return rawStrokesBuilder_.getMessageOrBuilderList();
		} else {
		  return java.util.Collections.unmodifiableList(rawStrokes_);
		}
	  }
	  /**
	   * Appends a stroke that starts from the default instance and returns its builder for
	   * editing.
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
	  public java.util.List<PPBase.Stroke.Builder> 
		   getRawStrokesBuilderList() {
		return getRawStrokesFieldBuilder().getBuilderList();
	  }
	  /**
	   * The second argument tells the field builder whether the current list is already a private
	   * copy that it may edit.
	   */
	  private com.google.protobuf.RepeatedFieldBuilder<
		  PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> 
		  getRawStrokesFieldBuilder() {
		if (rawStrokesBuilder_ == null) {
		  rawStrokesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
			  PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder>(
				  rawStrokes_,
				  ((bitField0_ & 0x00000010) == 0x00000010),
				  getParentForChildren(),
				  isClean());
		  rawStrokes_ = null;
		}
		return rawStrokesBuilder_;
	  }

	  // @@protoc_insertion_point(builder_scope:StrokeObject)
	}

	static {
	  // Runs when StrokeObject is initialized. The default instance gets its field defaults here,
	  // because the noInit constructor skips them.
	  defaultInstance = new StrokeObject(true);
	  defaultInstance.initFields();
	}
	// @@protoc_insertion_point(class_scope:StrokeObject)
	}
	
	/**
	 * Read-only view implemented by both StrokeObject and its Builder, so code can read fields
	 * from either one without building.
	 */
	public interface StrokeObjectOrBuilder
    extends com.google.protobuf.MessageOrBuilder {

	  // required .BaseStruct.DisplayProperty displayProperty = 1;
	  boolean hasDisplayProperty();
	  PPBase.DisplayProperty getDisplayProperty();
	  PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder();

	  // required .BaseStruct.RawSource rawSource = 2;
	  boolean hasRawSource();
	  PPBase.RawSource getRawSource();

	  // required .BaseStruct.Rect rawRect = 3;
	  boolean hasRawRect();
	  PPBase.Rect getRawRect();
	  PPBase.RectOrBuilder getRawRectOrBuilder();

	  // optional .BaseStruct.Transform rawTransform = 4;
	  boolean hasRawTransform();
	  PPBase.Transform getRawTransform();
	  PPBase.TransformOrBuilder getRawTransformOrBuilder();

	  // repeated .BaseStruct.Stroke rawStrokes = 5;
	  java.util.List<PPBase.Stroke> 
		  getRawStrokesList();
	  PPBase.Stroke getRawStrokes(int index);
	  int getRawStrokesCount();
	  java.util.List<? extends PPBase.StrokeOrBuilder> 
		  getRawStrokesOrBuilderList();
	  PPBase.StrokeOrBuilder getRawStrokesOrBuilder(
		  int index);
	}
	// <<< Protobuf
	
	
}
