/*
 * Turns raw pen packets that arrive as Handler messages into black line segments on a fixed 1240
 * by 1754 off-screen bitmap, and keeps the accepted points for later export. A message's
 * "strokebytes" array is appended to m_ByteBuffer. byteToPoint decodes complete 6-byte packets
 * into OPoint values in m_PointBuffer. drawLines then consumes that buffer, draws segments and
 * records WNPoint entries in m_Points, with (-1,-1) separators at pen breaks. getStrokes and
 * getPage split m_Points into WNStroke lists on demand, while onDraw only stretches the bitmap to
 * the configured pixel size.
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

import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnutility.PPUtility;

import java.util.ArrayList;

public class DrawOnline extends View {
    /**
     * These fields are static, so every DrawOnline instance shares the scale, page, range and
     * marker fields, and init or reset on one instance overwrites them for all.
     */
    private static float m_XScale = 0f;
    private static float m_YScale = 0f;

    /**
     * Page extent in pen units: drawLines derives its scale from it and drops a stroke's first
     * point when it lies outside 0 to these bounds.
     */
    private static float m_PageWidth = 10000f;
    private static float m_PageHeight = 14145f;		// simple definition 10000*1.4145
    private static int m_MyInkPageLeft = -5000;

    /**
     * Size of the rectangle that onDraw stretches the 1240 by 1754 bitmap into.
     */
    private static int m_WidthPixels = 3000;
    private static int m_HeightPixels = 3000;

    private static boolean m_isNeedOffset = false;
    private static int m_MinX = 0;
    private static int m_MaxX = 5000;

    /**
     * Shared markers reused for every pen-up and hover packet; both sit at (-1,-1), which
     * drawLines treats as a stroke break.
     */
    private static OPoint m_UPPoint = null;
    private static OPoint m_HoverPoint = null;

    private Paint paint;
    private Canvas canvas;
    private Bitmap bitmap;

    private Handler m_RecvStrokeHandler = null;
    private Handler m_ClearPaintHandler = null;

    /**
     * m_ByteBuffer holds undecoded bytes between messages, m_PointBuffer holds decoded points
     * awaiting drawLines, m_Points holds accepted points with separators, and pointsToStrokes
     * rebuilds m_Strokes from m_Points.
     */
    private ArrayList<OPoint> m_PointBuffer = null;
    private ArrayList<Byte> m_ByteBuffer = null;
    private ArrayList<WNStroke> m_Strokes = null;
    private ArrayList<WNPoint> m_Points = null;

    /**
     * Set when a (-1,-1) separator is appended to m_Points and cleared by the next accepted point,
     * so repeated pen-up or hover packets add only one separator.
     */
    private boolean m_IsDown = false;
    /**
     * Last accepted point of the current stroke; (-1,-1) means the next in-bounds point starts a
     * new stroke instead of drawing a segment.
     */
    private OPoint m_PrePoint = new OPoint(-1,-1,OPoint.State.UP);

    // The constructor for code
    public DrawOnline(Context context) {
        super(context);
        init();
    }

    // The constructor of inflater
    public DrawOnline(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // The most complex constructor, it contains an integer attribute
    public DrawOnline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Handler getRecvStrokeHandler() {
        return m_RecvStrokeHandler;
    }

    public Handler getClearPaintHandler() {
        return m_ClearPaintHandler;
    }

    public void update() {
        invalidate();
    }

    /**
     * Changes only the on-screen stretch size, leaving pen coordinates and the bitmap as they are;
     * invalidate redraws at once.
     */
    public void setiWidthHeightPixels(int iWidthPixels, int iHeightPixels) {
        m_WidthPixels = iWidthPixels;
        m_HeightPixels = iHeightPixels;
        invalidate();
    }

    /**
     * Called by every constructor to allocate the buffers, the white bitmap and both handlers. The
     * no-argument Handler constructor ties the handlers to the looper of the thread that builds
     * the view.
     */
    private void init() {
        m_IsDown = false;
        m_Points = new ArrayList<WNPoint>();

        m_UPPoint = new OPoint(-1,-1,OPoint.State.UP);
        m_HoverPoint = new OPoint(-1,-1,OPoint.State.HOVER);

        m_MinX = 0;
        m_MaxX = 5000;
        m_MyInkPageLeft = -5000;
        m_Strokes = new ArrayList<WNStroke>();
        m_PointBuffer = new ArrayList<OPoint>();
        m_ByteBuffer = new ArrayList<Byte>();
        // define the paint brush
        paint = new Paint(Paint.DITHER_FLAG);
        // define the bitmap class

        // TODO: get the device size from system
        bitmap = Bitmap.createBitmap(1240, 1754, Bitmap.Config.RGB_565);

        // All drawing goes to this off-screen canvas, which is filled white first so the new
        // bitmap starts blank.
        canvas = new Canvas();
        canvas.setBitmap(bitmap);
        Rect targetA4Rect = new Rect(0, 0, 1240, 1754);

        paint.setColor(Color.WHITE);
        canvas.drawRect(targetA4Rect, paint);

        // Messages sent here must carry a byte array under "strokebytes"; updateCanvas ignores any
        // other message.
        m_RecvStrokeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                updateCanvas(msg);
                super.handleMessage(msg);
            }
        };

        // Any message here, whatever its content, wipes points, buffers and the bitmap.
        m_ClearPaintHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                clearCanvas();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Frees the bitmap and drops the reference; onDraw checks for this and then draws nothing.
     */
    public void gc() {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        bitmap = null;
    }

    /**
     * Appends the message bytes after any partial packet left from earlier messages before
     * decoding and drawing, so a packet may be split across messages.
     */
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
                drawLines();
            }
        }
    }

    /**
     * Returns the view to its starting state: empty buffers, no separator pending, the default
     * 10000 by 14145 page and the range fields at their start values.
     */
    private void reset() {
        m_IsDown = false;
        if(m_Strokes.size() > 0) {
            m_Strokes.clear();
        }
        if(m_ByteBuffer.size() > 0) {
            m_ByteBuffer.clear();
        }
        if(m_PointBuffer.size() > 0) {
            m_PointBuffer.clear();
        }
        if(m_Points.size() > 0) {
            m_Points.clear();
        }
        m_MinX = 0;
        m_MaxX = 5000;
        m_PageWidth = 10000f;
        m_PageHeight = 14145f;
        m_MyInkPageLeft = -5000;
        if(m_Strokes.size() > 0) {
            m_Strokes.clear();
        }
        System.gc();
    }

    /**
     * Used both by the clear handler and directly by callers; any exception is caught and ignored.
     */
    public void clearCanvas() {
        try {
            reset();
            Rect aA4Rect = new Rect(0, 0, 1240, 1754);
            Paint aPaint = new Paint(Paint.DITHER_FLAG);
            aPaint.setColor(Color.WHITE);

            canvas.drawRect(aA4Rect, aPaint);
            invalidate();
        }catch (Exception e) {
        }
    }

    // Use m_ByteBuffer to get all stroke information.
    // Then put the stroke information to m_PointBuffer.
    private void byteToPoint() {
        // Each packet is 6 bytes: byte 0 must be -128, byte 1 selects pen up (-128), move (-127)
        // or hover (-120), and for moves bytes 2 to 5 hold X and Y. Decoding always reads from the
        // head of the list and removes what it consumed, so the loop keeps going until fewer than
        // 6 bytes remain.
        int iCount = m_ByteBuffer.size();
        byte[] bXYPacket = new byte[6];
        OPoint aPoint = null;
        for(int i=0;i<iCount;i++) {
            boolean bSuccess = true;
            // With fewer than 6 bytes left the loop runs out, and the tail stays in m_ByteBuffer
            // for the next message.
            if(iCount < 6)
                continue;
            for(int j=0;j<6;j++) {
                bXYPacket[j] = m_ByteBuffer.get(j);
            }
            if (bXYPacket[0] == -128) {
                switch (bXYPacket[1]) {
                    // pen up
                    case -128:
                        aPoint = m_UPPoint;
                        break;
                    // pen move
                    case -127:
                        int iX, iY;
                        // Pen coordinates are 16-bit little-endian values.
                        iX = (int) ((bXYPacket[3] << 8) + (bXYPacket[2] & 0xff));
                        iY = (int) ((bXYPacket[5] << 8) + (bXYPacket[4] & 0xff));
                        // X is shifted by 5000 so raw values from -5000 upward become
                        // non-negative; for example, bytes 0x38,0xFF give -200, stored as 4800,
                        // and 0x10,0x00 give 16, stored as 5016.
                        iX += 5000;
                        aPoint = new OPoint(iX, iY, OPoint.State.MOVE);
                        break;
                    // pen in space
                    case -120:
                        aPoint = m_HoverPoint;
                        break;
                    default:
                        // An unknown second byte is handled like a bad header, so only one byte is
                        // dropped below.
                        bSuccess = false;
                        break;
                }
            } else
                bSuccess = false;

            if (bSuccess) {
                m_PointBuffer.add(aPoint);
                for (int j = 0; j < 6; j++) {
                    m_ByteBuffer.remove(0);
                }
                iCount = m_ByteBuffer.size();
                // Lowering i keeps the scan going from the new head of the list, since every read
                // starts at index 0.
                i--;
            } else {
                // Dropping a single byte lets the decoder line up on the next -128 header after
                // misaligned input.
                m_ByteBuffer.remove(0);
                iCount = m_ByteBuffer.size();
                i--;
            }
        }
    }

    // Check current point and previous point is enough.(by distance)
    private boolean successPoint(OPoint now, OPoint prev) {
        // Accepts a point only when it is at least 2 pen units from the previous one: dx=1, dy=1
        // gives 2 and is skipped, while dx=2, dy=0 gives 4 and is drawn.
        int x = Math.abs(prev.x - now.x);
        int y = Math.abs(prev.y - now.y);
        if( x * x + y * y < 4)
            return false;
        else
            return true;
    }

    /**
     * True once m_Points holds any entry, separators included, so a pen-up before any movement
     * already counts.
     */
    public boolean hasStrokes() {
        if (m_Points.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * Consumes every point in m_PointBuffer, drawing a segment from the previous accepted point to
     * each new one and recording accepted points and separators in m_Points.
     */
    private void drawLines()
    {
        int iPointCount = m_PointBuffer.size();
        if (iPointCount > 0) {
            Paint aPaint = new Paint();
            aPaint.setColor(Color.BLACK);
            aPaint.setStrokeWidth(2);

            //TODO: check the paper orientation.
            m_XScale = (float)1240/m_PageWidth;
            m_YScale = (float)1754/m_PageHeight;

            // Both axes use the smaller factor to keep the aspect ratio: 1240/10000 = 0.124 and
            // 1754/14145 ≈ 0.1240014, so the X factor 0.124 wins.
            if(m_XScale <= m_YScale) {
                m_YScale = m_XScale;
            } else {
                m_XScale = m_YScale;
            }

            float fSx, fSy, fEx, fEy;
            // Each pass reads index 0 (i returns to 0) and removes it, so the buffer is empty when
            // the loop ends.
            for (int i = 0; iPointCount > 0; i++) {
                OPoint aNowPoint = m_PointBuffer.get(i);
                m_PointBuffer.remove(0);
                i--;
                iPointCount = m_PointBuffer.size();
                // Up and hover points both end the current stroke.
                if (aNowPoint.x == -1 && aNowPoint.y == -1) {
                    m_PrePoint.y = -1;
                    m_PrePoint.x = -1;
                    // Check if has pen down yet.

                    if(m_Points.size() > 0) {
                        // A separator is added only when the last recorded entry is a real point
                        // and none is pending, so each stroke break is written once.
                        WNPoint aLastPoint = m_Points.get(m_Points.size()-1);
                        if(aLastPoint.x != -1 || aLastPoint.y != -1) {
                            if (!m_IsDown) {
                                m_IsDown = true;
                                WNPoint aPoint = new WNPoint(-1, -1);
                                m_Points.add(aPoint);
                            }
                        }
                    }
                    else {
                        // When nothing has been recorded yet, the list begins with a separator;
                        // pointsToStrokes ignores such empty runs.
                        if( !m_IsDown) {
                            m_IsDown = true;
                            WNPoint aPoint = new WNPoint(-1, -1);
                            m_Points.add(aPoint);
                        }
                    }
                    continue;
                }

                // With no stroke in progress, a point outside the page is dropped; otherwise it
                // becomes the start point and nothing is drawn yet.
                if (m_PrePoint.y == -1 || m_PrePoint.x == -1) {
                    // First point of stroke.
                    if(aNowPoint.x < 0 || aNowPoint.x >= m_PageWidth || aNowPoint.y < 0 || aNowPoint.y >= m_PageHeight)
                        continue;
                    m_PrePoint.x = aNowPoint.x;
                    m_PrePoint.y = aNowPoint.y;
                    m_PrePoint.state = aNowPoint.state;
                    WNPoint aPoint = new WNPoint(aNowPoint.x, aNowPoint.y);
                    m_Points.add(aPoint);
                    if( m_IsDown) {
                        m_IsDown = false;
                    }
                } else if (successPoint(aNowPoint, m_PrePoint)) {
                    // Pen units are scaled to bitmap pixels; at 0.124, the point (5016, 32) lands
                    // near (622.0, 4.0).
                    fSx = (float) m_PrePoint.x * m_XScale;
                    fSy = (float) m_PrePoint.y * m_YScale;
                    fEx = (float) aNowPoint.x * m_XScale;
                    fEy = (float) aNowPoint.y * m_YScale;

                    canvas.drawLine(fSx, fSy, fEx, fEy, aPaint);
                    m_PrePoint.x = aNowPoint.x;
                    m_PrePoint.y = aNowPoint.y;
                    m_PrePoint.state = aNowPoint.state;
                    WNPoint aPoint = new WNPoint(aNowPoint.x, aNowPoint.y);
                    m_Points.add(aPoint);
                    if( m_IsDown) {
                        m_IsDown = false;
                    }
                } else {
                    continue;
                }
            }
            // A single invalidate per batch makes onDraw repaint after all segments are on the
            // bitmap.
            invalidate();
        }
    }

    /**
     * Rebuilds m_Strokes from m_Points on each call; the returned list is the view's own field,
     * which the next call or a reset clears.
     */
    public ArrayList<WNStroke> getStrokes() {
        if(m_Strokes.size() > 0)
            m_Strokes.clear();
        pointsToStrokes();
        return m_Strokes;
    }

    /**
     * Returns null when no stroke has at least two points; otherwise returns a page holding every
     * stroke plus the current page size, a timestamp and a new identifier.
     */
    public WNPage getPage() {
        if(m_Strokes.size() > 0)
            m_Strokes.clear();

        WNPage aPage = null;

        pointsToStrokes();

        int iStrokeCount = m_Strokes.size();
        if (iStrokeCount > 0) {
            aPage = new WNPage();
            for (int i = 0; i < iStrokeCount; i++) {
                aPage.bgInk.rawStrokes.add(m_Strokes.get(i));
            }
            aPage.bgInk.rawSize.width = (int) m_PageWidth;
            aPage.bgInk.rawSize.height = (int) m_PageHeight;
            aPage.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
            aPage.identifier = (PPUtility.getUUID());
        }
        return aPage;
    }

    // Separate Stroke by (-1, -1) when the pen up.
    private void pointsToStrokes() {
        // Splits at (-1,-1) and keeps runs of two or more points: [sep, A, B, sep, C, sep, D, E]
        // yields [A, B] and [D, E], and the lone C is discarded.
        int iPointCount = m_Points.size();
        if(iPointCount > 0) {
            WNStroke aStroke = new WNStroke();
            for(int i=0; i<iPointCount; i++) {
                WNPoint aPoint = m_Points.get(i);
                if(aPoint.x == -1 && aPoint.y == -1) {
                    if (aStroke.size() > 1) {
                        m_Strokes.add(aStroke);
                        aStroke = new WNStroke();
                    } else {
                        aStroke.clear();
                    }
                } else {
                    aStroke.add(aPoint);
                }
            }

            // The final run has no closing separator, so it is added here under the same two-point
            // rule.
            if (aStroke.size() > 1) {
                if(!m_Strokes.contains(aStroke)) {
                    m_Strokes.add(aStroke);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stretches the whole bitmap into m_WidthPixels by m_HeightPixels, which need not keep the
        // 1240 by 1754 proportions.
        if (canvas != null && bitmap != null && !bitmap.isRecycled()) {
            RectF drawRect = new RectF(0, 0, m_WidthPixels, m_HeightPixels);

            canvas.drawBitmap(bitmap, null, drawRect, null);
        }
    }
}
