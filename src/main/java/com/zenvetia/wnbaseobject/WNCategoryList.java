package com.zenvetia.wnbaseobject;

import java.util.ArrayList;

/**
 * 分類筆記集合.
 * <p>用途:<br>
 * 儲存所有的分類筆記. 
 */
public class WNCategoryList {
	
	/**
	 * 版本號.<br>
	 * ex:2.0.0 表示成200
	 */
	public int 				version;
	
	/**
	 * 此分類筆記集合 最後的修改時間. 
	 */
	public long 			modifiedTime;
	
	/**
	 * 儲存所有的分類筆記. 
	 */
	public ArrayList<WNCategory> 	userCategories;

	public WNCategoryList()
	{
		version = 200;
		modifiedTime = 0;
		userCategories = new ArrayList<WNCategory>();
	}
	
	/**
	 * 新增一個分類筆記. 
	 * @param Category 	{@link WNCategory}, 欲新增的分類筆記.
	 */
	public void add(WNCategory Category)
	{
		// The public field may have been set to null; recreate the list rather than fail.
		if( userCategories == null )
			userCategories = new ArrayList<WNCategory>();
		userCategories.add(Category);
	}
	
	/**
	 * 依據索引值取得所儲存的分類筆記. 
	 * @param Index 	索引值.
	 * @return {@link WNCategory} / null
	 */
	public WNCategory get(int Index)
	{
		if( userCategories == null )
			return null;
		// An index outside 0..size()-1 throws IndexOutOfBoundsException; null comes back only when
		// the list is null.
		return userCategories.get(Index);
	}
	
	/**
	 * 依據索引值刪除所儲存的分類筆記. 
	 * @param Index 	指定要刪除的索引值.
	 */
	public void remove(int Index)
	{
		// Removes by position; later categories shift down one index.
		if( userCategories != null )
			userCategories.remove(Index);
	}
	
	/**
	 * 取得分類筆記的個數. 
	 * @return 目前所有的分類筆記個數.
	 */
	public int size()
	{
		if( userCategories == null )
			return 0;
		return userCategories.size();
	}
}
