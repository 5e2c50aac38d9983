/*
 * Defines the BGInk protocol buffer message and its reflection metadata: a required display
 * property, a required raw size and a repeated list of strokes, all message types from PPBase.
 * Bytes enter through the static parseFrom methods or PARSER, which run the private parsing
 * constructor; writeTo and getSerializedSize turn a message back into bytes. Builder collects
 * field values in plain fields or lazily created field builders and freezes them into an immutable
 * BGInk in buildPartial. The static block at the bottom must have run before any descriptor or
 * reflection call, because getDescriptor and internalGetFieldAccessorTable read the static fields
 * it fills.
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
 * Holder for the message type, its view interface and the file descriptor; the private constructor
 * means it is never instantiated.
 */
public final class PPBGInk {
	private PPBGInk() {
	}

	/**
	 * The body is empty because the descriptor declares no extensions, so any registry passed in
	 * is left unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Immutable message: fields are assigned only in the constructors and in Builder.buildPartial,
	 * which lets sizes and the initialization check be cached.
	 */
	public static final class BGInk extends GeneratedMessage implements BGInkOrBuilder {
		private static final long serialVersionUID = 0L;

		/**
		 * Parsing goes through the stream constructor; parsePartialFrom skips the required-field
		 * check, which the inherited parseFrom methods apply afterwards.
		 */
		public static Parser<BGInk> PARSER = (new AbstractParser<BGInk>() {
		
			public BGInk parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new BGInk(input, extensionRegistry);
			}
		});

		/**
		 * Built with the no-init constructor, so its fields stay null until the static block below
		 * calls initFields.
		 */
		private static final BGInk defaultInstance = new BGInk(true);

		static {
			defaultInstance.initFields();
		}

		/**
		 * Presence bits: 0x1 is set once displayProperty_ has been read or set, 0x2 likewise for
		 * rawSize_; the stroke list needs no bit since it is absent when empty.
		 */
		private int bitField0_;
		public static final int DISPLAYPROPERTY_FIELD_NUMBER = 1;
		private PPBase.DisplayProperty displayProperty_;
		public static final int RAWSIZE_FIELD_NUMBER = 2;
		private PPBase.Size rawSize_;
		public static final int RAWSTROKES_FIELD_NUMBER = 3;
		private List<PPBase.Stroke> rawStrokes_;
		private final UnknownFieldSet unknownFields;
		/**
		 * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Cached byte count, -1 until getSerializedSize first runs; valid for the object's
		 * lifetime because fields never change after construction.
		 */
		private int memoizedSerializedSize = -1;
		public static BGInk getDefaultInstance() {
			return defaultInstance;
		}
		
		public static final Descriptors.Descriptor getDescriptor() {
			return PPBGInk.internal_static_BGInk_descriptor;
		}

		public Parser<BGInk> getParserForType() {
			return PARSER;
		}

		public BGInk getDefaultInstanceForType() {
			return getDefaultInstance();
		}
		
		/**
		 * Fields are left unset here and filled in by Builder.buildPartial right after this call.
		 */
		private BGInk(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the default instance; unknownFields is empty and the remaining fields are
		 * set by initFields.
		 */
		private BGInk(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Gives absent fields their type's default instance or an empty list, so getters return a
		 * value rather than null even for empty input.
		 */
		private void initFields() {
			this.displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
			this.rawSize_ = PPBase.Size.getDefaultInstance();
			this.rawStrokes_ = Collections.emptyList();
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private BGInk(CodedInputStream input,
				  ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
					initFields();
					// Local flag 0x4 records that rawStrokes_ has been replaced by a fresh
					// ArrayList during this parse, so it must be wrapped unmodifiable at the end.
					int mutable_bitField0 = 0x0;
					UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
					try {
						boolean done = false;
						while (!done) {
							// A tag packs the field number and wire type as (number << 3) | type;
							// for example field 3 with length-delimited type 2 gives 26.
							int tag = input.readTag();
							switch (tag) {
								// Tag 0 marks the end of the input.
								case 0:
									done = true;
									break;

								// Tag 10 is field 1 with wire type 2, the length-delimited
								// displayProperty message.
								case 10: {
									PPBase.DisplayProperty.Builder subBuilder = null;
									// When the field appears twice in the input, the second copy
									// is merged into the first instead of replacing it.
									if (((this.bitField0_ & 0x1) == 1)) {
										subBuilder = this.displayProperty_.toBuilder();
									}
									this.displayProperty_ = input.readMessage(
											PPBase.DisplayProperty.PARSER,
											extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(this.displayProperty_);
										this.displayProperty_ = subBuilder.buildPartial();
									}
									this.bitField0_ |= 0x1;
									break;
								}
								// Tag 18 is field 2 (rawSize), handled with the same
								// merge-on-repeat logic as field 1.
								case 18: {
									PPBase.Size.Builder subBuilder = null;
									if (((this.bitField0_ & 0x2) == 2)) {
										subBuilder = this.rawSize_.toBuilder();
									}
									this.rawSize_ = input.readMessage(PPBase.Size.PARSER,
											extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(this.rawSize_);
										this.rawSize_ = subBuilder.buildPartial();
									}
									this.bitField0_ |= 0x2;
									break;
								}
								// Tag 26 is field 3; the first stroke swaps the shared empty list
								// for a new ArrayList, and each later stroke is appended in input
								// order.
								case 26: {
									if ((mutable_bitField0 & 0x4) != 4) {
										this.rawStrokes_ = new ArrayList<PPBase.Stroke>();
										mutable_bitField0 |= 4;
									}
									this.rawStrokes_.add(input.readMessage(PPBase.Stroke.PARSER,
											extensionRegistry));
									break;
								}
								// Other tags are kept in unknownFields; parseUnknownField returns
								// false on an end-group tag, which also stops the loop.
								default:
									if (!parseUnknownField(input, unknownFieldsBuilder,
											extensionRegistry, tag))
										done = true;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// The partly parsed message is attached so callers such as
							// Builder.mergeFrom can still use the fields read so far.
							throw e.setUnfinishedMessage(this);
						} catch (IOException e) {
							// Plain I/O failures are rethrown as a protocol exception carrying the
							// partial message.
							throw new InvalidProtocolBufferException(e.getMessage())
									.setUnfinishedMessage(this);
						} finally {
							// Runs on success and on failure, so even an unfinished message has an
							// unmodifiable stroke list and a built unknown field set.
							if ((mutable_bitField0 & 0x4) == 4) {
								this.rawStrokes_ = Collections.unmodifiableList(this.rawStrokes_);
							}
							this.unknownFields = unknownFieldsBuilder.build();
							makeExtensionsImmutable();
						}
					}

		/**
		 * Binds the descriptor's fields to this class's accessor methods for reflective access;
		 * the table is set up on first use.
		 */
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return PPBGInk.internal_static_BGInk_fieldAccessorTable
					.ensureFieldAccessorsInitialized(BGInk.class, Builder.class);
		}

		/**
		 * Tells a present field from an absent one; getDisplayProperty returns the default
		 * instance in both the absent and the default case.
		 */
		public boolean hasDisplayProperty() {
			return ((this.bitField0_ & 0x1) == 1);
		}

		public PPBase.DisplayProperty getDisplayProperty() {
			return this.displayProperty_;
		}

		public PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
			return this.displayProperty_;
		}

		public boolean hasRawSize() {
			return ((this.bitField0_ & 0x2) == 2);
		}

		public PPBase.Size getRawSize() {
			return this.rawSize_;
		}

		public PPBase.SizeOrBuilder getRawSizeOrBuilder() {
			return this.rawSize_;
		}

		/**
		 * The list is either the shared empty list or the unmodifiable wrapper made at parse or
		 * build time, so callers cannot change it.
		 */
		public List<PPBase.Stroke> getRawStrokesList() {
			return this.rawStrokes_;
		}

		public List<? extends PPBase.StrokeOrBuilder> getRawStrokesOrBuilderList() {
			return this.rawStrokes_;
		}

		public int getRawStrokesCount() {
			return this.rawStrokes_.size();
		}

		public PPBase.Stroke getRawStrokes(int index) {
			return this.rawStrokes_.get(index);
		}

		public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(int index) {
			return this.rawStrokes_.get(index);
		}

		/**
		 * Requires both single fields to be present, the display property to be initialized and
		 * every stroke to be initialized; the answer is cached in memoizedIsInitialized.
		 */
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == -1) {
				if (!hasDisplayProperty()) {
					this.memoizedIsInitialized = 0;
				} else if (!hasRawSize()) {
					this.memoizedIsInitialized = 0;
				} else if (!getDisplayProperty().isInitialized()) {
					this.memoizedIsInitialized = 0;
				} else {
					// An empty stroke list passes this loop, so zero strokes is a valid message.
					for (int i = 0; i < getRawStrokesCount(); ++i) {
						if (!getRawStrokes(i).isInitialized()) {
							this.memoizedIsInitialized = 0;
							return false;
						}

					}

					this.memoizedIsInitialized = 1;
					return true;
				}

				return false;
			}

			return (isInitialized == 1);
		}

		/**
		 * Calls getSerializedSize first so the sizes of this message and its nested messages are
		 * computed and cached before the length prefixes are written.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			// Fields are written in field-number order, each only when its presence bit is set.
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeMessage(1, this.displayProperty_);
			}

			if ((this.bitField0_ & 0x2) == 2) {
				output.writeMessage(2, this.rawSize_);
			}
			for (int i = 0; i < this.rawStrokes_.size(); ++i) {
				output.writeMessage(3, this.rawStrokes_.get(i));
			}

			// Unknown fields from parsing are written last, so fields this class does not know
			// about survive a parse and write round trip.
			getUnknownFields().writeTo(output);
		}

		/**
		 * Each entry adds its tag size, its length varint size and its body size; a stroke with a
		 * 5-byte body adds 1 + 1 + 5 = 7 bytes.
		 */
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeMessageSize(1, this.displayProperty_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeMessageSize(2, this.rawSize_);
			}
			for (int i = 0; i < this.rawStrokes_.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(3, this.rawStrokes_.get(i));
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Delegates to the superclass, which substitutes the protocol buffer byte form for Java
		 * serialization.
		 */
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * These parseFrom overloads throw InvalidProtocolBufferException when the result lacks
		 * displayProperty or rawSize, as isInitialized requires.
		 */
		public static BGInk parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static BGInk parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static BGInk parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static BGInk parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static BGInk parseFrom(InputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static BGInk parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first and then exactly that many bytes; returns null if the
		 * stream is already at its end.
		 */
		public static BGInk parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static BGInk parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static BGInk parseFrom(CodedInputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static BGInk parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

	/**
	 * Returns an empty builder with no presence bits set.
	 */
	public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Seeds a new builder by merging the prototype, so its set fields are copied over and its
		 * strokes appended.
		 */
		public static Builder newBuilder(BGInk prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Used when this message is nested in another builder, so changes here notify the parent
		 * through the given parent link.
		 */
		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			return new Builder(parent);
		}

		/**
		 * Mutable counterpart of BGInk; each single field lives either in its plain field or in
		 * its field builder, never in both, and every accessor checks which.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements PPBGInk.BGInkOrBuilder {
			/**
			 * Bits 0x1 and 0x2 mark the two single fields as set; bit 0x4 means rawStrokes_ is a
			 * private ArrayList this builder owns and may change in place.
			 */
			private int bitField0_;
			/**
			 * Starts as the default instance; set to null once getDisplayPropertyFieldBuilder
			 * hands the value to displayPropertyBuilder_.
			 */
			private PPBase.DisplayProperty displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
			private SingleFieldBuilder<PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder> displayPropertyBuilder_;
			private PPBase.Size rawSize_ = PPBase.Size.getDefaultInstance();
			private SingleFieldBuilder<PPBase.Size, PPBase.Size.Builder, PPBase.SizeOrBuilder> rawSizeBuilder_;
			private List<PPBase.Stroke> rawStrokes_ = Collections.emptyList();
			private RepeatedFieldBuilder<PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> rawStrokesBuilder_;

			public static final Descriptors.Descriptor getDescriptor() {
				return PPBGInk.internal_static_BGInk_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return PPBGInk.internal_static_BGInk_fieldAccessorTable
						.ensureFieldAccessorsInitialized(BGInk.class, Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When the library flag alwaysUseFieldBuilders is on, all three field builders are
			 * created up front instead of lazily.
			 */
			private void maybeForceBuilderInitialization() {
				if (PPBGInk.BGInk.alwaysUseFieldBuilders) {
					getDisplayPropertyFieldBuilder();
					getRawSizeFieldBuilder();
					getRawStrokesFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * The masks -2, -3 and -5 are ~0x1, ~0x2 and ~0x4, clearing one bit each; with a field
			 * builder the stroke list is cleared inside it instead.
			 */
			public Builder clear() {
				super.clear();
				if (this.displayPropertyBuilder_ == null) {
					this.displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
				} else {
					this.displayPropertyBuilder_.clear();
				}
				this.bitField0_ &= -2;
				if (this.rawSizeBuilder_ == null) {
					this.rawSize_ = PPBase.Size.getDefaultInstance();
				} else {
					this.rawSizeBuilder_.clear();
				}
				this.bitField0_ &= -3;
				if (this.rawStrokesBuilder_ == null) {
					this.rawStrokes_ = Collections.emptyList();
					this.bitField0_ &= -5;
				} else {
					this.rawStrokesBuilder_.clear();
				}
				return this;
			}

			/**
			 * Copies through an intermediate message, so the clone shares no mutable list or field
			 * builder with this builder.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return PPBGInk.internal_static_BGInk_descriptor;
			}

			public BGInk getDefaultInstanceForType() {
				return BGInk.getDefaultInstance();
			}

			/**
			 * Unlike buildPartial, refuses a message that isInitialized would reject, such as one
			 * without rawSize.
			 */
			public BGInk build() {
				BGInk result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies the current values into a new message without checking required fields.
			 */
			public BGInk buildPartial() {
				BGInk result = new BGInk(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				// Only the two presence bits carry over; the ownership bit 0x4 has no meaning in
				// the message.
				if ((from_bitField0_ & 0x1) == 1) {
					to_bitField0_ |= 1;
				}
				if (this.displayPropertyBuilder_ == null) {
					result.displayProperty_ = this.displayProperty_;
				} else {
					result.displayProperty_ = this.displayPropertyBuilder_.build();
				}
				if ((from_bitField0_ & 0x2) == 2) {
					to_bitField0_ |= 2;
				}
				if (this.rawSizeBuilder_ == null) {
					result.rawSize_ = this.rawSize_;
				} else {
					result.rawSize_ = this.rawSizeBuilder_.build();
				}
				if (this.rawStrokesBuilder_ == null) {
					// The list is frozen and handed to the message, and bit 0x4 is cleared so any
					// later edit here copies it first through ensureRawStrokesIsMutable instead of
					// changing the built message.
					if ((this.bitField0_ & 0x4) == 4) {
						this.rawStrokes_ = Collections.unmodifiableList(this.rawStrokes_);
						this.bitField0_ &= -5;
					}
					result.rawStrokes_ = this.rawStrokes_;
				} else {
					result.rawStrokes_ = this.rawStrokesBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			/**
			 * Other BGInk instances take the typed path below; any other message is merged field
			 * by field through reflection in the superclass.
			 */
			public Builder mergeFrom(Message other) {
				if ((other instanceof PPBGInk.BGInk)) {
					return mergeFrom((PPBGInk.BGInk) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(PPBGInk.BGInk other) {
				// The default instance has nothing set, so merging it changes nothing.
				if (other == PPBGInk.BGInk.getDefaultInstance()) {
					return this;
				}
				if (other.hasDisplayProperty()) {
					mergeDisplayProperty(other.getDisplayProperty());
				}
				if (other.hasRawSize()) {
					mergeRawSize(other.getRawSize());
				}
				// Strokes from other are appended after the existing ones; for example existing
				// [a] merged with [b, c] gives [a, b, c].
				if (this.rawStrokesBuilder_ == null) {
					if (!other.rawStrokes_.isEmpty()) {
						// An empty builder list simply shares other's unmodifiable list, with bit
						// 0x4 cleared so the next edit copies it.
						if (this.rawStrokes_.isEmpty()) {
							this.rawStrokes_ = other.rawStrokes_;
							this.bitField0_ &= -5;
						} else {
							ensureRawStrokesIsMutable();
							this.rawStrokes_.addAll(other.rawStrokes_);
						}
						onChanged();
					}
				} else if (!other.rawStrokes_.isEmpty()) {
					// An empty field builder is dropped and replaced by other's list, then
					// recreated only if the library flag demands it.
					if (this.rawStrokesBuilder_.isEmpty()) {
						this.rawStrokesBuilder_.dispose();
						this.rawStrokesBuilder_ = null;
						this.rawStrokes_ = other.rawStrokes_;
						this.bitField0_ &= -5;
						this.rawStrokesBuilder_ = (PPBGInk.BGInk.alwaysUseFieldBuilders
								? getRawStrokesFieldBuilder() : null);
					} else {
						this.rawStrokesBuilder_.addAllMessages(other.rawStrokes_);
					}
				}
				// Unknown fields from other are merged into this builder's set.
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Applies the same rules as BGInk.isInitialized but without caching, since the builder
			 * can still change.
			 */
			public final boolean isInitialized() {
				if (!hasDisplayProperty()) {
					return false;
				}
				if (!hasRawSize()) {
					return false;
				}
				if (!getDisplayProperty().isInitialized()) {
					return false;
				}
				for (int i = 0; i < getRawStrokesCount(); ++i) {
					if (!getRawStrokes(i).isInitialized()) {
						return false;
					}
				}
				return true;
			}

			/**
			 * Parses into a temporary message, then merges it in.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PPBGInk.BGInk parsedMessage = null;
				try {
					parsedMessage = PPBGInk.BGInk.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// On a parse error the fields already read are still merged by the finally
					// block before the exception propagates.
					parsedMessage = (PPBGInk.BGInk) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public boolean hasDisplayProperty() {
				return ((this.bitField0_ & 0x1) == 1);
			}

			public PPBase.DisplayProperty getDisplayProperty() {
				if (this.displayPropertyBuilder_ == null) {
					return this.displayProperty_;
				}
				return this.displayPropertyBuilder_.getMessage();
			}

			/**
			 * Without a field builder a null value is rejected here; with one, the check is left
			 * to the field builder.
			 */
			public Builder setDisplayProperty(PPBase.DisplayProperty value) {
				if (this.displayPropertyBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.displayProperty_ = value;
					onChanged();
				} else {
					this.displayPropertyBuilder_.setMessage(value);
				}
				this.bitField0_ |= 1;
				return this;
			}

			public Builder setDisplayProperty(PPBase.DisplayProperty.Builder builderForValue) {
				if (this.displayPropertyBuilder_ == null) {
					this.displayProperty_ = builderForValue.build();
					onChanged();
				} else {
					this.displayPropertyBuilder_.setMessage(builderForValue.build());
				}
				this.bitField0_ |= 1;
				return this;
			}

			/**
			 * If a non-default value is already set, the two are merged field by field; otherwise
			 * value replaces the current one outright. Either way the field counts as set.
			 */
			public Builder mergeDisplayProperty(PPBase.DisplayProperty value) {
				if (this.displayPropertyBuilder_ == null) {
					if (((this.bitField0_ & 0x1) == 1)
							&& (this.displayProperty_ != PPBase.DisplayProperty
									.getDefaultInstance())) {
						this.displayProperty_ = PPBase.DisplayProperty.newBuilder(this.displayProperty_)
								.mergeFrom(value).buildPartial();
					} else {
						this.displayProperty_ = value;
					}
					onChanged();
				} else {
					this.displayPropertyBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 1;
				return this;
			}

			/**
			 * Restores the default instance and clears presence bit 0x1.
			 */
			public Builder clearDisplayProperty() {
				if (this.displayPropertyBuilder_ == null) {
					this.displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
					onChanged();
				} else {
					this.displayPropertyBuilder_.clear();
				}
				this.bitField0_ &= -2;
				return this;
			}

			/**
			 * Marks the field as set even if the returned builder is never changed, so
			 * hasDisplayProperty becomes true.
			 */
			public PPBase.DisplayProperty.Builder getDisplayPropertyBuilder() {
				this.bitField0_ |= 1;
				onChanged();
				return (PPBase.DisplayProperty.Builder) getDisplayPropertyFieldBuilder().getBuilder();
			}

			public PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
				if (this.displayPropertyBuilder_ != null) {
					return (PPBase.DisplayPropertyOrBuilder) this.displayPropertyBuilder_
							.getMessageOrBuilder();
				}
				return this.displayProperty_;
			}

			/**
			 * Created on first use with the current value; the plain field is then nulled, so from
			 * here on all reads and writes go through the field builder.
			 */
			private SingleFieldBuilder<PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder> getDisplayPropertyFieldBuilder() {
				if (this.displayPropertyBuilder_ == null) {
					this.displayPropertyBuilder_ = new SingleFieldBuilder<>(this.displayProperty_,
							getParentForChildren(), isClean());
					this.displayProperty_ = null;
				}
				return this.displayPropertyBuilder_;
			}

			public boolean hasRawSize() {
				return ((this.bitField0_ & 0x2) == 2);
			}

			public PPBase.Size getRawSize() {
				if (this.rawSizeBuilder_ == null) {
					return this.rawSize_;
				}
				return this.rawSizeBuilder_.getMessage();
			}

			public Builder setRawSize(PPBase.Size value) {
				if (this.rawSizeBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.rawSize_ = value;
					onChanged();
				} else {
					this.rawSizeBuilder_.setMessage(value);
				}
				this.bitField0_ |= 2;
				return this;
			}

			public Builder setRawSize(PPBase.Size.Builder builderForValue) {
				if (this.rawSizeBuilder_ == null) {
					this.rawSize_ = builderForValue.build();
					onChanged();
				} else {
					this.rawSizeBuilder_.setMessage(builderForValue.build());
				}
				this.bitField0_ |= 2;
				return this;
			}

			/**
			 * Same merge rule as mergeDisplayProperty: merge into a non-default existing value,
			 * otherwise replace.
			 */
			public Builder mergeRawSize(PPBase.Size value) {
				if (this.rawSizeBuilder_ == null) {
					if (((this.bitField0_ & 0x2) == 2)
							&& (this.rawSize_ != PPBase.Size.getDefaultInstance())) {
						this.rawSize_ = PPBase.Size.newBuilder(this.rawSize_).mergeFrom(value)
								.buildPartial();
					} else {
						this.rawSize_ = value;
					}
					onChanged();
				} else {
					this.rawSizeBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 2;
				return this;
			}

			public Builder clearRawSize() {
				if (this.rawSizeBuilder_ == null) {
					this.rawSize_ = PPBase.Size.getDefaultInstance();
					onChanged();
				} else {
					this.rawSizeBuilder_.clear();
				}
				this.bitField0_ &= -3;
				return this;
			}

			/**
			 * Like getDisplayPropertyBuilder, calling this alone marks rawSize as present.
			 */
			public PPBase.Size.Builder getRawSizeBuilder() {
				this.bitField0_ |= 2;
				onChanged();
				return (PPBase.Size.Builder) getRawSizeFieldBuilder().getBuilder();
			}

			public PPBase.SizeOrBuilder getRawSizeOrBuilder() {
				if (this.rawSizeBuilder_ != null) {
					return (PPBase.SizeOrBuilder) this.rawSizeBuilder_.getMessageOrBuilder();
				}
				return this.rawSize_;
			}

			/**
			 * After this runs, rawSize_ is null and rawSizeBuilder_ holds the value for all later
			 * access.
			 */
			private SingleFieldBuilder<PPBase.Size, PPBase.Size.Builder, PPBase.SizeOrBuilder> getRawSizeFieldBuilder() {
				if (this.rawSizeBuilder_ == null) {
					this.rawSizeBuilder_ = new SingleFieldBuilder<>(this.rawSize_, getParentForChildren(),
							isClean());
					this.rawSize_ = null;
				}
				return this.rawSizeBuilder_;
			}

			/**
			 * Copy-on-write: a shared or frozen list is copied into a new ArrayList before the
			 * first change, and bit 0x4 records ownership so later changes skip the copy.
			 */
			private void ensureRawStrokesIsMutable() {
				if ((this.bitField0_ & 0x4) != 4) {
					this.rawStrokes_ = new ArrayList<>(this.rawStrokes_);
					this.bitField0_ |= 4;
				}
			}

			/**
			 * Wraps the list so callers cannot change the builder's state without going through
			 * the setters.
			 */
			public List<PPBase.Stroke> getRawStrokesList() {
				if (this.rawStrokesBuilder_ == null) {
					return Collections.unmodifiableList(this.rawStrokes_);
				}
				return this.rawStrokesBuilder_.getMessageList();
			}

			public int getRawStrokesCount() {
				if (this.rawStrokesBuilder_ == null) {
					return this.rawStrokes_.size();
				}
				return this.rawStrokesBuilder_.getCount();
			}

			public PPBase.Stroke getRawStrokes(int index) {
				if (this.rawStrokesBuilder_ == null) {
					return this.rawStrokes_.get(index);
				}
				return this.rawStrokesBuilder_.getMessage(index);
			}

			/**
			 * An index outside 0 to count - 1 makes the list's set throw
			 * IndexOutOfBoundsException.
			 */
			public Builder setRawStrokes(int index, PPBase.Stroke value) {
				if (this.rawStrokesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRawStrokesIsMutable();
					this.rawStrokes_.set(index, value);
					onChanged();
				} else {
					this.rawStrokesBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setRawStrokes(int index, PPBase.Stroke.Builder builderForValue) {
				if (this.rawStrokesBuilder_ == null) {
					ensureRawStrokesIsMutable();
					this.rawStrokes_.set(index, builderForValue.build());
					onChanged();
				} else {
					this.rawStrokesBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addRawStrokes(PPBase.Stroke value) {
				if (this.rawStrokesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRawStrokesIsMutable();
					this.rawStrokes_.add(value);
					onChanged();
				} else {
					this.rawStrokesBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addRawStrokes(int index, PPBase.Stroke value) {
				if (this.rawStrokesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRawStrokesIsMutable();
					this.rawStrokes_.add(index, value);
					onChanged();
				} else {
					this.rawStrokesBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addRawStrokes(PPBase.Stroke.Builder builderForValue) {
				if (this.rawStrokesBuilder_ == null) {
					ensureRawStrokesIsMutable();
					this.rawStrokes_.add(builderForValue.build());
					onChanged();
				} else {
					this.rawStrokesBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addRawStrokes(int index, PPBase.Stroke.Builder builderForValue) {
				if (this.rawStrokesBuilder_ == null) {
					ensureRawStrokesIsMutable();
					this.rawStrokes_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.rawStrokesBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addAllRawStrokes(Iterable<? extends PPBase.Stroke> values) {
				if (this.rawStrokesBuilder_ == null) {
					ensureRawStrokesIsMutable();
					GeneratedMessage.Builder.addAll(values, this.rawStrokes_);
					onChanged();
				} else {
					this.rawStrokesBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * Reverts to the shared empty list; the ownership bit is dropped because that list is
			 * not this builder's to change.
			 */
			public Builder clearRawStrokes() {
				if (this.rawStrokesBuilder_ == null) {
					this.rawStrokes_ = Collections.emptyList();
					this.bitField0_ &= -5;
					onChanged();
				} else {
					this.rawStrokesBuilder_.clear();
				}
				return this;
			}

			/**
			 * Later strokes shift down one place, so index i then holds the stroke that was at i +
			 * 1.
			 */
			public Builder removeRawStrokes(int index) {
				if (this.rawStrokesBuilder_ == null) {
					ensureRawStrokesIsMutable();
					this.rawStrokes_.remove(index);
					onChanged();
				} else {
					this.rawStrokesBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * Switches the strokes permanently to the field builder, after which rawStrokes_ is
			 * null.
			 */
			public PPBase.Stroke.Builder getRawStrokesBuilder(int index) {
				return (PPBase.Stroke.Builder) getRawStrokesFieldBuilder().getBuilder(index);
			}

			public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(int index) {
				if (this.rawStrokesBuilder_ == null) {
					return this.rawStrokes_.get(index);
				}
				return (PPBase.StrokeOrBuilder) this.rawStrokesBuilder_.getMessageOrBuilder(index);
			}

			public List<? extends PPBase.StrokeOrBuilder> getRawStrokesOrBuilderList() {
				if (this.rawStrokesBuilder_ != null) {
					return this.rawStrokesBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.rawStrokes_);
			}

			/**
			 * Appends a default Stroke and returns its builder, so edits to the builder become
			 * that new list element.
			 */
			public PPBase.Stroke.Builder addRawStrokesBuilder() {
				return (PPBase.Stroke.Builder) getRawStrokesFieldBuilder().addBuilder(
						PPBase.Stroke.getDefaultInstance());
			}

			public PPBase.Stroke.Builder addRawStrokesBuilder(int index) {
				return (PPBase.Stroke.Builder) getRawStrokesFieldBuilder().addBuilder(index,
						PPBase.Stroke.getDefaultInstance());
			}

			public List<PPBase.Stroke.Builder> getRawStrokesBuilderList() {
				return getRawStrokesFieldBuilder().getBuilderList();
			}

			/**
			 * Passes the ownership bit along so the repeated field builder copies a list it does
			 * not own before changing it; the plain list is then nulled.
			 */
			private RepeatedFieldBuilder<PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> getRawStrokesFieldBuilder() {
				if (this.rawStrokesBuilder_ == null) {
					this.rawStrokesBuilder_ = new RepeatedFieldBuilder<>(this.rawStrokes_,
							(this.bitField0_ & 0x4) == 4, getParentForChildren(), isClean());

					this.rawStrokes_ = null;
				}
				return this.rawStrokesBuilder_;
			}
		}

	}

	/**
	 * Read-only view shared by BGInk and its Builder, letting callers read fields without knowing
	 * whether they hold a message or a builder.
	 */
	public interface BGInkOrBuilder extends MessageOrBuilder {
		boolean hasDisplayProperty();

		PPBase.DisplayProperty getDisplayProperty();

		PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder();

		boolean hasRawSize();

		PPBase.Size getRawSize();

		PPBase.SizeOrBuilder getRawSizeOrBuilder();

		List<PPBase.Stroke> getRawStrokesList();

		PPBase.Stroke getRawStrokes(int index);

		int getRawStrokesCount();

		List<? extends PPBase.StrokeOrBuilder> getRawStrokesOrBuilderList();

		PPBase.StrokeOrBuilder getRawStrokesOrBuilder(int index);
	}

	/**
	 * Filled by the static block below and read by the descriptor and accessor-table methods of
	 * BGInk and Builder.
	 */
	private static Descriptors.Descriptor internal_static_BGInk_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_BGInk_fieldAccessorTable;
	private static Descriptors.FileDescriptor descriptor;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		// Serialized form of BGInk.proto, which depends on Base.proto
		String[] descriptorData = { "\n\013BGInk.proto\032\nBase.proto\"\210\001\n\005BGInk\0224\n\017d"
				+ "isplayProperty\030\001 \002(\0132\033.BaseStruct.Displ"
				+ "ayProperty\022!\n\007rawSize\030\002 \002(\0132\020.BaseStruc"
				+ "t.Size\022&\n\nrawStrokes\030\003 \003(\0132\022.BaseStruct."
				+ "StrokeB(\n\035com.zenvetia.wnxf.page.objectB\007PPBGInk" };

		// Called once the file descriptor is built; it stores the descriptor and sets up
		// reflection for BGInk.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				PPBGInk.descriptor = root;
				// Index 0 is taken because BGInk is the sole message type in this descriptor.
				PPBGInk.internal_static_BGInk_descriptor = (Descriptors.Descriptor) PPBGInk
						.getDescriptor().getMessageTypes().get(0);
				// Each name maps to the accessors with that suffix, such as getRawSize and
				// setRawSize, so they must match the method names above.
				PPBGInk.internal_static_BGInk_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						PPBGInk.internal_static_BGInk_descriptor,
						new String[] { "DisplayProperty", "RawSize", "RawStrokes" });

				// Returning null signals that no extension registry is needed.
				return null;
			}
		};

		// PPBase's descriptor is passed as the dependency because the fields refer to its
		// DisplayProperty, Size and Stroke types.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { PPBase.getDescriptor() }, assigner);
	}
}
