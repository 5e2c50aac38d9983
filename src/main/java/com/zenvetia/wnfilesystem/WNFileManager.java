/*
 * Keeps notes, pages, bookmarks and categories in step across three stores: the database reached
 * through Global.DBManager, the files written by WNFileBase and WNFileBaseLib, and the in-memory
 * lists in Global (AllNoteBase, SelectedCateNoteBase, CategoryList). Page and bookmark operations
 * load a note into a fresh WNNote with getNote, edit its pageIdentifiers or bookmarks, stamp
 * modifiedTime and save through setNote, which also refreshes the database row and the in-memory
 * summary. Category changes edit Global.CategoryList and then persist it with
 * WNFileBase.writeCategoryList. Results come back as Wnxf codes, and caught exception messages go
 * into the shared static ExceptionString. Multi-page operations post progress messages to an
 * optional Handler.
 */
package com.zenvetia.wnfilesystem;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenvetia.wnbaseobject.WNBookMark;
import com.zenvetia.wnbaseobject.WNCategory;
import com.zenvetia.wnbaseobject.WNCategoryList;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnutility.Err.Wnxf;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class WNFileManager {
	/**
	 * Message of the most recent exception caught by any method here; it is overwritten on each
	 * catch and nothing in this class resets it, so it may describe an earlier failure.
	 */
	public static String ExceptionString = null;
	/**
	 * set a note 
	 * @param aNote
	 * @return
	 */
	public static Wnxf setNote(WNNote aNote) {
		// A null note is rejected before the database or the memory lists are touched.
		if (aNote == null)
			return Wnxf.ERROR;
		// The steps run in order: database row, in-memory summary, note file. Only the file
		// write's code is returned; the database call's outcome is not checked here.
		Global.DBManager.setNote(aNote);
		updateMemNoteBase(aNote);
		return WNFileBase.writeNote(aNote, false);
	}

	/**
	 * Update a identifier in memoryNoteBase
	 * 
	 * @param aNote
	 */
	private static void updateMemNoteBase(WNNote aNote) {
		// This only updates an existing summary. It does nothing when the list is not loaded and
		// never adds a missing note (updateMemNoteBasebyAdd does that).
		if (Global.AllNoteBase == null)
			return;
		int iCount = Global.AllNoteBase.size();
		for (int i = 0; i < iCount; i++) {
			final WNNoteBase aWNNoteBase = Global.AllNoteBase.get(i);
			// Entries are expected to have a non-null identifier, since equals is called on it.
			if (aWNNoteBase.identifier.equals(aNote.identifier)) {
				aWNNoteBase.name = aNote.name;
				aWNNoteBase.style = aNote.style;
				aWNNoteBase.pageCount = aNote.getPageCount();
				// hasBookMarks is true only for a non-null, non-empty bookmark list, so a null
				// list and an empty list both count as no bookmarks.
				if (aNote.bookmarks == null)
					aWNNoteBase.hasBookMarks = false;
				else if (aNote.bookmarks.size() > 0)
					aWNNoteBase.hasBookMarks = true;
				else {
					aWNNoteBase.hasBookMarks = false;
				}
				// Only the first entry with this identifier is updated.
				return;
			}
		}
	}

	/**
	 * add the base of a new note to the in-memory note lists
	 * 
	 * @param aWNNote
	 */
	private static void updateMemNoteBasebyAdd(WNNote aWNNote) {

		// The list is created on first use, so adding a note works before any notes are loaded.
		if (Global.AllNoteBase == null) {
			Global.AllNoteBase = new ArrayList<WNNoteBase>();
		}
		if (Global.AllNoteBase != null) {
			WNNoteBase aWNNoteBase = new WNNoteBase();
			if (aWNNoteBase != null) {
				aWNNoteBase.createdTime = aWNNote.createdTime;
				// A new summary always starts without bookmarks, whatever aWNNote.bookmarks holds.
				aWNNoteBase.hasBookMarks = false;
				aWNNoteBase.identifier = aWNNote.identifier;
				aWNNoteBase.style = aWNNote.style;
				aWNNoteBase.pageCount = aWNNote.getPageCount();
				aWNNoteBase.name = aWNNote.name;
				Global.AllNoteBase.add(aWNNoteBase);
				// The note is also appended to the selected-category list whatever category is
				// selected; that list is not created here, so it must already exist.
				Global.SelectedCateNoteBase.add(aWNNoteBase);
			}
		}

	}

	/**
	 * remove a note from the selected category's note list
	 * 
	 * @param aNoteID
	 * @param bIsDel
	 */
	private static void removeNoteBaseFromSelectedCateNoteBase(String aNoteID, boolean bIsDel) {
		// While the "all" category is selected, the selected list mirrors every note, so a
		// category change (bIsDel false) keeps the note in view; only a deletion, or a specific
		// category view, removes it.
		if (!Global.SelectedCate.equals(Global.CateAll) || bIsDel) {
			if (Global.SelectedCateNoteBase == null)
				return;
			int iCount = Global.SelectedCateNoteBase.size();
			for (int i = 0; i < iCount; i++) {
				WNNoteBase aWNNoteBase = Global.SelectedCateNoteBase.get(i);
				if (aWNNoteBase != null && aWNNoteBase.identifier.equals(aNoteID)) {
					// Removing by index and then returning at once means the stale iCount bound is
					// never used after the list shrinks.
					Global.SelectedCateNoteBase.remove(i);
					return;
				}
			}
		}
	}

	/**
	 * Drops the note ID from the selected-category list (by the rule above) and then from the
	 * category in Global.CategoryList that lists it.
	 */
	private static void removeNoteIDFromCategoryList(String aNoteID, boolean bIsDel) {
		removeNoteBaseFromSelectedCateNoteBase(aNoteID, bIsDel);
		if (Global.CategoryList == null)
			return;
		int iCategoryCount = Global.CategoryList.size();
		for (int i = 0; i < iCategoryCount; i++) {
			final WNCategory aWNCategory = Global.CategoryList.get(i);

			final ArrayList<String> sNoteIDs = aWNCategory.noteIdentifiers;
			if (sNoteIDs == null)
				continue;
			int iNoteIDCount = sNoteIDs.size();
			for (int j = 0; j < iNoteIDCount; j++) {
				final String sNoteID = sNoteIDs.get(j);
				if (aNoteID.equals(sNoteID)) {
					sNoteIDs.remove(j);
					// stop after the first category that held the note
					i = iCategoryCount;
					break;
				}
			}
		}
	}

	/**
	 * add a note in category list
	 * 
	 * @param aNote
	 */
	private static Wnxf addNoteToCategoryList(WNNote aNote) {
		// The category name is all entries of aNote.categories joined with no separator, e.g.
		// ["Work"] gives "Work" and ["A","B"] gives "AB". A null list returns NO_CATEGORY, and an
		// empty list gives the name "".
		try {
			String aCategoryName;
			if (aNote.categories == null) {
				return Wnxf.NO_CATEGORY;
			}
			aCategoryName = "";
			int iLen = aNote.categories.size();
			for (int i = 0; i < iLen; i++) {
				aCategoryName += aNote.categories.get(i);
			}
			if (Global.CategoryList != null) {
				int iCategoryCount = Global.CategoryList.size();
				int i;
				int iIndex = 0;
				boolean bFind = false;
				for (i = 0; i < iCategoryCount; i++) {
					final WNCategory aWNCategory = Global.CategoryList.get(i);
					// Names are matched exactly, and the first category with that name wins.
					if (aWNCategory.name.equals(aCategoryName)) {
						iIndex = i;
						bFind = true;
						break;
					}
				}
				if (bFind) {
					// The ID is appended without checking whether the category already lists it;
					// upDateGlobalCategoryList removes the ID first so that it is not added twice.
					Global.CategoryList.get(iIndex).noteIdentifiers.add(aNote.identifier);
				} else {
					// An unknown name creates a new category holding just this note, appended at
					// the end of the list.
					final WNCategory aCategory = new WNCategory();
					aCategory.name = aCategoryName;
					aCategory.noteIdentifiers.add(aNote.identifier);
					Global.CategoryList.add(aCategory);
				}
			} else {
				Global.CategoryList = new WNCategoryList();
				final WNCategory aCategory = new WNCategory();
				aCategory.name = aCategoryName;
				aCategory.noteIdentifiers.add(aNote.identifier);
				Global.CategoryList.add(aCategory);
			}
		} catch (Exception e) {
			// Any exception inside, for example a category with a null name, is reported as ERROR
			// with its message kept in ExceptionString.
			ExceptionString = e.getMessage();
			return Wnxf.ERROR;
		}
		return Wnxf.SUCCESS;
	}

	/**
	 * update the category list for a note and write it
	 * 
	 * @param aNote
	 */
	public static Wnxf upDateGlobalCategoryList(WNNote aNote) {
		// Moves the note to the category built from its categories list; with null categories the
		// note is only removed from its old category. In both cases the category list is written,
		// and that write's result is returned, while addNoteToCategoryList's result is ignored.
		if (aNote.categories != null) {
			final int iLen = aNote.categories.size();
			String aCategoryName = "";
			for (int i = 0; i < iLen; i++) {
				aCategoryName += aNote.categories.get(i);
			}
			// With no list yet, there is no old membership to remove, so a new list holding a
			// single category is built directly.
			if (Global.CategoryList == null) {
				Global.CategoryList = new WNCategoryList();
				final WNCategory aCategory = new WNCategory();
				aCategory.name = aCategoryName;
				aCategory.noteIdentifiers.add(aNote.identifier);
				Global.CategoryList.add(aCategory);
			} else {
				// Removal runs before adding so the note ends up in exactly one category. bIsDel
				// false keeps it in the selected list while "all" is selected.
				removeNoteIDFromCategoryList(aNote.identifier, false);
				addNoteToCategoryList(aNote);
			}

		} else {
			removeNoteIDFromCategoryList(aNote.identifier, false);
		}

		return WNFileBase.writeCategoryList();
	}

	/**
	 * delete a note in category and filesystem
	 * 
	 * @param aNoteID
	 * @param isNeedDelDB
	 * @return
	 */
	public static Wnxf deleteNote(String aNoteID, boolean isNeedDelDB) {
		// The note's files are deleted first. The database row, category membership and memory
		// summary are removed only when that succeeds and isNeedDelDB is true.
		Wnxf aSuccess = Wnxf.SUCCESS;
		try {
			aSuccess = WNFileBase.deleteNote(aNoteID);
			if (aSuccess == Wnxf.SUCCESS) {
				if (isNeedDelDB) {
					Global.DBManager.deleteNoteAndPages(aNoteID);
					removeNoteIDFromCategoryList(aNoteID, true);
					// From here the returned code is the category-list write result, not the file
					// deletion result.
					aSuccess = WNFileBase.writeCategoryList();
					if (Global.AllNoteBase != null) {
						int iCount = Global.AllNoteBase.size();
						for (int i = 0; i < iCount; i++) {
							final WNNoteBase aWNNoteBase = Global.AllNoteBase.get(i);
							if (aWNNoteBase != null && aWNNoteBase.identifier.equals(aNoteID)) {
								// Only the first matching summary is removed, and the method
								// returns straight away.
								Global.AllNoteBase.remove(i);
								return aSuccess;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			ExceptionString = e.getMessage();
			aSuccess = Wnxf.ERROR;
		}
		return aSuccess;
	}

	/**
	 * Removes the first category with this name, strips the category from each member note's file,
	 * writes the list, and resets the view to all notes whenever any specific category is
	 * selected, not only the deleted one.
	 */
	public static void delCate(String sDelCateName) {
		if (sDelCateName == null)
			return;
		if (Global.CategoryList == null)
			return;
		int iCateCount = Global.CategoryList.size();
		if (iCateCount <= 0)
			return;
		for (int i = 0; i < iCateCount; i++) {
			final WNCategory aWNCategory = Global.CategoryList.get(i);
			if (aWNCategory.name.equals(sDelCateName)) {
				// The method returns right after this removal, so the shifted indices are never
				// visited.
				Global.CategoryList.remove(i);
				// clearNoteCate reads the removed category object's own ID list, so removing it
				// from Global.CategoryList first does not affect it.
				clearNoteCate(aWNCategory);
				WNFileBase.writeCategoryList();
				// select all notes again
				if (!Global.SelectedCate.equals(Global.CateAll)) {
					if (Global.SelectedCateNoteBase.size() > 0) {
						Global.SelectedCateNoteBase.clear();
					}
					// The selected list is refilled with the same WNNoteBase objects held in
					// AllNoteBase, so later edits through updateMemNoteBase show in both lists.
					ArrayList<WNNoteBase> noteBase = Global.AllNoteBase;
					if (noteBase != null) {
						final int iCount = noteBase.size();
						for (int j = 0; j < iCount; j++) {
							Global.SelectedCateNoteBase.add(noteBase.get(j));
						}
					}
					Global.SelectedCate = Global.CateAll;
				}
				return;
			}
		}
	}

	/**
	 * cleare the category of the note.
	 * 
	 * @param aWNCategory
	 */
	private static void clearNoteCate(WNCategory aWNCategory) {
		// Loads each member note from its file, sets its categories to null and writes it back
		// with WNFileBase.writeNote directly, so the database and the memory summaries are not
		// updated. Notes that fail to load are skipped.
		if (aWNCategory == null)
			return;
		final ArrayList<String> sIDs = aWNCategory.noteIdentifiers;
		if (sIDs == null)
			return;
		int iCount = sIDs.size();
		if (iCount <= 0)
			return;
		for (int i = 0; i < iCount; i++) {
			final String aID = sIDs.get(i);
			final WNNote aNote = new WNNote();
			if (getNote(aID, aNote) != Wnxf.SUCCESS)
				continue;
			// Each member note is expected to load with a non-null categories list, since clear()
			// is called before it is nulled.
			aNote.categories.clear();
			aNote.categories = null;
			// The write result is ignored, so one failed note does not stop the others.
			if (WNFileBase.writeNote(aNote, false) != Wnxf.SUCCESS) {
			}
		}
		// A garbage collection is requested after loading a batch of whole notes.
		System.gc();
	}

	/**
	 * get a note
	 * 
	 * @param sNoteID
	 * @param aNote
	 * @return
	 */
	public static Wnxf getNote(String sNoteID, WNNote aNote) {
		// Fills the caller's WNNote in place; callers must check for SUCCESS before using its
		// fields.
		return WNFileBase.getNote(sNoteID, aNote);
	}

	public static Wnxf getNoteBase(String sNoteID, WNNoteBase aNote) {
		return WNFileBase.getNoteBase(sNoteID, aNote);
	}

	/**
	 * modify a category
	 * 
	 * @param sOldCateName
	 * @param sNewCateName
	 */
	public static void modifyCate(String sOldCateName, String sNewCateName) {
		// Renames the first category named sOldCateName, rewrites every member note's categories
		// to the single new name, and then writes the list. Null names, a missing list or an empty
		// list do nothing.
		if (sOldCateName == null || sNewCateName == null)
			return;
		if (Global.CategoryList == null)
			return;
		int iCateCount = Global.CategoryList.size();
		if (iCateCount <= 0)
			return;
		for (int i = 0; i < iCateCount; i++) {
			final WNCategory aWNCategory = Global.CategoryList.get(i);
			if (aWNCategory.name.equals(sOldCateName)) {
				aWNCategory.name = sNewCateName;
				modifyNoteCate(aWNCategory);
				WNFileBase.writeCategoryList();
				return;
			}
		}
	}

	/**
	 * modify note categories
	 * 
	 * @param aWNCategory
	 */
	private static void modifyNoteCate(WNCategory aWNCategory) {
		// Each member note's categories become exactly [new name], which addNoteToCategoryList
		// joins back to that same name. Notes that fail to load are skipped and write failures are
		// ignored.
		if (aWNCategory == null)
			return;
		final ArrayList<String> sIDs = aWNCategory.noteIdentifiers;
		if (sIDs == null)
			return;
		int iCount = sIDs.size();
		if (iCount <= 0)
			return;
		for (int i = 0; i < iCount; i++) {
			String aID = sIDs.get(i);
			WNNote aNote = new WNNote();
			if (getNote(aID, aNote) != Wnxf.SUCCESS)
				continue;
			// As in clearNoteCate, a loaded note must have a non-null categories list.
			aNote.categories.clear();
			aNote.categories.add(aWNCategory.name);
			if (WNFileBase.writeNote(aNote, false) != Wnxf.SUCCESS) {
			}
		}
		System.gc();
	}

	/**
	 * add a cate
	 * 
	 * @param sCateName
	 */
	public static void addCate(String sCateName) {
		// Appends an empty category and writes the list; the name is not checked against existing
		// categories.
		if (sCateName == null)
			return;
		if (Global.CategoryList == null)
			Global.CategoryList = new WNCategoryList();
		if (Global.CategoryList != null) {
			WNCategory aWNCategory = new WNCategory();
			aWNCategory.name = sCateName;
			Global.CategoryList.add(aWNCategory);
			WNFileBase.writeCategoryList();
		}
	}

	/**
	 * add a page
	 * 
	 * @param aNoteID
	 * @param aPage
	 * @return
	 */
	public static Wnxf addPage(String aNoteID, WNPage aPage) {
		// Only creates the page's storage; the note's pageIdentifiers are left unchanged
		// (insertPage also updates the note).
		return WNFileBase.addPage(aNoteID, aPage);
	}

	/**
	 * set a page
	 * 
	 * @param aNoteID
	 * @param aPage
	 * @return
	 */
	public static Wnxf setPage(String aNoteID, WNPage aPage) {
		return WNFileBase.setPage(aNoteID, aPage);
	}

	/**
	 * add a note
	 * 
	 * @param aNote
	 * @return
	 */
	public static Wnxf addNote(WNNote aNote) {
		if (aNote == null) {
			return Wnxf.ERROR;
		}
		Global.DBManager.addNote(aNote);
		updateMemNoteBasebyAdd(aNote);
		if (aNote.categories != null) {
			addNoteToCategoryList(aNote);
			WNFileBase.writeCategoryList();
		}
		return WNFileBase.addNote(aNote);
	}

	/**
	 * delete a page
	 * 
	 * @param aNoteID
	 * @param aPageID
	 * @return
	 */
	public static Wnxf delPage(String aNoteID, String aPageID) {
		// This form removes only the page's storage; the note's page list and bookmarks still
		// refer to the page.
		return WNFileBase.deletePage(aNoteID, aPageID);
	}

	/**
	 * delete a page
	 * 
	 * @param aNoteID
	 * @param aPageID
	 * @param bIsNeedUpdateNote
	 * @return
	 */
	public static Wnxf delPage(String aNoteID, String aPageID, boolean bIsNeedUpdateNote) {
		// The note is updated only when the storage delete succeeded and bIsNeedUpdateNote is
		// true; otherwise the delete result is returned as is.
		Wnxf aWSuccess = WNFileBase.deletePage(aNoteID, aPageID);
		if (aWSuccess == Wnxf.SUCCESS && bIsNeedUpdateNote) {
			WNNote aNote = new WNNote();
			aWSuccess = getNote(aNoteID, aNote);
			if (aWSuccess == Wnxf.SUCCESS) {
				int i;
				int iPageCount = aNote.getPageCount();
				for (i = 0; i < iPageCount; i++) {
					if (aNote.pageIdentifiers.get(i).equals(aPageID)) {
						aNote.pageIdentifiers.remove(i);
						break;
					}
				}
				if (aNote.bookmarks != null) {
					int iBookMarksCount = aNote.bookmarks.size();
					for (i = 0; i < iBookMarksCount; i++) {
						// Only the first bookmark pointing at the page is removed.
						if (aNote.bookmarks.get(i).pageIdentifier.equals(aPageID)) {
							aNote.bookmarks.remove(i);
							break;
						}
					}
					// An emptied bookmark list is stored as null, which updateMemNoteBase and
					// addBookMark both handle.
					if (aNote.bookmarks.size() == 0)
						aNote.bookmarks = null;
				}
				// modified time
				aNote.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
				// Saving through setNote also refreshes the database row and the in-memory page
				// count and bookmark flag.
				aWSuccess = setNote(aNote);
			}
		}
		return aWSuccess;
	}

	/**
	 * delete pages
	 * 
	 * @param aFromNoteID
	 * @param aFromPageIDs
	 * @param aMessageHandler
	 * @return
	 */
	public static Wnxf delPages(String aFromNoteID, ArrayList<String> aFromPageIDs, Handler aMessageHandler, Context context) {
		// Deletes the storage of each listed page, then reloads the note, removes those IDs and
		// their bookmarks, gives the note a blank page if none remain, and saves it. Storage
		// delete results are not checked.
		Wnxf aWSuccess = Wnxf.SUCCESS;
		Wnxf aPSuccess = Wnxf.SUCCESS;
		try {
			int iCount = aFromPageIDs.size();

			// delete page
			if (iCount == 1)
				WNFileBase.deletePage(aFromNoteID, aFromPageIDs.get(0));
			else {
				for (int j = 0; j < iCount; j++) {
					if (aMessageHandler != null) {
						Bundle bundle = new Bundle();
						String percentage = "";
						// The progress text counts from one, e.g. "3 / 10" is sent just before the
						// third of ten pages is deleted.
						percentage = "" + (j + 1) + " / " + iCount;
						bundle.putString("percentage", percentage);

						Message aMsg = new Message();
						aMsg.what = R.id.progress;
						aMsg.setData(bundle);
						aMessageHandler.sendMessage(aMsg);
					}
					WNFileBase.deletePage(aFromNoteID, aFromPageIDs.get(j));
				}
			}

			// update note
			WNNote aNote = new WNNote();
			aWSuccess = getNote(aFromNoteID, aNote);
			if (aWSuccess == Wnxf.SUCCESS) {
				int i;
				int iPageCount = aNote.getPageCount();
				// iPageCount shrinks with each removal so the inner bound matches the list.
				// Example: pages [a,b,c] with IDs [b,c]: b goes at index 1 (count 2), then c is
				// found at index 1.
				for (i = 0; i < iCount; i++) {
					String aPageID = aFromPageIDs.get(i);
					for (int j = 0; j < iPageCount; j++) {
						if (aNote.pageIdentifiers.get(j).equals(aPageID)) {
							aNote.pageIdentifiers.remove(j);
							iPageCount--;
							break;
						}
					}
				}
				if (aNote.bookmarks != null) {
					int iBookMarksCount = aNote.bookmarks.size();
					for (i = 0; i < iCount; i++) {
						String aPageID = aFromPageIDs.get(i);
						for (int j = 0; j < iBookMarksCount; j++) {
							if (aNote.bookmarks.get(j).pageIdentifier.equals(aPageID)) {
								// The bookmark count is reduced in the same way, and at most one
								// bookmark per page ID is removed.
								iBookMarksCount--;
								aNote.bookmarks.remove(j);
								break;
							}
						}
					}
					if (aNote.bookmarks.size() == 0)
						aNote.bookmarks = null;
				}
				// add page
				if (aNote.pageIdentifiers.size() == 0) {
					final WNPage aPage = new WNPage();
					aPage.identifier = PPUtility.getUUID();
					aPage.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
					addPage(aFromNoteID, aPage);
					aNote.pageIdentifiers.add(aPage.identifier);
					// give the new page a white image
					boolean isOK = copyWhiteImage(context, aFromNoteID, aPage.identifier);
					if (!isOK)
						aPSuccess = Wnxf.DRAW_IMAGE_FAIL;

				}
				// modified time
				aNote.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
				aWSuccess = setNote(aNote);
				// An image copy failure (DRAW_IMAGE_FAIL) is reported only when the save
				// succeeded, so a save error takes precedence.
				if (aWSuccess == Wnxf.SUCCESS)
					aWSuccess = aPSuccess;
			}

		} catch (java.lang.OutOfMemoryError e) {
			ExceptionString = e.getMessage();
			aWSuccess = Wnxf.OOM_ERROR;
		} catch (Exception e) {
			ExceptionString = e.getMessage();
			aWSuccess = Wnxf.ERROR;
		}
		return aWSuccess;
	}

	/**
	 * copy pages
	 * 
	 * @param aFromNoteID
	 * @param aToNoteID
	 * @param aFromPageIDs
	 * @param aMessageHandler
	 * @return
	 */
	public static Wnxf copyPages(String aFromNoteID, String aToNoteID, ArrayList<String> aFromPageIDs, Handler aMessageHandler) {
		// Copies page directories into the target note and appends the new IDs to it. Copying into
		// the same note always uses fresh UUIDs. Otherwise each source ID is kept unless the
		// target already has it, e.g. target [p1,p2] with source [p2,p3] gives [uuid,p3].
		Wnxf aSuccess = Wnxf.SUCCESS;
		Wnxf aPSuccess = Wnxf.SUCCESS;
		try {
			int iCount = aFromPageIDs.size();

			ArrayList<String> aToPageIDs = new ArrayList<String>();
			boolean isCopyToSelf = false;
			if (aFromNoteID.equals(aToNoteID))
				isCopyToSelf = true;

			// get & cheack to note
			WNNote aToNote = new WNNote();
			// The target note must load before anything is copied; otherwise ERROR is returned
			// with nothing changed.
			if (getNote(aToNoteID, aToNote) != Wnxf.SUCCESS)
				return Wnxf.ERROR;

			// check to page id exist in to note
			if (isCopyToSelf) {
				for (int i = 0; i < iCount; i++) {
					aToPageIDs.add(PPUtility.getUUID());
				}
			} else {
				int iPageCount = aToNote.getPageCount();
				boolean hasSame;
				for (int i = 0; i < iCount; i++) {
					hasSame = false;
					String aToPageID = aFromPageIDs.get(i);
					for (int j = 0; j < iPageCount; j++) {
						if (aToPageID.equals(aToNote.pageIdentifiers.get(j))) {
							hasSame = true;
							break;
						}
					}
					if (hasSame)
						aToPageIDs.add(PPUtility.getUUID());
					else
						aToPageIDs.add(aToPageID);
				}
			}

			// copy folder
			if (iCount == 1) {
				String aFromPageID = aFromPageIDs.get(0);
				String aToPageID = aToPageIDs.get(0);
				String aSrcPath = getPagePath(aFromNoteID, aFromPageID, false);
				String aDestPath = getPagePath(aToNoteID, aToPageID, false);

				File fSrc = new File(aSrcPath);
				File fDest = new File(aDestPath);
				if (fSrc == null || fDest == null)
					return Wnxf.MALLOC_MEMORY_FAIL;

				// A missing source page stops the whole operation. In the loop below, directories
				// copied in earlier passes stay in place and the target note's page list is not
				// updated.
				if (!fSrc.exists())
					return Wnxf.FILE_NO_EXIST;

				if (!PPUtility.copyDirectory(fSrc, fDest))
					return Wnxf.ERROR;

				// to db
				if (aFromPageID.equals(aToPageID))
					WNFileBaseLib.updateDBPage(aToNoteID, aToPageID);
				else
					modifyPageID(aToNoteID, aToPageID);
			} else {
				for (int i = 0; i < iCount; i++) {
					if (aMessageHandler != null) {
						Bundle bundle = new Bundle();
						String percentage = "";
						percentage = "" + (i + 1) + " / " + iCount;
						bundle.putString("percentage", percentage);

						Message aMsg = new Message();
						aMsg.what = R.id.progress;
						aMsg.setData(bundle);
						aMessageHandler.sendMessage(aMsg);
					}
					String aFromPageID = aFromPageIDs.get(i);
					String aToPageID = aToPageIDs.get(i);
					String aSrcPath = getPagePath(aFromNoteID, aFromPageID, false);
					String aDestPath = getPagePath(aToNoteID, aToPageID, false);

					File fSrc = new File(aSrcPath);
					File fDest = new File(aDestPath);
					if (fSrc == null || fDest == null)
						return Wnxf.MALLOC_MEMORY_FAIL;

					if (!fSrc.exists())
						return Wnxf.FILE_NO_EXIST;

					if (!PPUtility.copyDirectory(fSrc, fDest))
						return Wnxf.ERROR;

					if (aFromPageID.equals(aToPageID))
						WNFileBaseLib.updateDBPage(aToNoteID, aToPageID);
					else
						modifyPageID(aToNoteID, aToPageID);

				}
			}

			// update note
			WNNote aNote = new WNNote();
			// The target note is reloaded after copying rather than reusing aToNote. The new IDs
			// are appended at the end in input order.
			aSuccess = getNote(aToNoteID, aNote);
			if (aSuccess == Wnxf.SUCCESS) {
				for (int i = 0; i < iCount; i++) {
					aNote.pageIdentifiers.add(aToPageIDs.get(i));
				}
				// modified time
				aNote.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
				aSuccess = setNote(aNote);
			}
		} catch (java.lang.OutOfMemoryError e) {
			ExceptionString = e.getMessage();
			aSuccess = Wnxf.OOM_ERROR;
		} catch (Exception e) {
			ExceptionString = e.getMessage();
			aSuccess = Wnxf.ERROR;
		}
		return aSuccess;
	}

	/**
	 * move pages
	 * 
	 * @param aFromNoteID
	 * @param aToNoteID
	 * @param aFromPageIDs
	 * @param aMessageHandler
	 * @return
	 */
	public static Wnxf movePages(String aFromNoteID, String aToNoteID, ArrayList<String> aFromPageIDs, Handler aMessageHandler, Context context) {
		// Moves page directories into the target note, deletes the source pages' database rows,
		// appends the new IDs to the target, removes the IDs and their bookmarks from the source,
		// and gives the source a blank page if it ends up empty.
		Wnxf aSuccess = Wnxf.SUCCESS;
		Wnxf aPSuccess = Wnxf.SUCCESS;
		try {
			int iCount = aFromPageIDs.size();

			ArrayList<String> aToPageIDs = new ArrayList<String>();

			// get & cheack to note
			WNNote aToNote = new WNNote();
			if (getNote(aToNoteID, aToNote) != Wnxf.SUCCESS)
				return Wnxf.ERROR;

			// get from note
			WNNote aFromNote = new WNNote();
			aSuccess = getNote(aFromNoteID, aFromNote);
			if (aSuccess == Wnxf.SUCCESS) {

				// from pageIDs -> to pageIDs
				int iPageCount = aToNote.getPageCount();
				// Target IDs are chosen as in copyPages: a source ID is kept unless the target
				// already holds it, in which case a new UUID is used.
				for (int j = 0; j < iCount; j++) {
					boolean hasSame = false;
					String aToPageID = aFromPageIDs.get(j);
					for (int i = 0; i < iPageCount; i++) {
						if (aToPageID.equals(aToNote.pageIdentifiers.get(i))) {
							hasSame = true;
							break;
						}
					}
					if (hasSame)
						aToPageIDs.add(PPUtility.getUUID());
					else
						aToPageIDs.add(aToPageID);
				}

				// move forder
				if (iCount == 1) {
					String aFromPageID = aFromPageIDs.get(0);
					String aToPageID = aToPageIDs.get(0);
					String aSrcPath = getPagePath(aFromNoteID, aFromPageID, false);
					String aDestPath = getPagePath(aToNoteID, aToPageID, false);

					File fSrc = new File(aSrcPath);
					File fDest = new File(aDestPath);
					if (fSrc == null || fDest == null)
						return Wnxf.MALLOC_MEMORY_FAIL;

					if (!fSrc.exists())
						return Wnxf.FILE_NO_EXIST;

					if (!PPUtility.moveDirectory(fSrc, fDest))
						return Wnxf.ERROR;

					// The source page's database row is deleted only after its directory was
					// moved.
					Global.DBManager.delPage(aFromNoteID, aFromPageID);

					if (aFromPageID.equals(aToPageID))
						WNFileBaseLib.updateDBPage(aToNoteID, aToPageID);
					else
						modifyPageID(aToNoteID, aToPageID);
				} else {
					for (int i = 0; i < iCount; i++) {
						if (aMessageHandler != null) {
							Bundle bundle = new Bundle();
							String percentage = "";
							percentage = "" + (i + 1) + " / " + iCount;
							bundle.putString("percentage", percentage);

							Message aMsg = new Message();
							aMsg.what = R.id.progress;
							aMsg.setData(bundle);
							aMessageHandler.sendMessage(aMsg);
						}

						String aFromPageID = aFromPageIDs.get(i);
						String aToPageID = aToPageIDs.get(i);
						String aSrcPath = getPagePath(aFromNoteID, aFromPageID, false);
						String aDestPath = getPagePath(aToNoteID, aToPageID, false);

						File fSrc = new File(aSrcPath);
						File fDest = new File(aDestPath);
						if (fSrc == null || fDest == null)
							return Wnxf.MALLOC_MEMORY_FAIL;

						if (!fSrc.exists())
							return Wnxf.FILE_NO_EXIST;

						if (!PPUtility.moveDirectory(fSrc, fDest))
							return Wnxf.ERROR;

						Global.DBManager.delPage(aFromNoteID, aFromPageID);

						if (aFromPageID.equals(aToPageID))
							WNFileBaseLib.updateDBPage(aToNoteID, aToPageID);
						else
							modifyPageID(aToNoteID, aToPageID);
					}
				}

				// add page in to note
				aToNote.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
				for (int i = 0; i < iCount; i++) {
					aToNote.pageIdentifiers.add(aToPageIDs.get(i));
				}
				setNote(aToNote);

				// remove page from note
				int i;
				iPageCount = aFromNote.pageIdentifiers.size();
				for (i = 0; i < iCount; i++) {
					String aFromPageID = aFromPageIDs.get(i);
					for (int j = 0; j < iPageCount; j++) {
						if (aFromPageID.equals(aFromNote.pageIdentifiers.get(j))) {
							aFromNote.pageIdentifiers.remove(j);
							j--;
							// Decrementing the bound keeps the inner loop within the shrinking
							// list, as in delPages.
							iPageCount--;
							break;
						}
					}
				}

				// add page to note
				if (aFromNote.pageIdentifiers.size() == 0) {
					final WNPage aPage = new WNPage();
					aPage.identifier = PPUtility.getUUID();
					aPage.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
					addPage(aFromNoteID, aPage);
					aFromNote.pageIdentifiers.add(aPage.identifier);
					// give the new page a white image
					boolean isOK = copyWhiteImage(context, aFromNoteID, aPage.identifier);
					if (!isOK)
						aPSuccess = Wnxf.DRAW_IMAGE_FAIL;

				}
				if (aFromNote.bookmarks != null) {
					int iBookMarksCount = aFromNote.bookmarks.size();
					for (i = 0; i < iCount; i++) {
						String aFromPageID = aFromPageIDs.get(i);
						for (int j = 0; j < iBookMarksCount; j++) {
							if (aFromNote.bookmarks.get(j).pageIdentifier.equals(aFromPageID)) {
								iBookMarksCount--;
								aFromNote.bookmarks.remove(j);
								break;
							}
						}
					}
					if (aFromNote.bookmarks.size() == 0)
						aFromNote.bookmarks = null;
				}
				// modified time
				aFromNote.modifiedTime = PPUtility.currentTimeToUnixTimestamp();

				aSuccess = setNote(aFromNote);
				// As in delPages, an image failure is reported only when the source note was
				// saved.
				if (aSuccess == Wnxf.SUCCESS)
					aSuccess = aPSuccess;
			}

		} catch (java.lang.OutOfMemoryError e) {
			ExceptionString = e.getMessage();
			aSuccess = Wnxf.OOM_ERROR;
		} catch (Exception e) {
			ExceptionString = e.getMessage();
			aSuccess = Wnxf.ERROR;
		}
		return aSuccess;
	}

	public static boolean checkWNDirExist() {
		return WNFileBase.checkWNDirExist();
	}

	/**
	 * Creates the directory and any missing parents. The result comes from checking exists()
	 * again, not from mkdirs' return value, so a directory created at the same moment still
	 * counts. An exception yields false with its message kept.
	 */
	public static boolean checkDirExist(String aPath) {
		boolean bIsOK = false;
		try {
			File aFileDir = new File(aPath);
			if (!aFileDir.exists()) {
				aFileDir.mkdirs();
				if (!aFileDir.exists()) {
					return bIsOK;
				}
			}
			bIsOK = true;
		} catch (Exception e) {
			ExceptionString = e.getMessage();
		}
		return bIsOK;
	}

	public static boolean checkSDWNDirExist() {
		return WNFileBase.checkSDWNDirExist();
	}

	/**
	 * insert Page
	 * 
	 * @param aNoteID
	 * @param aPage
	 * @param iInsertIndex
	 * @param bIsNeedUpdateNote
	 * @return
	 */
	public static Wnxf insertPage(String aNoteID, WNPage aPage, int iInsertIndex, boolean bIsNeedUpdateNote) {
		// Creates the page's storage and, when asked, puts its ID at iInsertIndex. An index at or
		// past the end appends: with 3 pages, index 5 appends and index 1 makes it the second
		// page. The index must not be negative, since ArrayList.add(int, E) would throw.
		Wnxf aSuccess = Wnxf.SUCCESS;
		aSuccess = addPage(aNoteID, aPage);
		if (aSuccess == Wnxf.SUCCESS && bIsNeedUpdateNote) {
			final WNNote aNote = new WNNote();
			aSuccess = getNote(aNoteID, aNote);
			if (aSuccess == Wnxf.SUCCESS) {
				if (iInsertIndex < aNote.pageIdentifiers.size())
					aNote.pageIdentifiers.add(iInsertIndex, aPage.identifier);
				else
					aNote.pageIdentifiers.add(aPage.identifier);
				// modified time
				aNote.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
				aSuccess = setNote(aNote);
			}
		}
		return aSuccess;
	}

	/**
	 * add BookMark
	 * 
	 * @param aNoteID
	 * @param aPageID
	 * @param aDesc
	 * @param aBookMarkIDs
	 * @return
	 */
	public static Wnxf addBookMark(String aNoteID, String aPageID, String aDesc, ArrayList<String> aBookMarkIDs) {
		// Loads the note, appends a bookmark for the page and saves it. If aBookMarkIDs is given,
		// it is then replaced with the page IDs of all bookmarks, in order. Bookmarks for a page
		// that already has one are not checked for.
		Wnxf aWSuccess = Wnxf.SUCCESS;
		WNNote aNote = new WNNote();
		aWSuccess = getNote(aNoteID, aNote);
		if (aWSuccess == Wnxf.SUCCESS) {
			if (aNote.bookmarks == null)
				aNote.bookmarks = new ArrayList<WNBookMark>();
			WNBookMark aWNBookMark = new WNBookMark();
			if (aWNBookMark != null) {
				aWNBookMark.pageIdentifier = aPageID;
				aWNBookMark.desc = aDesc;
				aNote.bookmarks.add(aWNBookMark);
				aWSuccess = setNote(aNote);
				if (aWSuccess == Wnxf.SUCCESS && aBookMarkIDs != null) {
					if (aBookMarkIDs.size() > 0)
						aBookMarkIDs.clear();
					int iCount = aNote.bookmarks.size();
					for (int i = 0; i < iCount; i++) {
						aBookMarkIDs.add(aNote.bookmarks.get(i).pageIdentifier);
					}
				}
			} else
				aWSuccess = Wnxf.ERROR;
		}
		return aWSuccess;
	}

	/**
	 * add BookMark
	 * 
	 * @param aNote
	 * @param aPageID
	 * @param aDesc
	 * @return
	 */
	public static Wnxf addBookMark(WNNote aNote, String aPageID, String aDesc) {
		// Edits the caller's note object in place; the bookmark stays in that object even if the
		// save fails.
		Wnxf aWSuccess = Wnxf.SUCCESS;
		if (aNote.bookmarks == null)
			aNote.bookmarks = new ArrayList<WNBookMark>();
		WNBookMark aWNBookMark = new WNBookMark();
		if (aWNBookMark != null) {
			aWNBookMark.pageIdentifier = aPageID;
			aWNBookMark.desc = aDesc;
			aNote.bookmarks.add(aWNBookMark);
			aWSuccess = setNote(aNote);
		} else
			aWSuccess = Wnxf.ERROR;
		return aWSuccess;
	}

	/**
	 * delete BookMark
	 * 
	 * @param aNoteID
	 * @param aPageID
	 * @param aBookMarkIDs
	 * @return
	 */
	public static Wnxf delBookMark(String aNoteID, String aPageID, ArrayList<String> aBookMarkIDs) {
		// Removes the first bookmark for the page and saves only when one was found. A note
		// without bookmarks returns SUCCESS unchanged. An emptied list stays an empty list here,
		// unlike delPage, which sets it to null.
		Wnxf aWSuccess = Wnxf.SUCCESS;
		WNNote aNote = new WNNote();
		aWSuccess = getNote(aNoteID, aNote);
		if (aWSuccess == Wnxf.SUCCESS && aNote.bookmarks != null) {
			int iBookMarkCount = aNote.bookmarks.size();
			int i;
			boolean isFind = false;
			for (i = 0; i < iBookMarkCount; i++) {
				if (aNote.bookmarks.get(i).pageIdentifier.equals(aPageID)) {
					aNote.bookmarks.remove(i);
					isFind = true;
					break;
				}
			}
			if (isFind) {
				aWSuccess = setNote(aNote);
				if (aWSuccess == Wnxf.SUCCESS && aBookMarkIDs != null) {
					if (aBookMarkIDs.size() > 0)
						aBookMarkIDs.clear();
					// aBookMarkIDs is refilled from the remaining bookmarks only after a
					// successful save.
					int iCount = aNote.bookmarks.size();
					for (i = 0; i < iCount; i++) {
						aBookMarkIDs.add(aNote.bookmarks.get(i).pageIdentifier);
					}
				}
			}
		}
		return aWSuccess;
	}

	/**
	 * delete BookMark
	 * 
	 * @param aNote
	 * @param aPageID
	 * @return
	 */
	public static Wnxf delBookMark(WNNote aNote, String aPageID) {
		// Same as the ID-based form but on the caller's object, which keeps the removal even if
		// the save fails.
		Wnxf aWSuccess = Wnxf.SUCCESS;
		if (aNote.bookmarks != null) {
			int iBookMarkCount = aNote.bookmarks.size();
			int i;
			boolean isFind = false;
			for (i = 0; i < iBookMarkCount; i++) {
				if (aNote.bookmarks.get(i).pageIdentifier.equals(aPageID)) {
					aNote.bookmarks.remove(i);
					isFind = true;
					break;
				}
			}
			if (isFind)
				aWSuccess = setNote(aNote);
		}
		return aWSuccess;
	}

	/**
	 * Builds <root>/<noteID>/<pageID>/Original.jpg, the same path as the three-argument form with
	 * isOriginal true.
	 */
	public static String getPageImagePath(String aNoteID, String aPageID) {
		String aPath = Global.getWorldNote200Path() + File.separator + aNoteID + File.separator + aPageID + File.separator + "Original.jpg";
		return aPath;
	}

	/**
	 * isOriginal picks Original.jpg; otherwise Thumbnail.jpg in the same page directory.
	 */
	public static String getPageImagePath(String aNoteID, String aPageID, boolean isOriginal) {
		String aPath;

		if (isOriginal)
			aPath = Global.getWorldNote200Path() + File.separator + aNoteID + File.separator + aPageID + File.separator + "Original.jpg";
		else
			aPath = Global.getWorldNote200Path() + File.separator + aNoteID + File.separator + aPageID + File.separator + "Thumbnail.jpg";
		return aPath;
	}

	public static Wnxf modifyPageID(String aNoteID, String aPageID) {
		return WNFileBaseLib.modifyPageID(aNoteID, aPageID);
	}

	/**
	 * get a page from filesystem
	 * 
	 * @param aNoteID
	 * @param aPageID
	 * @param aPage
	 * @return
	 */
	public static Wnxf getPage(String aNoteID, String aPageID, WNPage aPage) {
		return WNFileBase.getPage(aNoteID, aPageID, aPage);
	}

	/**
	 * With the flag, e.g. "root/N/P/", file names can be appended directly, as copyWhiteImage
	 * does; without it the result is "root/N/P", used for directory copies and moves.
	 */
	public static String getPagePath(String aNoteID, String aPageID, boolean bNeedLastseparator) {
		String aPath;
		if (bNeedLastseparator)
			aPath = Global.getWorldNote200Path() + File.separator + aNoteID + File.separator + aPageID + File.separator;
		else
			aPath = Global.getWorldNote200Path() + File.separator + aNoteID + File.separator + aPageID;
		return aPath;
	}

	/**
	 * The note directory under the same root, with or without a trailing separator.
	 */
	public static String getNotePath(String aNoteID, boolean bNeedLastseparator) {
		String aPath;
		if (bNeedLastseparator)
			aPath = Global.getWorldNote200Path() + File.separator + aNoteID + File.separator;
		else
			aPath = Global.getWorldNote200Path() + File.separator + aNoteID;
		return aPath;
	}

	/**
	 * export note to wnxf
	 * 
	 * @param aNoteID
	 * @param aPageIDs
	 * @param aWNXFFile
	 * @param aProcessHandler
	 * @return
	 */
	public static Wnxf exportWNXF(String aNoteID, ArrayList<String> aPageIDs, File aWNXFFile, Handler aProcessHandler) {
		return WNFileBase.exportWNXF(aNoteID, aPageIDs, aWNXFFile, aProcessHandler);
	}

	/**
	 * Looks only at the in-memory list, so it returns false whenever AllNoteBase is not loaded,
	 * even if the note exists in storage.
	 */
	public static boolean noteIsExist(String aNoteID) {
		if (Global.AllNoteBase != null) {
			final int iCount = Global.AllNoteBase.size();
			for (int i = 0; i < iCount; i++) {
				if (aNoteID.equals(Global.AllNoteBase.get(i).identifier))
					return true;
			}
		}
		return false;
	}

	/**
	 * Writes the bundled white images as the page's Original.jpg and Thumbnail.jpg. The
	 * non-short-circuit & makes sure the thumbnail copy is still tried when the original fails;
	 * the result is true only if both copies succeed.
	 */
	public static boolean copyWhiteImage(Context context, String fromNoteID, String fromPageID) {
		final String aPageDir = WNFileManager.getPagePath(fromNoteID, fromPageID, true);
		final String aA4OutPath = aPageDir + "Original.jpg";
		final String aThumbOutPath = aPageDir + "Thumbnail.jpg";
		final String aA4Path = "white_image/white_A4.jpg";
		final String aThumbPath = "white_image/white_thumb.jpg";
		boolean bA4 = copyAssets(context, aA4Path, aA4OutPath);
		boolean bThumb = copyAssets(context, aThumbPath, aThumbOutPath);
		return bA4 & bThumb;
	}

	/**
	 * Copies one asset to outPath, creating or overwriting the file. The page directory must
	 * already exist, since FileOutputStream does not create parent directories. Any exception or
	 * OutOfMemoryError gives false.
	 */
	private static boolean copyAssets(Context context, String srcPath, String outPath) {
		boolean bSuccess = false;
		InputStream is = null;
		OutputStream out = null;
		try {
			is = context.getAssets().open(srcPath);
			File outFile = new File(outPath);
			out = new FileOutputStream(outFile);
			PPUtility.copyFile(is, out);
			// The finally block closes the streams when an exception skips these explicit closes.
			is.close();
			out.flush();
			out.close();
			bSuccess = true;
		} catch (java.lang.OutOfMemoryError e) {
			bSuccess = false;
		} catch (IOException e) {
			bSuccess = false;
		} catch (Exception e) {
			bSuccess = false;
		} finally {
			closeQuietly(is);
			closeQuietly(out);
		}
		return bSuccess;
	}

	/**
	 * Ignores null and swallows IOException, so a failed close cannot replace the copy's result.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
		}
	}

}
