/*
 * Keeps a single SQLite table of searchable text fragments, one row per note, page and index path,
 * and answers substring searches over it. SQLiteOpenHelper calls onCreate to build the table
 * through Create, and calls onUpgrade to drop and rebuild it, so a version change discards every
 * stored row. Every data method takes the open database from the caller and returns Err.DB.SUCCESS
 * or ERROR; when it catches a throwable it also writes the message to the static ExceptionString.
 * searchDB returns distinct matching note IDs, while searchDBDetail groups distinct note and page
 * pairs into WNSearchResult objects.
 */
package com.zenvetia.wndbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvetia.wnutility.Err;

import java.util.ArrayList;

public class WNDataBase extends SQLiteOpenHelper
{
	private static final String DATABASE_NAME = "WNSearch.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, which drops
	 * and recreates the table.
	 */
	private static final int DATABASE_VERSION = 200;
	
	public static final String TABLE_NAMES = "WNSearch";

	private static final String noteID = "noteID";
	private static final String pageID = "pageID";
	private static final String indexPath = "indexPath";
	private static final String content = "content";
	
	/**
	 * Shared by all instances and all methods. It holds the message of the last caught failure, is
	 * overwritten by each new one and is not cleared when a later call succeeds.
	 */
	public static String ExceptionString = null;
	
	public WNDataBase(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		Create(TABLE_NAMES, db);
	}
	
	/**
	 * With a null srcdb the helper opens its own writable database. onCreate passes the database
	 * being created instead, because the helper is still opening it at that point.
	 */
	public void Create(String TABLE_NAME, SQLiteDatabase srcdb)
	{
		SQLiteDatabase db = srcdb;
		
        if (srcdb == null)
        	db = getWritableDatabase();

        // Every column is declared CHAR, so SQLite gives it text affinity. The composite primary
        // key makes a second insert with the same noteID, pageID and indexPath fail.
        String INIT_TABLE = " CREATE TABLE " + TABLE_NAME +
      			" (" +
      			noteID + " CHAR," +
				pageID + " CHAR," +
				indexPath + " CHAR," +
      			content + " CHAR, " +
      			"PRIMARY KEY (noteID, pageID,indexPath));";
      	// There is no IF NOT EXISTS, so running this for a table that already exists throws an
      	// SQLException.
      	db.execSQL(INIT_TABLE);  	
	}
	
	/**
	 * Both version numbers are ignored: whatever the upgrade path, the table is dropped with all
	 * its rows and rebuilt empty.
	 */
	public void Delete_DataBases(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Drop the table
		String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAMES;
		db.execSQL(DROP_TABLE);
		// recreate the table
		onCreate(db);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Delete_DataBases(db, oldVersion, newVersion);
	}

    /**
     * Add a new search info
     */
    public Err.DB AddSearchInfo(WNSearchInfo aSearchInfo, SQLiteDatabase aWritableDatabase){
    	Err.DB aSuccess = Err.DB.SUCCESS;
    	ContentValues values = new ContentValues();
    	if(values==null)
    	{
    		aSuccess = Err.DB.ERROR;
    	}
    	else
    	{
    		try
    		{	
    			values.put(noteID, aSearchInfo.noteID);
    			values.put(pageID, aSearchInfo.pageID);
    			values.put(indexPath, aSearchInfo.indexPath);
    			values.put(content, aSearchInfo.content);
    			// insert returns -1 instead of throwing when the row is rejected, for example on a
    			// duplicate primary key, so that case is reported here as ERROR.
    			if(aWritableDatabase.insert(TABLE_NAMES, null, values)==-1)
    			{
    				aSuccess = Err.DB.ERROR;
    			}
    		}
    		catch(OutOfMemoryError e)
    		{
    			// OutOfMemoryError is an Error, not an Exception, so it needs its own catch. A
    			// null aSearchInfo ends in the Exception branch below.
    			ExceptionString = e.getMessage();
    			aSuccess = Err.DB.ERROR;
    		}
    		catch(Exception e)
    		{
    			ExceptionString = e.getMessage();
    			aSuccess = Err.DB.ERROR;
    		}
    	}
    	
    	return aSuccess;
    }

    //===========================================================================================
    /**
     * Delete the search infos of a note that have an empty page ID,
     * then those whose index path contains "50-".
     * @param aNoteID
     * @param aWritableDatabase
     */
    
    public Err.DB DeleteNote(String aNoteID,SQLiteDatabase aWritableDatabase) 
    {
    	// The two deletes run in order, and the second runs only if the first did not report -1.
    	// The second matches '50-' anywhere in the path, so both '2-50-1' and '150-3' are removed.
    	Err.DB aSuccess = Err.DB.SUCCESS;
    	long lSuccess;
    	try
		{
    		// String.valueOf on a null aNoteID yields the text "null", so the delete then matches
    		// rows whose note ID is that text instead of failing.
    		lSuccess = aWritableDatabase.delete(TABLE_NAMES, "pageID = '' and noteID = ?", new String[] {String.valueOf(aNoteID)});
		
    		if(lSuccess == -1)
			{
				aSuccess = Err.DB.ERROR;
			}	
    		else 
    		{
    			lSuccess = aWritableDatabase.delete(TABLE_NAMES, "indexPath  LIKE '%50-%' and noteID = ?", new String[] {String.valueOf(aNoteID)});
    			if(lSuccess == -1)
    			{
    				aSuccess = Err.DB.ERROR;
				}
			}
			
		}
		catch(OutOfMemoryError e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		catch(Exception e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
    	return aSuccess;
    }
    
    /**
     * Delete all search infos of the note with ID aNoteID.
     * @param aNoteID
     * @param aWritableDatabase
     */
    public Err.DB deleteNoteAndPages(String aNoteID,SQLiteDatabase aWritableDatabase)
	{
    	Err.DB aSuccess = Err.DB.SUCCESS;
		
		try
		{
			// Removes every row of the note whatever its page or index path, including the rows
			// with an empty page ID.
			if(aWritableDatabase.delete(TABLE_NAMES, noteID + " = ?", new String[] {String.valueOf(aNoteID)})==-1)
			{
				aSuccess = Err.DB.ERROR;
			}
		}
		catch(OutOfMemoryError e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		catch(Exception e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		
		return aSuccess;
	}
    
    /**
     * Delete the search infos of one page of the note with ID aNoteID.
     * @param aNoteID
     * @param PageID
     * @param aWritableDatabase
     */
    public Err.DB deletePage(String aNoteID,String PageID,SQLiteDatabase aWritableDatabase)
	{
		Err.DB aSuccess = Err.DB.SUCCESS;
				
		try
		{
			// Both conditions must hold, so the same page ID under another note is left in place.
			if(aWritableDatabase.delete(TABLE_NAMES, 
					                    pageID + " = ? and " +
					                    noteID + " = ?",
					                    new String[] {String.valueOf(PageID), String.valueOf(aNoteID)})==-1)
			{
				aSuccess = Err.DB.ERROR;
			}
		}
		catch(OutOfMemoryError e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		catch(Exception e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		
		return aSuccess;
	}
    
    //===========================================================================================
    /**
     * Search for the content, get the NoteIDs only
     * @param aKeyword
     * @param aReadbleDatabase
     * @param aNoteIDs
     */
    public Err.DB searchDB(String aKeyword, SQLiteDatabase aReadbleDatabase, ArrayList<String> aNoteIDs){
    	Err.DB aSuccess = Err.DB.SUCCESS;
    	Cursor cursor = null;
    	try
    	{    
	    	// The distinct flag returns each note ID once even when several fragments of it match.
	    	// The keyword is wrapped in % wildcards, so any % or _ it contains also acts as a
	    	// wildcard, and an empty keyword matches every row with non-null content.
	    	cursor = aReadbleDatabase.query(true, TABLE_NAMES, new String[] {noteID},content + " LIKE ?", 
	    			new String[] {"%" + aKeyword + "%"},null, null, null, null);

	    	if (cursor.getCount() > 0)
			{ 
	    		while (cursor.moveToNext()){
	    			// Results are appended and entries already in aNoteIDs are kept, so the caller
	    			// must clear the list to get only this search's IDs.
	    			aNoteIDs.add(cursor.getString(0));
	    		}	    		
	    	}
	    	cursor.close();
    	}
    	catch(OutOfMemoryError e)
		{
    		ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		catch(Exception e)
		{
    		ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
  	
    	return aSuccess;
    }
    
    /**
     * Fills searchResults with one WNSearchResult per matching note, each listing its matching
     * pages, and merges into entries already in the list rather than replacing them. Example:
     * matches (A,1), (A,2), (B,1) on an empty list give A with pages 1 and 2, then B with page 1,
     * in cursor order.
     */
    public Err.DB searchDBDetail(String aKeyword, SQLiteDatabase aReadbleDatabase, ArrayList<WNSearchResult> searchResults){
    	Err.DB aSuccess = Err.DB.SUCCESS;
    	Cursor cursor = null;
    	try
    	{    	
		 	// Get the data list from the database.
	    	cursor = aReadbleDatabase.query(true, TABLE_NAMES, new String[] {noteID,pageID},content + " LIKE ?", 
	    			new String[] {"%" + aKeyword + "%"},null, null, null, null);

	    	if (cursor.getCount() > 0)
			{    
	    		while (cursor.moveToNext()){
	    			String aNoteID = cursor.getString(0);
	    			String aPageID = cursor.getString(1);
	    			
	    			// check existence
	    			boolean bFind = false;
	    			boolean isExist;
	    			// Linear search for the note's entry. The inner loop then checks its pages, so
	    			// a pair already present, such as one left from an earlier call, is not added
	    			// twice.
	    			for (WNSearchResult aCurrentSearchResult: searchResults) {
						if (aCurrentSearchResult.noteID.equals(aNoteID)) {
							isExist = false;
							for (WNResultInfo aCompResultInfo: aCurrentSearchResult.resultInfos) {
								if (aCompResultInfo.pageID.equals(aPageID)) {
									isExist = true;
									break;
								}
							}
							if(isExist == false) {
								WNResultInfo aResultInfo = new WNResultInfo(aNoteID, aPageID);
		    					aCurrentSearchResult.resultInfos.add(aResultInfo);
							}
							bFind = true;
							break;
						}
					}
	    			
	    			// No entry for this note yet, so a new one is started holding this first page.
	    			if(bFind == false) {
		    			WNSearchResult aNewSearchResult = new WNSearchResult(aNoteID);  			
		    			WNResultInfo aResultInfo = new WNResultInfo(aNoteID, aPageID);
		    			aNewSearchResult.resultInfos.add(aResultInfo);
		    			searchResults.add(aNewSearchResult);
	    			}
	    		}
			}
	    	cursor.close();
    	}
    	catch(OutOfMemoryError e)
		{
    		ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		catch(Exception e)
		{
    		ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
    	
    	finally
    	{
    		if (cursor != null)
    			cursor.close();
    	}
    	return aSuccess;
    }
}
