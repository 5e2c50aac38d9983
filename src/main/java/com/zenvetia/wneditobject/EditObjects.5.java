package com.zenvetia.wneditobject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.zenvetia.wnbaseobject.WNAnalyzedResult;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNStrokeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.Err;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditObjects extends Activity {

    private WNPage mPage = null;
	private ProgressDialog mLoadingDialog = null;
	/**
	 * The next display order to assign. It is increased after each new object or nested section.
	 */
	private int mCurrentZOrder;
	private boolean mIsModify;
	private WNSectionObject.ContentDirection mContentDirection;

	private RecognizeTask mCurrentRecognizeTask;
	
	private ImageView miv_merge;
	private View mObjectMenu = null;
	
	private FrameLayout mObjectLayout = null;
	private BGInkView mBGInkView = null;
	
	private ArrayList<BaseObjectView> mSelectedObjects = null, mAllObjects = null;
	/**
	 * Raw strokes chosen for analysis. They are removed from bgInk when they become objects.
	 */
	private ArrayList<WNStroke> mSelectedStrokes = null;
    private ArrayList<RecognizeTask> mRecognizeTaskList = null;
	private ArrayList<LineSections> mLineObjects;
    
	// 圖片與原始pagesize之尺寸比
	private float mXScale, mYScale;
	/**
	 * mInvalidateRect is in view pixels. mPartRgnRect and mShareRect are reused scratch rects in
	 * page coordinates.
	 */
	private Rect mInvalidateRect = null, mPartRgnRect = null, mShareRect = null;
	private RectF mFocusRgn = null;

	private PPRecognition.DAType mDAType;
	private WNRecogResult.RecogLanguage mRecogLanguage;
	private PPRecognition mRecognizeLib;
	private Handler mRecognizeMessageHandler;
	private Handler mReRecognizeMessageHandler;

	private WNAnalyzedResult mAnalyzedResult = null;
	
	/**
	 * Moves the selected strokes out of the background ink into one new stroke object, then adds
	 * its view as focused. The strokes are removed from bgInk first, so they are no longer part of
	 * the background when the region is redrawn.
	 */
	private void runDAStrokeObject() {
		int i;

		// 加入手繪物件，同時從原始手繪中移除
		WNStrokeObject strokeObject = new WNStrokeObject();
		StrokeObjectView aStrokeObjectView;
		WNStroke aStroke;

		for (i = 0; i < mSelectedStrokes.size(); i++) {
			aStroke = mSelectedStrokes.get(i);
			mPage.bgInk.rawStrokes.remove(aStroke);
		}
		

		for (i = 0; i < mSelectedStrokes.size(); i++) {
			aStroke = mSelectedStrokes.get(i);
			strokeObject.rawStrokes.add(aStroke);
			aStroke.isFocus = false;
		}
		// mShareRect is a shared scratch rect in page coordinates. It must be filled from
		// mSelectedStrokes before the list is cleared below.
		EditObjectViewsLib.getStrokesRgn(mSelectedStrokes, mShareRect);

		strokeObject.rawRect.left = mShareRect.left;
		strokeObject.rawRect.top = mShareRect.top;
		strokeObject.rawRect.right = mShareRect.right;
		strokeObject.rawRect.bottom = mShareRect.bottom;
		strokeObject.displayProperty.order = mCurrentZOrder;
		strokeObject.displayProperty.showStrokeFirst = true;
		
		mCurrentZOrder++;
		mPage.strokeObjects.add(strokeObject);

		WNRect aRawRect = strokeObject.rawRect;
		// Page coordinates are scaled to view pixels and truncated. For example, a raw width of
		// 301 at mXScale 0.5 gives 150.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) (aRawRect.getWidth() * mXScale),
				(int) (aRawRect.getHeight() * mYScale));
		aStrokeObjectView = new StrokeObjectView(this,
				BaseObjectView.ObjectType.STROKE, strokeObject, params.width, params.height);
		params.leftMargin = (int) (aRawRect.left * mXScale);
		params.topMargin = (int) (aRawRect.top * mYScale);
		aStrokeObjectView.setLayoutParams(params);
		mObjectLayout.addView(aStrokeObjectView);
		aStrokeObjectView.setisFocus(true);
		mSelectedObjects.add(aStrokeObjectView);
		mAllObjects.add(aStrokeObjectView);

		paddingInvalidateRect(mShareRect);
		mInvalidateRect.set((int) (mShareRect.left * mXScale),
				(int) (mShareRect.top * mYScale),
				(int) (mShareRect.right * mXScale),
				(int) (mShareRect.bottom * mYScale));
		mBGInkView.drawPartStrokes(mInvalidateRect, mShareRect);
		// This clear must stay last. Both the region calculation and the redraw above read
		// mSelectedStrokes.
		mSelectedStrokes.clear();
		mLoadingDialog.dismiss();
		mIsModify = true;
	}
	
	/**
	 * Same handling as runDAPartTwo for the analysis-finished message.
	 */
	private void runDAPartTwoOld(int what) {
		switch (what) {
			case R.id.da_finish:
				mIsModify = true;

				if (mDAType == PPRecognition.DAType.LINE) { // 進行直線分析
					WNShapeObject shapeObject;
					ShapeObjectView aShapeObjectView;
					
					for (WNStroke stroke : mSelectedStrokes)
						mPage.bgInk.rawStrokes.remove(stroke);
					for (WNStroke freeStroke : mAnalyzedResult.freeStrokes)
						mPage.bgInk.rawStrokes.add(freeStroke);
					for (int i = 0; i < mAnalyzedResult.shapes.size(); i++) {
						shapeObject = mAnalyzedResult.shapes.get(i);
						shapeObject.displayProperty.order = mCurrentZOrder;
						mCurrentZOrder++;
						aShapeObjectView = EditObjectViewsLib.createShapeView(this,
								shapeObject, mXScale, mYScale);
						aShapeObjectView.setisFocus(true);
						mSelectedObjects.add(aShapeObjectView);
						mObjectLayout.addView(aShapeObjectView);
						mAllObjects.add(aShapeObjectView);
						mPage.shapeObjects.add(shapeObject);
					}

					mLoadingDialog.dismiss();
					EditObjectViewsLib.getStrokesRgn(mSelectedStrokes, mShareRect);
					paddingInvalidateRect(mShareRect);
					mInvalidateRect.set((int) (mShareRect.left * mXScale),
							(int) (mShareRect.top * mYScale),
							(int) (mShareRect.right * mXScale),
							(int) (mShareRect.bottom * mYScale));
					mBGInkView.drawPartStrokes(mInvalidateRect, mShareRect);
					mSelectedStrokes.clear();
				} else {
					// 先移除原本所選取的Strokes
					for (WNStroke stroke : mSelectedStrokes)
						mPage.bgInk.rawStrokes.remove(stroke);
					mSelectedStrokes.clear();

					findAnalyzedResultRawStrokes();
					
					// 把剩餘的手繪，加回去原始手繪中
					for (WNStroke aStroke : mAnalyzedResult.freeStrokes)
						mPage.bgInk.rawStrokes.add(aStroke);
					mBGInkView.update();

					// 進行辨識
					mRecognizeLib.setRecognType(mRecogLanguage);
					
					WNSectionObject aSectionObject;
					WNShapeObject aShapeObject;
					WNTableObject aTableObject;
					RecognizeTask recognizeTask = null;
					
					for (int i = 0; i < mAnalyzedResult.sections.size(); i++) {
						aSectionObject = mAnalyzedResult.sections.get(i);
						mPage.sectionObjects.add(aSectionObject);
						recognizeTask = new RecognizeTask(mRecognizeLib, aSectionObject,
								null, BaseObjectView.ObjectType.SECTION, mRecogLanguage,
								mRecognizeMessageHandler, false);
						mRecognizeTaskList.add(recognizeTask);
					}
					for (int i = 0; i < mAnalyzedResult.shapes.size(); i++) {
						aShapeObject = mAnalyzedResult.shapes.get(i);
						mPage.shapeObjects.add(aShapeObject);
						recognizeTask = new RecognizeTask(mRecognizeLib, aShapeObject,
								null, BaseObjectView.ObjectType.SHAPE, mRecogLanguage,
								mRecognizeMessageHandler, false);
						mRecognizeTaskList.add(recognizeTask);
					}
					for (int i = 0; i < mAnalyzedResult.tables.size(); i++) {
						aTableObject = mAnalyzedResult.tables.get(i);
						mPage.tableObjects.add(aTableObject);
						recognizeTask = new RecognizeTask(mRecognizeLib, aTableObject,
								null, BaseObjectView.ObjectType.TABLE, mRecogLanguage,
								mRecognizeMessageHandler, false);
						mRecognizeTaskList.add(recognizeTask);
					}

					runRecognize();
					clearAnalyzedResult();
				}
				break;
			default:
				mLoadingDialog.dismiss();
				break;
		}
	}
	
	/**
	 * Handles the end of document analysis. LINE turns results straight into shape views. Other
	 * types queue recognition tasks for every section, shape and table. Any other message only
	 * closes the loading dialog.
	 */
	private void runDAPartTwo(int what) {
		switch (what) {
			case R.id.da_finish:
				mIsModify = true;

				if (mDAType == PPRecognition.DAType.LINE) { // 進行直線分析
					WNShapeObject shapeObject;
					ShapeObjectView aShapeObjectView;
					
					for (WNStroke stroke : mSelectedStrokes)
						mPage.bgInk.rawStrokes.remove(stroke);
					for (WNStroke freeStroke : mAnalyzedResult.freeStrokes)
						mPage.bgInk.rawStrokes.add(freeStroke);
					for (int i = 0; i < mAnalyzedResult.shapes.size(); i++) {
						shapeObject = mAnalyzedResult.shapes.get(i);
						shapeObject.displayProperty.order = mCurrentZOrder;
						mCurrentZOrder++;
						aShapeObjectView = EditObjectViewsLib.createShapeView(this,
								shapeObject, mXScale, mYScale);
						aShapeObjectView.setisFocus(true);
						mSelectedObjects.add(aShapeObjectView);
						mObjectLayout.addView(aShapeObjectView);
						mAllObjects.add(aShapeObjectView);
						mPage.shapeObjects.add(shapeObject);
					}

					mLoadingDialog.dismiss();
					// The region is taken from mSelectedStrokes before they are cleared, so the
					// redraw covers the removed strokes.
					EditObjectViewsLib.getStrokesRgn(mSelectedStrokes, mShareRect);
					paddingInvalidateRect(mShareRect);
					mInvalidateRect.set((int) (mShareRect.left * mXScale),
							(int) (mShareRect.top * mYScale),
							(int) (mShareRect.right * mXScale),
							(int) (mShareRect.bottom * mYScale));
					mBGInkView.drawPartStrokes(mInvalidateRect, mShareRect);
					mSelectedStrokes.clear();
				} else {
					// 先移除原本所選取的Strokes
					for (WNStroke stroke : mSelectedStrokes)
						mPage.bgInk.rawStrokes.remove(stroke);
					// The selection is cleared before findAnalyzedResultRawStrokes, and bgInk is
					// refreshed before recognition starts.
					mSelectedStrokes.clear();

					findAnalyzedResultRawStrokes();
					
					// 把剩餘的手繪，加回去原始手繪中
					for (WNStroke aStroke : mAnalyzedResult.freeStrokes)
						mPage.bgInk.rawStrokes.add(aStroke);
					mBGInkView.update();

					// 進行辨識
					mRecognizeLib.setRecognType(mRecogLanguage);
					
					WNSectionObject aSectionObject;
					WNShapeObject aShapeObject;
					WNTableObject aTableObject;
					RecognizeTask recognizeTask = null;
					
					for (int i = 0; i < mAnalyzedResult.sections.size(); i++) {
						aSectionObject = mAnalyzedResult.sections.get(i);
						// Objects join the page here, but their views are created in runRecognize
						// once each task's result is applied.
						mPage.sectionObjects.add(aSectionObject);
						recognizeTask = new RecognizeTask(mRecognizeLib, aSectionObject,
								null, BaseObjectView.ObjectType.SECTION, mRecogLanguage,
								mRecognizeMessageHandler, false);
						mRecognizeTaskList.add(recognizeTask);
					}
					for (int i = 0; i < mAnalyzedResult.shapes.size(); i++) {
						aShapeObject = mAnalyzedResult.shapes.get(i);
						mPage.shapeObjects.add(aShapeObject);
						recognizeTask = new RecognizeTask(mRecognizeLib, aShapeObject,
								null, BaseObjectView.ObjectType.SHAPE, mRecogLanguage,
								mRecognizeMessageHandler, false);
						mRecognizeTaskList.add(recognizeTask);
					}
					for (int i = 0; i < mAnalyzedResult.tables.size(); i++) {
						aTableObject = mAnalyzedResult.tables.get(i);
						mPage.tableObjects.add(aTableObject);
						recognizeTask = new RecognizeTask(mRecognizeLib, aTableObject,
								null, BaseObjectView.ObjectType.TABLE, mRecogLanguage,
								mRecognizeMessageHandler, false);
						mRecognizeTaskList.add(recognizeTask);
					}

					// runRecognize only starts the first queued task, and clearAnalyzedResult is
					// called right after it.
					runRecognize();
					clearAnalyzedResult();
				}
				break;
			default:
				mLoadingDialog.dismiss();
				break;
		}
	}

	/**
	 * Applies the result of mCurrentRecognizeTask, if there is one, then starts the next queued
	 * task. Tasks run one at a time in list order: sections, then shapes, then tables. Only after
	 * the queue is empty are the focus region, object menu and merge button updated, and the
	 * loading dialog dismissed.
	 */
	private void runRecognize() {
		WNSectionObject aSectionObject;
		SectionObjectView aSectionObjectView;
		WNShapeObject aShapeObject;
		WNTableObject aTableObject;
		ShapeObjectView aShapeObjectView;
		TableObjectView aTableObjectView;
		WNRect rawRect;
		
		WNStroke stroke;
		WNOneTextResult aOneTextResult;
		WNCell aCell;
		
		if (mCurrentRecognizeTask != null) {
			mIsModify = true;
			switch (mCurrentRecognizeTask.objectType) {
				case SECTION:
					aSectionObject = (WNSectionObject) mCurrentRecognizeTask.recogObject;
					
					// Only a successful recognition switches the section to text display and
					// removes the strokes behind each recognized text. On failure, showStrokeFirst
					// keeps its earlier value.
					if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
						aSectionObject.displayProperty.showStrokeFirst = false;
						// Font size is fitted to the on-screen box, not the raw page box. For
						// example, a 400-wide raw rect at mXScale 0.5 is fitted into 200 pixels.
						aSectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(aSectionObject.text, aSectionObject.rawRect.getWidth() * mXScale, aSectionObject.rawRect.getHeight() * mYScale);
						for (int j = 0; j < aSectionObject.recogResult.oneTextResults
								.size(); j++) {
							aOneTextResult = aSectionObject.recogResult.oneTextResults
									.get(j);
							for (int k = 0; k < aOneTextResult.rawStrokes
									.size(); k++) {
								stroke = aOneTextResult.rawStrokes
										.get(k);
								mPage.bgInk.rawStrokes.remove(stroke);
							}
						}
					}
					
					// 從原始手繪中，移除無法辨識的手繪
					for (int j = 0; j < aSectionObject.rawStrokes.size(); j++) {
						stroke = aSectionObject.rawStrokes.get(j);
						mPage.bgInk.rawStrokes.remove(stroke);
					}
					
					// 重繪部分
					rawRect = aSectionObject.rawRect;
					mPartRgnRect.set(rawRect.left, rawRect.top,
							rawRect.right, rawRect.bottom);
					// Strokes must be removed from bgInk before this redraw, or the repainted area
					// would still show them.
					paddingInvalidateRect(mPartRgnRect);
					mInvalidateRect.set(
							(int) (mPartRgnRect.left * mXScale),
							(int) (mPartRgnRect.top * mYScale),
							(int) (mPartRgnRect.right * mXScale),
							(int) (mPartRgnRect.bottom * mYScale));
					mBGInkView.drawPartStrokes(mInvalidateRect,
							mPartRgnRect);

					// The section takes its order only after its strokes are removed and redrawn.
					// Every new object takes the current mCurrentZOrder, which is then increased,
					// so later objects always get a higher order.
					aSectionObject.displayProperty.order = mCurrentZOrder;
					mCurrentZOrder++;
					
					aSectionObjectView = EditObjectViewsLib.createSectionObjectView(this,
							aSectionObject, mXScale, mYScale);
					aSectionObjectView.setisFocus(true);
					mSelectedObjects.add(aSectionObjectView);
					mObjectLayout.addView(aSectionObjectView);
					mAllObjects.add(aSectionObjectView);
					break;
				case SHAPE:
					aShapeObject = (WNShapeObject) mCurrentRecognizeTask.recogObject;
					
					aShapeObject.displayProperty.order = mCurrentZOrder;
					// Shapes and tables switch to object display even when recognition fails. Only
					// their nested sections depend on the success flag.
					aShapeObject.displayProperty.showStrokeFirst = false;
					mCurrentZOrder++;

					if (aShapeObject.sectionObjects != null) {
						for (int i = 0; i < aShapeObject.sectionObjects
								.size(); i++) {
							aSectionObject = aShapeObject.sectionObjects
									.get(i);
							if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
								aSectionObject.displayProperty.showStrokeFirst = false;
								aSectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(aSectionObject.text, aSectionObject.rawRect.getWidth() * mXScale, aSectionObject.rawRect.getHeight() * mYScale);
								for (int j = 0; j < aSectionObject.recogResult.oneTextResults
										.size(); j++) {
									aOneTextResult = aSectionObject.recogResult.oneTextResults
											.get(j);
									for (int k = 0; k < aOneTextResult.rawStrokes
											.size(); k++) {
										stroke = aOneTextResult.rawStrokes
												.get(k);
										mPage.bgInk.rawStrokes.remove(stroke);
									}
								}
							}
							
							// 從原始手繪中，移除無法辨識的手繪
							for (int j = 0; j < aSectionObject.rawStrokes.size(); j++) {
								stroke = aSectionObject.rawStrokes.get(j);
								mPage.bgInk.rawStrokes.remove(stroke);
							}
							// Sections nested in a shape get orders after their parent shape, so
							// each has a higher order than the shape that contains it.
							aSectionObject.displayProperty.order = mCurrentZOrder;
							mCurrentZOrder++;
						}
					}
					// 從原始手繪中，移除無法辨識的手繪
					for (int j = 0; j < aShapeObject.rawStrokes.size(); j++) {
						stroke = aShapeObject.rawStrokes.get(j);
						mPage.bgInk.rawStrokes.remove(stroke);
					}
					

					// 重繪部分
					rawRect = aShapeObject.rawRect;
					mPartRgnRect.set(rawRect.left, rawRect.top,
							rawRect.right, rawRect.bottom);
					paddingInvalidateRect(mPartRgnRect);
					mInvalidateRect.set(
							(int) (mPartRgnRect.left * mXScale),
							(int) (mPartRgnRect.top * mYScale),
							(int) (mPartRgnRect.right * mXScale),
							(int) (mPartRgnRect.bottom * mYScale));
					mBGInkView.drawPartStrokes(mInvalidateRect,
							mPartRgnRect);

					aShapeObjectView = EditObjectViewsLib.createShapeView(this,
							aShapeObject, mXScale, mYScale);
					aShapeObjectView.setisFocus(true);
					mSelectedObjects.add(aShapeObjectView);
					mObjectLayout.addView(aShapeObjectView);
					mAllObjects.add(aShapeObjectView);
					break;
				case TABLE:
					aTableObject = (WNTableObject) mCurrentRecognizeTask.recogObject;
					
					aTableObject.displayProperty.order = mCurrentZOrder;
					aTableObject.displayProperty.showStrokeFirst = false;
					mCurrentZOrder++;

					// 從原始手繪中，移除無法辨識的手繪
					for (int i = 0; i < aTableObject.drawCells.size(); i++) {
						aCell = aTableObject.drawCells.get(i);
						for (int j = 0; j < aCell.sectionObjects
								.size(); j++) {
							aSectionObject = aCell.sectionObjects.get(j);
							if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
								aSectionObject.displayProperty.showStrokeFirst = false;
								aSectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(aSectionObject.text, aSectionObject.rawRect.getWidth() * mXScale, aSectionObject.rawRect.getHeight() * mYScale);
								for (int k = 0; k < aSectionObject.recogResult.oneTextResults
										.size(); k++) {
									aOneTextResult = aSectionObject.recogResult.oneTextResults
											.get(k);
									for (int h = 0; h < aOneTextResult.rawStrokes
											.size(); h++) {
										stroke = aOneTextResult.rawStrokes
												.get(h);
										mPage.bgInk.rawStrokes.remove(stroke);
									}
								}
							}

							// 從原始手繪中，移除無法辨識的手繪
							for (int k = 0; k < aSectionObject.rawStrokes.size(); k++) {
								stroke = aSectionObject.rawStrokes.get(k);
								mPage.bgInk.rawStrokes.remove(stroke);
							}
							aSectionObject.displayProperty.order = mCurrentZOrder;
							mCurrentZOrder++;
						}
					}
					// 從原始手繪中，移除無法辨識的手繪
					for (int j = 0; j < aTableObject.rawStrokes.size(); j++) {
						stroke = aTableObject.rawStrokes.get(j);
						mPage.bgInk.rawStrokes.remove(stroke);
					}

					// 重繪部分
					rawRect = aTableObject.rawRect;
					mPartRgnRect.set(rawRect.left, rawRect.top,
							rawRect.right, rawRect.bottom);
					paddingInvalidateRect(mPartRgnRect);
					mInvalidateRect.set(
							(int) (mPartRgnRect.left * mXScale),
							(int) (mPartRgnRect.top * mYScale),
							(int) (mPartRgnRect.right * mXScale),
							(int) (mPartRgnRect.bottom * mYScale));
					mBGInkView.drawPartStrokes(mInvalidateRect,
							mPartRgnRect);

					aTableObjectView = EditObjectViewsLib.createTableObjectView(this,
							aTableObject, mXScale, mYScale);
					aTableObjectView.setisFocus(true);
					mSelectedObjects.add(aTableObjectView);
					mObjectLayout.addView(aTableObjectView);
					mAllObjects.add(aTableObjectView);
					break;
				default:
					break;
			}
		}


		// The head of the queue is removed before execute(), so the same task is never started
		// twice.
		if (mRecognizeTaskList.size() > 0) {
			mCurrentRecognizeTask = mRecognizeTaskList.get(0);
			mRecognizeTaskList.remove(0);

			mCurrentRecognizeTask.execute();
		} else {
			// mFocusRgn is built in view coordinates. Objects whose getRawRect() is null are left
			// out of the union.
			if (mSelectedObjects.size() > 0) {
				mFocusRgn.setEmpty();
				for (BaseObjectView aObject : mSelectedObjects) {
					WNRect aRawRect = aObject.getRawRect();
					if (aRawRect != null) {
						mFocusRgn.union(aRawRect.left * mXScale,
								aRawRect.top * mYScale,
								aRawRect.right * mXScale,
								aRawRect.bottom * mYScale);
					}
				}

				enabledObjectAttribute(true);
				setObjetMenuItem();
				// 設定Menu位置
				setObjectMenuPos();
				
				if (mObjectMenu.getVisibility() != View.VISIBLE) {
					mObjectMenu.setVisibility(View.VISIBLE);
				}
			}

			// Merge needs at least two selected objects. The direction from canMerge is kept in
			// mContentDirection, and None disables the merge button.
			if (mSelectedObjects.size() > 1) {
				enabledAlign(true);
				mContentDirection = EditObjectViewsLib.canMerge(mSelectedObjects, mLineObjects, mXScale, mYScale);
				if (mContentDirection == WNSectionObject.ContentDirection.None) {
					miv_merge.setEnabled(false);
				} else {
					miv_merge.setEnabled(true);
				}
			}
			
			mCurrentRecognizeTask = null;
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * Queues recognition again for every selected section, shape or table. Unlike the first pass,
	 * each task carries its existing view, uses mReRecognizeMessageHandler and passes true as its
	 * last argument.
	 */
	private void reRecognize() {
		// Nothing is queued when the recognition language is OTHER.
		if (mRecogLanguage == WNRecogResult.RecogLanguage.OTHER)
			return;

		if (mSelectedObjects.size() <= 0)
			return;

		mIsModify = true;
		BaseObjectView anObject;
		RecognizeTask aRecognizeTask;
		WNSectionObject aSectionObject;
		WNShapeObject aShapeObject;
		WNTableObject aTableObject;
		for (int i = 0; i < mSelectedObjects.size(); i++) {
			anObject = mSelectedObjects.get(i);
			switch (anObject.mOType) {
				case SECTION:
					aSectionObject = (WNSectionObject) anObject.getWNObject();
					aRecognizeTask = new RecognizeTask(mRecognizeLib,
							aSectionObject, anObject, BaseObjectView.ObjectType.SECTION,
							mRecogLanguage, mReRecognizeMessageHandler, true);
					mRecognizeTaskList.add(aRecognizeTask);
					break;
				case SHAPE:
					aShapeObject = (WNShapeObject) anObject.getWNObject();
					aRecognizeTask = new RecognizeTask(mRecognizeLib,
							aShapeObject, anObject, BaseObjectView.ObjectType.SHAPE,
							mRecogLanguage, mReRecognizeMessageHandler, true);
					mRecognizeTaskList.add(aRecognizeTask);
					break;
				case TABLE:
					aTableObject = (WNTableObject) anObject.getWNObject();
					aRecognizeTask = new RecognizeTask(mRecognizeLib,
							aTableObject, anObject, BaseObjectView.ObjectType.TABLE,
							mRecogLanguage, mReRecognizeMessageHandler, true);
					mRecognizeTaskList.add(aRecognizeTask);
					break;
				default:
					break;
			}
		}

		// The dialog is shown and the recognizer language set only if at least one object was
		// queued. Selections of other object types do nothing except set mIsModify.
		if (mRecognizeTaskList.size() > 0) {
			mLoadingDialog.show();
			mRecognizeLib.setRecognType(mRecogLanguage);
			runReRecognize();
		}
	}
}
