/*
 * Defines an immutable protocol-buffer message for a page background image that carries a display
 * property, a raw-size rectangle and a byte payload, plus the builder that assembles it. Bytes
 * enter through PARSER, whose stream constructor reads tags one by one, fills the matching field
 * and sets a presence bit in bitField0_, and keeps any unrecognized tag in unknownFields. A
 * Builder collects values through setters and merges; buildPartial copies them into a new message,
 * and build also rejects a message whose required checks in isInitialized fail. The static block
 * at the end builds the file descriptor and the field accessor table, which getDescriptor and the
 * reflection-based accessors read.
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
import com.zenvetia.wnxf.base.PPBase.DisplayProperty;
import com.zenvetia.wnxf.base.PPBase.DisplayPropertyOrBuilder;
import com.zenvetia.wnxf.base.PPBase.Rect;
import com.zenvetia.wnxf.base.PPBase.RectOrBuilder;

import java.io.ObjectStreamException;

public final class PPBGImage {
	/**
	 * The private constructor leaves only static members for callers to use.
	 */
	private PPBGImage() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Instances are never changed after construction; field values come either from the stream
	 * constructor or from Builder.buildPartial.
	 */
	public static final class BGImage extends GeneratedMessage implements
			BGImageOrBuilder {
		private static final long serialVersionUID = 0L;

		/**
		 * Only the unknown fields are taken here; buildPartial assigns the known fields and
		 * presence bits right after this constructor returns.
		 */
		private BGImage(Builder builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for defaultInstance: the fields stay null until the static block below calls
		 * initFields.
		 */
		private BGImage(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * All presence bits are clear in this instance, and Builder.mergeFrom compares against it
		 * by identity to skip an empty merge.
		 */
		private static final BGImage defaultInstance = new BGImage(true);

		static {
			defaultInstance.initFields();
		}

		public static BGImage getDefaultInstance() {
			return defaultInstance;
		}

		public BGImage getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Reads one message from the stream, starting from default values so that absent fields
		 * still return non-null defaults.
		 */
		private BGImage(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet
					.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// readTag returns 0 at the end of the input or at the end of a length-limited
					// sub-message, and that ends the loop.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					// parseUnknownField stores the tag and its value in unknownFields so they
					// survive re-serialization, and returns false on an end-group tag, which stops
					// parsing here.
					default: {
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 10 is (field 1 << 3) | wire type 2 (length-delimited). When field 1
					// appears twice, the second copy is merged into the first through a
					// sub-builder rather than replacing it.
					case 10: {
						DisplayProperty.Builder subBuilder = null;
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							subBuilder = displayProperty_.toBuilder();
						}
						displayProperty_ = input.readMessage(
								DisplayProperty.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(displayProperty_);
							displayProperty_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000001;
						break;
					}
					// Tag 18 is (2 << 3) | 2. A repeated raw size merges into the earlier one, in
					// the same way as field 1.
					case 18: {
						Rect.Builder subBuilder = null;
						if (((bitField0_ & 0x00000002) == 0x00000002)) {
							subBuilder = rawSize_.toBuilder();
						}
						rawSize_ = input.readMessage(Rect.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(rawSize_);
							rawSize_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000002;
						break;
					}
					// Tag 26 is (3 << 3) | 2. A repeated byte field replaces the earlier value; it
					// is not concatenated.
					case 26: {
						bitField0_ |= 0x00000004;
						byteData_ = input.readBytes();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly read message is attached to the exception so that Builder.mergeFrom
				// can still merge what was read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// This runs on success and on failure alike, so an unfinished message handed out
				// with an exception still holds its unknown fields.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return PPBGImage.internal_static_BGImage_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return PPBGImage.internal_static_BGImage_fieldAccessorTable
					.ensureFieldAccessorsInitialized(BGImage.class,
							Builder.class);
		}

		/**
		 * parsePartialFrom does not check required fields; the AbstractParser parseFrom methods
		 * call it and then throw if isInitialized returns false.
		 */
		public static Parser<BGImage> PARSER = new AbstractParser<BGImage>() {
			public BGImage parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new BGImage(input, extensionRegistry);
			}
		};

		@Override
		public Parser<BGImage> getParserForType() {
			return PARSER;
		}

		/**
		 * Presence bits: 0x1 marks the display property, 0x2 the raw size and 0x4 the byte data.
		 */
		private int bitField0_;
		public static final int DISPLAYPROPERTY_FIELD_NUMBER = 1;
		private DisplayProperty displayProperty_;

		/**
		 * Absent fields still return their defaults from the getters, so callers must check the
		 * has methods to tell "unset" from "default".
		 */
		public boolean hasDisplayProperty() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public DisplayProperty getDisplayProperty() {
			return displayProperty_;
		}

		public DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
			return displayProperty_;
		}

		public static final int RAWSIZE_FIELD_NUMBER = 2;
		private Rect rawSize_;

		public boolean hasRawSize() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public Rect getRawSize() {
			return rawSize_;
		}

		public RectOrBuilder getRawSizeOrBuilder() {
			return rawSize_;
		}

		public static final int BYTEDATA_FIELD_NUMBER = 3;
		private ByteString byteData_;

		public boolean hasByteData() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public ByteString getByteData() {
			return byteData_;
		}

		private void initFields() {
			displayProperty_ = DisplayProperty.getDefaultInstance();
			rawSize_ = Rect.getDefaultInstance();
			byteData_ = ByteString.EMPTY;
		}

		/**
		 * -1 means not yet computed, 0 means false and 1 means true. Caching is valid because the
		 * message never changes.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Example: a message parsed with only fields 1 and 3 fails at hasRawSize, stores 0, and
		 * returns false on every later call without rechecking.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			if (!hasDisplayProperty()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasRawSize()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasByteData()) {
				memoizedIsInitialized = 0;
				return false;
			}
			// The nested display property must itself pass its own isInitialized check.
			if (!getDisplayProperty().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// This computes and caches the sizes, including those of nested messages, that
			// writeMessage needs for length prefixes before it writes any bytes.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, displayProperty_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeMessage(2, rawSize_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(3, byteData_);
			}
			// Unknown fields are written last, so data from unrecognized tags is kept on a
			// parse-then-write round trip.
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Example: with only 5 bytes of byte data set, the size is 1 tag byte + 1 length byte
			// + 5 data bytes = 7, plus the size of any unknown fields.
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeMessageSize(1,
						displayProperty_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeMessageSize(2, rawSize_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeBytesSize(3, byteData_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException
		 * when a required field is missing after parsing.
		 */
		public static BGImage parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static BGImage parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static BGImage parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static BGImage parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static BGImage parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static BGImage parseFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first, then exactly that many bytes as one message, so that
		 * several messages can share one stream.
		 */
		public static BGImage parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static BGImage parseDelimitedFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static BGImage parseFrom(CodedInputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static BGImage parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Starts from a fresh builder and merges the prototype, so the copy has the same fields
		 * that are set in the prototype.
		 */
		public static Builder newBuilder(BGImage prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Each message field is held either as a plain value or inside a SingleFieldBuilder, never
		 * both; every accessor branches on which one is in use.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements BGImageOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return PPBGImage.internal_static_BGImage_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return PPBGImage.internal_static_BGImage_fieldAccessorTable
						.ensureFieldAccessorsInitialized(BGImage.class,
								Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When the library flag is on, both nested field builders are created up front, so
			 * later code always takes the builder branch.
			 */
			private void maybeForceBuilderInitialization() {
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					getDisplayPropertyFieldBuilder();
					getRawSizeFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets each field to its default and clears its presence bit; a nested field builder
			 * is cleared in place rather than dropped.
			 */
			public Builder clear() {
				super.clear();
				if (displayPropertyBuilder_ == null) {
					displayProperty_ = DisplayProperty.getDefaultInstance();
				} else {
					displayPropertyBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000001);
				if (rawSizeBuilder_ == null) {
					rawSize_ = Rect.getDefaultInstance();
				} else {
					rawSizeBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000002);
				byteData_ = ByteString.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			public Builder clone() {
				// buildPartial is used here so that cloning an incomplete builder does not throw.
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return PPBGImage.internal_static_BGImage_descriptor;
			}

			public BGImage getDefaultInstanceForType() {
				return BGImage.getDefaultInstance();
			}

			/**
			 * Throws when isInitialized fails, for example when the byte data was never set.
			 */
			public BGImage build() {
				BGImage result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Values are copied even when their bit is unset; only the presence bits carried over
			 * decide what has reports and what writeTo emits.
			 */
			public BGImage buildPartial() {
				BGImage result = new BGImage(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				if (displayPropertyBuilder_ == null) {
					result.displayProperty_ = displayProperty_;
				} else {
					// Building the nested builder snapshots its current state into this result.
					result.displayProperty_ = displayPropertyBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				if (rawSizeBuilder_ == null) {
					result.rawSize_ = rawSize_;
				} else {
					result.rawSize_ = rawSizeBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.byteData_ = byteData_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				// Another BGImage takes the typed field-by-field merge; any other message falls
				// back to the library's descriptor-based merge.
				if (other instanceof BGImage)
					return mergeFrom((BGImage) other);
				else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(BGImage other) {
				// Skipping the default instance avoids needless work, since it has nothing set.
				if (other == BGImage.getDefaultInstance())
					return this;
				// Message fields are merged recursively, while byte data set in other overwrites
				// the value here.
				if (other.hasDisplayProperty()) {
					mergeDisplayProperty(other.getDisplayProperty());
				}
				if (other.hasRawSize()) {
					mergeRawSize(other.getRawSize());
				}
				if (other.hasByteData()) {
					setByteData(other.getByteData());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Unlike the message version, nothing is cached here, because the builder can still
			 * change.
			 */
			public final boolean isInitialized() {
				if (!hasDisplayProperty()) {
					return false;
				}
				if (!hasRawSize()) {
					return false;
				}
				if (!hasByteData()) {
					return false;
				}
				if (!getDisplayProperty().isInitialized()) {
					return false;
				}
				return true;
			}

			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				BGImage parsedMessage = null;
				try {
					// If parsing fails, the finally block still merges the partial message from
					// the exception before the exception is rethrown.
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (BGImage) e.getUnfinishedMessage();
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
			 * Starts as the default instance; it is set to null once displayPropertyBuilder_ takes
			 * ownership of the value.
			 */
			private DisplayProperty displayProperty_ = DisplayProperty.getDefaultInstance();
			private SingleFieldBuilder<DisplayProperty, DisplayProperty.Builder, DisplayPropertyOrBuilder> displayPropertyBuilder_;

			public boolean hasDisplayProperty() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public DisplayProperty getDisplayProperty() {
				if (displayPropertyBuilder_ == null) {
					return displayProperty_;
				} else {
					return displayPropertyBuilder_.getMessage();
				}
			}

			/**
			 * A null value is rejected with NullPointerException when no field builder is in use.
			 */
			public Builder setDisplayProperty(DisplayProperty value) {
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

			public Builder setDisplayProperty(DisplayProperty.Builder builderForValue) {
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
			 * With the bit set and a non-default current value, the two are merged field by field;
			 * otherwise value simply replaces the current one. Example: on a fresh builder the
			 * first call stores value as is.
			 */
			public Builder mergeDisplayProperty(DisplayProperty value) {
				if (displayPropertyBuilder_ == null) {
					if (((bitField0_ & 0x00000001) == 0x00000001)
							&& displayProperty_ != DisplayProperty.getDefaultInstance()) {
						displayProperty_ = DisplayProperty
								.newBuilder(displayProperty_)
								.mergeFrom(value).buildPartial();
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
					displayProperty_ = DisplayProperty.getDefaultInstance();
					onChanged();
				} else {
					displayPropertyBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			public DisplayProperty.Builder getDisplayPropertyBuilder() {
				// The bit is set before the builder is returned, because callers edit the nested
				// message through it, and the field counts as present even if they change nothing.
				bitField0_ |= 0x00000001;
				onChanged();
				return getDisplayPropertyFieldBuilder().getBuilder();
			}

			public DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
				if (displayPropertyBuilder_ != null) {
					return displayPropertyBuilder_.getMessageOrBuilder();
				} else {
					return displayProperty_;
				}
			}

			/**
			 * Created lazily; it receives the current value and the parent hook, and from then on
			 * the plain field is null and the builder owns the value.
			 */
			private SingleFieldBuilder<DisplayProperty, DisplayProperty.Builder, DisplayPropertyOrBuilder> getDisplayPropertyFieldBuilder() {
				if (displayPropertyBuilder_ == null) {
					displayPropertyBuilder_ = new SingleFieldBuilder<DisplayProperty, DisplayProperty.Builder, DisplayPropertyOrBuilder>(
							displayProperty_,
							getParentForChildren(),
							isClean());
					displayProperty_ = null;
				}
				return displayPropertyBuilder_;
			}

			/**
			 * Follows the same value-or-builder scheme as the display property, under presence bit
			 * 0x2.
			 */
			private Rect rawSize_ = Rect.getDefaultInstance();
			private SingleFieldBuilder<Rect, Rect.Builder, RectOrBuilder> rawSizeBuilder_;

			public boolean hasRawSize() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			public Rect getRawSize() {
				if (rawSizeBuilder_ == null) {
					return rawSize_;
				} else {
					return rawSizeBuilder_.getMessage();
				}
			}

			public Builder setRawSize(Rect value) {
				if (rawSizeBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					rawSize_ = value;
					onChanged();
				} else {
					rawSizeBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			public Builder setRawSize(Rect.Builder builderForValue) {
				if (rawSizeBuilder_ == null) {
					rawSize_ = builderForValue.build();
					onChanged();
				} else {
					rawSizeBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			/**
			 * Example: after setRawSize(a), calling mergeRawSize(b) yields a with b's set fields
			 * laid over it, unless a is the default instance.
			 */
			public Builder mergeRawSize(Rect value) {
				if (rawSizeBuilder_ == null) {
					if (((bitField0_ & 0x00000002) == 0x00000002)
							&& rawSize_ != Rect.getDefaultInstance()) {
						rawSize_ = Rect.newBuilder(rawSize_)
								.mergeFrom(value).buildPartial();
					} else {
						rawSize_ = value;
					}
					onChanged();
				} else {
					rawSizeBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			public Builder clearRawSize() {
				if (rawSizeBuilder_ == null) {
					rawSize_ = Rect.getDefaultInstance();
					onChanged();
				} else {
					rawSizeBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			public Rect.Builder getRawSizeBuilder() {
				bitField0_ |= 0x00000002;
				onChanged();
				return getRawSizeFieldBuilder().getBuilder();
			}

			public RectOrBuilder getRawSizeOrBuilder() {
				if (rawSizeBuilder_ != null) {
					return rawSizeBuilder_.getMessageOrBuilder();
				} else {
					return rawSize_;
				}
			}

			private SingleFieldBuilder<Rect, Rect.Builder, RectOrBuilder> getRawSizeFieldBuilder() {
				// After this call rawSize_ is null, so every reader must go through
				// rawSizeBuilder_.
				if (rawSizeBuilder_ == null) {
					rawSizeBuilder_ = new SingleFieldBuilder<Rect, Rect.Builder, RectOrBuilder>(
							rawSize_, getParentForChildren(),
							isClean());
					rawSize_ = null;
				}
				return rawSizeBuilder_;
			}

			private ByteString byteData_ = ByteString.EMPTY;

			public boolean hasByteData() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			public ByteString getByteData() {
				return byteData_;
			}

			/**
			 * Rejects null, sets bit 0x4 and replaces any previous bytes.
			 */
			public Builder setByteData(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				byteData_ = value;
				onChanged();
				return this;
			}

			public Builder clearByteData() {
				bitField0_ = (bitField0_ & ~0x00000004);
				// Restores the default instance's value, which initFields set to ByteString.EMPTY.
				byteData_ = getDefaultInstance().getByteData();
				onChanged();
				return this;
			}
		}
	}

	/**
	 * Read-only view shared by the message and its builder, so that code can inspect either one
	 * without building.
	 */
	public interface BGImageOrBuilder extends MessageOrBuilder {
		boolean hasDisplayProperty();

		DisplayProperty getDisplayProperty();

		DisplayPropertyOrBuilder getDisplayPropertyOrBuilder();

		boolean hasRawSize();

		Rect getRawSize();

		RectOrBuilder getRawSizeOrBuilder();

		boolean hasByteData();

		ByteString getByteData();
	}

	/**
	 * Both are null until the assigner in the static block below sets them; the descriptor getters
	 * on BGImage and its Builder read them.
	 */
	private static Descriptors.Descriptor internal_static_BGImage_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_BGImage_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;

	static {
		// Serialized descriptor of the message type. It is parsed by the library together with the
		// dependency descriptor and must stay consistent with the field numbers and accessor names
		// used in this class.
		java.lang.String[] descriptorData = {
				"\n\rBGImage.proto\032\nBase.proto\"t\n\007BGImage\0224"
						+ "\n\017displayProperty\030\001 \002(\0132\033.BaseStruct.Dis"
						+ "playProperty\022!\n\007rawSize\030\002 \002(\0132\020.BaseStru"
						+ "ct.Rect\022\020\n\010byteData\030\003 \002(\014B*\n\035com.penpowe"
						+ "r.wnxf.page.objectB\tPPBGImage"
		};
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			// Stores the built file descriptor, takes its first message type as BGImage, and binds
			// the accessor names to the getter and setter methods of BGImage and Builder.
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				internal_static_BGImage_descriptor = getDescriptor().getMessageTypes().get(0);
				internal_static_BGImage_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_BGImage_descriptor,
						new String[] { "DisplayProperty", "RawSize", "ByteData", });
				return null;
			}
		};
		// Passing PPBase's descriptor as a dependency forces PPBase to initialize first, so the
		// nested message types referenced by the fields can be resolved.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { PPBase.getDescriptor(), }, assigner);
	}

}
