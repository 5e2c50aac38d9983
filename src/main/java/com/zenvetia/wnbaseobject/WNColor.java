/*
 * Holds one colour as four public int channels, which PPJpeg.getColor packs with Color.argb; a
 * null colour there draws black.
 */
package com.zenvetia.wnbaseobject;

/**
 * 顏色資訊.
 * <p>用途:<br>
 * 存放ARGB四個色彩分量(0~255). 
 */
public class WNColor {
	public int 				alpha;
	public int 				red;
	public int 				green;
	public int 				blue;
	
	/**
	 * The default is opaque black.
	 */
	public WNColor()
	{
		alpha 	= 0xFF;
		red 	= 0;
		green 	= 0;
		blue 	= 0;
	}
	
	public WNColor(int aAlpha, int aRed, int aGreen, int aBlue)
	{
		alpha 	= aAlpha;
		red 	= aRed;
		green 	= aGreen;
		blue 	= aBlue;
	}
}
