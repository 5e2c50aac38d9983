/*
 * Wraps a WNStrokeObject in an edit view whose single ObjectView child draws it. Setters write
 * color, line width and z-order into the model's displayProperty and then invalidate that child.
 * Stroke queries read only the model's rawStrokes.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNStrokeObject;

import java.util.ArrayList;

public class StrokeObjectView extends BaseObjectView
{
	private WNStrokeObject mStrokeObject          = null;
	
	/**
	 * The inner ObjectView gets the full width and height at offset 0,0.
	 */
	public StrokeObjectView(Context context, ObjectType aType, WNStrokeObject aStrokeObject, int width, int height)
	{
		super(context, aStrokeObject, true, aType);
		mStrokeObject = aStrokeObject;
		mContext = context;
		mObjectView = new ObjectView(BaseObjectView.ObjectType.STROKE, mStrokeObject, mContext);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
		flp.leftMargin = 0;
		flp.topMargin = 0;
		
		mObjectView.setLayoutParams (flp);
		addView(mObjectView);
	}
	
	public int getZOrder() {
		return (mStrokeObject != null)? mStrokeObject.displayProperty.order : 0;
	}
	
	public void setZOrder(int zOrder) {
		if(mStrokeObject != null) {
			mStrokeObject.displayProperty.order = zOrder;
		}
	}
	
	public WNRect getRawRect() {
		return (mStrokeObject != null)? mStrokeObject.rawRect : null;
	}
	
	public void setColor(WNColor color) {
		if(mStrokeObject != null) {
			super.setObjectAttribute(mStrokeObject.displayProperty, color);
			mObjectView.invalidate();
		}
	}
	
	public WNColor getColor() {
		return (mStrokeObject != null)? mStrokeObject.displayProperty.color : null;
	}
	
	public void setLineWidth(int lineWidth) {
		if(mStrokeObject != null) {
			super.setObjectAttribute(mStrokeObject.displayProperty, lineWidth, false);
			mObjectView.invalidate();
		}
	}
	
	public int getLineWidth() {
		return (mStrokeObject != null)? mStrokeObject.displayProperty.lineWidth : 1;
	}
	
	/**
	 * Moves order one step toward thresholdZOrder without passing it; when not adding, order 7
	 * with threshold 4 drops to 6.
	 */
	public void addZOrder(boolean isAdd, int thresholdZOrder) {
		if(mStrokeObject != null) {
			if(isAdd) {
				
				if(mStrokeObject.displayProperty.order < thresholdZOrder) {
					mStrokeObject.displayProperty.order++;
				}
				
			} else {
				if(mStrokeObject.displayProperty.order > thresholdZOrder) {
					mStrokeObject.displayProperty.order--;
				}
			}	
		}
	}
	
	/**
	 * Counts only the model's rawStrokes, and reports 0 when no model is attached.
	 */
	public int getStrokeCount() {
		
		int iStrokeCount = 0;
		if(mStrokeObject != null) {
			iStrokeCount += mStrokeObject.rawStrokes.size();
		}
		return iStrokeCount;
	}
	
	/**
	 * Appends to tempStrokes without clearing it, and adds nothing when no model is attached.
	 */
	public void getStrokes(ArrayList<WNStroke> tempStrokes) {
		if(mStrokeObject != null) {
			for(WNStroke stroke:mStrokeObject.rawStrokes) {
				tempStrokes.add(stroke);
			}
		}
	}
}
