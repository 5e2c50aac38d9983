/*
 * Lists the bookmarks of the note in Global.SelectNoteBase and, when a row is tapped, tells the
 * parent screen which page to open. init() loads the note through WNFileBase.getNote and fills two
 * lists in step: the bookmark descriptions shown in the list view, and the index of each
 * bookmark's page. It wires the list only when both lists have the same length. A tap sends a
 * Message to Global.TabChildToParentHandler whose bundle carries that page index as "goIndex".
 */
package com.zenvetia.wnview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvetia.wnbaseobject.WNBookMark;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class BookMarkList extends Activity
{
	/**
	 * Entry i is the page position for bookmark i in m_Bookmarks, and the click handler relies on
	 * this pairing.
	 */
	private ArrayList<Integer> m_PageIndex = new ArrayList<Integer>();
	private ArrayList<String> m_Bookmarks = new ArrayList<String>(); 
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmarks_list_main);
		
		init();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	/**
	 * Returns true only when the list was filled and wired, and onCreate ignores the result. The
	 * screen stays without an adapter on any Exception or OutOfMemoryError, when no note is
	 * selected, or when loading fails.
	 */
	private boolean init()
	{
		boolean isSuccess = false;
		try
		{
			if(Global.SelectNoteBase != null)
			{
				WNNote aNote = new WNNote();
				Err.Wnxf aSuccess = WNFileBase.getNote(Global.SelectNoteBase.identifier, aNote);
				
				if(aSuccess == Err.Wnxf.SUCCESS)
				{								
					int iBookmarkCount = aNote.getBookmarkCount();
					int iPageCount = aNote.getPageCount();
					String identifier = aNote.identifier;
					
					for (int i = 0; i < iBookmarkCount; i++)
					{
						WNBookMark aWNBookMark = aNote.bookmarks.get(i);
						m_Bookmarks.add(aWNBookMark.desc);			
					}
					
					// map each bookmark to the index of its page
					String aCompPageID;
					for(int i = 0; i < iBookmarkCount; i++)
					{
						aCompPageID = aNote.bookmarks.get(i).pageIdentifier;
						// Linear search in which the first matching page wins. A bookmark whose
						// page is not found adds no index. For example, with 3 bookmarks and one
						// missing page, m_PageIndex has 2 entries and the size check below fails.
						for(int pc = 0; pc < iPageCount; pc++)
						{					
							if(aCompPageID.equals(aNote.pageIdentifiers.get(pc)))
							{
								m_PageIndex.add(pc);
								break;
							}
						}
					}

					// Equal sizes make m_PageIndex.get(position) valid for every row.
					if(m_Bookmarks.size() == m_PageIndex.size())
					{
						ListView lv_bookmarks = (ListView) this.findViewById(R.id.lv_bookmarks);
						ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,
			                      android.R.layout.simple_list_item_1,
			                      m_Bookmarks);
						
						lv_bookmarks.setAdapter(listAdapter);
						
						lv_bookmarks.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{
							public void onItemClick(AdapterView<?> parent, View view, int position, long id)
							{
								// Without a registered handler the tap does nothing.
								if(Global.TabChildToParentHandler != null)
								{
									Message aMsg = new Message();            
				            Bundle bundle =new Bundle();
				            bundle.putInt("goIndex", m_PageIndex.get(position));
				            aMsg.setData(bundle);					            
				            Global.TabChildToParentHandler.sendMessage(aMsg);
								}
							}
						});
						
						isSuccess = true;
					}
				}
			}
		}
		catch (OutOfMemoryError oe)
		{
			isSuccess = false;
		}
		catch (Exception e)
		{
			isSuccess = false;		
		}
		return isSuccess;
	}
}
