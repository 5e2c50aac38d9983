/*
 * Runs document analysis of a stroke list on a background thread and reports the outcome to a
 * Handler. doInBackground either applies a local endpoint test in LINE mode or hands the strokes
 * to PPRecognition.docAnalysis; both paths fill the caller's WNAnalyzedResult in place.
 * onPostExecute, which runs after the background work ends, maps the stored Success code to a
 * finish, no-result or fail message id.
 */
package com.zenvetia.wneditobject;

import android.os.AsyncTask;
import android.os.Handler;

import com.zenvetia.wnbaseobject.WNAnalyzedResult;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.Err;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class DocAnalysisTask extends AsyncTask<Long, Integer, Long> {
    private WNAnalyzedResult mAnalyzedResult = null;
    private ArrayList<WNStroke> mStrokes = null;

    private Handler mMessageHandler = null;

    private PPRecognition mRecogLib = null;
    private PPRecognition.DAType mDAType = PPRecognition.DAType.AUTO_DA;
    /**
     * Only the non-LINE branch assigns this, so a LINE run always reports SUCCESS.
     */
    public Err.Recognition Success = Err.Recognition.SUCCESS;

    public DocAnalysisTask(PPRecognition recogLib, ArrayList<WNStroke> strokes, WNAnalyzedResult analyzedResult,
                           PPRecognition.DAType type, Handler messageHandler) {
        mRecogLib = recogLib;
        mStrokes = strokes;
        mAnalyzedResult = analyzedResult;
        mDAType = type;
        mMessageHandler = messageHandler;
    }

    protected Long doInBackground(Long... urls) {
        switch (mDAType) {
            case LINE:
                runLineDA();
                break;
            default:
                Success = mRecogLib.docAnalysis(mStrokes, mAnalyzedResult, mDAType);
                break;
        }
        return 0L;
    }

    /**
     * Splits strokes by their endpoints only. When the first and last points are within 10 both
     * horizontally and vertically, the stroke stays free; otherwise it becomes a Polyline shape.
     * Example: (0,0) to (4,9) stays free, while (0,0) to (40,2) becomes a shape. Strokes of one
     * point or none are skipped and appear in neither list.
     */
    private void runLineDA() {
        int distanceH = 10; // horizontal distance
        int distanceV = 10; // vertical distance
        for (WNStroke aStroke : mStrokes) {
            if (aStroke.size() > 1) {
                WNPoint aBegin = aStroke.get(0);
                WNPoint aEnd = aStroke.get(aStroke.size() - 1);
                if (Math.abs(aEnd.x - aBegin.x) < distanceH && Math.abs(aEnd.y - aBegin.y) < distanceV) {
                    mAnalyzedResult.freeStrokes.add(aStroke);
                }
                else {
                    aStroke.isFocus = false;
                    WNShapeObject aShapeObject = new WNShapeObject();
                    aShapeObject.shapeType = WNShapeObject.ShapeType.Polyline;
                    aStroke.setStrokeRect(true);

                    /**** RawRect Area ****/
                    WNRect aStrokeRect = aStroke.getStrokeRect();
                    aShapeObject.rawRect.left = aStrokeRect.left;
                    aShapeObject.rawRect.top = aStrokeRect.top;
                    aShapeObject.rawRect.right = aStrokeRect.right;
                    aShapeObject.rawRect.bottom = aStrokeRect.bottom;
                    // Only the two endpoints become draw points, so the shape is drawn as one
                    // straight segment; the full stroke is kept in rawStrokes.
                    aShapeObject.rawDrawPoints.add(new WNPoint(aBegin.x, aBegin.y));
                    aShapeObject.rawDrawPoints.add(new WNPoint(aEnd.x, aEnd.y));
                    aShapeObject.displayProperty.showStrokeFirst = false;
                    aShapeObject.rawStrokes.add(aStroke);

                    /**** ShapeObject Add into AnalyzeResult ****/
                    mAnalyzedResult.shapes.add(aShapeObject);
                }
            }
        }
    }

    /**
     * Codes other than SUCCESS and DA_NO_RESULT all map to da_fail; with a null handler the result
     * is dropped silently.
     */
    protected void onPostExecute(Long result) {
        if (mMessageHandler != null) {
            switch (Success) {
                case SUCCESS:
                    mMessageHandler.sendEmptyMessage(R.id.da_finish);
                    break;
                case DA_NO_RESULT:
                    mMessageHandler.sendEmptyMessage(R.id.da_no_result);
                    break;
                default:
                    mMessageHandler.sendEmptyMessage(R.id.da_fail);
                    break;
            }
        }
    }

}
