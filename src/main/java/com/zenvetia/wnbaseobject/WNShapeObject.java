/*
 * Describes a shape recognized from handwriting: its kind, the strokes it came from, the corrected
 * points used to draw it, and any text sections it encloses. rawRect places the shape, while
 * rawWithinRect keeps the ink area it covered during deep analysis.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 圖形Object資訊.
 */
public class WNShapeObject 
{
	/**
	 * Object的圖形屬性資訊. 
	 */
	public WNDisplayProperty 		displayProperty;
		
	/**
	 * 圖形來源的類型.  
	 */
	public WNBaseStruct.RawSource 	rawSource;
	
	/**
	 * 此Object在NotePad畫面上的位置資訊. (包含圖形大小) 
	 */
	public WNRect 					rawRect;
	
	/**
	 * 圖形的放大縮小和圖形素材在NotePad上的旋轉角度. 
	 */
	public WNTransform 				rawTransform;
	
	/**
	 * User在NotePad畫面上寫的所有手寫筆劃. 
	 */
	public ArrayList<WNStroke> 		rawStrokes;
		
	/**
	 * Shape型式的類型. 
	 */
	public enum ShapeType 
	{
		/**
		 * 線. 
		 */
		Polyline(0x10),
		
		/**
		 * 多邊形. 
		 */
		Polygun(0x20),
		
		/**
		 * 橢圓形. 
		 */
		Ellipse(0x30),
		
		/**
		 * 左箭頭. 
		 */
		LeftArrow(0x40),
		
		/**
		 * 右箭頭. 
		 */
		RightArrow(0x50),
		
		/**
		 * 雙箭頭. 
		 */
		DoubleHeadArrow(0x60),
		
		/**
		 * 正方形. 
		 */
		Square(0x70),
		
		/**
		 * 矩形. 
		 */
		Rectangle(0x80),
		
		/**
		 * 菱形. 
		 */
		Diamond(0x90),
		
		/**
		 * 平行四邊形. 
		 */
		Parallelogram(0xA0),	
		
		/**
		 * 三角形. 
		 */
		Triangle(0xB0);

		/**
		 * Codes step by 0x10, from 0x10 for Polyline to 0xB0 for Triangle, so each value is
		 * distinct and nonzero.
		 */
		private final int value;
		
		ShapeType(int Value){
			value = Value;
		}
		
		public int getValue()
		{
			return value;
		}
	}
	
	/**
	 * The shape type. 
	 */
	public ShapeType 				shapeType;
	
	/**
	 * Reversed value. 
	 */
	public int 						type;
	
	/**
	 * 將手寫筆劃辨識成Shape後, 儲存其做過修正(ex:修正ShapeType)的所有點資訊. 
	 */
	public ArrayList<WNPoint> 		rawDrawPoints;
	
	/**
	 * 如有包覆在此Shape內部的WNSectionObject集合. 
	 */
	public ArrayList<WNSectionObject> sectionObjects;

	/**
	 * 在DA(DeepAnalyze)時, 此為Shape所保存的手寫範圍(包覆範圍).
	 */
	public WNRect 					rawWithinRect;
	
	public WNShapeObject() {
		
		rawSource 			= WNBaseStruct.RawSource.BGInk; 
		rawRect 			= null;
		rawWithinRect 		= null;
		rawStrokes 			= null;
		shapeType 			= ShapeType.Rectangle;
		// type is an int separate from shapeType and starts at 0, which matches no ShapeType code.
		type 				= 0;			
		rawDrawPoints 		= null;
		// sectionObjects and rawTransform stay null; only rawDrawPoints, the strokes, the display
		// properties and the two rectangles are allocated.
		sectionObjects 		= null;
		
		rawRect 			= new WNRect();
		rawWithinRect 		= new WNRect();
		rawStrokes 			= new ArrayList<WNStroke>();
		rawDrawPoints 		= new ArrayList<WNPoint>();
		displayProperty 	= new WNDisplayProperty();
	}
}
