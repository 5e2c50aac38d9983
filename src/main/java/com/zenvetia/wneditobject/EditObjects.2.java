package com.zenvetia.wneditobject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.zenvetia.wnbaseobject.WNAnalyzedResult;
import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

/**
 * Activity for editing the objects of one page of a note: selection, ink, recognition, attributes,
 * alignment and z-order, with undo/redo.
 */
public class EditObjects extends Activity {
	private enum Tool {
		SELECTED,
		PEN,
		DA,
		RECOGNIZE,
		ATTRIBUTE,
		ALIGN,
		NONE
	};

	private enum Action {
		HAND_MODE,
		SELECTED,
		WRITE_MODE,
		DASH,
		SWITCH_RESULT,
		UNDO_STROKE,
		REDO_STROKE,
		DA,
		ATTRIBUTE,
		DEL_OBJECT,
		CUT,
		COPY,
		PASTE,
		CANCEL_DA,
		CHANGE_LANGUAGE,
		NEXT_PAGE,
		PREV_PAGE,
		ALIGN,
		MERGE,
		BEAUTIFUL,
		SAVE,
		EXIT,
		NONE
	};

	private ProgressDialog mLoadingDialog = null;
	private FrameLayout mObjectLayout = null;
	private FrameLayout mHolderLayout = null;
	private LinearLayout mll_AttributeBars;
	private View mObjectMenu = null;

	private WNPage mPage = null;
	private WNNote mNote = null;
	private int mCurrentPageIndex = 0;

	private ZoomableLayout mZoomableLayout = null;

	private boolean mIsDashMode;
	
	private ResizeView mResizeView;
	private BaseObjectView mSelectView;
	private FontSizeBarView mTextFontSizeBarView;
	private ColorBarView mColorBarView;
	private StrokeSizeBarView mStrokeSizeBarView;
	private View mClearView;
	private BGInkView mWriteInkView;
	private WNColor[]  mColorList;
	private int[] mFontSizeList;
	private int[] mStrokeSizeList;
	private int mPrevFontSizeBarProgress;
	private int mPrevStrokeSizeBarProgress;
	private int mPrevColorBarProgress;
	private int mCurrentZOrder;
	private int m_CanUseWidth;
	private int m_CanUseHeight;
	private int mCurrentFontSize;
	private int mCurrentStrokeSize;
	private boolean mIsModify;
	private boolean mIsLevelTwoSelected;
	
	private Handler mDrawStrokeHandler;
	private Handler mCheckObjectOnDrawfinishHandler;
	private final Runnable CheckOnDrawFinishRun;

	private boolean m_isDrawFinish; 
	
	private String mCurrentPageID = "";

	// NoteID
	private String mNoteID;

	private ArrayList<LineSections> mLineObjects = null;
	private ImageView m_iv_dash;

	private boolean isLongClick;
	
	// Action to run once saving has finished
	private Action mNeedAction; 

	private Handler mZOrderHandler;
	private Point mPrevTouch;
	private RectF mTempRect;
	private RectF mCompRect;
	private float mXScale;
	private float mYScale;
	private Matrix mInverse;
	private float[] mTempXY;
	private Point mXYPoint;
	private Point mSelectedPoint;
	private ArrayList<BaseObjectView> mSelectedObjects;
	private ArrayList<BaseObjectView> mAllObjects;
	private RectF mFocusRgn;
	private RectF mSelectedRgnRect;
	private PointF mTempPointF;
	private ArrayList<WNStroke> mSelectedStrokes;
	private BaseObjectView mPrevCellView;
	private ArrayList<WNStroke> mDelStrokes;
	private WNPoint mDelPrevPoint;
	private WNPoint mDelNowPoint;
	private Rect mShareRect;
	private Rect mPartRgnRect;
	private Rect mInvalidateRect;
	private ArrayList<Rect> mInvalidateRects;
	
	private ResizeView mCurrentResizeView;
	
	private ArrayList<SectionObjectView> mCanBeautifulView;
	
	private ArrayList<ActionHandle> mRejectHandleQueue; 
	private ArrayList<ActionHandle> mHandleQueue; 
	
	private ArrayList<RecognizeTask> mRecognizeTaskList;
	private WNAnalyzedResult mAnalyzedResult;
	private PPRecognition mRecognizeLib;
	private Handler mRecognizeMessageHandler;
	private Handler mReRecognizeMessageHandler;
	private Handler mDAMessageHandler;
	private Handler mFontSizeChangeHandler;
	private Handler mTextFontSizeHandler;
	private Handler mColorChangeHandler;
	private Handler mStrokeSizeChangeHandler;
	private Handler mSaveMessageHandler;

	
	private boolean init() {
		
		// initVarMem must run first: it creates the handlers that initAttributeBars passes to the
		// bars, and it calls setCancelable on mLoadingDialog, which must already exist because the
		// field starts null.
		initVarMem();
		initToolEvent();
		initAttributeBars();
		
		EditObjectViewsLib.init(this);

		// With no selected note, editing cannot start, so return to the view page at the current
		// index.
		if (Global.SelectNoteBase == null) {
			goViewPage(mCurrentPageIndex);
			showToastMsg(getString(R.string.online_mode_init_fail));
			return false;
		}

		// Load note
		mNote = new WNNote();
		if (WNFileManager.getNote(Global.SelectNoteBase.identifier, mNote) != Err.Wnxf.SUCCESS) {
			showToastMsg(getString(R.string.online_mode_init_fail));
			goViewPage(mCurrentPageIndex);
		}
		
		int iIndex = 0;
		// Requires at least one selected page ID. If it matches no entry in pageIdentifiers,
		// mCurrentPageIndex keeps its earlier value (0 on first entry).
		mCurrentPageID = Global.selectedPageID.get(0);
		for (String pageId : mNote.pageIdentifiers) {
			if (pageId.equals(mCurrentPageID)) {
				mCurrentPageIndex = iIndex;
				break;
			}
			iIndex++;
		}
		setPrevNextBtn();
		
		mPage = new WNPage();
		
		// Load page
		if (WNFileManager.getPage(Global.SelectNoteBase.identifier, mCurrentPageID, mPage) != Err.Wnxf.SUCCESS) {
			// A page load failure returns false with no message shown.
			return false;
		}
		// Page size is stored before any object views are built or font sizes derived from it.
		EditObjectViewsLib.PageWidth=mPage.bgInk.rawSize.width;
		EditObjectViewsLib.PageHeight=mPage.bgInk.rawSize.height;
		removeOnePointOnBGInk();

		mNoteID = Global.SelectNoteBase.identifier;
		
		// Runs before the layouts below are sized from m_CanUseWidth and m_CanUseHeight and before
		// the scale is computed from them.
		findNoteViewRegion();
	
		mHolderLayout = (FrameLayout) findViewById(R.id.holderLayout);
		if (mHolderLayout != null) {
			ViewGroup.LayoutParams params = mHolderLayout.getLayoutParams();
			params.width  = m_CanUseWidth;
			params.height = m_CanUseHeight;
			mHolderLayout.setLayoutParams(params);
		}
		
		mZoomableLayout = (ZoomableLayout) findViewById(R.id.zoomableLayout);
		mObjectLayout = (FrameLayout) findViewById(R.id.objectLayout);
		if (mZoomableLayout != null) {
			// A hardware layer for the zoomable content, which is redrawn while zooming and
			// panning.
			mZoomableLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			mZoomableLayout.setWillNotDraw(false);

			ViewGroup.LayoutParams params = mZoomableLayout.getLayoutParams();
			params.width  = m_CanUseWidth;
			params.height = m_CanUseHeight;
			mZoomableLayout.setLayoutParams(params);			
		}

		if (mObjectLayout != null) {
			mObjectLayout.setClickable(false);
			ViewGroup.LayoutParams params = mObjectLayout.getLayoutParams();
			params.width  = m_CanUseWidth;
			params.height = m_CanUseHeight;
			mObjectLayout.setLayoutParams(params);			
		}
		
		// Scale from raw page units to on-screen pixels, e.g. 1080 px usable over a 2160-unit page
		// gives 0.5. These are float divisions, so a zero raw size yields Infinity or NaN rather
		// than an exception.
		mXScale=((float)(m_CanUseWidth)/mPage.bgInk.rawSize.width);
		mYScale=((float)(m_CanUseHeight)/mPage.bgInk.rawSize.height);
		PPJpeg.setScaleInfo(m_CanUseWidth, m_CanUseHeight,mXScale, mYScale, mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height);
		EditObjectViewsLib.setRealFontSizeArr(mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height,mXScale, mYScale);
		
		createObjectViews(mPage,false);
		
		//Init select view
		mSelectView = new BaseObjectView(this,null,false,BaseObjectView.ObjectType.SELECTV); 
		// The selection view starts at the origin with zero size and lives in the zoomable layer,
		// so it follows the zoom.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				0,0);
		params.leftMargin = 0;
		params.topMargin = 0;
		mSelectView.setLayoutParams(params);
		mZoomableLayout.addView(mSelectView);
		
		setZoomableLayoutOnTouch();
								
		// Circle view on the ink view, hidden until used
		LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		if (mInflater != null) {
			mClearView = mInflater.inflate(R.layout.circle,
					null);
			
			if (mClearView != null) {
				// The circle is sized by EditObjectViewsLib.clearSize and stays GONE until used.
				int clearSize = EditObjectViewsLib.clearSize;
				
				params = new FrameLayout.LayoutParams(
						clearSize, clearSize);
				params.leftMargin = 0;
				params.topMargin = 0;
				mClearView.setLayoutParams(params);
				mWriteInkView.addView(mClearView);
				mClearView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				mClearView.setVisibility(View.GONE);
			}
			initObjectMenuBar(mInflater);
		}
		
		// Check for draw completion after a short delay
		mCheckObjectOnDrawfinishHandler.postDelayed(CheckOnDrawFinishRun, 250);
		
		m_isDrawFinish = true;
		
		return true;
	}
	
	/**
	 * Resets per-page editing state: selection, counters, undo/redo queues, dash mode and resize
	 * handles.
	 */
	private void reInit() {
		if (mObjectMenu.getVisibility() != View.INVISIBLE) {
			mObjectMenu.setVisibility(View.INVISIBLE);
		}
		
		if (mSelectedObjects.size() > 0) {
			mSelectedObjects.clear();
		}

		if (mAllObjects.size() > 0) {
			mAllObjects.clear();
		}
		
		EditObjectViewsLib.pasteCount=0;
		Global.clipboardStrokeCount=0;
		EditObjectViewsLib.currentImageCount=0;
		EditObjectViewsLib.currentStrokeCount=0;
		mCurrentZOrder = 0;
		// 8 and 1 match the first entries of mFontSizeList and mStrokeSizeList.
		mCurrentFontSize = 8;
		mCurrentStrokeSize = 1;
		// -1 marks that no earlier bar progress is recorded for the new page.
		mPrevColorBarProgress = -1;
		mPrevFontSizeBarProgress = -1;
		mPrevStrokeSizeBarProgress = -1;
		clearUndoRedoQueue();
		enabledMerge(false);
		enabledAlign(false);
		
		mIsModify = false;
		if (mIsDashMode) {
			mIsDashMode = false;
			m_iv_dash.setImageResource(R.drawable.dash);
		}
		
		mResizeView.setVisibility(View.GONE);
		mPrevCellView = null;
		mCurrentResizeView = null;
	}
	
	private LinearLayout mll_object_edit;
	private LinearLayout mll_object_edit_bar;
	private LinearLayout mll_order;
	private LinearLayout mll_order_bar;
	
	private void initObjectMenuBar(LayoutInflater mInflater) {
		mObjectMenu = mInflater.inflate(R.layout.object_menu,
				null);
		
		if (mObjectMenu != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int)PPUtility.coverDPtoPixel(this, 50));
			// measure(0, 0) measures the menu at its natural size, so its measured width is known
			// although the width is WRAP_CONTENT.
			mObjectMenu.measure(0, 0);
			params.leftMargin = 0;
			params.topMargin = 0;

			mObjectMenu.setLayoutParams(params);
			mHolderLayout.addView(mObjectMenu);
			// INVISIBLE rather than GONE, so the menu keeps its measured layout while hidden.
			mObjectMenu.setVisibility(View.INVISIBLE);
			
			LinearLayout ll_copy = (LinearLayout) mObjectMenu.findViewById(R.id.ll_copy);
			if (ll_copy != null) {
				
				ll_copy.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						runAction(Action.COPY);
					}

				});
			}
			
			LinearLayout ll_cut = (LinearLayout) mObjectMenu.findViewById(R.id.ll_cut);
			if (ll_cut != null) {
				
				ll_cut.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						runAction(Action.CUT);
					}

				});
			}
			
			LinearLayout ll_del = (LinearLayout) mObjectMenu.findViewById(R.id.ll_del);
			if (ll_del != null) {
				
				ll_del.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// Delete asks for confirmation first; copy and cut run at once.
						showDelObjectAlertDialog();
					}

				});
			}
			
			mll_object_edit = (LinearLayout) mObjectMenu.findViewById(R.id.ll_object_edit);
			mll_object_edit_bar = (LinearLayout) mObjectMenu.findViewById(R.id.ll_object_edit_bar);
			
			mll_order = (LinearLayout) mObjectMenu.findViewById(R.id.ll_order);
			if (mll_order != null) {
				
				mll_order.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						showZOrderQueryDlg();
					}

				});
			}
			
			mll_order_bar = (LinearLayout) mObjectMenu.findViewById(R.id.ll_order_bar);
		}
	}
	
	private void hideObjectMenuPart(boolean isHideEdit, boolean isHideZOrder) {
		
		if (mll_object_edit_bar != null && mll_object_edit_bar != null) {
			if (isHideEdit) {
				mll_object_edit.setVisibility(View.GONE);
				mll_object_edit_bar.setVisibility(View.GONE);
			} else {
				mll_object_edit.setVisibility(View.VISIBLE);
				mll_object_edit_bar.setVisibility(View.VISIBLE);
			}
		}
		
		if (mll_order != null && mll_order_bar != null) {
			if (isHideZOrder) {
				mll_order.setVisibility(View.GONE);
				mll_order_bar.setVisibility(View.GONE);
			} else {
				// A level-two selection never shows the z-order entry, even when isHideZOrder is
				// false.
				if (mIsLevelTwoSelected) { //level two has no zorder
					mll_order.setVisibility(View.GONE);
					mll_order_bar.setVisibility(View.GONE);
				} else {
					mll_order.setVisibility(View.VISIBLE);
					mll_order_bar.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	private void initAttributeBars() {
		mll_AttributeBars = (LinearLayout) findViewById(R.id.ll_AttributeBars);
		
		if (mll_AttributeBars != null) {
			
			// init FontSizeLayout
			short[] fontSizes = {8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};
			
			int iText_size = (int) getResources().getDimension(R.dimen.text_size_6pt);
			
			// Bars are added font, color, stroke and all start GONE until a tool shows one.
			mTextFontSizeBarView = new FontSizeBarView(this,fontSizes, mTextFontSizeHandler, -1,-1, iText_size);
			mTextFontSizeBarView.setVisibility(View.GONE);
			
			mll_AttributeBars.addView(mTextFontSizeBarView);
			
			
			mColorBarView = new ColorBarView(this,mColorChangeHandler);
			mColorBarView.setVisibility(View.GONE);
			
			mll_AttributeBars.addView(mColorBarView);

			mStrokeSizeBarView = new StrokeSizeBarView(this, mStrokeSizeChangeHandler);
			mStrokeSizeBarView.setVisibility(View.GONE);

			mll_AttributeBars.addView(mStrokeSizeBarView);
		}
	}
	
	private void initVarMem() {
		mLoadingDialog.setCancelable(false);
		mDelStrokes = new ArrayList<WNStroke>();
		mCanBeautifulView = new ArrayList<SectionObjectView>();
		mLineObjects = new ArrayList<LineSections>();
		EditObjectViewsLib.pasteCount=0;
		Global.clipboardStrokeCount = 0;
		EditObjectViewsLib.currentImageCount=0;
		EditObjectViewsLib.currentStrokeCount=0;
		// Eight colors; color bar positions index this array.
		mColorList = new WNColor[8];
		mColorList[0] = new WNColor(0xFF, 0x00, 0x00, 0x00);
		mColorList[1] = new WNColor(0xFF, 0xFF, 0x00, 0x00);
		mColorList[2] = new WNColor(0xFF, 0xFF, 0xA5, 0x00);
		mColorList[3] = new WNColor(0xFF, 0xFF, 0xFF, 0x00);
		mColorList[4] = new WNColor(0xFF, 0x00, 0x80, 0x00);
		mColorList[5] = new WNColor(0xFF, 0x00, 0x00, 0xFF);
		mColorList[6] = new WNColor(0xFF, 0x4B, 0x00, 0x82);
		mColorList[7] = new WNColor(0xFF, 0xEE, 0x82, 0xEE);

		mFontSizeList = new int[14];
		mFontSizeList[0] = 8;
		mFontSizeList[1] = 10;
		mFontSizeList[2] = 12;
		mFontSizeList[3] = 14;
		mFontSizeList[4] = 16;
		mFontSizeList[5] = 18;
		mFontSizeList[6] = 20;
		mFontSizeList[7] = 22;
		mFontSizeList[8] = 24;
		mFontSizeList[9] = 26;
		mFontSizeList[10] = 28;
		mFontSizeList[11] = 36;
		mFontSizeList[12] = 48;
		mFontSizeList[13] = 72;
		
		// Stroke sizes 1..5; the stroke bar position indexes this array.
		mStrokeSizeList = new int[5];
		mStrokeSizeList[0] = 1;
		mStrokeSizeList[1] = 2;
		mStrokeSizeList[2] = 3;
		mStrokeSizeList[3] = 4;
		mStrokeSizeList[4] = 5;

		mAnalyzedResult = new WNAnalyzedResult();
		mDrawStrokeHandler = new Handler();
		mCheckObjectOnDrawfinishHandler = new Handler();
		mTextFontSizeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				setObjectFontSize(msg.what);
			}
		};
		
		mColorChangeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// msg.what is an index into mColorList and must be 0..7; anything else throws
				// ArrayIndexOutOfBoundsException.
				setObjectColor(mColorList[msg.what]);
			}
		};
		
		mStrokeSizeChangeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// msg.what is an index into mStrokeSizeList and must be 0..4.
				setObjectStrokeSize(mStrokeSizeList[msg.what]);
			}
		};
		
		mSaveMessageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				mIsModify = false;
				
				if (mNeedAction != Action.NONE) {
					// runAction sees mNeedAction still set, and the reset to NONE happens
					// afterwards, so any action runAction stores in mNeedAction during this call
					// is cleared.
					runAction(mNeedAction);
					mNeedAction = Action.NONE;
				}
			}
		};
		
		mFontSizeChangeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				reBeautifulInk(msg.what);
			}
		};
		
		mRecognizeMessageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				runRecognize();
			}
		};
		
		mReRecognizeMessageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				runReRecognize();
			}
		};
		
		mDAMessageHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				runDAPartTwo(msg.what);
			}
		};
		
		mZOrderHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				// Z-order changes apply only with exactly one selected object and at least two
				// objects on the page; otherwise the message is ignored.
				if (mSelectedObjects.size() == 1) {
					if (mAllObjects.size() > 1) {
						EditObjectViewsLib.changeZOrder(mObjectLayout, mAllObjects, mSelectedObjects.get(0), mCurrentZOrder, msg.what);
					}
				}
			}
		};
		
		mRecognizeTaskList = new ArrayList<RecognizeTask>();
		mRecognizeLib = new PPRecognition();
		// One recognizer instance per activity, initialized before any recognize task runs.
		mRecognizeLib.init();
		
		// init undo redo queue
		mRejectHandleQueue = new ArrayList<ActionHandle>();
		mHandleQueue = new ArrayList<ActionHandle>();

		mInvalidateRects = new ArrayList<Rect>();
		mInvalidateRect = new Rect();
		mPartRgnRect = new Rect();
		mShareRect = new Rect();
		mDelNowPoint = new WNPoint();
		mDelPrevPoint = new WNPoint();
		mSelectedStrokes = new ArrayList<WNStroke>();
		mFocusRgn  = new RectF();
		mSelectedRgnRect = new RectF();
		mTempPointF = new PointF(0,0);
		mPrevTouch = new Point(0,0);
		mTempRect = new RectF();
		mCompRect = new RectF();
		mInverse = new Matrix();
		mTempXY = new float[2];
		mXYPoint = new Point();
		mSelectedPoint = new Point();
		mSelectedObjects = new ArrayList<BaseObjectView>();
		mAllObjects = new ArrayList<BaseObjectView>();
	}
	
	private void setToolRelativeLayoutOnTouch(int llID, int ivID, 
			final Action action,
			final Tool aToolType) {
		// The recognize tool uses a Button; every other tool uses an ImageView inside a
		// RelativeLayout.
		if (aToolType == Tool.RECOGNIZE) {
			Button aTextView = (Button)findViewById(ivID);
			
			if (aTextView != null) {
				aTextView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						runAction(action);
					}
				});
				
				aTextView.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View view) {
						
						// Returns false so the long press is not consumed.
						isLongClick = true;
						showSubToolPopupWindow(aToolType);
						return false;
					}
				});
			}
			
			RelativeLayout aRelativeLayout = (RelativeLayout)findViewById(llID);
			
			if (aRelativeLayout != null) {
				
				aRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View view) {
						
						isLongClick = true;
						showSubToolPopupWindow(aToolType);
						return false;
					}
				});
				
				aRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent arg1) {
						
						if (arg1.getAction() == MotionEvent.ACTION_UP) {
							if (isLongClick) {
								isLongClick = false;
							} else {
								runAction(action);
							}
						}
						
						return false;
					}
				});
			}
		} else {
			final ImageView aImageView = (ImageView)findViewById(ivID);
			
			if (aImageView != null) {
				
				aImageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// A plain click clears any pending long-press flag before running the
						// tool.
						isLongClick = false;
						runAction(action);
					}
				});
				
				aImageView.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View view) {
						
						isLongClick = true;
						showSubToolPopupWindow(aToolType);
						return false;
					}
				});
				
				RelativeLayout aRelativeLayout = (RelativeLayout)findViewById(llID);
				
				if (aRelativeLayout != null) {
					
					aRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
						
						@Override
						public boolean onLongClick(View view) {
							
							isLongClick = true;
							showSubToolPopupWindow(aToolType);
							return false;
						}
					});
					
					// Returning false lets the layout's own touch handling go on, which is what
					// fires its long-click listener.
					aRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View arg0, MotionEvent arg1) {
							
							// Mirrors presses on the surrounding layout onto the icon so it shows
							// as pressed.
							if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
								aImageView.setPressed(true);
							} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
								aImageView.setPressed(false);	
								
								// A long press sets isLongClick, so the ACTION_UP that ends it
								// only clears the flag and does not also run the tool.
								if (isLongClick) {
									isLongClick = false;
								} else {
									runAction(action);
								}
							}
							
							return false;
						}
					});
				}
			}
		}
	}
	
}
