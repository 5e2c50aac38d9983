/*
 * Describes one table cell: its rectangle, the indices of the four lines that bound it, and any
 * text sections inside it.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 表格內每個Cell的資訊.
 * <p>用途:<br>
 * 紀錄每個儲存格的Rectangle, 該儲存格的邊界, 以及該儲存格所屬的WNSectionObject集合. 
 */
public class WNCell {
	/**
	 * 此儲存格的大小. 
	 */
	public WNRect 						rawRect;
	
	/**
	 * 左邊界(WNTableObject.rawDrawVertLine.member). 
	 */
	public int 							leftVertLineIndex;
	
	/**
	 * 右邊界(WNTableObject.rawDrawVertLine.member). 
	 */
	public int 							rightVertLineIndex;
	
	/**
	 * 上邊界(WNTableObject.rawDrawHorzLines.member). 
	 */
	public int 							topHorzLineIndex;
	
	/**
	 * 底邊界(WNTableObject.rawDrawHorzLines.member). 
	 */
	public int 							bottomHorzLineIndex;
	
	/**
	 * 若此儲存格內有WNSectionObject, 則將其WNSectionObject集合儲存起來. 
	 */
	public ArrayList<WNSectionObject> 	sectionObjects;
	
	public WNCell() 
	{
		rawRect 				= new WNRect();
		// Line indices default to 0, which is a valid index, so an unset cell looks as if the
		// first lines bound it.
		leftVertLineIndex 		= 0;
		rightVertLineIndex 		= 0;
		topHorzLineIndex 		= 0;
		bottomHorzLineIndex 	= 0;
		sectionObjects 			= new ArrayList<WNSectionObject>();
	}

}
