/*
 * Static helpers behind an object-editing layer: they place page objects (stroke groups, text
 * sections, shapes, tables, images) as child views of a FrameLayout, keep their z-orders, and
 * write view positions back into page-space raw coordinates. A view's margins are its raw rect
 * multiplied by XScale/YScale; the save, update and clipboard paths divide the margins back, take
 * the difference from the old raw origin, and shift every stored point by that offset. Pasting,
 * deleting, merging sections, aligning and erasing all flow through the same lists of
 * BaseObjectView and the page's object lists. Scratch rects, points and arrays are static and
 * shared, so init must run first and calls must not overlap.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNBaseStruct;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNDisplayProperty;
import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNLine;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNStrokeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditObjectViewsLib
{
	/**
	 * Drawing sizes; each starts with a placeholder and is replaced in init by the value
	 * PPUtility.coverDPtoPixel returns for the context.
	 */
	public static int borderWidth = 10;
	public static int cornerSize = 50;
	public static int clearSize = 20;
	public static int clearSizeHalf = 10;
	/**
	 * Corner points reused by lineIntersectsRect on every call instead of being allocated per
	 * test; they stay null until init.
	 */
	private static WNPoint m_LeftTop = null;
	private static WNPoint m_RightTop = null;
	private static WNPoint m_LeftBottom = null;
	private static WNPoint m_RightBottom = null;
	
	/**
	 * Results of the four orientation tests in segmentIntersect, indexed 1 to 4; index 0 is never
	 * written or read.
	 */
	private static int d[] = new int[5];
    private static boolean sign[] = new boolean[5];
    /**
     * Scratch endpoints for the stroke hit tests, filled from a stroke's points so the stroke
     * itself is not altered.
     */
    private static WNPoint P1 = new WNPoint();
    private static WNPoint P2 = new WNPoint();
    /**
     * Scratch rects shared by many methods; a method that uses one must not call another that uses
     * the same rect while it still needs the value.
     */
    private static Rect mStrokeRect = null;
    private static Rect mClearRect = null;
    private static Rect mTempRect = null;
    private static Rect mMinRect = null;
    private static ArrayList<WNStroke> mTempStrokes = null;
    private static Path mStrokePath = null;
    private static Path mClearPath = null;
    
    /**
     * Nominal font sizes and, at the same index, the size each one measures at for the current
     * page scale.
     */
    private static int[] mFontSizeArr = null;
    private static int[] mRealFontSizeArr = null;
    
    /**
     * Outputs of findObjectByZOrder: whether the match was a section nested in a shape or table
     * cell, and its kind. Callers read them right after the search.
     */
    private static boolean mIsChildObject = false;
    private static BaseObjectView.ObjectType mFindObjectType = BaseObjectView.ObjectType.SECTION;
    
    /**
     * Images placed since the count was last reset; pasteObject stops pasting images once it
     * reaches 10 and raises isOverImageCount.
     */
    public static int currentImageCount = 0;
	public static boolean isOverImageCount = false;
	/**
	 * Multiplied by 10 in offsetObjectView to shift pasted views so repeated pastes do not land on
	 * top of each other.
	 */
	public static int pasteCount = 0;
    
    /**
     * Running stroke total; delObjects subtracts the stroke count of every object it removes.
     */
    public static int currentStrokeCount = 0;
    
    public static int PageWidth = 10000;
	public static int PageHeight = 14150;
    
    /**
     * Must run before any method that touches the scratch rects, paths or corner points, since
     * they are null until here.
     */
    public static void init(Context context)
    {
    	borderWidth = (int) PPUtility.coverDPtoPixel(context, 2);
    	cornerSize = (int) PPUtility.coverDPtoPixel(context, 10);
		m_LeftTop = new WNPoint();
		m_RightTop = new WNPoint();
		m_LeftBottom = new WNPoint();
		m_RightBottom = new WNPoint();
		mStrokeRect = new Rect();
		mTempRect = new Rect();
		mTempStrokes = new ArrayList<WNStroke>();
		// clearSizeHalf is the eraser's half-width, derived here after clearSize is set; for
		// clearSize 40 it is 20.
		clearSize = (int) PPUtility.coverDPtoPixel(context, 20);
		clearSizeHalf = clearSize / 2;
		mClearRect = new Rect();
		mStrokePath = new Path();
		mClearPath = new Path();
		mMinRect = new Rect();
	
		// The same list as the fallback in setRealFontSizeArr; both arrays are indexed together,
		// so the two lists must stay identical.
		mFontSizeArr = new int[]{8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};
    }
    
    /**
     * Maps each nominal size through PPJpeg.getFontSize for the given page size and scale and
     * stores it at the same index, so findFontSize can measure text at the size it will be drawn.
     */
    public static void setRealFontSizeArr(int iPageWidth, int iPageHeight, float XScale, float YScale)
    {
    	if(mFontSizeArr == null)
    		mFontSizeArr = new int[] {8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};
    	// Allocated once with the length of the nominal list; later calls overwrite the values in
    	// place.
    	if(mRealFontSizeArr == null)
    		mRealFontSizeArr = new int[mFontSizeArr.length];
    	int iIndex = 0;
    	for(int aFont : mFontSizeArr)
    	{
    		// Rounded up, so a computed 13.2 becomes 14; measurement never uses a size smaller
    		// than the computed one.
    		mRealFontSizeArr[iIndex] = (int) Math.ceil(PPJpeg.getFontSize(aFont, iPageWidth, iPageHeight, XScale, YScale));
    		iIndex++;
    	}
    }
    
    /**
     * For each real font size, adds the measured width and height of the string into the arrays at
     * that size's index. It adds rather than assigns, so callers zero both arrays first; mTempRect
     * is reset each time so one size's bounds do not carry into the next.
     */
    private static void calStringFontWithHeight(String drawString, int[] dTotalWidth, int[] dTotalHeight)
    {
		int iIndex = 0;
		for(int aFontSize : mRealFontSizeArr)
		{
			mTempRect.setEmpty();
			PPJpeg.getTextBound(drawString, aFontSize, mTempRect);
			dTotalWidth[iIndex] += mTempRect.width();
			dTotalHeight[iIndex] += mTempRect.height();
			iIndex++;
		}
    }
    
    /**
     * Measures the string only at the smallest real size; findFontSize compares lines with it to
     * pick the widest, so only the relative widths matter.
     */
    private static double calStringFontWith(String drawString)
    {
    	int dFontIndex = 0;
		int iFontSize = mRealFontSizeArr[dFontIndex];
		mTempRect.setEmpty();
		PPJpeg.getTextBound(drawString, iFontSize, mTempRect);
		return mTempRect.width();
    }
    
    //計算適合字體大小   
    public static int findOneLineFontSize(String aFullString, double panelWidth, double panelHeight) 
    {
     
    	// Searches from the largest size down. For each size, the rows that fit are
    	// floor(panelHeight / text height) and the rows the line needs when wrapped are ceil(text
    	// width / panelWidth); the first size where needed is at most available wins, but the
    	// nominal size one step smaller is returned. For a 300x100 panel where the text at index 5
    	// is 500 wide and 30 high: floor(100/30)=3, ceil(500/300)=2, so it fits and
    	// mFontSizeArr[4]=16 is returned. A zero height divides as a double and gives infinite
    	// rows.
    	int fontSize = 0;
    	int iFontCount = mRealFontSizeArr.length;
    	int[] dTotalWidth = new int[iFontCount];
        int[] dTotalHeight = new int[iFontCount];
    	int i = 0;
		for(i = 0; i<iFontCount; i++)
		{
			dTotalWidth[i] = 0;
			dTotalHeight[i] = 0;
		}
		//沒有換行符號
		calStringFontWithHeight(aFullString, dTotalWidth, dTotalHeight);
	
		double dCalRow;
		double dNeedRow;
		for(i = iFontCount - 1; i>= 0; i--)
		{
			dNeedRow = Math.floor(panelHeight / dTotalHeight[i]);
			dCalRow = Math.ceil(dTotalWidth[i] / panelWidth);
			if(dCalRow <= dNeedRow)
			{
				fontSize = i - 1>=0 ? mFontSizeArr[i-1]:mFontSizeArr[i]; 
				break;
			}
		}
		// i ends at -1 only when no size fit, so the smallest nominal size is used.
		if(i<0)
		{
			fontSize = mFontSizeArr[0];
		}
        return fontSize;
    }
    
    /**
     * Returns a nominal size (from mFontSizeArr, not the real size) so text fills the panel. An
     * empty string gets the smallest size; a single line goes through findOneLineFontSize; several
     * lines are handled below. Requires setRealFontSizeArr to have run.
     */
    public static int findFontSize(String aSrcString, double panelWidth, double panelHeight) 
    {
    	
     	int fontSize = 0;
     	double dMaxLen = 0.0f;
     	if(aSrcString.length() == 0)
    	{
     		fontSize = mFontSizeArr[0];    		
    	}else
    	{
    		// String.split drops trailing empty strings, so text ending in a single newline yields
    		// one element and takes the one-line path with the newline still in it.
    		String[] aFullStrings = aSrcString.split("\n");
     		//若沒有換行符號
    		if(aFullStrings.length == 1)
    		{
    			fontSize = findOneLineFontSize(aSrcString, panelWidth, panelHeight);
    		}else
    		{	//有換行符號
    			// Starts as the whole text and is replaced by each line strictly wider than any
    			// before it, so the widest line, first on ties, is measured; if every line
    			// measures 0 wide the whole text is measured.
    			String aFullString = aSrcString;
    			int i = 0;
    			int iLineCount = aFullStrings.length;
    			double dTempLen = 0.0;
    			for(String aTempString : aFullStrings)
    			{
    				dTempLen = calStringFontWith(aTempString);
    				if(dTempLen > dMaxLen)
    				{
    					aFullString = aTempString;
    					dMaxLen = dTempLen;
    				}
    			}
    			
    			int iFontCount = mRealFontSizeArr.length;
    			int[] dTotalWidth = new int[iFontCount];
    			int[] dTotalHeight = new int[iFontCount];
    			
    			for(i = 0; i<iFontCount; i++)
    			{
    				dTotalWidth[i] = 0;
    				dTotalHeight[i] = 0;
    			}
    			//沒有換行符號
    			calStringFontWithHeight(aFullString, dTotalWidth, dTotalHeight);
    		
    			double dCalRow;
    			// Multi-line text never wraps: a size is accepted only when the widest line is
    			// narrower than the panel and floor(panelHeight / line height) is at least the
    			// line count. For 3 lines in a 400x120 panel, if the widest line at index 8 is 350
    			// wide and 35 high, 350<400 and floor(120/35)=3, so mFontSizeArr[7]=22 is
    			// returned.
    			double dNeedRow = iLineCount;
    			for(i = iFontCount - 1; i>= 0; i--)
    			{
    				if(dTotalWidth[i] < panelWidth)
    				{
	    				dCalRow = Math.floor(panelHeight / dTotalHeight[i]);
	    				if(dNeedRow <= dCalRow)
	    				{
	    					fontSize = i - 1>=0 ? mFontSizeArr[i-1]:mFontSizeArr[i]; 
	    					break;
	    				}
    				}
    			}
    			if(i<0)
    			{
    				fontSize = mFontSizeArr[0];
    				
    			}
    		}
    	}		
        return fontSize;
    }
    
    /**
     * Flips between showing strokes and showing results for the selection, or for every object
     * when nothing is selected. Only objects with a result are counted; if at least half of them
     * currently show strokes first, every object is switched to results, otherwise every object is
     * switched to strokes first. Example: 5 objects, 1 without a result, so 4 count; 2 show
     * strokes first, 2>=2, so all get false.
     */
    public static void switchResult(ArrayList<BaseObjectView> allObjects, ArrayList<BaseObjectView> selectedObjects)
	{
		ArrayList<BaseObjectView> aTempObjects;
		if(selectedObjects.size() > 0)
		{
			aTempObjects = selectedObjects;
		}else
		{
			aTempObjects = allObjects;
		}
		if(aTempObjects.size() == 0)
		{
			return;
		}
		
		int iCount = aTempObjects.size();
		int iShowStrokeFirstCount = 0;
		for(BaseObjectView aObject : aTempObjects)
		{
			if(aObject.hasResult())
			{
				if(aObject.getStrokeFirst())
				{
					iShowStrokeFirstCount++;
				}
			}else
			{
				iCount--;
			}
		}
		
		boolean isShowStrokeFirst = true;
		// A tie switches to false, and the value is applied to every object in the set, including
		// those without a result.
		if(iShowStrokeFirstCount >= (iCount - iShowStrokeFirstCount) )
		{
			isShowStrokeFirst = false;
		}
		
		for(BaseObjectView aObject : aTempObjects)
		{
			aObject.showStrokeFirst(isShowStrokeFirst);
		}
	}
    
    /**
     * Eraser step for the pen move from prevPoint to nowPoint. A box around the move, widened by
     * clearSizeHalf on each side, filters strokes by bounds, and mouseInStroke2 confirms the hit.
     * Each hit stroke is flagged isDel, appended to delStrokes and its bounds unioned into
     * currentDelRgn. Returns whether anything was hit; on an exception or OutOfMemoryError it logs
     * and returns false, though strokes already flagged stay flagged and listed.
     */
    public static boolean deleteStrokes3(WNPoint prevPoint, WNPoint nowPoint, ArrayList<WNStroke> allStrokes, ArrayList<WNStroke> delStrokes, Rect currentDelRgn)
	{
		boolean isDel = false;
		int iLeft,iRight,iTop,iBottom;
		try {
			currentDelRgn.setEmpty();
			
			iLeft = prevPoint.x > nowPoint.x ? nowPoint.x : prevPoint.x;
			iTop  = prevPoint.y > nowPoint.y ? nowPoint.y : prevPoint.y;
			iRight= prevPoint.x < nowPoint.x ? nowPoint.x : prevPoint.x;
			iBottom=prevPoint.y < nowPoint.y ? nowPoint.y : prevPoint.y;
			// Example: a move from (50,80) to (40,90) with clearSizeHalf 10 gives the box
			// (30,70,60,100).
			mClearRect.set(iLeft - clearSizeHalf, iTop - clearSizeHalf, iRight + clearSizeHalf, iBottom + clearSizeHalf);
			WNRect aSrcRect;
			for(WNStroke aStroke : allStrokes)
			{
				// Strokes erased earlier are skipped, so the same stroke is never added to
				// delStrokes twice.
				if(!aStroke.isDel)
				{
					aStroke.setStrokeRect(false);
					aSrcRect = aStroke.getStrokeRect();
					mStrokeRect.set(aSrcRect.left, aSrcRect.top, aSrcRect.right, aSrcRect.bottom);
					if(Rect.intersects(mClearRect, mStrokeRect) || mClearRect.contains(mStrokeRect))
					{
						mClearRect.set(iLeft - clearSizeHalf, iTop - clearSizeHalf, iRight + clearSizeHalf, iBottom + clearSizeHalf);
						if(mouseInStroke2(aStroke.points, nowPoint, prevPoint))
						{
							currentDelRgn.union(aSrcRect.left, aSrcRect.top, aSrcRect.right, aSrcRect.bottom);
							isDel = true;
							aStroke.isDel = true;
							delStrokes.add(aStroke);
						}
					}
				}
			}
			if(isDel)
			{
				// The redraw region is padded by 100 on each side beyond the union of hit strokes'
				// bounds.
				currentDelRgn.set(currentDelRgn.left - 100, currentDelRgn.top - 100, currentDelRgn.right + 100, currentDelRgn.bottom + 100);
			}			
		}catch(OutOfMemoryError e)
		{
			Log.d("OutOfMemoryError", e.getMessage());
			isDel = false;
		}catch(Exception e)
		{
			Log.d("Exception", e.getMessage());
			isDel = false;
		}
		return isDel;
	}
	
	/**
	 * True when either endpoint lies inside the rect or the segment crosses any of its four edges.
	 * Rect.contains excludes the right and bottom edges, so segments that end exactly there are
	 * caught by the edge tests instead. Uses the static corner points, so init must have run.
	 */
	private static boolean lineIntersectsRect(WNPoint start, WNPoint end, Rect aRect)
	{
		m_LeftTop.x = aRect.left;
		m_LeftTop.y = aRect.top;
		m_RightTop.x = aRect.left + aRect.width();
		m_RightTop.y = aRect.top;
		m_LeftBottom.x = aRect.left;
		m_LeftBottom.y = aRect.top + aRect.height();
		m_RightBottom.x = aRect.left + aRect.width();
		m_RightBottom.y = aRect.top + aRect.height();
		
		return (aRect.contains(start.x, start.y) || aRect.contains(end.x, end.y) ||
				segmentIntersect(start, end, m_LeftTop, m_RightTop) ||
				segmentIntersect(start, end, m_LeftBottom, m_RightBottom) ||
				segmentIntersect(start, end, m_LeftTop, m_LeftBottom) ||
				segmentIntersect(start, end, m_RightTop, m_RightBottom));
    }
    
    /**
     * Unions the bounds of every stroke into aRgn, which is emptied first, so an empty list leaves
     * it empty. Uses mTempRect as scratch, so aRgn must not be mTempRect.
     */
    public static void getStrokesRgn(ArrayList<WNStroke> aStrokes, Rect aRgn)
    {
    	aRgn.setEmpty();

    	WNRect aStrokeRect;
    	for(WNStroke aStroke : aStrokes)
		{
			aStroke.setStrokeRect(false);
			aStrokeRect = aStroke.getStrokeRect();
			mTempRect.set(aStrokeRect.left, aStrokeRect.top, aStrokeRect.right, aStrokeRect.bottom);
			aRgn.union(mTempRect);
		}
	}
    
    /**
     * Same union, but aRgn is written only when the union is not empty; for an empty list it keeps
     * its old value. Uses mTempRect and mStrokeRect as scratch.
     */
    public static void getStrokesRgn(ArrayList<WNStroke> aStrokes, WNRect aRgn)
    {
    	mTempRect.setEmpty();
    	
    	WNRect aStrokeRect;
    	for(WNStroke aStroke : aStrokes)
		{
			aStroke.setStrokeRect(false);
			aStrokeRect = aStroke.getStrokeRect();
			mStrokeRect.set(aStrokeRect.left, aStrokeRect.top, aStrokeRect.right, aStrokeRect.bottom);
			mTempRect.union(mStrokeRect);
		}
    	
    	if(!mTempRect.isEmpty())
    	{
        	aRgn.set(mTempRect.left, mTempRect.top, mTempRect.right, mTempRect.bottom);
    	}	
	}
    
    /**
     * Exact test: true as soon as the pen move crosses any segment between consecutive stroke
     * points; a stroke with fewer than two points never matches.
     */
    private static boolean mouseInStroke(ArrayList<WNPoint> aPoints, WNPoint nowPoint, WNPoint prevPoint)
    {
		int iPointCount = aPoints.size();
		for (int i = 1; i < iPointCount; i++)
		{
			
			P1.x = aPoints.get(i - 1).x;
			P1.y = aPoints.get(i - 1).y;
			
			P2.x = aPoints.get(i).x;
			P2.y = aPoints.get(i).y;
			if (segmentIntersect(P1, P2, nowPoint, prevPoint))
			{
				return true;
			}
		}
		return false;
	}
    
    /**
     * Looser test used by the eraser: for each pair of consecutive points, a box is formed from
     * the previous point minus clearSize to the current point plus clearSize, and the pen move is
     * checked against it. For points (100,100) then (110,105) with clearSize 20 the box is
     * (80,80,130,125). A stroke with one point never matches. Overwrites mStrokeRect.
     */
    private static boolean mouseInStroke2(ArrayList<WNPoint> aPoints, WNPoint nowPoint, WNPoint prevPoint)
    {
		int iPointCount = aPoints.size();
		for (int i = 1; i < iPointCount; i++)
		{
			P1.x = aPoints.get(i - 1).x - clearSize;
			P1.y = aPoints.get(i - 1).y - clearSize;
			
			P2.x = aPoints.get(i).x + clearSize;
			P2.y = aPoints.get(i).y + clearSize;
			mStrokeRect.set(P1.x,P1.y,P2.x,P2.y);
			if(lineIntersectsRect(nowPoint, prevPoint, mStrokeRect))
			{
				return true;
			}
		}
		return false;
	}

	private static int min(int Pos1, int Pos2)
	{
		return Pos1 < Pos2 ? Pos1 : Pos2;
	}

	private static int max(int pos1, int pos2)
	{
		return pos1 > pos2 ? pos1 : pos2;
	}

	/**
	 * Cross product of (pk - pi) and (pj - pi): its sign tells which side of the line through pi
	 * and pj pk lies on, and 0 means the three points are collinear. For pi=(0,0), pj=(10,0),
	 * pk=(0,5): 0*0 - 10*5 = -50.
	 */
	private static int direction(WNPoint pi, WNPoint pj, WNPoint pk)
	{
		int x0, y0, x1, y1;

		x0 = pk.x - pi.x;
		y0 = pk.y - pi.y;
		x1 = pj.x - pi.x;
		y1 = pj.y - pi.y;
		return (x0 * y1 - x1 * y0);
	}

	/**
	 * Meant to be called only after direction returned 0: a collinear pk lies on the segment
	 * exactly when it is inside the segment's bounding box, ends included.
	 */
	private static boolean onSegment(WNPoint pi, WNPoint pj, WNPoint pk)
	{
		return ( (min(pi.x, pj.x) <= pk.x) && (pk.x <= max(pi.x, pj.x)) &&
        (min(pi.y, pj.y) <= pk.y) && (pk.y <= max(pi.y, pj.y)) );
	}

	/**
	 * Segments p1p2 and p3p4 cross when p1 and p2 lie on opposite sides of p3p4 and p3 and p4 lie
	 * on opposite sides of p1p2. An endpoint with a zero result counts only if it lies within the
	 * other segment, so touching and collinear overlap also return true.
	 */
	private static boolean segmentIntersect(WNPoint p1, WNPoint p2, WNPoint p3, WNPoint p4)
	{
		d[1] = direction(p3, p4, p1);
		d[2] = direction(p3, p4, p2);
		d[3] = direction(p1, p2, p3);
		d[4] = direction(p1, p2, p4);
		for (int i = 1; i <= 4; i++)
		{
			// Only strictly negative results set the flag, so a zero counts with the positives and
			// is decided by the onSegment checks.
			sign[i] = false;
			if (d[i] < 0)
			{
				sign[i] = true;
			}
		}

		if (((sign[1] ^ sign[2]) && (sign[3] ^ sign[4])) || 
		    (d[1] == 0 && onSegment(p3, p4, p1)) || 
		    (d[2] == 0 && onSegment(p3, p4, p2)) || 
		    (d[3] == 0 && onSegment(p1, p2, p3)) || 
		    (d[4] == 0 && onSegment(p1, p2, p4)))
		{
			return true;
		}else
		{
			return false;
		}
	}

	/**
	 * Linear search for whatever holds the given z-order: a top-level view, or a section nested
	 * inside a shape or a table cell. A top-level match returns the BaseObjectView and a nested
	 * one returns the WNSectionObject, with the kind left in mFindObjectType and mIsChildObject.
	 * Returns null, with mIsChildObject false, when nothing holds that order.
	 */
	public static Object findObjectByZOrder(ArrayList<BaseObjectView> allObjects, int zorder)
	{
		mIsChildObject = false;
		for(BaseObjectView aObject : allObjects)
		{
			switch(aObject.mOType)
			{
				case STROKE:
					if(aObject.getZOrder() == zorder)
					{
						mFindObjectType = BaseObjectView.ObjectType.STROKE;
						return aObject;
					}
					break;
				case SHAPE:
				{
					if(aObject.getZOrder() == zorder)
					{
						mFindObjectType = BaseObjectView.ObjectType.SHAPE;
						return aObject;
					}
					// A shape's nested sections hold their own orders, so an order can belong to a
					// child even though only the shape is in allObjects.
					WNShapeObject shapeObject = (WNShapeObject) aObject.getWNObject();
					if(shapeObject.sectionObjects != null)
					{
						for(WNSectionObject sectionObject : shapeObject.sectionObjects)
						{
							if(sectionObject.displayProperty.order == zorder)
							{
								mFindObjectType = BaseObjectView.ObjectType.SECTION;
								mIsChildObject = true;
								return sectionObject;
							}
						}
					}
				}
					break;
				case SECTION:
					if(aObject.getZOrder() == zorder)
					{
						mFindObjectType = BaseObjectView.ObjectType.SECTION;
						return aObject;
					}
					break;
				case TABLE:
					if(aObject.getZOrder() == zorder)
					{
						mFindObjectType = BaseObjectView.ObjectType.TABLE;
						return aObject;
					}
					WNTableObject tableObject = (WNTableObject) aObject.getWNObject();
					for(WNCell aCell : tableObject.drawCells)
					{
						if(aCell.sectionObjects != null)
						{
							for(WNSectionObject sectionObject : aCell.sectionObjects)
							{
								if(sectionObject.displayProperty.order == zorder)
								{
									mFindObjectType = BaseObjectView.ObjectType.SECTION;
									mIsChildObject = true;
									return sectionObject;
								}
							}
						}
					}
					break;
				case IMAGE:
					if(aObject.getZOrder() == zorder)
					{
						mFindObjectType = BaseObjectView.ObjectType.IMAGE;
						return aObject;
					}
					break;
			}
		}
		return null;
	}
	
	/**
	 * currentZOrder is one past the highest order in use, so the top object holds currentZOrder -
	 * 1. An id other than the four menu items does nothing.
	 */
	public static void changeZOrder(FrameLayout objectLayout, ArrayList<BaseObjectView> allObjects, BaseObjectView selectedObject, int currentZOrder, int what)
	{
		switch(what)
		{
			case R.id.bring_forward:
				bringForward(objectLayout, allObjects, selectedObject, currentZOrder);
				break;
			case R.id.bring_to_front:
				bringToFront(objectLayout, allObjects, selectedObject, currentZOrder);
				break;
			case R.id.send_backward:
				sendBackward(objectLayout, allObjects, selectedObject);
				break;
			case R.id.send_to_back:
				sendToBack(objectLayout, allObjects, selectedObject);
				break;
		}	
	}
	
	/**
	 * Swaps places with whatever holds the next order up. If that is a top-level view, the two
	 * views swap orders and the neighbour is reinserted at the selected view's child index, so it
	 * ends up just below it. Children [A z0, S z1, B z2]: S takes 2, B takes 1, B is removed
	 * giving [A,S], and inserted at index 1 giving [A,B,S]. If nothing holds the next order,
	 * nothing changes.
	 */
	private static void bringForward(FrameLayout objectLayout, ArrayList<BaseObjectView> allObjects, BaseObjectView selectedObject, int currentZOrder)
	{
		int iObjZOder = selectedObject.getZOrder();
		//若不是最上面則往上提
		if(iObjZOder != currentZOrder - 1)
		{
			int findZOrder = iObjZOder + 1;
			Object findObject = findObjectByZOrder(allObjects, findZOrder);
			if(findObject != null)
			{
				selectedObject.setZOrder(findZOrder);
				if(!mIsChildObject)
				{
					BaseObjectView findBaseObjectView = (BaseObjectView) findObject;
					findBaseObjectView.setZOrder(iObjZOder);
					objectLayout.removeView(findBaseObjectView);
					int iSelectedObjectIndex = objectLayout.indexOfChild(selectedObject);
		        	if(iSelectedObjectIndex != -1)
		        	{
		        		objectLayout.addView(findBaseObjectView, iSelectedObjectIndex);
		        	}
				}else
				{
					// A nested section lives inside its parent's view, so only its stored order
					// changes and the layout is left alone.
					setfindObjectZOrder(findObject, iObjZOder);
				}
			}
		}
	}
	
	/**
	 * Passes the direction and the threshold order to every object's addZOrder; bringToFront and
	 * sendToBack use it to shift the other objects before placing the moved one at an end.
	 */
	private static void resetPartZOrder(ArrayList<BaseObjectView> allObjects, int thresholdZOrder, boolean isAdd)
	{
		for(BaseObjectView aObject : allObjects)
		{
			aObject.addZOrder(isAdd, thresholdZOrder);
		}
	}
	
	/**
	 * Renumbers every order, nested sections included, to 0..n-1 while keeping their relative
	 * order, and returns n, the new next free order. Each object is placed in a slot at its
	 * current order, empty slots are dropped, and the survivors take their new index. Orders
	 * {0,2,5} with currentZOrder 6 become {0,1,2} and 3 is returned. Every order must be below
	 * currentZOrder or set throws; when two objects share an order the later one takes the slot
	 * and the earlier keeps its old number.
	 */
	private static int resetAllZOrder(ArrayList<BaseObjectView> allObjects, int currentZOrder)
	{
		ArrayList<Object> allWNObjectList = new ArrayList<Object>();
		ArrayList<Object> sortList = new ArrayList<Object>();
		
		for(BaseObjectView aObject : allObjects)
		{
			switch(aObject.mOType)
			{
				case STROKE:
				case IMAGE:
					allWNObjectList.add(aObject.getWNObject());
					break;
				case SECTION:
				default:
					allWNObjectList.add(aObject.getWNObject());
					break;
				case TABLE:
					WNTableObject tableObject = (WNTableObject) aObject.getWNObject();
					allWNObjectList.add(tableObject);
					if(tableObject.drawCells != null)
					{
						for(WNCell aCell : tableObject.drawCells)
						{
							if(aCell.sectionObjects != null)
							{
								for(WNSectionObject sectionObject : aCell.sectionObjects)
								{
									allWNObjectList.add(sectionObject);
								}
							}
						}
					}
					break;
				case SHAPE:
					WNShapeObject shapeObject = (WNShapeObject) aObject.getWNObject();
					allWNObjectList.add(shapeObject);
					if(shapeObject.sectionObjects != null)
					{
						for(WNSectionObject sectionObject : shapeObject.sectionObjects)
						{
							allWNObjectList.add(sectionObject);
						}
					}
					break;
			}
		}
		
		// Pre-filled with nulls so set() can place objects by order; a plain list of size 0 would
		// throw.
		for(int i = 0; i < currentZOrder; i++)
		{
			sortList.add(null);
		}
		for(Object aObject : allWNObjectList)
		{
			if(aObject instanceof WNSectionObject)
			{
				WNSectionObject sectionObject = (WNSectionObject) aObject;
				sortList.set(sectionObject.displayProperty.order, aObject);
			}else if(aObject instanceof WNShapeObject)
			{
				WNShapeObject shapeObject = (WNShapeObject) aObject;
				sortList.set(shapeObject.displayProperty.order, aObject);
			}else if(aObject instanceof WNTableObject)
			{
				WNTableObject tableObject = (WNTableObject) aObject;
				sortList.set(tableObject.displayProperty.order, aObject);
			}else if(aObject instanceof WNStrokeObject)
			{
				WNStrokeObject strokeObject = (WNStrokeObject) aObject;
				sortList.set(strokeObject.displayProperty.order, aObject);
			}else if(aObject instanceof WNImageObject)
			{
				WNImageObject imageObject = (WNImageObject) aObject;
				sortList.set(imageObject.displayProperty.order, aObject);
			}
		}
		int iCount = sortList.size();
		// Removed from the back so removing an entry does not shift the indexes still to be
		// checked.
		for(int i = iCount - 1; i >= 0; i--)
		{
			if(sortList.get(i) == null)
			{
				sortList.remove(i);
			}
		}
		
		int iIndex = 0;
		for(Object aObject : sortList)
		{
			if(aObject instanceof WNSectionObject)
			{
				WNSectionObject sectionObject = (WNSectionObject) aObject;
				sectionObject.displayProperty.order = iIndex;
			}else if(aObject instanceof WNShapeObject)
			{
				WNShapeObject shapeObject = (WNShapeObject) aObject;
				shapeObject.displayProperty.order = iIndex;
			}else if(aObject instanceof WNTableObject)
			{
				WNTableObject tableObject = (WNTableObject) aObject;
				tableObject.displayProperty.order = iIndex;
			}else if(aObject instanceof WNStrokeObject)
			{
				WNStrokeObject strokeObject = (WNStrokeObject) aObject;
				strokeObject.displayProperty.order = iIndex;
			}else if(aObject instanceof WNImageObject)
			{
				WNImageObject imageObject = (WNImageObject) aObject;
				imageObject.displayProperty.order = iIndex;
			}
			iIndex++;
		}
		iCount = sortList.size();
		sortList.clear();
		allWNObjectList.clear();
		return iCount;
	}
	
	/**
	 * Adjusts the other objects relative to the old order first, then re-adds the view as the last
	 * child, which a FrameLayout draws on top, and gives it the top order.
	 */
	private static void bringToFront(FrameLayout objectLayout, ArrayList<BaseObjectView> allObjects, BaseObjectView selectedObject, int currentZOrder)
	{
		int iObjZOder = selectedObject.getZOrder();
		//若不是最上面則往往上提
		if(iObjZOder != currentZOrder - 1)
		{
			resetPartZOrder(allObjects, iObjZOder, false);
			objectLayout.removeView(selectedObject);
			objectLayout.addView(selectedObject);
			selectedObject.setZOrder(currentZOrder - 1);
		}
	}
	
	/**
	 * Mirror of bringForward: the selected view is reinserted at the neighbour's child index, so
	 * it lands just below. Children [B z0, S z1]: S takes 0, B takes 1, S is removed giving [B],
	 * and inserted at index 0 giving [S,B].
	 */
	private static void sendBackward(FrameLayout objectLayout, ArrayList<BaseObjectView> allObjects, BaseObjectView selectedObject)
	{
		int iObjZOder = selectedObject.getZOrder();
		//若不是最下面則往下放
		if(iObjZOder != 0)
		{
			int findZOrder = iObjZOder - 1;
			Object findObject = findObjectByZOrder(allObjects, findZOrder);
			if(findObject != null)
			{
				selectedObject.setZOrder(findZOrder);
				if(!mIsChildObject)
				{
					BaseObjectView findBaseObjectView = (BaseObjectView) findObject;
					findBaseObjectView.setZOrder(iObjZOder);
					objectLayout.removeView(selectedObject);
					int iSelectedObjectIndex = objectLayout.indexOfChild(findBaseObjectView);
		        	if(iSelectedObjectIndex != -1)
		        	{
		        		objectLayout.addView(selectedObject, iSelectedObjectIndex);
		        	}
				}else
				{
					setfindObjectZOrder(findObject, iObjZOder);
				}
			}
		}
	}
	
	/**
	 * Adjusts the other objects first, then puts the view at child index 0, drawn first, and gives
	 * it order 0.
	 */
	private static void sendToBack(FrameLayout objectLayout, ArrayList<BaseObjectView> allObjects, BaseObjectView selectedObject)
	{
		int iObjZOder = selectedObject.getZOrder();
		//若不是最下面則往下放
		if(iObjZOder != 0)
		{
			resetPartZOrder(allObjects, iObjZOder, true);
			objectLayout.removeView(selectedObject);
			objectLayout.addView(selectedObject, 0);
			selectedObject.setZOrder(0);
		}
	}
	
	/**
	 * Writes the order to the object found by findObjectByZOrder, cast by the kind it recorded. A
	 * nested match is always recorded as SECTION, so in practice that case is the one taken.
	 * mIsChildObject is cleared afterwards.
	 */
	private static void setfindObjectZOrder(Object findObject, int iObjZOder)
	{
		switch(mFindObjectType)
		{
			case STROKE:
				WNStrokeObject strokeObject = (WNStrokeObject) findObject;
				strokeObject.displayProperty.order = iObjZOder;
				Log.d("STROKE", "" + iObjZOder);
				break;
			case SECTION:
				WNSectionObject sectionObject = (WNSectionObject) findObject;
				sectionObject.displayProperty.order = iObjZOder;
				Log.d("SECTION", "" + iObjZOder);
				break;
			case SHAPE:
				WNShapeObject shapeObject = (WNShapeObject) findObject;
				shapeObject.displayProperty.order = iObjZOder;
				Log.d("SHAPE", "" + iObjZOder);
				break;
			case TABLE:
				WNTableObject tableObject = (WNTableObject) findObject;
				tableObject.displayProperty.order = iObjZOder;
				Log.d("TABLE", "" + iObjZOder);
				break;
			case IMAGE:
				WNImageObject imageObject = (WNImageObject) findObject;
				imageObject.displayProperty.order = iObjZOder;
				Log.d("IMAGE", "" + iObjZOder);
				break;
		}
		mIsChildObject = false;
	}
	
	/**
	 * Removes the selection and returns the new next free order. At the top level, each object
	 * leaves allObjects, the layout and its page list, and its strokes are subtracted from
	 * currentStrokeCount, before orders are repaired. At level two, a single nested section is
	 * dropped from allObjects and its parent shape or cell removes its view, then all orders are
	 * renumbered. With more than one level-two selection nothing is removed and currentZOrder is
	 * returned unchanged.
	 */
	public static int delObjects(WNPage page, FrameLayout objectLayout, ArrayList<BaseObjectView> allObjects, ArrayList<BaseObjectView> selectedObjects, int currentZOrder, boolean isLevelTwoSelected)
	{
		if(!isLevelTwoSelected)
		{
			for(BaseObjectView aObject : selectedObjects)
			{
				allObjects.remove(aObject);
				objectLayout.removeView(aObject);
				Object aWNObject = aObject.getWNObject();
				currentStrokeCount -= aObject.getStrokeCount();
				if(aWNObject != null)
				{
					if(aWNObject instanceof WNSectionObject)
					{
						page.sectionObjects.remove(aWNObject);
					}else if(aWNObject instanceof WNShapeObject)
					{
						page.shapeObjects.remove(aWNObject);
					}else if(aWNObject instanceof WNTableObject)
					{
						page.tableObjects.remove(aWNObject);
					}else if(aWNObject instanceof WNStrokeObject)
					{
						page.strokeObjects.remove(aWNObject);
					}else if(aWNObject instanceof WNImageObject)
					{
						page.imageObjects.remove(aWNObject);
					}
				}
			}
			// selectedObjects is not modified above, so the removed object can still be inspected
			// here to choose how orders are repaired.
			if(selectedObjects.size() == 1)
			{
				BaseObjectView aObject = selectedObjects.get(0);
				int iObjectZOrder;
				switch(aObject.mOType)
				{
					case SHAPE:
						WNShapeObject shapeObject = (WNShapeObject) aObject.getWNObject();
						boolean resetAll = false;
						// A shape with nested sections held several orders, its own and one per
						// section, so only a full renumber closes all the gaps.
						if(shapeObject.sectionObjects != null && shapeObject.sectionObjects.size() > 0)
						{
							resetAll = true;
						}
						if(resetAll)
						{
							// allObjects no longer holds the removed object, so its order and its
							// children's orders have no slot and drop out of the renumbering.
							currentZOrder = resetAllZOrder(allObjects, currentZOrder);
						}else
						{
							iObjectZOrder = aObject.getZOrder();
							// The top object leaves no gap below it; anything else needs the
							// orders above it shifted down before the counter drops by one.
							if(iObjectZOrder != currentZOrder - 1)
							{
								resetPartZOrder(allObjects, iObjectZOrder, false);
							}
							currentZOrder -= 1;
						}
						break;
					case TABLE:
						WNTableObject tableObject = (WNTableObject) aObject.getWNObject();
						resetAll = false;
						if(tableObject.drawCells != null)
						{
							for(WNCell aCell : tableObject.drawCells)
							{
								if(aCell.sectionObjects != null && aCell.sectionObjects.size() > 0)
								{
									resetAll = true;
									break;
								}
							}
						}
						if(resetAll)
						{
							currentZOrder = resetAllZOrder(allObjects, currentZOrder);
						}else
						{
							iObjectZOrder = aObject.getZOrder();
							if(iObjectZOrder != currentZOrder - 1)
							{
								resetPartZOrder(allObjects, iObjectZOrder, false);
							}
							currentZOrder -= 1;
						}
						break;
					default:
						iObjectZOrder = aObject.getZOrder();
						if(iObjectZOrder != currentZOrder - 1)
						{
							resetPartZOrder(allObjects, iObjectZOrder, false);
						}
						currentZOrder -= 1;
						break;
				}
			}else
			{
				// With several objects removed, the gaps can be anywhere, so everything is
				// renumbered.
				currentZOrder = resetAllZOrder(allObjects, currentZOrder);
			}
		}else
		{
			if(selectedObjects.size() <= 1)
			{
				for(BaseObjectView aObject : selectedObjects)
				{
					allObjects.remove(aObject);
					currentStrokeCount -= aObject.getStrokeCount();
					if(aObject.parentView instanceof ShapeObjectView)
					{
						ShapeObjectView shapeObjectView = (ShapeObjectView) aObject.parentView;
						shapeObjectView.removeSectionView();
					}else if(aObject.parentView instanceof CellView)
					{
						CellView cellView = (CellView) aObject.parentView;
						cellView.removeSectionView();
					}
				}
				currentZOrder = resetAllZOrder(allObjects, currentZOrder);
			}
		}
		return currentZOrder;
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void offsetRawRect(WNRect rect, FrameLayout.LayoutParams params, float XScale, float YScale)
	{
		rect.left = params.leftMargin;
		rect.top = params.topMargin;
		rect.right = rect.left + params.width;
		rect.bottom = rect.top + params.height;

		rect.left = (int) (rect.left / XScale);
		rect.top = (int) (rect.top / YScale);
		rect.right = (int) (rect.right / XScale);
		rect.bottom = (int) (rect.bottom / YScale);
	}
	
	private static void offsetRawRect(WNRect rect, int offsetX, int offsetY)
	{
		rect.left += offsetX;
		rect.top += offsetY;
		rect.right += offsetX;
		rect.bottom += offsetY;
	}
	
	/**
	 * Moves every point of every stroke in place by the same offset.
	 */
	private static void offsetStrokes(ArrayList<WNStroke> rawStrokes, int offsetX, int offsetY)
	{
		for(WNStroke stroke : rawStrokes)
		{
			for(WNPoint aPoint : stroke.points)
			{
				aPoint.x += offsetX;
				aPoint.y += offsetY;
			}
			// The cached bounds move too; hit tests (eraser, regions) read them.
			stroke.setStrokeRect(true);
		}
	}
	
	/**
	 * Does nothing for a missing result or a zero offset. Only text results with a non-zero width
	 * and height that have strokes or a non-zero wordIndex are moved, so entries with a zero-size
	 * rect keep their coordinates.
	 */
	private static void offsetOneTextResult(WNRecogResult recogResult, int offsetX, int offsetY)
	{
		if(recogResult == null || (offsetX == 0 && offsetY == 0))
			return;
		
		ArrayList<WNOneTextResult> oneTextResults = recogResult.oneTextResults;
		for(WNOneTextResult oneTextResult : oneTextResults)
		{
			if(oneTextResult.rawRect.getWidth() != 0 && oneTextResult.rawRect.getHeight() != 0 && (oneTextResult.rawStrokes.size() > 0 || oneTextResult.wordIndex != 0))
			{
				offsetRawRect(oneTextResult.rawRect, offsetX, offsetY);
				offsetStrokes(oneTextResult.rawStrokes, offsetX, offsetY);
			}
		}
	}
	
	/**
	 * Writes every view's current position into its page object, renders the page image and then
	 * stores the page. For each object the offset is the view origin in page units minus the old
	 * raw origin, computed before rawRect is overwritten; the offset then shifts strokes, table
	 * lines, cells, nested sections and shape points. Only the translation is applied, so a view
	 * whose size changed gets a rect of the new size while its inner points keep their spacing.
	 */
	public static Err.Wnxf save(String noteID, WNPage page, ArrayList<BaseObjectView> allObjects, float XScale, float YScale)
	{
		for(BaseObjectView aObject : allObjects)
		{
			switch(aObject.mOType)
			{
				case STROKE:
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNStrokeObject strokeObject = (WNStrokeObject) aObject.getWNObject();
					// leftMargin 200 at XScale 0.5 is 400 in page units; with an old rawRect.left
					// of 350 the offset is 50.
					int iOffsetX = (int) (params.leftMargin / XScale) - strokeObject.rawRect.left;
					int iOffsetY = (int) (params.topMargin / YScale) - strokeObject.rawRect.top;
					offsetRawRect(strokeObject.rawRect, params, XScale, YScale);
					offsetStrokes(strokeObject.rawStrokes, iOffsetX, iOffsetY);
					break;
				case SECTION:
					params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNSectionObject sectionObject = (WNSectionObject) aObject.getWNObject();
					iOffsetX = (int) (params.leftMargin / XScale) - sectionObject.rawRect.left;
					iOffsetY = (int) (params.topMargin / YScale) - sectionObject.rawRect.top;
					offsetStrokes(sectionObject.rawStrokes, iOffsetX, iOffsetY);
					offsetRawRect(sectionObject.rawRect, params, XScale, YScale);
					offsetOneTextResult(sectionObject.recogResult, iOffsetX, iOffsetY);
					break;
				case TABLE:
					params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNTableObject tableObject = (WNTableObject) aObject.getWNObject();
					iOffsetX = (int) (params.leftMargin / XScale) - tableObject.rawRect.left;
					iOffsetY = (int) (params.topMargin / YScale) - tableObject.rawRect.top;
					offsetRawRect(tableObject.rawRect, params, XScale, YScale);
					offsetRawRect(tableObject.rawDrawTableRect, iOffsetX, iOffsetY);
					offsetStrokes(tableObject.rawStrokes, iOffsetX, iOffsetY);
					for(WNLine line : tableObject.rawDrawHorzLines)
					{
						line.begin.x += iOffsetX;
						line.begin.y += iOffsetY;
						line.end.x += iOffsetX;
						line.end.y += iOffsetY;
					}
					for(WNLine line : tableObject.rawDrawVertLine)
					{
						line.begin.x += iOffsetX;
						line.begin.y += iOffsetY;
						line.end.x += iOffsetX;
						line.end.y += iOffsetY;
					}
					if(tableObject.drawCells != null)
					{
						for(WNCell cell : tableObject.drawCells)
						{
							offsetRawRect(cell.rawRect, iOffsetX, iOffsetY);
							for(WNSectionObject aSectionObject : cell.sectionObjects)
							{
								offsetRawRect(aSectionObject.rawRect, iOffsetX, iOffsetY);
								offsetStrokes(aSectionObject.rawStrokes, iOffsetX, iOffsetY);
								offsetOneTextResult(aSectionObject.recogResult, iOffsetX, iOffsetY);
							}
						}
					}
					break;
				case SHAPE:
					params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNShapeObject shapeObject = (WNShapeObject) aObject.getWNObject();
					iOffsetX = (int) (params.leftMargin / XScale) - shapeObject.rawRect.left;
					iOffsetY = (int) (params.topMargin / YScale) - shapeObject.rawRect.top;
					offsetRawRect(shapeObject.rawRect, params, XScale, YScale);
					offsetStrokes(shapeObject.rawStrokes, iOffsetX, iOffsetY);
					// After the move, the shape's rect is widened to cover every draw point, so
					// points outside the view's bounds enlarge the stored rect.
					mTempRect.set(shapeObject.rawRect.left, shapeObject.rawRect.top, shapeObject.rawRect.right, shapeObject.rawRect.bottom);
					for(WNPoint aPoint : shapeObject.rawDrawPoints)
					{
						aPoint.x += iOffsetX;
						aPoint.y += iOffsetY;
						mTempRect.union(aPoint.x, aPoint.y);
					}
					shapeObject.rawRect.left = mTempRect.left;
					shapeObject.rawRect.top = mTempRect.top;
					shapeObject.rawRect.right = mTempRect.right;
					shapeObject.rawRect.bottom = mTempRect.bottom;
					if(shapeObject.sectionObjects != null && shapeObject.sectionObjects.size() > 0)
					{
						for(WNSectionObject aSectionObject : shapeObject.sectionObjects)
						{
							offsetRawRect(aSectionObject.rawRect, iOffsetX, iOffsetY);
							offsetStrokes(aSectionObject.rawStrokes, iOffsetX, iOffsetY);
							offsetOneTextResult(aSectionObject.recogResult, iOffsetX, iOffsetY);
						}
					}
					break;
				case IMAGE:
					params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNImageObject imageObject = (WNImageObject) aObject.getWNObject();
					// Images carry no inner geometry, so only the rect follows the view.
					offsetRawRect(imageObject.rawRect, params, XScale, YScale);
					break;
			}
		}
		String aPath = WNFileManager.getPagePath(noteID, page.identifier, true);
		Err.Wnxf aWnxf;
		// The page is stored only if rendering succeeded; on failure DRAW_IMAGE_FAIL is returned,
		// though the objects in memory have already been moved.
		if (PPJpeg.drawObjectImage(page, aPath) == Err.Jpg.SUCCESS)
		{
			PPJpeg.isDrawEditObject = true;
			aWnxf = WNFileManager.setPage(noteID, page);
		}else
		{
			aWnxf = Err.Wnxf.DRAW_IMAGE_FAIL;
		}
		return aWnxf;
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public static void updateWNSectionObject(SectionObjectView sectionObjectView, float XScale, float YScale)
	{
		// Same write-back as save for one section view, without saving; call it before reading the
		// section's raw coordinates after the view has moved.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sectionObjectView.getLayoutParams();
		WNSectionObject sectionObject = (WNSectionObject) sectionObjectView.getWNObject();
		int iOffsetX = (int) (params.leftMargin / XScale) - sectionObject.rawRect.left;
		int iOffsetY = (int) (params.topMargin / YScale) - sectionObject.rawRect.top;
		offsetStrokes(sectionObject.rawStrokes, iOffsetX, iOffsetY);
		offsetRawRect(sectionObject.rawRect, params, XScale, YScale);
		offsetOneTextResult(sectionObject.recogResult, iOffsetX, iOffsetY);
	}
	
	public static void updateWNShapeObject(ShapeObjectView shapeObjectView, float XScale, float YScale)
	{
		// Same write-back as save for a shape and its nested sections, except that rawRect is not
		// widened to cover the draw points.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shapeObjectView.getLayoutParams();
		WNShapeObject shapeObject = (WNShapeObject) shapeObjectView.getWNObject();
		int iOffsetX = (int) (params.leftMargin / XScale) - shapeObject.rawRect.left;
		int iOffsetY = (int) (params.topMargin / YScale) - shapeObject.rawRect.top;
		offsetRawRect(shapeObject.rawRect, params, XScale, YScale);
		offsetStrokes(shapeObject.rawStrokes, iOffsetX, iOffsetY);
		for(WNPoint aPoint : shapeObject.rawDrawPoints)
		{
			aPoint.x += iOffsetX;
			aPoint.y += iOffsetY;
		}
		if(shapeObject.sectionObjects != null && shapeObject.sectionObjects.size() > 0)
		{
			for(WNSectionObject sectionObject : shapeObject.sectionObjects)
			{
				offsetRawRect(sectionObject.rawRect, iOffsetX, iOffsetY);
				offsetStrokes(sectionObject.rawStrokes, iOffsetX, iOffsetY);
				offsetOneTextResult(sectionObject.recogResult, iOffsetX, iOffsetY);
			}
		}
	}
	
	public static void updateWNTableObject(TableObjectView tableObjectView, float XScale, float YScale)
	{
		// Same write-back as save for a table: its rects, strokes, grid lines, cells and the
		// sections inside the cells.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tableObjectView.getLayoutParams();
		WNTableObject tableObject = (WNTableObject) tableObjectView.getWNObject();
		int iOffsetX = (int) (params.leftMargin / XScale) - tableObject.rawRect.left;
		int iOffsetY = (int) (params.topMargin / YScale) - tableObject.rawRect.top;
		offsetRawRect(tableObject.rawRect, params, XScale, YScale);
		offsetRawRect(tableObject.rawDrawTableRect, iOffsetX, iOffsetY);
		offsetStrokes(tableObject.rawStrokes, iOffsetX, iOffsetY);
		for(WNLine line : tableObject.rawDrawHorzLines)
		{
			line.begin.x += iOffsetX;
			line.begin.y += iOffsetY;
			line.end.x += iOffsetX;
			line.end.y += iOffsetY;
		}
		for(WNLine line : tableObject.rawDrawVertLine)
		{
			line.begin.x += iOffsetX;
			line.begin.y += iOffsetY;
			line.end.x += iOffsetX;
			line.end.y += iOffsetY;
		}
		if(tableObject.drawCells != null)
		{
			for(WNCell cell : tableObject.drawCells)
			{
				offsetRawRect(cell.rawRect, iOffsetX, iOffsetY);
				for(WNSectionObject aSectionObject : cell.sectionObjects)
				{
					offsetRawRect(aSectionObject.rawRect, iOffsetX, iOffsetY);
					offsetStrokes(aSectionObject.rawStrokes, iOffsetX, iOffsetY);
					offsetOneTextResult(aSectionObject.recogResult, iOffsetX, iOffsetY);
				}
			}
		}
	}
	
	/**
	 * Fills the clipboard with page-space model objects for the selection: deep copies when isCopy
	 * is true, the live objects themselves otherwise, so a cut moves the originals in place. Each
	 * entry gets the same position write-back as save. Global.clipboardStrokeCount sums every
	 * selected object's strokes, including any whose copy failed and was left out.
	 */
	public static void copyObjectToClipboard(ArrayList<BaseObjectView> selectedObjects, ArrayList<Object> clipboard, float XScale, float YScale, boolean isCopy)
	{
		if(clipboard.size() > 0)
			clipboard.clear();
		int iOffsetX, iOffsetY;
		iOffsetX = iOffsetY = 0;
		Global.clipboardStrokeCount = 0;
		for(BaseObjectView aObject : selectedObjects)
		{
			Global.clipboardStrokeCount += aObject.getStrokeCount();
			switch(aObject.mOType)
			{
				case STROKE:
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNStrokeObject strokeObject = (WNStrokeObject) aObject.getWNObject();
					WNStrokeObject newStrokeObject;
					if(isCopy)
						newStrokeObject = copyStrokeObject(strokeObject);
					else
						newStrokeObject = strokeObject;
					if(newStrokeObject != null)
					{
						clipboard.add(newStrokeObject);
						// The strokes move with the view, by the offset taken before rawRect moves.
						iOffsetX = (int) (params.leftMargin / XScale) - newStrokeObject.rawRect.left;
						iOffsetY = (int) (params.topMargin / YScale) - newStrokeObject.rawRect.top;
						offsetRawRect(newStrokeObject.rawRect, params, XScale, YScale);
						offsetStrokes(newStrokeObject.rawStrokes, iOffsetX, iOffsetY);
					}
					break;
				case SECTION:
					params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNSectionObject sectionObject = (WNSectionObject) aObject.getWNObject();
					WNSectionObject newSectionObject;
					if(isCopy)
						newSectionObject = copySectionObject(sectionObject);
					else
						newSectionObject = sectionObject;
					if(newSectionObject != null)
					{
						// Taken from the source, whose rect the copy duplicated, so the values are
						// the same as the copy's before it moves.
						iOffsetX = (int) (params.leftMargin / XScale) - sectionObject.rawRect.left;
						iOffsetY = (int) (params.topMargin / YScale) - sectionObject.rawRect.top;
						offsetStrokes(newSectionObject.rawStrokes, iOffsetX, iOffsetY);
						offsetRawRect(newSectionObject.rawRect, params, XScale, YScale);
						offsetOneTextResult(newSectionObject.recogResult, iOffsetX, iOffsetY);
						clipboard.add(newSectionObject);
					}
					break;
				case TABLE:
					params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNTableObject tableObject = (WNTableObject) aObject.getWNObject();
					iOffsetX = (int) (params.leftMargin / XScale) - tableObject.rawRect.left;
					iOffsetY = (int) (params.topMargin / YScale) - tableObject.rawRect.top;
					WNTableObject newTableObject;
					if(isCopy)
						newTableObject = copyTableObject(tableObject);
					else
						newTableObject = tableObject;
					if(newTableObject != null)
					{
						clipboard.add(newTableObject);
						offsetRawRect(newTableObject.rawRect, params, XScale, YScale);
						offsetRawRect(newTableObject.rawDrawTableRect, iOffsetX, iOffsetY);
						offsetStrokes(newTableObject.rawStrokes, iOffsetX, iOffsetY);
						for(WNLine line : newTableObject.rawDrawHorzLines)
						{
							line.begin.x += iOffsetX;
							line.begin.y += iOffsetY;
							line.end.x += iOffsetX;
							line.end.y += iOffsetY;
						}
						for(WNLine line : newTableObject.rawDrawVertLine)
						{
							line.begin.x += iOffsetX;
							line.begin.y += iOffsetY;
							line.end.x += iOffsetX;
							line.end.y += iOffsetY;
						}
						if(newTableObject.drawCells != null)
						{
							for(WNCell cell : newTableObject.drawCells)
							{
								offsetRawRect(cell.rawRect, iOffsetX, iOffsetY);
								for(WNSectionObject aSectionObject : cell.sectionObjects)
								{
									offsetRawRect(aSectionObject.rawRect, iOffsetX, iOffsetY);
									offsetOneTextResult(aSectionObject.recogResult, iOffsetX, iOffsetY);
									offsetStrokes(aSectionObject.rawStrokes, iOffsetX, iOffsetY);
								}
							}
						}
					}
					break;
				case SHAPE:
					params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNShapeObject shapeObject = (WNShapeObject) aObject.getWNObject();
					iOffsetX = (int) (params.leftMargin / XScale) - shapeObject.rawRect.left;
					iOffsetY = (int) (params.topMargin / YScale) - shapeObject.rawRect.top;
					WNShapeObject newShapeObject;
					if(isCopy)
						newShapeObject = copyShapeObject(shapeObject);
					else
						newShapeObject = shapeObject;
					if(newShapeObject != null)
					{
						offsetRawRect(newShapeObject.rawRect, params, XScale, YScale);
						offsetStrokes(newShapeObject.rawStrokes, iOffsetX, iOffsetY);
						for(WNPoint aPoint : newShapeObject.rawDrawPoints)
						{
							aPoint.x += iOffsetX;
							aPoint.y += iOffsetY;
						}
						if(newShapeObject.sectionObjects != null && newShapeObject.sectionObjects.size() > 0)
						{
							for(WNSectionObject aSectionObject : newShapeObject.sectionObjects)
							{
								offsetRawRect(aSectionObject.rawRect, iOffsetX, iOffsetY);
								offsetOneTextResult(aSectionObject.recogResult, iOffsetX, iOffsetY);
								offsetStrokes(aSectionObject.rawStrokes, iOffsetX, iOffsetY);
							}
						}
						clipboard.add(newShapeObject);
					}
					break;
				case IMAGE:
					params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					WNImageObject imageObject = (WNImageObject) aObject.getWNObject();
					WNImageObject newImageObject;
					if(isCopy)
						newImageObject = copyImageObject(imageObject);
					else
						newImageObject = imageObject;
					if(newImageObject != null)
					{
						clipboard.add(newImageObject);
						offsetRawRect(newImageObject.rawRect, params, XScale, YScale);
					}
					break;
			}
		}
	}
	
	/**
	 * Clipboard fill for sections nested in a shape or table. The parent's position is written
	 * back first so the nested section's raw rect is in page coordinates, then the section is
	 * copied or taken as is. Non-section objects and sections whose parent is neither are skipped,
	 * though their strokes are still counted.
	 */
	public static void copyObjectToClipboardLevelTwo(ArrayList<BaseObjectView> selectedObjects, ArrayList<Object> clipboard, float XScale, float YScale, boolean isCopy)
	{
		if(clipboard.size() > 0)
			clipboard.clear();
		Global.clipboardStrokeCount = 0;
		WNSectionObject sectionObject;
		for(BaseObjectView aObject : selectedObjects)
		{
			Global.clipboardStrokeCount += aObject.getStrokeCount();
			if(aObject.mOType == BaseObjectView.ObjectType.SECTION)
			{
				if(updateParentViewData((SectionObjectView) aObject, XScale, YScale))
				{
					sectionObject = (WNSectionObject) aObject.getWNObject();
					WNSectionObject newSectionObject;
					if(isCopy)
						newSectionObject = copySectionObject(sectionObject);
					else
						newSectionObject = sectionObject;
					if(newSectionObject != null)
					{
						clipboard.add(newSectionObject);
					}
				}
			}
		}
	}
	
	/**
	 * Writes a nested section's parent position back into its model. Returns true for a shape
	 * parent or a cell inside a table view; returns false, changing nothing, for any other parent.
	 */
	public static boolean updateParentViewData(SectionObjectView sectionObjectView, float XScale, float YScale)
	{
		if(sectionObjectView.parentView instanceof ShapeObjectView)
		{
			ShapeObjectView shapeObjectView = (ShapeObjectView) sectionObjectView.parentView;
			updateWNShapeObject(shapeObjectView, XScale, YScale);
		}else if(sectionObjectView.parentView instanceof CellView)
		{
			CellView cellView = (CellView) sectionObjectView.parentView;
			if(cellView.parentView != null && cellView.parentView.mOType == BaseObjectView.ObjectType.TABLE)
			{
				TableObjectView tableObjectView = (TableObjectView) cellView.parentView;
				updateWNTableObject(tableObjectView, XScale, YScale);
			}else
			{
				return false;
			}
		}else
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Builds a separate section with its own rect, strokes, points and text results, so moving the
	 * copy never moves the source. Returns null on any exception or OutOfMemoryError; a null text
	 * makes new String throw, so such a section cannot be copied. The order is not carried over,
	 * since copyDisplayProperty skips it.
	 */
	private static WNSectionObject copySectionObject(WNSectionObject sectionObject)
	{
		WNSectionObject newSectionObject;
		try
		{
			newSectionObject = new WNSectionObject();
			copyDisplayProperty(sectionObject.displayProperty, newSectionObject.displayProperty);
			copyRect(sectionObject.rawRect, newSectionObject.rawRect);
			newSectionObject.rawSource = sectionObject.rawSource;
			newSectionObject.text = new String(sectionObject.text);
			newSectionObject.contentDirection = sectionObject.contentDirection;
			newSectionObject.hadCalledGetLine = sectionObject.hadCalledGetLine;
			copyRawStrokes(sectionObject.rawStrokes, newSectionObject.rawStrokes);
			if(sectionObject.recogResult != null)
			{
				newSectionObject.recogResult = new WNRecogResult();
				newSectionObject.recogResult.language = sectionObject.recogResult.language;
				copyOneTextResult(sectionObject.recogResult.oneTextResults, newSectionObject.recogResult.oneTextResults);
			}
		}catch(OutOfMemoryError error)
		{
			newSectionObject = null;
		}catch(Exception exception)
		{
			newSectionObject = null;
		}
		return newSectionObject;
	}
	
	/**
	 * Deep copy of a shape, its draw points and its nested sections. A nested section that fails
	 * to copy is left out while the shape copy still succeeds; any other failure returns null.
	 */
	private static WNShapeObject copyShapeObject(WNShapeObject shapeObject)
	{
		WNShapeObject newShapeObject;
		try
		{
			newShapeObject = new WNShapeObject();
			newShapeObject.rawSource = shapeObject.rawSource;
			newShapeObject.shapeType = shapeObject.shapeType;
			for(WNPoint point : shapeObject.rawDrawPoints)
			{
				WNPoint copyPoint = new WNPoint(point.x, point.y);
				newShapeObject.rawDrawPoints.add(copyPoint);
			}
			copyDisplayProperty(shapeObject.displayProperty, newShapeObject.displayProperty);
			copyRect(shapeObject.rawRect, newShapeObject.rawRect);
			copyRawStrokes(shapeObject.rawStrokes, newShapeObject.rawStrokes);
			WNSectionObject newSectionObject;
			if(shapeObject.sectionObjects != null)
			{
				newShapeObject.sectionObjects = new ArrayList<WNSectionObject>();
				for(WNSectionObject sectionObject : shapeObject.sectionObjects)
				{
					newSectionObject = copySectionObject(sectionObject);
					if(newSectionObject != null)
					{
						newShapeObject.sectionObjects.add(newSectionObject);
					}
				}
			}
		}catch(OutOfMemoryError error)
		{
			newShapeObject = null;
		}catch(Exception exception)
		{
			newShapeObject = null;
		}
		return newShapeObject;
	}
	
	/**
	 * Deep copy of a table with its grid lines and cells; each cell gets copies of its sections,
	 * and a section that fails is left out of its cell. A null drawCells or cell section list
	 * throws and yields null.
	 */
	private static WNTableObject copyTableObject(WNTableObject tableObject)
	{
		WNTableObject newTableObject;
		try
		{
			newTableObject = new WNTableObject();
			newTableObject.rawSource = tableObject.rawSource;
			copyDisplayProperty(tableObject.displayProperty, newTableObject.displayProperty);
			copyRect(tableObject.rawRect, newTableObject.rawRect);
			copyRect(tableObject.rawDrawTableRect, newTableObject.rawDrawTableRect);
			copyRawStrokes(tableObject.rawStrokes, newTableObject.rawStrokes);
			copyLines(tableObject.rawDrawHorzLines, newTableObject.rawDrawHorzLines);
			copyLines(tableObject.rawDrawVertLine, newTableObject.rawDrawVertLine);
			WNCell newCell;
			WNSectionObject newSectionObject;
			for(WNCell cell : tableObject.drawCells)
			{
				newCell = new WNCell();
				copyRect(cell.rawRect, newCell.rawRect);
				for(WNSectionObject sectionObject : cell.sectionObjects)
				{
					newSectionObject = copySectionObject(sectionObject);
					if(newSectionObject != null)
					{
						newCell.sectionObjects.add(newSectionObject);
					}
				}
				newTableObject.drawCells.add(newCell);
			}
		}catch(OutOfMemoryError error)
		{
			newTableObject = null;
		}catch(Exception exception)
		{
			newTableObject = null;
		}
		return newTableObject;
	}
	
	private static WNStrokeObject copyStrokeObject(WNStrokeObject strokeObject)
	{
		WNStrokeObject newStrokeObject;
		try
		{
			newStrokeObject = new WNStrokeObject();
			copyDisplayProperty(strokeObject.displayProperty, newStrokeObject.displayProperty);
			copyRect(strokeObject.rawRect, newStrokeObject.rawRect);
			newStrokeObject.rawSource = strokeObject.rawSource;
			copyRawStrokes(strokeObject.rawStrokes, newStrokeObject.rawStrokes);
		}catch(OutOfMemoryError error)
		{
			newStrokeObject = null;
		}catch(Exception exception)
		{
			newStrokeObject = null;
		}
		return newStrokeObject;
	}
	
	/**
	 * The image bytes are copied one by one into a new array of the same length; a null byte array
	 * throws and yields null.
	 */
	private static WNImageObject copyImageObject(WNImageObject imageObject)
	{
		WNImageObject newImageObject;
		try
		{
			newImageObject = new WNImageObject();
			copyDisplayProperty(imageObject.displayProperty, newImageObject.displayProperty);
			copyRect(imageObject.rawRect, newImageObject.rawRect);
			newImageObject.rawSource = imageObject.rawSource;
			newImageObject.byteData = new byte[imageObject.byteData.length];
			int iIndex = 0;
			for(byte aByte : imageObject.byteData)
			{
				newImageObject.byteData[iIndex] = aByte;
				iIndex++;
			}
		}catch(OutOfMemoryError error)
		{
			newImageObject = null;
		}catch(Exception exception)
		{
			newImageObject = null;
		}
		return newImageObject;
	}
	
	private static void copyLines(ArrayList<WNLine> lines, ArrayList<WNLine> newLines)
	{
		WNLine newLine;
		for(WNLine line : lines)
		{	
			newLine = new WNLine();
			newLine.begin.x = line.begin.x;
			newLine.begin.y = line.begin.y;
			newLine.end.x = line.end.x;
			newLine.end.y = line.end.y;
			newLines.add(newLine);
		}
	}
	
	/**
	 * Order is not copied; pasteObject assigns each pasted object a fresh order.
	 */
	private static void copyDisplayProperty(WNDisplayProperty displayProperty, WNDisplayProperty newDisplayProperty)
	{
		newDisplayProperty.showStrokeFirst = displayProperty.showStrokeFirst;
		newDisplayProperty.lineWidth = displayProperty.lineWidth;
		newDisplayProperty.brush = displayProperty.brush;
		newDisplayProperty.fontSize = displayProperty.fontSize;
		newDisplayProperty.fontName = displayProperty.fontName;
		newDisplayProperty.color.alpha = displayProperty.color.alpha;
		newDisplayProperty.color.red = displayProperty.color.red;
		newDisplayProperty.color.green = displayProperty.color.green;
		newDisplayProperty.color.blue = displayProperty.color.blue;
	}
	
	private static void copyRect(WNRect rect, WNRect newRect)
	{
		newRect.left = rect.left;
		newRect.top = rect.top;
		newRect.right = rect.right;
		newRect.bottom = rect.bottom;
	}
	
	/**
	 * Only the points are carried over; every other stroke field keeps the value a new WNStroke
	 * starts with.
	 */
	private static void copyRawStrokes(ArrayList<WNStroke> rawStrokes, ArrayList<WNStroke> newRawStrokes)
	{
		WNStroke copyStroke;
		WNPoint copyPoint;
		for(WNStroke stroke : rawStrokes)
		{
			copyStroke = new WNStroke();
			for(WNPoint point : stroke.points)
			{
				copyPoint = new WNPoint(point.x, point.y);
				copyStroke.points.add(copyPoint);
			}
			newRawStrokes.add(copyStroke);
		}
	}
	
	/**
	 * Does nothing when either list is null. Each result gets its own rect, candidate strings and
	 * strokes, keeping its wordIndex.
	 */
	private static void copyOneTextResult(ArrayList<WNOneTextResult> oneTextResults, ArrayList newOneTextResults)
	{
		if(oneTextResults == null || newOneTextResults == null)
			return;
		
		WNOneTextResult copyOneTextResult;
		for(WNOneTextResult oneTextResult : oneTextResults)
		{
			copyOneTextResult = new WNOneTextResult();
			copyRect(oneTextResult.rawRect, copyOneTextResult.rawRect);
			copyOneTextResult.wordIndex = oneTextResult.wordIndex;
			if(oneTextResult.candidates != null)
			{
				copyOneTextResult.candidates = new ArrayList<String>();
				for(String str : oneTextResult.candidates)
				{
					copyOneTextResult.candidates.add(new String(str));
				}
			}
			copyRawStrokes(oneTextResult.rawStrokes, copyOneTextResult.rawStrokes);
			newOneTextResults.add(copyOneTextResult);
		}
	}
	
	/**
	 * Shifts a pasted view by pasteCount * 10 pixels on each axis separately, and only if the
	 * moved right or bottom edge stays inside the layout. pasteCount 2 gives 20: leftMargin 100
	 * and width 300 in a 500-wide layout reach 420, so the margin becomes 120. pasteCount is not
	 * changed here.
	 */
	private static void offsetObjectView(BaseObjectView objectView, int rightBound, int bottomBound)
	{
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)objectView.getLayoutParams();
        if(params != null)
        {
        	int iOffset = pasteCount * 10;
        	int iRight = params.leftMargin + params.width + iOffset;
        	int iBottom = params.topMargin + params.height + iOffset;
        	boolean isChange = false;
        	if(iRight < rightBound)
    		{
    			params.leftMargin += iOffset;
    			isChange = true;
    		}
        	if(iBottom < bottomBound)
    		{
    			params.topMargin += iOffset;
    			isChange = true;
    		}
        	if(isChange)
        		objectView.setLayoutParams(params);
        }
	}
	
	/**
	 * Adds the clipboard's contents to the page, layout, allObjects and selection, and returns the
	 * new next free order. When Global.clipboardIsObjetView is set, the clipboard holds ready-made
	 * views that are placed once; the flag is reset and the clipboard cleared. Otherwise it holds
	 * model objects that are copied again, so the same clipboard can be pasted repeatedly. A
	 * parent and its nested sections take consecutive orders: with currentZOrder 7, a shape with
	 * two sections takes 7 and its sections 8 and 9, and 10 is returned.
	 */
	public static int pasteObject(Context context, FrameLayout objectLayout, ArrayList<Object> clipboard, WNPage page, ArrayList<BaseObjectView> allObjects, ArrayList<BaseObjectView> selectedObjects, int currentZOrder, float XScale, float YScale)
	{
		if(Global.clipboardIsObjetView)
		{
			Global.clipboardIsObjetView = false;
			for(Object aObject : clipboard)
			{
				if(aObject instanceof SectionObjectView)
				{
					SectionObjectView sectionObjectView = (SectionObjectView) aObject;
	        		allObjects.add(sectionObjectView);
	        		selectedObjects.add(sectionObjectView);
	        		sectionObjectView.setZOrder(currentZOrder);
	        		Object wnObject = sectionObjectView.getWNObject();
					page.sectionObjects.add((WNSectionObject)wnObject);
	        		currentZOrder++;
	        		objectLayout.addView(sectionObjectView);
				}else if(aObject instanceof ShapeObjectView)
				{
					ShapeObjectView shapeObjectView = (ShapeObjectView) aObject;
	        		allObjects.add(shapeObjectView);
	        		selectedObjects.add(shapeObjectView);
	        		shapeObjectView.setZOrder(currentZOrder);
	        		currentZOrder++;
	        		Object wnObject = shapeObjectView.getWNObject();
	        		WNShapeObject shapeObject = (WNShapeObject) wnObject;
	        		page.shapeObjects.add(shapeObject);
	        		if(shapeObject.sectionObjects != null)
	        		{
	        			for(WNSectionObject sectionObject : shapeObject.sectionObjects)
	        			{
	        				sectionObject.displayProperty.order = currentZOrder;
	        				currentZOrder++;
	        			}
	        		}
	        		objectLayout.addView(shapeObjectView);
				}else if(aObject instanceof TableObjectView)
				{
					TableObjectView tableObjectView = (TableObjectView) aObject;
					allObjects.add(tableObjectView);
	        		selectedObjects.add(tableObjectView);
	        		tableObjectView.setZOrder(currentZOrder);
	        		currentZOrder++;
	        		Object wnObject = tableObjectView.getWNObject();
	        		WNTableObject tableObject = (WNTableObject) wnObject;
	        		page.tableObjects.add(tableObject);
	        		for(WNCell cell : tableObject.drawCells)
	        		{
	        			for(WNSectionObject sectionObject : cell.sectionObjects)
	        			{
	        				sectionObject.displayProperty.order = currentZOrder;
	        				currentZOrder++;
	        			}
	        		}
	        		objectLayout.addView(tableObjectView);
				}else if(aObject instanceof StrokeObjectView)
				{
					StrokeObjectView strokeObjectView = (StrokeObjectView) aObject;
	        		allObjects.add(strokeObjectView);
	        		selectedObjects.add(strokeObjectView);
	        		strokeObjectView.setZOrder(currentZOrder);
	        		Object wnObject = strokeObjectView.getWNObject();
	        		page.strokeObjects.add((WNStrokeObject)wnObject);
	        		currentZOrder++;
	        		objectLayout.addView(strokeObjectView);
				}else if(aObject instanceof ImageObjectView)
				{
					ImageObjectView imageObjectView = (ImageObjectView) aObject;
	        		allObjects.add(imageObjectView);
	        		selectedObjects.add(imageObjectView);
	        		imageObjectView.setZOrder(currentZOrder);
	        		Object wnObject = imageObjectView.getWNObject();
	        		page.imageObjects.add((WNImageObject)wnObject);
	        		currentZOrder++;
	        		objectLayout.addView(imageObjectView);
				}
			}
			clipboard.clear();
		}else
		{
			BaseObjectView objectView;
			int rightBound = objectLayout.getWidth();
			int bottomBound = objectLayout.getHeight();
			for(Object aObject : clipboard)
			{
				if(aObject  instanceof WNSectionObject)
				{
					WNSectionObject sectionObject = (WNSectionObject) aObject;
					// The clipboard entry stays untouched; the page gets a fresh copy.
					sectionObject = copySectionObject(sectionObject);
					if(sectionObject != null)
					{
						objectView = createSectionObjectView(context, sectionObject, XScale, YScale);
						if(objectView != null)
						{
							page.sectionObjects.add(sectionObject);
							objectView.setisFocus(true);
							sectionObject.displayProperty.order = currentZOrder;
							currentZOrder++;
							offsetObjectView(objectView, rightBound, bottomBound);
							objectLayout.addView(objectView);
							allObjects.add(objectView);
							selectedObjects.add(objectView);
						}
					}
				}else if(aObject instanceof WNShapeObject)
				{
					WNShapeObject shapeObject = (WNShapeObject) aObject;
					shapeObject = copyShapeObject(shapeObject);
					if(shapeObject != null)
					{
						objectView = createShapeView(context, shapeObject, XScale, YScale);
						if(objectView != null)
						{
							page.shapeObjects.add(shapeObject);
							objectView.setisFocus(true);
							shapeObject.displayProperty.order = currentZOrder;
							currentZOrder++;
							if(shapeObject.sectionObjects != null)
			        		{
			        			for(WNSectionObject sectionObject : shapeObject.sectionObjects)
			        			{
			        				sectionObject.displayProperty.order = currentZOrder;
			        				currentZOrder++;
			        			}
			        		}
							offsetObjectView(objectView, rightBound, bottomBound);
							objectLayout.addView(objectView);
							allObjects.add(objectView);
							selectedObjects.add(objectView);
						}
					}
				}else if(aObject instanceof WNTableObject)
				{
					WNTableObject tableObject = (WNTableObject) aObject;
					tableObject = copyTableObject(tableObject);
					if(tableObject != null)
					{
						objectView = createTableObjectView(context, tableObject, XScale, YScale);
						if(objectView != null)
						{
							page.tableObjects.add(tableObject);
							objectView.setisFocus(true);
							tableObject.displayProperty.order = currentZOrder;
							currentZOrder++;
							for(WNCell cell : tableObject.drawCells)
			        		{
			        			for(WNSectionObject sectionObject : cell.sectionObjects)
			        			{
			        				sectionObject.displayProperty.order = currentZOrder;
			        				currentZOrder++;
			        			}
			        		}
							offsetObjectView(objectView, rightBound, bottomBound);
							objectLayout.addView(objectView);
							allObjects.add(objectView);
							selectedObjects.add(objectView);
						}
					}
				}else if(aObject instanceof WNStrokeObject)
				{
					WNStrokeObject strokeObject = (WNStrokeObject) aObject;
					strokeObject = copyStrokeObject(strokeObject);
					if(strokeObject != null)
					{
						objectView = createStrokeObjectView(context, strokeObject, XScale, YScale);
						if(objectView != null)
						{
							page.strokeObjects.add(strokeObject);
							objectView.setisFocus(true);
							strokeObject.displayProperty.order = currentZOrder;
							currentZOrder++;
							offsetObjectView(objectView, rightBound, bottomBound);
							objectLayout.addView(objectView);
							allObjects.add(objectView);
							selectedObjects.add(objectView);
						}
					}
				}else if(aObject instanceof WNImageObject)
				{
					// At most 10 images in total; later images are skipped with isOverImageCount
					// set, and the count rises even when the copy or its view could not be made.
					if(currentImageCount < 10)
					{
						isOverImageCount = false;
						WNImageObject imageObject = (WNImageObject) aObject;
						imageObject = copyImageObject(imageObject);
						if(imageObject != null)
						{
							objectView = createImageObjectView(context, imageObject, XScale, YScale);
							if(objectView != null)
							{
								page.imageObjects.add(imageObject);
								objectView.setisFocus(true);
								imageObject.displayProperty.order = currentZOrder;
								currentZOrder++;
								offsetObjectView(objectView, rightBound, bottomBound);
								objectLayout.addView(objectView);
								allObjects.add(objectView);
								selectedObjects.add(objectView);
							}
						}
						currentImageCount++;
					}else
					{
						isOverImageCount = true;
					}
				}
			}
		}
		return currentZOrder;
	}
	
	/**
	 * Inverse of offsetRawRect: size is the raw width and height times the scale, margins are the
	 * raw origin times the scale, all truncated. A raw left of 400 and width 600 at XScale 0.5
	 * give margin 200 and width 300.
	 */
	public static SectionObjectView createSectionObjectView(Context context, WNSectionObject aSectionObject, float XScale, float YScale)
	{
		WNRect aRawRect = aSectionObject.rawRect;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (aRawRect.getWidth()*XScale), (int) (aRawRect.getHeight()*YScale));
        SectionObjectView aSectionObjectView =new SectionObjectView(context, BaseObjectView.ObjectType.SECTION, aSectionObject,params.width,params.height);
        params.leftMargin = (int) (aRawRect.left * XScale);
        params.topMargin = (int) (aRawRect.top * YScale);
        aSectionObjectView.setLayoutParams(params);
        return aSectionObjectView;
	}
	
	/**
	 * Same placement for a shape; the scales are also passed to the view.
	 */
	public static ShapeObjectView createShapeView(Context context, WNShapeObject aShapeObject, float XScale, float YScale)
	{
		WNRect aRawRect = aShapeObject.rawRect;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (aRawRect.getWidth()*XScale), (int) (aRawRect.getHeight()*YScale));
        ShapeObjectView aShapeObjectView =new ShapeObjectView(context, BaseObjectView.ObjectType.SHAPE, aShapeObject,params.width,params.height, XScale, YScale);
        params.leftMargin = (int) (aRawRect.left * XScale);
        params.topMargin = (int) (aRawRect.top * YScale);
        aShapeObjectView.setLayoutParams(params);
        return aShapeObjectView;
	}
	
	/**
	 * Same placement for a table; the scales are also passed to the view.
	 */
	public static TableObjectView createTableObjectView(Context context, WNTableObject aTableObject, float XScale, float YScale)
	{
		WNRect aRawRect = aTableObject.rawRect;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (aRawRect.getWidth()*XScale), (int) (aRawRect.getHeight()*YScale));
        TableObjectView aTableObjectView =new TableObjectView(context, BaseObjectView.ObjectType.TABLE, aTableObject,params.width,params.height, XScale, YScale);
        params.leftMargin = (int) (aRawRect.left * XScale);
        params.topMargin = (int) (aRawRect.top * YScale);
        aTableObjectView.setLayoutParams(params);
        return aTableObjectView;
	}
	
	/**
	 * Same placement for an image.
	 */
	public static ImageObjectView createImageObjectView(Context context, WNImageObject imageObject, float XScale, float YScale)
	{
		WNRect aRawRect = imageObject.rawRect;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (aRawRect.getWidth()*XScale), (int) (aRawRect.getHeight()*YScale));
        ImageObjectView imageObjectView =new ImageObjectView(context, BaseObjectView.ObjectType.IMAGE, imageObject,params.width,params.height);
        params.leftMargin = (int) (aRawRect.left * XScale);
        params.topMargin = (int) (aRawRect.top * YScale);
        imageObjectView.setLayoutParams(params);
        return imageObjectView;
	}
	
	/**
	 * Same placement for a stroke group.
	 */
	public static StrokeObjectView createStrokeObjectView(Context context, WNStrokeObject strokeObject, float XScale, float YScale)
	{
		WNRect aRawRect = strokeObject.rawRect;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (aRawRect.getWidth()*XScale), (int) (aRawRect.getHeight()*YScale));
        StrokeObjectView aStrokeObjectView =new StrokeObjectView(context, BaseObjectView.ObjectType.STROKE, strokeObject,params.width,params.height);
        params.leftMargin = (int) (aRawRect.left * XScale);
        params.topMargin = (int) (aRawRect.top * YScale);
        aStrokeObjectView.setLayoutParams(params);
        return aStrokeObjectView;
	}
	
	/**
	 * Turns every selected object except images into loose page ink: its strokes are shifted from
	 * the old raw origin to the view's current position, appended to page.bgInk.rawStrokes, and
	 * the objects are then deleted as a top-level selection. Images are neither converted nor
	 * deleted. An object with no raw rect or layout params is still deleted, but its strokes are
	 * not kept.
	 */
	public static int cancelDA(FrameLayout objectLayout, WNPage page, ArrayList<BaseObjectView> allObjects, ArrayList<BaseObjectView> selectedObjects, int currentZOrder, float XScale, float YScale)
	{
		if(selectedObjects.size() > 0)
		{
			int iOffsetX, iOffsetY;
			ArrayList<BaseObjectView> delObjectList = new ArrayList<BaseObjectView>();
			ArrayList<WNStroke> tempStrokes = new ArrayList<WNStroke>();
			for(BaseObjectView aObject : selectedObjects)
			{
				if(aObject.mOType != BaseObjectView.ObjectType.IMAGE)
				{
					delObjectList.add(aObject);
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
					aObject.getStrokes(tempStrokes);
					WNRect rawRect = aObject.getRawRect();
					if(tempStrokes.size() > 0)
					{
						if(rawRect != null && params != null)
						{
							iOffsetX = (int) (params.leftMargin / XScale) - rawRect.left;
							iOffsetY = (int) (params.topMargin / YScale) - rawRect.top;
							offsetStrokes(tempStrokes, iOffsetX, iOffsetY);
							for(WNStroke stroke : tempStrokes)
								page.bgInk.rawStrokes.add(stroke);
						}
						// Cleared after each object so the next object's strokes are not mixed
						// with these.
						tempStrokes.clear();
					}	
				}
			}
			currentZOrder = delObjects(page, objectLayout, allObjects, delObjectList, currentZOrder, false);
		}
		return currentZOrder;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//對齊
	public static boolean alignObjects(EditObjects.Align align, ArrayList<BaseObjectView> selectedObjects)
	{
		FrameLayout.LayoutParams params;
		int iCenterX = 0;
		int iCenterY = 0;
		if(align != EditObjects.Align.HORIZONTAL_SPACING && align != EditObjects.Align.VERTICAL_SPACING)
		{
			mTempRect.setEmpty();
			for(BaseObjectView aObject : selectedObjects)
	        {
	        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
	        	if(params != null)
	        	{
	        		aObject.tempLeft = params.leftMargin;
	        		aObject.tempTop = params.topMargin;
	        		mTempRect.union(params.leftMargin, params.topMargin, params.leftMargin + params.width, params.topMargin + params.height);
	        	}
	        }
			// Views at x 100 width 50 and x 300 width 100 span 100 to 400, centre 250; in
			// HORIZONTAL mode the first view's centre 125 moves by 125, giving leftMargin 225.
			iCenterX = mTempRect.left + mTempRect.width()/2;
			iCenterY = mTempRect.top + mTempRect.height()/2;
		}
		
		int iObjectCenterX;
		int iObjectCenterY;
		switch(align)
		{
			case LEFT:
				for(BaseObjectView aObject : selectedObjects)
		        {
		        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
		        	if(params != null)
		        	{
		        		params.leftMargin = mTempRect.left;
		        		aObject.setLayoutParams(params);
		        	}
		        }
				break;
			case RIGHT:
				for(BaseObjectView aObject : selectedObjects)
		        {
		        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
		        	if(params != null)
		        	{
		        		params.leftMargin = mTempRect.right - params.width;
		        		aObject.setLayoutParams(params);
		        	}
		        }
				break;
			case TOP:
				for(BaseObjectView aObject : selectedObjects)
		        {
		        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
		        	if(params != null)
		        	{
		        		params.topMargin = mTempRect.top;
		        		aObject.setLayoutParams(params);
		        	}
		        }
				break;
			case BOTTOM:
				for(BaseObjectView aObject : selectedObjects)
		        {
		        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
		        	if(params != null)
		        	{
		        		params.topMargin = mTempRect.bottom - params.height;
		        		aObject.setLayoutParams(params);
		        	}
		        }
				break;
			case HORIZONTAL:
				for(BaseObjectView aObject : selectedObjects)
		        {
		        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
		        	if(params != null)
		        	{
		        		iObjectCenterX = params.leftMargin + params.width/2;
		        		params.leftMargin += iCenterX - iObjectCenterX;
		        		aObject.setLayoutParams(params);
		        	}
		        }
				break;
			case VERTICAL:
				for(BaseObjectView aObject : selectedObjects)
		        {
		        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
		        	if(params != null)
		        	{
		        		iObjectCenterY = params.topMargin + params.height/2;
		        		params.topMargin += iCenterY - iObjectCenterY;
		        		aObject.setLayoutParams(params);
		        	}   		
		        }
				break;
			case HORIZONTAL_SPACING:
				return horizontalSpacing(selectedObjects);
			case VERTICAL_SPACING:
				return verticalSpacing(selectedObjects);
		}
		return true;
	}
	
	/**
	 * Spreads the views so the gaps between them are equal while the leftmost stays put. Views are
	 * kept sorted by left margin, ties after earlier ones; the free space is the combined width
	 * minus the sum of widths. If that is negative (views overlap), nothing moves and false is
	 * returned. Bounds 0 to 500 with three 100-wide views leave 200, a gap of 100, so lefts are 0,
	 * 200 and 400.
	 */
	private static boolean horizontalSpacing(ArrayList<BaseObjectView> selectedObjects)
	{
		int iTotalWidth = 0;
		int iMaxHeight = 0;
		BaseObjectView aObjectView;
		// objects ordered by their left edge
		ArrayList<BaseObjectView> aBuffer = new ArrayList<BaseObjectView>();
		FrameLayout.LayoutParams params, comparedParams;
		int iIndex;
		boolean bFind = false;
		mTempRect.setEmpty();
		for(BaseObjectView aObject : selectedObjects)
        {
        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
        	if(params != null)
        	{
        		aObject.tempLeft = params.leftMargin;
        		aObject.tempTop = params.topMargin;
        		mTempRect.union(params.leftMargin, params.topMargin, params.leftMargin + params.width, params.topMargin + params.height);
        		if(params.height > iMaxHeight)
        			iMaxHeight = params.height;
        		iIndex = 0;
        		for(BaseObjectView object : aBuffer)
        		{
        			comparedParams = (FrameLayout.LayoutParams) object.getLayoutParams();
        			if(params.leftMargin < comparedParams.leftMargin)
        			{
        				bFind = true;
        				aBuffer.add(iIndex, aObject);
        				break;        				
        			}
        			iIndex++;
        		}
        		if(!bFind)
        		{
        			aBuffer.add(aObject);
        		}
        		bFind = false;
        		iTotalWidth += params.width;
        	}   		
        }
		
		int iSpacing = mTempRect.width() - iTotalWidth;
		if( iSpacing >= 0)
		{
			int iCount = aBuffer.size();
			int iAvgSpacing = (int) ((float)iSpacing / (float)(iCount - 1));
			for(int i = 1; i < iCount; i++)
			{
				aObjectView = aBuffer.get(i);
				params = (FrameLayout.LayoutParams) aObjectView.getLayoutParams();
				comparedParams = (FrameLayout.LayoutParams) aBuffer.get(i-1).getLayoutParams();
				if(params != null)
				{
					// Each position builds on the previous view's already updated margin, so the
					// views line up one after another.
					params.leftMargin = comparedParams.leftMargin + comparedParams.width + iAvgSpacing;
            		aObjectView.setLayoutParams(params);
				}
			}
		}else
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Vertical counterpart of horizontalSpacing: views are sorted by top margin, the free height
	 * is divided equally, and false is returned without moving anything when the views overlap.
	 */
	private static boolean verticalSpacing(ArrayList<BaseObjectView> selectedObjects)
	{
		int iTotalHeight = 0;
		BaseObjectView aObjectView;
		// objects ordered by their top edge
		ArrayList<BaseObjectView> aBuffer = new ArrayList<BaseObjectView>();
		FrameLayout.LayoutParams params, comparedParams;
		int iIndex;
		boolean bFind = false;
		mTempRect.setEmpty();
		for(BaseObjectView aObject : selectedObjects)
        {
        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
        	if(params != null)
        	{
        		aObject.tempLeft = params.leftMargin;
        		aObject.tempTop = params.topMargin;
        		mTempRect.union(params.leftMargin, params.topMargin, params.leftMargin + params.width, params.topMargin + params.height);
        		iIndex = 0;
        		for(BaseObjectView object : aBuffer)
        		{
        			comparedParams = (FrameLayout.LayoutParams) object.getLayoutParams();
        			if(params.topMargin < comparedParams.topMargin)
        			{
        				bFind = true;
        				aBuffer.add(iIndex, aObject);
        				break;       				
        			}
        			iIndex++;
        		}
        		if(!bFind)
        		{
        			aBuffer.add(aObject);
        		}
        		bFind = false;
        		iTotalHeight += params.height;
        	}   		
        }
		
		int iSpacing = mTempRect.height() - iTotalHeight;
		if( iSpacing >= 0)
		{
			int iCount = aBuffer.size();
			int iAvgSpacing = (int) ((float)iSpacing / (float)(iCount - 1));
			for(int i = 1; i < iCount; i++)
			{
				aObjectView = aBuffer.get(i);
				params = (FrameLayout.LayoutParams) aObjectView.getLayoutParams();
				comparedParams = (FrameLayout.LayoutParams) aBuffer.get(i-1).getLayoutParams();
				if(params != null)
				{
					params.topMargin = comparedParams.topMargin + comparedParams.height + iAvgSpacing;
            		aObjectView.setLayoutParams(params);
				}
			}
		}else
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Restores the margins saved by the last alignObjects, spacing or beautify call.
	 */
	public static void restoreAlign(ArrayList<BaseObjectView> selectedObjects)
	{
		FrameLayout.LayoutParams params;
		for(BaseObjectView aObject : selectedObjects)
        {
        	params = (FrameLayout.LayoutParams) aObject.getLayoutParams();
        	if(params != null)
        	{
        		params.leftMargin = aObject.tempLeft;
        		params.topMargin = aObject.tempTop;
        		aObject.setLayoutParams(params);
        	}
        }
	}
	
	/**
	 * Inserts the view before the first child with a higher order, so children stay sorted by
	 * order and draw order follows it; a view equal to an existing order goes after it. Every
	 * child must be a BaseObjectView, or the cast throws.
	 */
	public static void addObjectToObjectlayout(FrameLayout objectLayout, BaseObjectView aObject)
	{
		int iCount = objectLayout.getChildCount();
		int iObjZOrder = aObject.getZOrder();
		boolean isFind = false;
		for(int i = 0; i < iCount; i++)
		{
			BaseObjectView baseObjectView = (BaseObjectView) objectLayout.getChildAt(i);
			if(iObjZOrder < baseObjectView.getZOrder())
			{
				objectLayout.addView(aObject, i);
				isFind = true;
				break;
			}
		}
		if(!isFind)
		{
			objectLayout.addView(aObject);
		}
	}
	
	//合併
	public static WNSectionObject.ContentDirection canMerge(ArrayList<BaseObjectView> selectedObjects, ArrayList<LineSections> lineObjects, float XScale, float YScale)
	{
		// Decides whether the selection can be merged and fills lineObjects with the grouping,
		// returning the text direction or None. Merging needs at least two objects, all sections.
		// Sections are grouped into lines: either one line, or several lines each holding a single
		// section; any other layout clears the lines and returns None. selectedObjects is
		// reordered as a side effect.
		if(lineObjects.size() > 0)
		{
			for(LineSections lineSections : lineObjects)
			{
				lineSections.sectionObjects.clear();
			}
			lineObjects.clear();
		}
		
		WNSectionObject.ContentDirection contentDirection;
		contentDirection = allSectionObject(selectedObjects);
		if(contentDirection != WNSectionObject.ContentDirection.None)
		{
			int iCount = selectedObjects.size();
			ArrayList<BaseObjectView> aTempBuffer = new ArrayList<BaseObjectView>();
			int i;
			for(BaseObjectView aObject : selectedObjects)
			{
				// Sections moved since their last write-back are brought up to date so the
				// grouping below sees their current raw rects.
				if(aObject.needUpdateData && aObject.mOType == BaseObjectView.ObjectType.SECTION)
				{
					SectionObjectView sectionObjectView = (SectionObjectView) aObject;
					updateWNSectionObject(sectionObjectView, XScale, YScale);
					sectionObjectView.needUpdateData = false;
				}
			}
			for(BaseObjectView aObject : selectedObjects)
			{
				aTempBuffer.add(aObject);
			}
			selectedObjects.clear();
			boolean bFind = false;
			int iCurrentCount;
			WNSectionObject currentSectionObject;
			WNSectionObject tempSectionObject;
			// Rebuilds selectedObjects in ascending raw height, ties kept in their earlier order,
			// so shorter sections seed the lines first.
			for(i = 0; i < iCount; i++)
			{
				bFind = false;
				iCurrentCount = selectedObjects.size();
				currentSectionObject = (WNSectionObject) aTempBuffer.get(i).getWNObject();
				int dObjHeight = currentSectionObject.rawRect.getHeight();
				for(int j = 0; j < iCurrentCount; j++)
				{
					tempSectionObject = (WNSectionObject) selectedObjects.get(j).getWNObject();
					
					if(dObjHeight < tempSectionObject.rawRect.getHeight())
					{
						selectedObjects.add(j, aTempBuffer.get(i));
						bFind = true;
						break;
					}
				}
				if(!bFind)
					selectedObjects.add(aTempBuffer.get(i));
			}
			
			int iLineCount;
			int dDeltaDistBottom;
			int dDeltaDistTop;
			int dHalfHeight;
			WNRect aSrcRect, aCompRect;
			LineSections lineSections;
			int iSectionCount;
			for(BaseObjectView aObject : selectedObjects)
			{
				bFind = false;
				currentSectionObject = (WNSectionObject) aObject.getWNObject();
				aSrcRect = currentSectionObject.rawRect;
				iLineCount = lineObjects.size();
				for(int j = 0; j < iLineCount; j++)
				{
					lineSections = lineObjects.get(j);
					aCompRect = lineSections.lineRect;
					dDeltaDistBottom = Math.abs(aSrcRect.bottom - aCompRect.bottom);
					dDeltaDistTop = Math.abs(aSrcRect.top - aCompRect.top);
					dHalfHeight = (int) (aCompRect.getHeight() * 0.5);
					// A section joins the first line whose top or bottom lies within half the
					// line's height of its own; for a line from 100 to 140, a section from 110 to
					// 150 is 10 off at the bottom, below 20, so it joins.
					if(dDeltaDistBottom < dHalfHeight || dDeltaDistTop < dHalfHeight)
					{
						iSectionCount = lineSections.sectionObjects.size();
						for(int k = 0; k < iSectionCount; k++)
						{
							aCompRect = lineSections.sectionObjects.get(k).rawRect;
							// Within a line, sections stay sorted by left edge.
							if(aSrcRect.left < aCompRect.left)
							{
								bFind = true;
								lineSections.insert(k, currentSectionObject);
								break;
							}
						}
						if(!bFind)
						{
							bFind = true;
							lineSections.add(currentSectionObject);
						}
					}
					if(bFind)
						break;
				}
				if(!bFind)
				{
					LineSections aLineSections = new LineSections();
					aLineSections.add(currentSectionObject);
					iLineCount = lineObjects.size();
					aSrcRect = aLineSections.lineRect;
					bFind = false;
					// New lines are kept sorted by their top edge.
					for(int k = 0; k < iLineCount; k++)
					{
						aCompRect = lineObjects.get(k).lineRect;
						if(aSrcRect.top < aCompRect.top)
						{
							lineObjects.add(k, aLineSections);
							bFind = true;
							break;
						}
					}
					if(!bFind)
						lineObjects.add(aLineSections);
				}
			}
			iLineCount = lineObjects.size();
			if(iLineCount > 1)
			{
				int iSecCount;
				for(i = 0; i < iLineCount; i++)
				{
					iSecCount = lineObjects.get(i).sectionObjects.size();
					if(iSecCount > 1)
					{
						lineObjects.clear();
						contentDirection = WNSectionObject.ContentDirection.None;
						break;
					}
				}
			}
		}else
		{
			contentDirection = WNSectionObject.ContentDirection.None;
		}
		return contentDirection;
	}
	
	/**
	 * Needs at least two objects, every one a section. The majority direction wins and a tie gives
	 * Horizontal; any direction other than Horizontal counts toward Vertical.
	 */
	private static WNSectionObject.ContentDirection allSectionObject(ArrayList<BaseObjectView> selectedObjects)
	{
		int iCount = selectedObjects.size();
		int iHorizontal = 0;
		int iVertical = 0;
		WNSectionObject.ContentDirection contentDirection;
		if(iCount >= 2)
		{
			WNSectionObject sectionObject;
			for(BaseObjectView objectView : selectedObjects)
			{
				if(objectView.mOType == BaseObjectView.ObjectType.SECTION)
				{
					sectionObject = (WNSectionObject) objectView.getWNObject();
					if(sectionObject.contentDirection == WNSectionObject.ContentDirection.Horizontal)
					{
						iHorizontal++;
					}else
					{
						iVertical++;
					}
				}else
				{
					return WNSectionObject.ContentDirection.None;
				}
			}
			if(iHorizontal >= iVertical)
			{
				contentDirection = WNSectionObject.ContentDirection.Horizontal;
			}else
			{
				contentDirection = WNSectionObject.ContentDirection.Vertical;
			}
			return contentDirection;
		}else
		{
			return WNSectionObject.ContentDirection.None;
		}
	}
	
	/**
	 * Merges the grouped sections into outputSectionObject and returns false if anything throws,
	 * including when there is no section at all. The sources are emptied as they are consumed:
	 * their strokes and text results move to the output. Text is appended only from sections with
	 * a recognition result, starting from the output's existing text. The output gets the union
	 * rect, the highest order among the sources, and the direction passed in.
	 */
	public static boolean mergeSectionObject(ArrayList<LineSections> lineObjects, WNSectionObject.ContentDirection contentDirection, WNSectionObject outputSectionObject)
	{
		ArrayList<WNSectionObject> sectionsBuffer = new ArrayList<WNSectionObject>();
		int iLineCount = lineObjects.size();
		int i;
		int iSectionCount;
		WNSectionObject currentSectionObject, nextSectionObject;
		WNRect aSrcRect;
		LineSections lineSections;
		WNSectionObject bufferSection;
		int iObjZOrder;
		int iMaxZOrder = 0;
		int iCurrentWordIndex = 1;
		boolean isSet = false;
		String sEnterStr = "\n";

		if(contentDirection == WNSectionObject.ContentDirection.Vertical)
		{
			// A single vertical line is read from the rightmost section to the leftmost, and every
			// piece after the first starts a new line of text.
			if(iLineCount == 1)
			{
				lineSections = lineObjects.get(0);
				iSectionCount = lineSections.sectionObjects.size();
				for(i = iSectionCount - 1; i >= 0; i--)
				{
					lineSections.sectionObjects.get(i).needEnter = true;
					sectionsBuffer.add(lineSections.sectionObjects.get(i));
				}
				sectionsBuffer.get(0).needEnter = false;
			}else
			{
				// Several vertical lines each hold one section (canMerge allows nothing else) and
				// are taken top to bottom without added line breaks.
				for(LineSections line : lineObjects)
				{
					for(WNSectionObject section : line.sectionObjects)
					{
						sectionsBuffer.add(section);
					}
				}
			}
		}else
		{
			i = 0;
			for(LineSections line : lineObjects)
			{
				// Horizontal lines are read top to bottom, left to right, with a line break before
				// the first section of every line after the first.
				if(i > 0 && line.sectionObjects.size() > 0)
				{
					line.sectionObjects.get(0).needEnter = true;
				}
				for(WNSectionObject section : line.sectionObjects)
				{
					sectionsBuffer.add(section);
				}
				i++;
			}
		}
		
		try
		{
			iSectionCount = sectionsBuffer.size();
			currentSectionObject = sectionsBuffer.get(0);
			aSrcRect = currentSectionObject.rawRect;
			mTempRect.set(aSrcRect.left, aSrcRect.top, aSrcRect.right, aSrcRect.bottom);
			iObjZOrder = currentSectionObject.displayProperty.order;
			if(iObjZOrder > iMaxZOrder)
				iMaxZOrder = iObjZOrder;
			for(i = 1; i < iSectionCount; i++)
			{
				nextSectionObject = sectionsBuffer.get(i);
				aSrcRect = nextSectionObject.rawRect;
				iObjZOrder = nextSectionObject.displayProperty.order;
				if(iObjZOrder > iMaxZOrder)
					iMaxZOrder = iObjZOrder;
				mTempRect.union(aSrcRect.left, aSrcRect.top, aSrcRect.right, aSrcRect.bottom);
			}
			
			WNOneTextResult oneTextResult;
			outputSectionObject.recogResult = new WNRecogResult();
			String outputStr = outputSectionObject.text;
			ArrayList<WNOneTextResult> outputOneTextResults = outputSectionObject.recogResult.oneTextResults;
			ArrayList<WNOneTextResult> tempOneTextResults;
			for(i = 0; i < iSectionCount; i++)
			{
				bufferSection = sectionsBuffer.get(i);
				if(bufferSection.rawStrokes.size() > 0)
				{
					for(WNStroke stroke : bufferSection.rawStrokes)
					{
						outputSectionObject.rawStrokes.add(stroke);
					}
					bufferSection.rawStrokes.clear();
				}
				if(bufferSection.recogResult != null)
				{
					// The language comes from the first section that has a recognition result.
					if(!isSet)
					{
						outputSectionObject.recogResult.language = bufferSection.recogResult.language;
						isSet = true;
					}
					tempOneTextResults = bufferSection.recogResult.oneTextResults;
					
					if(bufferSection.needEnter)
					{
						bufferSection.needEnter = false;
						// A line break is added both to the text and as its own text result whose
						// only candidate is a newline.
						outputStr = outputStr + sEnterStr + bufferSection.text;
						oneTextResult = new WNOneTextResult();
						oneTextResult.candidates = new ArrayList<String>();
						oneTextResult.candidates.add("\n");
						outputOneTextResults.add(oneTextResult);
					}else
					{
						outputStr += bufferSection.text;
					}
					
					// Word indexes from each section are renumbered so they continue the count of
					// the sections before it instead of restarting.
					iCurrentWordIndex = modifyWordIndex(tempOneTextResults, iCurrentWordIndex);
					
					if(tempOneTextResults.size() > 0)
					{
						for(WNOneTextResult aOneTextResult : tempOneTextResults)
						{
							outputOneTextResults.add(aOneTextResult);
						}
						bufferSection.recogResult.oneTextResults.clear();
					}
				}
			}
			// The merged section counts as ink-based if it or any of its text results has strokes,
			// otherwise as manual.
			if(outputSectionObject.rawStrokes.size() <= 0)
			{
				outputSectionObject.rawSource = WNBaseStruct.RawSource.Manual;
				for(WNOneTextResult aOneTextResult : outputSectionObject.recogResult.oneTextResults)
				{
					if(aOneTextResult.rawStrokes.size() > 0)
					{
						outputSectionObject.rawSource = WNBaseStruct.RawSource.BGInk;
						break;
					}
				}
			}else
			{
				outputSectionObject.rawSource = WNBaseStruct.RawSource.BGInk;
			}
			outputSectionObject.rawRect.left = mTempRect.left;
			outputSectionObject.rawRect.top = mTempRect.top;
			outputSectionObject.rawRect.right = mTempRect.right;
			outputSectionObject.rawRect.bottom = mTempRect.bottom;
			outputSectionObject.text = outputStr;
			outputSectionObject.displayProperty.order = iMaxZOrder;
			outputSectionObject.hadCalledGetLine = false;
			outputSectionObject.contentDirection = contentDirection;
		}catch(Exception e)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Returns false as soon as the running stroke total of the selection exceeds 10000.
	 */
	private static boolean mergeSuccess(ArrayList<BaseObjectView> selectedObjects)
	{
		int iTotalStroke = 0;
		for(BaseObjectView aObject : selectedObjects)
		{
			iTotalStroke += aObject.getStrokeCount();
			if(iTotalStroke > 10000)
				return false;
		}
		return true;
	}
	
	/**
	 * Gives each distinct word a new index, counting on from iCurrentWordIndex, and returns the
	 * next free index. Results with a non-zero index and strokes get new numbers in list order;
	 * then every result whose index matches an old number takes the new one, including results
	 * without strokes. Indexes 3 (strokes), 3 (no strokes), 5 (strokes) starting at 4 become 4, 4,
	 * 5, and 6 is returned. Index 0 is never remapped; if one old index appears on two results
	 * with strokes, the first mapping wins.
	 */
	private static int modifyWordIndex(ArrayList<WNOneTextResult> oneTextResults, int iCurrentWordIndex)
	{
		WordIndexMapping aWordIndexMapping;
		ArrayList<WordIndexMapping> wordIndexMappings = new ArrayList<WordIndexMapping>();
		for(WNOneTextResult oneTextResult : oneTextResults)
		{
			if(oneTextResult.wordIndex != 0 && oneTextResult.rawStrokes.size() > 0)
			{
				aWordIndexMapping = new WordIndexMapping();
				aWordIndexMapping.oldIndex = oneTextResult.wordIndex;
				aWordIndexMapping.newIndex = iCurrentWordIndex;
				iCurrentWordIndex++;
				wordIndexMappings.add(aWordIndexMapping);
			}
		}
		
		if(wordIndexMappings.size() > 0)
		{
			int iWordIndex;
			for(WNOneTextResult oneTextResult : oneTextResults)
			{
				iWordIndex = oneTextResult.wordIndex;
				if(iWordIndex != 0)
				{
					for(WordIndexMapping aMapping : wordIndexMappings)
					{
						if(aMapping.oldIndex == iWordIndex)
						{
							oneTextResult.wordIndex = aMapping.newIndex;
							break;
						}
					}
				}
			}
			wordIndexMappings.clear();
		}
		return iCurrentWordIndex;
	}
	
	/**
	 * Sets minRect to the union of the section's own strokes and the strokes of all its text
	 * results. If there are no strokes at all, minRect keeps its old value; an empty partial
	 * region does not change the union.
	 */
	public static void findWNSectionObjectMinRgn(WNSectionObject sectionObject)
	{
		getStrokesRgn(sectionObject.rawStrokes, mMinRect);
		if(sectionObject.recogResult != null && sectionObject.recogResult.oneTextResults != null)
		{
			for(WNOneTextResult oneTextResult : sectionObject.recogResult.oneTextResults)
			{
				getStrokesRgn(oneTextResult.rawStrokes, mStrokeRect);
				mMinRect.union(mStrokeRect);
			}
		}
		if(!mMinRect.isEmpty())
		{
			sectionObject.minRect.left = mMinRect.left;
			sectionObject.minRect.top = mMinRect.top;
			sectionObject.minRect.right = mMinRect.right;
			sectionObject.minRect.bottom = mMinRect.bottom;
		}
	}
	
	/**
	 * True only when every selected view reports its drawing finished; an empty selection gives
	 * true.
	 */
	public static boolean checkObjectOnDrawFinish(ArrayList<BaseObjectView> selectedObjects)
	{
		for(BaseObjectView aObject : selectedObjects)
		{
			if(!aObject.getOnDrawFinish())
				return false;
		}
		return true;
	}
}
