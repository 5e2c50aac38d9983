/*
 * Runs the note-browsing home screen. On creation it sends the user to the EULA screen, the quick
 * guide or a sample-import dialog; otherwise it reads note folders from storage into Global lists
 * and shows one note per page in a CustomViewPager. Note data and the current filter live in
 * Global (AllNoteBase, SelectedCateNoteBase, SelectNoteBase, SelectedCate), and other screens
 * leave flags there that onResume reads, keyed by Global.PrevViewMode, to decide how much of the
 * pager to rebuild. Toolbar touches go through runAction, which starts activities, opens popup
 * windows or shows dialog fragments, and those report back through Handlers built in
 * setAllHandler. init must run before createNoteView, because it measures the note region the
 * adapter is built with and fills the lists the pager shows; the MyInk service is bound in init,
 * the trace service once MyInk connects, and uninit releases both.
 */
package com.zenvetia.worldnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dropbox.client2.android.AndroidAuthSession;
import com.zenvetia.ppcloud.dropbox.DownloadDlg;
import com.zenvetia.ppcloud.dropbox.PPDropbox;
import com.zenvetia.ppcloud.dropbox.UploadDlg;
import com.zenvetia.wnadapter.NotePageAdapter;
import com.zenvetia.wnbaseobject.WNCategory;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnedit.EditCategoryPW;
import com.zenvetia.wnedit.NoteAttribute;
import com.zenvetia.wnedit.SystemSetting;
import com.zenvetia.wnexport.DropboxQueryDlg;
import com.zenvetia.wnfilesystem.ImportWNXFTask;
import com.zenvetia.wnfilesystem.ImportsWnxfDlg;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnmenu.ExportQueryPopupWindow;
import com.zenvetia.wnmenu.ExportTypeQueryPopupWindow;
import com.zenvetia.wnmyink.BluetoothPairDlg;
import com.zenvetia.wnmyink.DownloadTraceService;
import com.zenvetia.wnmyink.FindBTTask;
import com.zenvetia.wnmyink.MyInkService;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.wnview.Eula;
import com.zenvetia.wnview.QuickGuide;
import com.zenvetia.wnview.ViewBookMarksPW;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.wnview.ViewSearchResult;

import java.io.File;
import java.util.ArrayList;

/**
 * Most view and handler fields below stay null until init passes its directory check, so onResume,
 * setToolEnabled and the handlers rely on init having succeeded.
 */
public class main extends Activity
{
	/**
	 * Assigned only in createNoteView; the refresh paths in onResume, updateNoteIndex and delNote
	 * read its current item.
	 */
	private CustomViewPager m_ViewPager = null;
	/**
	 * Size of the note page area in pixels, computed by findNoteViewRegion and passed to
	 * NotePageAdapter; popups on screens of 7 inches or more use 80% of this width.
	 */
	private int m_CanUseWidth = 0;
	private int m_CanUseHeight = 0;
	/**
	 * Top and left offsets of the note page inside the screen, also from findNoteViewRegion and
	 * passed to the adapter.
	 */
	private int m_NoteViewTop = 0;
	private int m_NoteViewLeft = 0;
	/**
	 * Given to NotePageAdapter; its go_viewpage message opens the page viewer and
	 * go_myink_download runs the MyInk download action.
	 */
	private Handler m_GoViewPageHandler = null;
	/**
	 * Given to the Dropbox file list popup; a dropbox_run message carries the chosen file's URL
	 * and name.
	 */
	private Handler m_DropboxItemClickHandler = null;
	/**
	 * Given to EditCategoryPW and DownloadDlg so category edits and imports can ask this screen to
	 * rebuild the pager.
	 */
	private Handler m_UpdateViewHandler = null;
	/**
	 * Only created on the sample-import path of onCreate; ImportsWnxfDlg is handed it to report
	 * completion.
	 */
	private Handler m_ImportSampleFinishHandler = null;
	/**
	 * Receives MyInk connection state as msg.what; handed to the service when it connects and
	 * again on every resume.
	 */
	private Handler m_ConnectMessageHandler = null;
	private Handler mMenuClickMessageHandler = null;
	private NotePageAdapter m_NotePageAdapter = null;
	/**
	 * Toolbar icons and their surrounding layouts come in pairs that setToolEnabled enables or
	 * disables together.
	 */
	private ImageView m_ib_bookmark = null;
	private ImageView m_ib_note_att = null;
	private ImageView m_ib_del_note = null;
	private ImageView mib_export = null;
	private ImageView miv_import = null;
	private LinearLayout m_ll_note_att = null;
	private LinearLayout m_ll_bookmark = null;
	private LinearLayout m_ll_del_note = null;
	private LinearLayout mll_export = null;
	/**
	 * Each MyInk tool has a connected and a disconnected variant; setMyInkToolBtnState shows
	 * exactly one of each pair.
	 */
	private LinearLayout m_ll_online_mode_connect = null;
	private LinearLayout m_ll_online_mode_disconnect = null;
	private LinearLayout m_ll_download_myink_connect = null;
	private LinearLayout m_ll_download_myink_disconnect = null;
	private LinearLayout m_ll_clear_myink_connect = null;
	private LinearLayout m_ll_clear_myink_disconnect = null;
	/**
	 * While true, goViewPage and runAction ignore every request.
	 */
	private boolean m_IsBluetoothPairing = false;
	/**
	 * Set when onCreate hands control to the EULA screen or quick guide, so uninit keeps Global
	 * state for that screen instead of clearing it.
	 */
	private boolean m_isNotClearGlobal = false;
	/**
	 * Created in init; when request code 1000 returns, onActivityResult passes it to
	 * PPUtility.delTempFile.
	 */
	private ArrayList<File> m_TempFiles = null;
	/**
	 * Shows "current / total" for the filtered note list, or nothing when the list is empty.
	 */
	private TextView m_tv_note_index = null;
	private Drawable m_importDrawable = null;
	private Drawable m_exportDrawable = null;

	private PopupWindow m_EximportPW = null;
	private boolean isLongClick = false;
	
	/**
	 * Pager position of the note remembered in settings, found by getNoteInfo; -1 makes
	 * createNoteView keep the pager's default first page.
	 */
	private int mGoNoteIndex = -1;
	
	/**
	 * Holds the last BluetoothPairDlg that showBluetoothDialog displayed.
	 */
	private DialogFragment m_BluetoothPairDlg = null;
	/**
	 * Created on the first showExportDialog call and reused; onResume continues an export through
	 * it after a Dropbox login.
	 */
	ExportQueryPopupWindow mExportQueryPopupWindow;
	/**
	 * Created once by init and handed to each ExportQueryPopupWindow as its next step.
	 */
	ExportTypeQueryPopupWindow mExportFileQueryPopupWindow;
	/**
	 * Toolbar commands dispatched by runAction; EXPORT and IMPORT are also kept in m_CurrentAction
	 * across a Dropbox login so onResume can finish them.
	 */
	public enum Action
	{
		EDIT_NOTE_ATT,
		SEARCH,
		VIEW_CATE,
		DEL_NOTE,
		BOOKMARKS,
		MYINK_DOWNLOAD,
		MYINK_CLEAR,
		ONLINE_MODE,
		EXPORT,
		IMPORT,
		SETTING,
		NONE,
		EXPORT_IMAGE,
	}
	
	/**
	 * Pending toolbar action; runAction sets it and resets it to NONE except for ONLINE_MODE,
	 * EXPORT and IMPORT, which keep it until onResume or another action replaces it.
	 */
	private Action m_CurrentAction = Action.NONE;
	
	private ViewGroup mPageIndicatorViewGroup = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The no-title feature must be requested before setContentView, because Android rejects
		// window features once content has been added.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// Global must be initialised before wnSetting is read below.
		Global.init(this);
		
		// Start-up screens are checked in order: EULA, then quick guide, then sample import; only
		// the last two paths build the note view in this activity.
		if (!Global.wnSetting.getEulaOK())
		{
			// The activity finishes right away, and onDestroy's uninit must not wipe Global state
			// that the EULA screen still needs.
			m_isNotClearGlobal = true;
			Intent intent = new Intent();
			intent.setClass(this, Eula.class);
			startActivity(intent);
			finish();
		}
		else if (!Global.wnSetting.getHasGuide())
		{
			m_isNotClearGlobal = true;
			goQuickGuide();
		}
		else if (!Global.wnSetting.getHasSample())
		{
			// Runs when the sample import dialog reports back; init(false) sets up the screen
			// without reading note folders, and the pager is then built from whatever the Global
			// lists hold.
			m_ImportSampleFinishHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					int aWhat = msg.what;
					if (init(false))
					{
						createNoteView();
						updateNoteIndex();
					}
				}
			};
			// The flag is saved before the dialog appears, so later launches skip this branch
			// whatever the import outcome.
			Global.wnSetting.setHasSample(true);
			showImportsSampleDialog();
		}
		else
		{
			// init(true) also loads the category file and every note folder; the pager is only
			// created when that succeeds.
			if (init(true))
			{
				createNoteView();
				updateNoteIndex();
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// The service is null until its connection callback runs, so the first resume after start
		// may skip this; otherwise the toolbar is synced with the live connection state.
		if (Global.myInkService != null)
		{
			Global.myInkService.setMyInkConnectMessageHandler(m_ConnectMessageHandler);
			if (Global.myInkService.isConnected())
			{
				setMyInkToolBtnState(R.id.myink_connect);
			}
			else
			{
				setMyInkToolBtnState(R.id.myink_disconnect);
			}
		}
		// PrevViewMode names the screen just left, and each case refreshes only what that screen
		// may have changed, guided by flags in Global.
		switch (Global.PrevViewMode)
		{
			case MAIN:
			{
				// Resumed without visiting one of the listed screens, for example after a Dropbox
				// login page; dialogs that asked to close while the activity was hidden are closed
				// now.
				if (DownloadDlg.needCloseDlg)
				{
					DownloadDlg.closeDlg();
				}
				if (UploadDlg.needCloseDlg)
				{
					UploadDlg.closeDlg();
				}
				if (BluetoothPairDlg.needCloseDlg)
				{
					BluetoothPairDlg.closeDlg();
				}
				break;
			}
			case VIEW_PAGE:
			{
				// Both update flags are cleared first; the full rebuild then only happens when one
				// of the four change flags is set, and all four are cleared with it.
				if (Global.isObligatoryUpdateNoteView) // Select different notebase
				{
					Global.isObligatoryUpdateNoteView = false;
					Global.isNeedUpdateSelectNoteView = false;
					// Only reload when the selected note was modified or downloaded
					if (Global.isMyInkDownloadSuccess || Global.isOnlineModeSuccess || Global.isPageCountModify || Global.isSelectedNoteChange)
					{
						Global.isSelectedNoteChange = false;
						Global.isPageCountModify = false;
						Global.isMyInkDownloadSuccess = false;
						Global.isOnlineModeSuccess = false;
						m_NotePageAdapter.resetAllView();
						m_NotePageAdapter.notifyDataSetChanged();
						// Setting the adapter again makes the pager drop its cached pages and
						// start from position 0, so the selected note's position is restored
						// afterwards; a -1 from indexOf is clamped by ViewPager to the first page.
						m_ViewPager.setAdapter(m_NotePageAdapter);
						if (Global.SelectNoteBase != null)
						{
							int aIndex = Global.SelectedCateNoteBase.indexOf(Global.SelectNoteBase);
							m_ViewPager.setCurrentItem(aIndex);
						}
					}
				}
				else if (Global.isNeedUpdateSelectNoteView) // Update same notebase
				{
					Global.isNeedUpdateSelectNoteView = false;
					if (Global.isMyInkDownloadSuccess) // Same notebase download MyInk
					{
						Global.isMyInkDownloadSuccess = false;
						// In APPEND mode the download went into the current note, so only the
						// visible page is redrawn; otherwise a page is inserted and the pager
						// moves to the last position of the filtered list.
						if (Global.noteAppendType == Global.NoteAppendType.APPEND)
						{
							int aIndex = m_ViewPager.getCurrentItem();
							m_NotePageAdapter.updateView(m_ViewPager.getChildAt(aIndex), aIndex);
						}
						else
						{
							m_NotePageAdapter.insertView();
							m_NotePageAdapter.notifyDataSetChanged();
							m_ViewPager.setAdapter(m_NotePageAdapter);
							if (Global.SelectedCateNoteBase != null)
							{
								int aIndex = Global.SelectedCateNoteBase.size() - 1;
								if(aIndex >= 0)
								{
									m_ViewPager.setCurrentItem(aIndex);
								}
							}
						}
					}
				}
				break;
			}
			case NOTE_ATTRIBUTE:
			{
				// The selected note's category changed while both flags were set, so the whole
				// pager is rebuilt around the selected note.
				if (Global.isObligatoryUpdateNoteView && Global.isSelectedNoteChange) // Note Cate change
				{
					Global.isObligatoryUpdateNoteView = false;
					Global.isSelectedNoteChange = false;
					m_NotePageAdapter.resetAllView();
					m_NotePageAdapter.notifyDataSetChanged();
					m_ViewPager.setAdapter(m_NotePageAdapter);
					if (Global.SelectNoteBase != null)
					{
						int aIndex = Global.SelectedCateNoteBase.indexOf(Global.SelectNoteBase);
						m_ViewPager.setCurrentItem(aIndex);
					}
				}
				else
				{
					if (Global.isNoteAttributeUpdate)
					{
						Global.isNoteAttributeUpdate = false;
						// A category edit: under ALL the note is still listed and is just redrawn,
						// while under any other filter its page is removed from the pager.
						if (Global.isNoteCateUpdate) // Selected category
						{
							Global.isNoteCateUpdate = false;
							String aSelectedCate = Global.SelectedCate;
							if (aSelectedCate.equals(getString(R.string.general_all))) // Selected category is ALL
							{
								int aIndex = m_ViewPager.getCurrentItem();
								m_NotePageAdapter.updateView(m_ViewPager.getChildAt(aIndex), aIndex);
							}
							else // Selected category isn't ALL
							{
								// After removal the pager moves to the previous position; for
								// example, removing position 2 shows position 1, and removing
								// position 0 shows the new first note if one is left.
								int aIndex = m_ViewPager.getCurrentItem();
								m_NotePageAdapter.removeView(m_ViewPager, aIndex);
								if(aIndex -1 >= 0)
								{
									m_ViewPager.setCurrentItem(aIndex -1);
									Global.SelectNoteBase = Global.SelectedCateNoteBase.get(aIndex -1);
								}
								else
								{
									if(Global.SelectedCateNoteBase != null && Global.SelectedCateNoteBase.size() > 0)
									{
										m_ViewPager.setCurrentItem(0);
										Global.SelectNoteBase = Global.SelectedCateNoteBase.get(0);
									}
									else
									{
										// Nothing is left in the filter, so the selection is
										// cleared and setToolEnabled disables every note tool.
										Global.SelectNoteBase = null;
										setToolEnabled();
									}
								}
							}
						}
						else // Not select category, just modify name
						{
							int aIndex = m_ViewPager.getCurrentItem();
							m_NotePageAdapter.updateView(m_ViewPager.getChildAt(aIndex), aIndex);
						}
					}
				}
				break;
			}
			case EDIT_CATEGORY:
			{
				// updateNotePageView(false) rebuilds the filtered list and selects its first note.
				if (Global.isSelectedNoteCateChange)
				{
					Global.isSelectedNoteCateChange = false;
					updateNotePageView(false);
				}
				break;
			}
			case MYINK_DOLOAD:
			{
				// Same rule as the VIEW_PAGE download case, except that in non-append mode the
				// filtered list is rebuilt and its first note selected.
				if (Global.isMyInkDownloadSuccess)
				{
					Global.isMyInkDownloadSuccess = false;
					if (Global.noteAppendType == Global.NoteAppendType.APPEND)
					{
						int aIndex = m_ViewPager.getCurrentItem();
						m_NotePageAdapter.updateView(m_ViewPager.getChildAt(aIndex), aIndex);
					}
					else
					{
						updateNotePageView(false);
					}
				}
				break;
			}
		}
		
		if (m_ib_bookmark != null)
		{
			if (Global.SelectNoteBase != null)
			{
				if (Global.SelectNoteBase.hasBookMarks)
				{
					m_ib_bookmark.setEnabled(true);
				}
				else
				{
					m_ib_bookmark.setEnabled(false);
				}
			}
			else
			{
				m_ib_bookmark.setEnabled(false);
			}
		}

		updateNoteIndex();
		// Back from the Dropbox login page: finish authentication and continue the pending action.
		if ((m_CurrentAction ==  Action.EXPORT  || m_CurrentAction ==  Action.IMPORT ) && Global.PrevViewMode == Global.ViewMode.MAIN)
		{
			// Global.dropbox only exists once init has run.
			if (Global.dropbox != null)
			{
				AndroidAuthSession session = Global.dropbox.getSession();
				// If authentication did not succeed the pending action is dropped, since it is
				// reset to NONE below.
				if (session.authenticationSuccessful())
				{
					try
					{
						// Must complete before any Dropbox call; an IllegalStateException is
						// swallowed and the action is still cleared.
						session.finishAuthentication();
						if(m_CurrentAction ==  Action.EXPORT)
						{
							// Continues the export through the query popup that showExportDialog
							// created before login.
							mExportQueryPopupWindow.showExportFileQueryPopupWindow(false);
						}
						else
						{
							showDropboxFileListWindow();							
						}
					}
					catch (IllegalStateException e)
					{

					}
				}
			}
			// Cleared whether or not login succeeded, so a cancelled login does not restart the
			// action on later resumes.
			m_CurrentAction =  Action.NONE ;
		}
		super.onResume();
		// If press home then re-enter need set ViewMode to MAIN
		Global.PrevViewMode = Global.ViewMode.MAIN;
	}

	@Override
	protected void onDestroy()
	{
		// Failures while releasing are only logged, so super.onDestroy still runs.
		try
		{
			uninit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
			// Request code 1000 only triggers deletion of the collected temp files, whatever the
			// result code.
			case 1000:
				PPUtility.delTempFile(m_TempFiles);
				break;
			default:
			{
				if (resultCode == RESULT_OK)
				{
					if (data != null)
					{
						if (data.getData() != null)
						{
							String getImportFilePath = data.getData().getPath();
							// Only picked paths ending in ".wnxf" are imported; other results are
							// ignored.
							if (getImportFilePath.endsWith(".wnxf"))
							{// Import WNXF
								DisplayMetrics dm = new DisplayMetrics();
								getWindowManager().getDefaultDisplay().getMetrics(dm);

								// The import runs as an AsyncTask and receives the full screen
								// size in pixels.
								ImportWNXFTask aImportWNXFTask = new ImportWNXFTask();
								aImportWNXFTask.SetInitData(this, getImportFilePath, dm.widthPixels, dm.heightPixels);
								aImportWNXFTask.execute(null, null, null);
							}
						}
					}
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back releases services and Global memory before the default key handling runs;
			// onDestroy calls uninit again inside a try/catch.
			uninit();
		}

		return super.onKeyDown(keyCode, event);
	}
	
	private void goViewPage()
	{
		// Opens the full page viewer for the selected note unless a Bluetooth pairing is in
		// progress.
		if (!m_IsBluetoothPairing)
		{
			Intent intent = new Intent();
			intent.setClass(this, ViewPage.class);
			startActivity(intent);
		}
	}
	
	private void goQuickGuide()
	{
		// This activity finishes before the guide starts, and onCreate has already set
		// m_isNotClearGlobal so Global survives.
		finish();
		Intent intent = new Intent();
		intent.setClass(this, QuickGuide.class);
		startActivity(intent);
	}
	
	private void updateNoteIndex()
	{
		if (m_tv_note_index != null)
		{
			if (Global.SelectedCateNoteBase != null)
			{
				// The pager position is zero-based, so position 2 in a list of 5 shows "3 / 5"; an
				// empty list shows blank text.
				int aCurrentIndex = m_ViewPager.getCurrentItem() + 1;
				int aAllCount = Global.SelectedCateNoteBase.size();
				String aNoteIndex = aCurrentIndex + " / " + aAllCount;
				if (aAllCount > 0 && aCurrentIndex > 0)
				{
					m_tv_note_index.setText(aNoteIndex);
				}
				else
				{
					m_tv_note_index.setText("");
				}
			}
			else
			{
				m_tv_note_index.setText("");
			}
		}
	}
	
	private void setEnabledBookmarkBtn()
	{
		// Only the icon is updated here, not its layout; the button is enabled when the selected
		// note has bookmarks.
		if (m_ib_bookmark != null)
		{
			if (Global.SelectNoteBase != null)
			{
				if (Global.SelectNoteBase.hasBookMarks)
				{
					m_ib_bookmark.setEnabled(true);
				}
				else
				{
					m_ib_bookmark.setEnabled(false);
				}
			}
			else
			{
				m_ib_bookmark.setEnabled(false);
			}
		}
	}
	
	private boolean init(boolean isNeedLoadNoteList)
	{
		// Returns true only when the WorldNote directory exists and Global.DBManager is set; when
		// isNeedLoadNoteList is true, the note list must also load.
		boolean aRet = false;
		// The export type popup is created before the directory check, so it exists even when the
		// rest of init is skipped.
		initExportFileQueryPopupWindow();
		WNFileManager.checkSDWNDirExist();
	
		// If the directory is missing, handlers, toolbar views and Dropbox stay unset and init
		// returns false.
		if (checkDirExist())
		{
			// Handlers must exist before initMyink, because the service connection callback hands
			// m_ConnectMessageHandler to the service.
			setAllHandler();
			initMyink();

			m_exportDrawable = getResources().getDrawable(R.drawable.export);
			m_importDrawable = getResources().getDrawable(R.drawable.imports);
			m_tv_note_index = (TextView) findViewById(R.id.tv_note_index);
			m_TempFiles = new ArrayList<File>();
			// DropBox SDK
			Global.dropbox = new PPDropbox(this);
			// Must precede initToolEvent, which reads Global.ScreenInches, and createNoteView,
			// which uses the note region.
			findNoteViewRegion();
			initToolEvent();

			// Called before the DBManager check, so it runs even when init then returns false.
			PPUtility.copyCoreFileForHWR(this);
			// The screen is already wired up at this point, but without DBManager no note view is
			// created.
			if (Global.DBManager == null)
			{
				aRet = false;
			}
			else
			{
				// Load CateConfig
				if (isNeedLoadNoteList)
				{
					WNFileBase.loadCategoryListFile(this);
					aRet = getNoteList();
				}
				else
				{
					aRet = true;
				}
			}
		}
		return aRet;
	}
	
	private void setAllHandler()
	{
		// Maps the export_to_photo menu id to the EXPORT_IMAGE action.
		mMenuClickMessageHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				switch(msg.what)
				{
					case R.string.export_to_photo:
					{
						runAction(Action.EXPORT_IMAGE);
						break;
					}
				}
				super.handleMessage(msg);
			}
		};
		// Handler given to NotePageAdapter in createNoteView; the message id selects the page
		// viewer or a MyInk download.
		m_GoViewPageHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
					case R.id.go_viewpage:
					{
						goViewPage();
						break;
					}
					case R.id.go_myink_download:
					{
						runAction(Action.MYINK_DOWNLOAD);
						break;
					}
				}
				super.handleMessage(msg);
			}
		};

		m_DropboxItemClickHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// Remove the Dropbox popup window before showing the dialog.
				removeView();
				// The popup views are removed before the message is read, so the download dialog
				// appears over the bare screen.
				switch (msg.what)
				{
					case R.id.dropbox_run:
					{
						Bundle aBundle = msg.getData();
						if (aBundle != null)
						{
							// Both keys are required; a message missing either one only closes the
							// popup.
							String aDownloadUrl = aBundle.getString("DownloadUrl");
							String aFileName = aBundle.getString("FileName");
							if (aDownloadUrl != null && aFileName != null)
							{
								showImportDialog(aDownloadUrl, aFileName);
							}
						}
						break;
					}
				}
			}
		};
		// Add Handler for UpdateView
		m_UpdateViewHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch (msg.what)
				{
					// UpdateView
					case R.id.on_category_change:
					case R.id.update_note_view_category_change:
					{
						// on_category_change only acts when Global.isSelectedNoteCateChange is
						// set, while update_note_view_category_change always rebuilds and keeps
						// the current selection (isImport true).
						if (Global.isSelectedNoteCateChange || msg.what == R.id.update_note_view_category_change)
						{
							Global.isSelectedNoteCateChange = false;
							if(msg.what == R.id.update_note_view_category_change)
							{
								updateNotePageView(true);
							}
							else
							{
								updateNotePageView(false);
							}
							
							updateNoteIndex();
							setToolEnabled();
							setEnabledBookmarkBtn();
						}
						break;
					}
					case R.id.update_note_view_add:
					case R.id.update_note_view_modify:
					{
						// A modify keeps the current page; an add jumps to the index of
						// Global.SelectNoteBase, which the sender is expected to have set to the
						// new note.
						int aIndex = m_ViewPager.getCurrentItem();
						if(msg.what == R.id.update_note_view_add)
						{
							aIndex = Global.SelectedCateNoteBase.indexOf(Global.SelectNoteBase);
						}
						m_NotePageAdapter.resetAllView();
						m_NotePageAdapter.notifyDataSetChanged();
						m_ViewPager.setAdapter(m_NotePageAdapter);
						m_ViewPager.setCurrentItem(aIndex);
						updateNoteIndex();
						setToolEnabled();
						setEnabledBookmarkBtn();
						break;
					}
				}
			}
		};

		m_ConnectMessageHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// Any id other than R.id.myink_connect is shown as disconnected.
				setMyInkToolBtnState(msg.what);
			}
		};
	}
	
	private void removeView()
	{
		ViewGroup aDecorView = (ViewGroup) this.getWindow().getDecorView();				
		int aChildCount = aDecorView.getChildCount();
		// Removes every decor view child except the first, walking backwards so the remaining
		// indices stay valid; with one child nothing is removed.
		for (int i = aChildCount - 1; i > 0; i--)
		{
			aDecorView.removeViewAt(i);
		}
	}
	
	private void setToolEnabled()
	{
		// Note tools are active only when a note is selected and the filtered list is non-empty;
		// each setEnabled call is issued only when the state actually differs.
		if(Global.SelectNoteBase != null && Global.SelectedCateNoteBase != null && Global.SelectedCateNoteBase.size() != 0)
		{
			if (Global.SelectNoteBase.hasBookMarks)
			{
				if (!m_ll_bookmark.isEnabled())
				{
					m_ll_bookmark.setEnabled(true);
				}
				if (!m_ib_bookmark.isEnabled())
				{
					m_ib_bookmark.setEnabled(true);
				}
			}
			else
			{
				if (m_ll_bookmark.isEnabled())
				{
					m_ll_bookmark.setEnabled(false);
				}
				if (m_ib_bookmark.isEnabled())
				{
					m_ib_bookmark.setEnabled(false);
				}
			}
			
			if (!m_ll_note_att.isEnabled())
			{
				m_ll_note_att.setEnabled(true);
			}
			if (!m_ib_note_att.isEnabled())
			{
				m_ib_note_att.setEnabled(true);
			}
			if (!m_ll_del_note.isEnabled())
			{
				m_ll_del_note.setEnabled(true);
			}
			if (!m_ib_del_note.isEnabled())
			{
				m_ib_del_note.setEnabled(true);
			}
			if (!mib_export.isEnabled())
			{
				mib_export.setEnabled(true);
			}
			if (!mll_export.isEnabled())
			{
				mll_export.setEnabled(true);
			}
		}
		else
		{
			// Clearing the selection here keeps Global.SelectNoteBase consistent with the disabled
			// tools; callers rely on this side effect.
			Global.SelectNoteBase = null;
			if (m_ll_bookmark.isEnabled())
			{
				m_ll_bookmark.setEnabled(false);
			}
			if (m_ib_bookmark.isEnabled())
			{
				m_ib_bookmark.setEnabled(false);
			}
			if (m_ll_note_att.isEnabled())
			{
				m_ll_note_att.setEnabled(false);
			}
			if (m_ib_note_att.isEnabled())
			{
				m_ib_note_att.setEnabled(false);
			}
			if (m_ll_del_note.isEnabled())
			{
				m_ll_del_note.setEnabled(false);
			}
			if (m_ib_del_note.isEnabled())
			{
				m_ib_del_note.setEnabled(false);
			}
			if (mib_export.isEnabled())
			{
				mib_export.setEnabled(false);
			}
			if (mll_export.isEnabled())
			{
				mll_export.setEnabled(false);
			}
		}
	}

	private boolean checkDirExist()
	{
		return WNFileManager.checkWNDirExist();
	}
	
	// ********************************************************************************
	// Bluetooth
	// ********************************************************************************
	private ServiceConnection mMyinkServiceConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName className, IBinder service)
		{
			// The cast assumes the service runs in this process and returns
			// MyInkService.ServiceBinder.
			Global.myInkService = ((MyInkService.ServiceBinder) service).getService();
			Global.myInkService.setMyInkConnectMessageHandler(m_ConnectMessageHandler);

			// The trace service is bound and started only after the MyInk service connects. It is
			// unbound in uninit once it has been bound.
			Intent aBindDownloadTraceServiceIntent = new Intent(main.this, DownloadTraceService.class);
			// bindService's result is kept so uninit only unbinds a connection that was actually
			// made.
			mIsDownloadTraceBound = bindService(aBindDownloadTraceServiceIntent, mDownloadConnection, BIND_AUTO_CREATE);

			Intent aStartDownloadTraceServiceIntent = new Intent(main.this, DownloadTraceService.class);
			startService(aStartDownloadTraceServiceIntent);
			// BackGround to FindBT
			FindBTTask aFindBTTask = new FindBTTask(null);
			aFindBTTask.execute(null, null, null);
		}

		@Override
		public void onServiceDisconnected(ComponentName className)
		{
			// Called only when the service connection is lost unexpectedly, not on unbind; uninit
			// uses this field to decide whether to unbind.
			Global.myInkService = null;
		}
	};
	
	/**
	 * True between a successful bind of the trace service and uninit.
	 */
	private boolean mIsDownloadTraceBound = false;

	private ServiceConnection mDownloadConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName className, IBinder service)
		{
			Global.downloadTraceService = ((DownloadTraceService.ServiceBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName className)
		{
			Global.downloadTraceService = null;
		}
	};

	private void initMyink()
	{
		Intent aBindIntent = new Intent(this, MyInkService.class);
		// The service is both bound and started, so it keeps running until uninit stops it, not
		// just while bound.
		bindService(aBindIntent, mMyinkServiceConnection, BIND_AUTO_CREATE);
		Intent aStartIntent = new Intent(this, MyInkService.class);
		startService(aStartIntent);
	}
	
	/**
	 * Unbinds and stops the MyInk service if it connected and the trace service if it was bound or
	 * connected. Global memory is cleared
	 * unless onCreate handed off to the EULA or quick guide.
	 */
	private void uninit()
	{
		if (mPageIndicatorViewGroup != null)
		{
			mPageIndicatorViewGroup.removeAllViews();
			mPageIndicatorViewGroup = null;
		}
		if (m_NotePageAdapter != null)
		{
			// The adapter releases its page resources before the services are shut down.
			m_NotePageAdapter.gc();
		}
		// Unbinding and stopping only happen when the MyInk service connected, because
		// Global.myInkService is set in onServiceConnected.
		if (Global.myInkService != null)
		{
			if (mMyinkServiceConnection != null)
			{
				unbindService(mMyinkServiceConnection);
			}
			// Close Bluetooth Socket
			Global.myInkService.closeBlueToothSocket();
			Intent aStopIntent = new Intent(this, MyInkService.class);
			stopService(aStopIntent);
		}
		// The trace service is stopped when it connected or was bound, and unbound only if the
		// bind succeeded.
		if (Global.downloadTraceService != null || mIsDownloadTraceBound)
		{
			if (mIsDownloadTraceBound)
			{
				mIsDownloadTraceBound = false;
				unbindService(mDownloadConnection);
			}
			Intent aStopIntent = new Intent(this, DownloadTraceService.class);
			stopService(aStopIntent);
		}
		// Skipped when onCreate handed off to the EULA screen or quick guide, so that screen still
		// finds Global populated.
		if (!m_isNotClearGlobal)
		{
			Global.clearGlobalMemory();
		}
		System.gc();
	}
	
	private boolean getNoteList()
	{
		boolean aRet = false;
		try
		{
			// Global.AllNoteID is reused and emptied so repeated loads do not accumulate IDs.
			if (Global.AllNoteID == null)
			{
				Global.AllNoteID = new ArrayList<String>();
			}

			if (Global.AllNoteID.size() > 0)
			{
				Global.AllNoteID.clear();
			}
			
			String aWorldNotePath = Global.getWorldNote200Path();
			File aFileList = new File(aWorldNotePath);
			// A missing folder is created and counts as success with no notes; getNoteInfo is not
			// called, so the note lists stay as they are.
			if (!aFileList.exists())
			{
				aFileList.mkdirs();
				if (aFileList.exists())
				{
					aRet = true;
				}
			}
			else
			{
				// Every entry in the WorldNote folder is a candidate, and only names of length 32
				// are kept as note IDs.
				File[] aFileArray = aFileList.listFiles();
				int aFileCount = aFileArray.length;
				for (int i = 0; i < aFileCount; i++)
				{
					String aNoteID = aFileArray[i].getName().toString();
					// Note folders are named by a 32-character identifier
					if(aNoteID.length() == 32)
					{
						Global.AllNoteID.add(aNoteID);
					}
				}
				// The result depends on reading each note's base data into the Global lists.
				aRet = getNoteInfo();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return aRet;
	}
	
	private boolean getNoteInfo()
	{
		boolean aRet = false;
		if (Global.AllNoteBase == null)
		{
			Global.AllNoteBase = new ArrayList<WNNoteBase>();
		}
		if (Global.SelectedCateNoteBase == null)
		{
			Global.SelectedCateNoteBase = new ArrayList<WNNoteBase>();
		}
		if (Global.AllNoteID != null && Global.AllNoteBase != null)
		{
			// When getPrevNote restores a category, the filtered list is built for it; otherwise
			// every note goes into both lists and the first note is selected.
			if (getPrevNote())
			{
				int aNoteCount = Global.AllNoteID.size();
				for (int i = 0; i < aNoteCount; i++)
				{
					String aNoteID = Global.AllNoteID.get(i);
					WNNoteBase aNoteb = new WNNoteBase();
					// An unreadable note is dropped from the ID list and deleted from storage;
					// stepping i and the count back re-reads the ID that shifted into slot i. For
					// IDs [A, B, C] with B failing, the loop continues with C.
					if (WNFileBase.getNoteBase(aNoteID, aNoteb) != Err.Wnxf.SUCCESS)
					{
						Global.AllNoteID.remove(i);
						WNFileManager.deleteNote(aNoteID, true);
						i--;
						aNoteCount--;
					}
					else
					{
						Global.AllNoteBase.add(aNoteb);
					}
				}
				// Get SelectedCate NoteBase
				updateNotePageView(false);
				
				// Looks for the note saved in settings; if found it becomes the selection instead
				// of the first note. For example, a match in third place gives aIndex 2, and no
				// match leaves aIndex equal to the list size.
				int aIndex = 0;
				String aDestNoteID = Global.wnSetting.getSelectNoteID();
				for (WNNoteBase aNote : Global.SelectedCateNoteBase)
				{
					if (aNote.identifier.equals(aDestNoteID))
					{
						Global.SelectNoteBase = aNote;
						
						if (aNote.hasBookMarks)
						{
							// m_ib_bookmark is set by initToolEvent, which init runs before
							// loading the list.
							m_ib_bookmark.setEnabled(true);
						}
						else
						{
							m_ib_bookmark.setEnabled(false);
						}
						break;
					}
					aIndex++;
				}
				// aIndex counts the notes before the matching one, i.e. its position in
				// SelectedCateNoteBase, or -1 when none matched. createNoteView opens the pager there.
				mGoNoteIndex = aIndex < Global.SelectedCateNoteBase.size() ? aIndex : -1;
				setToolEnabled();
			}
			else
			{
				int aNoteCount = Global.AllNoteID.size();
				for (int i = 0; i < aNoteCount; i++)
				{
					String aNoteID = Global.AllNoteID.get(i);
					WNNoteBase aNoteb = new WNNoteBase();
					if (WNFileBase.getNoteBase(aNoteID, aNoteb) != Err.Wnxf.SUCCESS)
					{
						Global.AllNoteID.remove(i);
						WNFileManager.deleteNote(aNoteID, true);
						i--;
						aNoteCount--;
					}
					else
					{
						Global.AllNoteBase.add(aNoteb);
						Global.SelectedCateNoteBase.add(aNoteb);
					}
				}
				if (Global.AllNoteBase.size() > 0)
				{
					// Both lists were filled in the same order here, so the first note of
					// AllNoteBase is also the first page.
					Global.SelectNoteBase = Global.AllNoteBase.get(0);
					
					if (Global.SelectNoteBase.hasBookMarks)
					{
						m_ib_bookmark.setEnabled(true);
					}
					else
					{
						m_ib_bookmark.setEnabled(false);
					}
				}
				setToolEnabled();
			}
			aRet = true;
		}

		return aRet;
	}
	
	private void createNoteView()
	{
		m_ViewPager = (CustomViewPager) findViewById(R.id.guidePages);
		m_NotePageAdapter = new NotePageAdapter(this, m_NoteViewLeft, m_NoteViewTop, m_CanUseWidth, m_CanUseHeight, m_GoViewPageHandler);

		m_ViewPager.setAdapter(m_NotePageAdapter);
		m_ViewPager.setOnPageChangeListener(new GuidePageChangeListener());
		// Only a remembered note position moves the pager; otherwise it stays on the first page.
		if (mGoNoteIndex != -1)
		{
			m_ViewPager.setCurrentItem(mGoNoteIndex);
		}
	}
	
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrollStateChanged(int aState)
		{
		}

		@Override
		public void onPageScrolled(int aPosition, float aPositionOffset, int aPositionOffsetPixels)
		{
		}

		@Override
		public void onPageSelected(int aPosition)
		{
			// The pager's current item already equals aPosition, so the index text reflects the
			// new page.
			updateNoteIndex();
			if (Global.SelectedCateNoteBase != null)
			{
				// The selection follows swipes, so toolbar actions always target the visible note.
				Global.SelectNoteBase = Global.SelectedCateNoteBase.get(aPosition);
				setEnabledBookmarkBtn();
			}
		}
	}
	
	private boolean getPrevNote()
	{
		boolean aRet = false;
		if (Global.wnSetting != null)
		{
			// Restores the filter from settings and returns true when a category was chosen. A
			// saved note ID that is not among the folders, or that fails to load, returns false,
			// and getNoteInfo then shows all notes.
			String aDestNoteID = Global.wnSetting.getSelectNoteID();
			if (aDestNoteID.length() > 0)
			{
				if (Global.AllNoteID != null && Global.AllNoteID.size() > 0)
				{
					boolean aHasSamePrevNoteID = false;
					for (String aNoteID : Global.AllNoteID)
					{
						if (aNoteID.equals(aDestNoteID))
						{
							aHasSamePrevNoteID = true;
							break;
						}
					}
					if (aHasSamePrevNoteID)
					{
						WNNote aNote = new WNNote();
						if (WNFileManager.getNote(aDestNoteID, aNote) == Err.Wnxf.SUCCESS)
						{
							// The note's categories are joined with no separator; for ["Work",
							// "Home"] the filter text becomes "WorkHome".
							String aCates = "";
							if (aNote.categories != null)
							{
								for (String aStr : aNote.categories)
								{
									aCates += aStr;
								}
							}

							if (aCates.length() > 0)
							{
								Global.SelectedCate = aCates;
								// A non-empty saved category that differs from the note's own
								// takes priority.
								if (Global.wnSetting.getSelectCate().length() > 0 && !Global.wnSetting.getSelectCate().equals(aCates))
								{
									Global.SelectedCate = Global.wnSetting.getSelectCate();
								}
								
								aRet = true;
							}
							else
							{
								if (Global.wnSetting.getSelectCate().length() > 0)
								{
									Global.SelectedCate = Global.wnSetting.getSelectCate();
								}
								aRet = true;
							}
						}
					}
				}
			}
			else if (Global.wnSetting.getSelectCate().length() > 0)
			{
				Global.SelectedCate = Global.wnSetting.getSelectCate();
				aRet = true;
			}
		}

		return aRet;
	}
	
	private void findNoteViewRegion()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int aDisplayMetricsWidth = dm.widthPixels;
		int aDisplayMetricsHeight = dm.heightPixels;
		Global.DisplayMetricsWidth = aDisplayMetricsWidth;
		Global.DisplayMetricsHeight = aDisplayMetricsHeight;
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width and height in inches squared; for 1080x1920 pixels at 480 dpi this gives 2.25² +
		// 4² = 21.06, whose square root 4.59 rounds up to 5 inches.
		double x = Math.pow((double) dm.widthPixels / dm.densityDpi, 2);
		double y = Math.pow((double) dm.heightPixels / dm.densityDpi, 2);
		// 'x' and 'y' will be the width and height of the display in inches
		double screenInches = Math.ceil(Math.sqrt(x + y));
		Global.ScreenInches = (int) screenInches;
		//Tool_Height = 50dip
		float aTool_Height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());
		// Removes the top and bottom toolbars, 50dp each; at density 3 that is 150 px each, so a
		// 1920 px height leaves 1620.
		aDisplayMetricsHeight = aDisplayMetricsHeight - (int) aTool_Height * 2;
		// A top margin of 12.7% of the remaining height, mirrored at the bottom: 1620 × 0.127
		// gives 205, leaving 1620 − 410 = 1210 px for the page.
		int aTitle_Height = (int) (aDisplayMetricsHeight * 0.127f);
		int aBottom_Space = aTitle_Height;
		int aShow_Height = aDisplayMetricsHeight - aTitle_Height - aBottom_Space;
		// The page keeps a height-to-width ratio of 1.16, so a 1210 px height gives a width of
		// 1043 px.
		int aShow_Width = (int) (aShow_Height / 1.16f);
		
		m_NoteViewTop = aTitle_Height;
		
		// The page is centred horizontally: (1080 − 1043) / 2 = 18 px.
		m_NoteViewLeft = (aDisplayMetricsWidth - aShow_Width) / 2;
		
		Global.CanUseWidth = aShow_Width;
		Global.CanUseHeight = aShow_Height;
		
		m_CanUseWidth = aShow_Width;
		m_CanUseHeight = aShow_Height;
	}
	
	private void setToolLinearLayoutOnTouch(int aLinearLayoutResID, int aImageViewResID, final Action aRunAction)
	{
		// Tapping the icon or touching its layout runs the same action; if the icon is missing,
		// neither listener is attached.
		final ImageView aImageView = (ImageView) findViewById(aImageViewResID);
		if (aImageView != null)
		{
			aImageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					runAction(aRunAction);
				}
			});

			LinearLayout aLinearLayout = (LinearLayout) findViewById(aLinearLayoutResID);
			if (aLinearLayout != null)
			{
				aLinearLayout.setOnTouchListener(new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View arg0, MotionEvent arg1)
					{
						// The layout mirrors its press state onto the icon and runs the action
						// when the finger lifts.
						if (arg1.getAction() == MotionEvent.ACTION_DOWN)
						{
							aImageView.setPressed(true);
						}
						else if (arg1.getAction() == MotionEvent.ACTION_UP)
						{
							aImageView.setPressed(false);
							runAction(aRunAction);
						}
						// Returning false leaves the event unconsumed, so the layout's own touch
						// handling still runs.
						return false;
					}
				});
			}
		}
	}
	
	private void setMyInkToolBtnState(int aConnectState)
	{
		int aConnectShow = View.VISIBLE;
		int aConnectHide = View.GONE;
		
		// Any state other than R.id.myink_connect swaps the two visibilities, showing the
		// disconnected variants.
		if (aConnectState != R.id.myink_connect)
		{
			aConnectShow = View.GONE;
			aConnectHide = View.VISIBLE;
		}

		// Visibility is only set when it differs from the current value; a missing layout is
		// skipped.
		if (m_ll_online_mode_connect != null)
		{
			if (m_ll_online_mode_connect.getVisibility() != aConnectShow)
			{
				m_ll_online_mode_connect.setVisibility(aConnectShow);
			}
		}
		if (m_ll_online_mode_disconnect != null)
		{
			if (m_ll_online_mode_disconnect.getVisibility() != aConnectHide)
			{
				m_ll_online_mode_disconnect.setVisibility(aConnectHide);
			}
		}
		
		if (m_ll_download_myink_connect != null)
		{
			if (m_ll_download_myink_connect.getVisibility() != aConnectShow)
			{
				m_ll_download_myink_connect.setVisibility(aConnectShow);
			}
		}
		if (m_ll_download_myink_disconnect != null)
		{
			if (m_ll_download_myink_disconnect.getVisibility() != aConnectHide)
			{
				m_ll_download_myink_disconnect.setVisibility(aConnectHide);
			}
		}
		
		if (m_ll_clear_myink_connect != null)
		{
			if (m_ll_clear_myink_connect.getVisibility() != aConnectShow)
			{
				m_ll_clear_myink_connect.setVisibility(aConnectShow);
			}
		}
		if (m_ll_clear_myink_disconnect != null)
		{
			if (m_ll_clear_myink_disconnect.getVisibility() != aConnectHide)
			{
				m_ll_clear_myink_disconnect.setVisibility(aConnectHide);
			}
		}
	}
	
	private void initToolEvent()
	{
		setToolLinearLayoutOnTouch(R.id.ll_search, R.id.ib_search, Action.SEARCH);
		
		setToolLinearLayoutOnTouch(R.id.ll_note_cate, R.id.ib_note_cate, Action.VIEW_CATE);
		
		// For each MyInk tool, the connected and disconnected layouts run the same action;
		// setMyInkToolBtnState decides which one is visible.
		m_ll_online_mode_connect = (LinearLayout) findViewById(R.id.ll_online_mode);
		m_ll_online_mode_disconnect = (LinearLayout) findViewById(R.id.ll_online_mode_disconnect);
		setToolLinearLayoutOnTouch(R.id.ll_online_mode, R.id.ib_online_mode, Action.ONLINE_MODE);
		setToolLinearLayoutOnTouch(R.id.ll_online_mode_disconnect, R.id.ib_online_modee_disconnect, Action.ONLINE_MODE);
		
		m_ll_download_myink_connect = (LinearLayout) findViewById(R.id.ll_download_myink);
		m_ll_download_myink_disconnect = (LinearLayout) findViewById(R.id.ll_download_myink_disconnect);
		setToolLinearLayoutOnTouch(R.id.ll_download_myink, R.id.ib_download_myink, Action.MYINK_DOWNLOAD);
		setToolLinearLayoutOnTouch(R.id.ll_download_myink_disconnect, R.id.ib_download_myink_disconnect, Action.MYINK_DOWNLOAD);

		m_ll_clear_myink_connect = (LinearLayout) findViewById(R.id.ll_clear_myink);
		m_ll_clear_myink_disconnect = (LinearLayout) findViewById(R.id.ll_clear_myink_disconnect);
		setToolLinearLayoutOnTouch(R.id.ll_clear_myink, R.id.ib_clear_myink, Action.MYINK_CLEAR);
		setToolLinearLayoutOnTouch(R.id.ll_clear_myink_disconnect, R.id.ib_clear_myink_disconnect, Action.MYINK_CLEAR);
		
		m_ib_bookmark = (ImageView) findViewById(R.id.ib_bookmark);
		// Bookmarks start disabled until a note with bookmarks is selected.
		m_ib_bookmark.setEnabled(false);
		m_ll_bookmark = (LinearLayout) findViewById(R.id.ll_bookmark);
		m_ll_bookmark.setEnabled(false);
		setToolLinearLayoutOnTouch(R.id.ll_bookmark, R.id.ib_bookmark, Action.BOOKMARKS);
		
		m_ib_note_att = (ImageView) findViewById(R.id.ib_note_att);
		m_ll_note_att = (LinearLayout) findViewById(R.id.ll_note_att);
		setToolLinearLayoutOnTouch(R.id.ll_note_att, R.id.ib_note_att, Action.EDIT_NOTE_ATT);
		miv_import = (ImageView) findViewById(R.id.iv_import);
		setToolLinearLayoutOnTouch(R.id.ll_import, R.id.iv_import, Action.IMPORT);
		mib_export = (ImageView) findViewById(R.id.ib_export);
		mll_export = (LinearLayout) findViewById(R.id.ll_export);
		setToolLinearLayoutOnTouch(R.id.ll_export, R.id.ib_export, Action.EXPORT);
		
		m_ib_del_note = (ImageView) findViewById(R.id.ib_del_note);
		m_ll_del_note = (LinearLayout) findViewById(R.id.ll_del_note);
		setToolLinearLayoutOnTouch(R.id.ll_del_note, R.id.ib_del_note, Action.DEL_NOTE);
		
		setToolLinearLayoutOnTouch(R.id.ll_setting, R.id.ib_setting, Action.SETTING);
		
		// Relies on findNoteViewRegion having set Global.ScreenInches; large screens show an extra
		// spacer in the toolbar.
		if(Global.ScreenInches >= 7)
		{
			LinearLayout ll_space = (LinearLayout) findViewById(R.id.ll_space);
			if (ll_space != null)
			{
				ll_space.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void showDropboxFileListWindow()
	{
		boolean isNeedLogin = false;
		ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = CM.getActiveNetworkInfo();
		// With no active network, or one that is not connected, only a toast is shown.
		if(info == null)
		{
			showToastMsg(getString(R.string.cloud_no_net));
		}
		else
		{
			if(!info.isConnected())
			{
				showToastMsg(getString(R.string.cloud_no_net));
			}
			else
			{
				if(Global.dropbox != null)
				{
					if(!Global.dropbox.isLogIn())
					{
						isNeedLogin = true;
					}
				}
				// login leaves this screen while m_CurrentAction is still IMPORT, so onResume
				// opens the file list after a successful return; with Global.dropbox null, no
				// login is attempted and the list opens directly.
				if (isNeedLogin)
				{
					Global.dropbox.login();
				}
				else
				{
					// No login round trip is needed, so the pending action is cleared now.
					m_CurrentAction = Action.NONE;
					if (Global.ScreenInches >= 7)
					{
						DropboxFileListPopupWindow aDropboxFileListPopupWindow = new DropboxFileListPopupWindow(this, (int) (m_CanUseWidth * 0.8), m_CanUseHeight, m_DropboxItemClickHandler);
						aDropboxFileListPopupWindow.setFocusable(true);
						aDropboxFileListPopupWindow.setOutsideTouchable(true);
						aDropboxFileListPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
						   
						int aTool_Height = (int) getResources().getDimension(R.dimen.tool_height);
						// The x offset centres the popup over the import icon: a note width of
						// 1043 gives an 834 px popup and −417 + iconWidth/2; the y offset lifts it
						// above the toolbar by the note height plus the toolbar height.
						aDropboxFileListPopupWindow.showAsDropDown(miv_import, (int)-(m_CanUseWidth * 0.8)/2 + miv_import.getWidth()/2, -(m_CanUseHeight + aTool_Height));
					}
					else
					{
						DropboxFileListPopupWindow aDropboxFileListPopupWindow = new DropboxFileListPopupWindow(this, -1, -1, m_DropboxItemClickHandler);
						aDropboxFileListPopupWindow.setFocusable(true);
						aDropboxFileListPopupWindow.setOutsideTouchable(true);
						// Width and height −1 mean MATCH_PARENT; a background drawable is set
						// because PopupWindow only dismisses on outside touch or back when it has
						// one.
						aDropboxFileListPopupWindow.setBackgroundDrawable(new BitmapDrawable());
						aDropboxFileListPopupWindow.showAtLocation(m_ViewPager, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
					}
				}
			}
		}
	}
	
	// m_UpdateViewHandler
	private void showEditCategoryPWindow()
	{
		// Large screens anchor an 80%-width popup below the category icon, centred on it; smaller
		// screens show it full screen over the pager. Category changes come back through
		// m_UpdateViewHandler.
		if (Global.ScreenInches >= 7)
		{
			int aWidth = (int) (m_CanUseWidth * 0.8);
			EditCategoryPW aEditCategoryPW = new EditCategoryPW(this, aWidth, m_CanUseHeight, m_UpdateViewHandler);
			aEditCategoryPW.setFocusable(true);
			aEditCategoryPW.setOutsideTouchable(true);
			aEditCategoryPW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_up));
			ImageView ib_note_cate = (ImageView) findViewById(R.id.ib_note_cate);
			// Centring works as in the Dropbox list: −aWidth/2 + iconWidth/2, with no vertical
			// shift.
			aEditCategoryPW.showAsDropDown(ib_note_cate, (int)-aWidth/2 + ib_note_cate.getWidth()/2, 0);

		}
		else
		{
			EditCategoryPW aEditCategoryPW = new EditCategoryPW(this, -1, -1, m_UpdateViewHandler);
			aEditCategoryPW.setFocusable(true);
			aEditCategoryPW.setOutsideTouchable(true);
			aEditCategoryPW.setBackgroundDrawable(new BitmapDrawable());
			aEditCategoryPW.showAtLocation(m_ViewPager, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		}
	}
	
	private void showBookMarksPWindow()
	{
		if (Global.ScreenInches >= 7)
		{
			ViewBookMarksPW aViewBookMarksPW = new ViewBookMarksPW(this, (int) (m_CanUseWidth * 0.8), m_CanUseHeight);
			aViewBookMarksPW.setFocusable(true);
			aViewBookMarksPW.setOutsideTouchable(true);
			aViewBookMarksPW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
			ImageView ib_bookmark = (ImageView) findViewById(R.id.ib_bookmark);
			// Shifts left by half the gap between screen width and popup width; for 1080 px and an
			// 834 px popup that is −123.
			aViewBookMarksPW.showAsDropDown(ib_bookmark, -((Global.DisplayMetricsWidth - aViewBookMarksPW.getWidth()) / 2), 0);
		}
		else
		{
			ViewBookMarksPW aViewBookMarksPW = new ViewBookMarksPW(this, -1, -1);
			aViewBookMarksPW.setFocusable(true);
			aViewBookMarksPW.setOutsideTouchable(true);
			aViewBookMarksPW.setBackgroundDrawable(new BitmapDrawable());
			aViewBookMarksPW.showAtLocation(m_ViewPager, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		}
	}
	
	private void updateNotePageView(boolean isImport)
	{
		if (Global.AllNoteBase != null)
		{
			// Rebuilds SelectedCateNoteBase from AllNoteBase for the current filter: ALL, unfiled,
			// a named category, or every note when no category list exists. Only the ALL branch
			// honours isImport, by keeping the existing selection and moving the pager to it.
			if (!isImport)
			{
				Global.SelectNoteBase = null;
			}
			String aSelectedCate = Global.SelectedCate;
			if (Global.CategoryList != null)
			{
				int aCateCount = Global.CategoryList.size();
				int aAllNoteBaseCount = 0;
				// ALL copies every note in load order; without isImport the first note is
				// selected.
				if (aSelectedCate.equals(getString(R.string.general_all)))
				{
					if (Global.SelectedCateNoteBase == null)
					{
						Global.SelectedCateNoteBase = new ArrayList<WNNoteBase>();
					}
					else if (Global.SelectedCateNoteBase.size() > 0)
					{
						Global.SelectedCateNoteBase.clear();
					}
					
					aAllNoteBaseCount = Global.AllNoteBase.size();
					for (int i = 0; i < aAllNoteBaseCount; i++)
					{
						Global.SelectedCateNoteBase.add(Global.AllNoteBase.get(i));
					}
					if (!isImport)
					{
						Global.SelectNoteBase = null;
						if (Global.SelectedCateNoteBase.size() > 0)
						{
							Global.SelectNoteBase = Global.SelectedCateNoteBase.get(0);
						}
					}
					if (m_NotePageAdapter != null)
					{
						m_NotePageAdapter.resetAllView();
						m_NotePageAdapter.notifyDataSetChanged();
						m_ViewPager.setAdapter(m_NotePageAdapter);
						if (isImport)
						{
							int aIndex = Global.SelectedCateNoteBase.indexOf(Global.SelectNoteBase);
							if(aIndex >= 0)
							{
								m_ViewPager.setCurrentItem(aIndex);
							}
						}
					}
				}
				else if (aSelectedCate.equals(getString(R.string.general_unfiled)))
				{
					if (Global.SelectedCateNoteBase == null)
					{
						Global.SelectedCateNoteBase = new ArrayList<WNNoteBase>();
					}
					else if (Global.SelectedCateNoteBase.size() > 0)
					{
						Global.SelectedCateNoteBase.clear();
					}
					aAllNoteBaseCount = Global.AllNoteBase.size();
					for (int i = 0; i < aAllNoteBaseCount; i++)
					{
						Global.SelectedCateNoteBase.add(Global.AllNoteBase.get(i));
					}
					// Collect the unfiled notes:
					// 1. Start with every NoteBase
					// 2. Remove each one whose NoteID is listed in any category
					// 3. The remaining NoteBases are unfiled
					int aSelectedCateNoteBaseCount = Global.SelectedCateNoteBase.size();
					// The unfiled list runs through the algorithm above: for notes A, B and C,
					// with B listed in some category, the result is [A, C].
					for (int i = 0; i < aSelectedCateNoteBaseCount; i++)
					{
						String aNoteID = Global.SelectedCateNoteBase.get(i).identifier;
						for (int j = 0; j < aCateCount; j++)
						{
							WNCategory aCategory = Global.CategoryList.get(j);
							int aNoteIDCount = aCategory.noteIdentifiers.size();
							for (int k = 0; k < aNoteIDCount; k++)
							{
								String aTmpNoteID = aCategory.noteIdentifiers.get(k);
								if (aTmpNoteID.equals(aNoteID))
								{
									// Setting j to the category count ends the category loop after
									// the break, and i-- re-examines the note that shifted into
									// slot i.
									j = aCateCount;
									Global.SelectedCateNoteBase.remove(i);
									i--;
									aSelectedCateNoteBaseCount = Global.SelectedCateNoteBase.size();
									break;
								}
							}
						}
					}
					if (Global.SelectedCateNoteBase.size() > 0)
					{
						Global.SelectNoteBase = Global.SelectedCateNoteBase.get(0);
					}
					else
					{
						Global.SelectNoteBase = null;
					}
					if (m_NotePageAdapter != null)
					{
						m_NotePageAdapter.resetAllView();
						m_NotePageAdapter.notifyDataSetChanged();
						m_ViewPager.setAdapter(m_NotePageAdapter);
					}
				}
				else
				{
					// The named category is found by exact name; if none matches, the lists are
					// left untouched and, without isImport, the selection stays null.
					WNCategory aSelectCategory = null;
					for (int i = 0; i < aCateCount; i++)
					{
						if (Global.CategoryList.get(i).name.equals(aSelectedCate))
						{
							aSelectCategory = Global.CategoryList.get(i);
							break;
						}
					}
					if (aSelectCategory != null)
					{
						aAllNoteBaseCount = Global.AllNoteBase.size();
						int aSelectCateNoteCount = aSelectCategory.noteIdentifiers.size();
						if (Global.SelectedCateNoteBase == null)
						{
							Global.SelectedCateNoteBase = new ArrayList<WNNoteBase>();
						}
						else if (Global.SelectedCateNoteBase.size() > 0)
						{
							Global.SelectedCateNoteBase.clear();
						}
						// Get Category CateNoteBase
						for (int i = 0; i < aSelectCateNoteCount; i++)
						{
							// Notes follow the category's own ID order; IDs with no loaded note
							// are skipped.
							String aNoteID = aSelectCategory.noteIdentifiers.get(i);
							for (int j = 0; j < aAllNoteBaseCount; j++)
							{
								WNNoteBase aWNNoteBase = Global.AllNoteBase.get(j);
								if (aWNNoteBase.identifier.equals(aNoteID))
								{
									Global.SelectedCateNoteBase.add(aWNNoteBase);
									break;
								}
							}
						}
						// An empty category leaves the selection as it was on entry, which is null
						// unless isImport.
						if (Global.SelectedCateNoteBase.size() > 0)
						{
							Global.SelectNoteBase = Global.SelectedCateNoteBase.get(0);
						}
						if (m_NotePageAdapter != null)
						{
							m_NotePageAdapter.resetAllView();
							m_NotePageAdapter.notifyDataSetChanged();
							m_ViewPager.setAdapter(m_NotePageAdapter);
						}
					}
				}
			}
			else
			{
				// CateConfig Not Exist
				if (Global.SelectedCateNoteBase == null)
				{
					// Without a category list every note is shown and the first one selected.
					Global.SelectedCateNoteBase = new ArrayList<WNNoteBase>();
				}
				else if (Global.SelectedCateNoteBase.size() > 0)
				{
					Global.SelectedCateNoteBase.clear();
				}
				int aAllNoteBaseCount = Global.AllNoteBase.size();
				for (int i = 0; i < aAllNoteBaseCount; i++)
				{
					Global.SelectedCateNoteBase.add(Global.AllNoteBase.get(i));
				}

				if (Global.SelectedCateNoteBase.size() > 0)
				{
					Global.SelectNoteBase = Global.SelectedCateNoteBase.get(0);
				}
				if (m_NotePageAdapter != null)
				{
					m_NotePageAdapter.resetAllView();
					m_NotePageAdapter.notifyDataSetChanged();
					m_ViewPager.setAdapter(m_NotePageAdapter);
				}
			}
		}
	}
	
	private void showDropboxQueryDialog()
	{
		m_CurrentAction = Action.NONE;
		// The dialog only appears when DropboxQueryDlg allows it and a note with selected page IDs
		// exists.
		if(DropboxQueryDlg.canShowDlg)
		{
			// DialogFragment.show() will take care of adding the fragment
			// in a transaction.  We also want to remove any currently showing
			// dialog, so make our own transaction and take care of that here.
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag("DropboxQueryDialog");
			if (prev != null)
			{
				ft.remove(prev);
			}
			ft.addToBackStack(null);

			// Create and show the dialog.
			WNNoteBase aNoteb = Global.SelectNoteBase;

			if (aNoteb != null)
			{
				if (Global.selectedPageID != null && Global.selectedPageID.size() > 0)
				{
					DropboxQueryDlg parent = DropboxQueryDlg.newInstance(aNoteb.name, aNoteb.identifier, Global.selectedPageID);
					parent.show(ft, "DropboxQueryDialog");
				}
			}
		}
	}
	
	private void showImportsSampleDialog()
	{
		// DialogFragment.show() will take care of adding the fragment
		// in a transaction.  We also want to remove any currently showing
		// dialog, so make our own transaction and take care of that here.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment prev = getFragmentManager().findFragmentByTag("showImportsSampleDialog");
		if (prev != null)
		{
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		// Create and show the dialog.
		ImportsWnxfDlg parent = ImportsWnxfDlg.newInstance(m_ImportSampleFinishHandler);
		// The import dialog is given the handler that rebuilds the pager once the sample has been
		// imported.
		parent.show(ft, "showImportsSampleDialog");
	}
	
	private void runAction(Action aAction)
	{
		if (!m_IsBluetoothPairing)
		{
			// The action is recorded before dispatch; cases that break fall through to the reset
			// at the end, so only ONLINE_MODE, EXPORT and IMPORT remain pending.
			m_CurrentAction = aAction;
			switch (aAction)
			{
				case SEARCH:
				{
					Intent intent = new Intent();
					intent.setClass(this, ViewSearchResult.class);
					startActivity(intent);
					break;
				}
				case VIEW_CATE:
				{
					showEditCategoryPWindow();
					break;
				}
				case EDIT_NOTE_ATT:
				{
					if (Global.SelectNoteBase != null)
					{
						Intent intent = new Intent();
						intent.setClass(this, NoteAttribute.class);
						startActivity(intent);
					}
					break;
				}
				case DEL_NOTE:
				{
					showDelNoteAlertDialog();
					break;
				}
				case BOOKMARKS:
				{
					showBookMarksPWindow();
					break;
				}
				case MYINK_DOWNLOAD:
				{
					showBluetoothDialog(BluetoothPairDlg.MyInkAction.DOWNLOAD);
					break;
				}
				case MYINK_CLEAR:
				{
					showBluetoothDialog(BluetoothPairDlg.MyInkAction.DEL);
					break;
				}
				case ONLINE_MODE:
				{
					showBluetoothDialog(BluetoothPairDlg.MyInkAction.ONLINE_MODE);
					// Returning here skips the reset, so ONLINE_MODE stays in m_CurrentAction
					// until another action replaces it.
					return;
				}
				case EXPORT:
				{
					// The pending action is kept so onResume can continue after a Dropbox login
					if (Global.isExportIcon)
					{
						showExportDialog();
					}
					else
					{
						// When Global.isExportIcon is false the export button acts as import, and
						// the action is relabelled so onResume opens the file list after a login.
						m_CurrentAction = Action.IMPORT;
						showDropboxFileListWindow();						
					}
					return;
				}
				case IMPORT:
				{
					// If a Dropbox login starts, the IMPORT left pending here is what onResume
					// continues.
					showDropboxFileListWindow();
					return;
				}
				case SETTING:
				{
					Intent intent = new Intent();
					intent.setClass(this, SystemSetting.class);
					startActivity(intent);
					break;
				}
			}
			// Reached by actions that completed immediately, including EXPORT_IMAGE and NONE,
			// which have no case.
			m_CurrentAction = Action.NONE;
		}
	}
	
	private void showDelNoteAlertDialog()
	{
		AlertDialog.Builder DelNoteAlertDialog = new AlertDialog.Builder(this);
		DelNoteAlertDialog.setTitle("WorldNote");
		DelNoteAlertDialog.setMessage(getString(R.string.main_del_note_query));
		DelNoteAlertDialog.setNegativeButton(getString(R.string.general_cancel), null);
		DelNoteAlertDialog.setPositiveButton(getString(R.string.general_ok), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// Only the OK button deletes; Cancel has no listener and just closes the dialog.
				delNote();
			}
		});
		DelNoteAlertDialog.show();
	}
	
	private void delNote()
	{
		if (Global.SelectNoteBase != null)
		{
			// The note is deleted from storage first, and the pager is only touched when that
			// succeeds.
			if (WNFileManager.deleteNote(Global.SelectNoteBase.identifier, true) == Err.Wnxf.SUCCESS)
			{
				Global.SelectNoteBase = null;
				int aIndex = m_ViewPager.getCurrentItem();
				m_NotePageAdapter.removeView(m_ViewPager, aIndex);
				// When the old position is still within the adapter's count, the pager stays there
				// and selects the note now in that slot, if the filtered list reaches that far.
				if (aIndex < m_NotePageAdapter.getCount())
				{
					if(aIndex < Global.SelectedCateNoteBase.size())
					{
						Global.SelectNoteBase = Global.SelectedCateNoteBase.get(aIndex);
					}
					m_ViewPager.setCurrentItem(aIndex);
				}
				else
				{
					// Otherwise the deleted page was last: with one note left the pager goes to
					// position 0, and with an old position above 1 it moves back one (deleting
					// position 4 selects 3).
					if (Global.SelectedCateNoteBase.size() == 1)
					{
						m_ViewPager.setCurrentItem(0);
						
						Global.SelectNoteBase = Global.SelectedCateNoteBase.get(0);
					}
					else if (aIndex - 1 > 0)
					{
						// The case of an old position 1 with more than one note left matches no
						// branch and keeps the selection null for setToolEnabled.
						Global.SelectNoteBase = Global.SelectedCateNoteBase.get(aIndex - 1);
						m_ViewPager.setCurrentItem(aIndex - 1);
					}
				}
				setToolEnabled();
			}
		}
		// Runs even when nothing was deleted, so the index text always matches the pager.
		updateNoteIndex();
	}
	
	public void showExportDialog()
	{
		if (Global.SelectNoteBase != null)
		{
			// The full note is loaded to get its page list, and every page ID is copied into
			// Global.selectedPageID, so the export covers the whole note.
			WNNote aNote = new WNNote();
			if (WNFileManager.getNote(Global.SelectNoteBase.identifier, aNote) == Err.Wnxf.SUCCESS)
			{
				if (Global.selectedPageID.size() > 0)
				{
					Global.selectedPageID.clear();
				}
				int i = 0, aPageCount = aNote.pageIdentifiers.size();
				while(i < aPageCount)
				{
					Global.selectedPageID.add(aNote.pageIdentifiers.get(i));
					i++;
				}
				// Built once with the file-type popup as its next step and the export icon as
				// anchor, then reused with new values on each call.
				if(mExportQueryPopupWindow == null)
				{
					mExportQueryPopupWindow = new ExportQueryPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mExportFileQueryPopupWindow, mib_export);
					mExportQueryPopupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.popwinbackground_down));	
				}
				
				mExportQueryPopupWindow.setValue(aNote.name, aNote.identifier, Global.selectedPageID);
				mExportQueryPopupWindow.setFocusable(true); 
				mExportQueryPopupWindow.setOutsideTouchable(true); 
							
				View view = mExportQueryPopupWindow.getContentView();
				// MeasureSpec 0 is UNSPECIFIED, so the content is measured at its natural size
				// before it is placed.
				view.measure(0, 0);
				int aTool_Height = (int) this.getResources().getDimension(R.dimen.tool_height);
				// Centres the popup over the export icon and raises it above the toolbar; a 400 px
				// popup over a 100 px icon gets an x offset of −150.
				mExportQueryPopupWindow.showAsDropDown(mib_export, -view.getMeasuredWidth() / 2 + mib_export.getWidth()/2 , -(view.getMeasuredHeight() + aTool_Height)); 
			}
			else
			{
				// Shown when the selected note cannot be loaded.
				showToastMsg(R.string.export_export_fail);
			}
		}
	}
	
	private void initExportFileQueryPopupWindow()
	{
		// Created once per activity instance, and init calls this on every run.
		if(mExportFileQueryPopupWindow == null)
		{
			mExportFileQueryPopupWindow = new ExportTypeQueryPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			mExportFileQueryPopupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.popwinbackground_down));
		}
	}
	
	public void showImportDialog(String aDownloadUrl, String aFileName)
	{
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment prev = getFragmentManager().findFragmentByTag("showImportDialog");
		if (prev != null)
		{
			ft.remove(prev);
			// Unlike the other dialogs, the old dialog's removal is committed on its own, with
			// state loss allowed, before a fresh transaction adds the new one.
			ft.commitAllowingStateLoss();
			ft = getFragmentManager().beginTransaction();
		}
		ft.addToBackStack(null);

		// The download dialog uses the shared Dropbox session and reports back through
		// m_UpdateViewHandler so the pager can be rebuilt after the import.
		DownloadDlg parent = DownloadDlg.newInstance(Global.dropbox, aDownloadUrl, aFileName, m_UpdateViewHandler);
		parent.show(ft, "showImportDialog");
	}
	
	public void showBluetoothDialog(BluetoothPairDlg.MyInkAction aMyInkAction)
	{
		// BluetoothPairDlg decides through getCanCreate whether a new dialog may be shown.
		if (BluetoothPairDlg.getCanCreate())
		{
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag("BluetoothDialog");
			if (prev != null)
			{
				ft.remove(prev);
			}
			ft.addToBackStack(null);
			// The static anchor view is set before newInstance; the dialog then reads it from
			// BluetoothPairDlg.parent.
			BluetoothPairDlg.parent = m_ll_download_myink_connect;
			BluetoothPairDlg newFragment = BluetoothPairDlg.newInstance(aMyInkAction, null, true);
			newFragment.show(ft, "BluetoothDialog");
			m_BluetoothPairDlg = newFragment;
		}
	}
	
	private void showToastMsg(String aMsg)
	{
		// Both helpers show a short toast, one from text and one from a string resource.
		Toast.makeText(this, aMsg, Toast.LENGTH_SHORT).show();
	}
	
	private void showToastMsg(int aResID)
	{
		Toast.makeText(this, getString(aResID), Toast.LENGTH_SHORT).show();
	}
}
