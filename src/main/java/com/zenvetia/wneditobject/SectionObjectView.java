/*
 * Adapts a WNSectionObject model to the edit layer through one ObjectView child that draws it.
 * Setters write color, font size, line width, z-order and the stroke-first flag into the model's
 * displayProperty and then invalidate that child. Stroke queries gather the section's own
 * rawStrokes plus those under each recogResult.oneTextResults entry. A ShapeObjectView can host
 * this view as a child and forward its calls here, so both views share one model.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStroke;

import java.util.ArrayList;

public class SectionObjectView extends BaseObjectView
{
	private WNSectionObject mSectionObject          = null;
	
	/**
	 * width and height are view pixels; the inner ObjectView fills them from this view's top-left
	 * corner.
	 */
	public SectionObjectView(Context context, ObjectType aType, WNSectionObject aSectionObject, int width, int height)
	{
		super(context, aSectionObject, true, aType);
		mSectionObject = aSectionObject;
		mContext = context;
		mObjectView = new ObjectView(BaseObjectView.ObjectType.SECTION, mSectionObject, mContext);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
		flp.leftMargin = 0;
		flp.topMargin = 0;
		
		mObjectView.setLayoutParams (flp);
		addView(mObjectView);
		
		EditObjectViewsLib.findWNSectionObjectMinRgn(aSectionObject);
	}
	
	public int getZOrder() {
		return (mSectionObject != null)? mSectionObject.displayProperty.order : 0;
	}
	
	public void setZOrder(int zOrder) {
		if(mSectionObject != null) {
			mSectionObject.displayProperty.order = zOrder;
		}
	}
	
	public boolean getStrokeFirst() {
		return (mSectionObject == null)? false : mSectionObject.displayProperty.showStrokeFirst;
	}
	
	public void setStrokeFirst(boolean isShowStrokeFirst) {
		// The flag is stored only when the section has text and at least one one-text result;
		// otherwise the call is ignored.
		if(mSectionObject != null && mSectionObject.text != null && mSectionObject.recogResult != null && mSectionObject.recogResult.oneTextResults.size() > 0) {
			mSectionObject.displayProperty.showStrokeFirst = isShowStrokeFirst;
		}
	}
	
	/**
	 * Switching to strokes needs at least one stroke among rawStrokes and the one-text results,
	 * and switching back needs a non-empty recogResult. When neither holds, the flag stays and
	 * isOnDrawFinish is set at once, so a caller polling getOnDrawFinish does not wait for a
	 * redraw that is never posted. Example: no raw strokes, no result and true leave the flag as
	 * it was and mark drawing finished.
	 */
	public void showStrokeFirst(boolean isShowStrokeFirst) {
		//wait the drawing show finish.
		boolean isChange = false;
		if(isShowStrokeFirst) {
			int iStrokeCount = 0;
			iStrokeCount += mSectionObject.rawStrokes.size();
			if(mSectionObject.recogResult != null) {
				for(WNOneTextResult aOneTextResult:mSectionObject.recogResult.oneTextResults) {			
					iStrokeCount += aOneTextResult.rawStrokes.size();
				}
			}
			if(iStrokeCount > 0) {
				mSectionObject.displayProperty.showStrokeFirst = isShowStrokeFirst;
				isChange = true;
			}
		} else {
			if(mSectionObject.recogResult != null && mSectionObject.recogResult.size() > 0) {
				mSectionObject.displayProperty.showStrokeFirst = isShowStrokeFirst;
				isChange = true;
			}
		}
		if(isChange) {
			// postInvalidate queues the redraw, so this may be called from a non-UI thread.
			mObjectView.postInvalidate();
		} else {
			mObjectView.isOnDrawFinish = true;
		}
	}
	
	public boolean getOnDrawFinish() {
		// With no inner view there is nothing to wait for, so drawing counts as finished.
		return (mObjectView != null)? mObjectView.isOnDrawFinish : true;
	}
	
	public WNRect getRawRect() {
		return (mSectionObject != null)? mSectionObject.rawRect : null;
	}
	
	public void setColor(WNColor color) {
		if(mSectionObject != null) {
			super.setObjectAttribute(mSectionObject.displayProperty, color);
			mObjectView.invalidate();
		}
	}
	
	public WNColor getColor() {
		return (mSectionObject != null)? mSectionObject.displayProperty.color : null;
	}
	
	public void setFontSize(int fontSize) {
		if(mSectionObject != null) {
			super.setObjectAttribute(mSectionObject.displayProperty, fontSize, true);
			mObjectView.invalidate();
		}
	}
	
	public int getFontSize() {
		// 8 is reported when no model is attached.
		return (mSectionObject != null)? mSectionObject.displayProperty.fontSize : 8;
	}
	
	public void setLineWidth(int lineWidth) {
		if(mSectionObject != null) {
			super.setObjectAttribute(mSectionObject.displayProperty, lineWidth, false);
			mObjectView.invalidate();
		}
	}
	
	public int getLineWidth() {
		return (mSectionObject != null)? mSectionObject.displayProperty.lineWidth : 1;
	}
	
	/**
	 * Moves order one step toward thresholdZOrder and never past it: when adding, order 3 with
	 * threshold 5 becomes 4, but order 5 stays 5.
	 */
	public void addZOrder(boolean isAdd, int thresholdZOrder) {
		if(mSectionObject != null) {
			if(isAdd) {
				
				if(mSectionObject.displayProperty.order < thresholdZOrder) {
					mSectionObject.displayProperty.order++;
				}
				
			} else {
				if(mSectionObject.displayProperty.order > thresholdZOrder) {
					mSectionObject.displayProperty.order--;
				}
			}	
		}
	}
	
	/**
	 * Counts raw strokes plus the strokes under each one-text result, so 2 raw strokes and results
	 * holding 3 and 1 give 6.
	 */
	public int getStrokeCount() {
		
		int iStrokeCount = 0;
		if(mSectionObject != null) {
			iStrokeCount += mSectionObject.rawStrokes.size();
			if(mSectionObject.recogResult != null) {
				for(WNOneTextResult oneTextResult:mSectionObject.recogResult.oneTextResults) {			
					iStrokeCount += oneTextResult.rawStrokes.size();
				}
			}
		}
		return iStrokeCount;
	}
	
	/**
	 * Appends without clearing tempStrokes, in the same order that getStrokeCount counts them.
	 */
	public void getStrokes(ArrayList<WNStroke> tempStrokes) {
		if(mSectionObject != null) {
			for(WNStroke stroke:mSectionObject.rawStrokes) {
				tempStrokes.add(stroke);
			}
			if(mSectionObject.recogResult != null) {
				for(WNOneTextResult oneTextResult:mSectionObject.recogResult.oneTextResults) {			
					for(WNStroke stroke:oneTextResult.rawStrokes) {
						tempStrokes.add(stroke);
					}
				}
			}
		}
	}
	
	/**
	 * viewWidth and viewHeight resize this view and its inner view in pixels. realWidth and
	 * realHeight move only the right and bottom of rawRect in raw coordinates, so left 10 and
	 * realWidth 40 give right 50.
	 */
	public void updateWidthHeight(int realWidth, int realHeight, int viewWidth, int viewHeight) {
		FrameLayout.LayoutParams flp =(FrameLayout.LayoutParams)getLayoutParams();
		if(flp != null) {
			flp.width = viewWidth;
			flp.height = viewHeight;
			setLayoutParams(flp);
		}
		flp =(FrameLayout.LayoutParams)mObjectView.getLayoutParams();
		if(flp != null) {
			flp.width = viewWidth;
			flp.height = viewHeight;
			mObjectView.setLayoutParams(flp);
		}
		if(mSectionObject != null) {
			mSectionObject.rawRect.right = mSectionObject.rawRect.left + realWidth;
			mSectionObject.rawRect.bottom = mSectionObject.rawRect.top + realHeight;
		}
	}
	
	/**
	 * Runs only for models flagged canBeautiful, and is synchronized so two callers cannot draw at
	 * once.
	 */
	public synchronized void drawBeautifulInk() {
		if(mSectionObject != null && mSectionObject.canBeautiful) {
			mObjectView.drawBeautifulInk();
		}
	}
	
	public boolean hasResult() {
		return mSectionObject != null && mSectionObject.recogResult != null && mSectionObject.recogResult.size() > 0;
	}
}
