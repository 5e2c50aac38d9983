package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNSectionObject;

/**
 * Not a View itself: owns a border view and a corner view added to the ZoomableLayout and places
 * them through layout margins. mRgnRect is the frame; mCornerRgn is a CornerSize square centred on
 * its bottom-right point.
 */
public class ResizeView
{
	// Corner view size
	private final int CornerSize = 30;
	/**
	 * For example, a frame with right 200 and bottom 150 gives the corner rect
	 * (185,135)-(215,165).
	 */
	private final int HalfCornerSize = CornerSize / 2;
	
	private int mWidth = 0;                           // The ResizeView's width
	private int mHeight = 0;                          // The ResizeView's height
	private int minWidth = 100, minHeight = 100;      // The section object min_rect's width and height
	private Rect mRgnRect = null;                     // The ResizeView's rect
	private Rect mCornerRgn = null;                   // The corner view's rect
	
	private FrameLayout.LayoutParams mBorderParams = null; // The object border's params
	private FrameLayout.LayoutParams mCornerParams = null; // The corner's params
	
	private ResizeBorderView mResizeBorderView = null;     // The ResizeView's border
	private ResizeCornerView mResizeCornerView = null;     // The ResizeView's corner
	
	private ZoomableLayout mZoomableLayout = null; 
	private BaseObjectView mFocusView = null;         // The current focus object view
	public boolean isSectionBorder = false;           // True is a red color border and False is an orange color border 
	
	public ResizeView(Context context, ZoomableLayout ResizableLayout)
	{
		mZoomableLayout = ResizableLayout;
		
		mRgnRect = new Rect();
		mCornerRgn = new Rect();
		
		// Create resize view
		mBorderParams = new FrameLayout.LayoutParams(10, 10);
		mResizeBorderView = new ResizeBorderView(context);
		mBorderParams.leftMargin = 0;
		mBorderParams.topMargin = 0;
		mResizeBorderView.setLayoutParams(mBorderParams);
		mResizeBorderView.setVisibility(View.GONE);
		// Add border to layout
		ResizableLayout.addView(mResizeBorderView);
		
		// Create corner view
		mCornerParams = new FrameLayout.LayoutParams(CornerSize, CornerSize);			
		mResizeCornerView = new ResizeCornerView(context);
		mCornerParams.leftMargin = 0;
		mCornerParams.topMargin = 0;
		mResizeCornerView.setLayoutParams(mCornerParams);
		mResizeCornerView.setVisibility(View.GONE);
		// Add corner to layout
		ResizableLayout.addView(mResizeCornerView);		
	}
	
	/**
	 * Use the object view ,which gets focus, to set the min width and min height of Resize view
	 * 
	 * @param focusView
	 * @param isObjectMode
	 */
	public void setFocusView( BaseObjectView focusView, boolean isObjectMode, float XScale, float YScale)
	{
		// Record if section border or object border
		mResizeCornerView.changeCornerColor(isObjectMode);
		mResizeBorderView.changeBorderColor(isObjectMode);
		isSectionBorder = isObjectMode;
		
		// Set focus view 
		mFocusView = focusView;
		
		// focusView must be non-null.
		Object aBuffer = mFocusView.getWNObject();		
		// Set section object's min width and min height
		if( aBuffer instanceof WNSectionObject)
		{
			WNSectionObject aSectionBuffer =(WNSectionObject) aBuffer;
			// The minimum is the section's minRect scaled to the screen, e.g. width 80 at XScale
			// 1.5 gives 120. Other objects get a fixed 30x30 minimum.
			minWidth = (int) (aSectionBuffer.minRect.getWidth()*XScale);
			minHeight = (int) (aSectionBuffer.minRect.getHeight()*YScale);
		}
		else
		{
			minHeight = 30;
			minWidth = 30;
		}
	}
	
	/**
	 * Set width and height 
	 */
	public void setWidthHeight( int Width, int Height)
	{
		mWidth = Width;
		mHeight = Height;		
		// Keeps left and top. Unlike addWidthHeight, there is no minimum clamp here.
		mRgnRect.set(mRgnRect.left, mRgnRect.top, mRgnRect.left+mWidth, mRgnRect.top+mHeight);
		mCornerRgn.set(mRgnRect.right-HalfCornerSize, mRgnRect.bottom-HalfCornerSize, mRgnRect.right+HalfCornerSize, mRgnRect.bottom+HalfCornerSize);
		
		// Change resize border view size
		mBorderParams.width = Width;
		mBorderParams.height = Height;		
		
		// Move resize view
		setChildViewLocation();
	}
	
	/**
	 * Add to width and height
	 */
	public void addWidthHeight( int Width, int Height)
	{
		// Add origin's width
		mWidth += Width;
		// Clamps the frame so it never shrinks below the minimum, e.g. mWidth 120 plus -50 with
		// minWidth 100 gives 100.
		if( mWidth <= minWidth )
			mWidth = minWidth;
		
		// Add origin's height
		mHeight += Height;
		if( mHeight <= minHeight)
			mHeight = minHeight;

		// Change resize view size
		mRgnRect.set(mRgnRect.left, mRgnRect.top, mRgnRect.left+mWidth, mRgnRect.top+mHeight);
		
		// Change corner's rgn
		mCornerRgn.set(mRgnRect.right-HalfCornerSize, mRgnRect.bottom-HalfCornerSize, mRgnRect.right+HalfCornerSize, mRgnRect.bottom+HalfCornerSize);
		
		// Change resize border view size
		mBorderParams.width = mWidth;
		mBorderParams.height = mHeight;		
		
		// Move resize view
		setChildViewLocation();
	}
	
	/**
	 * Set location 
	 */
	public void setLocation( int Left, int Top)
	{
		mRgnRect.offsetTo( Left, Top);		
		// offsetTo keeps the corner's size and recentres it on the moved bottom-right point.
		mCornerRgn.offsetTo(mRgnRect.right-HalfCornerSize, mRgnRect.bottom-HalfCornerSize);
		setChildViewLocation();
	}
	/**
	 * Set offset
	 * 
	 * @param Left
	 * @param Top
	 */
	public void offset( int Left, int Top)
	{
		mRgnRect.offset( Left, Top);		
		mCornerRgn.offsetTo(mRgnRect.right-HalfCornerSize, mRgnRect.bottom-HalfCornerSize);
		setChildViewLocation();
	}
	
	/**
	 * Set location 
	 */
	public void setLocation( int Left, int Top, int Width, int Height)
	{
		mWidth = Width;
		mHeight = Height;
		
		// Change resize border view size
		mBorderParams.width = Width;
		mBorderParams.height = Height;		
		
		mRgnRect.set( Left, Top, Left+Width, Top+Height);
		mCornerRgn.set(mRgnRect.right-HalfCornerSize, mRgnRect.bottom-HalfCornerSize, mRgnRect.right+HalfCornerSize, mRgnRect.bottom+HalfCornerSize);
		
		setChildViewLocation();
	}
	
	/**
	 * Move resize view
	 */
	private void setChildViewLocation()
	{
		// Move resize border view
		mBorderParams.leftMargin = mRgnRect.left;
		mBorderParams.topMargin = mRgnRect.top;
		
		// Move corner view 
		mCornerParams.leftMargin = mCornerRgn.left;
		mCornerParams.topMargin = mCornerRgn.top;
		
		// setLayoutParams is needed for the changed margins and sizes to trigger a new layout.
		mResizeBorderView.setLayoutParams(mBorderParams);
		mResizeCornerView.setLayoutParams(mCornerParams);
	}
	
	/**
	 * Set visibility 
	 *           
	 * @param Visibility : View.Visibility
	 */
	public void setVisibility(int Visibility)
	{
		// Both views are kept at the same visibility, which is why getVisibility reads only the
		// corner view.
		if( mResizeCornerView.getVisibility() != Visibility)
			mResizeCornerView.setVisibility(Visibility);
		
		if( mResizeBorderView.getVisibility() != Visibility)
			mResizeBorderView.setVisibility(Visibility);

	}
	
	
	public int getVisibility()
	{
		return mResizeCornerView.getVisibility();
	}
	
	/**
	 * Remove resize view 
	 */
	public void removeView()
	{
		// Remove corner view
		if( mZoomableLayout.indexOfChild(mResizeCornerView) != -1)
			mZoomableLayout.removeView(mResizeCornerView);
		
		// Remove border view 
		if( mZoomableLayout.indexOfChild(mResizeBorderView) != -1)	
			mZoomableLayout.removeView(mResizeBorderView);
	}
	
	/**
	 * Is point hit the corner rgn
	 * 
	 * @param X
	 * @param Y
	 * @return
	 */
	public boolean isHitCorner(int X, int Y)
	{
		// Rect.contains excludes the right and bottom edges.
		return mCornerRgn.contains(X, Y);
	}
	
	/**
	 * Get height 
	 * @return
	 */
	public int getHeight()
	{
		return mHeight;
	}
	
	/**
	 * Get width
	 * @return
	 */
	public int getWidth()
	{
		return mWidth;
	}
	
	public int getCornerLet()
	{
		return mCornerRgn.left;
	}
	
	public int getCornerTop()
	{
		return mCornerRgn.top;
	}
	
	public int getCornerWidth()
	{
		return mCornerRgn.width();
	}
	
	public int getCornerHeight()
	{
		return mCornerRgn.height();
	}
	
	/**
	 * Restore focus view border
	 */
	public void restoreFocusViewBorder()
	{
		// Does nothing before setFocusView has been called.
		if( mFocusView != null)
			mFocusView.visibilityBorder(false, 0);
	}
}
