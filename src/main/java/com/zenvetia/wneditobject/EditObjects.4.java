package com.zenvetia.wneditobject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.zenvetia.wnbaseobject.WNAnalyzedResult;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditObjects extends Activity {
	private final Runnable CheckOnDrawFinishRun;

	// Layouts
	private ProgressDialog mLoadingDialog = null;
	private RelativeLayout mrl_loading = null;
	private FrameLayout mObjectLayout = null;
	private View mObjectMenu = null; // 物件按鈕容器.
	private LinearLayout mll_AttributeBars = null; // 屬性選單
	private WNPage mPage = null;
	private ZoomableLayout mZoomableLayout = null; // 縮放.

	// Variables
	private int mCurrentZOrder;
	private int mCurrentPageIndex;
	private boolean mIsDashMode;
	private boolean mIsWriteModeChange; // 是否切換了寫入模式.

	// temporary variables
	private boolean isLongClick;
	private boolean mIsModify; // 是否有被修改過
	private boolean mIsCanCopy; // 是否可以複製
	private boolean mIsLevelTwoSelected;
	private float mXScale, mYScale;
	private RectF mTempRect, mFocusRgn;

	private enum SelectedMode {
		STROKE, OBJECT, MIXED, HAND, WRITE, NONE
	}

	// Objects
	private ImageView m_iv_dash;
	private Button mbtn_Recognize;
	private SelectedMode mCurrentSelectMode;
	private SelectedMode mPrevSelectMode;
	private PendMode mPendMode;
	private ArrayList<BaseObjectView> mSelectedObjects, mAllObjects;
	private ArrayList<WNStroke> mSelectedStrokes;
	private BGInkView mBGInkView;

	private Handler mCheckObjectOnDrawfinishHandler, mSaveMessageHandler;

	// Undo / Redo
	private LinearLayout m_ll_unredo;

	private Align mCurrentAlign;

	public static enum Align {
		LEFT, RIGHT, TOP, BOTTOM, HORIZONTAL, VERTICAL, HORIZONTAL_SPACING, VERTICAL_SPACING
	}

	private WNRecogResult.RecogLanguage mRecogLanguage;
	private Handler mDAMessageHandler; // 文件分析
	private WNAnalyzedResult mAnalyzedResult;
	private PPRecognition.DAType mDAType;

	// Need merge object
	private ArrayList<LineSections> mLineObjects;
	private WNSectionObject.ContentDirection mContentDirection; // 可合併的方向

	private ResizeView mResizeView, mCurrentResizeView;

	private PPRecognition mRecognizeLib;

	private Action mNeedAction;

	private enum Action {
		HAND_MODE, SELECTED, WRITE_MODE, DASH, SWITCH_RESULT, UNDO_STROKE, REDO_STROKE,
		// Select
		DA, ATTRIBUTE, DEL_OBJECT, CUT, COPY, PASTE, CANCEL_DA,
		// OTHER
		CHANGE_LANGUAGE, NEXT_PAGE, PREV_PAGE, ALIGN, MERGE, BEAUTIFUL,
		SAVE, EXIT, NONE
	}

	private void runAction(Action action) {
		// Any action except COPY hides the object menu first, so copying keeps the menu open for a
		// following paste.
		if (mObjectMenu.getVisibility() == View.VISIBLE && action != Action.COPY) {
			mObjectMenu.setVisibility(View.INVISIBLE);
		}

		// While the loading overlay is visible and no action is pending, every action is ignored.
		// The object menu may already have been hidden above.
		if (mrl_loading != null && mrl_loading.getVisibility() == View.VISIBLE
				&& mNeedAction == Action.NONE) {
			return;
		} else if (mSelectedObjects.size() > 0 && action == Action.ATTRIBUTE
				&& mll_AttributeBars.getVisibility() == View.VISIBLE && !isLongClick) {
			// 代表我只是要顯示或是隱藏 attribute bar.
			mObjectMenu.setVisibility(View.VISIBLE);
			hideAttributeBar();
		} else {
			hideAttributeBar();

			switch (action) {
			case EXIT:
				goViewPage(mCurrentPageIndex);
				break;
			case HAND_MODE:
				if (mCurrentSelectMode == SelectedMode.WRITE)
					disabledPenModeTool(false);

				setWriteModeIcon(mPendMode, false);
				setSelectedModeIcon(mCurrentSelectMode, false);
				focusHandModeBtn(true);
				mCurrentSelectMode = SelectedMode.HAND;
				if (m_ll_unredo.getVisibility() == View.VISIBLE)
					m_ll_unredo.setVisibility(View.GONE);
				break;
			case SELECTED:
				if (mCurrentSelectMode == SelectedMode.WRITE)
					disabledPenModeTool(false);

				// SELECTED restores the mode saved in mPrevSelectMode, which ALIGN stores before
				// switching to HAND. Nothing changes when the two modes are equal.
				if (mCurrentSelectMode != mPrevSelectMode) {
					setWriteModeIcon(mPendMode, false);
					mCurrentSelectMode = mPrevSelectMode;
					setSelectedModeIcon(mCurrentSelectMode, true);
					focusHandModeBtn(false);
					if (m_ll_unredo.getVisibility() == View.VISIBLE)
						m_ll_unredo.setVisibility(View.GONE);
				}
				break;
			case WRITE_MODE:
				// WRITE_MODE does nothing when already in write mode, unless mIsWriteModeChange
				// asks for the tools to be refreshed. The flag is consumed here.
				if (mCurrentSelectMode == SelectedMode.WRITE && !mIsWriteModeChange)
					break;

				mIsWriteModeChange = false;

				setSelectedModeIcon(mCurrentSelectMode, false);
				focusHandModeBtn(false);

				// Entering write mode from another mode drops every object and stroke selection.
				if (mCurrentSelectMode != SelectedMode.WRITE) {
					// 目前模式不是寫入模式
					clearFocusObjects();
					clearFocusStrokes();
					clearSelectView();
					disabledPenModeTool(true);
				}

				if (m_ll_unredo.getVisibility() == View.GONE)
					m_ll_unredo.setVisibility(View.VISIBLE);

				mCurrentSelectMode = SelectedMode.WRITE;
				setWriteModeIcon(mPendMode, true);

				break;
			case DASH:
				setDash();
				break;
			case SWITCH_RESULT:
				if (mAllObjects.size() > 0 || mSelectedObjects.size() > 0) {
					mLoadingDialog.show();
					EditObjectViewsLib.switchResult(mAllObjects, mSelectedObjects);
					mIsModify = true;
					// The draw-finish check is polled 250 ms later, and the loading dialog shown
					// above stays up until that check runs.
					mCheckObjectOnDrawfinishHandler.postDelayed(CheckOnDrawFinishRun, 250);
				}
				break;
			case UNDO_STROKE:
				undoStroke();
				break;
			case REDO_STROKE:
				redoStroke();
				break;
			case DA:
				runDAPartOne();
				break;
			case ATTRIBUTE:
				showObjectAttributeBar();
				break;
			case DEL_OBJECT:
				if (mSelectedObjects.size() > 0) {
					// delObjects returns the next free z-order, which must replace mCurrentZOrder.
					mCurrentZOrder = EditObjectViewsLib.delObjects(mPage, mObjectLayout,
							mAllObjects, mSelectedObjects, mCurrentZOrder, mIsLevelTwoSelected);
					mSelectedObjects.clear();
					System.gc();
					// The image count is resynchronized with the page after objects are removed.
					EditObjectViewsLib.currentImageCount = mPage.imageObjects.size();
					mIsModify = true;
					mResizeView.setVisibility(View.GONE);
					enabledAlign(false);
					enabledMerge(false);
					enabledObjectAttribute(false);
					// Dash mode is switched off once no objects remain.
					if (mIsDashMode && mAllObjects.size() == 0) {
						mIsDashMode = false;
						m_iv_dash.setImageResource(R.drawable.dash);
					}
				}

				break;
			case CUT:

				if (mSelectedObjects.size() > 0) {
					// The shared clipboard is created when first needed and emptied before each
					// cut or copy, so it holds only the latest set.
					if (Global.clipboard == null) {
						Global.clipboard = new ArrayList<Object>();
					} else if (Global.clipboard.size() > 0) {
						Global.clipboard.clear();
					}

					enabledAlign(false);
					enabledMerge(false);
					enabledObjectAttribute(false);

					// A level-two cut only works for a single selected section. Any other
					// selection returns at once, which also skips showing the object menu at the
					// end.
					if (mIsLevelTwoSelected) {
						// 2nd cut
						if (mSelectedObjects.get(0).mOType == BaseObjectView.ObjectType.SECTION
								&& mSelectedObjects.size() == 1) {
							SectionObjectView sectionObjectView = (SectionObjectView) mSelectedObjects
									.get(0);

							Global.clipboard.add(sectionObjectView);
							Global.clipboardIsObjetView = true;
							EditObjectViewsLib.updateParentViewData(sectionObjectView, mXScale,
									mYScale);
							// The layout params are read before delObjects, then the margins are
							// rebuilt from rawRect, so a later paste starts at the raw position;
							// for example rawRect.left 100 with mXScale 0.5 gives leftMargin 50.
							FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sectionObjectView
									.getLayoutParams();
							mCurrentZOrder = EditObjectViewsLib.delObjects(mPage, mObjectLayout,
									mAllObjects, mSelectedObjects, mCurrentZOrder,
									mIsLevelTwoSelected);
							mSelectedObjects.clear();

							enablePaste(true);

							WNSectionObject pSectionObject = (WNSectionObject) sectionObjectView
									.getWNObject();
							if (pSectionObject != null) {
								params.leftMargin = (int) (pSectionObject.rawRect.left * mXScale);
								params.topMargin = (int) (pSectionObject.rawRect.top * mYScale);
							}

							mIsModify = true;
							mResizeView.setVisibility(View.GONE);
						} else {
							return;
						}
					} else {
						for (BaseObjectView aObject : mSelectedObjects) {
							Global.clipboard.add(aObject);
						}

						Global.clipboardIsObjetView = true;
						mCurrentZOrder = EditObjectViewsLib.delObjects(mPage, mObjectLayout,
								mAllObjects, mSelectedObjects, mCurrentZOrder, mIsLevelTwoSelected);
						mSelectedObjects.clear();

						EditObjectViewsLib.currentImageCount = mPage.imageObjects.size();

						enablePaste(true);
						mIsModify = true;
						mResizeView.setVisibility(View.GONE);

					}

					if (mIsDashMode && mAllObjects.size() == 0) {
						mIsDashMode = false;
						m_iv_dash.setImageResource(R.drawable.dash);
					}
				}
				break;
			case CANCEL_DA:
				if (!mIsLevelTwoSelected) {
					if (mSelectedObjects.size() > 0) {
						// The background ink is redrawn only when cancelDA actually changed the
						// number of raw strokes.
						int oldStrokeCount = mPage.bgInk.rawStrokes.size();
						mCurrentZOrder = EditObjectViewsLib.cancelDA(mObjectLayout, mPage,
								mAllObjects, mSelectedObjects, mCurrentZOrder, mXScale, mYScale);

						if (oldStrokeCount != mPage.bgInk.rawStrokes.size()) {
							mBGInkView.update();
						}

						mSelectedObjects.clear();

						mIsModify = true;
						mResizeView.setVisibility(View.GONE);
						enabledAlign(false);
						enabledMerge(false);
						enabledObjectAttribute(false);
						if (mIsDashMode && mAllObjects.size() == 0) {
							mIsDashMode = false;
							m_iv_dash.setImageResource(R.drawable.dash);
						}
					} else {
						// With nothing selected, cancelling DA for all objects first asks for
						// confirmation.
						if (mAllObjects.size() > 0) {
							showCancelDAAlertDialog();
						}
					}
				} else {
					// Cancelling DA is ignored for a level-two selection.
					return;
				}
				break;
			case COPY:
				EditObjectViewsLib.pasteCount = 0;

				if (mSelectedObjects.size() > 0 && mIsCanCopy) {
					if (Global.clipboard == null) {
						Global.clipboard = new ArrayList<Object>();
					} else if (Global.clipboard.size() > 0) {
						Global.clipboard.clear();
					}

					if (mIsLevelTwoSelected) {
						// 2nd copy
						if (mSelectedObjects.size() == 1) {
							EditObjectViewsLib.copyObjectToClipboardLevelTwo(mSelectedObjects,
									Global.clipboard, mXScale, mYScale, true);
						}
					} else {
						// 1st copy
						EditObjectViewsLib.copyObjectToClipboard(mSelectedObjects,
								Global.clipboard, mXScale, mYScale, true);
					}

					if (Global.clipboard.size() > 0) {
						Global.clipboardIsObjetView = false;
						enablePaste(true);
						// After a successful copy, mIsCanCopy blocks another copy until something
						// sets the flag again.
						mIsCanCopy = false;
					}
				}
				break;

			case PASTE:
				if (Global.clipboard.size() > 0) {
					// The paste is refused when the page's stroke count plus the clipboard's would
					// reach 15000; for example 14000 + 1200 = 15200 is refused and only a toast is
					// shown.
					if (EditObjectViewsLib.currentStrokeCount + Global.clipboardStrokeCount < 15000) {

						boolean isNeedResizeView = false;

						// When the clipboard holds the cut views themselves, paste is disabled
						// after one use. A copied clipboard holds copies and can be pasted again.
						if (Global.clipboardIsObjetView) {
							enablePaste(false);

							if (Global.clipboard.size() == 1) {
								Object aObject = Global.clipboard.get(0);
								if (aObject instanceof SectionObjectView
										|| aObject instanceof ImageObjectView) {
									isNeedResizeView = true;
								}
							}
						} else {
							if (Global.clipboard.size() == 1) {
								Object aObject = Global.clipboard.get(0);
								if (aObject instanceof WNSectionObject
										|| aObject instanceof WNImageObject) {
									isNeedResizeView = true;
								}
							}

							// pasteCount stays within 0 to 10. It is reset by every COPY, and the
							// eleventh paste after a copy wraps it back to 0.
							EditObjectViewsLib.pasteCount++;
							if (EditObjectViewsLib.pasteCount > 10) {
								EditObjectViewsLib.pasteCount = 0;
							}
						}

						clearFocusObjects();
						if (mSelectedStrokes.size() > 0) {
							clearFocusStrokes();
							clearSelectView();
						}

						mCurrentZOrder = EditObjectViewsLib.pasteObject(this, mObjectLayout,
								Global.clipboard, mPage, mAllObjects, mSelectedObjects,
								mCurrentZOrder, mXScale, mYScale);

						// A single pasted section or image gets resize handles in place of its own
						// border. A section passes true to setFocusView.
						if (isNeedResizeView && mSelectedObjects.size() == 1) {
							BaseObjectView aObject = mSelectedObjects.get(0);

							if (aObject instanceof SectionObjectView) {
								mResizeView.setFocusView(aObject, true, mXScale, mYScale);
							} else {
								mResizeView.setFocusView(aObject, false, mXScale, mYScale);
							}

							FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aObject
									.getLayoutParams();
							mResizeView.setLocation(params.leftMargin, params.topMargin,
									params.width, params.height);
							mResizeView.setVisibility(View.VISIBLE);
							mSelectedObjects.get(0).visibilityBorder(false, View.GONE);
							mCurrentResizeView = mResizeView;
						} else if (mSelectedObjects.size() > 1) {
							enabledAlign(true);

							mContentDirection = EditObjectViewsLib.canMerge(mSelectedObjects,
									mLineObjects, mXScale, mYScale);
							if (mContentDirection == WNSectionObject.ContentDirection.None) {
								enabledMerge(false);
							} else {
								enabledMerge(true);
							}

							enabledObjectAttribute(true);
						}

						// mFocusRgn becomes the union of the pasted objects' bounds in layout
						// pixels.
						mFocusRgn.setEmpty();
						for (BaseObjectView aObject : mSelectedObjects) {
							FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aObject
									.getLayoutParams();
							mTempRect.set(params.leftMargin, params.topMargin, params.leftMargin
									+ params.width, params.topMargin + params.height);
							mFocusRgn.union(mTempRect);
						}

						mIsModify = true;
						EditObjectViewsLib.currentStrokeCount += Global.clipboardStrokeCount;

						if (EditObjectViewsLib.isOverImageCount) {
							showToastMsg(getString(R.string.object_over_images));
						}
					} else {
						showToastMsg(getString(R.string.object_over_strokes));
					}
				}
				break;
			case ALIGN:
				if (mSelectedObjects.size() > 1) {
					boolean bCanRun = true;

					if (mCurrentAlign == Align.HORIZONTAL_SPACING
							|| mCurrentAlign == Align.VERTICAL_SPACING) {
						// Spacing alignment needs at least three objects; with two it fails with
						// the same toast.
						if (mSelectedObjects.size() < 3) {
							bCanRun = false;
						}
					}

					if (bCanRun) {
						if (EditObjectViewsLib.alignObjects(mCurrentAlign, mSelectedObjects)) {
							hideQueryTool(false);
							mPrevSelectMode = mCurrentSelectMode;
							mCurrentSelectMode = SelectedMode.HAND;
							mZoomableLayout.invalidate();
							mIsModify = true;
						} else {
							showToastMsg(getString(R.string.object_spacing_fail));
						}
					} else {
						showToastMsg(getString(R.string.object_spacing_fail));
					}
				}
				break;
			case MERGE:
				// Merging depends on the direction computed by the last canMerge. None means there
				// is nothing to merge.
				if (mContentDirection == WNSectionObject.ContentDirection.None) {
					break;
				}

				WNSectionObject outputSectionObject = new WNSectionObject();
				if (EditObjectViewsLib.mergeSectionObject(mLineObjects, mContentDirection,
						outputSectionObject)) {
					// The source objects are deleted only after mergeSectionObject succeeds. The
					// merged section takes the freed z-order.
					mCurrentZOrder = EditObjectViewsLib.delObjects(mPage, mObjectLayout, mAllObjects,
							mSelectedObjects, mCurrentZOrder, mIsLevelTwoSelected);
					mSelectedObjects.clear();

					outputSectionObject.displayProperty.order = mCurrentZOrder;
					outputSectionObject.displayProperty.showStrokeFirst = false;
					mCurrentZOrder++;

					// The font size is fitted to the merged rawRect scaled to view pixels.
					outputSectionObject.displayProperty.fontSize = EditObjectViewsLib
							.findFontSize(
									outputSectionObject.text,
									outputSectionObject.rawRect.getWidth() * mXScale,
									outputSectionObject.rawRect.getHeight() * mYScale);

					SectionObjectView sectionObjectView = EditObjectViewsLib.createSectionObjectView(
							this, outputSectionObject, mXScale, mYScale);
					sectionObjectView.setisFocus(true);
					mSelectedObjects.add(sectionObjectView);
					setFocusObjectsRgn();

					mPage.sectionObjects.add(outputSectionObject);
					mObjectLayout.addView(sectionObjectView);
					mAllObjects.add(sectionObjectView);

					System.gc();
					enabledMerge(false);
					enabledAlign(false);
					mIsModify = true;
				}
				break;
			case BEAUTIFUL:
				beautifulInk();
				break;
			case NEXT_PAGE:
				nextPage(true);
				break;
			case PREV_PAGE:
				nextPage(false);
				break;
			case SAVE:
				if (mIsModify) {
					mLoadingDialog.show();
					SaveTask saveTask = new SaveTask(mSaveMessageHandler);
					saveTask.execute();
				} else if (mNeedAction == Action.EXIT) {
					goViewPage(mCurrentPageIndex);
					mNeedAction = Action.NONE;
				}
				break;
			case CHANGE_LANGUAGE:
				// The recognition language cycles TC, TC-HK, SC, Japanese, Other, then back to TC.
				switch (mRecogLanguage) {
				case CHINESE_TC:
					mRecogLanguage = WNRecogResult.RecogLanguage.CHINESE_TCHK;
					mbtn_Recognize.setText(getString(R.string.object_cht_hk));
					break;
				case CHINESE_TCHK:
					mRecogLanguage = WNRecogResult.RecogLanguage.CHINESE_SC;
					mbtn_Recognize.setText(getString(R.string.object_chs));
					break;
				case CHINESE_SC:
					mRecogLanguage = WNRecogResult.RecogLanguage.JAPANESE;
					mbtn_Recognize.setText(getString(R.string.object_jp));
					break;
				case JAPANESE:
					mRecogLanguage = WNRecogResult.RecogLanguage.OTHER;
					mbtn_Recognize.setText(getString(R.string.object_other));
					break;
				case OTHER:
					mRecogLanguage = WNRecogResult.RecogLanguage.CHINESE_TC;
					mbtn_Recognize.setText(getString(R.string.object_cht));
					break;
				default:
					break;
				}
				break;
			}

			// After an action, the object menu returns while a selection remains, except after
			// ALIGN or DA or when the bar or menu is already showing.
			if (mSelectedObjects.size() > 0 && action != Action.ALIGN && action != Action.DA
					&& mll_AttributeBars.getVisibility() != View.VISIBLE
					&& mObjectMenu.getVisibility() != View.VISIBLE) {
				mObjectMenu.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * This moves every raw stroke held by the analysis result back into the page's background ink.
	 * Tables also receive consecutive z-orders. Shape section lists may be null, but cell section
	 * lists are read without a null check.
	 */
	private void findAnalyzedResultRawStrokes() {
		// 文件分析結果加入bgInk

		// 段落
		for (WNSectionObject aSectionObject : mAnalyzedResult.sections) {
			for (WNStroke aStroke : aSectionObject.rawStrokes) {
				mPage.bgInk.rawStrokes.add(aStroke);
			}
		}
		// 圖形
		for (WNShapeObject aShapeObject : mAnalyzedResult.shapes) {
			for (WNStroke aStroke : aShapeObject.rawStrokes) {
				mPage.bgInk.rawStrokes.add(aStroke);
			}

			// 圖形內的段落
			if (aShapeObject.sectionObjects != null) {
				for (WNSectionObject aSectionObject : aShapeObject.sectionObjects) {
					for (WNStroke aStroke : aSectionObject.rawStrokes) {
						mPage.bgInk.rawStrokes.add(aStroke);
					}
				}
			}
		}
		// 表格
		for (WNTableObject aTableObject : mAnalyzedResult.tables) {
			for (WNStroke aStroke : aTableObject.rawStrokes) {
				mPage.bgInk.rawStrokes.add(aStroke);
			}

			aTableObject.displayProperty.order = mCurrentZOrder;
			aTableObject.displayProperty.showStrokeFirst = false;
			mCurrentZOrder++;

			// 表格內的段落
			for (WNCell aCell : aTableObject.drawCells) {
				for (WNSectionObject aSectionObject : aCell.sectionObjects) {
					for (WNStroke aStroke : aSectionObject.rawStrokes) {
						mPage.bgInk.rawStrokes.add(aStroke);
					}
				}
			}
		}
	}

	/**
	 * This empties the result lists but keeps the object for reuse. A null result is tolerated.
	 */
	private void clearAnalyzedResult() {
		if (mAnalyzedResult != null) {
			if (mAnalyzedResult.freeStrokes.size() > 0) {
				mAnalyzedResult.freeStrokes.clear();
			}

			if (mAnalyzedResult.sections.size() > 0) {
				mAnalyzedResult.sections.clear();
			}
			if (mAnalyzedResult.shapes.size() > 0) {
				mAnalyzedResult.shapes.clear();
			}
			if (mAnalyzedResult.tables.size() > 0) {
				mAnalyzedResult.tables.clear();
			}
		}
	}

	private void runDAPartOne() {
		// Undo and redo history is dropped on every DA request, even when it falls through to
		// reRecognize.
		clearUndoRedoQueue();

		// Analysis needs selected strokes, or AUTO_DA, and an existing result object. Otherwise
		// the text is recognized again.
		if ((mSelectedStrokes.size() > 0 || mDAType == PPRecognition.DAType.AUTO_DA)
				&& mAnalyzedResult != null) {
			clearSelectView();
			clearAnalyzedResult();
			mLoadingDialog.show();

			// AUTO DA時，若沒有筆畫被圈選, 則圈選全部筆畫
			if (mSelectedStrokes.size() == 0 && mDAType == PPRecognition.DAType.AUTO_DA) {
				for (WNStroke stroke : mPage.bgInk.rawStrokes) {
					mSelectedStrokes.add(stroke);
				}
			}

			switch (mDAType) {
			// STROKE_OBJECT is handled by runDAStrokeObject. Every other type goes to a
			// DocAnalysisTask that is given mDAMessageHandler.
			case STROKE_OBJECT:
				runDAStrokeObject();
				break;
			default:
				DocAnalysisTask docAnalysisTask = new DocAnalysisTask(mRecognizeLib,
						mSelectedStrokes, mAnalyzedResult, mDAType, mDAMessageHandler);
				docAnalysisTask.execute();
				break;
			}
		} else {
			// 重新辨識.
			reRecognize();
		}
	}

}
