/*
 * Shows a popup that asks Global.dropbox for a cloud file list and displays the file names in a
 * list. The fetch runs in two steps: getFileListPart1 starts it with m_DropboxMessageHandler, and
 * on the finish message getFileListPart2 returns the files. Choosing a file sends an
 * R.id.dropbox_run message with its download URL and name to the caller's handler. Closing paths
 * report R.id.general_close_pw, and mFromExit keeps the dismiss listener from sending a second
 * one.
 */
package com.zenvetia.worldnote;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenvetia.ppcloud.PPCloudFile;
import com.zenvetia.wnutility.Global;

import java.util.ArrayList;

public class DropboxFileListPopupWindow extends PopupWindow 
{
	private Context				m_context = null;
	private Handler				m_DropboxMessageHandler = null;
	private Handler				m_ItemClickHandler = null;
	private ArrayList<PPCloudFile>	m_PPCloudFiles = null;
	private ArrayList<String>	m_NoteNames = null;
	
	/**
	 * Set by exit() before dismiss(), so the dismiss listener knows closing was handled and sends
	 * no close message.
	 */
	private boolean				mFromExit = false;

	public DropboxFileListPopupWindow(Context context, int width, int height, Handler ItemClickHandler) 
	{
		setWidth(width);
		setHeight(height);

		m_context = context;
        
        LayoutInflater inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        View view = inflater.inflate(R.layout.dropbox_filelist_main, null);  
        setContentView(view);
        
		m_ItemClickHandler = ItemClickHandler;

		init();
	}
	
	private void init() 
	{
		// With no Dropbox client, the popup dismisses before the listener is registered, so the
		// caller gets no close message.
		if (Global.dropbox == null) 
		{
			dismiss();
			return;
		}
		
		setDropboxMessageHandler();
		
		Global.dropbox.getFileListPart1(m_DropboxMessageHandler);
		
        setOnDismissListener(new PopupWindow.OnDismissListener()
        {
			@Override
			public void onDismiss() 
			{
				if ((mFromExit == false) && (m_ItemClickHandler != null))
					m_ItemClickHandler.sendEmptyMessage(R.id.general_close_pw);
			}
        });
	}
	
	/**
	 * On failure it shows a toast and sends the close message. On success it only dismisses, so an
	 * empty list or a 401 re-login sends the caller nothing.
	 */
	private void exit(boolean bSuccess)
	{
		mFromExit = true;
		
		if (bSuccess == false)
		{
			showToast(m_context.getString(R.string.cloud_get_list_fail));

			if (m_ItemClickHandler != null)
				m_ItemClickHandler.sendEmptyMessage(R.id.general_close_pw);
		}

		dismiss();
	}

	private void setDropboxMessageHandler() 
	{
		m_DropboxMessageHandler = new Handler() 
		{
			public void handleMessage(Message msg) 
			{
				switch (msg.what) 
				{
				case R.id.dropbox_get_file_list_finish:
					{
						m_PPCloudFiles = Global.dropbox.getFileListPart2();

						setList();
					}
					break;
				case R.id.dropbox_get_file_list_fail:
				// Any message other than the finish message is treated as a failure.
				default:
					{
						// On a 401 error the client logs out and starts a new login. The popup
						// then closes as a success, so no failure toast appears.
						if (Global.dropbox.is401Error()) 
						{
							Global.dropbox.logOut();
							
							Global.dropbox.login();
							
							exit(true);
						}
						else
							exit(false);
					}
					break;
				}

				super.handleMessage(msg);
			}
		};
	}

	private void setList() 
	{
		if (m_PPCloudFiles != null)
		{
			if (m_PPCloudFiles.size() == 0 ) 
			{
				showToast(m_context.getString(R.string.cloud_no_file));
				
				exit(true);
			}
			else
			{
				m_NoteNames = new ArrayList<String>();
				
				int iCount = m_PPCloudFiles.size();
				// Names are added in file order, so a list position is also the index into
				// m_PPCloudFiles.
				for (int i = 0; i < iCount; i++)
					m_NoteNames.add(m_PPCloudFiles.get(i).mName);
				
				View view = getContentView();
				
				if (view != null)
				{
					RelativeLayout rl_loading = (RelativeLayout)view.findViewById(R.id.rl_loading);
		
					if (rl_loading != null)
						rl_loading.setVisibility(View.GONE);
		
					if (rl_loading.getVisibility() == View.GONE)
						rl_loading.setVisibility(View.GONE);
		
					ListView lv_filelist = (ListView)view.findViewById(R.id.lv_filelist);
		
					ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(m_context, 
							R.layout.left_item, 
							m_NoteNames);
		
					lv_filelist.setAdapter(listAdapter);
			
					lv_filelist.setOnItemClickListener(new AdapterView.OnItemClickListener() 
					{
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
						{
							// m_PPCloudFiles stays set after exit(), so the lookups by position
							// below still work.
							exit(true);
	
							if (m_ItemClickHandler != null)
							{
								Bundle bundle = new Bundle();
								bundle.putString("DownloadUrl", m_PPCloudFiles.get(position).mDownloadUrl);
								bundle.putString("FileName", m_PPCloudFiles.get(position).mName);
			
								Message aMsg = new Message();
								aMsg.setData(bundle);
								aMsg.what = R.id.dropbox_run;
								
								m_ItemClickHandler.sendMessage(aMsg);
							}
						}
					});
				}
		
				// Refreshes the popup after its content has changed.
				update();
			}
		}
		else
			exit(false);
	}
	
	private void showToast(String msg) 
	{
		if (m_context != null)
		{
			Toast error = Toast.makeText(m_context, msg, Toast.LENGTH_LONG);
			error.show();
		}
	}
}
