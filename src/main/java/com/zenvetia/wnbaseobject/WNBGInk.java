/*
 * Holds a page's background ink: the raw strokes, their display properties and the coordinate size
 * they were recorded in.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 筆記裡每一頁的BGInk資訊.
 * <p>用途:<br>
 * 紀錄NotePad畫面上所有的手寫筆劃資訊及其相對應之屬性資訊. 
 */
public class WNBGInk {
	/**
	 * 原始筆劃的Width/Height. 
	 */
	public WNSize 							rawSize;
	
	/**
	 * 此BGInk的屬性資訊.
	 */
	public WNDisplayProperty 				displayProperty;
	
	/**
	 * 手寫筆劃的資訊.
	 */
	public ArrayList<WNStroke> 				rawStrokes;					
	
	public WNBGInk()
	{
		rawSize 			= null;
		displayProperty 	= null;
		rawStrokes 			= null;
	
		// Every field ends non-null, and the raw size is a fixed default that is not measured from
		// the strokes.
		rawSize 			= new WNSize();
		rawSize.width 		= 10000;		// A4 : 10000 * 14145
		rawSize.height 		= 14145;
		displayProperty 	= new WNDisplayProperty();
		rawStrokes 			= new ArrayList<WNStroke>();
	}
}
