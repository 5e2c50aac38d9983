/*
 * Shared constants: touch distance thresholds, the 1.0 to 4.0 scale range, and the none, drag and
 * zoom codes for multi-touch state.
 */
package com.zenvetia.wneditobject;

public final class Define {
    public final static float MIN_DISTANCE = 10.0f;
    public final static float SENSOR_DISTANCE = 10.0f;

    public final static float MAX_SCALE = 4.0f;
    public final static float MIN_SCALE = 1.0f;
    public final static float STANDARD_SCALE = 1.0f;

    public static final class MULTI_TOUCH {
        public static final int NONE = 0;
        public static final int DRAG = 1;
        public static final int ZOOM = 2;
    }
}
