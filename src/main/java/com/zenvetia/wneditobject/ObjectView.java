/*
 * Shows one editing object by passing its canvas to the PPJpeg drawing routine that matches the
 * object type given at construction. Two one-shot flags, set by drawPartStrokes and
 * drawBeautifulInk, send the next draw of a BGINK or SECTION object to a different routine, and
 * each draw clears its flag as it uses it. isOnDrawFinish is cleared when postInvalidate or
 * drawPartStrokes asks for a redraw and set after onDraw runs, so callers can poll whether that
 * frame has been drawn.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStrokeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnutility.PPJpeg;

public class ObjectView extends View
{
	/**
	 * Must match the runtime class of m_Object, because drawObject casts m_Object according to
	 * this value.
	 */
	private BaseObjectView.ObjectType m_ObjectType = BaseObjectView.ObjectType.SECTION;
	protected Object 	m_Object = null;
    // draw Part Strokes
	private boolean m_isDrawPartStroke = false;
    /**
     * Set by drawBeautifulInk and cleared by the next SECTION draw, so only one frame uses the
     * beautiful-ink routine.
     */
    private boolean mIsDrawBeautifulInk = false;
    /**
     * Passed to PPJpeg.drawPartStrokes and read only while m_isDrawPartStroke is set.
     */
    private Rect mPartRgn = null;

    public boolean isOnDrawFinish = false;
	public ObjectView(BaseObjectView.ObjectType aType, Object aObject, Context context)
	{
		super(context);
		// record which type object this is 	
		m_ObjectType = aType;
		m_Object = aObject;
		// The view is drawn into a hardware layer over a transparent background, so anything
		// behind it shows through wherever PPJpeg draws nothing.
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
		setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if(canvas != null)
		{
			drawObject(canvas);
		}
		// This is set even when canvas was null and nothing was drawn.
		isOnDrawFinish = true;
	}

	@Override
	public void postInvalidate() {
		// Cleared before the redraw is queued, so a caller polling the flag cannot see true left
		// over from the previous frame.
		isOnDrawFinish = false;
		super.postInvalidate();
	}
	/**
	 * Draw object according to object type
	 * @param canvas
	 */
	private void drawObject(Canvas canvas)
	{		
		// Types without a case, such as BORDER or CORNER, draw nothing beyond what super.onDraw
		// drew.
		switch( m_ObjectType )
		{
			case SECTION:
				WNSectionObject aWNSectionObject = (WNSectionObject)m_Object;
                if (mIsDrawBeautifulInk) {
                    // The flag is cleared before drawing, so any later redraw goes back to
                    // drawSectionObject.
                    mIsDrawBeautifulInk = false;
                    PPJpeg.drawSectionObjectUsingBeautifulInk(canvas, aWNSectionObject, true);
                } else
				    PPJpeg.drawSectionObject(canvas, aWNSectionObject, true);
				break;
			case SHAPE:
				WNShapeObject aWNShapeObject = (WNShapeObject)m_Object;			
				PPJpeg.drawShapeObject(canvas, aWNShapeObject, true, false);
				break;
			case TABLE:
				WNTableObject aWNTableObject = (WNTableObject)m_Object;
				PPJpeg.drawTableObjectBorder(canvas, aWNTableObject );
				break;
			case STROKE:
				WNStrokeObject aWNStrokeObject = (WNStrokeObject)m_Object;
				PPJpeg.drawStrokeObject(canvas, aWNStrokeObject, true);
				break;
			case IMAGE:
				WNImageObject aWNImageObject = (WNImageObject)m_Object;
				PPJpeg.drawImageObject( canvas, aWNImageObject, true);
				break;
			case BGINK:

                WNBGInk aBGInk = (WNBGInk)m_Object;

                if(m_isDrawPartStroke)
                {
                    // The flag is cleared first, so later redraws paint the whole background ink
                    // with drawBGInkOfObject2 again.
                    m_isDrawPartStroke = false;

                    PPJpeg.drawPartStrokes( canvas, aBGInk, mPartRgn);
                    Log.d("Rect", mPartRgn.left + " " + mPartRgn.top + " " + mPartRgn.right + " "+ mPartRgn.bottom );
                }
                else
                    PPJpeg.drawBGInkOfObject2( canvas, aBGInk);

				break;
		}
	}

    /**
     * draw part stroke of inkarea
     * @param partRgn the part of strokes
     */
    public synchronized void drawPartStrokes(Rect invalidateRect, Rect partRgn, boolean isPostInvalidate)
	{
		// State is set before the redraw is requested so that onDraw sees the partial region. Only
		// invalidateRect is marked dirty. postInvalidate can be called from any thread, while
		// invalidate must run on the UI thread.
		isOnDrawFinish = false;
		mPartRgn = partRgn;
		m_isDrawPartStroke = true;
        if(isPostInvalidate)
            postInvalidate( invalidateRect.left, invalidateRect.top, invalidateRect.right, invalidateRect.bottom);
        else
            invalidate( invalidateRect.left, invalidateRect.top, invalidateRect.right, invalidateRect.bottom);
	}  
    /**
     * Requests a full redraw whose next SECTION draw uses the beautiful-ink routine.
     */
    public synchronized void drawBeautifulInk() {
        mIsDrawBeautifulInk = true;
        invalidate();
    }
}
