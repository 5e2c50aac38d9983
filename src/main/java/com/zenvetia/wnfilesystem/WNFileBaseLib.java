/*
 * Converts between the protobuf messages of the exchange format (notes, pages and category lists)
 * and the in-memory WN objects, and packs stored note and page files into one exchange file.
 * Reading goes from a parsed Exchange builder to a WNNote and then page by page. Each zip page is
 * gunzipped and parsed as a Page, and its background ink, section, shape, table, image and stroke
 * objects are decoded in that order, with strokes packed as four bytes per point. Writing walks
 * the same objects in the same order into builders. Every member is static and shares class-level
 * state: the last opened exchange, the last parsed page builder, the imported version and page
 * count, and ExceptionString, which holds the message of the last caught exception.
 * wnFileBuilderOpen must succeed before getPage or getNoteBuilder is used.
 */
package com.zenvetia.wnfilesystem;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnbaseobject.WNBaseStruct;
import com.zenvetia.wnbaseobject.WNBookMark;
import com.zenvetia.wnbaseobject.WNCategory;
import com.zenvetia.wnbaseobject.WNCategoryList;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNDisplayProperty;
import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNLine;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnbaseobject.WNNoteBase.NoteStyle;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNRecogResult.RecogLanguage;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNShapeObject.ShapeType;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNStrokeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.wnxf.PPCategoryList;
import com.zenvetia.wnxf.PPCategoryList.CategoryList;
import com.zenvetia.wnxf.PPExchange;
import com.zenvetia.wnxf.PPNote;
import com.zenvetia.wnxf.PPPage;
import com.zenvetia.wnxf.base.PPBase;
import com.zenvetia.wnxf.base.PPBase.DisplayProperty;
import com.zenvetia.wnxf.base.PPBase.Size;
import com.zenvetia.wnxf.page.PPImageObject;
import com.zenvetia.wnxf.page.PPSectionObject;
import com.zenvetia.wnxf.page.PPSectionObject.SectionObject;
import com.zenvetia.wnxf.page.PPSectionObject.SectionObject.ContentDirection;
import com.zenvetia.wnxf.page.PPShapeObject;
import com.zenvetia.wnxf.page.PPShapeObject.ShapeObject;
import com.zenvetia.wnxf.page.PPStrokeObject;
import com.zenvetia.wnxf.page.PPStrokeObject.StrokeObject;
import com.zenvetia.wnxf.page.PPTableObject;
import com.zenvetia.wnxf.page.PPTableObject.TableObject;
import com.zenvetia.wnxf.page.object.PPBGInk;
import com.zenvetia.wnxf.page.object.PPRecog;
import com.zenvetia.wnxf.page.object.PPRecog.RecogResult.OneTextResult;
import com.zenvetia.worldnote.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Has no instance state, because every field and method is static. Each open or page read
 * overwrites the shared fields, so a caller must read them before starting the next operation.
 */
public class WNFileBaseLib {

    /**
     * Log tag used when a stream cannot be parsed.
     */
    private static final String TAG = "WNFileBaseLib";
    /**
     * Format version stamped on every note, page, exchange and category list this class writes. It
     * is also forced onto notes read by getNote and onto version-100 pages converted by
     * builderToInk.
     */
    public static final int Version = 200;

    /**
     * Concatenation of recognition result strings taken from version-100 pages. It is cleared at
     * the start of each wnFileBuilderOpen and appended to by builderToRecog, so it grows across
     * getPage calls on the same opened file.
     */
    private static String TotalV1Result = "";
    /**
     * Never cleared when a call succeeds, so a message from an earlier failure stays until the
     * next caught exception replaces it. Some OutOfMemoryError paths and both export methods
     * return without setting it.
     */
    public static String ExceptionString = "";	// 取得資料發生的exception
    /**
     * Note decoded by the last wnFileBuilderOpen whose protobuf parse succeeded; null until then.
     */
    private static WNNote m_Note = null;
    /**
     * Exchange builder kept from that same open. getPage later decompresses its zip pages by
     * index, and getNoteBuilder exposes its note.
     */
    private static PPExchange.Exchange.Builder m_PBWNExchangeBuilder = null;
    /**
     * Page builder from the most recent readWNXFPage or getPageFromPageFile parse. It is set as
     * soon as the bytes are parsed and before any object is decoded, so it reflects that page even
     * when decoding fails later.
     */
    private static PPPage.Page.Builder m_CurrentPageBuilder = null;
    /**
     * Version of the note last decoded by builderToNote. It starts at 200 and becomes 0 when a
     * note has no version field.
     */
    private static int m_ImportVer = 200;
    /**
     * Number of zip pages in the exchange last decoded by builderToNote, counted from the exchange
     * itself.
     */
    private static int m_PageCount = 0;

    /**
     * Meaningful only after wnFileBuilderOpen has run builderToNote; callers can compare the
     * result with Version.
     */
    public static int getImportVer() {
        return m_ImportVer;
    }

    /**
     * Number of zip pages in the opened file, which is the valid index range 0 to count minus one
     * for getPage.
     */
    public static int getPageCount() {
        return m_PageCount;
    }

    /**
     * Returns the note from the last successful parse, which may be only partly filled if
     * builderToNote reported an error.
     */
    public static WNNote getNote() {
        return m_Note;
    }

    /**
     * Load wnxf file.
     *
     * @param aFileStream The filestream for load.
     * @return WNXF Error code.
     */
    public static Err.Wnxf wnFileBuilderOpen(InputStream aFileStream) {

        // A null stream fails at once without touching any shared field, so m_Note and
        // m_PBWNExchangeBuilder still describe the previously opened file.
        if (aFileStream == null) {
            return Err.Wnxf.ERROR;
        }

        // A fresh builder for each call means a failed parse never disturbs the exchange held from
        // an earlier open.
        PPExchange.Exchange.Builder PBWNExchangeBuilder = PPExchange.Exchange.newBuilder();
        // Reset here because builderToRecog appends to it while the pages of this file are read.
        TotalV1Result = "";

		/* Get data */
        Err.Wnxf wnxf = Err.Wnxf.ERROR;
        InputStream fi = aFileStream;
        try {
            // available() is taken as the whole remaining length and passed to setSizeLimit, which
            // caps how many bytes CodedInputStream may consume. A stream that reports fewer bytes
            // than it really holds makes mergeFrom throw InvalidProtocolBufferException.
            int fsize = fi.available();
            CodedInputStream cis = CodedInputStream.newInstance(aFileStream);
            cis.setSizeLimit(fsize);
            PBWNExchangeBuilder.mergeFrom(cis);
            // The stream is closed here only after the parse has succeeded.
            fi.close();

            // 資料分析
            WNNote aNote = new WNNote();    //打開存放物件
            wnxf = Err.Wnxf.ERROR;
            // The shared fields are replaced whenever the bytes parsed, even when builderToNote
            // returns NO_NOTE or ERROR. A caller must therefore check the returned code before
            // trusting getNote, getPage or getNoteBuilder.
            wnxf = builderToNote(PBWNExchangeBuilder, aNote);
            m_Note = aNote;
            m_PBWNExchangeBuilder = PBWNExchangeBuilder;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ExceptionString = e.getMessage();
            wnxf = Err.Wnxf.ERROR;
        } catch (InvalidProtocolBufferException e) {
            Log.e(TAG, "Can not read file: " + e.toString());
            e.printStackTrace();
            ExceptionString = e.getMessage();
            wnxf = Err.Wnxf.INVALID_PROTOCOL_BUFFER;
        } catch (OutOfMemoryError e) {
            // Memory exhaustion while parsing maps to OOM_ERROR and records no message in
            // ExceptionString.
            wnxf = Err.Wnxf.OOM_ERROR;
        } catch (Exception e) {
            Log.e(TAG, "Can not read file: " + e.toString());
            e.printStackTrace();
            ExceptionString = e.getMessage();
            wnxf = Err.Wnxf.ERROR;
        }

        return wnxf;
    }

    /**
     * Copies the note header from a parsed exchange into aNote and records m_ImportVer and
     * m_PageCount. It returns NO_NOTE when the exchange has no note, and ERROR with the message in
     * ExceptionString if any accessor throws. Version-100 notes skip categories. Page identifiers
     * are read only for versions above 100 that also carry a page count, so a version-100 or
     * version-0 note ends with no page identifiers even if some were stored.
     */
    private static Err.Wnxf builderToNote(PPExchange.Exchange.Builder aExchangeBuilder, WNNote aNote) {
        try {
            if (!aExchangeBuilder.hasNote()) {
                return Err.Wnxf.NO_NOTE;
            }

            int iVer = 0;
            PPNote.Note.Builder aNotePB = aExchangeBuilder.getNoteBuilder();

            if (aNotePB.hasVersion()) {
                iVer = aNotePB.getVersion();
            }

            aNote.version = iVer;
            aNote.identifier = aNotePB.getIdentifier();
            aNote.createdTime = (long) aNotePB.getCreatedTime();
            aNote.modifiedTime = (long) aNotePB.getModifiedTime();

            m_ImportVer = iVer;
            // Counted from the exchange's zip pages rather than from the note's identifiers, so it
            // matches the pages actually packed in the file.
            m_PageCount = aExchangeBuilder.getZipPagesCount();
            if (iVer != 100) {

                int iCount = aNotePB.getCategoriesCount();
                // Empty category names are dropped, and if every name was empty the list is reset
                // to null. For example, ["", ""] gives null while ["Work", ""] gives ["Work"], so
                // callers see either null or a non-empty list.
                if (iCount != 0) {
                    aNote.categories = new ArrayList<String>();
                    for (int i = 0; i < iCount; ++i) {
                        String aCateName = aNotePB.getCategories(i);

                        if (aCateName.length() > 0) {
                            aNote.categories.add(aCateName);
                        }
                    }

                    if (aNote.categories.size() == 0) {
                        aNote.categories = null;
                    }
                }
            }
            if (aNotePB.hasKeyword()) {
                aNote.keyword = aNotePB.getKeyword();
            }
            aNote.name = aNotePB.getName();

            // A missing style falls back to AppleGreen; a style that is present goes through the
            // name-by-name mapping below.
            if (aNotePB.hasStyle()) {
                aNote.style = getNoteStyle(aNotePB.getStyle());
            } else {
                aNote.style = NoteStyle.AppleGreen;
            }

            aNote.pageSize.width = aNotePB.getPageSize().getWidth();
            aNote.pageSize.height = aNotePB.getPageSize().getHeight();

            // Bookmark fields that are absent keep whatever value a new WNBookMark starts with.
            int iBookmarksCount = aNotePB.getBookmarksCount();
            if (iBookmarksCount > 0) {
                aNote.bookmarks = new ArrayList<WNBookMark>();
                for (int i = 0; i < iBookmarksCount; ++i) {
                    PPNote.Note.BookMark.Builder aBookMarkPB = aNotePB.getBookmarksBuilder(i);
                    WNBookMark aWNBookMark = new WNBookMark();

                    if (aBookMarkPB.hasDesc()) {
                        aWNBookMark.desc = aBookMarkPB.getDesc();
                    }
                    if (aBookMarkPB.hasPageIdentifier()) {
                        aWNBookMark.pageIdentifier = aBookMarkPB.getPageIdentifier();
                    }

                    aNote.bookmarks.add(aWNBookMark);
                }
            }

            // Identifiers are appended to aNote.pageIdentifiers, so aNote should be fresh.
            // wnFileBuilderOpen always passes a new WNNote.
            if (iVer > 100 && aNotePB.hasPageCount()) {
                int iPageCount = aNotePB.getPageIdentifiersCount();
                if (iPageCount > 0) {
                    for (int i = 0; i < iPageCount; ++i) {
                        String aPageID = aNotePB.getPageIdentifiers(i);
                        aNote.pageIdentifiers.add(aPageID);
                    }
                }
            }

            if (aNotePB.hasDesc()) {
                aNote.desc = aNotePB.getDesc();
            }

        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Maps the protobuf note style to the in-memory enum by name. Any value without a matching
     * case becomes AppleGreen.
     */
    private static NoteStyle getNoteStyle(PPNote.Note.NoteStyle aNoteStyle) {
        NoteStyle aStyle = NoteStyle.AppleGreen;

        switch (aNoteStyle) {
            case AppleGreen:
                aStyle = NoteStyle.AppleGreen;
                break;
            case OceanBlue:
                aStyle = NoteStyle.OceanBlue;
                break;
            case Orange:
                aStyle = NoteStyle.Orange;
                break;
            case RomanticPurple:
                aStyle = NoteStyle.RomanticPurple;
                break;
            case RubyRed:
                aStyle = NoteStyle.RubyRed;
                break;
            default:
                break;
        }

        return aStyle;
    }

    /**
     * Inverse of the mapping above, used by writeNoteToBuilder; values without a matching case
     * again become AppleGreen.
     */
    private static PPNote.Note.NoteStyle getNoteStyle(NoteStyle aNoteStyle) {
        PPNote.Note.NoteStyle aStyle = PPNote.Note.NoteStyle.AppleGreen;

        switch (aNoteStyle) {
            case AppleGreen:
                aStyle = PPNote.Note.NoteStyle.AppleGreen;
                break;
            case OceanBlue:
                aStyle = PPNote.Note.NoteStyle.OceanBlue;
                break;
            case Orange:
                aStyle = PPNote.Note.NoteStyle.Orange;
                break;
            case RomanticPurple:
                aStyle = PPNote.Note.NoteStyle.RomanticPurple;
                break;
            case RubyRed:
                aStyle = PPNote.Note.NoteStyle.RubyRed;
                break;
            default:
                break;
        }

        return aStyle;
    }

    /**
     * Gunzips a zip page into a new ByteString, reading 1024-byte chunks until read returns -1. A
     * null or empty input is returned unchanged rather than treated as an error. An empty zip page
     * therefore parses as a page without a version, and readWNXFPage returns SUCCESS. Corrupt gzip
     * data or running out of memory yields null, which readWNXFPage reports as ERROR.
     */
    private static ByteString decompressByteString(ByteString aBytes) {
        if (aBytes == null || aBytes.size() == 0) {
            return aBytes;
        }

        ByteString aByteString = null;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(aBytes.toByteArray());
            GZIPInputStream gzin = new GZIPInputStream(in);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int res = 0;
            byte buf[] = new byte[1024];

            try {
                // read may return 0 before the end, so only positive counts are copied, and the
                // loop stops only when read returns -1.
                while (res >= 0) {
                    res = gzin.read(buf, 0, buf.length);
                    if (res > 0) {
                        out.write(buf, 0, res);
                    }
                }
            } finally {
                // Closing in finally releases the inflater even if a read throws. The exception
                // then reaches the outer catch, and the method returns null.
                gzin.close();
            }

            // Get Data
            aByteString = ByteString.copyFrom(out.toByteArray());

            out.close();
        } catch (java.lang.OutOfMemoryError e) {
            aByteString = null;
        } catch (FileNotFoundException ex1) {
            aByteString = null;
        } catch (IOException ex2) {
            aByteString = null;
        }

        return aByteString;
    }

    /**
     * Gzips raw page bytes for storage as a zip page. Null or empty input returns null, and
     * exportWNXF treats null as ERROR, so an empty page file stops an export. An IOException is
     * printed and also yields null.
     */
    public static ByteString compressByteString(byte[] bytes) {
        ByteString byteString = null;

        if (bytes == null || bytes.length == 0) {
            return byteString;
        }

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream zip = new GZIPOutputStream(out);

            zip.write(bytes);
            // close() must come before the bytes are read out. It finishes the deflater and writes
            // the gzip trailer, and without the trailer decompressByteString could not read the
            // result.
            zip.close();

            // Get compressed data
            byteString = ByteString.copyFrom(out.toByteArray());

            out.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return byteString;
    }

    /**
     * Fills aBGInk from the page's background ink when there is one. A page without it leaves
     * aBGInk untouched and still succeeds. It reads the raw size first, then the display
     * properties, then the strokes, and stops at the first step that fails.
     */
    private static Err.Wnxf readBGInk(PPPage.Page.Builder aPagePB, WNBGInk aBGInk, double dWidth, double dHeight) {
        try {
            if (!aPagePB.hasBgInk()) {
                return Err.Wnxf.SUCCESS;
            }

            // getBgInk returns a built message, so reading it does not change the page builder.
            PPBGInk.BGInk aBGInkPB = aPagePB.getBgInk();

            PPBase.DisplayProperty aDisplayPropertyPB = aBGInkPB.getDisplayProperty();
            PPBase.Size aSizePB = aBGInkPB.getRawSize();

            aBGInk.rawSize.width = aSizePB.getWidth();
            aBGInk.rawSize.height = aSizePB.getHeight();

            Err.Wnxf retStatus = Err.Wnxf.SUCCESS;
            retStatus = getDisplayProperty(aDisplayPropertyPB, aBGInk.displayProperty);
            if (retStatus != Err.Wnxf.SUCCESS) {
                return retStatus;
            }

            // Strokes are decoded only when some are present; otherwise aBGInk.rawStrokes keeps
            // whatever it already held.
            int iStrokeCount = aBGInkPB.getRawStrokesCount();
            List<PPBase.Stroke> aStrokeListPB = aBGInkPB.getRawStrokesList();
            if (iStrokeCount > 0) {
                retStatus = getRawStrokes(aStrokeListPB, aBGInk.rawStrokes);
                if (retStatus != Err.Wnxf.SUCCESS) {
                    return retStatus;
                }
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Copies the display fields onto an existing WNDisplayProperty. Unset numeric and boolean
     * fields arrive as their protobuf defaults. The font name is overwritten only when present, so
     * otherwise the target keeps its own value.
     */
    private static Err.Wnxf getDisplayProperty(PPBase.DisplayProperty aDisplayPropertyPB, WNDisplayProperty aDisplayProperty) {
        try {
            aDisplayProperty.showStrokeFirst = aDisplayPropertyPB.getShowStrokeFirst();
            aDisplayProperty.order = aDisplayPropertyPB.getOrder();

            PPBase.Color aColorPB = aDisplayPropertyPB.getColor();
            aDisplayProperty.color.alpha = aColorPB.getAlpha();
            aDisplayProperty.color.red = aColorPB.getRed();
            aDisplayProperty.color.green = aColorPB.getGreen();
            aDisplayProperty.color.blue = aColorPB.getBlue();

            aDisplayProperty.lineWidth = aDisplayPropertyPB.getLineWidth();
            aDisplayProperty.fontSize = aDisplayPropertyPB.getFontSize();
            if (aDisplayPropertyPB.hasFontName()) {
                aDisplayProperty.fontName = aDisplayPropertyPB.getFontName();
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Decodes each protobuf stroke's packed point bytes into a WNStroke appended to aStrokes. Each
     * point takes four bytes: x low, x high, y low, y high, each pair an unsigned 16-bit
     * little-endian value, so coordinates run from 0 to 65535. The byte count is divided by four,
     * so up to three trailing bytes are ignored. An empty byte string gives an empty stroke that
     * is still added.
     */
    private static Err.Wnxf getRawStrokes(List<PPBase.Stroke> aStrokeList, ArrayList<WNStroke> aStrokes) {

        try {
            int iStrokeCount = aStrokeList.size();
            for (int i = 0; i < iStrokeCount; ++i) {

                PPBase.Stroke aStrokePB = aStrokeList.get(i);
                byte[] aStrokeBytes = aStrokePB.getRawPointBytes().toByteArray();

                int iC1, iC2, iC3, iC4;
                int iPointCount = aStrokeBytes.length / 4;

                WNStroke aStroke = new WNStroke();
                for (int j = 0; j < iPointCount; j++) {
                    iC1 = aStrokeBytes[j * 4];
                    iC2 = aStrokeBytes[j * 4 + 1];
                    iC3 = aStrokeBytes[j * 4 + 2];
                    iC4 = aStrokeBytes[j * 4 + 3];

                    // Java bytes are signed, so stored values 128 to 255 arrive as -128 to -1.
                    // Adding 256 restores them; for example, byte -1 becomes 255.
                    if (iC1 < 0) {
                        iC1 += 256;
                    }
                    if (iC2 < 0) {
                        iC2 += 256;
                    }
                    if (iC3 < 0) {
                        iC3 += 256;
                    }
                    if (iC4 < 0) {
                        iC4 += 256;
                    }

                    WNPoint aPoint = new WNPoint();

                    // Example: bytes 0x2C, 0x01, 0x10, 0x00 give x = 44 + 1 * 256 = 300 and y = 16
                    // + 0 * 256 = 16. This matches what runSetRawStrokes writes for the point
                    // (300, 16).
                    aPoint.x = iC1 + iC2 * 256;
                    aPoint.y = iC3 + iC4 * 256;

                    aStroke.add(aPoint);
                }
                aStrokes.add(aStroke);
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Maps the protobuf raw source to the in-memory enum. The switch has no default, so a value
     * without a case keeps the BGInk starting value.
     */
    private static WNBaseStruct.RawSource rawSourceTrans(PPBase.RawSource aRawSource) {
        WNBaseStruct.RawSource aSource = WNBaseStruct.RawSource.BGInk;
        switch (aRawSource) {
            case BGInk:
                aSource = WNBaseStruct.RawSource.BGInk;
                break;
            case BGImage:
                aSource = WNBaseStruct.RawSource.BGImage;
                break;
            case Manual:
                aSource = WNBaseStruct.RawSource.Manual;
                break;

        }

        return aSource;
    }

    /**
     * Inverse mapping used by every writer, again falling back to BGInk for a value without a
     * case.
     */
    private static PPBase.RawSource rawSourceTrans(WNBaseStruct.RawSource aRawSource) {
        PPBase.RawSource aSource = PPBase.RawSource.BGInk;
        switch (aRawSource) {
            case BGInk:
                aSource = PPBase.RawSource.BGInk;
                break;
            case BGImage:
                aSource = PPBase.RawSource.BGImage;
                break;
            case Manual:
                aSource = PPBase.RawSource.Manual;
                break;

        }

        return aSource;
    }

    /**
     * Maps the protobuf recognition language to the in-memory enum case by case. A value without a
     * case leaves the CHINESE_TC starting value.
     */
    private static RecogLanguage languageTrans(PPRecog.RecogResult.RecogLanguage aRecogLanguage) {
        RecogLanguage aLanguge = RecogLanguage.CHINESE_TC;
        switch (aRecogLanguage) {
            case CHINESE_TC:
                aLanguge = RecogLanguage.CHINESE_TC;
                break;

            case CHINESE_TCHK:
                aLanguge = RecogLanguage.CHINESE_TCHK;

                break;
            case CHINESE_SC:
                aLanguge = RecogLanguage.CHINESE_SC;
                break;
            case JAPANESE:
                aLanguge = RecogLanguage.JAPANESE;
                break;
            case KOREAN:
                aLanguge = RecogLanguage.KOREAN;
                break;
            case CORSICAN:
                aLanguge = RecogLanguage.CORSICAN;
                break;
            case CZECH:
                aLanguge = RecogLanguage.CZECH;
                break;
            case DANISH:
                aLanguge = RecogLanguage.DANISH;
                break;
            case ENGLISH:
                aLanguge = RecogLanguage.ENGLISH;
                break;
            case FINNISH:
                aLanguge = RecogLanguage.FINNISH;
                break;
            case FRENCH:
                aLanguge = RecogLanguage.FRENCH;
                break;
            case GERMAN:
                aLanguge = RecogLanguage.GERMAN;
                break;
            case ITALIAN:
                aLanguge = RecogLanguage.ITALIAN;
                break;
            case NETHERLANDS:
                aLanguge = RecogLanguage.NETHERLANDS;
                break;
            case NORWEGIAN:
                aLanguge = RecogLanguage.NORWEGIAN;
                break;
            case POLISH:
                aLanguge = RecogLanguage.POLISH;
                break;
            case PORTUGUESE_BRAZIL:
                aLanguge = RecogLanguage.PORTUGUESE_BRAZIL;
                break;
            case PORTUGUESE_PORTUGAL:
                aLanguge = RecogLanguage.PORTUGUESE_PORTUGAL;
                break;
            case ROMANIAN:
                aLanguge = RecogLanguage.ROMANIAN;
                break;
            case RUSSIAN:
                aLanguge = RecogLanguage.RUSSIAN;
                break;
            case SERBIAN:
                aLanguge = RecogLanguage.SERBIAN;
                break;
            case SPANISH:
                aLanguge = RecogLanguage.SPANISH;
                break;
            case SWEDISH:
                aLanguge = RecogLanguage.SWEDISH;
                break;
        }

        return aLanguge;
    }

    /**
     * Inverse mapping used by setRecogResult, with the same CHINESE_TC fallback.
     */
    private static PPRecog.RecogResult.RecogLanguage languageTrans(RecogLanguage aRecogLanguage) {
        PPRecog.RecogResult.RecogLanguage aLanguge = PPRecog.RecogResult.RecogLanguage.CHINESE_TC;
        switch (aRecogLanguage) {
            case CHINESE_TC:
                aLanguge = PPRecog.RecogResult.RecogLanguage.CHINESE_TC;
                break;

            case CHINESE_TCHK:
                aLanguge = PPRecog.RecogResult.RecogLanguage.CHINESE_TCHK;
                break;
            case CHINESE_SC:
                aLanguge = PPRecog.RecogResult.RecogLanguage.CHINESE_SC;
                break;
            case JAPANESE:
                aLanguge = PPRecog.RecogResult.RecogLanguage.JAPANESE;
                break;
            case KOREAN:
                aLanguge = PPRecog.RecogResult.RecogLanguage.KOREAN;
                break;
            case CORSICAN:
                aLanguge = PPRecog.RecogResult.RecogLanguage.CORSICAN;
                break;
            case CZECH:
                aLanguge = PPRecog.RecogResult.RecogLanguage.CZECH;
                break;
            case DANISH:
                aLanguge = PPRecog.RecogResult.RecogLanguage.DANISH;
                break;
            case ENGLISH:
                aLanguge = PPRecog.RecogResult.RecogLanguage.ENGLISH;
                break;
            case FINNISH:
                aLanguge = PPRecog.RecogResult.RecogLanguage.FINNISH;
                break;
            case FRENCH:
                aLanguge = PPRecog.RecogResult.RecogLanguage.FRENCH;
                break;
            case GERMAN:
                aLanguge = PPRecog.RecogResult.RecogLanguage.GERMAN;
                break;
            case ITALIAN:
                aLanguge = PPRecog.RecogResult.RecogLanguage.ITALIAN;
                break;
            case NETHERLANDS:
                aLanguge = PPRecog.RecogResult.RecogLanguage.NETHERLANDS;
                break;
            case NORWEGIAN:
                aLanguge = PPRecog.RecogResult.RecogLanguage.NORWEGIAN;
                break;
            case POLISH:
                aLanguge = PPRecog.RecogResult.RecogLanguage.POLISH;
                break;
            case PORTUGUESE_BRAZIL:
                aLanguge = PPRecog.RecogResult.RecogLanguage.PORTUGUESE_BRAZIL;
                break;
            case PORTUGUESE_PORTUGAL:
                aLanguge = PPRecog.RecogResult.RecogLanguage.PORTUGUESE_PORTUGAL;
                break;
            case ROMANIAN:
                aLanguge = PPRecog.RecogResult.RecogLanguage.ROMANIAN;
                break;
            case RUSSIAN:
                aLanguge = PPRecog.RecogResult.RecogLanguage.RUSSIAN;
                break;
            case SERBIAN:
                aLanguge = PPRecog.RecogResult.RecogLanguage.SERBIAN;
                break;
            case SPANISH:
                aLanguge = PPRecog.RecogResult.RecogLanguage.SPANISH;
                break;
            case SWEDISH:
                aLanguge = PPRecog.RecogResult.RecogLanguage.SWEDISH;
                break;
        }

        return aLanguge;
    }

    /**
     * Splits a string into one string per Unicode code point and appends each to Output, counting
     * a surrogate pair as one entry. For example, "a" followed by a surrogate pair yields two
     * entries, and the second holds both chars. A high surrogate not followed by a low surrogate
     * is skipped on its own, and the next char is examined on the following pass.
     */
    private static Err.Wnxf UTF32StringToUTF32StringArray(String aInputStr, ArrayList<String> Output) {

        try {
            ArrayList<String> aStringArray = new ArrayList<String>();

            char[] tmpArray = aInputStr.toCharArray();
            char[] utf32Array = new char[2];
            String aCandString;

            int iCount = tmpArray.length;

            for (int i = 0; i < iCount; ++i) {
                if (Character.isHighSurrogate(tmpArray[i])) {
                    if (!Character.isLowSurrogate(tmpArray[i + 1])) {
                        continue;
                    }

                    utf32Array[0] = tmpArray[i];
                    utf32Array[1] = tmpArray[i + 1];
                    aCandString = new String(utf32Array);
                    Output.add(aCandString);

                    // Steps past the low surrogate just consumed, so it is not emitted again as a
                    // separate entry.
                    i++;
                } else {
                    aCandString = Character.toString(tmpArray[i]);
                    Output.add(aCandString);
                }
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.GET_UTF32_FAIL;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Decodes each one-text result into a WNOneTextResult appended to aRecogResult, then sets the
     * language if present. Candidates stored as one string are split per code point: the written
     * form of ["你", "好"] comes back as the same two entries, but a candidate "ab" would come back
     * as "a" and "b". A result with no text entries returns early and leaves the language at its
     * default.
     */
    private static Err.Wnxf getRecogResult(PPRecog.RecogResult aRecogResultPB, WNRecogResult aRecogResult) {
        try {
            Err.Wnxf retStatus = Err.Wnxf.SUCCESS;

            int iTextCount = aRecogResultPB.getOneTextResultsCount();
            if (iTextCount == 0) {
                return Err.Wnxf.SUCCESS;
            }

            for (int i = 0; i < iTextCount; ++i) {
                PPRecog.RecogResult.OneTextResult aOneTextResultPB = aRecogResultPB.getOneTextResults(i);
                WNOneTextResult aWNOneTextResult = new WNOneTextResult();

                if (aOneTextResultPB.hasCandidates()) {

                    aWNOneTextResult.candidates = new ArrayList<String>();
                    retStatus = UTF32StringToUTF32StringArray(aOneTextResultPB.getCandidates(), aWNOneTextResult.candidates);
                    if (retStatus != Err.Wnxf.SUCCESS) {
                        return retStatus;
                    }
                }

                if (aOneTextResultPB.hasRawRect()) {
                    PPBase.Rect aRectPB = aOneTextResultPB.getRawRect();
                    PPBase.Point aPointPB = aRectPB.getOrigin();
                    PPBase.Size aSizePB = aRectPB.getSize();

                    // The protobuf rect holds an origin plus a size, while WNRect holds edges.
                    // Origin (10, 20) with size 30 by 40 becomes left 10, top 20, right 40, bottom
                    // 60.
                    aWNOneTextResult.rawRect.left = aPointPB.getX();
                    aWNOneTextResult.rawRect.top = aPointPB.getY();
                    aWNOneTextResult.rawRect.right = aWNOneTextResult.rawRect.left + aSizePB.getWidth();
                    aWNOneTextResult.rawRect.bottom = aWNOneTextResult.rawRect.top + aSizePB.getHeight();
                }

                aWNOneTextResult.wordIndex = aOneTextResultPB.getWordIndex();

                if (aOneTextResultPB.getRawStrokesCount() > 0) {
                    List<PPBase.Stroke> aStrokeListPB = aOneTextResultPB.getRawStrokesList();
                    retStatus = getRawStrokes(aStrokeListPB, aWNOneTextResult.rawStrokes);
                    if (retStatus != Err.Wnxf.SUCCESS) {
                        return retStatus;
                    }
                }

                aRecogResult.Add(aWNOneTextResult);
            }

            if (aRecogResultPB.hasLanguage()) {
                PPRecog.RecogResult.RecogLanguage aRecogLanguage = aRecogResultPB.getLanguage();
                aRecogResult.language = languageTrans(aRecogLanguage);
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Decodes each protobuf section object and appends it to aSectionObjects. The first failing
     * stroke or recognition decode returns its code at once, with earlier objects already
     * appended. Used for sections on the page, inside shapes and inside table cells.
     */
    private static Err.Wnxf readSectionObjects(List<PPSectionObject.SectionObject> aSectionObjectsList,
                                               ArrayList<WNSectionObject> aSectionObjects) {
        try {
            int iSectionCount = aSectionObjectsList.size();
            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;

            for (int i = 0; i < iSectionCount; ++i) {
                PPSectionObject.SectionObject aSectionObjectPB = aSectionObjectsList.get(i);

                PPBase.DisplayProperty aDisplayPropertyPB = aSectionObjectPB.getDisplayProperty();

                WNSectionObject aWNSectionObject = new WNSectionObject();

                getDisplayProperty(aDisplayPropertyPB, aWNSectionObject.displayProperty);

                aWNSectionObject.rawSource = rawSourceTrans(aSectionObjectPB.getRawSource());

                if (aSectionObjectPB.hasRawRect()) {
                    PPBase.Rect aRectPB = aSectionObjectPB.getRawRect();
                    PPBase.Point aPointPB = aRectPB.getOrigin();
                    PPBase.Size aSizePB = aRectPB.getSize();

                    aWNSectionObject.rawRect.left = aPointPB.getX();
                    aWNSectionObject.rawRect.top = aPointPB.getY();
                    aWNSectionObject.rawRect.right = aWNSectionObject.rawRect.left + aSizePB.getWidth();
                    aWNSectionObject.rawRect.bottom = aWNSectionObject.rawRect.top + aSizePB.getHeight();
                }

                if (aSectionObjectPB.hasRawTransform()) {
                }

                if (aSectionObjectPB.getRawStrokesCount() > 0) {
                    List<PPBase.Stroke> aStrokeListPB = aSectionObjectPB.getRawStrokesList();

                    aSuccess = getRawStrokes(aStrokeListPB, aWNSectionObject.rawStrokes);
                    if (aSuccess != Err.Wnxf.SUCCESS) {
                        return aSuccess;
                    }
                }

                // The text field is read only together with a recognition result, mirroring
                // runWriteSectionObjects, which writes text only when recogResult is non-null.
                // Text stored without a result is not read.
                if (aSectionObjectPB.hasRecogResult()) {

                    aWNSectionObject.recogResult = new WNRecogResult();
                    aSuccess = getRecogResult(aSectionObjectPB.getRecogResult(), aWNSectionObject.recogResult);

                    if (aSuccess != Err.Wnxf.SUCCESS) {
                        return aSuccess;
                    }

                    if (aSectionObjectPB.hasText()) {
                        aWNSectionObject.text = aSectionObjectPB.getText();
                    }
                }

                // Any direction other than Horizontal becomes Vertical. When the field is absent,
                // the object keeps the default that WNSectionObject starts with.
                if (aSectionObjectPB.hasContentDirection()) {
                    ContentDirection aContentDirectionPB = aSectionObjectPB.getContentDirection();

                    if (aContentDirectionPB == ContentDirection.Horizontal) {
                        aWNSectionObject.contentDirection = WNSectionObject.ContentDirection.Horizontal;
                    } else {
                        aWNSectionObject.contentDirection = WNSectionObject.ContentDirection.Vertical;
                    }
                }

                if (aSectionObjectPB.hasHadCalledGetLine()) {
                    aWNSectionObject.hadCalledGetLine = aSectionObjectPB.getHadCalledGetLine();
                }

                aSectionObjects.add(aWNSectionObject);
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }
        return Err.Wnxf.SUCCESS;
    }

    /**
     * Maps the protobuf shape type to the in-memory enum by name; a value without a case falls
     * back to Rectangle.
     */
    private static ShapeType shapeTypeTrans(ShapeObject.ShapeType aShapeType){

        ShapeType aType = ShapeType.Rectangle;
        switch (aShapeType){

            case LeftArrow:
                aType = ShapeType.LeftArrow;
                break;
            case RightArrow:
                aType = ShapeType.RightArrow;
                break;
            case Diamond:
                aType = ShapeType.Diamond;
                break;
            case DoubleHeadArrow:
                aType = ShapeType.DoubleHeadArrow;
                break;
            case Ellipse:
                aType = ShapeType.Ellipse;
                break;
            case Parallelogram:
                aType = ShapeType.Parallelogram;
                break;
            case Polygun:
                aType = ShapeType.Polygun;
                break;
            case Polyline:
                aType = ShapeType.Polyline;
                break;
            case Rectangle:
                aType = ShapeType.Rectangle;
                break;
            case Square:
                aType = ShapeType.Square;
                break;
            case Triangle:
                aType = ShapeType.Triangle;
                break;
        }

        return aType;
    }

    /**
     * Inverse mapping used by writeShapeObjects, with the same Rectangle fallback.
     */
    private static ShapeObject.ShapeType shapeTypeTrans(ShapeType aShapeType){

        ShapeObject.ShapeType aType = ShapeObject.ShapeType.Rectangle;
        switch (aShapeType){

            case LeftArrow:
                aType = ShapeObject.ShapeType.LeftArrow;
                break;
            case RightArrow:
                aType = ShapeObject.ShapeType.RightArrow;
                break;
            case Diamond:
                aType = ShapeObject.ShapeType.Diamond;
                break;
            case DoubleHeadArrow:
                aType = ShapeObject.ShapeType.DoubleHeadArrow;
                break;
            case Ellipse:
                aType = ShapeObject.ShapeType.Ellipse;
                break;
            case Parallelogram:
                aType = ShapeObject.ShapeType.Parallelogram;
                break;
            case Polygun:
                aType = ShapeObject.ShapeType.Polygun;
                break;
            case Polyline:
                aType = ShapeObject.ShapeType.Polyline;
                break;
            case Rectangle:
                aType = ShapeObject.ShapeType.Rectangle;
                break;
            case Square:
                aType = ShapeObject.ShapeType.Square;
                break;
            case Triangle:
                aType = ShapeObject.ShapeType.Triangle;
                break;
        }

        return aType;
    }

    /**
     * Appends the shape's draw points in order to aPoints as plain x, y pairs, unlike strokes,
     * which are byte-packed.
     */
    private static void getRawDrawPoints(PPShapeObject.ShapeObject aShapeObjectPB,ArrayList<WNPoint> aPoints){

        int iPointCount = aShapeObjectPB.getRawDrawPointsCount();

        for(int i=0;i<iPointCount;i++){

            PPBase.Point aPointPB = aShapeObjectPB.getRawDrawPoints(i);
            WNPoint aPoint = new WNPoint();
            aPoint.x = aPointPB.getX();
            aPoint.y = aPointPB.getY();

            aPoints.add(aPoint);
        }
    }

    /**
     * Decodes each protobuf shape into a WNShapeObject: display properties, source, rect, strokes,
     * type, draw points, nested sections and within-rect. It appends the shape to aShapeObjects
     * only after the nested stroke and section decodes succeed, and returns the first failing
     * code.
     */
    private static Err.Wnxf readShapeObjects(List<PPShapeObject.ShapeObject> aSectionObjectsList,
                                             ArrayList<WNShapeObject> aShapeObjects){

        try {

            int iShapeObjectsCount = aSectionObjectsList.size();
            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;

            for(int i=0;i<iShapeObjectsCount;i++){

                WNShapeObject aWNShapeObject = new WNShapeObject();
                PPShapeObject.ShapeObject aShapeObjectPB = aSectionObjectsList.get(i);
                WNDisplayProperty aDisplayProperty = aWNShapeObject.displayProperty;

                getDisplayProperty(aShapeObjectPB.getDisplayProperty(),aDisplayProperty);

                aWNShapeObject.rawSource = rawSourceTrans(aShapeObjectPB.getRawSource());

                if(aShapeObjectPB.hasRawRect()){
                    PPBase.Rect aRectPB = aShapeObjectPB.getRawRect();
                    PPBase.Point aPointPB = aRectPB.getOrigin();
                    PPBase.Size aSizePB = aRectPB.getSize();

                    aWNShapeObject.rawRect.left = aPointPB.getX();
                    aWNShapeObject.rawRect.top = aPointPB.getY();
                    aWNShapeObject.rawRect.right = aWNShapeObject.rawRect.left + aSizePB.getWidth();
                    aWNShapeObject.rawRect.bottom = aWNShapeObject.rawRect.top + aSizePB.getHeight();
                }

                if(aShapeObjectPB.hasRawTransform()){
                    //目前不用
                }

                if(aShapeObjectPB.getRawStrokesCount()>0){
                    List<PPBase.Stroke> aStrokeListPB = aShapeObjectPB.getRawStrokesList();
                    aSuccess = getRawStrokes(aStrokeListPB,aWNShapeObject.rawStrokes);
                    if(aSuccess!=Err.Wnxf.SUCCESS){
                        return aSuccess;
                    }
                }

                aWNShapeObject.shapeType  = shapeTypeTrans(aShapeObjectPB.getShapeType());

                getRawDrawPoints(aShapeObjectPB,aWNShapeObject.rawDrawPoints);

                // The nested list is created only when the shape has section objects; otherwise
                // the field keeps the value a new WNShapeObject starts with. writeShapeObjects
                // skips it when it is null or empty.
                if(aShapeObjectPB.getSectionObjectsCount()>0){

                    aWNShapeObject.sectionObjects = new ArrayList<WNSectionObject>();
                    aSuccess = readSectionObjects(aShapeObjectPB.getSectionObjectsList(),aWNShapeObject.sectionObjects);
                    if(aSuccess!=Err.Wnxf.SUCCESS){
                        return aSuccess;
                    }
                }

                // Same origin-plus-size to edges conversion as rawRect. An absent rect leaves the
                // starting edges, which writeShapeObjects still writes back as a rect.
                if(aShapeObjectPB.hasRawWithinRect()){
                    PPBase.Rect aRectPB = aShapeObjectPB.getRawWithinRect();
                    PPBase.Point aPointPB = aRectPB.getOrigin();
                    PPBase.Size aSizePB = aRectPB.getSize();

                    aWNShapeObject.rawWithinRect.left = aPointPB.getX();
                    aWNShapeObject.rawWithinRect.top = aPointPB.getY();
                    aWNShapeObject.rawWithinRect.right = aWNShapeObject.rawWithinRect.left + aSizePB.getWidth();
                    aWNShapeObject.rawWithinRect.bottom = aWNShapeObject.rawWithinRect.top + aSizePB.getHeight();
                }

                aShapeObjects.add(aWNShapeObject);
            }
        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Copies protobuf lines into the begin and end points of new WNLine objects. Used for both the
     * horizontal and the vertical line list of a table.
     */
    private static void getRawDrawVertHorzLines(List<PPBase.Line> aRawDrawVHLinesList,
                                                ArrayList<WNLine> aVHLines){

        int iLineCount = aRawDrawVHLinesList.size();

        if(iLineCount>0){
            for(int i=0;i<iLineCount;i++){
                PPBase.Line aLinePB =aRawDrawVHLinesList.get(i);
                PPBase.Point aBeginPB = aLinePB.getBegin();
                PPBase.Point aEndPB = aLinePB.getEnd();

                WNLine aVHLine = new WNLine();
                aVHLine.begin.x = aBeginPB.getX();
                aVHLine.begin.y = aBeginPB.getY();
                aVHLine.end.x = aEndPB.getX();
                aVHLine.end.y = aEndPB.getY();

                aVHLines.add(aVHLine);
            }
        }

    }

    /**
     * Decodes each table cell's rect, four line indices and section objects into new WNCell
     * objects appended to aWNCells. The indices are copied as stored, with no range check against
     * the table's line lists.
     */
    private static Err.Wnxf getDrawCells(PPTableObject.TableObject aTableObjectPB,
                                         ArrayList<WNCell> aWNCells){

        try {
            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;
            int iCellCount = aTableObjectPB.getDrawCellsCount();
                 for(int i=0;i<iCellCount;i++){
                     WNCell aWNCell = new WNCell();
                     PPTableObject.TableObject.Cell aCellPB = aTableObjectPB.getDrawCells(i);
                     WNRect aRawRect = aWNCell.rawRect;

                     if(aCellPB.hasRawRect()){
                         PPBase.Rect aRectPB = aCellPB.getRawRect();
                         PPBase.Point aPointPB = aRectPB.getOrigin();
                         PPBase.Size aSizePB = aRectPB.getSize();
                         aRawRect.left = aPointPB.getX();
                         aRawRect.top = aPointPB.getY();
                         aRawRect.right = aRawRect.left + aSizePB.getWidth();
                         aRawRect.bottom = aRawRect.top + aSizePB.getHeight();
                     }
                     aWNCell.leftVertLineIndex = aCellPB.getLeftVertLineIndex();
                     aWNCell.rightVertLineIndex = aCellPB.getRightVertLineIndex();
                     aWNCell.topHorzLineIndex = aCellPB.getTopHorzLineIndex();
                     aWNCell.bottomHorzLineIndex = aCellPB.getBottomHorzLineIndex();
                     if(aCellPB.getSectionObjectsCount()>0){
                         aSuccess = readSectionObjects(aCellPB.getSectionObjectsList(),aWNCell.sectionObjects);
                         if(aSuccess != Err.Wnxf.SUCCESS){
                             return aSuccess;
                         }
                     }
                     aWNCells.add(aWNCell);
                 }

        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Decodes each table in turn: display properties, source, rect, strokes, drawn table rect,
     * horizontal and vertical lines, then cells. A table is appended to aTableObjects only after
     * every part has succeeded.
     */
    private static Err.Wnxf readTableObjects(List<PPTableObject.TableObject> aTableObjectsList,
                                             ArrayList<WNTableObject> aTableObjects){

        try {

            int iTableCount = aTableObjectsList.size();
            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;

            for(int i=0;i<iTableCount;i++){
                WNTableObject aWNTableObject = new WNTableObject();
                PPTableObject.TableObject  aTableObjectPB = aTableObjectsList.get(i);
                WNDisplayProperty aDisplayProperty = aWNTableObject.displayProperty;

                getDisplayProperty(aTableObjectPB.getDisplayProperty(), aDisplayProperty);

                aWNTableObject.rawSource = rawSourceTrans(aTableObjectPB.getRawSource());

                if(aTableObjectPB.hasRawRect()){
                    PPBase.Rect aRectPB = aTableObjectPB.getRawRect();
                    PPBase.Point aPointPB = aRectPB.getOrigin();
                    PPBase.Size aSizePB = aRectPB.getSize();
                    aWNTableObject.rawRect.left = aPointPB.getX();
                    aWNTableObject.rawRect.top = aPointPB.getY();
                    aWNTableObject.rawRect.right = aWNTableObject.rawRect.left + aSizePB.getWidth();
                    aWNTableObject.rawRect.bottom = aWNTableObject.rawRect.top + aSizePB.getHeight();
                }

                if(aTableObjectPB.hasRawTransform()){
                    //目前不用
                }

                if(aTableObjectPB.getRawStrokesCount()>0){
                    aSuccess = getRawStrokes(aTableObjectPB.getRawStrokesList(),aWNTableObject.rawStrokes);
                    if(aSuccess != Err.Wnxf.SUCCESS){
                        return aSuccess;
                    }
                }

                if(aTableObjectPB.hasRawDrawTableRect()){
                    PPBase.Rect aRectPB = aTableObjectPB.getRawDrawTableRect();
                    PPBase.Point aPointPB = aRectPB.getOrigin();
                    PPBase.Size aSizePB = aRectPB.getSize();

                    aWNTableObject.rawDrawTableRect.left = aPointPB.getX();
                    aWNTableObject.rawDrawTableRect.top = aPointPB.getY();
                    aWNTableObject.rawDrawTableRect.right = aWNTableObject.rawDrawTableRect.left + aSizePB.getWidth();
                    aWNTableObject.rawDrawTableRect.bottom = aWNTableObject.rawDrawTableRect.top + aSizePB.getHeight();
                }

                if(aTableObjectPB.getRawDrawHorzLinesCount()>0){
                    getRawDrawVertHorzLines(aTableObjectPB.getRawDrawHorzLinesList(),aWNTableObject.rawDrawHorzLines);
                }

                if(aTableObjectPB.getRawDrawVertLinesCount()>0){
                    getRawDrawVertHorzLines(aTableObjectPB.getRawDrawVertLinesList(),aWNTableObject.rawDrawVertLine);

                }

                // Cells are decoded even when there are none; getDrawCells then loops zero times
                // and succeeds.
                aSuccess = getDrawCells(aTableObjectPB,aWNTableObject.drawCells);

                if(aSuccess != Err.Wnxf.SUCCESS){
                    return aSuccess;
                }

                aTableObjects.add(aWNTableObject);
            }

        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Copies each image object's display properties, source, rect and raw byte data. The bytes are
     * taken as stored, without decoding here, and an empty byte field gives a zero-length array.
     */
    private static Err.Wnxf readImageObjects(List<PPImageObject.ImageObject> aImageObjectList,
                                             ArrayList<WNImageObject> aWNImageObjects){
        try {
            int iImageCount = aImageObjectList.size();

            for(int i=0;i<iImageCount;i++){
                WNImageObject aWNImageObject = new WNImageObject();
                PPImageObject.ImageObject aImageObjectPB = aImageObjectList.get(i);

                WNDisplayProperty aDisplayProperty = aWNImageObject.displayProperty;

                getDisplayProperty(aImageObjectPB.getDisplayProperty(), aDisplayProperty);

                aWNImageObject.rawSource = rawSourceTrans(aImageObjectPB.getRawSource());

                if(aImageObjectPB.hasRawRect()){
                    PPBase.Rect aRectPB = aImageObjectPB.getRawRect();
                    PPBase.Point aPointPB = aRectPB.getOrigin();
                    PPBase.Size aSizePB = aRectPB.getSize();

                    aWNImageObject.rawRect.left = aPointPB.getX();
                    aWNImageObject.rawRect.top = aPointPB.getY();
                    aWNImageObject.rawRect.right = aWNImageObject.rawRect.left + aSizePB.getWidth();
                    aWNImageObject.rawRect.bottom = aWNImageObject.rawRect.top + aSizePB.getHeight();
                }

                if(aImageObjectPB.hasRawTransform()){
                    //目前先不管
                }

                // toByteArray makes a new array, so the WNImageObject does not share memory with
                // the protobuf message.
                byte[] aImageBytes = aImageObjectPB.getByteData().toByteArray();

                aWNImageObject.byteData = aImageBytes;
                aWNImageObjects.add(aWNImageObject);
            }
        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Decodes each free stroke object. getRawStrokes is called even for an empty stroke list, and
     * then adds nothing.
     */
    private static Err.Wnxf readStrokeObjects(List<StrokeObject> aStrokeObjectsList,
                                              ArrayList<WNStrokeObject> aStrokeObjects ) {

        try {

            int iStrokeObjectCount = aStrokeObjectsList.size();
            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;

            for(int i=0;i<iStrokeObjectCount;i++){
                WNStrokeObject aWNStrokeObject = new WNStrokeObject();
                StrokeObject aStrokeObjectPB = aStrokeObjectsList.get(i);
                WNDisplayProperty aDisplayProperty = aWNStrokeObject.displayProperty;

                getDisplayProperty(aStrokeObjectPB.getDisplayProperty(),aDisplayProperty);

                aWNStrokeObject.rawSource = rawSourceTrans(aStrokeObjectPB.getRawSource());

                if(aStrokeObjectPB.hasRawRect()){
                    PPBase.Rect aRectPB = aStrokeObjectPB.getRawRect();
                    PPBase.Point aPointPB = aRectPB.getOrigin();
                    PPBase.Size aSizePB = aRectPB.getSize();

                    aWNStrokeObject.rawRect.left = aPointPB.getX();
                    aWNStrokeObject.rawRect.top = aPointPB.getY();
                    aWNStrokeObject.rawRect.right = aWNStrokeObject.rawRect.left + aSizePB.getWidth();
                    aWNStrokeObject.rawRect.bottom = aWNStrokeObject.rawRect.top + aSizePB.getHeight();
                }

                if(aStrokeObjectPB.hasRawTransform()){
                    //目前不用
                }

                aSuccess = getRawStrokes(aStrokeObjectPB.getRawStrokesList(),aWNStrokeObject.rawStrokes);
                if(aSuccess!=Err.Wnxf.SUCCESS){
                    return aSuccess;
                }

                aStrokeObjects.add(aWNStrokeObject);
            }
        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Gunzips one zip page, parses it as a Page and fills aPage. A page with version 0 or no
     * version returns SUCCESS with aPage unchanged. Version 100 takes the readWNXFPageV1Data path,
     * and any other version is decoded in full. Objects are read as background ink, sections,
     * shapes, tables, images, then strokes, and the first failure returns its code with aPage
     * partly filled.
     */
    public static Err.Wnxf readWNXFPage(ByteString aCompressedPageByteString, WNPage aPage, String aTotalV1Result) {

        try {
            ByteString DecompressedbyteString = decompressByteString(aCompressedPageByteString);
            if (DecompressedbyteString == null) {
                return Err.Wnxf.ERROR;
            }

            Err.Wnxf retStatus = Err.Wnxf.ERROR;

            PPPage.Page.Builder aPagePB = PPPage.Page.newBuilder();
            // Merging into a new builder means the page holds only this entry's data.
            aPagePB.mergeFrom(DecompressedbyteString);

            // Stored before the version checks, so getPageBuilder returns this page even for
            // version-0 and version-100 pages.
            m_CurrentPageBuilder = aPagePB;
            int iVer = 0;
            if (aPagePB.hasVersion()) {
                iVer = aPagePB.getVersion();
            }

            if (iVer == 0) {
                return Err.Wnxf.SUCCESS;
            }

            // Version-100 pages keep ink and recognition in separate repeated fields, so they
            // bypass the object readers below.
            if (iVer == 100) {
                return readWNXFPageV1Data(aPagePB, aPage);
            }

            aPage.version = iVer;
            aPage.identifier = aPagePB.getIdentifier();
            aPage.modifiedTime = (long) aPagePB.getModifiedTime();

            double dWidth = 0.0f;
            double dHeight = 0.0f;
            retStatus = readBGInk(aPagePB, aPage.bgInk, dWidth, dHeight);
            if (retStatus != Err.Wnxf.SUCCESS) {
                return retStatus;
            }

            if (aPagePB.getSectionObjectsCount() > 0) {

                retStatus = readSectionObjects(aPagePB.getSectionObjectsList(), aPage.sectionObjects);
                if (retStatus != Err.Wnxf.SUCCESS) {
                    return retStatus;
                }
            }

            if(aPagePB.getShapeObjectsCount()>0){
                retStatus = readShapeObjects(aPagePB.getShapeObjectsList(),aPage.shapeObjects);
                if(retStatus!=Err.Wnxf.SUCCESS){
                    return retStatus;
                }
            }

            if(aPagePB.getTableObjectsCount()>0){
                retStatus = readTableObjects(aPagePB.getTableObjectsList(),aPage.tableObjects);
                if(retStatus!=Err.Wnxf.SUCCESS){
                    return retStatus;
                }
            }

            if(aPagePB.getImageObjectsCount()>0){
                retStatus = readImageObjects(aPagePB.getImageObjectsList(),aPage.imageObjects);
                if(retStatus!=Err.Wnxf.SUCCESS){
                    return retStatus;
                }
            }

            if(aPagePB.getStrokeObjectsCount()>0){
                retStatus = readStrokeObjects(aPagePB.getStrokeObjectsList(),aPage.strokeObjects);
                if(retStatus!=Err.Wnxf.SUCCESS){
                    return retStatus;
                }
            }

            return Err.Wnxf.SUCCESS;

        } catch (OutOfMemoryError e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.OOM_ERROR;
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }
    }

    /**
     * Converts a version-100 page: ink first, then recognition text. A failure in either step is
     * returned as it is.
     */
    private static Err.Wnxf readWNXFPageV1Data(PPPage.Page.Builder aPagePB, WNPage aPage) {

        try {
            Err.Wnxf aReturn = Err.Wnxf.ERROR;

            aReturn = builderToInk(aPagePB, aPage);
            if (aReturn != Err.Wnxf.SUCCESS) {
                return aReturn;
            }

            aReturn = builderToRecog(aPagePB);
            if (aReturn != Err.Wnxf.SUCCESS) {
                return aReturn;
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Rebuilds a version-100 page's background ink from the first ink entry only, whose byte
     * stream holds every stroke back to back. A point whose x is 65535 separates strokes: the
     * stroke collected so far is kept if it has at least two points and dropped otherwise. The
     * page is stamped with the current Version and NoTag. A page with no ink entries throws from
     * getInks(0), which becomes ERROR.
     */
    private static Err.Wnxf builderToInk(PPPage.Page.Builder aPagePB, WNPage aPage) {

        try {
            aPage.version = Version;
            aPage.identifier = aPagePB.getIdentifier();
            aPage.modifiedTime = (long) aPagePB.getModifiedTime();
            aPage.tag = WNPage.Tag.NoTag;

            // Raw size starts at these minimums and grows to the largest coordinates seen. A point
            // at (12000, 9000) raises the width to 12000 and leaves the height at 14145.
            int iWidth = 11000;
            int iHeight = 14145;

            WNStroke aStroke = new WNStroke();
            byte[] aStrokeBytes = aPagePB.getInks(0).getRawPointBytes().toByteArray();
            int iPointCount = aStrokeBytes.length / 4;
            ArrayList<WNStroke> aRawStrokes = aPage.bgInk.rawStrokes;

            for (int i = 0; i < iPointCount; i++) {
                int iX = 0;
                int iY = 0;
                int iC1 = aStrokeBytes[i * 4];
                int iC2 = aStrokeBytes[i * 4 + 1];
                int iC3 = aStrokeBytes[i * 4 + 2];
                int iC4 = aStrokeBytes[i * 4 + 3];

                if (iC1 < 0) {
                    iC1 += 256;
                }
                if (iC2 < 0) {
                    iC2 += 256;
                }
                if (iC3 < 0) {
                    iC3 += 256;
                }
                if (iC4 < 0) {
                    iC4 += 256;
                }

                iX = iC1 + (iC2 * 256);
                iY = iC3 + (iC4 * 256);

                // The condition holds exactly when iX is 65535, so only x decides. Bytes FF FF 00
                // 00 separate strokes, while a point (300, 65535) is kept as ink.
                if (iX == 65535 && (iX == 65535 || iY == 65535)) {
                    // Points gathered after the final separator are not appended, so a stroke is
                    // committed only when a separator follows it.
                    if (aStroke.size() > 1) {
                        aRawStrokes.add(aStroke);
                        aStroke = new WNStroke();
                    } else {
                        // A lone point before a separator is discarded, and the same WNStroke
                        // object is reused for the next stroke.
                        aStroke.clear();
                    }
                } else {
                    WNPoint aPoint = new WNPoint(iX, iY);
                    aStroke.add(aPoint);

                    if (iX > iWidth) {
                        iWidth = iX;
                    }
                    if (iY > iHeight) {
                        iHeight = iY;
                    }
                }
            }

            aPage.bgInk.rawSize.width = iWidth;
            aPage.bgInk.rawSize.height = iHeight;
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Appends the result string of the first recognition history entry to TotalV1Result. Later
     * entries are not read because the loop limit is fixed at one. A page with no entries leaves
     * TotalV1Result unchanged.
     */
    private static Err.Wnxf builderToRecog(PPPage.Page.Builder aPagePB) {

        try {
            int iRecognizationsCount = aPagePB.getRecognizationsCount();
            if (iRecognizationsCount == 0) {
                return Err.Wnxf.SUCCESS;
            }

            int iRecogLimit = 1;
            for (int i = 0; i < iRecogLimit; ++i) {

                PPRecog.RecogHistory aRecogHistoryPB = aPagePB.getRecognizations(i);

                TotalV1Result += aRecogHistoryPB.getResultString();
            }

        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Decodes every zip page of aExchangeBuilder into a fresh WNPage collected in a local list. An
     * exchange with no zip pages returns before any work.
     */
    private static void getPages(PPExchange.Exchange.Builder aExchangeBuilder) {
        int iPageCount = aExchangeBuilder.getZipPagesCount();
        if (iPageCount <= 0) {
            return;
        }

        try {
            ArrayList<WNPage> aPages = new ArrayList<WNPage>();

            String aTotalV1Result = "";

            for (int i = 0; i < iPageCount; i++) {
                WNPage aPage = new WNPage();

                ByteString CompressedbyteString = aExchangeBuilder.getZipPages(i);
                readWNXFPage(CompressedbyteString, aPage, aTotalV1Result);
                aPages.add(aPage);
            }

            if (TotalV1Result.length() > 0) {
                int iLen = TotalV1Result.length();
                if (iLen > 0) {
                }
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
        }
    }

    /**
     * Reads a page stored uncompressed as a plain Page message, such as the page files that
     * modifyPageID rewrites, and decodes it like readWNXFPage. There is no version-0 or
     * version-100 branch: the stored version is copied as it is and every object list is decoded.
     * The stream is closed only after a successful parse.
     */
    public static Err.Wnxf getPageFromPageFile(InputStream aFileStream, WNPage aPage) {

        try {
            Err.Wnxf retStatus = Err.Wnxf.ERROR;
            PPPage.Page.Builder aPagePB = PPPage.Page.newBuilder();

            InputStream fi = aFileStream;
            int fsize = fi.available();
            CodedInputStream cis = CodedInputStream.newInstance(aFileStream);

            // Same available()-based size cap as in wnFileBuilderOpen.
            cis.setSizeLimit(fsize);
            aPagePB.mergeFrom(cis);
            fi.close();

            int iVer = 0;
            m_CurrentPageBuilder = aPagePB;
            if (aPagePB.hasVersion()) {
                iVer = aPagePB.getVersion();
            }

            // The version is stored unconditionally, so a page without one reports 0 here instead
            // of being skipped.
            aPage.version = iVer;
            aPage.identifier = aPagePB.getIdentifier();
            aPage.modifiedTime = (long) aPagePB.getModifiedTime();

            double dWidth = 0.0f;
            double dHeight = 0.0f;
            retStatus = readBGInk(aPagePB, aPage.bgInk, dWidth, dHeight);
            if (retStatus != Err.Wnxf.SUCCESS) {
                return retStatus;
            }

            if (aPagePB.getSectionObjectsCount() > 0) {

                retStatus = readSectionObjects(aPagePB.getSectionObjectsList(), aPage.sectionObjects);
                if (retStatus != Err.Wnxf.SUCCESS) {
                    return retStatus;
                }
            }

            if(aPagePB.getShapeObjectsCount()>0){
                retStatus = readShapeObjects(aPagePB.getShapeObjectsList(),aPage.shapeObjects);
                if(retStatus!=Err.Wnxf.SUCCESS){
                    return retStatus;
                }
            }

            if(aPagePB.getTableObjectsCount()>0){
                retStatus = readTableObjects(aPagePB.getTableObjectsList(),aPage.tableObjects);
                if(retStatus!=Err.Wnxf.SUCCESS){
                    return retStatus;
                }
            }

            if(aPagePB.getImageObjectsCount()>0){
                retStatus = readImageObjects(aPagePB.getImageObjectsList(),aPage.imageObjects);
                if(retStatus!=Err.Wnxf.SUCCESS){
                    return retStatus;
                }
            }

            if(aPagePB.getStrokeObjectsCount()>0){
                retStatus = readStrokeObjects(aPagePB.getStrokeObjectsList(),aPage.strokeObjects);
                if(retStatus!=Err.Wnxf.SUCCESS){
                    return retStatus;
                }
            }

        } catch (OutOfMemoryError e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.OOM_ERROR;
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }
        return Err.Wnxf.SUCCESS;
    }

    // 將page的ID改掉並更新到DB
    public static Err.Wnxf modifyPageID(String aNoteID, String aPageID) {
        // The file at the note's page path plus "Page" is rewritten in place with aPageID as its
        // identifier, and the same builder then goes to the database manager. The file is
        // overwritten only after it parsed completely, and the database is updated only after the
        // write. A failure in between returns ERROR or OOM_ERROR, with the file already rewritten
        // but the database unchanged.
        try {
            String aPageFilePath = WNFileManager.getPagePath(aNoteID, aPageID, true) + "Page";
            File file = new File(aPageFilePath);
            if (file == null) {
                return Err.Wnxf.ERROR;
            }

            InputStream aFileStream = new FileInputStream(file);
            if (aFileStream == null) {
                return Err.Wnxf.MALLOC_MEMORY_FAIL;
            }

            Err.Wnxf retStatus = Err.Wnxf.ERROR;
            PPPage.Page.Builder aPagePB = PPPage.Page.newBuilder();

            InputStream fi = aFileStream;
            try {
                // The finally block closes the input even when parsing throws, before the same
                // file is opened for writing.
                int fsize = fi.available();
                CodedInputStream cis = CodedInputStream.newInstance(aFileStream);

                cis.setSizeLimit(fsize);
                aPagePB.mergeFrom(cis);
            } finally {
                fi.close();
            }
            if (aPagePB == null) {
                return Err.Wnxf.ERROR;
            }
            aPagePB.setIdentifier(aPageID);

            // build() takes a snapshot that carries the new identifier. Opening the
            // FileOutputStream truncates the old file before the snapshot is written.
            PPPage.Page aPage = aPagePB.build();
            OutputStream aOutputStream = new FileOutputStream(file);
            if (aOutputStream == null) {
                return Err.Wnxf.MALLOC_MEMORY_FAIL;
            }
            try {
                aPage.writeTo(aOutputStream);
            } finally {
                aOutputStream.close();
            }

            Global.DBManager.setPage(aNoteID, aPagePB);

        } catch (OutOfMemoryError e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.OOM_ERROR;
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }
        return Err.Wnxf.SUCCESS;
    }

    // 將page file更新到database
    public static Err.Wnxf updateDBPage(String aNoteID, String aPageID) {
        try {
            // Re-reads the page file from disk and hands the parsed builder, unmodified, to the
            // database manager. Only parse and I/O failures are reported.
            String aPageFilePath = WNFileManager.getPagePath(aNoteID, aPageID, true) + "Page";
            File file = new File(aPageFilePath);
            if (file == null) {
                return Err.Wnxf.ERROR;
            }

            InputStream aFileStream = new FileInputStream(file);
            if (aFileStream == null) {
                return Err.Wnxf.MALLOC_MEMORY_FAIL;
            }

            Err.Wnxf retStatus = Err.Wnxf.ERROR;
            PPPage.Page.Builder aPagePB = PPPage.Page.newBuilder();

            InputStream fi = aFileStream;
            try {
                int fsize = fi.available();
                CodedInputStream cis = CodedInputStream.newInstance(aFileStream);

                cis.setSizeLimit(fsize);
                aPagePB.mergeFrom(cis);
            } finally {
                fi.close();
            }
            if (aPagePB == null) {
                return Err.Wnxf.ERROR;
            }

            Global.DBManager.setPage(aNoteID, aPagePB);

        } catch (OutOfMemoryError e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.OOM_ERROR;
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }
        return Err.Wnxf.SUCCESS;
    }

    /**
     * Decodes the zip page at iPageIndex of the exchange opened by wnFileBuilderOpen. It returns
     * ERROR if nothing is open or if the index lies outside 0 to page count minus one, since the
     * exception from getZipPages is caught here. It also updates m_CurrentPageBuilder through
     * readWNXFPage.
     */
    public static Err.Wnxf getPage(int iPageIndex, WNPage aPage) {
        if (m_PBWNExchangeBuilder == null) {
            return Err.Wnxf.ERROR;
        }

        Err.Wnxf retStatus = Err.Wnxf.ERROR;
        try {
            String aTotalV1Result = "";
            ByteString CompressedbyteString = m_PBWNExchangeBuilder.getZipPages(iPageIndex);

            if (CompressedbyteString == null) {
                return Err.Wnxf.ERROR;
            }

            retStatus = readWNXFPage(CompressedbyteString, aPage, aTotalV1Result);
            if (TotalV1Result.length() > 0) {
                int iLen = TotalV1Result.length();
                if (iLen > 0) {
                }
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return retStatus;
    }

    /**
     * Exposes the live note builder of the opened exchange, so changes made through it alter the
     * held exchange. Requires a prior successful wnFileBuilderOpen, because m_PBWNExchangeBuilder
     * is null until then.
     */
    public static PPNote.Note.Builder getNoteBuilder() {
        return m_PBWNExchangeBuilder.getNoteBuilder();
    }

    /**
     * Returns the page builder from the last page parse, or null if no page has been parsed yet.
     */
    public static PPPage.Page.Builder getPageBuilder() {
        return m_CurrentPageBuilder;
    }

    /**
     * Reads a bare Note message, not an exchange, into aNote. Unlike builderToNote, it sets the
     * version to Version whatever is stored, and it keeps empty category names. It also copies
     * bookmark fields and page identifiers unconditionally and takes the style as stored, so an
     * unset style becomes the protobuf enum default rather than AppleGreen.
     */
    public static Err.Wnxf getNote(InputStream aFileStream, WNNote aNote) {
        if (aFileStream == null) {
            return Err.Wnxf.ERROR;
        }

        PPNote.Note.Builder aNotePB = PPNote.Note.newBuilder();

        InputStream fi = aFileStream;

        try {
            int fsize = fi.available();
            CodedInputStream cis = CodedInputStream.newInstance(aFileStream);

            cis.setSizeLimit(fsize);
            aNotePB.mergeFrom(cis);
            fi.close();

            aNote.version = Version;
            aNote.identifier = aNotePB.getIdentifier();
            aNote.createdTime = (long) aNotePB.getCreatedTime();
            aNote.modifiedTime = (long) aNotePB.getModifiedTime();

            int iCount = aNotePB.getCategoriesCount();
            if (iCount > 0) {
                aNote.categories = new ArrayList<String>();
                for (int i = 0; i < iCount; ++i) {
                    aNote.categories.add(aNotePB.getCategories(i));
                }
            }
            if (aNotePB.hasKeyword()) {
                aNote.keyword = aNotePB.getKeyword();
            }

            aNote.name = aNotePB.getName();
            aNote.style = getNoteStyle(aNotePB.getStyle());
            aNote.pageSize.width = aNotePB.getPageSize().getWidth();
            aNote.pageSize.height = aNotePB.getPageSize().getHeight();

            int iBookMarkCount = aNotePB.getBookmarksCount();
            if (iBookMarkCount > 0) {
                aNote.bookmarks = new ArrayList<WNBookMark>();
                for (int i = 0; i < iBookMarkCount; ++i) {
                    PPNote.Note.BookMark aBookMarkPB = aNotePB.getBookmarks(i);

                    WNBookMark aWNBookMark = new WNBookMark();
                    aWNBookMark.desc = aBookMarkPB.getDesc();
                    aWNBookMark.pageIdentifier = aBookMarkPB.getPageIdentifier();

                    aNote.bookmarks.add(aWNBookMark);
                }
            }

            int iPageCount = aNotePB.getPageIdentifiersCount();
            if (iPageCount > 0) {
                for (int i = 0; i < iPageCount; ++i) {
                    aNote.pageIdentifiers.add(aNotePB.getPageIdentifiers(i));
                }
            }

            if (aNotePB.hasDesc()) {
                aNote.desc = aNotePB.getDesc();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        } catch (InvalidProtocolBufferException e) {
            Log.e(TAG, "Can not read file: " + e.toString());
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.INVALID_PROTOCOL_BUFFER;
        } catch (Exception e) {
            Log.e(TAG, "Can not read file: " + e.toString());
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Reads a bare Note message and fills only the summary fields of aNoteb. The page count is the
     * number of page identifiers, and hasBookMarks is set true when there is at least one bookmark
     * but is never set back to false here.
     */
    public static Err.Wnxf getNoteBase(InputStream aFileStream, WNNoteBase aNoteb) {
        if (aFileStream == null) {
            return Err.Wnxf.ERROR;
        }

        PPNote.Note.Builder aNotePB = PPNote.Note.newBuilder();

        InputStream fi = aFileStream;

        try {
            int fsize = fi.available();
            CodedInputStream cis = CodedInputStream.newInstance(aFileStream);

            cis.setSizeLimit(fsize);
            aNotePB.mergeFrom(cis);
            fi.close();

            if (aNotePB == null) {
                return Err.Wnxf.ERROR;
            }

            aNoteb.createdTime = (long) aNotePB.getCreatedTime();
            aNoteb.identifier = aNotePB.getIdentifier();
            aNoteb.name = aNotePB.getName();
            aNoteb.style = getNoteStyle(aNotePB.getStyle());
            aNoteb.pageCount = aNotePB.getPageIdentifiersCount();

            int iBookMarkCount = aNotePB.getBookmarksCount();
            if (iBookMarkCount > 0) {
                aNoteb.hasBookMarks = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        } catch (InvalidProtocolBufferException e) {
            Log.e(TAG, "Can not read file: " + e.toString());
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.INVALID_PROTOCOL_BUFFER;
        } catch (Exception e) {
            Log.e(TAG, "Can not read file: " + e.toString());
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Copies aNote into aNotePB, appending to its repeated fields, so a fresh builder avoids
     * duplicated categories, bookmarks and page identifiers. Null strings are skipped because
     * protobuf setters reject null. The page size is always written as 2480 by 3508 rather than
     * aNote.pageSize.
     */
    public static Err.Wnxf writeNoteToBuilder(WNNote aNote, PPNote.Note.Builder aNotePB) {

        try {
            if (aNote == null) {
                return Err.Wnxf.ERROR;
            }

            int iCount = 0;
            // Notes are always written at the current Version, whatever version aNote was read
            // with.
            aNotePB.setVersion(Version);
            if (aNote.identifier != null) {
                aNotePB.setIdentifier(aNote.identifier);
            }
            aNotePB.setCreatedTime(aNote.createdTime);
            aNotePB.setModifiedTime(aNote.modifiedTime);
            if (aNote.categories != null) {
                iCount = aNote.categories.size();
                for (int i = 0; i < iCount; ++i) {
                    String aCategorie = aNote.categories.get(i);

                    // Empty category names are not written, matching builderToNote, which drops
                    // them on read.
                    if (aCategorie.length() > 0) {
                        aNotePB.addCategories(aCategorie);
                    }
                }
            }
            if (aNote.keyword != null) {
                aNotePB.setKeyword(aNote.keyword);
            }
            if (aNote.name != null) {
                aNotePB.setName(aNote.name);
            }

            aNotePB.setStyle(getNoteStyle(aNote.style));

            PPBase.Size.Builder aSizePB = PPBase.Size.newBuilder();
            aSizePB.setHeight(3508);
            aSizePB.setWidth(2480);
            aNotePB.setPageSize(aSizePB);

            // builderToNote reads page identifiers only when this count is present, so the count
            // must be set whenever identifiers are written, as it is here for one or more pages.
            if (aNote.pageIdentifiers.size() > 0) {
                aNotePB.setPageCount(aNote.pageIdentifiers.size());
            }

            if (aNote.bookmarks != null) {
                int iBookMarkCount = aNote.bookmarks.size();
                if (iBookMarkCount > 0) {
                    // One bookmark builder is reused. addBookmarks builds an immutable copy on
                    // each call, and both fields are set again before every add, so the entries do
                    // not share state.
                    PPNote.Note.BookMark.Builder aBookMarkPB = PPNote.Note.BookMark.newBuilder();

                    for (int i = 0; i < iBookMarkCount; ++i) {
                        WNBookMark aWNBookMark = aNote.bookmarks.get(i);

                        aBookMarkPB.setPageIdentifier(aWNBookMark.pageIdentifier);
                        aBookMarkPB.setDesc(aWNBookMark.desc);
                        aNotePB.addBookmarks(aBookMarkPB);
                    }
                }
            }

            int iPageCount = aNote.pageIdentifiers.size();
            if (iPageCount > 0) {
                List<String> aPageIdentifiersList = aNote.pageIdentifiers;
                for (int i = 0; i < iPageCount; ++i) {
                    aNotePB.addPageIdentifiers(aPageIdentifiersList.get(i));
                }
            }

            if (aNote.desc != null) {
                aNotePB.setDesc(aNote.desc);
            }

        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Writes every display field into the given builder, always with the Pencel brush whatever the
     * source object holds. Callers reuse one builder across objects, and the parent's
     * setDisplayProperty copies its values at that moment.
     */
    private static void setDisplayProperty(WNDisplayProperty aDisplayProperty,
                                           PPBase.DisplayProperty.Builder aDisplayPBuilder){

        aDisplayPBuilder.setShowStrokeFirst(aDisplayProperty.showStrokeFirst);
        aDisplayPBuilder.setOrder(aDisplayProperty.order);

        PPBase.Color.Builder aColorPB = PPBase.Color.newBuilder();
        WNColor aColor = aDisplayProperty.color;
        aColorPB.setAlpha(aColor.alpha);
        aColorPB.setRed(aColor.red);
        aColorPB.setGreen(aColor.green);
        aColorPB.setBlue(aColor.blue);

        aDisplayPBuilder.setColor(aColorPB);

        aDisplayPBuilder.setLineWidth(aDisplayProperty.lineWidth);
        aDisplayPBuilder.setBrush(DisplayProperty.Brush.Pencel);

        aDisplayPBuilder.setFontSize(aDisplayProperty.fontSize);
        if (aDisplayProperty.fontName != null) {
            aDisplayPBuilder.setFontName(aDisplayProperty.fontName);
        }
    }

    /**
     * Each overload passes its target in a different argument slot of runSetRawStrokes, so exactly
     * one target is non-null per call.
     */
    private static Err.Wnxf setRawStrokes(ArrayList<WNStroke> aStrokes,
                                          PPBGInk.BGInk.Builder aBGInkPB){

        return  runSetRawStrokes(aStrokes,aBGInkPB,null,null,null,null,null);
    }

    private static Err.Wnxf setRawStrokes(ArrayList<WNStroke> aStrokes,
                                             OneTextResult.Builder aOneTextResultPB){
        return  runSetRawStrokes(aStrokes,null,aOneTextResultPB,null,null,null,null);
    }

    private static Err.Wnxf setRawStrokes(ArrayList<WNStroke> aStrokes,
                                          SectionObject.Builder aSectionObjectPB){
        return  runSetRawStrokes(aStrokes,null,null,aSectionObjectPB,null,null,null);
    }

    private static Err.Wnxf setRawStrokes(ArrayList<WNStroke> aStrokes,
                                          ShapeObject.Builder aShapeObjectPB){
        return  runSetRawStrokes(aStrokes,null,null,null,aShapeObjectPB,null,null);
    }

    private static Err.Wnxf setRawStrokes(ArrayList<WNStroke> aStrokes,
                                           TableObject.Builder aTableObjectPB){
        return  runSetRawStrokes(aStrokes,null,null,null,null,aTableObjectPB,null);
    }

    private static Err.Wnxf setRawStrokes(ArrayList<WNStroke> aStrokes,
                                          StrokeObject.Builder aStrokeObjectPB){
        return  runSetRawStrokes(aStrokes,null,null,null,null,null,aStrokeObjectPB);
    }

    /**
     * Packs each WNStroke into a protobuf stroke with four bytes per point and appends them to the
     * first non-null target builder, checked in parameter order. An empty stroke list adds
     * nothing, and the method returns SUCCESS whenever it returns.
     */
    private static Err.Wnxf runSetRawStrokes(ArrayList<WNStroke> aStrokes,
                                             PPBGInk.BGInk.Builder aBGInkPB,
                                             OneTextResult.Builder aOneTextResultPB,
                                             SectionObject.Builder aSectionObjectPB,
                                             ShapeObject.Builder aShapeObjectPB,
                                             TableObject.Builder aTableObjectPB,
                                             StrokeObject.Builder aStrokeObjectPB)
    {

        int iStrokeCount = aStrokes.size();

        if (iStrokeCount > 0) {
            PPBase.Stroke.Builder aStrokePB = PPBase.Stroke.newBuilder();

            ArrayList<PPBase.Stroke.Builder> aStrokePBs = new ArrayList<PPBase.Stroke.Builder>();

            // Two-byte scratch arrays reused for every point of every stroke.
            byte[] bXPox = new byte[2];
            byte[] bYPox = new byte[2];

            for (int i = 0; i < iStrokeCount; i++) {
                aStrokePB = PPBase.Stroke.newBuilder();

                WNStroke aStroke = aStrokes.get(i);
                int iPointCount = aStroke.size();
                // Exactly four bytes per point, so the reader's length / 4 recovers the point
                // count.
                byte[] bRawBytes = new byte[iPointCount * 4];

                for (int j = 0; j < iPointCount; j++) {
                    WNPoint aPoint = aStroke.get(j);

                    // Only the low 16 bits of each coordinate survive. x = 300 writes 0x2C then
                    // 0x01, x = 70000 keeps 70000 & 0xFFFF = 4464, and x = -1 becomes 0xFF 0xFF,
                    // which reads back as 65535. Coordinates must stay within 0 to 65535 to
                    // round-trip unchanged.
                    bXPox[0] = (byte) (aPoint.x & 0xFF);
                    bXPox[1] = (byte) ((aPoint.x >> 8) & 0xFF);
                    bYPox[0] = (byte) (aPoint.y & 0xFF);
                    bYPox[1] = (byte) ((aPoint.y >> 8) & 0xFF);

                    bRawBytes[j * 4] = bXPox[0];
                    bRawBytes[j * 4 + 1] = bXPox[1];
                    bRawBytes[j * 4 + 2] = bYPox[0];
                    bRawBytes[j * 4 + 3] = bYPox[1];
                }

                // copyFrom copies bRawBytes, so the array is not shared with the stored stroke.
                ByteString aByteString = ByteString.copyFrom(bRawBytes);
                aStrokePB.setRawPointBytes(aByteString);

                aStrokePBs.add(aStrokePB);
            }

            int i;
            iStrokeCount = aStrokePBs.size();

            if(aBGInkPB != null){
                for (i = 0; i < iStrokeCount; ++i) {
                    aBGInkPB.addRawStrokes(aStrokePBs.get(i));
                }
            } else if(aOneTextResultPB != null){
                for (i = 0; i < iStrokeCount; ++i) {
                    aOneTextResultPB.addRawStrokes(aStrokePBs.get(i));
                }
            } else if(aSectionObjectPB != null){
                for (i = 0; i < iStrokeCount; ++i) {
                    aSectionObjectPB.addRawStrokes(aStrokePBs.get(i));
                }
            } else if(aShapeObjectPB != null){
                for (i = 0; i < iStrokeCount; ++i) {
                    aShapeObjectPB.addRawStrokes(aStrokePBs.get(i));
                }
            } else if(aTableObjectPB != null){
                for (i = 0; i < iStrokeCount; ++i) {
                    aTableObjectPB.addRawStrokes(aStrokePBs.get(i));
                }
            } else if(aStrokeObjectPB != null){
                for (i = 0; i < iStrokeCount; ++i) {
                    aStrokeObjectPB.addRawStrokes(aStrokePBs.get(i));
                }
            }

            aStrokePBs.clear();
            aStrokePBs = null;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Builds the background ink message from aBGInk and sets it on the page. Display properties
     * and raw size are written even for an ink with no strokes, so every page written successfully
     * carries a background ink.
     */
    private static Err.Wnxf writeBGInk(WNBGInk aBGInk, PPPage.Page.Builder aPagePB) {

        try {
            if (aBGInk == null) {
                return Err.Wnxf.ERROR;
            }

            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;

            WNDisplayProperty aDisplayProperty = aBGInk.displayProperty;
            int iStrokeCount = aBGInk.rawStrokes.size();

            PPBGInk.BGInk.Builder aBGInkPB = PPBGInk.BGInk.newBuilder();
            DisplayProperty.Builder aDisplayPBuilder = DisplayProperty.newBuilder();
            Size.Builder aSizePB = Size.newBuilder();

            setDisplayProperty(aDisplayProperty,aDisplayPBuilder);
            aBGInkPB.setDisplayProperty(aDisplayPBuilder);

            aSizePB.setWidth(aBGInk.rawSize.width);
            aSizePB.setHeight(aBGInk.rawSize.height);

            aBGInkPB.setRawSize(aSizePB);

            if (iStrokeCount != 0) {
               // The BGInk overload routes these strokes into the ink builder before it is
               // attached to the page.
               aSuccess = setRawStrokes(aBGInk.rawStrokes,aBGInkPB);
                if(aSuccess!=Err.Wnxf.SUCCESS){
                    return aSuccess;
                }
            }

            aPagePB.setBgInk(aBGInkPB);
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Writes the section's recognition result. Each one-text result gets its candidates joined
     * into one string, plus its rect, word index and strokes, and the language is written last. A
     * null candidates list leaves that field unset. The single result builder is cleared after
     * each add, so nothing carries over. Requires recogResult to be non-null, which
     * runWriteSectionObjects checks first.
     */
    private static Err.Wnxf setRecogResult(WNSectionObject aSectionObjects,
                                           SectionObject.Builder aSectionObjectPB){

        Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;
        ArrayList<WNOneTextResult> aTexts = aSectionObjects.recogResult.oneTextResults;

        int iTextCount = aTexts.size();
        WNOneTextResult aOneTextResult;
        WNRect aRawRect = new WNRect();
        PPBase.Rect.Builder aRectPB = PPBase.Rect.newBuilder();
        PPBase.Point.Builder aPointPB = PPBase.Point.newBuilder();
        PPBase.Size.Builder aSizePB = PPBase.Size.newBuilder();
        PPRecog.RecogResult.Builder aRecogResultPB = PPRecog.RecogResult.newBuilder();
        PPRecog.RecogResult.OneTextResult.Builder aOneTextResultPB = PPRecog.RecogResult.OneTextResult.newBuilder();

        try {
            for (int i = 0; i < iTextCount; ++i) {
                aOneTextResult = aTexts.get(i);

                if (aOneTextResult.candidates != null) {
                    String sCandidates = "";
                    int iCandCount = aOneTextResult.candidates.size();

                    for (int j = 0; j < iCandCount; ++j) {
                        // Joining reverses UTF32StringToUTF32StringArray: entries "你" and "好"
                        // become "你好", which reading splits back into two entries.
                        sCandidates += aOneTextResult.candidates.get(j);
                    }

                    aOneTextResultPB.setCandidates(sCandidates);
                }

                // The rect goes out as origin plus size, the reverse of the edge conversion done
                // on read.
                aRawRect = aOneTextResult.rawRect;
                aPointPB.setX(aRawRect.left);
                aPointPB.setY(aRawRect.top);
                aRectPB.setOrigin(aPointPB);

                aSizePB.setWidth(aRawRect.getWidth());
                aSizePB.setHeight(aRawRect.getHeight());
                aRectPB.setSize(aSizePB);

                aOneTextResultPB.setRawRect(aRectPB);

                aOneTextResultPB.setWordIndex(aOneTextResult.wordIndex);

                aSuccess = setRawStrokes(aOneTextResult.rawStrokes,aOneTextResultPB);

                if (aSuccess != Err.Wnxf.SUCCESS) {
                    return aSuccess;
                }

                // addOneTextResults builds a copy, so clearing the builder next does not affect
                // the stored entry.
                aRecogResultPB.addOneTextResults(aOneTextResultPB);
                aOneTextResultPB.clear();
            }

            // The language is always written, even for a result with no text entries.
            PPRecog.RecogResult.RecogLanguage aRecogLanguage = languageTrans(aSectionObjects.recogResult.language);
            aRecogResultPB.setLanguage(aRecogLanguage);

            aSectionObjectPB.setRecogResult(aRecogResultPB);
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * The three overloads choose where the encoded sections go: the page, a shape or a table cell.
     */
    private static Err.Wnxf writeSectionObjects(ArrayList<WNSectionObject> aSectionObjects,
                                                PPPage.Page.Builder aPagePB) {
          return runWriteSectionObjects(aSectionObjects,aPagePB,null,null);
    }

    private static Err.Wnxf writeSectionObjects(ArrayList<WNSectionObject> aSectionObjects,
                                                ShapeObject.Builder aShapeObjectPB){
        return  runWriteSectionObjects(aSectionObjects,null,aShapeObjectPB,null);
    }

    private static Err.Wnxf writeSectionObjects(ArrayList<WNSectionObject> aSectionObjects,
                                                TableObject.Cell.Builder aCellPB){
        return runWriteSectionObjects(aSectionObjects,null,null,aCellPB);
    }

    /**
     * Encodes each section object into one reused builder and appends a built copy to the first
     * non-null target among page, shape and cell, clearing the builder after each add. A null or
     * empty list succeeds without writing anything, and the first failing stroke or recognition
     * write returns its code.
     */
    private static Err.Wnxf runWriteSectionObjects(ArrayList<WNSectionObject> aSectionObjects,
                                                   PPPage.Page.Builder aPagePB,
                                                   ShapeObject.Builder aShapeObjectPB,
                                                   TableObject.Cell.Builder aCellPB){
        try {

            if (aSectionObjects == null) {
                return Err.Wnxf.SUCCESS;
            }

            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;

            int iSectionCount = aSectionObjects.size();
            if (iSectionCount == 0) {
                return Err.Wnxf.SUCCESS;
            }

            SectionObject.Builder aSectionObjectPB = SectionObject.newBuilder();
            DisplayProperty.Builder aDisplayPBuilder = PPBase.DisplayProperty.newBuilder();
            PPBase.Rect.Builder aRectPB = PPBase.Rect.newBuilder();
            PPBase.Point.Builder aPointPB = PPBase.Point.newBuilder();
            PPBase.Size.Builder aSizePB = Size.newBuilder();
            PPBase.Stroke.Builder aStrokePB = PPBase.Stroke.newBuilder();
            WNSectionObject aWNSectionObject;

            for (int i = 0; i < iSectionCount; ++i) {

                aWNSectionObject = aSectionObjects.get(i);

                setDisplayProperty(aWNSectionObject.displayProperty,aDisplayPBuilder);
                aSectionObjectPB.setDisplayProperty(aDisplayPBuilder);

                aSectionObjectPB.setRawSource(rawSourceTrans(aWNSectionObject.rawSource));
                aPointPB.setX(aWNSectionObject.rawRect.left);
                aPointPB.setY(aWNSectionObject.rawRect.top);
                aRectPB.setOrigin(aPointPB);

                aSizePB.setWidth(aWNSectionObject.rawRect.getWidth());
                aSizePB.setHeight(aWNSectionObject.rawRect.getHeight());
                aRectPB.setSize(aSizePB);

                aSectionObjectPB.setRawRect(aRectPB);

                // Strokes are written before the recognition result; an empty stroke list adds
                // nothing.
                aSuccess = setRawStrokes(aWNSectionObject.rawStrokes,aSectionObjectPB);
                if (aSuccess != Err.Wnxf.SUCCESS) {
                    return aSuccess;
                }

                // Text is written only alongside a recognition result, and null text is written as
                // an empty string. This matches readSectionObjects, which reads text only when a
                // result exists.
                if (aWNSectionObject.recogResult != null) {
                    if (aWNSectionObject.text != null) {
                        aSectionObjectPB.setText(aWNSectionObject.text);
                    }
                    else {
                        aSectionObjectPB.setText("");
                    }

                    aSuccess = setRecogResult(aWNSectionObject,aSectionObjectPB);
                    if (aSuccess != Err.Wnxf.SUCCESS) {
                        return aSuccess;
                    }
                }

                // The direction is always written, and anything other than Horizontal is stored as
                // Vertical.
                if (aWNSectionObject.contentDirection == WNSectionObject.ContentDirection.Horizontal) {
                    aSectionObjectPB.setContentDirection(ContentDirection.Horizontal);
                } else {
                    aSectionObjectPB.setContentDirection(ContentDirection.Vertical);
                }

                aSectionObjectPB.setHadCalledGetLine(aWNSectionObject.hadCalledGetLine);

                if(aPagePB!= null) {
                    aPagePB.addSectionObjects(aSectionObjectPB);
                } else if(aShapeObjectPB!= null){
                    aShapeObjectPB.addSectionObjects(aSectionObjectPB);
                } else if(aCellPB!= null){
                    aCellPB.addSectionObjects(aSectionObjectPB);
                }

                // clear() resets every field, so the text, result and strokes of this section
                // cannot leak into the next one.
                aSectionObjectPB.clear();
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Appends each point as an x, y pair through one reused point builder; addRawDrawPoints copies
     * the current values on each call.
     */
    private static void setRawDrawPoints(ArrayList<WNPoint> aPoints,PPShapeObject.ShapeObject.Builder aShapeObjectPB){

        PPBase.Point.Builder aPointPB = PPBase.Point.newBuilder();
        int iPointCount = aPoints.size();
        WNPoint aPoint;

        for(int i=0;i<iPointCount;i++){
            aPoint = aPoints.get(i);
            aPointPB.setX(aPoint.x);
            aPointPB.setY(aPoint.y);

            aShapeObjectPB.addRawDrawPoints(aPointPB);
        }

    }

    /**
     * Encodes each shape with its strokes, type, draw points, nested sections and within-rect,
     * adds a built copy to the page, and clears the shared builder before the next shape. Nested
     * sections are written only when their list is non-null and non-empty. A null or empty shape
     * list succeeds without writing.
     */
    private static Err.Wnxf writeShapeObjects(ArrayList<WNShapeObject> aShapeObjects,PPPage.Page.Builder aPagePB){
         try {
             if(aShapeObjects == null){
                 return Err.Wnxf.SUCCESS;
             }

             Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;
             int iShapeCount = aShapeObjects.size();
             if(iShapeCount == 0){
                 return Err.Wnxf.SUCCESS;
             }

             ShapeObject.Builder aShapeObjectPB = ShapeObject.newBuilder();
             PPBase.DisplayProperty.Builder aDisplayPBuilder = PPBase.DisplayProperty.newBuilder();
             PPBase.Rect.Builder aRectPB = PPBase.Rect.newBuilder();
             PPBase.Point.Builder aPointPB = PPBase.Point.newBuilder();
             PPBase.Size.Builder aSizePB = Size.newBuilder();
             PPBase.Stroke.Builder aStrokePB = PPBase.Stroke.newBuilder();
             WNShapeObject aWNShapeObject;

             for(int i=0;i<iShapeCount;i++){

                 aWNShapeObject = aShapeObjects.get(i);
                 setDisplayProperty(aWNShapeObject.displayProperty,aDisplayPBuilder);
                 aShapeObjectPB.setDisplayProperty(aDisplayPBuilder);

                 aShapeObjectPB.setRawSource(rawSourceTrans(aWNShapeObject.rawSource));
                 aPointPB.setX(aWNShapeObject.rawRect.left);
                 aPointPB.setY(aWNShapeObject.rawRect.top);
                 aRectPB.setOrigin(aPointPB);

                 aSizePB.setWidth(aWNShapeObject.rawRect.getWidth());
                 aSizePB.setHeight(aWNShapeObject.rawRect.getHeight());
                 aRectPB.setSize(aSizePB);

                 aShapeObjectPB.setRawRect(aRectPB);

                 aSuccess = setRawStrokes(aWNShapeObject.rawStrokes,aShapeObjectPB);
                 if(aSuccess!=Err.Wnxf.SUCCESS){
                     return aSuccess;
                 }

                 aShapeObjectPB.setShapeType(shapeTypeTrans(aWNShapeObject.shapeType));

                 setRawDrawPoints(aWNShapeObject.rawDrawPoints,aShapeObjectPB);

                 if(aWNShapeObject.sectionObjects!= null && aWNShapeObject.sectionObjects.size()>0){

                     aSuccess = writeSectionObjects(aWNShapeObject.sectionObjects,aShapeObjectPB);
                     if(aSuccess!=Err.Wnxf.SUCCESS){
                         return aSuccess;
                     }
                 }

                 // The point, size and rect builders left over from rawRect are overwritten here
                 // before setRawWithinRect copies them.
                 aPointPB.setX(aWNShapeObject.rawWithinRect.left);
                 aPointPB.setY(aWNShapeObject.rawWithinRect.top);
                 aRectPB.setOrigin(aPointPB);

                 aSizePB.setWidth(aWNShapeObject.rawWithinRect.getWidth());
                 aSizePB.setHeight(aWNShapeObject.rawWithinRect.getHeight());
                 aRectPB.setSize(aSizePB);

                 aShapeObjectPB.setRawWithinRect(aRectPB);

                 // addShapeObjects builds a copy, so the clear that follows does not affect the
                 // page entry.
                 aPagePB.addShapeObjects(aShapeObjectPB);

                 aShapeObjectPB.clear();
             }

         } catch (Exception e){
             ExceptionString = e.getMessage();
             return Err.Wnxf.ERROR;
         }
        return  Err.Wnxf.SUCCESS;
    }

    /**
     * Writes table lines to the horizontal list when bIsHorz is true and to the vertical list
     * otherwise, reusing one line builder that is cleared after each add. An empty list writes
     * nothing.
     */
    private static void setRawDrawVertHorzLines(ArrayList<WNLine> aVHLines,
                                                PPTableObject.TableObject.Builder aTableObjectPB,
                                                boolean bIsHorz){

        PPBase.Line.Builder aLinePB = PPBase.Line.newBuilder();
        PPBase.Point.Builder aBeginPB = PPBase.Point.newBuilder();
        PPBase.Point.Builder aEndPB = PPBase.Point.newBuilder();

        WNPoint aBegin;
        WNPoint aEnd;

        int iLineCount = aVHLines.size();

        if(iLineCount>0){
            if(bIsHorz){
                for(int i=0;i<iLineCount;i++){
                    aBegin = aVHLines.get(i).begin;
                    aEnd = aVHLines.get(i).end;

                    aBeginPB.setX(aBegin.x);
                    aBeginPB.setY(aBegin.y);
                    aEndPB.setX(aEnd.x);
                    aEndPB.setY(aEnd.y);
                    aLinePB.setBegin(aBeginPB);
                    aLinePB.setEnd(aEndPB);
                    aTableObjectPB.addRawDrawHorzLines(aLinePB);
                    aLinePB.clear();
                }
            } else {
                for(int i=0;i<iLineCount;i++){
                    aBegin = aVHLines.get(i).begin;
                    aEnd = aVHLines.get(i).end;

                    aBeginPB.setX(aBegin.x);
                    aBeginPB.setY(aBegin.y);
                    aEndPB.setX(aEnd.x);
                    aEndPB.setY(aEnd.y);
                    aLinePB.setBegin(aBeginPB);
                    aLinePB.setEnd(aEndPB);
                    aTableObjectPB.addRawDrawVertLines(aLinePB);
                    aLinePB.clear();
                }
            }
        }
    }

    /**
     * Encodes each cell's rect, four line indices and non-empty section list, adds a copy to the
     * table, then clears the cell builder. sectionObjects must be non-null on every cell, since
     * its size is read before the emptiness check.
     */
    private static Err.Wnxf setDrawCells(ArrayList<WNCell> aWNCells,
                                         PPTableObject.TableObject.Builder aTableObjectPB){
        try {

            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;
            WNCell aWNCell;
            WNRect aRawRect;
            int iCellCount = aWNCells.size();
            PPBase.Rect.Builder aRectPB = PPBase.Rect.newBuilder();
            PPBase.Point.Builder aPointPB = PPBase.Point.newBuilder();
            PPBase.Size.Builder aSizePB = Size.newBuilder();
            PPTableObject.TableObject.Cell.Builder aCellPB = PPTableObject.TableObject.Cell.newBuilder();

            for(int i=0;i<iCellCount;i++){
                aWNCell = aWNCells.get(i);
                aRawRect = aWNCell.rawRect;
                aPointPB.setX(aRawRect.left);
                aPointPB.setY(aRawRect.top);
                aRectPB.setOrigin(aPointPB);
                aSizePB.setWidth(aRawRect.getWidth());
                aSizePB.setHeight(aRawRect.getHeight());
                aRectPB.setSize(aSizePB);

                aCellPB.setRawRect(aRectPB);
                aCellPB.setLeftVertLineIndex(aWNCell.leftVertLineIndex);
                aCellPB.setRightVertLineIndex(aWNCell.rightVertLineIndex);
                aCellPB.setTopHorzLineIndex(aWNCell.topHorzLineIndex);
                aCellPB.setBottomHorzLineIndex(aWNCell.bottomHorzLineIndex);
                if(aWNCell.sectionObjects.size()>0){
                    aSuccess = writeSectionObjects(aWNCell.sectionObjects,aCellPB);
                    if(aSuccess != Err.Wnxf.SUCCESS){
                        return aSuccess;
                    }
                }
                aTableObjectPB.addDrawCells(aCellPB);
                aCellPB.clear();
            }

        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }
        return Err.Wnxf.SUCCESS;
    }

    /**
     * Encodes each table in the same order that readTableObjects decodes it, appending it to the
     * page and clearing the shared table builder between tables. A null or empty list writes
     * nothing.
     */
    private static Err.Wnxf writeTableObjects(ArrayList<WNTableObject> aWNTableObjects,PPPage.Page.Builder aPagePB){

        try {

            if(aWNTableObjects == null) {
                return Err.Wnxf.SUCCESS;
            }

            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;
            int iTableCount = aWNTableObjects.size();
            if(iTableCount == 0){
                return  Err.Wnxf.SUCCESS;
            }

            WNTableObject aWNTableObject;
            PPTableObject.TableObject.Builder aTableObjectPB = PPTableObject.TableObject.newBuilder();
            PPBase.DisplayProperty.Builder aDisplayPBuilder = PPBase.DisplayProperty.newBuilder();
            WNRect aTempRect;
            PPBase.Rect.Builder aRectPB = PPBase.Rect.newBuilder();
            PPBase.Point.Builder aPointPB = PPBase.Point.newBuilder();
            PPBase.Size.Builder aSizePB = Size.newBuilder();
            PPBase.Stroke.Builder aStrokePB = PPBase.Stroke.newBuilder();

            for(int i=0;i<iTableCount;i++){

                aWNTableObject = aWNTableObjects.get(i);
                setDisplayProperty(aWNTableObject.displayProperty,aDisplayPBuilder);
                aTableObjectPB.setDisplayProperty(aDisplayPBuilder);

                aTableObjectPB.setRawSource(rawSourceTrans(aWNTableObject.rawSource));
                aTempRect = aWNTableObject.rawRect;
                aPointPB.setX(aTempRect.left);
                aPointPB.setY(aTempRect.top);
                aRectPB.setOrigin(aPointPB);
                aSizePB.setWidth(aTempRect.getWidth());
                aSizePB.setHeight(aTempRect.getHeight());
                aRectPB.setSize(aSizePB);

                aTableObjectPB.setRawRect(aRectPB);

                if(aWNTableObject.rawStrokes.size()>0){
                    aSuccess = setRawStrokes(aWNTableObject.rawStrokes,aTableObjectPB);
                    if(aSuccess!=Err.Wnxf.SUCCESS){
                        return aSuccess;
                    }
                }

                aTempRect = aWNTableObject.rawDrawTableRect;
                aPointPB.setX(aTempRect.left);
                aPointPB.setY(aTempRect.top);
                aRectPB.setOrigin(aPointPB);
                aSizePB.setWidth(aTempRect.getWidth());
                aSizePB.setHeight(aTempRect.getHeight());
                aRectPB.setSize(aSizePB);

                aTableObjectPB.setRawDrawTableRect(aRectPB);

                // Both line lists are passed every time; an empty list adds nothing to the table.
                setRawDrawVertHorzLines(aWNTableObject.rawDrawHorzLines,aTableObjectPB,true);
                setRawDrawVertHorzLines(aWNTableObject.rawDrawVertLine,aTableObjectPB,false);

                aSuccess = setDrawCells(aWNTableObject.drawCells,aTableObjectPB);
                if(aSuccess!=Err.Wnxf.SUCCESS){
                    return aSuccess;
                }

                aPagePB.addTableObjects(aTableObjectPB);
                aTableObjectPB.clear();
            }
        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Encodes each image with its display properties, source, rect and copied byte data. An image
     * whose byteData is null stops the loop with ERROR, after earlier images have already been
     * added to aPagePB.
     */
    private static Err.Wnxf writeImageObject(ArrayList<WNImageObject> aWNImageObjects,
                                             PPPage.Page.Builder aPagePB) {

        try {
            if(aWNImageObjects == null){
                return Err.Wnxf.SUCCESS;
            }

            int iImageCount = aWNImageObjects.size();
            if(iImageCount ==0 ){
                return Err.Wnxf.SUCCESS;
            }

            WNImageObject aWNImageObject;
            PPImageObject.ImageObject.Builder aImageObjectPB = PPImageObject.ImageObject.newBuilder();
            PPBase.DisplayProperty.Builder aDisplayPBuilder = PPBase.DisplayProperty.newBuilder();
            WNRect aTempRect;
            PPBase.Rect.Builder aRectPB = PPBase.Rect.newBuilder();
            PPBase.Point.Builder aPointPB = PPBase.Point.newBuilder();
            PPBase.Size.Builder aSizePB = Size.newBuilder();

            for(int i=0;i<iImageCount;i++){

                aWNImageObject = aWNImageObjects.get(i);

                if(aWNImageObject.byteData == null){
                    return Err.Wnxf.ERROR;
                }

                setDisplayProperty(aWNImageObject.displayProperty, aDisplayPBuilder);
                aImageObjectPB.setDisplayProperty(aDisplayPBuilder);

                aImageObjectPB.setRawSource(rawSourceTrans(aWNImageObject.rawSource));
                aTempRect = aWNImageObject.rawRect;
                aPointPB.setX(aTempRect.left);
                aPointPB.setY(aTempRect.top);
                aRectPB.setOrigin(aPointPB);
                aSizePB.setWidth(aTempRect.getWidth());
                aSizePB.setHeight(aTempRect.getHeight());
                aRectPB.setSize(aSizePB);

                aImageObjectPB.setRawRect(aRectPB);

                // copyFrom copies the image bytes, so later changes to byteData do not reach the
                // built message.
                ByteString aByteData = ByteString.copyFrom(aWNImageObject.byteData);
                aImageObjectPB.setByteData(aByteData);

                aPagePB.addImageObjects(aImageObjectPB);
                aImageObjectPB.clear();
            }

        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Encodes each stroke object's display properties, source, rect and strokes and appends it to
     * the page. Null or empty input writes nothing.
     */
    private static Err.Wnxf writeStrokeObject(ArrayList<WNStrokeObject> aWNStrokeObjects,
                                              PPPage.Page.Builder aPagePB){

        try {

            if(aWNStrokeObjects==null){
                return Err.Wnxf.SUCCESS;
            }
            int iStrokeObjectCount = aWNStrokeObjects.size();
            Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;

            if(iStrokeObjectCount==0){
                return Err.Wnxf.SUCCESS;
            }

            WNStrokeObject aWNStrokeObject;
            PPStrokeObject.StrokeObject.Builder aStrokeObjectPB = PPStrokeObject.StrokeObject.newBuilder();
            PPBase.DisplayProperty.Builder aDisplayPBuilder = PPBase.DisplayProperty.newBuilder();
            WNRect aTempRect;
            PPBase.Rect.Builder aRectPB = PPBase.Rect.newBuilder();
            PPBase.Point.Builder aPointPB = PPBase.Point.newBuilder();
            PPBase.Size.Builder aSizePB = Size.newBuilder();

            for(int i=0;i<iStrokeObjectCount;i++){

                aWNStrokeObject = aWNStrokeObjects.get(i);
                setDisplayProperty(aWNStrokeObject.displayProperty, aDisplayPBuilder);
                aStrokeObjectPB.setDisplayProperty(aDisplayPBuilder);
                aStrokeObjectPB.setRawSource(rawSourceTrans(aWNStrokeObject.rawSource));

                aTempRect = aWNStrokeObject.rawRect;
                aPointPB.setX(aTempRect.left);
                aPointPB.setY(aTempRect.top);
                aRectPB.setOrigin(aPointPB);

                aSizePB.setWidth(aTempRect.getWidth());
                aSizePB.setHeight(aTempRect.getHeight());
                aRectPB.setSize(aSizePB);

                aStrokeObjectPB.setRawRect(aRectPB);

                aSuccess = setRawStrokes(aWNStrokeObject.rawStrokes,aStrokeObjectPB);
                if(aSuccess!=Err.Wnxf.SUCCESS){
                    return aSuccess;
                }

                aPagePB.addStrokeObjects(aStrokeObjectPB);
                aStrokeObjectPB.clear();
            }
        } catch (Exception e){
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Serialises aPage into aPagePB with the current Version, its identifier and modified time. It
     * then writes the background ink, sections, shapes, tables, images and strokes in the order
     * the readers expect. Repeated fields are appended, so the caller should pass a fresh builder.
     * The first failing step returns its code with the builder partly filled.
     */
    public static Err.Wnxf writePageToBuilder(WNPage aPage, PPPage.Page.Builder aPagePB) {
        try {
            Err.Wnxf aReturn = Err.Wnxf.SUCCESS;

            aPagePB.setVersion(Version);
            // A null identifier makes the protobuf setter throw, and the catch turns that into
            // ERROR.
            aPagePB.setIdentifier(aPage.identifier);
            aPagePB.setModifiedTime(aPage.modifiedTime);

            aReturn = writeBGInk(aPage.bgInk, aPagePB);
            if (aReturn != Err.Wnxf.SUCCESS) {
                return aReturn;
            }

            aReturn = writeSectionObjects(aPage.sectionObjects, aPagePB);
            if (aReturn != Err.Wnxf.SUCCESS) {
                return aReturn;
            }

            aReturn = writeShapeObjects(aPage.shapeObjects, aPagePB);
            if (aReturn != Err.Wnxf.SUCCESS) {
                return aReturn;
            }

            aReturn = writeTableObjects(aPage.tableObjects, aPagePB);
            if (aReturn != Err.Wnxf.SUCCESS) {
                return aReturn;
            }

            aReturn = writeImageObject(aPage.imageObjects, aPagePB);
            if (aReturn != Err.Wnxf.SUCCESS) {
                return aReturn;
            }

            aReturn = writeStrokeObject(aPage.strokeObjects, aPagePB);
            if (aReturn != Err.Wnxf.SUCCESS) {
                return aReturn;
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Adds the note's identifier to the global category whose name equals all of the note's
     * category names joined, creating that category, or the whole list, when missing. For example,
     * categories ["Work", "Home"] use the key "WorkHome". A note with null categories returns
     * NO_CATEGORY without changes. The identifier is appended without checking whether it is
     * already present.
     */
    public static Err.Wnxf addNoteToCategoryList(WNNote aNote) {
        try {
            if (aNote.categories == null) {
                return Err.Wnxf.NO_CATEGORY;
            }

            String aCategoryName = "";
            int iLen = aNote.categories.size();

            for (int i = 0; i < iLen; ++i) {
                aCategoryName += aNote.categories.get(i);
            }

            if (Global.CategoryList != null) {
                int iCategoryCount = Global.CategoryList.size();
                int iIndex = 0;

                boolean bFind = false;
                for (int i = 0; i < iCategoryCount; ++i) {
                    // Names are compared with equals, so case and spacing must match exactly.
                    if (Global.CategoryList.get(i).name.equals(aCategoryName)) {
                        iIndex = i;
                        bFind = true;
                        break;
                    }
                }

                if (bFind) {
                    Global.CategoryList.get(iIndex).noteIdentifiers.add(aNote.identifier);
                } else {
                    WNCategory aCategory = new WNCategory();

                    aCategory.name = aCategoryName;
                    aCategory.noteIdentifiers.add(aNote.identifier);
                    Global.CategoryList.add(aCategory);
                }
            } else {
                // With no global list yet, a new one is created holding only this note's category.
                Global.CategoryList = new WNCategoryList();

                WNCategory aCategory = new WNCategory();

                aCategory.name = aCategoryName;
                aCategory.noteIdentifiers.add(aNote.identifier);
                Global.CategoryList.add(aCategory);
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Works like the one-argument form, but with isRepleace the note's identifier is first removed
     * from the first category that holds it. If that category already has the joined name, the
     * method returns NOT_UPDATE_CATE_LIST and changes nothing. With null categories it only does
     * the removal and returns NO_CATEGORY. Categories left empty by a removal stay in the list.
     */
    public static Err.Wnxf addNoteToCategoryList(WNNote aNote, boolean isRepleace) {
        try {
            String aNoteID = aNote.identifier;

            if (aNote.categories == null) {
                if (isRepleace) {
                    if (Global.CategoryList != null) {
                        int iCategoryCount = Global.CategoryList.size();
                        for (int i = 0; i < iCategoryCount; ++i) {
                            WNCategory aCategory = Global.CategoryList.get(i);

                            int iCount = aCategory.noteIdentifiers.size();
                            for (int j = 0; j < iCount; ++j) {
                                if (aNoteID.equals(aCategory.noteIdentifiers.get(j))) {
                                    // Setting i to the count ends the outer loop after this
                                    // removal, so only the first category holding the identifier
                                    // loses it.
                                    i = iCategoryCount;
                                    aCategory.noteIdentifiers.remove(j);
                                    break;
                                }
                            }
                        }
                    }
                }
                return Err.Wnxf.NO_CATEGORY;
            }

            String aCategoryName = "";
            int iLen = aNote.categories.size();
            for (int i = 0; i < iLen; ++i) {
                aCategoryName += aNote.categories.get(i);
            }

            if (Global.CategoryList != null) {
                // The count is taken before any category is added, and removals only shrink
                // identifier lists, so the count stays valid for both loops below.
                int iCategoryCount = Global.CategoryList.size();

                int iIndex = 0;
                if (isRepleace) {
                    for (int i = 0; i < iCategoryCount; ++i) {
                        WNCategory aCategory = Global.CategoryList.get(i);

                        int iCount = aCategory.noteIdentifiers.size();
                        for (int j = 0; j < iCount; ++j) {
                            if (aNoteID.equals(aCategory.noteIdentifiers.get(j))) {
                                // The check comes before the removal, so a note already filed
                                // under the same joined name leaves the list exactly as it was.
                                if (aCategory.name.equals(aCategoryName)) {
                                    return Err.Wnxf.NOT_UPDATE_CATE_LIST;
                                }

                                i = iCategoryCount;
                                aCategory.noteIdentifiers.remove(j);
                                break;
                            }
                        }
                    }
                }

                boolean bFind = false;
                for (int i = 0; i < iCategoryCount; ++i) {
                    if (Global.CategoryList.get(i).name.equals(aCategoryName)) {
                        iIndex = i;
                        bFind = true;
                        break;
                    }
                }

                if (bFind) {
                    Global.CategoryList.get(iIndex).noteIdentifiers.add(aNote.identifier);
                } else {
                    WNCategory aCategory = new WNCategory();

                    aCategory.name = aCategoryName;
                    aCategory.noteIdentifiers.add(aNote.identifier);
                    Global.CategoryList.add(aCategory);
                }
            } else {
                Global.CategoryList = new WNCategoryList();

                WNCategory aCategory = new WNCategory();

                aCategory.name = aCategoryName;
                aCategory.noteIdentifiers.add(aNote.identifier);
                Global.CategoryList.add(aCategory);
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Writes every global category with its note identifiers into aCategoryListPB, then stamps the
     * current Version and the current Unix time. When the global list is null, the builder is left
     * untouched and SUCCESS is returned. One category builder is reused and cleared after each
     * add.
     */
    public static Err.Wnxf categoryListToBuilder(CategoryList.Builder aCategoryListPB) {
        try {
            if (Global.CategoryList != null) {
                PPCategoryList.Category.Builder aCategoryPB = PPCategoryList.Category.newBuilder();

                int iCategoryCount = Global.CategoryList.size();
                for (int i = 0; i < iCategoryCount; ++i) {
                    WNCategory aCategory = Global.CategoryList.get(i);

                    aCategoryPB.setName(aCategory.name);
                    int iCount = aCategory.noteIdentifiers.size();

                    for (int j = 0; j < iCount; ++j) {
                        aCategoryPB.addNoteIdentifiers(aCategory.noteIdentifiers.get(j));
                    }

                    aCategoryListPB.addUserCategories(aCategoryPB);
                    aCategoryPB.clear();
                }

                aCategoryListPB.setVersion(Version);
                aCategoryListPB.setModifiedTime(PPUtility.currentTimeToUnixTimestamp());
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        return Err.Wnxf.SUCCESS;
    }

    /**
     * Appends the parsed categories to Global.CategoryList, creating the list if needed, and
     * copies the version and modified time. Categories already present are kept, so reading the
     * same file twice gives duplicate entries. The protobuf builder is cleared on both success and
     * failure.
     */
    private static Err.Wnxf builderToCategoryList(CategoryList.Builder aCategoryListPB) {
        try {
            int iCategoryCount = aCategoryListPB.getUserCategoriesCount();
            if (iCategoryCount == 0) {
                return Err.Wnxf.SUCCESS;
            }

            if (Global.CategoryList == null) {
                Global.CategoryList = new WNCategoryList();
            }

            PPCategoryList.Category.Builder aCategoryPB = PPCategoryList.Category.newBuilder();
            for (int i = 0; i < iCategoryCount; ++i) {
                aCategoryPB = aCategoryListPB.getUserCategoriesBuilder(i);

                int iCount = aCategoryPB.getNoteIdentifiersCount();
                WNCategory aCategory = new WNCategory();
                aCategory.name = aCategoryPB.getName();
                for (int j = 0; j < iCount; ++j) {
                    aCategory.noteIdentifiers.add(aCategoryPB.getNoteIdentifiers(j));
                }
                Global.CategoryList.add(aCategory);
            }

            Global.CategoryList.version = aCategoryListPB.getVersion();
            Global.CategoryList.modifiedTime = (long) aCategoryListPB.getModifiedTime();
        } catch (Exception e) {
            aCategoryListPB.clear();
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }

        aCategoryListPB.clear();
        return Err.Wnxf.SUCCESS;
    }

    /**
     * Parses a category list stream with the same available()-based size cap as wnFileBuilderOpen
     * and hands the result to builderToCategoryList. The stream is closed only after a successful
     * parse.
     */
    public static Err.Wnxf openCategoryList(InputStream aFileStream) {
        if (aFileStream == null) {
            return Err.Wnxf.ERROR;
        }

        CategoryList.Builder aCategoryListPB = CategoryList.newBuilder();
        try {
            int iFsize = aFileStream.available();
            CodedInputStream cis = CodedInputStream.newInstance(aFileStream);

            cis.setSizeLimit(iFsize);
            aCategoryListPB.mergeFrom(cis);
            aFileStream.close();

            return builderToCategoryList(aCategoryListPB);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        } catch (InvalidProtocolBufferException e) {
            Log.e(TAG, "Can not read file: " + e.toString());
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.INVALID_PROTOCOL_BUFFER;
        } catch (Exception e) {
            Log.e(TAG, "Can not read file: " + e.toString());
            e.printStackTrace();
            ExceptionString = e.getMessage();
            return Err.Wnxf.ERROR;
        }
    }

    /**
     * Packs a stored note and all of its pages into one exchange file. The note comes from the
     * Node file in the note's folder, and each listed page is read raw from its Page file, gzipped
     * and added as a zip page. Before each page is read, a message with what 0 is sent to
     * aProcessHandler when one is given. A missing note file returns ERROR, I/O failures IO_ERROR,
     * other exceptions ERROR, and memory exhaustion OOM_ERROR.
     */
    public static Err.Wnxf exportWNXF(String NoteID, File aWNXFFile, Handler aProcessHandler) {
        Err.Wnxf aReturn = Err.Wnxf.SUCCESS;

        try {
            // Paths are built from the configured storage root, the note identifier and fixed file
            // names.
            String aNoteFilePath = Global.getWorldNote200Path() + File.separator + NoteID + File.separator + "Node";
            File aNotefile = new File(aNoteFilePath);
            if (aNotefile == null) {
                return Err.Wnxf.ERROR;
            }

            if (aNotefile.exists() == false) {
                return Err.Wnxf.ERROR;
            }

            InputStream iNotefile = new FileInputStream(aNotefile);
            if (iNotefile == null) {
                return Err.Wnxf.MALLOC_MEMORY_FAIL;
            }

            PPNote.Note.Builder aNotePB = PPNote.Note.newBuilder();
            int fsize = iNotefile.available();
            CodedInputStream cis = CodedInputStream.newInstance(iNotefile);

            // Same available()-based size cap as when opening a file.
            cis.setSizeLimit(fsize);
            aNotePB.mergeFrom(cis);
            iNotefile.close();

            PPExchange.Exchange.Builder aExchangePB = PPExchange.Exchange.newBuilder();
            aExchangePB.setVersion(Version);
            // A fixed generator string identifies the producing client inside the exchange.
            aExchangePB.setGenerator("Android WorldNote 2.0.0");
            aExchangePB.setNote(aNotePB);

            int iPageCount = aNotePB.getPageIdentifiersCount();
            String aPath = Global.getWorldNote200Path() + File.separator + NoteID + File.separator;
            for (int i = 0; i < iPageCount; i++) {
                String aPageID = aNotePB.getPageIdentifiers(i);

                if (aProcessHandler != null) {
                    Message aMsg = new Message();
                    aMsg.what = 0;
                    Bundle bundle = new Bundle();
                    // The progress text counts from one: the third of ten pages sends "3 / 10".
                    bundle.putString("percentage", (i + 1) + " / " + iPageCount);
                    aMsg.setData(bundle);

                    aProcessHandler.sendMessage(aMsg);
                }

                String aPageFilePath = aPath + aPageID + File.separator + "Page";
                File aPageFile = new File(aPageFilePath);
                if (aPageFile == null) {
                    return Err.Wnxf.ERROR;
                }
                InputStream iPagefile = new FileInputStream(aPageFile);

                // The page file is copied as raw bytes and not decoded, so it enters the exchange
                // exactly as stored apart from gzip compression.
                byte[] bPageBytes = fileInputStreamToByteArray(iPagefile);
                iPagefile.close();
                if (bPageBytes == null) {
                    return Err.Wnxf.ERROR;
                }
                ByteString bsGzPage = compressByteString(bPageBytes);
                if (bsGzPage == null) {
                    return Err.Wnxf.ERROR;
                }

                aExchangePB.addZipPages(bsGzPage);
            }

            // Nothing is written until every page has been packed, so a failure before this point
            // leaves aWNXFFile untouched. Opening the output stream creates or truncates the file.
            PPExchange.Exchange aExchange = aExchangePB.build();
            OutputStream aOutputStream = new FileOutputStream(aWNXFFile);
            if (aOutputStream == null) {
                return Err.Wnxf.MALLOC_MEMORY_FAIL;
            }
            try {
                aExchange.writeTo(aOutputStream);
            } finally {
                aOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            return Err.Wnxf.IO_ERROR;
        } catch (IOException e) {
            return Err.Wnxf.IO_ERROR;
        } catch (Exception e) {
            return Err.Wnxf.ERROR;
        } catch (OutOfMemoryError e) {
            return Err.Wnxf.OOM_ERROR;
        }

        return aReturn;
    }

    /**
     * Exports only the pages in aPageIDs, in that order. It rewrites the note's page identifiers
     * and page count to match and drops bookmarks for pages left out. Progress uses R.id.progress
     * as the message code and is not sent when a single page is exported. Error codes follow the
     * full export.
     */
    public static Err.Wnxf exportWNXF(String NoteID, ArrayList<String> aPageIDs, File aWNXFFile, Handler aProcessHandler) {
        Err.Wnxf aReturn = Err.Wnxf.SUCCESS;

        try {
            String aPath = Global.getWorldNote200Path() + File.separator + NoteID + File.separator;
            String aNoteFilePath = Global.getWorldNote200Path() + File.separator + NoteID + File.separator + "Node";
            File aNotefile = new File(aNoteFilePath);
            if (aNotefile == null) {
                return Err.Wnxf.ERROR;
            }

            if (aNotefile.exists() == false) {
                return Err.Wnxf.ERROR;
            }

            InputStream iNotefile = new FileInputStream(aNotefile);
            if (iNotefile == null) {
                return Err.Wnxf.MALLOC_MEMORY_FAIL;
            }

            PPNote.Note.Builder aNotePB = PPNote.Note.newBuilder();
            int fsize = iNotefile.available();
            CodedInputStream cis = CodedInputStream.newInstance(iNotefile);

            cis.setSizeLimit(fsize);
            aNotePB.mergeFrom(cis);
            iNotefile.close();

            boolean isNeedReport = true;
            int iPageCount = aPageIDs.size();

            // Drop bookmarks that point to pages not being exported
            int iBookmarksCount = aNotePB.getBookmarksCount();
            if (iBookmarksCount > 0) {
                // Filtering runs only when the counts differ, so an export with as many IDs as the
                // note has pages keeps every bookmark.
                if (iPageCount != aNotePB.getPageIdentifiersCount()) {
                    for (int i = 0; i < iBookmarksCount; ++i) {
                        boolean bFind = false;
                        String aPageID = aNotePB.getBookmarks(i).getPageIdentifier();
                        for (int j = 0; j < iPageCount; ++j) {
                            if (aPageID.equals(aPageIDs.get(j))) {
                                bFind = true;
                                break;
                            }
                        }

                        if (bFind == false) {
                            // Removing shifts later bookmarks down, so the index steps back and
                            // the count shrinks. With bookmarks on A, B and C and pages [A, C],
                            // removing B at index 1 makes C the new index 1, which the next pass
                            // checks.
                            aNotePB.removeBookmarks(i);
                            i--;
                            iBookmarksCount--;
                        }
                    }
                }
            }

            // Identifiers are replaced wholesale, so the exported note lists its pages in aPageIDs
            // order.
            aNotePB.clearPageIdentifiers();
            for (int i = 0; i < iPageCount; i++) {
                aNotePB.addPageIdentifiers(aPageIDs.get(i));
            }
            // The page count is set here even for zero pages, unlike writeNoteToBuilder, which
            // sets it only for one or more.
            aNotePB.setPageCount(iPageCount);

            if (iPageCount == 1) {
                isNeedReport = false;
            }

            PPExchange.Exchange.Builder aExchangePB = PPExchange.Exchange.newBuilder();
            aExchangePB.setVersion(Version);
            aExchangePB.setGenerator("Android WorldNote 2.0.0");
            aExchangePB.setNote(aNotePB);

            for (int i = 0; i < iPageCount; i++) {
                String aPageID = aPageIDs.get(i);

                if (aProcessHandler != null && isNeedReport) {
                    Message aMsg = new Message();
                    aMsg.what = R.id.progress;
                    Bundle bundle = new Bundle();
                    bundle.putString("percentage", (i + 1) + " / " + iPageCount);
                    aMsg.setData(bundle);

                    aProcessHandler.sendMessage(aMsg);
                }

                String aPageFilePath = aPath + aPageID + File.separator + "Page";
                File aPageFile = new File(aPageFilePath);
                if (aPageFile == null) {
                    return Err.Wnxf.ERROR;
                }
                InputStream iPagefile = new FileInputStream(aPageFile);

                byte[] bPageBytes = fileInputStreamToByteArray(iPagefile);
                iPagefile.close();
                if (bPageBytes == null) {
                    return Err.Wnxf.ERROR;
                }
                ByteString bsGzPage = compressByteString(bPageBytes);
                if (bsGzPage == null) {
                    return Err.Wnxf.ERROR;
                }

                aExchangePB.addZipPages(bsGzPage);
            }

            PPExchange.Exchange aExchange = aExchangePB.build();
            OutputStream aOutputStream = new FileOutputStream(aWNXFFile);
            if (aOutputStream == null) {
                return Err.Wnxf.MALLOC_MEMORY_FAIL;
            }
            try {
                aExchange.writeTo(aOutputStream);
            } finally {
                aOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            return Err.Wnxf.IO_ERROR;
        } catch (IOException e) {
            return Err.Wnxf.IO_ERROR;
        } catch (Exception e) {
            return Err.Wnxf.ERROR;
        } catch (OutOfMemoryError e) {
            return Err.Wnxf.OOM_ERROR;
        }

        return aReturn;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns all the bytes. It does not close
     * the stream; callers do that. An exception returns null with its message in ExceptionString,
     * and an empty file returns a zero-length array.
     */
    private static byte[] fileInputStreamToByteArray(InputStream aFileStream) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int nRead;
            byte[] data = new byte[1024];

            while ((nRead = aFileStream.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }

            buffer.flush();
            return buffer.toByteArray();
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return null;
        }
    }
}
