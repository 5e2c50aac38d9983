package com.zenvetia.wneditobject;

import android.content.Context;

public class ResizeCornerView extends BaseObjectView
{
	/**
	 * Starts true to match the red colour set in the constructor.
	 */
	private boolean mIsSectionBorder = true; // True is red color and False is orange color
	
	public ResizeCornerView(Context context)
	{
		super(context, null, false, BaseObjectView.ObjectType.CORNER );
		
		// Set color red
		setBackgroundColor(0xffff0000);
	}
	
	/**
	 * Change corner color
	 * 
	 * @param isSectionBorder
	 */
	public void changeCornerColor( boolean isSectionBorder)
	{
		// The background is only reset when the colour actually changes.
		if( mIsSectionBorder != isSectionBorder)
		{
			if( isSectionBorder)
				setBackgroundColor(0xffff0000);
			else
				// Set color orange
				setBackgroundColor(0xffffa500);
						
			mIsSectionBorder = isSectionBorder;
		}
	}


	
}
