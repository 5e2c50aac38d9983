/*
 * Links a bookmark to a page through the page's identifier string and adds a short description;
 * both start as empty strings.
 */
package com.zenvetia.wnbaseobject;

/**
 * 書籤資訊.
 * <p>用途:<br>
 * 紀錄書籤對應之頁碼的描述檔，當User點選書籤，此描述檔可讓User快速了解頁面內容. 
 */
public class WNBookMark {
	/**
	 * 此書籤對應到的Page identifier. 
	 */
	public String 				pageIdentifier;
	
	/**
	 * 此書籤的描述檔. 
	 */
	public String 				desc;
	
	public WNBookMark() {
		pageIdentifier 		= "";
		desc 				= "";
	}
}
