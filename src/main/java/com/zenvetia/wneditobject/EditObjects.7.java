package com.zenvetia.wneditobject;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditObjects extends Activity {
	private FrameLayout mHolderLayout = null;
	private ZoomableLayout mZoomableLayout = null;
	
	private PopupWindow mRecognizePW;
	private PopupWindow mObjectAttPW;
	private PopupWindow mAlignPW;
	private ImageView m_iv_SelectedMode;
	private ImageView m_iv_PenMode;


	private ImageView m_iv_DA;
	private ImageView m_iv_object_att;
	private ImageView miv_align;
	
	private Button mbtn_Recognize;
		
	private BaseObjectView mSelectView;
	private BaseObjectView mSelectedObject;
	private FontSizeBarView mTextFontSizeBarView;
	private StrokeSizeBarView mStrokeSizeBarView;
	private ColorBarView mColorBarView;
	private LinearLayout mll_AttributeBars;
	private Point mSelectedPoint;

	private View mClearView;
	
	private WNBGInk m_WriteBGInk;  //pen ink stroke array list keep
	private WNStroke mCurrentDrawStroke;
	private Handler mDrawStrokeHandler;
	
	private float mOldDist, mNewDist; 
	private PointF mTouchStart, mMidStart;
	// 0: none, 1: drag, 2: pinch zoom
	private int mTouchMode;
	private PendMode mPendMode;
	private Point mXYPoint, mPrevTouch;
	private int nNumberPoints, mLastXTouchPos, mLastYTouchPos;
	private float[] mTempXY;
	private Matrix mInverse;
	
	private boolean mIsDrawSelectView, mIsWriting;
	
	private ArrayList<ActionHandle> mHandleQueue;
	private ArrayList<ActionHandle> mRejectHandleQueue;
	private ActionHandle mNowActionHandle;
	private ObjectAttribute mCurrentObjectAttribute;			
	private Align mCurrentAlign;
	private final Runnable DrawStrokeRun;
    
    private enum Action
    {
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
    }
    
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
    	PEN,
    	CLEAR,
    	NONE
    }
    
    private enum SelectedMode 
    {
    	STROKE,
    	OBJECT,
    	MIXED,
    	HAND,
    	WRITE,
    	NONE
    }
    
    
    private enum ObjectAttribute 
    {
    	STROKE_SIZE,
    	COLOR,
    	FONT_SIZE
    }
    
    private enum Tool
	{
		SELECTED,
		PEN,
		DA,
		RECOGNIZE,
		ATTRIBUTE,
		ALIGN,
		NONE
	}
    
    private void getRealPoint(MotionEvent aEvent)
    {
    	mInverse.reset();
    	// The display matrix maps content to screen, so its inverse turns a raw touch position
    	// into content coordinates; the result is truncated to whole pixels in mXYPoint.
    	mZoomableLayout.mDisplayMatrix.invert(mInverse);
    	mTempXY[0] = aEvent.getX();
    	mTempXY[1] = aEvent.getY();
    	mInverse.mapPoints(mTempXY);
    	mXYPoint.x = (int)mTempXY[0];
    	mXYPoint.y = (int)mTempXY[1];
    } 
      
    
    private void showRecognizePWindow()
    {
    	if (mRecognizePW == null)
    	{
	    	// Each popup is inflated only once and reused; its listeners capture the index, so the
	    	// id array and the value array must stay the same length and order.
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
    	// measure(0, 0) measures with UNSPECIFIED size, so the width is known before the first
    	// show.
    	aContentView.measure(0, 0);
    	// Centres the popup under the button: a 300 px popup under a 100 px button is shifted by
    	// -150 + 50 = -100.
    	mRecognizePW.showAsDropDown(mbtn_Recognize, - aContentView.getMeasuredWidth() / 2 + mbtn_Recognize.getWidth() / 2 
    			, 0);

    } 

    
    private void hideAttributeBar()
    {
    	// The container is made INVISIBLE so it keeps its layout space, while each bar is set to
    	// GONE.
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
	    				// mCurrentObjectAttribute must be set before setToolIcon, because the
	    				// ATTRIBUTE icon is read from this field and the passed value is ignored.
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
    	// A negative y offset of the popup height plus 50 dp places the popup above the icon
    	// instead of below it.
    	mObjectAttPW.showAsDropDown(m_iv_object_att, - aContentView.getMeasuredWidth() / 2 + m_iv_object_att.getWidth() / 2 , 
    			-(aContentView.getMeasuredHeight() + y));

    } 
    
    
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

    private void setSelectedModeIcon(SelectedMode aSelectedMode, boolean isFocus)
    {
    	// HAND, WRITE and NONE leave the current icon unchanged.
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
     * The Object argument must match the tool: SelectedMode, PendMode, DAType, String or Align;
     * any other type fails the cast.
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
    
	private void setZoomableLayoutOnTouch()
	{
		mZoomableLayout.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent aEvent) {
				// Masking with 0xff drops the pointer index bits, so POINTER_DOWN and POINTER_UP
				// match for any finger.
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
						clearSelectView();

						nNumberPoints++;
						
						if (mIsWriting)
						{
							if (mPendMode == PendMode.PEN)
							{
								// In pen mode the raw strokes of the abandoned writing are
								// discarded; in clear mode the pending DrawStrokeRun is cancelled
								// instead.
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
							
									
							// A second finger abandons the stroke in progress; an action handle
							// that never reached the done queue is moved to the reject queue.
							if (mNowActionHandle!=null && mHandleQueue.contains(mNowActionHandle) == false)
								mRejectHandleQueue.add(mNowActionHandle);
							
						}
						mIsWriting = false;

				  
						mOldDist = PPUtility.getSpacing(aEvent);
						PPUtility.getMidPoint(mMidStart, aEvent);
		        		// Pinch mode starts only when the two fingers are more than 10 px apart;
		        		// closer touches leave the previous touch mode in place.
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
				
				// Focus on the selected object is dropped on every event except DOWN and MOVE, so
				// it lasts only while a single gesture is still running.
				if(((aEvent.getAction() & 0xff) != MotionEvent.ACTION_DOWN && (aEvent.getAction() & 0xff) != MotionEvent.ACTION_MOVE))
				{
				    if (mSelectedObject != null)
				    {
					    mSelectedObject.setisFocus(false);
				    } 
				}
				
				

				mZoomableLayout.invalidate();
				mHolderLayout.invalidate();
				
				// Every event is consumed so that the MOVE and UP events of the same gesture keep
				// arriving here.
				return true;
					   
			}});
	}
	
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
	
		// While zoomed in, the parent must not intercept, so drags pan the content instead of
		// scrolling the parent.
		if (mZoomableLayout.mIsScale)
			mZoomableLayout.getParent().requestDisallowInterceptTouchEvent(true);
		else
			mZoomableLayout.getParent().requestDisallowInterceptTouchEvent(false);
			
	}
	
	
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

				// Panning only applies once the mapped content is larger than the view, that is,
				// after zooming in.
				if (r.width() > mZoomableLayout.getWidth() || r.height() > mZoomableLayout.getHeight())
				{
					mZoomableLayout.mOffsetMatrix.postTranslate(scrollx, scrolly);
				}
			}

		} else if (mTouchMode == 2)
		{
			
			mNewDist = PPUtility.getSpacing(aEvent);
			
            // Both the new distance and the change must exceed 10 px; smaller changes fall through
            // to the two-finger pan below.
            float spacing = Math.abs(mNewDist - mOldDist);        	    		
            if (mNewDist > 10f && spacing > 10f)
            {
		    	mZoomableLayout.mIsScale = true;
			    float scale =  mNewDist / mOldDist;
			    // Scale changes additively by the pinch ratio minus one: at 1.5, a pinch from 200
			    // to 220 px gives a ratio of 1.1 and a scale of 1.6.
			    mZoomableLayout.mScale += scale - 1;
				// Scale stays within 1 to 4, and mIsScale becomes false only when it is clamped
				// back to 1.
				if (mZoomableLayout.mScale > 4f)
				{
					mZoomableLayout.mScale = 4;
					mZoomableLayout.mIsScale = true;

				}
				if (mZoomableLayout.mScale < 1f)
				{
					mZoomableLayout.mScale = 1;
					mZoomableLayout.mIsScale = false;
				}
				mZoomableLayout.mZoomMatrix.reset();
				// The pivot is the x of the first pinch midpoint and the vertical centre of the
				// layout, not the current midpoint.
				mZoomableLayout.mZoomMatrix.postScale(mZoomableLayout.mScale, mZoomableLayout.mScale, mMidStart.x,
						mZoomableLayout.getHeight() / 2); // Zoom

				// The baseline only moves after an applied step, so small changes add up until
				// they pass the 10 px threshold.
				mOldDist = mNewDist;

            }
            else
            {
        		pointerCount = aEvent.getPointerCount();
        		if (pointerCount == 2)
        		{
                    
        			// Pans follow the leftmost finger; x and y already hold pointer 0 and are
        			// swapped for pointer 1 when that one is further left.
        			if (aEvent.getX(0) > aEvent.getX(1))
        			{
        				x = (int)aEvent.getX(1);
        				y = (int)aEvent.getY(1);
        			}
        			
					// A previous point of (0,0) means no earlier two-finger sample, so the first
					// sample only records the position.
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
	private void zoomAndDragUP(int up)
	{
		switch (up)
		{
			case MotionEvent.ACTION_UP:
				// Lifting the last finger resets the finger count; lifting one of several only
				// ends drag or pinch mode.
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
	
	
    private void drawSelectViewDown(MotionEvent aEvent)
    {
    	// With one finger, a zero-size selection rectangle is anchored once per gesture at the
    	// content-space touch point; more fingers start dragging instead.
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
}
