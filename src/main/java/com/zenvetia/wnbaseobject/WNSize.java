package com.zenvetia.wnbaseobject;

/**
 * 尺寸大小資訊.
 * <p>用途:<br>
 * 存放可通用的尺寸大小資訊. 
 */
public class WNSize {
	/**
	 * 寬度. 
	 */
	public int 				width;
	
	/**
	 * 高度. 
	 */
	public int 				height;
	
	/**
	 * Starts at 0 x 0; callers must set both dimensions.
	 */
	public WNSize()
	{
		width 				= 0; 	
		height 				= 0; 	
	}
}
