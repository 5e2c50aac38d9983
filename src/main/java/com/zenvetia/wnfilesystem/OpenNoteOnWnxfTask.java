/*
 * Opens a .wnxf file through WNFileBase.openWnxfNote on a background thread. It then sends the
 * Handler either open_note_finish or open_note_fail, depending on the returned status.
 */
package com.zenvetia.wnfilesystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.zenvetia.wnutility.Err;
import com.zenvetia.worldnote.R;

public class OpenNoteOnWnxfTask extends AsyncTask<Long, Integer, Long> {

	private String m_FilePath = null;
	/**
	 * Starts as SUCCESS and is replaced by the result of the open call.
	 */
	private Err.Wnxf m_Success = Err.Wnxf.SUCCESS;

	private Context m_context = null;
	private Handler m_MessageHandler = null;
	
	public OpenNoteOnWnxfTask(Context context, String filePath, Handler MessageHandler) {

		m_context = context;
		m_FilePath = filePath;
		m_MessageHandler = MessageHandler;
	}
    protected void onPreExecute() {
    }

    @Override
    protected Long doInBackground(Long... urls) {

    	// The final argument is false here, whereas the sample import opens its file with true.
    	m_Success = WNFileBase.openWnxfNote(m_context, m_FilePath, false);
    	
        return 0L;

    }

    @Override
    protected void onProgressUpdate(Integer... progress) {

    }

    @Override
    protected void onPostExecute(Long result) {
    	// Without a Handler the result is dropped silently.
    	if(m_MessageHandler != null){
    		if(m_Success == Err.Wnxf.SUCCESS){
    			m_MessageHandler.sendEmptyMessage(R.id.open_note_finish);
    		}
    		else{
    			m_MessageHandler.sendEmptyMessage(R.id.open_note_fail);
    		}
    	}
    	
    }
    
	public void CancelTask(){
	}
}
