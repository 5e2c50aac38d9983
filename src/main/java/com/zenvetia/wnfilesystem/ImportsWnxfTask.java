/*
 * Imports a note from a .wnxf package on a background thread and reports progress and the outcome
 * to a Handler. In sample mode it first opens the bundled sample file. In the other mode it reads
 * a note loaded by an earlier openWnxfNote call. The note from WNFileBaseLib.getNote is checked
 * against the selected category, given its target identifier, and its pages are written one by one
 * into a new note directory before the package is closed. The step results travel in m_Success to
 * onPostExecute. The chosen identifier is published in the static ImportNoteID.
 */
package com.zenvetia.wnfilesystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Err.Wnxf;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.io.File;

public class ImportsWnxfTask extends AsyncTask<Long, Integer, Long> {
	/**
	 * Set during doInBackground to the identifier the import is filed under; being static, it
	 * holds the value from whichever import ran last.
	 */
	public static String ImportNoteID = null;
	/**
	 * Starts as ERROR, is set to SUCCESS when work begins, then each step overwrites it;
	 * onPostExecute picks its message from the final value.
	 */
	private Err.Wnxf m_Success = Err.Wnxf.ERROR;
	/**
	 * Page total and pages written so far, shown as progress text such as "3 / 10".
	 */
	private int m_PageCount = 0;
	private int m_CurrentPageIndex = 0;
	private Handler  m_ImportMessageHandler = null;
	private boolean m_isRepleace = false;
	private boolean m_isImportSample = false;
	/**
	 * True when the imported note belongs to the currently selected category, so the finish
	 * message asks for the note view to refresh.
	 */
	private boolean m_NoteIsInSelectedCate = false;
	private boolean m_isNewNote = false;
	
	private String m_SamplePath = null;
	private Context m_context = null;
	
	public ImportsWnxfTask(Context context, Handler ImportMessageHandler) {
		m_isImportSample = true;
		m_SamplePath = "sample" + File.separator + "sample.wnxf";
		m_context =context;
		m_ImportMessageHandler = ImportMessageHandler;		
	}
	
	/**
	 * isRepleace is a boxed Boolean, so passing null throws a NullPointerException when it is
	 * unboxed into the field.
	 */
	public ImportsWnxfTask(Boolean isRepleace, boolean isNewNote, Handler ImportMessageHandler) {
		m_isRepleace = isRepleace;
		m_isNewNote = isNewNote;
		m_ImportMessageHandler = ImportMessageHandler;
	}
    protected void onPreExecute() {
    }

    @Override
    protected Long doInBackground(Long... urls) {

        m_Success = Wnxf.SUCCESS;

        // Only the sample path is opened here; in the other mode getNote relies on a note already
        // loaded by a previous open.
        if (m_isImportSample) m_Success = WNFileBase.openWnxfNote(m_context, m_SamplePath, true);

		if(m_Success != Wnxf.SUCCESS)
		    return 0L;
		
        WNNote aNote= WNFileBaseLib.getNote();

        // A sample import gets a fresh UUID, so repeated sample imports do not share an
        // identifier.
        if (m_isImportSample) aNote.identifier = PPUtility.getUUID();

        // A note with no category list counts as visible only under All or Unfiled.
        if(aNote.categories == null){
			if (Global.SelectedCate.equals(Global.CateAll) ||
					Global.SelectedCate.equals(Global.CateUnfiled)) {
				m_NoteIsInSelectedCate = true;
			}
        }else{
            // The note counts as visible when All is selected or when the joined text equals
            // SelectedCate. For example ["A","B"] gives "AB", and an empty list gives "".
            int iCount = aNote.categories.size();
            String aCategorieStr = "";
            for(int i= 0; i < iCount; i++){
                aCategorieStr += aNote.categories.get(i);
            }
            if(aCategorieStr.equals(Global.SelectedCate) ||
                    Global.SelectedCate.equals(Global.CateAll)){
            	m_NoteIsInSelectedCate = true;
            }
        }
        
        // Keeps the identifier from before any suffix or new UUID; page files are written with it,
        // while the directory uses the possibly changed identifier.
        String aRealNoteID = aNote.identifier;
        
        if(m_isRepleace){
        	// When replacing, the note is written under a temporary identifier
        	ImportNoteID = aNote.identifier;
        	// For example "abc" is written as "abc_", while ImportNoteID stays "abc".
        	aNote.identifier += "_";
        }
        else {
        	if (m_isNewNote) aNote.identifier = PPUtility.getUUID();
        	ImportNoteID = aNote.identifier;
        }

        m_Success = WNFileBase.createNoteDir(aNote.identifier);
		if(m_Success == Wnxf.SUCCESS){
			m_PageCount = WNFileBase.getImportPageCount();
				// Stops at the first page that fails; after page index 2 succeeds the counter
				// reads 3.
				for(int i = 0; i < m_PageCount; i++ ){
					m_Success = WNFileBase.writePageFile(aRealNoteID, i, m_isRepleace);
					if(m_Success != Wnxf.SUCCESS){
						break;
					}
					
					m_CurrentPageIndex = (i+1);
                    // Called directly rather than through publishProgress, so it runs on the
                    // worker thread; the Handler delivers the message on its own looper.
                    onProgressUpdate(0);
				}

			if(m_Success == Wnxf.SUCCESS){
				// The package is closed only when every page was written, and its result becomes
				// the final status.
				m_Success = WNFileBase.closeWnxf(m_Success, m_isRepleace);
			}
			
		}
        // The return value carries nothing; callers learn the result from the Handler message.
        return 0L;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
    	if(m_ImportMessageHandler != null){
        	Bundle bundle = new Bundle();
        	// Despite the key name, the value is a count such as "3 / 10", not a percentage.
        	bundle.putString("percentage", m_CurrentPageIndex + " / " + m_PageCount );
        	Message aMsg = new Message();
        	aMsg.what =  R.id.progress;
        	aMsg.setData(bundle);
        	m_ImportMessageHandler.sendMessage(aMsg);			
		}
    }

    @Override
    protected void onPostExecute(Long result) {
        if(m_ImportMessageHandler != null){
                if(m_Success == Err.Wnxf.SUCCESS){
                        if(m_NoteIsInSelectedCate){
                                m_ImportMessageHandler.sendEmptyMessage(R.id.import_wnxf_finish_and_need_update_note_view);
                        }
                        else{
                                m_ImportMessageHandler.sendEmptyMessage(R.id.import_wnxf_finish);
                        }
                }
                else{
                        m_ImportMessageHandler.sendEmptyMessage(R.id.import_wnxf_fail);
                }
        }
    }
    
	public void CancelTask(){
	}
}
