/*
 * Lets the user pick a destination note for the pages listed in Global.selectedPageID, then copies
 * or moves them out of Global.SelectNoteBase. init reads the action from the intent extra
 * "pageaction" and lists every note with the source note first. A row click goes through runAction
 * to a confirmation dialog, and confirming starts a CopyDelAddPagesTask. The task reports back
 * through the shared m_CopyDelAddPageFinishHandler: progress messages update the loading dialog's
 * text, and any other message closes the dialog, sets global refresh flags on success and finishes
 * the activity.
 */
package com.zenvetia.wnview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnfilesystem.CopyDelAddPagesTask;
import com.zenvetia.wnfilesystem.CopyDelAddPagesTask.PageAction;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class ViewCopyMovePages extends Activity {
	/**
	 * Row labels for the list, padded with empty strings to at least ten rows; entries match
	 * m_NoteIDs by position only for real notes.
	 */
	private ArrayList<String> m_NoteNames = new ArrayList<String>();
	private ArrayList<String> m_NoteIDs = new ArrayList<String>();
	/**
	 * Stays NONE when no extra is given, and runAction then ignores every click.
	 */
	private PageAction m_PageActionType = PageAction.NONE;
	private String m_FromNoteID = null;
	/**
	 * Set by the row click before a dialog opens, and read later by the task callback.
	 */
	private String m_ToNoteID = null;
	private Handler m_CopyDelAddPageFinishHandler = null;
	private Dialog m_LoadDialog = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_name_list_main);

		Global.PrevViewMode = Global.ViewMode.NOTE_NAME_MODE;

		// init fails when no note is selected, when Global.AllNoteBase is null or when an
		// exception is caught, so the screen closes at once.
		if (!init()) {
			finish();
		}
    }
    
	private boolean init() {
		boolean IsInit = false;
		// The handler is created first so it already exists when any task is started.
		setCopyDelAddPageFinishHandler();
		try {
			if (getIntent() != null) {
				final Bundle bundle = getIntent().getExtras();
				if (bundle != null) {
					// Bundle.getInt gives 0 when the key is absent.
					int type = bundle.getInt("pageaction");
					m_PageActionType = PageAction.getByValue(type);
				}
			}
			
			if (Global.SelectNoteBase != null) {
				m_FromNoteID = Global.SelectNoteBase.identifier;
				
				final TextView iv_note_name = (TextView) findViewById(R.id.tv_note_name);
				if (iv_note_name != null) {
					iv_note_name.setText(Global.SelectNoteBase.name);
				}
				
				if (Global.AllNoteBase != null) {
					final int iNoteCount  = Global.AllNoteBase.size();
					if (iNoteCount > 0) {
						m_NoteNames  = new ArrayList<String>();
						// The source note goes at index 0, so the first row is always the current
						// note.
						final String aSrcID = Global.SelectNoteBase.identifier;
						m_NoteIDs.add(aSrcID);
						m_NoteNames.add(Global.SelectNoteBase.name);
						
						for (int i = 0; i < iNoteCount; ++i) {
							final WNNoteBase aNoteb = Global.AllNoteBase.get(i);
							// The source is skipped here to avoid listing it twice; for notes [A,
							// B, C] with source B, the IDs become [B, A, C].
							if (aSrcID.equals(aNoteb.identifier) == false) {
								m_NoteIDs.add(aNoteb.identifier);
								m_NoteNames.add(aNoteb.name);
							}
						}
						
						// Blank rows fill the list to ten; their positions are at or past
						// m_NoteIDs.size(), so the click guard below ignores them.
						if (m_NoteNames.size() < 10) {
							for (int i = m_NoteNames.size(); i < 10; ++i) {
								m_NoteNames.add(""); 
							}
						}
						
						final ListView lv_bookmarks = (ListView) findViewById(R.id.lv_note_names);
						final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,
																		R.layout.left_item,
																		m_NoteNames);
						lv_bookmarks.setAdapter(listAdapter);
						lv_bookmarks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
												public void onItemClick(AdapterView<?> parent, View view,
														int position, long id) {
													if (position < m_NoteIDs.size()) {
														m_ToNoteID = m_NoteIDs.get(position);
														runAction(position);
													}
												}
											});
					}
					
					// Still succeeds when AllNoteBase is empty; the list is just left without an
					// adapter.
					IsInit = true;
				} 
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			e.getMessage();
		} 
		
		return IsInit;
	}

	/**
	 * Only COPY and MOVE open a dialog; any other action type leaves the screen open and does
	 * nothing.
	 */
	private void runAction(final int aActionIndex) {
		switch (m_PageActionType) {
		case COPY:
			showCopyAlertDialog();
			break;
		case MOVE:
			showMoveAlertDialog();
			break;
		default:
			break;
		}
	}
	
	private void showCopyAlertDialog()
	{
		WNNoteBase aNoteBase = new WNNoteBase();
		// Loads the destination's metadata for its page count; if loading fails, no dialog or
		// message is shown.
		if (WNFileManager.getNoteBase(m_ToNoteID, aNoteBase) == Err.Wnxf.SUCCESS)
		{
			// The destination may hold at most 199 pages after the copy; with 190 existing and 10
			// selected, 200 exceeds it and only a toast is shown.
			if ((aNoteBase.pageCount + Global.selectedPageID.size()) <= 199)
			{
				AlertDialog.Builder delPageAlertDialog = new AlertDialog.Builder(this);
				delPageAlertDialog.setTitle("WorldNote"); 
				delPageAlertDialog.setMessage(getString(R.string.edit_contents_copy_pages_query));
				delPageAlertDialog.setNegativeButton(getString(R.string.general_cancel), null);
				delPageAlertDialog.setPositiveButton(getString(R.string.general_ok), new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)  
					{
						runCopy();
					}
				});
				delPageAlertDialog.show();
			}
			else
			{
				showMsg(getString(R.string.view_page_page_limited));
			}
		}
	}
	
	private void showMoveAlertDialog()
	{
		WNNoteBase aNoteBase = new WNNoteBase();
		if (WNFileManager.getNoteBase(m_ToNoteID, aNoteBase) == Err.Wnxf.SUCCESS)
		{
			// The same 199-page cap applies to a move, even when the destination is the source
			// note.
			if ((aNoteBase.pageCount + Global.selectedPageID.size()) <= 199)
			{		
				AlertDialog.Builder delPageAlertDialog = new AlertDialog.Builder(this);
				delPageAlertDialog.setTitle("WorldNote");
				delPageAlertDialog.setMessage(getString(R.string.edit_contents_move_pages_query));
				delPageAlertDialog.setNegativeButton(getString(R.string.general_cancel), null);
				delPageAlertDialog.setPositiveButton(getString(R.string.general_ok), new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)  
					{
						runMove();
					}
				});
				delPageAlertDialog.show();
			}
			else
			{
				showMsg(getString(R.string.view_page_page_limited));
			}
		}
	}
	
	private void runCopy()
	{
		// The loading dialog is shown before the task starts, so progress messages find it.
		showLoading(true);
		CopyDelAddPagesTask aCopyDelAddPagesTask = new CopyDelAddPagesTask(this, m_PageActionType,
											m_FromNoteID, m_ToNoteID, Global.selectedPageID,
											false, m_CopyDelAddPageFinishHandler);
		aCopyDelAddPagesTask.execute(new Long[] {null, null, null}); 
	}
	
	private void runMove()
	{
		// Moving pages into their own note changes nothing, so the screen just closes.
		if (m_ToNoteID.equals(m_FromNoteID))
		{
			finish();
		}
		else
		{
			showLoading(true);
			CopyDelAddPagesTask aCopyDelAddPagesTask = new CopyDelAddPagesTask(this, m_PageActionType, 
											m_FromNoteID, m_ToNoteID, Global.selectedPageID, 
											false, m_CopyDelAddPageFinishHandler);
			aCopyDelAddPagesTask.execute(new Long[] {null, null, null});
		}
	}
	
	private void setCopyDelAddPageFinishHandler()
	{
		m_CopyDelAddPageFinishHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				// Progress messages carry a "percentage" string that is shown in the loading
				// dialog's tv_msg, which is made visible the first time.
				if (msg.what == R.id.progress)
				{
					switch (m_PageActionType)
					{
					case COPY:
					case MOVE:
						Bundle aBundle = msg.getData();
						if (aBundle != null)
						{
							String sPercentage = aBundle.getString("percentage");
							if (m_LoadDialog != null)
							{
								final TextView tv_msg = (TextView) m_LoadDialog.findViewById(R.id.tv_msg); 
								if (tv_msg != null)
								{
									if (tv_msg.getVisibility() != View.VISIBLE)
									{
										tv_msg.setVisibility(View.VISIBLE);
									}
									tv_msg.setText(sPercentage);
								}
							}
						}
						break;
					}
				}
				else
				{
					// Every non-progress message is treated as the end of the task, so the dialog
					// always closes here.
					showLoading(false);
					
					switch (m_PageActionType)
					{
					case COPY:
						// Only page_action_finish counts as success; any other code shows the
						// failure toast for the action.
						if (msg.what != R.id.page_action_finish)
						{
							showMsg(getString(R.string.edit_contents_copy_fail));
						}					
						break;
					case MOVE:
						if (msg.what != R.id.page_action_finish)
						{
							showMsg(getString(R.string.edit_contents_move_fail));
						}
						break;
					}
					
					if (msg.what == R.id.page_action_finish)
					{
						Global.isObligatoryUpdateNoteView = true;
						Global.isPageCountModify = true;
						// The condition holds for a copy within the same note or for any move, and
						// sets the flag to refresh the drag view.
						if (m_ToNoteID.equals(m_FromNoteID)
								|| (m_PageActionType == PageAction.MOVE && !m_ToNoteID
										.equals(m_FromNoteID)))
							Global.isNeedUpdateDragView = true;
					}

					finish();
				}
				
				super.handleMessage(msg);
			}
		};
	}
	
	private void showMsg(String aMsg)
	{
		Toast.makeText(this, aMsg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Any earlier dialog is dismissed before a new one is created, so only one is open; it is made
	 * non-cancelable so it stays up while the task runs.
	 */
	private void showLoading(boolean IsShow)
	{
		if (IsShow)
		{
			if (m_LoadDialog != null)
			{
				try
				{
					if (m_LoadDialog != null)
					{
						m_LoadDialog.dismiss();
					}
				}
				catch(Exception e)
				{
					
				}
			}
			
			m_LoadDialog = new Dialog(this, R.style.LodingDialog);
		    m_LoadDialog.setContentView(R.layout.load_dialog);
		    m_LoadDialog.show();
		    m_LoadDialog.setCancelable(false);
		}
		else
		{
			if (m_LoadDialog != null)
			{
				try
				{
					if (m_LoadDialog != null)
					{
						m_LoadDialog.dismiss();
					}
				}
				catch(Exception e)
				{
					
				}
			}
		}
	}
}
