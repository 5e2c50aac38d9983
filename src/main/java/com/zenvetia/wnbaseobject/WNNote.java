/*
 * Extends the basic note summary with a version, keyword, categories, bookmarks and the list of
 * page identifiers that make up the note.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 筆記資訊.
 * <p>用途:<br>
 * 儲存筆記的描述檔，此檔的功用主要是讓User一眼就明瞭筆記的內容為何，可直接點選，快速開啟筆記. 
 */
public class WNNote extends WNNoteBase 
{
	/**
	 * The Version number.<br>
	 * ex:2.0.0 convert >> 200
	 */
	public int 								version;
	
	/**
	 * 此筆記最後的修改時間. 
	 */
	public long 							modifiedTime;				
	
	/**
	 * 儲存此筆記屬於哪個類別. 
	 */
	public ArrayList<String> 				categories;
	
	/**
	 * 此筆記的關鍵字. 
	 */
	public String 							keyword;
	
	/**
	 * Default A4 : 10000 * 14145
	 */
	public WNSize 							pageSize;					
	
	/**
	 * 此筆記中所有的書籤資訊. 
	 */
	public ArrayList<WNBookMark> 			bookmarks;
	
	/**
	 * 此筆記中所有的Page identifier. 
	 */
	public ArrayList<String> 				pageIdentifiers;
	
	/**
	 * 此筆記的描述檔. 
	 */
	public String 							desc;

	public WNNote() {
		super();
		version 			= 200;
		modifiedTime 		= 0;
		desc 				= "";
		categories 			= null;
		keyword 			= "";
		pageSize 			= null;
		bookmarks 			= null;
		pageIdentifiers 	= null;
		
		// pageSize starts at 0 by 0; categories and bookmarks stay null, which the count methods
		// below allow for.
		pageSize 			= new WNSize();
		style 				= NoteStyle.AppleGreen; // default apple green style
		pageIdentifiers 	= new ArrayList<String>();
	}
	
	
	/**
	 * Returns 0 instead of throwing while bookmarks is still null, as it is after construction.
	 */
	public int getBookmarkCount() {
		
		if( bookmarks == null )
			return 0;
		return bookmarks.size();
	}
	
	/**
	 * Counts the entries in pageIdentifiers; the inherited pageCount field is separate and is not
	 * read or updated here.
	 */
	public int getPageCount() {
		
		if( pageIdentifiers == null )
			return 0;
		return pageIdentifiers.size();
	}

}
