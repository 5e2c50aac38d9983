/*
 * Holds a page's full content: its background ink plus separate lists of section, shape, table,
 * image and stroke objects, along with a version, an identifier and an analysis tag. The
 * constructor allocates every container, so a new page is empty but has no null lists.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 筆記的Page詳細內容.
 * <p>用途:<br>
 * 進入Page後，此筆記的所有詳細資訊，如：BGInk筆劃 & 其他型式的筆劃. 
 */
public class WNPage 
{
	/**
	 * The Version number.<br>
	 * ex:2.0.0 convert >> 200
	 */
	public int 								version;
	
	/**
	 * 此Page的Identifier. 
	 */
	public String 							identifier;
	
	/**
	 * Page最後修改的時間 
	 */
	public long 							modifiedTime;
	
	/**
	 * 此Page的BGInk 
	 */
	public WNBGInk 							bgInk;
	
	/**
	 * 此Page所屬的所有WNSectionObject集合. 
	 */
	public ArrayList<WNSectionObject> 		sectionObjects;

	/**
	 * 此Page所屬的所有WNShapeObject集合. 
	 */
	public ArrayList<WNShapeObject> 		shapeObjects;

	/**
	 * 此Page所屬的所有WNTableObject集合. 
	 */
	public ArrayList<WNTableObject> 		tableObjects;

	/**
	 * 此Page所屬的所有WNImageObject集合. 
	 */
	public ArrayList<WNImageObject> 		imageObjects;

	/**
	 * 此Page所屬的所有WNStrokeObject集合. 
	 */
	public ArrayList<WNStrokeObject> 		strokeObjects;
	
	/**
	 * 此Page的狀態標記, ex:是否已執行過智能分析(HadRunDA).
	 */
	public Tag 								tag;
	
	/**
	 * NoTag is the state the constructor sets; HadRunDA records that analysis has already run on
	 * this page.
	 */
	public enum Tag
	{
		NoTag,
		HadRunDA
	}
	
	public WNPage()
	{
		// modifiedTime is not assigned here and stays 0.
		version 			= 200;
		identifier 			= "";
		bgInk 				= null;
		sectionObjects 		= null;
		shapeObjects 		= null;
		tableObjects 		= null;
		imageObjects 		= null;
		strokeObjects 		= null;
		tag 				= Tag.NoTag;
		
		bgInk 				= new WNBGInk();
		sectionObjects 		= new ArrayList<WNSectionObject>();
		shapeObjects 		= new ArrayList<WNShapeObject>();
		tableObjects 		= new ArrayList<WNTableObject>();
		strokeObjects 		= new ArrayList<WNStrokeObject>();
		imageObjects 		= new ArrayList<WNImageObject>();
	}
}
