package com.zenvetia.dragpage;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Turns a raw dimension attribute string such as "10.0dip" into pixels.
 */
public class DimensionConverter {

	/**
	 * @return the size in pixels, or 0 when the string is null or not a number with a unit.
	 */
	public static int stringToDimensionPixelSize(String dimension, DisplayMetrics metrics) {
		if (dimension == null) {
			return 0;
		}
		String value = dimension.trim();
		int i = 0;
		while (i < value.length() && "+-.0123456789".indexOf(value.charAt(i)) >= 0) {
			i++;
		}
		String unit = value.substring(i).trim();
		int type;
		if (unit.equals("px")) {
			type = TypedValue.COMPLEX_UNIT_PX;
		} else if (unit.equals("dp") || unit.equals("dip")) {
			type = TypedValue.COMPLEX_UNIT_DIP;
		} else if (unit.equals("sp")) {
			type = TypedValue.COMPLEX_UNIT_SP;
		} else if (unit.equals("pt")) {
			type = TypedValue.COMPLEX_UNIT_PT;
		} else if (unit.equals("in")) {
			type = TypedValue.COMPLEX_UNIT_IN;
		} else if (unit.equals("mm")) {
			type = TypedValue.COMPLEX_UNIT_MM;
		} else {
			return 0;
		}
		try {
			float number = Float.parseFloat(value.substring(0, i));
			return (int) TypedValue.applyDimension(type, number, metrics);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
