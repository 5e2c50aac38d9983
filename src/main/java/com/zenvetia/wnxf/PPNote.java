/*
 * Reads, builds and writes a Note protocol buffer message, a record with a required version and
 * identifier, timestamps, categories, style, page size and count, page identifiers, a description,
 * a passcode, a tag and a list of nested BookMark messages. Bytes enter through the static
 * parseFrom methods or PARSER, which run a private constructor that loops over wire tags, while
 * new values are staged in a Builder and frozen by build or buildPartial. writeTo emits present
 * fields in field-number order after getSerializedSize has memoized sizes. Each message records
 * optional-field presence in a private bitField0_, and the Builder keeps its own bit layout that
 * buildPartial remaps. The static block at the end builds the file descriptor that the enum
 * descriptors and reflection accessor tables read, against the descriptors of PPBase, PPPage and
 * PPImage.
 */
package com.zenvetia.wnxf;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.zenvetia.wnxf.base.PPBase;
import com.zenvetia.wnxf.page.object.PPImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static members; the private constructor blocks instantiation, and the static
 * descriptor fields near the end are filled by the static initializer.
 */
public final class PPNote {
	private PPNote() {
	}

	/**
	 * Leaves the registry unchanged, since nothing is added to it here.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Read view shared by Note and Note.Builder, so code can read either a frozen message or a
	 * builder in progress through one type. For optional fields a getter returns the default value
	 * whenever the matching has method is false, so call has first to tell an absent field from
	 * one explicitly set to its default.
	 */
	public interface NoteOrBuilder extends MessageOrBuilder {
		Note.BookMark getBookmarks(int index);

		int getBookmarksCount();

		List<Note.BookMark> getBookmarksList();

		Note.BookMarkOrBuilder getBookmarksOrBuilder(int index);

		List<? extends Note.BookMarkOrBuilder> getBookmarksOrBuilderList();

		String getCategories(int index);

		ByteString getCategoriesBytes(int index);

		int getCategoriesCount();

		List<String> getCategoriesList();

		double getCreatedTime();

		String getDesc();

		ByteString getDescBytes();

		String getIdentifier();

		ByteString getIdentifierBytes();

		String getKeyword();

		ByteString getKeywordBytes();

		double getModifiedTime();

		String getName();

		ByteString getNameBytes();

		int getPageCount();

		String getPageIdentifiers(int index);

		ByteString getPageIdentifiersBytes(int index);

		int getPageIdentifiersCount();

		List<String> getPageIdentifiersList();

		PPBase.Size getPageSize();

		PPBase.SizeOrBuilder getPageSizeOrBuilder();

		String getPasscode();

		ByteString getPasscodeBytes();

		Note.NoteStyle getStyle();

		Note.Tag getTag();

		int getVersion();

		boolean hasCreatedTime();

		boolean hasDesc();

		boolean hasIdentifier();

		boolean hasKeyword();

		boolean hasModifiedTime();

		boolean hasName();

		boolean hasPageCount();

		boolean hasPageSize();

		boolean hasPasscode();

		boolean hasStyle();

		boolean hasTag();

		boolean hasVersion();
	}

	/**
	 * Immutable once built: fields are assigned only in the private constructors and by
	 * Builder.buildPartial before the instance is handed out, which is why isInitialized and
	 * getSerializedSize may cache their results.
	 */
	public static final class Note extends GeneratedMessage implements
			NoteOrBuilder {
		// Use Note.newBuilder() to construct.
		private Note(GeneratedMessage.Builder<?> builder) {
			// Used only by Builder.buildPartial, which fills every field after this returns;
			// unknown fields are taken over from the builder.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the default instance; fields stay unset until the static block at the end
		 * of Note calls initFields.
		 */
		private Note(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Shared instance with every field at its default and no presence bit set;
		 * Builder.mergeFrom(Note) compares against it by identity to skip work.
		 */
		private static final Note defaultInstance;

		public static Note getDefaultInstance() {
			return defaultInstance;
		}

		public Note getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Parses one Note by reading tags until tag 0 (end of input) or until parseUnknownField
		 * returns false. Each tag is the field number shifted left by three plus the wire type, so
		 * 18 = 2<<3|2 is identifier as a length-delimited value and 25 = 3<<3|1 is modifiedTime as
		 * a 64-bit double. Unrecognised tags are kept in unknownFields so a later writeTo emits
		 * them again.
		 */
		private Note(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			// Records which repeated lists were freshly allocated during this parse: 0x10
			// categories, 0x400 bookmarks, 0x800 pageIdentifiers. It is kept apart from
			// bitField0_, whose 0x10, 0x400 and 0x800 mean keyword, passcode and tag presence, so
			// the two never interfere.
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet
					.newBuilder();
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
					// A repeated occurrence of a scalar field overwrites the earlier value, so the
					// last one in the stream wins; this holds for every singular non-message case
					// in this switch.
					case 8: {
						this.bitField0_ |= 0x00000001;
						this.version_ = input.readInt32();
						break;
					}
					case 18: {
						this.bitField0_ |= 0x00000002;
						this.identifier_ = input.readBytes();
						break;
					}
					case 25: {
						this.bitField0_ |= 0x00000004;
						this.modifiedTime_ = input.readDouble();
						break;
					}
					case 33: {
						this.bitField0_ |= 0x00000008;
						this.createdTime_ = input.readDouble();
						break;
					}
					case 42: {
						// The first categories element replaces the shared empty list with a fresh
						// mutable one and later elements append to it; elements are stored as raw
						// bytes and decoded only when read as strings.
						if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
							this.categories_ = new LazyStringArrayList();
							mutable_bitField0_ |= 0x00000010;
						}
						this.categories_.add(input.readBytes());
						break;
					}
					case 50: {
						this.bitField0_ |= 0x00000010;
						this.keyword_ = input.readBytes();
						break;
					}
					case 58: {
						this.bitField0_ |= 0x00000020;
						this.name_ = input.readBytes();
						break;
					}
					// An enum number outside NoteStyle is not dropped: it is kept as an unknown
					// varint under field 8 and hasStyle stays false, so the number is still
					// written back by writeTo. For example raw 9 makes valueOf return null, style
					// stays NoStyle and 9 lands in unknownFields.
					case 64: {
						int rawValue = input.readEnum();
						Note.NoteStyle value = Note.NoteStyle
								.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(8, rawValue);
						} else {
							this.bitField0_ |= 0x00000040;
							this.style_ = value;
						}
						break;
					}
					// If pageSize occurs more than once, the later occurrence is merged into the
					// earlier one instead of replacing it: the existing value becomes a builder,
					// the new one is merged in, and buildPartial yields the combined Size.
					case 74: {
						PPBase.Size.Builder subBuilder = null;
						if (((this.bitField0_ & 0x00000080) == 0x00000080)) {
							subBuilder = this.pageSize_.toBuilder();
						}
						this.pageSize_ = (PPBase.Size) input.readMessage(
								PPBase.Size.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(this.pageSize_);
							this.pageSize_ = subBuilder.buildPartial();
						}
						this.bitField0_ |= 0x00000080;
						break;
					}
					case 80: {
						this.bitField0_ |= 0x00000100;
						this.pageCount_ = input.readInt32();
						break;
					}
					// Each occurrence appends one BookMark read through its own PARSER without the
					// required-field check, so a bookmark missing its pageIdentifier is accepted
					// here and only reported later by isInitialized.
					case 90: {
						if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
							this.bookmarks_ = new ArrayList<Note.BookMark>();
							mutable_bitField0_ |= 0x00000400;
						}
						this.bookmarks_.add(input.readMessage(
								Note.BookMark.PARSER, extensionRegistry));
						break;
					}
					case 98: {
						if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
							this.pageIdentifiers_ = new LazyStringArrayList();
							mutable_bitField0_ |= 0x00000800;
						}
						this.pageIdentifiers_.add(input.readBytes());
						break;
					}
					// desc and passcode use presence bits 0x200 and 0x400 although their field
					// numbers are 13 and 14, because bits go in field order to singular fields
					// only and the three repeated fields take none.
					case 106: {
						this.bitField0_ |= 0x00000200;
						this.desc_ = input.readBytes();
						break;
					}
					case 114: {
						this.bitField0_ |= 0x00000400;
						this.passcode_ = input.readBytes();
						break;
					}
					// Same handling as style: a number that Tag does not know is kept as an
					// unknown varint under field 15 and hasTag stays false.
					case 120: {
						int rawValue = input.readEnum();
						Note.Tag value = Note.Tag.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(15, rawValue);
						} else {
							this.bitField0_ |= 0x00000800;
							this.tag_ = value;
						}
						break;
					}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partly filled message to the exception so Builder.mergeFrom can
				// still merge what was read before the failure; other IOExceptions are wrapped the
				// same way below.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e
						.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs after success and failure alike: wraps each list allocated during this
				// parse read-only so the message's getters hand out lists that cannot be changed
				// through them, then stores the collected unknown fields.
				if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
					this.categories_ = new UnmodifiableLazyStringList(
							this.categories_);
				}
				if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
					this.bookmarks_ = Collections.unmodifiableList(this.bookmarks_);
				}
				if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
					this.pageIdentifiers_ = new UnmodifiableLazyStringList(
							this.pageIdentifiers_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Returns the Note descriptor that the static initializer of PPNote assigns; reading that
		 * field triggers PPNote's class initialization first.
		 */
		public static final Descriptors.Descriptor getDescriptor() {
			return PPNote.internal_static_Note_descriptor;
		}

		/**
		 * Binds the reflection accessor table to Note and its Builder on first use; the field
		 * order it relies on is the names list given in the static initializer.
		 */
		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return PPNote.internal_static_Note_fieldAccessorTable
					.ensureFieldAccessorsInitialized(Note.class,
							Note.Builder.class);
		}

		/**
		 * Parser used by every parseFrom overload and by Builder.mergeFrom; parsePartialFrom
		 * itself performs no required-field check, which the library's parseFrom variants then
		 * apply to the result.
		 */
		public static Parser<Note> PARSER = new AbstractParser<Note>() {
			public Note parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Note(input, extensionRegistry);
			}
		};

		@Override
		public Parser<Note> getParserForType() {
			return PARSER;
		}

		/**
		 * Each constant carries index, its position in the enum descriptor, and value, its wire
		 * number; here they coincide (0 to 5), but getNumber and valueOf(int) use the number while
		 * getValueDescriptor and valueOf(descriptor) use the position.
		 */
		public enum NoteStyle implements ProtocolMessageEnum {
			NoStyle(0, 0), AppleGreen(1, 1), OceanBlue(2, 2), Orange(3, 3), RomanticPurple(
					4, 4), RubyRed(5, 5),;

			public static final int NoStyle_VALUE = 0;
			public static final int AppleGreen_VALUE = 1;
			public static final int OceanBlue_VALUE = 2;
			public static final int Orange_VALUE = 3;
			public static final int RomanticPurple_VALUE = 4;
			public static final int RubyRed_VALUE = 5;

			public final int getNumber() {
				return value;
			}

			/**
			 * Maps a wire number to a constant and returns null for anything outside 0 to 5; the
			 * parse constructor relies on that null to route unknown numbers into the unknown
			 * field set.
			 */
			public static NoteStyle valueOf(int value) {
				switch (value) {
				case 0:
					return NoStyle;
				case 1:
					return AppleGreen;
				case 2:
					return OceanBlue;
				case 3:
					return Orange;
				case 4:
					return RomanticPurple;
				case 5:
					return RubyRed;
				default:
					return null;
				}
			}

			public static Internal.EnumLiteMap<NoteStyle> internalGetValueMap() {
				return internalValueMap;
			}

			/**
			 * Lookup object the library uses to resolve numbers; it delegates to valueOf(int) and
			 * so also yields null for unknown numbers.
			 */
			private static Internal.EnumLiteMap<NoteStyle> internalValueMap = new Internal.EnumLiteMap<NoteStyle>() {
				public NoteStyle findValueByNumber(int number) {
					return NoteStyle.valueOf(number);
				}
			};

			public final Descriptors.EnumValueDescriptor getValueDescriptor() {
				return getDescriptor().getValues().get(index);
			}

			public final Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			public static final Descriptors.EnumDescriptor getDescriptor() {
				// NoteStyle is enum type 0 of the Note descriptor and Tag is type 1, so these
				// positions must follow the order of enums in the descriptor data.
				return Note.getDescriptor().getEnumTypes().get(0);
			}

			/**
			 * Cached copy of values(), since values() allocates a new array on every call.
			 */
			private static final NoteStyle[] VALUES = values();

			/**
			 * Throws IllegalArgumentException when the descriptor belongs to another enum;
			 * otherwise indexes VALUES by the descriptor's position, so position 2 yields
			 * OceanBlue.
			 */
			public static NoteStyle valueOf(
					Descriptors.EnumValueDescriptor desc) {
				if (desc.getType() != getDescriptor()) {
					throw new java.lang.IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				return VALUES[desc.getIndex()];
			}

			private final int index;
			private final int value;

			private NoteStyle(int index, int value) {
				this.index = index;
				this.value = value;
			}
		}

		/**
		 * Built like NoteStyle with two constants; Note stores it as field 15, and valueOf(int)
		 * returns null for any number other than 0 or 1.
		 */
		public enum Tag implements ProtocolMessageEnum {
			NoTag(0, 0), Favorite(1, 1),;

			public static final int NoTag_VALUE = 0;
			public static final int Favorite_VALUE = 1;

			public final int getNumber() {
				return value;
			}

			public static Tag valueOf(int value) {
				switch (value) {
				case 0:
					return NoTag;
				case 1:
					return Favorite;
				default:
					return null;
				}
			}

			public static Internal.EnumLiteMap<Tag> internalGetValueMap() {
				return internalValueMap;
			}

			private static Internal.EnumLiteMap<Tag> internalValueMap = new Internal.EnumLiteMap<Tag>() {
				public Tag findValueByNumber(int number) {
					return Tag.valueOf(number);
				}
			};

			public final Descriptors.EnumValueDescriptor getValueDescriptor() {
				return getDescriptor().getValues().get(index);
			}

			public final Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			public static final Descriptors.EnumDescriptor getDescriptor() {
				// Position 1 among the Note descriptor's enum types, after NoteStyle.
				return Note.getDescriptor().getEnumTypes().get(1);
			}

			private static final Tag[] VALUES = values();

			/**
			 * Rejects descriptors of other enums with IllegalArgumentException; position 1 yields
			 * Favorite.
			 */
			public static Tag valueOf(Descriptors.EnumValueDescriptor desc) {
				if (desc.getType() != getDescriptor()) {
					throw new java.lang.IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				return VALUES[desc.getIndex()];
			}

			private final int index;
			private final int value;

			private Tag(int index, int value) {
				this.index = index;
				this.value = value;
			}
		}

		/**
		 * Read view shared by BookMark and its Builder, used by Note's getBookmarksOrBuilder
		 * methods.
		 */
		public interface BookMarkOrBuilder extends MessageOrBuilder {
			String getDesc();

			ByteString getDescBytes();

			String getPageIdentifier();

			ByteString getPageIdentifierBytes();

			boolean hasDesc();

			boolean hasPageIdentifier();
		}

		/**
		 * Nested message pairing a required pageIdentifier (field 1) with an optional desc (field
		 * 2); Note keeps a list of these in field 11 and checks each one in its own isInitialized.
		 */
		public static final class BookMark extends GeneratedMessage implements
				BookMarkOrBuilder {
			// Use BookMark.newBuilder() to construct.
			private BookMark(GeneratedMessage.Builder<?> builder) {
				// Used only by Builder.buildPartial, which assigns the fields and presence bits
				// after this returns.
				super(builder);
				this.unknownFields = builder.getUnknownFields();
			}

			private BookMark(boolean noInit) {
				this.unknownFields = UnknownFieldSet.getDefaultInstance();
			}

			private static final BookMark defaultInstance;

			public static BookMark getDefaultInstance() {
				return defaultInstance;
			}

			public BookMark getDefaultInstanceForType() {
				return defaultInstance;
			}

			private final UnknownFieldSet unknownFields;

			@Override
			public final UnknownFieldSet getUnknownFields() {
				return this.unknownFields;
			}

			/**
			 * Same tag loop as Note's parse constructor: tag 10 is field 1 and 18 is field 2, both
			 * length-delimited; other tags go to unknownFields, and tag 0 ends the message.
			 */
			private BookMark(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				initFields();
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet
						.newBuilder();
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
							this.bitField0_ |= 0x00000001;
							this.pageIdentifier_ = input.readBytes();
							break;
						}
						case 18: {
							this.bitField0_ |= 0x00000002;
							this.desc_ = input.readBytes();
							break;
						}
						}
					}
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					throw e.setUnfinishedMessage(this);
				} catch (java.io.IOException e) {
					throw new com.google.protobuf.InvalidProtocolBufferException(
							e.getMessage()).setUnfinishedMessage(this);
				} finally {
					this.unknownFields = unknownFields.build();
					makeExtensionsImmutable();
				}
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return PPNote.internal_static_Note_BookMark_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return PPNote.internal_static_Note_BookMark_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Note.BookMark.class,
								Note.BookMark.Builder.class);
			}

			public static Parser<BookMark> PARSER = new AbstractParser<BookMark>() {
				public BookMark parsePartialFrom(CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new BookMark(input, extensionRegistry);
				}
			};

			@Override
			public Parser<BookMark> getParserForType() {
				return PARSER;
			}

			private int bitField0_;
			public static final int PAGEIDENTIFIER_FIELD_NUMBER = 1;
			/**
			 * Holds either a String or the raw ByteString read from the wire; the two getters
			 * below convert between the forms and cache the result in this field.
			 */
			private Object pageIdentifier_;

			public boolean hasPageIdentifier() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * Decodes the bytes and caches the String only when they are valid UTF-8; invalid
			 * bytes stay stored so getPageIdentifierBytes still returns them unchanged, at the
			 * cost of decoding again on every call.
			 */
			public String getPageIdentifier() {
				Object ref = pageIdentifier_;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						pageIdentifier_ = s;
					}
					return s;
				}
			}

			/**
			 * Encodes a cached String to UTF-8 and caches the ByteString in its place, so writeTo
			 * and getSerializedSize reuse it; a later string read converts back again.
			 */
			public ByteString getPageIdentifierBytes() {
				Object ref = pageIdentifier_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					pageIdentifier_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public static final int DESC_FIELD_NUMBER = 2;
			private Object desc_;

			public boolean hasDesc() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			public String getDesc() {
				Object ref = desc_;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						desc_ = s;
					}
					return s;
				}
			}

			public ByteString getDescBytes() {
				Object ref = desc_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					desc_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Sets the values read from an absent field: both strings become empty while presence
			 * bits stay clear.
			 */
			private void initFields() {
				pageIdentifier_ = "";
				desc_ = "";
			}

			/**
			 * -1 means not yet computed, 0 false, 1 true; caching is sound because a built message
			 * never changes.
			 */
			private byte memoizedIsInitialized = -1;

			@Override
			public final boolean isInitialized() {
				byte isInitialized = memoizedIsInitialized;
				if (isInitialized != -1) {
					return isInitialized == 1;
				}

				// pageIdentifier is required, so a bookmark without it is reported incomplete and
				// Builder.build throws for it.
				if (!hasPageIdentifier()) {
					memoizedIsInitialized = 0;
					return false;
				}
				memoizedIsInitialized = 1;
				return true;
			}

			@Override
			public void writeTo(CodedOutputStream output) throws IOException {
				// Called for its side effect: the size is computed and cached before any byte is
				// written.
				getSerializedSize();
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					output.writeBytes(1, getPageIdentifierBytes());
				}
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					output.writeBytes(2, getDescBytes());
				}
				getUnknownFields().writeTo(output);
			}

			/**
			 * -1 marks a size not yet computed; no real size is negative.
			 */
			private int memoizedSerializedSize = -1;

			@Override
			public int getSerializedSize() {
				int size = memoizedSerializedSize;
				if (size != -1) {
					return size;
				}

				size = 0;
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					// computeBytesSize counts tag, length prefix and payload, so a 5-byte page
					// identifier adds 1 + 1 + 5 = 7 bytes.
					size += CodedOutputStream.computeBytesSize(1,
							getPageIdentifierBytes());
				}
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					size += CodedOutputStream.computeBytesSize(2,
							getDescBytes());
				}
				size += getUnknownFields().getSerializedSize();
				memoizedSerializedSize = size;
				return size;
			}

			private static final long serialVersionUID = 0L;

			/**
			 * Java serialization writes whatever the base class returns here instead of this
			 * object.
			 */
			@Override
			protected Object writeReplace()
					throws java.io.ObjectStreamException {
				return super.writeReplace();
			}

			/**
			 * Every parseFrom variant delegates to PARSER and throws
			 * InvalidProtocolBufferException when the parsed bookmark lacks its pageIdentifier.
			 */
			public static Note.BookMark parseFrom(ByteString data)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Note.BookMark parseFrom(ByteString data,
					ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Note.BookMark parseFrom(byte[] data)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Note.BookMark parseFrom(byte[] data,
					ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Note.BookMark parseFrom(java.io.InputStream input)
					throws java.io.IOException {
				return PARSER.parseFrom(input);
			}

			public static Note.BookMark parseFrom(java.io.InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			/**
			 * Reads a varint length prefix and then that many bytes, so several bookmarks can be
			 * read one after another from one stream.
			 */
			public static Note.BookMark parseDelimitedFrom(
					java.io.InputStream input) throws java.io.IOException {
				return PARSER.parseDelimitedFrom(input);
			}

			public static Note.BookMark parseDelimitedFrom(
					java.io.InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				return PARSER.parseDelimitedFrom(input, extensionRegistry);
			}

			public static Note.BookMark parseFrom(CodedInputStream input)
					throws java.io.IOException {
				return PARSER.parseFrom(input);
			}

			public static Note.BookMark parseFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			public static Note.BookMark.Builder newBuilder() {
				return Builder.create();
			}

			public Builder newBuilderForType() {
				return newBuilder();
			}

			/**
			 * Starts from an empty builder and merges the prototype, so only fields present in it
			 * get their presence bits.
			 */
			public static Builder newBuilder(Note.BookMark prototype) {
				return newBuilder().mergeFrom(prototype);
			}

			/**
			 * Returns a separate builder; editing it never changes this message.
			 */
			public Builder toBuilder() {
				return newBuilder(this);
			}

			@Override
			protected Builder newBuilderForType(BuilderParent parent) {
				// Used by the library when a bookmark is edited as a child of another builder; the
				// parent is told of changes made here.
				Builder builder = new Builder(parent);
				return builder;
			}

			/**
			 * Mutable counterpart of BookMark; its presence bits match the message's (0x1
			 * pageIdentifier, 0x2 desc), so buildPartial copies them one to one.
			 */
			public static final class Builder extends
					GeneratedMessage.Builder<Builder> implements
					Note.BookMarkOrBuilder {
				public static final Descriptors.Descriptor getDescriptor() {
					return PPNote.internal_static_Note_BookMark_descriptor;
				}

				@Override
				protected FieldAccessorTable internalGetFieldAccessorTable() {
					return PPNote.internal_static_Note_BookMark_fieldAccessorTable
							.ensureFieldAccessorsInitialized(Note.BookMark.class,
									Note.BookMark.Builder.class);
				}

				// Construct using Note.BookMark.newBuilder()
				private Builder() {
					maybeForceBuilderInitialization();
				}

				private Builder(BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}

				private void maybeForceBuilderInitialization() {
					if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					}
				}

				private static Builder create() {
					return new Builder();
				}

				/**
				 * Resets both strings to empty and clears both presence bits, leaving the builder
				 * like a fresh one.
				 */
				public Builder clear() {
					super.clear();
					pageIdentifier_ = "";
					bitField0_ = (bitField0_ & ~0x00000001);
					desc_ = "";
					bitField0_ = (bitField0_ & ~0x00000002);
					return this;
				}

				public Builder clone() {
					// Copies through buildPartial so an incomplete builder can be cloned without
					// the required-field check.
					return create().mergeFrom(buildPartial());
				}

				public Descriptors.Descriptor getDescriptorForType() {
					return PPNote.internal_static_Note_BookMark_descriptor;
				}

				public Note.BookMark getDefaultInstanceForType() {
					return Note.BookMark.getDefaultInstance();
				}

				/**
				 * Throws when pageIdentifier was never set; use buildPartial to skip that check.
				 */
				public Note.BookMark build() {
					Note.BookMark result = buildPartial();
					if (!result.isInitialized()) {
						throw newUninitializedMessageException(result);
					}
					return result;
				}

				public Note.BookMark buildPartial() {
					// Shares the stored String or ByteString references with the result, which is
					// sound because both types are immutable; values are copied even when unset so
					// the result reads the builder's defaults.
					Note.BookMark result = new Note.BookMark(this);
					int from_bitField0_ = bitField0_;
					int to_bitField0_ = 0;
					if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
						to_bitField0_ |= 0x00000001;
					}
					result.pageIdentifier_ = pageIdentifier_;
					if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
						to_bitField0_ |= 0x00000002;
					}
					result.desc_ = desc_;
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result;
				}

				/**
				 * Falls back to the library's reflection-based merge when other is not a BookMark.
				 */
				public Builder mergeFrom(Message other) {
					if (other instanceof Note.BookMark) {
						return mergeFrom((Note.BookMark) other);
					} else {
						super.mergeFrom(other);
						return this;
					}
				}

				/**
				 * Copies only the fields present in other, overwriting this builder's values; the
				 * default instance is skipped by identity because it has nothing set.
				 */
				public Builder mergeFrom(Note.BookMark other) {
					if (other == Note.BookMark.getDefaultInstance())
						return this;
					if (other.hasPageIdentifier()) {
						bitField0_ |= 0x00000001;
						pageIdentifier_ = other.pageIdentifier_;
						onChanged();
					}
					if (other.hasDesc()) {
						bitField0_ |= 0x00000002;
						desc_ = other.desc_;
						onChanged();
					}
					this.mergeUnknownFields(other.getUnknownFields());
					return this;
				}

				public final boolean isInitialized() {
					if (!hasPageIdentifier()) {

						return false;
					}
					return true;
				}

				/**
				 * Even when parsing fails, the finally block merges whatever was read before the
				 * failure, taken from the exception, and the exception is then rethrown.
				 */
				public Builder mergeFrom(CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
						throws IOException {
					Note.BookMark parsedMessage = null;
					try {
						parsedMessage = PARSER.parsePartialFrom(input,
								extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (Note.BookMark) e
								.getUnfinishedMessage();
						throw e;
					} finally {
						if (parsedMessage != null) {
							mergeFrom(parsedMessage);
						}
					}
					return this;
				}

				private int bitField0_;
				private Object pageIdentifier_ = "";

				public boolean hasPageIdentifier() {
					return ((bitField0_ & 0x00000001) == 0x00000001);
				}

				/**
				 * Unlike the message getter, caches the decoded String unconditionally, so invalid
				 * UTF-8 bytes are replaced by their decoded form after the first call.
				 */
				public String getPageIdentifier() {
					Object ref = pageIdentifier_;
					if (!(ref instanceof String)) {
						String s = ((ByteString) ref).toStringUtf8();
						pageIdentifier_ = s;
						return s;
					} else {
						return (String) ref;
					}
				}

				public ByteString getPageIdentifierBytes() {
					Object ref = pageIdentifier_;
					if (ref instanceof String) {
						ByteString b = ByteString.copyFromUtf8((String) ref);
						pageIdentifier_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				/**
				 * Rejects null with NullPointerException and marks the field present, even for an
				 * empty string.
				 */
				public Builder setPageIdentifier(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 0x00000001;
					pageIdentifier_ = value;
					onChanged();
					return this;
				}

				/**
				 * Drops the presence bit and restores the default instance's value, the empty
				 * string set by initFields.
				 */
				public Builder clearPageIdentifier() {
					bitField0_ = (bitField0_ & ~0x00000001);
					pageIdentifier_ = getDefaultInstance()
							.getPageIdentifier();
					onChanged();
					return this;
				}

				/**
				 * Stores the bytes as given with no UTF-8 check; decoding happens only on a later
				 * string read.
				 */
				public Builder setPageIdentifierBytes(ByteString value) {
					if (value == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 0x00000001;
					pageIdentifier_ = value;
					onChanged();
					return this;
				}

				// optional string desc = 2;
				private Object desc_ = "";

				public boolean hasDesc() {
					return ((bitField0_ & 0x00000002) == 0x00000002);
				}

				public String getDesc() {
					Object ref = desc_;
					if (!(ref instanceof String)) {
						String s = ((ByteString) ref).toStringUtf8();
						desc_ = s;
						return s;
					} else {
						return (String) ref;
					}
				}

				public ByteString getDescBytes() {
					Object ref = desc_;
					if (ref instanceof String) {
						ByteString b = ByteString.copyFromUtf8((String) ref);
						desc_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				public Builder setDesc(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 0x00000002;
					desc_ = value;
					onChanged();
					return this;
				}

				public Builder clearDesc() {
					bitField0_ = (bitField0_ & ~0x00000002);
					desc_ = getDefaultInstance().getDesc();
					onChanged();
					return this;
				}

				public Builder setDescBytes(ByteString value) {
					if (value == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 0x00000002;
					desc_ = value;
					onChanged();
					return this;
				}
			}

			static {
				// Builds the shared default with the no-init constructor and then fills the
				// defaults; no presence bit is set, so every has method returns false on it.
				defaultInstance = new BookMark(true);
				defaultInstance.initFields();
			}
		}

		/**
		 * Presence bits for singular fields in field order: 0x1 version, 0x2 identifier, 0x4
		 * modifiedTime, 0x8 createdTime, 0x10 keyword, 0x20 name, 0x40 style, 0x80 pageSize, 0x100
		 * pageCount, 0x200 desc, 0x400 passcode, 0x800 tag; repeated fields have no bit and count
		 * as present when non-empty.
		 */
		private int bitField0_;
		public static final int VERSION_FIELD_NUMBER = 1;
		private int version_;

		public boolean hasVersion() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getVersion() {
			return version_;
		}

		// required string identifier = 2;
		public static final int IDENTIFIER_FIELD_NUMBER = 2;
		private Object identifier_;

		public boolean hasIdentifier() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Same lazy decoding as BookMark.getPageIdentifier: the decoded String replaces the bytes
		 * only when they are valid UTF-8.
		 */
		public String getIdentifier() {
			Object ref = identifier_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					identifier_ = s;
				}
				return s;
			}
		}

		public ByteString getIdentifierBytes() {
			Object ref = identifier_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				identifier_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional double modifiedTime = 3;
		public static final int MODIFIEDTIME_FIELD_NUMBER = 3;
		/**
		 * Stored as read; a double field is always 8 bytes on the wire regardless of value.
		 */
		private double modifiedTime_;

		public boolean hasModifiedTime() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public double getModifiedTime() {
			return modifiedTime_;
		}

		// optional double createdTime = 4;
		public static final int CREATEDTIME_FIELD_NUMBER = 4;
		private double createdTime_;

		public boolean hasCreatedTime() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public double getCreatedTime() {
			return createdTime_;
		}

		// repeated string categories = 5;
		public static final int CATEGORIES_FIELD_NUMBER = 5;
		/**
		 * Either the shared empty list from initFields, a read-only wrapper made at the end of
		 * parsing, or the list handed over by Builder.buildPartial; getCategoriesList returns this
		 * object itself.
		 */
		private LazyStringList categories_;

		public List<String> getCategoriesList() {
			return categories_;
		}

		public int getCategoriesCount() {
			return categories_.size();
		}

		public String getCategories(int index) {
			return categories_.get(index);
		}

		/**
		 * Returns the element's UTF-8 bytes, which is the form writeTo and getSerializedSize use
		 * for each element.
		 */
		public ByteString getCategoriesBytes(int index) {
			return categories_.getByteString(index);
		}

		// optional string keyword = 6;
		public static final int KEYWORD_FIELD_NUMBER = 6;
		private Object keyword_;

		public boolean hasKeyword() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public String getKeyword() {
			Object ref = keyword_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					keyword_ = s;
				}
				return s;
			}
		}

		public ByteString getKeywordBytes() {
			Object ref = keyword_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				keyword_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional string name = 7;
		public static final int NAME_FIELD_NUMBER = 7;
		private Object name_;

		public boolean hasName() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public String getName() {
			Object ref = name_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					name_ = s;
				}
				return s;
			}
		}

		public ByteString getNameBytes() {
			Object ref = name_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				name_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional .Note.NoteStyle style = 8 [default = NoStyle];
		public static final int STYLE_FIELD_NUMBER = 8;
		/**
		 * Defaults to NoStyle; an unrecognised wire number leaves it there and lives in
		 * unknownFields instead.
		 */
		private Note.NoteStyle style_;

		public boolean hasStyle() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public Note.NoteStyle getStyle() {
			return style_;
		}

		// optional .BaseStruct.Size pageSize = 9;
		public static final int PAGESIZE_FIELD_NUMBER = 9;
		private PPBase.Size pageSize_;

		public boolean hasPageSize() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		/**
		 * Returns the Size default instance rather than null when pageSize was absent, so check
		 * hasPageSize to tell the cases apart.
		 */
		public PPBase.Size getPageSize() {
			return pageSize_;
		}

		public PPBase.SizeOrBuilder getPageSizeOrBuilder() {
			return pageSize_;
		}

		// optional int32 pageCount = 10;
		public static final int PAGECOUNT_FIELD_NUMBER = 10;
		private int pageCount_;

		public boolean hasPageCount() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		public int getPageCount() {
			return pageCount_;
		}

		// repeated .Note.BookMark bookmarks = 11;
		public static final int BOOKMARKS_FIELD_NUMBER = 11;
		/**
		 * Either the empty list from initFields, a read-only list made at the end of parsing, or
		 * the list handed over by Builder.buildPartial.
		 */
		private List<Note.BookMark> bookmarks_;

		public List<Note.BookMark> getBookmarksList() {
			return bookmarks_;
		}

		public List<? extends Note.BookMarkOrBuilder> getBookmarksOrBuilderList() {
			return bookmarks_;
		}

		public int getBookmarksCount() {
			return bookmarks_.size();
		}

		public Note.BookMark getBookmarks(int index) {
			return bookmarks_.get(index);
		}

		public Note.BookMarkOrBuilder getBookmarksOrBuilder(int index) {
			return bookmarks_.get(index);
		}

		// repeated string pageIdentifiers = 12;
		public static final int PAGEIDENTIFIERS_FIELD_NUMBER = 12;
		private LazyStringList pageIdentifiers_;

		public List<String> getPageIdentifiersList() {
			return pageIdentifiers_;
		}

		public int getPageIdentifiersCount() {
			return pageIdentifiers_.size();
		}

		public String getPageIdentifiers(int index) {
			return pageIdentifiers_.get(index);
		}

		public ByteString getPageIdentifiersBytes(int index) {
			return pageIdentifiers_.getByteString(index);
		}

		// optional string desc = 13;
		public static final int DESC_FIELD_NUMBER = 13;
		/**
		 * Field 13 with presence bit 0x200; stored like the other string fields as String or
		 * ByteString.
		 */
		private Object desc_;

		public boolean hasDesc() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		public String getDesc() {
			Object ref = desc_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					desc_ = s;
				}
				return s;
			}
		}

		public ByteString getDescBytes() {
			Object ref = desc_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				desc_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional string passcode = 14;
		public static final int PASSCODE_FIELD_NUMBER = 14;
		/**
		 * Field 14 with presence bit 0x400; read and written exactly like desc, with no
		 * transformation of its text.
		 */
		private Object passcode_;

		public boolean hasPasscode() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		public String getPasscode() {
			Object ref = passcode_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					passcode_ = s;
				}
				return s;
			}
		}

		public ByteString getPasscodeBytes() {
			Object ref = passcode_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				passcode_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional .Note.Tag tag = 15 [default = NoTag];
		public static final int TAG_FIELD_NUMBER = 15;
		/**
		 * Defaults to NoTag; as with style, an unknown wire number is kept only in unknownFields.
		 */
		private Note.Tag tag_;

		public boolean hasTag() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		public Note.Tag getTag() {
			return tag_;
		}

		/**
		 * Assigns every default before parsing starts, so fields missing from the input read as
		 * zero, empty or the first enum constant; the parse constructor then overwrites only what
		 * it meets.
		 */
		private void initFields() {
			version_ = 0;
			identifier_ = "";
			modifiedTime_ = 0D;
			createdTime_ = 0D;
			categories_ = LazyStringArrayList.EMPTY;
			keyword_ = "";
			name_ = "";
			style_ = Note.NoteStyle.NoStyle;
			pageSize_ = PPBase.Size.getDefaultInstance();
			pageCount_ = 0;
			bookmarks_ = java.util.Collections.emptyList();
			pageIdentifiers_ = LazyStringArrayList.EMPTY;
			desc_ = "";
			passcode_ = "";
			tag_ = Note.Tag.NoTag;
		}

		private byte memoizedIsInitialized = -1;

		/**
		 * A Note is complete when version and identifier are present and every bookmark has its
		 * pageIdentifier; with one bookmark lacking it the result is false and cached as 0.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) {
				return isInitialized == 1;
			}

			if (!hasVersion()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasIdentifier()) {
				memoizedIsInitialized = 0;
				return false;
			}
			for (int i = 0; i < getBookmarksCount(); i++) {
				if (!getBookmarks(i).isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes present fields in field-number order from 1 to 15 and the unknown fields last, so
		 * a parsed message with unknown enum numbers re-emits them after the known fields.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			// Run first so nested messages such as pageSize and each bookmark already have cached
			// sizes when writeMessage writes their length prefixes.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeInt32(1, version_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getIdentifierBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeDouble(3, modifiedTime_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeDouble(4, createdTime_);
			}
			// Repeated fields have no presence bit: each element gets its own tag, and an empty
			// list writes nothing.
			for (int i = 0; i < categories_.size(); i++) {
				output.writeBytes(5, categories_.getByteString(i));
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeBytes(6, getKeywordBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeBytes(7, getNameBytes());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeEnum(8, style_.getNumber());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeMessage(9, pageSize_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeInt32(10, pageCount_);
			}
			for (int i = 0; i < bookmarks_.size(); i++) {
				output.writeMessage(11, bookmarks_.get(i));
			}
			for (int i = 0; i < pageIdentifiers_.size(); i++) {
				output.writeBytes(12, pageIdentifiers_.getByteString(i));
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				output.writeBytes(13, getDescBytes());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				output.writeBytes(14, getPasscodeBytes());
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				output.writeEnum(15, tag_.getNumber());
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		/**
		 * Sums the encoded size of each present field plus the unknown fields and caches it; the
		 * cache is never reset because the message cannot change.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// computeInt32Size counts one tag byte plus the varint, so version 1 takes 2
				// bytes, while a negative version takes 11 because negative int32 values are
				// sign-extended to ten varint bytes.
				size += CodedOutputStream.computeInt32Size(1, version_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeBytesSize(2,
						getIdentifierBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				// Doubles are a fixed 8 bytes, so each present time field adds 9 bytes with its
				// tag.
				size += CodedOutputStream.computeDoubleSize(3, modifiedTime_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeDoubleSize(4, createdTime_);
			}
			{
				// Adds payload sizes without tags, then one tag byte per element, which holds
				// because field 5 as a length-delimited value encodes as the single tag byte 42.
				// For categories "ab" and "c" that is (1+2) + (1+1) = 5 data bytes plus 2 tag
				// bytes, 7 in all.
				int dataSize = 0;
				for (int i = 0; i < categories_.size(); i++) {
					dataSize += CodedOutputStream
							.computeBytesSizeNoTag(categories_.getByteString(i));
				}
				size += dataSize;
				size += 1 * getCategoriesList().size();
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeBytesSize(6,
						getKeywordBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeBytesSize(7, getNameBytes());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += CodedOutputStream
						.computeEnumSize(8, style_.getNumber());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += CodedOutputStream.computeMessageSize(9, pageSize_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += CodedOutputStream.computeInt32Size(10, pageCount_);
			}
			// computeMessageSize uses each bookmark's own cached size plus the tag and length
			// prefix.
			for (int i = 0; i < bookmarks_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(11,
						bookmarks_.get(i));
			}
			{
				// Same scheme as categories: field 12 encodes as the single tag byte 98, so each
				// element adds exactly one tag byte.
				int dataSize = 0;
				for (int i = 0; i < pageIdentifiers_.size(); i++) {
					dataSize += CodedOutputStream
							.computeBytesSizeNoTag(pageIdentifiers_
									.getByteString(i));
				}
				size += dataSize;
				size += 1 * getPageIdentifiersList().size();
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += CodedOutputStream.computeBytesSize(13, getDescBytes());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				size += CodedOutputStream.computeBytesSize(14,
						getPasscodeBytes());
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				size += CodedOutputStream.computeEnumSize(15, tag_.getNumber());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Every parse entry point delegates to PARSER and fails with
		 * InvalidProtocolBufferException when version, identifier or any bookmark's pageIdentifier
		 * is missing.
		 */
		public static Note parseFrom(ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Note parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Note parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Note parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Note parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static Note parseFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix and then that many bytes, so notes written one after
		 * another with a length prefix can be read back in sequence.
		 */
		public static Note parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static Note parseDelimitedFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static Note parseFrom(CodedInputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static Note parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Note.Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Starts from an empty builder and merges the prototype, so presence bits are set only for
		 * fields present in it.
		 */
		public static Builder newBuilder(Note prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * Returns a separate builder; repeated lists are shared with this message until the
		 * builder's first edit copies them, so this message never changes.
		 */
		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Mutable staging area for a Note. Its bits differ from the message's: 0x10 here means the
		 * categories list is a private mutable copy, so later fields sit higher (keyword 0x20,
		 * name 0x40, style 0x80, pageSize 0x100, pageCount 0x200, bookmarks owned 0x400,
		 * pageIdentifiers owned 0x800, desc 0x1000, passcode 0x2000, tag 0x4000), and buildPartial
		 * shifts them back.
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder> implements
				NoteOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return PPNote.internal_static_Note_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return PPNote.internal_static_Note_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Note.class,
								Note.Builder.class);
			}

			// Construct using Note.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When the library's alwaysUseFieldBuilders flag is on, switches pageSize and
			 * bookmarks to field builders at once instead of on the first nested edit.
			 */
			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					getPageSizeFieldBuilder();
					getBookmarksFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets every field to its default and clears all presence and list-ownership bits;
			 * pageSize and bookmarks are cleared through their field builders when those exist,
			 * because the plain fields are null then.
			 */
			public Builder clear() {
				super.clear();
				version_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				identifier_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				modifiedTime_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000004);
				createdTime_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000008);
				categories_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000010);
				keyword_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				name_ = "";
				bitField0_ = (bitField0_ & ~0x00000040);
				style_ = Note.NoteStyle.NoStyle;
				bitField0_ = (bitField0_ & ~0x00000080);
				if (pageSizeBuilder_ == null) {
					pageSize_ = PPBase.Size.getDefaultInstance();
				} else {
					pageSizeBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000100);
				pageCount_ = 0;
				bitField0_ = (bitField0_ & ~0x00000200);
				if (bookmarksBuilder_ == null) {
					bookmarks_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000400);
				} else {
					bookmarksBuilder_.clear();
				}
				pageIdentifiers_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000800);
				desc_ = "";
				bitField0_ = (bitField0_ & ~0x00001000);
				passcode_ = "";
				bitField0_ = (bitField0_ & ~0x00002000);
				tag_ = Note.Tag.NoTag;
				bitField0_ = (bitField0_ & ~0x00004000);
				return this;
			}

			public Builder clone() {
				// Copies through buildPartial so an incomplete builder can be cloned without the
				// required-field check.
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return PPNote.internal_static_Note_descriptor;
			}

			public Note getDefaultInstanceForType() {
				return Note.getDefaultInstance();
			}

			/**
			 * Throws when version or identifier was never set or when any bookmark lacks its
			 * pageIdentifier; buildPartial skips that check.
			 */
			public Note build() {
				Note result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies every field into a new Note and remaps presence bits from the builder layout
			 * to the message layout. For example a builder with keyword and tag set holds 0x20 |
			 * 0x4000, which become 0x10 | 0x800 in the result.
			 */
			public Note buildPartial() {
				Note result = new Note(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.version_ = version_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.identifier_ = identifier_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.modifiedTime_ = modifiedTime_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.createdTime_ = createdTime_;
				// Hands the categories list to the result: if the builder owns a mutable copy it
				// is wrapped read-only and the ownership bit is cleared, so a later edit on this
				// builder copies the list instead of changing the built message.
				if (((bitField0_ & 0x00000010) == 0x00000010)) {
					categories_ = new UnmodifiableLazyStringList(categories_);
					bitField0_ = (bitField0_ & ~0x00000010);
				}
				result.categories_ = categories_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000010;
				}
				result.keyword_ = keyword_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000020;
				}
				result.name_ = name_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000040;
				}
				result.style_ = style_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000080;
				}
				// With a field builder active pageSize_ is null, so the value must come from
				// pageSizeBuilder_.
				if (pageSizeBuilder_ == null) {
					result.pageSize_ = pageSize_;
				} else {
					result.pageSize_ = pageSizeBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000100;
				}
				result.pageCount_ = pageCount_;
				// Same handover as categories when bookmarks are held as a plain list; with a
				// field builder active the list comes from it instead.
				if (bookmarksBuilder_ == null) {
					if (((bitField0_ & 0x00000400) == 0x00000400)) {
						bookmarks_ = java.util.Collections.unmodifiableList(bookmarks_);
						bitField0_ = (bitField0_ & ~0x00000400);
					}
					result.bookmarks_ = bookmarks_;
				} else {
					result.bookmarks_ = bookmarksBuilder_.build();
				}
				// Same handover as categories: the owned list is wrapped read-only and the
				// ownership bit cleared before the result shares it.
				if (((bitField0_ & 0x00000800) == 0x00000800)) {
					pageIdentifiers_ = new UnmodifiableLazyStringList(
							pageIdentifiers_);
					bitField0_ = (bitField0_ & ~0x00000800);
				}
				result.pageIdentifiers_ = pageIdentifiers_;
				if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
					to_bitField0_ |= 0x00000200;
				}
				result.desc_ = desc_;
				if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
					to_bitField0_ |= 0x00000400;
				}
				result.passcode_ = passcode_;
				if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
					to_bitField0_ |= 0x00000800;
				}
				result.tag_ = tag_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			/**
			 * Falls back to the library's reflection-based merge when other is not a Note.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof Note) {
					return mergeFrom((Note) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Singular fields present in other overwrite this builder's values, while repeated
			 * fields are appended, not replaced; the default instance is skipped outright because
			 * it has nothing set.
			 */
			public Builder mergeFrom(Note other) {
				if (other == Note.getDefaultInstance())
					return this;
				if (other.hasVersion()) {
					setVersion(other.getVersion());
				}
				// String fields are copied as the stored object, String or ByteString, so no
				// decoding happens during a merge.
				if (other.hasIdentifier()) {
					bitField0_ |= 0x00000002;
					identifier_ = other.identifier_;
					onChanged();
				}
				if (other.hasModifiedTime()) {
					setModifiedTime(other.getModifiedTime());
				}
				if (other.hasCreatedTime()) {
					setCreatedTime(other.getCreatedTime());
				}
				// When this builder's list is empty it adopts other's list and clears the
				// ownership bit, so the first later edit copies it; otherwise the list is made
				// mutable and other's elements appended. For example [a] merged with [b, c] gives
				// [a, b, c].
				if (!other.categories_.isEmpty()) {
					if (categories_.isEmpty()) {
						categories_ = other.categories_;
						bitField0_ = (bitField0_ & ~0x00000010);
					} else {
						ensureCategoriesIsMutable();
						categories_.addAll(other.categories_);
					}
					onChanged();
				}
				if (other.hasKeyword()) {
					bitField0_ |= 0x00000020;
					keyword_ = other.keyword_;
					onChanged();
				}
				if (other.hasName()) {
					bitField0_ |= 0x00000040;
					name_ = other.name_;
					onChanged();
				}
				if (other.hasStyle()) {
					setStyle(other.getStyle());
				}
				// Merges into any existing pageSize field by field rather than replacing it.
				if (other.hasPageSize()) {
					mergePageSize(other.getPageSize());
				}
				if (other.hasPageCount()) {
					setPageCount(other.getPageCount());
				}
				if (bookmarksBuilder_ == null) {
					if (!other.bookmarks_.isEmpty()) {
						if (bookmarks_.isEmpty()) {
							bookmarks_ = other.bookmarks_;
							bitField0_ = (bitField0_ & ~0x00000400);
						} else {
							ensureBookmarksIsMutable();
							bookmarks_.addAll(other.bookmarks_);
						}
						onChanged();
					}
				} else {
					// With a field builder active: an empty one is disposed so other's list can be
					// adopted without copying, and is recreated only when alwaysUseFieldBuilders
					// demands it; a non-empty one gets other's bookmarks appended.
					if (!other.bookmarks_.isEmpty()) {
						if (bookmarksBuilder_.isEmpty()) {
							bookmarksBuilder_.dispose();
							bookmarksBuilder_ = null;
							bookmarks_ = other.bookmarks_;
							bitField0_ = (bitField0_ & ~0x00000400);
							bookmarksBuilder_ = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? getBookmarksFieldBuilder()
									: null;
						} else {
							bookmarksBuilder_.addAllMessages(other.bookmarks_);
						}
					}
				}
				if (!other.pageIdentifiers_.isEmpty()) {
					if (pageIdentifiers_.isEmpty()) {
						pageIdentifiers_ = other.pageIdentifiers_;
						bitField0_ = (bitField0_ & ~0x00000800);
					} else {
						ensurePageIdentifiersIsMutable();
						pageIdentifiers_.addAll(other.pageIdentifiers_);
					}
					onChanged();
				}
				if (other.hasDesc()) {
					bitField0_ |= 0x00001000;
					desc_ = other.desc_;
					onChanged();
				}
				if (other.hasPasscode()) {
					bitField0_ |= 0x00002000;
					passcode_ = other.passcode_;
					onChanged();
				}
				if (other.hasTag()) {
					setTag(other.getTag());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Same rule as Note.isInitialized but computed on every call, since a builder keeps
			 * changing.
			 */
			public final boolean isInitialized() {
				if (!hasVersion()) {

					return false;
				}
				if (!hasIdentifier()) {

					return false;
				}
				for (int i = 0; i < getBookmarksCount(); i++) {
					if (!getBookmarks(i).isInitialized()) {

						return false;
					}
				}
				return true;
			}

			/**
			 * Even when parsing fails, the finally block merges whatever was read before the
			 * failure, taken from the exception, before it is rethrown.
			 */
			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				Note parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Note) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			private int version_;

			public boolean hasVersion() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public int getVersion() {
				return version_;
			}

			/**
			 * version is required; setting it, even to 0, marks it present, which is what
			 * isInitialized checks.
			 */
			public Builder setVersion(int value) {
				bitField0_ |= 0x00000001;
				version_ = value;
				onChanged();
				return this;
			}

			/**
			 * After this, build throws until setVersion is called again.
			 */
			public Builder clearVersion() {
				bitField0_ = (bitField0_ & ~0x00000001);
				version_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Starts empty; holds a String or ByteString and is switched between the two by the
			 * getters below.
			 */
			private Object identifier_ = "";

			public boolean hasIdentifier() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * Caches the decoded String unconditionally, unlike the message getter, so invalid
			 * UTF-8 is replaced by its decoded form after the first call.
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

			public ByteString getIdentifierBytes() {
				Object ref = identifier_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					identifier_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Rejects null with NullPointerException and marks identifier present, satisfying the
			 * required-field check even for an empty string.
			 */
			public Builder setIdentifier(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				identifier_ = value;
				onChanged();
				return this;
			}

			/**
			 * Clears presence and restores the empty default, after which build throws until
			 * identifier is set again.
			 */
			public Builder clearIdentifier() {
				bitField0_ = (bitField0_ & ~0x00000002);
				identifier_ = getDefaultInstance().getIdentifier();
				onChanged();
				return this;
			}

			/**
			 * Stores bytes without a UTF-8 check; they are decoded only on a later string read.
			 */
			public Builder setIdentifierBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				identifier_ = value;
				onChanged();
				return this;
			}

			private double modifiedTime_;

			public boolean hasModifiedTime() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			public double getModifiedTime() {
				return modifiedTime_;
			}

			/**
			 * Marks modifiedTime present; any double, including NaN, is stored and written
			 * unchanged.
			 */
			public Builder setModifiedTime(double value) {
				bitField0_ |= 0x00000004;
				modifiedTime_ = value;
				onChanged();
				return this;
			}

			public Builder clearModifiedTime() {
				bitField0_ = (bitField0_ & ~0x00000004);
				modifiedTime_ = 0D;
				onChanged();
				return this;
			}

			private double createdTime_;

			public boolean hasCreatedTime() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			public double getCreatedTime() {
				return createdTime_;
			}

			public Builder setCreatedTime(double value) {
				bitField0_ |= 0x00000008;
				createdTime_ = value;
				onChanged();
				return this;
			}

			public Builder clearCreatedTime() {
				bitField0_ = (bitField0_ & ~0x00000008);
				createdTime_ = 0D;
				onChanged();
				return this;
			}

			/**
			 * Starts as the shared empty list; it is owned and mutable only while bit 0x10 is set.
			 */
			private LazyStringList categories_ = LazyStringArrayList.EMPTY;

			/**
			 * Copies the list on the first edit after it was shared, whether initially, after
			 * mergeFrom adopted another message's list or after buildPartial handed it to a
			 * result, then sets the ownership bit so later edits go straight to the copy.
			 */
			private void ensureCategoriesIsMutable() {
				if (!((bitField0_ & 0x00000010) == 0x00000010)) {
					categories_ = new LazyStringArrayList(categories_);
					bitField0_ |= 0x00000010;
				}
			}

			/**
			 * Returns a read-only view of the current list object; a later copy-on-write leaves an
			 * earlier view pointing at the old list.
			 */
			public List<String> getCategoriesList() {
				return java.util.Collections.unmodifiableList(categories_);
			}

			public int getCategoriesCount() {
				return categories_.size();
			}

			public String getCategories(int index) {
				return categories_.get(index);
			}

			public ByteString getCategoriesBytes(int index) {
				return categories_.getByteString(index);
			}

			/**
			 * Rejects null; an index outside 0 to count-1 makes the underlying list throw
			 * IndexOutOfBoundsException.
			 */
			public Builder setCategories(int index, String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureCategoriesIsMutable();
				categories_.set(index, value);
				onChanged();
				return this;
			}

			public Builder addCategories(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureCategoriesIsMutable();
				categories_.add(value);
				onChanged();
				return this;
			}

			/**
			 * ensureCategoriesIsMutable must run before the library's addAll helper so a list
			 * shared with a built message is never altered.
			 */
			public Builder addAllCategories(Iterable<String> values) {
				ensureCategoriesIsMutable();
				super.addAll(values, categories_);
				onChanged();
				return this;
			}

			/**
			 * Goes back to the shared empty list and drops ownership, so the next add copies it
			 * again.
			 */
			public Builder clearCategories() {
				categories_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000010);
				onChanged();
				return this;
			}

			/**
			 * Appends raw bytes without a UTF-8 check.
			 */
			public Builder addCategoriesBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureCategoriesIsMutable();
				categories_.add(value);
				onChanged();
				return this;
			}

			private Object keyword_ = "";

			public boolean hasKeyword() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			public String getKeyword() {
				Object ref = keyword_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					keyword_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getKeywordBytes() {
				Object ref = keyword_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					keyword_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setKeyword(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				keyword_ = value;
				onChanged();
				return this;
			}

			public Builder clearKeyword() {
				bitField0_ = (bitField0_ & ~0x00000020);
				keyword_ = getDefaultInstance().getKeyword();
				onChanged();
				return this;
			}

			public Builder setKeywordBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				keyword_ = value;
				onChanged();
				return this;
			}

			private Object name_ = "";

			public boolean hasName() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}

			public String getName() {
				Object ref = name_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					name_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getNameBytes() {
				Object ref = name_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					name_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				name_ = value;
				onChanged();
				return this;
			}

			public Builder clearName() {
				bitField0_ = (bitField0_ & ~0x00000040);
				name_ = getDefaultInstance().getName();
				onChanged();
				return this;
			}

			public Builder setNameBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				name_ = value;
				onChanged();
				return this;
			}

			private Note.NoteStyle style_ = Note.NoteStyle.NoStyle;

			public boolean hasStyle() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}

			public Note.NoteStyle getStyle() {
				return style_;
			}

			/**
			 * Rejects null and marks style present even when the value equals the NoStyle default.
			 */
			public Builder setStyle(Note.NoteStyle value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000080;
				style_ = value;
				onChanged();
				return this;
			}

			public Builder clearStyle() {
				bitField0_ = (bitField0_ & ~0x00000080);
				style_ = Note.NoteStyle.NoStyle;
				onChanged();
				return this;
			}

			/**
			 * Holds the value until getPageSizeFieldBuilder moves it into pageSizeBuilder_ and
			 * sets this to null; from then on every access goes through the field builder.
			 */
			private PPBase.Size pageSize_ = PPBase.Size.getDefaultInstance();
			private SingleFieldBuilder<PPBase.Size, PPBase.Size.Builder, PPBase.SizeOrBuilder> pageSizeBuilder_;

			public boolean hasPageSize() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}

			/**
			 * Returns the Size default instance when pageSize was never set.
			 */
			public PPBase.Size getPageSize() {
				if (pageSizeBuilder_ == null) {
					return pageSize_;
				} else {
					return pageSizeBuilder_.getMessage();
				}
			}

			/**
			 * Replaces any earlier value and marks pageSize present; with a field builder active
			 * the value goes to it, since pageSize_ is null then.
			 */
			public Builder setPageSize(PPBase.Size value) {
				if (pageSizeBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					pageSize_ = value;
					onChanged();
				} else {
					pageSizeBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000100;
				return this;
			}

			/**
			 * Calls build on the given builder first, so a failure there leaves this builder
			 * unchanged.
			 */
			public Builder setPageSize(PPBase.Size.Builder builderForValue) {
				if (pageSizeBuilder_ == null) {
					pageSize_ = builderForValue.build();
					onChanged();
				} else {
					pageSizeBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000100;
				return this;
			}

			/**
			 * If a non-default pageSize is already present, value is merged into it with value's
			 * present fields winning; otherwise value simply replaces it. Both paths mark pageSize
			 * present.
			 */
			public Builder mergePageSize(PPBase.Size value) {
				if (pageSizeBuilder_ == null) {
					if (((bitField0_ & 0x00000100) == 0x00000100)
							&& pageSize_ != PPBase.Size
									.getDefaultInstance()) {
						pageSize_ = PPBase.Size.newBuilder(pageSize_)
								.mergeFrom(value).buildPartial();
					} else {
						pageSize_ = value;
					}
					onChanged();
				} else {
					pageSizeBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000100;
				return this;
			}

			/**
			 * Restores the Size default and clears presence; a field builder, if active, is
			 * cleared in place rather than removed.
			 */
			public Builder clearPageSize() {
				if (pageSizeBuilder_ == null) {
					pageSize_ = PPBase.Size.getDefaultInstance();
					onChanged();
				} else {
					pageSizeBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000100);
				return this;
			}

			/**
			 * Marks pageSize present at once, even if the returned builder is never edited, and
			 * keeps this field in field-builder mode from then on.
			 */
			public PPBase.Size.Builder getPageSizeBuilder() {
				bitField0_ |= 0x00000100;
				onChanged();
				return getPageSizeFieldBuilder().getBuilder();
			}

			public PPBase.SizeOrBuilder getPageSizeOrBuilder() {
				if (pageSizeBuilder_ != null) {
					return pageSizeBuilder_.getMessageOrBuilder();
				} else {
					return pageSize_;
				}
			}

			/**
			 * Creates the field builder lazily from the current value with this builder as parent,
			 * so nested edits mark it changed, then nulls pageSize_ so only one holder of the
			 * value remains.
			 */
			private SingleFieldBuilder<PPBase.Size, PPBase.Size.Builder, PPBase.SizeOrBuilder> getPageSizeFieldBuilder() {
				if (pageSizeBuilder_ == null) {
					pageSizeBuilder_ = new SingleFieldBuilder<PPBase.Size, PPBase.Size.Builder, PPBase.SizeOrBuilder>(
							pageSize_, getParentForChildren(), isClean());
					pageSize_ = null;
				}
				return pageSizeBuilder_;
			}

			private int pageCount_;

			public boolean hasPageCount() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}

			public int getPageCount() {
				return pageCount_;
			}

			/**
			 * Stored without range checks; a negative value is written as a ten-byte varint.
			 */
			public Builder setPageCount(int value) {
				bitField0_ |= 0x00000200;
				pageCount_ = value;
				onChanged();
				return this;
			}

			public Builder clearPageCount() {
				bitField0_ = (bitField0_ & ~0x00000200);
				pageCount_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Same ownership scheme as categories with bit 0x400; it becomes null once
			 * getBookmarksFieldBuilder takes the list over.
			 */
			private List<Note.BookMark> bookmarks_ = java.util.Collections.emptyList();

			/**
			 * Copies a shared list before the first edit and marks it owned, so a list held by a
			 * built message is never changed.
			 */
			private void ensureBookmarksIsMutable() {
				if (!((bitField0_ & 0x00000400) == 0x00000400)) {
					bookmarks_ = new ArrayList<Note.BookMark>(bookmarks_);
					bitField0_ |= 0x00000400;
				}
			}

			/**
			 * Null until a nested builder is requested or alwaysUseFieldBuilders is on; once
			 * created it holds the list and bookmarks_ is null.
			 */
			private RepeatedFieldBuilder<Note.BookMark, Note.BookMark.Builder, Note.BookMarkOrBuilder> bookmarksBuilder_;

			public List<Note.BookMark> getBookmarksList() {
				if (bookmarksBuilder_ == null) {
					return java.util.Collections.unmodifiableList(bookmarks_);
				} else {
					return bookmarksBuilder_.getMessageList();
				}
			}

			public int getBookmarksCount() {
				if (bookmarksBuilder_ == null) {
					return bookmarks_.size();
				} else {
					return bookmarksBuilder_.getCount();
				}
			}

			public Note.BookMark getBookmarks(int index) {
				if (bookmarksBuilder_ == null) {
					return bookmarks_.get(index);
				} else {
					return bookmarksBuilder_.getMessage(index);
				}
			}

			/**
			 * Replaces the bookmark at index; null is rejected and an out-of-range index throws
			 * from the list.
			 */
			public Builder setBookmarks(int index, Note.BookMark value) {
				if (bookmarksBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureBookmarksIsMutable();
					bookmarks_.set(index, value);
					onChanged();
				} else {
					bookmarksBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * Calls build on the given builder, so a bookmark without pageIdentifier throws here
			 * before anything is stored.
			 */
			public Builder setBookmarks(int index,
					Note.BookMark.Builder builderForValue) {
				if (bookmarksBuilder_ == null) {
					ensureBookmarksIsMutable();
					bookmarks_.set(index, builderForValue.build());
					onChanged();
				} else {
					bookmarksBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addBookmarks(Note.BookMark value) {
				if (bookmarksBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureBookmarksIsMutable();
					bookmarks_.add(value);
					onChanged();
				} else {
					bookmarksBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addBookmarks(int index, Note.BookMark value) {
				if (bookmarksBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureBookmarksIsMutable();
					bookmarks_.add(index, value);
					onChanged();
				} else {
					bookmarksBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addBookmarks(Note.BookMark.Builder builderForValue) {
				if (bookmarksBuilder_ == null) {
					ensureBookmarksIsMutable();
					bookmarks_.add(builderForValue.build());
					onChanged();
				} else {
					bookmarksBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addBookmarks(int index,
					Note.BookMark.Builder builderForValue) {
				if (bookmarksBuilder_ == null) {
					ensureBookmarksIsMutable();
					bookmarks_.add(index, builderForValue.build());
					onChanged();
				} else {
					bookmarksBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * Appends every element of values through the library's addAll helper after the list
			 * has been made mutable.
			 */
			public Builder addAllBookmarks(
					Iterable<? extends Note.BookMark> values) {
				if (bookmarksBuilder_ == null) {
					ensureBookmarksIsMutable();
					super.addAll(values, bookmarks_);
					onChanged();
				} else {
					bookmarksBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * Goes back to the empty list and drops ownership; an active field builder is cleared
			 * in place instead.
			 */
			public Builder clearBookmarks() {
				if (bookmarksBuilder_ == null) {
					bookmarks_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000400);
					onChanged();
				} else {
					bookmarksBuilder_.clear();
				}
				return this;
			}

			/**
			 * Shifts later bookmarks down by one; an out-of-range index throws from the list.
			 */
			public Builder removeBookmarks(int index) {
				if (bookmarksBuilder_ == null) {
					ensureBookmarksIsMutable();
					bookmarks_.remove(index);
					onChanged();
				} else {
					bookmarksBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * Switches bookmarks to field-builder mode for good; edits made through the returned
			 * builder appear in later builds.
			 */
			public Note.BookMark.Builder getBookmarksBuilder(int index) {
				return getBookmarksFieldBuilder().getBuilder(index);
			}

			public Note.BookMarkOrBuilder getBookmarksOrBuilder(int index) {
				if (bookmarksBuilder_ == null) {
					return bookmarks_.get(index);
				} else {
					return bookmarksBuilder_.getMessageOrBuilder(index);
				}
			}

			public List<? extends Note.BookMarkOrBuilder> getBookmarksOrBuilderList() {
				if (bookmarksBuilder_ != null) {
					return bookmarksBuilder_.getMessageOrBuilderList();
				} else {
					return java.util.Collections.unmodifiableList(bookmarks_);
				}
			}

			/**
			 * Appends an empty bookmark and returns its builder; until pageIdentifier is set on
			 * it, build of this Note throws.
			 */
			public Note.BookMark.Builder addBookmarksBuilder() {
				return getBookmarksFieldBuilder().addBuilder(
						Note.BookMark.getDefaultInstance());
			}

			public Note.BookMark.Builder addBookmarksBuilder(int index) {
				return getBookmarksFieldBuilder().addBuilder(index,
						Note.BookMark.getDefaultInstance());
			}

			public List<Note.BookMark.Builder> getBookmarksBuilderList() {
				return getBookmarksFieldBuilder().getBuilderList();
			}

			/**
			 * Creates the repeated field builder from the current list, passing whether this
			 * builder owns a mutable copy (bit 0x400) so the field builder knows if it may edit it
			 * directly, then nulls bookmarks_.
			 */
			private RepeatedFieldBuilder<Note.BookMark, Note.BookMark.Builder, Note.BookMarkOrBuilder> getBookmarksFieldBuilder() {
				if (bookmarksBuilder_ == null) {
					bookmarksBuilder_ = new RepeatedFieldBuilder<Note.BookMark, Note.BookMark.Builder, Note.BookMarkOrBuilder>(
							bookmarks_,
							((bitField0_ & 0x00000400) == 0x00000400),
							getParentForChildren(), isClean());
					bookmarks_ = null;
				}
				return bookmarksBuilder_;
			}

			/**
			 * Same ownership scheme as categories with bit 0x800.
			 */
			private LazyStringList pageIdentifiers_ = LazyStringArrayList.EMPTY;

			/**
			 * Copies a shared list before the first edit and sets bit 0x800 so later edits go
			 * straight to the copy.
			 */
			private void ensurePageIdentifiersIsMutable() {
				if (!((bitField0_ & 0x00000800) == 0x00000800)) {
					pageIdentifiers_ = new LazyStringArrayList(
							pageIdentifiers_);
					bitField0_ |= 0x00000800;
				}
			}

			public List<String> getPageIdentifiersList() {
				return java.util.Collections.unmodifiableList(pageIdentifiers_);
			}

			public int getPageIdentifiersCount() {
				return pageIdentifiers_.size();
			}

			public String getPageIdentifiers(int index) {
				return pageIdentifiers_.get(index);
			}

			public ByteString getPageIdentifiersBytes(int index) {
				return pageIdentifiers_.getByteString(index);
			}

			public Builder setPageIdentifiers(int index, String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensurePageIdentifiersIsMutable();
				pageIdentifiers_.set(index, value);
				onChanged();
				return this;
			}

			/**
			 * Rejects null and appends; the list is copied first if it is still shared.
			 */
			public Builder addPageIdentifiers(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensurePageIdentifiersIsMutable();
				pageIdentifiers_.add(value);
				onChanged();
				return this;
			}

			public Builder addAllPageIdentifiers(Iterable<String> values) {
				ensurePageIdentifiersIsMutable();
				super.addAll(values, pageIdentifiers_);
				onChanged();
				return this;
			}

			/**
			 * Goes back to the shared empty list and drops ownership, so the next add copies it
			 * again.
			 */
			public Builder clearPageIdentifiers() {
				pageIdentifiers_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000800);
				onChanged();
				return this;
			}

			public Builder addPageIdentifiersBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensurePageIdentifiersIsMutable();
				pageIdentifiers_.add(value);
				onChanged();
				return this;
			}

			/**
			 * Field 13, tracked by builder bit 0x1000, which buildPartial turns into message bit
			 * 0x200.
			 */
			private Object desc_ = "";

			public boolean hasDesc() {
				return ((bitField0_ & 0x00001000) == 0x00001000);
			}

			public String getDesc() {
				Object ref = desc_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					desc_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getDescBytes() {
				Object ref = desc_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					desc_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setDesc(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				desc_ = value;
				onChanged();
				return this;
			}

			public Builder clearDesc() {
				bitField0_ = (bitField0_ & ~0x00001000);
				desc_ = getDefaultInstance().getDesc();
				onChanged();
				return this;
			}

			public Builder setDescBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				desc_ = value;
				onChanged();
				return this;
			}

			private Object passcode_ = "";

			public boolean hasPasscode() {
				return ((bitField0_ & 0x00002000) == 0x00002000);
			}

			public String getPasscode() {
				Object ref = passcode_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					passcode_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getPasscodeBytes() {
				Object ref = passcode_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					passcode_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Rejects null and marks passcode present; the text is stored exactly as given.
			 */
			public Builder setPasscode(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00002000;
				passcode_ = value;
				onChanged();
				return this;
			}

			public Builder clearPasscode() {
				bitField0_ = (bitField0_ & ~0x00002000);
				passcode_ = getDefaultInstance().getPasscode();
				onChanged();
				return this;
			}

			public Builder setPasscodeBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00002000;
				passcode_ = value;
				onChanged();
				return this;
			}

			private Note.Tag tag_ = Note.Tag.NoTag;

			public boolean hasTag() {
				return ((bitField0_ & 0x00004000) == 0x00004000);
			}

			public Note.Tag getTag() {
				return tag_;
			}

			/**
			 * Rejects null and marks tag present even when the value equals the NoTag default.
			 */
			public Builder setTag(Note.Tag value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00004000;
				tag_ = value;
				onChanged();
				return this;
			}

			public Builder clearTag() {
				bitField0_ = (bitField0_ & ~0x00004000);
				tag_ = Note.Tag.NoTag;
				onChanged();
				return this;
			}
		}

		static {
			// Builds the shared default with the no-init constructor and then fills the defaults;
			// with no presence bit set, it fails isInitialized because version and identifier are
			// absent.
			defaultInstance = new Note(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Filled once by the assigner in the static initializer below; Note and BookMark read them for
	 * descriptors and reflection tables.
	 */
	private static Descriptors.Descriptor internal_static_Note_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_Note_fieldAccessorTable;
	private static Descriptors.Descriptor internal_static_Note_BookMark_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_Note_BookMark_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized file descriptor split into string pieces; internalBuildGeneratedFileFrom
		// parses it, so the text must stay byte-exact.
		String[] descriptorData = { "\n\nNote.proto\032\nBase.proto\032\nPage.proto\032"
				+ "\013Image.proto\"\234\004\n\004Note\022\017\n\007version\030\001 \002(\005"
				+ "\022\022\n\nidentifier\030\002 \002(\t\022\024\n\fmodifiedTime\030\003 \001"
				+ "(\001\022\023\n\013createdTime\030\004 \001(\001\022\022\n\ncategories\030\005"
				+ " \003(\t\022\017\n\007keyword\030\006 \001(\t\022\014\n\004name\030\007 \001(\t\022\'\n"
				+ "\005style\030\010 \001(\0162\017.Note.NoteStyle:\007NoStyle\022\""
				+ "\n\010pageSize\030\t \001(\0132\020.BaseStruct.Size\022\021\n\tpa"
				+ "geCount\030\n \001(\005\022!\n\tbookmarks\030\013 \003(\0132\016.Note."
				+ "BookMark\022\027\n\017pageIdentifiers\030\014 \003(\t\022\014\n\004des"
				+ "c\030\r \001(\t\022\020\n\010passcode\030\016 \001(\t\022\035\n\003tag\030\017 \001(\0162\t"
				+ ".Note.Tag:\005NoTag\0320\n\010BookMark\022\026\n\016pageIden"
				+ "tifier\030\001 \002(\t\022\014\n\004desc\030\002 \001(\t\"d\n\tNoteStyle\022"
				+ "\013\n\007NoStyle\020\000\022\016\n\nAppleGreen\020\001\022\r\n\tOceanBlue"
				+ "\020\002\022\n\n\006Orange\020\003\022\022\n\016RomanticPurple\020\004\022\013\n\007Ru"
				+ "byRed\020\005\"\036\n\003Tag\022\t\n\005NoTag\020\000\022\014\n\010Favorite\020\001B"
				+ "\033\n\021com.zenvetia.wnxfB\006PPNote" };
		// Called once the file descriptor is built: stores it, takes Note as message type 0 and
		// BookMark as Note's nested type 0, and builds the accessor tables. Each name in a list is
		// matched to the field at the same position, so the lists must follow the descriptor's
		// field order. Returning null means no extension registry is needed.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				internal_static_Note_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				internal_static_Note_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_Note_descriptor, new String[] {
								"Version", "Identifier", "ModifiedTime",
								"CreatedTime", "Categories", "Keyword", "Name",
								"Style", "PageSize", "PageCount", "Bookmarks",
								"PageIdentifiers", "Desc", "Passcode", "Tag", });
				internal_static_Note_BookMark_descriptor = internal_static_Note_descriptor
						.getNestedTypes().get(0);
				internal_static_Note_BookMark_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_Note_BookMark_descriptor, new String[] {
								"PageIdentifier", "Desc", });
				return null;
			}
		};

		// Builds the descriptor against the PPBase, PPPage and PPImage file descriptors, which
		// therefore load first, and then calls the assigner.
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
					PPBase.getDescriptor(), PPPage.getDescriptor(),
					PPImage.getDescriptor(), }, assigner);
	}
}
