/*
 * Carries the four column values of one row for AddSearchInfo to insert.
 */
package com.zenvetia.wndbmanager;

public class WNSearchInfo
{
	public String noteID = null;
	public String pageID = null;
	public String indexPath = null;		
	public String content = null;
}
