/*
 * Defines two protocol buffer message types with their builders and reflection descriptors: a
 * Category holding a required name and a list of string note identifiers, and a CategoryList
 * holding a required int version, a required double modifiedTime, a repeated list of Category
 * messages and an optional favoriteCategory. A static initializer builds the file descriptor once
 * and fills the static descriptor and accessor-table fields that the nested classes read. Messages
 * come either from a Builder, whose build checks required fields, or from PARSER, whose stream
 * constructors decode tagged fields and keep unknown ones. writeTo turns a message back into bytes
 * after getSerializedSize has memoized its sizes.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PPCategoryList
{
	/**
	 * Descriptor and accessor tables for both message types. All four stay null until the static
	 * initializer's assigner runs, and every getDescriptor, getDescriptorForType and
	 * internalGetFieldAccessorTable in the nested classes reads them.
	 */
	private static Descriptors.Descriptor		internal_static_Category_descriptor;
	private static GeneratedMessage.FieldAccessorTable	internal_static_Category_fieldAccessorTable;
	private static Descriptors.Descriptor		internal_static_CategoryList_descriptor;

	private static GeneratedMessage.FieldAccessorTable					internal_static_CategoryList_fieldAccessorTable;

	/**
	 * File-level descriptor, captured from the assigner's root argument and returned by
	 * getDescriptor at the bottom of the class.
	 */
	private static Descriptors.FileDescriptor descriptor;

	static
	{
		// Serialized schema descriptor, split into string pieces that the protobuf runtime joins
		// and parses. Its field numbers, types and names must match the parsing and writing code
		// below, or reflection and wire handling would disagree.
		String[] descriptorData = { "\n\022CategoryList.proto\"1\n\010Category\022\f\n\004nam"
				+ "e\030\001 \002(\t\022\027\n\017noteIdentifiers\030\002 \003(\t\"}\n\014Cat"
				+ "egoryList\022\017\n\007version\030\001 \002(\005\022\024\n\fmodifiedTi"
				+ "me\030\002 \002(\001\022!\n\016userCategories\030\003 \003(\0132\t.Cate"
				+ "gory\022#\n\020favoriteCategory\030\004 \001(\0132\t.Categor"
				+ "yB#\n\021com.zenvetia.wnxfB\016PPCategoryList" };
		// Callback the runtime invokes once the descriptor is built. It stores the result in the
		// static fields so the nested classes can reach it.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner ()
		{
			@Override
			public ExtensionRegistry assignDescriptors ( Descriptors.FileDescriptor root )
			{
				// This must be assigned first, because the next lines read it back through
				// getDescriptor.
				descriptor = root;
				// Message types are looked up by position, so index 0 must be the Category type
				// and index 1 the CategoryList type.
				internal_static_Category_descriptor = getDescriptor ().getMessageTypes ().get ( 0 );
				// These camel-case stems are resolved by reflection into methods such as getName
				// and getNoteIdentifiersList on the message and Builder classes. Their order
				// follows the field order.
				internal_static_Category_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable ( internal_static_Category_descriptor, new String[] { "Name", "NoteIdentifiers", } );
				internal_static_CategoryList_descriptor = getDescriptor ().getMessageTypes ().get ( 1 );
				internal_static_CategoryList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable ( internal_static_CategoryList_descriptor, new String[] { "Version", "ModifiedTime", "UserCategories", "FavoriteCategory", } );
				// Returning null tells the runtime that no extension registry is needed for this
				// file.
				return null;
			}
		};

		// No dependency descriptors are passed, so the schema is built on its own.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom ( descriptorData, new Descriptors.FileDescriptor[] {}, assigner );
	}

	/**
	 * Immutable message with a name that isInitialized requires and any number of string note
	 * identifiers. The name is stored as either a String or a ByteString and converted lazily in
	 * whichever direction a getter needs.
	 */
	public static final class Category extends GeneratedMessage implements CategoryOrBuilder
	{
		/**
		 * Field numbers feed the wire tags, where tag = field number << 3 | wire type. Field 1
		 * length-delimited is therefore 10 and field 2 is 18; these are the cases the parsing
		 * constructor handles.
		 */
		public static final int												NAME_FIELD_NUMBER					= 1;

		public static final int												NOTEIDENTIFIERS_FIELD_NUMBER		= 2;
		private static final long											serialVersionUID					= 0L;
		/**
		 * PARSER backs every static parseFrom overload and Builder.mergeFrom. parsePartialFrom
		 * itself does not check required fields; AbstractParser's parseFrom entry points do that
		 * check after parsing.
		 */
		public static Parser<Category>										PARSER								= new AbstractParser<Category> ()
		{
			@Override
			public Category parsePartialFrom ( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
			{
				return new Category ( input, extensionRegistry );
			}
		};
		/**
		 * Shared empty instance built without a builder. Its name is unset, so it reports
		 * isInitialized false, and mergeFrom treats it, by identity, as a source with nothing to
		 * merge.
		 */
		private static final Category										defaultInstance						= new Category ( true );

		/**
		 * In this builder, bit 0x1 of bitField0_ marks the name as present. Bit 0x2 marks
		 * noteIdentifiers_ as a private mutable copy rather than a list shared with a built
		 * message or the empty constant.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements CategoryOrBuilder
		{
			private int				bitField0_;
			/**
			 * Holds a String or a ByteString; getName and getNameBytes swap the stored form on
			 * demand.
			 */
			private Object			name_								= "";
			/**
			 * Starts as the shared empty constant; ensureNoteIdentifiersIsMutable replaces it with
			 * a copy before any write.
			 */
			private LazyStringList	noteIdentifiers_					= LazyStringArrayList.EMPTY;

			public static final Descriptors.Descriptor getDescriptor ()
			{
				return PPCategoryList.internal_static_Category_descriptor;
			}

			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable ()
			{
				// The accessor table is completed lazily on first reflective use, binding Category
				// and this Builder class.
				return PPCategoryList.internal_static_Category_fieldAccessorTable
						.ensureFieldAccessorsInitialized ( Category.class, Builder.class );
			}

			// Construct using
			// com.zenvetia.wnxf.PPCategoryList.Category.newBuilder()
			private Builder ()
			{
				maybeForceBuilderInitialization ();
			}

			private Builder ( BuilderParent parent )
			{
				super ( parent );
				maybeForceBuilderInitialization ();
			}

			private void maybeForceBuilderInitialization ()
			{
				if ( Category.alwaysUseFieldBuilders )
				{
				}
			}

			private static Builder create ()
			{
				return new Builder ();
			}

			@Override
			public Builder clear ()
			{
				// Resets both fields and both bits. Clearing bit 0x2 makes the next write copy the
				// list instead of mutating the shared empty constant.
				super.clear ();
				name_ = "";
				bitField0_ &= ~ ( 0x00000001 );
				noteIdentifiers_ = LazyStringArrayList.EMPTY;
				bitField0_ &= ~ ( 0x00000002 );
				return this;
			}

			@Override
			public Builder clone ()
			{
				// Clones by taking a partial snapshot and merging it into a fresh builder.
				// Required-field checks are skipped, and an unset name stays unset.
				return create ().mergeFrom ( buildPartial () );
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType ()
			{
				return PPCategoryList.internal_static_Category_descriptor;
			}

			@Override
			public Category getDefaultInstanceForType ()
			{
				return Category.getDefaultInstance ();
			}

			@Override
			public Category build ()
			{
				// build differs from buildPartial only in rejecting a result that has no name.
				Category result = buildPartial ();
				if ( !result.isInitialized () )
				{
					throw newUninitializedMessageException ( result );
				}
				return result;
			}

			@Override
			public Category buildPartial ()
			{
				Category result = new Category ( this );
				// Only the name presence bit carries over to the message; the mutable-list bit 0x2
				// exists only in the builder. Example: builder bits 0b11 produce message bits
				// 0b01.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if ( ( from_bitField0_ & 0x00000001 ) == 0x00000001 )
				{
					to_bitField0_ |= 0x00000001;
				}
				result.name_ = name_;
				// The list is frozen and handed to the message. Bit 0x2 is then cleared, so a
				// later add on this builder copies first instead of changing the built message's
				// list.
				if ( ( bitField0_ & 0x00000002 ) == 0x00000002 )
				{
					noteIdentifiers_ = new UnmodifiableLazyStringList ( noteIdentifiers_ );
					bitField0_ &= ~ ( 0x00000002 );
				}
				result.noteIdentifiers_ = noteIdentifiers_;
				result.bitField0_ = to_bitField0_;
				onBuilt ();
				return result;
			}

			@Override
			public Builder mergeFrom ( Message other )
			{
				// Same-type messages take the field-aware merge below; any other Message goes
				// through the base class's reflective merge.
				if ( other instanceof Category )
				{
					return mergeFrom ( ( Category ) other );
				}
				else
				{
					super.mergeFrom ( other );
					return this;
				}
			}

			public Builder mergeFrom ( Category other )
			{
				// An identity test against the shared default skips all work when there is nothing
				// to merge.
				if ( other == Category.getDefaultInstance () )
				{
					return this;
				}
				// A set name in other overwrites this builder's name; an unset one leaves it as
				// is.
				if ( other.hasName () )
				{
					bitField0_ |= 0x00000001;
					name_ = other.name_;
					onChanged ();
				}
				// Note identifiers are appended, not replaced. Example: builder [a] merged with
				// other [b, c] gives [a, b, c].
				if ( !other.noteIdentifiers_.isEmpty () )
				{
					// When this builder's list is empty, the other message's frozen list is shared
					// directly. Bit 0x2 stays clear, so the first later write copies it.
					if ( noteIdentifiers_.isEmpty () )
					{
						noteIdentifiers_ = other.noteIdentifiers_;
						bitField0_ &= ~ ( 0x00000002 );
					}
					else
					{
						ensureNoteIdentifiersIsMutable ();
						noteIdentifiers_.addAll ( other.noteIdentifiers_ );
					}
					onChanged ();
				}
				// Unknown fields from other are carried over so they are written out again on
				// serialization.
				this.mergeUnknownFields ( other.getUnknownFields () );
				return this;
			}

			@Override
			public final boolean isInitialized ()
			{
				// A builder is complete only once name is set; note identifiers may be empty.
				if ( !hasName () )
				{

					return false;
				}
				return true;
			}

			@Override
			public Builder mergeFrom ( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException
			{
				Category parsedMessage = null;
				try
				{
					// Parsing goes through PARSER into a temporary message, which is then merged
					// into this builder's fields.
					parsedMessage = Category.PARSER.parsePartialFrom ( input, extensionRegistry );
				}
				catch ( InvalidProtocolBufferException e )
				{
					// On a decode error, the partly read message attached to the exception is
					// recovered. The finally block then still merges the fields read before the
					// error, and the exception is rethrown.
					parsedMessage = ( Category ) e.getUnfinishedMessage ();
					throw e;
				}
				finally
				{
					if ( parsedMessage != null )
					{
						mergeFrom ( parsedMessage );
					}
				}
				return this;
			}

			@Override
			public boolean hasName ()
			{
				return ( bitField0_ & 0x00000001 ) == 0x00000001;
			}

			@Override
			public String getName ()
			{
				// A stored ByteString is decoded as UTF-8, and the String is stored back so later
				// calls return it directly.
				Object ref = name_;
				if ( !( ref instanceof String ) )
				{
					String s = ( ( ByteString ) ref ).toStringUtf8 ();
					name_ = s;
					return s;
				}
				else
				{
					return ( String ) ref;
				}
			}

			@Override
			public ByteString getNameBytes ()
			{
				Object ref = name_;
				// A stored String is encoded once and the ByteString cached, for callers that want
				// raw bytes.
				if ( ref instanceof String )
				{
					ByteString b = ByteString.copyFromUtf8 ( ( String ) ref );
					name_ = b;
					return b;
				}
				else
				{
					return ( ByteString ) ref;
				}
			}

			public Builder setName ( String value )
			{
				// Null is rejected with NullPointerException before the presence bit is touched.
				if ( value == null )
				{
					throw new NullPointerException ();
				}
				bitField0_ |= 0x00000001;
				name_ = value;
				onChanged ();
				return this;
			}

			public Builder clearName ()
			{
				bitField0_ &= ~ ( 0x00000001 );
				// Restores the default instance's empty name and drops the presence bit.
				name_ = getDefaultInstance ().getName ();
				onChanged ();
				return this;
			}

			/**
			 * Stores the raw bytes as given with no UTF-8 check; getName decodes them later.
			 */
			public Builder setNameBytes ( ByteString value )
			{
				if ( value == null )
				{
					throw new NullPointerException ();
				}
				bitField0_ |= 0x00000001;
				name_ = value;
				onChanged ();
				return this;
			}

			private void ensureNoteIdentifiersIsMutable ()
			{
				// Copy-on-write. When bit 0x2 is clear, the list may be shared with a built
				// message or be the empty constant, so it is copied into a new LazyStringArrayList
				// and the bit is set.
				if ( ! ( ( bitField0_ & 0x00000002 ) == 0x00000002 ) )
				{
					noteIdentifiers_ = new LazyStringArrayList ( noteIdentifiers_ );
					bitField0_ |= 0x00000002;
				}
			}

			public List<String> getNoteIdentifiersList ()
			{
				// Read-only wrapper over whichever list noteIdentifiers_ points to at the moment
				// of the call.
				return Collections.unmodifiableList ( noteIdentifiers_ );
			}

			public int getNoteIdentifiersCount ()
			{
				return noteIdentifiers_.size ();
			}

			public String getNoteIdentifiers ( int index )
			{
				// An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
				return noteIdentifiers_.get ( index );
			}

			public ByteString getNoteIdentifiersBytes ( int index )
			{
				// Returns the element as UTF-8 bytes; LazyStringArrayList converts between String
				// and ByteString per element.
				return noteIdentifiers_.getByteString ( index );
			}

			public Builder setNoteIdentifiers ( int index, String value )
			{
				if ( value == null )
				{
					throw new NullPointerException ();
				}
				ensureNoteIdentifiersIsMutable ();
				noteIdentifiers_.set ( index, value );
				onChanged ();
				return this;
			}

			public Builder addNoteIdentifiers ( String value )
			{
				if ( value == null )
				{
					throw new NullPointerException ();
				}
				ensureNoteIdentifiersIsMutable ();
				noteIdentifiers_.add ( value );
				onChanged ();
				return this;
			}

			public Builder addAllNoteIdentifiers ( Iterable<String> values )
			{
				ensureNoteIdentifiersIsMutable ();
				// The base helper adds each value to the list, which was made mutable first so no
				// shared list is written.
				GeneratedMessage.Builder.addAll ( values, noteIdentifiers_ );
				onChanged ();
				return this;
			}

			public Builder clearNoteIdentifiers ()
			{
				// Points back at the shared empty constant. Clearing bit 0x2 makes the next add
				// copy it rather than write into the constant.
				noteIdentifiers_ = LazyStringArrayList.EMPTY;
				bitField0_ = ( bitField0_ & ~0x00000002 );
				onChanged ();
				return this;
			}

			public Builder addNoteIdentifiersBytes ( ByteString value )
			{
				if ( value == null )
				{
					throw new NullPointerException ();
				}
				ensureNoteIdentifiersIsMutable ();
				// Stores raw bytes; the element is decoded to a String only when read through
				// getNoteIdentifiers.
				noteIdentifiers_.add ( value );
				onChanged ();
				return this;
			}
		}
		/**
		 * Fields of the built message. Constructors and buildPartial set them, and afterwards only
		 * the cached form of name changes.
		 */
		private final UnknownFieldSet		unknownFields;
		/**
		 * Only bit 0x1, name presence, is used in the message.
		 */
		private int							bitField0_;
		private Object						name_								= "";
		private LazyStringList				noteIdentifiers_					= LazyStringArrayList.EMPTY;
		/**
		 * Memo caches where -1 means not yet computed: isInitialized stores 0 or 1, and
		 * getSerializedSize stores the byte count. Caching works because the fields do not change
		 * after construction.
		 */
		private byte						memoizedIsInitialized				= -1;

		private int							memoizedSerializedSize				= -1;

		// Use Category.newBuilder() to construct.
		private Category(GeneratedMessage.Builder<?> builder)
		{
			// The builder's buildPartial copies the fields in after this constructor returns; only
			// the unknown fields are taken here.
			super ( builder );
			unknownFields = builder.getUnknownFields ();
		}

		/**
		 * Used only for the default instance; the flag's value is ignored and the fields get their
		 * empty defaults.
		 */
		private Category(boolean noInit)
		{
			unknownFields = UnknownFieldSet.getDefaultInstance ();
			initFields ();
		}

		private Category(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			// Stream constructor behind PARSER. Fields start at their defaults, then tags are read
			// until the end of input or an end-group tag.
			initFields ();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder ();
			try
			{
				boolean done = false;
				while ( !done )
				{
					// readTag returns 0 at the end of input, which stops the loop.
					int tag = input.readTag ();
					switch ( tag )
					{
						case 0:
							done = true;
							break;
						// Unrecognized tags are stored in unknownFields so they are written out
						// again later. parseUnknownField returns false for an end-group tag, which
						// also ends this message.
						default:
							{
								if ( !parseUnknownField ( input, unknownFields, extensionRegistry, tag ) )
								{
									done = true;
								}
								break;
							}
						// Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The name is kept as raw
						// bytes and decoded only in getName, and a repeated field 1 overwrites the
						// earlier value.
						case 10:
							{
								bitField0_ |= 0x00000001;
								name_ = input.readBytes ();
								break;
							}
						// Tag 18 is field 2 with wire type 2 (2 << 3 | 2), and each occurrence
						// appends one identifier. The first one swaps the empty constant for a
						// fresh list, recorded in mutable_bitField0_ so later ones reuse it.
						case 18:
							{
								if ( ! ( ( mutable_bitField0_ & 0x00000002 ) == 0x00000002 ) )
								{
									noteIdentifiers_ = new LazyStringArrayList ();
									mutable_bitField0_ |= 0x00000002;
								}
								noteIdentifiers_.add ( input.readBytes () );
								break;
							}
					}
				}
			}
			catch ( InvalidProtocolBufferException e )
			{
				// The partly filled message travels with the exception, so Builder.mergeFrom can
				// keep what was read.
				throw e.setUnfinishedMessage ( this );
			}
			catch ( IOException e )
			{
				// Other I/O failures are wrapped the same way, so callers see a single exception
				// type.
				throw new InvalidProtocolBufferException ( e.getMessage () ).setUnfinishedMessage ( this );
			}
			finally
			{
				// Runs on success and failure alike, freezing the list and the unknown fields so
				// that even an unfinished message is immutable.
				if ( ( mutable_bitField0_ & 0x00000002 ) == 0x00000002 )
				{
					noteIdentifiers_ = new UnmodifiableLazyStringList ( noteIdentifiers_ );
				}
				this.unknownFields = unknownFields.build ();
				makeExtensionsImmutable ();
			}
		}

		public static Category getDefaultInstance ()
		{
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor ()
		{
			return PPCategoryList.internal_static_Category_descriptor;
		}

		public static Builder newBuilder ()
		{
			return Builder.create ();
		}

		/**
		 * Starts a builder already filled from prototype through mergeFrom; a default prototype
		 * adds nothing.
		 */
		public static Builder newBuilder ( Category prototype )
		{
			return Builder.create ().mergeFrom ( prototype );
		}

		/**
		 * The delimited form reads a varint length prefix first, so several messages can follow
		 * one another on one stream.
		 */
		public static Category parseDelimitedFrom ( InputStream input ) throws IOException
		{
			return Category.PARSER.parseDelimitedFrom ( input );
		}

		public static Category parseDelimitedFrom ( InputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException
		{
			return Category.PARSER.parseDelimitedFrom ( input, extensionRegistry );
		}

		/**
		 * Every parseFrom overload delegates to PARSER, which throws
		 * InvalidProtocolBufferException if the name is still missing after parsing.
		 */
		public static Category parseFrom ( ByteString data ) throws InvalidProtocolBufferException
		{
			return Category.PARSER.parseFrom ( data );
		}

		public static Category parseFrom ( ByteString data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
		{
			return Category.PARSER.parseFrom ( data, extensionRegistry );
		}

		public static Category parseFrom ( byte[] data ) throws InvalidProtocolBufferException
		{
			return Category.PARSER.parseFrom ( data );
		}

		public static Category parseFrom ( byte[] data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
		{
			return Category.PARSER.parseFrom ( data, extensionRegistry );
		}

		public static Category parseFrom ( CodedInputStream input ) throws IOException
		{
			return Category.PARSER.parseFrom ( input );
		}

		public static Category parseFrom ( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException
		{
			return Category.PARSER.parseFrom ( input, extensionRegistry );
		}

		public static Category parseFrom ( InputStream input ) throws IOException
		{
			return Category.PARSER.parseFrom ( input );
		}

		public static Category parseFrom ( InputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException
		{
			return Category.PARSER.parseFrom ( input, extensionRegistry );
		}

		@Override
		public Category getDefaultInstanceForType ()
		{
			return Category.defaultInstance;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable ()
		{
			return PPCategoryList.internal_static_Category_fieldAccessorTable
					.ensureFieldAccessorsInitialized ( Category.class, Builder.class );
		}

		@Override
		public boolean hasName ()
		{
			return ( bitField0_ & 0x00000001 ) == 0x00000001;
		}

		@Override
		public String getName ()
		{
			Object ref = name_;
			// A ByteString is decoded on each call but cached back as a String only when it is
			// valid UTF-8. Invalid bytes therefore stay intact for getNameBytes and for
			// re-serialization.
			if ( ref instanceof String )
			{
				return ( String ) ref;
			}
			ByteString bs = ( ByteString ) ref;
			String s = bs.toStringUtf8 ();
			if ( bs.isValidUtf8 () )
			{
				name_ = s;
			}
			return s;
		}

		@Override
		public ByteString getNameBytes ()
		{
			Object ref = name_;
			// The String form is encoded and cached once; getSerializedSize and writeTo read these
			// bytes.
			if ( ref instanceof String )
			{
				ByteString b = ByteString.copyFromUtf8 ( ( String ) ref );
				name_ = b;
				return b;
			}
			else
			{
				return ( ByteString ) ref;
			}
		}

		@Override
		public List<String> getNoteIdentifiersList ()
		{
			// Returns the stored list without wrapping; the builder and the parsing constructor
			// wrap it before it gets here.
			return noteIdentifiers_;
		}

		@Override
		public int getNoteIdentifiersCount ()
		{
			return noteIdentifiers_.size ();
		}

		@Override
		public String getNoteIdentifiers ( int index )
		{
			return noteIdentifiers_.get ( index );
		}

		@Override
		public ByteString getNoteIdentifiersBytes ( int index )
		{
			return noteIdentifiers_.getByteString ( index );
		}

		@Override
		public Parser<Category> getParserForType ()
		{
			return PARSER;
		}

		@Override
		public int getSerializedSize ()
		{
			// The size is computed once and memoized; -1 means not yet known.
			int size = memoizedSerializedSize;
			if ( size != -1 )
			{
				return size;
			}
			size = 0;
			if ( ( bitField0_ & 0x00000001 ) == 0x00000001 )
			{
				// Field 1 costs one tag byte, a varint length and the UTF-8 bytes. Example: name
				// "ab" adds 1 + 1 + 2 = 4.
				size += CodedOutputStream.computeBytesSize ( 1, getNameBytes () );
			}
			{
				// Each identifier costs a length varint plus its bytes, then 1 tag byte per
				// element because tag 18 fits in one varint byte. Example: ["x", "yz"] gives
				// dataSize (1+1)+(1+2) = 5, plus 2 tag bytes, so 7.
				int dataSize = 0;
				for ( int i = 0; i < noteIdentifiers_.size (); i++ )
				{
					dataSize += CodedOutputStream.computeBytesSizeNoTag ( noteIdentifiers_.getByteString ( i ) );
				}
				size += dataSize;
				size += 1 * getNoteIdentifiersList ().size ();
			}
			// Unknown fields kept from parsing are counted, so the size matches what writeTo
			// emits.
			size += getUnknownFields ().getSerializedSize ();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public final UnknownFieldSet getUnknownFields ()
		{
			return unknownFields;
		}

		private void initFields ()
		{
			// Sets the field defaults used before parsing and for the default instance.
			name_ = "";
			noteIdentifiers_ = LazyStringArrayList.EMPTY;
		}

		@Override
		public final boolean isInitialized ()
		{
			byte isInitialized = memoizedIsInitialized;
			if ( isInitialized != -1 )
			{
				return isInitialized == 1;
			}

			// The only check is name presence; the result is memoized as 1 or 0.
			if ( !hasName () )
			{
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public Builder newBuilderForType ()
		{
			return newBuilder ();
		}

		/**
		 * The builder starts as a copy of this message's fields; the message itself stays
		 * unchanged.
		 */
		public Builder toBuilder ()
		{
			return newBuilder ( this );
		}

		@Override
		protected Builder newBuilderForType ( BuilderParent parent )
		{
			return new Builder ( parent );
		}

		@Override
		protected Object writeReplace () throws ObjectStreamException
		{
			// Java serialization goes through the base class's replacement object.
			return super.writeReplace ();
		}

		@Override
		public void writeTo ( CodedOutputStream output ) throws IOException
		{
			// Called for its side effect of memoizing the size before anything is written.
			getSerializedSize ();
			// Writes name only if set, then one tag-18 entry per identifier, then the preserved
			// unknown fields last.
			if ( ( bitField0_ & 0x00000001 ) == 0x00000001 )
			{
				output.writeBytes ( 1, getNameBytes () );
			}
			for ( int i = 0; i < noteIdentifiers_.size (); i++ )
			{
				output.writeBytes ( 2, noteIdentifiers_.getByteString ( i ) );
			}
			getUnknownFields ().writeTo ( output );
		}
	}

	/**
	 * Read interface shared by Category and Category.Builder, so code can read either without
	 * building.
	 */
	public static interface CategoryOrBuilder extends MessageOrBuilder
	{

		String getName ();

		ByteString getNameBytes ();

		String getNoteIdentifiers ( int index );

		ByteString getNoteIdentifiersBytes ( int index );

		int getNoteIdentifiersCount ();

		List<String> getNoteIdentifiersList ();

		boolean hasName ();
	}

	/**
	 * Immutable message with version and modifiedTime required, a repeated Category list and an
	 * optional favoriteCategory. In its bitField0_, 0x1 is version, 0x2 is modifiedTime and 0x4 is
	 * favoriteCategory; the category list has no presence bit.
	 */
	public static final class CategoryList extends GeneratedMessage implements CategoryListOrBuilder
	{
		/**
		 * Tags follow field << 3 | wire type: 8 for version (varint), 17 for modifiedTime
		 * (64-bit), and 26 and 34 for the two Category fields (length-delimited).
		 */
		public static final int												FAVORITECATEGORY_FIELD_NUMBER		= 4;
		public static final int												MODIFIEDTIME_FIELD_NUMBER			= 2;
		public static final int												USERCATEGORIES_FIELD_NUMBER			= 3;
		public static final int												VERSION_FIELD_NUMBER				= 1;
		private static final long											serialVersionUID					= 0L;
		public static Parser<CategoryList>									PARSER								= new AbstractParser<CategoryList> ()
		{
			@Override
			public CategoryList parsePartialFrom ( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
			{
				return new CategoryList ( input, extensionRegistry );
			}
		};
		/**
		 * Default instance: version 0, modifiedTime 0.0, no categories, and the default Category
		 * as favorite with its presence bit clear.
		 */
		private static final CategoryList									defaultInstance						= new CategoryList ( true );

		/**
		 * This builder's bitField0_ differs from the message's: 0x1 is version, 0x2 modifiedTime,
		 * 0x4 means userCategories_ is a private mutable list, and 0x8 is favorite presence.
		 * buildPartial moves 0x8 to the message's 0x4.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements CategoryListOrBuilder
		{
			private int																						bitField0_;

			private int																						version_;

			private double																					modifiedTime_;

			/**
			 * Plain-list store for the repeated field. It becomes null once
			 * getUserCategoriesFieldBuilder hands it to the RepeatedFieldBuilder; after that every
			 * accessor goes through userCategoriesBuilder_.
			 */
			private List<Category>																			userCategories_						= Collections.emptyList ();

			private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder>						userCategoriesBuilder_;

			/**
			 * The single message field uses the same two-store scheme: favoriteCategory_ becomes
			 * null once the SingleFieldBuilder takes over.
			 */
			private Category																				favoriteCategory_					= Category.getDefaultInstance ();

			private SingleFieldBuilder<Category, Category.Builder, CategoryOrBuilder>						favoriteCategoryBuilder_;

			public static final Descriptors.Descriptor getDescriptor ()
			{
				return PPCategoryList.internal_static_CategoryList_descriptor;
			}

			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable ()
			{
				return PPCategoryList.internal_static_CategoryList_fieldAccessorTable
						.ensureFieldAccessorsInitialized ( CategoryList.class, Builder.class );
			}

			// Construct using
			// com.zenvetia.wnxf.PPCategoryList.CategoryList.newBuilder()
			private Builder ()
			{
				maybeForceBuilderInitialization ();
			}

			private Builder ( BuilderParent parent )
			{
				super ( parent );
				maybeForceBuilderInitialization ();
			}

			private void maybeForceBuilderInitialization ()
			{
				// When the runtime's alwaysUseFieldBuilders flag is on, both message fields start
				// in field-builder mode at once instead of lazily.
				if ( CategoryList.alwaysUseFieldBuilders )
				{
					getUserCategoriesFieldBuilder ();
					getFavoriteCategoryFieldBuilder ();
				}
			}

			private static Builder create ()
			{
				return new Builder ();
			}

			@Override
			public Builder clear ()
			{
				super.clear ();
				version_ = 0;
				bitField0_ &= ~ ( 0x00000001 );
				modifiedTime_ = 0D;
				bitField0_ &= ~ ( 0x00000002 );
				// Clearing goes to whichever store is active for each message field; a field
				// builder stays in place and is only emptied.
				if ( userCategoriesBuilder_ == null )
				{
					userCategories_ = Collections.emptyList ();
					bitField0_ &= ~ ( 0x00000004 );
				}
				else
				{
					userCategoriesBuilder_.clear ();
				}
				if ( favoriteCategoryBuilder_ == null )
				{
					favoriteCategory_ = Category.getDefaultInstance ();
				}
				else
				{
					favoriteCategoryBuilder_.clear ();
				}
				// The favorite presence bit is cleared in both branches, which is why it sits
				// outside the if.
				bitField0_ &= ~ ( 0x00000008 );
				return this;
			}

			@Override
			public Builder clone ()
			{
				// Cloning copies through a partial build, so an incomplete builder can still be
				// cloned.
				return create ().mergeFrom ( buildPartial () );
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType ()
			{
				return PPCategoryList.internal_static_CategoryList_descriptor;
			}

			@Override
			public CategoryList getDefaultInstanceForType ()
			{
				return CategoryList.getDefaultInstance ();
			}

			@Override
			public CategoryList build ()
			{
				CategoryList result = buildPartial ();
				if ( !result.isInitialized () )
				{
					throw newUninitializedMessageException ( result );
				}
				return result;
			}

			@Override
			public CategoryList buildPartial ()
			{
				CategoryList result = new CategoryList ( this );
				// The version and modifiedTime bits copy straight across, favorite bit 0x8 moves
				// to 0x4, and the mutable-list bit is dropped. Example: builder bits 0b1011
				// (version, time, favorite) give message bits 0b0111.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if ( ( from_bitField0_ & 0x00000001 ) == 0x00000001 )
				{
					to_bitField0_ |= 0x00000001;
				}
				result.version_ = version_;
				if ( ( from_bitField0_ & 0x00000002 ) == 0x00000002 )
				{
					to_bitField0_ |= 0x00000002;
				}
				result.modifiedTime_ = modifiedTime_;
				// In list mode, the list is frozen and shared with the message, and bit 0x4 is
				// cleared so the next write here copies it. In builder mode, the field builder
				// produces the list.
				if ( userCategoriesBuilder_ == null )
				{
					if ( ( bitField0_ & 0x00000004 ) == 0x00000004 )
					{
						userCategories_ = Collections.unmodifiableList ( userCategories_ );
						bitField0_ = ( bitField0_ & ~0x00000004 );
					}
					result.userCategories_ = userCategories_;
				}
				else
				{
					result.userCategories_ = userCategoriesBuilder_.build ();
				}
				if ( ( from_bitField0_ & 0x00000008 ) == 0x00000008 )
				{
					to_bitField0_ |= 0x00000004;
				}
				// The favorite is copied whether or not its bit is set; the message's
				// hasFavoriteCategory reads only the presence bit.
				if ( favoriteCategoryBuilder_ == null )
				{
					result.favoriteCategory_ = favoriteCategory_;
				}
				else
				{
					result.favoriteCategory_ = favoriteCategoryBuilder_.build ();
				}
				result.bitField0_ = to_bitField0_;
				onBuilt ();
				return result;
			}

			@Override
			public Builder mergeFrom ( Message other )
			{
				if ( other instanceof CategoryList )
				{
					return mergeFrom ( ( CategoryList ) other );
				}
				else
				{
					super.mergeFrom ( other );
					return this;
				}
			}

			public Builder mergeFrom ( CategoryList other )
			{
				// An identity test against the shared default skips the merge when there is
				// nothing to take.
				if ( other == CategoryList.getDefaultInstance () )
				{
					return this;
				}
				// Scalars are overwritten only when set in other, and the setters used here also
				// set the presence bits.
				if ( other.hasVersion () )
				{
					setVersion ( other.getVersion () );
				}
				if ( other.hasModifiedTime () )
				{
					setModifiedTime ( other.getModifiedTime () );
				}
				// Categories are appended to the existing ones. If this builder holds none,
				// other's frozen list is adopted without copying, and bit 0x4 stays clear for
				// copy-on-write.
				if ( userCategoriesBuilder_ == null )
				{
					if ( !other.userCategories_.isEmpty () )
					{
						if ( userCategories_.isEmpty () )
						{
							userCategories_ = other.userCategories_;
							bitField0_ = ( bitField0_ & ~0x00000004 );
						}
						else
						{
							ensureUserCategoriesIsMutable ();
							userCategories_.addAll ( other.userCategories_ );
						}
						onChanged ();
					}
				}
				else
				{
					if ( !other.userCategories_.isEmpty () )
					{
						// An empty field builder is disposed and other's list adopted directly.
						// The field builder is recreated only when the runtime forces field
						// builders.
						if ( userCategoriesBuilder_.isEmpty () )
						{
							userCategoriesBuilder_.dispose ();
							userCategoriesBuilder_ = null;
							userCategories_ = other.userCategories_;
							bitField0_ = ( bitField0_ & ~0x00000004 );
							userCategoriesBuilder_ =
									CategoryList.alwaysUseFieldBuilders ?
											getUserCategoriesFieldBuilder () : null;
						}
						else
						{
							userCategoriesBuilder_.addAllMessages ( other.userCategories_ );
						}
					}
				}
				// An existing favorite is merged with other's rather than replaced; see
				// mergeFavoriteCategory.
				if ( other.hasFavoriteCategory () )
				{
					mergeFavoriteCategory ( other.getFavoriteCategory () );
				}
				this.mergeUnknownFields ( other.getUnknownFields () );
				return this;
			}

			@Override
			public final boolean isInitialized ()
			{
				// Requires version and modifiedTime to be set, every user category to be named,
				// and the favorite to be named when present. Example: one category without a name
				// makes build throw.
				if ( !hasVersion () )
				{

					return false;
				}
				if ( !hasModifiedTime () )
				{

					return false;
				}
				for ( int i = 0; i < getUserCategoriesCount (); i++ )
				{
					if ( !getUserCategories ( i ).isInitialized () )
					{

						return false;
					}
				}
				if ( hasFavoriteCategory () )
				{
					if ( !getFavoriteCategory ().isInitialized () )
					{

						return false;
					}
				}
				return true;
			}

			@Override
			public Builder mergeFrom ( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException
			{
				CategoryList parsedMessage = null;
				try
				{
					// As in Category.Builder, a decode error still merges the partly read message
					// before the exception propagates.
					parsedMessage = CategoryList.PARSER.parsePartialFrom ( input, extensionRegistry );
				}
				catch ( InvalidProtocolBufferException e )
				{
					parsedMessage = ( CategoryList ) e.getUnfinishedMessage ();
					throw e;
				}
				finally
				{
					if ( parsedMessage != null )
					{
						mergeFrom ( parsedMessage );
					}
				}
				return this;
			}

			@Override
			public boolean hasVersion ()
			{
				return ( bitField0_ & 0x00000001 ) == 0x00000001;
			}

			@Override
			public int getVersion ()
			{
				return version_;
			}

			public Builder setVersion ( int value )
			{
				bitField0_ |= 0x00000001;
				version_ = value;
				onChanged ();
				return this;
			}

			public Builder clearVersion ()
			{
				bitField0_ = ( bitField0_ & ~0x00000001 );
				version_ = 0;
				onChanged ();
				return this;
			}

			@Override
			public boolean hasModifiedTime ()
			{
				return ( bitField0_ & 0x00000002 ) == 0x00000002;
			}

			@Override
			public double getModifiedTime ()
			{
				return modifiedTime_;
			}

			public Builder setModifiedTime ( double value )
			{
				bitField0_ |= 0x00000002;
				modifiedTime_ = value;
				onChanged ();
				return this;
			}

			public Builder clearModifiedTime ()
			{
				bitField0_ = ( bitField0_ & ~0x00000002 );
				modifiedTime_ = 0D;
				onChanged ();
				return this;
			}

			/**
			 * Copy-on-write for list mode: a shared or empty list is copied into an ArrayList
			 * before the first write, and bit 0x4 records the copy.
			 */
			private void ensureUserCategoriesIsMutable ()
			{
				if ( ! ( ( bitField0_ & 0x00000004 ) == 0x00000004 ) )
				{
					userCategories_ = new ArrayList<Category> ( userCategories_ );
					bitField0_ |= 0x00000004;
				}
			}

			@Override
			public List<Category> getUserCategoriesList ()
			{
				// List mode returns a read-only wrapper; builder mode returns the field builder's
				// list of messages.
				if ( userCategoriesBuilder_ == null )
				{
					return Collections.unmodifiableList ( userCategories_ );
				}
				else
				{
					return userCategoriesBuilder_.getMessageList ();
				}
			}

			@Override
			public int getUserCategoriesCount ()
			{
				if ( userCategoriesBuilder_ == null )
				{
					return userCategories_.size ();
				}
				else
				{
					return userCategoriesBuilder_.getCount ();
				}
			}

			@Override
			public Category getUserCategories ( int index )
			{
				if ( userCategoriesBuilder_ == null )
				{
					return userCategories_.get ( index );
				}
				else
				{
					return userCategoriesBuilder_.getMessage ( index );
				}
			}

			/**
			 * Each mutator first checks which store is active. In list mode, nulls are rejected
			 * and onChanged is signalled here; in builder mode, the call is forwarded to the
			 * RepeatedFieldBuilder.
			 */
			public Builder setUserCategories ( int index, Category value )
			{
				if ( userCategoriesBuilder_ == null )
				{
					if ( value == null )
					{
						throw new NullPointerException ();
					}
					ensureUserCategoriesIsMutable ();
					userCategories_.set ( index, value );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.setMessage ( index, value );
				}
				return this;
			}

			/**
			 * Overloads that take a builder store builderForValue.build(). They throw when that
			 * Category lacks a name, and later edits to builderForValue do not reach this list.
			 */
			public Builder setUserCategories ( int index, Category.Builder builderForValue )
			{
				if ( userCategoriesBuilder_ == null )
				{
					ensureUserCategoriesIsMutable ();
					userCategories_.set ( index, builderForValue.build () );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.setMessage ( index, builderForValue.build () );
				}
				return this;
			}

			public Builder addUserCategories ( Category value )
			{
				if ( userCategoriesBuilder_ == null )
				{
					if ( value == null )
					{
						throw new NullPointerException ();
					}
					ensureUserCategoriesIsMutable ();
					userCategories_.add ( value );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.addMessage ( value );
				}
				return this;
			}

			/**
			 * Inserting at index shifts later entries right; index must lie in 0..count.
			 */
			public Builder addUserCategories ( int index, Category value )
			{
				if ( userCategoriesBuilder_ == null )
				{
					if ( value == null )
					{
						throw new NullPointerException ();
					}
					ensureUserCategoriesIsMutable ();
					userCategories_.add ( index, value );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.addMessage ( index, value );
				}
				return this;
			}

			public Builder addUserCategories ( Category.Builder builderForValue )
			{
				if ( userCategoriesBuilder_ == null )
				{
					ensureUserCategoriesIsMutable ();
					userCategories_.add ( builderForValue.build () );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.addMessage ( builderForValue.build () );
				}
				return this;
			}

			public Builder addUserCategories ( int index, Category.Builder builderForValue )
			{
				if ( userCategoriesBuilder_ == null )
				{
					ensureUserCategoriesIsMutable ();
					userCategories_.add ( index, builderForValue.build () );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.addMessage ( index, builderForValue.build () );
				}
				return this;
			}

			public Builder addAllUserCategories ( Iterable<? extends Category> values )
			{
				if ( userCategoriesBuilder_ == null )
				{
					ensureUserCategoriesIsMutable ();
					GeneratedMessage.Builder.addAll ( values, userCategories_ );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.addAllMessages ( values );
				}
				return this;
			}

			public Builder clearUserCategories ()
			{
				if ( userCategoriesBuilder_ == null )
				{
					userCategories_ = Collections.emptyList ();
					bitField0_ = ( bitField0_ & ~0x00000004 );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.clear ();
				}
				return this;
			}

			/**
			 * In list mode, the list is copied before removal, so a list shared with a built
			 * message is left unchanged.
			 */
			public Builder removeUserCategories ( int index )
			{
				if ( userCategoriesBuilder_ == null )
				{
					ensureUserCategoriesIsMutable ();
					userCategories_.remove ( index );
					onChanged ();
				}
				else
				{
					userCategoriesBuilder_.remove ( index );
				}
				return this;
			}

			/**
			 * Requesting an element builder switches the repeated field into RepeatedFieldBuilder
			 * mode.
			 */
			public Category.Builder getUserCategoriesBuilder ( int index )
			{
				return getUserCategoriesFieldBuilder ().getBuilder ( index );
			}

			@Override
			public CategoryOrBuilder getUserCategoriesOrBuilder ( int index )
			{
				if ( userCategoriesBuilder_ == null )
				{
					return userCategories_.get ( index );
				}
				else
				{
					return userCategoriesBuilder_.getMessageOrBuilder ( index );
				}
			}

			@Override
			public List<? extends CategoryOrBuilder> getUserCategoriesOrBuilderList ()
			{
				if ( userCategoriesBuilder_ != null )
				{
					return userCategoriesBuilder_.getMessageOrBuilderList ();
				}
				else
				{
					return Collections.unmodifiableList ( userCategories_ );
				}
			}

			/**
			 * Appends a new element that starts as the default Category and returns its builder;
			 * the element has no name until one is set there.
			 */
			public Category.Builder addUserCategoriesBuilder ()
			{
				return getUserCategoriesFieldBuilder ().addBuilder (
						Category.getDefaultInstance () );
			}

			public Category.Builder addUserCategoriesBuilder ( int index )
			{
				return getUserCategoriesFieldBuilder ().addBuilder ( index,
						Category.getDefaultInstance () );
			}

			public List<Category.Builder> getUserCategoriesBuilderList ()
			{
				return getUserCategoriesFieldBuilder ().getBuilderList ();
			}

			private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> getUserCategoriesFieldBuilder ()
			{
				if ( userCategoriesBuilder_ == null )
				{
					// The current list moves into the RepeatedFieldBuilder, with bit 0x4 telling
					// it whether that list is already a private mutable copy. userCategories_ is
					// then nulled so the stale list is never read.
					userCategoriesBuilder_ =
							new RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> (
									userCategories_,
									( ( bitField0_ & 0x00000004 ) == 0x00000004 ),
									getParentForChildren (),
									isClean () );
					userCategories_ = null;
				}
				return userCategoriesBuilder_;
			}

			@Override
			public boolean hasFavoriteCategory ()
			{
				return ( bitField0_ & 0x00000008 ) == 0x00000008;
			}

			@Override
			public Category getFavoriteCategory ()
			{
				if ( favoriteCategoryBuilder_ == null )
				{
					return favoriteCategory_;
				}
				else
				{
					return favoriteCategoryBuilder_.getMessage ();
				}
			}

			/**
			 * Both setFavoriteCategory overloads set presence bit 0x8 in either mode.
			 */
			public Builder setFavoriteCategory ( Category value )
			{
				if ( favoriteCategoryBuilder_ == null )
				{
					if ( value == null )
					{
						throw new NullPointerException ();
					}
					favoriteCategory_ = value;
					onChanged ();
				}
				else
				{
					favoriteCategoryBuilder_.setMessage ( value );
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder setFavoriteCategory ( Category.Builder builderForValue )
			{
				if ( favoriteCategoryBuilder_ == null )
				{
					// Stores a built copy, so this throws if the passed builder has no name.
					favoriteCategory_ = builderForValue.build ();
					onChanged ();
				}
				else
				{
					favoriteCategoryBuilder_.setMessage ( builderForValue.build () );
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder mergeFavoriteCategory ( Category value )
			{
				if ( favoriteCategoryBuilder_ == null )
				{
					// When a non-default favorite is already set, value is merged into it field by
					// field; otherwise value replaces it. Example: existing name "a" with
					// identifiers [x], merged with name "b" and [y], gives name "b" and [x, y].
					if ( ( ( bitField0_ & 0x00000008 ) == 0x00000008 ) &&
							favoriteCategory_ != Category.getDefaultInstance () )
					{
						favoriteCategory_ =
								Category.newBuilder ( favoriteCategory_ ).mergeFrom ( value ).buildPartial ();
					}
					else
					{
						favoriteCategory_ = value;
					}
					onChanged ();
				}
				else
				{
					favoriteCategoryBuilder_.mergeFrom ( value );
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder clearFavoriteCategory ()
			{
				if ( favoriteCategoryBuilder_ == null )
				{
					favoriteCategory_ = Category.getDefaultInstance ();
					onChanged ();
				}
				else
				{
					favoriteCategoryBuilder_.clear ();
				}
				bitField0_ = ( bitField0_ & ~0x00000008 );
				return this;
			}

			public Category.Builder getFavoriteCategoryBuilder ()
			{
				// Handing out the nested builder marks the favorite present at once, even if the
				// caller never edits it.
				bitField0_ |= 0x00000008;
				onChanged ();
				return getFavoriteCategoryFieldBuilder ().getBuilder ();
			}

			@Override
			public CategoryOrBuilder getFavoriteCategoryOrBuilder ()
			{
				if ( favoriteCategoryBuilder_ != null )
				{
					return favoriteCategoryBuilder_.getMessageOrBuilder ();
				}
				else
				{
					return favoriteCategory_;
				}
			}

			private SingleFieldBuilder<Category, Category.Builder, CategoryOrBuilder> getFavoriteCategoryFieldBuilder ()
			{
				if ( favoriteCategoryBuilder_ == null )
				{
					// The current favorite moves into the SingleFieldBuilder and favoriteCategory_
					// is nulled, so from then on the getters read through the builder.
					favoriteCategoryBuilder_ =
							new SingleFieldBuilder<Category, Category.Builder, CategoryOrBuilder> (
									favoriteCategory_,
									getParentForChildren (),
									isClean () );
					favoriteCategory_ = null;
				}
				return favoriteCategoryBuilder_;
			}
		}

		private final UnknownFieldSet		unknownFields;
		private int							bitField0_;
		private int							version_;
		private double						modifiedTime_;
		private List<Category>				userCategories_;
		private Category					favoriteCategory_;

		private byte						memoizedIsInitialized					= -1;

		private int							memoizedSerializedSize					= -1;

		// Use CategoryList.newBuilder() to construct.
		private CategoryList(GeneratedMessage.Builder<?> builder)
		{
			// Fields are filled by the builder's buildPartial; only the unknown fields are taken
			// here.
			super ( builder );
			unknownFields = builder.getUnknownFields ();
		}

		private CategoryList(boolean noInit)
		{
			unknownFields = UnknownFieldSet.getDefaultInstance ();
			initFields ();
		}

		private CategoryList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			// Same read loop as Category's stream constructor, with one case per field tag.
			initFields ();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder ();
			try
			{
				boolean done = false;
				while ( !done )
				{
					int tag = input.readTag ();
					switch ( tag )
					{
						case 0:
							done = true;
							break;
						default:
							{
								if ( !parseUnknownField ( input, unknownFields, extensionRegistry, tag ) )
								{
									done = true;
								}
								break;
							}
						// Tag 8 is field 1 as a varint (1 << 3 | 0).
						case 8:
							{
								bitField0_ |= 0x00000001;
								version_ = input.readInt32 ();
								break;
							}
						// Tag 17 is field 2 with wire type 1, a fixed 8-byte double.
						case 17:
							{
								bitField0_ |= 0x00000002;
								modifiedTime_ = input.readDouble ();
								break;
							}
						// Tag 26 is field 3; each occurrence is one length-prefixed Category,
						// appended in stream order.
						case 26:
							{
								if ( ! ( ( mutable_bitField0_ & 0x00000004 ) == 0x00000004 ) )
								{
									userCategories_ = new ArrayList<Category> ();
									mutable_bitField0_ |= 0x00000004;
								}
								// Nested categories are parsed without required-field checks; the
								// outer isInitialized later checks each one.
								userCategories_.add ( input.readMessage ( Category.PARSER,
										extensionRegistry ) );
								break;
							}
						// Tag 34 is field 4, and here bit 0x4 is the message's favorite presence
						// bit. If a favorite was already read, the new one is merged into it, so
						// two occurrences combine instead of the later one simply winning.
						case 34:
							{
								Category.Builder subBuilder = null;
								if ( ( bitField0_ & 0x00000004 ) == 0x00000004 )
								{
									subBuilder = favoriteCategory_.toBuilder ();
								}
								favoriteCategory_ =
										input.readMessage ( Category.PARSER, extensionRegistry );
								if ( subBuilder != null )
								{
									subBuilder.mergeFrom ( favoriteCategory_ );
									favoriteCategory_ = subBuilder.buildPartial ();
								}
								bitField0_ |= 0x00000004;
								break;
							}
					}
				}
			}
			catch ( InvalidProtocolBufferException e )
			{
				throw e.setUnfinishedMessage ( this );
			}
			catch ( IOException e )
			{
				throw new InvalidProtocolBufferException ( e.getMessage () ).setUnfinishedMessage ( this );
			}
			finally
			{
				// Freezes the list and the unknown fields whether parsing finished or failed.
				if ( ( mutable_bitField0_ & 0x00000004 ) == 0x00000004 )
				{
					userCategories_ = Collections.unmodifiableList ( userCategories_ );
				}
				this.unknownFields = unknownFields.build ();
				makeExtensionsImmutable ();
			}
		}

		public static CategoryList getDefaultInstance ()
		{
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor ()
		{
			return PPCategoryList.internal_static_CategoryList_descriptor;
		}

		public static Builder newBuilder ()
		{
			return Builder.create ();
		}

		public static Builder newBuilder ( CategoryList prototype )
		{
			return Builder.create ().mergeFrom ( prototype );
		}

		public static CategoryList parseDelimitedFrom ( InputStream input ) throws IOException
		{
			return CategoryList.PARSER.parseDelimitedFrom ( input );
		}

		public static CategoryList parseDelimitedFrom ( InputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException
		{
			return CategoryList.PARSER.parseDelimitedFrom ( input, extensionRegistry );
		}

		public static CategoryList parseFrom ( ByteString data ) throws InvalidProtocolBufferException
		{
			return CategoryList.PARSER.parseFrom ( data );
		}

		public static CategoryList parseFrom ( ByteString data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
		{
			return CategoryList.PARSER.parseFrom ( data, extensionRegistry );
		}

		public static CategoryList parseFrom ( byte[] data ) throws InvalidProtocolBufferException
		{
			return CategoryList.PARSER.parseFrom ( data );
		}

		public static CategoryList parseFrom ( byte[] data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
		{
			return CategoryList.PARSER.parseFrom ( data, extensionRegistry );
		}

		public static CategoryList parseFrom ( CodedInputStream input ) throws IOException
		{
			return CategoryList.PARSER.parseFrom ( input );
		}

		public static CategoryList parseFrom ( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException
		{
			return CategoryList.PARSER.parseFrom ( input, extensionRegistry );
		}

		public static CategoryList parseFrom ( InputStream input ) throws IOException
		{
			return CategoryList.PARSER.parseFrom ( input );
		}

		public static CategoryList parseFrom ( InputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException
		{
			return CategoryList.PARSER.parseFrom ( input, extensionRegistry );
		}

		@Override
		public CategoryList getDefaultInstanceForType ()
		{
			return CategoryList.defaultInstance;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable ()
		{
			return PPCategoryList.internal_static_CategoryList_fieldAccessorTable
					.ensureFieldAccessorsInitialized ( CategoryList.class, Builder.class );
		}

		@Override
		public Category getFavoriteCategory ()
		{
			return favoriteCategory_;
		}

		@Override
		public CategoryOrBuilder getFavoriteCategoryOrBuilder ()
		{
			return favoriteCategory_;
		}

		@Override
		public double getModifiedTime ()
		{
			return modifiedTime_;
		}

		@Override
		public Parser<CategoryList> getParserForType ()
		{
			return PARSER;
		}

		@Override
		public int getSerializedSize ()
		{
			// Memoized like Category's size. Example: version 3 and modifiedTime set with no
			// categories give 1 tag + 1 varint byte, plus 1 tag + 8 bytes, for a total of 11.
			int size = memoizedSerializedSize;
			if ( size != -1 )
			{
				return size;
			}
			size = 0;
			if ( ( bitField0_ & 0x00000001 ) == 0x00000001 )
			{
				size += CodedOutputStream.computeInt32Size ( 1, version_ );
			}
			if ( ( bitField0_ & 0x00000002 ) == 0x00000002 )
			{
				size += CodedOutputStream.computeDoubleSize ( 2, modifiedTime_ );
			}
			// Each category adds a tag byte, a length varint and its own memoized size.
			for ( int i = 0; i < userCategories_.size (); i++ )
			{
				size += CodedOutputStream.computeMessageSize ( 3, userCategories_.get ( i ) );
			}
			// Bit 0x4 is favorite presence in the message's layout.
			if ( ( bitField0_ & 0x00000004 ) == 0x00000004 )
			{
				size += CodedOutputStream.computeMessageSize ( 4, favoriteCategory_ );
			}
			size += getUnknownFields ().getSerializedSize ();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public Category getUserCategories ( int index )
		{
			return userCategories_.get ( index );
		}

		@Override
		public int getUserCategoriesCount ()
		{
			return userCategories_.size ();
		}

		@Override
		public List<Category> getUserCategoriesList ()
		{
			return userCategories_;
		}

		@Override
		public CategoryOrBuilder getUserCategoriesOrBuilder ( int index )
		{
			return userCategories_.get ( index );
		}

		@Override
		public List<? extends CategoryOrBuilder> getUserCategoriesOrBuilderList ()
		{
			return userCategories_;
		}

		@Override
		public int getVersion ()
		{
			return version_;
		}

		@Override
		public boolean hasFavoriteCategory ()
		{
			return ( bitField0_ & 0x00000004 ) == 0x00000004;
		}

		@Override
		public boolean hasModifiedTime ()
		{
			return ( bitField0_ & 0x00000002 ) == 0x00000002;
		}

		@Override
		public boolean hasVersion ()
		{
			return ( bitField0_ & 0x00000001 ) == 0x00000001;
		}

		@Override
		public final UnknownFieldSet getUnknownFields ()
		{
			return unknownFields;
		}

		private void initFields ()
		{
			version_ = 0;
			modifiedTime_ = 0D;
			userCategories_ = Collections.emptyList ();
			favoriteCategory_ = Category.getDefaultInstance ();
		}

		@Override
		public final boolean isInitialized ()
		{
			byte isInitialized = memoizedIsInitialized;
			if ( isInitialized != -1 )
			{
				return isInitialized == 1;
			}

			// Result is memoized as 1 or 0; the checks match the builder's isInitialized.
			if ( !hasVersion () )
			{
				memoizedIsInitialized = 0;
				return false;
			}
			if ( !hasModifiedTime () )
			{
				memoizedIsInitialized = 0;
				return false;
			}
			for ( int i = 0; i < getUserCategoriesCount (); i++ )
			{
				if ( !getUserCategories ( i ).isInitialized () )
				{
					memoizedIsInitialized = 0;
					return false;
				}
			}
			if ( hasFavoriteCategory () )
			{
				if ( !getFavoriteCategory ().isInitialized () )
				{
					memoizedIsInitialized = 0;
					return false;
				}
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public Builder newBuilderForType ()
		{
			return newBuilder ();
		}

		public Builder toBuilder ()
		{
			return newBuilder ( this );
		}

		@Override
		protected Builder newBuilderForType ( BuilderParent parent )
		{
			return new Builder ( parent );
		}

		@Override
		protected Object writeReplace () throws ObjectStreamException
		{
			return super.writeReplace ();
		}

		@Override
		public void writeTo ( CodedOutputStream output ) throws IOException
		{
			// Memoizes this and every nested size before the length-prefixed writes below.
			getSerializedSize ();
			if ( ( bitField0_ & 0x00000001 ) == 0x00000001 )
			{
				output.writeInt32 ( 1, version_ );
			}
			if ( ( bitField0_ & 0x00000002 ) == 0x00000002 )
			{
				output.writeDouble ( 2, modifiedTime_ );
			}
			// Categories are written in list order, each as a length-prefixed tag-26 message,
			// before the favorite and then the unknown fields.
			for ( int i = 0; i < userCategories_.size (); i++ )
			{
				output.writeMessage ( 3, userCategories_.get ( i ) );
			}
			if ( ( bitField0_ & 0x00000004 ) == 0x00000004 )
			{
				output.writeMessage ( 4, favoriteCategory_ );
			}
			getUnknownFields ().writeTo ( output );
		}
	}

	/**
	 * Read interface shared by CategoryList and its Builder.
	 */
	public static interface CategoryListOrBuilder extends MessageOrBuilder
	{

		Category getFavoriteCategory ();

		CategoryOrBuilder getFavoriteCategoryOrBuilder ();

		double getModifiedTime ();

		Category getUserCategories ( int index );

		int getUserCategoriesCount ();

		List<Category> getUserCategoriesList ();

		CategoryOrBuilder getUserCategoriesOrBuilder ( int index );

		List<? extends CategoryOrBuilder> getUserCategoriesOrBuilderList ();

		int getVersion ();

		boolean hasFavoriteCategory ();

		boolean hasModifiedTime ();

		boolean hasVersion ();
	}

	public static void registerAllExtensions ( ExtensionRegistry registry )
	{
	}

	/**
	 * Returns the file descriptor that the static initializer stored.
	 */
	public static Descriptors.FileDescriptor getDescriptor ()
	{
		return descriptor;
	}

	/**
	 * Holder class only; it is never instantiated.
	 */
	private PPCategoryList()
	{
	}
}
