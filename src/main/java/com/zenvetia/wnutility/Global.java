/*
 * Keeps process-wide static state shared by the app: the note and category lists, the database
 * manager, the PDF library, services, data paths, view-refresh flags and a clipboard.
 * init(context) must run first; until then the path getters return null, CateAll and CateUnfiled
 * are empty and wnSetting is null. clearGlobalMemory closes the database and drops most
 * references, and a later init rebuilds them. Storage-card paths are fixed when the class is
 * loaded, not in init.
 */
package com.zenvetia.wnutility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Handler;

import com.zenvetia.libharupdf.ppPDF;
import com.zenvetia.ppcloud.dropbox.PPDropbox;
import com.zenvetia.wnbaseobject.WNCategoryList;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wndbmanager.WNDBManager;
import com.zenvetia.wnmyink.DownloadTraceService;
import com.zenvetia.wnmyink.MyInkService;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public final class Global
{
	/**
	 * Name of the folder under the app data dir that holds the Temp, SyncInfo, Setting and Bin
	 * folders.
	 */
	public static final String WorldNoteStr = "WorldNote200";
	
	public enum ExportType {PHOTO, MAIL, DROPBOX, NONE};
	public enum NoteAppendType {NEW, APPEND, INSERT, NONE};
	public enum ExportFileType {WNXF, IMAGE, PDF, NONE};
	
	public enum MyinkDownloadType {ALL, LAST, NONE};

	public enum ViewMode
	{
		MAIN,
		VIEW_PAGE,
		SEARCH,
		NOTE_ATTRIBUTE,
		EDIT_CATEGORY,
		MYINK_DOLOAD,
		ONLINE_MODE,
		CONTENTS,
		NOTE_NAME_MODE,
		GUIDE,
		EDIT_OBJECT,
		NONE
	}

	/**
	 * These start as null; init creates CategoryList and SelectedCateNoteBase but leaves AllNoteID
	 * and AllNoteBase null.
	 */
	static public WNCategoryList CategoryList = null;	
	static public ArrayList<WNNoteBase> SelectedCateNoteBase = null;
	static public ArrayList<String> AllNoteID = null;	
	static public ArrayList<WNNoteBase> AllNoteBase = null;

	static public String		WorldNotePackageDataDir = null;
	 	
	static public WNNoteBase 	SelectNoteBase = null;
	static public WNDBManager DBManager = null;
	static public ArrayList<String> selectedPageID = null;
	
	static public String CateAll = "";
	static public String CateUnfiled = "";
	
	static public MyInkService		myInkService		= null;
	static public DownloadTraceService downloadTraceService	= null;

	static public ppPDF		PDFLib						= null;
	static public ViewMode	PrevViewMode				= ViewMode.MAIN;
	
	static public boolean isSelectedNoteCateChange = false;
	static public boolean isNeedUpdateSelectNoteView = false;
	static public boolean isObligatoryUpdateNoteView = false;
	static public String SelectedCate = null;
	
	/**
	 * Screen sizes start at 0 and nothing in this class assigns them, so readers must not divide
	 * by them before they are set.
	 */
	static public int DisplayMetricsWidth = 0;
	static public int DisplayMetricsHeight = 0;
	
	static public int ScreenInches		= 5;
	static public int CanUseWidth		= 0;
	static public int CanUseHeight		= 0;
	static public boolean isNoteAttributeUpdate = false;
	static public boolean isNoteCateUpdate = false;
	
	static public Handler TabChildToParentHandler = null;	
	static public boolean isMyInkDownloadSuccess		= false;
	static public boolean isOnlineModeSuccess			= false;

	
	static public boolean isPageCountModify				= false;
	static public boolean isSelectedNoteChange			= false;
	
	/**
	 * Set only by init; clearGlobalMemory does not reset them, so the getters keep returning the
	 * old paths after it.
	 */
	static private String m_WorldNote200Path		= null;
	static private String m_TempPath				= null;
	static private String m_SyncInfoPath			= null;
	static private String m_SettingPath				= null;
	static private String m_BinPath					= null;
	
	/**
	 * Built from external storage when the class is first loaded, e.g. <storage>/WorldNote/Image
	 * for images.
	 */
	static public final String WNSDDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "WorldNote";	
	static public final String WNSDDirImagePath = WNSDDirPath + File.separator + "Image";	
	static public final String WNSDDirPDFPath = WNSDDirPath + File.separator + "PDF";
	static public final String WNSDDirWnxfPath = WNSDDirPath + File.separator + "WNXF";
	static public final String WNSDDirLogPath = WNSDDirPath + File.separator + "Log";
	
	static public boolean isNeedUpdateDragView = false;

	// Dropbox
	public static PPDropbox	dropbox								= null;
	
	static public MyinkDownloadType		myinkDownloadType		= MyinkDownloadType.NONE;
	static public NoteAppendType		noteAppendType			= NoteAppendType.NONE;
	
	static public WNSetting wnSetting	= null;
	
	static public boolean isExportIcon = true;
	
	// Application signature
	private static Signature[] szSignature	= null;
	/**
	 * Bytes of the first signing signature as text; left null if the lookup in init fails.
	 */
	public static byte[] szSignatureBytes = null;	

	// Copy & Cut() & Paster()
	public static ArrayList<Object> clipboard = null;

	public static boolean clipboardIsObjetView = false;
	public static int clipboardStrokeCount = 0;

	static public String getWorldNote200Path()
	{
		return m_WorldNote200Path;
	}

	static public String getTempPath()
	{
		return m_TempPath;
	}

	static public String getSyncInfoPath()
	{
		return m_SyncInfoPath;
	}

	static public String getSettingPath()
	{
		return m_SettingPath;
	}

	static public String getBinPath()
	{
		return m_BinPath;
	}

	// Init some member variables
	public static void init(Context context)
	{
		// A.約定，全部都用 DB manager 來做，中間層是 DB manager , database 是 DBhelper

		if(DBManager == null)
	     	    DBManager = new WNDBManager(context);

		// B.OK, init Global class(Init the application needed Static member variable)
		PDFLib = new ppPDF();

		isNeedUpdateDragView = false;
		// Each init replaces the selection with an empty list. DBManager, by contrast, is only
		// created when null, so repeated init calls keep the open manager, while PDFLib is
		// replaced every time.
		selectedPageID = new ArrayList<String>();
				
		// Paths under the application data dir
		WorldNotePackageDataDir = context.getApplicationInfo().dataDir;			
		// All private paths derive from the app data dir, e.g. <dataDir>/WorldNote200/Temp.
		m_WorldNote200Path = WorldNotePackageDataDir + File.separator + WorldNoteStr;
		m_TempPath = m_WorldNote200Path + File.separator + "Temp";
		m_SyncInfoPath = m_WorldNote200Path + File.separator + "SyncInfo";
		m_SettingPath = m_WorldNote200Path + File.separator + "Setting";
		m_BinPath = m_WorldNote200Path + File.separator + "Bin";
					
		//Final special category name
		CateAll = context.getString(R.string.general_all);
		CateUnfiled = context.getString(R.string.general_unfiled);
		// Depends on CateAll being loaded just above; the default selection is the localized all
		// category.
		SelectedCate = Global.CateAll;
		SelectedCateNoteBase = new ArrayList<WNNoteBase>();

		// init wnSetting
		wnSetting = new WNSetting();			
		// The path fields are set by now, so anything load reads through the path getters already
		// sees them.
		wnSetting.load();
		CategoryList = new WNCategoryList();
		PrevViewMode = ViewMode.MAIN;			
		clipboard = new ArrayList<Object>();
		// Application signature
		try
		{
			szSignature = context.getPackageManager ().getPackageInfo (context.getPackageName (), PackageManager.GET_SIGNATURES).signatures;
			// Takes the first signature only; a missing package or an empty signature array throws
			// and is caught below.
			szSignatureBytes = szSignature[0].toCharsString().getBytes();
		}
		catch (Exception e)
		{
			// Failure is only printed; init goes on and szSignatureBytes keeps its earlier value.
			e.printStackTrace(); 
		}
					
		// Clipboard state starts empty on each init.
		clipboardIsObjetView = false;
		clipboardStrokeCount = 0;
	}
	
	// Clean up all memory, needs to be called when quitting the application
	static public void clearGlobalMemory()
	{
		// Drops the PDF library, services, lists and selection; lists are cleared before being
		// released.
		Global.PDFLib = null;
		
		// release selectedPageID
		if(selectedPageID != null && selectedPageID.size() > 0)
		{	
			selectedPageID.clear();			
		}
		selectedPageID = null; 
		if(TabChildToParentHandler != null)
		{
			TabChildToParentHandler = null;
		}
		if(myInkService != null)
		{
			myInkService = null;
		}
		
		if(downloadTraceService != null)
		{
			downloadTraceService = null;
		}
		
		if(CategoryList != null)
		{
			CategoryList = null;
		}
		
		if(AllNoteID != null)
		{
			AllNoteID.clear();
			AllNoteID = null;
		}
		
		if(AllNoteBase != null)
		{
			AllNoteBase.clear();
			AllNoteBase = null;
		}
		
		if(SelectedCateNoteBase != null)
		{
			SelectedCateNoteBase.clear();
			SelectedCateNoteBase = null;
		}
		
		if(WorldNotePackageDataDir != null)
		{
			WorldNotePackageDataDir = null;
		}
		
		if(SelectNoteBase != null)
		{
			SelectNoteBase = null;
		}
		
		if(DBManager != null)
		{
			// Closes the database before dropping the manager; since init creates one only when
			// null, the next init opens a fresh manager.
			DBManager.closeDatabase();
			DBManager = null;
		}
			
		//init cut() paster()
		if(clipboard != null)
		{
			// The clipboard list is emptied but kept, and clipboardIsObjetView and
			// clipboardStrokeCount are not reset here, only in init.
			clipboard.clear();
		}
		isNoteAttributeUpdate = false;
		isNoteCateUpdate = false;
		
		TabChildToParentHandler = null;
		isMyInkDownloadSuccess = false;
		PrevViewMode = ViewMode.MAIN;
		
		isSelectedNoteCateChange = false;
		isNeedUpdateSelectNoteView = false;
		isObligatoryUpdateNoteView = false;
		// SelectedCate and wnSetting become null, so init must run again before they are read.
		SelectedCate = null;
		wnSetting = null;
	}
}
