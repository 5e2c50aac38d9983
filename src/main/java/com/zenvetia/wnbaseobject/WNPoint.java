/*
 * An integer x, y coordinate; the no-argument constructor places it at the origin.
 */
package com.zenvetia.wnbaseobject;

/**
 * 點的資訊.
 * <p>用途:<br>
 * 點的橫軸和縱軸座標. 
 */
public class WNPoint {
	/**
	 * 點的橫軸座標. 
	 */
	public int 				x;
	
	/**
	 * 點的縱軸座標. 
	 */
	public int 				y;
	
	public WNPoint(int aX, int aY)
	{
		x 		= aX;
		y 		= aY;
	}
	
	public WNPoint()
	{
		x 		= 0;
		y 		= 0;
	}
}
