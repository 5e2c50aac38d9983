package com.zenvetia.wnxf.page;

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

public final class PPTableObject {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_TableObject_Cell_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_TableObject_Cell_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_TableObject_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_TableObject_fieldAccessorTable;

    static {
        // Serialized file descriptor of TableObject.proto
        String[] descriptorData = {"\n\u0011TableObject.proto\u001a\nBase.proto\u001a\u0013SectionObject.proto\u001a\u0011ShapeObject.proto\u001a\u0011ImageObject.proto\"\u00d1\u0004\n\u000bTableObject\u00124\n\u000fdisplayProperty\u0018\u0001 \u0002(\u000b2\u001b.BaseStruct.DisplayProperty\u0012(\n\trawSource\u0018\u0002 \u0002(\u000e2\u0015.BaseStruct.RawSource\u0012!\n\u0007rawRect\u0018\u0003 \u0002(\u000b2\u0010.BaseStruct.Rect\u0012+\n\frawTransform\u0018\u0004 \u0001(\u000b2\u0015.BaseStruct.Transform\u0012&\n\nrawStrokes\u0018\u0005 \u0003(\u000b2\u0012.BaseStruct.Stroke\u0012*\n\u0010rawDrawTableRect\u0018\u0006 \u0002(\u000b2\u0010.BaseStruct.Rect\u0012*\n\u0010rawDrawVertLines\u0018\u0007 \u0003(\u000b2\u0010.BaseStruct.Line\u0012*\n\u0010rawDrawHorzLines\u0018\b \u0003(\u000b2\u0010.BaseStruct.Line\u0012$\n\tdrawCells\u0018\t \u0003(\u000b2\u0011.TableObject.Cell\u001a\u00bf\u0001\n\u0004Cell\u0012!\n\u0007rawRect\u0018\u0001 \u0002(\u000b2\u0010.BaseStruct.Rect\u0012\u0019\n\u0011leftVertLineIndex\u0018\u0002 \u0001(\u0005\u0012\u001a\n\u0012rightVertLineIndex\u0018\u0003 \u0001(\u0005\u0012\u0018\n\u0010topHorzLineIndex\u0018\u0004 \u0001(\u0005\u0012\u001b\n\u0013bottomHorzLineIndex\u0018\u0005 \u0001(\u0005\u0012&\n\u000esectionObjects\u0018\u0006 \u0003(\u000b2\u000e.SectionObjectB'\n\u0016com.penpower.wnxf.pageB\rPPTableObject"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PPTableObject.descriptor = root;
                PPTableObject.internal_static_TableObject_descriptor = PPTableObject.getDescriptor().getMessageTypes().get(0);
                PPTableObject.internal_static_TableObject_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PPTableObject.internal_static_TableObject_descriptor, new String[]{"DisplayProperty", "RawSource", "RawRect", "RawTransform", "RawStrokes", "RawDrawTableRect", "RawDrawVertLines", "RawDrawHorzLines", "DrawCells"});
                PPTableObject.internal_static_TableObject_Cell_descriptor = PPTableObject.internal_static_TableObject_descriptor.getNestedTypes().get(0);
                PPTableObject.internal_static_TableObject_Cell_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PPTableObject.internal_static_TableObject_Cell_descriptor, new String[]{"RawRect", "LeftVertLineIndex", "RightVertLineIndex", "TopHorzLineIndex", "BottomHorzLineIndex", "SectionObjects"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{PPBase.getDescriptor(), PPSectionObject.getDescriptor(), PPShapeObject.getDescriptor(), PPImageObject.getDescriptor()}, assigner);
    }

    private PPTableObject() {
    }

    public interface TableObjectOrBuilder extends MessageOrBuilder {
        PPBase.DisplayProperty getDisplayProperty();

        PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder();

        TableObject.Cell getDrawCells(int i);

        int getDrawCellsCount();

        List<TableObject.Cell> getDrawCellsList();

        TableObject.CellOrBuilder getDrawCellsOrBuilder(int i);

        List<? extends TableObject.CellOrBuilder> getDrawCellsOrBuilderList();

        PPBase.Line getRawDrawHorzLines(int i);

        int getRawDrawHorzLinesCount();

        List<PPBase.Line> getRawDrawHorzLinesList();

        PPBase.LineOrBuilder getRawDrawHorzLinesOrBuilder(int i);

        List<? extends PPBase.LineOrBuilder> getRawDrawHorzLinesOrBuilderList();

        PPBase.Rect getRawDrawTableRect();

        PPBase.RectOrBuilder getRawDrawTableRectOrBuilder();

        PPBase.Line getRawDrawVertLines(int i);

        int getRawDrawVertLinesCount();

        List<PPBase.Line> getRawDrawVertLinesList();

        PPBase.LineOrBuilder getRawDrawVertLinesOrBuilder(int i);

        List<? extends PPBase.LineOrBuilder> getRawDrawVertLinesOrBuilderList();

        PPBase.Rect getRawRect();

        PPBase.RectOrBuilder getRawRectOrBuilder();

        PPBase.RawSource getRawSource();

        PPBase.Stroke getRawStrokes(int i);

        int getRawStrokesCount();

        List<PPBase.Stroke> getRawStrokesList();

        PPBase.StrokeOrBuilder getRawStrokesOrBuilder(int i);

        List<? extends PPBase.StrokeOrBuilder> getRawStrokesOrBuilderList();

        PPBase.Transform getRawTransform();

        PPBase.TransformOrBuilder getRawTransformOrBuilder();

        boolean hasDisplayProperty();

        boolean hasRawDrawTableRect();

        boolean hasRawRect();

        boolean hasRawSource();

        boolean hasRawTransform();
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class TableObject extends GeneratedMessage implements TableObjectOrBuilder {
        public static final int DISPLAYPROPERTY_FIELD_NUMBER = 1;
        public static final int DRAWCELLS_FIELD_NUMBER = 9;
        public static final int RAWDRAWHORZLINES_FIELD_NUMBER = 8;
        public static final int RAWDRAWTABLERECT_FIELD_NUMBER = 6;
        public static final int RAWDRAWVERTLINES_FIELD_NUMBER = 7;
        public static final int RAWRECT_FIELD_NUMBER = 3;
        public static final int RAWSOURCE_FIELD_NUMBER = 2;
        public static final int RAWSTROKES_FIELD_NUMBER = 5;
        public static final int RAWTRANSFORM_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private PPBase.DisplayProperty displayProperty_;
        private List<Cell> drawCells_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private List<PPBase.Line> rawDrawHorzLines_;
        private PPBase.Rect rawDrawTableRect_;
        private List<PPBase.Line> rawDrawVertLines_;
        private PPBase.Rect rawRect_;
        private PPBase.RawSource rawSource_;
        private List<PPBase.Stroke> rawStrokes_;
        private PPBase.Transform rawTransform_;
        private final UnknownFieldSet unknownFields;
        public static Parser<TableObject> PARSER = new AbstractParser<TableObject>() {
            @Override
            public TableObject parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TableObject(input, extensionRegistry);
            }
        };
        private static final TableObject defaultInstance = new TableObject(true);

        static {
            defaultInstance.initFields();
        }

        private TableObject(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private TableObject(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static TableObject getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public TableObject getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TableObject(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            PPBase.DisplayProperty.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.displayProperty_.toBuilder();
                            }
                            this.displayProperty_ = input.readMessage(PPBase.DisplayProperty.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.displayProperty_);
                                this.displayProperty_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            int rawValue = input.readEnum();
                            PPBase.RawSource value = PPBase.RawSource.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                                break;
                            } else {
                                this.bitField0_ |= 2;
                                this.rawSource_ = value;
                                break;
                            }
                        case 26:
                            PPBase.Rect.Builder subBuilder2 = null;
                            if ((this.bitField0_ & 4) == 4) {
                                subBuilder2 = this.rawRect_.toBuilder();
                            }
                            this.rawRect_ = input.readMessage(PPBase.Rect.PARSER, extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.rawRect_);
                                this.rawRect_ = subBuilder2.buildPartial();
                            }
                            this.bitField0_ |= 4;
                            break;
                        case 34:
                            PPBase.Transform.Builder subBuilder3 = null;
                            if ((this.bitField0_ & 8) == 8) {
                                subBuilder3 = this.rawTransform_.toBuilder();
                            }
                            this.rawTransform_ = input.readMessage(PPBase.Transform.PARSER, extensionRegistry);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFrom(this.rawTransform_);
                                this.rawTransform_ = subBuilder3.buildPartial();
                            }
                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.rawStrokes_ = new ArrayList<>();
                                mutable_bitField0_ |= 16;
                            }
                            this.rawStrokes_.add(input.readMessage(PPBase.Stroke.PARSER, extensionRegistry));
                            break;
                        case 50:
                            PPBase.Rect.Builder subBuilder4 = null;
                            if ((this.bitField0_ & 16) == 16) {
                                subBuilder4 = this.rawDrawTableRect_.toBuilder();
                            }
                            this.rawDrawTableRect_ = input.readMessage(PPBase.Rect.PARSER, extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom(this.rawDrawTableRect_);
                                this.rawDrawTableRect_ = subBuilder4.buildPartial();
                            }
                            this.bitField0_ |= 16;
                            break;
                        case 58:
                            if ((mutable_bitField0_ & 64) != 64) {
                                this.rawDrawVertLines_ = new ArrayList<>();
                                mutable_bitField0_ |= 64;
                            }
                            this.rawDrawVertLines_.add(input.readMessage(PPBase.Line.PARSER, extensionRegistry));
                            break;
                        case 66:
                            if ((mutable_bitField0_ & 128) != 128) {
                                this.rawDrawHorzLines_ = new ArrayList<>();
                                mutable_bitField0_ |= 128;
                            }
                            this.rawDrawHorzLines_.add(input.readMessage(PPBase.Line.PARSER, extensionRegistry));
                            break;
                        case 74:
                            if ((mutable_bitField0_ & 256) != 256) {
                                this.drawCells_ = new ArrayList<>();
                                mutable_bitField0_ |= 256;
                            }
                            this.drawCells_.add(input.readMessage(Cell.PARSER, extensionRegistry));
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            } else {
                                done = true;
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 16) == 16) {
                    this.rawStrokes_ = Collections.unmodifiableList(this.rawStrokes_);
                }
                if ((mutable_bitField0_ & 64) == 64) {
                    this.rawDrawVertLines_ = Collections.unmodifiableList(this.rawDrawVertLines_);
                }
                if ((mutable_bitField0_ & 128) == 128) {
                    this.rawDrawHorzLines_ = Collections.unmodifiableList(this.rawDrawHorzLines_);
                }
                if ((mutable_bitField0_ & 256) == 256) {
                    this.drawCells_ = Collections.unmodifiableList(this.drawCells_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PPTableObject.internal_static_TableObject_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PPTableObject.internal_static_TableObject_fieldAccessorTable.ensureFieldAccessorsInitialized(TableObject.class, Builder.class);
        }

        @Override
        public Parser<TableObject> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasDisplayProperty() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public PPBase.DisplayProperty getDisplayProperty() {
            return this.displayProperty_;
        }

        @Override
        public PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
            return this.displayProperty_;
        }

        @Override
        public boolean hasRawSource() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public PPBase.RawSource getRawSource() {
            return this.rawSource_;
        }

        @Override
        public boolean hasRawRect() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public PPBase.Rect getRawRect() {
            return this.rawRect_;
        }

        @Override
        public PPBase.RectOrBuilder getRawRectOrBuilder() {
            return this.rawRect_;
        }

        @Override
        public boolean hasRawTransform() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public PPBase.Transform getRawTransform() {
            return this.rawTransform_;
        }

        @Override
        public PPBase.TransformOrBuilder getRawTransformOrBuilder() {
            return this.rawTransform_;
        }

        @Override
        public List<PPBase.Stroke> getRawStrokesList() {
            return this.rawStrokes_;
        }

        @Override
        public List<? extends PPBase.StrokeOrBuilder> getRawStrokesOrBuilderList() {
            return this.rawStrokes_;
        }

        @Override
        public int getRawStrokesCount() {
            return this.rawStrokes_.size();
        }

        @Override
        public PPBase.Stroke getRawStrokes(int index) {
            return this.rawStrokes_.get(index);
        }

        @Override
        public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(int index) {
            return this.rawStrokes_.get(index);
        }

        @Override
        public boolean hasRawDrawTableRect() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public PPBase.Rect getRawDrawTableRect() {
            return this.rawDrawTableRect_;
        }

        @Override
        public PPBase.RectOrBuilder getRawDrawTableRectOrBuilder() {
            return this.rawDrawTableRect_;
        }

        @Override
        public List<PPBase.Line> getRawDrawVertLinesList() {
            return this.rawDrawVertLines_;
        }

        @Override
        public List<? extends PPBase.LineOrBuilder> getRawDrawVertLinesOrBuilderList() {
            return this.rawDrawVertLines_;
        }

        @Override
        public int getRawDrawVertLinesCount() {
            return this.rawDrawVertLines_.size();
        }

        @Override
        public PPBase.Line getRawDrawVertLines(int index) {
            return this.rawDrawVertLines_.get(index);
        }

        @Override
        public PPBase.LineOrBuilder getRawDrawVertLinesOrBuilder(int index) {
            return this.rawDrawVertLines_.get(index);
        }

        @Override
        public List<PPBase.Line> getRawDrawHorzLinesList() {
            return this.rawDrawHorzLines_;
        }

        @Override
        public List<? extends PPBase.LineOrBuilder> getRawDrawHorzLinesOrBuilderList() {
            return this.rawDrawHorzLines_;
        }

        @Override
        public int getRawDrawHorzLinesCount() {
            return this.rawDrawHorzLines_.size();
        }

        @Override
        public PPBase.Line getRawDrawHorzLines(int index) {
            return this.rawDrawHorzLines_.get(index);
        }

        @Override
        public PPBase.LineOrBuilder getRawDrawHorzLinesOrBuilder(int index) {
            return this.rawDrawHorzLines_.get(index);
        }

        @Override
        public List<Cell> getDrawCellsList() {
            return this.drawCells_;
        }

        @Override
        public List<? extends CellOrBuilder> getDrawCellsOrBuilderList() {
            return this.drawCells_;
        }

        @Override
        public int getDrawCellsCount() {
            return this.drawCells_.size();
        }

        @Override
        public Cell getDrawCells(int index) {
            return this.drawCells_.get(index);
        }

        @Override
        public CellOrBuilder getDrawCellsOrBuilder(int index) {
            return this.drawCells_.get(index);
        }

        private void initFields() {
            this.displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
            this.rawSource_ = PPBase.RawSource.Manual;
            this.rawRect_ = PPBase.Rect.getDefaultInstance();
            this.rawTransform_ = PPBase.Transform.getDefaultInstance();
            this.rawStrokes_ = Collections.emptyList();
            this.rawDrawTableRect_ = PPBase.Rect.getDefaultInstance();
            this.rawDrawVertLines_ = Collections.emptyList();
            this.rawDrawHorzLines_ = Collections.emptyList();
            this.drawCells_ = Collections.emptyList();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!hasDisplayProperty()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasRawSource()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasRawRect()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasRawDrawTableRect()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!getDisplayProperty().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                for (int i = 0; i < getRawStrokesCount(); i++) {
                    if (!getRawStrokes(i).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                }
                for (int i2 = 0; i2 < getDrawCellsCount(); i2++) {
                    if (!getDrawCells(i2).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.displayProperty_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.rawSource_.getNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.rawRect_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(4, this.rawTransform_);
            }
            for (int i = 0; i < this.rawStrokes_.size(); i++) {
                output.writeMessage(5, this.rawStrokes_.get(i));
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeMessage(6, this.rawDrawTableRect_);
            }
            for (int i2 = 0; i2 < this.rawDrawVertLines_.size(); i2++) {
                output.writeMessage(7, this.rawDrawVertLines_.get(i2));
            }
            for (int i3 = 0; i3 < this.rawDrawHorzLines_.size(); i3++) {
                output.writeMessage(8, this.rawDrawHorzLines_.get(i3));
            }
            for (int i4 = 0; i4 < this.drawCells_.size(); i4++) {
                output.writeMessage(9, this.drawCells_.get(i4));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, this.displayProperty_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeEnumSize(2, this.rawSource_.getNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(3, this.rawRect_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeMessageSize(4, this.rawTransform_);
            }
            for (int i = 0; i < this.rawStrokes_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(5, this.rawStrokes_.get(i));
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeMessageSize(6, this.rawDrawTableRect_);
            }
            for (int i2 = 0; i2 < this.rawDrawVertLines_.size(); i2++) {
                size2 += CodedOutputStream.computeMessageSize(7, this.rawDrawVertLines_.get(i2));
            }
            for (int i3 = 0; i3 < this.rawDrawHorzLines_.size(); i3++) {
                size2 += CodedOutputStream.computeMessageSize(8, this.rawDrawHorzLines_.get(i3));
            }
            for (int i4 = 0; i4 < this.drawCells_.size(); i4++) {
                size2 += CodedOutputStream.computeMessageSize(9, this.drawCells_.get(i4));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public static TableObject parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableObject parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableObject parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableObject parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableObject parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TableObject parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static TableObject parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static TableObject parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static TableObject parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TableObject parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(TableObject prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements TableObjectOrBuilder {
            private int bitField0_;
            private SingleFieldBuilder<PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder> displayPropertyBuilder_;
            private PPBase.DisplayProperty displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
            private PPBase.RawSource rawSource_ = PPBase.RawSource.Manual;
            private SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rawRectBuilder_;
            private PPBase.Rect rawRect_ = PPBase.Rect.getDefaultInstance();
            private SingleFieldBuilder<PPBase.Transform, PPBase.Transform.Builder, PPBase.TransformOrBuilder> rawTransformBuilder_;
            private PPBase.Transform rawTransform_ = PPBase.Transform.getDefaultInstance();
            private RepeatedFieldBuilder<PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> rawStrokesBuilder_;
            private List<PPBase.Stroke> rawStrokes_ = Collections.emptyList();
            private SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rawDrawTableRectBuilder_;
            private PPBase.Rect rawDrawTableRect_ = PPBase.Rect.getDefaultInstance();
            private RepeatedFieldBuilder<PPBase.Line, PPBase.Line.Builder, PPBase.LineOrBuilder> rawDrawVertLinesBuilder_;
            private List<PPBase.Line> rawDrawVertLines_ = Collections.emptyList();
            private RepeatedFieldBuilder<PPBase.Line, PPBase.Line.Builder, PPBase.LineOrBuilder> rawDrawHorzLinesBuilder_;
            private List<PPBase.Line> rawDrawHorzLines_ = Collections.emptyList();
            private RepeatedFieldBuilder<Cell, Cell.Builder, CellOrBuilder> drawCellsBuilder_;
            private List<Cell> drawCells_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return PPTableObject.internal_static_TableObject_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PPTableObject.internal_static_TableObject_fieldAccessorTable.ensureFieldAccessorsInitialized(TableObject.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getDisplayPropertyFieldBuilder();
                    getRawRectFieldBuilder();
                    getRawTransformFieldBuilder();
                    getRawStrokesFieldBuilder();
                    getRawDrawTableRectFieldBuilder();
                    getRawDrawVertLinesFieldBuilder();
                    getRawDrawHorzLinesFieldBuilder();
                    getDrawCellsFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.displayPropertyBuilder_ == null) {
                    this.displayProperty_ = PPBase.DisplayProperty.getDefaultInstance();
                } else {
                    this.displayPropertyBuilder_.clear();
                }
                this.bitField0_ &= -2;
                this.rawSource_ = PPBase.RawSource.Manual;
                this.bitField0_ &= -3;
                if (this.rawRectBuilder_ == null) {
                    this.rawRect_ = PPBase.Rect.getDefaultInstance();
                } else {
                    this.rawRectBuilder_.clear();
                }
                this.bitField0_ &= -5;
                if (this.rawTransformBuilder_ == null) {
                    this.rawTransform_ = PPBase.Transform.getDefaultInstance();
                } else {
                    this.rawTransformBuilder_.clear();
                }
                this.bitField0_ &= -9;
                if (this.rawStrokesBuilder_ == null) {
                    this.rawStrokes_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                } else {
                    this.rawStrokesBuilder_.clear();
                }
                if (this.rawDrawTableRectBuilder_ == null) {
                    this.rawDrawTableRect_ = PPBase.Rect.getDefaultInstance();
                } else {
                    this.rawDrawTableRectBuilder_.clear();
                }
                this.bitField0_ &= -33;
                if (this.rawDrawVertLinesBuilder_ == null) {
                    this.rawDrawVertLines_ = Collections.emptyList();
                    this.bitField0_ &= -65;
                } else {
                    this.rawDrawVertLinesBuilder_.clear();
                }
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    this.rawDrawHorzLines_ = Collections.emptyList();
                    this.bitField0_ &= -129;
                } else {
                    this.rawDrawHorzLinesBuilder_.clear();
                }
                if (this.drawCellsBuilder_ == null) {
                    this.drawCells_ = Collections.emptyList();
                    this.bitField0_ &= -257;
                } else {
                    this.drawCellsBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PPTableObject.internal_static_TableObject_descriptor;
            }

            @Override
            public TableObject getDefaultInstanceForType() {
                return TableObject.getDefaultInstance();
            }

            @Override
            public TableObject build() {
                TableObject result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public TableObject buildPartial() {
                TableObject result = new TableObject(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                if (this.displayPropertyBuilder_ == null) {
                    result.displayProperty_ = this.displayProperty_;
                } else {
                    result.displayProperty_ = this.displayPropertyBuilder_.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.rawSource_ = this.rawSource_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                if (this.rawRectBuilder_ == null) {
                    result.rawRect_ = this.rawRect_;
                } else {
                    result.rawRect_ = this.rawRectBuilder_.build();
                }
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                if (this.rawTransformBuilder_ == null) {
                    result.rawTransform_ = this.rawTransform_;
                } else {
                    result.rawTransform_ = this.rawTransformBuilder_.build();
                }
                if (this.rawStrokesBuilder_ == null) {
                    if ((this.bitField0_ & 16) == 16) {
                        this.rawStrokes_ = Collections.unmodifiableList(this.rawStrokes_);
                        this.bitField0_ &= -17;
                    }
                    result.rawStrokes_ = this.rawStrokes_;
                } else {
                    result.rawStrokes_ = this.rawStrokesBuilder_.build();
                }
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 16;
                }
                if (this.rawDrawTableRectBuilder_ == null) {
                    result.rawDrawTableRect_ = this.rawDrawTableRect_;
                } else {
                    result.rawDrawTableRect_ = this.rawDrawTableRectBuilder_.build();
                }
                if (this.rawDrawVertLinesBuilder_ == null) {
                    if ((this.bitField0_ & 64) == 64) {
                        this.rawDrawVertLines_ = Collections.unmodifiableList(this.rawDrawVertLines_);
                        this.bitField0_ &= -65;
                    }
                    result.rawDrawVertLines_ = this.rawDrawVertLines_;
                } else {
                    result.rawDrawVertLines_ = this.rawDrawVertLinesBuilder_.build();
                }
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    if ((this.bitField0_ & 128) == 128) {
                        this.rawDrawHorzLines_ = Collections.unmodifiableList(this.rawDrawHorzLines_);
                        this.bitField0_ &= -129;
                    }
                    result.rawDrawHorzLines_ = this.rawDrawHorzLines_;
                } else {
                    result.rawDrawHorzLines_ = this.rawDrawHorzLinesBuilder_.build();
                }
                if (this.drawCellsBuilder_ == null) {
                    if ((this.bitField0_ & 256) == 256) {
                        this.drawCells_ = Collections.unmodifiableList(this.drawCells_);
                        this.bitField0_ &= -257;
                    }
                    result.drawCells_ = this.drawCells_;
                } else {
                    result.drawCells_ = this.drawCellsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TableObject) {
                    return mergeFrom((TableObject) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(TableObject other) {
                if (other == TableObject.getDefaultInstance()) {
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
                if (this.rawStrokesBuilder_ == null) {
                    if (!other.rawStrokes_.isEmpty()) {
                        if (this.rawStrokes_.isEmpty()) {
                            this.rawStrokes_ = other.rawStrokes_;
                            this.bitField0_ &= -17;
                        } else {
                            ensureRawStrokesIsMutable();
                            this.rawStrokes_.addAll(other.rawStrokes_);
                        }
                        onChanged();
                    }
                } else if (!other.rawStrokes_.isEmpty()) {
                    if (this.rawStrokesBuilder_.isEmpty()) {
                        this.rawStrokesBuilder_.dispose();
                        this.rawStrokesBuilder_ = null;
                        this.rawStrokes_ = other.rawStrokes_;
                        this.bitField0_ &= -17;
                        this.rawStrokesBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getRawStrokesFieldBuilder() : null;
                    } else {
                        this.rawStrokesBuilder_.addAllMessages(other.rawStrokes_);
                    }
                }
                if (other.hasRawDrawTableRect()) {
                    mergeRawDrawTableRect(other.getRawDrawTableRect());
                }
                if (this.rawDrawVertLinesBuilder_ == null) {
                    if (!other.rawDrawVertLines_.isEmpty()) {
                        if (this.rawDrawVertLines_.isEmpty()) {
                            this.rawDrawVertLines_ = other.rawDrawVertLines_;
                            this.bitField0_ &= -65;
                        } else {
                            ensureRawDrawVertLinesIsMutable();
                            this.rawDrawVertLines_.addAll(other.rawDrawVertLines_);
                        }
                        onChanged();
                    }
                } else if (!other.rawDrawVertLines_.isEmpty()) {
                    if (this.rawDrawVertLinesBuilder_.isEmpty()) {
                        this.rawDrawVertLinesBuilder_.dispose();
                        this.rawDrawVertLinesBuilder_ = null;
                        this.rawDrawVertLines_ = other.rawDrawVertLines_;
                        this.bitField0_ &= -65;
                        this.rawDrawVertLinesBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getRawDrawVertLinesFieldBuilder() : null;
                    } else {
                        this.rawDrawVertLinesBuilder_.addAllMessages(other.rawDrawVertLines_);
                    }
                }
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    if (!other.rawDrawHorzLines_.isEmpty()) {
                        if (this.rawDrawHorzLines_.isEmpty()) {
                            this.rawDrawHorzLines_ = other.rawDrawHorzLines_;
                            this.bitField0_ &= -129;
                        } else {
                            ensureRawDrawHorzLinesIsMutable();
                            this.rawDrawHorzLines_.addAll(other.rawDrawHorzLines_);
                        }
                        onChanged();
                    }
                } else if (!other.rawDrawHorzLines_.isEmpty()) {
                    if (this.rawDrawHorzLinesBuilder_.isEmpty()) {
                        this.rawDrawHorzLinesBuilder_.dispose();
                        this.rawDrawHorzLinesBuilder_ = null;
                        this.rawDrawHorzLines_ = other.rawDrawHorzLines_;
                        this.bitField0_ &= -129;
                        this.rawDrawHorzLinesBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getRawDrawHorzLinesFieldBuilder() : null;
                    } else {
                        this.rawDrawHorzLinesBuilder_.addAllMessages(other.rawDrawHorzLines_);
                    }
                }
                if (this.drawCellsBuilder_ == null) {
                    if (!other.drawCells_.isEmpty()) {
                        if (this.drawCells_.isEmpty()) {
                            this.drawCells_ = other.drawCells_;
                            this.bitField0_ &= -257;
                        } else {
                            ensureDrawCellsIsMutable();
                            this.drawCells_.addAll(other.drawCells_);
                        }
                        onChanged();
                    }
                } else if (!other.drawCells_.isEmpty()) {
                    if (this.drawCellsBuilder_.isEmpty()) {
                        this.drawCellsBuilder_.dispose();
                        this.drawCellsBuilder_ = null;
                        this.drawCells_ = other.drawCells_;
                        this.bitField0_ &= -257;
                        this.drawCellsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getDrawCellsFieldBuilder() : null;
                    } else {
                        this.drawCellsBuilder_.addAllMessages(other.drawCells_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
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
                if (!hasRawDrawTableRect()) {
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
                for (int i2 = 0; i2 < getDrawCellsCount(); i2++) {
                    if (!getDrawCells(i2).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TableObject parsedMessage = null;
                try {
                    parsedMessage = TableObject.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TableObject) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasDisplayProperty() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public PPBase.DisplayProperty getDisplayProperty() {
                if (this.displayPropertyBuilder_ == null) {
                    return this.displayProperty_;
                }
                return this.displayPropertyBuilder_.getMessage();
            }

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

            public Builder mergeDisplayProperty(PPBase.DisplayProperty value) {
                if (this.displayPropertyBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 1 || this.displayProperty_ == PPBase.DisplayProperty.getDefaultInstance()) {
                        this.displayProperty_ = value;
                    } else {
                        this.displayProperty_ = PPBase.DisplayProperty.newBuilder(this.displayProperty_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.displayPropertyBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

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

            public PPBase.DisplayProperty.Builder getDisplayPropertyBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getDisplayPropertyFieldBuilder().getBuilder();
            }

            @Override
            public PPBase.DisplayPropertyOrBuilder getDisplayPropertyOrBuilder() {
                if (this.displayPropertyBuilder_ != null) {
                    return this.displayPropertyBuilder_.getMessageOrBuilder();
                }
                return this.displayProperty_;
            }

            private SingleFieldBuilder<PPBase.DisplayProperty, PPBase.DisplayProperty.Builder, PPBase.DisplayPropertyOrBuilder> getDisplayPropertyFieldBuilder() {
                if (this.displayPropertyBuilder_ == null) {
                    this.displayPropertyBuilder_ = new SingleFieldBuilder<>(this.displayProperty_, getParentForChildren(), isClean());
                    this.displayProperty_ = null;
                }
                return this.displayPropertyBuilder_;
            }

            @Override
            public boolean hasRawSource() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public PPBase.RawSource getRawSource() {
                return this.rawSource_;
            }

            public Builder setRawSource(PPBase.RawSource value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.rawSource_ = value;
                onChanged();
                return this;
            }

            public Builder clearRawSource() {
                this.bitField0_ &= -3;
                this.rawSource_ = PPBase.RawSource.Manual;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRawRect() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public PPBase.Rect getRawRect() {
                if (this.rawRectBuilder_ == null) {
                    return this.rawRect_;
                }
                return this.rawRectBuilder_.getMessage();
            }

            public Builder setRawRect(PPBase.Rect value) {
                if (this.rawRectBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.rawRect_ = value;
                    onChanged();
                } else {
                    this.rawRectBuilder_.setMessage(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setRawRect(PPBase.Rect.Builder builderForValue) {
                if (this.rawRectBuilder_ == null) {
                    this.rawRect_ = builderForValue.build();
                    onChanged();
                } else {
                    this.rawRectBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder mergeRawRect(PPBase.Rect value) {
                if (this.rawRectBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 4 || this.rawRect_ == PPBase.Rect.getDefaultInstance()) {
                        this.rawRect_ = value;
                    } else {
                        this.rawRect_ = PPBase.Rect.newBuilder(this.rawRect_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.rawRectBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder clearRawRect() {
                if (this.rawRectBuilder_ == null) {
                    this.rawRect_ = PPBase.Rect.getDefaultInstance();
                    onChanged();
                } else {
                    this.rawRectBuilder_.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public PPBase.Rect.Builder getRawRectBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getRawRectFieldBuilder().getBuilder();
            }

            @Override
            public PPBase.RectOrBuilder getRawRectOrBuilder() {
                if (this.rawRectBuilder_ != null) {
                    return this.rawRectBuilder_.getMessageOrBuilder();
                }
                return this.rawRect_;
            }

            private SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> getRawRectFieldBuilder() {
                if (this.rawRectBuilder_ == null) {
                    this.rawRectBuilder_ = new SingleFieldBuilder<>(this.rawRect_, getParentForChildren(), isClean());
                    this.rawRect_ = null;
                }
                return this.rawRectBuilder_;
            }

            @Override
            public boolean hasRawTransform() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public PPBase.Transform getRawTransform() {
                if (this.rawTransformBuilder_ == null) {
                    return this.rawTransform_;
                }
                return this.rawTransformBuilder_.getMessage();
            }

            public Builder setRawTransform(PPBase.Transform value) {
                if (this.rawTransformBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.rawTransform_ = value;
                    onChanged();
                } else {
                    this.rawTransformBuilder_.setMessage(value);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder setRawTransform(PPBase.Transform.Builder builderForValue) {
                if (this.rawTransformBuilder_ == null) {
                    this.rawTransform_ = builderForValue.build();
                    onChanged();
                } else {
                    this.rawTransformBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder mergeRawTransform(PPBase.Transform value) {
                if (this.rawTransformBuilder_ == null) {
                    if ((this.bitField0_ & 8) != 8 || this.rawTransform_ == PPBase.Transform.getDefaultInstance()) {
                        this.rawTransform_ = value;
                    } else {
                        this.rawTransform_ = PPBase.Transform.newBuilder(this.rawTransform_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.rawTransformBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder clearRawTransform() {
                if (this.rawTransformBuilder_ == null) {
                    this.rawTransform_ = PPBase.Transform.getDefaultInstance();
                    onChanged();
                } else {
                    this.rawTransformBuilder_.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            public PPBase.Transform.Builder getRawTransformBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return getRawTransformFieldBuilder().getBuilder();
            }

            @Override
            public PPBase.TransformOrBuilder getRawTransformOrBuilder() {
                if (this.rawTransformBuilder_ != null) {
                    return this.rawTransformBuilder_.getMessageOrBuilder();
                }
                return this.rawTransform_;
            }

            private SingleFieldBuilder<PPBase.Transform, PPBase.Transform.Builder, PPBase.TransformOrBuilder> getRawTransformFieldBuilder() {
                if (this.rawTransformBuilder_ == null) {
                    this.rawTransformBuilder_ = new SingleFieldBuilder<>(this.rawTransform_, getParentForChildren(), isClean());
                    this.rawTransform_ = null;
                }
                return this.rawTransformBuilder_;
            }

            private void ensureRawStrokesIsMutable() {
                if ((this.bitField0_ & 16) != 16) {
                    this.rawStrokes_ = new ArrayList<>(this.rawStrokes_);
                    this.bitField0_ |= 16;
                }
            }

            @Override
            public List<PPBase.Stroke> getRawStrokesList() {
                if (this.rawStrokesBuilder_ == null) {
                    return Collections.unmodifiableList(this.rawStrokes_);
                }
                return this.rawStrokesBuilder_.getMessageList();
            }

            @Override
            public int getRawStrokesCount() {
                if (this.rawStrokesBuilder_ == null) {
                    return this.rawStrokes_.size();
                }
                return this.rawStrokesBuilder_.getCount();
            }

            @Override
            public PPBase.Stroke getRawStrokes(int index) {
                if (this.rawStrokesBuilder_ == null) {
                    return this.rawStrokes_.get(index);
                }
                return this.rawStrokesBuilder_.getMessage(index);
            }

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

            public Builder addAllRawStrokes(Iterable<? extends PPBase.Stroke> iterable) {
                if (this.rawStrokesBuilder_ == null) {
                    ensureRawStrokesIsMutable();
                    GeneratedMessage.Builder.addAll(iterable, this.rawStrokes_);
                    onChanged();
                } else {
                    this.rawStrokesBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearRawStrokes() {
                if (this.rawStrokesBuilder_ == null) {
                    this.rawStrokes_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                    onChanged();
                } else {
                    this.rawStrokesBuilder_.clear();
                }
                return this;
            }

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

            public PPBase.Stroke.Builder getRawStrokesBuilder(int index) {
                return getRawStrokesFieldBuilder().getBuilder(index);
            }

            @Override
            public PPBase.StrokeOrBuilder getRawStrokesOrBuilder(int index) {
                if (this.rawStrokesBuilder_ == null) {
                    return this.rawStrokes_.get(index);
                }
                return this.rawStrokesBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends PPBase.StrokeOrBuilder> getRawStrokesOrBuilderList() {
                if (this.rawStrokesBuilder_ != null) {
                    return this.rawStrokesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.rawStrokes_);
            }

            public PPBase.Stroke.Builder addRawStrokesBuilder() {
                return getRawStrokesFieldBuilder().addBuilder(PPBase.Stroke.getDefaultInstance());
            }

            public PPBase.Stroke.Builder addRawStrokesBuilder(int index) {
                return getRawStrokesFieldBuilder().addBuilder(index, PPBase.Stroke.getDefaultInstance());
            }

            public List<PPBase.Stroke.Builder> getRawStrokesBuilderList() {
                return getRawStrokesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<PPBase.Stroke, PPBase.Stroke.Builder, PPBase.StrokeOrBuilder> getRawStrokesFieldBuilder() {
                if (this.rawStrokesBuilder_ == null) {
                    this.rawStrokesBuilder_ = new RepeatedFieldBuilder<>(this.rawStrokes_, (this.bitField0_ & 16) == 16, getParentForChildren(), isClean());
                    this.rawStrokes_ = null;
                }
                return this.rawStrokesBuilder_;
            }

            @Override
            public boolean hasRawDrawTableRect() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public PPBase.Rect getRawDrawTableRect() {
                if (this.rawDrawTableRectBuilder_ == null) {
                    return this.rawDrawTableRect_;
                }
                return this.rawDrawTableRectBuilder_.getMessage();
            }

            public Builder setRawDrawTableRect(PPBase.Rect value) {
                if (this.rawDrawTableRectBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.rawDrawTableRect_ = value;
                    onChanged();
                } else {
                    this.rawDrawTableRectBuilder_.setMessage(value);
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder setRawDrawTableRect(PPBase.Rect.Builder builderForValue) {
                if (this.rawDrawTableRectBuilder_ == null) {
                    this.rawDrawTableRect_ = builderForValue.build();
                    onChanged();
                } else {
                    this.rawDrawTableRectBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder mergeRawDrawTableRect(PPBase.Rect value) {
                if (this.rawDrawTableRectBuilder_ == null) {
                    if ((this.bitField0_ & 32) != 32 || this.rawDrawTableRect_ == PPBase.Rect.getDefaultInstance()) {
                        this.rawDrawTableRect_ = value;
                    } else {
                        this.rawDrawTableRect_ = PPBase.Rect.newBuilder(this.rawDrawTableRect_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.rawDrawTableRectBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder clearRawDrawTableRect() {
                if (this.rawDrawTableRectBuilder_ == null) {
                    this.rawDrawTableRect_ = PPBase.Rect.getDefaultInstance();
                    onChanged();
                } else {
                    this.rawDrawTableRectBuilder_.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            public PPBase.Rect.Builder getRawDrawTableRectBuilder() {
                this.bitField0_ |= 32;
                onChanged();
                return getRawDrawTableRectFieldBuilder().getBuilder();
            }

            @Override
            public PPBase.RectOrBuilder getRawDrawTableRectOrBuilder() {
                if (this.rawDrawTableRectBuilder_ != null) {
                    return this.rawDrawTableRectBuilder_.getMessageOrBuilder();
                }
                return this.rawDrawTableRect_;
            }

            private SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> getRawDrawTableRectFieldBuilder() {
                if (this.rawDrawTableRectBuilder_ == null) {
                    this.rawDrawTableRectBuilder_ = new SingleFieldBuilder<>(this.rawDrawTableRect_, getParentForChildren(), isClean());
                    this.rawDrawTableRect_ = null;
                }
                return this.rawDrawTableRectBuilder_;
            }

            private void ensureRawDrawVertLinesIsMutable() {
                if ((this.bitField0_ & 64) != 64) {
                    this.rawDrawVertLines_ = new ArrayList<>(this.rawDrawVertLines_);
                    this.bitField0_ |= 64;
                }
            }

            @Override
            public List<PPBase.Line> getRawDrawVertLinesList() {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    return Collections.unmodifiableList(this.rawDrawVertLines_);
                }
                return this.rawDrawVertLinesBuilder_.getMessageList();
            }

            @Override
            public int getRawDrawVertLinesCount() {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    return this.rawDrawVertLines_.size();
                }
                return this.rawDrawVertLinesBuilder_.getCount();
            }

            @Override
            public PPBase.Line getRawDrawVertLines(int index) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    return this.rawDrawVertLines_.get(index);
                }
                return this.rawDrawVertLinesBuilder_.getMessage(index);
            }

            public Builder setRawDrawVertLines(int index, PPBase.Line value) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawDrawVertLinesIsMutable();
                    this.rawDrawVertLines_.set(index, value);
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setRawDrawVertLines(int index, PPBase.Line.Builder builderForValue) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    ensureRawDrawVertLinesIsMutable();
                    this.rawDrawVertLines_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRawDrawVertLines(PPBase.Line value) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawDrawVertLinesIsMutable();
                    this.rawDrawVertLines_.add(value);
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addRawDrawVertLines(int index, PPBase.Line value) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawDrawVertLinesIsMutable();
                    this.rawDrawVertLines_.add(index, value);
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addRawDrawVertLines(PPBase.Line.Builder builderForValue) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    ensureRawDrawVertLinesIsMutable();
                    this.rawDrawVertLines_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRawDrawVertLines(int index, PPBase.Line.Builder builderForValue) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    ensureRawDrawVertLinesIsMutable();
                    this.rawDrawVertLines_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllRawDrawVertLines(Iterable<? extends PPBase.Line> iterable) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    ensureRawDrawVertLinesIsMutable();
                    GeneratedMessage.Builder.addAll(iterable, this.rawDrawVertLines_);
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearRawDrawVertLines() {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    this.rawDrawVertLines_ = Collections.emptyList();
                    this.bitField0_ &= -65;
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.clear();
                }
                return this;
            }

            public Builder removeRawDrawVertLines(int index) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    ensureRawDrawVertLinesIsMutable();
                    this.rawDrawVertLines_.remove(index);
                    onChanged();
                } else {
                    this.rawDrawVertLinesBuilder_.remove(index);
                }
                return this;
            }

            public PPBase.Line.Builder getRawDrawVertLinesBuilder(int index) {
                return getRawDrawVertLinesFieldBuilder().getBuilder(index);
            }

            @Override
            public PPBase.LineOrBuilder getRawDrawVertLinesOrBuilder(int index) {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    return this.rawDrawVertLines_.get(index);
                }
                return this.rawDrawVertLinesBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends PPBase.LineOrBuilder> getRawDrawVertLinesOrBuilderList() {
                if (this.rawDrawVertLinesBuilder_ != null) {
                    return this.rawDrawVertLinesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.rawDrawVertLines_);
            }

            public PPBase.Line.Builder addRawDrawVertLinesBuilder() {
                return getRawDrawVertLinesFieldBuilder().addBuilder(PPBase.Line.getDefaultInstance());
            }

            public PPBase.Line.Builder addRawDrawVertLinesBuilder(int index) {
                return getRawDrawVertLinesFieldBuilder().addBuilder(index, PPBase.Line.getDefaultInstance());
            }

            public List<PPBase.Line.Builder> getRawDrawVertLinesBuilderList() {
                return getRawDrawVertLinesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<PPBase.Line, PPBase.Line.Builder, PPBase.LineOrBuilder> getRawDrawVertLinesFieldBuilder() {
                if (this.rawDrawVertLinesBuilder_ == null) {
                    this.rawDrawVertLinesBuilder_ = new RepeatedFieldBuilder<>(this.rawDrawVertLines_, (this.bitField0_ & 64) == 64, getParentForChildren(), isClean());
                    this.rawDrawVertLines_ = null;
                }
                return this.rawDrawVertLinesBuilder_;
            }

            private void ensureRawDrawHorzLinesIsMutable() {
                if ((this.bitField0_ & 128) != 128) {
                    this.rawDrawHorzLines_ = new ArrayList<>(this.rawDrawHorzLines_);
                    this.bitField0_ |= 128;
                }
            }

            @Override
            public List<PPBase.Line> getRawDrawHorzLinesList() {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    return Collections.unmodifiableList(this.rawDrawHorzLines_);
                }
                return this.rawDrawHorzLinesBuilder_.getMessageList();
            }

            @Override
            public int getRawDrawHorzLinesCount() {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    return this.rawDrawHorzLines_.size();
                }
                return this.rawDrawHorzLinesBuilder_.getCount();
            }

            @Override
            public PPBase.Line getRawDrawHorzLines(int index) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    return this.rawDrawHorzLines_.get(index);
                }
                return this.rawDrawHorzLinesBuilder_.getMessage(index);
            }

            public Builder setRawDrawHorzLines(int index, PPBase.Line value) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawDrawHorzLinesIsMutable();
                    this.rawDrawHorzLines_.set(index, value);
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setRawDrawHorzLines(int index, PPBase.Line.Builder builderForValue) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    ensureRawDrawHorzLinesIsMutable();
                    this.rawDrawHorzLines_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRawDrawHorzLines(PPBase.Line value) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawDrawHorzLinesIsMutable();
                    this.rawDrawHorzLines_.add(value);
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addRawDrawHorzLines(int index, PPBase.Line value) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRawDrawHorzLinesIsMutable();
                    this.rawDrawHorzLines_.add(index, value);
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addRawDrawHorzLines(PPBase.Line.Builder builderForValue) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    ensureRawDrawHorzLinesIsMutable();
                    this.rawDrawHorzLines_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRawDrawHorzLines(int index, PPBase.Line.Builder builderForValue) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    ensureRawDrawHorzLinesIsMutable();
                    this.rawDrawHorzLines_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllRawDrawHorzLines(Iterable<? extends PPBase.Line> iterable) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    ensureRawDrawHorzLinesIsMutable();
                    GeneratedMessage.Builder.addAll(iterable, this.rawDrawHorzLines_);
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearRawDrawHorzLines() {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    this.rawDrawHorzLines_ = Collections.emptyList();
                    this.bitField0_ &= -129;
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.clear();
                }
                return this;
            }

            public Builder removeRawDrawHorzLines(int index) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    ensureRawDrawHorzLinesIsMutable();
                    this.rawDrawHorzLines_.remove(index);
                    onChanged();
                } else {
                    this.rawDrawHorzLinesBuilder_.remove(index);
                }
                return this;
            }

            public PPBase.Line.Builder getRawDrawHorzLinesBuilder(int index) {
                return getRawDrawHorzLinesFieldBuilder().getBuilder(index);
            }

            @Override
            public PPBase.LineOrBuilder getRawDrawHorzLinesOrBuilder(int index) {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    return this.rawDrawHorzLines_.get(index);
                }
                return this.rawDrawHorzLinesBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends PPBase.LineOrBuilder> getRawDrawHorzLinesOrBuilderList() {
                if (this.rawDrawHorzLinesBuilder_ != null) {
                    return this.rawDrawHorzLinesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.rawDrawHorzLines_);
            }

            public PPBase.Line.Builder addRawDrawHorzLinesBuilder() {
                return getRawDrawHorzLinesFieldBuilder().addBuilder(PPBase.Line.getDefaultInstance());
            }

            public PPBase.Line.Builder addRawDrawHorzLinesBuilder(int index) {
                return getRawDrawHorzLinesFieldBuilder().addBuilder(index, PPBase.Line.getDefaultInstance());
            }

            public List<PPBase.Line.Builder> getRawDrawHorzLinesBuilderList() {
                return getRawDrawHorzLinesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<PPBase.Line, PPBase.Line.Builder, PPBase.LineOrBuilder> getRawDrawHorzLinesFieldBuilder() {
                if (this.rawDrawHorzLinesBuilder_ == null) {
                    this.rawDrawHorzLinesBuilder_ = new RepeatedFieldBuilder<>(this.rawDrawHorzLines_, (this.bitField0_ & 128) == 128, getParentForChildren(), isClean());
                    this.rawDrawHorzLines_ = null;
                }
                return this.rawDrawHorzLinesBuilder_;
            }

            private void ensureDrawCellsIsMutable() {
                if ((this.bitField0_ & 256) != 256) {
                    this.drawCells_ = new ArrayList<>(this.drawCells_);
                    this.bitField0_ |= 256;
                }
            }

            @Override
            public List<Cell> getDrawCellsList() {
                if (this.drawCellsBuilder_ == null) {
                    return Collections.unmodifiableList(this.drawCells_);
                }
                return this.drawCellsBuilder_.getMessageList();
            }

            @Override
            public int getDrawCellsCount() {
                if (this.drawCellsBuilder_ == null) {
                    return this.drawCells_.size();
                }
                return this.drawCellsBuilder_.getCount();
            }

            @Override
            public Cell getDrawCells(int index) {
                if (this.drawCellsBuilder_ == null) {
                    return this.drawCells_.get(index);
                }
                return this.drawCellsBuilder_.getMessage(index);
            }

            public Builder setDrawCells(int index, Cell value) {
                if (this.drawCellsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDrawCellsIsMutable();
                    this.drawCells_.set(index, value);
                    onChanged();
                } else {
                    this.drawCellsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setDrawCells(int index, Cell.Builder builderForValue) {
                if (this.drawCellsBuilder_ == null) {
                    ensureDrawCellsIsMutable();
                    this.drawCells_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.drawCellsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDrawCells(Cell value) {
                if (this.drawCellsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDrawCellsIsMutable();
                    this.drawCells_.add(value);
                    onChanged();
                } else {
                    this.drawCellsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addDrawCells(int index, Cell value) {
                if (this.drawCellsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDrawCellsIsMutable();
                    this.drawCells_.add(index, value);
                    onChanged();
                } else {
                    this.drawCellsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addDrawCells(Cell.Builder builderForValue) {
                if (this.drawCellsBuilder_ == null) {
                    ensureDrawCellsIsMutable();
                    this.drawCells_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.drawCellsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDrawCells(int index, Cell.Builder builderForValue) {
                if (this.drawCellsBuilder_ == null) {
                    ensureDrawCellsIsMutable();
                    this.drawCells_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.drawCellsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDrawCells(Iterable<? extends Cell> iterable) {
                if (this.drawCellsBuilder_ == null) {
                    ensureDrawCellsIsMutable();
                    GeneratedMessage.Builder.addAll(iterable, this.drawCells_);
                    onChanged();
                } else {
                    this.drawCellsBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearDrawCells() {
                if (this.drawCellsBuilder_ == null) {
                    this.drawCells_ = Collections.emptyList();
                    this.bitField0_ &= -257;
                    onChanged();
                } else {
                    this.drawCellsBuilder_.clear();
                }
                return this;
            }

            public Builder removeDrawCells(int index) {
                if (this.drawCellsBuilder_ == null) {
                    ensureDrawCellsIsMutable();
                    this.drawCells_.remove(index);
                    onChanged();
                } else {
                    this.drawCellsBuilder_.remove(index);
                }
                return this;
            }

            public Cell.Builder getDrawCellsBuilder(int index) {
                return getDrawCellsFieldBuilder().getBuilder(index);
            }

            @Override
            public CellOrBuilder getDrawCellsOrBuilder(int index) {
                if (this.drawCellsBuilder_ == null) {
                    return this.drawCells_.get(index);
                }
                return this.drawCellsBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends CellOrBuilder> getDrawCellsOrBuilderList() {
                if (this.drawCellsBuilder_ != null) {
                    return this.drawCellsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.drawCells_);
            }

            public Cell.Builder addDrawCellsBuilder() {
                return getDrawCellsFieldBuilder().addBuilder(Cell.getDefaultInstance());
            }

            public Cell.Builder addDrawCellsBuilder(int index) {
                return getDrawCellsFieldBuilder().addBuilder(index, Cell.getDefaultInstance());
            }

            public List<Cell.Builder> getDrawCellsBuilderList() {
                return getDrawCellsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Cell, Cell.Builder, CellOrBuilder> getDrawCellsFieldBuilder() {
                if (this.drawCellsBuilder_ == null) {
                    this.drawCellsBuilder_ = new RepeatedFieldBuilder<>(this.drawCells_, (this.bitField0_ & 256) == 256, getParentForChildren(), isClean());
                    this.drawCells_ = null;
                }
                return this.drawCellsBuilder_;
            }
        }

        public static final class Cell extends GeneratedMessage implements CellOrBuilder {
            public static final int BOTTOMHORZLINEINDEX_FIELD_NUMBER = 5;
            public static final int LEFTVERTLINEINDEX_FIELD_NUMBER = 2;
            public static final int RAWRECT_FIELD_NUMBER = 1;
            public static final int RIGHTVERTLINEINDEX_FIELD_NUMBER = 3;
            public static final int SECTIONOBJECTS_FIELD_NUMBER = 6;
            public static final int TOPHORZLINEINDEX_FIELD_NUMBER = 4;
            private static final long serialVersionUID = 0;
            private int bitField0_;
            private int bottomHorzLineIndex_;
            private int leftVertLineIndex_;
            private byte memoizedIsInitialized;
            private int memoizedSerializedSize;
            private PPBase.Rect rawRect_;
            private int rightVertLineIndex_;
            private List<PPSectionObject.SectionObject> sectionObjects_;
            private int topHorzLineIndex_;
            private final UnknownFieldSet unknownFields;
            public static Parser<Cell> PARSER = new AbstractParser<Cell>() {
                @Override
                public Cell parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Cell(input, extensionRegistry);
                }
            };
            private static final Cell defaultInstance = new Cell(true);

            private Cell(GeneratedMessage.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
                this.memoizedSerializedSize = -1;
                this.unknownFields = builder.getUnknownFields();
            }

            private Cell(boolean noInit) {
                this.memoizedIsInitialized = -1;
                this.memoizedSerializedSize = -1;
                this.unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            public static Cell getDefaultInstance() {
                return defaultInstance;
            }

            @Override
            public Cell getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            private Cell(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this.memoizedIsInitialized = -1;
                this.memoizedSerializedSize = -1;
                initFields();
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                PPBase.Rect.Builder subBuilder = null;
                                if ((this.bitField0_ & 1) == 1) {
                                    subBuilder = this.rawRect_.toBuilder();
                                }
                                this.rawRect_ = input.readMessage(PPBase.Rect.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.rawRect_);
                                    this.rawRect_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.leftVertLineIndex_ = input.readInt32();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.rightVertLineIndex_ = input.readInt32();
                                break;
                            case 32:
                                this.bitField0_ |= 8;
                                this.topHorzLineIndex_ = input.readInt32();
                                break;
                            case 40:
                                this.bitField0_ |= 16;
                                this.bottomHorzLineIndex_ = input.readInt32();
                                break;
                            case 50:
                                if ((mutable_bitField0_ & 32) != 32) {
                                    this.sectionObjects_ = new ArrayList<>();
                                    mutable_bitField0_ |= 32;
                                }
                                this.sectionObjects_.add(input.readMessage(PPSectionObject.SectionObject.PARSER, extensionRegistry));
                                break;
                            default:
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 32) == 32) {
                        this.sectionObjects_ = Collections.unmodifiableList(this.sectionObjects_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PPTableObject.internal_static_TableObject_Cell_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PPTableObject.internal_static_TableObject_Cell_fieldAccessorTable.ensureFieldAccessorsInitialized(Cell.class, Builder.class);
            }

            @Override
            public Parser<Cell> getParserForType() {
                return PARSER;
            }

            @Override
            public boolean hasRawRect() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public PPBase.Rect getRawRect() {
                return this.rawRect_;
            }

            @Override
            public PPBase.RectOrBuilder getRawRectOrBuilder() {
                return this.rawRect_;
            }

            @Override
            public boolean hasLeftVertLineIndex() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getLeftVertLineIndex() {
                return this.leftVertLineIndex_;
            }

            @Override
            public boolean hasRightVertLineIndex() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public int getRightVertLineIndex() {
                return this.rightVertLineIndex_;
            }

            @Override
            public boolean hasTopHorzLineIndex() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public int getTopHorzLineIndex() {
                return this.topHorzLineIndex_;
            }

            @Override
            public boolean hasBottomHorzLineIndex() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public int getBottomHorzLineIndex() {
                return this.bottomHorzLineIndex_;
            }

            @Override
            public List<PPSectionObject.SectionObject> getSectionObjectsList() {
                return this.sectionObjects_;
            }

            @Override
            public List<? extends PPSectionObject.SectionObjectOrBuilder> getSectionObjectsOrBuilderList() {
                return this.sectionObjects_;
            }

            @Override
            public int getSectionObjectsCount() {
                return this.sectionObjects_.size();
            }

            @Override
            public PPSectionObject.SectionObject getSectionObjects(int index) {
                return this.sectionObjects_.get(index);
            }

            @Override
            public PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(int index) {
                return this.sectionObjects_.get(index);
            }

            private void initFields() {
                this.rawRect_ = PPBase.Rect.getDefaultInstance();
                this.leftVertLineIndex_ = 0;
                this.rightVertLineIndex_ = 0;
                this.topHorzLineIndex_ = 0;
                this.bottomHorzLineIndex_ = 0;
                this.sectionObjects_ = Collections.emptyList();
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized != -1) {
                    return isInitialized == 1;
                } else if (!hasRawRect()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else {
                    for (int i = 0; i < getSectionObjectsCount(); i++) {
                        if (!getSectionObjects(i).isInitialized()) {
                            this.memoizedIsInitialized = (byte) 0;
                            return false;
                        }
                    }
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }
            }

            @Override
            protected Object writeReplace() throws ObjectStreamException {
                return super.writeReplace();
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                getSerializedSize();
                if ((this.bitField0_ & 1) == 1) {
                    output.writeMessage(1, this.rawRect_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    output.writeInt32(2, this.leftVertLineIndex_);
                }
                if ((this.bitField0_ & 4) == 4) {
                    output.writeInt32(3, this.rightVertLineIndex_);
                }
                if ((this.bitField0_ & 8) == 8) {
                    output.writeInt32(4, this.topHorzLineIndex_);
                }
                if ((this.bitField0_ & 16) == 16) {
                    output.writeInt32(5, this.bottomHorzLineIndex_);
                }
                for (int i = 0; i < this.sectionObjects_.size(); i++) {
                    output.writeMessage(6, this.sectionObjects_.get(i));
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size2 = 0 + CodedOutputStream.computeMessageSize(1, this.rawRect_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    size2 += CodedOutputStream.computeInt32Size(2, this.leftVertLineIndex_);
                }
                if ((this.bitField0_ & 4) == 4) {
                    size2 += CodedOutputStream.computeInt32Size(3, this.rightVertLineIndex_);
                }
                if ((this.bitField0_ & 8) == 8) {
                    size2 += CodedOutputStream.computeInt32Size(4, this.topHorzLineIndex_);
                }
                if ((this.bitField0_ & 16) == 16) {
                    size2 += CodedOutputStream.computeInt32Size(5, this.bottomHorzLineIndex_);
                }
                for (int i = 0; i < this.sectionObjects_.size(); i++) {
                    size2 += CodedOutputStream.computeMessageSize(6, this.sectionObjects_.get(i));
                }
                int size3 = size2 + getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size3;
                return size3;
            }

            public static Cell parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Cell parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Cell parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Cell parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Cell parseFrom(InputStream input) throws IOException {
                return PARSER.parseFrom(input);
            }

            public static Cell parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static Cell parseDelimitedFrom(InputStream input) throws IOException {
                return PARSER.parseDelimitedFrom(input);
            }

            public static Cell parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }

            public static Cell parseFrom(CodedInputStream input) throws IOException {
                return PARSER.parseFrom(input);
            }

            public static Cell parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return Builder.create();
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder(Cell prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                return newBuilder(this);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            public static final class Builder extends GeneratedMessage.Builder<Builder> implements CellOrBuilder {
                private int bitField0_;
                private int bottomHorzLineIndex_;
                private int leftVertLineIndex_;
                private SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> rawRectBuilder_;
                private PPBase.Rect rawRect_ = PPBase.Rect.getDefaultInstance();
                private int rightVertLineIndex_;
                private RepeatedFieldBuilder<PPSectionObject.SectionObject, PPSectionObject.SectionObject.Builder, PPSectionObject.SectionObjectOrBuilder> sectionObjectsBuilder_;
                private List<PPSectionObject.SectionObject> sectionObjects_;
                private int topHorzLineIndex_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return PPTableObject.internal_static_TableObject_Cell_descriptor;
                }

                @Override
                protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return PPTableObject.internal_static_TableObject_Cell_fieldAccessorTable.ensureFieldAccessorsInitialized(Cell.class, Builder.class);
                }

                private Builder() {
                    this.sectionObjects_ = Collections.emptyList();
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessage.BuilderParent parent) {
                    super(parent);
                    this.sectionObjects_ = Collections.emptyList();
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessage.alwaysUseFieldBuilders) {
                        getRawRectFieldBuilder();
                        getSectionObjectsFieldBuilder();
                    }
                }

                private static Builder create() {
                    return new Builder();
                }

                @Override
                public Builder clear() {
                    super.clear();
                    if (this.rawRectBuilder_ == null) {
                        this.rawRect_ = PPBase.Rect.getDefaultInstance();
                    } else {
                        this.rawRectBuilder_.clear();
                    }
                    this.bitField0_ &= -2;
                    this.leftVertLineIndex_ = 0;
                    this.bitField0_ &= -3;
                    this.rightVertLineIndex_ = 0;
                    this.bitField0_ &= -5;
                    this.topHorzLineIndex_ = 0;
                    this.bitField0_ &= -9;
                    this.bottomHorzLineIndex_ = 0;
                    this.bitField0_ &= -17;
                    if (this.sectionObjectsBuilder_ == null) {
                        this.sectionObjects_ = Collections.emptyList();
                        this.bitField0_ &= -33;
                    } else {
                        this.sectionObjectsBuilder_.clear();
                    }
                    return this;
                }

                @Override
                public Builder clone() {
                    return create().mergeFrom(buildPartial());
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return PPTableObject.internal_static_TableObject_Cell_descriptor;
                }

                @Override
                public Cell getDefaultInstanceForType() {
                    return Cell.getDefaultInstance();
                }

                @Override
                public Cell build() {
                    Cell result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw newUninitializedMessageException(result);
                }

                @Override
                public Cell buildPartial() {
                    Cell result = new Cell(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) == 1) {
                        to_bitField0_ = 0 | 1;
                    }
                    if (this.rawRectBuilder_ == null) {
                        result.rawRect_ = this.rawRect_;
                    } else {
                        result.rawRect_ = this.rawRectBuilder_.build();
                    }
                    if ((from_bitField0_ & 2) == 2) {
                        to_bitField0_ |= 2;
                    }
                    result.leftVertLineIndex_ = this.leftVertLineIndex_;
                    if ((from_bitField0_ & 4) == 4) {
                        to_bitField0_ |= 4;
                    }
                    result.rightVertLineIndex_ = this.rightVertLineIndex_;
                    if ((from_bitField0_ & 8) == 8) {
                        to_bitField0_ |= 8;
                    }
                    result.topHorzLineIndex_ = this.topHorzLineIndex_;
                    if ((from_bitField0_ & 16) == 16) {
                        to_bitField0_ |= 16;
                    }
                    result.bottomHorzLineIndex_ = this.bottomHorzLineIndex_;
                    if (this.sectionObjectsBuilder_ == null) {
                        if ((this.bitField0_ & 32) == 32) {
                            this.sectionObjects_ = Collections.unmodifiableList(this.sectionObjects_);
                            this.bitField0_ &= -33;
                        }
                        result.sectionObjects_ = this.sectionObjects_;
                    } else {
                        result.sectionObjects_ = this.sectionObjectsBuilder_.build();
                    }
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof Cell) {
                        return mergeFrom((Cell) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(Cell other) {
                    if (other == Cell.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasRawRect()) {
                        mergeRawRect(other.getRawRect());
                    }
                    if (other.hasLeftVertLineIndex()) {
                        setLeftVertLineIndex(other.getLeftVertLineIndex());
                    }
                    if (other.hasRightVertLineIndex()) {
                        setRightVertLineIndex(other.getRightVertLineIndex());
                    }
                    if (other.hasTopHorzLineIndex()) {
                        setTopHorzLineIndex(other.getTopHorzLineIndex());
                    }
                    if (other.hasBottomHorzLineIndex()) {
                        setBottomHorzLineIndex(other.getBottomHorzLineIndex());
                    }
                    if (this.sectionObjectsBuilder_ == null) {
                        if (!other.sectionObjects_.isEmpty()) {
                            if (this.sectionObjects_.isEmpty()) {
                                this.sectionObjects_ = other.sectionObjects_;
                                this.bitField0_ &= -33;
                            } else {
                                ensureSectionObjectsIsMutable();
                                this.sectionObjects_.addAll(other.sectionObjects_);
                            }
                            onChanged();
                        }
                    } else if (!other.sectionObjects_.isEmpty()) {
                        if (this.sectionObjectsBuilder_.isEmpty()) {
                            this.sectionObjectsBuilder_.dispose();
                            this.sectionObjectsBuilder_ = null;
                            this.sectionObjects_ = other.sectionObjects_;
                            this.bitField0_ &= -33;
                            this.sectionObjectsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getSectionObjectsFieldBuilder() : null;
                        } else {
                            this.sectionObjectsBuilder_.addAllMessages(other.sectionObjects_);
                        }
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    if (!hasRawRect()) {
                        return false;
                    }
                    for (int i = 0; i < getSectionObjectsCount(); i++) {
                        if (!getSectionObjects(i).isInitialized()) {
                            return false;
                        }
                    }
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Cell parsedMessage = null;
                    try {
                        parsedMessage = Cell.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Cell) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                @Override
                public boolean hasRawRect() {
                    return (this.bitField0_ & 1) == 1;
                }

                @Override
                public PPBase.Rect getRawRect() {
                    if (this.rawRectBuilder_ == null) {
                        return this.rawRect_;
                    }
                    return this.rawRectBuilder_.getMessage();
                }

                public Builder setRawRect(PPBase.Rect value) {
                    if (this.rawRectBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        this.rawRect_ = value;
                        onChanged();
                    } else {
                        this.rawRectBuilder_.setMessage(value);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                public Builder setRawRect(PPBase.Rect.Builder builderForValue) {
                    if (this.rawRectBuilder_ == null) {
                        this.rawRect_ = builderForValue.build();
                        onChanged();
                    } else {
                        this.rawRectBuilder_.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                public Builder mergeRawRect(PPBase.Rect value) {
                    if (this.rawRectBuilder_ == null) {
                        if ((this.bitField0_ & 1) != 1 || this.rawRect_ == PPBase.Rect.getDefaultInstance()) {
                            this.rawRect_ = value;
                        } else {
                            this.rawRect_ = PPBase.Rect.newBuilder(this.rawRect_).mergeFrom(value).buildPartial();
                        }
                        onChanged();
                    } else {
                        this.rawRectBuilder_.mergeFrom(value);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                public Builder clearRawRect() {
                    if (this.rawRectBuilder_ == null) {
                        this.rawRect_ = PPBase.Rect.getDefaultInstance();
                        onChanged();
                    } else {
                        this.rawRectBuilder_.clear();
                    }
                    this.bitField0_ &= -2;
                    return this;
                }

                public PPBase.Rect.Builder getRawRectBuilder() {
                    this.bitField0_ |= 1;
                    onChanged();
                    return getRawRectFieldBuilder().getBuilder();
                }

                @Override
                public PPBase.RectOrBuilder getRawRectOrBuilder() {
                    if (this.rawRectBuilder_ != null) {
                        return this.rawRectBuilder_.getMessageOrBuilder();
                    }
                    return this.rawRect_;
                }

                private SingleFieldBuilder<PPBase.Rect, PPBase.Rect.Builder, PPBase.RectOrBuilder> getRawRectFieldBuilder() {
                    if (this.rawRectBuilder_ == null) {
                        this.rawRectBuilder_ = new SingleFieldBuilder<>(this.rawRect_, getParentForChildren(), isClean());
                        this.rawRect_ = null;
                    }
                    return this.rawRectBuilder_;
                }

                @Override
                public boolean hasLeftVertLineIndex() {
                    return (this.bitField0_ & 2) == 2;
                }

                @Override
                public int getLeftVertLineIndex() {
                    return this.leftVertLineIndex_;
                }

                public Builder setLeftVertLineIndex(int value) {
                    this.bitField0_ |= 2;
                    this.leftVertLineIndex_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearLeftVertLineIndex() {
                    this.bitField0_ &= -3;
                    this.leftVertLineIndex_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasRightVertLineIndex() {
                    return (this.bitField0_ & 4) == 4;
                }

                @Override
                public int getRightVertLineIndex() {
                    return this.rightVertLineIndex_;
                }

                public Builder setRightVertLineIndex(int value) {
                    this.bitField0_ |= 4;
                    this.rightVertLineIndex_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearRightVertLineIndex() {
                    this.bitField0_ &= -5;
                    this.rightVertLineIndex_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasTopHorzLineIndex() {
                    return (this.bitField0_ & 8) == 8;
                }

                @Override
                public int getTopHorzLineIndex() {
                    return this.topHorzLineIndex_;
                }

                public Builder setTopHorzLineIndex(int value) {
                    this.bitField0_ |= 8;
                    this.topHorzLineIndex_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearTopHorzLineIndex() {
                    this.bitField0_ &= -9;
                    this.topHorzLineIndex_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasBottomHorzLineIndex() {
                    return (this.bitField0_ & 16) == 16;
                }

                @Override
                public int getBottomHorzLineIndex() {
                    return this.bottomHorzLineIndex_;
                }

                public Builder setBottomHorzLineIndex(int value) {
                    this.bitField0_ |= 16;
                    this.bottomHorzLineIndex_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearBottomHorzLineIndex() {
                    this.bitField0_ &= -17;
                    this.bottomHorzLineIndex_ = 0;
                    onChanged();
                    return this;
                }

                private void ensureSectionObjectsIsMutable() {
                    if ((this.bitField0_ & 32) != 32) {
                        this.sectionObjects_ = new ArrayList<>(this.sectionObjects_);
                        this.bitField0_ |= 32;
                    }
                }

                @Override
                public List<PPSectionObject.SectionObject> getSectionObjectsList() {
                    if (this.sectionObjectsBuilder_ == null) {
                        return Collections.unmodifiableList(this.sectionObjects_);
                    }
                    return this.sectionObjectsBuilder_.getMessageList();
                }

                @Override
                public int getSectionObjectsCount() {
                    if (this.sectionObjectsBuilder_ == null) {
                        return this.sectionObjects_.size();
                    }
                    return this.sectionObjectsBuilder_.getCount();
                }

                @Override
                public PPSectionObject.SectionObject getSectionObjects(int index) {
                    if (this.sectionObjectsBuilder_ == null) {
                        return this.sectionObjects_.get(index);
                    }
                    return this.sectionObjectsBuilder_.getMessage(index);
                }

                public Builder setSectionObjects(int index, PPSectionObject.SectionObject value) {
                    if (this.sectionObjectsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureSectionObjectsIsMutable();
                        this.sectionObjects_.set(index, value);
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.setMessage(index, value);
                    }
                    return this;
                }

                public Builder setSectionObjects(int index, PPSectionObject.SectionObject.Builder builderForValue) {
                    if (this.sectionObjectsBuilder_ == null) {
                        ensureSectionObjectsIsMutable();
                        this.sectionObjects_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addSectionObjects(PPSectionObject.SectionObject value) {
                    if (this.sectionObjectsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureSectionObjectsIsMutable();
                        this.sectionObjects_.add(value);
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.addMessage(value);
                    }
                    return this;
                }

                public Builder addSectionObjects(int index, PPSectionObject.SectionObject value) {
                    if (this.sectionObjectsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureSectionObjectsIsMutable();
                        this.sectionObjects_.add(index, value);
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.addMessage(index, value);
                    }
                    return this;
                }

                public Builder addSectionObjects(PPSectionObject.SectionObject.Builder builderForValue) {
                    if (this.sectionObjectsBuilder_ == null) {
                        ensureSectionObjectsIsMutable();
                        this.sectionObjects_.add(builderForValue.build());
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.addMessage(builderForValue.build());
                    }
                    return this;
                }

                public Builder addSectionObjects(int index, PPSectionObject.SectionObject.Builder builderForValue) {
                    if (this.sectionObjectsBuilder_ == null) {
                        ensureSectionObjectsIsMutable();
                        this.sectionObjects_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.addMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addAllSectionObjects(Iterable<? extends PPSectionObject.SectionObject> iterable) {
                    if (this.sectionObjectsBuilder_ == null) {
                        ensureSectionObjectsIsMutable();
                        GeneratedMessage.Builder.addAll(iterable, this.sectionObjects_);
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.addAllMessages(iterable);
                    }
                    return this;
                }

                public Builder clearSectionObjects() {
                    if (this.sectionObjectsBuilder_ == null) {
                        this.sectionObjects_ = Collections.emptyList();
                        this.bitField0_ &= -33;
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.clear();
                    }
                    return this;
                }

                public Builder removeSectionObjects(int index) {
                    if (this.sectionObjectsBuilder_ == null) {
                        ensureSectionObjectsIsMutable();
                        this.sectionObjects_.remove(index);
                        onChanged();
                    } else {
                        this.sectionObjectsBuilder_.remove(index);
                    }
                    return this;
                }

                public PPSectionObject.SectionObject.Builder getSectionObjectsBuilder(int index) {
                    return getSectionObjectsFieldBuilder().getBuilder(index);
                }

                @Override
                public PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(int index) {
                    if (this.sectionObjectsBuilder_ == null) {
                        return this.sectionObjects_.get(index);
                    }
                    return this.sectionObjectsBuilder_.getMessageOrBuilder(index);
                }

                @Override
                public List<? extends PPSectionObject.SectionObjectOrBuilder> getSectionObjectsOrBuilderList() {
                    if (this.sectionObjectsBuilder_ != null) {
                        return this.sectionObjectsBuilder_.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(this.sectionObjects_);
                }

                public PPSectionObject.SectionObject.Builder addSectionObjectsBuilder() {
                    return getSectionObjectsFieldBuilder().addBuilder(PPSectionObject.SectionObject.getDefaultInstance());
                }

                public PPSectionObject.SectionObject.Builder addSectionObjectsBuilder(int index) {
                    return getSectionObjectsFieldBuilder().addBuilder(index, PPSectionObject.SectionObject.getDefaultInstance());
                }

                public List<PPSectionObject.SectionObject.Builder> getSectionObjectsBuilderList() {
                    return getSectionObjectsFieldBuilder().getBuilderList();
                }

                private RepeatedFieldBuilder<PPSectionObject.SectionObject, PPSectionObject.SectionObject.Builder, PPSectionObject.SectionObjectOrBuilder> getSectionObjectsFieldBuilder() {
                    if (this.sectionObjectsBuilder_ == null) {
                        this.sectionObjectsBuilder_ = new RepeatedFieldBuilder<>(this.sectionObjects_, (this.bitField0_ & 32) == 32, getParentForChildren(), isClean());
                        this.sectionObjects_ = null;
                    }
                    return this.sectionObjectsBuilder_;
                }
            }

            static {
                defaultInstance.initFields();
            }
        }

        public interface CellOrBuilder extends MessageOrBuilder {
            int getBottomHorzLineIndex();

            int getLeftVertLineIndex();

            PPBase.Rect getRawRect();

            PPBase.RectOrBuilder getRawRectOrBuilder();

            int getRightVertLineIndex();

            PPSectionObject.SectionObject getSectionObjects(int i);

            int getSectionObjectsCount();

            List<PPSectionObject.SectionObject> getSectionObjectsList();

            PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(int i);

            List<? extends PPSectionObject.SectionObjectOrBuilder> getSectionObjectsOrBuilderList();

            int getTopHorzLineIndex();

            boolean hasBottomHorzLineIndex();

            boolean hasLeftVertLineIndex();

            boolean hasRawRect();

            boolean hasRightVertLineIndex();

            boolean hasTopHorzLineIndex();
        }
    }
}
