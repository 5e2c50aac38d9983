/*
 * Connects handwriting ink to a native recognition engine, reached through JNISDK_HWR and this
 * class's own native helpers. It flattens WNStroke points into short arrays in which each stroke
 * ends with a -1 separator and, outside docAnalysis, the last pair is rewritten to (-1, 0). init
 * opens the engine with the ppenbig dictionary and builds the pool, stroke table and font-size
 * tables that later methods read, so it must run first; setRecognType may reconnect with ppenjis.
 * docAnalysis splits loose strokes into sections, shapes and tables, recogSectionObject turns a
 * section's strokes into per-character candidates, and beautifulInk runs checkBoundary over all
 * sections before redrawing eligible ones in two engine passes.
 */
package com.zenvetia.wnrecognize;

import android.graphics.Rect;

import com.zenvetia.ime.hwr.JNISDK_HWR;
import com.zenvetia.wnbaseobject.WNAnalyzedResult;
import com.zenvetia.wnbaseobject.WNBaseStruct;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wneditobject.EditObjectViewsLib;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;

import java.io.File;
import java.util.ArrayList;

/*recognition class*/
public class PPRecognition {
    /**
     * Set once by the static initializer below. Only setRecognType reads it; the other methods
     * rely on mInitSuccess or on their own catches.
     */
    public static boolean m_libLoadSucesss = false;

    /**
     * Static, so every instance writes the same slot. It holds the message of the most recently
     * caught throwable and can be null, because getMessage may return null.
     */
    public static String ExceptionString = "";

    /**
     * Built once at class load from Global.getBinPath(). init and switchBig pass it to HWRConnect
     * as bytes in the platform default charset, because getBytes() is called without a charset.
     */
    public static final String ppenbigStr = Global.getBinPath() + File.separator
            + "ppenbig.bin";
    /**
     * The dictionary that switchBig(false) connects for Japanese, replacing the ppenbig
     * connection.
     */
    public static final String ppenjisStr = Global.getBinPath() + File.separator
            + "ppenjis.bin";

    static {
        // Runs once when the class is loaded, before any instance exists. A missing pprecog
        // library leaves the flag false instead of failing class initialization, because
        // UnsatisfiedLinkError is caught here.
        try {
            System.loadLibrary("pprecog"); //$NON-NLS-1$
            m_libLoadSucesss = true;
        }
        catch (UnsatisfiedLinkError e) {
            m_libLoadSucesss = false;
        }
        catch (Exception e) {
            m_libLoadSucesss = false;
        }
    }

    // Analyzer type
    public enum DAType {
        /**
         * Each value reaches PPHWRDocAnalysis through a (short) cast, which keeps the low 16 bits.
         * 0x1, 0x5, 0x3, 0x14 and 0x7 pass unchanged, while 0xFFFFFFFF arrives as -1 and
         * 0xFFFFFFFE as -2.
         */
        SECTION(0x1), // Section type
        SHAPE(0x5), // Shape type (section & shape)
        TABLE(0x3), // Table type
        POLYLINE(0x14), // PolyLine Type
        LINE(0xFFFFFFFF), // Line Type
        STROKE_OBJECT(0xFFFFFFFE), // Stroke Type
        AUTO_DA(0x7);

        private final int value;

        DAType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Gate for removeFlyPoint and recogSectionObject. init sets it, and switchBig clears or
     * restores it depending on whether reconnecting succeeded.
     */
    private boolean mInitSuccess = false;
    /**
     * Records which dictionary is connected, so switchBig only disconnects and reconnects when the
     * requested dictionary differs. It changes only after a successful connect.
     */
    private boolean misBigBin = true;

    /**
     * Does not touch the engine or allocate the working lists. Callers must run init before any
     * method that uses mRejectOneTextResult, mTempRawStrokes, mCalcSizeInfo or the font-size
     * tables.
     */
    public PPRecognition()
    {
        mInitSuccess = false;
    }
    /**
     * Returns SUCCESS only when HWRConnect reports 0 and nothing is caught. Lowering mInitSuccess
     * first means a failed re-init leaves removeFlyPoint and recogSectionObject returning
     * INIT_FAIL, rather than relying on an earlier connection.
     */
    public Err.Recognition init()
    {
        mInitSuccess = false;
        // Two parallel tables: a stroke font size at index i in the first maps to the engine size
        // at the same index in the second. For example, 16 sits at index 5 and maps to 268.
        // beautifulInk and reBeautifulInk fall back to index 0 (value 0) when no entry matches.
        mStrokeFontSizeList = new short[] {0,8,10,12,14,16,18,20,22,24,26,28,30,32,34,36,38,40};
        mRealStrokeFontSizeList = new short[] {0,134,167,201,235,268,302,335,369,402,436,470,503,537,570,604,638,671};

        // Fresh lists on every init, so pooled results and the stroke table from an earlier
        // session are dropped.
        mRejectOneTextResult = new ArrayList<WNOneTextResult>();
        mTempRawStrokes = new ArrayList<WNStroke>();
        mCalcSizeInfo = new CalcSizeInfo();

        int iErrCode = 0;
        try
        {
            // Dropping any earlier connection first lets init be called repeatedly, for example
            // after uninit or after switchBig moved to the ppenjis dictionary.
            JNISDK_HWR.HWRDisconnect();
            // Only the dictionary path is supplied; every other argument is false or null. Any
            // nonzero code is treated as failure.
            iErrCode = JNISDK_HWR.HWRConnect(ppenbigStr.getBytes(), false, null, false, null, false, null);
            if(iErrCode != 0)
            {
                // Return an error if it failed to establish a connection
                PPUtility.writeLog(getClass().getSimpleName(), Err.Recognition.INIT_FAIL.toString());
                return Err.Recognition.INIT_FAIL;
            }
            // Marks ppenbig as current, so a later setRecognType for a Chinese language skips
            // reconnecting while Japanese reconnects.
            misBigBin = true;

        }
        catch (UnsatisfiedLinkError e)
        {
            PPRecognition.ExceptionString = e.getMessage();
            PPUtility.writeLog(getClass().getSimpleName(), PPRecognition.ExceptionString);
            return Err.Recognition.INIT_FAIL;
        }
        catch (Exception e)
        {
            PPRecognition.ExceptionString = e.getMessage();
            PPUtility.writeLog(getClass().getSimpleName(), PPRecognition.ExceptionString);
            return Err.Recognition.INIT_FAIL;
        }


        // Reached only after a zero connect code with nothing caught.
        mInitSuccess = true;
        
        return Err.Recognition.SUCCESS;
    }
    /**
     * Closes the native connection and records any exception message. mInitSuccess, misBigBin and
     * the working lists keep their values.
     */
    public void uninit()
    {
        try
        {
            JNISDK_HWR.HWRDisconnect();
        }
        catch (Exception e)
        {
            PPRecognition.ExceptionString = e.getMessage();
        }
    }

    /**
     * Sends one stroke's points to PPHWRRemoveFlyPoint and writes the returned coordinates back
     * into the same WNPoint objects, so the stroke keeps its point count. Until init has succeeded
     * it returns INIT_FAIL without touching the stroke. Unlike the list overload, failures here
     * are not logged.
     */
    public Err.Recognition removeFlyPoint(WNStroke aStroke) {
        if (!mInitSuccess)
            return Err.Recognition.INIT_FAIL;
        else {
            try {
                int iPointCount = aStroke.size();
                // Two shorts per point plus a trailing (-1, 0) pair, so a 3-point stroke needs
                // 3*2+2 = 8 slots.
                int iTotalPointCount = (iPointCount *2) + (2);

                int iIndex = 0;
                // Casting 0xffffffff to short keeps the low 16 bits, which gives -1.
                short nOne = (short)0xffffffff;
                short aXYData[] = new short[iTotalPointCount];


                for (WNPoint aPoint:aStroke.points) {
                    // Coordinates are narrowed to short, so values outside -32768..32767 wrap.
                    aXYData[iIndex] = (short) aPoint.x;
                    iIndex++;
                    aXYData[iIndex] = (short) aPoint.y;
                    iIndex++;

                }
                // The last two slots hold (-1, 0), which ends the point list for the native call.
                aXYData[iTotalPointCount-2] = nOne;
                aXYData[iTotalPointCount-1] = 0;
                // The native call changes aXYData in place; its contents, not its length, carry
                // the result.
                JNISDK_HWR.PPHWRRemoveFlyPoint(aXYData);

                iIndex = 0;
                // Reads back exactly as many pairs as were written and ignores the two terminator
                // slots.
                for (WNPoint aPoint:aStroke.points) {
                    aPoint.x = aXYData[iIndex];
                    iIndex++;
                    aPoint.y = aXYData[iIndex];
                    iIndex++;

                }
            } catch (UnsatisfiedLinkError e) {
                // UnsatisfiedLinkError and OutOfMemoryError are Errors, not Exceptions, so they
                // need their own catches to become status codes.
                PPRecognition.ExceptionString = e.getMessage();
                return Err.Recognition.ERROR;
            } catch (OutOfMemoryError e) {
                PPRecognition.ExceptionString = e.getMessage();
                return Err.Recognition.OOMError;
            } catch (Exception e) {
                PPRecognition.ExceptionString = e.getMessage();
                return Err.Recognition.ERROR;
            }

            return Err.Recognition.SUCCESS;
        }
    }
    /**
     * Same cleanup as the single-stroke overload, but all strokes go in one native call, with
     * stroke boundaries kept by (-1, -1) separators. Failures other than an empty list are logged.
     */
    public Err.Recognition removeFlyPoint(ArrayList<WNStroke> aStrokes) {
        Err.Recognition aSuccess = Err.Recognition.SUCCESS;
        if (!mInitSuccess)
            aSuccess = Err.Recognition.INIT_FAIL;
        else {
            short nOne = (short) 0xffffffff;
            try {

                int iTotalPointCount = 0;
                for (WNStroke aStroke : aStrokes) {
                    // Each stroke adds one extra pair for its separator, so strokes of 2 and 3
                    // points need (3+4)*2 = 14 shorts.
                    iTotalPointCount += (aStroke.size() + 1);
                }
                iTotalPointCount *= 2;
                // An empty list gives 0 and returns ERROR from inside the try, so this case skips
                // the logging at the end.
                if (iTotalPointCount < 2)
                    return Err.Recognition.ERROR;

                short aXYData[] = new short[iTotalPointCount];
                int iIndex = 0;
                for (WNStroke aStroke : aStrokes) {
                    for (WNPoint aPoint : aStroke.points) {
                        aXYData[iIndex] = (short) aPoint.x;
                        iIndex++;
                        aXYData[iIndex] = (short) aPoint.y;
                        iIndex++;
                    }
                    // The points of each stroke are followed by a (-1, -1) separator pair.
                    aXYData[iIndex] = nOne;
                    iIndex++;
                    aXYData[iIndex] = nOne;
                    iIndex++;
                }
                // Sets the last separator's y to 0, so the buffer ends with (-1, 0) like the
                // single-stroke form. In the 14-short example, slot 13 becomes 0.
                aXYData[iTotalPointCount - 1] = 0;

                JNISDK_HWR.PPHWRRemoveFlyPoint(aXYData);

                iIndex = 0;
                for (WNStroke aStroke : aStrokes) {
                    for (WNPoint aPoint : aStroke.points) {
                        aPoint.x = aXYData[iIndex];
                        iIndex++;
                        aPoint.y = aXYData[iIndex];
                        iIndex++;
                    }
                    // Skips the separator pair so the read position stays in step with how the
                    // buffer was packed.
                    iIndex = iIndex + 2;
                }
            } catch (UnsatisfiedLinkError e) {
                PPRecognition.ExceptionString = e.getMessage();
                aSuccess = Err.Recognition.ERROR;
            } catch (OutOfMemoryError e) {
                PPRecognition.ExceptionString = e.getMessage();
                aSuccess = Err.Recognition.OOMError;
            } catch (Exception e) {
                PPRecognition.ExceptionString = e.getMessage();
                aSuccess = Err.Recognition.ERROR;
            }
        }
        // Any status other than SUCCESS, INIT_FAIL included, writes ExceptionString to the log.
        // For INIT_FAIL that is whatever message an earlier failure left there.
        if (aSuccess != Err.Recognition.SUCCESS) {
            PPUtility.writeLog(getClass().getSimpleName(), PPRecognition.ExceptionString);
        }
        return aSuccess;
    }

    /**
     * Runs layout analysis over loose strokes, fills analyzedResult through native helpers, then
     * maps the engine's numeric direction and shape codes onto enums. Returns SUCCESS with
     * analyzedResult untouched for an empty list, DA_FAIL when the engine call fails, and
     * DA_NO_RESULT when no section, shape or table comes back. It does not check mInitSuccess.
     */
    public Err.Recognition docAnalysis(ArrayList<WNStroke> aStrokes, WNAnalyzedResult analyzedResult, DAType aDAType)
    {

        try
        {
            if(aStrokes.size() == 0)
            {
                //No stroke!!
                return Err.Recognition.SUCCESS;
            }

            int iStrokeCount = aStrokes.size();

            int iPointCount = 0;
            int iIndex = 0;
            short nOne = (short)0xffffffff;
            Rect aStrokeRgn = new Rect(0,0,0,0);
            Rect aTempRect = new Rect();
            for (WNStroke aStroke:aStrokes) {
                // Every stroke takes its point count plus one separator slot, so strokes of 4 and
                // 2 points need 5+3 = 8 entries in each coordinate array.
                iPointCount += (aStroke.size()+1);
                aStroke.setStrokeRect(false);
                WNRect aStrokeRect = aStroke.getStrokeRect();
                aTempRect.set(aStrokeRect.left, aStrokeRect.top, aStrokeRect.right, aStrokeRect.bottom);
                // Rect.union ignores empty rectangles and replaces an empty receiver. The
                // (0,0,0,0) start is therefore replaced by the first stroke rectangle with
                // positive width and height, and stroke rectangles with zero width or height add
                // nothing to the region.
                aStrokeRgn.union(aTempRect);
            }

            short[] posX = new short[iPointCount];
            short[] posY = new short[iPointCount];

            if(posX == null || posY == null)
            {
                return Err.Recognition.MALLOC_MEMORY_FAIL;
            }

            for (WNStroke aStroke:aStrokes) {
                for (WNPoint aPoint:aStroke.points) {
                    posX[iIndex] = (short) aPoint.x;
                    posY[iIndex] = (short) aPoint.y;
                    iIndex++;
                }
                // Unlike the recognition paths, x and y go into separate arrays, and the last
                // separator stays (-1, -1) with no (-1, 0) end pair.
                posX[iIndex] = nOne;
                posY[iIndex] = nOne;
                iIndex++;
            }

            // The region's edges and the stroke count are passed with the points, so the native
            // side receives the whole input in one call.
            short[] pSectionObject = createSectionObject(posX, posY,
                    aStrokeRgn.left, aStrokeRgn.top, aStrokeRgn.right, aStrokeRgn.bottom, iStrokeCount);

            short[] pAnalyzedResult = createAnalyzedResult();
            if(pSectionObject == null || pAnalyzedResult == null)
            {
                return Err.Recognition.MALLOC_MEMORY_FAIL;
            }
            // The DA type is narrowed to short here; see DAType for the resulting values.
            int result = JNISDK_HWR.PPHWRDocAnalysis(pSectionObject, (short)aDAType.getValue(), pAnalyzedResult);
            // On failure both native cleanups still run before DA_FAIL is returned.
            if(result != 0) {
                JNISDK_HWR.PPHWRFreeAnalysisResult(pAnalyzedResult);
                deleteDATempMemory();
                return Err.Recognition.DA_FAIL;
            }

            // showAnalyzedResult runs before conversion. getWNAnalyzedResult then copies the
            // native result into analyzedResult, after which the native result and temporary
            // memory are released, so pAnalyzedResult is not used again.
            showAnalyzedResult(pAnalyzedResult);
            getWNAnalyzedResult(pAnalyzedResult, analyzedResult);
            JNISDK_HWR.PPHWRFreeAnalysisResult(pAnalyzedResult);
            deleteDATempMemory();

            // Success requires at least one section, shape or table in analyzedResult after
            // conversion.
            if((analyzedResult.sections.size() > 0) || (analyzedResult.shapes.size() > 0) || (analyzedResult.tables.size() > 0))
            {
                //document analysis success!
                for(WNSectionObject aSectionObject:analyzedResult.sections)
                {
                    // Only an exact match with the Horizontal value yields Horizontal; any other
                    // number, unknown ones included, becomes Vertical.
                    if(aSectionObject.direction == WNSectionObject.ContentDirection.Horizontal.getValue())
                    {
                        aSectionObject.contentDirection =  WNSectionObject.ContentDirection.Horizontal;
                    }
                    else
                    {
                        aSectionObject.contentDirection =  WNSectionObject.ContentDirection.Vertical;
                    }
                }
                for(WNShapeObject aShapeObject:analyzedResult.shapes)
                {
                    // A type code that matches none of these branches leaves shapeType as it was.
                    if(aShapeObject.type == WNShapeObject.ShapeType.Polyline.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.Polyline;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.Polygun.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.Polygun;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.Ellipse.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.Ellipse;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.LeftArrow.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.LeftArrow;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.RightArrow.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.RightArrow;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.DoubleHeadArrow.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.DoubleHeadArrow;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.Square.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.Square;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.Rectangle.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.Rectangle;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.Diamond.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.Diamond;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.Parallelogram.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.Parallelogram;
                    }
                    else if(aShapeObject.type == WNShapeObject.ShapeType.Triangle.getValue()) {
                        aShapeObject.shapeType = WNShapeObject.ShapeType.Triangle;
                    }

                    // Shapes may carry text sections of their own. A null list is skipped, and
                    // their directions get the same mapping as top-level sections.
                    if(aShapeObject.sectionObjects != null) {
                        for (WNSectionObject aSectionObject:aShapeObject.sectionObjects) {
                            if(aSectionObject.direction == WNSectionObject.ContentDirection.Horizontal.getValue())
                            {
                                aSectionObject.contentDirection =  WNSectionObject.ContentDirection.Horizontal;
                            }
                            else
                            {
                                aSectionObject.contentDirection =  WNSectionObject.ContentDirection.Vertical;
                            }
                        }
                    }

                }

                for(WNTableObject aTableObject:analyzedResult.tables)
                {
                    // Table cells are walked without null checks, so drawCells and each cell's
                    // sectionObjects must be non-null; otherwise the NullPointerException ends in
                    // ERROR.
                    for(WNCell aCell: aTableObject.drawCells) {
                        for (WNSectionObject aSectionObject : aCell.sectionObjects) {
                            if(aSectionObject.direction == WNSectionObject.ContentDirection.Horizontal.getValue())
                            {
                                aSectionObject.contentDirection =  WNSectionObject.ContentDirection.Horizontal;
                            }
                            else
                            {
                                aSectionObject.contentDirection =  WNSectionObject.ContentDirection.Vertical;
                            }
                        }
                    }
                }
            }
            else {
                //no document analysis result
                return Err.Recognition.DA_NO_RESULT;
            }
        }
        catch (Exception e)
        {
            // Only Exceptions are caught here, so an UnsatisfiedLinkError from the native calls
            // propagates to the caller.
            PPRecognition.ExceptionString = e.getMessage();
            PPUtility.writeLog(getClass().getSimpleName(), PPRecognition.ExceptionString);
            return Err.Recognition.ERROR;
        }

        return Err.Recognition.SUCCESS;
    }

    // Reconnects the engine with the big or the jis dictionary when needed
    private void switchBig(boolean isBig){
        // Each branch disconnects only when the requested dictionary differs from misBigBin; a
        // repeated request for the current dictionary does nothing.
        if(isBig) {
            if (!misBigBin) {
                JNISDK_HWR.HWRDisconnect();
                byte[] aPPenBigByte = ppenbigStr.getBytes();
                int iErrCode = JNISDK_HWR.HWRConnect(aPPenBigByte, false, null, false, null, false, null);
                if (iErrCode != 0) {
                    // Return an error if it failed to establish a connection
                    PPUtility.writeLog(getClass().getSimpleName(), Err.Recognition.INIT_FAIL.toString());
                    // After a failed connect the engine stays disconnected and misBigBin keeps its
                    // old value. The next request for the same dictionary therefore retries, and
                    // recogSectionObject returns INIT_FAIL in the meantime.
                    mInitSuccess = false;
                }else {
                    mInitSuccess = true;
                    misBigBin = true;
                }
            }
        }else{
            if(misBigBin) {
                JNISDK_HWR.HWRDisconnect();
                byte[] aPPenJisByte = ppenjisStr.getBytes();
                int iErrCode = JNISDK_HWR.HWRConnect(aPPenJisByte, false, null, false, null, false, null);
                if (iErrCode != 0) {
                    PPUtility.writeLog(getClass().getSimpleName(), Err.Recognition.INIT_FAIL.toString());
                    mInitSuccess = false;
                }else{
                    mInitSuccess = true;
                    misBigBin = false;
                }
            }
        }
    }

    /**
     * Chooses the dictionary and type mask for a language, then applies the mask with HWRSetType.
     * Returns true only when that call reports 0. The library flag, not mInitSuccess, gates this,
     * and a failed dictionary switch does not show in the result.
     */
    public boolean setRecognType(WNRecogResult.RecogLanguage recogLanguage) {
        boolean bSuccess = false;
        if(m_libLoadSucesss) {

            // Languages outside the four handled cases, such as ENGLISH, keep the current
            // dictionary and the Taiwan traditional mask.
            int iRecogValue = this.m_iTraditionalValueTW;
            switch (recogLanguage) {
                case CHINESE_TC:
                    switchBig(true);
                    iRecogValue = this.m_iTraditionalValueTW;
                    break;
                case CHINESE_TCHK:
                    switchBig(true);
                    iRecogValue = this.m_iTraditionalValueHK;
                    break;
                case CHINESE_SC:
                    switchBig(true);
                    iRecogValue = this.m_iSimplifiedValue;
                    break;
                case JAPANESE:
                    switchBig(false);
                    iRecogValue = this.m_iJPValue;
                    break;
                default:
                    break;
            }

            // Called after any dictionary switch, even one that failed.
            int iErrCode = JNISDK_HWR.HWRSetType(iRecogValue);
            if (iErrCode == 0) {
                bSuccess = true;
            }
        }

        return bSuccess;
    }

    /**
     * HIRA_TYPE and KATA_TYPE together make 0xC000; adding m_VALID_TYPE 0x77F gives m_iJPValue
     * 0xC77F.
     */
    private final int HIRA_TYPE = 0x4000;
    private final int KATA_TYPE = 0x8000;
    private final int m_VALID_TYPE = 0x77F;
    private final int m_TRADITIONAL_ONLY = 0x2000;
    private final int m_IN_HK_TYPE = 0x800;
    private final int m_SIMPLIFIED_ONLY = 0x1000;
    /**
     * Each Chinese mask is m_VALID_TYPE 0x77F plus one extra bit. Adding 0x2000
     * (m_TRADITIONAL_ONLY) gives 0x277F, 0x800 (m_IN_HK_TYPE) gives 0xF7F, and 0x1000
     * (m_SIMPLIFIED_ONLY) gives 0x177F.
     */
    private final int m_iTraditionalValueTW = 0x277F;
    private final int m_iTraditionalValueHK = 0xF7F;
    private final int m_iSimplifiedValue = 0x177F;

    private final int m_iJPValue = 0xC77F;

    /**
     * Pool of WNOneTextResult objects that newOneTextResult hands out before allocating new ones;
     * init creates it.
     */
    private ArrayList<WNOneTextResult> mRejectOneTextResult = null;
    /**
     * Flat list of strokes in the exact order they are packed for recognition, so stroke indices
     * returned by the engine resolve with get(index). recogSectionObject rebuilds it on each call.
     */
    private ArrayList<WNStroke> mTempRawStrokes = null;



    /**
     * Takes the last pooled result, resets it and removes it from the pool, or allocates a fresh
     * one when the pool is empty. The pool must already exist, so init must have run.
     */
    private WNOneTextResult newOneTextResult()
    {
        WNOneTextResult oneTextResult;
        if(mRejectOneTextResult.size() > 0)
        {
            oneTextResult = mRejectOneTextResult.get(mRejectOneTextResult.size()-1);
            oneTextResult.reset();
            mRejectOneTextResult.remove(mRejectOneTextResult.size()-1);
        }
        else
        {
            oneTextResult = new WNOneTextResult();
        }

        return oneTextResult;
    }
    /**
     * Recognizes all ink of a section: strokes already attached to earlier character results and
     * pending rawStrokes. It rebuilds recogResult and text from the engine's output. Returns
     * INIT_FAIL before init or without signature bytes, NO_RESULT when there is no stroke, and
     * ERROR on an engine failure or any exception.
     */
    public Err.Recognition recogSectionObject(WNSectionObject aSectionObject, WNRecogResult.RecogLanguage iRecogLanguage )
    {
        try {
            if (!mInitSuccess || Global.szSignatureBytes == null)
                return Err.Recognition.INIT_FAIL;

            if (mTempRawStrokes == null)
                mTempRawStrokes = new ArrayList<WNStroke>();

            // Cleared on each call because stroke indices in the engine output are positions in
            // this call's packing order.
            if (mTempRawStrokes.size() > 0)
                mTempRawStrokes.clear();

            int iPointCount = 0;
            ArrayList<WNStroke> aRawStrokes;

            // Strokes of earlier character results go first, then pending strokes. The filling
            // loops below use the same order, so mTempRawStrokes.get(i) matches the i-th stroke
            // sent.
            if (aSectionObject.recogResult != null) {
                for (WNOneTextResult aOneTextResult : aSectionObject.recogResult.oneTextResults) {
                    aRawStrokes = aOneTextResult.rawStrokes;
                    for (WNStroke aStroke : aRawStrokes) {
                        mTempRawStrokes.add(aStroke);
                        iPointCount += aStroke.size();
                        iPointCount += 1;
                    }
                }
            }

            aRawStrokes = aSectionObject.rawStrokes;

            for (WNStroke aStroke : aRawStrokes) {
                mTempRawStrokes.add(aStroke);
                iPointCount += aStroke.size();
                iPointCount += 1;
            }

            // Only a section with no strokes gives 0. A stroke without points still counts one
            // separator slot, so it does not reach this return.
            if (iPointCount <= 0)
                return Err.Recognition.NO_RESULT;

            short[] posX = new short[iPointCount];
            short[] posY = new short[iPointCount];

            int iIndex = 0;
            short nOne = (short) 0xffffffff;
            // Set all point of strokes to posX/posY
            if (aSectionObject.recogResult != null) {
                for (WNOneTextResult aOneTextResult : aSectionObject.recogResult.oneTextResults) {
                    aRawStrokes = aOneTextResult.rawStrokes;
                    for (WNStroke aStroke : aRawStrokes) {
                        for (WNPoint aPoint : aStroke.points) {
                            posX[iIndex] = (short) aPoint.x;
                            posY[iIndex] = (short) aPoint.y;
                            iIndex++;
                        }
                        posX[iIndex] = nOne;
                        posY[iIndex] = nOne;
                        iIndex++;
                    }
                }
            }

            aRawStrokes = aSectionObject.rawStrokes;
            for (WNStroke aStroke : aRawStrokes) {
                for (WNPoint aPoint : aStroke.points) {
                    posX[iIndex] = (short) aPoint.x;
                    posY[iIndex] = (short) aPoint.y;
                    iIndex++;
                }
                posX[iIndex] = nOne;
                posY[iIndex] = nOne;
                iIndex++;
            }
            // Rewrites the final separator to (-1, 0). With a 5-point earlier stroke and a 3-point
            // pending one, iPointCount is 6+4 = 10 and slot 9 becomes (-1, 0).
            posX[iPointCount - 1] = nOne;
            posY[iPointCount - 1] = (short) 0;


            // Create TRACE_INK_DATA
            short[] pRawCharData = createRawCharData(posX, posY);

            // A null buffer from the native side stops the call before the engine is reached.
            if (pRawCharData == null) {
                return Err.Recognition.ERROR;
            }

            // Only JAPANESE selects JAPAN_MODE; every other language, the Chinese variants
            // included, uses TRADITIONAL_MODE.
            int iMode = TRADITIONAL_MODE;
            if(iRecogLanguage == WNRecogResult.RecogLanguage.JAPANESE) {
                iMode = JAPAN_MODE;
            }
            // 0x00080000: enable local get line
            int iMode2 = 0;
            if (aSectionObject.hadCalledGetLine) {
                iMode2 = 0x00080000;
            }
            // The direction enum's numeric value is added on top. For Japanese with
            // hadCalledGetLine set, the mode is 3 + 0x80000 + that value.
            iMode2 +=aSectionObject.contentDirection.getValue();

            iMode = iMode + iMode2;
            // The section's raw rectangle goes to the engine as left, top, right, bottom.
            int[] rect = new int[] {aSectionObject.rawRect.left, aSectionObject.rawRect.top, aSectionObject.rawRect.right,aSectionObject.rawRect.bottom};

            // Output buffer for the engine. Its length is passed alongside, and the parsing below
            // reads the layout the engine writes into it.
            char[] code_array = new char[8192];

            showRawCharData(pRawCharData);
            short returnCode = JNISDK_HWR.PPHWRProcessPageBR(iMode,
                    pRawCharData,
                    rect,
                    null,
                    code_array,
                    code_array.length,
                    (short) 4,
                    Global.szSignatureBytes);
            // On failure the raw data is released and the section is left as it was, since
            // recogResult and rawStrokes are only modified after this check.
            if (returnCode != 0) {
                delRawCharData(pRawCharData);
                // Return an error if HWR fails to recognize
                return Err.Recognition.ERROR;
            }

            // aRawStrokes refers to the section's own rawStrokes here. Clearing it leaves the
            // stroke objects reachable through mTempRawStrokes, which the index lookup below
            // relies on.
            if (aRawStrokes.size() > 0)
                aRawStrokes.clear();

            if (aSectionObject.recogResult != null) {
                if (mRejectOneTextResult.size() > 0) {
                    for (WNOneTextResult oneTextResult : aSectionObject.recogResult.oneTextResults) {
                        mRejectOneTextResult.add(oneTextResult);
                    }
                    mRejectOneTextResult.clear();
                }
            }

            WNRecogResult recogResult;
            WNOneTextResult oneTextResult;

            short strCode[] = new short[10];
            short cand_code_array[] = new short[20];
            int[] utf32_code_array = new int[10];
            int iStrokeIndex;

            int iStrokeCount;

            // An existing result is reset and reused, so callers holding a reference see it
            // refilled.
            if (aSectionObject.recogResult == null) {
                aSectionObject.recogResult = new WNRecogResult();
            } else {
                aSectionObject.recogResult.reset();
            }

            aSectionObject.text = "";
            aSectionObject.recogResult.language = iRecogLanguage;
            recogResult = aSectionObject.recogResult;
            // code_array layout: [0] is the line count. For each line, five values are skipped,
            // then the char count. For each char: four rect values, the candidate count, that many
            // codes, the stroke count, and that many stroke indices. One line with one char of 2
            // candidates and 1 stroke is read at indices 0, 6, 7-10, 11, 12-13, 14 and 15, ending
            // at 16.
            short line_count = (short)code_array[0];
            short char_count;
            short cand_count;
            int z;
            iIndex = 1;
            for (short i = 0; i < line_count; i++) {
                iIndex += 5; // line_left,line_top,line_right,line_bottom,cellcount

                char_count = (short) (code_array[iIndex]) ;
                iIndex += 1;//char_count position.

                for (short j = 0; j < char_count; j++) {
                    // Each character result is added to recogResult before its fields are filled.
                    oneTextResult = newOneTextResult();
                    recogResult.oneTextResults.add(oneTextResult);
                    // put rect
                    oneTextResult.rawRect.left = code_array[iIndex];
                    iIndex += 1;
                    oneTextResult.rawRect.top = code_array[iIndex];
                    iIndex += 1;
                    oneTextResult.rawRect.right = code_array[iIndex];
                    iIndex += 1;
                    oneTextResult.rawRect.bottom = code_array[iIndex];
                    iIndex += 1;

                    // Candidate codes go into 10 slots, so a candidate count above 10 throws
                    // ArrayIndexOutOfBoundsException and the call returns ERROR.
                    cand_count = (short) code_array[iIndex];
                    iIndex += 1;

                    // Both buffers are zeroed for each character, so codes from the previous
                    // character cannot carry into this one's conversion.
                    for (short k = 0; k < 10; k++) {
                        // strCode[k] = unsigned short
                        strCode[k] = 0;
                        utf32_code_array[k] = 0;
                    }

                    for (short k = 0; k < 20; k++) {
                        cand_code_array[k] = 0;
                    }

                    for (short k = 0; k < cand_count; k++) {
                        strCode[k] = (short) code_array[iIndex];
                        iIndex++;

                        cand_code_array[k] = strCode[k];

                    }

                    // The loop below reads cand_code_array as either one UTF-16 unit per candidate
                    // or a high/low surrogate pair, which is why it has 20 slots for at most 10
                    // candidates.
                    JNISDK_HWR.PPHWRConvertUTF16_2_UTF32(cand_code_array, utf32_code_array, (short)cand_count);
                    JNISDK_HWR.PPHWRConvertUTF32_2_UTF16(utf32_code_array, cand_code_array, (short)cand_count);
                    if (oneTextResult.candidates == null)
                    {
                        oneTextResult.candidates = new ArrayList<String>();
                    }

                    z = 0;
                    int iArrayIndexCand = 0;
                    short   c1, c2 = 0;
                    String  strpointer;
                    while (z != cand_count)
                    {
                        strpointer = "";
                        c2 = 0;
                        c1 = cand_code_array[iArrayIndexCand];
                        iArrayIndexCand++;
                        // A high surrogate means the next unit belongs to the same candidate, and
                        // the pair becomes one String of length 2.
                        if(Character.isHighSurrogate((char) c1))
                        {
                            c2 = cand_code_array[iArrayIndexCand];
                            iArrayIndexCand++;
                        }
                        // Zero units are left out, so a candidate whose code is 0 becomes an empty
                        // string.
                        if(c1!=0)
                        {
                            strpointer += (char) c1;
                        }
                        if(c2!=0)
                        {
                            strpointer += (char) c2;
                        }
                        oneTextResult.candidates.add(strpointer);
                        z++;
                    }

                    // Stroke indices point into mTempRawStrokes; an index outside its range throws
                    // and the call returns ERROR.
                    iStrokeCount = (short) code_array[iIndex];
                    iIndex++;
                    for (int k = 0;k< iStrokeCount; k++) {
                        iStrokeIndex = (short) code_array[iIndex];
                        iIndex++;
                        // char stroke index point to strokes list!
                        oneTextResult.rawStrokes.add(mTempRawStrokes.get(iStrokeIndex));
                    }
                    // The first candidate is appended to text. A character with zero candidates
                    // throws IndexOutOfBoundsException and the call returns ERROR.
                    aSectionObject.text += oneTextResult.candidates.get(0);
                }
                // A newline result with no strokes separates lines, but none follows the last
                // line. oneTextResultsToOneWords later drops stroke-less entries whose wordIndex
                // is 0.
                if(i < (line_count-1))
                {
                    oneTextResult = newOneTextResult();
                    if (oneTextResult.candidates == null)
                    {
                        oneTextResult.candidates = new ArrayList<String>();
                    }
                    oneTextResult.candidates.add("\n");
                    recogResult.oneTextResults.add(oneTextResult);
                    aSectionObject.text += oneTextResult.candidates.get(0);
                }
            }
            // Released here on the successful path; the failure path above releases it separately.
            delRawCharData(pRawCharData);
        }
        catch (Exception e)
        {
            // After a parsing exception, recogResult may be partly filled and the section's
            // rawStrokes already empty.
            PPRecognition.ExceptionString = e.getMessage();
            PPUtility.writeLog(getClass().getSimpleName(), PPRecognition.ExceptionString);
            return Err.Recognition.ERROR;
        }
        return Err.Recognition.SUCCESS;
    }

    /*
        1-> Simple Traditional; 2-> Simple Simplified; 3->Japan;      4->Korea
        5-> English  (A~Z)
        6-> France
        7-> German
        8-> Holland
        9-> Italy
        10-> Spain
        11-> Sweden
        12-> Portugal
        13-> Norway
        14-> Denmark
        15-> Finland
        16-> Turky
        17-> Russia
        18-> Poland
        19-> Hungary
        20-> Slovenia
        21-> Romania
        22-> Czech
        23-> Slovakia
        24-> Croatia
        25-> Greek
        26-> OCRAB(Travel document type)(A~Z),(<),(0~9),(*,&,{,},',"/,@,,.,_,!)
        27-> Indonesia
    */

    private final int TRADITIONAL_MODE  = 1;  ///< Mode Express R Traditional Chinese.
    private final int SIMPLIFIED_MODE 	= 2;      ///< Mode Express R Simplified Chinese.
    /**
     * checkBoundary adds 0x1000 for horizontal or 0x2000 for vertical content to these base
     * values, and recogSectionObject adds the line flag and the direction value.
     */
    private final int JAPAN_MODE    = 3; ///< Mode - Japanese
    private final int KOREA_MODE    = 4;
    private final int ENGLISH_MODE = 5; ///< Mode Express R - Default English(A~Z).
    private final int FRANCE_MODE = 6; ///< Mode Express R - French(a~z, A~Z).
    private final int GERMAN_MODE = 7; ///< Mode Express R - German(a~z, A~Z).
    private final int HOLLAND_MODE = 8; ///< Mode Express R - Holland(a~z, A~Z).
    private final int ITALY_MODE = 9; ///< Mode Express R - Italy(a~z, A~Z).
    private final int SPAIN_MODE = 10; ///< Mode Express R - Spain(a~z, A~Z).
    private final int SWEDEN_MODE = 11; ///< Mode Express R - Sweden.
    private final int PORTUGAL_MODE = 12; ///< Mode Express R - Portugal.
    private final int NORWAY_MODE   = 13; ///< Mode Express R - Norway.
    private final int DENMARK_MODE  = 14; ///< Mode Express R - Denmark.
    private final int FINLAND_MODE  = 15; ///< Mode Express R - Finland.
    private final int TURKY_MODE    = 16; ///< Mode Express R - Turky.
    private final int RUSSIA_MODE   = 17; ///< Mode Express R - Cyrillic(Russia).
    private final int POLAND_MODE   = 18; ///< Mode Express R - Poland.
    private final int HUNGARY_MODE  = 19;///< Mode Express R - Hungary.
    private final int SLOVENIA_MODE = 20; ///< Mode Express R - Slovenia.
    private final int ROMANIA_MODE  = 21; ///< Mode Express R - Romania.
    private final int CZECH_MODE  = 22; ///< Mode Express R - Czech.
    private final int SLOVAKIA_MODE  = 23; ///< Mode Express R - Slovakia.
    private final int CROATIA_MODE  = 24; ///< Mode Express R - Croatia.
    private final int GREEK_MODE  = 25; ///< Mode Express R - Greek.
    private final int OCRAB_MODE  = 26;
    private final int INDONESIA_MODE  = 27;

    /**
     * Receives the five size values that beautifulInk copies out of checkBoundary. The two
     * font-size getters read it, so they throw NullPointerException before init creates it.
     */
    private CalcSizeInfo mCalcSizeInfo = null;
    /**
     * Indexed together with mRealStrokeFontSizeList; both stay null until init.
     */
    private short[] mStrokeFontSizeList = null;
    private short[] mRealStrokeFontSizeList = null;

    /**
     * Builds the pResult character stream for one section and collects its strokes into
     * tempStrokes. Returns their total point count, separators excluded. Word strokes come first
     * with indices from 0, then the section's pending strokes. A section without recogResult, or
     * whose word strokes have no points, returns 0 and leaves pResultList empty.
     */
    private int getpResult(WNSectionObject sectionObject, ArrayList<Character> pResultList, ArrayList<WNStroke> tempStrokes, boolean isUsingBeautifulInk) {
        int iTotalPointCount = 0;
        boolean isOk = false;
        int iStrokeIndexBase = 0;

        ArrayList<Integer> tempResult = new ArrayList<Integer>();
        ArrayList<OneWord> oneWords = new ArrayList<OneWord>();

        if (sectionObject.recogResult == null)
            return 0;

        ArrayList<WNOneTextResult> oneTextResults = sectionObject.recogResult.oneTextResults;

        //convert oneTextResults to oneWords, if have point has overheads
        int iTemp = oneTextResultsToOneWords(oneTextResults, tempStrokes,
                iTotalPointCount, oneWords, isUsingBeautifulInk);

        //use to check whether converting oneTextResults to oneWords is success
        if (iTemp != iTotalPointCount) {
            // iTotalPointCount starts at 0, so any difference means the word strokes carried at
            // least one point. Only then are pending strokes added and the section marked
            // beautifiable.
            iTotalPointCount = iTemp;

            // should include Non-pending strokes (like test, gesture)
            if (isUsingBeautifulInk) {
                // Pending strokes come from beautifulRawStrokes or rawStrokes to match the set
                // used for word strokes, which keeps point counts consistent with the trace built
                // from them.
                for (WNStroke sTroke1:sectionObject.beautifulRawStrokes)
                {
                    iTotalPointCount += sTroke1.size();
                    tempStrokes.add(sTroke1);
                }
            } else {
                for (WNStroke sTroke1:sectionObject.rawStrokes)
                {
                    iTotalPointCount += sTroke1.size();
                    tempStrokes.add(sTroke1);
                }
            }

            isOk = true;
        }
        if (isOk) {

            // all characters, Preparations for creating pResult
            sectionObject.canBeautiful = true;
            int iTextCount = oneWords.size();

            if (iTextCount == 0)
                return iTotalPointCount;

            for (OneWord oneWord:oneWords)
            {
                int iStrokeCount = oneWord.strokeIndex.size();
                short iStrLength;
                WNRect aRect = oneWord.rect;
                // Each word record is: rect left, top, right, bottom, stroke count, stroke
                // indices, string length, characters. A word at (10,20,30,40) with strokes 0 and 1
                // and wordIndex 0 adds 10, 20, 30, 40, 2, 0, 1, 1 and then its character.
                tempResult.add(aRect.left);
                tempResult.add(aRect.top);
                tempResult.add(aRect.right);
                tempResult.add(aRect.bottom);
                tempResult.add(iStrokeCount);
                for (int j = 0; j < iStrokeCount; j++) {

                    tempResult.add(oneWord.strokeIndex.get(j) + iStrokeIndexBase);
                }
                // With wordIndex 0 the length is fixed at 1 and only words.get(0) is written;
                // otherwise every collected character follows.
                if (oneWord.wordIndex == 0) {
                    iStrLength = 1;
                    tempResult.add((int) iStrLength);
                    tempResult.add((int) oneWord.words.get(0));
                } else {
                    iStrLength = (short)oneWord.words.size();
                    tempResult.add((int) iStrLength);

                    for (char word:oneWord.words)
                    {
                        tempResult.add((int) word);
                    }
                }
            }

            if (tempResult.size() > 0) {

                // Each int is narrowed to a 16-bit char, so negative coordinates wrap. The word
                // count is then inserted at the front, which makes the one-word example 10 entries
                // long.
                for (int iAddValue:tempResult)
                {
                    pResultList.add((char)iAddValue);
                }
                // Fill pResult list with Character count
                pResultList.add(0, (char) iTextCount);

            }
        }
        return iTotalPointCount;
    }
    /**
     * Rebuilds sectionObject.beautifyInkInfo for a beautifiable section: pResult from getpResult,
     * plus posX/posY built from the collected strokes. The new object replaces any previous one,
     * so the caller must restore fields such as mode, as beautifulInk does.
     */
    private void createBeautifyInkInfo(WNSectionObject sectionObject, boolean isUsingBeautifulInk) {

        if (sectionObject.canBeautiful) {

            ArrayList<Character> pResultList = new ArrayList<Character>();
            ArrayList<WNStroke> tempStrokes = new ArrayList<WNStroke>();
            // To lead pResultList and tempStrokes
            int iTotalPointCount = getpResult(sectionObject, pResultList, tempStrokes, isUsingBeautifulInk);

            sectionObject.beautifyInkInfo = new BeautifyInkInfo();
            BeautifyInkInfo beautifyInkInfo = sectionObject.beautifyInkInfo;

            beautifyInkInfo.contentDirection = sectionObject.contentDirection;
            int iCount = pResultList.size();
            beautifyInkInfo.pResult = new char[iCount];

            for (int i = 0; i < iCount; i++) {
                beautifyInkInfo.pResult[i] = pResultList.get(i);
            }

            int iStrokeIndex = 0;
            short nOne = (short) 0xffffffff;

            // One slot per point plus one separator per stroke, so strokes of 3 and 4 points give
            // 7+2 = 9 entries.
            beautifyInkInfo.posX = new short[iTotalPointCount + tempStrokes.size()];
            beautifyInkInfo.posY = new short[beautifyInkInfo.posX.length];

            for (WNStroke sTroke:tempStrokes)
            {
                for (WNPoint aPoint:sTroke.points) {
                    beautifyInkInfo.posX[iStrokeIndex] = (short) aPoint.x;
                    beautifyInkInfo.posY[iStrokeIndex] = (short) aPoint.y;
                    iStrokeIndex++;
                }
                beautifyInkInfo.posX[iStrokeIndex] = nOne;
                beautifyInkInfo.posY[iStrokeIndex] = nOne;
                iStrokeIndex++;
            }

            // The final separator becomes (-1, 0); in the 9-entry example that is slot 8. With no
            // strokes the arrays have length 0 and this write throws.
            beautifyInkInfo.posX[beautifyInkInfo.posX.length - 1] = nOne;
            beautifyInkInfo.posY[beautifyInkInfo.posY.length - 1] = 0;
        }
    }

    /**
     * Groups character results into OneWord entries. Each result with strokes (raw or beautiful,
     * as chosen) starts a word with its first candidate's first character, its wordIndex, the
     * region getStrokesRgn reports and stroke indices counted from 0; its strokes go into
     * tempStrokes. Remaining stroke-less results with a nonzero wordIndex add their first
     * character to the first word with the same wordIndex. Returns iTotalPointCount plus the word
     * strokes' points.
     */
    private int oneTextResultsToOneWords(ArrayList<WNOneTextResult> oneTextResults,
            ArrayList<WNStroke> tempStrokes, int iTotalPointCount,
            ArrayList<OneWord> oneWords, boolean isUsingBeautifulInk) {

        // Make sure the strokes should be valid (pending strokes)
        Rect mTempRect = new Rect();
        ArrayList<WNOneTextResult> tempOneTextResults = new ArrayList<WNOneTextResult>();
        int iTextCount = 0;
        short iCurrentStrokeIndex = 0;

        for (WNOneTextResult oneTextResult: oneTextResults) {

            // Only results with wordIndex 0 and no raw strokes are dropped. This test looks at
            // rawStrokes even when beautiful strokes are requested.
            int iIndex = oneTextResult.wordIndex;
            // skip "\n" and "" first
            if (iIndex == 0) {
                if (oneTextResult.rawStrokes.size() == 0)
                    continue;
            }

            tempOneTextResults.add(oneTextResult);
        }

        // get valid stroke data
        OneWord oneWord;
        int iWordIndex = 0;
        iTextCount = tempOneTextResults.size();
        for (int i = 0; i < iTextCount; i++) {
            WNOneTextResult oneTextResult = tempOneTextResults.get(i);

            ArrayList<WNStroke> aRawStrokes = null;

            if (isUsingBeautifulInk) {
                aRawStrokes = oneTextResult.beautifulRawStrokes;
            } else {
                aRawStrokes = oneTextResult.rawStrokes;
            }

            if (aRawStrokes.size() > 0) {
                // The result is removed and i is stepped back, so the element that shifts into
                // this position is not skipped. Afterwards tempOneTextResults holds only results
                // without strokes.
                tempOneTextResults.remove(i);
                i--;
                iTextCount = tempOneTextResults.size();
                // mTempRect is shared by every word and is filled with this word's stroke region
                // before the OneWord is built.
                EditObjectViewsLib.getStrokesRgn(aRawStrokes, mTempRect);

                // A first candidate that is an empty string throws ArrayIndexOutOfBoundsException
                // here.
                char[] strCode = oneTextResult.candidates.get(0).toCharArray();
                oneWord = new OneWord(mTempRect, strCode[0],oneTextResult.wordIndex);

                for (WNStroke stroke:aRawStrokes)
                {
                    iTotalPointCount += stroke.size();
                    // Indices count strokes across the whole call from 0, in the order they are
                    // added to tempStrokes.
                    oneWord.strokeIndex.add(iCurrentStrokeIndex);
                    iCurrentStrokeIndex++;
                    tempStrokes.add(stroke);
                }

                oneWords.add(oneWord);
            }
        }

        //get valid word data
        iTextCount = tempOneTextResults.size();
        int iWordCount = oneWords.size();
        for (int i = 0; i < iTextCount; i++) {
            WNOneTextResult oneTextResult = tempOneTextResults.get(i);
            iWordIndex = oneTextResult.wordIndex;

                // Results with wordIndex 0 have no word to join.
                if(iWordIndex == 0) { continue; }
                for (int j = 0; j < iWordCount; j++) {
                    oneWord = oneWords.get(j);
                    // Only the first word with a matching wordIndex receives the character; with
                    // no match, the character is dropped.
                    if(iWordIndex == oneWord.wordIndex) {
                        char[] strCode = oneTextResult.candidates.get(0).toCharArray();
                        oneWord.words.add(strCode[0]);
                        break;
                    }
                }

        }
        return iTotalPointCount;
    }

    /**
     * Applies one beautified trace covering several sections, read in this order: each section,
     * then each of its results' raw strokes, then the section's pending strokes. pNewTrace holds
     * x,y pairs with a two-short gap after every stroke, and each new stroke copies as many points
     * as its raw counterpart. Sections without recogResult, or not marked beautifiable, consume
     * nothing from the trace.
     */
    private void setBeautifulRawStrokes(ArrayList<WNSectionObject> sectionObjects, short[] pNewTrace) {
        int iIndex = 0;
        for (WNSectionObject sectionObject:sectionObjects)
        {
            if (sectionObject.recogResult != null && sectionObject.canBeautiful)
            {
                ArrayList<WNOneTextResult> oneTextResults = sectionObject.recogResult.oneTextResults;
                for (WNOneTextResult oneTextResult:oneTextResults)
                {
                    ArrayList<WNStroke> rawStrokes = oneTextResult.rawStrokes;

                    if (oneTextResult.beautifulRawStrokes == null) {
                        oneTextResult.beautifulRawStrokes = new ArrayList<WNStroke>();
                    }else if (oneTextResult.beautifulRawStrokes.size() > 0) {
                        oneTextResult.beautifulRawStrokes.clear();
                    }
                    ArrayList<WNStroke> beautifulRawStrokes = oneTextResult.beautifulRawStrokes;
                    WNStroke oStroke;
                    WNPoint oPoint;

                    for (WNStroke nStroke:rawStrokes)
                    {
                        oStroke = new WNStroke();
                        int iPointCount = nStroke.size();
                        for (int i = 0; i < iPointCount; i++) {

                            // Reads one x,y pair per raw point. A trace shorter than the raw
                            // strokes require throws ArrayIndexOutOfBoundsException.
                            oPoint = new WNPoint(pNewTrace[iIndex] , pNewTrace[iIndex+1]);
                            iIndex+=2;
                            oStroke.add(oPoint);

                        }
                        // Skips the separator pair that follows each stroke.
                        iIndex+=2;
                        beautifulRawStrokes.add(oStroke);
                    }
                    if(oneTextResult.beautifulRawRect == null) {
                        oneTextResult.beautifulRawRect = new WNRect();
                    }
                    // Each result's beautifulRawRect is recomputed from its new strokes; the
                    // section-level list below gets no rectangle.
                    EditObjectViewsLib.getStrokesRgn(beautifulRawStrokes, oneTextResult.beautifulRawRect);
                }
                if (sectionObject.beautifulRawStrokes == null) {
                    sectionObject.beautifulRawStrokes = new ArrayList<WNStroke>();
                }else if (sectionObject.beautifulRawStrokes.size() > 0) {
                    sectionObject.beautifulRawStrokes.clear();
                }
                ArrayList<WNStroke> rawStrokes = sectionObject.rawStrokes;
                ArrayList<WNStroke> beautifulRawStrokes = sectionObject.beautifulRawStrokes;
                WNStroke oStroke;
                WNPoint oPoint;

                for (WNStroke nStroke:rawStrokes)
                {
                    oStroke = new WNStroke();
                    int iPointCount = nStroke.size();
                    for (int i = 0; i < iPointCount; i++) {

                        oPoint = new WNPoint(pNewTrace[iIndex], pNewTrace[iIndex+1]);
                        iIndex+=2;
                        oStroke.add(oPoint);

                    }

                    iIndex+=2;
                    beautifulRawStrokes.add(oStroke);
                }
            }
        }
    }

    /**
     * Single-section form that reads the trace from index 0: every result's raw strokes in order,
     * then the section's pending strokes. This matches the order getpResult packs, because results
     * without strokes add nothing and word strokes come before pending ones. Beautified points
     * therefore land on the strokes they came from.
     */
    private void setBeautifulRawStrokes(WNSectionObject sectionObject, short[] pNewTrace) {

        int iIndex = 0;
        if (sectionObject.recogResult != null && sectionObject.canBeautiful) {   //recognition
            {
                ArrayList<WNOneTextResult> oneTextResults = sectionObject.recogResult.oneTextResults;
                for (WNOneTextResult oneTextResult:oneTextResults)
                {
                    ArrayList<WNStroke> rawStrokes = oneTextResult.rawStrokes;
                    if (oneTextResult.beautifulRawStrokes == null) {
                        oneTextResult.beautifulRawStrokes = new ArrayList<WNStroke>();
                    }
                    else if (oneTextResult.beautifulRawStrokes.size() > 0) {
                        oneTextResult.beautifulRawStrokes.clear();
                    }
                    ArrayList<WNStroke> beautifulRawStrokes = oneTextResult.beautifulRawStrokes;
                    WNStroke oStroke;
                    WNPoint oPoint;

                    for (WNStroke nStroke:rawStrokes)
                    {
                        oStroke = new WNStroke();
                        int iPointCount = nStroke.size();
                        for (int i = 0; i < iPointCount; i++) {

                            oPoint = new WNPoint(pNewTrace[iIndex] , pNewTrace[iIndex+1]);
                            iIndex+=2;
                            oStroke.add(oPoint);

                        }

                        iIndex+=2;
                        beautifulRawStrokes.add(oStroke);
                    }
                    if(oneTextResult.beautifulRawRect == null) {
                        oneTextResult.beautifulRawRect = new WNRect();
                    }
                    EditObjectViewsLib.getStrokesRgn(beautifulRawStrokes, oneTextResult.beautifulRawRect);
                }
            }
            // The section's pending strokes are replaced as well, with no rectangle computed for
            // them.
            if (sectionObject.beautifulRawStrokes == null) {
                sectionObject.beautifulRawStrokes = new ArrayList<WNStroke>();
            }
            else if (sectionObject.beautifulRawStrokes.size() > 0) {
                sectionObject.beautifulRawStrokes.clear();
            }
            ArrayList<WNStroke> rawStrokes = sectionObject.rawStrokes;
            ArrayList<WNStroke> beautifulRawStrokes = sectionObject.beautifulRawStrokes;
            WNStroke oStroke;
            WNPoint oPoint;

            for (WNStroke nStroke:rawStrokes)
            {
                oStroke = new WNStroke();
                int iPointCount = nStroke.size();
                for (int i = 0; i < iPointCount; i++) {

                    oPoint = new WNPoint(pNewTrace[iIndex] , pNewTrace[iIndex+1]);
                    iIndex+=2;
                    oStroke.add(oPoint);

                }

                iIndex+=2;
                beautifulRawStrokes.add(oStroke);
            }
        }
    }

    /**
     * Packs every eligible section (not manual, with recognized words carrying points) into one
     * trace and one pResult stream. It picks a majority direction and a mode, stores the mode in
     * each beautifiable section's beautifyInkInfo, and lets PPHWRCheckBoundary fill pSizeInfo.
     * ERROR comes from a null pSizeInfo or a null raw-data buffer; exceptions propagate. With no
     * eligible section it returns SUCCESS and pSizeInfo is untouched.
     */
    public Err.Recognition checkBoundary(ArrayList<WNSectionObject> sectionObjects,
            int rightBoundary, int bottomBoundary, short[] pSizeInfo) {
        int iTotalPointCount = 0;
        int iTotalTextCount = 0;
        int iStrokeIndexBase = 0;
        int iHorizontalCount = 0;
        ArrayList<WNStroke> tempStrokes = new ArrayList<WNStroke>();
        ArrayList<Integer> tempResult = new ArrayList<Integer>();
        ArrayList<Character> pResultList = new ArrayList<Character>();
        ArrayList<OneWord> oneWords = new ArrayList<OneWord>();
        ArrayList<Short> xPos = new ArrayList<Short>();
        ArrayList<Short> yPos = new ArrayList<Short>();
        short sNOne = (short) 0xffffffff;

        boolean isOk = false;
        // Never reassigned, so the switch below yields TRADITIONAL_MODE (1) and the final mode is
        // 0x1001 or 0x2001.
        WNRecogResult.RecogLanguage iRecogType = WNRecogResult.RecogLanguage.CHINESE_TC;

        for (WNSectionObject sectionObject:sectionObjects)
        {
            isOk = false;
            // Reset first, so a section that fails any test below ends up not beautifiable.
            sectionObject.canBeautiful = false;

            // Is not manual input
            if (sectionObject.rawSource != WNBaseStruct.RawSource.Manual) {

                // Manual sections are skipped here but still count in the direction vote after the
                // loop.
                if (sectionObject.recogResult != null) {

                    // oneWords and tempStrokes are scratch lists reused for each section.
                    if (oneWords.size() > 0) {
                        oneWords.clear();
                    }
                    if (tempStrokes.size() > 0) {
                        tempStrokes.clear();
                    }
                    ArrayList<WNOneTextResult> oneTextResults = sectionObject.recogResult.oneTextResults;
                    // put x,y points to tempStrokes and check overlaps
                    int iTemp = oneTextResultsToOneWords(oneTextResults, tempStrokes, iTotalPointCount, oneWords, false);
                    // iTotalPointCount accumulates across sections, so a changed value means this
                    // section's word strokes added points.
                    if (iTemp != iTotalPointCount) {
                        iTotalPointCount = iTemp;

                        for (WNStroke sTroke:sectionObject.rawStrokes)
                        {
                            iTotalPointCount += sTroke.size();
                            tempStrokes.add(sTroke);
                        }

                        isOk = true;
                    }
                }
                if (isOk) {
                    // all characters, Preparations for creating pResult
                    int iTextCount = oneWords.size();
                    // A section with points but no words is skipped before it is marked
                    // beautifiable.
                    if (iTextCount == 0)
                        continue;

                    sectionObject.canBeautiful = true;
                    tempResult.clear();
                    iTotalTextCount += iTextCount;
                    int iTempStrokeCount = 0;

                    for (OneWord oneWord:oneWords)
                    {
                        int iStrokeCount = oneWord.strokeIndex.size();
                        short iStrLength;
                        WNRect aRect = oneWord.rect;
                        tempResult.add(aRect.left);
                        tempResult.add(aRect.top);
                        tempResult.add(aRect.right);
                        tempResult.add(aRect.bottom);
                        tempResult.add(iStrokeCount);
                        for (int j = 0; j < iStrokeCount; j++) {
                            // iStrokeIndexBase shifts per-section indices to positions in the
                            // combined trace. If the first section has 2 word strokes and 1
                            // pending stroke, the next section's stroke 0 is written as 3.
                            tempResult.add(oneWord.strokeIndex.get(j) + iStrokeIndexBase);
                        }

                        iTempStrokeCount += iStrokeCount;

                        if (oneWord.wordIndex == 0) {
                            iStrLength = 1;
                            tempResult.add((int) iStrLength);
                            tempResult.add((int) oneWord.words.get(0));
                        }
                        else {
                            iStrLength = (short)oneWord.words.size();
                            tempResult.add((int) iStrLength);

                            for (char word:oneWord.words)
                            {
                                tempResult.add((int) word);
                            }
                        }
                    }

                    iStrokeIndexBase += iTempStrokeCount;

                    if (tempResult.size() > 0) {

                        // Counted for the direction vote after the loop.
                        if (sectionObject.contentDirection == WNSectionObject.ContentDirection.Horizontal) {
                            iHorizontalCount++;
                        }

                        for (int iAddValue:tempResult)
                        {
                            pResultList.add((char)iAddValue);
                        }

                        for (WNStroke sTroke:tempStrokes)
                        {
                            for (WNPoint aPoint:sTroke.points) {
                                short xValue = (short) aPoint.x;
                                short yValue = (short) aPoint.y;
                                xPos.add(xValue);
                                yPos.add(yValue);
                            }
                            // A (-1, -1) separator follows each stroke in the combined arrays.
                            xPos.add(sNOne);
                            yPos.add(sNOne);
                        }

                        // Pending strokes also take index slots after the word strokes, matching
                        // their place in xPos/yPos.
                        iStrokeIndexBase += sectionObject.rawStrokes.size();
                    }
                }
            }
        }

        if (pResultList.size() > 0) {
            if (xPos.size() > 0) {
                // pSizeInfo receives the engine's five size values, so null is rejected before any
                // native allocation.
                if (pSizeInfo == null) {
                    return Err.Recognition.ERROR;
                }
                short[] posX = new short[xPos.size()];
                short[] posY = new short[yPos.size()];
                // Room for x,y pairs of every slot, separators included, as the engine's trace
                // output; its contents are not read here.
                short[] pNewTrace = new short[yPos.size() * 2];

                int iStrokeIndex = 0;
                for (short xValue:xPos)
                {
                    posX[iStrokeIndex] = xValue;
                    iStrokeIndex++;
                }

                iStrokeIndex = 0;
                for (short yValue:yPos)
                {
                    posY[iStrokeIndex] = yValue;
                    iStrokeIndex++;
                }

                // The last separator becomes (-1, 0), which ends the combined trace.
                posX[xPos.size() - 1] = (short) 0xffffffff; // -1
                posY[yPos.size() - 1] = 0;


                // Create TRACE_INK_DATA
                short[] pRawCharData = createRawCharData(posX, posY);

                if (pRawCharData == null) {
                    return Err.Recognition.ERROR;
                }
                WNSectionObject.ContentDirection direction = WNSectionObject.ContentDirection.Horizontal;
                // The vote uses the whole list's size, manual and skipped sections included.
                // Vertical wins only when non-horizontal sections outnumber horizontal ones: 3 of
                // 5 gives Vertical, while a 2-2 tie gives Horizontal.
                if (sectionObjects.size() - iHorizontalCount > iHorizontalCount) {
                    direction = WNSectionObject.ContentDirection.Vertical;
                }

                // To Get pResult
                pResultList.add(0, (char) iTotalTextCount);
                // The total word count of all packed sections heads the stream, followed by each
                // section's word records in packing order.
                char[] pResult = new char[pResultList.size()];
                iStrokeIndex = 0;
                for (char value:pResultList)
                {
                    pResult[iStrokeIndex] = value;
                    iStrokeIndex++;
                }

                pResultList.clear();

                int iMode;
                switch (iRecogType) {
                    case CHINESE_TC:
                    case CHINESE_TCHK:
                    case CHINESE_SC:
                        iMode = TRADITIONAL_MODE;
                        break;
                    case JAPANESE: // Mode - Japanese
                        iMode = JAPAN_MODE;
                        break;
                    case ENGLISH: // Mode Express R - Default English(A~Z).
                        iMode = ENGLISH_MODE;
                        break;
                    default:
                        iMode = ENGLISH_MODE;
                        break;
                }
                if (direction == WNSectionObject.ContentDirection.Horizontal) {
                    iMode += 0x1000;
                }else {
                    iMode += 0x2000;
                }

                for (WNSectionObject sectionObject:sectionObjects)
                {
                    // Beautifiable sections get an info object if they lack one. Any section that
                    // already has one, beautifiable or not, receives the new mode.
                    if(sectionObject.canBeautiful && sectionObject.beautifyInkInfo == null) {
                        sectionObject.beautifyInkInfo = new BeautifyInkInfo();
                    }
                    if(sectionObject.beautifyInkInfo != null) {
                        sectionObject.beautifyInkInfo.mode = iMode;
                    }
                }

                // Boundaries are narrowed to short. pSizeInfo receives the values beautifulInk
                // reads; pNewTrace is not applied to any stroke here.
                JNISDK_HWR.PPHWRCheckBoundary(iMode, (short) rightBoundary, (short) bottomBoundary,
                        pRawCharData, pResult, pSizeInfo, pNewTrace);
                delRawCharData(pRawCharData);
            }
        }
        return Err.Recognition.SUCCESS;
    }

    /**
     * Runs checkBoundary over all sections, stores its five size values and maps the normalized
     * size to an engine font size. It then beautifies each marked section in two passes: the first
     * builds input from raw strokes, the second from the strokes the first pass produced. Returns
     * CHECK_BOUNDARY_FAIL when checkBoundary fails and ERROR on any exception; init must have run.
     */
    public Err.Recognition beautifulInk(ArrayList<WNSectionObject> sectionObjects, int rightBoundary,
            int bottomBoundary) {

        try {
            short[] pSizeInfo = new short[5];
            if (checkBoundary(sectionObjects, rightBoundary, bottomBoundary, pSizeInfo) != Err.Recognition.SUCCESS) {
                return Err.Recognition.CHECK_BOUNDARY_FAIL;
            } else {    //check boundary success
                // pSizeInfo order: normalized font size, upper bound, upper bound for the selected
                // grid, grid width, grid height. When checkBoundary packed nothing, all five are
                // still 0.
                mCalcSizeInfo.normalizedFontsize =  pSizeInfo[0];
                mCalcSizeInfo.upperBoundFontsize = pSizeInfo[1];
                mCalcSizeInfo.upperBoundFontsizeSelectGrid = pSizeInfo[2];
                mCalcSizeInfo.gridWidth = pSizeInfo[3];
                mCalcSizeInfo.gridHeight = pSizeInfo[4];

                int iIndex = 0;
                int fontsize = 0;// Default
                // Defaults to the first real size, 0. A normalized size of 16 matches index 5 and
                // gives 268, while an unlisted size keeps 0.
                int iRealFontsize = mRealStrokeFontSizeList[0];

                for (int value: mStrokeFontSizeList)
                {
                    if (value == mCalcSizeInfo.normalizedFontsize) {
                        iRealFontsize = mRealStrokeFontSizeList[iIndex];
                        break;
                    }
                    iIndex++;
                }

                for (WNSectionObject sectionObject:sectionObjects)
                {
                    int iMode = 0;
                    if (sectionObject.canBeautiful) {

                        // createBeautifyInkInfo replaces the info object, so the mode that
                        // checkBoundary stored is saved here and written back afterwards.
                        iMode = sectionObject.beautifyInkInfo.mode;
                        createBeautifyInkInfo(sectionObject, false);
                        BeautifyInkInfo beautifyInkInfo = sectionObject.beautifyInkInfo;
                        beautifyInkInfo.mode = iMode;
                        // If the native buffer cannot be created, the section keeps its current
                        // strokes and no pass runs.
                        short[] pRawCharData = createRawCharData(beautifyInkInfo.posX, beautifyInkInfo.posY);
                        if (pRawCharData != null) {

                            iMode = beautifyInkInfo.mode;

                            // Two shorts per input slot, matching the x,y-pair layout
                            // setBeautifulRawStrokes reads. The second pass reuses this buffer
                            // because its input has the same number of slots.
                            short[] pNewTrace = new short[beautifyInkInfo.posX.length*2];
                            // First pass, with the first boolean true. fontsize stays 0 for both
                            // size arguments, and the looked-up real size is passed separately.
                            JNISDK_HWR.PPHWRBeautifyInkR(iMode, true, false, (short) fontsize, (short) fontsize,
                                    (short) rightBoundary, (short) bottomBoundary, (short)iRealFontsize, pRawCharData, beautifyInkInfo.pResult, pNewTrace);
                            delRawCharData(pRawCharData);

                            // Writes the first-pass result into beautifulRawStrokes, which the
                            // rebuild below reads.
                            setBeautifulRawStrokes(sectionObject, pNewTrace);


                            // Rebuilding from beautifulRawStrokes gives input with the same point
                            // counts, because the new strokes copy the raw strokes' counts.
                            createBeautifyInkInfo(sectionObject, true);
                            beautifyInkInfo = sectionObject.beautifyInkInfo;
                            beautifyInkInfo.mode = iMode;
                            pRawCharData = createRawCharData(beautifyInkInfo.posX, beautifyInkInfo.posY);
                            if (pRawCharData != null) {


                                // Second pass, with the first boolean false. Its output replaces
                                // the first pass's strokes, while beautifyInkInfo keeps the first
                                // pass's points for reBeautifulInk.
                                JNISDK_HWR.PPHWRBeautifyInkR(iMode, false, false, (short)fontsize, (short)fontsize,
                                        (short) rightBoundary, (short) bottomBoundary, (short)iRealFontsize, pRawCharData, beautifyInkInfo.pResult, pNewTrace);
                                delRawCharData(pRawCharData);

                                setBeautifulRawStrokes(sectionObject, pNewTrace);
                            }
                        }

                    }

                }

            }
        }
        catch (Exception e)
        {
            // The exception message is recorded but, unlike most catches here, not logged.
            PPRecognition.ExceptionString = e.getMessage();
            return Err.Recognition.ERROR;
        }


        return Err.Recognition.SUCCESS;
    }

    /**
     * Repeats only the second-pass call for one section, with a caller-chosen stroke font size,
     * using the beautifyInkInfo left by beautifulInk (whose points are the first pass's output). A
     * section not marked beautifiable returns SUCCESS unchanged; one without beautifyInkInfo
     * throws and the call returns ERROR.
     */
    public Err.Recognition reBeautifulInk(WNSectionObject sectionObject, int rightBoundary, int bottomBoundary, int strokeFontSize) {
        try
        {
            if (sectionObject.canBeautiful) {
                int iMode = 0;
                BeautifyInkInfo beautifyInkInfo = sectionObject.beautifyInkInfo;
                short[] pRawCharData = createRawCharData(beautifyInkInfo.posX, beautifyInkInfo.posY);
                int fontsize = 0;// Default
                int iIndex = 0;
                int iRealFontsize = mRealStrokeFontSizeList[0];

                // strokeFontSize is looked up the same way as the normalized size in beautifulInk:
                // 20 sits at index 7 and becomes 335, and an unlisted value keeps 0.
                for (int value: mStrokeFontSizeList)
                {
                    if (value == strokeFontSize) {
                        iRealFontsize = mRealStrokeFontSizeList[iIndex];
                        break;
                    }
                    iIndex++;
                }
                // A null native buffer skips the engine call and still returns SUCCESS.
                if (pRawCharData != null) {
                    iMode = beautifyInkInfo.mode;
                    short[] pNewTrace = new short[beautifyInkInfo.posX.length*2];
                    // Matches the second-pass call in beautifulInk apart from the real font size
                    // and the caller's boundaries.
                    JNISDK_HWR.PPHWRBeautifyInkR(iMode, false, false, (short)fontsize, (short)fontsize,
                            (short) rightBoundary, (short) bottomBoundary, (short)iRealFontsize, pRawCharData, beautifyInkInfo.pResult, pNewTrace);
                    delRawCharData(pRawCharData);

                    setBeautifulRawStrokes(sectionObject, pNewTrace);
                }
            }
        }
        catch (Exception e)
        {
            PPRecognition.ExceptionString = e.getMessage();
             return Err.Recognition.ERROR;
        }
        return Err.Recognition.SUCCESS;
    }

    /**
     * Normalized size from the last beautifulInk call that got past checkBoundary. Before init,
     * mCalcSizeInfo is null and this throws.
     */
    public int getNormalizedFontsize() {
        return mCalcSizeInfo.normalizedFontsize;
    }

    /**
     * Upper-bound size stored by the same call.
     */
    public int getUpperBoundFontsize() {
        return mCalcSizeInfo.upperBoundFontsize;
    }
    /**
     * createRawCharData returns a native buffer, or null when it cannot be built. This class frees
     * each buffer with delRawCharData after the engine call that uses it.
     */
    private native short[] createRawCharData(short[] posX, short[] posY);
    private native void delRawCharData(short[] pRawCharData);
    private native short[] createCalcSizeInfo();
    private native void showCalcSizeInfo();
    /**
     * docAnalysis builds its input with createSectionObject and createAnalyzedResult. After the
     * engine call, it frees them with PPHWRFreeAnalysisResult and deleteDATempMemory.
     */
    private native short[] createSectionObject(short[] posX, short[] posY,int left, int top, int right, int bottom, int strokeCount);
    private native short[] createAnalyzedResult();
    private native void showAnalyzedResult(short[] pAnalyzedResult);
    private native void showRawCharData(short[] pRawCharData);
    /**
     * Copies the native analysis result into the WNAnalyzedResult that docAnalysis then
     * post-processes.
     */
    private native void getWNAnalyzedResult(short[] pAnalyzedResult, WNAnalyzedResult aWNAnalyzedResult);
    private native int checkCreateSuccess(short[] pAnalyzedResult, short[] pSectionObject);
    private native void deleteDATempMemory();

}
