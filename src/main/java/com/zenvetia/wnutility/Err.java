/*
 * Groups result codes by subsystem as nested enums. Some enums carry an explicit int through
 * getValue, while the others have only their names and ordinals, so reordering their constants
 * changes any ordinal a caller relies on.
 */
package com.zenvetia.wnutility;

public class Err
{
	public enum MyInk
	{
		SUCCESS(0),	
		ERROR(1);
		
		private final int value;
		private MyInk(int value) { this.value = value; }
		public int getValue() { return value; }
	}
	
	public enum Jpg
	{
		SUCCESS(0),
		ERROR(1),
		MALLOC_MEMORY_FAIL(2),
		SPACE_FULL(3),
		VAR_NULL(4),
		Decode_Byte_Array_TO_BMP_FAIL(5),
		OOMError(6),
		/**
		 * SAVE_FAIL jumps to 100 while its ordinal is 7, so code that needs the number must use
		 * getValue, not ordinal.
		 */
		SAVE_FAIL(100);
		
		private final int value;
		private Jpg(int value) { this.value = value; }
		public int getValue() { return value; }
	}
	
	public enum Recognition
	{
		SUCCESS,
		ERROR,
		MALLOC_MEMORY_FAIL,
		DA_FAIL,
		OOMError,
		INIT_FAIL,
		DA_NO_RESULT,
		NO_RESULT,
		NO_Recognize,
		NO_Recognize_Need_Update,
		BEAUTIFY_FAIL,
		CHECK_BOUNDARY_FAIL
	}
	
	public enum Wnxf
	{
		SUCCESS(0),
		ERROR(1),
		NO_NOTE(2),
		INVALID_PROTOCOL_BUFFER(3),
		CREATE_DIR_FAIL(4),
		MALLOC_MEMORY_FAIL(5),
		DRAW_IMAGE_FAIL(6),
		NO_CATEGORY(7),
		IO_ERROR(8),
		OOM_ERROR(9),
		FILE_NO_EXIST(10),
		NOT_UPDATE_CATE_LIST(11),
		/**
		 * Same gap here: GET_UTF32_FAIL has value 100 but ordinal 12.
		 */
		GET_UTF32_FAIL(100);
		
		private final int value;
		private Wnxf(int value) { this.value = value; }
		public int getValue() { return value; }
	}
	
	public enum DB
	{
		SUCCESS,
		ERROR,
		INIT_FAIL,
		OUT_OF_MEMORY,
		OPEN_DB_FAIL,
		INSET_FAIL,
		UDDATE_FAIL,
		DELETE_FAIL
	}
	
	public enum Bluetooh
	{
		SUCCESS,
		ERROR,
		NO_BLUETOOH,
		BLUETOOH_ENABLED,
		BLUETOOH_UNENABLED,
		CONNECT_FAIL
	}	
}
