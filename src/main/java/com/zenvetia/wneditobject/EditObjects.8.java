package com.zenvetia.wneditobject;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStroke;

import java.util.ArrayList;

public class EditObjects extends Activity {

    private RelativeLayout mrl_loading = null;

    private RelativeLayout mrl_object_att = null;
    private RelativeLayout mll_paste = null;
    private RelativeLayout mll_align = null;
    private RelativeLayout mll_merge = null;
    
    private FrameLayout mObjectLayout = null;

    private View mObjectMenu = null;

	private WNPage mPage = null;

	private ZoomableLayout mZoomableLayout = null; 

    private int m_CanUseHeight;
    private int m_CanUseWidth;
    private int mTempWidth;
    private int mTempHeight;
    private int nNumberPoints;

    private PointF mTempPointF;
    private Point mXYPoint;
    private Point mSelectedPoint;
    private Point mPrevTouch;

    private boolean mIsDrawSelectView;
    private boolean mIsMoveFocusObject;
    private boolean mIsDashMode = false;                     
    private boolean mIsLevelTwoSelected;
    private boolean mIsDragSection;

    private float mXScale;
    private float mYScale;

    private RectF mTempRect;
    private RectF mFocusRgn;

    private ImageView m_iv_object_att;
	
    private ImageView miv_paste;
   
    private ImageView miv_align;

    private ImageView miv_merge;

    private SelectedMode mCurrentSelectMode;

    private ArrayList<BaseObjectView> mSelectedObjects;
    private ArrayList<BaseObjectView> mAllObjects;
    private ArrayList<WNStroke> mSelectedStrokes;

    private BaseObjectView mSelectView = null;
    private BaseObjectView mPrevCellView;
   
    private ArrayList<LineSections> mLineObjects;
    
    private WNSectionObject.ContentDirection mContentDirection;

    private ResizeView mCurrentResizeView;
    
    private enum SelectedMode {
        STROKE, OBJECT, MIXED, HAND, WRITE, NONE;
    }
    
    private void drawSelectViewMove(MotionEvent aEvent) {
        // Only a single pointer draws the selection rectangle; two or more pointers zoom or drag
        // instead.
        if (nNumberPoints == 1) {        	
	        if (mIsDrawSelectView) {
	            getRealPoint(aEvent);
	
	            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSelectView.getLayoutParams();
				  
				// Clamp the touch to the zoomable area so the rubber band cannot grow past its
				// edges.
				if (mXYPoint.x > mZoomableLayout.getWidth()) {
					mXYPoint.x = mZoomableLayout.getWidth();
				} else if (mXYPoint.x < 0) {
					mXYPoint.x = 0;
				}
	
				if (mXYPoint.y > mZoomableLayout.getHeight()) {
					mXYPoint.y = mZoomableLayout.getHeight();
				} else if (mXYPoint.y < 0) {
					mXYPoint.y = 0;
				}
				
	            // Normalise the rubber band so the margins are always the top-left corner and the
	            // size is positive. With an anchor at (100,50) and a touch at (40,80), iWidth is
	            // -60 and iHeight is 30, giving left 40, top 50, width 60 and height 30.
	            int iWidth = mXYPoint.x - mSelectedPoint.x;
	            int iHeight = mXYPoint.y - mSelectedPoint.y;
	            if (iWidth >= 0) {       
	                if (iHeight >= 0) {
	                    lp.leftMargin = mSelectedPoint.x;
	                    lp.topMargin = mSelectedPoint.y;
	                } else {
	                    lp.leftMargin = mSelectedPoint.x;
	                    lp.topMargin = mXYPoint.y;

	                }
	            } else {
	                if (iHeight >= 0) {
	                    lp.leftMargin = mXYPoint.x;
	                    lp.topMargin = mSelectedPoint.y;
	                } else {
	                    lp.leftMargin = mXYPoint.x;
	                    lp.topMargin = mXYPoint.y;
	                }
	            }
	            lp.width = Math.abs(iWidth);
	            lp.height = Math.abs(iHeight);
	
	            mSelectView.setLayoutParams(lp);            
	        }				        
        } else {
        	zoomAndDragMove(aEvent);
        }        
    }

    private void clearSelectView() {
        drawSelectViewUP(true);
    }

    private void drawSelectViewUP(boolean isHide) {
        // In HAND mode the rectangle is left as it is, even when a hide is forced.
        if (mCurrentSelectMode  == SelectedMode.HAND) {
            return;
        }

        if ((nNumberPoints == 1) || (mIsDrawSelectView) || isHide) {
            if ((mIsDrawSelectView) || isHide) {	            		

                mIsDrawSelectView = false;

                // Collapse the rectangle to zero size at the last touch point instead of changing
                // its visibility.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSelectView.getLayoutParams();
                lp.leftMargin = mXYPoint.x;
                lp.topMargin = mXYPoint.y;
                lp.width = 0;
                lp.height = 0;

                mSelectView.setLayoutParams(lp);
            }
        }
    }
  
    
    private void runSelectedDown(MotionEvent aEvent) {

        boolean isResizeView = false;
        
        if (mObjectMenu.getVisibility() == View.VISIBLE) {
            mObjectMenu.setVisibility(View.INVISIBLE);
        }

        hideAttributeBar();

        mIsDrawSelectView = false;
        
        // While the loading overlay is shown, touches change no selection, but the menu and
        // attribute bar are still hidden above.
        if (mrl_loading.getVisibility() != View.VISIBLE) {

            switch (mCurrentSelectMode) {

            case STROKE:
                isResizeView = strokeSelectedDown();
                // Picking strokes drops any object selection.
                clearFocusObjects();
                break;

            case OBJECT:
                isResizeView = objectSelectedDown(aEvent);
                break;

            case MIXED:
                isResizeView = mixedSelectedDown(aEvent);
                break;

            case WRITE:
                writeModeDown(aEvent);
                break;
                
            default:
            	zoomAndDragDown(aEvent);
            	break;
            }

            // The mode handlers report whether a rubber band should start from this touch.
            if (isResizeView) {
                    drawSelectViewDown(aEvent);            	
            } 

            if ((mCurrentSelectMode == SelectedMode.OBJECT || 
                    mCurrentSelectMode == SelectedMode.MIXED)
                        && (mSelectedObjects.size() > 0)) {
            	// A selection of a single image object never enables the attribute button.
            	if (!((mSelectedObjects.size() == 1) && 
            		   (mSelectedObjects.get(0)instanceof ImageObjectView))){
                  enabledObjectAttribute(true);
            	}
            }
            
        }

        
    } 
    
    private void runSelectedMove(MotionEvent aEvent) {
        if (mrl_loading.getVisibility() != View.VISIBLE) {
            switch (mCurrentSelectMode) {

            case STROKE:
                strokeSelectedMove(aEvent);
                break;

            case OBJECT:
                // With nothing selected, dragging in OBJECT mode draws a selection rectangle
                // instead of moving objects.
                if (mSelectedObjects.size() > 0) {
                    objectSelectedMove(aEvent);
                } else {                
                    drawSelectViewMove(aEvent);
                }
                break;

            case MIXED:
                mixedSelectedMove(aEvent);
                break;

            case WRITE:
                writeModeMove(aEvent);
                break;
                
            default:
            	zoomAndDragMove(aEvent);
            	break;                
            }

        }
    }

    private void setObjetMenuItem() {
        if (mSelectedObjects.size() > 1) {
            hideObjectMenuPart(true, true);
        } else if (mSelectedObjects.size() == 1) {
            if (mSelectedObjects.get(0) instanceof SectionObjectView) {
                hideObjectMenuPart(true, false);
            } else {
                hideObjectMenuPart(true, false);
            }
        }
    }

    private void setObjectMenuPos() {
        // Measuring with 0,0 (unspecified) gives a measured width before layout, which is used to
        // centre the menu. For example, a usable width of 800 and a menu width of 300 give a left
        // margin of 250.
        mObjectMenu.measure(0, 0);        
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mObjectMenu.getLayoutParams();
        lp.leftMargin = (m_CanUseWidth - mObjectMenu.getMeasuredWidth()) / 2;
        
        //if there is more room below the focused objects than above, put the menu at the bottom
        if (mFocusRgn.top < (m_CanUseHeight - mFocusRgn.bottom))
            lp.topMargin = m_CanUseHeight - mObjectMenu.getHeight() - 10;
        else
            lp.topMargin = 10;

    }

    private void enablePaste(boolean isEnabled) {
        if (mll_paste != null)
        	mll_paste.setEnabled(isEnabled);
        
        if (miv_paste != null)
        	miv_paste.setEnabled(isEnabled);
    }

    private void enabledAlign(boolean isEnabled) {
        // setEnabled is called only when the state actually changes.
        if (miv_align.isEnabled() != isEnabled) {
            miv_align.setEnabled(isEnabled);
        }

        if (mll_align.isEnabled() != isEnabled) {
            mll_align.setEnabled(isEnabled);
        }
    }

    private void enabledMerge(boolean isEnabled) {
        if (miv_merge.isEnabled() != isEnabled) {
            miv_merge.setEnabled(isEnabled);
        }

        if (mll_merge.isEnabled() != isEnabled) {
            mll_merge.setEnabled(isEnabled);
        }
    }

    private void enabledObjectAttribute(boolean isEnabled) {
        if (m_iv_object_att.isEnabled() != isEnabled) {
            m_iv_object_att.setEnabled(isEnabled);
        }

        if (mrl_object_att.isEnabled() != isEnabled) {
            mrl_object_att.setEnabled(isEnabled);
        }
    }

    private void runSelectedUP(MotionEvent aEvent) {
        if (mrl_loading.getVisibility() != View.VISIBLE) {
            switch (mCurrentSelectMode) {

            case STROKE: {
                strokeSelectedUP();

                if (mSelectedStrokes.size() == 0) {
                    clearSelectView();
                }

                break;
            }
            case OBJECT: {
                objectSelectedUP();
                clearSelectView();
                break;
            }

            case MIXED: {
                mixedSelectedUP();

                if (mSelectedStrokes.size() == 0) {
                    clearSelectView();
                }
                break;
            }

            case WRITE:
                writeModeUP(aEvent);
                break;
                
            default:
                break;
                
            }

            if (mCurrentSelectMode == SelectedMode.OBJECT || 
                    mCurrentSelectMode == SelectedMode.MIXED) {
                if (mSelectedObjects.size() > 0) {   
                    setObjetMenuItem();
                    setObjectMenuPos();

                    if (mObjectMenu.getVisibility() != View.VISIBLE) {
                        mObjectMenu.setVisibility(View.VISIBLE);
                    }
                    
                    // A lone image object stops here, so attribute, align and merge stay as they
                    // were and mPrevTouch is not reset below.
                    if ((mSelectedObjects.size() == 1) && 
                    		(mSelectedObjects.get(0) instanceof ImageObjectView))
                    	return;
                    
                    enabledObjectAttribute(true);
                    // Align needs at least two objects.
                    if (mSelectedObjects.size() > 1) {
                        enabledAlign(true);
                    }
                     
                    // The merge direction is kept in mContentDirection; None means the selection
                    // cannot be merged.
                    mContentDirection = EditObjectViewsLib.canMerge(mSelectedObjects
                    								,mLineObjects, mXScale, mYScale);
                    
                    if (mContentDirection == WNSectionObject.ContentDirection.None) {
                        enabledMerge(false);
                    } else {
                        enabledMerge(true);
                    }
                } else {
                    if (mObjectMenu.getVisibility() != View.INVISIBLE) {
                        mObjectMenu.setVisibility(View.INVISIBLE);
                    }
                    enabledObjectAttribute(false);
                    enabledAlign(false);
                    enabledMerge(false);
                }
            }
            
            // Reset the previous touch so the next gesture does not continue from this one.
            mPrevTouch.x = 0;
            mPrevTouch.y = 0;
            
        }
    }

    private void setFocusObjectsRgn() {
        // Region is the union of the selected views' layout rectangles in object layout
        // coordinates. Views with no layout params are skipped, and an empty selection leaves it
        // empty.
        mFocusRgn.setEmpty();

        FrameLayout.LayoutParams lp;

        for (BaseObjectView aObject : mSelectedObjects) {
            lp = (FrameLayout.LayoutParams) aObject.getLayoutParams();

            if (lp != null)
            {
                mTempRect.set(lp.leftMargin, lp.topMargin, lp.leftMargin + lp.width, lp.topMargin +
                        lp.height);
                mFocusRgn.union(mTempRect);
            }           
        }
    }

    private SectionObjectView moveShapeSectionViewToObjectLayout(BaseObjectView focusObject) {
        ShapeObjectView aShapeObject = (ShapeObjectView) focusObject;
        // The hit test reads mTempPointF, so the caller must have set it from the current touch. A
        // miss returns null and changes nothing.
        SectionObjectView aSectionObject = aShapeObject.hitSectionObject((int) mTempPointF.x,
        							(int) mTempPointF.y);

        if (aSectionObject != null) {
            mIsLevelTwoSelected = true;
            aShapeObject.removeSectionView();

            // convert the section position from shape coordinates to object layout coordinates
            FrameLayout.LayoutParams sectionLp = (FrameLayout.LayoutParams) aSectionObject.getLayoutParams();
            FrameLayout.LayoutParams shapeLp = (FrameLayout.LayoutParams) aShapeObject.getLayoutParams();
            // Section margins are relative to the shape. Adding the shape margins puts the section
            // in object layout coordinates: a shape at (200,100) with a section at (15,20) gives
            // (215,120). This must run before the section is added to mObjectLayout.
            sectionLp.leftMargin = shapeLp.leftMargin + sectionLp.leftMargin;
            sectionLp.topMargin = shapeLp.topMargin + sectionLp.topMargin;
            aSectionObject.tempLeft = sectionLp.leftMargin;
            aSectionObject.tempTop = sectionLp.topMargin;
            aSectionObject.setLayoutParams(sectionLp);

            EditObjectViewsLib.addObjectToObjectlayout(mObjectLayout, aSectionObject);

            // Guards keep mAllObjects and the page's section list free of duplicates when the same
            // section is pulled out again.
            if (!(mAllObjects.contains(aSectionObject))) {
                mAllObjects.add(aSectionObject);
            }

            WNSectionObject aWNSection = (WNSectionObject) aSectionObject.getWNObject();
            if (aWNSection != null && !(mPage.sectionObjects.contains(aWNSection))) {
                mPage.sectionObjects.add(aWNSection);
            }
        }

        return aSectionObject;
    }

    private SectionObjectView moveTableSectionViewToObjectLayout(BaseObjectView focusObject) {
        TableObjectView aTableObject = (TableObjectView) focusObject;
        SectionObjectView aSectionObject = aTableObject.hitSectionObject((int) mTempPointF.x,
        							(int) mTempPointF.y);

        if (aSectionObject != null) {
            mIsLevelTwoSelected = true;

            FrameLayout.LayoutParams sectionLp = (FrameLayout.LayoutParams) aSectionObject.getLayoutParams();
            FrameLayout.LayoutParams tableLp = (FrameLayout.LayoutParams) aTableObject.getLayoutParams();
            FrameLayout.LayoutParams cellLp = (FrameLayout.LayoutParams) aSectionObject.parentView.getLayoutParams();

            aSectionObject.parentView.removeView(aSectionObject);

            // convert the section position from cell coordinates to object layout coordinates
            sectionLp.leftMargin = tableLp.leftMargin + cellLp.leftMargin + sectionLp.leftMargin;
            sectionLp.topMargin = tableLp.topMargin + cellLp.topMargin + sectionLp.topMargin;
            aSectionObject.setLayoutParams(sectionLp);

            EditObjectViewsLib.addObjectToObjectlayout(mObjectLayout, aSectionObject);

            if (!(mAllObjects.contains(aSectionObject))) {
                mAllObjects.add(aSectionObject);
            }

            WNSectionObject aWNSection = (WNSectionObject) aSectionObject.getWNObject();
            if (aWNSection != null && !(mPage.sectionObjects.contains(aWNSection))) {
                mPage.sectionObjects.add(aWNSection);
            }
        }

        return aSectionObject;
    }
   
    private boolean findTopZOrderObject(MotionEvent aEvent) {
        boolean isFound = false;
        int iFocusZOrder = 0;
        int iCurZOrder;
        BaseObjectView focusObject = null;

        getRealPoint(aEvent);
        mTempPointF.x = mXYPoint.x;
        mTempPointF.y = mXYPoint.y;
        
        for (BaseObjectView aObject : mAllObjects) {
            mTempRect.set(aObject.getX(),
            							aObject.getY(), 
            							aObject.getRight(), 
            							aObject.getBottom());           
            iCurZOrder = aObject.getZOrder();
            
            if (mTempRect.contains(mTempPointF.x, mTempPointF.y)) {
                // Using >= means that on equal z-order the later object in mAllObjects wins. Since
                // iFocusZOrder starts at 0, an object with a negative z-order is never picked.
                if (iCurZOrder >= iFocusZOrder) {
                    iFocusZOrder = iCurZOrder;
                    focusObject = aObject;
                }
            }
        }

        if (focusObject != null) {
            if (!(focusObject.isFocus())) {
            	
            	// Sections are pulled out of a shape or table only when nothing is selected yet.
            	// When adding to an existing selection, the container itself is selected.
            	if (mSelectedObjects.size() == 0){
            		SectionObjectView aSectionObject = null;
                	if (focusObject.mOType == BaseObjectView.ObjectType.SHAPE) {
                		aSectionObject = moveShapeSectionViewToObjectLayout(focusObject);
                		if (aSectionObject != null) {                    		
                    		//remember the shape the section came from
                			mPrevCellView = focusObject;    
                			focusObject = aSectionObject;
                			mIsLevelTwoSelected = true;
                		}                			
                	} else if (focusObject.mOType == BaseObjectView.ObjectType.TABLE) {
                    	aSectionObject = moveTableSectionViewToObjectLayout(focusObject);
                    	if (aSectionObject != null){ 
                    		//remember the cell the section came from
                    		mPrevCellView = aSectionObject.parentView;    
                    		focusObject = aSectionObject;
                    		mIsLevelTwoSelected = true;
                		}                    			
                	} 
            	}

            	if (!(mSelectedObjects.contains(focusObject))) {
	                focusObject.setisFocus(true);
	
	                isFound = true;
	
	                mSelectedObjects.add(focusObject);
	                if (mCurrentSelectMode != SelectedMode.OBJECT) {
	                    focusObject.setAlpha(1.0f);
	
	                }
	
	                setFocusObjectsRgn();
            	}
            }
        } else {
            mIsLevelTwoSelected = false;         
        }

        // True only when a new object joined the selection. Touching an already focused object
        // returns false, and a miss resets only mIsLevelTwoSelected, leaving the selection as it
        // is.
        return isFound;
    }

    
    private boolean findLevelTwoTopZOrderObject(MotionEvent aEvent) {
    	
        //turn onto level_two object mode
        //clear current focus list; and remove Focus from all objects        
       
        boolean isFound = true;
        boolean bIsChild = false; 
        int iFocusZOrder = 0;
        int iCurZOrder;

        BaseObjectView focusObject = null;
        
        getRealPoint(aEvent);
        mTempPointF.x = mXYPoint.x;
        mTempPointF.y = mXYPoint.y;
        
        for (BaseObjectView aObject : mAllObjects) {
            mTempRect.set(aObject.getX(),
            							aObject.getY(), 
            							aObject.getRight(), 
            							aObject.getBottom());
  
            iCurZOrder = aObject.getZOrder();

            if (mTempRect.contains(mTempPointF.x, mTempPointF.y)) {
                if (iCurZOrder >= iFocusZOrder) {
                    iFocusZOrder = iCurZOrder;
                    focusObject = aObject;
                }
            }
        }

        
        if (focusObject != null) {  
        	SectionObjectView aSectionObject = null;
        	
        	if (focusObject.mOType == BaseObjectView.ObjectType.SHAPE) {        		
        		aSectionObject = moveShapeSectionViewToObjectLayout(focusObject);
        		if (aSectionObject != null) {  
        			// Clear previous focus objects            		
            		clearFocusObjects();
            		//remember the shape the section came from
        			mPrevCellView = focusObject;            			
        			//point to the new object
        			focusObject = aSectionObject;
        			bIsChild = true;
        		}                			
        	} else if (focusObject.mOType == BaseObjectView.ObjectType.TABLE) { 
            	aSectionObject = moveTableSectionViewToObjectLayout(focusObject);
            	if (aSectionObject != null){  
            		// Clear previous focus objects            		
            		clearFocusObjects();
	        		//remember the cell the section came from
            		mPrevCellView = aSectionObject.parentView;
            		//point to the new object
        			focusObject = aSectionObject;
        			bIsChild = true;
        		}                    			
        	} 
        	
        	if (bIsChild) {
	        	if (!(mSelectedObjects.contains(focusObject))) {
	                focusObject.setisFocus(true);
	
	                isFound = true;
	
	                mSelectedObjects.add(focusObject);
	                if (mCurrentSelectMode != SelectedMode.OBJECT) {
	                    focusObject.setAlpha(1.0f);
	                }
	
	                setFocusObjectsRgn();
	                mIsMoveFocusObject = true;
	                
	                // Grab offset from the top-left of the focus region, kept so a drag can keep
	                // the same offset. For example, a touch at (150,90) on a region whose left is
	                // 120 and top is 60 gives 30 and 30.
	                mTempWidth  = (int) (mXYPoint.x - mFocusRgn.left);
	                mTempHeight = (int) (mXYPoint.y - mFocusRgn.top);                
	            }                	
        	}
        } else {
        	mPrevCellView = null;
        	mIsDragSection = false;
        	clearFocusObjects();
        	isFound = false;
        }
        
        return isFound;
    }
       
    
    private void clearFocusObjects() {
    	mIsLevelTwoSelected = false;
    	
        if (mSelectedObjects.size() > 0) {

            // OBJECT mode never dims objects. Other modes dim unfocused objects to 0.5, matching
            // the 1.0 set when an object is selected.
            if (mCurrentSelectMode == SelectedMode.OBJECT) {
                for (BaseObjectView aObject : mSelectedObjects) {
                    aObject.setisFocus(false);
                }
            } else {
                for (BaseObjectView aObject : mSelectedObjects) {
                    aObject.setisFocus(false);
                    aObject.setAlpha(0.5f);
                }

            }

            // In dash mode, deselected objects get their border shown again.
            if (mIsDashMode) {
                for (BaseObjectView view : mSelectedObjects) {              	
                    view.visibilityBorder(true, 0);                	
                }
            }
        }

        // The resize handle belongs to the old selection and is dropped with it.
        if (mCurrentResizeView != null) {
            mCurrentResizeView.setVisibility(View.GONE);
            mCurrentResizeView = null;
        }

        // Safe on an empty list. Merge, align and attribute are always disabled afterwards.
        mSelectedObjects.clear();

        enabledMerge(false);
        enabledAlign(false);
        enabledObjectAttribute(false);
    }
    
}
