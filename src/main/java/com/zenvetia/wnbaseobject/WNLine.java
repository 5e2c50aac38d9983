/*
 * A segment given by two points, both allocated at the origin so neither end is null.
 */
package com.zenvetia.wnbaseobject;

/**
 * 線的起始點和結束點座標.
 */
public class WNLine 
{
	/**
	 * 線的起始點座標. 
	 */
	public WNPoint 				begin;
	
	/**
	 * 線的結束點座標. 
	 */
	public WNPoint 				end;

	public WNLine() {
		begin 			= new WNPoint();
		end 			= new WNPoint();
	}
	
}
