/*
 * Plain data holder that groups ink point coordinates stored as short arrays with a total point
 * count, a char result array, one-text results, strokes, a content direction that starts
 * horizontal, and an integer mode.
 */
package com.zenvetia.wnrecognize;

import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStroke;

import java.util.ArrayList;

public class BeautifyInkInfo {
    public WNSectionObject.ContentDirection contentDirection = WNSectionObject.ContentDirection.Horizontal;
    public short[] posX = null;
    public short[] posY = null;
    public char[] pResult = null;
    public int totalPointCount = 0;

    public ArrayList<WNOneTextResult> oneTextResults = null;
    public ArrayList<WNStroke> strokes = null;
    public int mode = 0;
}
