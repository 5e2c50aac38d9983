package com.zenvetia.dragpage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * GridView whose items can be long-pressed and dragged while editing is on. A bitmap of the
 * pressed item floats in its own window. The adapter is told where it hovers and where it lands,
 * and the grid auto-scrolls near its top and bottom edges.
 */
public class DragGridView extends GridView {
	private static final String TAG = "DragGridView";
	private static final int ANIM_T = 150;
	// Start position of dragging.
	private int dragPosition;
	// Last move position of dragging, used for reordering.
	private int dropPosition;
	private Context mContext;
	public int mColumnCount = 0, // Amount of columns.
			rows = 0; // Amount of rows.
	private int biggestChildWidth = 0, biggestChildHeight = 0;
	private static int mScrollThreshold;
	public float columnWidth = 0;
	public int rowHeight = 0;
	public int mGridWidth = 0;
	public int mGridHeight = 0;

	/**
	 * These fields, the timer handler and mLastX/mLastY are static, so every instance of this
	 * class shares them.
	 */
	private static boolean mScrolling = false;
	private static boolean mScrollDown = true;
	private static Handler mHandlerTime = new Handler();

	private int mHorizontalSpacing;
	// The view that being dragged.
	private View dragItemView;

	WindowManager.LayoutParams windowParams;
	WindowManager windowManager;


	private static int mLastX;
	private static int mLastY;

	private int mHalfDragViewWidth;
	private int mHalfDragViewHeight;
	private DragGridAdapter mAdapter;

	private ImageView dragImageView = null; // Drag 出去後 show 的 view

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		// Reads android:horizontalSpacing from the layout so onMeasure can add it to the row
		// height.
		String spacing = attrs
				.getAttributeValue(
						"http://schemas.android.com/apk/res/android",
						"horizontalSpacing");
		mHorizontalSpacing = DimensionConverter
				.stringToDimensionPixelSize(spacing, getResources()
						.getDisplayMetrics());
	}
	
	private boolean m_CanEdit = false;
	public void setCanEdit( boolean bCanEdit )
	{
		m_CanEdit = bCanEdit;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		biggestChildWidth = 0;
		biggestChildHeight = 0;
		mColumnCount = getNumColumns();

		mGridWidth = MeasureSpec.getSize(widthMeasureSpec);
		mGridHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Example: 720 px wide with 4 columns gives 180.0 px per column.
		columnWidth = mGridWidth / (float) mColumnCount; // Calculate the
															// average width.

		View firstChild = getChildAt(0);
		// With no children yet, the child sizes stay 0 and rows and rowHeight keep their previous
		// values.
		if (firstChild != null) {
			biggestChildWidth = firstChild.getMeasuredWidth();
			biggestChildHeight = firstChild.getMeasuredHeight();

			// Calculate total amount of rows.
			rows = mGridHeight / biggestChildHeight;
			rowHeight = biggestChildHeight + mHorizontalSpacing;
		}
	}

	/**
	 * Registers the long-click listener when a touch starts.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Every touch-down installs a fresh long-click listener. The overload returns
			// super.onInterceptTouchEvent for this event, so interception is unchanged.
			return setOnItemLongClickListener(ev);
		case MotionEvent.ACTION_UP:
			break;
		}

		return super.onInterceptTouchEvent(ev);

	}

	/** 
	 * Moves and drops the dragged item while editing.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		// Drag handling runs only while an overlay exists and editing is on; otherwise touches get
		// the normal GridView behavior.
		if (dragImageView != null && dragPosition != INVALID_POSITION  && m_CanEdit== true) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			switch (ev.getAction()) {
			// 拖动item
			case MotionEvent.ACTION_MOVE:
				if (!isCountXY)
					isCountXY = true;
				// Order matters: move the overlay, update the drop target, store the point the
				// scroll timer reuses, then possibly start that timer.
				onDrag((int) ev.getRawX(), (int) ev.getRawY());
				onMove(x, y);
				mLastX = x;
				mLastY = y;
				detectScroll(y);

				// Consuming the move stops GridView from scrolling or selecting on its own during
				// a drag.
				return true;
			// 手指放开
			case MotionEvent.ACTION_UP:
			// A cancelled gesture (a parent took it, or the view detached) ends the drag too.
			case MotionEvent.ACTION_CANCEL:
				// The adapter is notified before the overlay is removed, and the event still
				// reaches super afterwards.
				onDrop(x, y);
				stopDrag();
				break;
			
			}
		}
		return super.onTouchEvent(ev);
	}

	private Runnable updateTimer = new Runnable() {
		final int offset = 1,
				DISTANCE = 20, // Scroll distance per step
				DURATION = 50; // Scroll duration and repeat delay in ms

		public void run() {
			if (mScrollDown)
				smoothScrollBy(DISTANCE, DURATION);
			else
				smoothScrollBy(-DISTANCE, DURATION);
			// The content moved under a still finger, so the hovered item is recomputed from the
			// last touch point.
			onMove(mLastX, mLastY);// more smooth
			// Reposts itself every 50 ms until mScrolling is cleared. At 20 px per step that is
			// about 400 px per second.
			if (mScrolling)
				mHandlerTime.postDelayed(this, DURATION);
		}
	};

	private void detectScroll(int dragY) {
		// The bottom band starts a downward scroll and the top band an upward one. removeCallbacks
		// first keeps only one timer chain running.
		if (!mScrolling && dragY >= (mGridHeight - mScrollThreshold)) {
			mHandlerTime.removeCallbacks(updateTimer);
			mScrollDown = true;
			mScrolling = true;
			mHandlerTime.post(updateTimer);
		} else if (!mScrolling && dragY <= mScrollThreshold) {
			mHandlerTime.removeCallbacks(updateTimer);
			mScrollDown = false;
			mScrolling = true;
			mHandlerTime.post(updateTimer);
		} else {
			// This is also reached on any move while already scrolling, so the timer stops after
			// its pending run. The next move inside a band starts it again.
			mScrolling = false;
		}
	}

	private boolean isCountXY;
	
	// x and y are screen coordinates, as the overlay window takes them.
	private void onDrag(int x, int y) {
		if (dragImageView != null) {
			windowParams.alpha = 0.7f; // Transparency
			// Half the item size centers the overlay under the finger.
			windowParams.x = x - mHalfDragViewWidth; // Left coordiante of the
														// icon.
			windowParams.y = y - mHalfDragViewHeight;// Top coordinate of the
														// icon.
			windowManager.updateViewLayout(dragImageView, windowParams); // Changing
																			// the
																			// transparency.
		}

	}

	public void onMove(int x, int y) {
		int TempPosition = pointToPosition( x, y ); // Position under the finger

		// getChildAt() takes an index relative to the first visible position
		int firstPos = getFirstVisiblePosition();
		int viewIndex = TempPosition - firstPos;
		
		// pointToPosition gives INVALID_POSITION (-1) away from the items. That makes viewIndex
		// negative and skips the update.
		if ( viewIndex >= 0 )
		{
			View nextView = getChildAt(viewIndex); // 目前 x,y 位置, 的 view
			if( TempPosition != -1 
					&& TempPosition !=  dragPosition)
			{
				// dropPosition keeps the last hovered item other than the start item, even after
				// the finger leaves all items.
				dropPosition = TempPosition;
			}
			
			// This is called for the start item too. mAdapter is set by the long press that began
			// the drag.
			mAdapter.dragEnter( nextView  );
		}
	}

	private void onDrop(int x, int y) {
		int TempPosition = pointToPosition(x, y);
		int firstPos = getFirstVisiblePosition();
		int viewIndex = TempPosition - firstPos;
		// Away from the items the index is out of range, so getChildAt returns null and the
		// adapter receives null.
		View nextView = getChildAt(viewIndex); // 目前 x,y 位置, 的 view
		mAdapter.onDrop(nextView);
		mAdapter.onDragEnd();
		// Stop auto scrolling
		mHandlerTime.removeCallbacks(updateTimer);
		mScrolling = false;
	}

	// Create the icon image, which moves with your finger.
	private void startDrag(Bitmap bm, View dragItemView) {
		// Removes any previous overlay so only one drag window exists.
		stopDrag();

		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowParams.height = LayoutParams.WRAP_CONTENT;
		windowParams.width = LayoutParams.WRAP_CONTENT;

		// Starts at the item's top-left corner on screen; onDrag recenters it on the first move.
		int[] aLocation = new int[2];
		dragItemView.getLocationOnScreen(aLocation);
		windowParams.x = aLocation[0];
		windowParams.y = aLocation[1];
		// Transparency...
		windowParams.alpha = 0.7f;

		ImageView iv = new ImageView(mContext);
		iv.setImageBitmap(bm);
		windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// The overlay is a separate window above the grid, so grid scrolling does not move it.
		windowManager.addView(iv, windowParams);
		dragImageView = iv;

	}

	// Remove the icon.
	private void stopDrag() {
		// Does nothing when no overlay is shown, so repeated calls are harmless.
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	/**
	 * Overload taking the touch-down event. It installs the listener below and returns
	 * super.onInterceptTouchEvent for that event.
	 */
	public boolean setOnItemLongClickListener(final MotionEvent ev) {
		setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View v,
					int index, long arg3) {
				 
				// Without edit mode the long press does nothing here.
				if( m_CanEdit== true )
				{
					dragItemView = v;
					mHalfDragViewWidth = dragItemView.getWidth() / 2;
					mHalfDragViewHeight = dragItemView.getHeight() / 2;
					
					// Drops any stale cache so the snapshot shows the item as it looks now.
					v.destroyDrawingCache();
					v.setDrawingCacheEnabled( true );
					v.setDrawingCacheBackgroundColor( 0 );
	
					Bitmap bm = Bitmap.createBitmap(v.getDrawingCache( true ));
	
					startDrag(bm, v);
					
					mAdapter = (DragGridAdapter) getAdapter();
				
					mAdapter.onLongClick(v);
					// Scroll threshold is measured in dp and converted to px
					int dipValue = 40;
					Resources r = Resources.getSystem();			    
					// Converts 40 dp to pixels for the auto-scroll bands; at density 2.0 that is
					// 80 px. It uses the system display metrics, not this view's.
					mScrollThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
				}
	
				// Returning false leaves the long click unconsumed.
				return false;
			}

		});
		return super.onInterceptTouchEvent( ev );
	}
	
	public void log(String msg) {
		Log.d("DragGridView", msg);
	}
	
}
