/*
 * Describes a text box on the note pad: the handwritten strokes, the recognition result and chosen
 * text, layout flags and optional beautified ink. rawRect and minRect give its position and size,
 * while rawSource says how the box relates to the original ink.
 */
package com.zenvetia.wnbaseobject;

import com.zenvetia.wnrecognize.BeautifyInkInfo;

import java.util.ArrayList;

/**
 * 文字框Object資訊.
 * <p>用途:<br>
 * 存放Section的Object資訊. 
 */
public class WNSectionObject
{
	/**
	 * Object的圖形屬性資訊. 
	 */
	public WNDisplayProperty 		displayProperty;
	
	/**
	 * Section Object的來源類型. 
	 */
	public WNBaseStruct.RawSource 	rawSource;
	
	/**
	 * 此Object在NotePad畫面上的位置資訊. (包含文字框大小) 
	 */
	public WNRect 					rawRect;
	
	/**
	 * 文字框的放大縮小和圖片素材在NotePad上的旋轉角度. 
	 */
	public WNTransform 				rawTransform;
	
	/**
	 * User在NotePad畫面上寫的所有手寫筆劃. 
	 */
	public ArrayList<WNStroke> 		rawStrokes;
	
	/**
	 * 經過全域或部分手寫辨識後, User選擇的結果. 
	 */
	public String 					text;
	
	/**
	 * 經過全域或部分手寫辨識後的結果. 
	 */
	public WNRecogResult 			recogResult;
	
	/**
	 * The direction of the text. 
	 */
	public enum ContentDirection
	{
		/**
		 * 橫向. 
		 */
		Horizontal(0x1000),
		
		/**
		 * 直向. 
		 */
		Vertical(0x2000), 
		
		/**
		 * None. 
		 */
		None(-1); 
		
		private final int value;
		
		ContentDirection(int Value){
			value = Value;
		}
		
		public int getValue()
		{
			return value;
		}
	}

	/**
	 * Stored alongside the int direction field; the two are set independently, and neither is
	 * computed from the other here.
	 */
	public ContentDirection 		contentDirection;
	
	/**
	 * Current direction. 
	 */
	public int 						direction; 	
	
	public boolean 					hadCalledGetLine;	
	
	/**
	 * 存放此文字框在文字排版後，最後要手動執行換行的時機.
	 * <p> true = 換行. 		false = 不換行. 
	 */
	public boolean  				needEnter;
	
	/**
	 * The Minimum the bounding Rect. 
	 */
	public WNRect 					minRect; 		
	
	/**
	 * 此文字框是否可以做美化後的手寫. 
	 */
	public boolean  				canBeautiful;
	
	/**
	 * 美化的手寫點資訊. 
	 */
	public ArrayList<WNStroke>		beautifulRawStrokes;
	
	/**
	 * 美化後的手寫資訊. 
	 */
	public BeautifyInkInfo			beautifyInkInfo;
		
	/**
	 * Leaves recogResult, rawTransform, beautifyInkInfo and beautifulRawStrokes null, while
	 * canBeautiful, needEnter and hadCalledGetLine stay false and direction stays 0.
	 */
	public WNSectionObject()
	{
		rawSource 			= WNBaseStruct.RawSource.BGInk;
		text 				= "";
		contentDirection 	= ContentDirection.Horizontal;
		rawRect 			= null;
		rawStrokes 			= null;
		displayProperty 	= null;
		minRect 			= null;
		
		rawRect 			= new WNRect();
		rawStrokes 			= new ArrayList<WNStroke>();
		displayProperty 	= new WNDisplayProperty();
		minRect 			= new WNRect();
	}
}
