package com.zenvetia.wnutility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zenvetia.wnbaseobject.ObjectInfo;
import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNDisplayProperty;
import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNLine;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNStrokeObject;
import com.zenvetia.wnbaseobject.WNTableObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws the page and its objects: the page images (Original.jpg / Thumbnail.jpg) and the edit
 * screen's object views. Points are raw page units (bgInk.rawSize), scaled to the target size.
 */
public class PPJpeg
{
	/**
	 * True while EditObjects is up. The Canvas draws always use the values of setScaleInfo, and
	 * the page images keep their own scale, so nothing reads the flag.
	 */
	public static boolean isDrawEditObject = false;
	
	/**
	 * On screen, displayProperty.lineWidth (Original image px, 2480 wide) is multiplied by this.
	 */
	public static float drawLineScale = 1.0f;
	
	public static String ExceptionString = "";
	
	private static final int FocusColor = Color.rgb(0x33, 0x99, 0xFF);
	private static final int JpegQuality = 90;
	
	// Edit screen: page size in px, raw -> px scales and the raw page size (setScaleInfo).
	private static int mCanvasWidth = ConstVarDefine.A4HalfWidth;
	private static int mCanvasHeight = ConstVarDefine.A4HalfHeight;
	private static float mXScale = (float) ConstVarDefine.A4HalfWidth / ConstVarDefine.MyInkPageWidth;
	private static float mYScale = (float) ConstVarDefine.A4HalfHeight / ConstVarDefine.MyInkPageHeight;
	private static int mRawWidth = ConstVarDefine.MyInkPageWidth;
	private static int mRawHeight = ConstVarDefine.MyInkPageHeight;
	private static int mDisplayWidth = 0;
	private static int mDisplayHeight = 0;
	
	// Decoded images, keyed by the object's byteData array (identity), dropped with it.
	private static final Map<byte[], Bitmap> mImageCache = Collections.synchronizedMap(new WeakHashMap<byte[], Bitmap>());
	
	/**
	 * Scale of one draw: raw point (x, y) goes to ((x - originX) * xScale, (y - originY) * yScale).
	 * Kept per draw, so the UI thread and the background renders never share it.
	 */
	private static class DrawInfo
	{
		float xScale, yScale, lineScale;
		int originX, originY, rawWidth, rawHeight;
		boolean isScreen;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		DrawInfo(float aXScale, float aYScale, float aLineScale, int aRawWidth, int aRawHeight, boolean aIsScreen)
		{
			xScale = aXScale;
			yScale = aYScale;
			lineScale = aLineScale;
			rawWidth = aRawWidth;
			rawHeight = aRawHeight;
			isScreen = aIsScreen;
		}
		
		float x(int rawX) { return (rawX - originX) * xScale; }
		float y(int rawY) { return (rawY - originY) * yScale; }
	}
	
	/**
	 * Scale of the edit screen; relative puts the origin at the object's rawRect.
	 */
	private static DrawInfo screenInfo(WNRect rawRect, boolean relative)
	{
		DrawInfo aInfo = new DrawInfo(mXScale, mYScale, drawLineScale, mRawWidth, mRawHeight, true);
		if (relative && rawRect != null)
		{
			aInfo.originX = rawRect.left;
			aInfo.originY = rawRect.top;
		}
		return aInfo;
	}
	
	public static void setScaleInfo(int canvasWidth, int canvasHeight, float xScale, float yScale, int rawWidth, int rawHeight)
	{
		mCanvasWidth = canvasWidth;
		mCanvasHeight = canvasHeight;
		mXScale = xScale;
		mYScale = yScale;
		mRawWidth = rawWidth;
		mRawHeight = rawHeight;
	}
	
	public static void setDisplayWidthHeight(int iWidth, int iHeight)
	{
		mDisplayWidth = iWidth;
		mDisplayHeight = iHeight;
	}
	
	/**
	 * Pixel size of font size pt (A4 at 300 dpi) on a raw pageWidth x pageHeight page drawn at
	 * (xScale, yScale). The section text draw uses the same formula.
	 */
	public static float getFontSize(int pt, int pageWidth, int pageHeight, float xScale, float yScale)
	{
		return pt * 300.0f / 72.0f * Math.min(pageWidth * xScale / ConstVarDefine.A4Width, pageHeight * yScale / ConstVarDefine.A4Height);
	}
	
	public static void getTextBound(String aString, int iTextSize, Rect aRect)
	{
		Paint aPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		aPaint.setTextSize(iTextSize);
		aPaint.getTextBounds(aString, 0, aString.length(), aRect);
	}
	
	/**
	 * A new A4 bitmap (2480 x 3508, RGB_565) on every call; null only when memory runs out.
	 */
	public static Bitmap getOriginaImageBMPMem()
	{
		return createBitmap(ConstVarDefine.A4Width, ConstVarDefine.A4Height);
	}
	
	/**
	 * A new half-A4 bitmap (1240 x 1754, RGB_565) on every call; null only when memory runs out.
	 */
	public static Bitmap getHalfOriginaImageBMPMem()
	{
		return createBitmap(ConstVarDefine.A4HalfWidth, ConstVarDefine.A4HalfHeight);
	}
	
	private static Bitmap createBitmap(int iWidth, int iHeight)
	{
		try {
			return Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.RGB_565);
		} catch (OutOfMemoryError e) {
			ExceptionString = e.toString();
			return null;
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Page images
	
	/**
	 * Writes pageDir + "Original.jpg" and "Thumbnail.jpg" of the whole page.
	 */
	public static Err.Jpg drawObjectImage(WNPage page, String pageDir)
	{
		if (page == null || page.bgInk == null || pageDir == null)
			return Err.Jpg.VAR_NULL;
		return saveImages(page, page.bgInk, pageDir, null);
	}
	
	/**
	 * Writes the page images of the ink alone.
	 */
	public static Err.Jpg drawObjectImage(WNBGInk ink, String pageDir)
	{
		if (ink == null || pageDir == null)
			return Err.Jpg.VAR_NULL;
		return saveImages(null, ink, pageDir, null);
	}
	
	/**
	 * As drawObjectImage(ink, pageDir), drawn in the caller's bitmap, which is kept.
	 */
	public static Err.Jpg drawObjectImage(WNBGInk ink, String pageDir, Bitmap original)
	{
		if (ink == null || pageDir == null || original == null || original.isRecycled())
			return Err.Jpg.VAR_NULL;
		return saveImages(null, ink, pageDir, original);
	}
	
	/**
	 * Draws the whole page into target at its size; no files.
	 */
	public static Err.Jpg drawObjectImage(WNPage page, Bitmap target)
	{
		if (page == null || page.bgInk == null || target == null || target.isRecycled())
			return Err.Jpg.VAR_NULL;
		try {
			drawPage(new Canvas(target), page, page.bgInk, target.getWidth(), target.getHeight());
			return Err.Jpg.SUCCESS;
		} catch (OutOfMemoryError e) {
			ExceptionString = e.toString();
			return Err.Jpg.OOMError;
		} catch (Exception e) {
			ExceptionString = e.toString();
			return Err.Jpg.ERROR;
		}
	}
	
	private static Err.Jpg saveImages(WNPage page, WNBGInk ink, String pageDir, Bitmap original)
	{
		Bitmap aBitmap = original;
		Bitmap aThumbnail = null;
		try {
			if (aBitmap == null)
				aBitmap = getOriginaImageBMPMem();
			if (aBitmap == null)
				return Err.Jpg.MALLOC_MEMORY_FAIL;
			drawPage(new Canvas(aBitmap), page, ink, aBitmap.getWidth(), aBitmap.getHeight());
			new File(pageDir).mkdirs();
			Err.Jpg aResult = saveJpeg(aBitmap, pageDir + ConstVarDefine.Original + ".jpg");
			if (aResult != Err.Jpg.SUCCESS)
				return aResult;
			aThumbnail = Bitmap.createScaledBitmap(aBitmap, ConstVarDefine.A4HalfWidth, ConstVarDefine.A4HalfHeight, true);
			return saveJpeg(aThumbnail, pageDir + ConstVarDefine.Thumbnail + ".jpg");
		} catch (OutOfMemoryError e) {
			ExceptionString = e.toString();
			return Err.Jpg.OOMError;
		} catch (IOException e) {
			ExceptionString = e.toString();
			return (e.getMessage() != null && e.getMessage().contains("ENOSPC")) ? Err.Jpg.SPACE_FULL : Err.Jpg.SAVE_FAIL;
		} catch (Exception e) {
			ExceptionString = e.toString();
			return Err.Jpg.ERROR;
		} finally {
			if (aThumbnail != null && aThumbnail != aBitmap)
				aThumbnail.recycle();
			if (original == null && aBitmap != null)
				aBitmap.recycle();
		}
	}
	
	private static Err.Jpg saveJpeg(Bitmap aBitmap, String aPath) throws IOException
	{
		FileOutputStream aStream = new FileOutputStream(aPath);
		try {
			if (!aBitmap.compress(Bitmap.CompressFormat.JPEG, JpegQuality, aStream))
			{
				ExceptionString = "compress fail: " + aPath;
				return Err.Jpg.SAVE_FAIL;
			}
			aStream.flush();
		} finally {
			aStream.close();
		}
		return Err.Jpg.SUCCESS;
	}
	
	/**
	 * White page, the objects of page (may be null) by displayProperty.order, then the ink.
	 */
	private static void drawPage(Canvas canvas, WNPage page, WNBGInk ink, int iWidth, int iHeight)
	{
		int iRawWidth = (ink.rawSize != null && ink.rawSize.width > 0) ? ink.rawSize.width : ConstVarDefine.MyInkPageWidth;
		int iRawHeight = (ink.rawSize != null && ink.rawSize.height > 0) ? ink.rawSize.height : ConstVarDefine.MyInkPageHeight;
		DrawInfo aInfo = new DrawInfo((float) iWidth / iRawWidth, (float) iHeight / iRawHeight,
				(float) iWidth / ConstVarDefine.A4Width, iRawWidth, iRawHeight, false);
		canvas.drawColor(Color.WHITE);
		if (page != null)
		{
			ArrayList<ObjectInfo> aObjects = new ArrayList<ObjectInfo>();
			addObjects(aObjects, page.sectionObjects, ObjectInfo.ObjectType.SECTION);
			addObjects(aObjects, page.shapeObjects, ObjectInfo.ObjectType.SHAPE);
			addObjects(aObjects, page.tableObjects, ObjectInfo.ObjectType.TABLE);
			addObjects(aObjects, page.strokeObjects, ObjectInfo.ObjectType.STROKE);
			addObjects(aObjects, page.imageObjects, ObjectInfo.ObjectType.IMAGE);
			Collections.sort(aObjects, new Comparator<ObjectInfo>() {
				@Override
				public int compare(ObjectInfo a, ObjectInfo b)
				{
					return getDisplayProperty(a).order - getDisplayProperty(b).order;
				}
			});
			for (ObjectInfo aObject : aObjects)
			{
				switch (aObject.type)
				{
					case SECTION:
						drawSection(canvas, (WNSectionObject) aObject.object, aInfo, false);
						break;
					case SHAPE:
						drawShape(canvas, (WNShapeObject) aObject.object, aInfo, true);
						break;
					case TABLE:
						WNTableObject aTable = (WNTableObject) aObject.object;
						drawTableBorder(canvas, aTable, aInfo);
						for (WNCell aCell : aTable.drawCells)
							for (WNSectionObject aSection : aCell.sectionObjects)
								drawSection(canvas, aSection, aInfo, false);
						break;
					case STROKE:
						WNStrokeObject aStrokeObject = (WNStrokeObject) aObject.object;
						drawStrokes(canvas, aStrokeObject.rawStrokes, aStrokeObject.displayProperty, aInfo);
						break;
					case IMAGE:
						drawImage(canvas, (WNImageObject) aObject.object, aInfo);
						break;
				}
			}
		}
		drawStrokes(canvas, ink.rawStrokes, ink.displayProperty, aInfo);
	}
	
	private static void addObjects(ArrayList<ObjectInfo> aObjects, ArrayList<?> aList, ObjectInfo.ObjectType aType)
	{
		if (aList != null)
			for (Object aObject : aList)
				aObjects.add(new ObjectInfo(aObject, aType));
	}
	
	private static WNDisplayProperty getDisplayProperty(ObjectInfo aObject)
	{
		switch (aObject.type)
		{
			case SECTION:	return ((WNSectionObject) aObject.object).displayProperty;
			case SHAPE:		return ((WNShapeObject) aObject.object).displayProperty;
			case TABLE:		return ((WNTableObject) aObject.object).displayProperty;
			case STROKE:	return ((WNStrokeObject) aObject.object).displayProperty;
			default:		return ((WNImageObject) aObject.object).displayProperty;
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Edit screen (ObjectView canvases, edit scale of setScaleInfo)
	
	public static void drawSectionObject(Canvas canvas, WNSectionObject sectionObject, boolean relative)
	{
		drawSection(canvas, sectionObject, screenInfo(sectionObject.rawRect, relative), false);
	}
	
	/**
	 * Draws the beautified ink of the section (PPRecognition.setBeautifulRawStrokes); without it,
	 * as drawSectionObject.
	 */
	public static void drawSectionObjectUsingBeautifulInk(Canvas canvas, WNSectionObject sectionObject, boolean relative)
	{
		drawSection(canvas, sectionObject, screenInfo(sectionObject.rawRect, relative), true);
	}
	
	public static void drawShapeObject(Canvas canvas, WNShapeObject shapeObject, boolean relative, boolean withSections)
	{
		drawShape(canvas, shapeObject, screenInfo(shapeObject.rawRect, relative), withSections);
	}
	
	/**
	 * The table's lines (or ink), relative to its rawRect; the cells' sections are child views.
	 */
	public static void drawTableObjectBorder(Canvas canvas, WNTableObject tableObject)
	{
		drawTableBorder(canvas, tableObject, screenInfo(tableObject.rawRect, true));
	}
	
	public static void drawStrokeObject(Canvas canvas, WNStrokeObject strokeObject, boolean relative)
	{
		drawStrokes(canvas, strokeObject.rawStrokes, strokeObject.displayProperty, screenInfo(strokeObject.rawRect, relative));
	}
	
	public static void drawImageObject(Canvas canvas, WNImageObject imageObject, boolean relative)
	{
		drawImage(canvas, imageObject, screenInfo(imageObject.rawRect, relative));
	}
	
	/**
	 * All ink strokes of the page; focused (selected) strokes in the highlight colour.
	 */
	public static void drawBGInkOfObject2(Canvas canvas, WNBGInk bgInk)
	{
		drawStrokes(canvas, bgInk.rawStrokes, bgInk.displayProperty, screenInfo(null, false));
	}
	
	public static void drawBGInkOfObject(Canvas canvas, WNBGInk bgInk)
	{
		drawBGInkOfObject2(canvas, bgInk);
	}
	
	/**
	 * Update of the ink in the raw region partRgn. The view's hardware layer re-records the whole
	 * view, so the whole ink is drawn.
	 */
	public static void drawPartStrokes(Canvas canvas, WNBGInk bgInk, Rect partRgn)
	{
		drawBGInkOfObject2(canvas, bgInk);
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Drawing routines
	
	private static int getColor(WNColor aColor)
	{
		return (aColor == null) ? Color.BLACK : Color.argb(aColor.alpha, aColor.red, aColor.green, aColor.blue);
	}
	
	private static Paint setLinePaint(DrawInfo aInfo, WNDisplayProperty aProperty)
	{
		Paint aPaint = aInfo.paint;
		aPaint.setStyle(Paint.Style.STROKE);
		aPaint.setStrokeCap(Paint.Cap.ROUND);
		aPaint.setStrokeJoin(Paint.Join.ROUND);
		aPaint.setColor(getColor(aProperty.color));
		aPaint.setStrokeWidth(Math.max(1.0f, aProperty.lineWidth * aInfo.lineScale));
		return aPaint;
	}
	
	/**
	 * Strokes marked isDel are skipped; a one-point stroke draws a dot.
	 */
	private static void drawStrokes(Canvas canvas, ArrayList<WNStroke> aStrokes, WNDisplayProperty aProperty, DrawInfo aInfo)
	{
		if (aStrokes == null)
			return;
		Paint aPaint = setLinePaint(aInfo, aProperty);
		int iColor = aPaint.getColor();
		Path aPath = new Path();
		for (WNStroke aStroke : aStrokes)
		{
			if (aStroke.isDel || aStroke.size() == 0)
				continue;
			aPath.reset();
			WNPoint aPoint = aStroke.get(0);
			aPath.moveTo(aInfo.x(aPoint.x), aInfo.y(aPoint.y));
			for (int i = 0; i < aStroke.size(); i++)
			{
				aPoint = aStroke.get(i);
				aPath.lineTo(aInfo.x(aPoint.x), aInfo.y(aPoint.y));
			}
			aPaint.setColor((aInfo.isScreen && aStroke.isFocus) ? FocusColor : iColor);
			canvas.drawPath(aPath, aPaint);
		}
		aPaint.setColor(iColor);
	}
	
	/**
	 * Ink (or beautified ink) of the section and of its recognition results, or its text.
	 */
	private static void drawSection(Canvas canvas, WNSectionObject aSection, DrawInfo aInfo, boolean isBeautiful)
	{
		ArrayList<WNOneTextResult> aResults = (aSection.recogResult != null) ? aSection.recogResult.oneTextResults : new ArrayList<WNOneTextResult>();
		if (isBeautiful)
		{
			boolean hasBeautiful = aSection.beautifulRawStrokes != null && aSection.beautifulRawStrokes.size() > 0;
			for (WNOneTextResult aResult : aResults)
				hasBeautiful |= aResult.beautifulRawStrokes != null && aResult.beautifulRawStrokes.size() > 0;
			if (hasBeautiful)
			{
				drawStrokes(canvas, aSection.beautifulRawStrokes, aSection.displayProperty, aInfo);
				for (WNOneTextResult aResult : aResults)
					drawStrokes(canvas, aResult.beautifulRawStrokes, aSection.displayProperty, aInfo);
				return;
			}
		}
		if (aSection.displayProperty.showStrokeFirst || aSection.text == null || aSection.text.length() == 0)
		{
			drawStrokes(canvas, aSection.rawStrokes, aSection.displayProperty, aInfo);
			for (WNOneTextResult aResult : aResults)
				drawStrokes(canvas, aResult.rawStrokes, aSection.displayProperty, aInfo);
		}
		else
			drawSectionText(canvas, aSection, aInfo);
	}
	
	/**
	 * Text in the section's rawRect, one character at a time. Horizontal: rows top to bottom, a new
	 * row at '\n' or at the box width. Vertical: columns right to left, a new column at '\n' or at
	 * the box height. Rows and columns are one font size apart.
	 */
	private static void drawSectionText(Canvas canvas, WNSectionObject aSection, DrawInfo aInfo)
	{
		boolean isVertical = aSection.contentDirection == WNSectionObject.ContentDirection.Vertical;
		float fSize = getFontSize(aSection.displayProperty.fontSize, aInfo.rawWidth, aInfo.rawHeight, aInfo.xScale, aInfo.yScale);
		float fLeft = aInfo.x(aSection.rawRect.left);
		float fTop = aInfo.y(aSection.rawRect.top);
		float fRight = aInfo.x(aSection.rawRect.right);
		float fBottom = aInfo.y(aSection.rawRect.bottom);
		Paint aPaint = aInfo.paint;
		aPaint.setStyle(Paint.Style.FILL);
		aPaint.setColor(getColor(aSection.displayProperty.color));
		aPaint.setTextSize(fSize);
		aPaint.setTextAlign(isVertical ? Paint.Align.CENTER : Paint.Align.LEFT);
		float fBaseline = fSize - aPaint.descent();
		float fX = isVertical ? fRight - fSize / 2 : fLeft;
		float fY = fTop;
		
		canvas.save();
		canvas.clipRect(fLeft, fTop, fRight, fBottom);
		String aText = aSection.text;
		for (int i = 0; i < aText.length(); )
		{
			int iLength = Character.charCount(aText.codePointAt(i));
			String aChar = aText.substring(i, i + iLength);
			i += iLength;
			if (aChar.equals("\n"))
			{
				if (isVertical) { fX -= fSize; fY = fTop; }
				else { fX = fLeft; fY += fSize; }
				continue;
			}
			if (isVertical)
			{
				if (fY + fSize > fBottom && fY > fTop) { fX -= fSize; fY = fTop; }
				canvas.drawText(aChar, fX, fY + fBaseline, aPaint);
				fY += fSize;
			}
			else
			{
				float fWidth = aPaint.measureText(aChar);
				if (fX + fWidth > fRight && fX > fLeft) { fX = fLeft; fY += fSize; }
				canvas.drawText(aChar, fX, fY + fBaseline, aPaint);
				fX += fWidth;
			}
		}
		canvas.restore();
		aPaint.setTextAlign(Paint.Align.LEFT);
	}
	
	/**
	 * Ink, or the shape from rawDrawPoints by shapeType: Polyline and the arrows open, Ellipse in
	 * the points' bounds, the others a closed polygon (rawRect when under 3 points).
	 */
	private static void drawShape(Canvas canvas, WNShapeObject aShape, DrawInfo aInfo, boolean withSections)
	{
		if (aShape.displayProperty.showStrokeFirst)
			drawStrokes(canvas, aShape.rawStrokes, aShape.displayProperty, aInfo);
		else
		{
			Paint aPaint = setLinePaint(aInfo, aShape.displayProperty);
			ArrayList<WNPoint> aPoints = aShape.rawDrawPoints;
			int iCount = (aPoints != null) ? aPoints.size() : 0;
			Path aPath = new Path();
			switch (aShape.shapeType)
			{
				case Polyline:
				case LeftArrow:
				case RightArrow:
				case DoubleHeadArrow:
					if (iCount < 2)
						break;
					for (int i = 0; i < iCount; i++)
					{
						if (i == 0)
							aPath.moveTo(aInfo.x(aPoints.get(i).x), aInfo.y(aPoints.get(i).y));
						else
							aPath.lineTo(aInfo.x(aPoints.get(i).x), aInfo.y(aPoints.get(i).y));
					}
					if (aShape.shapeType == WNShapeObject.ShapeType.LeftArrow || aShape.shapeType == WNShapeObject.ShapeType.DoubleHeadArrow)
						addArrowHead(aPath, aPoints.get(0), aPoints.get(1), aInfo);
					if (aShape.shapeType == WNShapeObject.ShapeType.RightArrow || aShape.shapeType == WNShapeObject.ShapeType.DoubleHeadArrow)
						addArrowHead(aPath, aPoints.get(iCount - 1), aPoints.get(iCount - 2), aInfo);
					break;
				case Ellipse:
					WNRect aRect = aShape.rawRect;
					if (iCount >= 2)
					{
						aRect = new WNRect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
						for (WNPoint aPoint : aPoints)
							aRect.set(Math.min(aRect.left, aPoint.x), Math.min(aRect.top, aPoint.y), Math.max(aRect.right, aPoint.x), Math.max(aRect.bottom, aPoint.y));
					}
					aPath.addOval(new RectF(aInfo.x(aRect.left), aInfo.y(aRect.top), aInfo.x(aRect.right), aInfo.y(aRect.bottom)), Path.Direction.CW);
					break;
				default:
					if (iCount < 3)
						aPath.addRect(aInfo.x(aShape.rawRect.left), aInfo.y(aShape.rawRect.top), aInfo.x(aShape.rawRect.right), aInfo.y(aShape.rawRect.bottom), Path.Direction.CW);
					else
					{
						aPath.moveTo(aInfo.x(aPoints.get(0).x), aInfo.y(aPoints.get(0).y));
						for (int i = 1; i < iCount; i++)
							aPath.lineTo(aInfo.x(aPoints.get(i).x), aInfo.y(aPoints.get(i).y));
						aPath.close();
					}
					break;
			}
			canvas.drawPath(aPath, aPaint);
		}
		if (withSections && aShape.sectionObjects != null)
			for (WNSectionObject aSection : aShape.sectionObjects)
				drawSection(canvas, aSection, aInfo, false);
	}
	
	/**
	 * Two 30° barbs at aTip, pointing away from aFrom.
	 */
	private static void addArrowHead(Path aPath, WNPoint aTip, WNPoint aFrom, DrawInfo aInfo)
	{
		float fTipX = aInfo.x(aTip.x), fTipY = aInfo.y(aTip.y);
		double dAngle = Math.atan2(fTipY - aInfo.y(aFrom.y), fTipX - aInfo.x(aFrom.x));
		float fLength = 40.0f * aInfo.lineScale + 4.0f * aInfo.paint.getStrokeWidth();
		for (int iSide = -1; iSide <= 1; iSide += 2)
		{
			double dBarb = dAngle + Math.PI + iSide * Math.PI / 6;
			aPath.moveTo(fTipX, fTipY);
			aPath.lineTo(fTipX + (float) (fLength * Math.cos(dBarb)), fTipY + (float) (fLength * Math.sin(dBarb)));
		}
	}
	
	private static void drawTableBorder(Canvas canvas, WNTableObject aTable, DrawInfo aInfo)
	{
		if (aTable.displayProperty.showStrokeFirst)
		{
			drawStrokes(canvas, aTable.rawStrokes, aTable.displayProperty, aInfo);
			return;
		}
		Paint aPaint = setLinePaint(aInfo, aTable.displayProperty);
		WNRect aRect = aTable.rawDrawTableRect;
		canvas.drawRect(aInfo.x(aRect.left), aInfo.y(aRect.top), aInfo.x(aRect.right), aInfo.y(aRect.bottom), aPaint);
		ArrayList<WNLine> aLines = new ArrayList<WNLine>(aTable.rawDrawHorzLines);
		aLines.addAll(aTable.rawDrawVertLine);
		for (WNLine aLine : aLines)
			canvas.drawLine(aInfo.x(aLine.begin.x), aInfo.y(aLine.begin.y), aInfo.x(aLine.end.x), aInfo.y(aLine.end.y), aPaint);
	}
	
	/**
	 * byteData decoded once and kept while the array lives; undecodable data draws nothing.
	 */
	private static void drawImage(Canvas canvas, WNImageObject aImage, DrawInfo aInfo)
	{
		if (aImage.byteData == null)
			return;
		Bitmap aBitmap = mImageCache.get(aImage.byteData);
		if (aBitmap == null)
		{
			aBitmap = BitmapFactory.decodeByteArray(aImage.byteData, 0, aImage.byteData.length);
			if (aBitmap == null)
				return;
			mImageCache.put(aImage.byteData, aBitmap);
		}
		WNRect aRect = aImage.rawRect;
		aInfo.paint.setAlpha(255);
		canvas.drawBitmap(aBitmap, null, new RectF(aInfo.x(aRect.left), aInfo.y(aRect.top), aInfo.x(aRect.right), aInfo.y(aRect.bottom)), aInfo.paint);
	}
}
