/*
 * Copies one file or a list of files off the UI thread and reports the result to a handler. The
 * constructor used sets m_isMutiFile, which decides whether doInBackground copies the single
 * source or walks the paired lists by index. On success, onPostExecute hands every destination to
 * the media scanner before sending copy_file_finish; otherwise it sends copy_file_fail.
 */
package com.zenvetia.wnfilesystem;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public class CopyFileTask extends AsyncTask<Long, Integer, Long> {
    private Handler m_FinishHandler = null;
    private boolean bSuccess = false;
    private File m_SrcFile = null;
    private File m_DestFile = null;
    private Context m_Context = null;
    private boolean m_isMutiFile = false;

    /**
     * The lists are paired by index: destination i receives source i, so the destination list
     * needs at least as many entries as the source list.
     */
    ArrayList<File> m_SrcFiles = null;
    ArrayList<File> m_DestFiles = null;

    public CopyFileTask(Context context, File aSrcFile, File aDestFile, Handler FindFinishHandler) {
        m_SrcFile = aSrcFile;
        m_DestFile = aDestFile;
        m_FinishHandler = FindFinishHandler;
        m_Context = context;
        m_isMutiFile = false;
    }

    public CopyFileTask(Context context, ArrayList<File> aSrcFiles, ArrayList<File> aDestFiles, Handler FindFinishHandler) {
        m_SrcFiles = aSrcFiles;
        m_DestFiles = aDestFiles;
        m_FinishHandler = FindFinishHandler;
        m_Context = context;
        m_isMutiFile = true;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Long doInBackground(Long... urls) {
        // Single-file task: the file lists are not set
        if (!m_isMutiFile) {
            bSuccess = PPUtility.copyFile(m_SrcFile, m_DestFile);
            return 0l;
        }
        int iCount = m_SrcFiles.size();
        // Progress is reported only when more than one file is copied. A single-entry list takes
        // the else branch and copies index 0 without a progress message.
        if (iCount > 1) {
            for (int i = 0; i < iCount; i++) {
                if (m_FinishHandler != null) {
                    Bundle bundle = new Bundle();
                    // Sent before each copy, so with three files the handler sees "1 / 3", "2 / 3"
                    // and "3 / 3" as each copy starts.
                    bundle.putString("percentage", (i + 1) + " / " + iCount);
                    Message aMsg = new Message();
                    aMsg.what = R.id.progress;
                    aMsg.setData(bundle);
                    m_FinishHandler.sendMessage(aMsg);
                }
                bSuccess = PPUtility.copyFile(m_SrcFiles.get(i), m_DestFiles.get(i));
                // The first failed copy stops the loop with bSuccess false, so later files are not
                // copied and the failure message follows.
                if (!bSuccess) {
                    break;
                }
            }
        } else {
            bSuccess = PPUtility.copyFile(m_SrcFiles.get(0), m_DestFiles.get(0));
        }
        return 0l;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {

    }

    @Override
    protected void onPostExecute(Long result) {
        if (m_FinishHandler != null) {
            Message aMsg = new Message();
            if (bSuccess) {
                // The scan runs only after a successful copy, so the copied files become visible
                // to media apps.
                scanFile();
                aMsg.what = R.id.copy_file_finish;
            } else {
                aMsg.what = R.id.copy_file_fail;
            }
            m_FinishHandler.sendMessage(aMsg);
        }
    }

    private void scanFile() {
        if (m_isMutiFile) {
            // Scans every destination in the list, one scanFile call per path, with no MIME type
            // and no completion callback.
            int iCount = m_DestFiles.size();
            for (int i = 0; i < iCount; i++) {
                String paths[] = { m_DestFiles.get(i).toString() };
                MediaScannerConnection.scanFile(m_Context, paths, null, null);
            }
        } else {
            String paths[] = { m_DestFile.toString() };
            MediaScannerConnection.scanFile(m_Context, paths, null, null);
        }
        System.gc();
    }

    public void CancelTask() {
    }
};
