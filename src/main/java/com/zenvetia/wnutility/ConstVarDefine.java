/*
 * Holds fixed values shared across the app: A4 page size in pixels, the version string and a
 * packed version number, drawing alpha, limits on images, pasting and strokes, and the bounds of a
 * MyInk page.
 */
package com.zenvetia.wnutility;

public final class ConstVarDefine
{
	// A4 page size.
	public static	final	int		A4Width					= 2480;
	public static	final	int		A4Height				= 3508;
	/**
	 * Half sizes are kept as literals (2480 / 2 = 1240, 3508 / 2 = 1754), so they must be changed
	 * together with the full sizes.
	 */
	public static	final	int		A4HalfWidth				= 1240;
	public static	final	int		A4HalfHeight			= 1754;
	public static	final	String	VersionString			= "2.0.0";			//這裡與APP版本號相同
	public static	final	int		TabletSize				= 7;				//尺寸大小為英寸單位，為了兼容，這裡寫7表示為7"/10"任一尺寸
	/**
	 * With TabletSize 7 this gives 2 * 100 + 7 - 7 = 200.
	 */
	public static	final	int		Version					= 2 * 100	+ TabletSize - 7;
	public static	final	String	GeneratoName			= "Android WorldNote " + VersionString;
	
	public static final float	ObjectAlpha       		= 0.5f;
	public static final int		ImageMax				= 10;
	
	public static final String	Original				= "Original";
	public static final String	Thumbnail				= "Thumbnail";
	public static final int		PasteOffset				= 10;
	public static final int		PasteTime				= 10;
	public static final int		StrokeMax 				= 15000;


	// MyInk page limit range
	public static final int		MyInkPageHeight			= 14145;
	public static final int		MyInkPageWidth			= 10000;
	public static final int		MyInkPageMargin			= 500;
	/**
	 * Left and right span -5000 to 5000, which is 10000, matching MyInkPageWidth; top 0 to bottom
	 * 14145 matches MyInkPageHeight.
	 */
	public static final int		MyInkPageLeft			= -5000;
	public static final int		MyInkPageRight			= 5000;
	public static final int		MyInkPageTop			= 0;
	public static final int		MyInkPageBottom			= 14145;
	
	public static final int		rcMail					= 1000;
}
