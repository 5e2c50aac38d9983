/*
 * Decodes 4-byte pen packets from Handler messages into points and draws them as black segments on
 * a 1240 by 1754 off-screen bitmap, rescaling as the horizontal extent grows. updateCanvas appends
 * a message's "strokebytes" to m_ByteBuffer, and byteToPoint turns whole packets into WNPoint
 * values in m_PointBuffer while tracking the X range. drawStrokes takes only strokes closed by a
 * (-1,-1) separator and keeps them in m_Strokes. It then draws just the new ones or, when the page
 * width changed, wipes the bitmap and redraws all of them. onDraw stretches the bitmap to the
 * configured size.
 */
package com.zenvetia.wnmyink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNStroke;

import java.util.ArrayList;

public class DrawStrokes extends View {
    /**
     * These fields are static, so the scale, page and range values are shared by every DrawStrokes
     * instance, and init resets the range for all of them.
     */
    private static float m_XScale = 0f;
    private static float m_YScale = 0f;

    private static float m_PageWidth = 10000f;
    private static float m_PageHeight = 14145f;			// simple definition 10000*1.4145
    private static int m_MyInkPageLeft = -5000;

    /**
     * Size of the rectangle that onDraw stretches the bitmap into.
     */
    private static int m_WidthPixels = 500;
    private static int m_HeightPixels = 500;

    private static boolean m_isNeedOffset = false;
    /**
     * Raw X extremes seen so far, seeded with 0 and 5000 so the first width is at least 5000;
     * m_MyInkPageLeft is the lowest raw X below -5000, or -5000 if none is.
     */
    private static int m_MinX = 0;
    private static int m_MaxX = 5000;

    private Paint paint;
    private Canvas canvas;
    private Bitmap bitmap;

    private Handler m_RecvStrokeHandler = null;
    private Handler m_ClearPaintHandler = null;

    private int blcolor;
    private int mov_x, mov_y;
    private ArrayList<WNPoint> m_PointBuffer = null;
    private ArrayList<Byte> m_ByteBuffer = null;
    private ArrayList<WNStroke> m_Strokes = null;
    private int m_DrawnStrokeCount = 0;

    // The constructor for code
    public DrawStrokes(Context context) {
        super(context);
        init();
    }

    // The constructor of inflater
    public DrawStrokes(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // The most complex constructor, it contains an integer attribute
    public DrawStrokes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Handler getRecvStrokeHandler() {
        return m_RecvStrokeHandler;
    }

    public Handler getClearPaintHandler() {
        return m_ClearPaintHandler;
    }

    /**
     * Only stores the stretch size, without invalidate, so the new size shows at the next redraw.
     */
    public void setiWidthHeightPixels(int iWidthPixels, int iHeightPixels) {
        m_WidthPixels = iWidthPixels;
        m_HeightPixels = iHeightPixels;
    }

    /**
     * Called by every constructor; the handlers dispatch on the looper of the thread that
     * constructs the view.
     */
    private void init() {
        m_MinX = 0;
        m_MaxX = 5000;
        m_MyInkPageLeft = -5000;
        m_Strokes = new ArrayList<WNStroke>();
        m_PointBuffer = new ArrayList<WNPoint>();
        m_ByteBuffer = new ArrayList<Byte>();
        // define the paint brush
        paint = new Paint(Paint.DITHER_FLAG);
        // define the bitmap class
        // TODO: get the device size from system
        bitmap = Bitmap.createBitmap(1240, 1754, Bitmap.Config.RGB_565);

        canvas = new Canvas();

        canvas.setBitmap(bitmap);
        Rect targetA4Rect = new Rect(0, 0, 1240, 1754);

        paint.setColor(Color.WHITE);
        canvas.drawRect(targetA4Rect, paint);

        paint.setStrokeWidth(50);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);

        // Expects a byte array under "strokebytes"; a message without one changes nothing.
        m_RecvStrokeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                updateCanvas(msg);
                super.handleMessage(msg);
            }
        };

        m_ClearPaintHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                clearCanvas();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Recycles the bitmap but keeps the reference; onDraw checks isRecycled and then draws
     * nothing.
     */
    public void gc() {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCanvas(Message msg) {
        Bundle aBundle = msg.getData();
        if(aBundle != null) {
            byte[] aStrokeByte = aBundle.getByteArray("strokebytes");
            if(aStrokeByte != null) {
                int iLen = aStrokeByte.length;
                for(int i=0;i<iLen;i++) {
                    m_ByteBuffer.add(aStrokeByte[i]);
                }
                byteToPoint();
                drawStrokes();
            }
        }
    }

    /**
     * Restores the page size and X range, drops kept strokes and paints the bitmap white, while
     * m_PointBuffer and m_ByteBuffer keep their contents.
     */
    private void clearCanvas() {
        try {
            m_MinX = 0;
            m_MaxX = 5000;
            m_PageWidth = 10000f;
            m_PageHeight = 14145f;
            m_MyInkPageLeft = -5000;
            if(m_Strokes.size() > 0) {
                m_Strokes.clear();
            }
            Rect aA4Rect = new Rect(0, 0, 1240, 1754);
            Paint aPaint = new Paint(Paint.DITHER_FLAG);
            aPaint.setColor(Color.WHITE);

            canvas.drawRect(aA4Rect, aPaint);
            invalidate();
        }catch (Exception e) {
        }
    }

    /**
     * Reads 4-byte packets: X comes from bytes 0 and 1 and Y from bytes 2 and 3, each low byte
     * first with a signed high byte. X=0 with Y=-32768 (bytes 0x00,0x00,0x00,0x80) marks a pen
     * break.
     */
    private void byteToPoint() {
        // Cleared on each decode, so drawStrokes redraws everything only when this batch changes
        // the width.
        m_isNeedOffset = false;
        byte[] bXYBuffer = new byte[4];
        int iLen = m_ByteBuffer.size();
        int iIndex = 0;
        int iCount = m_ByteBuffer.size();
        while(iCount >= 4) {
            for(int i=0;i<4;i++) {
                bXYBuffer[i] = m_ByteBuffer.get(iIndex);
                iIndex++;
            }
            iCount -= 4;
            int iX, iY;
            // Pen coordinates are 16-bit little-endian values.
            iX = (int) ((bXYBuffer[1] << 8) + (bXYBuffer[0]&0xff));
            iY = (int) ((bXYBuffer[3] << 8) + (bXYBuffer[2]&0xff));
            WNPoint aPoint;
            // Break packets become (-1,-1) and leave the X range unchanged.
            if(iX == 0 && iY == -32768) {
                aPoint = new WNPoint(-1, -1);
            }
            else {
                // The extremes use raw X, before the 5000 shift.
                if(iX>m_MaxX)
                    m_MaxX = iX;
                if(iX<m_MinX)
                    m_MinX = iX;

                // Only a raw X below -5000 can move the left edge, which drawStrokes uses to shift
                // drawing right.
                if((iX+5000)<0){
                    if(iX<m_MyInkPageLeft)
                        m_MyInkPageLeft = iX;
                }
                aPoint = new WNPoint(iX + 5000, iY);
            }
            m_PointBuffer.add(aPoint);
        }

        // Keep the incomplete trailing bytes for the next packet.
        int iPos = 0;
        // Up to 3 trailing bytes are kept; for example, 10 bytes give two packets and leave 2 for
        // the next message.
        for(int i=iIndex;i<iLen;i++) {
            bXYBuffer[iPos] = m_ByteBuffer.get(i);
            iPos++;
        }

        // The buffer is rebuilt with just that tail, so every later decode starts on a packet
        // boundary.
        m_ByteBuffer.clear();
        iPos = 0;
        for(int i=iIndex;i<iLen;i++) {
            m_ByteBuffer.add(bXYBuffer[iPos]);
            iPos++;
        }
    }

    private void drawStrokes()
    {
        int iPointCount = m_PointBuffer.size();
        if (iPointCount > 0) {
            WNStroke aStroke = new WNStroke();
            ArrayList<WNStroke> aStrokes = new ArrayList<WNStroke>();
            int i;

            // Only strokes closed by a separator are collected, and points after the last
            // separator stay buffered for a later message.
            for(i=0;i<iPointCount;i++) {
                WNPoint aPoint = m_PointBuffer.get(i);
                if(aPoint.x == -1 && aPoint.y == -1) {
                    aStrokes.add(aStroke);
                    aStroke = new WNStroke();
                }
                else {
                    aStroke.add(aPoint);
                }
            }

            int iStrokeCount = aStrokes.size();
            if(iStrokeCount > 0) {
                Paint aPaint = new Paint();
                aPaint.setColor(Color.BLACK);
                aPaint.setStrokeWidth(2);

                int iRemovePointCount = 0;
                // Each collected stroke takes its points plus its separator from the buffer: [A,
                // B, sep, C] removes 3 entries and leaves [C].
                for(i=0;i<iStrokeCount;i++) {
                    WNStroke aStroke1 = aStrokes.get(i);
                    m_DrawnStrokeCount++;
                    iRemovePointCount += aStroke1.size()+1;
                }

                for(int j=0;j<iRemovePointCount;j++) {
                    m_PointBuffer.remove(0);
                }
                if(m_isNeedOffset){
                    m_Strokes.clear();
                }
                // Single-point strokes are skipped; empty ones from back-to-back separators are
                // kept but draw no segment.
                for(i=0;i<iStrokeCount;i++) {
                    WNStroke aStroke1 = aStrokes.get(i);
                    if((aStroke1.size()-1)==0){
                        aStrokes.remove(i);
                        iStrokeCount--;
                        i--;
                    }
                    else{
                        m_Strokes.add(aStroke1);
                    }
                }
                iStrokeCount = aStrokes.size();
                // The width is the raw X span; with the seeds 0 and 5000, raw X down to -3000
                // gives 8000.
                int iTemp = m_MaxX-m_MinX;

                if(iTemp != m_PageWidth){
                    m_isNeedOffset = true;
                    m_PageWidth =iTemp;
                }

                //TODO: check the paper orientation.
                m_XScale = (float)1240/m_PageWidth;
                m_YScale = (float)1754/m_PageHeight;

                // Both axes use the smaller factor; for width 8000, 1240/8000 = 0.155 against
                // 1754/14145 ≈ 0.124, so 0.124 is used.
                if(m_XScale <= m_YScale) {
                    m_YScale = m_XScale;
                } else {
                    m_XScale = m_YScale;
                }

                // When the width has changed, the old scale no longer fits, so the bitmap is wiped
                // and every kept stroke is redrawn.
                if(m_isNeedOffset){
                    Rect aA4Rect = new Rect(0, 0, 1240, 1754);
                    Paint aPaint2 = new Paint(Paint.DITHER_FLAG);
                    aPaint2.setColor(Color.WHITE);
                    canvas.drawRect(aA4Rect, aPaint2);

                    int jP;
                    int iCount = m_Strokes.size();
                    iStrokeCount = iCount;
                    for(i=0;i<iStrokeCount;i++) {
                        WNStroke aStroke1 = m_Strokes.get(i);
                        jP =aStroke1.size()-1;
                        for(int j=0; j<jP; j++ ){
                            WNPoint aSPoint = aStroke1.get(j);
                            WNPoint aEPoint = aStroke1.get(j+1);
                            // Adds -5000 - m_MyInkPageLeft to the stored X: with the left edge at
                            // -5000 nothing moves, and if raw X reached -6000, 1000 is added so
                            // that point maps to 0.
                            float fSx = (float)(aSPoint.x+ (-5000 - m_MyInkPageLeft))*m_XScale;
                            float fSy = (float)aSPoint.y*m_YScale;
                            float fEx = (float)(aEPoint.x+ (-5000 - m_MyInkPageLeft))*m_XScale;
                            float fEy = (float)aEPoint.y*m_YScale;

                            canvas.drawLine(fSx, fSy, fEx, fEy, aPaint);
                        }
                    }
                }else{
                    // With the same width, only the strokes from this batch are drawn over what is
                    // already on the bitmap.
                    for(i=0;i<iStrokeCount;i++) {
                        WNStroke aStroke1 = aStrokes.get(i);
                        iPointCount = aStroke1.size()-1;
                        for(int j=0; j<iPointCount; j++ ){
                            WNPoint aSPoint = aStroke1.get(j);
                            WNPoint aEPoint = aStroke1.get(j+1);
                            float fSx = (float)(aSPoint.x+ (-5000 - m_MyInkPageLeft))*m_XScale;
                            float fSy = (float)aSPoint.y*m_YScale;
                            float fEx = (float)(aEPoint.x+ (-5000 - m_MyInkPageLeft))*m_XScale;
                            float fEy = (float)aEPoint.y*m_YScale;

                            canvas.drawLine(fSx, fSy, fEx, fEy, aPaint);
                        }
                    }
                }
                invalidate();
                aStrokes.clear();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stretches the whole bitmap into the configured rectangle.
        if (canvas != null && bitmap != null && !bitmap.isRecycled()) {
            RectF drawRect = new RectF(0, 0, m_WidthPixels, m_HeightPixels);

            canvas.drawBitmap(bitmap, null, drawRect, null);
        }
    }

}
