/*
 * Runs handwriting recognition off the UI thread on a section, on each section of a shape, or on
 * each section in every cell of a table, then reports the outcome to a Handler. The Success field
 * carries the outcome from doInBackground to onPostExecute. Inside loops each section overwrites
 * it, so the reported outcome is the last section's. With language OTHER nothing is recognized; if
 * needCompLanguage is set, sections recognized in another language are turned back into raw
 * strokes. With a real language and needCompLanguage, sections already recognized in that language
 * are skipped.
 */
package com.zenvetia.wneditobject;

import android.os.AsyncTask;
import android.os.Handler;

import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.Err;
import com.zenvetia.worldnote.R;

public class RecognizeTask extends AsyncTask<Long, Integer, Long>{
	private WNRecogResult.RecogLanguage mRecogLanguage = WNRecogResult.RecogLanguage.CHINESE_TC;	
	private Handler mMessageHandler = null;
	/**
	 * Written on the background thread and read in onPostExecute on the UI thread. Starts as
	 * SUCCESS, so an object with no sections reports SUCCESS.
	 */
	public Err.Recognition Success = Err.Recognition.SUCCESS;	
	private PPRecognition mRecogLib = null;
	public Object recogObject = null;
	public BaseObjectView.ObjectType objectType = BaseObjectView.ObjectType.SECTION;
	public BaseObjectView mBaseObjectView = null;
    /**
     * When true, existing results are compared by language before any work is done. When false,
     * every section is recognized again.
     */
    private boolean mNeedCompLanguage = false;
	
   	public RecognizeTask(PPRecognition recogLib, Object recogObject, BaseObjectView baseObjectView,
                         BaseObjectView.ObjectType objectType, WNRecogResult.RecogLanguage recogLanguage, Handler messageHandler,
                         boolean needCompLanguage)
	{	
		this.recogObject = recogObject;
		this.objectType = objectType;
		mRecogLib = recogLib;
		mRecogLanguage = recogLanguage;
		mMessageHandler = messageHandler;	
		mBaseObjectView = baseObjectView;
        mNeedCompLanguage = needCompLanguage;
	}

    /**
     * Only acts when an earlier result exists in a language other than mRecogLanguage. It appends
     * every raw stroke held by each text result back to the section's rawStrokes, then clears the
     * results and text. showStrokeFirst makes the section show strokes instead of the text that
     * was dropped.
     */
    private void oneTextResultRawStrokeToSection(WNSectionObject sectionObject)
    {
        if( sectionObject.recogResult != null && sectionObject.recogResult.language != mRecogLanguage)
        {
            sectionObject.displayProperty.showStrokeFirst = true;
            for(WNOneTextResult oneTextResult : sectionObject.recogResult.oneTextResults)
            {
                for(WNStroke stroke: oneTextResult.rawStrokes)
                {
                    sectionObject.rawStrokes.add( stroke);

                }
            }
            // Clearing after copying leaves each stroke held only by rawStrokes, not also by a
            // text result.
            sectionObject.recogResult.oneTextResults.clear();
            sectionObject.text = "";

            // onPostExecute has no case for this value, so it falls to the default branch and
            // sends recog_fail.
            Success = Err.Recognition.NO_Recognize_Need_Update;
        }
    }

    @Override
	protected Long doInBackground(Long... params) 
	{
		if( recogObject == null || recogObject == null)
		{
			Success = Err.Recognition.ERROR;
			return 0L; 
		}

		if (mRecogLanguage == WNRecogResult.RecogLanguage.OTHER)
		{
			// Set before the switch as the default outcome. A converted section overwrites it with
			// NO_Recognize_Need_Update, and nothing resets it afterwards, so one converted section
			// out of several decides the report.
			Success = Err.Recognition.NO_Recognize;
			switch (objectType) 
			{
				case SECTION:
                    WNSectionObject section = (WNSectionObject) recogObject;
                    if( mNeedCompLanguage) {
                        oneTextResultRawStrokeToSection(section);
                    }
					break;
				case SHAPE:
					WNShapeObject aShapeObject = (WNShapeObject) recogObject;
					if( aShapeObject.sectionObjects != null && mNeedCompLanguage) {
						for (WNSectionObject aSectionObject : aShapeObject.sectionObjects) {
                            oneTextResultRawStrokeToSection(aSectionObject);
						}
					}
                    break;
				case TABLE:
					WNTableObject table = (WNTableObject) recogObject;					
					if( mNeedCompLanguage) {
						for (WNCell aCell : table.drawCells) {
							for (WNSectionObject aSectionObject : aCell.sectionObjects) {
                                if( mNeedCompLanguage) {
                                    oneTextResultRawStrokeToSection(aSectionObject);
                                }
							}
						}
					}
                    break;
			}
			// Returns without reaching the recognition switch below.
			return 0L;
		}
		
		switch (objectType) 
		{
			case SECTION:
				WNSectionObject aSectionObject= (WNSectionObject) recogObject;
                // With no comparison requested, the section is recognized even if it already has a
                // result.
                if( !mNeedCompLanguage) {
                    Success = mRecogLib.recogSectionObject(aSectionObject, mRecogLanguage);
                }
				else
                {
                    // The section is recognized again only when it has no result or its result is
                    // in another language. A matching result is kept and reported as NO_Recognize.
                    if (aSectionObject.recogResult == null)
                    {
                        Success = mRecogLib.recogSectionObject(aSectionObject, mRecogLanguage);
                    }
                    else if (aSectionObject.recogResult.language != mRecogLanguage)
                    {
                        Success = mRecogLib.recogSectionObject(aSectionObject, mRecogLanguage);
                    }
                    else
                    {
                        Success = Err.Recognition.NO_Recognize;
                    }
                }
                break;
			case SHAPE:
				WNShapeObject aShapeObject = (WNShapeObject) recogObject;
				if(aShapeObject.sectionObjects != null)
				{
					// Each call overwrites Success. For three sections returning SUCCESS, SUCCESS
					// and NO_RESULT, the task reports NO_RESULT.
					if( !mNeedCompLanguage) {
						for (WNSectionObject sectionObject : aShapeObject.sectionObjects)
						{
							Success = mRecogLib.recogSectionObject(sectionObject, mRecogLanguage);
						}
					}
					else
					{
						for (WNSectionObject sectionObject : aShapeObject.sectionObjects)
						{
							if (sectionObject.recogResult == null)
							{
								Success = mRecogLib.recogSectionObject(sectionObject, mRecogLanguage);
							}
							else if (sectionObject.recogResult.language != mRecogLanguage)
							{
								Success = mRecogLib.recogSectionObject(sectionObject, mRecogLanguage);
							}
							else
							{
								// A skipped section also overwrites Success. For a failed section
								// followed by one already up to date, the task reports
								// NO_Recognize, which sends recog_finish.
								Success = Err.Recognition.NO_Recognize;
							}
						}
					}
				}
                break;
			case TABLE:
				WNTableObject table = (WNTableObject) recogObject;				
				if( !mNeedCompLanguage) 
				{
					// Cells are walked in drawCells order and sections in each cell's order, so
					// the last section of the last cell sets the reported outcome.
					for (WNCell aCell : table.drawCells) 
					{
						for (WNSectionObject sectionObject : aCell.sectionObjects) 
						{
							Success = mRecogLib.recogSectionObject(sectionObject, mRecogLanguage);
						}
					}				
				}
				else
				{
					for (WNCell aCell : table.drawCells) 
					{
						for (WNSectionObject sectionObject : aCell.sectionObjects) 
						{
							if (sectionObject.recogResult == null)
							{
								Success = mRecogLib.recogSectionObject(sectionObject, mRecogLanguage);
							}
							else if (sectionObject.recogResult.language != mRecogLanguage)
							{
								Success = mRecogLib.recogSectionObject(sectionObject, mRecogLanguage);
							}
							else
							{
								Success = Err.Recognition.NO_Recognize;
							}
						}
					}									
				}
                break;			
		}		
	
		return 0L;
	}
	
	@Override
	protected void onPostExecute(Long result) {
		// onPostExecute runs on the UI thread. Without a handler, the outcome is simply dropped.
		if( mMessageHandler != null)
		{
			switch(Success)
			{
				// NO_Recognize means nothing needed recognizing, so it is reported as a finish
				// just like SUCCESS.
				case SUCCESS:
				case NO_Recognize:
					mMessageHandler.sendEmptyMessage(R.id.recog_finish);
					break;
				case NO_RESULT:
					mMessageHandler.sendEmptyMessage(R.id.recog_no_result);
					break;
				// ERROR, NO_Recognize_Need_Update and any other value are reported as recog_fail.
				default:
					mMessageHandler.sendEmptyMessage(R.id.recog_fail);
					break;
			}
		}			
	}
}
