/*
 * Wraps a single background-ink ObjectView, with no border, sized to the given width and height
 * and placed at the top-left corner. resetBGInk swaps the data object in place, and drawing and
 * invalidation go through the inner view.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNBGInk;

public class BGInkView extends BaseObjectView
{
	private WNBGInk m_BGInk = null;
	
	public BGInkView(Context context, ObjectType aType, WNBGInk aBGInk, int width, int height)
	{
		super(context, aBGInk, false, aType);
		
		m_BGInk = aBGInk;
		mContext = context;
		mObjectView = new ObjectView(ObjectType.BGINK, m_BGInk, mContext);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.leftMargin = 0;
		params.topMargin = 0;
		mObjectView.setLayoutParams(params);
		addView(mObjectView);
	}

	public void resetBGInk(WNBGInk aBGInk)
	{
		m_BGInk = aBGInk;
		mObjectView.m_Object = aBGInk;
	}

	public synchronized void drawPartStrokes(Rect invalidateRect, Rect partRgn)
	{
		// Works on a copy, so any change drawPartStrokes makes to the rectangle does not reach the
		// caller's partRgn.
		Rect aRect = new Rect(partRgn);
		mObjectView.drawPartStrokes(invalidateRect, aRect, false);
	}

	public void update()
	{
		mObjectView.invalidate();
	}
}
