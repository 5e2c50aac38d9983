/*
 * Exports the given pages of a note into a WNXF file in the background, then tells a handler on
 * the UI thread whether it worked.
 */
package com.zenvetia.wnfilesystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zenvetia.wnutility.Err;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public class ExportWNXFTask extends AsyncTask<Long, Integer, Long> {
    public ExportWNXFTask(Context context, String aNoteID, ArrayList<String> aPageIDs, File aWNXFFile, Handler MessageHandler) {
        m_PageIDs = aPageIDs;
        m_NoteID = aNoteID;
        m_WNXFFile = aWNXFFile;
        m_MessageHandler = MessageHandler;
        m_Context = context;
    }

    private Handler m_MessageHandler = null;
    /**
     * Starts false, so the task reports failure unless doInBackground reached its success branch.
     */
    private boolean bSuccess = false;
    private String m_NoteID = null;
    private String m_FilePath = null;
    private Context m_Context = null;
    private File m_WNXFFile = null;
    private ArrayList<String> m_PageIDs = null;

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Long doInBackground(Long... urls) {
        // Only SUCCESS counts; any other status from exportWNXF becomes export_wnxf_fail. The same
        // handler is also passed to exportWNXF itself.
        if (WNFileManager.exportWNXF(m_NoteID, m_PageIDs, m_WNXFFile, m_MessageHandler) != Err.Wnxf.SUCCESS) {
            bSuccess = false;
        } else {
            bSuccess = true;
        }
        return 0l;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {

    }

    @Override
    protected void onPostExecute(Long result) {
        // Without a handler the outcome is not reported anywhere.
        if (m_MessageHandler != null) {
            Message aMsg = new Message();
            if (bSuccess) {
                aMsg.what = R.id.export_wnxf_finish;
            } else {
                aMsg.what = R.id.export_wnxf_fail;
            }
            m_MessageHandler.sendMessage(aMsg);
        }
    }

    public void CancelTask() {

    }
};
