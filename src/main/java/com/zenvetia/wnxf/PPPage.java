package com.zenvetia.wnxf;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.zenvetia.wnxf.base.PPBase;
import com.zenvetia.wnxf.page.PPImageObject;
import com.zenvetia.wnxf.page.PPSectionObject;
import com.zenvetia.wnxf.page.PPShapeObject;
import com.zenvetia.wnxf.page.PPStrokeObject;
import com.zenvetia.wnxf.page.PPTableObject;
import com.zenvetia.wnxf.page.object.PPBGImage;
import com.zenvetia.wnxf.page.object.PPBGInk;
import com.zenvetia.wnxf.page.object.PPImage;
import com.zenvetia.wnxf.page.object.PPInk;
import com.zenvetia.wnxf.page.object.PPRecog;
import com.zenvetia.wnxf.page.object.PPSticker;
import com.zenvetia.wnxf.page.object.PPText;

public final class PPPage {
    private static com.google.protobuf.Descriptors.Descriptor
            internal_static_Page_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_Page_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n\nPage.proto\u001a\nBase.proto\u001a\tInk.proto\u001a\nTex" +
                        "t.proto\u001a\u000bRecog.proto\u001a\u000bImage.proto\u001a\rStick" +
                        "er.proto\u001a\u000bBGInk.proto\u001a\rBGImage.proto\u001a\u0013SectionOb" +
                        "ject.proto\u001a\u0011ShapeObject.proto\u001a\u0011TableObject.proto\u001a\u0011I" +
                        "mageObject.proto\u001a\u0012StrokeObject.proto\"\u00d9\u0004\n" +
                        "\u0004Page\u0012\u000f\n\u0007version\u0018\u0001 \u0002(\u0005\u0012\u0012\n\nidentifi" +
                        "er\u0018\u0002 \u0002(\t\u0012\u0014\n\fmodifiedTime\u0018\u0003 \u0001(\u0001\u00127\n" +
                        "\u000fbackgroundStyle\u0018\u0004 \u0001(\u000e2\u0015.Page.BackgroundS" +
                        "tyle:\u0007NoStyle\u0012\u0012\n\u0004inks\u0018\u0005 \u0003(\u000b2\u0004.Ink\u0012" +
                        "\u0014\n\u0005texts\u0018\u0006 \u0003(\u000b2\u0005.Text\u0012\u0016\n\u0006images\u0018\u0007" +
                        " \u0003(\u000b2\u0006.Image\u0012\u001a\n\bstickers\u0018\b \u0003(\u000b2\b.Sti" +
                        "cker\u0012%\n\u000erecognizations\u0018\t \u0003(\u000b2\r.RecogHist" +
                        "ory\u0012\r\n\u0005order\u0018\n \u0001(\u0005\u0012\u001d\n\u0003tag\u0018\u000b \u0001(\u000e" +
                        "2\t.Page.Tag:\u0005NoTag\u0012\u0015\n\u0005bgInk\u0018\f \u0001(\u000b2\u0006" +
                        ".BGInk\u0012\u0019\n\u0007bgImage\u0018\r \u0001(\u000b2\b.BGImage\u0012&\n" +
                        "\u000esectionObjects\u0018\u000e \u0003(\u000b2\u000e.SectionObject\u0012" +
                        "\"\n\fshapeObjects\u0018\u000f \u0003(\u000b2\f.ShapeObject\u0012\"\n\ft" +
                        "ableObjects\u0018\u0010 \u0003(\u000b2\f.TableObject\u0012\"\n\fimageOb" +
                        "jects\u0018\u0011 \u0003(\u000b2\f.ImageObject\u0012$\n\rstrokeObjects" +
                        "\u0018\u0012 \u0003(\u000b2\r.StrokeObject\"\u001e\n\u000fBackgroundSt" +
                        "yle\u0012\u000b\n\u0007NoStyle\u0010\u0000\"\u001e\n\u0003Tag\u0012\t\n\u0005NoTag\u0010\u0000\u0012" +
                        "\f\n\bHadRunDA\u0010\u0001B\u001b\n\u0011com.penpower.wnxfB\u0006PPPage"
        };
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_Page_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        internal_static_Page_fieldAccessorTable = new
                                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                                internal_static_Page_descriptor,
                                new String[]{"Version", "Identifier", "ModifiedTime", "BackgroundStyle", "Inks", "Texts", "Images", "Stickers", "Recognizations", "Order", "Tag", "BgInk", "BgImage", "SectionObjects", "ShapeObjects", "TableObjects", "ImageObjects", "StrokeObjects"});
                        return null;
                    }
                };
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                        PPBase.getDescriptor(),
                        PPInk.getDescriptor(),
                        PPText.getDescriptor(),
                        PPRecog.getDescriptor(),
                        PPImage.getDescriptor(),
                        PPSticker.getDescriptor(),
                        PPBGInk.getDescriptor(),
                        PPBGImage.getDescriptor(),
                        com.zenvetia.wnxf.page.PPSectionObject.getDescriptor(),
                        com.zenvetia.wnxf.page.PPShapeObject.getDescriptor(),
                        com.zenvetia.wnxf.page.PPTableObject.getDescriptor(),
                        com.zenvetia.wnxf.page.PPImageObject.getDescriptor(),
                        com.zenvetia.wnxf.page.PPStrokeObject.getDescriptor(),
                }, assigner);
    }

    private PPPage() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static final class Page extends
            com.google.protobuf.GeneratedMessage
            implements PageOrBuilder {
        public static final int VERSION_FIELD_NUMBER = 1;
        public static final int IDENTIFIER_FIELD_NUMBER = 2;
        public static final int MODIFIEDTIME_FIELD_NUMBER = 3;
        public static final int BACKGROUNDSTYLE_FIELD_NUMBER = 4;
        public static final int INKS_FIELD_NUMBER = 5;
        public static final int TEXTS_FIELD_NUMBER = 6;
        public static final int IMAGES_FIELD_NUMBER = 7;
        public static final int STICKERS_FIELD_NUMBER = 8;
        public static final int RECOGNIZATIONS_FIELD_NUMBER = 9;
        public static final int ORDER_FIELD_NUMBER = 10;
        public static final int TAG_FIELD_NUMBER = 11;
        public static final int BGINK_FIELD_NUMBER = 12;
        public static final int BGIMAGE_FIELD_NUMBER = 13;
        public static final int SECTIONOBJECTS_FIELD_NUMBER = 14;
        public static final int SHAPEOBJECTS_FIELD_NUMBER = 15;
        public static final int TABLEOBJECTS_FIELD_NUMBER = 16;
        public static final int IMAGEOBJECTS_FIELD_NUMBER = 17;
        public static final int STROKEOBJECTS_FIELD_NUMBER = 18;
        private static final long serialVersionUID = 0L;
        public static com.google.protobuf.Parser<Page> PARSER =
                new com.google.protobuf.AbstractParser<Page>() {
                    public Page parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new Page(input, extensionRegistry);
                    }
                };
        private static final Page defaultInstance;

        static {
            defaultInstance = new Page(true);
            defaultInstance.initFields();
        }

        private final com.google.protobuf.UnknownFieldSet unknownFields;
        private int bitField0_;
        private int version_;
        private Object identifier_;
        private double modifiedTime_;
        private BackgroundStyle backgroundStyle_;
        private java.util.List<PPInk.Ink> inks_;
        private java.util.List<PPText.Text> texts_;
        private java.util.List<PPImage.Image> images_;
        private java.util.List<PPSticker.Sticker> stickers_;
        private java.util.List<PPRecog.RecogHistory> recognizations_;
        private int order_;
        private Tag tag_;
        private PPBGInk.BGInk bgInk_;
        private PPBGImage.BGImage bgImage_;
        private java.util.List<PPSectionObject.SectionObject> sectionObjects_;
        private java.util.List<PPShapeObject.ShapeObject> shapeObjects_;
        private java.util.List<PPTableObject.TableObject> tableObjects_;
        private java.util.List<PPImageObject.ImageObject> imageObjects_;
        private java.util.List<PPStrokeObject.StrokeObject> strokeObjects_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Page(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Page(boolean noInit) {
            this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        private Page(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0_ |= 0x00000001;
                            version_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            identifier_ = input.readBytes();
                            break;
                        }
                        case 25: {
                            bitField0_ |= 0x00000004;
                            modifiedTime_ = input.readDouble();
                            break;
                        }
                        case 32: {
                            int rawValue = input.readEnum();
                            BackgroundStyle value = BackgroundStyle.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(4, rawValue);
                            } else {
                                bitField0_ |= 0x00000008;
                                backgroundStyle_ = value;
                            }
                            break;
                        }
                        case 42: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                inks_ = new java.util.ArrayList<PPInk.Ink>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            inks_.add(input.readMessage(PPInk.Ink.PARSER, extensionRegistry));
                            break;
                        }
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                                texts_ = new java.util.ArrayList<PPText.Text>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            texts_.add(input.readMessage(PPText.Text.PARSER, extensionRegistry));
                            break;
                        }
                        case 58: {
                            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                                images_ = new java.util.ArrayList<PPImage.Image>();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            images_.add(input.readMessage(PPImage.Image.PARSER, extensionRegistry));
                            break;
                        }
                        case 66: {
                            if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                                stickers_ = new java.util.ArrayList<PPSticker.Sticker>();
                                mutable_bitField0_ |= 0x00000080;
                            }
                            stickers_.add(input.readMessage(PPSticker.Sticker.PARSER, extensionRegistry));
                            break;
                        }
                        case 74: {
                            if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                                recognizations_ = new java.util.ArrayList<PPRecog.RecogHistory>();
                                mutable_bitField0_ |= 0x00000100;
                            }
                            recognizations_.add(input.readMessage(PPRecog.RecogHistory.PARSER, extensionRegistry));
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000010;
                            order_ = input.readInt32();
                            break;
                        }
                        case 88: {
                            int rawValue = input.readEnum();
                            Tag value = Tag.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(11, rawValue);
                            } else {
                                bitField0_ |= 0x00000020;
                                tag_ = value;
                            }
                            break;
                        }
                        case 98: {
                            PPBGInk.BGInk.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                                subBuilder = bgInk_.toBuilder();
                            }
                            bgInk_ = input.readMessage(PPBGInk.BGInk.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bgInk_);
                                bgInk_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        case 106: {
                            PPBGImage.BGImage.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                                subBuilder = bgImage_.toBuilder();
                            }
                            bgImage_ = input.readMessage(PPBGImage.BGImage.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bgImage_);
                                bgImage_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        case 114: {
                            if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                                sectionObjects_ = new java.util.ArrayList<PPSectionObject.SectionObject>();
                                mutable_bitField0_ |= 0x00002000;
                            }
                            sectionObjects_.add(input.readMessage(PPSectionObject.SectionObject.PARSER, extensionRegistry));
                            break;
                        }
                        case 122: {
                            if (!((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                                shapeObjects_ = new java.util.ArrayList<PPShapeObject.ShapeObject>();
                                mutable_bitField0_ |= 0x00004000;
                            }
                            shapeObjects_.add(input.readMessage(PPShapeObject.ShapeObject.PARSER, extensionRegistry));
                            break;
                        }
                        case 130: {
                            if (!((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
                                tableObjects_ = new java.util.ArrayList<PPTableObject.TableObject>();
                                mutable_bitField0_ |= 0x00008000;
                            }
                            tableObjects_.add(input.readMessage(PPTableObject.TableObject.PARSER, extensionRegistry));
                            break;
                        }
                        case 138: {
                            if (!((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
                                imageObjects_ = new java.util.ArrayList<PPImageObject.ImageObject>();
                                mutable_bitField0_ |= 0x00010000;
                            }
                            imageObjects_.add(input.readMessage(PPImageObject.ImageObject.PARSER, extensionRegistry));
                            break;
                        }
                        case 146: {
                            if (!((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                                strokeObjects_ = new java.util.ArrayList<PPStrokeObject.StrokeObject>();
                                mutable_bitField0_ |= 0x00020000;
                            }
                            strokeObjects_.add(input.readMessage(PPStrokeObject.StrokeObject.PARSER, extensionRegistry));
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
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
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    inks_ = java.util.Collections.unmodifiableList(inks_);
                }
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    texts_ = java.util.Collections.unmodifiableList(texts_);
                }
                if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                    images_ = java.util.Collections.unmodifiableList(images_);
                }
                if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                    stickers_ = java.util.Collections.unmodifiableList(stickers_);
                }
                if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                    recognizations_ = java.util.Collections.unmodifiableList(recognizations_);
                }
                if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                    sectionObjects_ = java.util.Collections.unmodifiableList(sectionObjects_);
                }
                if (((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                    shapeObjects_ = java.util.Collections.unmodifiableList(shapeObjects_);
                }
                if (((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
                    tableObjects_ = java.util.Collections.unmodifiableList(tableObjects_);
                }
                if (((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
                    imageObjects_ = java.util.Collections.unmodifiableList(imageObjects_);
                }
                if (((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                    strokeObjects_ = java.util.Collections.unmodifiableList(strokeObjects_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Page getDefaultInstance() {
            return defaultInstance;
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return PPPage.internal_static_Page_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Page prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static Page parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Page parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Page parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Page parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Page parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static Page parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Page parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Page parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Page parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static Page parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Parser<Page> getParserForType() {
            return PARSER;
        }

        public boolean hasVersion() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getVersion() {
            return version_;
        }

        public boolean hasIdentifier() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getIdentifier() {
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

        public com.google.protobuf.ByteString
        getIdentifierBytes() {
            Object ref = identifier_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                identifier_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public boolean hasModifiedTime() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public double getModifiedTime() {
            return modifiedTime_;
        }

        public boolean hasBackgroundStyle() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public BackgroundStyle getBackgroundStyle() {
            return backgroundStyle_;
        }

        public java.util.List<PPInk.Ink> getInksList() {
            return inks_;
        }

        public java.util.List<? extends PPInk.InkOrBuilder>
        getInksOrBuilderList() {
            return inks_;
        }

        public int getInksCount() {
            return inks_.size();
        }

        public PPInk.Ink getInks(int index) {
            return inks_.get(index);
        }

        public PPInk.InkOrBuilder getInksOrBuilder(
                int index) {
            return inks_.get(index);
        }

        public java.util.List<PPText.Text> getTextsList() {
            return texts_;
        }

        public java.util.List<? extends PPText.TextOrBuilder>
        getTextsOrBuilderList() {
            return texts_;
        }

        public int getTextsCount() {
            return texts_.size();
        }

        public PPText.Text getTexts(int index) {
            return texts_.get(index);
        }

        public PPText.TextOrBuilder getTextsOrBuilder(
                int index) {
            return texts_.get(index);
        }

        public java.util.List<PPImage.Image> getImagesList() {
            return images_;
        }

        public java.util.List<? extends PPImage.ImageOrBuilder>
        getImagesOrBuilderList() {
            return images_;
        }

        public int getImagesCount() {
            return images_.size();
        }

        public PPImage.Image getImages(int index) {
            return images_.get(index);
        }

        public PPImage.ImageOrBuilder getImagesOrBuilder(
                int index) {
            return images_.get(index);
        }

        public java.util.List<PPSticker.Sticker> getStickersList() {
            return stickers_;
        }

        public java.util.List<? extends PPSticker.StickerOrBuilder>
        getStickersOrBuilderList() {
            return stickers_;
        }

        public int getStickersCount() {
            return stickers_.size();
        }

        public PPSticker.Sticker getStickers(int index) {
            return stickers_.get(index);
        }

        public PPSticker.StickerOrBuilder getStickersOrBuilder(
                int index) {
            return stickers_.get(index);
        }

        public java.util.List<PPRecog.RecogHistory> getRecognizationsList() {
            return recognizations_;
        }

        public java.util.List<? extends PPRecog.RecogHistoryOrBuilder>
        getRecognizationsOrBuilderList() {
            return recognizations_;
        }

        public int getRecognizationsCount() {
            return recognizations_.size();
        }

        public PPRecog.RecogHistory getRecognizations(int index) {
            return recognizations_.get(index);
        }

        public PPRecog.RecogHistoryOrBuilder getRecognizationsOrBuilder(
                int index) {
            return recognizations_.get(index);
        }

        public boolean hasOrder() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getOrder() {
            return order_;
        }

        public boolean hasTag() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public Tag getTag() {
            return tag_;
        }

        public boolean hasBgInk() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public PPBGInk.BGInk getBgInk() {
            return bgInk_;
        }

        public PPBGInk.BGInkOrBuilder getBgInkOrBuilder() {
            return bgInk_;
        }

        public boolean hasBgImage() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public PPBGImage.BGImage getBgImage() {
            return bgImage_;
        }

        public PPBGImage.BGImageOrBuilder getBgImageOrBuilder() {
            return bgImage_;
        }

        public java.util.List<PPSectionObject.SectionObject> getSectionObjectsList() {
            return sectionObjects_;
        }

        public java.util.List<? extends PPSectionObject.SectionObjectOrBuilder>
        getSectionObjectsOrBuilderList() {
            return sectionObjects_;
        }

        public int getSectionObjectsCount() {
            return sectionObjects_.size();
        }

        public PPSectionObject.SectionObject getSectionObjects(int index) {
            return sectionObjects_.get(index);
        }

        public com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(
                int index) {
            return sectionObjects_.get(index);
        }

        public java.util.List<PPShapeObject.ShapeObject> getShapeObjectsList() {
            return shapeObjects_;
        }

        public java.util.List<? extends PPShapeObject.ShapeObjectOrBuilder>
        getShapeObjectsOrBuilderList() {
            return shapeObjects_;
        }

        public int getShapeObjectsCount() {
            return shapeObjects_.size();
        }

        public PPShapeObject.ShapeObject getShapeObjects(int index) {
            return shapeObjects_.get(index);
        }

        public com.zenvetia.wnxf.page.PPShapeObject.ShapeObjectOrBuilder getShapeObjectsOrBuilder(
                int index) {
            return shapeObjects_.get(index);
        }

        public java.util.List<PPTableObject.TableObject> getTableObjectsList() {
            return tableObjects_;
        }

        public java.util.List<? extends PPTableObject.TableObjectOrBuilder>
        getTableObjectsOrBuilderList() {
            return tableObjects_;
        }

        public int getTableObjectsCount() {
            return tableObjects_.size();
        }

        public PPTableObject.TableObject getTableObjects(int index) {
            return tableObjects_.get(index);
        }

        public com.zenvetia.wnxf.page.PPTableObject.TableObjectOrBuilder getTableObjectsOrBuilder(
                int index) {
            return tableObjects_.get(index);
        }

        public java.util.List<PPImageObject.ImageObject> getImageObjectsList() {
            return imageObjects_;
        }

        public java.util.List<? extends PPImageObject.ImageObjectOrBuilder>
        getImageObjectsOrBuilderList() {
            return imageObjects_;
        }

        public int getImageObjectsCount() {
            return imageObjects_.size();
        }

        public PPImageObject.ImageObject getImageObjects(int index) {
            return imageObjects_.get(index);
        }

        public com.zenvetia.wnxf.page.PPImageObject.ImageObjectOrBuilder getImageObjectsOrBuilder(
                int index) {
            return imageObjects_.get(index);
        }

        public java.util.List<PPStrokeObject.StrokeObject> getStrokeObjectsList() {
            return strokeObjects_;
        }

        public java.util.List<? extends PPStrokeObject.StrokeObjectOrBuilder>
        getStrokeObjectsOrBuilderList() {
            return strokeObjects_;
        }

        public int getStrokeObjectsCount() {
            return strokeObjects_.size();
        }

        public PPStrokeObject.StrokeObject getStrokeObjects(int index) {
            return strokeObjects_.get(index);
        }

        public com.zenvetia.wnxf.page.PPStrokeObject.StrokeObjectOrBuilder getStrokeObjectsOrBuilder(
                int index) {
            return strokeObjects_.get(index);
        }

        public com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        private void initFields() {
            version_ = 0;
            identifier_ = "";
            modifiedTime_ = 0.0;
            backgroundStyle_ = BackgroundStyle.NoStyle;
            inks_ = java.util.Collections.emptyList();
            texts_ = java.util.Collections.emptyList();
            images_ = java.util.Collections.emptyList();
            stickers_ = java.util.Collections.emptyList();
            recognizations_ = java.util.Collections.emptyList();
            order_ = 0;
            tag_ = Tag.NoTag;
            bgInk_ = PPBGInk.BGInk.getDefaultInstance();
            bgImage_ = PPBGImage.BGImage.getDefaultInstance();
            sectionObjects_ = java.util.Collections.emptyList();
            shapeObjects_ = java.util.Collections.emptyList();
            tableObjects_ = java.util.Collections.emptyList();
            imageObjects_ = java.util.Collections.emptyList();
            strokeObjects_ = java.util.Collections.emptyList();
        }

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
            if (hasBgInk()) {
                if (!getBgInk().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasBgImage()) {
                if (!getBgImage().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getSectionObjectsCount(); i++) {
                if (!getSectionObjects(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getShapeObjectsCount(); i++) {
                if (!getShapeObjects(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getTableObjectsCount(); i++) {
                if (!getTableObjects(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getImageObjectsCount(); i++) {
                if (!getImageObjects(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getStrokeObjectsCount(); i++) {
                if (!getStrokeObjects(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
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
                output.writeEnum(4, backgroundStyle_.getNumber());
            }
            for (int i = 0; i < inks_.size(); i++) {
                output.writeMessage(5, inks_.get(i));
            }
            for (int i = 0; i < texts_.size(); i++) {
                output.writeMessage(6, texts_.get(i));
            }
            for (int i = 0; i < images_.size(); i++) {
                output.writeMessage(7, images_.get(i));
            }
            for (int i = 0; i < stickers_.size(); i++) {
                output.writeMessage(8, stickers_.get(i));
            }
            for (int i = 0; i < recognizations_.size(); i++) {
                output.writeMessage(9, recognizations_.get(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(10, order_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeEnum(11, tag_.getNumber());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeMessage(12, bgInk_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeMessage(13, bgImage_);
            }
            for (int i = 0; i < sectionObjects_.size(); i++) {
                output.writeMessage(14, sectionObjects_.get(i));
            }
            for (int i = 0; i < shapeObjects_.size(); i++) {
                output.writeMessage(15, shapeObjects_.get(i));
            }
            for (int i = 0; i < tableObjects_.size(); i++) {
                output.writeMessage(16, tableObjects_.get(i));
            }
            for (int i = 0; i < imageObjects_.size(); i++) {
                output.writeMessage(17, imageObjects_.get(i));
            }
            for (int i = 0; i < strokeObjects_.size(); i++) {
                output.writeMessage(18, strokeObjects_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, version_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getIdentifierBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(3, modifiedTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(4, backgroundStyle_.getNumber());
            }
            for (int i = 0; i < inks_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(5, inks_.get(i));
            }
            for (int i = 0; i < texts_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(6, texts_.get(i));
            }
            for (int i = 0; i < images_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, images_.get(i));
            }
            for (int i = 0; i < stickers_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(8, stickers_.get(i));
            }
            for (int i = 0; i < recognizations_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(9, recognizations_.get(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(10, order_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(11, tag_.getNumber());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(12, bgInk_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(13, bgImage_);
            }
            for (int i = 0; i < sectionObjects_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(14, sectionObjects_.get(i));
            }
            for (int i = 0; i < shapeObjects_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, shapeObjects_.get(i));
            }
            for (int i = 0; i < tableObjects_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(16, tableObjects_.get(i));
            }
            for (int i = 0; i < imageObjects_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(17, imageObjects_.get(i));
            }
            for (int i = 0; i < strokeObjects_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(18, strokeObjects_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(
                com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PPPage.internal_static_Page_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Page.class, Builder.class);
        }

        public Page getDefaultInstanceForType() {
            return defaultInstance;
        }

        public enum BackgroundStyle
                implements com.google.protobuf.ProtocolMessageEnum {
            NoStyle(0, 0),
            ;

            public static final int NoStyle_VALUE = 0;
            private static Internal.EnumLiteMap<BackgroundStyle>
                    internalValueMap =
                    new Internal.EnumLiteMap<BackgroundStyle>() {
                        public BackgroundStyle findValueByNumber(int number) {
                            return BackgroundStyle.valueOf(number);
                        }
                    };
            private static final BackgroundStyle[] VALUES = values();
            private final int index;
            private final int value;

            private BackgroundStyle(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public static BackgroundStyle valueOf(int value) {
                switch (value) {
                    case 0:
                        return NoStyle;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<BackgroundStyle>
            internalGetValueMap() {
                return internalValueMap;
            }

            public static BackgroundStyle valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            public final int getNumber() {
                return value;
            }

            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                return Page.getDescriptor().getEnumTypes().get(0);
            }

        }

        public enum Tag
                implements com.google.protobuf.ProtocolMessageEnum {
            NoTag(0, 0),
            HadRunDA(1, 1),
            ;

            public static final int NoTag_VALUE = 0;
            public static final int HadRunDA_VALUE = 1;
            private static Internal.EnumLiteMap<Tag>
                    internalValueMap =
                    new Internal.EnumLiteMap<Tag>() {
                        public Tag findValueByNumber(int number) {
                            return Tag.valueOf(number);
                        }
                    };
            private static final Tag[] VALUES = values();
            private final int index;
            private final int value;

            private Tag(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public static Tag valueOf(int value) {
                switch (value) {
                    case 0:
                        return NoTag;
                    case 1:
                        return HadRunDA;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Tag>
            internalGetValueMap() {
                return internalValueMap;
            }

            public static Tag valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            public final int getNumber() {
                return value;
            }

            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                return Page.getDescriptor().getEnumTypes().get(1);
            }

        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements PageOrBuilder {
            private int bitField0_;

            private int version_;
            private Object identifier_ = "";
            private double modifiedTime_;
            private BackgroundStyle backgroundStyle_ = BackgroundStyle.NoStyle;
            private java.util.List<PPInk.Ink> inks_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPInk.Ink, PPInk.Ink.Builder, PPInk.InkOrBuilder> inksBuilder_;
            private java.util.List<PPText.Text> texts_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPText.Text, PPText.Text.Builder, PPText.TextOrBuilder> textsBuilder_;
            private java.util.List<PPImage.Image> images_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPImage.Image, PPImage.Image.Builder, PPImage.ImageOrBuilder> imagesBuilder_;
            private java.util.List<PPSticker.Sticker> stickers_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPSticker.Sticker, PPSticker.Sticker.Builder, PPSticker.StickerOrBuilder> stickersBuilder_;
            private java.util.List<PPRecog.RecogHistory> recognizations_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPRecog.RecogHistory, PPRecog.RecogHistory.Builder, PPRecog.RecogHistoryOrBuilder> recognizationsBuilder_;
            private int order_;
            private Tag tag_ = Tag.NoTag;
            private PPBGInk.BGInk bgInk_ = PPBGInk.BGInk.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    PPBGInk.BGInk, PPBGInk.BGInk.Builder, PPBGInk.BGInkOrBuilder> bgInkBuilder_;
            private PPBGImage.BGImage bgImage_ = PPBGImage.BGImage.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    PPBGImage.BGImage, PPBGImage.BGImage.Builder, PPBGImage.BGImageOrBuilder> bgImageBuilder_;
            private java.util.List<PPSectionObject.SectionObject> sectionObjects_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPSectionObject.SectionObject, PPSectionObject.SectionObject.Builder, PPSectionObject.SectionObjectOrBuilder> sectionObjectsBuilder_;
            private java.util.List<PPShapeObject.ShapeObject> shapeObjects_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPShapeObject.ShapeObject, PPShapeObject.ShapeObject.Builder, PPShapeObject.ShapeObjectOrBuilder> shapeObjectsBuilder_;
            private java.util.List<PPTableObject.TableObject> tableObjects_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPTableObject.TableObject, PPTableObject.TableObject.Builder, PPTableObject.TableObjectOrBuilder> tableObjectsBuilder_;
            private java.util.List<PPImageObject.ImageObject> imageObjects_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPImageObject.ImageObject, PPImageObject.ImageObject.Builder, PPImageObject.ImageObjectOrBuilder> imageObjectsBuilder_;
            private java.util.List<PPStrokeObject.StrokeObject> strokeObjects_ =
                    java.util.Collections.emptyList();
            private com.google.protobuf.RepeatedFieldBuilder<
                    PPStrokeObject.StrokeObject, PPStrokeObject.StrokeObject.Builder, PPStrokeObject.StrokeObjectOrBuilder> strokeObjectsBuilder_;

            // Construct using com.zenvetia.wnxf.PPPage.Page.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return PPPage.internal_static_Page_descriptor;
            }

            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PPPage.internal_static_Page_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Page.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    getInksFieldBuilder();
                    getTextsFieldBuilder();
                    getImagesFieldBuilder();
                    getStickersFieldBuilder();
                    getRecognizationsFieldBuilder();
                    getBgInkFieldBuilder();
                    getBgImageFieldBuilder();
                    getSectionObjectsFieldBuilder();
                    getShapeObjectsFieldBuilder();
                    getTableObjectsFieldBuilder();
                    getImageObjectsFieldBuilder();
                    getStrokeObjectsFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                version_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                identifier_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                modifiedTime_ = 0.0;
                bitField0_ = (bitField0_ & ~0x00000004);
                backgroundStyle_ = BackgroundStyle.NoStyle;
                bitField0_ = (bitField0_ & ~0x00000008);
                if (inksBuilder_ == null) {
                    inks_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    inksBuilder_.clear();
                }
                if (textsBuilder_ == null) {
                    texts_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    textsBuilder_.clear();
                }
                if (imagesBuilder_ == null) {
                    images_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000040);
                } else {
                    imagesBuilder_.clear();
                }
                if (stickersBuilder_ == null) {
                    stickers_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000080);
                } else {
                    stickersBuilder_.clear();
                }
                if (recognizationsBuilder_ == null) {
                    recognizations_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000100);
                } else {
                    recognizationsBuilder_.clear();
                }
                order_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                tag_ = Tag.NoTag;
                bitField0_ = (bitField0_ & ~0x00000400);
                if (bgInkBuilder_ == null) {
                    bgInk_ = PPBGInk.BGInk.getDefaultInstance();
                } else {
                    bgInkBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000800);
                if (bgImageBuilder_ == null) {
                    bgImage_ = PPBGImage.BGImage.getDefaultInstance();
                } else {
                    bgImageBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00001000);
                if (sectionObjectsBuilder_ == null) {
                    sectionObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00002000);
                } else {
                    sectionObjectsBuilder_.clear();
                }
                if (shapeObjectsBuilder_ == null) {
                    shapeObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00004000);
                } else {
                    shapeObjectsBuilder_.clear();
                }
                if (tableObjectsBuilder_ == null) {
                    tableObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00008000);
                } else {
                    tableObjectsBuilder_.clear();
                }
                if (imageObjectsBuilder_ == null) {
                    imageObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00010000);
                } else {
                    imageObjectsBuilder_.clear();
                }
                if (strokeObjectsBuilder_ == null) {
                    strokeObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00020000);
                } else {
                    strokeObjectsBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return PPPage.internal_static_Page_descriptor;
            }

            public Page getDefaultInstanceForType() {
                return Page.getDefaultInstance();
            }

            public Page build() {
                Page result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Page buildPartial() {
                Page result = new Page(this);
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
                result.backgroundStyle_ = backgroundStyle_;
                if (inksBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        inks_ = java.util.Collections.unmodifiableList(inks_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.inks_ = inks_;
                } else {
                    result.inks_ = inksBuilder_.build();
                }
                if (textsBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        texts_ = java.util.Collections.unmodifiableList(texts_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.texts_ = texts_;
                } else {
                    result.texts_ = textsBuilder_.build();
                }
                if (imagesBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) == 0x00000040)) {
                        images_ = java.util.Collections.unmodifiableList(images_);
                        bitField0_ = (bitField0_ & ~0x00000040);
                    }
                    result.images_ = images_;
                } else {
                    result.images_ = imagesBuilder_.build();
                }
                if (stickersBuilder_ == null) {
                    if (((bitField0_ & 0x00000080) == 0x00000080)) {
                        stickers_ = java.util.Collections.unmodifiableList(stickers_);
                        bitField0_ = (bitField0_ & ~0x00000080);
                    }
                    result.stickers_ = stickers_;
                } else {
                    result.stickers_ = stickersBuilder_.build();
                }
                if (recognizationsBuilder_ == null) {
                    if (((bitField0_ & 0x00000100) == 0x00000100)) {
                        recognizations_ = java.util.Collections.unmodifiableList(recognizations_);
                        bitField0_ = (bitField0_ & ~0x00000100);
                    }
                    result.recognizations_ = recognizations_;
                } else {
                    result.recognizations_ = recognizationsBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.order_ = order_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.tag_ = tag_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000040;
                }
                if (bgInkBuilder_ == null) {
                    result.bgInk_ = bgInk_;
                } else {
                    result.bgInk_ = bgInkBuilder_.build();
                }
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00000080;
                }
                if (bgImageBuilder_ == null) {
                    result.bgImage_ = bgImage_;
                } else {
                    result.bgImage_ = bgImageBuilder_.build();
                }
                if (sectionObjectsBuilder_ == null) {
                    if (((bitField0_ & 0x00002000) == 0x00002000)) {
                        sectionObjects_ = java.util.Collections.unmodifiableList(sectionObjects_);
                        bitField0_ = (bitField0_ & ~0x00002000);
                    }
                    result.sectionObjects_ = sectionObjects_;
                } else {
                    result.sectionObjects_ = sectionObjectsBuilder_.build();
                }
                if (shapeObjectsBuilder_ == null) {
                    if (((bitField0_ & 0x00004000) == 0x00004000)) {
                        shapeObjects_ = java.util.Collections.unmodifiableList(shapeObjects_);
                        bitField0_ = (bitField0_ & ~0x00004000);
                    }
                    result.shapeObjects_ = shapeObjects_;
                } else {
                    result.shapeObjects_ = shapeObjectsBuilder_.build();
                }
                if (tableObjectsBuilder_ == null) {
                    if (((bitField0_ & 0x00008000) == 0x00008000)) {
                        tableObjects_ = java.util.Collections.unmodifiableList(tableObjects_);
                        bitField0_ = (bitField0_ & ~0x00008000);
                    }
                    result.tableObjects_ = tableObjects_;
                } else {
                    result.tableObjects_ = tableObjectsBuilder_.build();
                }
                if (imageObjectsBuilder_ == null) {
                    if (((bitField0_ & 0x00010000) == 0x00010000)) {
                        imageObjects_ = java.util.Collections.unmodifiableList(imageObjects_);
                        bitField0_ = (bitField0_ & ~0x00010000);
                    }
                    result.imageObjects_ = imageObjects_;
                } else {
                    result.imageObjects_ = imageObjectsBuilder_.build();
                }
                if (strokeObjectsBuilder_ == null) {
                    if (((bitField0_ & 0x00020000) == 0x00020000)) {
                        strokeObjects_ = java.util.Collections.unmodifiableList(strokeObjects_);
                        bitField0_ = (bitField0_ & ~0x00020000);
                    }
                    result.strokeObjects_ = strokeObjects_;
                } else {
                    result.strokeObjects_ = strokeObjectsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Page) {
                    return mergeFrom((Page) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Page other) {
                if (other == Page.getDefaultInstance()) return this;
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                if (other.hasIdentifier()) {
                    bitField0_ |= 0x00000002;
                    identifier_ = other.identifier_;
                    onChanged();
                }
                if (other.hasModifiedTime()) {
                    setModifiedTime(other.getModifiedTime());
                }
                if (other.hasBackgroundStyle()) {
                    setBackgroundStyle(other.getBackgroundStyle());
                }
                if (inksBuilder_ == null) {
                    if (!other.inks_.isEmpty()) {
                        if (inks_.isEmpty()) {
                            inks_ = other.inks_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensureInksIsMutable();
                            inks_.addAll(other.inks_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.inks_.isEmpty()) {
                        if (inksBuilder_.isEmpty()) {
                            inksBuilder_.dispose();
                            inksBuilder_ = null
                            ;
                            inks_ = other.inks_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            inksBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getInksFieldBuilder() : null;
                        } else {
                            inksBuilder_.addAllMessages(other.inks_);
                        }
                    }
                }
                if (textsBuilder_ == null) {
                    if (!other.texts_.isEmpty()) {
                        if (texts_.isEmpty()) {
                            texts_ = other.texts_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureTextsIsMutable();
                            texts_.addAll(other.texts_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.texts_.isEmpty()) {
                        if (textsBuilder_.isEmpty()) {
                            textsBuilder_.dispose();
                            textsBuilder_ = null
                            ;
                            texts_ = other.texts_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            textsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getTextsFieldBuilder() : null;
                        } else {
                            textsBuilder_.addAllMessages(other.texts_);
                        }
                    }
                }
                if (imagesBuilder_ == null) {
                    if (!other.images_.isEmpty()) {
                        if (images_.isEmpty()) {
                            images_ = other.images_;
                            bitField0_ = (bitField0_ & ~0x00000040);
                        } else {
                            ensureImagesIsMutable();
                            images_.addAll(other.images_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.images_.isEmpty()) {
                        if (imagesBuilder_.isEmpty()) {
                            imagesBuilder_.dispose();
                            imagesBuilder_ = null
                            ;
                            images_ = other.images_;
                            bitField0_ = (bitField0_ & ~0x00000040);
                            imagesBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getImagesFieldBuilder() : null;
                        } else {
                            imagesBuilder_.addAllMessages(other.images_);
                        }
                    }
                }
                if (stickersBuilder_ == null) {
                    if (!other.stickers_.isEmpty()) {
                        if (stickers_.isEmpty()) {
                            stickers_ = other.stickers_;
                            bitField0_ = (bitField0_ & ~0x00000080);
                        } else {
                            ensureStickersIsMutable();
                            stickers_.addAll(other.stickers_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.stickers_.isEmpty()) {
                        if (stickersBuilder_.isEmpty()) {
                            stickersBuilder_.dispose();
                            stickersBuilder_ = null
                            ;
                            stickers_ = other.stickers_;
                            bitField0_ = (bitField0_ & ~0x00000080);
                            stickersBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getStickersFieldBuilder() : null;
                        } else {
                            stickersBuilder_.addAllMessages(other.stickers_);
                        }
                    }
                }
                if (recognizationsBuilder_ == null) {
                    if (!other.recognizations_.isEmpty()) {
                        if (recognizations_.isEmpty()) {
                            recognizations_ = other.recognizations_;
                            bitField0_ = (bitField0_ & ~0x00000100);
                        } else {
                            ensureRecognizationsIsMutable();
                            recognizations_.addAll(other.recognizations_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.recognizations_.isEmpty()) {
                        if (recognizationsBuilder_.isEmpty()) {
                            recognizationsBuilder_.dispose();
                            recognizationsBuilder_ = null
                            ;
                            recognizations_ = other.recognizations_;
                            bitField0_ = (bitField0_ & ~0x00000100);
                            recognizationsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getRecognizationsFieldBuilder() : null;
                        } else {
                            recognizationsBuilder_.addAllMessages(other.recognizations_);
                        }
                    }
                }
                if (other.hasOrder()) {
                    setOrder(other.getOrder());
                }
                if (other.hasTag()) {
                    setTag(other.getTag());
                }
                if (other.hasBgInk()) {
                    mergeBgInk(other.getBgInk());
                }
                if (other.hasBgImage()) {
                    mergeBgImage(other.getBgImage());
                }
                if (sectionObjectsBuilder_ == null) {
                    if (!other.sectionObjects_.isEmpty()) {
                        if (sectionObjects_.isEmpty()) {
                            sectionObjects_ = other.sectionObjects_;
                            bitField0_ = (bitField0_ & ~0x00002000);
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
                            sectionObjectsBuilder_ = null
                            ;
                            sectionObjects_ = other.sectionObjects_;
                            bitField0_ = (bitField0_ & ~0x00002000);
                            sectionObjectsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getSectionObjectsFieldBuilder() : null;
                        } else {
                            sectionObjectsBuilder_.addAllMessages(other.sectionObjects_);
                        }
                    }
                }
                if (shapeObjectsBuilder_ == null) {
                    if (!other.shapeObjects_.isEmpty()) {
                        if (shapeObjects_.isEmpty()) {
                            shapeObjects_ = other.shapeObjects_;
                            bitField0_ = (bitField0_ & ~0x00004000);
                        } else {
                            ensureShapeObjectsIsMutable();
                            shapeObjects_.addAll(other.shapeObjects_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.shapeObjects_.isEmpty()) {
                        if (shapeObjectsBuilder_.isEmpty()) {
                            shapeObjectsBuilder_.dispose();
                            shapeObjectsBuilder_ = null
                            ;
                            shapeObjects_ = other.shapeObjects_;
                            bitField0_ = (bitField0_ & ~0x00004000);
                            shapeObjectsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getShapeObjectsFieldBuilder() : null;
                        } else {
                            shapeObjectsBuilder_.addAllMessages(other.shapeObjects_);
                        }
                    }
                }
                if (tableObjectsBuilder_ == null) {
                    if (!other.tableObjects_.isEmpty()) {
                        if (tableObjects_.isEmpty()) {
                            tableObjects_ = other.tableObjects_;
                            bitField0_ = (bitField0_ & ~0x00008000);
                        } else {
                            ensureTableObjectsIsMutable();
                            tableObjects_.addAll(other.tableObjects_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.tableObjects_.isEmpty()) {
                        if (tableObjectsBuilder_.isEmpty()) {
                            tableObjectsBuilder_.dispose();
                            tableObjectsBuilder_ = null
                            ;
                            tableObjects_ = other.tableObjects_;
                            bitField0_ = (bitField0_ & ~0x00008000);
                            tableObjectsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getTableObjectsFieldBuilder() : null;
                        } else {
                            tableObjectsBuilder_.addAllMessages(other.tableObjects_);
                        }
                    }
                }
                if (imageObjectsBuilder_ == null) {
                    if (!other.imageObjects_.isEmpty()) {
                        if (imageObjects_.isEmpty()) {
                            imageObjects_ = other.imageObjects_;
                            bitField0_ = (bitField0_ & ~0x00010000);
                        } else {
                            ensureImageObjectsIsMutable();
                            imageObjects_.addAll(other.imageObjects_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.imageObjects_.isEmpty()) {
                        if (imageObjectsBuilder_.isEmpty()) {
                            imageObjectsBuilder_.dispose();
                            imageObjectsBuilder_ = null
                            ;
                            imageObjects_ = other.imageObjects_;
                            bitField0_ = (bitField0_ & ~0x00010000);
                            imageObjectsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getImageObjectsFieldBuilder() : null;
                        } else {
                            imageObjectsBuilder_.addAllMessages(other.imageObjects_);
                        }
                    }
                }
                if (strokeObjectsBuilder_ == null) {
                    if (!other.strokeObjects_.isEmpty()) {
                        if (strokeObjects_.isEmpty()) {
                            strokeObjects_ = other.strokeObjects_;
                            bitField0_ = (bitField0_ & ~0x00020000);
                        } else {
                            ensureStrokeObjectsIsMutable();
                            strokeObjects_.addAll(other.strokeObjects_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.strokeObjects_.isEmpty()) {
                        if (strokeObjectsBuilder_.isEmpty()) {
                            strokeObjectsBuilder_.dispose();
                            strokeObjectsBuilder_ = null
                            ;
                            strokeObjects_ = other.strokeObjects_;
                            bitField0_ = (bitField0_ & ~0x00020000);
                            strokeObjectsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getStrokeObjectsFieldBuilder() : null;
                        } else {
                            strokeObjectsBuilder_.addAllMessages(other.strokeObjects_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasVersion()) {

                    return false;
                }
                if (!hasIdentifier()) {

                    return false;
                }
                if (hasBgInk()) {
                    if (!getBgInk().isInitialized()) {

                        return false;
                    }
                }
                if (hasBgImage()) {
                    if (!getBgImage().isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getSectionObjectsCount(); i++) {
                    if (!getSectionObjects(i).isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getShapeObjectsCount(); i++) {
                    if (!getShapeObjects(i).isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getTableObjectsCount(); i++) {
                    if (!getTableObjects(i).isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getImageObjectsCount(); i++) {
                    if (!getImageObjects(i).isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getStrokeObjectsCount(); i++) {
                    if (!getStrokeObjects(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Page parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Page) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasVersion() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getVersion() {
                return version_;
            }

            public Builder setVersion(int value) {
                bitField0_ |= 0x00000001;
                version_ = value;
                onChanged();
                return this;
            }

            public Builder clearVersion() {
                bitField0_ = (bitField0_ & ~0x00000001);
                version_ = 0;
                onChanged();
                return this;
            }

            public boolean hasIdentifier() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getIdentifier() {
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

            public Builder setIdentifier(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                identifier_ = value;
                onChanged();
                return this;
            }

            public Builder clearIdentifier() {
                bitField0_ = (bitField0_ & ~0x00000002);
                identifier_ = getDefaultInstance().getIdentifier();
                onChanged();
                return this;
            }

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

            public boolean hasModifiedTime() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public double getModifiedTime() {
                return modifiedTime_;
            }

            public Builder setModifiedTime(double value) {
                bitField0_ |= 0x00000004;
                modifiedTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearModifiedTime() {
                bitField0_ = (bitField0_ & ~0x00000004);
                modifiedTime_ = 0.0;
                onChanged();
                return this;
            }

            public boolean hasBackgroundStyle() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public BackgroundStyle getBackgroundStyle() {
                return backgroundStyle_;
            }

            public Builder setBackgroundStyle(BackgroundStyle value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                backgroundStyle_ = value;
                onChanged();
                return this;
            }

            public Builder clearBackgroundStyle() {
                bitField0_ = (bitField0_ & ~0x00000008);
                backgroundStyle_ = BackgroundStyle.NoStyle;
                onChanged();
                return this;
            }

            private void ensureInksIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    inks_ = new java.util.ArrayList<PPInk.Ink>(inks_);
                    bitField0_ |= 0x00000010;
                }
            }

            public java.util.List<PPInk.Ink> getInksList() {
                if (inksBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(inks_);
                } else {
                    return inksBuilder_.getMessageList();
                }
            }

            public int getInksCount() {
                if (inksBuilder_ == null) {
                    return inks_.size();
                } else {
                    return inksBuilder_.getCount();
                }
            }

            public PPInk.Ink getInks(int index) {
                if (inksBuilder_ == null) {
                    return inks_.get(index);
                } else {
                    return inksBuilder_.getMessage(index);
                }
            }

            public Builder setInks(
                    int index, PPInk.Ink value) {
                if (inksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInksIsMutable();
                    inks_.set(index, value);
                    onChanged();
                } else {
                    inksBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setInks(
                    int index, PPInk.Ink.Builder builderForValue) {
                if (inksBuilder_ == null) {
                    ensureInksIsMutable();
                    inks_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    inksBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addInks(PPInk.Ink value) {
                if (inksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInksIsMutable();
                    inks_.add(value);
                    onChanged();
                } else {
                    inksBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addInks(
                    int index, PPInk.Ink value) {
                if (inksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInksIsMutable();
                    inks_.add(index, value);
                    onChanged();
                } else {
                    inksBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addInks(
                    PPInk.Ink.Builder builderForValue) {
                if (inksBuilder_ == null) {
                    ensureInksIsMutable();
                    inks_.add(builderForValue.build());
                    onChanged();
                } else {
                    inksBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addInks(
                    int index, PPInk.Ink.Builder builderForValue) {
                if (inksBuilder_ == null) {
                    ensureInksIsMutable();
                    inks_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    inksBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllInks(
                    Iterable<? extends PPInk.Ink> values) {
                if (inksBuilder_ == null) {
                    ensureInksIsMutable();
                    super.addAll(values, inks_);
                    onChanged();
                } else {
                    inksBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearInks() {
                if (inksBuilder_ == null) {
                    inks_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    inksBuilder_.clear();
                }
                return this;
            }

            public Builder removeInks(int index) {
                if (inksBuilder_ == null) {
                    ensureInksIsMutable();
                    inks_.remove(index);
                    onChanged();
                } else {
                    inksBuilder_.remove(index);
                }
                return this;
            }

            public PPInk.Ink.Builder getInksBuilder(
                    int index) {
                return getInksFieldBuilder().getBuilder(index);
            }

            public PPInk.InkOrBuilder getInksOrBuilder(
                    int index) {
                if (inksBuilder_ == null) {
                    return inks_.get(index);
                } else {
                    return inksBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPInk.InkOrBuilder>
            getInksOrBuilderList() {
                if (inksBuilder_ != null) {
                    return inksBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(inks_);
                }
            }

            public PPInk.Ink.Builder addInksBuilder() {
                return getInksFieldBuilder().addBuilder(
                        PPInk.Ink.getDefaultInstance());
            }

            public PPInk.Ink.Builder addInksBuilder(
                    int index) {
                return getInksFieldBuilder().addBuilder(
                        index, PPInk.Ink.getDefaultInstance());
            }

            public java.util.List<PPInk.Ink.Builder>
            getInksBuilderList() {
                return getInksFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPInk.Ink, PPInk.Ink.Builder, PPInk.InkOrBuilder>
            getInksFieldBuilder() {
                if (inksBuilder_ == null) {
                    inksBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPInk.Ink, PPInk.Ink.Builder, PPInk.InkOrBuilder> (
                            inks_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    inks_ = null;
                }
                return inksBuilder_;
            }

            private void ensureTextsIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    texts_ = new java.util.ArrayList<PPText.Text>(texts_);
                    bitField0_ |= 0x00000020;
                }
            }

            public java.util.List<PPText.Text> getTextsList() {
                if (textsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(texts_);
                } else {
                    return textsBuilder_.getMessageList();
                }
            }

            public int getTextsCount() {
                if (textsBuilder_ == null) {
                    return texts_.size();
                } else {
                    return textsBuilder_.getCount();
                }
            }

            public PPText.Text getTexts(int index) {
                if (textsBuilder_ == null) {
                    return texts_.get(index);
                } else {
                    return textsBuilder_.getMessage(index);
                }
            }

            public Builder setTexts(
                    int index, PPText.Text value) {
                if (textsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTextsIsMutable();
                    texts_.set(index, value);
                    onChanged();
                } else {
                    textsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setTexts(
                    int index, PPText.Text.Builder builderForValue) {
                if (textsBuilder_ == null) {
                    ensureTextsIsMutable();
                    texts_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    textsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addTexts(PPText.Text value) {
                if (textsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTextsIsMutable();
                    texts_.add(value);
                    onChanged();
                } else {
                    textsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addTexts(
                    int index, PPText.Text value) {
                if (textsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTextsIsMutable();
                    texts_.add(index, value);
                    onChanged();
                } else {
                    textsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addTexts(
                    PPText.Text.Builder builderForValue) {
                if (textsBuilder_ == null) {
                    ensureTextsIsMutable();
                    texts_.add(builderForValue.build());
                    onChanged();
                } else {
                    textsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addTexts(
                    int index, PPText.Text.Builder builderForValue) {
                if (textsBuilder_ == null) {
                    ensureTextsIsMutable();
                    texts_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    textsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllTexts(
                    Iterable<? extends PPText.Text> values) {
                if (textsBuilder_ == null) {
                    ensureTextsIsMutable();
                    super.addAll(values, texts_);
                    onChanged();
                } else {
                    textsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearTexts() {
                if (textsBuilder_ == null) {
                    texts_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    textsBuilder_.clear();
                }
                return this;
            }

            public Builder removeTexts(int index) {
                if (textsBuilder_ == null) {
                    ensureTextsIsMutable();
                    texts_.remove(index);
                    onChanged();
                } else {
                    textsBuilder_.remove(index);
                }
                return this;
            }

            public PPText.Text.Builder getTextsBuilder(
                    int index) {
                return getTextsFieldBuilder().getBuilder(index);
            }

            public PPText.TextOrBuilder getTextsOrBuilder(
                    int index) {
                if (textsBuilder_ == null) {
                    return texts_.get(index);
                } else {
                    return textsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPText.TextOrBuilder>
            getTextsOrBuilderList() {
                if (textsBuilder_ != null) {
                    return textsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(texts_);
                }
            }

            public PPText.Text.Builder addTextsBuilder() {
                return getTextsFieldBuilder().addBuilder(
                        PPText.Text.getDefaultInstance());
            }

            public PPText.Text.Builder addTextsBuilder(
                    int index) {
                return getTextsFieldBuilder().addBuilder(
                        index, PPText.Text.getDefaultInstance());
            }

            public java.util.List<PPText.Text.Builder>
            getTextsBuilderList() {
                return getTextsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPText.Text, PPText.Text.Builder, PPText.TextOrBuilder>
            getTextsFieldBuilder() {
                if (textsBuilder_ == null) {
                    textsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPText.Text, PPText.Text.Builder, PPText.TextOrBuilder> (
                            texts_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    texts_ = null;
                }
                return textsBuilder_;
            }

            private void ensureImagesIsMutable() {
                if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                    images_ = new java.util.ArrayList<PPImage.Image>(images_);
                    bitField0_ |= 0x00000040;
                }
            }

            public java.util.List<PPImage.Image> getImagesList() {
                if (imagesBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(images_);
                } else {
                    return imagesBuilder_.getMessageList();
                }
            }

            public int getImagesCount() {
                if (imagesBuilder_ == null) {
                    return images_.size();
                } else {
                    return imagesBuilder_.getCount();
                }
            }

            public PPImage.Image getImages(int index) {
                if (imagesBuilder_ == null) {
                    return images_.get(index);
                } else {
                    return imagesBuilder_.getMessage(index);
                }
            }

            public Builder setImages(
                    int index, PPImage.Image value) {
                if (imagesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureImagesIsMutable();
                    images_.set(index, value);
                    onChanged();
                } else {
                    imagesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setImages(
                    int index, PPImage.Image.Builder builderForValue) {
                if (imagesBuilder_ == null) {
                    ensureImagesIsMutable();
                    images_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    imagesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addImages(PPImage.Image value) {
                if (imagesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureImagesIsMutable();
                    images_.add(value);
                    onChanged();
                } else {
                    imagesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addImages(
                    int index, PPImage.Image value) {
                if (imagesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureImagesIsMutable();
                    images_.add(index, value);
                    onChanged();
                } else {
                    imagesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addImages(
                    PPImage.Image.Builder builderForValue) {
                if (imagesBuilder_ == null) {
                    ensureImagesIsMutable();
                    images_.add(builderForValue.build());
                    onChanged();
                } else {
                    imagesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addImages(
                    int index, PPImage.Image.Builder builderForValue) {
                if (imagesBuilder_ == null) {
                    ensureImagesIsMutable();
                    images_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    imagesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllImages(
                    Iterable<? extends PPImage.Image> values) {
                if (imagesBuilder_ == null) {
                    ensureImagesIsMutable();
                    super.addAll(values, images_);
                    onChanged();
                } else {
                    imagesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearImages() {
                if (imagesBuilder_ == null) {
                    images_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000040);
                    onChanged();
                } else {
                    imagesBuilder_.clear();
                }
                return this;
            }

            public Builder removeImages(int index) {
                if (imagesBuilder_ == null) {
                    ensureImagesIsMutable();
                    images_.remove(index);
                    onChanged();
                } else {
                    imagesBuilder_.remove(index);
                }
                return this;
            }

            public PPImage.Image.Builder getImagesBuilder(
                    int index) {
                return getImagesFieldBuilder().getBuilder(index);
            }

            public PPImage.ImageOrBuilder getImagesOrBuilder(
                    int index) {
                if (imagesBuilder_ == null) {
                    return images_.get(index);
                } else {
                    return imagesBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPImage.ImageOrBuilder>
            getImagesOrBuilderList() {
                if (imagesBuilder_ != null) {
                    return imagesBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(images_);
                }
            }

            public PPImage.Image.Builder addImagesBuilder() {
                return getImagesFieldBuilder().addBuilder(
                        PPImage.Image.getDefaultInstance());
            }

            public PPImage.Image.Builder addImagesBuilder(
                    int index) {
                return getImagesFieldBuilder().addBuilder(
                        index, PPImage.Image.getDefaultInstance());
            }

            public java.util.List<PPImage.Image.Builder>
            getImagesBuilderList() {
                return getImagesFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPImage.Image, PPImage.Image.Builder, PPImage.ImageOrBuilder>
            getImagesFieldBuilder() {
                if (imagesBuilder_ == null) {
                    imagesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPImage.Image, PPImage.Image.Builder, PPImage.ImageOrBuilder> (
                            images_,
                            ((bitField0_ & 0x00000040) == 0x00000040),
                            getParentForChildren(),
                            isClean());
                    images_ = null;
                }
                return imagesBuilder_;
            }

            private void ensureStickersIsMutable() {
                if (!((bitField0_ & 0x00000080) == 0x00000080)) {
                    stickers_ = new java.util.ArrayList<PPSticker.Sticker>(stickers_);
                    bitField0_ |= 0x00000080;
                }
            }

            public java.util.List<PPSticker.Sticker> getStickersList() {
                if (stickersBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(stickers_);
                } else {
                    return stickersBuilder_.getMessageList();
                }
            }

            public int getStickersCount() {
                if (stickersBuilder_ == null) {
                    return stickers_.size();
                } else {
                    return stickersBuilder_.getCount();
                }
            }

            public PPSticker.Sticker getStickers(int index) {
                if (stickersBuilder_ == null) {
                    return stickers_.get(index);
                } else {
                    return stickersBuilder_.getMessage(index);
                }
            }

            public Builder setStickers(
                    int index, PPSticker.Sticker value) {
                if (stickersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStickersIsMutable();
                    stickers_.set(index, value);
                    onChanged();
                } else {
                    stickersBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setStickers(
                    int index, PPSticker.Sticker.Builder builderForValue) {
                if (stickersBuilder_ == null) {
                    ensureStickersIsMutable();
                    stickers_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    stickersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addStickers(PPSticker.Sticker value) {
                if (stickersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStickersIsMutable();
                    stickers_.add(value);
                    onChanged();
                } else {
                    stickersBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addStickers(
                    int index, PPSticker.Sticker value) {
                if (stickersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStickersIsMutable();
                    stickers_.add(index, value);
                    onChanged();
                } else {
                    stickersBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addStickers(
                    PPSticker.Sticker.Builder builderForValue) {
                if (stickersBuilder_ == null) {
                    ensureStickersIsMutable();
                    stickers_.add(builderForValue.build());
                    onChanged();
                } else {
                    stickersBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStickers(
                    int index, PPSticker.Sticker.Builder builderForValue) {
                if (stickersBuilder_ == null) {
                    ensureStickersIsMutable();
                    stickers_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    stickersBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllStickers(
                    Iterable<? extends PPSticker.Sticker> values) {
                if (stickersBuilder_ == null) {
                    ensureStickersIsMutable();
                    super.addAll(values, stickers_);
                    onChanged();
                } else {
                    stickersBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearStickers() {
                if (stickersBuilder_ == null) {
                    stickers_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000080);
                    onChanged();
                } else {
                    stickersBuilder_.clear();
                }
                return this;
            }

            public Builder removeStickers(int index) {
                if (stickersBuilder_ == null) {
                    ensureStickersIsMutable();
                    stickers_.remove(index);
                    onChanged();
                } else {
                    stickersBuilder_.remove(index);
                }
                return this;
            }

            public PPSticker.Sticker.Builder getStickersBuilder(
                    int index) {
                return getStickersFieldBuilder().getBuilder(index);
            }

            public PPSticker.StickerOrBuilder getStickersOrBuilder(
                    int index) {
                if (stickersBuilder_ == null) {
                    return stickers_.get(index);
                } else {
                    return stickersBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPSticker.StickerOrBuilder>
            getStickersOrBuilderList() {
                if (stickersBuilder_ != null) {
                    return stickersBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(stickers_);
                }
            }

            public PPSticker.Sticker.Builder addStickersBuilder() {
                return getStickersFieldBuilder().addBuilder(
                        PPSticker.Sticker.getDefaultInstance());
            }

            public PPSticker.Sticker.Builder addStickersBuilder(
                    int index) {
                return getStickersFieldBuilder().addBuilder(
                        index, PPSticker.Sticker.getDefaultInstance());
            }

            public java.util.List<PPSticker.Sticker.Builder>
            getStickersBuilderList() {
                return getStickersFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPSticker.Sticker, PPSticker.Sticker.Builder, PPSticker.StickerOrBuilder>
            getStickersFieldBuilder() {
                if (stickersBuilder_ == null) {
                    stickersBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPSticker.Sticker, PPSticker.Sticker.Builder, PPSticker.StickerOrBuilder> (
                            stickers_,
                            ((bitField0_ & 0x00000080) == 0x00000080),
                            getParentForChildren(),
                            isClean());
                    stickers_ = null;
                }
                return stickersBuilder_;
            }

            private void ensureRecognizationsIsMutable() {
                if (!((bitField0_ & 0x00000100) == 0x00000100)) {
                    recognizations_ = new java.util.ArrayList<PPRecog.RecogHistory>(recognizations_);
                    bitField0_ |= 0x00000100;
                }
            }

            public java.util.List<PPRecog.RecogHistory> getRecognizationsList() {
                if (recognizationsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(recognizations_);
                } else {
                    return recognizationsBuilder_.getMessageList();
                }
            }

            public int getRecognizationsCount() {
                if (recognizationsBuilder_ == null) {
                    return recognizations_.size();
                } else {
                    return recognizationsBuilder_.getCount();
                }
            }

            public PPRecog.RecogHistory getRecognizations(int index) {
                if (recognizationsBuilder_ == null) {
                    return recognizations_.get(index);
                } else {
                    return recognizationsBuilder_.getMessage(index);
                }
            }

            public Builder setRecognizations(
                    int index, PPRecog.RecogHistory value) {
                if (recognizationsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecognizationsIsMutable();
                    recognizations_.set(index, value);
                    onChanged();
                } else {
                    recognizationsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setRecognizations(
                    int index, PPRecog.RecogHistory.Builder builderForValue) {
                if (recognizationsBuilder_ == null) {
                    ensureRecognizationsIsMutable();
                    recognizations_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    recognizationsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRecognizations(PPRecog.RecogHistory value) {
                if (recognizationsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecognizationsIsMutable();
                    recognizations_.add(value);
                    onChanged();
                } else {
                    recognizationsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addRecognizations(
                    int index, PPRecog.RecogHistory value) {
                if (recognizationsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecognizationsIsMutable();
                    recognizations_.add(index, value);
                    onChanged();
                } else {
                    recognizationsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addRecognizations(
                    PPRecog.RecogHistory.Builder builderForValue) {
                if (recognizationsBuilder_ == null) {
                    ensureRecognizationsIsMutable();
                    recognizations_.add(builderForValue.build());
                    onChanged();
                } else {
                    recognizationsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRecognizations(
                    int index, PPRecog.RecogHistory.Builder builderForValue) {
                if (recognizationsBuilder_ == null) {
                    ensureRecognizationsIsMutable();
                    recognizations_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    recognizationsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllRecognizations(
                    Iterable<? extends PPRecog.RecogHistory> values) {
                if (recognizationsBuilder_ == null) {
                    ensureRecognizationsIsMutable();
                    super.addAll(values, recognizations_);
                    onChanged();
                } else {
                    recognizationsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearRecognizations() {
                if (recognizationsBuilder_ == null) {
                    recognizations_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000100);
                    onChanged();
                } else {
                    recognizationsBuilder_.clear();
                }
                return this;
            }

            public Builder removeRecognizations(int index) {
                if (recognizationsBuilder_ == null) {
                    ensureRecognizationsIsMutable();
                    recognizations_.remove(index);
                    onChanged();
                } else {
                    recognizationsBuilder_.remove(index);
                }
                return this;
            }

            public PPRecog.RecogHistory.Builder getRecognizationsBuilder(
                    int index) {
                return getRecognizationsFieldBuilder().getBuilder(index);
            }

            public PPRecog.RecogHistoryOrBuilder getRecognizationsOrBuilder(
                    int index) {
                if (recognizationsBuilder_ == null) {
                    return recognizations_.get(index);
                } else {
                    return recognizationsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPRecog.RecogHistoryOrBuilder>
            getRecognizationsOrBuilderList() {
                if (recognizationsBuilder_ != null) {
                    return recognizationsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(recognizations_);
                }
            }

            public PPRecog.RecogHistory.Builder addRecognizationsBuilder() {
                return getRecognizationsFieldBuilder().addBuilder(
                        PPRecog.RecogHistory.getDefaultInstance());
            }

            public PPRecog.RecogHistory.Builder addRecognizationsBuilder(
                    int index) {
                return getRecognizationsFieldBuilder().addBuilder(
                        index, PPRecog.RecogHistory.getDefaultInstance());
            }

            public java.util.List<PPRecog.RecogHistory.Builder>
            getRecognizationsBuilderList() {
                return getRecognizationsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPRecog.RecogHistory, PPRecog.RecogHistory.Builder, PPRecog.RecogHistoryOrBuilder>
            getRecognizationsFieldBuilder() {
                if (recognizationsBuilder_ == null) {
                    recognizationsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPRecog.RecogHistory, PPRecog.RecogHistory.Builder, PPRecog.RecogHistoryOrBuilder> (
                            recognizations_,
                            ((bitField0_ & 0x00000100) == 0x00000100),
                            getParentForChildren(),
                            isClean());
                    recognizations_ = null;
                }
                return recognizationsBuilder_;
            }

            public boolean hasOrder() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            public int getOrder() {
                return order_;
            }

            public Builder setOrder(int value) {
                bitField0_ |= 0x00000200;
                order_ = value;
                onChanged();
                return this;
            }

            public Builder clearOrder() {
                bitField0_ = (bitField0_ & ~0x00000200);
                order_ = 0;
                onChanged();
                return this;
            }

            public boolean hasTag() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            public Tag getTag() {
                return tag_;
            }

            public Builder setTag(Tag value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                tag_ = value;
                onChanged();
                return this;
            }

            public Builder clearTag() {
                bitField0_ = (bitField0_ & ~0x00000400);
                tag_ = Tag.NoTag;
                onChanged();
                return this;
            }

            public boolean hasBgInk() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            public PPBGInk.BGInk getBgInk() {
                if (bgInkBuilder_ == null) {
                    return bgInk_;
                } else {
                    return bgInkBuilder_.getMessage();
                }
            }

            public Builder setBgInk(PPBGInk.BGInk value) {
                if (bgInkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bgInk_ = value;
                    onChanged();
                } else {
                    bgInkBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000800;
                return this;
            }

            public Builder setBgInk(
                    PPBGInk.BGInk.Builder builderForValue) {
                if (bgInkBuilder_ == null) {
                    bgInk_ = builderForValue.build();
                    onChanged();
                } else {
                    bgInkBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000800;
                return this;
            }

            public Builder mergeBgInk(PPBGInk.BGInk value) {
                if (bgInkBuilder_ == null) {
                    if (((bitField0_ & 0x00000800) == 0x00000800) &&
                            bgInk_ != PPBGInk.BGInk.getDefaultInstance()) {
                        bgInk_ =
                                PPBGInk.BGInk.newBuilder(bgInk_).mergeFrom(value).buildPartial();
                    } else {
                        bgInk_ = value;
                    }
                    onChanged();
                } else {
                    bgInkBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000800;
                return this;
            }

            public Builder clearBgInk() {
                if (bgInkBuilder_ == null) {
                    bgInk_ = PPBGInk.BGInk.getDefaultInstance();
                    onChanged();
                } else {
                    bgInkBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }

            public PPBGInk.BGInk.Builder getBgInkBuilder() {
                bitField0_ |= 0x00000800;
                onChanged();
                return getBgInkFieldBuilder().getBuilder();
            }

            public PPBGInk.BGInkOrBuilder getBgInkOrBuilder() {
                if (bgInkBuilder_ != null) {
                    return bgInkBuilder_.getMessageOrBuilder();
                } else {
                    return bgInk_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<
                    PPBGInk.BGInk, PPBGInk.BGInk.Builder, PPBGInk.BGInkOrBuilder>
            getBgInkFieldBuilder() {
                if (bgInkBuilder_ == null) {
                    bgInkBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            PPBGInk.BGInk, PPBGInk.BGInk.Builder, PPBGInk.BGInkOrBuilder> (
                            bgInk_,
                            getParentForChildren(),
                            isClean());
                    bgInk_ = null;
                }
                return bgInkBuilder_;
            }

            public boolean hasBgImage() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            public PPBGImage.BGImage getBgImage() {
                if (bgImageBuilder_ == null) {
                    return bgImage_;
                } else {
                    return bgImageBuilder_.getMessage();
                }
            }

            public Builder setBgImage(PPBGImage.BGImage value) {
                if (bgImageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bgImage_ = value;
                    onChanged();
                } else {
                    bgImageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00001000;
                return this;
            }

            public Builder setBgImage(
                    PPBGImage.BGImage.Builder builderForValue) {
                if (bgImageBuilder_ == null) {
                    bgImage_ = builderForValue.build();
                    onChanged();
                } else {
                    bgImageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00001000;
                return this;
            }

            public Builder mergeBgImage(PPBGImage.BGImage value) {
                if (bgImageBuilder_ == null) {
                    if (((bitField0_ & 0x00001000) == 0x00001000) &&
                            bgImage_ != PPBGImage.BGImage.getDefaultInstance()) {
                        bgImage_ =
                                PPBGImage.BGImage.newBuilder(bgImage_).mergeFrom(value).buildPartial();
                    } else {
                        bgImage_ = value;
                    }
                    onChanged();
                } else {
                    bgImageBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00001000;
                return this;
            }

            public Builder clearBgImage() {
                if (bgImageBuilder_ == null) {
                    bgImage_ = PPBGImage.BGImage.getDefaultInstance();
                    onChanged();
                } else {
                    bgImageBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00001000);
                return this;
            }

            public PPBGImage.BGImage.Builder getBgImageBuilder() {
                bitField0_ |= 0x00001000;
                onChanged();
                return getBgImageFieldBuilder().getBuilder();
            }

            public PPBGImage.BGImageOrBuilder getBgImageOrBuilder() {
                if (bgImageBuilder_ != null) {
                    return bgImageBuilder_.getMessageOrBuilder();
                } else {
                    return bgImage_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<
                    PPBGImage.BGImage, PPBGImage.BGImage.Builder, PPBGImage.BGImageOrBuilder>
            getBgImageFieldBuilder() {
                if (bgImageBuilder_ == null) {
                    bgImageBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            PPBGImage.BGImage, PPBGImage.BGImage.Builder, PPBGImage.BGImageOrBuilder> (
                            bgImage_,
                            getParentForChildren(),
                            isClean());
                    bgImage_ = null;
                }
                return bgImageBuilder_;
            }

            private void ensureSectionObjectsIsMutable() {
                if (!((bitField0_ & 0x00002000) == 0x00002000)) {
                    sectionObjects_ = new java.util.ArrayList<PPSectionObject.SectionObject>(sectionObjects_);
                    bitField0_ |= 0x00002000;
                }
            }

            public java.util.List<PPSectionObject.SectionObject> getSectionObjectsList() {
                if (sectionObjectsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(sectionObjects_);
                } else {
                    return sectionObjectsBuilder_.getMessageList();
                }
            }

            public int getSectionObjectsCount() {
                if (sectionObjectsBuilder_ == null) {
                    return sectionObjects_.size();
                } else {
                    return sectionObjectsBuilder_.getCount();
                }
            }

            public PPSectionObject.SectionObject getSectionObjects(int index) {
                if (sectionObjectsBuilder_ == null) {
                    return sectionObjects_.get(index);
                } else {
                    return sectionObjectsBuilder_.getMessage(index);
                }
            }

            public Builder setSectionObjects(
                    int index, PPSectionObject.SectionObject value) {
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

            public Builder setSectionObjects(
                    int index, PPSectionObject.SectionObject.Builder builderForValue) {
                if (sectionObjectsBuilder_ == null) {
                    ensureSectionObjectsIsMutable();
                    sectionObjects_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    sectionObjectsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addSectionObjects(PPSectionObject.SectionObject value) {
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

            public Builder addSectionObjects(
                    int index, PPSectionObject.SectionObject value) {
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

            public Builder addSectionObjects(
                    PPSectionObject.SectionObject.Builder builderForValue) {
                if (sectionObjectsBuilder_ == null) {
                    ensureSectionObjectsIsMutable();
                    sectionObjects_.add(builderForValue.build());
                    onChanged();
                } else {
                    sectionObjectsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addSectionObjects(
                    int index, PPSectionObject.SectionObject.Builder builderForValue) {
                if (sectionObjectsBuilder_ == null) {
                    ensureSectionObjectsIsMutable();
                    sectionObjects_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    sectionObjectsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllSectionObjects(
                    Iterable<? extends PPSectionObject.SectionObject> values) {
                if (sectionObjectsBuilder_ == null) {
                    ensureSectionObjectsIsMutable();
                    super.addAll(values, sectionObjects_);
                    onChanged();
                } else {
                    sectionObjectsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearSectionObjects() {
                if (sectionObjectsBuilder_ == null) {
                    sectionObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00002000);
                    onChanged();
                } else {
                    sectionObjectsBuilder_.clear();
                }
                return this;
            }

            public Builder removeSectionObjects(int index) {
                if (sectionObjectsBuilder_ == null) {
                    ensureSectionObjectsIsMutable();
                    sectionObjects_.remove(index);
                    onChanged();
                } else {
                    sectionObjectsBuilder_.remove(index);
                }
                return this;
            }

            public PPSectionObject.SectionObject.Builder getSectionObjectsBuilder(
                    int index) {
                return getSectionObjectsFieldBuilder().getBuilder(index);
            }

            public com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(
                    int index) {
                if (sectionObjectsBuilder_ == null) {
                    return sectionObjects_.get(index);
                } else {
                    return sectionObjectsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPSectionObject.SectionObjectOrBuilder>
            getSectionObjectsOrBuilderList() {
                if (sectionObjectsBuilder_ != null) {
                    return sectionObjectsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(sectionObjects_);
                }
            }

            public PPSectionObject.SectionObject.Builder addSectionObjectsBuilder() {
                return getSectionObjectsFieldBuilder().addBuilder(
                        PPSectionObject.SectionObject.getDefaultInstance());
            }

            public PPSectionObject.SectionObject.Builder addSectionObjectsBuilder(
                    int index) {
                return getSectionObjectsFieldBuilder().addBuilder(
                        index, PPSectionObject.SectionObject.getDefaultInstance());
            }

            public java.util.List<PPSectionObject.SectionObject.Builder>
            getSectionObjectsBuilderList() {
                return getSectionObjectsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPSectionObject.SectionObject, PPSectionObject.SectionObject.Builder, PPSectionObject.SectionObjectOrBuilder>
            getSectionObjectsFieldBuilder() {
                if (sectionObjectsBuilder_ == null) {
                    sectionObjectsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPSectionObject.SectionObject, PPSectionObject.SectionObject.Builder, PPSectionObject.SectionObjectOrBuilder> (
                            sectionObjects_,
                            ((bitField0_ & 0x00002000) == 0x00002000),
                            getParentForChildren(),
                            isClean());
                    sectionObjects_ = null;
                }
                return sectionObjectsBuilder_;
            }

            private void ensureShapeObjectsIsMutable() {
                if (!((bitField0_ & 0x00004000) == 0x00004000)) {
                    shapeObjects_ = new java.util.ArrayList<PPShapeObject.ShapeObject>(shapeObjects_);
                    bitField0_ |= 0x00004000;
                }
            }

            public java.util.List<PPShapeObject.ShapeObject> getShapeObjectsList() {
                if (shapeObjectsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(shapeObjects_);
                } else {
                    return shapeObjectsBuilder_.getMessageList();
                }
            }

            public int getShapeObjectsCount() {
                if (shapeObjectsBuilder_ == null) {
                    return shapeObjects_.size();
                } else {
                    return shapeObjectsBuilder_.getCount();
                }
            }

            public PPShapeObject.ShapeObject getShapeObjects(int index) {
                if (shapeObjectsBuilder_ == null) {
                    return shapeObjects_.get(index);
                } else {
                    return shapeObjectsBuilder_.getMessage(index);
                }
            }

            public Builder setShapeObjects(
                    int index, PPShapeObject.ShapeObject value) {
                if (shapeObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureShapeObjectsIsMutable();
                    shapeObjects_.set(index, value);
                    onChanged();
                } else {
                    shapeObjectsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setShapeObjects(
                    int index, PPShapeObject.ShapeObject.Builder builderForValue) {
                if (shapeObjectsBuilder_ == null) {
                    ensureShapeObjectsIsMutable();
                    shapeObjects_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    shapeObjectsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addShapeObjects(PPShapeObject.ShapeObject value) {
                if (shapeObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureShapeObjectsIsMutable();
                    shapeObjects_.add(value);
                    onChanged();
                } else {
                    shapeObjectsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addShapeObjects(
                    int index, PPShapeObject.ShapeObject value) {
                if (shapeObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureShapeObjectsIsMutable();
                    shapeObjects_.add(index, value);
                    onChanged();
                } else {
                    shapeObjectsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addShapeObjects(
                    PPShapeObject.ShapeObject.Builder builderForValue) {
                if (shapeObjectsBuilder_ == null) {
                    ensureShapeObjectsIsMutable();
                    shapeObjects_.add(builderForValue.build());
                    onChanged();
                } else {
                    shapeObjectsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addShapeObjects(
                    int index, PPShapeObject.ShapeObject.Builder builderForValue) {
                if (shapeObjectsBuilder_ == null) {
                    ensureShapeObjectsIsMutable();
                    shapeObjects_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    shapeObjectsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllShapeObjects(
                    Iterable<? extends PPShapeObject.ShapeObject> values) {
                if (shapeObjectsBuilder_ == null) {
                    ensureShapeObjectsIsMutable();
                    super.addAll(values, shapeObjects_);
                    onChanged();
                } else {
                    shapeObjectsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearShapeObjects() {
                if (shapeObjectsBuilder_ == null) {
                    shapeObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00004000);
                    onChanged();
                } else {
                    shapeObjectsBuilder_.clear();
                }
                return this;
            }

            public Builder removeShapeObjects(int index) {
                if (shapeObjectsBuilder_ == null) {
                    ensureShapeObjectsIsMutable();
                    shapeObjects_.remove(index);
                    onChanged();
                } else {
                    shapeObjectsBuilder_.remove(index);
                }
                return this;
            }

            public PPShapeObject.ShapeObject.Builder getShapeObjectsBuilder(
                    int index) {
                return getShapeObjectsFieldBuilder().getBuilder(index);
            }

            public com.zenvetia.wnxf.page.PPShapeObject.ShapeObjectOrBuilder getShapeObjectsOrBuilder(
                    int index) {
                if (shapeObjectsBuilder_ == null) {
                    return shapeObjects_.get(index);
                } else {
                    return shapeObjectsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPShapeObject.ShapeObjectOrBuilder>
            getShapeObjectsOrBuilderList() {
                if (shapeObjectsBuilder_ != null) {
                    return shapeObjectsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(shapeObjects_);
                }
            }

            public PPShapeObject.ShapeObject.Builder addShapeObjectsBuilder() {
                return getShapeObjectsFieldBuilder().addBuilder(
                        PPShapeObject.ShapeObject.getDefaultInstance());
            }

            public PPShapeObject.ShapeObject.Builder addShapeObjectsBuilder(
                    int index) {
                return getShapeObjectsFieldBuilder().addBuilder(
                        index, PPShapeObject.ShapeObject.getDefaultInstance());
            }

            public java.util.List<PPShapeObject.ShapeObject.Builder>
            getShapeObjectsBuilderList() {
                return getShapeObjectsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPShapeObject.ShapeObject, PPShapeObject.ShapeObject.Builder, PPShapeObject.ShapeObjectOrBuilder>
            getShapeObjectsFieldBuilder() {
                if (shapeObjectsBuilder_ == null) {
                    shapeObjectsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPShapeObject.ShapeObject, PPShapeObject.ShapeObject.Builder, PPShapeObject.ShapeObjectOrBuilder> (
                            shapeObjects_,
                            ((bitField0_ & 0x00004000) == 0x00004000),
                            getParentForChildren(),
                            isClean());
                    shapeObjects_ = null;
                }
                return shapeObjectsBuilder_;
            }

            private void ensureTableObjectsIsMutable() {
                if (!((bitField0_ & 0x00008000) == 0x00008000)) {
                    tableObjects_ = new java.util.ArrayList<PPTableObject.TableObject>(tableObjects_);
                    bitField0_ |= 0x00008000;
                }
            }

            public java.util.List<PPTableObject.TableObject> getTableObjectsList() {
                if (tableObjectsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(tableObjects_);
                } else {
                    return tableObjectsBuilder_.getMessageList();
                }
            }

            public int getTableObjectsCount() {
                if (tableObjectsBuilder_ == null) {
                    return tableObjects_.size();
                } else {
                    return tableObjectsBuilder_.getCount();
                }
            }

            public PPTableObject.TableObject getTableObjects(int index) {
                if (tableObjectsBuilder_ == null) {
                    return tableObjects_.get(index);
                } else {
                    return tableObjectsBuilder_.getMessage(index);
                }
            }

            public Builder setTableObjects(
                    int index, PPTableObject.TableObject value) {
                if (tableObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTableObjectsIsMutable();
                    tableObjects_.set(index, value);
                    onChanged();
                } else {
                    tableObjectsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setTableObjects(
                    int index, PPTableObject.TableObject.Builder builderForValue) {
                if (tableObjectsBuilder_ == null) {
                    ensureTableObjectsIsMutable();
                    tableObjects_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    tableObjectsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addTableObjects(PPTableObject.TableObject value) {
                if (tableObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTableObjectsIsMutable();
                    tableObjects_.add(value);
                    onChanged();
                } else {
                    tableObjectsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addTableObjects(
                    int index, PPTableObject.TableObject value) {
                if (tableObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTableObjectsIsMutable();
                    tableObjects_.add(index, value);
                    onChanged();
                } else {
                    tableObjectsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addTableObjects(
                    PPTableObject.TableObject.Builder builderForValue) {
                if (tableObjectsBuilder_ == null) {
                    ensureTableObjectsIsMutable();
                    tableObjects_.add(builderForValue.build());
                    onChanged();
                } else {
                    tableObjectsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addTableObjects(
                    int index, PPTableObject.TableObject.Builder builderForValue) {
                if (tableObjectsBuilder_ == null) {
                    ensureTableObjectsIsMutable();
                    tableObjects_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    tableObjectsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllTableObjects(
                    Iterable<? extends PPTableObject.TableObject> values) {
                if (tableObjectsBuilder_ == null) {
                    ensureTableObjectsIsMutable();
                    super.addAll(values, tableObjects_);
                    onChanged();
                } else {
                    tableObjectsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearTableObjects() {
                if (tableObjectsBuilder_ == null) {
                    tableObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00008000);
                    onChanged();
                } else {
                    tableObjectsBuilder_.clear();
                }
                return this;
            }

            public Builder removeTableObjects(int index) {
                if (tableObjectsBuilder_ == null) {
                    ensureTableObjectsIsMutable();
                    tableObjects_.remove(index);
                    onChanged();
                } else {
                    tableObjectsBuilder_.remove(index);
                }
                return this;
            }

            public PPTableObject.TableObject.Builder getTableObjectsBuilder(
                    int index) {
                return getTableObjectsFieldBuilder().getBuilder(index);
            }

            public com.zenvetia.wnxf.page.PPTableObject.TableObjectOrBuilder getTableObjectsOrBuilder(
                    int index) {
                if (tableObjectsBuilder_ == null) {
                    return tableObjects_.get(index);
                } else {
                    return tableObjectsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPTableObject.TableObjectOrBuilder>
            getTableObjectsOrBuilderList() {
                if (tableObjectsBuilder_ != null) {
                    return tableObjectsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(tableObjects_);
                }
            }

            public PPTableObject.TableObject.Builder addTableObjectsBuilder() {
                return getTableObjectsFieldBuilder().addBuilder(
                        PPTableObject.TableObject.getDefaultInstance());
            }

            public PPTableObject.TableObject.Builder addTableObjectsBuilder(
                    int index) {
                return getTableObjectsFieldBuilder().addBuilder(
                        index, PPTableObject.TableObject.getDefaultInstance());
            }

            public java.util.List<PPTableObject.TableObject.Builder>
            getTableObjectsBuilderList() {
                return getTableObjectsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPTableObject.TableObject, PPTableObject.TableObject.Builder, PPTableObject.TableObjectOrBuilder>
            getTableObjectsFieldBuilder() {
                if (tableObjectsBuilder_ == null) {
                    tableObjectsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPTableObject.TableObject, PPTableObject.TableObject.Builder, PPTableObject.TableObjectOrBuilder> (
                            tableObjects_,
                            ((bitField0_ & 0x00008000) == 0x00008000),
                            getParentForChildren(),
                            isClean());
                    tableObjects_ = null;
                }
                return tableObjectsBuilder_;
            }

            private void ensureImageObjectsIsMutable() {
                if (!((bitField0_ & 0x00010000) == 0x00010000)) {
                    imageObjects_ = new java.util.ArrayList<PPImageObject.ImageObject>(imageObjects_);
                    bitField0_ |= 0x00010000;
                }
            }

            public java.util.List<PPImageObject.ImageObject> getImageObjectsList() {
                if (imageObjectsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(imageObjects_);
                } else {
                    return imageObjectsBuilder_.getMessageList();
                }
            }

            public int getImageObjectsCount() {
                if (imageObjectsBuilder_ == null) {
                    return imageObjects_.size();
                } else {
                    return imageObjectsBuilder_.getCount();
                }
            }

            public PPImageObject.ImageObject getImageObjects(int index) {
                if (imageObjectsBuilder_ == null) {
                    return imageObjects_.get(index);
                } else {
                    return imageObjectsBuilder_.getMessage(index);
                }
            }

            public Builder setImageObjects(
                    int index, PPImageObject.ImageObject value) {
                if (imageObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureImageObjectsIsMutable();
                    imageObjects_.set(index, value);
                    onChanged();
                } else {
                    imageObjectsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setImageObjects(
                    int index, PPImageObject.ImageObject.Builder builderForValue) {
                if (imageObjectsBuilder_ == null) {
                    ensureImageObjectsIsMutable();
                    imageObjects_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    imageObjectsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addImageObjects(PPImageObject.ImageObject value) {
                if (imageObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureImageObjectsIsMutable();
                    imageObjects_.add(value);
                    onChanged();
                } else {
                    imageObjectsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addImageObjects(
                    int index, PPImageObject.ImageObject value) {
                if (imageObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureImageObjectsIsMutable();
                    imageObjects_.add(index, value);
                    onChanged();
                } else {
                    imageObjectsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addImageObjects(
                    PPImageObject.ImageObject.Builder builderForValue) {
                if (imageObjectsBuilder_ == null) {
                    ensureImageObjectsIsMutable();
                    imageObjects_.add(builderForValue.build());
                    onChanged();
                } else {
                    imageObjectsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addImageObjects(
                    int index, PPImageObject.ImageObject.Builder builderForValue) {
                if (imageObjectsBuilder_ == null) {
                    ensureImageObjectsIsMutable();
                    imageObjects_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    imageObjectsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllImageObjects(
                    Iterable<? extends PPImageObject.ImageObject> values) {
                if (imageObjectsBuilder_ == null) {
                    ensureImageObjectsIsMutable();
                    super.addAll(values, imageObjects_);
                    onChanged();
                } else {
                    imageObjectsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearImageObjects() {
                if (imageObjectsBuilder_ == null) {
                    imageObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00010000);
                    onChanged();
                } else {
                    imageObjectsBuilder_.clear();
                }
                return this;
            }

            public Builder removeImageObjects(int index) {
                if (imageObjectsBuilder_ == null) {
                    ensureImageObjectsIsMutable();
                    imageObjects_.remove(index);
                    onChanged();
                } else {
                    imageObjectsBuilder_.remove(index);
                }
                return this;
            }

            public PPImageObject.ImageObject.Builder getImageObjectsBuilder(
                    int index) {
                return getImageObjectsFieldBuilder().getBuilder(index);
            }

            public com.zenvetia.wnxf.page.PPImageObject.ImageObjectOrBuilder getImageObjectsOrBuilder(
                    int index) {
                if (imageObjectsBuilder_ == null) {
                    return imageObjects_.get(index);
                } else {
                    return imageObjectsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPImageObject.ImageObjectOrBuilder>
            getImageObjectsOrBuilderList() {
                if (imageObjectsBuilder_ != null) {
                    return imageObjectsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(imageObjects_);
                }
            }

            public PPImageObject.ImageObject.Builder addImageObjectsBuilder() {
                return getImageObjectsFieldBuilder().addBuilder(
                        PPImageObject.ImageObject.getDefaultInstance());
            }

            public PPImageObject.ImageObject.Builder addImageObjectsBuilder(
                    int index) {
                return getImageObjectsFieldBuilder().addBuilder(
                        index, PPImageObject.ImageObject.getDefaultInstance());
            }

            public java.util.List<PPImageObject.ImageObject.Builder>
            getImageObjectsBuilderList() {
                return getImageObjectsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPImageObject.ImageObject, PPImageObject.ImageObject.Builder, PPImageObject.ImageObjectOrBuilder>
            getImageObjectsFieldBuilder() {
                if (imageObjectsBuilder_ == null) {
                    imageObjectsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPImageObject.ImageObject, PPImageObject.ImageObject.Builder, PPImageObject.ImageObjectOrBuilder> (
                            imageObjects_,
                            ((bitField0_ & 0x00010000) == 0x00010000),
                            getParentForChildren(),
                            isClean());
                    imageObjects_ = null;
                }
                return imageObjectsBuilder_;
            }

            private void ensureStrokeObjectsIsMutable() {
                if (!((bitField0_ & 0x00020000) == 0x00020000)) {
                    strokeObjects_ = new java.util.ArrayList<PPStrokeObject.StrokeObject>(strokeObjects_);
                    bitField0_ |= 0x00020000;
                }
            }

            public java.util.List<PPStrokeObject.StrokeObject> getStrokeObjectsList() {
                if (strokeObjectsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(strokeObjects_);
                } else {
                    return strokeObjectsBuilder_.getMessageList();
                }
            }

            public int getStrokeObjectsCount() {
                if (strokeObjectsBuilder_ == null) {
                    return strokeObjects_.size();
                } else {
                    return strokeObjectsBuilder_.getCount();
                }
            }

            public PPStrokeObject.StrokeObject getStrokeObjects(int index) {
                if (strokeObjectsBuilder_ == null) {
                    return strokeObjects_.get(index);
                } else {
                    return strokeObjectsBuilder_.getMessage(index);
                }
            }

            public Builder setStrokeObjects(
                    int index, PPStrokeObject.StrokeObject value) {
                if (strokeObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrokeObjectsIsMutable();
                    strokeObjects_.set(index, value);
                    onChanged();
                } else {
                    strokeObjectsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setStrokeObjects(
                    int index, PPStrokeObject.StrokeObject.Builder builderForValue) {
                if (strokeObjectsBuilder_ == null) {
                    ensureStrokeObjectsIsMutable();
                    strokeObjects_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    strokeObjectsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addStrokeObjects(PPStrokeObject.StrokeObject value) {
                if (strokeObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrokeObjectsIsMutable();
                    strokeObjects_.add(value);
                    onChanged();
                } else {
                    strokeObjectsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addStrokeObjects(
                    int index, PPStrokeObject.StrokeObject value) {
                if (strokeObjectsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrokeObjectsIsMutable();
                    strokeObjects_.add(index, value);
                    onChanged();
                } else {
                    strokeObjectsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addStrokeObjects(
                    PPStrokeObject.StrokeObject.Builder builderForValue) {
                if (strokeObjectsBuilder_ == null) {
                    ensureStrokeObjectsIsMutable();
                    strokeObjects_.add(builderForValue.build());
                    onChanged();
                } else {
                    strokeObjectsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStrokeObjects(
                    int index, PPStrokeObject.StrokeObject.Builder builderForValue) {
                if (strokeObjectsBuilder_ == null) {
                    ensureStrokeObjectsIsMutable();
                    strokeObjects_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    strokeObjectsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllStrokeObjects(
                    Iterable<? extends PPStrokeObject.StrokeObject> values) {
                if (strokeObjectsBuilder_ == null) {
                    ensureStrokeObjectsIsMutable();
                    super.addAll(values, strokeObjects_);
                    onChanged();
                } else {
                    strokeObjectsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearStrokeObjects() {
                if (strokeObjectsBuilder_ == null) {
                    strokeObjects_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00020000);
                    onChanged();
                } else {
                    strokeObjectsBuilder_.clear();
                }
                return this;
            }

            public Builder removeStrokeObjects(int index) {
                if (strokeObjectsBuilder_ == null) {
                    ensureStrokeObjectsIsMutable();
                    strokeObjects_.remove(index);
                    onChanged();
                } else {
                    strokeObjectsBuilder_.remove(index);
                }
                return this;
            }

            public PPStrokeObject.StrokeObject.Builder getStrokeObjectsBuilder(
                    int index) {
                return getStrokeObjectsFieldBuilder().getBuilder(index);
            }

            public com.zenvetia.wnxf.page.PPStrokeObject.StrokeObjectOrBuilder getStrokeObjectsOrBuilder(
                    int index) {
                if (strokeObjectsBuilder_ == null) {
                    return strokeObjects_.get(index);
                } else {
                    return strokeObjectsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends PPStrokeObject.StrokeObjectOrBuilder>
            getStrokeObjectsOrBuilderList() {
                if (strokeObjectsBuilder_ != null) {
                    return strokeObjectsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(strokeObjects_);
                }
            }

            public PPStrokeObject.StrokeObject.Builder addStrokeObjectsBuilder() {
                return getStrokeObjectsFieldBuilder().addBuilder(
                        PPStrokeObject.StrokeObject.getDefaultInstance());
            }

            public PPStrokeObject.StrokeObject.Builder addStrokeObjectsBuilder(
                    int index) {
                return getStrokeObjectsFieldBuilder().addBuilder(
                        index, PPStrokeObject.StrokeObject.getDefaultInstance());
            }

            public java.util.List<PPStrokeObject.StrokeObject.Builder>
            getStrokeObjectsBuilderList() {
                return getStrokeObjectsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PPStrokeObject.StrokeObject, PPStrokeObject.StrokeObject.Builder, PPStrokeObject.StrokeObjectOrBuilder>
            getStrokeObjectsFieldBuilder() {
                if (strokeObjectsBuilder_ == null) {
                    strokeObjectsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PPStrokeObject.StrokeObject, PPStrokeObject.StrokeObject.Builder, PPStrokeObject.StrokeObjectOrBuilder> (
                            strokeObjects_,
                            ((bitField0_ & 0x00020000) == 0x00020000),
                            getParentForChildren(),
                            isClean());
                    strokeObjects_ = null;
                }
                return strokeObjectsBuilder_;
            }
        }
    }

    public interface PageOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasVersion();

        int getVersion();

        boolean hasIdentifier();

        String getIdentifier();

        com.google.protobuf.ByteString
        getIdentifierBytes();

        boolean hasModifiedTime();

        double getModifiedTime();

        boolean hasBackgroundStyle();

        Page.BackgroundStyle getBackgroundStyle();

        java.util.List<PPInk.Ink>
        getInksList();

        PPInk.Ink getInks(int index);

        int getInksCount();

        java.util.List<? extends PPInk.InkOrBuilder>
        getInksOrBuilderList();

        PPInk.InkOrBuilder getInksOrBuilder(
                int index);

        java.util.List<PPText.Text>
        getTextsList();

        PPText.Text getTexts(int index);

        int getTextsCount();

        java.util.List<? extends PPText.TextOrBuilder>
        getTextsOrBuilderList();

        PPText.TextOrBuilder getTextsOrBuilder(
                int index);

        java.util.List<PPImage.Image>
        getImagesList();

        PPImage.Image getImages(int index);

        int getImagesCount();

        java.util.List<? extends PPImage.ImageOrBuilder>
        getImagesOrBuilderList();

        PPImage.ImageOrBuilder getImagesOrBuilder(
                int index);

        java.util.List<PPSticker.Sticker>
        getStickersList();

        PPSticker.Sticker getStickers(int index);

        int getStickersCount();

        java.util.List<? extends PPSticker.StickerOrBuilder>
        getStickersOrBuilderList();

        PPSticker.StickerOrBuilder getStickersOrBuilder(
                int index);

        java.util.List<PPRecog.RecogHistory>
        getRecognizationsList();

        PPRecog.RecogHistory getRecognizations(int index);

        int getRecognizationsCount();

        java.util.List<? extends PPRecog.RecogHistoryOrBuilder>
        getRecognizationsOrBuilderList();

        PPRecog.RecogHistoryOrBuilder getRecognizationsOrBuilder(
                int index);

        boolean hasOrder();

        int getOrder();

        boolean hasTag();

        Page.Tag getTag();

        boolean hasBgInk();

        PPBGInk.BGInk getBgInk();

        PPBGInk.BGInkOrBuilder getBgInkOrBuilder();

        boolean hasBgImage();

        PPBGImage.BGImage getBgImage();

        PPBGImage.BGImageOrBuilder getBgImageOrBuilder();

        java.util.List<PPSectionObject.SectionObject>
        getSectionObjectsList();

        PPSectionObject.SectionObject getSectionObjects(int index);

        int getSectionObjectsCount();

        java.util.List<? extends com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder>
        getSectionObjectsOrBuilderList();

        com.zenvetia.wnxf.page.PPSectionObject.SectionObjectOrBuilder getSectionObjectsOrBuilder(
                int index);

        java.util.List<PPShapeObject.ShapeObject>
        getShapeObjectsList();

        PPShapeObject.ShapeObject getShapeObjects(int index);

        int getShapeObjectsCount();

        java.util.List<? extends com.zenvetia.wnxf.page.PPShapeObject.ShapeObjectOrBuilder>
        getShapeObjectsOrBuilderList();

        com.zenvetia.wnxf.page.PPShapeObject.ShapeObjectOrBuilder getShapeObjectsOrBuilder(
                int index);

        java.util.List<PPTableObject.TableObject>
        getTableObjectsList();

        PPTableObject.TableObject getTableObjects(int index);

        int getTableObjectsCount();

        java.util.List<? extends com.zenvetia.wnxf.page.PPTableObject.TableObjectOrBuilder>
        getTableObjectsOrBuilderList();

        com.zenvetia.wnxf.page.PPTableObject.TableObjectOrBuilder getTableObjectsOrBuilder(
                int index);

        java.util.List<PPImageObject.ImageObject>
        getImageObjectsList();

        PPImageObject.ImageObject getImageObjects(int index);

        int getImageObjectsCount();

        java.util.List<? extends com.zenvetia.wnxf.page.PPImageObject.ImageObjectOrBuilder>
        getImageObjectsOrBuilderList();

        com.zenvetia.wnxf.page.PPImageObject.ImageObjectOrBuilder getImageObjectsOrBuilder(
                int index);

        java.util.List<PPStrokeObject.StrokeObject>
        getStrokeObjectsList();

        PPStrokeObject.StrokeObject getStrokeObjects(int index);

        int getStrokeObjectsCount();

        java.util.List<? extends com.zenvetia.wnxf.page.PPStrokeObject.StrokeObjectOrBuilder>
        getStrokeObjectsOrBuilderList();

        com.zenvetia.wnxf.page.PPStrokeObject.StrokeObjectOrBuilder getStrokeObjectsOrBuilder(
                int index);
    }
}
