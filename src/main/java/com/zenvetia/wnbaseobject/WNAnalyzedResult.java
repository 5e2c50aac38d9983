/*
 * Holds the handwriting recognition output for one page, split into free strokes, text sections,
 * shapes and tables, each in its own list.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 智能分析後的結果資訊.
 * <p>用途:<br>
 * 存放對一個Page的所有手寫筆劃做完手寫辨識後的結果. 
 */
public class WNAnalyzedResult 
{
    /**
     * 自由的筆劃Object. (屬於筆畫集合) 
     */  
	public ArrayList<WNStroke> 				freeStrokes; 
	
    /**
     * 文字框Object. 
     */  
	public ArrayList<WNSectionObject> 		sections; 
	
    /**
     * 圖形Object. 
     */  
	public ArrayList<WNShapeObject>   		shapes;
	
    /**
     * 表格Object. 
     */  
	public ArrayList<WNTableObject>   		tables;
	
	/**
	 * All four lists start empty rather than null, so callers can add to them at once.
	 */
	public WNAnalyzedResult()
	{
		freeStrokes  	= new ArrayList<WNStroke>();
		sections  		= new ArrayList<WNSectionObject>();
		shapes	  		= new ArrayList<WNShapeObject>();
		tables	  		= new ArrayList<WNTableObject>();
	}
}
