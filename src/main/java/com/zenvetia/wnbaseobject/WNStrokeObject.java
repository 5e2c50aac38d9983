/*
 * Wraps a group of free handwritten strokes as a page object with its own position, transform and
 * display settings.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 手寫筆劃Object資訊.
 */
public class WNStrokeObject {
	/**
	 * Object的圖形屬性資訊. 
	 */
	public WNDisplayProperty 		displayProperty;
		
	/**
	 * 手寫筆劃來源的類型.  
	 */
	public WNBaseStruct.RawSource 	rawSource;
	
	/**
	 * 此Object在NotePad畫面上的位置資訊. (包含手寫筆劃大小) 
	 */
	public WNRect 					rawRect;
	
	/**
	 * 手寫筆劃的放大縮小在NotePad上的旋轉角度. 
	 */
	public WNTransform 				rawTransform;

	/**
	 * 手寫筆劃的資訊.
	 */
	public ArrayList<WNStroke> 		rawStrokes;

	public WNStrokeObject() {
		
		rawSource 			= WNBaseStruct.RawSource.BGInk; 
		rawRect 			= null;
		rawStrokes 			= null;
		
		// The strokes, rectangle and display properties are allocated, and rawTransform stays
		// null.
		rawRect 			= new WNRect();
		displayProperty 	= new WNDisplayProperty();
		rawStrokes 			= new ArrayList<WNStroke>();
	}
}
