/*
 * Hosts two tabs, a thumbnail strip (BookMarksThumb) and a bookmark list (BookMarkList), each run
 * as its own activity. init registers a Handler in Global.TabChildToParentHandler. Child
 * activities post a message with "goIndex" to it, and the handler opens ViewPage at that index and
 * closes this screen. onDestroy drops pending messages and clears the global only if it still
 * points to this instance's handler. The tab titles are recolored on touch so the chosen tab reads
 * white.
 */
package com.zenvetia.wnview;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

/**
 * <pre>
 * Bookmarks view with two tabs.
 * 
 * 1. Tab 1 : Bookmark thumbnails
 * 2. Tab 2 : Bookmark list
 * 3. Choosing a bookmark goes to the view page at its index.
 * </pre>
 */

public class ViewBookMarks extends TabActivity 
// ---------------------------------------------------------------------------------------------------- //
{
	// ---------------------------------------------------------------------------------------------------- //
	/* (non-Javadoc)
	 * @see android.app.ActivityGroup#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState)
	// ---------------------------------------------------------------------------------------------------- //
	{
		super.onCreate(savedInstanceState);

		init();
	}

	/**
	 * Created in init and also stored in Global.TabChildToParentHandler; both references point to
	 * the same object.
	 */
	private Handler mBookmarkHandler;

	@Override
	protected void onDestroy()
	{
		if (mBookmarkHandler != null)
		{
			// Removing pending messages stops goViewPage from running on this activity after it is
			// destroyed.
			mBookmarkHandler.removeCallbacksAndMessages(null);
			// Another instance may have registered its own handler in the meantime, so the global
			// is cleared only when it is still this one.
			if (Global.TabChildToParentHandler == mBookmarkHandler)
			{
				Global.TabChildToParentHandler = null;
			}
			mBookmarkHandler = null;
		}
		super.onDestroy();
	}
	
	/**
	 * <pre>
	 * goViewPage
	 * 1. Go to view page but with index param.
	 * </pre>
	 * @see MemberFunction Guide
	 */
	private void goViewPage(int goIndex)
	// ---------------------------------------------------------------------------------------------------- //
	{
		Intent i=new Intent();
		i.setClass(this, ViewPage.class);
		
		// Index 0 adds no extra, so ViewPage gets no "goIndex" at all in that case.
		if (goIndex != 0)
		{
			Bundle bundle = new Bundle();
			bundle.putInt("goIndex", goIndex);
			i.putExtras(bundle);
		}
		
		System.gc();
		startActivity(i);			
		// Finishing after the start removes the bookmarks screen from the back stack.
		finish();
	}

	/**
	 * <pre>
	 * init
	 * 1. Initialize 
	 *    Handler to recive notice while bookmark need to change page.
	 * 2. Setup TabHost
	 *    2-1 Tab 1 : Thumbnail
	 *    2-2 Tab 2 : Bookmark List
	 * 3. Update TabHost layout.
	 * </pre>
	 * @see MemberFunction Guide
	 */
	private void init()
	// ---------------------------------------------------------------------------------------------------- //
	{
		if (Global.TabChildToParentHandler == null)
		{
			Global.TabChildToParentHandler = null;
		}
		// Chained assignment: the same new Handler goes into the field and into the global that
		// child activities post to.
		Global.TabChildToParentHandler = mBookmarkHandler = new Handler()
		{
			public void handleMessage(Message msg) 
			{
				// A message whose bundle lacks "goIndex" gives 0, because Bundle.getInt returns 0
				// for a missing key.
				int goIndex = 0;
				Bundle bundle = msg.getData(); 
				
				if (bundle != null)
				{
					goIndex = bundle.getInt("goIndex");
				}
				
				super.handleMessage(msg);
				
				goViewPage(goIndex);
			}
		};
		
		TabHost tabHost = getTabHost();
		// Inflates the bookmarks layout into the tab content area before the tabs are added.
		LayoutInflater.from(this).inflate(R.layout.bookmarks_main, tabHost.getTabContentView(), true);

		// Thumbnail
		TabHost.TabSpec ts = tabHost.newTabSpec("tab1");
		// The tab's content is an activity started from this Intent, not a view.
		Intent inte = new Intent();
		inte.setClass(this, BookMarksThumb.class);
		ts.setIndicator(getString(R.string.bookmark_thumb));
		ts.setContent(inte);
		tabHost.addTab(ts);

		// Bookmark List
		TabHost.TabSpec ts2 = tabHost.newTabSpec("tab2");
		Intent inte1 = new Intent();
		inte1.setClass(this, BookMarkList.class);
		ts2.setIndicator(getString(R.string.bookmark_list));
		ts2.setContent(inte1);
		tabHost.addTab(ts2);

		//---------------------------------------------------------------------------------------------------------//
		// Update layout of tabs.
		final TextView tv_thumb = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		final TextView tv_list = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
		final int iSectionHeader = getResources().getColor(R.color.SectionHeader);
		final int iWhite = getResources().getColor(R.color.White);
		int numberOfTabs = tabHost.getTabWidget().getChildCount();
		for (int i=0; i<numberOfTabs; i++)
		{
			//----------- Set the background of the tab 
			tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_background_color);
			
			//----------- Set the Text color of the tab
			TextView aTextView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			aTextView.setTextSize(12.0f);
			// The first tab starts white as the selected one, and the others start in the
			// SectionHeader color.
			if (i==0)
			{
				aTextView.setTextColor(iWhite);
				tabHost.getTabWidget().getChildAt(i).setOnTouchListener(new View.OnTouchListener() {					
					@Override
					public boolean onTouch(View vertview, MotionEvent mv) {
						// When the finger lifts, the touched tab's title turns white and the
						// other's turns SectionHeader. Returning false lets the TabHost still
						// handle the touch and switch tabs.
						if (mv.getAction() == MotionEvent.ACTION_UP)
						{
							tv_list.setTextColor(iSectionHeader);
							tv_thumb.setTextColor(iWhite);
						}						
						return false;
					}
				});
			}
			else
			{
				aTextView.setTextColor(iSectionHeader);
				tabHost.getTabWidget().getChildAt(i).setOnTouchListener(new View.OnTouchListener() {					
					@Override
					public boolean onTouch(View vertview, MotionEvent mv) {
						if (mv.getAction() == MotionEvent.ACTION_UP)
						{
							tv_list.setTextColor(iWhite);
							tv_thumb.setTextColor(iSectionHeader);
						}						
						return false;
					}
				});				
			}
		}
		//---------------------------------------------------------------------------------------------------------//
	}
}
