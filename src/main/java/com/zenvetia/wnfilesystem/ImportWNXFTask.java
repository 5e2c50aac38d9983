/*
 * Imports a WNXF file into a new note, shows a progress dialog counting written pages, then shows
 * a toast with the result. SetInitData must be called before execute, because onPreExecute builds
 * the dialog from the stored context. In the background, the file is opened and the note written
 * first, then each page is written in order. Progress goes from the worker thread to the dialog
 * through a handler created on the UI thread, and closing the file at the end decides the toast.
 */
package com.zenvetia.wnfilesystem;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnutility.Err;

public class ImportWNXFTask extends AsyncTask<Long, Integer, Long> {

    @SuppressWarnings("unused")
    public void SetInitData(Context context, String FilePath, int iDisplayWidth, int iDisplayHeight) {
        m_Context = context;
        m_FilePath = FilePath;
        m_DisplayWidth = iDisplayWidth;
        m_DisplayHeight = iDisplayHeight;
    }

    private Context m_Context = null;
    private String m_FilePath = null;
    private int m_DisplayWidth = 0;
    private int m_DisplayHeight = 0;
    private ProgressDialog m_PogressDlg = null;
    private Err.Wnxf m_Success = Err.Wnxf.ERROR;
    private int m_PageCount = 0;
    private int m_CurrentPageIndex = 0;
    private Handler m_ProgressUpdateHandler = null;
    private Handler m_ImportMessageHandler = null;
    private boolean m_isNeedOpenNote = true;

    @Override
    protected void onPreExecute() {
        m_PogressDlg = ProgressDialog.show(m_Context, "讀取中", "請等待...", true);
        // Created in onPreExecute on the UI thread, so its messages are handled there and may
        // change the dialog text.
        m_ProgressUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String sMessage = "請等待..(" + m_CurrentPageIndex + "/" + m_PageCount + ")";
                m_PogressDlg.setMessage(sMessage);
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected Long doInBackground(Long... urls) {
        m_Success = WNFileBase.openWnxfAndWriteNoteFile(m_Context, m_FilePath, m_DisplayWidth, m_DisplayHeight);
        if (m_Success == Err.Wnxf.SUCCESS) {
            WNNote aNote = WNFileBaseLib.getNote();
            // Pages are written under the identifier of the note just created from the file.
            String aRealNoteID = aNote.identifier;
            m_PageCount = WNFileBase.getImportPageCount();
            for (int i = 0; i < m_PageCount; i++) {
                m_Success = WNFileBase.writePageFile(aRealNoteID, i, false);
                // The first failed page stops the loop and leaves that error in m_Success. For
                // example, with 3 pages and a failure at index 1, the counter stays at 1 of 3.
                if (m_Success != Err.Wnxf.SUCCESS) {
                    break;
                }
                m_CurrentPageIndex = i + 1;
                // Called directly on the worker thread; it only posts a message, and the UI
                // handler reads the counters when that message runs.
                onProgressUpdate(0);
            }
        }
        return 0l;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (m_PogressDlg != null) {
            String sMessage = "請等待..(" + m_CurrentPageIndex + "/" + m_PageCount + ")";
            Message aMsg = new Message();
            m_ProgressUpdateHandler.sendMessage(aMsg);
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (m_PogressDlg != null) {
            m_PogressDlg.dismiss();
        }
        // closeWnxf receives the background status and its return value replaces it, so it decides
        // which toast appears.
        m_Success = WNFileBase.closeWnxf(m_Success, false);
        if (m_Success == Err.Wnxf.SUCCESS) {
            Toast.makeText(m_Context.getApplicationContext(), "匯入成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(m_Context.getApplicationContext(), "匯入失敗", Toast.LENGTH_SHORT).show();
        }
    }

    public void CancelTask() {

    }
};
