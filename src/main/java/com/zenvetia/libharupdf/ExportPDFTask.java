/*
 * Runs PDF export off the UI thread. doInBackground turns each page ID of one note into its page
 * image path, in list order, and passes the paths to the shared native PDF library. onPostExecute
 * then reports success or failure to the given handler. The outcome is carried between the two
 * steps in m_bSuccess, not in the Long result.
 */
package com.zenvetia.libharupdf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public class ExportPDFTask extends AsyncTask<Long, Integer, Long>  {
	private Handler m_MessageHandler = null;
	private boolean bSuccess = false;
	private String  m_NoteID = null;
	private String  m_FilePath = null;
	private Context m_Context = null;
	private File    m_PDFFile = null;
	private ArrayList<String> m_PageIDs = null;

	/**
	 * Set on the worker thread in doInBackground and read afterwards in onPostExecute, which
	 * AsyncTask runs once the background step has returned.
	 */
	private boolean m_bSuccess = false;

	public ExportPDFTask(Context context, String aNoteID, ArrayList<String> aPageIDs, File PDFFile, Handler MessageHandler)
	{
		super();
		m_PageIDs = aPageIDs;
		m_NoteID = aNoteID;
		m_PDFFile = PDFFile;
		m_MessageHandler = MessageHandler;
		m_Context = context;
	}

	protected void onPreExecute()
	{
	}

	protected Long doInBackground(Long... urls)
	{
		// Convert page ID List to page path list.
		int iPageCount = m_PageIDs.size();
		String[] aImagePath = new String[iPageCount];
		for(int i = 0; i < iPageCount; i++)
		{
			aImagePath[i] = WNFileManager.getPageImagePath(m_NoteID, m_PageIDs.get(i));
		}
		// When Global.PDFLib is null, m_bSuccess keeps its false default, so the handler receives
		// export_pdf_fail.
		if(Global.PDFLib != null)
			m_bSuccess = Global.PDFLib.createPDFFile(m_PDFFile.getAbsolutePath(), aImagePath );
		return 0L;
	}

	@Override
	protected void onProgressUpdate(Integer... progress)
	{
	}

	protected void onPostExecute(Long result)
	{
		// Without a handler the result is dropped silently.
		if (m_MessageHandler != null)
		{
			if(m_bSuccess)
				m_MessageHandler.sendEmptyMessage(R.id.export_pdf_finish);
			else
				m_MessageHandler.sendEmptyMessage(R.id.export_pdf_fail);
		}
	}
}
