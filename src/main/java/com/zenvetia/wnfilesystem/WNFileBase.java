/*
 * Moves notes between WNXF packages and the on-disk note store. In that store each note is a
 * directory under WorldNote200 holding a protobuf "Node" file, plus one subdirectory per page with
 * a "Page" file and the image PPJpeg draws. Parsing and protobuf building go through
 * WNFileBaseLib, and database rows go through Global.DBManager. A staged import shares static
 * state: openWnxfAndWriteNoteFile sets m_ImportNote and clears m_PageIDs, writePageFile then runs
 * once per page index, and closeWnxf writes the note, category list and memory entries before
 * clearing that state. Failures come back as Wnxf codes, with exception text kept in
 * ExceptionString.
 */
package com.zenvetia.wnfilesystem;

import android.content.Context;
import android.os.Handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnutility.Err.Jpg;
import com.zenvetia.wnutility.Err.Wnxf;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.wnxf.PPCategoryList.CategoryList;
import com.zenvetia.wnxf.PPNote.Note;
import com.zenvetia.wnxf.PPPage.Page;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class WNFileBase {

	/**
	 * Message of the most recently caught exception. Methods overwrite it and return a Wnxf code
	 * instead of throwing, so it is the only detail a caller gets.
	 */
	public static String ExceptionString = "";
	
	/**
	 * Note of the staged import, set by openWnxfAndWriteNoteFile or openWnxfNote. writePageFile
	 * and closeWnxf dereference it, so one of those opens must have produced a note first;
	 * closeWnxf resets it to null.
	 */
	private static WNNote 	m_ImportNote = null;
	private static String 	m_NoteFilePath = "";
	/**
	 * Page IDs in the order writePageFile handled them. closeWnxf copies them by index into the
	 * note's page list. Cleared at the start of each open, not by closeWnxf.
	 */
	private static ArrayList<String> m_PageIDs = new ArrayList<String>();
	
	/**
	 * One-pass import: parses the package, creates the note directory and Node file, then for each
	 * page creates its directory and draws its image. It reads the fixed asset "s10.wnxf" through
	 * context, and no Page file or database row is written here. The first non-SUCCESS step
	 * returns its code, an image failure returns DRAW_IMAGE_FAIL, and any exception becomes ERROR.
	 */
	public static Wnxf importWnxf(Context context, String FilePath, int iDisplayWidth, int iDisplayHeight){
		
		Wnxf aSuccess = Wnxf.SUCCESS;
		
		try {
			
			// Page images are drawn for these display dimensions, so this must run before
			// drawObjectImage.
			PPJpeg.setDisplayWidthHeight(iDisplayWidth, iDisplayHeight);

			InputStream aFileStream = context.getAssets().open("s10.wnxf");
			if (aFileStream != null) {
				aSuccess = Wnxf.SUCCESS;
				// the open result decides whether the import goes on
				try {
					aSuccess = WNFileBaseLib.wnFileBuilderOpen(aFileStream);
				} finally {
					aFileStream.close();
				}
				if(aSuccess != Wnxf.SUCCESS){
					return aSuccess;
				}
			
				// A null note leaves the result SUCCESS with nothing written.
				WNNote aNote = WNFileBaseLib.getNote();
				if(aNote != null){

					aSuccess = createNoteDir(aNote.identifier);
					if(aSuccess != Wnxf.SUCCESS)
						return aSuccess;

					// writeNote(String) serializes the note builder WNFileBaseLib kept from the
					// open, not aNote itself.
					aSuccess = writeNote(aNote.identifier);
					if(aSuccess != Wnxf.SUCCESS)
						return aSuccess;
					
					int iPageCount = (int)aNote.pageIdentifiers.size();				
					ArrayList<String> PageSHAList = new ArrayList<String>();
					Jpg aJSuccess = Jpg.SUCCESS;
	
					m_NoteFilePath = WNFileManager.getNotePath(aNote.identifier, true);
					
					
					// Pages are fetched by index 0 to count-1, where the count is the size of the
					// note's own page identifier list.
					for( int i=0 ; i< iPageCount ; i++ ){
						WNPage aPage = new WNPage();
						aSuccess = WNFileBaseLib.getPage(i, aPage);
						
						if(aSuccess != Wnxf.SUCCESS)
							return aSuccess;
						
						aSuccess = createPageDir(aNote.identifier, aPage.identifier);
						if(aSuccess != Wnxf.SUCCESS)
							return aSuccess;
						
						// The image goes into the page's folder, built as note path, then page ID,
						// then a separator.
						String aPageFileDir = m_NoteFilePath + aPage.identifier+ File.separator;
						aJSuccess = PPJpeg.drawObjectImage(aPage, aPageFileDir);
						
						if(aJSuccess != Jpg.SUCCESS){
							return Wnxf.DRAW_IMAGE_FAIL;
						}

					}
					

				}			

			}
		} catch (Exception e) {
			aSuccess = Wnxf.ERROR;
		}

		return aSuccess;

	}
	
	/**
	 * Page count of the staged import, 0 when nothing is open. For import version 100 it is the
	 * library's page count; otherwise it is the size of the note's page identifier list, or 0 if
	 * that list is null.
	 */
	public static int getImportPageCount(){
		int iImportPageCount = 0;
		if(m_ImportNote != null){
			if(WNFileBaseLib.getImportVer() == 100)
				iImportPageCount = WNFileBaseLib.getPageCount();
			else{
				if(m_ImportNote.pageIdentifiers != null)
					iImportPageCount = (int)m_ImportNote.pageIdentifiers.size();
			}
			
		}
		
		return iImportPageCount;
	}

	/**
	 * First step of the staged import. It clears m_PageIDs and parses the file at FilePath. For a
	 * parsed note it records the note in m_ImportNote, creates its directory and sets
	 * m_NoteFilePath. Pages follow through writePageFile, and closeWnxf finishes the import. A
	 * missing file or any other exception returns ERROR; a null note returns SUCCESS and leaves
	 * m_ImportNote unchanged.
	 */
	public static Wnxf openWnxfAndWriteNoteFile(Context context, String FilePath, int iDisplayWidth, int iDisplayHeight){
		
		Wnxf aSuccess = Wnxf.SUCCESS;
		
		if(m_PageIDs != null && m_PageIDs.size() > 0)
			m_PageIDs.clear();
		
		try {
			
			// Sets the display size used for the images writePageFile draws later.
			PPJpeg.setDisplayWidthHeight(iDisplayWidth, iDisplayHeight);

			File file = new File(FilePath);
			InputStream aFileStream = new FileInputStream(file);

			if (aFileStream != null) {
				aSuccess = Wnxf.SUCCESS;
				// The parse result is saved and the stream closed before the result is acted on,
				// so a failed parse still releases the file.
				Wnxf aIsSuccess = WNFileBaseLib.wnFileBuilderOpen(aFileStream);			
				if(aIsSuccess != Wnxf.SUCCESS)
					aSuccess = aIsSuccess;
				
				try{
					if(aFileStream != null)
						aFileStream.close();
				}
				catch(Exception innerEx){
					ExceptionString = innerEx.getMessage();
				}
				
				if(aSuccess != Wnxf.SUCCESS)
					return aSuccess;

				WNNote aNote = WNFileBaseLib.getNote();
				if(aNote != null){
					m_ImportNote = aNote;
					aSuccess = createNoteDir(aNote.identifier);
					if(aSuccess != Wnxf.SUCCESS)
						return aSuccess;
					m_NoteFilePath = WNFileManager.getNotePath(aNote.identifier, true);
				}
			}
		} catch (Exception e) {
			aSuccess = Wnxf.ERROR;
		}

		return aSuccess;

	}
	
	/**
	 * Parses a package from assets or from a file path and keeps its note in m_ImportNote, without
	 * creating any directory. Unlike the other opens, a null note returns ERROR. The display size
	 * is not set here.
	 */
	public static Wnxf openWnxfNote(Context context, String FilePath, boolean isOpenAssetsFile){
		
		Wnxf aSuccess = Wnxf.SUCCESS;
		
		if(m_PageIDs != null && m_PageIDs.size() > 0){
			m_PageIDs.clear();
		}
		
		try {

			InputStream aFileStream;
			if(isOpenAssetsFile)
				aFileStream = context.getAssets().open(FilePath);
			else{
				File file = new File(FilePath);
				aFileStream = new FileInputStream(file);
			}

			if (aFileStream != null) {
				aSuccess = Wnxf.SUCCESS;
				Wnxf aIsSuccess = WNFileBaseLib.wnFileBuilderOpen(aFileStream);			
				if(aIsSuccess != Wnxf.SUCCESS)
					aSuccess = aIsSuccess;
				
				try{
					if(aFileStream != null)
						aFileStream.close();
				}
				catch(Exception innerEx){
					ExceptionString = innerEx.getMessage();
				}
				
				if(aSuccess != Wnxf.SUCCESS)
					return aSuccess;

				WNNote aNote = WNFileBaseLib.getNote();
				if(aNote != null){
					m_ImportNote = aNote;
				}else{
					return Wnxf.ERROR;
				}
			}
		} catch (Exception e) {
			aSuccess = Wnxf.ERROR;
		}

		return aSuccess;

	}
	
	/**
	 * Writes page iIndex of the open package: records its ID in m_PageIDs, creates its directory,
	 * draws its image, writes its Page file, then updates the database. The ID is recorded before
	 * any later step can fail. With isRepleace the row is set under aRealNoteID; otherwise it is
	 * added under the staged note's ID.
	 */
	public static Wnxf writePageFile(String aRealNoteID, int iIndex, boolean isRepleace){
	
		Wnxf aSuccess = Wnxf.SUCCESS;
		WNPage aPage = new WNPage();
		aSuccess = WNFileBaseLib.getPage(iIndex, aPage);
		if(aSuccess == Wnxf.SUCCESS){
			m_PageIDs.add(aPage.identifier);
			aSuccess = createPageDir(m_ImportNote.identifier, aPage.identifier);
			if(aSuccess == Wnxf.SUCCESS){
				
				String aPageFileDir = WNFileManager.getPagePath(m_ImportNote.identifier, aPage.identifier, true);
				Jpg aJSuccess = PPJpeg.drawObjectImage(aPage, aPageFileDir);
				if(aJSuccess != Jpg.SUCCESS){
					aSuccess = Wnxf.DRAW_IMAGE_FAIL;
				}
				else{
					// Import version 100 serializes the fetched WNPage through a fresh builder.
					// Other versions write the page builder WNFileBaseLib holds from getPage.
					if(WNFileBaseLib.getImportVer() == 100){
						aSuccess = writePage(aPageFileDir, aPage);
						if(aSuccess != Wnxf.SUCCESS){
							
							return aSuccess;
						}
					}else{
						aSuccess = writePage(aPageFileDir);
						if(aSuccess != Wnxf.SUCCESS){
							
							return aSuccess;
						}
					}
									
					// The database is touched only after both the image and the Page file succeed.
					if(isRepleace)
						Global.DBManager.setPage(aRealNoteID, aPage);
					else
						Global.DBManager.addPage(m_ImportNote.identifier, aPage);
				}	
			}
		}
		return aSuccess;
	}
	
	/**
	 * Final step of the staged import; ImportSuccess is the caller's result so far, and on failure
	 * the staged note directory is deleted. On success it writes the note file, category list and
	 * sync directory, and updates the in-memory lists and database. With isRepleace the staged
	 * directory then takes the existing note's place. Static import state is cleared on every path
	 * that reaches the end.
	 */
	public static Wnxf closeWnxf(Wnxf ImportSuccess, boolean isRepleace){
		
		Wnxf aSuccess = ImportSuccess;
		if(aSuccess == Wnxf.SUCCESS){
			
			// Rebuilds the page list from m_PageIDs by index, so writePageFile must have run for
			// each index 0 to count-1. With fewer recorded IDs, get(i) throws
			// IndexOutOfBoundsException.
			m_ImportNote.pageIdentifiers.clear();
			int iPageCount = WNFileBaseLib.getPageCount();
			for(int i=0;i<iPageCount;i++)
				m_ImportNote.pageIdentifiers.add(m_PageIDs.get(i));
			
			// In replace mode the Node file is written into the staged directory but carries the
			// real note's ID.
			aSuccess = writeNote(m_ImportNote, isRepleace);	//write Node file	
			if(aSuccess != Wnxf.SUCCESS) {
				delNoteDir(m_ImportNote.identifier);
				return aSuccess;
			}
			
			String aTempNoteID = m_ImportNote.identifier;
			String aRealNoteID = m_ImportNote.identifier;
			if(isRepleace){
				// In replace mode the staged ID starts with the 32-character ID of the note being
				// replaced; a 40-character staged ID keeps characters 0 to 31. An ID shorter than
				// 32 throws StringIndexOutOfBoundsException. The category list is updated under
				// this real ID.
				aRealNoteID = m_ImportNote.identifier.substring(0, 32);
				m_ImportNote.identifier = aRealNoteID;
			}
			
			aSuccess = WNFileBaseLib.addNoteToCategoryList(m_ImportNote, isRepleace);
				
			if (aSuccess == Wnxf.SUCCESS) {
				if(isRepleace)
					m_ImportNote.identifier = aTempNoteID;

				aSuccess = createSyncInfoDir();
				if (aSuccess == Wnxf.SUCCESS) {
					CategoryList.Builder aCategoryListPB = CategoryList.newBuilder();
					
					if (aCategoryListPB != null) {
					
						aSuccess = WNFileBaseLib.categoryListToBuilder(aCategoryListPB);
						if (aSuccess == Wnxf.SUCCESS ) {
							
							aSuccess = writeCategoryList(aCategoryListPB);
						}
						
					}else{
						aSuccess = Wnxf.ERROR;
					}
				}
			} else if (aSuccess == Wnxf.NO_CATEGORY
					|| aSuccess == Wnxf.NOT_UPDATE_CATE_LIST) {
				aSuccess = Wnxf.SUCCESS;
			}

			if (aSuccess != Wnxf.SUCCESS) {
				delNoteDir(m_ImportNote.identifier);
			}else if(isRepleace){
				// For a replace, WNFileManager.deleteNote is called for the real ID, then the
				// in-memory entry and database row are updated under that ID. The deleteNote
				// result is what the method returns when the move below succeeds.
				aSuccess = WNFileManager.deleteNote(aRealNoteID, false);
				m_ImportNote.identifier = aRealNoteID;
				updateMemNoteBasebyImport(m_ImportNote, isRepleace);//update memory data
				Global.DBManager.setNote(m_ImportNote);

				String aTempNoteDirPath = Global.WorldNotePackageDataDir + File.separator + "WorldNote200" + File.separator + aTempNoteID;
			    String aNoteDirPath = Global.WorldNotePackageDataDir + File.separator + "WorldNote200" + File.separator + aRealNoteID;
			    File aTempDir = new File(aTempNoteDirPath);
			    File aNoteDir = new File(aNoteDirPath);
			    if(aTempDir == null || aNoteDir == null) {
			    	aSuccess = Wnxf.ERROR;
			    	return aSuccess;
					}
			    // Moving the staged directory to the real note's path completes the replacement. A
			    // failed move returns ERROR before the static state is cleared.
			    boolean bSuccess = PPUtility.moveDirectory(aTempDir, aNoteDir);
			    if (!bSuccess) {
			    	aSuccess = Wnxf.ERROR;
			    	return aSuccess;
					}
			}
			else{
				// A new import adds an entry to the memory lists and a new note row to the
				// database.
				updateMemNoteBasebyImport(m_ImportNote, isRepleace);//update memory import note
				Global.DBManager.addNote(m_ImportNote);
			}
		}
		else{
			delNoteDir(m_ImportNote.identifier);
		}

		// m_PageIDs is not cleared here; the next open clears it.
		m_ImportNote = null;
		m_NoteFilePath = null;
		
		return aSuccess;
		
	}
	
	/*
	*	update memory data
	* 
	*/
	private static void updateMemNoteBasebyImport(WNNote aNote, boolean isRepleace){
		// Mirrors an imported note into Global.AllNoteBase and, when the current category filter
		// matches, into Global.SelectedCateNoteBase. AllNoteBase is created on first use.
		if(Global.AllNoteBase == null)
			Global.AllNoteBase = new ArrayList<WNNoteBase>();
		
		if(Global.AllNoteBase == null)
			return;
		
		boolean isInAllNoteBase = false;
		WNNoteBase aWNNoteBase = new WNNoteBase();
		
		if (aWNNoteBase != null) {
			// Category names are concatenated without a separator, so ["Work","Home"] gives
			// "WorkHome". That string is compared with Global.SelectedCate below.
			String aCategoryName = "";
			if (aNote.categories != null) {
				for (int i = 0, iLen = aNote.categories.size(); i < iLen; i++)
					aCategoryName = aCategoryName + aNote.categories.get(i);
			}
			// A replace updates the matching entry in place by identifier and adds nothing; if no
			// entry matches, the lists stay as they were.
			if(isRepleace){
				if(Global.AllNoteBase != null){
					String aNoteID = aNote.identifier;
					for(WNNoteBase aNoteb : Global.AllNoteBase){
						if(aNoteID.equals(aNoteb.identifier)){
							aNoteb.createdTime = aNote.createdTime;
							// hasBookMarks is true whenever the bookmarks list exists, even if it
							// is empty.
							if(aNote.bookmarks == null)
								aNoteb.hasBookMarks = false;
							else
								aNoteb.hasBookMarks = true;
							
							aNoteb.style = aNote.style;
							aNoteb.pageCount = (int) aNote.getPageCount();
							aNoteb.name = aNote.name;
							
							isInAllNoteBase = true;
							break;
						}
					}
				}
			}
			else{
				aWNNoteBase.createdTime = aNote.createdTime;
				if (aNote.bookmarks == null) {
					aWNNoteBase.hasBookMarks = false;
				} else
					aWNNoteBase.hasBookMarks = true;
				aWNNoteBase.identifier = aNote.identifier;
				aWNNoteBase.style = aNote.style;
				aWNNoteBase.pageCount = (int) aNote.getPageCount();
				aWNNoteBase.name = aNote.name;
				
				// isInAllNoteBase stays false on this branch, so a new import always adds its
				// entry.
				if (!isInAllNoteBase){
					Global.AllNoteBase.add(aWNNoteBase);
				}
				
				// A note without categories is shown under the All and Unfiled filters. A note
				// with categories is shown under All or under the filter equal to its concatenated
				// names.
				if (aNote.categories == null) {
					if (Global.SelectedCate.equals(Global.CateAll) || Global.SelectedCate.equals(Global.CateUnfiled)){
						Global.SelectedCateNoteBase.add(aWNNoteBase);
					}
				} else {
					if (Global.SelectedCate.equals(aCategoryName) || Global.SelectedCate.equals(Global.CateAll)) {
						Global.SelectedCateNoteBase.add(aWNNoteBase);
					}
				}
			}
		}
		
		// After a new import, fills the selection only when nothing is selected yet; an existing selection is kept.
		if (Global.SelectNoteBase == null && !isRepleace) {
			Global.SelectNoteBase = aWNNoteBase;
		}
	}

	/**
	 * Rebuilds the category list from WNFileBaseLib's state and writes it to the sync info
	 * directory.
	 */
	public static Wnxf writeCategoryList(){
		Wnxf aSuccess = Wnxf.SUCCESS;
		
		CategoryList.Builder aCategoryListPB = CategoryList.newBuilder();
		  
		if (aCategoryListPB != null) {
			aSuccess = WNFileBaseLib.categoryListToBuilder(aCategoryListPB);
			
			if (aSuccess == Wnxf.SUCCESS) {
				aSuccess = writeCategoryList(aCategoryListPB);
			}
			
		}else{
			
			aSuccess = Wnxf.ERROR;
		}
		
		return aSuccess;
	}
	
	/**
	 * Skips IDs that are not a single path name; otherwise it asks WNFileManager to delete the
	 * note.
	 */
	private static void delNoteDir(String aNoteID){
		if(!isSingleName(aNoteID))
			return;
		WNFileManager.deleteNote(aNoteID, true);
	}
	
	/**
	 * True only for a non-empty name with no directory part that is not "." or "..". "abc" passes,
	 * "a/b" fails because File.getName returns "b", and null fails.
	 */
	private static boolean isSingleName(String aName){
		return aName != null && aName.length() > 0 && !aName.equals(".") && !aName.equals("..")
				&& new File(aName).getName().equals(aName);
	}
	
	/**
	 * Creates WorldNotePackageDataDir/WorldNote200/<id>, and an existing directory counts as
	 * success. A name with a directory part returns CREATE_DIR_FAIL without touching the disk.
	 */
	public static Wnxf createNoteDir(String aNoteID){
		
		Wnxf aSuccess = Wnxf.SUCCESS;
		if(!isSingleName(aNoteID))
			return Wnxf.CREATE_DIR_FAIL;
		String DirName = Global.WorldNotePackageDataDir + File.separator + "WorldNote200" +
								File.separator + aNoteID;
        
		try{
			File aNoteDir = new File(DirName);
			// The return value of mkdirs is not used; existence is checked again instead, so a
			// directory created concurrently still counts.
			if (!aNoteDir.exists()) {
				aNoteDir.mkdirs();
				if(!aNoteDir.exists()){
					aSuccess = Wnxf.CREATE_DIR_FAIL;
					return aSuccess;
				}
			}
		}catch (Exception e) {
			ExceptionString = e.getMessage();
			return Wnxf.CREATE_DIR_FAIL;
		}
		
		return aSuccess;
	}
	
	/**
	 * Creates any missing app directory in the listed order. It returns false at the first one
	 * that cannot be created and leaves later ones unchecked.
	 */
	public static boolean checkWNDirExist(){
		
		//1. Store Dir
		if(!checkDirExist(Global.getWorldNote200Path()))
			return false;
		
		//2. Temp Dir
		if(!checkDirExist(Global.getTempPath()))
			return false;
		
		//3. Sync Info Dir
		if(!checkDirExist(Global.getSyncInfoPath()))
			return false;
		
		//4. Setting Dir
		if(!checkDirExist(Global.getSettingPath()))
			return false;
		
		//5. Bin Dir
		if(!checkDirExist(Global.getBinPath()))
			return false;
		
		return true;
	}
	
	/**
	 * Same check for the SD card directories held in Global.
	 */
	public static boolean checkSDWNDirExist(){

		if(!checkDirExist(Global.WNSDDirPath))
			return false;
		
		if(!checkDirExist(Global.WNSDDirImagePath))
			return false;
		
		if(!checkDirExist(Global.WNSDDirWnxfPath))
			return false;
		
		if(!checkDirExist(Global.WNSDDirPDFPath))
			return false;
		
		if(!checkDirExist(Global.WNSDDirLogPath))
			return false;
		
		return true;
	}
	
	/**
	 * True when aPath exists afterwards. A null path makes File's constructor throw
	 * NullPointerException, which is caught and gives false.
	 */
	private static boolean checkDirExist(String aPath){
		try{	
			File aFileDir = new File(aPath);
			if (!aFileDir.exists()) {
				aFileDir.mkdirs();
				if(!aFileDir.exists())
					return false;
			}
		}catch (Exception e) {
			ExceptionString = e.getMessage();
			return false;
		}
		
		return true;
	}
	
	/**
	 * The page directory path comes from WNFileManager.getPagePath with false, and both IDs must
	 * be single names.
	 */
	public static Wnxf createPageDir(String aNoteID, String aPageID){
		
		Wnxf aSuccess = Wnxf.SUCCESS;

		if(!isSingleName(aNoteID) || !isSingleName(aPageID))
			return Wnxf.CREATE_DIR_FAIL;

		String DirName = WNFileManager.getPagePath(aNoteID, aPageID, false);
		
		try{	
			File aPageDir = new File(DirName);
			if (!aPageDir.exists()) {
				aPageDir.mkdirs();
				if(!aPageDir.exists()){
					aSuccess = Wnxf.CREATE_DIR_FAIL;
					return aSuccess;
				}
			}
		}catch (Exception e) {
			ExceptionString = e.getMessage();
			return Wnxf.CREATE_DIR_FAIL;
		}
		
		return aSuccess;
	}
	
    /**
     * Creates the sync info directory, which holds the CategoryList file, if it is missing.
     */
    private static Wnxf createSyncInfoDir() {
        Wnxf aSuccess = Wnxf.SUCCESS;
        String DirName = Global.getSyncInfoPath();

        try {
            File aSyncInfoDir = new File(DirName);
            if (!aSyncInfoDir.exists()) {
                aSyncInfoDir.mkdirs();
                if (!aSyncInfoDir.exists()) {
                    aSuccess = Wnxf.CREATE_DIR_FAIL;
                    return aSuccess;
                }
            }
        } catch (Exception e) {
            ExceptionString = e.getMessage();
            return Wnxf.CREATE_DIR_FAIL;
        }

        return aSuccess;
    }
	
	/**
	 * Writes the note builder WNFileBaseLib kept from the last open as the "Node" file; aNoteID
	 * only picks the directory. A null builder gives ERROR.
	 */
	private static Wnxf writeNote(String aNoteID) {
		Wnxf aSuccess = Wnxf.SUCCESS;
		Note.Builder aNotePB = WNFileBaseLib.getNoteBuilder();
	
		if (aNotePB != null) {
			Note aNote = aNotePB.build();
			try {
				String aNoteFilePath = WNFileManager.getNotePath(aNoteID, true) + "Node";
				File aNoteFile = new File(aNoteFilePath);			
				OutputStream aOutputStream = new FileOutputStream(aNoteFile);
				if (aOutputStream == null) {
					aSuccess = Wnxf.MALLOC_MEMORY_FAIL;
					return aSuccess;
				}
				try {
					// FileOutputStream truncates an existing Node file, so a rewrite replaces it
					// fully.
					aNote.writeTo(aOutputStream);
				} finally {
					aOutputStream.close();
				}
			} catch (InvalidProtocolBufferException e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.INVALID_PROTOCOL_BUFFER;
			} catch (IOException e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.ERROR;
			} catch (Exception e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.ERROR;
			}

		} else {
			aSuccess = Wnxf.ERROR;
		}

		return aSuccess;
	}
	
	/**
	 * Serializes aWNNote to the Node file in its directory. With isRepleace the serialized ID is
	 * cut to 32 characters and the object's ID restored right after, while the path still uses the
	 * uncut ID. A staged note is thus written into its staged directory carrying the real note's
	 * ID.
	 */
	public static Wnxf writeNote(WNNote aWNNote, boolean isRepleace)
	{
		Note.Builder aNotePB = Note.newBuilder();
		

		String aTempNoteID = aWNNote.identifier;
		// The path is fixed from the uncut identifier before any truncation below.
		String aNoteFilePath = Global.WorldNotePackageDataDir + File.separator + "WorldNote200" + File.separator +
								aWNNote.identifier+ File.separator + "Node";
		
		Wnxf aSuccess = Wnxf.ERROR;
		if(isRepleace){
			aWNNote.identifier = aWNNote.identifier.substring(0, 32);
			aSuccess = WNFileBaseLib.writeNoteToBuilder(aWNNote, aNotePB);
			aWNNote.identifier = aTempNoteID;
		}
		else
			aSuccess = WNFileBaseLib.writeNoteToBuilder(aWNNote, aNotePB);
			
		if(aSuccess == Wnxf.SUCCESS){
			
			try {
				Note aNote = aNotePB.build();
				File aNoteFile = new File(aNoteFilePath);			
				OutputStream aOutputStream = new FileOutputStream(aNoteFile);
				if (aOutputStream == null) {
					aSuccess = Wnxf.MALLOC_MEMORY_FAIL;
					return aSuccess;
				}
				try {
					aNote.writeTo(aOutputStream);
				} finally {
					aOutputStream.close();
				}
				
			} catch (InvalidProtocolBufferException e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.INVALID_PROTOCOL_BUFFER;
				return aSuccess;
			} catch (IOException e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.ERROR;
				return aSuccess;
			} catch (Exception e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.ERROR;
				return aSuccess;
			}

		}
		
		return aSuccess;
	}
	
	/**
	 * Creates the note directory and writes aWNNote as its Node file; nothing is added to the
	 * database here.
	 */
	public static Wnxf addNote(WNNote aWNNote){
		
		Wnxf aSuccess = createNoteDir(aWNNote.identifier);
		
		if(aSuccess == Wnxf.SUCCESS){
			Note.Builder aNotePB = Note.newBuilder();
			aSuccess = WNFileBaseLib.writeNoteToBuilder(aWNNote, aNotePB);
			
			if(aSuccess == Wnxf.SUCCESS){
				
				String aNoteFilePath = WNFileManager.getNotePath(aWNNote.identifier, true) + "Node";
				try {
					Note aNote = aNotePB.build();
					File aNoteFile = new File(aNoteFilePath);			
					OutputStream aOutputStream = new FileOutputStream(aNoteFile);
					if (aOutputStream == null) {
						aSuccess = Wnxf.MALLOC_MEMORY_FAIL;
						return aSuccess;
					}
					try {
						aNote.writeTo(aOutputStream);
					} finally {
						aOutputStream.close();
					}
					
				} catch (InvalidProtocolBufferException e) {
					ExceptionString = e.getMessage();
					aSuccess = Wnxf.INVALID_PROTOCOL_BUFFER;
					return aSuccess;
				} catch (IOException e) {
					ExceptionString = e.getMessage();
					aSuccess = Wnxf.ERROR;
					return aSuccess;
				} catch (Exception e) {
					ExceptionString = e.getMessage();
					aSuccess = Wnxf.ERROR;
					return aSuccess;
				}

				
			}

		}
		
		return aSuccess;
	}
	
	/**
	 * Writes the page builder WNFileBaseLib holds from the last getPage as "Page" in sPageFileDir.
	 * Since the file name is appended directly, sPageFileDir must end with a separator.
	 */
	private static Wnxf writePage(String sPageFileDir){
		
		Wnxf aSuccess = Wnxf.SUCCESS;
		
		Page.Builder aPagePB = WNFileBaseLib.getPageBuilder();
	
		if (aPagePB != null) {
			Page aPage = aPagePB.build();
			try {
				String aPageFilePath = sPageFileDir + "Page";

				File aNoteFile = new File(aPageFilePath);			
				OutputStream aOutputStream = new FileOutputStream(aNoteFile);
				if (aOutputStream == null) {
					aSuccess = Wnxf.MALLOC_MEMORY_FAIL;
					return aSuccess;
				}
				try {
					aPage.writeTo(aOutputStream);
				} finally {
					aOutputStream.close();
				}
			} catch (InvalidProtocolBufferException e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.INVALID_PROTOCOL_BUFFER;
			} catch (IOException e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.ERROR;
			} catch (Exception e) {
				ExceptionString = e.getMessage();
				aSuccess = Wnxf.ERROR;
			}

		} else {
			aSuccess = Wnxf.ERROR;
		}

		return aSuccess;
	}
	
	/**
	 * Serializes aWNPage itself into "Page" in sPageFileDir; writePageFile uses this for version
	 * 100 packages.
	 */
	private static Wnxf writePage(String sPageFileDir, WNPage aWNPage){
		
		Wnxf aSuccess = Wnxf.SUCCESS;
		
		Page.Builder aPagePB = Page.newBuilder();
	
		if (aPagePB != null) {
			aSuccess = WNFileBaseLib.writePageToBuilder(aWNPage, aPagePB);
			if(aSuccess == Wnxf.SUCCESS){
				Page aPage = aPagePB.build();
				try {
					String aPageFilePath = sPageFileDir + "Page";

					File aNoteFile = new File(aPageFilePath);			
					OutputStream aOutputStream = new FileOutputStream(aNoteFile);
					if (aOutputStream == null) {
						aSuccess = Wnxf.MALLOC_MEMORY_FAIL;
						return aSuccess;
					}
					try {
						aPage.writeTo(aOutputStream);
					} finally {
						aOutputStream.close();
					}
				} catch (InvalidProtocolBufferException e) {
					ExceptionString = e.getMessage();
					aSuccess = Wnxf.INVALID_PROTOCOL_BUFFER;
					return aSuccess;
				} catch (IOException e) {
					ExceptionString = e.getMessage();
					aSuccess = Wnxf.ERROR;
					return aSuccess;
				} catch (Exception e) {
					ExceptionString = e.getMessage();
					aSuccess = Wnxf.ERROR;
					return aSuccess;
				}
			}
		} else {
			aSuccess = Wnxf.ERROR;
		}

		return aSuccess;
	}
	
	/**
	 * Creates the page directory, adds the database row, then serializes the page into its Page
	 * file. The row is added before serialization is attempted.
	 */
	public static Wnxf addPage(String aNoteID, WNPage aWNPage){
		
		Wnxf aSuccess = createPageDir(aNoteID, aWNPage.identifier);
		if(aSuccess == Wnxf.SUCCESS){
			
			Page.Builder aPagePB = Page.newBuilder();
			if (aPagePB != null) {
				Global.DBManager.addPage(aNoteID, aWNPage);	// add into db
				aSuccess = WNFileBaseLib.writePageToBuilder(aWNPage, aPagePB);
				if(aSuccess == Wnxf.SUCCESS){
					Page aPage = aPagePB.build();
					try {
						String aPageFilePath = WNFileManager.getPagePath(aNoteID, aWNPage.identifier, true) + "Page";

						File aNoteFile = new File(aPageFilePath);			
						OutputStream aOutputStream = new FileOutputStream(aNoteFile);
						if (aOutputStream == null) {
							aSuccess = Wnxf.MALLOC_MEMORY_FAIL;
							return aSuccess;
						}
						try {
							aPage.writeTo(aOutputStream);
						} finally {
							aOutputStream.close();
						}
					} catch (InvalidProtocolBufferException e) {
						ExceptionString = e.getMessage();
						aSuccess = Wnxf.INVALID_PROTOCOL_BUFFER;
						return aSuccess;
					} catch (IOException e) {
						ExceptionString = e.getMessage();
						aSuccess = Wnxf.ERROR;
						return aSuccess;
					} catch (Exception e) {
						ExceptionString = e.getMessage();
						aSuccess = Wnxf.ERROR;
						return aSuccess;
					}

				}
			} else {
				aSuccess = Wnxf.ERROR;
			}
		}
	
		return aSuccess;
	}
	
	/**
	 * Overwrites a page by running addPage: an existing directory is reused and FileOutputStream
	 * replaces the Page file. The database call made is addPage.
	 */
	public static Wnxf setPage(String aNoteID, WNPage aWNPage){
		Wnxf aSuccess = addPage(aNoteID, aWNPage);
	
		return aSuccess;
	}
	
	/**
	 * Writes the built list to CategoryList in the sync info directory, creating that directory
	 * first if needed.
	 */
	private static Wnxf writeCategoryList(CategoryList.Builder aCategoryListPB) {
		Wnxf aSuccess = Wnxf.SUCCESS;
		
		if (aCategoryListPB == null) {
			aSuccess = Wnxf.ERROR;
			return aSuccess;
		}
		
		try {
			CategoryList aCategoryList = aCategoryListPB.build();
			
			if (aCategoryList == null) {
				aSuccess = Wnxf.ERROR;
				return aSuccess;
			}

			String DirName = Global.getSyncInfoPath() + File.separator;
			Wnxf aIsSuccess = createSyncInfoDir();
			if (aIsSuccess != Wnxf.SUCCESS) {
				aSuccess = Wnxf.ERROR;
				return aSuccess;
			}

			String aCategoryListFilePath = DirName + "CategoryList";
			File aCategoryFile = new File(aCategoryListFilePath);
			OutputStream aOutputStream = new FileOutputStream(aCategoryFile);
			if (aOutputStream == null) {
				aSuccess = Wnxf.MALLOC_MEMORY_FAIL;
				return aSuccess;
			}
			try {
				aCategoryList.writeTo(aOutputStream);
			} finally {
				aOutputStream.close();
			}
		} catch (IOException e) {
			ExceptionString = e.getMessage();
			return Wnxf.ERROR;
		} catch (Exception e) {
			ExceptionString = e.getMessage();
			return Wnxf.ERROR;
		}
		return aSuccess;
	}
    /**
     * Reads CategoryList from the sync info directory into WNFileBaseLib; a missing file returns
     * ERROR. context is not used.
     */
    public static Wnxf loadCategoryListFile(
			Context context) {
		
		Wnxf aSuccess = Wnxf.SUCCESS;

		try {

			String DirName = Global.getSyncInfoPath() + File.separator;
			String aCategoryListFilePath = DirName + "CategoryList";
			File file = new File(aCategoryListFilePath);
			InputStream aFileStream = new FileInputStream(file);
			

			if (aFileStream != null) {
				aSuccess = WNFileBaseLib.openCategoryList(aFileStream);
			} else {
				aSuccess = Wnxf.ERROR;
			}

		} catch (Exception e) {
			ExceptionString = e.getMessage();
			aSuccess = Wnxf.ERROR;
		}
		return aSuccess;
	}
	
	/**
	 * Reads the note's Node file into aNoteb through WNFileBaseLib. Any exception, such as a
	 * missing file, returns ERROR.
	 */
	public static Wnxf getNoteBase(String sNoteID, /*out*/WNNoteBase aNoteb){

		try {
			String aNoteFilePath = WNFileManager.getNotePath(sNoteID, true) + "Node";
			File file = new File(aNoteFilePath);
			if (file != null) {
				InputStream aWnxfFile = new FileInputStream(file);
				if (aWnxfFile != null) {
					return WNFileBaseLib.getNoteBase(aWnxfFile, aNoteb);
				}
			}
		} catch (Exception e) {
			ExceptionString = e.getMessage();
		}
		return Wnxf.ERROR;
	}
	
	/**
	 * Same as getNoteBase, but fills the full note.
	 */
	public static Wnxf getNote(String sNoteID, /*out*/WNNote aNote){

		try {
			String aNoteFilePath = WNFileManager.getNotePath(sNoteID, true) + "Node";
			File file = new File(aNoteFilePath);
			if (file != null) {
				InputStream aWnxfFile = new FileInputStream(file);
				if (aWnxfFile != null) {
					return WNFileBaseLib.getNote(aWnxfFile, aNote);
				}
			}
		} catch (Exception e) {
			ExceptionString = e.getMessage();
		}
		return Wnxf.ERROR;
	}
	
	/**
	 * Reads the Page file of sPageID into aPage through WNFileBaseLib; any exception returns
	 * ERROR.
	 */
	public static Wnxf getPage(String sNoteID, String sPageID, /*out*/WNPage aPage){
		
		try {
			String aPageFilePath = WNFileManager.getPagePath(sNoteID, sPageID, true) + "Page";

			File file = new File(aPageFilePath);
			if(file != null){
				
				InputStream aFileStream = new FileInputStream(file);
				if (aFileStream != null) {
					return WNFileBaseLib.getPageFromPageFile(aFileStream, aPage);
				}
			}

		} catch(Exception e){
			ExceptionString = e.getMessage();
			return Wnxf.ERROR;
		}
		
		return Wnxf.SUCCESS;
	}
	
	/**
	 * Deletes the note directory; a directory that does not exist counts as success.
	 */
	public static Wnxf deleteNote(String aNoteID){

		Wnxf aSuccess = Wnxf.SUCCESS;
		
		try {
			
			String aNoteFilePath = WNFileManager.getNotePath(aNoteID, false);
			File fDir = new File(aNoteFilePath);

			if(fDir == null){
				aSuccess = Wnxf.ERROR;
			}else if(fDir.exists()){
				boolean bIsSuccess = PPUtility.deleteDirectory(fDir);
				if(!bIsSuccess)
					aSuccess = Wnxf.ERROR;
			}
		} catch (Exception e) {
			ExceptionString = e.getMessage();
			aSuccess = Wnxf.ERROR;
		}

		return aSuccess;
	}
	
	/**
	 * Deletes a page directory and its database row, both only when the directory exists. The row
	 * is removed even if the directory deletion fails.
	 */
	public static Wnxf deletePage(String sNoteID, String sPageID){
		Wnxf aSuccess = Wnxf.SUCCESS;
		
		try {
			
			String aPageFilePath = WNFileManager.getPagePath(sNoteID, sPageID, false);
			File fDir = new File(aPageFilePath);  

			if(fDir == null){
				aSuccess = Wnxf.ERROR;
			}else if(fDir.exists()){

				boolean bIsSuccess = PPUtility.deleteDirectory(fDir);
				Global.DBManager.delPage(sNoteID, sPageID);	// delete from db
				if(!bIsSuccess)
					aSuccess = Wnxf.ERROR;
			}
		} catch (Exception e) {
			ExceptionString = e.getMessage();
			aSuccess = Wnxf.ERROR;
		}

		return aSuccess;
	}
	
	/**
	 * Export is handed to WNFileBaseLib together with aProcessHandler.
	 */
	public static Wnxf exportWNXF(String aNoteID, ArrayList<String> aPageIDs, File aWNXFFile, Handler aProcessHandler){
		
		return WNFileBaseLib.exportWNXF(aNoteID, aPageIDs, aWNXFFile, aProcessHandler);
	}
}
