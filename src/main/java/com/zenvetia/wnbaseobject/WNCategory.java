/*
 * Names a user category and lists the identifiers of the notes in it; notes are referenced by
 * identifier, not held directly.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 分類筆記.
 * <p>用途:<br>
 * 將不同的筆記依照User個人的喜好分門別類. 
 */
public class WNCategory {
	/**
	 * 自定義此分類筆記的名字. 
	 */
	public String 				name;
	
	/**
	 * 屬於此分類筆記的所有筆記Identifier. 
	 */
	public ArrayList<String> 	noteIdentifiers;
	
	public WNCategory() 
	{
		name = "";
		noteIdentifiers = new ArrayList<String>();
	}
}
