package com.zenvetia.wneditobject;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNStroke;

import java.util.ArrayList;
import java.util.Iterator;

public class EditObjects extends Activity {
    private enum SelectedMode {
        STROKE, OBJECT, MIXED, HAND, WRITE, NONE
    }

    // layout
    private FrameLayout mObjectLayout = null;
    private WNPage mPage = null;

    // object
    private RectF mTempRect;
    private RectF mCompRect;
    private RectF mSelectedRgnRect;
    private RectF mFocusRgn;
    private Rect mInvalidateRect;
    private Rect mPartRgnRect;
    private SelectedMode mCurrentSelectMode;
    private ArrayList<BaseObjectView> mSelectedObjects;
    private ArrayList<BaseObjectView> mAllObjects;
    private ArrayList<WNStroke> mSelectedStrokes;
    private BaseObjectView mSelectView;
    private BaseObjectView mPrevCellView;
    private boolean mIsDrawSelectView;
    private boolean mIsMoveFocusObject; // for det object selected
    // move, delete or copy
    private boolean mIsModify; // det have modified object or not
    private boolean mIsCanCopy; // det object selected it can Copy or
    // not
    private boolean mIsLevelTwoSelected;
    private boolean mIsDragSection;
    private boolean mIsNotHitCorner;
    private BGInkView mBGInkView;
    private ResizeView mResizeView;
    private ResizeView mCurrentResizeView;
    //zoom
    private ZoomableLayout mZoomableLayout = null;
    private float mXScale;
    private float mYScale;

    private int mTempWidth;
    private int mTempHeight;
    private PointF mTempPointF;
    private Point mXYPoint;

    /**
     * in table or shape, change object focus and move/copy it to object layout
     * @param aEvent
     */
    private void objectSelectedDownLevelTwo(MotionEvent aEvent) {
        // With nothing selected, level-two mode is left.
        if (mSelectedObjects.size() <= 0) {
            mIsLevelTwoSelected = false;
            return;
        }

        // One object should be selected
        SectionObjectView aSectionObjectView = (SectionObjectView)mSelectedObjects.get(0);
        boolean isFindParentObj = true;
        if (aSectionObjectView.parentView instanceof ShapeObjectView) {
            // from shape layer move to object layer
            aSectionObjectView = moveShapeSectionViewToObjectLayout(aSectionObjectView.parentView);

            if (aSectionObjectView == null) {
                // double select on parent shape object
                ShapeObjectView aObjectView = (ShapeObjectView) mSelectedObjects.get(0).parentView;

                // mTempPointF was filled by objectSelectedDown before this method is called.
                mTempRect.set(aObjectView.getX(), aObjectView.getY(), aObjectView.getRight(), aObjectView.getBottom());
                if (mTempRect.contains(mTempPointF.x, mTempPointF.y)) {
                    clearFocusObjects();
                    aObjectView.setisFocus(true);
                    if(mCurrentSelectMode != SelectedMode.OBJECT)
                        aObjectView.setAlpha(1.0f);
                    mSelectedObjects.add(aObjectView);
                    setFocusObjectsRgn();

                    mIsMoveFocusObject = true;

                    mTempWidth = (int) (mXYPoint.x - mFocusRgn.left);
                    mTempHeight = (int) (mXYPoint.y - mFocusRgn.top);

                    mIsLevelTwoSelected = false;
                    mPrevCellView = null;

                    mIsDragSection = false;

                    return;
                }
                isFindParentObj = false;
            }
            else {
                mResizeView.setFocusView(aSectionObjectView, true, mXScale, mYScale);
                mCurrentResizeView = mResizeView;
                mResizeView.setVisibility(View.VISIBLE);

                aSectionObjectView.visibilityBorder(false, View.GONE);
                setFocusObjectsRgn();

                mIsMoveFocusObject = true;

                mTempWidth = (int) (mXYPoint.x - mFocusRgn.left);
                mTempHeight = (int) (mXYPoint.y - mFocusRgn.top);
            }
        }
        else if (aSectionObjectView.parentView instanceof CellView) {
            // from table layer move to object layer
            aSectionObjectView = moveTableSectionViewToObjectLayout(aSectionObjectView.parentView.parentView);
            if (aSectionObjectView == null) {
                // double select on parent table object
                aSectionObjectView = (SectionObjectView)mSelectedObjects.get(0);

                // The parent object is selected as a whole only when the cell's grandparent is a
                // table.
                if (aSectionObjectView.parentView.parentView != null && aSectionObjectView.parentView.parentView.mOType == BaseObjectView.ObjectType.TABLE) {

                    TableObjectView aTableObjectView = (TableObjectView) aSectionObjectView.parentView.parentView;
                    mTempRect.set(aTableObjectView.getX(), aTableObjectView.getY(), aTableObjectView.getRight(), aTableObjectView.getBottom());
                    if (mTempRect.contains(mTempPointF.x, mTempPointF.y)) {
                        clearFocusObjects();
                        aTableObjectView.setisFocus(true);
                        if(mCurrentSelectMode != SelectedMode.OBJECT)
                            aTableObjectView.setAlpha(1.0f);
                        mSelectedObjects.add(aTableObjectView);
                        setFocusObjectsRgn();

                        mIsMoveFocusObject = true;

                        mTempWidth = (int) (mXYPoint.x - mFocusRgn.left);
                        mTempHeight = (int) (mXYPoint.y - mFocusRgn.top);

                        mIsLevelTwoSelected = false;
                        mPrevCellView = null;

                        mIsDragSection = false;

                        return;
                    }
                }
                isFindParentObj = false;
            }
            else {
                // When the view moved out of the table differs from the selected one, the
                // selection is replaced by it and its cell is remembered as the current target.
                if (aSectionObjectView != mSelectedObjects.get(0)) {
                    clearFocusObjects();
                    mSelectedObjects.add(aSectionObjectView);
                    aSectionObjectView.setisFocus(true);
                    if(mCurrentSelectMode != SelectedMode.OBJECT)
                    	aSectionObjectView.setAlpha(1.0f);
                    mPrevCellView = aSectionObjectView.parentView;

                }
                mResizeView.setFocusView(aSectionObjectView, true, mXScale, mYScale);
                mCurrentResizeView = mResizeView;
                mResizeView.setVisibility(View.VISIBLE);

                aSectionObjectView.visibilityBorder(false, View.GONE);
                setFocusObjectsRgn();

                mIsMoveFocusObject = true;

                mTempWidth = (int) (mXYPoint.x - mFocusRgn.left);
                mTempHeight = (int) (mXYPoint.y - mFocusRgn.top);
            }

        }

        mIsLevelTwoSelected = (isFindParentObj) ? mIsLevelTwoSelected : findLevelTwoTopZOrderObject(aEvent);
    }

    /**
     * set Resize Dialog to the focused object
     */
    private void setResizeView() {
        // Needs at least one selected object; only the first is used.
        BaseObjectView aObject = mSelectedObjects.get(0);

        switch (aObject.mOType) {
            case SECTION:
            case IMAGE:
                FrameLayout.LayoutParams aObjParams = (FrameLayout.LayoutParams)aObject.getLayoutParams();
                if (aObjParams != null) {
                    mResizeView.setLocation(aObjParams.leftMargin, aObjParams.topMargin, aObjParams.width, aObjParams.height);
                    mResizeView.setVisibility(View.VISIBLE);

                    // A section records its start position and is marked as a drag candidate for a
                    // shape or table cell; an image is not.
                    if(aObject.mOType == BaseObjectView.ObjectType.SECTION) {
                        aObject.tempLeft = aObjParams.leftMargin;
                        aObject.tempTop = aObjParams.topMargin;

                        mIsDragSection = true;

                        //setting section data
                        mResizeView.setFocusView(aObject, true, mXScale, mYScale);
                    }
                    else
                        mResizeView.setFocusView(aObject, false, mXScale, mYScale);

                    mCurrentResizeView = mResizeView;

                    aObject.visibilityBorder(false, View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * selected object and set move rect , dialog
     * @param aEvent
     * @return
     */
    private boolean objectSelectedDown(MotionEvent aEvent) {
        boolean isHit = false;
        mIsMoveFocusObject = false;
        getRealPoint(aEvent);
        mIsNotHitCorner = true;

        mTempPointF.x = mXYPoint.x;
        mTempPointF.y = mXYPoint.y;

        if (!mIsLevelTwoSelected) {
            for (BaseObjectView aObject : mSelectedObjects) {
                mTempRect.set(aObject.getX(), aObject.getY(), aObject.getRight(), aObject.getBottom());
                if (mTempRect.contains(mTempPointF.x, mTempPointF.y)) {
                    isHit = true;
                    break;
                }
            }

            // Corner hits are checked only for a single selected section or image that already has
            // a resize view.
            if (mSelectedObjects.size() == 1) {
                // need to check : hit corner
                if (mCurrentResizeView != null) {
                    BaseObjectView aObject = mSelectedObjects.get(0);
                    switch (aObject.mOType) {
                        case SECTION:
                        case IMAGE:
                            if (mCurrentResizeView.isHitCorner(mXYPoint.x, mXYPoint.y)) {
                                mIsNotHitCorner = false;
                                mCurrentResizeView = mResizeView;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            // not hit any corner
            if (mIsNotHitCorner) {
                if (findTopZOrderObject(aEvent)) {
                    isHit = true;
                    // Once more than one object is selected, the single-object resize view is
                    // hidden and dropped.
                    if (mCurrentResizeView != null && mSelectedObjects.size() > 1) {
                        mCurrentResizeView.restoreFocusViewBorder();
                        mCurrentResizeView.setVisibility(View.GONE);
                        mCurrentResizeView = null;
                    }
                } else if (!isHit) {
                    // not hit any obj, clear focus
                    clearFocusObjects();
                }
            }

            // set move rect
            mIsDragSection = false;
            if (mSelectedObjects.size() == 1 && mIsNotHitCorner) {
                setResizeView();
                mIsModify = true;
            }

            // set resize rgn
            if (!mIsNotHitCorner && mCurrentResizeView != null) {
                mTempWidth = mXYPoint.x - mCurrentResizeView.getCornerLet();
                mTempHeight = mXYPoint.y - mCurrentResizeView.getCornerTop();

                mIsModify = true;
                // false tells the caller the touch was taken by a resize, a move or a level-two
                // selection; true means none of them took it.
                return false;
            }
            // move object
            else if (isHit) {
                mIsMoveFocusObject = true;

                mTempWidth = (int) (mXYPoint.x - mFocusRgn.left);
                mTempHeight = (int) (mXYPoint.y - mFocusRgn.top);

                mIsModify = true;
                return false;
            }

        } else {
            objectSelectedDownLevelTwo(aEvent);

            if(mIsLevelTwoSelected)
                return false;
        }

        return true;
    }

    /**
     * #move, #find, highlight object in the mouse move event
     * @param aEvent
     */
    private void findTopShapeOrTableCell(MotionEvent aEvent){
        getRealPoint(aEvent);

        mTempPointF.x = mXYPoint.x;
        mTempPointF.y = mXYPoint.y;

        BaseObjectView aParentObject = null;
        int aTopZOrder = 0;
        int aZOrder;

        for (BaseObjectView aObject : mAllObjects) {
            // Focused objects, including the one being dragged, are never drop targets.
            if(aObject.isFocus())
                continue;

            switch(aObject.mOType){
                case SHAPE:
                    //if shape can't have section object, need to be ignored
                    ShapeObjectView aShapeObjectView = (ShapeObjectView)aObject;

                    if(!aShapeObjectView.canHasSectionObject())
                        continue;

                    mTempRect.set(aObject.getX(), aObject.getY(), aObject.getRight(), aObject.getBottom());

                    aZOrder = aObject.getZOrder();

                    // aTopZOrder starts at 0 and ties pass with >=, so among equal z orders the
                    // later object in mAllObjects wins.
                    if (mTempRect.contains(mTempPointF.x, mTempPointF.y) && aZOrder >= aTopZOrder) {
                        aTopZOrder = aZOrder;
                        aParentObject = aObject;
                    }
                    break;
                case TABLE:
                    aZOrder = aObject.getZOrder();

                    TableObjectView aTableObjectView = (TableObjectView)aObject;

                    BaseObjectView aCellView = aTableObjectView.hitCellView((int)mTempPointF.x, (int)mTempPointF.y);

                    // For a table the hit cell becomes the target, ranked by the table's z order.
                    if( aCellView!= null && aZOrder >= aTopZOrder){
                        aTopZOrder = aZOrder;
                        aParentObject = aCellView;
                    }
                    break;
                default:
                    break;
            }
        }


        //need to clear
        if(aParentObject != null){
            aParentObject.setCellViewFocusColor(true);

            // Only one target is highlighted at a time; the previous one is cleared when the
            // target changes, and a repeated target keeps its highlight.
            if(mPrevCellView != aParentObject){
                if(mPrevCellView != null)
                    mPrevCellView.setCellViewFocusColor(false);
            }

            mPrevCellView = aParentObject;
        }
        else{
            // With no target under the touch, the previous highlight is cleared.
            if(mPrevCellView != aParentObject && mPrevCellView != null){
                mPrevCellView.setCellViewFocusColor(false);
                mPrevCellView = null;
            }
        }
    }

    /**
     * draw move or resize object, selectedView
     * @param aEvent
     */
    private void objectSelectedMove(MotionEvent aEvent) {
        if (mIsMoveFocusObject) {
            getRealPoint(aEvent);

            // mTempWidth and mTempHeight hold the grab offset from the focus region's top-left
            // taken at touch down, so the touched point stays under the finger. E.g. down at x 150
            // with left 100 gives 50; moving to x 300 puts left at 250.
            int aObjX = mXYPoint.x - mTempWidth;
            int aObjY = mXYPoint.y - mTempHeight;

            // Clamps the focus region so it stays inside the zoomable layout on each axis.
            if (aObjX <= 0) {
                aObjX = 0;
            }
            else if ((aObjX + mFocusRgn.width()) >= mZoomableLayout.getWidth()) {
                aObjX = mZoomableLayout.getWidth() - (int) mFocusRgn.width();
            }

            if (aObjY <= 0) {
                aObjY = 0;
            }
            else if ((aObjY + mFocusRgn.height()) >= mZoomableLayout.getHeight()) {
                aObjY = mZoomableLayout.getHeight() - (int) mFocusRgn.height();
            }

            // move to aObjX(aObjY)
            int aOffsetX = aObjX - (int) mFocusRgn.left;
            int aOffsetY = aObjY - (int) mFocusRgn.top;

            FrameLayout.LayoutParams aObjParams;
            for (BaseObjectView aObject : mSelectedObjects) {
                aObjParams = (FrameLayout.LayoutParams) aObject.getLayoutParams();
                aObjParams.leftMargin += aOffsetX;
                aObjParams.topMargin += aOffsetY;
                aObject.setLayoutParams(aObjParams);

            }

            // The region follows the objects; the next move computes its offset from here, so
            // skipping this would make offsets pile up.
            mFocusRgn.offsetTo(aObjX, aObjY);

            //if move object is SectionObject, check if there is a table view can locate
            if(mIsDragSection)
                findTopShapeOrTableCell(aEvent);


            // For Resize View
            if (mSelectedObjects.size() == 1 && mCurrentResizeView != null) {
                BaseObjectView aObject = mSelectedObjects.get(0);

                switch (aObject.mOType) {
                    case SECTION:
                    case IMAGE:
                        aObjParams = (FrameLayout.LayoutParams) aObject.getLayoutParams();
                        if (aObjParams != null) {
                            mCurrentResizeView.setLocation(aObjParams.leftMargin, aObjParams.topMargin);
                        }
                        break;
                    default:
                        break;
                }
            }

        } else if (!mIsNotHitCorner && mCurrentResizeView != null) {
            getRealPoint(aEvent);

            // In resize mode the grab offset is measured from the resize view's corner, set at
            // touch down.
            int aObjX = mXYPoint.x - mTempWidth;
            int aObjY = mXYPoint.y - mTempHeight;

            if (aObjX <= 0) {
                aObjX = 0;
            } else if ((aObjX + mCurrentResizeView.getCornerWidth()) >= mZoomableLayout.getWidth()) {
                aObjX = (int)(mZoomableLayout.getWidth() - mCurrentResizeView.getCornerWidth());
            }


            if (aObjY <= 0) {
                aObjY = 0;
            } else if ((aObjY + mCurrentResizeView.getCornerHeight()) >= mZoomableLayout.getHeight()) {
                aObjY = (int)(mZoomableLayout.getHeight() - mCurrentResizeView.getCornerHeight());
            }

            int aOffsetX = aObjX - mCurrentResizeView.getCornerLet();
            int aOffsetY = aObjY - mCurrentResizeView.getCornerTop();

            // Only the change from the current corner position is passed on, so the size grows or
            // shrinks by the finger's movement since the last event.
            mCurrentResizeView.addWidthHeight(aOffsetX, aOffsetY);
        }


    }

    /**
     * the selected object move finish, finalize the move or resize actions
     */
    private void objectSelectedUP() {
        if (!mIsNotHitCorner) {
            if (mSelectedObjects.size() == 1 && mCurrentResizeView != null) {
                mIsModify = true;

                BaseObjectView aObject = mSelectedObjects.get(0);
                switch (aObject.mOType) {
                    case SECTION:
                        // change orign width, height data
                        int width = (int) (mCurrentResizeView.getWidth() / mXScale);
                        int height = (int) (mCurrentResizeView.getHeight() / mYScale);
                        //need to update section real data before update
                        if(aObject.needUpdateData) {
                            EditObjectViewsLib
                                    .updateWNSectionObject((SectionObjectView)aObject, mXScale, mYScale);
                            aObject.needUpdateData = false;
                        }
                        aObject.updateWidthHeight(width, height, mCurrentResizeView.getWidth(), mCurrentResizeView.getHeight());
                        setFocusObjectsRgn();
                    break;
                    case IMAGE:
                        // change orign width, height data
                        width = (int) (mCurrentResizeView.getWidth() / mXScale);
                        height = (int) (mCurrentResizeView.getHeight() / mYScale);

                        aObject.updateWidthHeight(width, height, mCurrentResizeView.getWidth(), mCurrentResizeView.getHeight());
                        setFocusObjectsRgn();
                    break;
                    default:
                        break;
                }
            }
        } else if (!mIsMoveFocusObject && mIsDrawSelectView && !mIsLevelTwoSelected) {
            mFocusRgn.setEmpty();
            mSelectedRgnRect.set(mSelectView.getX(), mSelectView.getY(), mSelectView.getRight(), mSelectView.getBottom());

            // Every object that overlaps the select view is added to the selection and its bounds
            // join the focus region.
            for (BaseObjectView aObject : mAllObjects) {
                mTempRect.set(aObject.getX(), aObject.getY(), aObject.getRight(), aObject.getBottom());
                if (mTempRect.intersect(mSelectedRgnRect)) {
                    // Restored on every hit, so each object is tested against the whole select
                    // view.
                    mSelectedRgnRect.set(mSelectView.getX(), mSelectView.getY(), mSelectView.getRight(), mSelectView.getBottom());
                    // intersect() above shrank mTempRect to the overlap, so the object's full
                    // bounds are read again here; otherwise the union below would grow mFocusRgn
                    // by only the overlapping part.
                    mTempRect.set(aObject.getX(), aObject.getY(), aObject.getRight(), aObject.getBottom());
                    aObject.setisFocus(true);
                    mSelectedObjects.add(aObject);
                    if(mCurrentSelectMode != SelectedMode.OBJECT)
                    	aObject.setAlpha(1.0f);

                    mFocusRgn.union(mTempRect);
                }
            }

            // set move rect
            if (mSelectedObjects.size() == 1) {
                setResizeView();
                mIsModify = true;
            }

        } else {
            if (mIsDragSection) {
                if (mPrevCellView != null) {
                    mIsModify = true;

                    switch (mPrevCellView.mOType) {
                        case SHAPE:
                            if (mCurrentResizeView != null) {
                                mCurrentResizeView.restoreFocusViewBorder();
                                mCurrentResizeView.setVisibility(View.GONE);
                                mCurrentResizeView = null;
                            }

                            ShapeObjectView aShapeObjectView = (ShapeObjectView)mPrevCellView;

                            // The section is handed to the shape or cell only if it is not already
                            // its child; the drop then enters level-two mode.
                            if (aShapeObjectView.indexOfChild(mSelectedObjects.get(0)) == -1) {
                                //put obj into shape's area
                                aShapeObjectView.switchSectionObject(mObjectLayout, mPage, mAllObjects,
                                        (SectionObjectView)mSelectedObjects.get(0), mXScale, mYScale);

                                mIsLevelTwoSelected = true;
                            }
                            break;
                        case CELL:
                            if (mCurrentResizeView != null) {
                                mCurrentResizeView.restoreFocusViewBorder();
                                mCurrentResizeView.setVisibility(View.GONE);
                                mCurrentResizeView = null;
                            }

                            CellView aCellView = (CellView) mPrevCellView;

                            if (aCellView.indexOfChild(mSelectedObjects.get(0)) == -1) {
                                aCellView.switchSectionObject(mObjectLayout, mPage, mAllObjects
                                        , (SectionObjectView) mSelectedObjects.get(0), mXScale, mYScale);
                                mIsLevelTwoSelected = true;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Dropped outside any shape or cell, the section loses its parent link.
                    if(mSelectedObjects.size() > 0)
                        mSelectedObjects.get(0).parentView = null;

                    mIsLevelTwoSelected = false;
                }
            }

            if (mIsMoveFocusObject && !mIsLevelTwoSelected) {
                //before update, need to be update ws section data first
                if(mSelectedObjects.size() > 0) {
                    // Marks moved objects so their section data is synced before the next resize.
                    for (BaseObjectView aObject : mSelectedObjects)
                        aObject.needUpdateData = true;
                }
            }
        }

        mIsDrawSelectView = false;
        mIsMoveFocusObject = false;

        // check object can be copy or not
        if (mSelectedObjects.size() > 0)
            mIsCanCopy = true;
    }

    /**
     * clear Focus Strokes
     */
    private void clearFocusStrokes() {
        if(mSelectedStrokes.size() > 0){

            Iterator<WNStroke> ier = mSelectedStrokes.iterator();
            while (ier.hasNext()) {
                ier.next().isFocus = false;
            }

            if (mBGInkView != null) {
                // The stroke region is read while the list still holds the strokes; the list is
                // cleared last.
                EditObjectViewsLib.getStrokesRgn(mSelectedStrokes, mPartRgnRect);
                paddingInvalidateRect(mPartRgnRect);
                //draw part Strokes
                mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale), (int) (mPartRgnRect.right * mXScale), (int) (mPartRgnRect.bottom * mYScale));
                mBGInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
            }

            mSelectedStrokes.clear();
        }
    }

    /**
     * clear the focused strokes.
     * @return return true
     */
    private boolean strokeSelectedDown() {

        clearFocusStrokes();

        return true;
    }

    /**
     * draw selectedView
     * @param aEvent
     */
    private void strokeSelectedMove(MotionEvent aEvent) {
        drawSelectViewMove(aEvent);
    }

    private boolean strokeSelectedUP() {
        // Nothing is selected until the ink view has finished drawing; the call then returns false
        // and leaves the selection as it was.
        if (mBGInkView.getOnDrawFinish()) {

            // change orign width, height data
            FrameLayout.LayoutParams aParams = (FrameLayout.LayoutParams)mSelectView.getLayoutParams();
            // Converts the select view's margins from view pixels to page coordinates, e.g.
            // leftMargin 200 at mXScale 2 gives left 100.
            mCompRect.set(aParams.leftMargin / mXScale, aParams.topMargin / mYScale, (aParams.leftMargin + aParams.width) / mXScale, (aParams.topMargin + aParams.height) / mYScale);

            mSelectedRgnRect.set(mCompRect);
            mFocusRgn.setEmpty();
            if (mSelectedRgnRect.width() == 0 || mSelectedRgnRect.height() == 0) {
                mIsDrawSelectView = false;
                return false;
            } else {
                for (WNStroke aStroke : mPage.bgInk.rawStrokes) {
                    // Deleted strokes and strokes of one point or fewer are never selected.
                    if (!aStroke.isDel && aStroke.size() > 1) {
                        int aPointLet = aStroke.getLeft();
                        int aPointTop = aStroke.getTop();
                        int aPointRight = aStroke.getRight();
                        int aPointBottom = aStroke.getBottom();

                        mTempRect.set(aPointLet, aPointTop, aPointRight, aPointBottom);
                        mSelectedRgnRect.set(mCompRect);

                        // Only strokes lying wholly inside the selection rectangle are taken.
                        if (mSelectedRgnRect.contains(mTempRect)) {
                            // RectF.union ignores a rectangle with zero width or height, so a
                            // perfectly straight horizontal or vertical stroke is still selected
                            // below but does not enlarge mFocusRgn.
                            mFocusRgn.union(mTempRect);

                            mSelectedStrokes.add(aStroke);

                            aStroke.isFocus = true;
                        }
                    }
                }

                // mFocusRgn was emptied above and only grows through union, so this gives up when
                // no enclosed stroke had an area.
                if (mFocusRgn.left - mFocusRgn.right >= 0 || mFocusRgn.top - mFocusRgn.bottom >= 0 || mFocusRgn.isEmpty()) {
                    mIsDrawSelectView = false;
                    return false;
                }

                if (mSelectedStrokes.size() > 0 && mBGInkView != null) {

                    FrameLayout.LayoutParams aParams1 = (FrameLayout.LayoutParams)mSelectView.getLayoutParams();
                    // The select view is shrunk to the bounds of the selected strokes, scaled back
                    // to view pixels.
                    aParams1.leftMargin = (int) (mFocusRgn.left * mXScale);
                    aParams1.topMargin = (int) (mFocusRgn.top * mYScale);

                    aParams1.width = (int) (mFocusRgn.width() * mXScale);
                    aParams1.height = (int) (mFocusRgn.height() * mYScale);
                    mSelectView.setLayoutParams(aParams1);

                    //draw focus Strokes
                    mPartRgnRect.set((int) mFocusRgn.left, (int) mFocusRgn.top, (int) mFocusRgn.right, (int) mFocusRgn.bottom);

                    mFocusRgn.set(mFocusRgn.left * mXScale, mFocusRgn.top * mYScale, mFocusRgn.right * mXScale, mFocusRgn.bottom * mYScale);

                    mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale), (int) (mPartRgnRect.right * mXScale), (int) (mPartRgnRect.bottom * mYScale));
                    mBGInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);

                    return true;

                } else {
                    mIsDrawSelectView = false;

                    return false;
                }
            }
        } else {
            return false;
        }
    }


}
