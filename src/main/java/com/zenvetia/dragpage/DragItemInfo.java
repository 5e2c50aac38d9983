/*
 * Holds a page ID plus selected and bookmark flags, both starting false.
 */
package com.zenvetia.dragpage;

public class DragItemInfo 
{
	public String PageID = null;
	public boolean isSelected = false;
	public boolean hasBookMark = false;
	
	public DragItemInfo( String PageID )
	{
		this.PageID = PageID;
	}
}
