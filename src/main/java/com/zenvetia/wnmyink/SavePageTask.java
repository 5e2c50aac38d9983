package com.zenvetia.wnmyink;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;

/**
 * Saves one page in the background. It draws either the background ink or the page ink to an image
 * at m_Path, then stores the page. The outcome is reported to the finish handler.
 */
public class SavePageTask extends AsyncTask<Long, Integer, Long> 
{
	// The Handler of finish process
	private Handler m_FinishHandler =  null;
	// WNPage object
	private WNPage m_Page = null;
	// Result of saving the page
	private Err.Wnxf m_Success = Err.Wnxf.SUCCESS;
	// The note id
	private String m_NoteID = null;
	// Is draw background image
	private boolean m_IsDrawBGInk = false;
	// The output path of the image
	private String m_Path = null;

	/**
	 * Constructor
	 * @param aNoteID : the NoteID
	 * @param aPage : WNPage object (What you want to save)
	 * @param FindFinishHandler : The Handler of finish process
	 */
	public SavePageTask(String aNoteID, WNPage aPage, boolean IsDrawBGInk, String aPath, Handler FindFinishHandler)
	{
		m_NoteID = aNoteID;
		m_Page = aPage;
		m_FinishHandler = FindFinishHandler;
		m_IsDrawBGInk = IsDrawBGInk;
		m_Path = aPath;
	}

	/**
	 * Get success of saving page 
	 * @return the result of saving the page
	 */	
	public Err.Wnxf getSuccess()
	{
		return m_Success;
	}
	
	@Override
	protected Long doInBackground(Long... urls) 
	{
		// The page directory must already exist, because this task never creates it. If it is
		// missing, nothing is drawn or saved.
		if(!WNFileManager.checkDirExist( WNFileManager.getPagePath(m_NoteID, m_Page.identifier, false) ) )
    	{
			PPUtility.writeLog(getClass().getSimpleName(), "dir is not exist");
			m_Success = Err.Wnxf.ERROR;			
    	}
		else if(m_Page != null && m_NoteID != null)		
		{
			// Draw background image
			if(m_IsDrawBGInk == true)
			{					
				PPRecognition aRecogLib = new PPRecognition();
				if(aRecogLib.init() == Err.Recognition.SUCCESS)
				{						
					// Fly points are removed from the background raw strokes before drawing. If
					// removal fails, no image is drawn and the page is not saved.
					if(aRecogLib.removeFlyPoint(m_Page.bgInk.rawStrokes) == Err.Recognition.SUCCESS)
					{
						if(PPJpeg.drawObjectImage(m_Page.bgInk, m_Path) != Err.Jpg.SUCCESS)
						{
							PPUtility.writeLog(getClass().getSimpleName(), PPJpeg.ExceptionString);
							m_Success = Err.Wnxf.DRAW_IMAGE_FAIL;
						}							
					}
					else
					{
						PPUtility.writeLog(getClass().getSimpleName(), PPRecognition.ExceptionString);
						m_Success = Err.Wnxf.ERROR;
					}								
					// Releases the recognizer whether removal or drawing succeeded, but only after
					// a successful init.
					aRecogLib.uninit();
				}
				else
				{
					PPUtility.writeLog(getClass().getSimpleName(), PPRecognition.ExceptionString);
					m_Success = Err.Wnxf.ERROR;
				}
			}
			// Draw ink image
			else
			{
				if(PPJpeg.drawObjectImage(m_Page, m_Path) != Err.Jpg.SUCCESS)
				{
					PPUtility.writeLog(getClass().getSimpleName(), PPJpeg.ExceptionString);
					m_Success = Err.Wnxf.DRAW_IMAGE_FAIL;
				}
			}				
			// Save note
			if(m_Success == Err.Wnxf.SUCCESS)
			{
				m_Success = WNFileManager.addPage(m_NoteID, m_Page);
			}		
		}
		
		// 沒有使用
		return 0L;
	}
	
	@Override
    protected void onProgressUpdate(Integer... progress)
	{
		//do nothing
	}
	
	@Override
    protected void onPostExecute(Long result)
	{	 
		// Sends what 0 for SUCCESS and -1 for every other result. Use getSuccess for the exact Err
		// value.
		if(m_FinishHandler != null)
		{
            Message aMsg = new Message();
        	if(m_Success == Err.Wnxf.SUCCESS)
        	{
        		aMsg.what = 0;
        	}
        	else
        	{
        		aMsg.what = -1;
        	}			
        	m_FinishHandler.sendMessage(aMsg);
		}
	}
	
	@Override
    protected void onPreExecute()
	{
	
	}
	
	public void CancelTask()
	{
		// 暫時沒有需要取消的任務
	}	
}
