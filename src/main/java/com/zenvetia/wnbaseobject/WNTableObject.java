/*
 * Describes a handwritten table: the original strokes, a fitted rectangle, the vertical and
 * horizontal lines to draw, and the cells those lines bound.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 表格Object資訊.
 * <p>用途:<br>
 * 存放Shape和WNSectionObject集合的Object資訊. 
 */
public class WNTableObject {
	/**
	 * Object的圖形屬性資訊. 
	 */
	public WNDisplayProperty 		displayProperty;
	
	/**
	 * Table Object的來源類型. 
	 */
	public WNBaseStruct.RawSource 	rawSource;
	
	/**
	 * 此Object在NotePad畫面上的位置資訊. (包含表格大小) 
	 */
	public WNRect 					rawRect;
	
	/**
	 * 表格的放大縮小和圖形素材在NotePad上的旋轉角度. 
	 */
	public WNTransform 				rawTransform;
	
	/**
	 * User在NotePad畫面上寫的所有手寫筆劃. 
	 */
	public ArrayList<WNStroke> 		rawStrokes;
	
	/**
	 * 將手寫的矩形表格matching成一個新矩形與之對應. 
	 */
	public WNRect 					rawDrawTableRect;
	
	/**
	 * 劃出表格所需要的垂直線. 
	 */
	public ArrayList<WNLine> 		rawDrawVertLine;
	
	/**
	 * 劃出表格所需要的水平線. 
	 */
	public ArrayList<WNLine> 		rawDrawHorzLines;
	
	/**
	 * 每一個儲存格資訊. 
	 */
	public ArrayList<WNCell> 		drawCells;
	
	public WNTableObject() 
	{
		rawSource 			= WNBaseStruct.RawSource.BGInk; 
		rawRect 			= null;
		rawStrokes 			= null;
		rawDrawTableRect 	= null;
		
		// Only rawTransform is left null, and every list starts empty.
		rawRect 			= new WNRect();
		rawDrawTableRect 	= new WNRect();
		rawStrokes 			= new ArrayList<WNStroke>();
		displayProperty		= new WNDisplayProperty();
		// Cells refer to lines by their index in these two lists, so removing or reordering a line
		// changes which lines existing cells point to.
		rawDrawVertLine 	= new ArrayList<WNLine>();
		rawDrawHorzLines 	= new ArrayList<WNLine>();
		drawCells 			= new ArrayList<WNCell>();
	}
}
