/*
 * Presents a WNShapeObject as an edit view that can hold a section view inside it. The constructor
 * builds an ObjectView child for the shape and then one SectionObjectView for each entry of the
 * model's sectionObjects, placed relative to the shape by m_XScale and m_YScale. Style, z-order
 * and stroke calls update the shape model and are forwarded to mSectionObjectView when one is
 * attached. directSetSectionObject and switchSectionObject move section views between the outer
 * object layout, this shape and other containers. They keep the view tree, allObjects, the page's
 * section list and the shape's section list in step.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;

import java.util.ArrayList;

public class ShapeObjectView extends BaseObjectView
{
	private WNShapeObject mShapeObject          = null;
	
	/**
	 * Factors that turn raw model coordinates into view pixels for the size and offset of section
	 * views.
	 */
	private float m_XScale                      = 1;
	private float m_YScale                      = 1;
	
	/**
	 * The section view currently attached, or null when the shape holds none.
	 */
	private SectionObjectView mSectionObjectView = null;
	
	/**
	 * Reused by hitSectionObject so no Rect is allocated on each hit test.
	 */
	private Rect mTempRect                      = null;
	
	public ShapeObjectView(Context context, ObjectType aType, WNShapeObject aShapeObject, int viewWidth, int viewHeight, float XScale, float YScale)
	{
		super(context, aShapeObject, true, aType);
		mShapeObject = aShapeObject;
		mContext = context;
		mObjectView = new ObjectView(BaseObjectView.ObjectType.SHAPE, aShapeObject, mContext);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(viewWidth, viewHeight);
		flp.leftMargin = 0;
		flp.topMargin = 0;
		
		mObjectView.setLayoutParams (flp);
		addView(mObjectView);
		
		m_XScale = XScale;
		m_YScale = YScale;
		mTempRect = new Rect();
		createSectionObjectView();
	}
	
	/**
	 * Each section is sized as its raw size times the scale and offset from the shape's raw
	 * top-left: shape left 100, section left 130 and XScale 2 give leftMargin 60. Every section
	 * view is added as a child, but mSectionObjectView ends up referring to the one built for the
	 * last section in the list.
	 */
	private void createSectionObjectView() {
		WNRect aShapeRawRect = mShapeObject.rawRect;
		if(mShapeObject.sectionObjects != null) {
			WNRect aRawRect;
			for(WNSectionObject aSectionObject:mShapeObject.sectionObjects) {
				aRawRect = aSectionObject.rawRect;
				FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams((int)(aRawRect.getWidth() * m_XScale), (int)(aRawRect.getHeight() * m_YScale));
				mSectionObjectView = new SectionObjectView(mContext, BaseObjectView.ObjectType.SECTION, aSectionObject, flp.width, flp.height);
				flp.leftMargin = (int)((aRawRect.left - aShapeRawRect.left) * m_XScale);
				flp.topMargin = (int)((aRawRect.top - aShapeRawRect.top) * m_YScale);
				mSectionObjectView.setLayoutParams (flp);
				mSectionObjectView.parentView = this;
				addView(mSectionObjectView);
			}
		}
	}
	
	public int getZOrder() {
		return (mShapeObject != null)? mShapeObject.displayProperty.order : 0;
	}
	
	public void setZOrder(int zOrder) {
		if(mShapeObject != null) {
			mShapeObject.displayProperty.order = zOrder;
		}
	}
	
	/**
	 * Alpha is applied to the section view too, so the pair fades together.
	 */
	public void setAlpha(float f) {
		if(mSectionObjectView != null) {
			mSectionObjectView.setAlpha(f);
		}
		super.setAlpha(f);
	}
	
	/**
	 * The shape flag is set unconditionally, while the section view may keep its old flag under
	 * its own rules.
	 */
	public void showStrokeFirst(boolean isShowStrokeFirst) {
		mShapeObject.displayProperty.showStrokeFirst = isShowStrokeFirst;
		if(mSectionObjectView != null) {
			mSectionObjectView.showStrokeFirst(isShowStrokeFirst);
		}
		mObjectView.invalidate();
	}
	
	/**
	 * Only the section view's redraw is tracked; without one, drawing counts as finished.
	 */
	public boolean getOnDrawFinish() {
		return (mSectionObjectView != null)? mSectionObjectView.getOnDrawFinish() : true;
	}
	
	public boolean getStrokeFirst() {
		return (mShapeObject == null)? false : mShapeObject.displayProperty.showStrokeFirst;
	}
	
	public void setStrokeFirst(boolean isShowStrokeFirst) {
		mShapeObject.displayProperty.showStrokeFirst = isShowStrokeFirst;
		if(mSectionObjectView != null) {
			mSectionObjectView.setStrokeFirst(isShowStrokeFirst);
		}
	}
	
	public WNRect getRawRect() {
		return (mShapeObject != null)? mShapeObject.rawRect : null;
	}
	
	public void setColor(WNColor color) {
		if(mShapeObject != null) {
			super.setObjectAttribute(mShapeObject.displayProperty, color);
			if(mSectionObjectView != null) {
				mSectionObjectView.setColor(color);
			}
			mObjectView.invalidate();
		}
	}
	
	public WNColor getColor() {
		return (mShapeObject != null)? mShapeObject.displayProperty.color : null;
	}
	
	/**
	 * Font size belongs only to the section view; without one the call does nothing and
	 * getFontSize reports 8.
	 */
	public void setFontSize(int fontSize) {
		if(mSectionObjectView != null) {
			mSectionObjectView.setFontSize(fontSize);
			mObjectView.invalidate();
		}
	}
	
	public int getFontSize() {
		return (mSectionObjectView != null)? mSectionObjectView.getFontSize() : 8;
	}
	
	public void setLineWidth(int lineWidth) {
		if(mShapeObject != null) {
			super.setObjectAttribute(mShapeObject.displayProperty, lineWidth, false);
			if(mSectionObjectView != null) {
				mSectionObjectView.setLineWidth(lineWidth);
			}
			mObjectView.invalidate();
		}
	}
	
	public int getLineWidth() {
		return (mShapeObject != null)? mShapeObject.displayProperty.lineWidth : 1;
	}
	
	/**
	 * The shape's order and the section's order each step toward the same threshold separately, so
	 * they can still differ afterwards.
	 */
	public void addZOrder(boolean isAdd, int thresholdZOrder) {
		if(mShapeObject != null) {
			if(isAdd) {			
				if(mShapeObject.displayProperty.order < thresholdZOrder) {
					mShapeObject.displayProperty.order++;
				}
				
			} else {
				if(mShapeObject.displayProperty.order > thresholdZOrder) {
					mShapeObject.displayProperty.order--;
				}
			}	
		}
		if(mSectionObjectView != null) {
			mSectionObjectView.addZOrder(isAdd, thresholdZOrder);
		}
	}
	
	/**
	 * Shape raw strokes plus everything the section view counts.
	 */
	public int getStrokeCount() {
		int iStrokeCount = 0;
		if(mShapeObject != null) {
			iStrokeCount += mShapeObject.rawStrokes.size();
		}
		if(mSectionObjectView != null) {
			iStrokeCount += mSectionObjectView.getStrokeCount();
		}
		return iStrokeCount;
	}
	
	/**
	 * Nothing is appended, not even section strokes, when the shape model is null.
	 */
	public void getStrokes(ArrayList<WNStroke> tempStrokes) {
		if(mShapeObject != null) {
			for(WNStroke stroke:mShapeObject.rawStrokes) {
				tempStrokes.add(stroke);
			}
			if(mSectionObjectView != null) {
				mSectionObjectView.getStrokes(tempStrokes);
			}
		}
	}
	
	/**
	 * x and y are in the coordinates of the layout holding this shape, because the section's
	 * margins are offset by the shape's. Shape margins (50,40), section margins (10,5) and a
	 * 100x30 section give the rectangle (60,45)-(160,75). On a hit, the shape model's section list
	 * is emptied while the view stays attached here.
	 */
	public SectionObjectView hitSectionObject(int x, int y) {
		if(mSectionObjectView != null) {
			FrameLayout.LayoutParams flpSectionObjectView = (FrameLayout.LayoutParams)mSectionObjectView.getLayoutParams();
			FrameLayout.LayoutParams flpShapeObjectView = (FrameLayout.LayoutParams)this.getLayoutParams();
			if(flpSectionObjectView != null && flpShapeObjectView != null) {
				int iLeft = flpShapeObjectView.leftMargin + flpSectionObjectView.leftMargin;
				int iTop = flpShapeObjectView.topMargin + flpSectionObjectView.topMargin;
				mTempRect.set(iLeft, iTop, iLeft + flpSectionObjectView.width, iTop + flpSectionObjectView.height);
				if(mTempRect.contains(x, y)) {
					mShapeObject.sectionObjects.clear();
					return mSectionObjectView;
				}
			}
		}
		return null;
	}
	
	/**
	 * Detaches the section view and empties the model's section list, returning false when there
	 * was nothing to remove.
	 */
	public boolean removeSectionView() {
		if(mSectionObjectView != null) {
			removeView(mSectionObjectView);
			mSectionObjectView = null;
			if(mShapeObject.sectionObjects != null && mShapeObject.sectionObjects.size() > 0) {
				mShapeObject.sectionObjects.clear();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Polylines and the three arrow types cannot hold a section; a missing model counts as able
	 * to.
	 */
	public boolean canHasSectionObject() {
		return mShapeObject == null || 
				(mShapeObject.shapeType != WNShapeObject.ShapeType.Polyline && mShapeObject.shapeType != WNShapeObject.ShapeType.DoubleHeadArrow && 
				mShapeObject.shapeType != WNShapeObject.ShapeType.LeftArrow && mShapeObject.shapeType != WNShapeObject.ShapeType.RightArrow);
	}

	/**
	 * On entry both layout params are in the outer layout's coordinates. The section is first
	 * clamped into the shape, then its offset is made relative to the shape. Finally the view
	 * moves from objectLayout into this shape, and its model moves into the shape's section list
	 * (and out of the page list when needRemoveOfPage is set).
	 */
	public void directSetSectionObject(FrameLayout objectLayout, WNPage page, ArrayList<BaseObjectView> allObjects, SectionObjectView sectionObjectView, float XScale, float YScale, boolean needRemoveOfPage) {
		FrameLayout.LayoutParams flpSectionObjectView = (FrameLayout.LayoutParams)sectionObjectView.getLayoutParams();
		FrameLayout.LayoutParams flpShapeObjectView = (FrameLayout.LayoutParams)this.getLayoutParams();
		
		// keep the section inside the shape bounds
		if(flpSectionObjectView.leftMargin >= flpShapeObjectView.leftMargin && flpSectionObjectView.leftMargin <= flpShapeObjectView.leftMargin + flpShapeObjectView.width) {
			// If the right edge overflows, right edges are aligned, or left edges when the section
			// is wider than the shape. Shape left 100 and width 200 with section left 250 and
			// width 80 give right 330 > 300, so left becomes 220.
			if(flpSectionObjectView.leftMargin + flpSectionObjectView.width > flpShapeObjectView.leftMargin + flpShapeObjectView.width) {
				if(flpSectionObjectView.width > flpShapeObjectView.width) {
					flpSectionObjectView.leftMargin = flpShapeObjectView.leftMargin;
				} else {
					flpSectionObjectView.leftMargin = flpShapeObjectView.leftMargin + flpShapeObjectView.width - flpSectionObjectView.width;
				}
			}
		} else {
			// A left edge outside the shape snaps to the shape's left edge.
			flpSectionObjectView.leftMargin = flpShapeObjectView.leftMargin;
		}
		
		// The same clamping is applied on the vertical axis.
		if(flpSectionObjectView.topMargin >= flpShapeObjectView.topMargin && flpSectionObjectView.topMargin <= flpShapeObjectView.topMargin + flpShapeObjectView.height) {
			if(flpSectionObjectView.topMargin + flpSectionObjectView.height > flpShapeObjectView.topMargin + flpShapeObjectView.height) {
				if(flpSectionObjectView.height > flpShapeObjectView.height) {
					flpSectionObjectView.topMargin = flpShapeObjectView.topMargin;
				} else {
					flpSectionObjectView.topMargin = flpShapeObjectView.topMargin + flpShapeObjectView.height - flpSectionObjectView.height;
				}
			}
		} else {
			flpSectionObjectView.topMargin = flpShapeObjectView.topMargin;
		}
		
		// Converts to offsets relative to the shape; in the example above 220 - 100 gives 120.
		int iLeft = flpSectionObjectView.leftMargin - flpShapeObjectView.leftMargin;
		int iTop = flpSectionObjectView.topMargin - flpShapeObjectView.topMargin;
		
		//update this
		EditObjectViewsLib.updateWNShapeObject(this, XScale, YScale);
		
		mSectionObjectView = sectionObjectView;
		EditObjectViewsLib.updateWNSectionObject(sectionObjectView, XScale, YScale);
		// Offsets beyond the shape's size fall back to the shape's top-left corner.
		if(iLeft < 0 || iLeft > flpShapeObjectView.width) {
			iLeft = 0;
		}
		if(iTop < 0 || iTop > flpShapeObjectView.height) {
			iTop = 0;
		}
		flpSectionObjectView.leftMargin = iLeft;
		flpSectionObjectView.topMargin = iTop;
		// The view must leave objectLayout before addView here, because an Android view can have
		// only one parent.
		objectLayout.removeView(sectionObjectView);
		addView(sectionObjectView);
		sectionObjectView.setLayoutParams(flpSectionObjectView);
		// The section stops being a top-level object once it lives inside the shape.
		allObjects.remove(sectionObjectView);
		WNSectionObject sectionObject = (WNSectionObject)mSectionObjectView.getWNObject();
		if(mShapeObject.sectionObjects == null) {
			mShapeObject.sectionObjects = new ArrayList<WNSectionObject>();
		}
		// switchSectionObject passes false when the section was held by this shape rather than by
		// the page.
		if(needRemoveOfPage) {
			page.sectionObjects.remove(sectionObject);
		}
		mShapeObject.sectionObjects.add(sectionObject);
		setCellViewFocusColor(false);
		sectionObjectView.parentView = this;
	}
	
	/**
	 * There are three cases. An empty shape takes the section directly, and a free section evicts
	 * the current one back to the page. A section owned by another shape or a cell swaps places
	 * with the current one. A null sectionObjectView changes nothing.
	 */
	public void switchSectionObject(FrameLayout objectLayout, WNPage page, ArrayList<BaseObjectView> allObjects, SectionObjectView sectionObjectView, float XScale, float YScale) {
		if(sectionObjectView != null) {
			if(mSectionObjectView == null) {
				directSetSectionObject(objectLayout, page, allObjects, sectionObjectView, XScale, YScale, true);
			} else {			
				// The evicted section returns to the page model, objectLayout and allObjects,
				// placed at the incoming section's tempLeft and tempTop.
				if(sectionObjectView.parentView == null) {
					SectionObjectView tempSectionObjectView = mSectionObjectView;
					WNSectionObject sectionObject = (WNSectionObject)tempSectionObjectView.getWNObject();
					page.sectionObjects.add(sectionObject);
					tempSectionObjectView.parentView = null;
					FrameLayout.LayoutParams flpSectionObjectView = (FrameLayout.LayoutParams)tempSectionObjectView.getLayoutParams();
				    flpSectionObjectView.leftMargin = sectionObjectView.tempLeft;
				    flpSectionObjectView.topMargin = sectionObjectView.tempTop;
				    tempSectionObjectView.setLayoutParams(flpSectionObjectView);
				    removeSectionView();
				    EditObjectViewsLib.addObjectToObjectlayout(objectLayout, tempSectionObjectView);
				    allObjects.add(tempSectionObjectView);
				    directSetSectionObject(objectLayout, page, allObjects, sectionObjectView, XScale, YScale, true);
				} else {
					switch(sectionObjectView.parentView.mOType) {
						// The current section is handed to the source shape with needRemoveOfPage
						// false. Before that, it takes the incoming section's tempLeft and tempTop
						// as its outer-layout position, so the two sections trade places.
						case SHAPE:
							ShapeObjectView srcShapeObjectView = (ShapeObjectView)sectionObjectView.parentView;
							EditObjectViewsLib.updateWNShapeObject(this, XScale, YScale);
						    SectionObjectView tempSectionObjectView = mSectionObjectView;
						    FrameLayout.LayoutParams flpSectionObjectView = (FrameLayout.LayoutParams)mSectionObjectView.getLayoutParams();
						    removeSectionView();
						    directSetSectionObject(objectLayout, page, allObjects, sectionObjectView, XScale, YScale, true);
						    flpSectionObjectView.leftMargin = sectionObjectView.tempLeft;
						    flpSectionObjectView.topMargin = sectionObjectView.tempTop;
						    srcShapeObjectView.directSetSectionObject(objectLayout, page, allObjects, tempSectionObjectView, XScale, YScale, false);
						    break;
						// This is the same swap with a CellView as the source; any other parent
						// type matches no case and changes nothing.
						case CELL:
							CellView cellView = (CellView)sectionObjectView.parentView;
							EditObjectViewsLib.updateWNShapeObject(this, XScale, YScale);
						    SectionObjectView tempSectionObjectView2 = mSectionObjectView;
						    FrameLayout.LayoutParams flpSectionObjectView2 = (FrameLayout.LayoutParams)mSectionObjectView.getLayoutParams();
						    removeSectionView();
						    directSetSectionObject(objectLayout, page, allObjects, sectionObjectView, XScale, YScale, true);
						    flpSectionObjectView2.leftMargin = sectionObjectView.tempLeft;
						    flpSectionObjectView2.topMargin = sectionObjectView.tempTop;
						    cellView.directSetSectionObject(objectLayout, page, allObjects, tempSectionObjectView2, XScale, YScale, false);
							break;
					}
				}
			}
		}
	}
	
	/**
	 * When showing, the dash style is set before the border becomes visible. The section's border
	 * follows only when neither this shape nor the section has focus.
	 */
	public void visibilityBorder(boolean isDash, int visibility) {
		if(mBorder != null) {
			if(visibility == View.VISIBLE) {
				setBorderType(isDash);
			}
			mBorder.setVisibility(visibility);
		}
		
		if(!isFocus() && mSectionObjectView != null && !mSectionObjectView.isFocus()) {
			mSectionObjectView.visibilityBorder(isDash, visibility);
		}
	}
	
	/**
	 * Only the section view is refreshed; the shape's own ObjectView is left untouched.
	 */
	public void updateObjectView() {
		if(mSectionObjectView != null) {
			mSectionObjectView.updateObjectView();
		}
	}
}
