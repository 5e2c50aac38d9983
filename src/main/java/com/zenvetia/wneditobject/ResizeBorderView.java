/*
 * A BaseObjectView of type BORDER with no object, used as a resize frame. Its background switches
 * between the rect_red_focus and rect_orange_focus drawables.
 */
package com.zenvetia.wneditobject;

import android.content.Context;

import com.zenvetia.worldnote.R;

public class ResizeBorderView extends BaseObjectView
{
	private boolean mIsSectionBorder = true; // True is red color and False is orange color
	
	public ResizeBorderView(Context context)
	{
		super(context, null, false, BaseObjectView.ObjectType.BORDER);
		
		setBackgroundResource(R.drawable.rect_red_focus);
	}
	
	/**
	 * Change border color
	 * 
	 * @param isSectionBorder
	 */
	public void changeBorderColor( boolean isSectionBorder)
	{
		// The drawable is reloaded only when the flag changes. The flag starts true, matching the
		// drawable set in the constructor.
		if( mIsSectionBorder != isSectionBorder)
		{
			if( isSectionBorder)
				setBackgroundResource(R.drawable.rect_red_focus);
			else
				setBackgroundResource(R.drawable.rect_orange_focus);
						
			mIsSectionBorder = isSectionBorder;
		}
	}
}
