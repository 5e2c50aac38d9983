package com.zenvetia.wnbaseobject;

/**
 * Object的圖形屬性資訊.
 * <p>用途:<br>
 * 存放Object的圖形屬性資訊, 如:字型大小, 字型顏色, Stroke的粗細度, 顯示優先順序. 
 */
public class WNDisplayProperty {
	
	enum Brush
	{
		Pencel
	}
	
	public int 				order; 			//The order of the object be drawn
	
	/**
	 * Boolean<br>
	 * true 	:顯示手寫筆劃.
	 * false 	:顯示辨識後的結果.
	 */
	public boolean 			showStrokeFirst;
	
	/**
	 * Stroke的粗細.
	 */
	public int 				lineWidth;
	
	/**
	 * Stroke的筆刷型式.
	 */
	public Brush 			brush; 	
	
	/**
	 * 字型大小. 
	 */
	public int 				fontSize;
	
	/**
	 * 字型名稱. 
	 */
	public String 			fontName;
	
	/**
	 * 顯示顏色. 
	 */
	public WNColor 			color;
	
	public WNDisplayProperty()
	{
		// New properties show the raw ink rather than the recognized result.
		showStrokeFirst	= true;
		order 			= 0;
		lineWidth 		= 2;
		brush 			= Brush.Pencel;
		fontSize 		= 12;
		fontName 		= "";
		// Each instance gets its own color, so changing one object's color leaves the others
		// unchanged.
		color 			= new WNColor();
	}
}
