/*
 * Records the kind of an edit action (insert, delete or none), a short serial, and the strokes it
 * affects, which start as an empty list.
 */
package com.zenvetia.wneditobject;

import com.zenvetia.wnbaseobject.WNStroke;

import java.util.ArrayList;

public class ActionHandle {

	public enum HandleState {
		INSERT,
		DEL,
		NONE
	}

	public short handleSerial = 0;
	public HandleState state = HandleState.NONE;
	public ArrayList<WNStroke> tempStrokes = null; 
	
	public ActionHandle(HandleState state){
		this.state = state;
		tempStrokes = new ArrayList<WNStroke>();
	}
}
