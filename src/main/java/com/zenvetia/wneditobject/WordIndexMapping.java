package com.zenvetia.wneditobject;

/** 新舊Index對照表 */

public class WordIndexMapping {
	/** 原Index位置 */
	public int oldIndex;
	
	/** 新Index位置 */
	public int newIndex;
}
