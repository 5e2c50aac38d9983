package com.zenvetia.wneditobject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.zenvetia.wnbaseobject.WNAnalyzedResult;
import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditObjects extends Activity
{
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
	
	
	private enum PendMode 
	{
		PEN, CLEAR, NONE
	}

	// Selected Stroke Objects mode
	private enum SelectedMode 
	{
		STROKE, OBJECT, MIXED, HAND, WRITE, NONE
	}
	private enum ObjectAttribute
	{
		STROKE_SIZE, COLOR, FONT_SIZE
	}

	// Action 
	private enum Action 
	{
		HAND_MODE, SELECTED, WRITE_MODE, DASH, SWITCH_RESULT, UNDO_STROKE, REDO_STROKE,
		DA, ATTRIBUTE, DEL_OBJECT, CUT, COPY, PASTE, CANCEL_DA, CHANGE_LANGUAGE,
		NEXT_PAGE, PREV_PAGE, ALIGN, MERGE, BEAUTIFUL, SAVE, EXIT, NONE
	}

	/**
	 * Created once in onCreate and reused. goViewPage checks it for null before dismissing.
	 */
	private ProgressDialog mLoadingDialog 					= null;

	private RelativeLayout			mrl_hand_mode			= null;
	private RelativeLayout			mrl_hand_mode_focus		= null;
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


	private FrameLayout 			mObjectLayout			= null;
	private FrameLayout				mHolderLayout			= null;

	private View 					mObjectMenu 			= null;
	private WNPage					mPage					= null;
	private WNNote					mNote					= null;
	private ZoomableLayout			mZoomableLayout			= null;


	private String					ExceptionString			= "";
	private String					mCurrentPageID			= "";
	
	
	private final int				InvalidatePadding		= 50;
	private int 					m_CanUseHeight			= 0;
	private int						m_CanUseWidth			= 0;
	private int						mLastXTouchPos			= 0;
	private int						mLastYTouchPos			= 0;
	private int						mTouchMode				= 0;
	private int                     mTempWidth 				= 0;
	private int                     mTempHeight				= 0;
	private int                     nNumberPoints			= 0;
	private int[]					mFontSizeList			= null;
	private int[]					mStrokeSizeList			= null;
	private int						mCurrentZOrder			= 0;
	private int						mCurrentFontSize		= 8;
	private int						mCurrentStrokeSize		= 1;
	private int                     mCurrentPageIndex 		= 0;
	private int						mPrevColorBarProgress	= -1;
	private int						mPrevFontSizeBarProgress	= -1;
	private int						mPrevStrokeSizeBarProgress = -1;
	
	private short					mHandleSerial			= 0;
	private short					mNowHandleSerial		= 0;
	
	private PointF                  mTouchStart 			= new PointF();
	private PointF 					mMidStart 				= new PointF();
	
	private PointF                  mTempPointF 			= null;
	private Point					mXYPoint				= null;
	private Point                   mSelectedPoint 			= null; 
	private Point					mPrevTouch				= null;
	private WNPoint                 mDelNowPoint 			= null;
	private WNPoint                 mDelPrevPoint 			= null;
	
	private boolean 				mIsDrawSelectView 		= false;
	private boolean 				mIsMoveFocusObject 		= false;
	private boolean 				mIsDashMode				= false;
	private boolean					mIsWriteModeChange		= false;
	/**
	 * While true, DrawStrokeRun keeps rescheduling itself.
	 */
	private boolean					mIsWriting				= false;
	/**
	 * Checked in onStart. While false, the deferred load is scheduled again.
	 */
	private boolean					m_isDrawFinish			= false;
	private boolean					isLongClick				= false;
	private boolean					mIsModify				= false;
	private boolean					mIsCanCopy				= true;
	/**
	 * Whether the second level is selected.
	 */
	private boolean					mIsLevelTwoSelected		= false;				// 是否為選取第二層
	private boolean					mIsDragSection			= false;
	private boolean					mIsNotHitCorner			= true;
	private boolean					mHideNext				= false;
	private boolean					mHidePrev				= false;
	
	private float 					mOldDist 				= 0f;					// Fingers distance	
	private float 					mNewDist 				= 0f;					// Fingers distance	
	/**
	 * Page-to-view scale factors. DrawStrokeRun multiplies page-space dirty rects by these to get
	 * the view rect to invalidate.
	 */
	private float					mXScale					= 1f;
	private float					mYScale					= 1f;
	private float					mTempXY[]				= null;		
	private RectF					mTempRect				= null;
	private RectF					mCompRect				= null;
	private RectF 					mSelectedRgnRect 		= null;		
	private RectF					mFocusRgn				= null;
	private Rect					mInvalidateRect			= null;
	private Rect					mPartRgnRect			= null;
	private Rect					mShareRect				= null;

	private BaseObjectView 			mSelectedObject			= null; 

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
	private SelectedMode 			mCurrentSelectMode		= SelectedMode.MIXED; 
	private SelectedMode 			mPrevSelectMode			= SelectedMode.MIXED; 
	private PendMode				mPendMode				= PendMode.PEN;
	private ArrayList<BaseObjectView> mSelectedObjects		= null;
	private ArrayList<BaseObjectView> mAllObjects			= null;
	private ArrayList<WNStroke>		mSelectedStrokes		= null; 
	private ArrayList<WNStroke>		mDelStrokes				= null;
	private Matrix					mInverse				= null;						// Canvas scaled
	private BaseObjectView 			mSelectView 			= null;
	private BaseObjectView			mPrevCellView			= null;
	private BGInkView				mBGInkView				= null;
	private BGInkView				mWriteInkView			= null;
	private WNStroke				mCurrentDrawStroke		= null;
	private WNBGInk					m_WriteBGInk			= null;
	private Handler                 mLoadViewHandler 		= new Handler(); 
	private Handler					mCheckObjectOnDrawfinishHandler = null;
	private View					mClearView				= null;
	private Handler					mDrawStrokeHandler		= null;
	private Handler					mFontSizeChangeHandler	= null;
	private Handler					mSaveMessageHandler		= null;
	private Handler					mTextFontSizeHandler	= null;
	private Handler					mColorChangeHandler		= null;
	private Handler					mStrokeSizeChangeHandler = null;
	/**
	 * Dirty rects in page coordinates that wait for the next DrawStrokeRun tick. The list is
	 * emptied on every pass that finds it non-empty.
	 */
	private ArrayList<Rect>			mInvalidateRects		= null;
	private LinearLayout			m_ll_unredo				= null;
	private LinearLayout			m_ll_color_bar			= null;
	private LinearLayout			m_ll_fontsize_bar		= null;
	private LinearLayout			m_ll_strokesize_bar		= null;
	private LinearLayout			mll_sub_top				= null;
	private LinearLayout			mll_sub_bottom			= null;
	private LinearLayout			mll_fontsize			= null;
	private ArrayList<ActionHandle>	mHandleQueue	        = null;
	private ArrayList<ActionHandle>	mRejectHandleQueue		= null;
	private ActionHandle 			mNowActionHandle		= null;
	private Align					mCurrentAlign			= Align.LEFT;
	private WNRecogResult.RecogLanguage				mRecogLanguage			= WNRecogResult.RecogLanguage.CHINESE_TC; 

	private ArrayList<RecognizeTask> mRecognizeTaskList		= null;
	private Handler					mRecognizeMessageHandler= null;
	private Handler					mReRecognizeMessageHandler= null;
	private Handler					mDAMessageHandler		= null;
	private Handler					mZOrderHandler			= null;
	private RecognizeTask			mCurrentRecognizeTask	= null;
	private WNAnalyzedResult		mAnalyzedResult			= null;
	private PPRecognition.DAType	mDAType					= PPRecognition.DAType.SECTION;
	private ObjectAttribute			mCurrentObjectAttribute	= ObjectAttribute.STROKE_SIZE;
	private WNColor[]				mColorList				= null;
	private LinearLayout			mll_order				= null;
	private LinearLayout			mll_object_edit			= null;
	private LinearLayout			mll_object_edit_bar		= null;
	private LinearLayout			mll_order_bar			= null;
	private String					mNoteID					= null;
	private ArrayList<LineSections>	mLineObjects			= null;
	
	private WNSectionObject.ContentDirection	mContentDirection		= WNSectionObject.ContentDirection.None;
	
	private ResizeView				mResizeView				= null;
	private ResizeView				mCurrentResizeView		= null;
	private PPRecognition			mRecognizeLib			= null;
	private FontSizeBarView			mTextFontSizeBarView	= null;
	private FontSizeBarView			mFontSizeBarView		= null;
	private ColorBarView			mColorBarView			= null;
	private StrokeSizeBarView		mStrokeSizeBarView		= null;
	private ArrayList<SectionObjectView>		mCanBeautifulView		= null;
	
	private Action					mNeedAction				= Action.NONE;
	
	private LinearLayout	mll_AttributeBars		= null;
	
	
	/**
	 * Deferred load step, posted from onStart with a 500 ms delay. The one-shot layout listener
	 * cancels any further queued run of this Runnable and unregisters itself on the next layout
	 * pass, so init() is not started twice.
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
	 * Polls every 250 ms until every selected object reports its drawing is finished. Only then is
	 * the layout invalidated and the loading dialog from onCreate dismissed. This needs
	 * mCheckObjectOnDrawfinishHandler to be set before the first post.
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
	private final Runnable reloadRun = new Runnable()
	{
		public void run()
		{
			reloadPage();
			setPrevNextBtn();
		}
	};
	/**
	 * Redraws strokes in batches while writing. All queued dirty rects are merged into one
	 * page-space region, and only that part is redrawn. For example, rects (10,20,60,40) and
	 * (50,30,110,70) merge into (10,20,110,70). With mXScale = mYScale = 2 this becomes the view
	 * rect (20,40,220,140).
	 */
	private final Runnable DrawStrokeRun = new Runnable()
	{
		public void run()
		{
			if (mInvalidateRects.size() > 0)
			{
				Rect aInvalidateRect = new Rect(0, 0, 0, 0);
				Rect aPartRgnRect = new Rect(0, 0, 0, 0);
				// The start rect is empty, and Rect.union on an empty rect takes the other rect as
				// is, so the origin (0,0) never leaks into the result.
				for (Rect aRect : mInvalidateRects)
					aPartRgnRect.union(aRect);
				// The int casts truncate, so fractional scaled edges round toward zero.
				aInvalidateRect.set((int) (aPartRgnRect.left * mXScale), (int) (aPartRgnRect.top * mYScale), (int) (aPartRgnRect.right * mXScale),
						(int) (aPartRgnRect.bottom * mYScale));
				// The list is cleared before drawing, so rects added during this pass wait for the
				// next tick.
				mInvalidateRects.clear();
				mBGInkView.drawPartStrokes(aInvalidateRect, aPartRgnRect);
				mZoomableLayout.invalidate();
			}
			// Keeps polling every 250 ms only while mIsWriting is set. Once it is cleared, the
			// final pass still flushes any pending rects before the loop stops.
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
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.objects_main);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		if (mLoadingDialog == null)
		{
			mLoadingDialog = new ProgressDialog(this, R.style.transparentDialog);
		} 
		
		// The dialog stays up until the objects finish drawing or the activity leaves through
		// goViewPage.
		mLoadingDialog.show();
	}

	@Override
	protected void onStart()
	{	
		// The load is scheduled only while drawing has not finished, so a later onStart does not
		// rebuild the page. PPJpeg.isDrawEditObject stays set from here until onDestroy.
		if (!m_isDrawFinish) 
		{
			PPJpeg.isDrawEditObject = true;
			mLoadViewHandler.postDelayed(timerRun, 500);
		}
		super.onStart();
	}
	
	@Override
	protected void onDestroy()
	{
		PPJpeg.isDrawEditObject = false;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is ignored while the loading overlay is visible. With unsaved changes, the save
		// prompt is shown and the superclass handling is skipped. Otherwise the activity switches
		// to ViewPage at the current page before falling through to super.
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
	 * Leaves this screen for ViewPage. The dialog is dismissed first, so it is not left showing
	 * when this activity finishes. The recognizer is released here, so mRecognizeLib must not be
	 * used afterwards.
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
		// Index 0 is sent by leaving out the "goIndex" extra, not by putting 0.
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
	 * Shows or hides the previous and next page arrows for mCurrentPageIndex. A single-page note
	 * falls into the first branch, so both arrows are hidden. INVISIBLE keeps the space the arrows
	 * take in the layout.
	 */
	private void setPrevNextBtn()
	{
		// Each visibility is checked before it is set, which avoids redundant setVisibility calls.
		// A button that is GONE is not made visible by the later branches, because they only test
		// for INVISIBLE.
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
	
}
