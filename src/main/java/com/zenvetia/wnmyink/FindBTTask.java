/*
 * Runs Global.myInkService.findBT() off the main thread when the service exists, then posts an
 * empty Message to the handler given at construction so the caller learns the search has ended.
 */
package com.zenvetia.wnmyink;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zenvetia.wnutility.Global;

// Use aSyncTask which not in MainThread.
public class FindBTTask extends AsyncTask<Long, Integer, Long> {
    private Handler m_FindBTFinishHandler = null;
    public FindBTTask(Handler FindFinishHandler)
    {
        // Get the Handler from mainThread.
        m_FindBTFinishHandler = FindFinishHandler;
    }

    @Override
    protected Long doInBackground(Long... urls) {
        // Runs on a worker thread; onPostExecute ignores the returned 0.
        if(Global.myInkService !=null)
            Global.myInkService.findBT();
        return 0l;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {

    }

    @Override
    protected void onPostExecute(Long result) {
        if(m_FindBTFinishHandler !=null) {
            Message aMsg = new Message();
            m_FindBTFinishHandler.sendMessage(aMsg);
        }
    }

    @Override
    protected void onPreExecute() {

    }

    public void CancelTask() {

    }
}
