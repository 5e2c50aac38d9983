/*
 * Groups shared enums; RawSource records where a page object's ink came from and carries a fixed
 * integer code from 0 to 2.
 */
package com.zenvetia.wnbaseobject;

/**
 * Basic class內的enum.
 * <p>用途:<br>
 * 存放Basic class內的enum資訊. 
 */

public class WNBaseStruct {

	/**
	 * WNSectionObject內的來源類型.<br>
	 * 會影響到手寫筆劃在NotePad的位置. 
	 */	
	public enum RawSource {
		
		/**
		 * User可將筆記內的WNSectionObject拖曳到NotePad畫面不同的位置.
		 */		
		Manual(0),
		
		/**
		 * 原始的手寫筆劃所在的位置即為WNSectionObject的位置.
		 */		
		BGInk(1),
		
		/**
		 * 將手寫筆劃切割後，不影響WNSectionObject的位置.
		 */		
		BGImage(2);
		
		private final int value;
		
		/**
		 * Codes are assigned explicitly, so reordering the constants does not change what getValue
		 * returns.
		 */
		RawSource(int Value){
			value = Value;
		}
		
		public int getValue()
		{
			return value;
		}
	}
	
}
