package com.zenvetia.wneditobject;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvetia.wnbaseobject.ObjectInfo;
import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNStrokeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditObjects extends Activity {

    private final Runnable DrawStrokeRun;
    /**
     * Objects in the page.
     */
    private FrameLayout mObjectLayout = null;
    private WNPage mPage = null;
    private ZoomableLayout mZoomableLayout = null;
    private String ExceptionString = "";
    private int m_CanUseHeight, m_CanUseWidth;
    private int mCurrentZOrder;
    private short mHandleSerial, mNowHandleSerial;
    private Point mXYPoint;
    private WNPoint mDelNowPoint, mDelPrevPoint;
    private boolean mIsDrawSelectView, mIsMoveFocusObject, mIsWriting, mIsModify, mIsNotHitCorner;
    private float mXScale, mYScale;
    private Rect mInvalidateRect, mPartRgnRect;
    private ImageView m_iv_undo, m_iv_redo;
    private SelectedMode mCurrentSelectMode;
    private PendMode mPendMode;
    private ArrayList<BaseObjectView> mAllObjects;
    private ArrayList<WNStroke> mSelectedStrokes, mDelStrokes;
    private BGInkView mBGInkView, mWriteInkView;
    private WNStroke mCurrentDrawStroke;
    private WNBGInk m_WriteBGInk;
    private View mClearView;
    private Handler mDrawStrokeHandler;
    private ArrayList<Rect> mInvalidateRects;
    private ArrayList<ActionHandle> mHandleQueue, mRejectHandleQueue;
    private ActionHandle mNowActionHandle;
    private ResizeView mResizeView;

    /**
     * Fits the page into the screen height left after two toolbar heights, keeping width at
     * 0.70695555 of height. For example, 1000 px available gives a width of 706. If that width is
     * wider than the screen, the width is clamped to the screen and the height is derived from it
     * instead, so the page always fits both ways.
     */
    private void findNoteViewRegion() {
        DisplayMetrics dm = new DisplayMetrics();
        int note_width = 0;
        int note_height = 0;
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screen_width = dm.widthPixels;
        int screen_height = dm.heightPixels;
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int itool_height = (int) getResources().getDimension(R.dimen.tool_height);
        int iAvailableHeight = screen_height - (itool_height * 2);

        // page aspect ratio (width / height)
        note_height = iAvailableHeight;
        note_width = (int) (note_height * 0.70695555F);

        if (note_width > screen_width) {
            note_width = screen_width;
            note_height = (int) (note_width / 0.70695555F);
        }

        m_CanUseHeight = note_height;
        m_CanUseWidth = note_width;

        // Line scale is the usable width over 2480, so a usable width of 1240 px gives 0.5.
        PPJpeg.drawLineScale = m_CanUseWidth / 2480.0F;

    }

    /**
     * Stroke selection is prepared first, but only the object hit test decides the return value.
     */
    private boolean mixedSelectedDown(MotionEvent aEvent) {
        strokeSelectedDown();
        return objectSelectedDown(aEvent);
    }

    private void mixedSelectedMove(MotionEvent aEvent) {
        // With no object grabbed and no resize corner hit, the drag draws the stroke selection
        // rectangle.
        if (!mIsMoveFocusObject && mIsNotHitCorner) {
            // stroke
            drawSelectViewMove(aEvent);
        } else {
            objectSelectedMove(aEvent);
        }
    }

    private void mixedSelectedUP() {

        // If the stroke selection picks up nothing, object selection runs with mIsDrawSelectView
        // forced true. The flag is cleared afterwards on every path.
        if (!mIsMoveFocusObject && mIsNotHitCorner) {
            // stroke
            if (!strokeSelectedUP()) {
                mIsDrawSelectView = true;
                objectSelectedUP();
            }
        } else {
            objectSelectedUP();
        }
        mIsDrawSelectView = false;
    }

    private void writeModeDown(MotionEvent aEvent) {
        mIsWriting = false;

        // Only a single pointer writes or erases. Two or more pointers go to zoom and drag
        // instead.
        if (aEvent.getPointerCount() == 1) {
            mIsModify = true;
            mIsWriting = true;
            getRealPoint(aEvent);

            if (mPendMode == PendMode.PEN) {
                /* draw stroke */
                mCurrentDrawStroke = new WNStroke();
                // Screen points are divided by the view scale to get page units. For example, x =
                // 300 at scale 1.5 is stored as 200.
                WNPoint aPoint = new WNPoint((int) (mXYPoint.x / mXScale), (int) (mXYPoint.y / mYScale));
                mCurrentDrawStroke.add(aPoint);
                // The stroke being drawn lives only in the write layer until it is committed to
                // the page ink.
                m_WriteBGInk.rawStrokes.add(mCurrentDrawStroke);
                mNowActionHandle = createActionHandle(ActionHandle.HandleState.INSERT);
            } else {
                /* delete stroke */
                if (mSelectedStrokes.size() > 0) {
                    mSelectedStrokes.clear();
                }
                mDelPrevPoint.x = (int) (mXYPoint.x / mXScale);
                mDelPrevPoint.y = (int) (mXYPoint.y / mYScale);
                // Centers the eraser view on the touch point.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mClearView.getLayoutParams();
                params.leftMargin = mXYPoint.x - EditObjectViewsLib.clearSizeHalf;
                params.topMargin = mXYPoint.y - EditObjectViewsLib.clearSizeHalf;
                mClearView.setLayoutParams(params);
                mClearView.setVisibility(View.VISIBLE);
                mDrawStrokeHandler.postDelayed(DrawStrokeRun, 250);

                mNowActionHandle = createActionHandle(ActionHandle.HandleState.DEL);
            }
        } else {
            zoomAndDragDown(aEvent);
        }
    }

    private void writeModeMove(MotionEvent aEvent) {
        if (mIsWriting) {

            if (mPendMode == PendMode.PEN) {
                /* draw stroke */
                int x = (int) aEvent.getX();
                int y = (int) aEvent.getY();
                // This tests raw event coordinates against the usable area. Leaving the area ends
                // the current stroke, and the method returns whether or not anything was
                // committed.
                if (x < 0 || y < 0 || x >= m_CanUseWidth || y >= m_CanUseHeight) {
                    // A stroke with one point is not committed. It stays in the write layer and
                    // keeps collecting points.
                    if (mCurrentDrawStroke.size() > 1) {
                        m_WriteBGInk.rawStrokes.clear();
                        mPage.bgInk.rawStrokes.add(mCurrentDrawStroke);
                        mCurrentDrawStroke.setStrokeRect(false);
                        WNRect aRect = mCurrentDrawStroke.getStrokeRect();
                        mInvalidateRect.set((int) (aRect.left * mXScale), (int) (aRect.top * mYScale), (int) (aRect.right * mXScale), (int) (aRect.bottom * mYScale));
                        mPartRgnRect.set(aRect.left, aRect.top, aRect.right, aRect.bottom);
                        mBGInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
                        mWriteInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);

                        if (mNowActionHandle != null) {
                            // A new action disables redo when modifyHandleQueue reports true.
                            if (modifyHandleQueue() && m_iv_redo.isEnabled()) {
                                m_iv_redo.setEnabled(false);
                            }

                            // Serials only increase. The new handle's serial also becomes the
                            // current serial before the handle is queued.
                            mHandleSerial++;
                            mNowActionHandle.handleSerial = mHandleSerial;
                            mNowHandleSerial = mHandleSerial;
                            mNowActionHandle.tempStrokes.add(mCurrentDrawStroke);
                            mHandleQueue.add(mNowActionHandle);
                            if (!m_iv_undo.isEnabled()) {
                                m_iv_undo.setEnabled(true);
                            }

                        }
                        // After a commit, the rest of the drag continues as a new stroke with its
                        // own INSERT handle. That stroke's first point is added when the pen comes
                        // back inside.
                        mCurrentDrawStroke = new WNStroke();
                        m_WriteBGInk.rawStrokes.add(mCurrentDrawStroke);
                        mNowActionHandle = createActionHandle(ActionHandle.HandleState.INSERT);
                    }
                    return;
                }

                getRealPoint(aEvent);
                if (mCurrentDrawStroke.size() == 0) {
                    // first point
                    WNPoint aPoint = new WNPoint((int) (mXYPoint.x / mXScale), (int) (mXYPoint.y / mYScale));
                    mCurrentDrawStroke.add(aPoint);
                } else {
                    WNPoint aLastPoint = mCurrentDrawStroke.get(mCurrentDrawStroke.size() - 1);
                    WNPoint aPoint = new WNPoint((int) (mXYPoint.x / mXScale), (int) (mXYPoint.y / mYScale));
                    // Moves that truncate to the same page point are dropped, so a stroke never
                    // holds consecutive duplicates.
                    if (aLastPoint.x == aPoint.x && aLastPoint.y == aPoint.y) {
                        return; // avoid same point
                    }
                    mCurrentDrawStroke.add(aPoint);
                    mCurrentDrawStroke.setStrokeRect(true);
                    WNRect aRect = mCurrentDrawStroke.getStrokeRect();
                    mPartRgnRect.set(aRect.left, aRect.top, aRect.right, aRect.bottom);
                    // The stroke's bounding rectangle is padded before the redraw so the edges of
                    // the pen width are repainted.
                    paddingInvalidateRect(mPartRgnRect);
                    mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale), (int) (mPartRgnRect.right * mXScale),
                            (int) (mPartRgnRect.bottom * mYScale));
                    mWriteInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
                }
            } else {
                /* delete stroke */
                try {
                    getRealPoint(aEvent);
                    mDelNowPoint.x = (int) (mXYPoint.x / mXScale);
                    mDelNowPoint.y = (int) (mXYPoint.y / mYScale);

                    // Erases along the segment from the previous to the current page point.
                    // Deleted strokes are collected in mDelStrokes.
                    boolean hasDel = EditObjectViewsLib.deleteStrokes3(mDelPrevPoint, mDelNowPoint, mPage.bgInk.rawStrokes, mDelStrokes, mPartRgnRect);
                    if (hasDel) {
                        mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale), (int) (mPartRgnRect.right * mXScale),
                                (int) (mPartRgnRect.bottom * mYScale));
                        // Stored as a copy because mPartRgnRect is reused on every move.
                        mInvalidateRects.add(new Rect(mPartRgnRect));
                    }
                    // The previous point always advances, even when nothing was deleted, so
                    // segments stay contiguous.
                    mDelPrevPoint.x = mDelNowPoint.x;
                    mDelPrevPoint.y = mDelNowPoint.y;

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mClearView.getLayoutParams();
                    params.leftMargin = mXYPoint.x - EditObjectViewsLib.clearSizeHalf;
                    params.topMargin = mXYPoint.y - EditObjectViewsLib.clearSizeHalf;
                    mClearView.setLayoutParams(params);
                } catch (OutOfMemoryError oome) {
                } catch (Exception e) {

                }
            }
        } else {
            zoomAndDragMove(aEvent);
        }
    }

    private void writeModeUP(MotionEvent aEvent) {
        if (mIsWriting) {
            if (mPendMode == PendMode.PEN) {
                /* draw stroke */
                m_WriteBGInk.rawStrokes.clear();
                if (mCurrentDrawStroke.size() <= 1) {
                    return;
                }
                mPage.bgInk.rawStrokes.add(mCurrentDrawStroke);
                mCurrentDrawStroke.setStrokeRect(true);
                WNRect aRect = mCurrentDrawStroke.getStrokeRect();
                if (aRect.getWidth() <= 5 || aRect.getHeight() <= 5) {
                    return;
                }
                mPartRgnRect.set(aRect.left, aRect.top, aRect.right, aRect.bottom);
                paddingInvalidateRect(mPartRgnRect);
                mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale), (int) (mPartRgnRect.right * mXScale),
                        (int) (mPartRgnRect.bottom * mYScale));
                mBGInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
                mWriteInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
                mZoomableLayout.invalidate();

                if (mNowActionHandle != null) {
                    if (modifyHandleQueue() && m_iv_redo.isEnabled()) {
                        m_iv_redo.setEnabled(false);
                    }
                    mHandleSerial++;
                    mNowActionHandle.handleSerial = mHandleSerial;
                    mNowHandleSerial = mHandleSerial;
                    mNowActionHandle.tempStrokes.add(mCurrentDrawStroke);
                    mHandleQueue.add(mNowActionHandle);
                    if (!m_iv_undo.isEnabled()) {
                        m_iv_undo.setEnabled(true);
                    }

                    mIsModify = true;
                }
            } else {
                /* delete stroke */
                if (mDelStrokes.size() > 0) {
                    if (modifyHandleQueue() && m_iv_redo.isEnabled()) {
                        m_iv_redo.setEnabled(false);
                    }

                    for (WNStroke aStroke : mDelStrokes) {
                        mNowActionHandle.tempStrokes.add(aStroke);
                    }

                    mHandleSerial++;
                    mNowActionHandle.handleSerial = mHandleSerial;
                    mNowHandleSerial = mHandleSerial;

                    mHandleQueue.add(mNowActionHandle);
                    if (!m_iv_undo.isEnabled()) {
                        m_iv_undo.setEnabled(true);
                    }

                    mIsModify = true;
                    mDelStrokes.clear();
                } else {
                    // An erase that deleted nothing returns its handle to the reject queue for
                    // reuse by createActionHandle.
                    mRejectHandleQueue.add(mNowActionHandle);
                }
                mClearView.setVisibility(View.GONE);
                System.gc();
            }

        } else {

            zoomAndDragUP(aEvent.getAction());
        }
        // Not reached after the early returns of the pen branch.
        mIsWriting = false;
    }

    /**
     * Builds one view per top-level page object, stacked by displayProperty.order. It then creates
     * or refreshes the two ink layers. An OutOfMemoryError returns OOMError, and any other
     * exception returns ERROR, with the message kept in ExceptionString.
     */
    public Err.Jpg createObjectViews(WNPage aPage, boolean isReinit) {

        try {
            int iMaxOrder = 0;
            ArrayList<WNSectionObject> aSectionObjects = aPage.sectionObjects;
            ArrayList<WNShapeObject> aShapeObjects = aPage.shapeObjects;
            ArrayList<WNTableObject> aTableObjects = aPage.tableObjects;
            ArrayList<WNImageObject> aImageObjects = aPage.imageObjects;
            ArrayList<WNStrokeObject> aStrokeObjects = aPage.strokeObjects;

            int iOrder;
            for (WNSectionObject aSectionObject : aSectionObjects) {
                iOrder = aSectionObject.displayProperty.order;
                if (iOrder > iMaxOrder) {
                    iMaxOrder = iOrder;
                }
            }
            for (WNShapeObject aShapeObject : aShapeObjects) {
                iOrder = aShapeObject.displayProperty.order;
                if (iOrder > iMaxOrder) {
                    iMaxOrder = iOrder;
                }
                // Nested sections in shapes and table cells only raise the maximum order. They get
                // no slot of their own below.
                if (aShapeObject.sectionObjects != null) {
                    for (WNSectionObject aSectionObject : aShapeObject.sectionObjects) {
                        iOrder = aSectionObject.displayProperty.order;
                        if (iOrder > iMaxOrder) {
                            iMaxOrder = iOrder;
                        }
                    }
                }
            }
            for (WNTableObject aTableObject : aTableObjects) {
                iOrder = aTableObject.displayProperty.order;
                if (iOrder > iMaxOrder) {
                    iMaxOrder = iOrder;
                }
                for (WNCell aCell : aTableObject.drawCells) {

                    for (WNSectionObject aSectionObject : aCell.sectionObjects) {
                        iOrder = aSectionObject.displayProperty.order;
                        if (iOrder > iMaxOrder) {
                            iMaxOrder = iOrder;
                        }
                    }
                }
            }
            for (WNImageObject aImageObject : aImageObjects) {
                iOrder = aImageObject.displayProperty.order;
                if (iOrder > iMaxOrder) {
                    iMaxOrder = iOrder;
                }
            }
            for (WNStrokeObject aStrokeObject : aStrokeObjects) {
                iOrder = aStrokeObject.displayProperty.order;
                if (iOrder > iMaxOrder) {
                    iMaxOrder = iOrder;
                }
            }
            /*** start create views ***/
            ArrayList<ObjectInfo> aAllObjects = new ArrayList<ObjectInfo>();
            ObjectInfo aObjectInfo;
            // The next free z-order is one above the highest order found.
            mCurrentZOrder = iMaxOrder;
            if (mCurrentZOrder != -1) {
                mCurrentZOrder++;
            } else {
                mCurrentZOrder = 0;
            }

            // The slot list is indexed by order, with max + 1 entries. Orders 0, 2 and 5 give six
            // slots, where 1, 3 and 4 stay null and are skipped. A negative order makes set throw,
            // and the call returns ERROR.
            iMaxOrder++;
            for (int i = 0; i < iMaxOrder; i++) {
                aAllObjects.add(null);
            }

            // Types are placed in this sequence, so if two objects share an order, the later type
            // overwrites the earlier one.
            for (WNSectionObject aSectionObject2 : aSectionObjects) {
                aObjectInfo = new ObjectInfo(aSectionObject2, ObjectInfo.ObjectType.SECTION);
                aAllObjects.set(aSectionObject2.displayProperty.order, aObjectInfo);
            }
            for (WNShapeObject aShapeObject2 : aShapeObjects) {
                aObjectInfo = new ObjectInfo(aShapeObject2, ObjectInfo.ObjectType.SHAPE);
                aAllObjects.set(aShapeObject2.displayProperty.order, aObjectInfo);
            }
            for (WNTableObject aTableObject : aTableObjects) {
                aObjectInfo = new ObjectInfo(aTableObject, ObjectInfo.ObjectType.TABLE);
                aAllObjects.set(aTableObject.displayProperty.order, aObjectInfo);
            }
            for (WNImageObject aImageObject : aImageObjects) {
                aObjectInfo = new ObjectInfo(aImageObject, ObjectInfo.ObjectType.IMAGE);
                aAllObjects.set(aImageObject.displayProperty.order, aObjectInfo);
            }
            for (WNStrokeObject aStrokeObject : aStrokeObjects) {
                aObjectInfo = new ObjectInfo(aStrokeObject, ObjectInfo.ObjectType.STROKE);
                aAllObjects.set(aStrokeObject.displayProperty.order, aObjectInfo);
            }

            WNSectionObject aSectionObject;
            WNShapeObject aShapeObject;
            WNTableObject aTableObject;
            WNImageObject aImageObject;
            WNStrokeObject aStrokeObject;
            SectionObjectView aSectionObjectView;
            ShapeObjectView aShapeObjectView;
            TableObjectView aTableObjectView;
            ImageObjectView aImageObjectView;
            StrokeObjectView aStrokeObjectView;

            // Add all the group objects to the page layout.
            for (int i = 0; i < iMaxOrder; i++) {
                aObjectInfo = aAllObjects.get(i);
                if (aObjectInfo != null) {
                    switch (aObjectInfo.type) {
                        case SECTION:
                            aSectionObject = (WNSectionObject) aObjectInfo.object;
                            aSectionObjectView = EditObjectViewsLib.createSectionObjectView(this, aSectionObject, mXScale, mYScale);
                            mObjectLayout.addView(aSectionObjectView);
                            mAllObjects.add(aSectionObjectView);
                            // The stroke count is added onto its existing value and is not reset
                            // here. Image views add nothing to it.
                            EditObjectViewsLib.currentStrokeCount += aSectionObjectView.getStrokeCount();
                            break;
                        case SHAPE:
                            aShapeObject = (WNShapeObject) aObjectInfo.object;
                            aShapeObjectView = EditObjectViewsLib.createShapeView(this, aShapeObject, mXScale, mYScale);
                            mObjectLayout.addView(aShapeObjectView);
                            mAllObjects.add(aShapeObjectView);
                            EditObjectViewsLib.currentStrokeCount += aShapeObjectView.getStrokeCount();
                            break;
                        case TABLE:
                            aTableObject = (WNTableObject) aObjectInfo.object;
                            aTableObjectView = EditObjectViewsLib.createTableObjectView(this, aTableObject, mXScale, mYScale);
                            mObjectLayout.addView(aTableObjectView);
                            mAllObjects.add(aTableObjectView);
                            EditObjectViewsLib.currentStrokeCount += aTableObjectView.getStrokeCount();
                            break;
                        case IMAGE:
                            aImageObject = (WNImageObject) aObjectInfo.object;
                            aImageObjectView = EditObjectViewsLib.createImageObjectView(this, aImageObject, mXScale, mYScale);
                            mObjectLayout.addView(aImageObjectView);
                            mAllObjects.add(aImageObjectView);
                            break;
                        case STROKE:
                            aStrokeObject = (WNStrokeObject) aObjectInfo.object;
                            aStrokeObjectView = EditObjectViewsLib.createStrokeObjectView(this, aStrokeObject, mXScale, mYScale);
                            mObjectLayout.addView(aStrokeObjectView);
                            mAllObjects.add(aStrokeObjectView);
                            EditObjectViewsLib.currentStrokeCount += aStrokeObjectView.getStrokeCount();
                            break;

                        default:
                            break;
                    }
                }
            }

            /* set bgink */
            if (mBGInkView == null) {
                // first
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(m_CanUseWidth, m_CanUseHeight);
                mBGInkView = new BGInkView(this, BaseObjectView.ObjectType.BGINK, aPage.bgInk, m_CanUseWidth, m_CanUseHeight);
                params.leftMargin = 0;
                params.topMargin = 0;
                mBGInkView.setLayoutParams(params);
                mBGInkView.setClickable(false);
                mZoomableLayout.addView(mBGInkView);
            } else {
                // update bgink
                mBGInkView.resetBGInk(aPage.bgInk);
                mBGInkView.update();
            }

            if (mWriteInkView == null) {
                // first
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(m_CanUseWidth, m_CanUseHeight);
                m_WriteBGInk = new WNBGInk();
                mWriteInkView = new BGInkView(this, BaseObjectView.ObjectType.BGINK, m_WriteBGInk, m_CanUseWidth, m_CanUseHeight);
                params.leftMargin = 0;
                params.topMargin = 0;
                mWriteInkView.setLayoutParams(params);
                mWriteInkView.setClickable(false);
                mZoomableLayout.addView(mWriteInkView);
            } else {
                // update bgink
                if (m_WriteBGInk.rawStrokes.size() > 0) {
                    m_WriteBGInk.rawStrokes.clear();
                }
                m_WriteBGInk.rawSize.width = aPage.bgInk.rawSize.width;
                m_WriteBGInk.rawSize.height = aPage.bgInk.rawSize.height;
            }

            if (mResizeView == null) {
                mResizeView = new ResizeView(this, mZoomableLayout);
            }

            EditObjectViewsLib.currentImageCount = mPage.imageObjects.size();
            // strokeCount
            EditObjectViewsLib.currentStrokeCount += aPage.bgInk.rawStrokes.size();

            // Objects are dimmed to half alpha unless this is a reinit while in OBJECT mode.
            if (isReinit) {
                if (mCurrentSelectMode == SelectedMode.OBJECT) {

                } else {
                    for (BaseObjectView view : mAllObjects) {
                        view.setAlpha(0.5f);
                    }
                }
            } else {
                for (BaseObjectView view : mAllObjects) {
                    view.setAlpha(0.5f);
                }
            }

            System.gc();
        } catch (OutOfMemoryError oome) {
            ExceptionString = oome.getMessage();
            return Err.Jpg.OOMError;

        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Err.Jpg.ERROR;
        }
        return Err.Jpg.SUCCESS;
    }

    /**
     * Reuses the most recently rejected handle first, last in first out. Its state is reset and
     * its strokes are cleared so nothing carries over from the erase that rejected it.
     */
    private ActionHandle createActionHandle(ActionHandle.HandleState state) {
        ActionHandle handle;
        if (mRejectHandleQueue.size() > 0) {
            int iLast = mRejectHandleQueue.size() - 1;
            handle = mRejectHandleQueue.get(iLast);
            mRejectHandleQueue.remove(iLast);
            handle.state = state;
            if (handle.tempStrokes.size() > 0) {
                handle.tempStrokes.clear();
            }
        } else {
            handle = new ActionHandle(state);
        }
        return handle;
    }

    private enum SelectedMode {
        STROKE,
        OBJECT,
        MIXED,
        HAND,
        /**
         * 手寫狀態
         */
        WRITE,
        NONE
    }

    private enum PendMode {
        PEN, CLEAR, NONE
    }

}
