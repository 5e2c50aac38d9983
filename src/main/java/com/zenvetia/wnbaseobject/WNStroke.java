package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 筆劃. 
 */
public class WNStroke 
{
	/**
	 * 此筆劃是否被選取(dragging). 
	 */
	public boolean 				isFocus;
	
	/**
	 * 此筆劃是否已被刪除. 
	 */
	public boolean 				isDel;
	
	/**
	 * 筆劃內所有的點集合. 
	 */
	public ArrayList<WNPoint> 	points;
	
	/**
	 * 此手寫筆劃內所有點的大小資訊. 
	 */
	private WNRect 				mRect;
	
	/**
	 * 此手寫筆劃內所有點的大小資訊 是否已存取. (為了避免重複調用，增加效能提升) 
	 */
	private boolean 			isSetRect;
	
	public WNStroke() 
	{
		isFocus 		= false;
		points 			= null;
		isDel 			= false;
		isSetRect 		= false;

		isFocus 		= false;
		points 			= new ArrayList<WNPoint>();
		mRect 			= new WNRect();
	}
	
	/**
	 * 新增一個點座標. 
	 * @param Point   欲加入的點座標.
	 */
	public void add(WNPoint Point)
	{
		// Adding points does not refresh the cached rect; call setStrokeRect(true) afterwards.
		points.add(Point);
	}
	
	/**
	 * 此筆劃是點個數.
	 * @return  此筆劃是點個數.
	 */
	public int size()
	{
		return points.size();
	}
	
	/**
	 * Clean all the points . 
	 */
	public void clear()
	{
		// The bounds stay cached after clearing until they are recomputed.
		points.clear();
	}
	
	/**
	 * 取得指定索引中的{@link WNPoint}, 僅限在{@link WNStroke}範圍內取得點座標
	 * @param index	指定的索引值
	 * @return {@link WNPoint}
	 */
	public WNPoint get(int index)
	{
		return points.get(index);
	}
	
	/**
	 * 設定此筆劃所有點佔的矩形大小.
	 * @param needUpdate true:強制重新計算. false:僅在尚未計算過時計算.
	 */
	public void setStrokeRect(boolean needUpdate)
	{
		// With false, the bounds are computed once and then reused.
		if( !isSetRect || needUpdate )
		{
			isSetRect = true;
			mRect.left = getLeft();
			mRect.top = getTop();
			mRect.right = getRight();
			mRect.bottom = getBottom();
		}
	}
	
	public WNRect getStrokeRect()
	{
		// Returns the cached object itself; it is not recomputed here.
		return mRect;
	}
	
	/**
	 * 取得此筆劃的最左邊之點(WNPoint)的x座標. (找此筆劃的最左邊界) 
	 * @return	此筆劃中的最左方一點的x座標.
	 */
	public int getLeft()
	{
		// An empty stroke returns Integer.MAX_VALUE here and 0 from getRight, so left ends up
		// greater than right.
		int iLeft = Integer.MAX_VALUE;
		for(WNPoint aPoint : points)
		{
			if( aPoint.x < iLeft )
				iLeft = aPoint.x;
		}
		return iLeft;
	}
	
	/**
	 * 取得此筆劃的最右邊之點(WNPoint)的x座標.  (找此筆劃的右邊界 )
	 * @return	此筆劃中的最右方一點的x座標.
	 */
	public int getRight()
	{
		// Starting at 0 means the result is never negative: x values -5 and -3 give 0.
		int iRight = 0;
		for(WNPoint aPoint : points)
		{
			if( aPoint.x > iRight )
				iRight = aPoint.x;
		}
		return iRight;
	}
	
	/**
	 * 取得此筆劃的最上方之點(WNPoint)的y座標. (找此筆劃的上邊界 )
	 * @return	此筆劃中的最上方一點的y座標.
	 */
	public int getTop()
	{
		int iTop = Integer.MAX_VALUE;
		for(WNPoint aPoint : points)
		{
			if( aPoint.y < iTop )
				iTop = aPoint.y;
		}
		return iTop;
	}
	
	/**
	 * 取得此筆劃的最下方之點(WNPoint)的y座標. (找此筆劃的底邊界 )
	 * @return	此筆劃中的最下方一點的y座標.
	 */
	public int getBottom()
	{
		int iBottom = 0;
		for(WNPoint aPoint : points)
		{
			if( aPoint.y > iBottom )
				iBottom = aPoint.y;
		}	
		
		return iBottom;
	}
}
