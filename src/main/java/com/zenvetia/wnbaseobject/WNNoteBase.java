package com.zenvetia.wnbaseobject;

/**
 * 精簡後的筆記資訊.
 * <p>用途:<br>
 * 精簡筆記內容，只保留封面風格，筆記建立時間，筆記描述檔及所屬頁數等重要基本資訊. 
 */
public class WNNoteBase {
	/**
	 * 此筆記的名稱. 
	 */
	public String 						name;
	
	/**
	 * 建立筆記的時間. 
	 */
	public long 						createdTime;
	
	/**
	 * 此筆記的Identifier. 
	 */
	public String 						identifier;
	
	/**
	 * 此筆記的封面風格. 
	 */
	public NoteStyle 					style;
	
	/**
	 * 此筆記的Page個數. 
	 */
	public int 							pageCount;
	
	/**
	 * 此筆記是否有Bookmark. 
	 */
	public boolean 						hasBookMarks;
	
	/**
	 * 筆記封面風格.
	 */
	public enum NoteStyle 
	{
		/**
		 * 無封面風格. 
		 */
		NoStyle(0),
		
		/**
		 * 綠色封面風格. 
		 */
		AppleGreen(1),
		
		/**
		 * 藍色封面風格. 
		 */
		OceanBlue(2),
		
		/**
		 * 橘色封面風格. 
		 */
		Orange(3),
		
		/**
		 * 紫色封面風格.
		 */
		RomanticPurple(4),
		
		/**
		 * 紅色封面風格. 
		 */
		RubyRed(5);
		
		private final int value;
		
		NoteStyle(int Value){
			value = Value;
		}
		
		public int getValue()
		{
			return value;
		}
		
		/**
		 * Maps a stored int back to a style. 0 gives NoStyle; unknown values give AppleGreen.
		 */
		public static NoteStyle getNoteStyle(int value)
		{
			NoteStyle result;
			switch (value)
			{
				case 0:
					result = NoStyle;
					break;
				case 1:
					result = AppleGreen;
					break;
				case 2:
					result = OceanBlue;
					break;
				case 3:
					result = Orange;
					break;
				case 4:
					result = RomanticPurple;
					break;
				case 5:
					result = RubyRed;
					break;
				default:
					result = AppleGreen;
					break;
			}
			
			return result;
		}
	}
		
	/**
	 * style is not set here and stays null unless a subclass or caller assigns it.
	 */
	public WNNoteBase()
	{
		name 			= "";
		createdTime 	= 0;
		identifier 		= "";
		pageCount 		= 0;
		hasBookMarks 	= false;
	}
}
