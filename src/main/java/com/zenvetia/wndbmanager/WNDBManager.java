/*
 * Keeps a SQLite search index of note and page text through a WNDataBase helper. The constructor
 * opens a readable and a writable handle once, and every later call uses them. addNote, addPage
 * and both setPage overloads first delete the old rows for that note or page. They then insert one
 * WNSearchInfo row per piece of searchable text between Begin and End. Each row carries an
 * indexPath built from the prefix codes below and list positions. search and searchDetail pass
 * keyword queries to WNDataBase on the readable handle, and caught exceptions leave their message
 * in ExceptionString.
 */
package com.zenvetia.wndbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvetia.wnbaseobject.WNBookMark;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnxf.PPPage;
import com.zenvetia.wnxf.page.PPSectionObject;
import com.zenvetia.wnxf.page.PPShapeObject;
import com.zenvetia.wnxf.page.PPTableObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WNDBManager
{
	/**
	 * Passed to WNDataBase in openDatabase; when it is null no helper is created and opening
	 * reports ERROR.
	 */
	private Context m_context = null;
	private WNDataBase m_DataBase = null;
	/**
	 * Message of the most recently caught exception; each catch overwrites it and no shown code
	 * clears it.
	 */
	public String ExceptionString = "";

	// Prefix codes used to build the indexPath of search entries
	private int Note_Keyword = 1;
	private int Note_Name = 2;
	private int Note_Desc = 3;

	/**
	 * Each prefix code comes before the dash in indexPath, followed by a list position, so the
	 * third bookmark gives "50-2".
	 */
	private int Note_Bookmarks = 50;

	/**
	 * Page-level codes; a section inside a table cell joins three code-position pairs with commas,
	 * so table 1, cell 4, section 0 gives "90-1,91-4,70-0".
	 */
	private int TextObjects = 60;
	private int SectionObjects = 70;
	private int ShapeObjects = 80;
	private int TableObjects = 90;
	private int TableObject_Cells = 91;

	/**
	 * Both handles come from the same WNDataBase in openDatabase. Queries use the readable one;
	 * deletes, inserts and the begin/end statements use the writable one.
	 */
	private SQLiteDatabase m_ReadableDatabase = null;
	private SQLiteDatabase m_WritableDatabase = null;
	private boolean m_InitSuccess = false;

	public WNDBManager(Context context)
	{
		m_context = context;
		// The database is opened during construction, so a failure shows up only as m_InitSuccess
		// being false and the message in ExceptionString.
		m_InitSuccess = init();
	}

	private boolean getInitSuccess()
	{
		return m_InitSuccess;
	}

	/**
	 * Turns the Err.DB result of openDatabase into a boolean and also catches anything it throws.
	 */
	private boolean init()
	{
		try
		{
			if (openDatabase() == Err.DB.SUCCESS)
			{
				return true;
			}
		}
		catch (Exception e)
		{
			ExceptionString = e.getMessage();
		}

		return false;
	}

	/**
	 * Creates the helper and fetches both handles, returning SUCCESS only when both are non-null;
	 * a thrown exception is recorded and reported as ERROR.
	 */
	private Err.DB openDatabase()
	{
		try
		{
			if (m_context != null)
			{
				m_DataBase = new WNDataBase(m_context);
			}

			if (m_DataBase == null)
			{
				return Err.DB.ERROR;
			}
			else
			{
				m_ReadableDatabase = m_DataBase.getReadableDatabase();
				m_WritableDatabase = m_DataBase.getWritableDatabase();
				if ((m_ReadableDatabase != null) && (m_WritableDatabase != null))
				{
					return Err.DB.SUCCESS;
				} else {
					return Err.DB.ERROR;
				}
			}

		}
		catch (Exception e)
		{
			ExceptionString = e.getMessage();
		}

		return Err.DB.ERROR;
	}

	/**
	 * Closes through the helper only; m_ReadableDatabase and m_WritableDatabase keep their
	 * references after this call.
	 */
	public Err.DB closeDatabase()
	{
		try
		{
			if (m_DataBase != null)
			{
				m_DataBase.close();
			}
		}
		catch (Exception e)
		{
			ExceptionString = e.getMessage();
			return Err.DB.ERROR;
		}

		return Err.DB.SUCCESS;
	}

	@SuppressWarnings({ "unused", "unused" })
	private void TestInsert()
	{
		if (m_DataBase != null)
		{
			ContentValues values = new ContentValues();
			values.put("noteID", UUID.randomUUID().toString());
			values.put("pageID", UUID.randomUUID().toString());
			values.put("indexPath", "0-1");
			values.put("content", UUID.randomUUID().toString());
			long id = m_WritableDatabase.insert("WNSearch", null, values);
		}
	}

	@SuppressWarnings({ "unused", "unused" })
	private void TestQuery()
	{
		// Test query all
		Cursor cursor = m_ReadableDatabase.rawQuery("SELECT * FROM WNSearch", null);
		if (cursor.getCount() > 0)
		{
			while (cursor.moveToNext())
			{
				int columnCount = cursor.getColumnCount();
				String aStr = "";
				for (int i = 0; i < 4; i++)
				{
					aStr += cursor.getString(i) + " ";
				}
			}
		}
		cursor.close();

	}

	/**
	 * Hands the keyword and the readable handle to WNDataBase, which fills the caller's list with
	 * matching note IDs.
	 */
	public Err.DB search(String aKeyword, ArrayList<String> aNoteIDs)
	{
		return m_DataBase.searchDB(aKeyword, m_ReadableDatabase, aNoteIDs);
	}

	/**
	 * Same delegation as search, but WNDataBase fills WNSearchResult entries instead of bare note
	 * IDs.
	 */
	public Err.DB searchDetail(String aKeyword, ArrayList<WNSearchResult> searchResult)
	{
		return m_DataBase.searchDBDetail(aKeyword, m_ReadableDatabase, searchResult);
	}

	/**
	 * Sends a raw "begin;" on the writable handle; returns ERROR when no helper exists or execSQL
	 * throws.
	 */
	public Err.DB Begin()
	{
		if (m_DataBase != null)
		{
			try
			{
				String cmd = "begin;";
				m_WritableDatabase.execSQL(cmd);
				return Err.DB.SUCCESS;
			} catch (Exception e)
			{
				ExceptionString = e.getMessage();
				return Err.DB.ERROR;
			}
		}
		return Err.DB.ERROR;
	}

	/**
	 * "end;" is SQLite's COMMIT, so rows inserted after Begin are committed here. The add and set
	 * methods call it even after a failure and ignore its result.
	 */
	private Err.DB End()
	{
		if (m_DataBase != null)
		{
			try
			{
				String cmd = "end;";
				m_WritableDatabase.execSQL(cmd);
				return Err.DB.SUCCESS;
			} catch (Exception e)
			{
				ExceptionString = e.getMessage();
				return Err.DB.ERROR;
			}
		}
		return Err.DB.ERROR;
	}

	/**
	 * Each insert runs only if the step before it succeeded, so the first failure stops later
	 * inserts. End still runs, so rows written before that failure are committed.
	 */
	public Err.DB addNote(WNNote aNote)
	{
		Err.DB aSuccess = Err.DB.SUCCESS;
		Begin();
		try
		{
			
			// When the keyword is empty, this delete result alone decides whether the name row is
			// written.
			aSuccess = m_DataBase.DeleteNote(aNote.identifier, m_WritableDatabase);
			// One WNSearchInfo is reused for every row, with indexPath, content and for bookmarks
			// pageID overwritten before each insert.
			WNSearchInfo aSearchinfo = new WNSearchInfo();
			aSearchinfo.noteID = aNote.identifier;
			// Note-level rows carry an empty pageID; bookmark rows replace it with the bookmark's
			// page.
			aSearchinfo.pageID = "";

			if (aNote.keyword.length() > 0)
			{
				// Note-level entries always use position 0, e.g. "1-0" for the keyword.
				aSearchinfo.indexPath = Note_Keyword + "-" + "0";
				aSearchinfo.content = aNote.keyword;
				aSuccess = m_DataBase.AddSearchInfo(aSearchinfo, m_WritableDatabase);
			}
			if (aSuccess == Err.DB.SUCCESS)
			{
				// The name row is written whatever the name's length, unlike the keyword and
				// description rows.
				aSearchinfo.indexPath = Note_Name + "-" + "0";
				aSearchinfo.content = aNote.name;
				aSuccess = m_DataBase.AddSearchInfo(aSearchinfo, m_WritableDatabase);
				if (aSuccess == Err.DB.SUCCESS)
				{
					if (aNote.desc.length() > 0)
					{
						aSearchinfo.indexPath = Note_Desc + "-" + "0";
						aSearchinfo.content = aNote.desc;
						aSuccess = m_DataBase.AddSearchInfo(aSearchinfo, m_WritableDatabase);
					}

					if (aSuccess == Err.DB.SUCCESS)
					{
						//Bookmarks
						int iBookMarkCount = aNote.getBookmarkCount();
						if (iBookMarkCount > 0)
						{
							ArrayList<WNBookMark> aBookmarks = aNote.bookmarks;

							for (int iIdx = 0; iIdx < iBookMarkCount; iIdx++)
							{
								WNBookMark aWNBookMark = aBookmarks.get(iIdx);
								if (aWNBookMark != null)
								{
									if (aWNBookMark.desc != null && aWNBookMark.desc.length() > 0)
									{
										// iIdx is the bookmark's list position, so skipped
										// bookmarks leave gaps, e.g. rows "50-0" and "50-2" when
										// the middle one has no description.
										aSearchinfo.indexPath = Note_Bookmarks + "-" + iIdx;
										aSearchinfo.content = aWNBookMark.desc;
										aSearchinfo.pageID = aWNBookMark.pageIdentifier;
										aSuccess = m_DataBase.AddSearchInfo(aSearchinfo, m_WritableDatabase);
										if (aSuccess != Err.DB.SUCCESS)
										{
											break;
										}
									}
								}

							}
						}
					}
				}
			}
		} catch (OutOfMemoryError e)
		{
			// OutOfMemoryError is an Error, not an Exception, so it needs its own catch to be
			// turned into ERROR.
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		catch (Exception e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}

		End();
		return aSuccess;
	}

	/**
	 * addNote runs only if this delete succeeds.
	 */
	public Err.DB setNote(WNNote aNote)
	{
		Err.DB aSuccess = Err.DB.SUCCESS;
		
		aSuccess = m_DataBase.DeleteNote(aNote.identifier, m_WritableDatabase);
		if(aSuccess == Err.DB.SUCCESS)
		{
			aSuccess = addNote(aNote);
		}
		return aSuccess;	
	}
	
	/**
	 * Passes the note ID and the writable handle straight to WNDataBase.
	 */
	public Err.DB deleteNoteAndPages(String aNoteID) 
	{
		return m_DataBase.deleteNoteAndPages(aNoteID, m_WritableDatabase);
	}
	
	/**
	 * Indexes section text at page level, inside shapes, then inside table cells. keepError keeps
	 * the first failure while later inserts still run, so one failed row does not stop the rest.
	 */
	public Err.DB addPage(String aNoteID, WNPage aPage)
	{
		Err.DB aSuccess = Err.DB.SUCCESS;
		// first delete all page related info
		m_DataBase.deletePage (aNoteID, aPage.identifier, m_WritableDatabase);
		
		// The earlier deletePage runs before Begin, outside the transaction, and its result is not
		// checked.
		Begin();

		try
		{
			WNSearchInfo aSearchinfo = new WNSearchInfo();
			aSearchinfo.noteID = aNoteID;
			aSearchinfo.pageID = aPage.identifier;
			WNSectionObject aWNSectionObject;
			int iIdx;

			if (aPage.sectionObjects != null)
			{
				ArrayList<WNSectionObject> aSectionObjects = aPage.sectionObjects;
				int iCount = aSectionObjects.size();

				if (iCount > 0)
				{
					for (iIdx = 0; iIdx < iCount; iIdx++)
					{
						aWNSectionObject = aSectionObjects.get(iIdx);
						if (aWNSectionObject != null 
								&& aWNSectionObject.recogResult!=null
								&& aWNSectionObject.text.length() > 0)
						{
							// The position counts skipped entries too, so the fourth section gives
							// "70-3" even when earlier ones had no text.
							aSearchinfo.indexPath = SectionObjects + "-" + iIdx;
							aSearchinfo.content = aWNSectionObject.text;
							aSuccess = keepError(aSuccess, m_DataBase.AddSearchInfo(aSearchinfo, m_WritableDatabase));
						}
					}
				}
			}

			if (aPage.shapeObjects != null)
			{
				ArrayList<WNShapeObject> aShapeObjects = aPage.shapeObjects;
				int iCount = aShapeObjects.size();

				if (iCount > 0)
				{
					for (iIdx = 0; iIdx < iCount; iIdx++)
					{
						WNShapeObject aWNShapeObject = aShapeObjects.get(iIdx);
						ArrayList<WNSectionObject> aSectionObjects = aWNShapeObject.sectionObjects;
						if (aSectionObjects != null)
						{
							int iCount2 = aSectionObjects.size();
							if (iCount2 > 0)
							{
								for (int iIdx2 = 0; iIdx2 < iCount2; iIdx2++)
								{
									aWNSectionObject = aSectionObjects.get(iIdx2);
									if (aWNSectionObject != null 
											&& aWNSectionObject.recogResult!=null
											&& aWNSectionObject.text.length() > 0)
									{
										// The shape's position comes first, then the section's
										// position within that shape.
										aSearchinfo.indexPath = ShapeObjects + "-" + iIdx + "" + SectionObjects + "-" + iIdx2;
										aSearchinfo.content = aWNSectionObject.text;
										aSuccess = keepError(aSuccess, m_DataBase.AddSearchInfo(aSearchinfo, m_WritableDatabase));
									}
								}
							}
						}
					}
				}
			}
			
			if (aPage.tableObjects != null)
			{
				int iCount = aPage.tableObjects.size();
				if (iCount > 0)
				{
					ArrayList<WNTableObject> aTableObjects = aPage.tableObjects;

					for (iIdx = 0; iIdx < iCount; iIdx++)
					{
						WNTableObject aWNTableObject = aTableObjects.get(iIdx);
						// Each table contributes one row per cell section with recognised,
						// non-empty text.
						if (aWNTableObject.drawCells != null)
						{
							ArrayList<WNCell> aDrawCells = aWNTableObject.drawCells;
							int iCount2 = aDrawCells.size();

							if (iCount2 > 0)
							{
								for (int iIdx2 = 0; iIdx2 < iCount2; iIdx2++)
								{
									WNCell aWNCell = aDrawCells.get(iIdx2);
									if (aWNCell.sectionObjects != null)
									{
										ArrayList<WNSectionObject> aSectionObjects2 = aWNCell.sectionObjects;
										int iCount3 = aSectionObjects2.size();
										for (int iIdx3 = 0; iIdx3 < iCount3; iIdx3++)
										{
											aWNSectionObject = aSectionObjects2.get(iIdx3);
											if (aWNSectionObject.recogResult != null
													&& aWNSectionObject.text.length() > 0)
											{
												aSearchinfo.indexPath = TableObjects + "-" + iIdx
														+ "," + TableObject_Cells + "-" + iIdx2
														+ "," + SectionObjects + "-" + iIdx3;
												aSearchinfo.content = aWNSectionObject.text;
												aSuccess = keepError(aSuccess, m_DataBase.AddSearchInfo(aSearchinfo,
														m_WritableDatabase));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (OutOfMemoryError e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		catch (Exception e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}

		End();
		return aSuccess;
	}

	/**
	 * Overload for WNPage, with the same result and side effects as addPage.
	 */
	public Err.DB setPage(String aNoteID, WNPage aPage)
	{
		// addPage deletes the old entries before inserting
		return addPage (aNoteID, aPage);
	}

	/**
	 * Same traversal and indexPath scheme as addPage, but it reads a PPPage builder.
	 * hasRecogResult takes the place of the null check on recogResult, and text is read with
	 * getText.
	 */
	public Err.DB setPage(String aNoteID, PPPage.Page.Builder aPagePB)
	{
		Err.DB aSuccess = Err.DB.SUCCESS;
		// first delete all page related info
		m_DataBase.deletePage (aNoteID, aPagePB.getIdentifier(), m_WritableDatabase);
		
		Begin();

		try
		{
			WNSearchInfo aSearchinfo = new WNSearchInfo();
			aSearchinfo.noteID = aNoteID;
			aSearchinfo.pageID = aPagePB.getIdentifier();
			PPSectionObject.SectionObject aWNSectionObject;
			int iIdx;

			if (aPagePB.getSectionObjectsCount() > 0)
			{
				// The counts come from the builder's count getters, and these lists are indexed by
				// those counts.
				List<PPSectionObject.SectionObject> aSectionObjects = aPagePB.getSectionObjectsList();
				int iCount = aPagePB.getSectionObjectsCount();
				String aResult;
				
				if (iCount > 0)
				{
					for (iIdx = 0; iIdx < iCount; iIdx++)
					{
						aWNSectionObject = aSectionObjects.get(iIdx);
						if (aWNSectionObject != null 
								&& aWNSectionObject.hasRecogResult())
						{
							aResult = aWNSectionObject.getText();
							if(aResult.length() > 0)
							{
								aSearchinfo.indexPath = SectionObjects + "-" + iIdx;
								aSearchinfo.content = aResult;
								aSuccess = keepError(aSuccess, m_DataBase.AddSearchInfo(aSearchinfo, m_WritableDatabase));
							}
						}
					}
				}
			}

			if (aPagePB.getShapeObjectsCount() > 0)
			{
				// Builder lists are used for shapes and tables; only each one's section list is
				// read.
				List<PPShapeObject.ShapeObject.Builder> aShapeObjects = aPagePB.getShapeObjectsBuilderList();
				int iCount = aShapeObjects.size();

				for (iIdx = 0; iIdx < iCount; iIdx++)
				{
					PPShapeObject.ShapeObject.Builder aWNShapeObject = aShapeObjects.get(iIdx);
					int iCount2 = aWNShapeObject.getSectionObjectsCount();
					if (iCount2 > 0)
					{
						List<PPSectionObject.SectionObject> aSectionObjects = aWNShapeObject.getSectionObjectsList();
						String aResult;
						
						for (int iIdx2 = 0; iIdx2 < iCount2; iIdx2++)
						{
							aWNSectionObject = aSectionObjects.get(iIdx2);
							if (aWNSectionObject != null 
									&& aWNSectionObject.hasRecogResult())
							{
								aResult = aWNSectionObject.getText();
								if (aResult.length() > 0)
								{
									aSearchinfo.indexPath = ShapeObjects + "-" + iIdx + "" + SectionObjects + "-" + iIdx2;
									aSearchinfo.content = aResult;
									aSuccess = keepError(aSuccess, m_DataBase.AddSearchInfo(aSearchinfo, m_WritableDatabase));
								}
							}
						}
					}
				}
			}	
			
			if (aPagePB.getTableObjectsCount() > 0)
			{
				int iCount = aPagePB.getTableObjectsCount();
				List<PPTableObject.TableObject.Builder> aTableObjects = aPagePB.getTableObjectsBuilderList();

				for (iIdx = 0; iIdx < iCount; iIdx++)
				{
					PPTableObject.TableObject.Builder aWNTableObject = aTableObjects.get(iIdx);
					if (aWNTableObject.getDrawCellsCount() > 0)
					{
						// Cells are visited in builder-list order, and iIdx2 is the position
						// written after code 91.
						List<PPTableObject.TableObject.Cell.Builder> aDrawCells = aWNTableObject.getDrawCellsBuilderList();
						int iCount2 = aDrawCells.size();

						for (int iIdx2 = 0; iIdx2 < iCount2; iIdx2++)
						{
							PPTableObject.TableObject.Cell.Builder aWNCell = aDrawCells.get(iIdx2);
							int iCount3 = aWNCell.getSectionObjectsCount();
							if (iCount3 > 0)
							{
								String aResult;
								List<PPSectionObject.SectionObject> aSectionObjects = aWNCell.getSectionObjectsList();
								for (int iIdx3 = 0; iIdx3 < iCount3; iIdx3++)
								{
									aWNSectionObject = aSectionObjects.get(iIdx3);
									if (aWNSectionObject.hasRecogResult())
									{
										aResult = aWNSectionObject.getText();
										if (aResult.length() > 0)
										{
											aSearchinfo.indexPath = TableObjects + "-" + iIdx
													+ "," + TableObject_Cells + "-" + iIdx2
													+ "," + SectionObjects + "-" + iIdx3;
											aSearchinfo.content = aResult;
											aSuccess = keepError(aSuccess, m_DataBase.AddSearchInfo(aSearchinfo,
													m_WritableDatabase));
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (OutOfMemoryError e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}
		catch (Exception e)
		{
			ExceptionString = e.getMessage();
			aSuccess = Err.DB.ERROR;
		}

		End();
		return aSuccess;
	}

	/**
	 * Returns the first non-SUCCESS status seen. ERROR then SUCCESS stays ERROR, and SUCCESS then
	 * ERROR becomes ERROR.
	 */
	private Err.DB keepError(Err.DB aCurrent, Err.DB aNext)
	{
		return (aCurrent != Err.DB.SUCCESS) ? aCurrent : aNext;
	}

	/**
	 * Deletes the page's rows outside any transaction and always returns SUCCESS, whatever
	 * deletePage reports.
	 */
	public Err.DB delPage(String aNoteID, String aPageID)
	{
		Err.DB aSuccess = Err.DB.SUCCESS;
		m_DataBase.deletePage (aNoteID, aPageID, m_WritableDatabase);		
		return Err.DB.SUCCESS;
	}
}
