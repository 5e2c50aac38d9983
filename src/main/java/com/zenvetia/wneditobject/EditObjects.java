/*
 * Runs the editor for one page of a note. On start it loads the selected note and page, fits the
 * page to the screen, and builds one view per saved object in z-order. It layers a background ink
 * view, a live writing ink view and a selection rectangle over those views. Page touches are
 * routed by the current select mode into stroke or object selection, moving and resizing, pen
 * writing or erasing, or pan and pinch zoom. Toolbar buttons, popups, dialogs and deferred
 * commands all go through runAction. Analysis, recognition and saving run as background tasks and
 * report back through Handlers, one task at a time.
 */
package com.zenvetia.wneditobject;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.zenvetia.wnbaseobject.ObjectInfo;
import com.zenvetia.wnbaseobject.WNAnalyzedResult;
import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNRecogResult.RecogLanguage;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNStrokeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnrecognize.PPRecognition.DAType;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Activity for editing the objects of one page of a note: selection, ink, recognition, attributes,
 * alignment and z-order, with undo/redo.
 * Edit screen activity that wires the toolbar buttons to actions and sub-tool popups, and keeps
 * the enabled state of each control.
 */
public class EditObjects extends Activity
{
	/**
	 * Alignment and spacing modes offered by the align popup. The chosen mode is stored in
	 * mCurrentAlign and applied by the ALIGN action. The two spacing modes are refused unless at
	 * least three objects are selected.
	 */
	public enum Align
	{
		LEFT,
		RIGHT,
		TOP,
		BOTTOM,
		HORIZONTAL,
		VERTICAL,
		HORIZONTAL_SPACING,
		VERTICAL_SPACING
	}
	
	
	/**
	 * Sub-mode of write mode. PEN adds strokes and CLEAR erases them. It picks the pen icon and
	 * decides which branch the write-mode down, move and up handlers take.
	 */
	private enum PendMode 
	{
		PEN, CLEAR, NONE
	}

	// Selected Stroke Objects mode
	private enum SelectedMode 
	{
		/**
		 * STROKE drags a rectangle that selects background strokes. OBJECT selects only object
		 * views. MIXED tries objects on touch and falls back to strokes for a dragged rectangle.
		 * HAND only pans and zooms.
		 */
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
	/**
	 * Which attribute bar the attribute button opens. It is set in the attribute popup and read by
	 * showObjectAttributeBar and by setToolIcon.
	 */
	private enum ObjectAttribute
	{
		STROKE_SIZE, COLOR, FONT_SIZE
	}

	// Action 
	private enum Action 
	{
		/**
		 * Every toolbar, menu, dialog and deferred command reaches runAction as one of these
		 * values. NONE in mNeedAction means no action is waiting for a save to finish.
		 */
		HAND_MODE, SELECTED, WRITE_MODE, DASH, SWITCH_RESULT, UNDO_STROKE, REDO_STROKE,
		// Select
		DA, ATTRIBUTE, DEL_OBJECT, CUT, COPY, PASTE, CANCEL_DA,
		// OTHER
		CHANGE_LANGUAGE, NEXT_PAGE, PREV_PAGE, ALIGN, MERGE, BEAUTIFUL,
		SAVE, EXIT, NONE
	}

	/**
	 * Names the toolbar button whose long press opened a popup. setToolIcon uses it to decide what
	 * type its second argument has.
	 */
	private enum Tool {
		SELECTED,
		PEN,
		DA,
		RECOGNIZE,
		ATTRIBUTE,
		ALIGN,
		NONE
	};

	/**
	 * Busy indicator shown during load, page turns, analysis, recognition, result switching and
	 * saving. CheckOnDrawFinishRun, the recognition callbacks and goViewPage dismiss it.
	 */
	private ProgressDialog mLoadingDialog 					= null;

	private RelativeLayout			mrl_hand_mode			= null;
	private RelativeLayout			mrl_hand_mode_focus		= null;
	/**
	 * While this overlay is visible, touches are ignored and runAction returns early, unless a
	 * deferred action in mNeedAction is pending.
	 */
	private RelativeLayout 			mrl_loading				= null;
	private RelativeLayout			mrl_object_att 			= null;
	private RelativeLayout 			mll_paste 				= null;
	private RelativeLayout			mrl_dash				= null;
	private RelativeLayout			mll_align				= null;		
	private RelativeLayout			mrl_query				= null;
	private RelativeLayout			mrl_cancel_da			= null;
	private RelativeLayout 			mrl_switch_result		= null;
	private RelativeLayout 			mrl_DA					= null;
	private RelativeLayout 			mll_merge				= null;


	/**
	 * Objects in the page.
	 */
	private FrameLayout 			mObjectLayout			= null;
	/**
	 * Parent of the zoomable page and of the floating object menu. init sizes it to the page area.
	 */
	private FrameLayout				mHolderLayout			= null;

	// 物件按鈕容器.
	private View 					mObjectMenu 			= null;
	/**
	 * Page being edited. Drawing, erasing, analysis, recognition and undo all change its
	 * bgInk.rawStrokes list in place.
	 */
	private WNPage					mPage					= null;
	private WNNote					mNote					= null;
	// 縮放.
	//zoom
	private ZoomableLayout			mZoomableLayout			= null;


	/**
	 * Message of the last exception caught by createObjectViews.
	 */
	private String					ExceptionString			= "";
	private String					mCurrentPageID			= "";
	
	
	private final int				InvalidatePadding		= 50;
	/**
	 * Page area in screen pixels, set by findNoteViewRegion. The scale factors divide these sizes
	 * by the page's raw size.
	 */
	private int 					m_CanUseHeight			= 0;
	private int						m_CanUseWidth			= 0;
	private int						mLastXTouchPos			= 0;
	private int						mLastYTouchPos			= 0;
	// 0: none, 1: drag, 2: pinch zoom
	private int						mTouchMode				= 0;
	/**
	 * Offset from the touch point to the left and top of the dragged region, or to the grabbed
	 * resize corner. It keeps the region under the finger without a jump on the first move.
	 */
	private int                     mTempWidth 				= 0;
	private int                     mTempHeight				= 0;
	/**
	 * Number of fingers down in the current gesture. One finger draws the selection rectangle, and
	 * more fingers switch to pan and zoom. It is reset to 0 on the last ACTION_UP.
	 */
	private int                     nNumberPoints			= 0;
	private int[]					mFontSizeList			= null;
	private int[]					mStrokeSizeList			= null;
	/**
	 * Next free z-order value. Each newly created object takes this value and then increments it,
	 * so newer objects sit on top.
	 */
	private int						mCurrentZOrder			= 0;
	private int						mCurrentFontSize		= 8;
	private int						mCurrentStrokeSize		= 1;
	private int                     mCurrentPageIndex 		= 0;
	private int						mPrevColorBarProgress	= -1;
	private int						mPrevFontSizeBarProgress	= -1;
	private int						mPrevStrokeSizeBarProgress = -1;
	
	// 目前正規 Serial 號
	private short					mHandleSerial			= 0;
	// 目前操作到哪一個 Serial 號
	private short					mNowHandleSerial		= 0;
	
	private PointF                  mTouchStart 			= new PointF();
	/**
	 * Midpoint of the two fingers when the second finger lands. Its x is the pivot for pinch zoom.
	 */
	private PointF 					mMidStart 				= new PointF();
	
	/**
	 * Scratch copy of the latest mapped touch point, read by the hit tests and the level-two
	 * logic.
	 */
	private PointF                  mTempPointF 			= null;
	/**
	 * Latest touch point mapped by getRealPoint through the inverse zoom matrix into page-layout
	 * pixels.
	 */
	private Point					mXYPoint				= null;
	/**
	 * Fixed corner of the selection rectangle, set on the first touch of a drag.
	 */
	private Point                   mSelectedPoint 			= null; 
	/**
	 * Last position of the left-hand finger during a two-finger pan. runSelectedUP resets it to
	 * 0,0, and the pan code reads 0,0 as having no previous sample.
	 */
	private Point					mPrevTouch				= null;
	/**
	 * Previous and current eraser positions in raw page units. Each eraser move erases along the
	 * segment between them.
	 */
	private WNPoint                 mDelNowPoint 			= null;
	private WNPoint                 mDelPrevPoint 			= null;
	
	/**
	 * True while a selection rectangle is being dragged. objectSelectedUP checks it to tell a
	 * rectangle selection from a tap.
	 */
	private boolean 				mIsDrawSelectView 		= false;
	// for det object selected
	// move, delete or copy
	private boolean 				mIsMoveFocusObject 		= false;
	/**
	 * When true, borders of unfocused objects are shown. Every path that can empty the page of
	 * objects turns it off and restores the icon.
	 */
	private boolean 				mIsDashMode				= false;
	// 是否切換了寫入模式.
	private boolean					mIsWriteModeChange		= false;
	/**
	 * True from a one-finger down in write mode until the finger lifts or a second finger lands.
	 * DrawStrokeRun keeps rescheduling itself only while this is true.
	 */
	private boolean					mIsWriting				= false;
	/**
	 * Set once setup has run, so a later onStart does not schedule init a second time.
	 */
	private boolean					m_isDrawFinish			= false;
	/**
	 * Set by a long press, so the following ACTION_UP only opens the popup and does not also run
	 * the button's action.
	 */
	private boolean					isLongClick				= false;
	// 是否有被修改過
	// det have modified object or not
	private boolean					mIsModify				= false;
	// 是否可以複製
	// det object selected it can Copy or
	// not
	private boolean					mIsCanCopy				= true;
	/**
	 * When set, the selection is a section lifted out of a shape or table. The z-order menu is
	 * hidden, and cut, copy and cancel-analysis take their level-two paths.
	 */
	private boolean					mIsLevelTwoSelected		= false;				// 是否為選取第二層
	/**
	 * True while a single section is being dragged. Each move then looks for a shape or table cell
	 * under the finger that the section can be dropped into.
	 */
	private boolean					mIsDragSection			= false;
	/**
	 * False when the current touch grabbed a resize corner. Moves then resize the object instead
	 * of dragging it.
	 */
	private boolean					mIsNotHitCorner			= true;
	/**
	 * Records whether each page arrow was already hidden before the query panel opened, so closing
	 * the panel restores only the arrows that were showing.
	 */
	private boolean					mHideNext				= false;
	private boolean					mHidePrev				= false;
	
	private float 					mOldDist 				= 0f;					// Fingers distance	
	private float 					mNewDist 				= 0f;					// Fingers distance	
	// 圖片與原始pagesize之尺寸比
	private float					mXScale					= 1f;
	private float					mYScale					= 1f;
	private float					mTempXY[]				= null;		
	private RectF					mTempRect				= null;
	private RectF					mCompRect				= null;
	private RectF 					mSelectedRgnRect 		= null;		
	/**
	 * Bounding box of the selected objects in layout pixels, or of the selected strokes once
	 * strokeSelectedUP scales it. It drives dragging and decides where the object menu is placed.
	 */
	private RectF					mFocusRgn				= null;
	/**
	 * Scratch rectangles for partial ink redraws. mPartRgnRect holds an area in raw page units,
	 * and mInvalidateRect holds the same area scaled to layout pixels.
	 */
	private Rect					mInvalidateRect			= null;
	private Rect					mPartRgnRect			= null;
	private Rect					mShareRect				= null;

	private BaseObjectView 			mSelectedObject			= null; 

	/**
	 * Sub-tool popups. Each one is inflated on its first long press and reused after that.
	 */
	private PopupWindow 			mSelectedPW 			= null;
	private PopupWindow				mPenModePW				= null;
	private PopupWindow				mDAPW					= null;
	private PopupWindow				mRecognizePW			= null;
	private PopupWindow				mObjectAttPW			= null;
	private PopupWindow				mAlignPW				= null;

	private ImageView				m_iv_SelectedMode		= null;
	private ImageView				m_iv_PenMode			= null;
	private ImageView				m_iv_DA					= null;
	private ImageView				m_iv_hand_mode			= null;
	private ImageView				m_iv_dash				= null;
	private ImageView				m_iv_undo				= null;
	private ImageView				m_iv_redo				= null;
	private ImageView				miv_cancel_da			= null;
	private ImageView 				m_iv_object_att 		= null;
	private ImageView 				miv_paste 				= null;
	private ImageView 				miv_align 				= null;
	private ImageView 				miv_next 				= null;
	private ImageView 				miv_prev 				= null;
	private ImageView 				miv_merge 				= null;
	private ImageView				miv_switch_result		= null;
	
	private Button					mbtn_Recognize			= null;
	/**
	 * Mode that decides how page touches are handled. Besides the select modes it can be HAND or
	 * WRITE, and ALIGN sets it to HAND while a preview is shown.
	 */
	private SelectedMode 			mCurrentSelectMode		= SelectedMode.MIXED; 
	// Focus Level
	private SelectedMode 			mPrevSelectMode			= SelectedMode.MIXED; 
	private PendMode				mPendMode				= PendMode.PEN;
	/**
	 * Focused object views. Most edit actions work on this list, and each view in it has focus
	 * set.
	 */
	private ArrayList<BaseObjectView> mSelectedObjects		= null;
	/**
	 * Every object view on the page layout. Hit tests pick the highest z-order among the views
	 * that contain the touch.
	 */
	private ArrayList<BaseObjectView> mAllObjects			= null;
	/**
	 * Background strokes chosen by the selection rectangle and marked isFocus. Document analysis
	 * takes them as its input.
	 */
	private ArrayList<WNStroke>		mSelectedStrokes		= null; 
	/**
	 * Strokes erased during the current eraser gesture. On release they are moved into that
	 * gesture's undo entry.
	 */
	private ArrayList<WNStroke>		mDelStrokes				= null;
	private Matrix					mInverse				= null;						// Canvas scaled
	/**
	 * Rubber-band rectangle view, kept at zero size while idle.
	 */
	private BaseObjectView 			mSelectView 			= null;
	/**
	 * Shape or table cell last highlighted as a drop target for a dragged section, or the
	 * container that a lifted section came from.
	 */
	private BaseObjectView			mPrevCellView			= null;
	/**
	 * Draws the page's free strokes. mWriteInkView draws only the stroke in progress from
	 * m_WriteBGInk, so writing redraws a small separate layer.
	 */
	private BGInkView				mBGInkView				= null;
	private BGInkView				mWriteInkView			= null;
	/**
	 * Stroke being drawn. It lives in m_WriteBGInk until it is finished and then moves into the
	 * page ink.
	 */
	private WNStroke				mCurrentDrawStroke		= null;
	//pen ink stroke array list keep
	private WNBGInk					m_WriteBGInk			= null;
	/**
	 * Posts the delayed init runnable and the page reload runnable.
	 */
	private Handler                 mLoadViewHandler 		= new Handler(); 
	private Handler					mCheckObjectOnDrawfinishHandler = null;
	/**
	 * Eraser circle that follows the finger in CLEAR mode.
	 */
	private View					mClearView				= null;
	private Handler					mDrawStrokeHandler		= null;
	private Handler					mFontSizeChangeHandler	= null;
	private Handler					mSaveMessageHandler		= null;
	private Handler					mTextFontSizeHandler	= null;
	private Handler					mColorChangeHandler		= null;
	private Handler					mStrokeSizeChangeHandler = null;
	/**
	 * Raw-unit regions touched by the eraser since the last DrawStrokeRun tick. The tick merges
	 * them and redraws them in one pass.
	 */
	private ArrayList<Rect>			mInvalidateRects		= null;
	private LinearLayout			m_ll_unredo				= null;
	private LinearLayout			m_ll_color_bar			= null;
	private LinearLayout			m_ll_fontsize_bar		= null;
	private LinearLayout			m_ll_strokesize_bar		= null;
	private LinearLayout			mll_sub_top				= null;
	private LinearLayout			mll_sub_bottom			= null;
	private LinearLayout			mll_fontsize			= null;
	/**
	 * Recorded undo entries in order. mHandleSerial counts the recorded entries and
	 * mNowHandleSerial counts how many are applied, so the entry at index i has serial i + 1. The
	 * gap between the two counts is what redo can replay.
	 */
	private ArrayList<ActionHandle>	mHandleQueue	        = null;
	/**
	 * Pool of spent ActionHandle objects. createActionHandle takes from it before allocating a new
	 * one.
	 */
	private ArrayList<ActionHandle>	mRejectHandleQueue		= null;
	/**
	 * Undo entry being filled by the current pen or eraser gesture. It joins mHandleQueue only
	 * when the gesture commits; otherwise it goes back to the pool.
	 */
	private ActionHandle 			mNowActionHandle		= null;
	private Align					mCurrentAlign			= Align.LEFT;
	/**
	 * Language passed to recognition. A tap on the recognize button cycles it, and the language
	 * popup sets it directly.
	 */
	private WNRecogResult.RecogLanguage				mRecogLanguage			= WNRecogResult.RecogLanguage.CHINESE_TC; 

	/**
	 * Pending recognition tasks, run strictly one at a time. Each finished task posts back to
	 * runRecognize or runReRecognize, which handles the result and starts the next task.
	 */
	private ArrayList<RecognizeTask> mRecognizeTaskList		= null;
	private Handler					mRecognizeMessageHandler= null;
	private Handler					mReRecognizeMessageHandler= null;
	// 文件分析
	private Handler					mDAMessageHandler		= null;
	private Handler					mZOrderHandler			= null;
	/**
	 * Task whose result the next callback will apply. It is null when no recognition chain is
	 * running.
	 */
	private RecognizeTask			mCurrentRecognizeTask	= null;
	/**
	 * Reused output of document analysis. It is cleared before each run and again after its
	 * objects have been handed to the page.
	 */
	private WNAnalyzedResult		mAnalyzedResult			= null;
	/**
	 * Analysis kind picked in the analysis popup. STROKE_OBJECT is handled locally, and every
	 * other kind runs in a DocAnalysisTask.
	 */
	private PPRecognition.DAType	mDAType					= PPRecognition.DAType.SECTION;
	private ObjectAttribute			mCurrentObjectAttribute	= ObjectAttribute.STROKE_SIZE;
	/**
	 * Colour palette. The colour bar reports an index into this array.
	 */
	private WNColor[]				mColorList				= null;
	private LinearLayout			mll_order				= null;
	private LinearLayout			mll_object_edit			= null;
	private LinearLayout			mll_object_edit_bar		= null;
	private LinearLayout			mll_order_bar			= null;
	// NoteID
	private String					mNoteID					= null;
	// Need merge object
	private ArrayList<LineSections>	mLineObjects			= null;
	
	// 可合併的方向
	private WNSectionObject.ContentDirection	mContentDirection		= WNSectionObject.ContentDirection.None;
	
	/**
	 * Resize frame for a single section or image. mCurrentResizeView points to it while the frame
	 * is in use and is null otherwise.
	 */
	private ResizeView				mResizeView				= null;
	private ResizeView				mCurrentResizeView		= null;
	private PPRecognition			mRecognizeLib			= null;
	private FontSizeBarView			mTextFontSizeBarView	= null;
	private FontSizeBarView			mFontSizeBarView		= null;
	private ColorBarView			mColorBarView			= null;
	private StrokeSizeBarView		mStrokeSizeBarView		= null;
	/**
	 * Sections currently shown with beautified ink, sorted by position. Changes on the beautify
	 * font size bar are applied to these sections.
	 */
	private ArrayList<SectionObjectView>		mCanBeautifulView		= null;
	
	// Action to run once saving has finished
	private Action					mNeedAction				= Action.NONE;
	
	// 屬性選單
	private LinearLayout	mll_AttributeBars		= null;
	
	
	/**
	 * Posted from onStart with a delay. It registers a one-shot layout listener that cancels any
	 * other pending copy of this runnable and removes itself, and then calls init directly without
	 * waiting for layout.
	 */
	private final Runnable timerRun = new Runnable() 
	{
		public void run() {
			final RelativeLayout layout = (RelativeLayout)findViewById(R.id.rl_object_main);
	        ViewTreeObserver vto = layout.getViewTreeObserver(); 
	        vto.addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() { 
	                    public void onGlobalLayout() {
	                    	mLoadViewHandler.removeCallbacks(timerRun);
	                        layout.getViewTreeObserver().removeGlobalOnLayoutListener( this );
	                    } 
	            });
	        
	        init();           
		}
	};

	/**
	 * Polls every 250 ms until EditObjectViewsLib.checkObjectOnDrawFinish accepts the selected
	 * views. It then repaints the page and dismisses the loading dialog.
	 */
	private final Runnable CheckOnDrawFinishRun = new Runnable()
	{
		public void run()
		{
			if (!EditObjectViewsLib.checkObjectOnDrawFinish(mSelectedObjects))
			{
				mCheckObjectOnDrawfinishHandler.postDelayed(CheckOnDrawFinishRun, 250);
			}
			else
			{
				mZoomableLayout.invalidate();
				mLoadingDialog.dismiss();
				mCheckObjectOnDrawfinishHandler.removeCallbacks(CheckOnDrawFinishRun);
			}
		}
	};
	/**
	 * Loads the page whose id nextPage already stored in mCurrentPageID, then updates which arrows
	 * are shown.
	 */
	private final Runnable reloadRun = new Runnable()
	{
		public void run()
		{
			reloadPage();
			setPrevNextBtn();
		}
	};
	/**
	 * Eraser redraw tick. It unions the pending raw-unit regions, scales the union to pixels and
	 * redraws that part of the page ink, repeating every 250 ms while the eraser is down. E.g.
	 * regions (10,10,60,60) and (50,40,120,90) at scale 0.5 merge to (10,10,120,90) and redraw
	 * pixels (5,5,60,45).
	 */
	private final Runnable DrawStrokeRun = new Runnable()
	{
		public void run()
		{
			if (mInvalidateRects.size() > 0)
			{
				Rect aInvalidateRect = new Rect(0, 0, 0, 0);
				Rect aPartRgnRect = new Rect(0, 0, 0, 0);
				for (Rect aRect : mInvalidateRects)
					aPartRgnRect.union(aRect);
				aInvalidateRect.set((int) (aPartRgnRect.left * mXScale), (int) (aPartRgnRect.top * mYScale), (int) (aPartRgnRect.right * mXScale),
						(int) (aPartRgnRect.bottom * mYScale));
				// Emptied before drawing, so regions added during the next interval form a new
				// batch.
				mInvalidateRects.clear();
				mBGInkView.drawPartStrokes(aInvalidateRect, aPartRgnRect);
				mZoomableLayout.invalidate();
			}
			if (mIsWriting)
			{
				mDrawStrokeHandler.postDelayed(DrawStrokeRun, 250);
			}
			else
			{
				mDrawStrokeHandler.removeCallbacks(DrawStrokeRun);
			}
		}
	};
	
	/**
	 * Only sets the layout and shows the loading dialog. The real setup waits for the delayed init
	 * that onStart schedules.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.objects_main);
		// Requests hardware acceleration for the window. The zoomable layout and the eraser circle
		// later use hardware layers on top of it.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		if (mLoadingDialog == null)
		{
			mLoadingDialog = new ProgressDialog(this, R.style.transparentDialog);
		} 
		
		mLoadingDialog.show();
	}

	/**
	 * Schedules init 500 ms later unless setup has already run, and tells PPJpeg that drawing now
	 * happens inside the editor.
	 */
	@Override
	protected void onStart()
	{	
		if (!m_isDrawFinish) 
		{
			PPJpeg.isDrawEditObject = true;
			mLoadViewHandler.postDelayed(timerRun, 500);
		}
		super.onStart();
	}
	
	/**
	 * Clears the editor drawing flag that onStart set.
	 */
	@Override
	protected void onDestroy()
	{
		PPJpeg.isDrawEditObject = false;
		super.onDestroy();
	}

	/**
	 * Back is swallowed while the loading overlay shows. With unsaved changes it asks whether to
	 * save. Otherwise it returns to the page viewer.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (mrl_loading.getVisibility() == View.VISIBLE)
				return false;

			if (mIsModify)
			{
				showSaveAlertDialog();
				return false;
			}
			else
			{
				this.goViewPage(mCurrentPageIndex);
			}
			
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Leaves the editor for the page viewer and finishes this activity. It dismisses the loading
	 * dialog, releases the recognizer, and passes the page index as goIndex unless the index is 0,
	 * in which case no extra is added.
	 */
	private void goViewPage(int goIndex)
	{
		if (mLoadingDialog != null)
		{
			if (mLoadingDialog.isShowing())
			{
				mLoadingDialog.dismiss();	
			}
		}
		
		
		mRecognizeLib.uninit();
		Intent intent = new Intent();
		intent.setClass(this, ViewPage.class);
		if (goIndex != 0)
		{
			Bundle bundle = new Bundle();
			bundle.putInt("goIndex", goIndex);
			intent.putExtras(bundle);
		}
		startActivity(intent); 
		this.finish();
		System.gc();
	}
	
	/**
	 * Shows only the arrows that lead to an existing page. The first page hides previous, the last
	 * page hides next, and a one-page note hides both. E.g. with 3 pages, index 1 shows both
	 * arrows and index 2 hides next.
	 */
	private void setPrevNextBtn()
	{
		if (mCurrentPageIndex == 0)
		{
			if (miv_prev.getVisibility() == View.VISIBLE)
				miv_prev.setVisibility(View.INVISIBLE);
			if (mNote.pageIdentifiers.size() == 1)
			{
				if (miv_next.getVisibility() == View.VISIBLE)
					miv_next.setVisibility(View.INVISIBLE);
			}
			else
			{
				if (miv_next.getVisibility() != View.VISIBLE)
					miv_next.setVisibility(View.VISIBLE);
			}
		}
		else if (mCurrentPageIndex == mNote.pageIdentifiers.size() - 1)
		{
			if (miv_next.getVisibility() == View.VISIBLE)
				miv_next.setVisibility(View.INVISIBLE);
			if (miv_prev.getVisibility() == View.INVISIBLE)
				miv_prev.setVisibility(View.VISIBLE);
		}
		else
		{
			if (miv_prev.getVisibility() == View.INVISIBLE)
				miv_prev.setVisibility(View.VISIBLE);
			if (miv_next.getVisibility() == View.INVISIBLE)
				miv_next.setVisibility(View.VISIBLE);
		}
	}

	
	/**
	 * Full setup after the first delay. It allocates state and handlers, wires the tools, loads
	 * the note and page, sizes the layouts, creates the object and overlay views, and starts
	 * polling for draw completion. It returns false, after leaving for the page viewer, when no
	 * note is selected or the note or page fails to load.
	 */
	private boolean init() {
		
		// Order matters here. initVarMem creates the Handlers that initToolEvent and
		// initAttributeBars hand to the bar views, and the lists that createObjectViews fills
		// later.
		initVarMem();
		initToolEvent();
		initAttributeBars();
		
		EditObjectViewsLib.init(this);

		// Without a selected note there is nothing to edit.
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
			return false;
		}
		
		// Finds the index of the first selected page id in the note. If the id is not found, the
		// index keeps its previous value.
		int iIndex = 0;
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
			// A page load failure shows a message, returns to the page view and returns false.
			showToastMsg(getString(R.string.online_mode_init_fail));
			goViewPage(mCurrentPageIndex);
			return false;
		}
		// The raw page size is shared with EditObjectViewsLib before any view is built.
		EditObjectViewsLib.PageWidth=mPage.bgInk.rawSize.width;
		EditObjectViewsLib.PageHeight=mPage.bgInk.rawSize.height;
		// Strokes with one point or none are dropped before anything is displayed or selected.
		removeOnePointOnBGInk();

		mNoteID = Global.SelectNoteBase.identifier;
		
		// Fills m_CanUseWidth and m_CanUseHeight, which the layout sizes and scale factors below
		// depend on.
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
		
		// Scale from raw page units to layout pixels. E.g. a page area of 706x1000 pixels for a
		// raw page of 1412x2000 gives 0.5 on both axes.
		mXScale=((float)(m_CanUseWidth)/mPage.bgInk.rawSize.width);
		mYScale=((float)(m_CanUseHeight)/mPage.bgInk.rawSize.height);
		PPJpeg.setScaleInfo(m_CanUseWidth, m_CanUseHeight,mXScale, mYScale, mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height);
		EditObjectViewsLib.setRealFontSizeArr(mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height,mXScale, mYScale);
		
		// Builds views for the saved objects, the two ink views and the resize frame. It must run
		// after the scales are set.
		createObjectViews(mPage,false);
		
		//Init select view
		mSelectView = new BaseObjectView(this,null,false,BaseObjectView.ObjectType.SELECTV); 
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
				// The circle is sized from EditObjectViewsLib.clearSize. Each placement subtracts
				// clearSizeHalf from the touch point, so the circle stays centred on the finger.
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
			// The floating object menu is built here because it needs both the inflater and
			// mHolderLayout.
			initObjectMenuBar(mInflater);
		}
		
		// Check for draw completion after a short delay
		mCheckObjectOnDrawfinishHandler.postDelayed(CheckOnDrawFinishRun, 250);
		
		// Marks setup as done, so a later onStart does not schedule init again.
		m_isDrawFinish = true;
		
		return true;
	}
	
	/**
	 * Resets per-page state before another page of the same note loads. It drops the selections,
	 * view counters, attribute bar positions, undo history and dash mode, while the clipboard is
	 * kept.
	 */
	private void reInit() {
		// Strokes selected on the old page must not be analysed on the new one.
		clearFocusStrokes();
		clearSelectView();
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
		// Global.clipboardStrokeCount stays: the clipboard keeps its content across pages.
		EditObjectViewsLib.currentImageCount=0;
		EditObjectViewsLib.currentStrokeCount=0;
		mCurrentZOrder = 0;
		mCurrentFontSize = 8;
		mCurrentStrokeSize = 1;
		mPrevColorBarProgress = -1;
		mPrevFontSizeBarProgress = -1;
		mPrevStrokeSizeBarProgress = -1;
		// This also removes strokes that were only marked deleted from the old page's ink.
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
	
	/**
	 * Inflates the floating Copy, Cut, Delete and Order menu into mHolderLayout, 50 dp tall and
	 * hidden. Delete asks for confirmation first, and Order opens the z-order dialog.
	 */
	private void initObjectMenuBar(LayoutInflater mInflater) {
		mObjectMenu = mInflater.inflate(R.layout.object_menu,
				null);
		
		if (mObjectMenu != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int)PPUtility.coverDPtoPixel(this, 50));
			// Measured now, so setObjectMenuPos can centre the menu from its measured width.
			mObjectMenu.measure(0, 0);
			params.leftMargin = 0;
			params.topMargin = 0;

			mObjectMenu.setLayoutParams(params);
			mHolderLayout.addView(mObjectMenu);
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
	
	/**
	 * Shows or hides the edit group and the z-order group of the object menu. The z-order group
	 * also stays hidden for a level-two selection, even when the caller asks to show it.
	 */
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
	
	/**
	 * Adds the text font size, colour and stroke size bars to the attribute area, all hidden. Each
	 * bar reports choices through a Handler that initVarMem created earlier.
	 */
	private void initAttributeBars() {
		mll_AttributeBars = (LinearLayout) findViewById(R.id.ll_AttributeBars);
		
		if (mll_AttributeBars != null) {
			
			// init FontSizeLayout
			short[] fontSizes = {8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};
			
			int iText_size = (int) getResources().getDimension(R.dimen.text_size_6pt);
			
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
	
	/**
	 * Allocates the lists, scratch geometry, palettes and every Handler. Each Handler runs on the
	 * UI thread and turns a message code into an edit. It also initialises the recognizer and
	 * resets the shared view counters.
	 */
	private void initVarMem() {
		mLoadingDialog.setCancelable(false);
		mDelStrokes = new ArrayList<WNStroke>();
		mCanBeautifulView = new ArrayList<SectionObjectView>();
		mLineObjects = new ArrayList<LineSections>();
		EditObjectViewsLib.pasteCount=0;
		EditObjectViewsLib.currentImageCount=0;
		EditObjectViewsLib.currentStrokeCount=0;
		// Palette order must match the positions the colour bar reports, because
		// mColorChangeHandler indexes this array with msg.what.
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
		
		// Stroke widths 1 to 5. The stroke size bar reports an index into this array.
		mStrokeSizeList = new int[5];
		mStrokeSizeList[0] = 1;
		mStrokeSizeList[1] = 2;
		mStrokeSizeList[2] = 3;
		mStrokeSizeList[3] = 4;
		mStrokeSizeList[4] = 5;

		mAnalyzedResult = new WNAnalyzedResult();
		mDrawStrokeHandler = new Handler();
		mCheckObjectOnDrawfinishHandler = new Handler();
		// msg.what is passed straight through as the font size, while the colour and stroke size
		// handlers use it as an array index.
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
				setObjectColor(mColorList[msg.what]);
			}
		};
		
		mStrokeSizeChangeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				setObjectStrokeSize(mStrokeSizeList[msg.what]);
			}
		};
		
		// Runs after SaveTask finishes. It clears the modified flag and then runs the deferred
		// action, such as EXIT or a page turn, which now sees no unsaved changes. mNeedAction is
		// reset only after runAction returns, so runAction's loading-overlay check lets the
		// deferred action through.
		mSaveMessageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				mIsModify = false;
				
				if (mNeedAction != Action.NONE) {
					runAction(mNeedAction);
					mNeedAction = Action.NONE;
				}
			}
		};
		
		// Beautify font size bar: re-renders the beautified sections at the chosen size.
		mFontSizeChangeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				reBeautifulInk(msg.what);
			}
		};
		
		// Each recognition task posts here when it is done. runRecognize applies its result and
		// starts the next queued task.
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
		
		// The analysis task reports its result code in msg.what, and R.id.da_finish means the
		// analysis finished.
		mDAMessageHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				runDAPartTwo(msg.what);
			}
		};
		
		// Result of the z-order dialog. msg.what is passed to changeZOrder, which runs only for a
		// single selection on a page with more than one object.
		mZOrderHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				if (mSelectedObjects.size() == 1) {
					if (mAllObjects.size() > 1) {
						EditObjectViewsLib.changeZOrder(mObjectLayout, mAllObjects, mSelectedObjects.get(0), mCurrentZOrder, msg.what);
					}
				}
			}
		};
		
		mRecognizeTaskList = new ArrayList<RecognizeTask>();
		// The recognizer lives as long as the editor and is released in goViewPage.
		mRecognizeLib = new PPRecognition();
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
	
	/**
	 * Wires a toolbar button made of a container layout and an icon, or a Button for recognize. A
	 * tap runs the action and a long press opens the tool's popup. Both the icon and its container
	 * react, so a touch anywhere on the button works.
	 */
	private void setToolRelativeLayoutOnTouch(int llID, int ivID, 
			final Action action,
			final Tool aToolType) {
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
						
						// The long-press handler returns false, so the touch sequence continues.
						// isLongClick then keeps the next ACTION_UP from also running the action.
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
						
						// The container has no click listener, so it runs the action itself on
						// ACTION_UP.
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
						
						// A plain tap clears any leftover long-press flag before running the
						// action.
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
					
					aRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View arg0, MotionEvent arg1) {
							
							// Copies the container's pressed state onto the icon, so the whole
							// button looks pressed.
							if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
								aImageView.setPressed(true);
							} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
								aImageView.setPressed(false);	
								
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

	/**
	 * Opens the popup that belongs to the long-pressed tool. Buttons wired with Tool.NONE open
	 * nothing.
	 */
	private void showSubToolPopupWindow(Tool aType) {
		switch (aType) {
		case SELECTED:
			showSeletedModePWindow();
			break;
		case PEN:
			showPenModePWindow();
			break;
		case DA:
			showDAPWindow();
			break;
		case RECOGNIZE:
			showRecognizePWindow();
			break;
		case ATTRIBUTE:
			showObjectAttributePWindow();
			break;
		case ALIGN:
			showAlignPWindow();
			break;
		default:
			break;
		}
	}

	// isHide == true restores the sub toolbars and hides the query panel;
	// otherwise the query panel is shown and the page arrows are hidden,
	// remembering whether they were already hidden.
	private void hideQueryTool(boolean isHide) {
		if (isHide) {
			if (mll_sub_bottom != null) {
				mll_sub_bottom.setVisibility(View.VISIBLE);
			}
			if (mll_sub_top != null) {
				mll_sub_top.setVisibility(View.VISIBLE);
			}
			if (mrl_query != null) {
				mrl_query.setVisibility(View.GONE);
			}
			// The beautify font size bar goes with the query panel.
			mll_fontsize.setVisibility(View.GONE);

			// An arrow is restored only if it was visible when the panel opened.
			if (mHidePrev == false) {
				miv_prev.setVisibility(View.VISIBLE);
			}
			if (mHideNext == false) {
				miv_next.setVisibility(View.VISIBLE);
			}
		} else {
			if (mll_sub_bottom != null) {
				mll_sub_bottom.setVisibility(View.GONE);
			}
			if (mll_sub_top != null) {
				mll_sub_top.setVisibility(View.GONE);
			}
			if (mrl_query != null) {
				mrl_query.setVisibility(View.VISIBLE);
			}

			if (miv_prev.getVisibility() == View.VISIBLE) {
				mHidePrev = false;
				miv_prev.setVisibility(View.GONE);
			} else {
				mHidePrev = true;
			}

			if (miv_next.getVisibility() == View.VISIBLE) {
				mHideNext = false;
				miv_next.setVisibility(View.GONE);
			} else {
				mHideNext = true;
			}

		}
	}

	/**
	 * The query panel confirms or cancels a previewed align or beautify. OK keeps the new
	 * positions, and Cancel puts the views back with restoreAlign. Both restore the previous
	 * select mode and show the object menu again.
	 */
	private void initQueryTool() {
		mll_sub_bottom = (LinearLayout) findViewById(R.id.ll_sub_bottom);
		mll_sub_top = (LinearLayout) findViewById(R.id.ll_sub_top);
		mrl_query = (RelativeLayout) findViewById(R.id.rl_query);

		Button btn_query_ok = (Button) findViewById(R.id.btn_query_ok);
		if (btn_query_ok != null) {
			btn_query_ok.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					hideQueryTool(true);
					// ALIGN switched to HAND while the preview shows, so this returns to the
					// earlier mode.
					mCurrentSelectMode = mPrevSelectMode;
					setObjectMenuPos();
					if (mObjectMenu.getVisibility() != View.VISIBLE) {
						mObjectMenu.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		Button btn_query_cancel = (Button) findViewById(R.id.btn_query_cancel);
		if (btn_query_cancel != null) {
			btn_query_cancel.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					hideQueryTool(true);
					EditObjectViewsLib.restoreAlign(mSelectedObjects);
					mCurrentSelectMode = mPrevSelectMode;
					mZoomableLayout.invalidate();
					setObjectMenuPos();
					if (mObjectMenu.getVisibility() != View.VISIBLE) {
						mObjectMenu.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	/**
	 * Finds each toolbar control and wires it to its action. Attribute, align and merge start
	 * disabled until a suitable selection exists. Paste starts enabled only if the shared
	 * clipboard already holds something.
	 */
	private void initToolEvent() {
		initQueryTool();

		mrl_hand_mode = (RelativeLayout) findViewById(R.id.ll_hand_mode);
		mrl_hand_mode_focus = (RelativeLayout) findViewById(R.id.ll_hand_mode_focus);
		m_iv_hand_mode = (ImageView) findViewById(R.id.iv_hand_mode);
		setToolRelativeLayoutOnTouch(R.id.ll_hand_mode, R.id.iv_hand_mode, Action.HAND_MODE, Tool.NONE);

		m_iv_SelectedMode = (ImageView) findViewById(R.id.iv_selected_mode);
		setToolRelativeLayoutOnTouch(R.id.ll_selected, R.id.iv_selected_mode, Action.SELECTED, Tool.SELECTED);

		m_iv_PenMode = (ImageView) findViewById(R.id.iv_pen_mode);
		setToolRelativeLayoutOnTouch(R.id.ll_pen_mode, R.id.iv_pen_mode, Action.WRITE_MODE, Tool.PEN);

		m_iv_DA = (ImageView) findViewById(R.id.iv_da);
		mrl_DA = (RelativeLayout) findViewById(R.id.ll_da);
		setToolRelativeLayoutOnTouch(R.id.ll_da, R.id.iv_da, Action.DA, Tool.DA);

		mbtn_Recognize = (Button) findViewById(R.id.tv_Recognize);
		setToolRelativeLayoutOnTouch(R.id.ll_Recognize, R.id.tv_Recognize, Action.CHANGE_LANGUAGE, Tool.RECOGNIZE);

		miv_cancel_da = (ImageView) findViewById(R.id.iv_cancel_da);
		mrl_cancel_da = (RelativeLayout) findViewById(R.id.ll_cancel_da);
		setToolRelativeLayoutOnTouch(R.id.ll_cancel_da, R.id.iv_cancel_da, Action.CANCEL_DA, Tool.NONE);

		m_iv_object_att = (ImageView) findViewById(R.id.iv_object_att);
		if (m_iv_object_att != null) {
			m_iv_object_att.setEnabled(false);
		}

		mrl_object_att = (RelativeLayout) findViewById(R.id.ll_object_att);
		if (mrl_object_att != null) {
			mrl_object_att.setEnabled(false);
		}
		setToolRelativeLayoutOnTouch(R.id.ll_object_att, R.id.iv_object_att, Action.ATTRIBUTE, Tool.ATTRIBUTE);

		m_iv_dash = (ImageView) findViewById(R.id.iv_dash);
		mrl_dash = (RelativeLayout) findViewById(R.id.ll_dash);
		setToolRelativeLayoutOnTouch(R.id.ll_dash, R.id.iv_dash, Action.DASH, Tool.NONE);

		miv_switch_result = (ImageView) findViewById(R.id.iv_switch_result);
		mrl_switch_result = (RelativeLayout) findViewById(R.id.ll_switch_result);
		setToolRelativeLayoutOnTouch(R.id.ll_switch_result, R.id.iv_switch_result, Action.SWITCH_RESULT, Tool.NONE);

		mrl_loading = (RelativeLayout) findViewById(R.id.rl_loading);

		m_ll_unredo = (LinearLayout) findViewById(R.id.ll_unredo);
		m_iv_undo = (ImageView) findViewById(R.id.iv_undo);
		if (m_iv_undo != null) {
			m_iv_undo.setOnClickListener(new ImageView.OnClickListener() {
				public void onClick(View v) {
					runAction(Action.UNDO_STROKE);
				}
			});
			m_iv_undo.setEnabled(false);
		}
		m_iv_redo = (ImageView) findViewById(R.id.iv_redo);
		if (m_iv_redo != null) {
			m_iv_redo.setOnClickListener(new ImageView.OnClickListener() {
				public void onClick(View v) {
					runAction(Action.REDO_STROKE);
				}
			});
			m_iv_redo.setEnabled(false);
		}

		mll_paste = (RelativeLayout) findViewById(R.id.ll_paste);
		boolean isEnable = false;
		// Global.clipboard outlives this activity, so paste can be ready as soon as the editor
		// opens.
		if (Global.clipboard != null && Global.clipboard.size() > 0) {
			isEnable = true;
		}
		if (mll_paste != null) {
			mll_paste.setEnabled(isEnable);
		}

		miv_paste = (ImageView) findViewById(R.id.iv_paste);
		if (miv_paste != null) {
			miv_paste.setEnabled(isEnable);
		}
		setToolRelativeLayoutOnTouch(R.id.ll_paste, R.id.iv_paste, Action.PASTE, Tool.NONE);

		miv_align = (ImageView) findViewById(R.id.iv_align);
		if (miv_align != null) {
			miv_align.setEnabled(false);
		}

		mll_align = (RelativeLayout) findViewById(R.id.ll_align);
		if (mll_align != null) {
			mll_align.setEnabled(false);
		}
		setToolRelativeLayoutOnTouch(R.id.ll_align, R.id.iv_align, Action.ALIGN, Tool.ALIGN);

		miv_prev = (ImageView) findViewById(R.id.iv_prev);
		if (miv_prev != null) {
			miv_prev.setOnClickListener(new ImageView.OnClickListener() {
				public void onClick(View v) {
					runAction(Action.PREV_PAGE);
				}
			});
		}

		miv_next = (ImageView) findViewById(R.id.iv_next);
		if (miv_next != null) {
			miv_next.setOnClickListener(new ImageView.OnClickListener() {
				public void onClick(View v) {
					runAction(Action.NEXT_PAGE);
				}
			});
		}

		miv_merge = (ImageView) findViewById(R.id.iv_merge);
		if (miv_merge != null) {
			miv_merge.setEnabled(false);
		}

		mll_merge = (RelativeLayout) findViewById(R.id.ll_merge);
		setToolRelativeLayoutOnTouch(R.id.ll_merge, R.id.iv_merge, Action.MERGE, Tool.NONE);

		setToolRelativeLayoutOnTouch(R.id.ll_beautiful, R.id.iv_beautiful, Action.BEAUTIFUL, Tool.NONE);

		mll_fontsize = (LinearLayout) findViewById(R.id.ll_fontsize);
		if (mll_fontsize != null) {
			// Beautify font sizes run from 8 to 40, a different range from the text size bar.
			short[] mStrokeFontSizeList = { 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40 };
			mFontSizeBarView = new FontSizeBarView(EditObjects.this, mStrokeFontSizeList, mFontSizeChangeHandler);
			mll_fontsize.addView(mFontSizeBarView);
		}
	}

	/**
	 * Disables analysis, dash, cancel-analysis and switch-result while writing and enables them
	 * again afterwards. Paste follows the same state only when the clipboard has content.
	 */
	private void disabledPenModeTool(boolean isDisabled) {
		boolean isEnable = true;
		if (isDisabled) {
			isEnable = false;
		}

		m_iv_DA.setEnabled(isEnable);
		mrl_DA.setEnabled(isEnable);

		m_iv_dash.setEnabled(isEnable);
		mrl_dash.setEnabled(isEnable);

		miv_cancel_da.setEnabled(isEnable);
		mrl_cancel_da.setEnabled(isEnable);

		mrl_switch_result.setEnabled(isEnable);
		miv_switch_result.setEnabled(isEnable);

		if (Global.clipboard != null && Global.clipboard.size() > 0) {
			enablePaste(isEnable);
		}
	}

	/**
	 * Single entry point for toolbar, menu, dialog and deferred actions. It hides the object menu
	 * except for COPY, and refuses to act while the loading overlay shows unless an action is
	 * deferred. A repeat tap on ATTRIBUTE only closes the bar; otherwise the bar is closed, the
	 * action runs, and the menu is shown again if objects remain selected.
	 */
	private void runAction(Action action) {
		// COPY leaves the menu visible, so the user can still act on the same selection.
		if (mObjectMenu.getVisibility() == View.VISIBLE && action != Action.COPY) {
			mObjectMenu.setVisibility(View.INVISIBLE);
		}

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
				// Leaving write mode re-enables the tools it disabled. Hand mode only pans and
				// zooms, so the undo and redo buttons are hidden.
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

				// Returns from HAND or WRITE to the last selection mode. A tap while already in
				// that mode does nothing.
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
				// A tap while already writing does nothing, unless the pen popup has just switched
				// between PEN and CLEAR and set mIsWriteModeChange to refresh the icon.
				if (mCurrentSelectMode == SelectedMode.WRITE && !mIsWriteModeChange)
					break;

				mIsWriteModeChange = false;

				setSelectedModeIcon(mCurrentSelectMode, false);
				focusHandModeBtn(false);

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
				// Asks the library to switch the shown result of the objects, marks the page
				// modified and polls until the views have redrawn.
				if (mAllObjects.size() > 0 || mSelectedObjects.size() > 0) {
					mLoadingDialog.show();
					EditObjectViewsLib.switchResult(mAllObjects, mSelectedObjects);
					mIsModify = true;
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
					// delObjects returns the z-order counter to keep. The image count is read
					// again from the page afterwards.
					mCurrentZOrder = EditObjectViewsLib.delObjects(mPage, mObjectLayout,
							mAllObjects, mSelectedObjects, mCurrentZOrder, mIsLevelTwoSelected);
					mSelectedObjects.clear();
					System.gc();
					EditObjectViewsLib.currentImageCount = mPage.imageObjects.size();
					mIsModify = true;
					mResizeView.setVisibility(View.GONE);
					enabledAlign(false);
					enabledMerge(false);
					enabledObjectAttribute(false);
					if (mIsDashMode && mAllObjects.size() == 0) {
						mIsDashMode = false;
						m_iv_dash.setImageResource(R.drawable.dash);
					}
				}

				break;
			case CUT:

				if (mSelectedObjects.size() > 0) {
					// Cut replaces any earlier clipboard content.
					if (Global.clipboard == null) {
						Global.clipboard = new ArrayList<Object>();
					} else if (Global.clipboard.size() > 0) {
						Global.clipboard.clear();
					}

					enabledAlign(false);
					enabledMerge(false);
					enabledObjectAttribute(false);

					// At level two only one selected section can be cut. Any other selection stops
					// here and also skips the menu handling at the end of runAction.
					if (mIsLevelTwoSelected) {
						// 2nd cut
						if (mSelectedObjects.get(0).mOType == BaseObjectView.ObjectType.SECTION
								&& mSelectedObjects.size() == 1) {
							SectionObjectView sectionObjectView = (SectionObjectView) mSelectedObjects
									.get(0);

							Global.clipboard.add(sectionObjectView);
							Global.clipboardIsObjetView = true;
							// Called while the section is still in the layout, before delObjects
							// removes it.
							EditObjectViewsLib.updateParentViewData(sectionObjectView, mXScale,
									mYScale);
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
								// Margins are recomputed from the section's raw rect at the
								// current scale. E.g. a raw left of 400 at scale 0.5 gives a
								// margin of 200.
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

						// True means the clipboard holds the cut views themselves. COPY stores
						// data copies and sets it false, and PASTE checks the flag.
						Global.clipboardIsObjetView = true;
						mCurrentZOrder = EditObjectViewsLib.delObjects(mPage, mObjectLayout,
								mAllObjects, mSelectedObjects, mCurrentZOrder, mIsLevelTwoSelected);
						mSelectedObjects.clear();

						EditObjectViewsLib.currentImageCount = mPage.imageObjects.size();

						enablePaste(true);
						mIsModify = true;
						mResizeView.setVisibility(View.GONE);

					}

					// The paste limit counts the strokes of what was cut.
					Global.clipboardStrokeCount = 0;
					for (Object aObject : Global.clipboard) {
						Global.clipboardStrokeCount += ((BaseObjectView) aObject).getStrokeCount();
					}

					if (mIsDashMode && mAllObjects.size() == 0) {
						mIsDashMode = false;
						m_iv_dash.setImageResource(R.drawable.dash);
					}
				}
				break;
			case CANCEL_DA:
				// Not available for a level-two selection. With a selection, cancelDA is applied
				// to it, and the ink view is rebuilt if the page's stroke count changed. With no
				// selection, the user is asked before it is applied to every object.
				if (!mIsLevelTwoSelected) {
					if (mSelectedObjects.size() > 0) {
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
						if (mAllObjects.size() > 0) {
							showCancelDAAlertDialog();
						}
					}
				} else {
					return;
				}
				break;
			case COPY:
				// Each copy resets pasteCount, which every later data paste steps through 1 to 10
				// and then wraps to 0.
				EditObjectViewsLib.pasteCount = 0;

				// mIsCanCopy stops the same selection from being copied twice. objectSelectedUP
				// sets it again when a selection remains.
				if (mSelectedObjects.size() > 0 && mIsCanCopy) {
					if (Global.clipboard == null) {
						Global.clipboard = new ArrayList<Object>();
					} else if (Global.clipboard.size() > 0) {
						Global.clipboard.clear();
					}

					if (mIsLevelTwoSelected) {
						// 2nd copy
						if (mSelectedObjects.size() == 1) {
							// At level two only a single selected section is copied.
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
						mIsCanCopy = false;
					}
				}
				break;

			case PASTE:
				// Pasting is refused when the page's stroke count plus the clipboard's would reach
				// 15000. E.g. 14000 on the page and 1200 on the clipboard gives 15200, so the
				// over-strokes toast is shown instead.
				if (Global.clipboard.size() > 0) {
					if (EditObjectViewsLib.currentStrokeCount + Global.clipboardStrokeCount < 15000) {

						boolean isNeedResizeView = false;

						// Cut views can be pasted once, so paste disables itself. Copied data can
						// be pasted again and again.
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

							// E.g. the eleventh data paste after a copy raises the counter to 11,
							// which wraps it back to 0.
							EditObjectViewsLib.pasteCount++;
							if (EditObjectViewsLib.pasteCount > 10) {
								EditObjectViewsLib.pasteCount = 0;
							}
						}

						// The pasted objects become the new selection, so existing focus is
						// cleared first.
						clearFocusObjects();
						if (mSelectedStrokes.size() > 0) {
							clearFocusStrokes();
							clearSelectView();
						}

						mCurrentZOrder = EditObjectViewsLib.pasteObject(this, mObjectLayout,
								Global.clipboard, mPage, mAllObjects, mSelectedObjects,
								mCurrentZOrder, mXScale, mYScale);

						// A single pasted section or image gets the resize frame, and its own
						// border is hidden under the frame.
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
							// Several pasted objects enable align and attributes, and enable merge
							// when canMerge finds a direction.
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

						// The focus region is rebuilt from the layout margins, so a drag starts
						// from the pasted position.
						mFocusRgn.setEmpty();
						for (BaseObjectView aObject : mSelectedObjects) {
							FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aObject
									.getLayoutParams();
							mTempRect.set(params.leftMargin, params.topMargin, params.leftMargin
									+ params.width, params.topMargin + params.height);
							mFocusRgn.union(mTempRect);
						}

						mIsModify = true;
						// Keeps the running stroke count in step for the next limit check.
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

					// The spacing modes need three or more objects. With two, the spacing failure
					// toast is shown.
					if (mCurrentAlign == Align.HORIZONTAL_SPACING
							|| mCurrentAlign == Align.VERTICAL_SPACING) {
						if (mSelectedObjects.size() < 3) {
							bCanRun = false;
						}
					}

					if (bCanRun) {
						// On success the new positions are only a preview. The query panel shows
						// and touches switch to HAND until OK or Cancel is pressed.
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
				// canMerge, run whenever the selection changed, filled mLineObjects and
				// mContentDirection. None means there is nothing to merge.
				if (mContentDirection == WNSectionObject.ContentDirection.None) {
					break;
				}

				WNSectionObject outputSectionObject = new WNSectionObject();
				// On success the selected sections are deleted and replaced by one new section. It
				// gets the next z-order, shows text first, takes a font size fitted to its box,
				// and becomes the selection.
				if (EditObjectViewsLib.mergeSectionObject(mLineObjects, mContentDirection,
						outputSectionObject)) {
					mCurrentZOrder = EditObjectViewsLib.delObjects(mPage, mObjectLayout, mAllObjects,
							mSelectedObjects, mCurrentZOrder, mIsLevelTwoSelected);
					mSelectedObjects.clear();

					outputSectionObject.displayProperty.order = mCurrentZOrder;
					outputSectionObject.displayProperty.showStrokeFirst = false;
					mCurrentZOrder++;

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
				// With no changes, a pending EXIT leaves at once. Page turns reach SAVE only when
				// modified, because nextPage turns directly otherwise.
				if (mIsModify) {
					mLoadingDialog.show();
					// Erased and undone strokes are only marked isDel; purge them so the save does
					// not write them back (SAVE runs only when leaving the page).
					clearUndoRedoQueue();
					// Saving continues in the background, and mSaveMessageHandler then runs
					// mNeedAction.
					SaveTask saveTask = new SaveTask(mSaveMessageHandler);
					saveTask.execute();
				} else if (mNeedAction == Action.EXIT) {
					goViewPage(mCurrentPageIndex);
					mNeedAction = Action.NONE;
				}
				break;
			case CHANGE_LANGUAGE:
				// Each tap moves to the next language, in the order TC, TC-HK, SC, JP, OTHER and
				// back to TC, and relabels the button.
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

			// After an action that leaves objects selected, the menu is shown again unless the
			// attribute bar is open. ALIGN is excluded because it shows the query panel, and DA
			// because recognition shows the menu when it finishes.
			if (mSelectedObjects.size() > 0 && action != Action.ALIGN && action != Action.DA
					&& mll_AttributeBars.getVisibility() != View.VISIBLE
					&& mObjectMenu.getVisibility() != View.VISIBLE) {
				mObjectMenu.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Puts every stroke held by the analysed sections, by the shapes and their inner sections, and
	 * by the tables and their cell sections back into the page ink. Recognition later removes from
	 * the ink the strokes each object accounts for. Tables also take their z-order here.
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
	 * Empties the four result lists, so mAnalyzedResult can be reused for the next analysis.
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

	/**
	 * Starts document analysis on the selected strokes, or on every page stroke for AUTO_DA when
	 * none are selected. STROKE_OBJECT is handled immediately, and other kinds run in a
	 * DocAnalysisTask that reports to runDAPartTwo. With no strokes selected and any kind other
	 * than AUTO_DA, it re-recognises the selected objects instead.
	 */
	private void runDAPartOne() {
		// Undo history is dropped before strokes start moving between the page ink and objects.
		clearUndoRedoQueue();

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
	
	/**
	 * Groups the selected strokes into one stroke object. The strokes leave the page ink and move
	 * into the object, whose raw rect is their bounding box. The object takes the next z-order,
	 * gets a selected view, and the area its strokes left is redrawn.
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

		// The redraw area is the strokes' box widened by 50 raw units on each side and clamped to
		// the page.
		paddingInvalidateRect(mShareRect);
		mInvalidateRect.set((int) (mShareRect.left * mXScale),
				(int) (mShareRect.top * mYScale),
				(int) (mShareRect.right * mXScale),
				(int) (mShareRect.bottom * mYScale));
		mBGInkView.drawPartStrokes(mInvalidateRect, mShareRect);
		mSelectedStrokes.clear();
		mLoadingDialog.dismiss();
		mIsModify = true;
	}
	
	/**
	 * Applies a finished analysis. LINE turns the results into shape objects at once and returns
	 * leftover free strokes to the ink. Other kinds put all analysed strokes back in the ink,
	 * queue one recognition task per section, shape and table, and start the chain.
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
					
					// Objects join the page model now. Their views are created one by one as each
					// task completes in runRecognize.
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

					// No task is current at this point, so this call only starts the first queued
					// task.
					runRecognize();
					// The page lists already hold the analysed objects, so the reused result can
					// be emptied.
					clearAnalyzedResult();
				}
				break;
			// Any other result code only dismisses the loading dialog.
			default:
				mLoadingDialog.dismiss();
				break;
		}
	}

	/**
	 * Handles one finished recognition task, then starts the next or wraps up. For the finished
	 * object it removes the recognised strokes and the object's own strokes from the page ink,
	 * sets the z-order, redraws that ink area and adds a selected view. When the queue is empty it
	 * places the menu and enables attributes, align and merge as the selection allows.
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
					
					// On success the object shows text rather than strokes, with a font size that
					// findFontSize picks from the text and the box size in pixels.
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
					
					// 重繪部分
					rawRect = aSectionObject.rawRect;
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
					
					// The shape takes its z-order before its inner sections, so each section gets
					// a higher value than the shape.
					aShapeObject.displayProperty.order = mCurrentZOrder;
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
					
					// As with shapes, the table takes its z-order first and each cell section
					// takes the following values.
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


		// Tasks run strictly one after another, and the next one starts only from this callback.
		if (mRecognizeTaskList.size() > 0) {
			mCurrentRecognizeTask = mRecognizeTaskList.get(0);
			mRecognizeTaskList.remove(0);

			mCurrentRecognizeTask.execute();
		} else {
			if (mSelectedObjects.size() > 0) {
				// The focus region is built from raw rects scaled to pixels, and it decides where
				// the object menu is placed.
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

			if (mSelectedObjects.size() > 1) {
				enabledAlign(true);
				mContentDirection = EditObjectViewsLib.canMerge(mSelectedObjects, mLineObjects, mXScale, mYScale);
				if (mContentDirection == WNSectionObject.ContentDirection.None) {
					miv_merge.setEnabled(false);
				} else {
					miv_merge.setEnabled(true);
				}
			}
			
			// Marks the chain as finished, so the next analysis starts with no stale task.
			mCurrentRecognizeTask = null;
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * Re-runs recognition on the selected sections, shapes and tables in the current language.
	 * OTHER or an empty selection does nothing. Each task carries its view, so runReRecognize can
	 * refresh that view.
	 */
	private void reRecognize() {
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

		if (mRecognizeTaskList.size() > 0) {
			mLoadingDialog.show();
			mRecognizeLib.setRecognType(mRecogLanguage);
			runReRecognize();
		}
	}
    
    /**
     * Applies one re-recognition result to the existing view and then runs the next task. A view
     * is redrawn when its task succeeded or reported NO_Recognize_Need_Update, and the font size
     * is recomputed only on success.
     */
    private void runReRecognize() {
        if (mCurrentRecognizeTask != null) {
            boolean isDrawUpdate = false;
            switch (mCurrentRecognizeTask.objectType) {
            case SHAPE:
                WNShapeObject aShapeObject = (WNShapeObject) mCurrentRecognizeTask.recogObject;
                if (aShapeObject.sectionObjects != null) {
                    for (WNSectionObject aSectionObject : aShapeObject.sectionObjects) {
                        if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
                            aSectionObject.displayProperty.showStrokeFirst = false;
                            aSectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(aSectionObject.text, aSectionObject.rawRect.getWidth() * mXScale, aSectionObject.rawRect.getHeight() * mYScale);
                            isDrawUpdate = true;
                        } else if (mCurrentRecognizeTask.Success == Err.Recognition.NO_Recognize_Need_Update) {
                            isDrawUpdate = true;
                        }
                    }
                }
                break;
            case SECTION:
                WNSectionObject aSectionObject = (WNSectionObject) mCurrentRecognizeTask.recogObject;
                if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
                    aSectionObject.displayProperty.showStrokeFirst = false;
                    aSectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(aSectionObject.text, aSectionObject.rawRect.getWidth() * mXScale, aSectionObject.rawRect.getHeight() * mYScale);
                    isDrawUpdate = true;
                } else if (mCurrentRecognizeTask.Success == Err.Recognition.NO_Recognize_Need_Update) {
                    isDrawUpdate = true;
                }
                break;
            case TABLE:
                WNTableObject aTableObject = (WNTableObject) mCurrentRecognizeTask.recogObject;
                for (WNCell aCell : aTableObject.drawCells) {
                    for(WNSectionObject sectionObject : aCell.sectionObjects) {
                        if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
                            sectionObject.displayProperty.showStrokeFirst = false;
                            sectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(sectionObject.text, sectionObject.rawRect.getWidth() * mXScale, sectionObject.rawRect.getHeight() * mYScale);
                            isDrawUpdate = true;
                        } else if (mCurrentRecognizeTask.Success == Err.Recognition.NO_Recognize_Need_Update) {
                            isDrawUpdate = true;
                        }
                    }
                }
                break;
            default:
                break;
            }
            if (isDrawUpdate) {
                mCurrentRecognizeTask.mBaseObjectView.updateObjectView();
                mZoomableLayout.invalidate();
            }
        }

        if (mRecognizeTaskList.size() > 0) {
            mCurrentRecognizeTask = mRecognizeTaskList.get(0);
            mRecognizeTaskList.remove(0);
            mCurrentRecognizeTask.execute();
        } else {
            mCurrentRecognizeTask = null;
            mLoadingDialog.dismiss();
            if (mSelectedObjects.size() > 0) {
                setObjetMenuItem();
                setObjectMenuPos();
                if(mObjectMenu.getVisibility()!=View.VISIBLE)
                	mObjectMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles dash mode. It shows or hides the borders of all unfocused objects and swaps the
     * icon, and does nothing on a page without objects.
     */
    private void setDash() {
        if (m_iv_dash != null && mAllObjects.size() > 0) {
            boolean isForEdit = false;
            int iVisibility;
            if (!mIsDashMode) {
                isForEdit = true;
            }
            if(mIsDashMode == true) {
                m_iv_dash.setImageResource(R.drawable.dash);
                iVisibility = View.GONE;
            } else {
                m_iv_dash.setImageResource(R.drawable.dash_cancel);
                iVisibility = View.VISIBLE;
            }
            for (BaseObjectView aObject : mAllObjects) {
                if (aObject.isFocus() == false) {
                    aObject.visibilityBorder(isForEdit, iVisibility);                        
                }
            }
            if (mIsDashMode) {
                mIsDashMode = false;
            } else {
                mIsDashMode = true;
            }
            mZoomableLayout.invalidate();
        }        
    }
    
    /**
     * Points the colour bar at the selection's colour when that colour is a palette entry. A
     * single object without a colour, or several objects that disagree, focus index 0. A colour
     * that is not in the palette leaves the bar as it was.
     */
    private void setColorBarValue () {
        if (mSelectedObjects.size() > 0) {
            WNColor color = null;
            if (mSelectedObjects.size() == 1) {
                BaseObjectView aBaseObjectView = mSelectedObjects.get(0);
                color = aBaseObjectView.getColor();
                if (color != null) {
                    int iColorIndex = 0;
                    for(WNColor aColor : mColorList) {
                        if (aColor.alpha == color.alpha && aColor.red == color.red && aColor.green == color.green && aColor.blue == color.blue) {
                            mColorBarView.setFocusValue(iColorIndex);
                        }
                        iColorIndex++;
                    }
                } else {
                    mColorBarView.setFocusValue(0);
                }
            } else {
                color = mSelectedObjects.get(0).getColor();
                boolean isSame = false;
                for (BaseObjectView aObject : mSelectedObjects) {
                    isSame = false;
                    WNColor tempColor = aObject.getColor();
                    if (tempColor == null) continue;
                    if (tempColor.alpha == color.alpha && tempColor.red == color.red && tempColor.green == color.green && tempColor.blue == color.blue) {
                        isSame = true;
                    }
                    if (!isSame) break;
                }
                if (isSame) {
                    int iColorIndex = 0;
                    for(WNColor aColor : mColorList) {
                        if (aColor.alpha == color.alpha && aColor.red == color.red && aColor.green == color.green && aColor.blue == color.blue) {
                            mColorBarView.setFocusValue(iColorIndex);
                        }
                        iColorIndex++;
                    }
                } else {
                    mColorBarView.setFocusValue(0);
                }
            }
        }        
    }
    
    /**
     * Sets the text size bar from the selection's font size. One object, or several that agree,
     * show that size when it is in mFontSizeList, and sizes outside the list leave the bar
     * unchanged. Objects that disagree show 8.
     */
    private void setFontSizeBarValue () {
        if (mSelectedObjects.size() > 0) {
            int fontSize = 0;
            if (mSelectedObjects.size() == 1) {
                BaseObjectView aBaseObjectView = mSelectedObjects.get(0);
                fontSize = aBaseObjectView.getFontSize();
                if (fontSize != 8) {
                    for(int i=0; i<mFontSizeList.length; i++) {
                        if(mFontSizeList[i] == fontSize) {
                            mTextFontSizeBarView.setFocusValue(fontSize);
                            break;
                        }
                    }
                } else {
                    mTextFontSizeBarView.setFocusValue(8);
                }
            } else {
                fontSize = mSelectedObjects.get(0).getFontSize();
                boolean isSame = true;
                for (BaseObjectView aObject : mSelectedObjects) {
                    int tempFontSize = aObject.getFontSize();
                    if (tempFontSize != fontSize) {
                        isSame = false;
                        break;
                    }
                }
                if (isSame) {
                    for(int i=0; i<mFontSizeList.length; i++) {
                        if(mFontSizeList[i] == fontSize) {
                            mTextFontSizeBarView.setFocusValue(fontSize);
                            break;
                        }
                    }                    
                } else {
                    mTextFontSizeBarView.setFocusValue(8);
                }
            }
        }                
    }
    
    /**
     * Same approach for stroke width, using the index into mStrokeSizeList. E.g. width 3 focuses
     * index 2, and mixed widths focus index 0, which is width 1.
     */
    private void setStrokeSizeBarValue() {
         if (mSelectedObjects.size() > 0) {
             int strokeSize = 0;
             if(mSelectedObjects.size() == 1) {
                 BaseObjectView aBaseObjectView = mSelectedObjects.get(0);
                 strokeSize = aBaseObjectView.getLineWidth();
                 if (strokeSize != 1) {
                     int iIndex = 0;
                     for(int i=0; i<mStrokeSizeList.length; i++) {
                         if(mStrokeSizeList[i] == strokeSize) {
                             mStrokeSizeBarView.setFocusValue(iIndex);
                             break;
                         }
                         iIndex++;
                     }                     
                 } else {
                     mStrokeSizeBarView.setFocusValue(0);
                 }
             } else {
                 strokeSize = mSelectedObjects.get(0).getLineWidth();
                 boolean isSame = true;
                 for (BaseObjectView aObject : mSelectedObjects) {
                     int tempStrokeSize = aObject.getLineWidth();
                     if (tempStrokeSize != strokeSize) {
                         isSame = false;
                         break;
                     }
                 }
                 if (isSame) {
                     int iIndex = 0;
                     for(int i : mStrokeSizeList) {
                         if(i == strokeSize) {
                             mStrokeSizeBarView.setFocusValue(iIndex);
                             break;
                         }
                         iIndex++;
                     }                    
                 } else {
                     mStrokeSizeBarView.setFocusValue(0);
                 }

             }
         }        
    }

    /**
     * Opens the attribute area and the bar for mCurrentObjectAttribute. The bar's value is synced
     * with the selection only when the bar was hidden before.
     */
    private void showObjectAttributeBar() {
        if(mll_AttributeBars.getVisibility() != View.VISIBLE) {
            mll_AttributeBars.setVisibility(View.VISIBLE);
        }       
        switch (mCurrentObjectAttribute) {
        case STROKE_SIZE:
            if (mStrokeSizeBarView.getVisibility() != View.VISIBLE) {
                setStrokeSizeBarValue();                
                mStrokeSizeBarView.setVisibility(View.VISIBLE);                
            }
            break;
        case COLOR:
            if (mColorBarView.getVisibility() != View.VISIBLE) {
                setColorBarValue();
                mColorBarView.setVisibility(View.VISIBLE);                
            }
            break;
        case FONT_SIZE:
            if (mTextFontSizeBarView.getVisibility() != View.VISIBLE) {
                setFontSizeBarValue();                
                mTextFontSizeBarView.setVisibility(View.VISIBLE);                
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Applies the colour to every selected object and repaints once.
     */
    private void setObjectColor(WNColor color) {
        if (mSelectedObjects.size() > 0) {
            for (BaseObjectView  aBaseObjectView : mSelectedObjects) {
                aBaseObjectView.setColor(color);
            }
            mZoomableLayout.invalidate();
        }
    }

    /**
     * Setting a font size also switches each object to show text rather than strokes first.
     */
    private void setObjectFontSize(int fontSize) {
        if (mSelectedObjects.size() > 0) {
            for (BaseObjectView  aBaseObjectView : mSelectedObjects) {
                if(aBaseObjectView.getStrokeFirst() == true) {
                    aBaseObjectView.setStrokeFirst(false);
                }
                aBaseObjectView.setFontSize(fontSize);
            }
            mZoomableLayout.invalidate();
        }
    }

    /**
     * Setting a stroke width does the reverse and switches each object to show strokes first.
     */
    private void setObjectStrokeSize(int lineWidth) {
        for (BaseObjectView aBaseObjectView : mSelectedObjects) {
            if(aBaseObjectView.getStrokeFirst() == false) {
                aBaseObjectView.setStrokeFirst(true);
            }
            aBaseObjectView.setLineWidth(lineWidth);
        }
        if (mSelectedObjects.size() > 0) {
            mZoomableLayout.invalidate();
        }
    }

    /**
     * The hand button has two layouts, normal and focused, and this swaps which one is visible.
     */
    private void focusHandModeBtn(boolean focus) {
        if (focus == true) {
            if(mrl_hand_mode_focus != null) {
                mrl_hand_mode_focus.setVisibility(View.VISIBLE);    
            }
            if(mrl_hand_mode != null) {
                mrl_hand_mode.setVisibility(View.GONE);
            }
        } else {
            if(mrl_hand_mode_focus != null && mrl_hand_mode_focus.getVisibility() == View.VISIBLE) {
                mrl_hand_mode_focus.setVisibility(View.GONE);    
            }
            if(mrl_hand_mode != null && mrl_hand_mode.getVisibility() == View.GONE) {
                mrl_hand_mode.setVisibility(View.VISIBLE);
            }
        }        
    }

    /**
     * Switches between STROKE, OBJECT and MIXED from the popup, leaving write mode first if
     * needed. It dims what cannot be selected: objects in STROKE, the ink in OBJECT, and in MIXED
     * everything but the selected objects. The choice is remembered in mPrevSelectMode.
     */
    private void setCurrentSelectedMode(SelectedMode aMode) {
        if (mCurrentSelectMode == SelectedMode.WRITE) {
            disabledPenModeTool(false);
            setWriteModeIcon(mPendMode, false);
            if(m_ll_unredo.getVisibility() == View.VISIBLE) {
                m_ll_unredo.setVisibility(View.GONE);
            }
        }
        switch (aMode) {
        case STROKE:
            if (mCurrentSelectMode != SelectedMode.STROKE) {
                clearFocusObjects();
                if(mCurrentSelectMode == SelectedMode.OBJECT) {
                    // OBJECT mode had dimmed the ink, so it is restored here.
                    mBGInkView.setAlpha(1.0f);
                }
                for (BaseObjectView aBaseObjectView : mAllObjects) {
                    aBaseObjectView.setAlpha(0.5f);
                }

                focusHandModeBtn(false);
                setToolIcon(Tool.SELECTED, SelectedMode.STROKE);

                mCurrentSelectMode = SelectedMode.STROKE;
                mPrevSelectMode = mCurrentSelectMode;
                
            }
            break;
        case OBJECT:
            if (mCurrentSelectMode != SelectedMode.OBJECT) {
                for (BaseObjectView aBaseObjectView : mAllObjects) {
                    aBaseObjectView.setAlpha(1.0f);
                }
                mBGInkView.setAlpha(0.5f);
                clearFocusStrokes();

                focusHandModeBtn(false);
                setToolIcon(Tool.SELECTED, SelectedMode.OBJECT);

                mCurrentSelectMode = SelectedMode.OBJECT;
                mPrevSelectMode = mCurrentSelectMode;
            }
            break;
        case MIXED:
            if (mCurrentSelectMode != SelectedMode.MIXED) {
                if(mCurrentSelectMode == SelectedMode.OBJECT) {
                    for (BaseObjectView aBaseObjectView : mAllObjects) {
                        aBaseObjectView.setAlpha(0.5f);
                    }
                    for (BaseObjectView aBaseObjectView : mSelectedObjects) {
                        aBaseObjectView.setAlpha(1.0f);
                    }
                    mBGInkView.setAlpha(1.0f);
                }

                focusHandModeBtn(false);
                setToolIcon(Tool.SELECTED, SelectedMode.MIXED);

                mCurrentSelectMode = SelectedMode.MIXED;
                mPrevSelectMode = mCurrentSelectMode;
            }            
            break;
        default:
            break;
        }
        
    }

    /**
     * Builds the select mode popup on first use and shows it under the select icon, centred on it.
     */
    private void showSeletedModePWindow() {
        if (mSelectedPW == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.selected_mode_pw, null);
            
            LinearLayout ll_stroke_mode = (LinearLayout) popUpView.findViewById(R.id.ll_stroke_mode);
            ll_stroke_mode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedPW.dismiss();
                    setCurrentSelectedMode(SelectedMode.STROKE);
                }
            });
            
            LinearLayout ll_object_mode = (LinearLayout) popUpView.findViewById(R.id.ll_object_mode);
            ll_object_mode.setOnClickListener(new  OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedPW.dismiss();
                    setCurrentSelectedMode(SelectedMode.OBJECT);
                }
            });

            LinearLayout ll_mixed_mode = (LinearLayout) popUpView.findViewById(R.id.ll_mixed_mode);
            ll_mixed_mode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedPW.dismiss();
                    setCurrentSelectedMode(SelectedMode.MIXED);
                }
            });

            mSelectedPW = new PopupWindow(popUpView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mSelectedPW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_up));
        }
        mSelectedPW.setFocusable(true);
        mSelectedPW.setOutsideTouchable(true);

        View contentView = mSelectedPW.getContentView();
        contentView.measure(0, 0);
        // E.g. a 200 px wide popup under a 60 px icon is shifted by -100 + 30 = -70 px.
        mSelectedPW.showAsDropDown(m_iv_SelectedMode, -contentView.getMeasuredWidth() / 2 + m_iv_SelectedMode.getWidth() / 2, 0);
    }

    /**
     * PEN or CLEAR popup. A choice sets mIsWriteModeChange, so WRITE_MODE refreshes even when
     * writing is already active.
     */
    private void showPenModePWindow() {
        if (mPenModePW == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.pen_mode_pw, null);
            
            LinearLayout ll_pen_mode = (LinearLayout) popUpView.findViewById(R.id.ll_pen_mode);
            ll_pen_mode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPenModePW.dismiss();
                    mPendMode = PendMode.PEN;
                    mIsWriteModeChange = true;
                    runAction(Action.WRITE_MODE);
                }
            });
            
            LinearLayout ll_clear_mode = (LinearLayout) popUpView.findViewById(R.id.ll_clear_mode);
            ll_clear_mode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPenModePW.dismiss();
                    mIsWriteModeChange = true;
                    mPendMode = PendMode.CLEAR;
                    runAction(Action.WRITE_MODE);
                }
            });

            mPenModePW = new PopupWindow(popUpView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mPenModePW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_up));
        }

        mPenModePW.setFocusable(true);
        mPenModePW.setOutsideTouchable(true);

        View contentView = mPenModePW.getContentView();
        contentView.measure(0, 0);
        mPenModePW.showAsDropDown(m_iv_PenMode, -contentView.getMeasuredWidth() / 2 + m_iv_PenMode.getWidth() / 2, 0);
    }
    
    /**
     * Analysis popup. The two arrays are parallel, so row i selects DAArr[i], updates the icon and
     * runs the analysis immediately.
     */
    private void showDAPWindow() {
        if (mDAPW == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.da_pw, null);

            int[] dallArr = {R.id.ll_section, R.id.ll_shape, R.id.ll_table, R.id.ll_polyline, 
                    R.id.ll_line, R.id.ll_stroke, R.id.ll_auto_da};
            
            final DAType[] DAArr = {DAType.SECTION, DAType.SHAPE, DAType.TABLE, DAType.POLYLINE, 
                    DAType.LINE, DAType.STROKE_OBJECT, DAType.AUTO_DA};

            for (int i=0; i<dallArr.length; i++) {
                final int iIndex = i;
                LinearLayout layout = (LinearLayout) popUpView.findViewById(dallArr[i]);
                layout.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        mDAType = DAArr[iIndex];
                        mDAPW.dismiss();
                        EditObjects.this.setToolIcon(Tool.DA, DAArr[iIndex]);
                        EditObjects.this.runAction(Action.DA);                        
                    }
                });
            }
            mDAPW = new PopupWindow(popUpView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mDAPW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_up));
        }

        mDAPW.setFocusable(true);
        mDAPW.setOutsideTouchable(true);

        View contentView = mDAPW.getContentView();
        contentView.measure(0, 0);
        mDAPW.showAsDropDown(m_iv_DA, -contentView.getMeasuredWidth() / 2 + m_iv_DA.getWidth() / 2, 0);
    }
    
    /**
     * Maps the language popup's row index to a language, in the same order as the popup's row ids.
     */
    private void setRecogLanguage(int iIndex) {
        switch (iIndex) {
        case 0:
            mRecogLanguage = RecogLanguage.CHINESE_TC;
            break;
        case 1:
            mRecogLanguage = RecogLanguage.CHINESE_TCHK;
            break;
        case 2:
            mRecogLanguage = RecogLanguage.CHINESE_SC;
            break;
        case 3:
            mRecogLanguage = RecogLanguage.JAPANESE;
            break;
        case 4:
            mRecogLanguage = RecogLanguage.OTHER;
            break;

        default:
            break;
        }
    }    
    
    /**
     * Maps a touch from screen pixels to page-layout pixels by inverting the zoomable layout's
     * display matrix. E.g. at 2x zoom about the origin, a touch at (300,400) maps to (150,200).
     */
    private void getRealPoint(MotionEvent aEvent)
    {
    	mInverse.reset();
    	mZoomableLayout.mDisplayMatrix.invert(mInverse);
    	mTempXY[0] = aEvent.getX();
    	mTempXY[1] = aEvent.getY();
    	mInverse.mapPoints(mTempXY);
    	mXYPoint.x = (int)mTempXY[0];
    	mXYPoint.y = (int)mTempXY[1];
    } 
      
    
    /**
     * Language popup. Picking a row sets the language and the button label but does not run
     * recognition.
     */
    private void showRecognizePWindow()
    {
    	if (mRecognizePW == null)
    	{
	    	View popView = ((LayoutInflater) 
	    			getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recog_pw, null);
	    	int[] recognizeArr = {R.id.ll_tc, R.id.ll_tchk, R.id.ll_sc, R.id.ll_jp, 
	    			R.id.ll_other};

	    	final String aRecognizeText[] = {
									    			getString(R.string.object_cht),
									    			getString(R.string.object_cht_hk),
									    			getString(R.string.object_chs),
									    			getString(R.string.object_jp),
									    			getString(R.string.object_other)
									    		};
	    	for (int i = 0; i < recognizeArr.length; i++)
	    	{
	    		final int iIndex = i;
	    		LinearLayout aLayout = (LinearLayout)popView.findViewById(recognizeArr[i]);
	    		aLayout.setOnClickListener(new View.OnClickListener() {

	    			@Override
	    			public void onClick(View v) {
	    				mRecognizePW.dismiss();
	    				setRecogLanguage(iIndex);
	    				setToolIcon(Tool.RECOGNIZE, aRecognizeText[iIndex]);
	    			}
	    		});
	    	}

	    	mRecognizePW = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
	    	mRecognizePW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_up));
    	}
    	 
    	mRecognizePW.setFocusable(true);
    	mRecognizePW.setOutsideTouchable(true);
    	
    	
    	View aContentView = mRecognizePW.getContentView();
    	aContentView.measure(0, 0);
    	mRecognizePW.showAsDropDown(mbtn_Recognize, - aContentView.getMeasuredWidth() / 2 + mbtn_Recognize.getWidth() / 2 
    			, 0);

    } 

    
    /**
     * Hides the attribute area and all three bars, so the next showObjectAttributeBar finds its
     * bar hidden and syncs its value again.
     */
    private void hideAttributeBar()
    {
    	if (mll_AttributeBars.getVisibility() != View.INVISIBLE)
    		mll_AttributeBars.setVisibility(View.INVISIBLE);
    	
    	if (mTextFontSizeBarView.getVisibility() != View.GONE)
    	{
    		mTextFontSizeBarView.setVisibility(View.GONE);
    	}
    	
    	if (mColorBarView.getVisibility() != View.GONE)
    	{
    		mColorBarView.setVisibility(View.GONE);
    	}

    	if (mStrokeSizeBarView.getVisibility() != View.GONE)
    	{
    		mStrokeSizeBarView.setVisibility(View.GONE);
    	}
    	
    }

    /**
     * Attribute popup. It is closed bars first and shown centred above the icon, with a y offset
     * of minus the popup height plus 50 dp.
     */
    private void showObjectAttributePWindow()
    {

    	if (mObjectAttPW == null)
    	{
	    	View popView = ((LayoutInflater) 
	    			getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.object_att_pw, null);
	    	int[] attArr = {R.id.ll_strokesize, R.id.ll_colors, R.id.ll_fontsize};

	    	final ObjectAttribute[] attribute = {ObjectAttribute.STROKE_SIZE, ObjectAttribute.COLOR, 
	    			ObjectAttribute.FONT_SIZE};
	    	for (int i = 0; i < attArr.length; i++)
	    	{
	    		final int iIndex = i;
	    		LinearLayout aLayout = (LinearLayout)popView.findViewById(attArr[i]);
	    		aLayout.setOnClickListener(new View.OnClickListener() {

	    			@Override
	    			public void onClick(View v) {
	    				mObjectAttPW.dismiss();
	    				mCurrentObjectAttribute = attribute[iIndex];
	    				setToolIcon(Tool.ATTRIBUTE, attribute[iIndex]);
	    				runAction(Action.ATTRIBUTE);
	    			}
	    		});
	    	}

	    	mObjectAttPW = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
	    	mObjectAttPW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
    	}
    	 
    	hideAttributeBar();
    	mObjectAttPW.setFocusable(true);
    	mObjectAttPW.setOutsideTouchable(true);

    	View aContentView = mObjectAttPW.getContentView();
    	aContentView.measure(0, 0);
    	int y = (int) PPUtility.coverDPtoPixel(EditObjects.this, 50);
    	mObjectAttPW.showAsDropDown(m_iv_object_att, - aContentView.getMeasuredWidth() / 2 + m_iv_object_att.getWidth() / 2 , 
    			-(aContentView.getMeasuredHeight() + y));

    } 
    
    
    /**
     * Align popup, placed like the attribute popup. A row sets the icon and the mode, then runs
     * ALIGN.
     */
    private void showAlignPWindow()
    {

    	if (mAlignPW == null)
    	{
	    	View popView = ((LayoutInflater) 
	    			getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.align_pw, null);
	    	int[] attArr = {R.id.ll_left_align, R.id.ll_right_align, R.id.ll_top_align, R.id.ll_bottom_align, 
	    			R.id.ll_horz_align, R.id.ll_vert_align, R.id.ll_horzSpacing, R.id.ll_vertSpacing};

	    	final Align[] aligns = {Align.LEFT, Align.RIGHT, Align.TOP, Align.BOTTOM, Align.HORIZONTAL,
	    			Align.VERTICAL, Align.HORIZONTAL_SPACING, Align.VERTICAL_SPACING};
	    	for (int i = 0; i < attArr.length; i++)
	    	{
	    		final int iIndex = i;
	    		LinearLayout aLayout = (LinearLayout)popView.findViewById(attArr[i]);
	    		aLayout.setOnClickListener(new View.OnClickListener() {

	    			@Override
	    			public void onClick(View v) {
	    				mAlignPW.dismiss();
	    				setToolIcon(Tool.ALIGN, aligns[iIndex]);
	    				mCurrentAlign = aligns[iIndex];
	    				runAction(Action.ALIGN);
	    			}
	    		});
	    	}

	    	mAlignPW = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
	    	mAlignPW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
    	}
    	 
    	mAlignPW.setFocusable(true);
    	mAlignPW.setOutsideTouchable(true);

    	View aContentView = mAlignPW.getContentView();
    	aContentView.measure(0, 0);
    	int y = (int) PPUtility.coverDPtoPixel(EditObjects.this, 50);
    	mAlignPW.showAsDropDown(miv_align, -aContentView.getMeasuredWidth() / 2 + miv_align.getWidth() / 2, 
    			-(aContentView.getMeasuredHeight() + y));

    } 

    /**
     * Icon for the select button. The focused variants mark it as the active tool.
     */
    private void setSelectedModeIcon(SelectedMode aSelectedMode, boolean isFocus)
    {
    	if (isFocus)
    		switch (aSelectedMode)
    		{
    		case STROKE:
    			m_iv_SelectedMode.setImageResource(R.drawable.stroke_mode_focus);
    			break; 
    			
    		case OBJECT:
    			m_iv_SelectedMode.setImageResource(R.drawable.object_mode_focus);
    			break;
    			
    		case MIXED:
    			m_iv_SelectedMode.setImageResource(R.drawable.mixed_mode_focus);
    			break;
    			
    		default:
    			break;
    		
    		}
    	else
	    	switch (aSelectedMode)
	    	{
	    		case STROKE:
	    			m_iv_SelectedMode.setImageResource(R.drawable.stroke_mode);
	    			break; 
	    			
	    		case OBJECT:
	    			m_iv_SelectedMode.setImageResource(R.drawable.object_mode);
	    			break;
	    			
	    		case MIXED:
	    			m_iv_SelectedMode.setImageResource(R.drawable.mixed_mode);
	    			break;
	    			
	    		default:
	    			break;
	    	
	    	}
    }
    /**
     * Icon for the pen button. The focused variants mark write mode as active.
     */
    private void setWriteModeIcon(PendMode aPendMode, boolean isFocus)
    {
    	if (isFocus)
    		switch (aPendMode)
    		{
	    		case CLEAR:
	    			m_iv_PenMode.setImageResource(R.drawable.clear_stroke_focus);
	    			break; 
	    			
	    		case PEN:
	    			m_iv_PenMode.setImageResource(R.drawable.pen_mode_focus);
	    			break;
	    			
	    		default:
	    			break;
    		
    		}
    	else
	    	switch (aPendMode)
	    	{
	    		case CLEAR:
	    			m_iv_PenMode.setImageResource(R.drawable.clear_stroke);
	    			break; 
	    			
	    		case PEN:
	    			m_iv_PenMode.setImageResource(R.drawable.pen_mode);
	    			break;
	    			
	    		default:
	    			break;
	    	
	    	}
    }
    
    /**
     * Updates a tool's icon or label from its chosen option. The type of iIndex depends on
     * aToolType: SelectedMode, PendMode, DAType, String or Align. ATTRIBUTE ignores iIndex and
     * reads mCurrentObjectAttribute instead.
     */
    private void setToolIcon(Tool aToolType, Object iIndex)
    {
    
    	switch (aToolType)
    	{
    		case SELECTED:
    			SelectedMode aSelectedMode = (SelectedMode)iIndex;
    			setSelectedModeIcon(aSelectedMode, true);
    			
    			break;
    		case PEN:
    			
    			PendMode aPenMode = (PendMode)iIndex;
    			setWriteModeIcon(aPenMode, true);
    			break;
    		case DA:
    			PPRecognition.DAType aDAMode = (PPRecognition.DAType)iIndex;
		    	switch (aDAMode)
		    	{
			    	case STROKE_OBJECT:
			    		m_iv_DA.setImageResource(R.drawable.strokes);
			    		break;
			    	case SECTION:
			    		m_iv_DA.setImageResource(R.drawable.section);
			    		break;
			    	case SHAPE:
			    		m_iv_DA.setImageResource(R.drawable.shape);
			    		break;
			    	case TABLE:
			    		m_iv_DA.setImageResource(R.drawable.table);
			    		break;
			    	case POLYLINE:
			    		m_iv_DA.setImageResource(R.drawable.polyline);
			    		break;
			    	case LINE:
			    		m_iv_DA.setImageResource(R.drawable.line);
			    		break;
			    	case AUTO_DA:
			    		m_iv_DA.setImageResource(R.drawable.auto_da);
			    		break;
			    	}
		    	break;
    		case RECOGNIZE:
    			mbtn_Recognize.setText((String)iIndex);
    			break;
    		case ATTRIBUTE:
    			switch (mCurrentObjectAttribute)
    			{
	    			case STROKE_SIZE:
	    				m_iv_object_att.setImageResource(R.drawable.strokesize);
	    				break;
	    			case COLOR:
	    				m_iv_object_att.setImageResource(R.drawable.colors);
	    				break;
	    			case FONT_SIZE:
	    				m_iv_object_att.setImageResource(R.drawable.fontsize);
	    				break;
    			}	
    			
    			break;
    		case ALIGN:
    			Align align = (Align)iIndex;
    			switch (align)
    			{
    				case LEFT:
    					miv_align.setImageResource(R.drawable.leftalign);
    					break;
    				case HORIZONTAL:
    					miv_align.setImageResource(R.drawable.horzalign);
    					break;
    				case RIGHT:
    					miv_align.setImageResource(R.drawable.rightalign);
    					break;
    				case TOP:
    					miv_align.setImageResource(R.drawable.topalign);
    					break;
    				case VERTICAL:
    					miv_align.setImageResource(R.drawable.vertalign);
    					break;
    				case BOTTOM:
    					miv_align.setImageResource(R.drawable.bottomalign);
    					break;
    				case HORIZONTAL_SPACING:
    					miv_align.setImageResource(R.drawable.horzspacing);
    					break;
    				case VERTICAL_SPACING:
    					miv_align.setImageResource(R.drawable.vertspacing);
    					break;
    			
    			}
    	}
    
    }
    
	/**
	 * Every page touch arrives here. Down, move and up go to the select-mode handlers. A second
	 * finger cancels any stroke in progress and may start pinch zoom, and pointer up ends it. The
	 * listener always consumes the event and repaints both layouts.
	 */
	private void setZoomableLayoutOnTouch()
	{
		mZoomableLayout.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent aEvent) {
				// Masking with 0xff strips the pointer index, so multi-touch actions compare
				// correctly.
				switch (aEvent.getAction() & 0xff) 
				{
					case MotionEvent.ACTION_DOWN:  
						nNumberPoints = 1;
						runSelectedDown(aEvent);
						
		    			break;
	        			  
					case MotionEvent.ACTION_UP:
						runSelectedUP(aEvent);
						zoomAndDragUP(MotionEvent.ACTION_UP);

		    			break;
	        			   
					case MotionEvent.ACTION_MOVE:
						runSelectedMove(aEvent);
		    			break;
		    			  
					case MotionEvent.ACTION_POINTER_DOWN:
						// A second finger ends any rectangle selection.
						clearSelectView();

						nNumberPoints++;
						
						if (mIsWriting)
						{
							// In pen mode the unfinished stroke is discarded. In eraser mode the
							// circle hides and the redraw ticks stop.
							if (mPendMode == PendMode.PEN)
							{
								m_WriteBGInk.rawStrokes.clear();
								
								if (mCurrentDrawStroke != null)
									mCurrentDrawStroke.clear();
							}
							else
							{
								if (mClearView.getVisibility() == View.VISIBLE)
									mClearView.setVisibility(View.GONE);
								
								mDrawStrokeHandler.removeCallbacks(DrawStrokeRun);
							}
							
									
							// The unused undo entry goes back to the pool unless it was already
							// queued.
							if (mNowActionHandle!=null && mHandleQueue.contains(mNowActionHandle) == false)
								mRejectHandleQueue.add(mNowActionHandle);
							
						}
						mIsWriting = false;

				  
						mOldDist = PPUtility.getSpacing(aEvent);
						PPUtility.getMidPoint(mMidStart, aEvent);
		        		// Pinch mode starts only when the fingers are more than 10 px apart.
		        		if (mOldDist > 10f) {
		        			// pinch zoom
		        			mTouchMode = 2;
		        		}
		        		break;
	        			   
					case MotionEvent.ACTION_POINTER_UP:
						zoomAndDragUP(MotionEvent.ACTION_POINTER_UP);
						break;
 
					default:
						break; 
				};
				
				if(((aEvent.getAction() & 0xff) != MotionEvent.ACTION_DOWN && (aEvent.getAction() & 0xff) != MotionEvent.ACTION_MOVE))
				{
				    if (mSelectedObject != null)
				    {
					    mSelectedObject.setisFocus(false);
				    } 
				}
				
				

				mZoomableLayout.invalidate();
				mHolderLayout.invalidate();
				
				return true;
					   
			}});
	}
	
	/**
	 * Starts a one-finger pan by remembering the touch. While zoomed in, it asks the parent not to
	 * intercept the touches.
	 */
	private void zoomAndDragDown(MotionEvent aEvent)
	{
		int x, y;
		y = (int) aEvent.getY();
		x = (int) aEvent.getX();
		
		mLastXTouchPos = x;
		mLastYTouchPos = y;
		mOldDist = PPUtility.getSpacing(aEvent);
		mTouchStart.set(aEvent.getX(), aEvent.getY());
	
		// drag
		mTouchMode = 1;
	
		if (mZoomableLayout.mIsScale)
			mZoomableLayout.getParent().requestDisallowInterceptTouchEvent(true);
		else
			mZoomableLayout.getParent().requestDisallowInterceptTouchEvent(false);
			
	}
	
	
	/**
	 * Pans or zooms. In drag mode the offset matrix moves by the finger's change, but only when
	 * the transformed page is larger than the view. In pinch mode a spacing change over 10 px adds
	 * the spacing ratio minus one to the scale, clamped to 1..4. Smaller changes pan with the
	 * left-hand finger instead.
	 */
	private void zoomAndDragMove(MotionEvent aEvent)
	{
	    int x, y;
	    int pointerCount;
		y = (int) aEvent.getY();
		x = (int) aEvent.getX();

		if (nNumberPoints == 2)
			mZoomableLayout.getParent().requestDisallowInterceptTouchEvent(true);
		
		if (mTouchMode == 1)
		{
			int scrollx, scrolly;
			
			// Add in the movement
			if (mLastXTouchPos == 0) // indicates that control didn't have
			{						// focus
				scrollx = scrolly = 0;

			} else
			{
				scrollx = x - mLastXTouchPos;
				scrolly = y - mLastYTouchPos;

			}
			mLastXTouchPos = x;
			mLastYTouchPos = y;

			if (scrollx != 0 || scrolly != 0)
			{
				RectF r = new RectF(0, 0, mZoomableLayout.getWidth(), mZoomableLayout.getHeight());
				Matrix m = mZoomableLayout.getImageViewMatrix();
				if (m != null)
					m.mapRect(r);

				if (r.width() > mZoomableLayout.getWidth() || r.height() > mZoomableLayout.getHeight())
				{
					mZoomableLayout.mOffsetMatrix.postTranslate(scrollx, scrolly);
				}
			}

		} else if (mTouchMode == 2)
		{
			
			mNewDist = PPUtility.getSpacing(aEvent);
			
            float spacing = Math.abs(mNewDist - mOldDist);        	    		
            if (mNewDist > 10f && spacing > 10f)
            {
		    	mZoomableLayout.mIsScale = true;
			    // E.g. fingers moving from 200 to 240 px apart give a ratio of 1.2, so a scale of
			    // 1.5 becomes 1.7. The zoom pivots on the finger midpoint's x and the view's
			    // vertical centre.
			    float scale =  mNewDist / mOldDist;
			    mZoomableLayout.mScale += scale - 1;
				if (mZoomableLayout.mScale > 4f)
				{
					mZoomableLayout.mScale = 4;
					mZoomableLayout.mIsScale = true;

				}
				// At scale 1 the page is unzoomed, so mIsScale is cleared and the parent may
				// intercept touches again.
				if (mZoomableLayout.mScale < 1f)
				{
					mZoomableLayout.mScale = 1;
					mZoomableLayout.mIsScale = false;
				}
				mZoomableLayout.mZoomMatrix.reset();
				mZoomableLayout.mZoomMatrix.postScale(mZoomableLayout.mScale, mZoomableLayout.mScale, mMidStart.x,
						mZoomableLayout.getHeight() / 2); // Zoom

				mOldDist = mNewDist;

            }
            else
            {
        		pointerCount = aEvent.getPointerCount();
        		if (pointerCount == 2)
        		{
                    
        			// Whichever finger is further left serves as the pan reference.
        			if (aEvent.getX(0) > aEvent.getX(1))
        			{
        				x = (int)aEvent.getX(1);
        				y = (int)aEvent.getY(1);
        			}
        			
					// 0,0 means there is no sample since the last touch up, so the first sample
					// only records the position.
					if (mPrevTouch.x != 0 || mPrevTouch.y != 0)
					{
						int scrollx = x - mPrevTouch.x;
						int scrolly = y - mPrevTouch.y;
	
						if (scrollx != 0 || scrolly != 0)
						{
							RectF r = new RectF(0, 0, mZoomableLayout.getWidth(), mZoomableLayout.getHeight());
							Matrix m = mZoomableLayout.getImageViewMatrix();
							if (m != null)
								m.mapRect(r);
	                        
							if (r.width() > mZoomableLayout.getWidth() || r.height() > mZoomableLayout.getHeight())
							{
								mZoomableLayout.mOffsetMatrix.postTranslate(scrollx, scrolly);
							}
						}
					}
	                    
					mPrevTouch.x = x;
					mPrevTouch.y = y;
        		}
            }

			
		}
	}
	/**
	 * Lets the parent intercept touches again. The last finger up resets the finger count, and a
	 * pointer up ends drag or pinch mode.
	 */
	private void zoomAndDragUP(int up)
	{
		switch (up)
		{
			case MotionEvent.ACTION_UP:
				mZoomableLayout.getParent().requestDisallowInterceptTouchEvent(false);
				nNumberPoints = 0;
				break;
				
			case MotionEvent.ACTION_POINTER_UP:
				mTouchMode = 0;
				mZoomableLayout.getParent().requestDisallowInterceptTouchEvent(false);
				break;

			default:
				break;
		}
	}
	
	
    /**
     * With one finger, anchors a zero-size selection rectangle at the touch. With more fingers it
     * starts a pan.
     */
    private void drawSelectViewDown(MotionEvent aEvent)
    {
    	if (nNumberPoints == 1 )
    	{
    		if(!mIsDrawSelectView)
    		{
    			mIsDrawSelectView = true;
    			getRealPoint(aEvent);
    			FrameLayout.LayoutParams lpParams  = (FrameLayout.LayoutParams)mSelectView.getLayoutParams();
    			lpParams.leftMargin = mXYPoint.x;
    			lpParams.topMargin = mXYPoint.y;
    			lpParams.width = 0;
    			lpParams.height = 0;
    			mSelectedPoint.x = mXYPoint.x;
    			mSelectedPoint.y = mXYPoint.y;
    			mSelectView.setLayoutParams(lpParams);
    		}
		
    	}
    	else
    	{
    		zoomAndDragDown(aEvent);
    	}
    }
    
    /**
     * Stretches the rectangle from the anchor to the clamped touch. The margins take the smaller
     * coordinate on each axis, so dragging up or left works. E.g. anchor (100,100) and touch
     * (40,160) give left 40, top 100, width 60 and height 60.
     */
    private void drawSelectViewMove(MotionEvent aEvent) {
        if (nNumberPoints == 1) {        	
	        if (mIsDrawSelectView) {
	            getRealPoint(aEvent);
	
	            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSelectView.getLayoutParams();
				  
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

    /**
     * Collapses the selection rectangle to zero size, except in HAND mode.
     */
    private void clearSelectView() {
        drawSelectViewUP(true);
    }

    /**
     * With isHide, or while a rectangle is being drawn, resets the rectangle to zero size at the
     * last mapped point.
     */
    private void drawSelectViewUP(boolean isHide) {
        if (mCurrentSelectMode  == SelectedMode.HAND) {
            return;
        }

        if ((nNumberPoints == 1) || (mIsDrawSelectView) || isHide) {
            if ((mIsDrawSelectView) || isHide) {	            		

                mIsDrawSelectView = false;

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSelectView.getLayoutParams();
                lp.leftMargin = mXYPoint.x;
                lp.topMargin = mXYPoint.y;
                lp.width = 0;
                lp.height = 0;

                mSelectView.setLayoutParams(lp);
            }
        }
    }
  
    
    /**
     * Touch-down dispatcher. It hides the menu and attribute bar and lets the current mode handle
     * the touch. A true result means no object was grabbed, so a selection rectangle starts. With
     * objects selected in OBJECT or MIXED mode, attributes are enabled unless the only selection
     * is an image.
     */
    private void runSelectedDown(MotionEvent aEvent) {

        boolean isResizeView = false;
        
        if (mObjectMenu.getVisibility() == View.VISIBLE) {
            mObjectMenu.setVisibility(View.INVISIBLE);
        }

        hideAttributeBar();

        mIsDrawSelectView = false;
        
        // Touches are ignored while the loading overlay shows.
        if (mrl_loading.getVisibility() != View.VISIBLE) {

            switch (mCurrentSelectMode) {

            case STROKE:
                isResizeView = strokeSelectedDown();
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

            if (isResizeView) {
                    drawSelectViewDown(aEvent);            	
            } 

            if ((mCurrentSelectMode == SelectedMode.OBJECT || 
                    mCurrentSelectMode == SelectedMode.MIXED)
                        && (mSelectedObjects.size() > 0)) {
            	if (!((mSelectedObjects.size() == 1) && 
            		   (mSelectedObjects.get(0)instanceof ImageObjectView))){
                  enabledObjectAttribute(true);
            	}
            }
            
        }

        
    } 
    
    /**
     * Touch-move dispatcher. In OBJECT mode a move drags the objects when some are selected, and
     * otherwise stretches the rectangle.
     */
    private void runSelectedMove(MotionEvent aEvent) {
        if (mrl_loading.getVisibility() != View.VISIBLE) {
            switch (mCurrentSelectMode) {

            case STROKE:
                strokeSelectedMove(aEvent);
                break;

            case OBJECT:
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

    /**
     * Sets the menu contents for the selection. Several objects hide both groups, and a single
     * object hides the edit group and shows z-order unless the selection is at level two.
     */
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

    /**
     * Centres the menu horizontally. It sits 10 px from the bottom when the focus region has more
     * room below it, and 10 px from the top otherwise. E.g. focus top 100 and bottom 300 on a 1000
     * px page give 100 < 700, so the menu goes to the bottom.
     */
    private void setObjectMenuPos() {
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

    /**
     * Each enable helper keeps the icon and its container in the same state, and skips setEnabled
     * when the state already matches.
     */
    private void enabledAlign(boolean isEnabled) {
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

    /**
     * Touch-up dispatcher. It finishes the mode's gesture, then for OBJECT and MIXED shows the
     * menu and enables attributes, align for two or more objects, and merge when canMerge finds a
     * direction. With nothing selected it disables all three. A single image stops right after the
     * menu. It then resets the two-finger pan reference.
     */
    private void runSelectedUP(MotionEvent aEvent) {
        if (mrl_loading.getVisibility() != View.VISIBLE) {
            switch (mCurrentSelectMode) {

            case STROKE: {
                strokeSelectedUP();

                // An empty stroke selection also removes the rectangle. A non-empty one keeps it
                // around the selected strokes.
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
                    
                    if ((mSelectedObjects.size() == 1) && 
                    		(mSelectedObjects.get(0) instanceof ImageObjectView))
                    	return;
                    
                    enabledObjectAttribute(true);
                    if (mSelectedObjects.size() > 1) {
                        enabledAlign(true);
                    }
                     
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
            
            mPrevTouch.x = 0;
            mPrevTouch.y = 0;
            
        }
    }

    /**
     * Recomputes mFocusRgn as the union of the selected views' layout rectangles, in pixels.
     */
    private void setFocusObjectsRgn() {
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

    /**
     * If the touch hits a section inside the shape, lifts that section into the object layout as a
     * level-two selection. Its margins are converted to layout coordinates and saved in tempLeft
     * and tempTop, and it is added to mAllObjects and the page's sections if missing. Returns null
     * when no section is hit.
     */
    private SectionObjectView moveShapeSectionViewToObjectLayout(BaseObjectView focusObject) {
        ShapeObjectView aShapeObject = (ShapeObjectView) focusObject;
        SectionObjectView aSectionObject = aShapeObject.hitSectionObject((int) mTempPointF.x,
        							(int) mTempPointF.y);

        if (aSectionObject != null) {
            mIsLevelTwoSelected = true;
            aShapeObject.removeSectionView();

            // convert the section position from shape coordinates to object layout coordinates
            FrameLayout.LayoutParams sectionLp = (FrameLayout.LayoutParams) aSectionObject.getLayoutParams();
            FrameLayout.LayoutParams shapeLp = (FrameLayout.LayoutParams) aShapeObject.getLayoutParams();
            // E.g. a shape at (200,300) holding a section at (20,10) gives layout margins of
            // (220,310).
            sectionLp.leftMargin = shapeLp.leftMargin + sectionLp.leftMargin;
            sectionLp.topMargin = shapeLp.topMargin + sectionLp.topMargin;
            aSectionObject.tempLeft = sectionLp.leftMargin;
            aSectionObject.tempTop = sectionLp.topMargin;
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

    private SectionObjectView moveTableSectionViewToObjectLayout(BaseObjectView focusObject) {
        TableObjectView aTableObject = (TableObjectView) focusObject;
        SectionObjectView aSectionObject = aTableObject.hitSectionObject((int) mTempPointF.x,
        							(int) mTempPointF.y);

        if (aSectionObject != null) {
            mIsLevelTwoSelected = true;

            FrameLayout.LayoutParams sectionLp = (FrameLayout.LayoutParams) aSectionObject.getLayoutParams();
            FrameLayout.LayoutParams tableLp = (FrameLayout.LayoutParams) aTableObject.getLayoutParams();
            FrameLayout.LayoutParams cellLp = (FrameLayout.LayoutParams) aSectionObject.parentView.getLayoutParams();

            // The section leaves its cell first. Its new margins then add the table, cell and
            // section offsets together.
            aSectionObject.parentView.removeView(aSectionObject);

            // convert the section position from cell coordinates to object layout coordinates
            sectionLp.leftMargin = tableLp.leftMargin + cellLp.leftMargin + sectionLp.leftMargin;
            sectionLp.topMargin = tableLp.topMargin + cellLp.topMargin + sectionLp.topMargin;
            aSectionObject.tempLeft = sectionLp.leftMargin;
            aSectionObject.tempTop = sectionLp.topMargin;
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
   
    /**
     * Finds the topmost object under the touch and adds it to the selection if it is new,
     * returning true only in that case. With nothing selected yet, a hit on a shape or table dives
     * into the section under the touch. A miss clears the level-two flag.
     */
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
                // Ties go to the later object in mAllObjects because the comparison uses >=.
                if (iCurZOrder >= iFocusZOrder) {
                    iFocusZOrder = iCurZOrder;
                    focusObject = aObject;
                }
            }
        }

        if (focusObject != null) {
            if (!(focusObject.isFocus())) {
            	
            	// Diving into a container happens only for a fresh selection, so adding to an
            	// existing selection keeps whole objects.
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

        return isFound;
    }

    
    /**
     * Hit test used while at level two. If the top object is a shape or table with a section under
     * the touch, that section replaces the selection. A miss clears the selection and drop target
     * and returns false. Other hits return true without changing the selection.
     */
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
       
    
    /**
     * Unfocuses every selected object, dims it again outside OBJECT mode, and shows its border
     * again in dash mode. It also hides the resize frame, empties the selection, clears the
     * level-two flag, and disables merge, align and attributes.
     */
    private void clearFocusObjects() {
    	mIsLevelTwoSelected = false;
    	
        if (mSelectedObjects.size() > 0) {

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

            if (mIsDashMode) {
                for (BaseObjectView view : mSelectedObjects) {              	
                    view.visibilityBorder(true, 0);                	
                }
            }
        }

        if (mCurrentResizeView != null) {
            mCurrentResizeView.setVisibility(View.GONE);
            mCurrentResizeView = null;
        }

        mSelectedObjects.clear();

        enabledMerge(false);
        enabledAlign(false);
        enabledObjectAttribute(false);
    }

    /**
     * in table or shape, change object focus and move/copy it to object layout
     * @param aEvent
     */
    private void objectSelectedDownLevelTwo(MotionEvent aEvent) {
        if (mSelectedObjects.size() <= 0) {
            mIsLevelTwoSelected = false;
            return;
        }

        // One object should be selected
        SectionObjectView aSectionObjectView = (SectionObjectView)mSelectedObjects.get(0);
        boolean isFindParentObj = true;
        // A level-two selection is a section whose parentView is a shape or a cell. Touching the
        // parent outside any section selects the parent itself and leaves level two.
        if (aSectionObjectView.parentView instanceof ShapeObjectView) {
            // from shape layer move to object layer
            aSectionObjectView = moveShapeSectionViewToObjectLayout(aSectionObjectView.parentView);

            if (aSectionObjectView == null) {
                // double select on parent shape object
                ShapeObjectView aObjectView = (ShapeObjectView) mSelectedObjects.get(0).parentView;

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
                // A different section of the same table becomes the new single selection.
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

        // If neither a section nor the parent was hit, this falls back to a fresh level-two hit
        // test.
        mIsLevelTwoSelected = (isFindParentObj) ? mIsLevelTwoSelected : findLevelTwoTopZOrderObject(aEvent);
    }

    /**
     * set Resize Dialog to the focused object
     */
    private void setResizeView() {
        // Only sections and images get the resize frame. A section also enters section-drag mode,
        // so it can be dropped into a shape or cell.
        BaseObjectView aObject = mSelectedObjects.get(0);

        switch (aObject.mOType) {
            case SECTION:
            case IMAGE:
                FrameLayout.LayoutParams aObjParams = (FrameLayout.LayoutParams)aObject.getLayoutParams();
                if (aObjParams != null) {
                    mResizeView.setLocation(aObjParams.leftMargin, aObjParams.topMargin, aObjParams.width, aObjParams.height);
                    mResizeView.setVisibility(View.VISIBLE);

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
        // Returns true only when nothing was grabbed, which tells runSelectedDown to start a
        // rectangle.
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
                // A corner miss goes to the hit test. A hit with several objects selected drops
                // the resize frame, and a miss away from the selection clears it.
                if (findTopZOrderObject(aEvent)) {
                    isHit = true;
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
            // A single selection after the hit gets the resize frame.
            if (mSelectedObjects.size() == 1 && mIsNotHitCorner) {
                setResizeView();
                mIsModify = true;
            }

            // set resize rgn
            if (!mIsNotHitCorner && mCurrentResizeView != null) {
                // The offset from the touch to the corner keeps the corner under the finger while
                // resizing.
                mTempWidth = mXYPoint.x - mCurrentResizeView.getCornerLet();
                mTempHeight = mXYPoint.y - mCurrentResizeView.getCornerTop();

                mIsModify = true;
                return false;
            }
            // move object
            else if (isHit) {
                mIsMoveFocusObject = true;

                // E.g. a touch at (250,120) with the focus region at left 200 and top 100 stores
                // 50 and 20. Each move then places the region at the touch minus these offsets.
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
            // Selected objects are skipped, so the dragged section is never its own target. Shapes
            // that cannot hold a section are skipped too.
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

                    if (mTempRect.contains(mTempPointF.x, mTempPointF.y) && aZOrder >= aTopZOrder) {
                        aTopZOrder = aZOrder;
                        aParentObject = aObject;
                    }
                    break;
                case TABLE:
                    aZOrder = aObject.getZOrder();

                    TableObjectView aTableObjectView = (TableObjectView)aObject;

                    BaseObjectView aCellView = aTableObjectView.hitCellView((int)mTempPointF.x, (int)mTempPointF.y);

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
            // Highlights the topmost target, and removes the highlight from the previous target
            // when it changed.
            aParentObject.setCellViewFocusColor(true);

            if(mPrevCellView != aParentObject){
                if(mPrevCellView != null)
                    mPrevCellView.setCellViewFocusColor(false);
            }

            mPrevCellView = aParentObject;
        }
        else{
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

            int aObjX = mXYPoint.x - mTempWidth;
            int aObjY = mXYPoint.y - mTempHeight;

            // The region is clamped to stay inside the page view, and every selected view moves by
            // the same offset. E.g. a view 1000 wide, a region 300 wide and a wanted x of 800 give
            // x 700.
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
            // Resizing: the corner follows the finger, clamped inside the view, and the frame
            // grows by the corner's offset.
            getRealPoint(aEvent);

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

            mCurrentResizeView.addWidthHeight(aOffsetX, aOffsetY);
        }


    }

    /**
     * the selected object move finish, finalize the move or resize actions
     */
    private void objectSelectedUP() {
        if (!mIsNotHitCorner) {
            // Resize commit. The new raw size is the frame size divided by the scale. E.g. a
            // 300x150 frame at scale 0.5 gives a raw size of 600x300.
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
                            // A section that was moved earlier has its model refreshed from its
                            // view before the new size is applied.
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
            // Rectangle commit: every object whose box meets the rectangle joins the selection.
            mFocusRgn.setEmpty();
            mSelectedRgnRect.set(mSelectView.getX(), mSelectView.getY(), mSelectView.getRight(), mSelectView.getBottom());

            for (BaseObjectView aObject : mAllObjects) {
                mTempRect.set(aObject.getX(), aObject.getY(), aObject.getRight(), aObject.getBottom());
                if (mTempRect.intersect(mSelectedRgnRect)) {
                    // intersect replaced mTempRect with the overlap, so both rectangles are set
                    // again before the object's full box joins the focus region.
                    mSelectedRgnRect.set(mSelectView.getX(), mSelectView.getY(), mSelectView.getRight(), mSelectView.getBottom());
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
            // A dragged section released over a highlighted shape or cell moves into it and stays
            // a level-two selection. Released anywhere else, it loses its parent.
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
                    if(mSelectedObjects.size() > 0)
                        mSelectedObjects.get(0).parentView = null;

                    mIsLevelTwoSelected = false;
                }
            }

            // Moved objects are flagged, so their model data is refreshed before a later resize.
            if (mIsMoveFocusObject && !mIsLevelTwoSelected) {
                //before update, need to be update ws section data first
                if(mSelectedObjects.size() > 0) {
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

            // The old selection's padded area is redrawn, so those strokes are drawn without
            // focus.
            if (mBGInkView != null) {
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

    /**
     * Selects the page strokes lying wholly inside the rectangle, converted to raw units. Deleted
     * strokes and strokes with fewer than two points are skipped. On success the rectangle shrinks
     * to the strokes' bounding box, mFocusRgn is scaled to pixels, the area is redrawn, and it
     * returns true. It returns false for an empty rectangle, no hits, or ink that has not finished
     * drawing.
     */
    private boolean strokeSelectedUP() {
        if (mBGInkView.getOnDrawFinish()) {

            // change orign width, height data
            FrameLayout.LayoutParams aParams = (FrameLayout.LayoutParams)mSelectView.getLayoutParams();
            // E.g. a rectangle at (50,100) of size 200x100 at scale 0.5 becomes raw
            // (100,200,500,400).
            mCompRect.set(aParams.leftMargin / mXScale, aParams.topMargin / mYScale, (aParams.leftMargin + aParams.width) / mXScale, (aParams.topMargin + aParams.height) / mYScale);

            mSelectedRgnRect.set(mCompRect);
            mFocusRgn.setEmpty();
            if (mSelectedRgnRect.width() == 0 || mSelectedRgnRect.height() == 0) {
                mIsDrawSelectView = false;
                return false;
            } else {
                for (WNStroke aStroke : mPage.bgInk.rawStrokes) {
                    if (!aStroke.isDel && aStroke.size() > 1) {
                        int aPointLet = aStroke.getLeft();
                        int aPointTop = aStroke.getTop();
                        int aPointRight = aStroke.getRight();
                        int aPointBottom = aStroke.getBottom();

                        mTempRect.set(aPointLet, aPointTop, aPointRight, aPointBottom);
                        mSelectedRgnRect.set(mCompRect);

                        if (mSelectedRgnRect.contains(mTempRect)) {
                            mFocusRgn.union(mTempRect);

                            mSelectedStrokes.add(aStroke);

                            aStroke.isFocus = true;
                        }
                    }
                }

                // A union with zero width or height counts as no selection.
                if (mFocusRgn.left - mFocusRgn.right >= 0 || mFocusRgn.top - mFocusRgn.bottom >= 0 || mFocusRgn.isEmpty()) {
                    mIsDrawSelectView = false;
                    return false;
                }

                if (mSelectedStrokes.size() > 0 && mBGInkView != null) {

                    FrameLayout.LayoutParams aParams1 = (FrameLayout.LayoutParams)mSelectView.getLayoutParams();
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

    /**
     * Fits the page into the screen height minus two toolbar heights at a fixed width-to-height
     * ratio. If that page is wider than the screen, it fits the width instead. E.g. a screen
     * height of 1200 with toolbars of 100 gives a page 1000 high and 706 wide.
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

        PPJpeg.drawLineScale = m_CanUseWidth / 2480.0F;

    }

    /**
     * MIXED first drops the stroke selection and then tries objects. Its return value decides
     * whether a rectangle starts.
     */
    private boolean mixedSelectedDown(MotionEvent aEvent) {
        strokeSelectedDown();
        return objectSelectedDown(aEvent);
    }

    private void mixedSelectedMove(MotionEvent aEvent) {
        if (!mIsMoveFocusObject && mIsNotHitCorner) {
            // stroke
            drawSelectViewMove(aEvent);
        } else {
            objectSelectedMove(aEvent);
        }
    }

    /**
     * Without an object drag or resize, the rectangle first tries to select strokes. When it finds
     * none, mIsDrawSelectView is set again so objectSelectedUP treats the same rectangle as an
     * object rectangle.
     */
    private void mixedSelectedUP() {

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

    /**
     * One finger starts writing. PEN starts a new stroke in the writing ink and takes an INSERT
     * undo entry. CLEAR records the eraser's start point, shows the circle, starts the redraw
     * ticks and takes a DEL entry. More fingers pan instead.
     */
    private void writeModeDown(MotionEvent aEvent) {
        mIsWriting = false;

        if (aEvent.getPointerCount() == 1) {
            mIsModify = true;
            mIsWriting = true;
            getRealPoint(aEvent);

            if (mPendMode == PendMode.PEN) {
                /* draw stroke */
                mCurrentDrawStroke = new WNStroke();
                // Points are stored in raw page units. E.g. pixel (150,200) at scale 0.5 becomes
                // (300,400).
                WNPoint aPoint = new WNPoint((int) (mXYPoint.x / mXScale), (int) (mXYPoint.y / mYScale));
                mCurrentDrawStroke.add(aPoint);
                m_WriteBGInk.rawStrokes.add(mCurrentDrawStroke);
                mNowActionHandle = createActionHandle(ActionHandle.HandleState.INSERT);
            } else {
                /* delete stroke */
                if (mSelectedStrokes.size() > 0) {
                    mSelectedStrokes.clear();
                }
                mDelPrevPoint.x = (int) (mXYPoint.x / mXScale);
                mDelPrevPoint.y = (int) (mXYPoint.y / mYScale);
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

    /**
     * PEN appends raw points and redraws only the stroke's area on the writing layer. CLEAR erases
     * along the segment since the last point and queues that area for DrawStrokeRun.
     */
    private void writeModeMove(MotionEvent aEvent) {
        if (mIsWriting) {

            if (mPendMode == PendMode.PEN) {
                /* draw stroke */
                int x = (int) aEvent.getX();
                int y = (int) aEvent.getY();
                // Bounds are tested on the unmapped event coordinates. Leaving the area commits
                // the stroke to the page ink and undo history as a finger up would, and starts a
                // fresh stroke for when the finger returns.
                if (x < 0 || y < 0 || x >= m_CanUseWidth || y >= m_CanUseHeight) {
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

                        }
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
                    // Repeated raw points are skipped, since several pixels can map to the same
                    // raw point.
                    if (aLastPoint.x == aPoint.x && aLastPoint.y == aPoint.y) {
                        return; // avoid same point
                    }
                    mCurrentDrawStroke.add(aPoint);
                    mCurrentDrawStroke.setStrokeRect(true);
                    WNRect aRect = mCurrentDrawStroke.getStrokeRect();
                    mPartRgnRect.set(aRect.left, aRect.top, aRect.right, aRect.bottom);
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

                    // When deleteStrokes3 reports a deletion, mPartRgnRect is queued for the next
                    // redraw tick. mDelStrokes is what the gesture records for undo on release.
                    boolean hasDel = EditObjectViewsLib.deleteStrokes3(mDelPrevPoint, mDelNowPoint, mPage.bgInk.rawStrokes, mDelStrokes, mPartRgnRect);
                    if (hasDel) {
                        mInvalidateRect.set((int) (mPartRgnRect.left * mXScale), (int) (mPartRgnRect.top * mYScale), (int) (mPartRgnRect.right * mXScale),
                                (int) (mPartRgnRect.bottom * mYScale));
                        mInvalidateRects.add(new Rect(mPartRgnRect));
                    }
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

    /**
     * Commits the gesture. PEN moves the finished stroke into the page ink, then redraws it and
     * records an INSERT entry when its box is over 5 raw units each way. CLEAR records the erased
     * strokes as one DEL entry, or returns the unused entry to the pool.
     */
    private void writeModeUP(MotionEvent aEvent) {
        if (mIsWriting) {
            if (mPendMode == PendMode.PEN) {
                /* draw stroke */
                m_WriteBGInk.rawStrokes.clear();
                // A tap with a single point adds nothing.
                if (mCurrentDrawStroke.size() <= 1) {
                    return;
                }
                mPage.bgInk.rawStrokes.add(mCurrentDrawStroke);
                mCurrentDrawStroke.setStrokeRect(true);
                WNRect aRect = mCurrentDrawStroke.getStrokeRect();
                // A stroke of 5 raw units or less in either direction stays in the ink but is not
                // redrawn or recorded here.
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
                    // Writing after an undo first discards the undone entries, which ends redo.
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
                    mRejectHandleQueue.add(mNowActionHandle);
                }
                mClearView.setVisibility(View.GONE);
                System.gc();
            }

        } else {

            zoomAndDragUP(aEvent.getAction());
        }
        mIsWriting = false;
    }

    /**
     * Builds a view for every object of the page in z-order and adds up their stroke counts. It
     * creates or refreshes the two ink views and the resize frame, and dims the objects unless a
     * reload happens in OBJECT mode. Returns OOMError or ERROR, keeping the message, if building
     * fails.
     */
    public Err.Jpg createObjectViews(WNPage aPage, boolean isReinit) {

        try {
            // The first pass finds the highest order, including sections nested in shapes and
            // table cells.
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
            // The next free z-order is one above the highest order in use.
            mCurrentZOrder = iMaxOrder;
            if (mCurrentZOrder != -1) {
                mCurrentZOrder++;
            } else {
                mCurrentZOrder = 0;
            }

            // A slot list indexed by order puts each top-level object at its saved position, so
            // views are added back to front. E.g. orders 0, 2 and 5 give six slots with 1, 3 and 4
            // left empty.
            iMaxOrder++;
            for (int i = 0; i < iMaxOrder; i++) {
                aAllObjects.add(null);
            }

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
                // The ink view covers the whole page area. The writing layer added after it draws
                // above it.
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
                // On reload the writing layer takes the new page's raw size.
                m_WriteBGInk.rawSize.width = aPage.bgInk.rawSize.width;
                m_WriteBGInk.rawSize.height = aPage.bgInk.rawSize.height;
            }

            if (mResizeView == null) {
                mResizeView = new ResizeView(this, mZoomableLayout);
            }

            // The image count comes from the page. Loose ink strokes also count toward the paste
            // limit.
            EditObjectViewsLib.currentImageCount = mPage.imageObjects.size();
            // strokeCount
            EditObjectViewsLib.currentStrokeCount += aPage.bgInk.rawStrokes.size();

            // On a reload in OBJECT mode the objects stay fully opaque. Otherwise they start at
            // half alpha.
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
     * Reuses the last pooled handle when there is one, resetting its state and strokes. Otherwise
     * it allocates a new handle.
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

    /**
     * After an undo, drops the undone entries before a new one is added. Undone INSERT strokes
     * leave the page ink for good, the handles go back to the pool, and both serials become the
     * queue size. E.g. with 5 entries and 2 undone, entries 5 and 4 go and both serials become 3.
     * Returns true when entries were dropped.
     */
    private boolean modifyHandleQueue() {
        boolean isModify = false;
        if (mNowHandleSerial != mHandleSerial) {
            if (mHandleQueue.size() > 0) {
                int iRemoveCount = mHandleSerial - mNowHandleSerial;

                for (int i = 0; i < iRemoveCount; i++) {
                    int iLast = mHandleQueue.size() - 1;
                    ActionHandle actionHandle = mHandleQueue.get(iLast);
                    if (actionHandle.state == ActionHandle.HandleState.INSERT) {
                        for (WNStroke aStroke : actionHandle.tempStrokes) {
                            mPage.bgInk.rawStrokes.remove(aStroke);
                        }
                    }
                    actionHandle.tempStrokes.clear();
                    mHandleQueue.remove(iLast);
                    actionHandle.state = ActionHandle.HandleState.NONE;
                    mRejectHandleQueue.add(actionHandle);
                }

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
     * Reverts the entry at mNowHandleSerial - 1 by flipping isDel on its strokes, then moves the
     * pointer back and enables redo.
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
     * Re-applies the next undone entry, if there is one. Redo is disabled once the pointer reaches
     * the end of the queue.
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
     * Widens a raw-unit rectangle by 50 on every side and clamps it to the page. E.g.
     * (20,30,400,500) on a 1000x1400 page becomes (0,0,450,550).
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

    /**
     * Undoing a write marks its strokes deleted while keeping them in the ink, then redraws their
     * padded area.
     */
    private void undoInsert(int index) {
        ActionHandle actionHandle = mHandleQueue.get(index);
        if (actionHandle != null) {
            mPartRgnRect.setEmpty();
            for (WNStroke aStroke : actionHandle.tempStrokes) {
                WNRect aRect = aStroke.getStrokeRect();
                mPartRgnRect.union(aRect.left, aRect.top, aRect.right, aRect.bottom);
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
     * Marks the strokes live again and recomputes their boxes before redrawing.
     */
    private void redoInsert(int index) {
        ActionHandle actionHandle = mHandleQueue.get(index);
        if (actionHandle != null) {
            mPartRgnRect.setEmpty();
            for (WNStroke aStroke : actionHandle.tempStrokes) {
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

    /**
     * Undoing an erase brings the erased strokes back the same way.
     */
    private void undoDel(int index) {
        ActionHandle actionHandle = mHandleQueue.get(index);
        if (actionHandle != null) {
            mPartRgnRect.setEmpty();
            for (WNStroke aStroke : actionHandle.tempStrokes) {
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

    /**
     * Redoing an erase marks the same strokes deleted again.
     */
    private void redoDel(int index) {
        ActionHandle actionHandle = mHandleQueue.get(index);
        if (actionHandle != null) {
            mPartRgnRect.setEmpty();
            for (WNStroke aStroke : actionHandle.tempStrokes) {
                aStroke.setStrokeRect(false);
                WNRect aRect = aStroke.getStrokeRect();
                mPartRgnRect.union(aRect.left, aRect.top, aRect.right, aRect.bottom);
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
     * Forgets the history and pools its handles. Then every stroke still marked deleted is removed
     * from the page ink, since no entry remains to restore it.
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
        // The index steps back after a removal, so the stroke that shifted into this slot is also
        // checked.
        for (int i = 0; i < iCount; i++) {
            if (strokes.get(i).isDel) {
                strokes.remove(i);
                i--;
                iCount--;
            }
        }
    }

    /**
     * Replaces any open z-order dialog with a new one that reports to mZOrderHandler.
     */
    private void showZOrderQueryDlg() {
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
        // Confirming runs DEL_OBJECT, and cancel does nothing.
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
        // Cancel discards the changes and leaves. OK sets EXIT as the deferred action and saves,
        // so leaving happens after the save completes.
        DelObjectAlertDialog.setNegativeButton(getString(R.string.general_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        runAction(Action.EXIT);
                    }
                });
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
        // Confirming runs cancelDA on every object on the page, passing mAllObjects as both the
        // page list and the selection.
        CancelDADialog.setPositiveButton(getString(R.string.general_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                int oldStrokeCount = mPage.bgInk.rawStrokes.size();
                mCurrentZOrder = EditObjectViewsLib.cancelDA(mObjectLayout, mPage, mAllObjects, mAllObjects,
                        mCurrentZOrder, mXScale, mYScale);

                if (oldStrokeCount != mPage.bgInk.rawStrokes.size()) {
                    mIsModify = true;
                    mBGInkView.update();
                }
                enabledAlign(false);
                enabledMerge(false);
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
     * Turns the page, or saves first when the page is modified. In that case the turn is deferred
     * until the save finishes and runAction calls back here. A turn shows loading and posts
     * reloadRun after 300 ms for next or 500 ms for previous. At either end it hides the arrow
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
     * Drops strokes with at most one point from the page ink, stepping the index back after each
     * removal.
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
     * After reInit, loads mCurrentPageID into a fresh page, recomputes the scales, rebuilds the
     * object views and restarts draw polling. A load failure returns to the page viewer.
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
            // Views of the old page are removed before the new ones are created.
            mObjectLayout.removeAllViews();
            PPJpeg.setScaleInfo(m_CanUseWidth, m_CanUseHeight, mXScale, mYScale, mPage.bgInk.rawSize.width,
                    mPage.bgInk.rawSize.height);
            EditObjectViewsLib.setRealFontSizeArr(mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height, mXScale,
                    mYScale);
            createObjectViews(mPage, true);
            mCheckObjectOnDrawfinishHandler.postDelayed(CheckOnDrawFinishRun, 100);
            m_isDrawFinish = true;
        } else {
            showToastMsg(getString(R.string.online_mode_init_fail));
            goViewPage(mCurrentPageIndex);
        }
    }

    /**
     * Insertion sort of the beautify list by top margin, then left margin. E.g. tops 50, 20 and 20
     * with lefts 0, 90 and 10 end in the order (20,10), (20,90), (50,0).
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
     * Beautifies selected sections only. It saves their current positions for Cancel, shows the
     * query panel and runs the recognizer's beautify on all of them. Sections it marks
     * canBeautiful are redrawn and the rest drop out of the list. Finally it opens the font size
     * bar at the recognizer's normalized size and upper bound.
     */
    private void beautifulInk() {
        if (mSelectedObjects.size() > 0) {
            if (mCanBeautifulView.size() > 0) {
                mCanBeautifulView.clear();
            }
            ArrayList<WNSectionObject> sectionObjects = new ArrayList<WNSectionObject>();
            for (BaseObjectView aObject : mSelectedObjects) {
                // Any non-section in the selection stops the action before the panel opens.
                if (aObject.mOType != BaseObjectView.ObjectType.SECTION) {
                    return;
                }
                mCanBeautifulView.add((SectionObjectView) aObject);
                // the query bar's Cancel puts the views back where they are now (restoreAlign)
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
                aObject.tempLeft = params.leftMargin;
                aObject.tempTop = params.topMargin;
                sectionObjects.add((WNSectionObject) aObject.getWNObject());
            }
            hideQueryTool(false);
            sortCanBeautifulView();
            mRecognizeLib.beautifulInk(sectionObjects, mPage.bgInk.rawSize.width, mPage.bgInk.rawSize.height);
            for (BaseObjectView aObject : mSelectedObjects) {
                SectionObjectView sectionObjectView = (SectionObjectView) aObject;
                WNSectionObject sectionObject = (WNSectionObject) aObject.getWNObject();
                if (sectionObject.canBeautiful) {
                    sectionObjectView.drawBeautifulInk();
                } else {
                    mCanBeautifulView.remove(sectionObjectView);
                }
            }
            mFontSizeBarView.setFocusValue(mRecognizeLib.getNormalizedFontsize());
            mFontSizeBarView.setValue(mRecognizeLib.getUpperBoundFontsize());
            mll_fontsize.setVisibility(View.VISIBLE);
        } else if (mSelectedStrokes.size() > 0) {
        }
    }

    /**
     * Re-runs beautify on each listed section with the chosen stroke font size and redraws it.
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
     * Writes the page on a background thread, then notifies the UI thread through the handler.
     * PPJpeg.isDrawEditObject is off during the save and on again after it, and the scale info is
     * set once more.
     */
    private class SaveTask extends AsyncTask<Long, Integer, Long> {

        private Handler mSaveMessageHandler = null;

        public SaveTask(Handler saveMessageHandler) {
            mSaveMessageHandler = saveMessageHandler;
        }

        @Override
        protected Long doInBackground(Long... urls) {
            // mIsModify is read on the background thread. Only the handler clears it, after this
            // method finishes.
            if (mIsModify) {
                PPJpeg.isDrawEditObject = false;
                EditObjectViewsLib.save(mNoteID, mPage, mAllObjects, mXScale, mYScale);
                PPJpeg.isDrawEditObject = true;
                PPJpeg.setScaleInfo(m_CanUseWidth, m_CanUseHeight, mXScale, mYScale, mPage.bgInk.rawSize.width,
                        mPage.bgInk.rawSize.height);
            }
            return (long) 0;
        }

        @Override
        protected void onPostExecute(Long result) {
            if (mSaveMessageHandler != null)
                mSaveMessageHandler.sendEmptyMessage(0);
        }
    }

}
