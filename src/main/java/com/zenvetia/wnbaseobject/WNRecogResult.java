/*
 * Collects the recognition results for a piece of handwriting, together with the language they
 * were recognized in.
 */
package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 手寫辨識後的結果.
 */
public class WNRecogResult 
{
	/**
	 * 用以判斷此辨識結果為何種語系. 
	 */
	public RecogLanguage language;	
	
	/**
	 * 存放單字, 多字, 短行的手寫筆劃做完手寫辨識後的結果資訊. 
	 */
	public ArrayList<WNOneTextResult> oneTextResults;			
	
	public WNRecogResult()
	{
		language = RecogLanguage.CHINESE_TC;
		oneTextResults = new ArrayList<WNOneTextResult>();
	}
	
	/**
	 * Null results are ignored, so size counts only real entries.
	 */
	public void Add(WNOneTextResult aOneTextResult)
	{
		if( aOneTextResult != null )
			oneTextResults.add(aOneTextResult);
	}
	
	public int size()
	{
		return oneTextResults.size();
	}
	
	/**
	 * Delegates to the list, so an index outside 0 to size()-1 throws IndexOutOfBoundsException.
	 */
	public WNOneTextResult get(int Index)
	{
		return oneTextResults.get(Index);
	}
	
	/**
	 * Empties the list but leaves the language unchanged.
	 */
	public void reset()
	{
		if( oneTextResults != null && oneTextResults.size() > 0 )
			oneTextResults.clear();
	}
	
	/**
	 * The Recog lauguage. 
	 */
	public enum RecogLanguage{
		CHINESE_TC(1),
		CHINESE_TCHK(2),
		CHINESE_SC(3),
		JAPANESE(4),
		KOREAN(5),
		ENGLISH(6),
		FRENCH(7),
		GERMAN(8),
		ITALIAN(9),
		SPANISH(10),
		PORTUGUESE_BRAZIL(11),
		PORTUGUESE_PORTUGAL(12),
		NETHERLANDS(13),
		DANISH(14),
		SWEDISH(15),
		FINNISH(16),
		NORWEGIAN(17),
		RUSSIAN(18),
		CZECH(19),
		POLISH(20),
		ROMANIAN(21),
		CORSICAN(22),
		SERBIAN(23),
		/**
		 * OTHER uses -1, outside the 1 to 23 range of the named languages.
		 */
		OTHER(-1);
		
		private final int value;
		
		RecogLanguage(int Value){
			value = Value;
		}
		
		public int getValue()
		{
			return value;
		}
	}
}
