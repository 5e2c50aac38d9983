/*
 * Pairs one selected page object, held untyped, with an ObjectType tag that names its kind.
 */
package com.zenvetia.wnbaseobject;

/**
 * 紀錄Page內選取到的Object資訊. 
 */
public class ObjectInfo {
	/**
	 * Page內的Object類型 
	 */	
	public enum ObjectType {
		SECTION,
		SHAPE,
		TABLE,
		IMAGE,
		STROKE
	}
	
	public Object 		object;
	public ObjectType 	type;
	
	public ObjectInfo() {
		object 		= null;
		// The default tag is SECTION even though object stays null.
		type 		= ObjectType.SECTION;
	}
	
	/**
	 * Page內的Object. 
	 * @param aObject 	各類Object.
	 * @param aType		Page內的Object類型.
	 */	
	public ObjectInfo(Object aObject, ObjectType aType) {
		object 		= aObject;
		type 		= aType;
	}
}
