package com.zenvetia.imageoperation;

import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;

public class CommonUtility
{
	/**
	 * @brief: Method to calculate the spacing of two touch point
	 * @param aEvent
	 * @return the spacing distance
	 */
    public static float getSpacing(MotionEvent aEvent)
    {   
    	// With one pointer this is that point's distance from the view origin. With two or more it
    	// is the distance between the first two pointers.
    	float x = aEvent.getX();
    	float y = aEvent.getY();
    	if(aEvent.getPointerCount() > 1) {
	        x = aEvent.getX(0) - aEvent.getX(1); 
	        y = aEvent.getY(0) - aEvent.getY(1);
    	}
    	
        return FloatMath.sqrt(x * x + y * y);
    }
    
	/**
	 * @brief: Method to set the mid point of two touch point
	 * @param aPoint: the middle point of two touch point
	 * @param aEvent: motion event information
	 */
    public static void getMidPoint(PointF aPoint, MotionEvent aEvent)
    {
        // Needs at least two pointers; averages the first two.
        float x = aEvent.getX(0) + aEvent.getX(1);
        float y = aEvent.getY(0) + aEvent.getY(1);
        aPoint.set(x / 2.0f, y / 2.0f);
    }
}
