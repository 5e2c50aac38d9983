/*
 * Holds a rectangle by its four edges, which PPJpeg uses in raw page units and scales to pixels;
 * width and height are plain differences of the edges.
 */
package com.zenvetia.wnbaseobject;

/**
 * 矩形區域資訊.
 * <p>用途:<br>
 * 存放Object在頁面上的左、上、右、下邊界座標. 
 */
public class WNRect {
	public int 				left;
	public int 				top;
	public int 				right;
	public int 				bottom;
	
	/**
	 * Starts as the empty rectangle at the origin.
	 */
	public WNRect()
	{
		left 	= 0;
		top 	= 0;
		right 	= 0;
		bottom 	= 0;
	}
	
	public WNRect(int aLeft, int aTop, int aRight, int aBottom)
	{
		set(aLeft, aTop, aRight, aBottom);
	}
	
	public void set(int aLeft, int aTop, int aRight, int aBottom)
	{
		left 	= aLeft;
		top 	= aTop;
		right 	= aRight;
		bottom 	= aBottom;
	}
	
	/**
	 * Negative when right is below left; for example, left 1000 and right 6000 give 5000.
	 */
	public int getWidth()
	{
		return right - left;
	}
	
	public int getHeight()
	{
		return bottom - top;
	}
}
