/*
 * One matching page of a note; the constructor leaves itemTitle null and pageIndex -1.
 */
package com.zenvetia.wndbmanager;

public class WNResultInfo {
	public String noteID = null;
	public String pageID = null;
	
	public String itemTitle = null;
	public short pageIndex = -1;
	
	public WNResultInfo(String noteID, String pageID) {
		this.noteID = noteID;
		this.pageID = pageID;		
	}	
}
