/*
 * Shows one page image inside a pager with drag-to-pan, pinch zoom from 1x to 4x and a double-tap
 * toggle between 1x and 2x, and later swaps in a higher-resolution or redrawn image when the page
 * stays current. Every draw builds the display matrix from three parts: a base fit-to-view matrix,
 * a zoom matrix and a screen-space offset matrix, which centerImage corrects before each draw.
 * Loading runs on a worker thread or an AsyncTask, and the result returns to the main thread
 * through mHandler or onPostExecute, which resets the zoom and calls setCardImage on the paired
 * CardImage. A setComponentControl overload must run before any loading, because it supplies the
 * pager, loading indicator, bitmap lists, ids and toolbar handler those paths read. A touch
 * listener on the paired view tells taps from drags and sends show or hide messages for the
 * toolbar.
 */
package com.zenvetia.imageoperation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.CustomViewPager;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

/**
 * 
 * 显示Card原图界面
 */
public class CardImage extends RelativeLayout {

	/**
	 * 触摸控件的最后X坐标值
	 */
	private int mLastXTouchPos = 0;
	/**
	 * 触摸控件的最后Y坐标值
	 */
	private int mLastYTouchPos = 0;
	/**
	 * 放大或缩小后的位图对象
	 */
	private Bitmap mBitmap = null;
	/**
	 * 图像的基本矩阵信息
	 */
	private Matrix mBaseMatrix = new Matrix();
	/**
	 * 偏移后的矩阵信息
	 */
	private Matrix mOffsetMatrix = new Matrix();
	/**
	 * 基本矩阵和偏移矩阵对象
	 */
	private Matrix mDisplayMatrix = new Matrix();
	/**
	 * 缩放处理的矩阵对象
	 */
	private Matrix mZoomMatrix = new Matrix();;
	/**
	 * 控制ActionBar显示/隐藏的Handler
	 */
	private Handler m_ShowHideToolHandler = null;

	/**
	 * 画笔
	 */
	private Paint mPaint = new Paint();
	/**
	 * 触摸模式，0未触摸到，1单点触模，2两点触摸
	 */
	private int mTouchMode = 0;

	private PointF mTouchStart = new PointF();
	/**
	 * 照片双指缩放的中点
	 */
	private PointF mMidStart = new PointF();
	/**
	 * 双指缩放时距离
	 */
	private float mOldDist = 0f;
	/**
	 * 双指缩放时的新距离
	 */
	private float mNewDist = 0f;
	/**
	 * 缩放比例
	 */
	private float mScale = 1.0f;
	/**
	 * 是否是放大状态
	 */
	private boolean mIsScale = false;
	/**
	 * 偏移值Y
	 */
	private float mOffsetDeltaY = 0;
	/**
	 * 偏移值X
	 */
	private float mOffsetDeltaX = 0;
	/**
	 * 最后点击事件
	 */
	public long mLastTouchTime = -1;
	/**
	 * 动画BItmap
	 */
	private Bitmap mAnimationBitmap = null;
	/**
	 * 是否可以执行双击处理
	 */
	private boolean mCanDoubleClick = true;
	/**
	 * 是否是双击处理
	 */
	private boolean misDoubleClick = false;
	/**
	 * 是否为放大状态
	 */
	private boolean mIsZoomIn = false;
	/**
	 * 手指数目
	 */
	private int nNumberPoints = 0;
	/**
	 * 延时加载原图的Handler
	 */
	private Handler mLoadImageHandler = null;
	/**
	 * 页信息显示对象
	 */
	private CustomViewPager mViewPage = null;
	/**
	 * 当前显示的页索引
	 */
	private int mCurrentIndex = 0;
	/**
	 * 是否已经加载原图
	 */
	private boolean m_isLoadOriginal = false;
	/**
	 * 加载原图进度对象
	 */
	private RelativeLayout m_rl_loading = null;

	/**
	 * 原图所在目录
	 */
	private String mPageDirPath = null;

	/**
	 * 原图开始加载，根据OriginalBMP是否为空控制
	 * */
	private Bitmap mViewPageBMP = null;

	/**
	 * When false, onTouchEvent ignores all gestures and only sends message 0 to the toolbar
	 * handler on each ACTION_UP.
	 */
	public boolean CanZoom = true;

	/**
	 * 1.2秒无操作则加载原图
	 * */
	private final Runnable timerRun = new Runnable() {
		// Runs on the thread that created mLoadImageHandler, so the decode below blocks that
		// thread. It acts only if the pager still shows this page; otherwise it clears
		// m_isLoadOriginal so a later call can schedule it again.
		public void run() {
			mLoadImageHandler.removeCallbacks(timerRun);
			if (mViewPage.getCurrentItem() == mCurrentIndex) {
				m_isLoadOriginal = true;
				// Takes the preview bitmap out of the shared preview list before gc() frees the
				// shown bitmap.
				if (m_PrevImageList != null && m_PrevImageList.contains(mCardBitmap)) {// 如果存在缩略图则不存到缓存中
					m_PrevImageList.remove(mCardBitmap);
				}
				gc();
				try {
					// The file name is appended directly to mPageDirPath, so that path must
					// already end with a separator.
					Bitmap aTempBMP = loadBitmapFromFile(mPageDirPath + "Original.jpg", Global.DisplayMetricsHeight, Global.DisplayMetricsWidth);
					// On a failed decode it hides the indicator and returns without posting the
					// finish message, so mIsLoading is left as it was.
					if (aTempBMP == null) {
						m_isLoadOriginal = false;
						if(m_rl_loading.getVisibility() != View.GONE)
							m_rl_loading.setVisibility(View.GONE);
						return;
					}
					mCardBitmap = aTempBMP;
					// The original goes into the list given to setComponentControl, not into the
					// preview list.
					if (m_OriginalImageList != null && mCardBitmap != null && !m_OriginalImageList.contains(mCardBitmap)) {// 原图存放在单张图片处理Adapter中
						m_OriginalImageList.add(mCardBitmap);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// An exception also reaches this line, so mHandler still runs and clears
				// mIsLoading.
				Message getMessage = mHandler.obtainMessage(R.id.udm_loadbusinesscard_finish);
				getMessage.sendToTarget();
			} else {
				m_isLoadOriginal = false;
			}
		}
	};

	/**
	 * Same page check as timerRun, but instead of decoding a file it redraws the page objects into
	 * mViewPageBMP on a background task.
	 */
	private final Runnable timerRun2 = new Runnable() {
		public void run() {
			mLoadImageHandler.removeCallbacks(timerRun2);
			if (mViewPage.getCurrentItem() == mCurrentIndex) {
				m_isLoadOriginal = true;
				DrawPageTask aDrawPageTask = new DrawPageTask();
				aDrawPageTask.execute();
			} else {
				m_isLoadOriginal = false;
			}
		}
	};

	// 手势监测
	private GestureDetector mDetector = new GestureDetector(new MyGestureDetector());

	/**
	 * A finger that moves this many pixels or more from its ACTION_DOWN point counts as a drag
	 * rather than a tap in the touch listeners.
	 */
	private final static int MAX_DISTANCE = 50;

	/**
	 * View that receives loaded bitmaps and the touch listener; set by setComponentControl and
	 * used by mHandler and DrawPageTask.
	 */
	private CardImage mCardImage = null;

	/**
	 * Last bitmap decoded by a loader thread or by timerRun; written off the main thread and read
	 * in mHandler.
	 */
	private Bitmap mCardBitmap = null;

	/**
	 * Keeps a second loader thread from starting; set before the thread starts and cleared only
	 * when mHandler receives the finish message.
	 */
	private boolean mIsLoading = false;
	/**
	 * True from ACTION_DOWN until the finger passes MAX_DISTANCE; only the ACTION_UP branch of the
	 * listeners checks it.
	 */
	private boolean mIsShowActionBar = true;

	/**
	 * ACTION_DOWN position used by the listeners to measure drag distance.
	 */
	private int mStartX = 0;
	private int mStartY = 0;

	/**
	 * 刷新图片
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message aMessage) {
			if (aMessage.what == R.id.udm_loadbusinesscard_finish) {
				// Resetting the zoom first means the new bitmap starts unzoomed and fitted by
				// setCardImage.
				if (mCardBitmap != null && mCardImage != null) {
					mCardImage.resetScale();
					mCardImage.setCardImage(mCardBitmap);
					if (m_rl_loading != null && m_isLoadOriginal) {
						m_rl_loading.setVisibility(View.GONE);
					}
				}
				// Cleared even when no bitmap was produced, so the next loadBusinessCard call can
				// start a thread.
				mIsLoading = false;
			}
		}

	};

	/**
	 * 
	 * 构造函数，用于初始化并显示控件
	 * 
	 * @param aContext
	 */
	public CardImage(Context aContext, AttributeSet aAttrs) {
		super(aContext, aAttrs);
	}

	/**
	 * 实现缩放显示
	 */
	@Override
	protected void onDraw(Canvas aCanvas) {
		super.onDraw(aCanvas);
		aCanvas.drawColor(Color.TRANSPARENT);
		if (mBitmap != null) {
			mPaint.setFlags(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			// Runs on every draw and appends a correction to mOffsetMatrix, so a pan past an edge
			// snaps back on the next frame.
			centerImage(true, true);
			// Drawing a recycled bitmap throws, and gc() or clear() may have recycled it.
			if (!mBitmap.isRecycled()) {
				aCanvas.drawBitmap(mBitmap, getImageViewMatrix(), mPaint);
			}
		}
	}

	/**
	 * 设置是否可以执行双击处理
	 * 
	 * @param aCanDoubleClick
	 */
	public void setDoubleClick(boolean aCanDoubleClick) {
		mCanDoubleClick = aCanDoubleClick;
	}

	@Override
	public boolean onTouchEvent(MotionEvent aEvent) {
		if (!CanZoom) {
			if ((aEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
				if (m_ShowHideToolHandler != null) {
					m_ShowHideToolHandler.sendEmptyMessage(0);
				}
			}
		} else {
			if (mBitmap != null) {
				int x = (int) aEvent.getX();
				int y = (int) aEvent.getY();

				int getEvent = aEvent.getAction() & MotionEvent.ACTION_MASK;
				switch (getEvent) {
				// A new gesture starts in one-finger pan mode with the finger count reset to 1.
				case MotionEvent.ACTION_DOWN:
					nNumberPoints = 1;
					mLastXTouchPos = x;
					mLastYTouchPos = y;
					mOldDist = CommonUtility.getSpacing(aEvent);
					mTouchStart.set(aEvent.getX(), aEvent.getY());
					mTouchMode = 1;
					// While zoomed, the parent pager is kept from taking the drag, so the finger
					// pans the image instead of turning the page.
					if (mIsScale) {
						getParent().requestDisallowInterceptTouchEvent(true);
					} else {
						getParent().requestDisallowInterceptTouchEvent(false);
					}

					long thisTime = System.currentTimeMillis();
					// Two downs within 250 ms count as a double tap. At 1.0 it zooms to 2.0; at
					// 2.0 or above, for example 3.1 after a pinch, it returns to 1.0. The zoom is
					// rebuilt around the view centre, and mLastTouchTime moves forward, so a third
					// quick down toggles again.
					if (mLastTouchTime != -1 && thisTime - mLastTouchTime < 250) {
						if (mScale >= 2.0f) {
							mScale = 1.0f;
							mIsScale = false;
						} else {
							mScale = 2.0f;
							mIsScale = true;
						}
						// Makes runShowHideToolHandler swallow the next two tap reports instead of
						// toggling the toolbar.
						misDoubleClick = true;

						mZoomMatrix.reset();
						mZoomMatrix.postScale(mScale, mScale, getWidth() / 2,
								getHeight() / 2);

						invalidate();
						mLastTouchTime = thisTime;
						break;
					}
					mLastTouchTime = thisTime;
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// Mode 0 stops the remaining finger from panning until a new ACTION_DOWN.
					mTouchMode = 0;

					getParent().requestDisallowInterceptTouchEvent(false);
					break;
				case MotionEvent.ACTION_UP:
					getParent().requestDisallowInterceptTouchEvent(false);
					nNumberPoints = 0;
					break;
				// A second finger starts a pinch only if the fingers are more than 10 px apart,
				// which keeps the later ratio away from a tiny divisor.
				case MotionEvent.ACTION_POINTER_DOWN:
					nNumberPoints++;
					mOldDist = CommonUtility.getSpacing(aEvent);
					CommonUtility.getMidPoint(mMidStart, aEvent);
					if (mOldDist > 10f) {
						mTouchMode = 2;
					}

					break;

				case MotionEvent.ACTION_MOVE:
					if (nNumberPoints == 2) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
					if (mTouchMode == 1) {
						int deltaX = 0;
						int deltaY = 0;

						// An x of exactly 0 is read as having no previous position, giving a zero
						// delta.
						if (mLastXTouchPos == 0) {
							deltaX = 0;
							deltaY = 0;
						} else {
							deltaX = x - mLastXTouchPos;
							deltaY = y - mLastYTouchPos;
						}

						mLastXTouchPos = x;
						mLastYTouchPos = y;

						if (deltaX == 0 && deltaY == 0) {
							break;
						}

						// Panning is allowed only when the mapped image is larger than the view on
						// some axis. For example, 1080x1500 mapped in a 1080x1920 view is not
						// larger on either axis, so the drag is ignored.
						RectF mapRect = new RectF(0, 0, mBitmap.getWidth(),
								mBitmap.getHeight());
						Matrix ptrMatrix = getImageViewMatrix();
						if (ptrMatrix != null) {
							ptrMatrix.mapRect(mapRect);
						}

						if (mapRect.width() > getWidth()
								|| mapRect.height() > getHeight()) {
							mOffsetMatrix.postTranslate(deltaX, deltaY);
						}
					} else if (mTouchMode == 2) {
						// The scale grows by the ratio minus one. With mScale 1.0, an old distance
						// of 200 and a new one of 260, the ratio is 1.3, so mScale becomes 1.3.
						// Storing the new distance makes the next step relative to it. Changes of
						// 10 px or less are ignored, and the result is clamped to 1 to 4.
						mNewDist = CommonUtility.getSpacing(aEvent);
						float diff = Math.abs(mNewDist - mOldDist);
						if (mNewDist > 10f && diff > 10f) {
							mIsScale = true;
							float scale = mNewDist / mOldDist;
							mScale = mScale + (scale - 1);
							if (mScale > 4.0f) {
								mScale = 4.0f;
								mIsScale = true;
							}
							if (mScale < 1.0f) { // 回复初始化
								mScale = 1.0f;
								mIsScale = false;
							}

							mZoomMatrix.reset();
							// The pivot x is the pinch midpoint from ACTION_POINTER_DOWN, while y
							// is always the view centre.
							mZoomMatrix.postScale(mScale, mScale, mMidStart.x,
									getHeight() / 2);
							mOldDist = mNewDist;

						}
					}
					break;
				default:
					break;
				}
			}
			this.invalidate();
		}

		// Returning true consumes every event, so the rest of the gesture keeps arriving here.
		return true;
	}

	/**
	 * True only at 2x and above; a pinch to 1.5 returns false.
	 */
	public boolean isScale() {
		return mScale >= 2.0f;
	}

	/**
	 * Clears only the zoom part; the base and offset matrices are kept.
	 */
	public void resetScale() {
		mScale = 1.0f;
		mIsScale = false;
		mZoomMatrix.reset();
	}

	/**
	 * doInBackground loads the page by mNoteID and mPageID and draws its objects into mViewPageBMP
	 * in place. onPostExecute then shows that same bitmap on the main thread.
	 */
	private class DrawPageTask extends AsyncTask<Long, Integer, Long> {

		private WNPage mPage = null;
		private boolean mSuccess = false;

		@Override
		protected Long doInBackground(Long... urls) {

			mPage = new WNPage();

			if (mPage != null) {
				if (WNFileManager.getPage(mNoteID, mPageID, mPage) == Err.Wnxf.SUCCESS) {
					if (PPJpeg.drawObjectImage(mPage, mViewPageBMP) == Err.Jpg.SUCCESS) {
						mSuccess = true;
					}
				}
			}

			return 0L;
		}

		@Override
		protected void onPostExecute(Long result) {
			// The indicator is hidden whether or not the redraw succeeded.
			if (mSuccess) {
				mCardImage.resetScale();
				mCardImage.setCardImage(mViewPageBMP);
			}
			if (m_rl_loading != null && m_rl_loading.getVisibility() != View.GONE) {
				m_rl_loading.setVisibility(View.GONE);
			}
		}
	}

	private String mNoteID = null;
	private String mPageID = null;

	/**
	 * 如果存在原图则使用原图
	 * */
	private void drawOriginal() {
		// Does nothing unless a live page bitmap was supplied. Each call makes a new Handler, so
		// removeCallbacks in timerRun2 reaches only this one.
		if (mViewPageBMP != null && !mViewPageBMP.isRecycled()) {
			if (m_rl_loading != null && m_rl_loading.getVisibility() != View.VISIBLE) {
				m_rl_loading.setVisibility(View.VISIBLE);
			}
			mLoadImageHandler = new Handler();
			mLoadImageHandler.postDelayed(timerRun2, 500);
		}
	}

	private void loadLoadOriginal() {
		// Returns early once the original is loaded and the shown bitmap is live; otherwise it
		// shows the indicator and schedules timerRun after 1200 ms.
		if (m_isLoadOriginal && !mBitmap.isRecycled())
			return;
		if (m_rl_loading != null && m_rl_loading.getVisibility() != View.VISIBLE) {
			m_rl_loading.setVisibility(View.VISIBLE);
		}
		mLoadImageHandler = new Handler();
		mLoadImageHandler.postDelayed(timerRun, 1200);
	}

	/**
	 * 重新设置图像矩阵
	 */
	public void resetImage(Bitmap ViewPageBMP) {
		// The new bitmap must be stored before drawOriginal, which checks it and schedules the
		// redraw.
		mViewPageBMP = ViewPageBMP;
		// If the original is showing, the normal page image is reloaded asynchronously; mHandler
		// fits it again when it arrives.
		if (m_isLoadOriginal) {
			loadBusinessCard(false);
		}
		drawOriginal();
		mScale = 1.0f;
		mIsScale = false;
		mBaseMatrix.reset();
		mOffsetMatrix.reset();
		mZoomMatrix.reset();
		// Fits the bitmap shown now, so the view must already be laid out for getWidth and
		// getHeight to be nonzero.
		setBaseMatrix(mBitmap, mBaseMatrix);
		invalidate();
	}

	/**
	 * 重新设置图像矩阵
	 */
	public void resetImage() {
		// Same steps as the overload above, but it keeps the current mViewPageBMP.
		if (m_isLoadOriginal) {
			loadBusinessCard(false);
		}
		drawOriginal();
		mScale = 1.0f;
		mIsScale = false;
		mBaseMatrix.reset();
		mOffsetMatrix.reset();
		mZoomMatrix.reset();
		setBaseMatrix(mBitmap, mBaseMatrix);
		invalidate();
	}

	/**
	 * 设置是否是放大状态
	 * 
	 * @param aIsZoomIn
	 */
	public void setZoomIn(boolean aIsZoomIn) {
		// When set, setCardImage and resetCardImage apply setZoomIn after fitting a new bitmap.
		this.mIsZoomIn = aIsZoomIn;
	}

	/**
	 * 设置显示的照片
	 * 
	 * @param aBitmap
	 */
	public void resetCardImage(Bitmap aBitmap) {
		// A null argument changes nothing. A different bitmap makes the old one recycled, so
		// callers must not keep using it. The same bitmap only fits again. Unlike setCardImage,
		// this also clears the zoom matrix.
		if (aBitmap != null) {
			if (mBitmap != aBitmap) {
				if (mBitmap != null && !mBitmap.isRecycled()) {
					mBitmap.recycle();
					mBitmap = null;
				}
				mBitmap = aBitmap;
			}
			mBaseMatrix.reset();
			mOffsetMatrix.reset();
			mZoomMatrix.reset();

			setBaseMatrix(aBitmap, mBaseMatrix);

			if (mIsZoomIn) {
				setZoomIn();
			} else {
				invalidate();
			}
		}
	}

	/**
	 * Recycles both bitmaps; nothing is drawn again until a new bitmap is set.
	 */
	public void clear() {
		if (mAnimationBitmap != null) {
			mAnimationBitmap.recycle();
			mAnimationBitmap = null;
		}
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
	}

	/**
	 * 设置名片
	 * 
	 * @param aBitmap
	 */
	public void setCardImageOld(Bitmap aBitmap) {
		// Like resetCardImage but keeps the zoom matrix; a null argument sets the base matrix to
		// identity.
		if (aBitmap != null) {
			if (mBitmap != aBitmap) {
				if (mBitmap != null && !mBitmap.isRecycled()) {
					mBitmap.recycle();
					mBitmap = null;
				}
				mBitmap = aBitmap;
			}

			setBaseMatrix(mBitmap, mBaseMatrix);
			mOffsetMatrix.reset();

			if (mIsZoomIn) {
				setZoomIn();
			} else {
				invalidate();
			}
		} else {
			mBaseMatrix.reset();
			invalidate();
		}
	}

	/**
	 * 设置名片
	 * 
	 * @param aBitmap
	 */
	public void setCardImage(Bitmap aBitmap) {
		// Unlike resetCardImage, the previous bitmap is not recycled. On null, the base becomes
		// identity while the old mBitmap stays, so it is drawn at its pixel size and then centred
		// by centerImage.
		if (aBitmap != null) {
			mBitmap = aBitmap;

			setBaseMatrix(mBitmap, mBaseMatrix);
			mOffsetMatrix.reset();

			if (mIsZoomIn) {
				setZoomIn();
			} else {
				invalidate();
			}
		} else {
			mBaseMatrix.reset();
			invalidate();
		}
	}

	/**
	 * 
	 * 将当前界面的图片放大两倍
	 * 
	 * @return 是否放大成功
	 */
	public boolean setZoomIn() {
		// Doubles the size through the offset matrix around the view centre without changing
		// mScale, so isScale and the 1 to 4 pinch limits don't see it. Repeated calls compound to
		// 2, 4, 8.
		boolean aSuccess = false;
		if (mBitmap != null) {
			mOffsetMatrix.postScale(2.0f, 2.0f, getWidth() / 2f,
					getHeight() / 2f);
			invalidate();
			aSuccess = true;
		}

		return aSuccess;
	}

	/**
	 * 
	 * 将当前界面的图片缩小两倍
	 * 
	 * @return 是否缩小成功
	 */
	public boolean setZoomOut() {
		// Halves the size the same way, also outside mScale.
		boolean aSuccess = false;

		if (mBitmap != null) {
			mOffsetMatrix.postScale(0.5F, 0.5F, getWidth() / 2f,
					getHeight() / 2f);
			invalidate();
			aSuccess = true;
		}

		return aSuccess;
	}

	/**
	 * 
	 * 设置显示图片的基本矩阵
	 * 
	 * @param aBitmap
	 *            图片对象
	 * @param aMatrix
	 *            设置的矩阵对象
	 */
	private void setBaseMatrix(Bitmap aBitmap, Matrix aMatrix) {
		// Fits the bitmap inside the view and centres it. For a 2000x1000 bitmap in a 1080x1920
		// view, the scales are 0.54 and 1.92, so it uses 0.54, giving 1080x540, deltaX 0 and
		// deltaY (1920-540)/2 = 690. Before layout the view size is 0, so the scale is 0.
		if (aBitmap != null) {
			float getViewWidth = getWidth();
			float getViewHeight = getHeight();
			float getWidthScale = getViewWidth / aBitmap.getWidth();
			float getHeightScale = getViewHeight / aBitmap.getHeight();
			float getScale = Math.min(getWidthScale, getHeightScale);
			float deltaX = (getViewWidth - aBitmap.getWidth() * getScale) / 2;
			float deltaY = (getViewHeight - aBitmap.getHeight() * getScale) / 2;
			// Saves the centring margins for getOffsetX and getOffsetY.
			mOffsetDeltaY = deltaY;
			mOffsetDeltaX = deltaX;
			aMatrix.reset();
			aMatrix.setScale(getScale, getScale);
			aMatrix.postTranslate(deltaX, deltaY);
		}
	}

	/**
	 * Measures the image in screen coordinates and appends a correcting translation. An image
	 * narrower than the view is centred. A wider one that leaves a gap is pushed to the edge:
	 * mapped 2160 wide with left at 40 gives deltaX -40.
	 */
	protected void centerImage(boolean aHorizontal, boolean aVertical) {
		if (mBitmap == null)
			return;
		float deltaX = 0;
		float deltaY = 0;

		float bmpWidth = mBitmap.getWidth();
		float bmpHeight = mBitmap.getHeight();
		RectF mapRect = new RectF(0, 0, bmpWidth, bmpHeight);

		Matrix matrix = getImageViewMatrix();
		matrix.mapRect(mapRect);

		// The parent may take touches again when the zoomed image reaches an edge; this uses exact
		// float equality.
		if (mIsScale && (mapRect.right == getWidth() || mapRect.left == 0)) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		bmpWidth = mapRect.width();
		bmpHeight = mapRect.height();

		// 图片小于屏幕大小，则居中显示。大于屏幕，上方留空则往上移，下方留空则往下移。
		if (aHorizontal) {
			int viewWidth = getWidth();

			if (bmpWidth < viewWidth) {
				deltaX = (viewWidth - bmpWidth) / 2 - mapRect.left;
			} else if (mapRect.left > 0) {
				deltaX = -mapRect.left;
			} else if (mapRect.right < viewWidth) {
				deltaX = viewWidth - mapRect.right;
			}
		}

		// 图片小于屏幕大小，则居中显示。大于屏幕，上方留空则往上移，下方留空则往下移。
		if (aVertical) {
			int viewHeight = getHeight();
			if (bmpHeight < viewHeight) {
				deltaY = (viewHeight - bmpHeight) / 2 - mapRect.top;
			} else if (mapRect.top > 0) {
				deltaY = -mapRect.top;
			} else if (mapRect.bottom < viewHeight) {
				deltaY = getHeight() - mapRect.bottom;
			}
		}

		mOffsetMatrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * Order matters: base fit, then zoom about a screen point, then offset last so pans are in
	 * screen pixels. It returns the shared mDisplayMatrix, which the next call overwrites.
	 */
	protected Matrix getImageViewMatrix() {
		mDisplayMatrix.set(mBaseMatrix);
		mDisplayMatrix.postConcat(mZoomMatrix);
		mDisplayMatrix.postConcat(mOffsetMatrix);
		return mDisplayMatrix;
	}

	/**
	 * Absolute margin left by setBaseMatrix, truncated to int.
	 */
	public int getOffsetX() {
		return (int) Math.abs(mOffsetDeltaX);
	}

	public int getOffsetY() {
		return (int) Math.abs(mOffsetDeltaY);
	}

	/**
	 * mScale times the raw bitmap height; it ignores the base fit and the offset zooms, and
	 * mBitmap must not be null.
	 */
	public int getMatrixHeight() {
		return (int) (mScale * mBitmap.getHeight());
	}

	public int getMatrixWidth() {
		return (int) (mScale * mBitmap.getWidth());
	}

	/**
	 * After this mBitmap is null, so onDraw draws nothing until a bitmap is set.
	 */
	public void gc() {
		try {
			if (mBitmap != null && !mBitmap.isRecycled()) {
				mBitmap.recycle();
				mBitmap = null;
			}
			mBitmap = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 从指定路径加载图片
	 * 
	 * @param aPath
	 *            图片路径
	 */
	public void loadBusinessCard(final String aPath) {
		// The path is stored even when a load is already running, because timerRun later builds
		// the original file path from it.
		mPageDirPath = aPath;
		if (!mIsLoading) {
			mIsLoading = true;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Bitmap aTempBMP = loadBitmapFromFile(aPath, Global.DisplayMetricsHeight, Global.DisplayMetricsWidth);
						mCardBitmap = aTempBMP;
						// Each decoded bitmap is added to the preview list at most once.
						if (m_PrevImageList != null && mCardBitmap != null && !m_PrevImageList.contains(mCardBitmap)) {// 如果存在缩略图则不存到缓存中
							m_PrevImageList.add(mCardBitmap);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message getMessage = mHandler
							.obtainMessage(R.id.udm_loadbusinesscard_finish);
					getMessage.sendToTarget();
				}
			}).start();
			// Set on the calling thread before the decode finishes.
			m_isLoadOriginal = false;
		}
	}
	public void loadBusinessCard(boolean isNeedReLoad) {
		// Runs when no reload is forced, or when the original is showing. The path comes from the
		// note and page ids set by the last setComponentControl overload.
		if (!isNeedReLoad||m_isLoadOriginal) {
			mPageDirPath = WNFileManager.getPageImagePath(mNoteID, mPageID,
					false);
			if (!mIsLoading) {
				mIsLoading = true;
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// The thread reads mPageDirPath when it runs, not when it is created.
							Bitmap aTempBMP = loadBitmapFromFile(mPageDirPath,
									Global.DisplayMetricsHeight,
									Global.DisplayMetricsWidth);
							mCardBitmap = aTempBMP;
							if (m_PrevImageList != null
									&& mCardBitmap != null
									&& !m_PrevImageList.contains(mCardBitmap)) {// 如果存在缩略图则不存到缓存中
								m_PrevImageList.add(mCardBitmap);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						Message getMessage = mHandler
								.obtainMessage(R.id.udm_loadbusinesscard_finish);
						getMessage.sendToTarget();
					}
				}).start();
				m_isLoadOriginal = false;
			}
		}
	}

	/**
	 * Preview bitmaps list shared with the caller through setComponentControl.
	 */
	private ArrayList<Bitmap> m_PrevImageList = null;
	private int mClickCount = 0;

	/**
	 * Originals list shared with the caller; only the second setComponentControl overload sets it.
	 */
	private ArrayList<Bitmap> m_OriginalImageList = null;

	/**
	 * 发送显示/隐藏工具栏的消息，双击后的点击不处理
	 * 
	 */
	private void runShowHideToolHandler(boolean bIsShowActionBar) {
		// While misDoubleClick is set, the next two reports are counted instead of sent, and then
		// the flag clears. Otherwise what is 1 for a tap and 0 for a drag.
		if (misDoubleClick) {
			mClickCount++;
			if (mClickCount == 2) {
				misDoubleClick = false;
				mClickCount = 0;
			}
		} else {
			if (m_ShowHideToolHandler != null) {
				Message aMsg = new Message();
				if (bIsShowActionBar) {
					aMsg.what = 1;
				} else {
					aMsg.what = 0;
				}
				m_ShowHideToolHandler.sendMessage(aMsg);
			}
		}
	}

	/**
	 * Only wires the touch listener; the pager, lists and handler stay as they were.
	 */
	public void setComponentControl(CardImage aCardImage) {
		mCardImage = aCardImage;
		if (mCardImage != null) {
			mCardImage.requestFocus();
			mCardImage.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View aView, MotionEvent aEvent) {
					// Compares getAction without masking, so pointer actions match no branch. For
					// example, down at (100,100) and up at (130,160) gives a maximum of 60, which
					// is at least 50, so message 0 is sent. Returning false lets onTouchEvent
					// still see the event.
					if (aEvent.getAction() == MotionEvent.ACTION_UP) {
						if (mIsShowActionBar) {
							int getX = (int) aEvent.getX();
							int getY = (int) aEvent.getY();
							int getXDistance = Math.abs(getX - mStartX);
							int getYDistance = Math.abs(getY - mStartY);
							int getMaxDistance = Math.max(getXDistance,
									getYDistance);
							if (getMaxDistance >= MAX_DISTANCE) {
								runShowHideToolHandler(false);
								mIsShowActionBar = false;
							} else {

								if (aEvent.getPointerCount() == 1) {
									runShowHideToolHandler(true);
								}
							}
						}
					} else if (aEvent.getAction() == MotionEvent.ACTION_MOVE) {
						int getX = (int) aEvent.getX();
						int getY = (int) aEvent.getY();
						int getXDistance = Math.abs(getX - mStartX);
						int getYDistance = Math.abs(getY - mStartY);
						int getMaxDistance = Math.max(getXDistance,
								getYDistance);
						if (getMaxDistance >= MAX_DISTANCE) {
							runShowHideToolHandler(false);
							mIsShowActionBar = false;
						}
					} else if (aEvent.getAction() == MotionEvent.ACTION_DOWN) {
						mIsShowActionBar = true;
						mStartX = (int) aEvent.getX();
						mStartY = (int) aEvent.getY();
					}
					return false;
				}
			});
		}
	}

	

	/**
	 * Used for decoded images: it also stores the originals list read by timerRun.
	 */
	public void setComponentControl(CustomViewPager viewPager, RelativeLayout rl_loading, int iIndex, View aView,
			ArrayList<Bitmap> PrevImageList, CardImage aCardImage, Handler ShowHideToolHandler, ArrayList<Bitmap> OriginalImageList) {
		m_OriginalImageList = OriginalImageList;
		m_rl_loading = rl_loading;
		mViewPage = viewPager;
		mCurrentIndex = iIndex;
		m_ShowHideToolHandler = ShowHideToolHandler;
		mCardImage = aCardImage;
		m_PrevImageList = PrevImageList;
		if (mCardImage != null) {
			mCardImage.requestFocus();
			mCardImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View aView, MotionEvent aEvent) {
					if (aEvent.getAction() == MotionEvent.ACTION_UP) {

						if (mIsShowActionBar) {
							int getX = (int) aEvent.getX();
							int getY = (int) aEvent.getY();
							int getXDistance = Math.abs(getX - mStartX);
							int getYDistance = Math.abs(getY - mStartY);
							int getMaxDistance = Math.max(getXDistance, getYDistance);
							if (getMaxDistance >= MAX_DISTANCE) {
								runShowHideToolHandler(false);
								mIsShowActionBar = false;
							} else {

								if (aEvent.getPointerCount() == 1) {
									runShowHideToolHandler(true);
								}
							}
						}

					} else if (aEvent.getAction() == MotionEvent.ACTION_MOVE) {

						int getX = (int) aEvent.getX();
						int getY = (int) aEvent.getY();
						int getXDistance = Math.abs(getX - mStartX);
						int getYDistance = Math.abs(getY - mStartY);
						int getMaxDistance = Math.max(getXDistance, getYDistance);
						if (getMaxDistance >= MAX_DISTANCE) {
							runShowHideToolHandler(false);
							mIsShowActionBar = false;
						}

					} else if (aEvent.getAction() == MotionEvent.ACTION_DOWN) {
						mIsShowActionBar = true;
						mStartX = (int) aEvent.getX();
						mStartY = (int) aEvent.getY();
					}
					return false;
				}

			});
		}
	}

	/**
	 * Used for redrawn pages: it stores the ids and page bitmap read by DrawPageTask and
	 * loadBusinessCard(boolean), and leaves m_OriginalImageList as it was.
	 */
	public void setComponentControl(CustomViewPager viewPager, RelativeLayout rl_loading, int iIndex, View aView,
			ArrayList<Bitmap> PrevImageList, CardImage aCardImage, Handler ShowHideToolHandler, Bitmap ViewPageBMP, String aNoteID, String aPageID) {
		mNoteID = aNoteID;
		mPageID = aPageID;
		mViewPageBMP = ViewPageBMP;
		m_rl_loading = rl_loading;
		mViewPage = viewPager;
		mCurrentIndex = iIndex;
		m_ShowHideToolHandler = ShowHideToolHandler;
		mCardImage = aCardImage;
		m_PrevImageList = PrevImageList;
		if (mCardImage != null) {
			mCardImage.requestFocus();
			mCardImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View aView, MotionEvent aEvent) {
					if (aEvent.getAction() == MotionEvent.ACTION_UP) {

						if (mIsShowActionBar) {
							int getX = (int) aEvent.getX();
							int getY = (int) aEvent.getY();
							int getXDistance = Math.abs(getX - mStartX);
							int getYDistance = Math.abs(getY - mStartY);
							int getMaxDistance = Math.max(getXDistance, getYDistance);
							if (getMaxDistance >= MAX_DISTANCE) {
								runShowHideToolHandler(false);
								mIsShowActionBar = false;
							} else {

								if (aEvent.getPointerCount() == 1) {
									runShowHideToolHandler(true);
								}
							}
						}

					} else if (aEvent.getAction() == MotionEvent.ACTION_MOVE) {

						int getX = (int) aEvent.getX();
						int getY = (int) aEvent.getY();
						int getXDistance = Math.abs(getX - mStartX);
						int getYDistance = Math.abs(getY - mStartY);
						int getMaxDistance = Math.max(getXDistance, getYDistance);
						if (getMaxDistance >= MAX_DISTANCE) {
							runShowHideToolHandler(false);
							mIsShowActionBar = false;
						}

					} else if (aEvent.getAction() == MotionEvent.ACTION_DOWN) {
						mIsShowActionBar = true;
						mStartX = (int) aEvent.getX();
						mStartY = (int) aEvent.getY();
					}
					return false;
				}

			});
		}
	}

	private Bitmap loadBitmapFromFile(String aFilePath, int aScreenWidth, int aScreenHeight) {
		Bitmap getBitmap = null;

		// Delegates to PPUtility.loadBitmap with a fixed second argument of 2.
		getBitmap = PPUtility.loadBitmap(aFilePath, 2);
		return getBitmap;
	}

	/**
	 * 计算缩放比例，得到缩放的图像为手机屏幕大小且等比.
	 * 
	 * @param aOptions
	 *            图片的详细信息对象
	 * @param aScreenWidth
	 *            屏幕的宽度
	 * @param aScreenHeight
	 *            屏幕的长度
	 * @return 计算后的缩放比例
	 */
	private int getScale(BitmapFactory.Options aOptions, int aScreenWidth, int aScreenHeight) {
		// Returns a whole-number reduction factor from comparing long sides and short sides
		// separately. For a 4000x3000 JPEG and a 1080x1920 screen, the factors are 4000/1920 =
		// 2.08 and 3000/1080 = 2.78, so it returns 3.
		final int getJpgWidth = aOptions.outWidth;
		final int getJpgHeight = aOptions.outHeight;

		// 计算缩放比例
		float aScalerS1 = (float) Math.max(getJpgWidth, getJpgHeight) / (float) Math.max(aScreenWidth, aScreenHeight);
		float aScalerS2 = (float) Math.min(getJpgWidth, getJpgHeight) / (float) Math.min(aScreenWidth, aScreenHeight);
		float getScale = Math.max(aScalerS1, aScalerS2); // 选择较大的缩放比例，确保缩放的图像是等比的并且是手机屏幕大小

		int aScale = (int) Math.ceil(getScale);

		return aScale;
	}

	/**
	 * 计算出小于传入值的最大的2的幂，比如输入3，输出是2；输入5，输出是4
	 * 
	 * @param aNumber
	 *            传入整型的值
	 * @return 如果传入值不大于2，则返回1；否则返回小于传入值的最大的2的幂
	 */
	private int get2Square(int aNumber) {
		// Finds the smallest i with 2^i not less than the input and returns 2^(i-1). For 5 it
		// stops at 8 and returns 4, for 4 it returns 2, and inputs of 2 or less return 1.
		int getSquare = 1;
		if (aNumber >= 0) {
			int i = 1;
			for (int getValue = (int) Math.pow(2, i); getValue < aNumber; getValue = (int) Math.pow(2, i)) {
				i++;
			}
			getSquare = (int) Math.pow(2, i - 1);
		}
		return getSquare;
	}

	/**
	 * 
	 * 控制界面的左右滑动
	 * 
	 */
	public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		private static final int MIN_DISTANCE = 100;
		private static final int MIN_VELOCITY = 1000;

		/*
		 * @see android.view.GestureDetector.SimpleOnGestureListener#onFling(android.view.MotionEvent,
		 * android.view.MotionEvent, float, float)
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Every branch returns super.onFling; the distance and velocity limits only choose
			// which branch does so.
			if (mCardImage.isScale()) {
				return super.onFling(e1, e2, velocityX, velocityY);
			}

			else if (Math.abs(velocityX) > MIN_VELOCITY && !(e1.getX() - e2.getX() > MIN_DISTANCE)) {
				return super.onFling(e1, e2, velocityX, velocityY);

			} else if (e2.getX() - e1.getX() > MIN_DISTANCE && Math.abs(velocityX) > MIN_VELOCITY) {
				return super.onFling(e1, e2, velocityX, velocityY);

			}
			return super.onFling(e1, e2, velocityX, velocityY);

		}
	}
}
