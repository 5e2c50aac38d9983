/*
 * Holds one recognized unit of handwriting: its candidate strings, the strokes and bounding
 * rectangle used, which candidate to show, and optional beautified strokes.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 手寫辨識後的結果資訊.
 * <p>用途:<br>
 * 存放手寫筆劃做完手寫辨識後的候選字, 所有筆劃及其矩形大小資訊. 
 */
public class WNOneTextResult 
{
	/**
	 * 最佳候選字. 
	 */
    public ArrayList<String>		candidates;
    
    /**
     * 所有筆劃所在的矩形. 
     */
    public WNRect					rawRect;
    
    /**
     * 所有的手寫筆劃. 
     */
    public ArrayList<WNStroke>		rawStrokes;
    
    /**
     * 要顯示在多個辨識字中的位置. 
     */
    public int						wordIndex;
    
    /**
     * 美化的手寫點資訊. 
     */
    public ArrayList<WNStroke>		beautifulRawStrokes;

    /**
     * 美化的手寫矩形資訊. 
     */
    public WNRect					beautifulRawRect;
    
	public WNOneTextResult()
	{
		candidates 			= null;
		rawRect 			= null;
		rawStrokes 			= null;
		wordIndex 			= 0;
		beautifulRawStrokes = null;
		beautifulRawRect	= null;
		
		rawRect = new WNRect();
	    rawStrokes = new ArrayList<WNStroke>();
	}
	
	/**
	 * Clears candidates and strokes in place and zeroes the rectangle, keeping the same list and
	 * rectangle objects; beautified data is left as it was.
	 */
	public void reset()
	{
		if( candidates != null && candidates.size() > 0)
			candidates.clear();
		
		if( rawStrokes != null && rawStrokes.size() > 0 )
			rawStrokes.clear();
		
		wordIndex = 0;
		// rawRect is used without a null check and relies on the constructor having allocated it.
		rawRect.left = 0;
		rawRect.top = 0;
		rawRect.right = 0;
		rawRect.bottom = 0;
	}
}
