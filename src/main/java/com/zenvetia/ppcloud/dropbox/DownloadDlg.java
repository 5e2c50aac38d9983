/*
 * A modal, untitled dialog that downloads a file from Dropbox and imports it as a note.
 * newInstance stores its arguments in static fields, so only one dialog's state exists at a time.
 * After the first layout, the download is written into the wnxf directory. A finished download
 * opens the note with OpenNoteOnWnxfTask. The import handler then chooses a replace, new-ID or
 * plain import, runs ImportsWnxfTask, and adjusts the global selected note and category before
 * notifying the caller's view handler. exit ends every path: it dismisses the dialog or defers
 * that to closeDlg, and deletes the downloaded file.
 */
package com.zenvetia.ppcloud.dropbox;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnbaseobject.WNCategory;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnfilesystem.ImportsWnxfTask;
import com.zenvetia.wnfilesystem.OpenNoteOnWnxfTask;
import com.zenvetia.wnfilesystem.WNFileBaseLib;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.Iterator;

public class DownloadDlg extends DialogFragment
{	
	/**
	 * Static so that closeDlg can reach the most recently created instance. Each newInstance
	 * overwrites it.
	 */
	private static DownloadDlg m_DownloadDlg = null;
	private static TextView m_tv_msg = null;

	private static PPDropbox m_ppDropbox = null;
	private static Handler m_DownloadMessageHandler = null;
	private static Handler m_ImportMessageHandler = null;
	private static Handler m_UpdateViewHandler = null;
    private static String m_DownloadUrl = null;
	private static String m_StorePath = null;
	private static String m_FileName = null;
	private static boolean m_isReplace = false;
	private static boolean m_isSameCate = false;
	/**
	 * Raised when a dismiss could not happen, so that a later closeDlg call can dismiss the dialog
	 * instead.
	 */
	public static boolean needCloseDlg = false;

	/**
	 * Not cancelable, so the user cannot close the dialog while a download or import is running.
	 */
	public static DownloadDlg newInstance(PPDropbox ppDropbox, String aDownloadUrl, String aFileName, Handler UpdateViewHandler)
	{
		DownloadDlg.needCloseDlg = false;
		m_FileName = aFileName;
		m_ppDropbox = ppDropbox;
		m_DownloadDlg = new DownloadDlg();
		m_DownloadDlg.setCancelable(false);
		m_DownloadUrl = aDownloadUrl;
		m_UpdateViewHandler = UpdateViewHandler;
	    return m_DownloadDlg;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.LodingDialog;
		setStyle(style, theme);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.download_dialog, container, false);
		// Kept static so the message handlers can show progress in it.
		m_tv_msg = (TextView)view.findViewById(R.id.tv_msg);
		init(view);
		return view;
	}
	
	private void init(final View view)
	{
		// Both handlers must exist before the download starts. runDownload hands over the download
		// handler, and the download-finish case hands over the import handler.
		setImportMessageHandler();
		setDownloadMessageHandler();
		
		// Start the download once the dialog has been laid out.
		ViewTreeObserver vto = view.getViewTreeObserver(); 
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
		    public void onGlobalLayout() 
		    { 
		    	runDownload();
		        // The listener removes itself after the first layout pass, so the download starts
		        // exactly once. Left in place, every later layout pass would start another
		        // download.
		        view.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
		    } 
		});
	}
	
	private void runDownload()
	{  
		// Release memory.
		System.gc();
		// Make sure sd card exist.		
		WNFileManager.checkSDWNDirExist();		
		// If the Dropbox object, the URL or the activity is missing, exit closes the dialog at
		// once.
		if(m_ppDropbox != null && m_DownloadUrl != null && getActivity() != null)
		{
			m_ppDropbox.setActivity(getActivity());
			// The screen stays on during the download. exit clears this flag.
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
			// For example, a file name of note.wnxf is stored at Global.WNSDDirWnxfPath followed
			// by the separator and note.wnxf.
			m_StorePath = Global.WNSDDirWnxfPath + File.separator + m_FileName;
			m_ppDropbox.DownloadFile(m_DownloadUrl, m_StorePath, m_DownloadMessageHandler);
 		} 
		else
			exit(false);
	}
	
	public static void closeDlg()
	{
		// Acts only when an earlier dismiss was deferred. The flag is cleared before trying, and
		// an IllegalArgumentException sets it again so a later call can retry.
		if(DownloadDlg.needCloseDlg)
		{
			DownloadDlg.needCloseDlg = false;
	    	if(m_DownloadDlg != null && m_DownloadDlg.getDialog() != null && m_DownloadDlg.getDialog().isShowing())
	    	{
    			try
    			{
    				m_DownloadDlg.dismiss();
    			}
    			catch (IllegalArgumentException e) 
    			{
    				e.printStackTrace();
    				DownloadDlg.needCloseDlg = true;
    			}	
	    	}
		}

	}
	
	private void exit(boolean isSuccess)
	{
		if(getActivity() != null)
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 

		// Dismisses only while the dialog is showing and the fragment is resumed. Otherwise it
		// raises needCloseDlg so closeDlg can finish the job later.
		if(this.getDialog() != null && this.getDialog().isShowing() && this.isResumed())
		{
			try
			{
				this.dismiss();
			}catch(IllegalArgumentException e)
			{
				DownloadDlg.needCloseDlg = true;
			}
		}
		else
			DownloadDlg.needCloseDlg = true;

		// Remove the downloaded temporary file.
		File aTempFile = m_StorePath != null ? new File(m_StorePath) : null;
		if(aTempFile != null && aTempFile.exists())
		{
			try
			{
				aTempFile.delete();
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		System.gc();
	}
	
	private void setDownloadMessageHandler()
	{
		m_DownloadMessageHandler = new Handler() 
		{
				public void handleMessage(Message msg) 
				{
					switch(msg.what)
					{
					// Appends the bundle's "percentage" text to the downloading label. The text
					// view is made visible on the first progress message.
					case R.id.dropbox_download_progress:
						{
							String sPercentage = "";
							Bundle aBundle = msg.getData();
							if(aBundle != null)
							{
								sPercentage = getString(R.string.cloud_downloading) + " " + aBundle.getString("percentage");
								if(m_tv_msg != null)
								{
									if(m_tv_msg.getVisibility() != View.VISIBLE)
										m_tv_msg.setVisibility(View.VISIBLE);
									m_tv_msg.setText(sPercentage);
								}							}	
						}
						break;
					case R.id.dropbox_download_finish:
						if(m_tv_msg != null)
							m_tv_msg.setText(getString(R.string.import_importing));

						// Opening the downloaded file reports back to the import handler, as
						// open_note_finish or open_note_fail.
						OpenNoteOnWnxfTask aOpenNoteOnWnxfTask = new OpenNoteOnWnxfTask(getActivity(), m_StorePath, m_ImportMessageHandler);
						aOpenNoteOnWnxfTask.execute(null, null, null);
						break;
					// Any other message counts as a download failure. On a 401 error the user is
					// logged out and asked to log in again instead of seeing a toast; either way
					// the dialog exits.
					default:
						if(Global.dropbox.is401Error())
						{
				        	Global.dropbox.logOut();
				        	Global.dropbox.login();
						}
						else
							showToast(getString(R.string.cloud_download_fail));
						exit(false);
						break;
					}
					super.handleMessage(msg);
				}
			};
	};

	private void setImportMessageHandler() 
	{
		m_ImportMessageHandler = new Handler() 
		{
				public void handleMessage(Message msg) 
				{
					switch(msg.what)
					{
					// The note has been read from the file, so the next step decides how to import
					// it.
					case R.id.open_note_finish:
						showReplaceNoteDialog();
						break;
					case R.id.import_wnxf_finish:
					case R.id.import_wnxf_finish_and_need_update_note_view:
						// The dialog closes and the downloaded file is deleted before the view is
						// told to update.
						exit(false);
						if(m_UpdateViewHandler != null)
						{
							// A replace only recomputes the category and always sends
							// category_change. A fresh import first selects the new note, and
							// m_isSameCate then picks between add and category_change.
							if(m_isReplace)
							{
								findBelongCate(ImportsWnxfTask.ImportNoteID);
								m_UpdateViewHandler.sendEmptyMessage(R.id.update_note_view_category_change);
							}
							else
							{
								setSelectedNote(ImportsWnxfTask.ImportNoteID);
								if(m_isSameCate)
			    					m_UpdateViewHandler.sendEmptyMessage(R.id.update_note_view_add);
								else
			    					m_UpdateViewHandler.sendEmptyMessage(R.id.update_note_view_category_change);
							}
						}
						showToast(getString(R.string.import_finish));
						break;
					case R.id.import_wnxf_fail:
						showToast(getString(R.string.import_fail));
						exit(false);
						break;
					case R.id.open_note_fail:
						showToast(getString(R.string.import_fail));
						exit(false);
						break;
					case R.id.progress:
						String sProgress = "";
						Bundle aBundle = msg.getData();
						if(aBundle != null)
						{
							sProgress = getString(R.string.import_importing) + "..." + aBundle.getString("percentage");
							if(m_tv_msg != null)
								m_tv_msg.setText(sProgress);
						}
						break;
					default:
						showToast(getString(R.string.import_fail));
						exit(false);
						break;
					}
					super.handleMessage(msg);
				}
			};
	};
	
	/**
	 * Clears m_isSameCate, then finds the note with this ID in Global.AllNoteBase, makes it the
	 * selected note and resolves its category. With no match, m_isSameCate stays false, so the
	 * caller sends category_change.
	 */
	private void setSelectedNote(String aNoteID) 
	{		
		m_isSameCate = false;	
		if(aNoteID != null)
		{			
    		for(WNNoteBase aNoteb: Global.AllNoteBase)
    		{
        		if(aNoteb.identifier.equals(aNoteID))
        		{
        			Global.SelectNoteBase =  aNoteb;
        			findBelongCate(aNoteID);
        			break;
        		}
    		}
    	}
	}
	
	/**
	 * Sets m_isSameCate when the "all" category is selected or when the note's category is already
	 * selected. Otherwise it switches Global.SelectedCate to the note's category, or to "all" if
	 * no category lists the note. Example: with "Work" selected and the note listed under "Home",
	 * SelectedCate becomes "Home" and m_isSameCate is left unchanged.
	 */
	private void findBelongCate(String aNoteID)
	{
		if(Global.SelectedCate.equals(getString(R.string.general_all)))
    		m_isSameCate = true;
    	else
    	{
    		// With a null category list, neither the selection nor the flag changes.
    		if(Global.CategoryList != null)
        	{        		        		        			        		
        		boolean bFind = false;
        		int iCount = Global.CategoryList.size();
    			for(int i = 0; i < iCount; i++)
    			{
    				WNCategory aWNCategory = Global.CategoryList.get(i);
        			for(String aCompID: aWNCategory.noteIdentifiers)
        			{
        				if(aCompID.equals(aNoteID))
        				{        					
        					if(!Global.SelectedCate.equals(aWNCategory.name))
        						Global.SelectedCate = aWNCategory.name;
        					else
        						m_isSameCate = true;
        					bFind = true;
        					// The break only leaves the inner loop, so setting i to iCount also
        					// ends the outer one.
        					i = iCount;
        					break;
        				}
        			}          			
        		}
    			
    			if(!bFind)
    			{
    				if(Global.SelectedCate.equals(getString(R.string.general_all)))
    					m_isSameCate = true;
    				else
    					Global.SelectedCate = getString(R.string.general_all);
    			}
        	}	
    	}
	}
	
	private void showToast(String msg)
	{
		Toast error = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);	
		error.show();		
	}
	
		
	/**
	 * Handles three cases. If no local note has this ID, it does a plain import. If a local copy
	 * exists and is at least as new as the imported one, the user chooses between replacing it and
	 * importing under a new ID. If the local copy is older, it replaces without asking.
	 */
	private void showReplaceNoteDialog()
	{
		WNNote aImportNote = WNFileBaseLib.getNote();
		if(aImportNote == null)
		{
			exit(false);
			return;
		}
		
		if(WNFileManager.noteIsExist(aImportNote.identifier))
		{
			if(noteIsOld())
			{
				AlertDialog.Builder ReplaceNoteDialog = new AlertDialog.Builder(getActivity());
		        ReplaceNoteDialog.setTitle("WorldNote");	    	        	
		        ReplaceNoteDialog.setMessage(getString(R.string.import_repleace_query));
		        
		        ReplaceNoteDialog.setNegativeButton(getString(R.string.import_repleace), new DialogInterface.OnClickListener() 
		        {
					public void onClick(DialogInterface dialog, int whichButton) 
					{	        		
						runImport(false, true);
					}
				});
				
		        ReplaceNoteDialog.setPositiveButton(getString(R.string.import_new_id_note), new DialogInterface.OnClickListener() 
		        {
					public void onClick(DialogInterface dialog, int whichButton) 
					{	        		
						runImport(true, false);
					}
				});
				
				ReplaceNoteDialog.setCancelable(false);
		        ReplaceNoteDialog.show();	
			}
			else
				runImport(false,  true);					
		}
		else
			runImport(false, false);
	}
	
	private boolean noteIsOld()
	{
		WNNote aImportNote = WNFileBaseLib.getNote();
		WNNote aFileNote = new WNNote();
		// True only when the local note loads and its modifiedTime is at least the imported one.
		// For example, local 200 against imported 150 gives true. A failed load gives false.
		if(WNFileManager.getNote(aImportNote.identifier, aFileNote) == Err.Wnxf.SUCCESS && aFileNote.modifiedTime >= aImportNote.modifiedTime)
			return true;
		return false;
	}
	
	private void runImport(boolean isNewNote, boolean isRepleace)
	{		
		// Stored so the import-finish handler knows which view update to send.
		m_isReplace = isRepleace;
		ImportsWnxfTask aImportsWnxfTask = new ImportsWnxfTask(isRepleace, isNewNote, m_ImportMessageHandler);
		aImportsWnxfTask.execute(null, null, null);
	}	
}
