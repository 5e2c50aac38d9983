/*
 * Groups the matching pages of one note; the constructor sets noteID and an empty resultInfos
 * list, while note stays null.
 */
package com.zenvetia.wndbmanager;

import com.zenvetia.wnbaseobject.WNNote;

import java.util.ArrayList;

public class WNSearchResult {
	public WNNote note = null;
	public String noteID = null;
	
	public ArrayList<WNResultInfo> resultInfos = null;
	
	public WNSearchResult(String noteID) {
		this.noteID = noteID;
		this.resultInfos = new ArrayList<WNResultInfo>();
	}
}
