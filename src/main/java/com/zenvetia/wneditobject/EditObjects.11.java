package com.zenvetia.wneditobject;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditObjects extends Activity {

    private ProgressDialog mLoadingDialog = null;
    private FrameLayout mObjectLayout = null;
    private WNPage mPage = null;
    private WNNote mNote = null;
    private ZoomableLayout mZoomableLayout = null;
    private String mCurrentPageID = "";

    private int m_CanUseWidth = 0;
    private int m_CanUseHeight = 0;
    private int mCurrentZOrder = 0;
    private int mCurrentPageIndex = 0;
    private short mHandleSerial = 0; // 目前正規 Serial 號
    private short mNowHandleSerial = 0; // 目前操作到哪一個 Serial 號
    private boolean mIsDashMode = false;
    private boolean m_isDrawFinish = false;
    private boolean mIsModify = false;
    private float mXScale = 0.0f;
    private float mYScale = 0.0f;
    private Rect mInvalidateRect = null;
    private Rect mPartRgnRect = null;
    private ImageView m_iv_dash = null;
    private ImageView m_iv_undo = null;
    private ImageView m_iv_redo = null;
    private ImageView miv_prev;
    private ImageView miv_next;
    private ArrayList<BaseObjectView> mSelectedObjects = null;
    private ArrayList<BaseObjectView> mAllObjects = null;
    private ArrayList<WNStroke> mSelectedStrokes = null;
    private BGInkView mBGInkView = null;
    private Handler mLoadViewHandler = null;
    private Handler mCheckObjectOnDrawfinishHandler = null;
    private LinearLayout mll_fontsize = null;
    private ArrayList<ActionHandle> mHandleQueue = null;
    private ArrayList<ActionHandle> mRejectHandleQueue = null;
    private ActionHandle mNowActionHandle = null;
    private Handler mZOrderHandler = null;
    private String mNoteID;
    private ResizeView mResizeView = null;
    private PPRecognition mRecognizeLib = null;
    private FontSizeBarView mFontSizeBarView = null;
    private ArrayList<SectionObjectView> mCanBeautifulView = null;
    private Action mNeedAction;
    private final Runnable CheckOnDrawFinishRun;
    private final Runnable reloadRun;

    /**
     * Drops every action above mNowHandleSerial (the undone ones) so a new action can be appended.
     * Returns true only if something was dropped. Example: mHandleSerial 5 and mNowHandleSerial 3
     * remove the last 2 entries, leaving both serials at 3.
     */
    private boolean modifyHandleQueue() {
        boolean isModify = false;
        if (mNowHandleSerial != mHandleSerial) {
            if (mHandleQueue.size() > 0) {
                int iRemoveCount = mHandleSerial - mNowHandleSerial;

                for (int i = 0; i < iRemoveCount; i++) {
                    int iLast = mHandleQueue.size() - 1;
                    ActionHandle actionHandle = mHandleQueue.get(iLast);
                    // Undone inserts were only flagged isDel and remain in bgInk.rawStrokes, so
                    // once they can no longer be redone they must be taken out of the page here.
                    if (actionHandle.state == ActionHandle.HandleState.INSERT) {
                        for (WNStroke aStroke : actionHandle.tempStrokes) {
                            mPage.bgInk.rawStrokes.remove(aStroke);
                        }
                    }
                    actionHandle.tempStrokes.clear();
                    mHandleQueue.remove(iLast);
                    // Dropped handles are emptied, reset to NONE and kept in mRejectHandleQueue
                    // instead of being discarded.
                    actionHandle.state = ActionHandle.HandleState.NONE;
                    mRejectHandleQueue.add(actionHandle);
                }

                // After truncation, mHandleSerial equals the queue size, with nothing left to
                // redo.
                mHandleSerial = (short) mHandleQueue.size();
                mNowHandleSerial = mHandleSerial;

                if (mNowHandleSerial == 0) {
                    if (m_iv_redo.isEnabled()) {
                        m_iv_redo.setEnabled(false);
                    }
                }

                isModify = true;
            }
        }
        return isModify;
    }

    /**
     * Undo never removes strokes from the page; undoInsert and undoDel only flip isDel on the
     * action's strokes. The action undone is the one at mNowHandleSerial - 1, so this needs
     * mNowHandleSerial >= 1 whenever the queue is non-empty, which is why the undo button is
     * disabled at 0.
     */
    private synchronized void undoStroke() {
        if (mHandleQueue.size() > 0) {
            int iIndex = mNowHandleSerial - 1;
            switch (mHandleQueue.get(iIndex).state) {
                case INSERT:
                    undoInsert(iIndex);
                    break;

                case DEL:
                    undoDel(iIndex);
                    break;

                default:
                    break;
            }
            if (!m_iv_redo.isEnabled()) {
                m_iv_redo.setEnabled(true);
            }
            mNowHandleSerial--;
            if (mNowHandleSerial == 0) {
                m_iv_undo.setEnabled(false);
            }
        }
    }

    /**
     * The serial is advanced before indexing, so the action reapplied is the first undone one.
     * Redo is disabled once the position reaches the end of the queue.
     */
    private synchronized void redoStroke() {
        if (mHandleQueue.size() > 0) {
            if (mNowHandleSerial < mHandleSerial) {
                if (mNowHandleSerial + 1 <= mHandleQueue.size()) {
                    mNowHandleSerial++;
                    int iIndex = mNowHandleSerial - 1;
                    switch (mHandleQueue.get(iIndex).state) {
                        case INSERT:
                            redoInsert(iIndex);
                            break;

                        case DEL:
                            redoDel(iIndex);
                            break;

                        default:
                            break;
                    }
                    if (mNowHandleSerial == mHandleQueue.size()) {
                        m_iv_redo.setEnabled(false);
                    }
                    if (!m_iv_undo.isEnabled()) {
                        m_iv_undo.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Pads a page-space rectangle by 50 units on each side and clamps it to the page. Left and top
     * stop at 0; a right or bottom edge past the page size becomes size - 1. Example: (20, 30,
     * 980, 400) on a 1000 x 800 page becomes (0, 0, 999, 450).
     */
    private void paddingInvalidateRect(Rect partRgnRect) {
        int iLeft = partRgnRect.left - 50;
        int iTop = partRgnRect.top - 50;
        int iRight = partRgnRect.right + 50;
        int iBottom = partRgnRect.bottom + 50;
        if (iLeft < 0) {
            iLeft = 0;
        }
        if (iTop < 0) {
            iTop = 0;
        }
        if (iRight > mPage.bgInk.rawSize.width) {
            iRight = mPage.bgInk.rawSize.width - 1;
        }
        if (iBottom > mPage.bgInk.rawSize.height) {
            iBottom = mPage.bgInk.rawSize.height - 1;
        }
        partRgnRect.set(iLeft, iTop, iRight, iBottom);
    }

    private void undoInsert(int index) {
        ActionHandle actionHandle = mHandleQueue.get(index);
        if (actionHandle != null) {
            // mPartRgnRect is rebuilt as the union of the action's stroke bounds in page units, so
            // only that area is redrawn.
            mPartRgnRect.setEmpty();
            for (WNStroke aStroke : actionHandle.tempStrokes) {
                WNRect aRect = aStroke.getStrokeRect();
                mPartRgnRect.union(aRect.left, aRect.top, aRect.right, aRect.bottom);
                aStroke.isDel = true;
            }
            paddingInvalidateRect(mPartRgnRect);
            // Page units are scaled to view pixels. With mXScale = mYScale = 0.5, page rect (0, 0,
            // 999, 450) becomes (0, 0, 499, 225). mPartRgnRect stays in page units for
            // drawPartStrokes.
            mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale),
                    (int) (mPartRgnRect.right * mXScale), (int) (mPartRgnRect.bottom * mYScale));
            mBGInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
            mZoomableLayout.invalidate();
        }
    }

    private void redoInsert(int index) {
        ActionHandle actionHandle = mHandleQueue.get(index);
        if (actionHandle != null) {
            mPartRgnRect.setEmpty();
            for (WNStroke aStroke : actionHandle.tempStrokes) {
                // Stroke bounds are recomputed before being read, and only then is the stroke
                // shown again.
                aStroke.setStrokeRect(false);
                WNRect aRect = aStroke.getStrokeRect();
                mPartRgnRect.union(aRect.left, aRect.top, aRect.right, aRect.bottom);
                aStroke.isDel = false;
            }
            paddingInvalidateRect(mPartRgnRect);
            mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale),
                    (int) (mPartRgnRect.right * mXScale), (int) (mPartRgnRect.bottom * mYScale));
            mBGInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
            mZoomableLayout.invalidate();
        }
    }

    private void undoDel(int index) {
        ActionHandle actionHandle = mHandleQueue.get(index);
        if (actionHandle != null) {
            mPartRgnRect.setEmpty();
            for (WNStroke aStroke : actionHandle.tempStrokes) {
                // Undoing a delete makes the strokes visible again (isDel false); the bounds are
                // refreshed first so the redraw covers them.
                aStroke.setStrokeRect(false);
                WNRect aRect = aStroke.getStrokeRect();
                mPartRgnRect.union(aRect.left, aRect.top, aRect.right, aRect.bottom);
                aStroke.isDel = false;
            }
            paddingInvalidateRect(mPartRgnRect);
            mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale),
                    (int) (mPartRgnRect.right * mXScale), (int) (mPartRgnRect.bottom * mYScale));
            mBGInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
            mZoomableLayout.invalidate();
        }
    }

    private void redoDel(int index) {
        ActionHandle actionHandle = mHandleQueue.get(index);
        if (actionHandle != null) {
            mPartRgnRect.setEmpty();
            for (WNStroke aStroke : actionHandle.tempStrokes) {
                aStroke.setStrokeRect(false);
                WNRect aRect = aStroke.getStrokeRect();
                mPartRgnRect.union(aRect.left, aRect.top, aRect.right, aRect.bottom);
                // Redoing a delete hides the strokes again but keeps them in rawStrokes so a later
                // undo can restore them.
                aStroke.isDel = true;
            }
            paddingInvalidateRect(mPartRgnRect);
            mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale),
                    (int) (mPartRgnRect.right * mXScale), (int) (mPartRgnRect.bottom * mYScale));
            mBGInkView.drawPartStrokes(mInvalidateRect, mPartRgnRect);
            mZoomableLayout.invalidate();
        }
    }

    /**
     * Empties undo/redo history and disables both buttons. Stroke purging below runs even when the
     * queue was already empty.
     */
    private void clearUndoRedoQueue() {
        if (mHandleQueue.size() > 0) {
            for (ActionHandle actionHandle : mHandleQueue) {
                actionHandle.tempStrokes.clear();
                actionHandle.state = ActionHandle.HandleState.NONE;
                mRejectHandleQueue.add(actionHandle);
            }
            mHandleQueue.clear();
            m_iv_redo.setEnabled(false);
            m_iv_undo.setEnabled(false);
            mHandleSerial = 0;
            mNowHandleSerial = 0;
            mNowActionHandle = null;
        }
        // 刪除多餘儲存在BGINK 的DEL STROKE
        int iCount = mPage.bgInk.rawStrokes.size();
        ArrayList<WNStroke> strokes = mPage.bgInk.rawStrokes;
        // i and iCount are stepped back after each removal so the element shifted into slot i is
        // still checked.
        for (int i = 0; i < iCount; i++) {
            if (strokes.get(i).isDel) {
                strokes.remove(i);
                i--;
                iCount--;
            }
        }
    }

    private void showZOrderQueryDlg() {
        // Any dialog already shown under the same tag is removed first, so only one z-order dialog
        // is ever open.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("showZOrderQueryDlg");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        ZOrderQueryDlg newFragment = ZOrderQueryDlg.newInstance(mZOrderHandler);
        newFragment.show(ft, "showZOrderQueryDlg");
    }

    // 顯示刪除物件對話框
    private void showDelObjectAlertDialog() {
        AlertDialog.Builder DelObjectAlertDialog = new AlertDialog.Builder(EditObjects.this);
        DelObjectAlertDialog.setTitle("WorldNote");
        DelObjectAlertDialog.setMessage("是否要刪除所選取的物件?");
        DelObjectAlertDialog.setNegativeButton(getString(R.string.general_cancel), null);
        DelObjectAlertDialog.setPositiveButton(getString(R.string.general_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                runAction(Action.DEL_OBJECT);
            }
        });
        DelObjectAlertDialog.show();

    }

    // 顯示儲存庫頁對話框
    private void showSaveAlertDialog() {
        AlertDialog.Builder DelObjectAlertDialog = new AlertDialog.Builder(EditObjects.this);
        DelObjectAlertDialog.setTitle("WorldNote");
        DelObjectAlertDialog.setMessage(getString(R.string.object_save_query));
        DelObjectAlertDialog.setNegativeButton(getString(R.string.general_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        runAction(Action.EXIT);
                    }
                });
        // OK saves first and records EXIT in mNeedAction as the action to follow the save; Cancel
        // exits without saving.
        DelObjectAlertDialog.setPositiveButton(getString(R.string.general_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                mNeedAction = Action.EXIT;
                runAction(Action.SAVE);
            }
        });
        DelObjectAlertDialog.show();

    }

    // 顯示取消篇章識別對話框
    private void showCancelDAAlertDialog() {
        AlertDialog.Builder CancelDADialog = new AlertDialog.Builder(EditObjects.this);
        CancelDADialog.setTitle(getString(R.string.app_name));
        CancelDADialog.setMessage(getString(R.string.object_cancel_da_query));
        CancelDADialog.setNegativeButton(getString(R.string.general_cancel), null);
        CancelDADialog.setPositiveButton(getString(R.string.general_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // The stroke count before and after cancelDA shows whether the page changed; only
                // then is it marked modified and the ink redrawn.
                int oldStrokeCount = mPage.bgInk.rawStrokes.size();
                mCurrentZOrder = EditObjectViewsLib.cancelDA(mObjectLayout, mPage, mAllObjects, mAllObjects,
                        mCurrentZOrder, mXScale, mYScale);

                if (oldStrokeCount != mPage.bgInk.rawStrokes.size()) {
                    mIsModify = true;
                    mBGInkView.update();
                }
                enabledAlign(false);
                enabledMerge(false);
                // Dash mode is left once no objects remain on the page.
                if (mIsDashMode && mAllObjects.size() == 0) {
                    mIsDashMode = false;
                    m_iv_dash.setImageResource(R.drawable.dash);

                }
                mResizeView.setVisibility(View.GONE);
            }
        });
        CancelDADialog.show();
    }

    private void showToastMsg(String aMsg) {
        Toast.makeText(EditObjects.this, aMsg, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Unsaved changes are saved first, with the page move kept in mNeedAction. Otherwise the index
     * moves only inside the note's page range, and at either end the matching arrow is hidden
     * instead.
     */
    private void nextPage(boolean isNextPage) {
        if (mIsModify) {
            if (isNextPage) {
                mNeedAction = Action.NEXT_PAGE;
            } else {
                mNeedAction = Action.PREV_PAGE;
            }
            runAction(Action.SAVE);
        } else {
            if (isNextPage) {
                if (mCurrentPageIndex + 1 < mNote.pageIdentifiers.size()) {
                    mCurrentPageIndex++;
                    mCurrentPageID = mNote.pageIdentifiers.get(mCurrentPageIndex);
                    mLoadingDialog.show();
                    // reloadRun is posted, not called, so it runs in a later handler message after
                    // the loading dialog has been shown.
                    mLoadViewHandler.postDelayed(reloadRun, 300L);
                } else {
                    miv_next.setVisibility(View.INVISIBLE);
                }
            } else {
                if (mCurrentPageIndex - 1 >= 0) {
                    mCurrentPageIndex--;
                    mCurrentPageID = mNote.pageIdentifiers.get(mCurrentPageIndex);
                    mLoadingDialog.show();
                    mLoadViewHandler.postDelayed(reloadRun, 500L);
                } else {
                    miv_prev.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Removes strokes with zero or one point. The index is stepped back after each removal so the
     * next stroke is not skipped.
     */
    private void removeOnePointOnBGInk() {
        ArrayList<WNStroke> rawStrokes = mPage.bgInk.rawStrokes;
        int iCount = rawStrokes.size();
        for (int i = 0; i < iCount; i++) {
            if (rawStrokes.get(i).size() <= 1) {
                rawStrokes.remove(i);
                i--;
                iCount--;
            }
        }
    }

    /**
     * Loads the page from storage. Scale is view size over page size in each axis, e.g. a
     * 1000-unit-wide page in 500 px of width gives mXScale 0.5. If loading fails, a toast is shown
     * and the activity goes to the page view.
     */
    private void reloadPage() {
        reInit();
        mPage = new WNPage();
        if (WNFileManager.getPage(Global.SelectNoteBase.identifier, mCurrentPageID, mPage) == Err.Wnxf.SUCCESS) {
            removeOnePointOnBGInk();
            EditObjectViewsLib.PageWidth = mPage.bgInk.rawSize.width;
            EditObjectViewsLib.PageHeight = mPage.bgInk.rawSize.height;
            mXScale = ((float) m_CanUseWidth) / ((float) mPage.bgInk.rawSize.width);
            mYScale = ((float) m_CanUseHeight) / ((float) mPage.bgInk.rawSize.height);
            mObjectLayout.removeAllViews();
            PPJpeg.setScaleInfo(m_CanUseWidth, m_CanUseHeight, mXScale, mYScale, mPage.bgInk.rawSize.width,
                    mPage.bgInk.rawSize.height);
            EditObjectViewsLib.setRealFontSizeArr(mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height, mXScale,
                    mYScale);
            createObjectViews(mPage, true);
            // m_isDrawFinish is set right after posting, so CheckOnDrawFinishRun runs later and
            // sees it as true.
            mCheckObjectOnDrawfinishHandler.postDelayed(CheckOnDrawFinishRun, 100);
            m_isDrawFinish = true;
        } else {
            showToastMsg(getString(R.string.online_mode_init_fail));
            goViewPage(mCurrentPageIndex);
        }
    }

    /**
     * Insertion sort into reading order: smaller topMargin first, then smaller leftMargin. Among
     * views with equal topMargin, only the first one met is compared by leftMargin.
     */
    private void sortCanBeautifulView() {
        ArrayList<SectionObjectView> mTempList = new ArrayList<SectionObjectView>();
        for (SectionObjectView sectionObjectView : mCanBeautifulView) {
            mTempList.add(sectionObjectView);
        }
        mCanBeautifulView.clear();
        for (SectionObjectView sectionObjectView : mTempList) {
            boolean isFind = false;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sectionObjectView.getLayoutParams();
            int iIndex = 0;
            for (SectionObjectView compSectionObjectView : mCanBeautifulView) {
                FrameLayout.LayoutParams compParams = (FrameLayout.LayoutParams) compSectionObjectView.getLayoutParams();
                if (params.topMargin < compParams.topMargin) {
                    mCanBeautifulView.add(iIndex, sectionObjectView);
                    isFind = true;
                    break;
                } else if (params.topMargin == compParams.topMargin) {
                    if (params.leftMargin < compParams.leftMargin) {
                        mCanBeautifulView.add(iIndex, sectionObjectView);
                    } else {
                        if ((iIndex + 1) < mCanBeautifulView.size()) {
                            mCanBeautifulView.add(iIndex + 1, sectionObjectView);
                        } else {
                            mCanBeautifulView.add(sectionObjectView);
                        }
                    }
                    isFind = true;
                    break;
                }
                iIndex++;
            }
            if (!isFind) {
                mCanBeautifulView.add(sectionObjectView);
            }
        }
    }

    /**
     * Works only when every selected object is a section. If any selected object is not, it
     * returns before recognition runs.
     */
    private void beautifulInk() {
        if (mSelectedObjects.size() > 0) {
            if (mCanBeautifulView.size() > 0) {
                mCanBeautifulView.clear();
            }
            ArrayList<WNSectionObject> sectionObjects = new ArrayList<WNSectionObject>();
            for (BaseObjectView aObject : mSelectedObjects) {
                if (aObject.mOType != BaseObjectView.ObjectType.SECTION) {
                    return;
                }
                mCanBeautifulView.add((SectionObjectView) aObject);
                sectionObjects.add((WNSectionObject) aObject.getWNObject());
            }
            hideQueryTool(false);
            // Views are put in reading order before recognition and before the font size bar is
            // shown.
            sortCanBeautifulView();
            mRecognizeLib.beautifulInk(sectionObjects, mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height);
            for (BaseObjectView aObject : mSelectedObjects) {
                SectionObjectView sectionObjectView = (SectionObjectView) aObject;
                WNSectionObject sectionObject = (WNSectionObject) aObject.getWNObject();
                if (sectionObject.canBeautiful) {
                    sectionObjectView.drawBeautifulInk();
                } else {
                    // Sections the recognizer marks as not beautifiable are dropped, so
                    // reBeautifulInk only redraws the beautified ones.
                    mCanBeautifulView.remove(sectionObjectView);
                }
            }
            // The bar is focused on the normalized font size; its value is set to the upper-bound
            // size.
            mFontSizeBarView.setFocusValue(mRecognizeLib.getNormalizedFontsize());
            mFontSizeBarView.setValue(mRecognizeLib.getUpperBoundFontsize());
            mll_fontsize.setVisibility(View.VISIBLE);
        } else if (mSelectedStrokes.size() > 0) {
        }
    }

    /**
     * Re-runs beautification at the chosen stroke font size on the views kept by beautifulInk.
     */
    private void reBeautifulInk(int strokeFontSize) {
        if (mCanBeautifulView.size() > 0) {
            for (SectionObjectView sectionObjectView : mCanBeautifulView) {
                WNSectionObject sectionObject = (WNSectionObject) sectionObjectView.getWNObject();
                mRecognizeLib.reBeautifulInk(sectionObject, mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height,
                        strokeFontSize);
                sectionObjectView.drawBeautifulInk();
            }
        }
    }

    /**
     * Saves the page off the UI thread and then sends empty message 0 to the given handler on the
     * UI thread. Nothing is written when mIsModify is false, but the message is still sent.
     */
    private class SaveTask extends AsyncTask<Long, Integer, Long> {

        private Handler mSaveMessageHandler = null;

        public SaveTask(Handler saveMessageHandler) {
            mSaveMessageHandler = saveMessageHandler;
        }

        @Override
        protected Long doInBackground(Long... urls) {
            if (mIsModify) {
                // isDrawEditObject is false only while the save runs, and the page scale info is
                // set again after it.
                PPJpeg.isDrawEditObject = false;
                EditObjectViewsLib.save(mNoteID, mPage, mAllObjects, mXScale, mYScale);
                PPJpeg.isDrawEditObject = true;
                PPJpeg.setScaleInfo(m_CanUseWidth, m_CanUseHeight, mXScale, mYScale, mPage.bgInk.rawSize.width,
                        mPage.bgInk.rawSize.height);
            }
            // The result is always 0; callers learn only that the task finished.
            return (long) 0;
        }

        @Override
        protected void onPostExecute(Long result) {
            if (mSaveMessageHandler != null)
                mSaveMessageHandler.sendEmptyMessage(0);
        }
    }

    public enum Align {
        LEFT, RIGHT, TOP, BOTTOM, HORIZONTAL, VERTICAL, HORIZONTAL_SPACING, VERTICAL_SPACING
    }

    private enum Tool {
        SELECTED, PEN, DA, RECOGNIZE, ATTRIBUTE, ALIGN, NONE
    }

    private enum SelectedMode {
        STROKE, OBJECT, MIXED, HAND, WRITE, NONE
    }

    private enum PendMode {
        PEN, CLEAR, NONE
    }

    private enum Action {
        HAND_MODE, SELECTED, WRITE_MODE, DASH, SWITCH_RESULT, UNDO_STROKE, REDO_STROKE, DA, ATTRIBUTE,
        DEL_OBJECT, CUT, COPY, PASTE, CANCEL_DA, CHANGE_LANGUAGE, NEXT_PAGE, PREV_PAGE, ALIGN, MERGE,
        BEAUTIFUL, SAVE, EXIT, NONE
    }

    private enum ObjectAttribute {
        STROKE_SIZE, COLOR, FONT_SIZE
    }

}
