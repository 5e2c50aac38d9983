package com.zenvetia.imageoperation;

public final class Define 
{
	/** Multi-touch definitions. */
	public static final class MULTI_TOUCH { 
	    /**
	     * Plain mode values, not flags: BUTTON (3) equals DRAG | ZOOM.
	     */
	    public static final int NONE = 0;	//!< Inactive.
	    public static final int DRAG = 1;	//!< dragging 
	    public static final int ZOOM = 2;	//!< zooming
	    public static final int BUTTON = 3;	//!< Button
	}
	/**
	 * SENSOR_DISTANCE has the same value as MIN_DISTANCE, but changing one does not change the
	 * other.
	 */
	public static final float MIN_DISTANCE = 10.0f;		//!< The minimum touch distance for image operation
	public static final float SENSOR_DISTANCE = 10.0f; 	//!< If touch event distance less this value, ignore it!!!
    public static final float STANDARD_SCALE = 1.0f;	//!< Standard scale, 100%
    public static final float IMAGE_SCALERATE = 2.0f;	//!< Double click to zoom in or out at this scale rate
    public static final float MAX_SCALE = 4.0f;			//!< Maximum scale for 400%
    public static final float MAX_HALF_SCALE = 2.0f;	//!< Maximum scale for 200%
    public static final float MIN_SCALE = 1.0f;			//!< Minimum scale, 100%
}
