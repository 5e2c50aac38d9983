/*
 * Holds an object's offset, per-axis scale and rotation; the defaults of no offset, scale 1 and 0
 * degrees make an identity transform.
 */
package com.zenvetia.wnbaseobject;

/**
 * 縮放資訊.
 * <p>用途:<br>
 * 存放Object的放大縮小和物件素材在NotePad上的旋轉角度. 
 */

public class WNTransform 
{
	public int 				offsetX; 	
	public int 				offsetY; 	
	public float 			scaleX; 		
	public float 			scaleY; 	
	/**
	 * 物件素材在NotePad上的旋轉角度. 
	 */
	public int 				degree;
	
	public WNTransform()
	{
		offsetX = 0;
		offsetY = 0;
		scaleX 	= 1;
		scaleY 	= 1;
		degree 	= 0;
	}
}
