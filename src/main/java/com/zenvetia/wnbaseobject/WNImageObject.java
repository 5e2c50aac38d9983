/*
 * Places an embedded image on the note pad, keeping its raw bytes together with its position,
 * transform and display settings.
 */
package com.zenvetia.wnbaseobject;

/**
 * 圖片Object資訊.
 */
public class WNImageObject
{
	/**
	 * Object的圖形屬性資訊. 
	 */
	public WNDisplayProperty 		displayProperty;
		
	/**
	 * 圖片來源的類型. 
	 */
	public WNBaseStruct.RawSource 	rawSource;
	
	/**
	 * 此Object在NotePad畫面上的位置資訊. (包含圖形大小) 
	 */
	public WNRect 					rawRect;
	
	/**
	 * 圖片的放大縮小和圖片素材在NotePad上的旋轉角度. 
	 */
	public WNTransform 				rawTransform;

	/**
	 * 圖片本身的ByteData. 
	 */
	public byte[]					byteData; 
	
	public WNImageObject() 
	{
		displayProperty = null;
		// Images default to Manual source, while sections, shapes, strokes and tables default to
		// BGInk.
		rawSource 		= WNBaseStruct.RawSource.Manual; 
		rawRect 		= null;
		rawTransform 	= null;
		byteData 		= null;
		
		rawRect 		= new WNRect();
		displayProperty = new WNDisplayProperty();
	}
}
