/*
 * Base FrameLayout for editable page objects. It keeps the wrapped data object, its ObjectType, an
 * optional border view and corner handle, and focus flags. Subclasses override the many no-op or
 * default members (z-order, color, font size, line width, strokes, raw rect); here these return 0,
 * null, 8, 1 or true. The border drawable is chosen from the object type and the dashed flag, and
 * visibilityBorder reapplies that choice each time the border is shown. Drawing is delegated to
 * mObjectView, which subclasses create.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNDisplayProperty;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class BaseObjectView extends FrameLayout
{
	public static enum ObjectType
	{
		SECTION,
		SHAPE,
		TABLE,
		IMAGE,
		STROKE,
		BGINK,
		SELECTV,
		CELL,
		BORDER,
		CORNER,
		NONE
	}

	/**
	 * The type picks the border colour and decides whether cell focus colouring applies.
	 */
	public ObjectType mOType = ObjectType.SECTION;
	public BaseObjectView parentView = null;

	protected View mBorder = null;
	protected View mCorner = null;
	protected Context mContext = null;
	protected boolean misFocus = false;
	protected boolean misCellViewFocus = false;
	public int tempLeft = 0;
	public int tempTop = 0;
	public boolean needUpdateData = false;
	
	protected ObjectView mObjectView = null;
	private Object mWNObject = null;

	/**
	 * With needBorder, inflates a focus border that stays hidden until focus; without it, only a
	 * SELECTV view gets the selection background colour. A hardware layer is requested for the
	 * whole view.
	 */
	public BaseObjectView(Context context, Object wnObject, boolean needBorder, ObjectType aType)
	{
		super(context);
		setStaticTransformationsEnabled(true);
		mContext = context;
		mWNObject = wnObject;
		mOType = aType;
		setLayerType(LAYER_TYPE_HARDWARE, null);
		if (needBorder)
		{
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (layoutInflater != null)
			{
				mBorder = layoutInflater.inflate(R.layout.dash_rect, null);
				if (mBorder != null)
				{
					// The solid style is applied first, so the border already has a drawable
					// before it is ever shown.
					setBorderType(false);
					mBorder.setVisibility(View.GONE);
					addView(mBorder);
				}
			}
		}
		else
		{
			if (aType == ObjectType.SELECTV)
				setBackgroundColor(mContext.getResources().getColor(R.color.SelectView));
		}
	}

	/**
	 * Gaining focus shows the solid border and losing it hides the border; dashed borders are
	 * shown only by calling visibilityBorder directly.
	 */
	public void setisFocus(boolean isFocus)
	{
		misFocus = isFocus;

		if (misFocus)
			visibilityBorder(false, View.VISIBLE);
		else
			visibilityBorder(false, View.GONE);
	}

	public boolean isFocus()
	{
		return this.misFocus;
	}

	/**
	 * Maps type to colour: section red, shape blue, table green, image orange, stroke violet,
	 * anything else red. isDash picks the dashed or the solid variant.
	 */
	protected void setBorderType(boolean isDash)
	{
		if (mBorder != null)
		{
			if (isDash)
			{
				switch (mOType)
				{
				case SECTION:
					mBorder.setBackgroundResource(R.drawable.dash_rect_red);
					break;
				case SHAPE:
					mBorder.setBackgroundResource(R.drawable.dash_rect_blue);
					break;
				case TABLE:
					mBorder.setBackgroundResource(R.drawable.dash_rect_green);
					break;
				case IMAGE:
					mBorder.setBackgroundResource(R.drawable.dash_rect_orange);
					break;
				case STROKE:
					mBorder.setBackgroundResource(R.drawable.dash_rect_violet);
					break;
				default:
					mBorder.setBackgroundResource(R.drawable.dash_rect_red);
					break;
				}
			}
			else
			{
				switch (mOType)
				{
				case SECTION:
					mBorder.setBackgroundResource(R.drawable.rect_red_focus);
					break;
				case SHAPE:
					mBorder.setBackgroundResource(R.drawable.rect_blue_focus);
					break;
				case TABLE:
					mBorder.setBackgroundResource(R.drawable.rect_green_focus);
					break;
				case IMAGE:
					mBorder.setBackgroundResource(R.drawable.rect_orange_focus);
					break;
				case STROKE:
					mBorder.setBackgroundResource(R.drawable.rect_violet_focus);
					break;
				default:
					mBorder.setBackgroundResource(R.drawable.rect_red_focus);
					break;
				}
			}
		}

	}

	/**
	 * Adds a hidden square handle, EditObjectViewsLib.cornerSize on each side, anchored
	 * bottom-right; it uses mContext, so it must run after the constructor.
	 */
	protected void addCorner()
	{
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mCorner = layoutInflater.inflate(R.layout.corner, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(EditObjectViewsLib.cornerSize, EditObjectViewsLib.cornerSize, Gravity.BOTTOM | Gravity.RIGHT);
		mCorner.setLayoutParams(params);
		mCorner.setVisibility(View.GONE);
		addView(mCorner);
	}

	/**
	 * Only VISIBLE reapplies the drawable, so a switch between dashed and solid takes effect when
	 * the border is next shown; setVisibility is skipped when the visibility is unchanged.
	 */
	public void visibilityBorder(boolean isDash, int visibility)
	{
		if (mBorder != null)
		{
			if (visibility == View.VISIBLE)
				setBorderType(isDash);

			if (mBorder.getVisibility() != visibility)
				mBorder.setVisibility(visibility);
		}
	}

	/**
	 * Replaces the border's layout params with a new size, which drops any earlier margins or
	 * gravity.
	 */
	protected void setBorderSize(int width, int height)
	{
		if (mBorder != null)
		{
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			mBorder.setLayoutParams(params);
		}
	}

	public int getZOrder()
	{
		return 0;
	}

	public void setZOrder(int zOrder)
	{
	}

	/**
	 * Applies alpha to the inner object view only, so the border and corner keep full opacity;
	 * without an inner view, nothing changes.
	 */
	public void setAlpha(float alpha)
	{
		if(mObjectView!= null)
			mObjectView.setAlpha(alpha);
	}

	public void showStrokeFirst(boolean isShowStrokeFirst)
	{
	}
	
	public boolean getStrokeFirst()
	{
		return false;
	}

	public void setStrokeFirst(boolean isShowStrokeFirst)
	{
	}

	public Object getWNObject()
	{
		return mWNObject;
	}
	
	public void updateObjectView()
	{
		if(mObjectView != null)
			mObjectView.invalidate();
	}

	public WNRect getRawRect()
	{
		return null;
	}

	/**
	 * Copies the four channels one by one into the existing colour object of displayProperty,
	 * which must already be non-null.
	 */
	protected void setObjectAttribute(WNDisplayProperty displayProperty, WNColor color)
	{
		displayProperty.color.alpha = color.alpha;
		displayProperty.color.red = color.red;
		displayProperty.color.green = color.green;
		displayProperty.color.blue = color.blue;
	};
	/**
	 * isFontSize decides whether size goes to fontSize or to lineWidth.
	 */
	protected void setObjectAttribute(WNDisplayProperty displayProperty, int size, boolean isFontSize)
	{
		if(isFontSize)
			displayProperty.fontSize = size;
		else
			displayProperty.lineWidth = size;
	};
	
	public void setColor(WNColor color)
	{
	}

	public WNColor getColor()
	{
		return null;
	}

	public void setFontSize(int size)
	{
	}

	public int getFontSize()
	{
		return 8;
	}

	public void setLineWidth(int size)
	{
	}

	public int getLineWidth()
	{
		return 1;
	};
	
	public void addZOrder(boolean bPlus, int pageStroke)
	{
	}

	public int getStrokeCount()
	{
		return 0;
	}

	public void getStrokes(ArrayList<WNStroke> tempStrokes)
	{
	}

	/**
	 * Only SHAPE and CELL views show cell focus, and the background changes only when the flag
	 * actually flips.
	 */
	public void setCellViewFocusColor(boolean focus)
	{
		if (mOType != ObjectType.SHAPE && mOType != ObjectType.CELL)
			return;

		if(misCellViewFocus != focus)
		{
			if (focus)
				this.setBackgroundResource(R.drawable.cellcolor);
			else
			{
				this.setBackgroundColor(Color.TRANSPARENT);
			}
			misCellViewFocus = focus;
		}
	}
	
	public void updateWidthHeight(int realWidth, int realHeight, int viewWidth, int viewHeight)
	{
		
	}
	
	/**
	 * Reports the drawing as finished when there is no inner view to draw.
	 */
	public boolean getOnDrawFinish()
	{
		if(mObjectView!= null)
			return mObjectView.isOnDrawFinish;
		else
			return true;
	}
	
	public boolean hasResult()
	{
		return true;
	}
}
