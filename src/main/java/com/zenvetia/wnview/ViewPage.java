/*
 * Shows the pages of the currently selected note in a swipeable pager and runs the page toolbar:
 * bookmarks, adding and deleting pages, export, pen download, contents and object editing. Init
 * loads the note's page IDs and builds the UI, and onCreate hands the ID list to
 * PagePageTestAdapter and picks the first page to show. Three handlers carry events back in:
 * adapter taps toggle the toolbars, page add/delete results reload the note, and pen connection
 * changes swap the download buttons. State is shared with other screens through Global:
 * PrevViewMode, wnSetting, selectedPageID and SelectNoteBase. onResume reloads the page list after
 * a pen download or online mode and finishes a pending Dropbox login.
 */
package com.zenvetia.wnview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dropbox.client2.android.AndroidAuthSession;
import com.zenvetia.ppcloud.dropbox.UploadDlg;
import com.zenvetia.wnadapter.PagePageTestAdapter;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnedit.EditContents;
import com.zenvetia.wneditobject.EditObjects;
import com.zenvetia.wnexport.DropboxQueryDlg;
import com.zenvetia.wnfilesystem.CopyDelAddPagesTask;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnmenu.AddPageQueryPopupWindow;
import com.zenvetia.wnmenu.ExportQueryPopupWindow;
import com.zenvetia.wnmenu.ExportTypeQueryPopupWindow;
import com.zenvetia.wnmenu.MyInkDownloadQueryPopupWindow;
import com.zenvetia.wnmyink.BluetoothPairDlg;
import com.zenvetia.wnmyink.BluetoothPairDlg.MyInkAction;
import com.zenvetia.wnutility.Err.Wnxf;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.Global.NoteAppendType;
import com.zenvetia.wnutility.Global.ViewMode;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.CustomViewPager;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps m_PageIDList and m_PageImagePathList in the same order, so pager position i, page ID i and
 * image directory i always refer to the same page.
 */
public class ViewPage extends Activity {

	private CustomViewPager mViewPager = null;
	private PagePageTestAdapter m_PagePageAdapter = null;
	/**
	 * Start page taken from the intent extra "goIndex"; -1 means no extra was read, which lets
	 * onCreate restore the last viewed page instead.
	 */
	private int m_goIndex = -1;
	/**
	 * Position at the previous idle scroll state and the time of the last edge toast;
	 * GuidePageChangeListener uses them to detect a swipe past the first or last page and to
	 * rate-limit the toast.
	 */
	private int m_prevIndex = -1;
	private long m_prevTime = 0;
	/**
	 * Rebuilt together with m_PageIDList by getSelectedNotePageIDs; entry i is the directory of
	 * page i.
	 */
	private ArrayList<String> m_PageImagePathList = null;
	private ArrayList<String> m_PageIDList = null;
	/**
	 * Deleted through PPUtility.delTempFile when a result with request code 1000 arrives, and
	 * cleared in uninit.
	 */
	private ArrayList<File> m_TempFiles = null;

	private boolean m_isOnlineMode = false;
	private enum Action { MYINK_DOWNLOAD, ADD_PAGE, ADD_BLANK, ONLINE_MODE, DEL_PAGE, EXPORT, CONTENTS, DA, NONE };
	/**
	 * Last toolbar action run; onResume checks it for EXPORT to finish Dropbox login, then resets
	 * it to NONE.
	 */
	private Action m_CurrentAction = Action.NONE;
	/**
	 * Set by delPage before the task starts so the shared finish handler and updateView can tell a
	 * delete from an add.
	 */
	private boolean isDelPage = false;
	/**
	 * Number of successful pen downloads seen in onResume; from the second one on, the note view
	 * is forced to update.
	 */
	private int m_downloadCount = 0;
	/**
	 * Position just after the current page, where new pages are inserted and which is shown once
	 * the add or online mode completes.
	 */
	private int m_InsertIndex = 0;
	/**
	 * Page to select after a delete finishes, computed by delPage.
	 */
	private int m_delNextPageIndex = 0;

	private Handler m_AddPageFinishHandler = null;
	private Handler m_ViewPageClickHandler = null;
	private Handler m_ConnectMessageHandler = null;

	private Dialog m_LoadDialog = null;

	private Animation m_TopShowAction = null;
	private Animation m_TopHiddenAction = null;
	private Animation m_BottomHiddenAction = null;
	private Animation m_BottomShowAction = null;
	private Animation m_BMTopHiddenAction = null;

	private boolean m_isShowAction = true;
	private boolean m_isSendMail = false;

	private LinearLayout m_top_layout = null;
	private LinearLayout m_bottom_layout = null;
	private LinearLayout m_ll_download_myink_connect = null;
	private LinearLayout m_ll_download_myink_disconnect = null;
	private ImageView m_NoBookMarkView = null;
	private ImageView mib_export = null;
	private ImageView mib_add_blank = null;

	private WNNote m_Note = null;

	private Global.ExportFileType m_ExportFileType = Global.ExportFileType.NONE;

	/**
	 * The bookmark click handler compares the icon's drawable against this instance by reference,
	 * so the icon must only ever be set from these two fields.
	 */
	private Drawable m_hasBookMarkDrawable = null;
	private Drawable m_noBookMarkDrawable = null;

	private TextView m_tv_page_index = null;
	/**
	 * While this overlay is visible, back presses, bookmark taps and toolbar actions are ignored.
	 */
	private RelativeLayout m_rl_loading = null;

	private AddPageQueryPopupWindow mAddPageQueryPopupWindow = null;
	ExportTypeQueryPopupWindow mExportFileQueryPopupWindow = null;
	ExportQueryPopupWindow mExportQueryPopupWindow = null;

	@Override
	public void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		setContentView(R.layout.view_page_main);

		// Clear the static PPJpeg flag before any page is rendered by the adapter.
		PPJpeg.isDrawEditObject = false;

		// Init must run first: it creates the loading view, the click handler and the page ID list
		// that the adapter constructor receives. If the note cannot be loaded, the activity
		// closes.
		if (Init())
		{
			mViewPager = (CustomViewPager) findViewById(R.id.guidePages);
			m_PagePageAdapter =new PagePageTestAdapter(this, m_rl_loading, m_PageIDList, m_ViewPageClickHandler, mViewPager);
			mViewPager.setAdapter(m_PagePageAdapter);
			mViewPager.setOnPageChangeListener(new GuidePageChangeListener());
			// The last viewed page is restored only when arriving from the main view without an
			// explicit goIndex; otherwise goIndex is used, with 0 as the fallback.
			if (Global.PrevViewMode == Global.ViewMode.MAIN && m_goIndex == -1 ) {
				getPrevViewPage();
			}
			else {
				if ( m_goIndex == -1 )
					m_goIndex = 0;

				// For page 0 the scale is reset directly instead of moving the pager; the bookmark
				// icon is set explicitly in both cases.
				if ( m_goIndex == 0 )
					m_PagePageAdapter.resetScale(0);
				else
					mViewPager.setCurrentItem(m_goIndex);

				setCurrentPageBookMark(m_goIndex);
			}
		}
		else {
			finish();
		}


		// Recorded so that the next onResume and other screens know the user came from this view.
		Global.PrevViewMode = ViewMode.VIEW_PAGE;

	}

	/**
	 * Finds the page ID saved in wnSetting within m_PageIDList and moves the pager there. Example:
	 * with pages [A, B, C] and saved B, index 1 is selected. A missing, empty or first-page ID
	 * falls back to page 0 with its scale reset. Nothing happens when wnSetting is null.
	 */
	private void getPrevViewPage() {
		if (Global.wnSetting != null) {
			boolean bFind = false;
			int iIndex = 0;
			String aDestPageID = Global.wnSetting.getSelectPageID();
			if(aDestPageID.length() > 0) {
				for(String aPageID : m_PageIDList) {
					if (aPageID.equals(aDestPageID) ) {
						mViewPager.setCurrentItem(iIndex);
						setCurrentPageBookMark(iIndex);
						bFind = true;
						break;
					}
					iIndex++;
				}
				// iIndex is 0 both when the first page matched and when the list was empty, and
				// both cases still need the explicit page-0 setup.
				if ( !bFind || iIndex == 0 ) {
					setCurrentPageBookMark(0);
					m_PagePageAdapter.resetScale(0);
				}
			}
			else {
				setCurrentPageBookMark(0);
				m_PagePageAdapter.resetScale(0);
			}
		}
	}

	/**
	 * Saves the note ID and the page ID at iIndex into wnSetting, writing each one only when it
	 * differs. Indexes past the list end are ignored, so this must run before m_PageIDList is
	 * cleared.
	 */
	private void setPrevViewPage(int iIndex) {
		if (Global.wnSetting != null && iIndex < m_PageIDList.size() ) {
			String aPageID = m_PageIDList.get(iIndex);
			if (Global.wnSetting.getSelectNoteID().equals(Global.SelectNoteBase.identifier) == false)
				Global.wnSetting.setSelectNoteID(Global.SelectNoteBase.identifier);
			
			if (Global.wnSetting.getSelectPageID().equals(aPageID) == false)
				Global.wnSetting.setSelectPageID(aPageID);
		}
	}

	@Override
	public boolean onKeyDown(int aKeyCode, KeyEvent aEvent) {

		if (aKeyCode == KeyEvent.KEYCODE_BACK) {
			// Returning without calling super skips the default back handling, so the screen stays
			// open while loading is in progress.
			if (m_rl_loading.getVisibility() == View.VISIBLE)
				return false;

			// Save the position and release adapter resources before the default back handling
			// closes the activity.
			Global.PrevViewMode = Global.ViewMode.VIEW_PAGE;
			uninit();
		}
		return super.onKeyDown(aKeyCode, aEvent);
	}

	@Override
	protected void onPause() {
		// Detaches the connection handler so pen service messages do not reach a paused screen;
		// onResume attaches it again.
		if (Global.myInkService != null)
			Global.myInkService.setMyInkConnectMessageHandler(null);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Clears the static parent references only if they still point at this screen's view, so a
		// reference set by another screen is left alone.
		if (BluetoothPairDlg.parent == m_ll_download_myink_connect)
			BluetoothPairDlg.parent = null;
		if (MyInkDownloadQueryPopupWindow.parent == m_ll_download_myink_connect)
			MyInkDownloadQueryPopupWindow.parent = null;
		super.onDestroy();
	}

	/**
	 * Builds views, animations and handlers, wires the toolbar, reads goIndex and loads the note.
	 * Returns true only when getSelectedNotePageIDs succeeds.
	 */
	private boolean Init() {
		initExportFileQueryPopupWindow();

	    m_rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
		m_tv_page_index = (TextView) findViewById(R.id.tv_page_index);
		m_hasBookMarkDrawable = getResources().getDrawable(R.drawable.bookmark_d);
		m_noBookMarkDrawable = getResources().getDrawable(R.drawable.bookmark_g);
		m_TempFiles = new ArrayList<File>();
		m_top_layout = (LinearLayout)findViewById(R.id.top_layout);
		m_bottom_layout = (LinearLayout)findViewById(R.id.bottom_layout);
		initBookMarkView();
		setViewPageClickHandler();
		setTranslateAnimation();
		setAddPageFinishHandler();

		// msg.what carries a view id, R.id.myink_connect or another value, which is passed on to
		// toggle the download buttons.
		m_ConnectMessageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);

				setMyInkToolBtnState(msg.what);
			}
		};

		// Sync the buttons with the current connection state right away instead of waiting for a
		// message.
		if (Global.myInkService != null) {
			Global.myInkService.setMyInkConnectMessageHandler(m_ConnectMessageHandler);
			if(Global.myInkService.isConnected())
				setMyInkToolBtnState(R.id.myink_connect);
			else
				setMyInkToolBtnState(R.id.myink_disconnect);
		}

		// Created here because getSelectedNotePageIDs calls size() on both lists.
		m_PageImagePathList = new ArrayList<String>();
		m_PageIDList = new ArrayList<String>();

		initToolEvent();

		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// Bundle.getInt returns 0 when the key is absent, so any extras bundle without
				// "goIndex" opens page 0 rather than the saved page.
				m_goIndex = bundle.getInt("goIndex");
			}
		}

		return getSelectedNotePageIDs() == Wnxf.SUCCESS;
	}

	/**
	 * A tap toggles the bookmark: when the icon currently shows the has-bookmark drawable it
	 * deletes, otherwise it asks for a name and adds one.
	 */
	private void initBookMarkView() {
		m_NoBookMarkView = (ImageView) findViewById(R.id.iv_no_bookmark);
		if ( m_NoBookMarkView != null )	{
			m_NoBookMarkView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (m_rl_loading != null && m_rl_loading.getVisibility() == View.VISIBLE)
						return;

					if (m_NoBookMarkView.getDrawable() == m_hasBookMarkDrawable)
						modifyPageBookMark(false);
					else
						modifyPageBookMark(true);
				}
			});
		}
	}

	/**
	 * Searches the note's bookmarks for the page ID at iIndex and sets the icon to match. The
	 * bound check uses the note's own page list, which has the same length as m_PageIDList because
	 * both come from one load. When bookmarks is null, the icon is left unchanged.
	 */
	private void setCurrentPageBookMark(int iIndex) {
		if (m_Note.bookmarks != null) {
			int iPageCount = m_Note.pageIdentifiers.size();
			if ( iIndex < iPageCount ) {
				int iBookMarkCount = m_Note.bookmarks.size();
				String aPageID = m_PageIDList.get(iIndex);
				boolean isFind = false;
				for (int i = 0; i < iBookMarkCount; i++) {
					if (aPageID.equals(m_Note.bookmarks.get(i).pageIdentifier)) {
						isFind = true;
						m_NoBookMarkView.setImageDrawable(m_hasBookMarkDrawable);
						break;
					}
				}
				if ( !isFind)
					m_NoBookMarkView.setImageDrawable(m_noBookMarkDrawable);
			}
		}
	}

	/**
	 * Shows a 1-based "current / total" label. Example: pager item 2 of 5 pages gives "3 / 5". An
	 * empty list, or no selected category note, gives " 0 / 0".
	 */
	private void updatePageIndex() {
		if ( Global.SelectedCateNoteBase != null ) {
			int iIndex = mViewPager.getCurrentItem() + 1;
			int iPageCount = m_PageImagePathList.size();
			String sIndex = iIndex + " / " + iPageCount;
			if ( iPageCount > 0 && iIndex > 0 )
				m_tv_page_index.setText(sIndex);
			else
				m_tv_page_index.setText(" 0 / 0");
		}
		else
			m_tv_page_index.setText(" 0 / 0");
	}

	private void setCurrentPageBookMarkOld(int iIndex) {
	}

	/**
	 * Acts on the page currently in the pager. Adding opens a naming dialog; removal happens at
	 * once without a dialog.
	 */
	private void modifyPageBookMark(boolean isAdd) {
		int iIndex = mViewPager.getCurrentItem();
		if (iIndex < m_PageIDList.size()) {
			String aPageID = m_PageIDList.get(iIndex);
			if (isAdd)
				showAddBookMarkAlertDialog(iIndex, aPageID);
			else
				showDelBookMarkAlertDialog(iIndex, aPageID);
		}
	}

	/**
	 * Asks for a bookmark name, limited to 30 characters, prefilled with the note name plus "-"
	 * and the page number. Example: note "Trip" on index 4 gives "Trip-5". Names of 30 or more
	 * characters are cut to 25 first. The length filter also applies to setText, so a 29-character
	 * name on page 12 (32 characters) is cut to 30.
	 */
	private void showAddBookMarkAlertDialog(int iIndex, final String aPageID) {
		AlertDialog.Builder addBookMarkAlertDialog = new AlertDialog.Builder(this);
		addBookMarkAlertDialog.setTitle(getString(R.string.view_page_add_bookmark));
		final EditText editText = new EditText(ViewPage.this);
		editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(30)});
		editText.setSingleLine();
		String adefText = m_Note.name;
		if ( adefText.length() >= 30 )
			adefText = adefText.substring(0, 25) + "-" + (iIndex + 1);
		else
			adefText += "-" + (iIndex + 1);

		editText.setText(adefText );
		addBookMarkAlertDialog.setView(editText);
		addBookMarkAlertDialog.setNegativeButton( getString(R.string.general_cancel), null);
		addBookMarkAlertDialog.setPositiveButton( getString(R.string.general_ok), null);

		final AlertDialog dialog = addBookMarkAlertDialog.create();
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
		});
		dialog.show();

		// The positive listener is replaced after show() because getButton only returns the button
		// once the dialog is shown. This also stops the default auto-dismiss, so the dialog stays
		// open when the input is empty.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				editText.getText();
				if ( editText == null)
					Toast.makeText(ViewPage.this,  getString(R.string.view_page_no_empty), Toast.LENGTH_SHORT).show();
				else {
					String aInput = editText.getText().toString();
					if (aInput.length() == 0)
						Toast.makeText(ViewPage.this,  getString(R.string.view_page_no_empty), Toast.LENGTH_SHORT).show();
					else {
						// Once a name is given, the dialog closes whether saving succeeded or not;
						// only the icon or a toast reflects the outcome.
						if (WNFileManager.addBookMark(m_Note, aPageID, aInput) == Wnxf.SUCCESS )
							m_NoBookMarkView.setImageDrawable(m_hasBookMarkDrawable);
						else {
							Toast.makeText(ViewPage.this,  getString(R.string.view_page_add_bookmark_fail), Toast.LENGTH_SHORT).show();
						}
						dialog.dismiss();
					}
				}
			}
		});

	}

	/**
	 * Deletes the bookmark for the page through WNFileManager and updates the icon; a failure only
	 * shows a toast.
	 */
	private void showDelBookMarkAlertDialog(int iIndex, String aPageID) {
		if ( WNFileManager.delBookMark(m_Note, aPageID) == Wnxf.SUCCESS )
			m_NoBookMarkView.setImageDrawable(m_noBookMarkDrawable);
		else {
			Toast.makeText(ViewPage.this,  getString(R.string.view_page_del_bookmark_fail), Toast.LENGTH_SHORT).show();
		}
	}

	private void setViewPageClickHandler() {
		// The adapter posts taps here. what == 0 only hides the toolbars, and any other value
		// toggles them.
		m_ViewPageClickHandler = new Handler() {
			@Override
			public void handleMessage(Message msg)
			{
				showHideTool(msg.what);
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * All offsets are RELATIVE_TO_SELF, so 1.0 means one full height of the animated view. Show
	 * animations slide the top bar down from above and the bottom bar up from below; hide
	 * animations reverse this. Each lasts 500 ms.
	 */
	private void setTranslateAnimation() {
		m_TopShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, (float) 0.0,
				Animation.RELATIVE_TO_SELF, (float) 0.0,
				Animation.RELATIVE_TO_SELF, (float) -1.0,
				Animation.RELATIVE_TO_SELF, (float) 0.0);
		m_TopShowAction.setDuration(500);

		m_BottomShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, (float) 0.0,
				Animation.RELATIVE_TO_SELF, (float) 0.0,
				Animation.RELATIVE_TO_SELF, (float) 1.0,
				Animation.RELATIVE_TO_SELF, (float) 0.0);
		m_BottomShowAction.setDuration(500);

		m_BottomHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, (float)0.0,
				Animation.RELATIVE_TO_SELF, (float)0.0,
				Animation.RELATIVE_TO_SELF, (float)0.0,
				Animation.RELATIVE_TO_SELF, (float)1.0);
		m_BottomHiddenAction.setDuration(500);

		m_TopHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, (float)0.0,
				Animation.RELATIVE_TO_SELF, (float)0.0,
				Animation.RELATIVE_TO_SELF, (float)0.0,
				Animation.RELATIVE_TO_SELF, (float)-1.0);
		m_TopHiddenAction.setDuration(500);

		m_BMTopHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, (float)0.0,
				Animation.RELATIVE_TO_SELF, (float)0.0,
				Animation.RELATIVE_TO_SELF, (float)1.0,
				Animation.RELATIVE_TO_SELF, (float)0.0);
		m_BMTopHiddenAction.setDuration(500);
	}

	/**
	 * The top layout's visibility decides the toggle. The page index label is hidden together with
	 * the bars and shown again with them. The bookmark icon keeps a 30 dp right padding in every
	 * branch.
	 */
	private void showHideTool(int iWhat) {
		if ( iWhat == 0 ) {
			if (m_top_layout.getVisibility() != View.GONE) {
				m_top_layout.startAnimation(m_TopHiddenAction);
				m_top_layout.setVisibility(View.GONE);
				m_bottom_layout.startAnimation(m_BottomHiddenAction);
				m_bottom_layout.setVisibility(View.GONE);
				m_NoBookMarkView.startAnimation(m_BMTopHiddenAction);
				m_NoBookMarkView.setPadding(0, 0, (int)PPUtility.coverDPtoPixel (this, 30), 0);
			}
			if (m_tv_page_index.getVisibility() != View.GONE)
				m_tv_page_index.setVisibility(View.GONE);
		}
		else {
			if (m_top_layout.getVisibility() != View.GONE) {
				m_top_layout.startAnimation(m_TopHiddenAction);
				m_top_layout.setVisibility(View.GONE);
				m_bottom_layout.startAnimation(m_BottomHiddenAction);
				m_bottom_layout.setVisibility(View.GONE);
				m_NoBookMarkView.startAnimation(m_BMTopHiddenAction);
				m_NoBookMarkView.setPadding(0, 0, (int)PPUtility.coverDPtoPixel (this, 30), 0);
				if (m_tv_page_index.getVisibility() != View.GONE)
					m_tv_page_index.setVisibility(View.GONE);
			} else {
				if (m_tv_page_index.getVisibility() != View.VISIBLE)
					m_tv_page_index.setVisibility(View.VISIBLE);
				m_top_layout.startAnimation(m_TopShowAction);
				m_top_layout.setVisibility(View.VISIBLE);
				m_bottom_layout.startAnimation(m_BottomShowAction);
				m_bottom_layout.setVisibility(View.VISIBLE);
				m_NoBookMarkView.startAnimation(m_TopShowAction);
				m_NoBookMarkView.setPadding(0, 0, (int)PPUtility.coverDPtoPixel (this, 30), 0);
			}
		}
	}

	private void setAddPageFinishHandler() {
		// Receives results from CopyDelAddPagesTask and the add-page popup. what 0 or
		// R.id.page_action_finish means success and reloads the note; anything else shows a
		// failure toast chosen by isDelPage, whose clear here keeps a later add failure from being
		// reported as a delete.
		m_AddPageFinishHandler = new Handler() {
			@Override
			public void handleMessage(Message msg)
			{
				showLoading(false);
				if (msg.what == 0 || msg.what == R.id.page_action_finish) {
					updateView();
					updatePageIndex();
				} else {
					if ( isDelPage ) {
						isDelPage = false;
						Toast.makeText(ViewPage.this,  getString(R.string.view_page_del_page_fail), Toast.LENGTH_SHORT).show();
					}
					else
						Toast.makeText(ViewPage.this,  getString(R.string.view_page_add_page_fail), Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
			}
		};
	}

	private void uninit() {
		// Must run before the lists are cleared, because setPrevViewPage reads the page ID at the
		// current position.
		setPrevViewPage(mViewPager.getCurrentItem());
		m_PagePageAdapter.gc();
		if (m_PageImagePathList != null)
			m_PageImagePathList.clear();
		if (m_PageIDList != null) {
			m_PageIDList.clear();
		}
		if (m_TempFiles != null)
			m_TempFiles.clear();
	}

	/**
	 * Makes a whole toolbar cell act as its button: a click on the icon, or a touch released on
	 * the surrounding layout, runs the action. The icon's pressed state follows the touch so the
	 * cell looks pressed. Returning false leaves the event to further handling.
	 */
	private void setToolLinearLayoutOnTouch(int llID, int ivID, final Action action) {
		final ImageView aImageView = (ImageView)findViewById(ivID);
		if ( aImageView != null ) {
			aImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					runAction(action);
				}
			});
			LinearLayout aLinearLayout = (LinearLayout)findViewById(llID);
			if (aLinearLayout != null) {
				aLinearLayout.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View arg0, MotionEvent arg1) {
						if( arg1.getAction() == MotionEvent.ACTION_DOWN )
							aImageView.setPressed(true);
						else if( arg1.getAction() == MotionEvent.ACTION_UP ) {
							aImageView.setPressed(false);
							runAction(action);
						}
						return false;
					}
				});
			}
		}
	}

	/**
	 * Shows exactly one of the two download layouts: the connected one for R.id.myink_connect, and
	 * the disconnected one for any other id. Null layouts are skipped, and visibility is only set
	 * when it changes.
	 */
	private void setMyInkToolBtnState(int id) {
		int onlineVisibility = View.VISIBLE;
		int disconnectVisibility = View.GONE;

		if(id != R.id.myink_connect ) {
			onlineVisibility = View.GONE;
			disconnectVisibility = View.VISIBLE;
		}


		if (m_ll_download_myink_connect != null
				&& m_ll_download_myink_connect
						.getVisibility() != onlineVisibility) {
			m_ll_download_myink_connect
					.setVisibility(onlineVisibility);
		}

		if (m_ll_download_myink_disconnect != null
				&& m_ll_download_myink_disconnect
						.getVisibility() != disconnectVisibility) {
			m_ll_download_myink_disconnect
					.setVisibility(disconnectVisibility);

		}
	}

	/**
	 * The connected and disconnected download layouts both start a pen download. The add-blank
	 * button runs ADD_PAGE, which opens the add-page popup. The export and add-blank icons are
	 * kept as anchors for their popups.
	 */
	private void initToolEvent() {
		setToolLinearLayoutOnTouch(R.id.ll_da, R.id.ib_da, Action.DA);

		setToolLinearLayoutOnTouch(R.id.ll_dir, R.id.ib_dir, Action.CONTENTS);

		m_ll_download_myink_connect = (LinearLayout) findViewById(R.id.ll_download_myink);
		m_ll_download_myink_disconnect = (LinearLayout) findViewById(R.id.ll_download_myink_disconnect);
		setToolLinearLayoutOnTouch(R.id.ll_download_myink, R.id.ib_download_myink, Action.MYINK_DOWNLOAD);
		setToolLinearLayoutOnTouch(R.id.ll_download_myink_disconnect, R.id.ib_download_myink_disconnect, Action.MYINK_DOWNLOAD);

		mib_export = (ImageView)findViewById(R.id.ib_export);
		setToolLinearLayoutOnTouch(R.id.ll_export, R.id.ib_export, Action.EXPORT);

		setToolLinearLayoutOnTouch(R.id.ll_del_page, R.id.ib_del_page, Action.DEL_PAGE);

		mib_add_blank = (ImageView)findViewById(R.id.ib_add_blank);
		setToolLinearLayoutOnTouch(R.id.ll_add_blank, R.id.ib_add_blank, Action.ADD_PAGE);
	}

	private void runAction(Action action) {
		// Every action is ignored while the loading overlay is visible.
		if (m_rl_loading == null || m_rl_loading.getVisibility() != View.VISIBLE ) {
			m_isOnlineMode = false;
			m_CurrentAction = action;
			switch (action) {
			case ONLINE_MODE:
				showBluetoothDialog(MyInkAction.ONLINE_MODE);
				break;
			case ADD_PAGE:
				addPage();
				break;
			case DEL_PAGE:
				showDelPageAlertDialog();
				break;
			case EXPORT:
				showExportDialog();
				break;
			case MYINK_DOWNLOAD:
				showBluetoothDialog(MyInkAction.DOWNLOAD);
				break;
			case DA:
				// Object editing is blocked on screens under 7 inches. Otherwise the current page
				// becomes the only entry in Global.selectedPageID for EditObjects to read.
				if (Global.ScreenInches < 7) {
					showToastMsg(R.string.object_not_using);
				} else {
					if (Global.selectedPageID.size() > 0) {
						Global.selectedPageID.clear();
					}
					Global.selectedPageID.add(m_PageIDList.get(mViewPager
							.getCurrentItem()));
					Intent intent = new Intent();
					intent.setClass(ViewPage.this, EditObjects.class);
					startActivity(intent);
					// finish only schedules the close, so saving the position and releasing the
					// adapter afterwards still sees valid fields. overridePendingTransition has to
					// follow startActivity and finish to take effect.
					finish();
					setPrevViewPage(mViewPager.getCurrentItem());
					overridePendingTransition(android.R.anim.slide_in_left,
							android.R.anim.slide_out_right);
					m_PagePageAdapter.gc();
					System.gc();
				}
				break;
			case CONTENTS:
				Intent intent = new Intent();
				intent.setClass(ViewPage.this, EditContents.class);
				Bundle bundle = new Bundle();
				// The contents screen receives the current page ID under the key "CurrentPageID".
				bundle.putString("CurrentPageID",
						m_PageIDList.get(mViewPager.getCurrentItem()));
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				setPrevViewPage(mViewPager.getCurrentItem());
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				m_PagePageAdapter.gc();
				System.gc();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The popup is created once and reused. Each time, it gets the note and the insert position
	 * after the current page. It is measured unconstrained and placed centred over the add-blank
	 * icon, lifted by its own height plus tool_height. Example: a 200 px wide popup over a 60 px
	 * icon gets an x offset of -100 + 30 = -70.
	 */
	public void showAddPageDialog() {
		if (mAddPageQueryPopupWindow == null) {
			mAddPageQueryPopupWindow = new AddPageQueryPopupWindow(ViewPage.this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, m_AddPageFinishHandler);
			mAddPageQueryPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
		}
		m_InsertIndex = mViewPager.getCurrentItem()+1;
		mAddPageQueryPopupWindow.setValue(m_Note.identifier, m_InsertIndex);
		mAddPageQueryPopupWindow.setFocusable(true);
		mAddPageQueryPopupWindow.setOutsideTouchable(true);

		View view = mAddPageQueryPopupWindow.getContentView();
		view.measure(0, 0);
		int d50 = (int)getResources().getDimension(R.dimen.tool_height);
		mAddPageQueryPopupWindow.showAsDropDown(mib_add_blank, - view.getMeasuredWidth()/2 + mib_add_blank.getWidth()/2, - (view.getMeasuredHeight()+d50));
	}

	public void showBluetoothDialog(MyInkAction myInkAction) {
		// Any earlier dialog with the same tag is removed first so only one is shown. The static
		// parent set here is cleared again in onDestroy.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment prev = getFragmentManager().findFragmentByTag("BluetoothDialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		m_InsertIndex = mViewPager.getCurrentItem()+1;
		BluetoothPairDlg.parent = m_ll_download_myink_connect;
		BluetoothPairDlg myInkDownloadDialog = BluetoothPairDlg.newInstance(myInkAction, null, true, m_InsertIndex);
		myInkDownloadDialog.show(ft, "BluetoothDialog");
	}

	/**
	 * Makes the current page the only selected page and shows the export popup above the export
	 * icon. With no pages, getCurrentItem returns 0, which fails the size check, and a toast is
	 * shown instead.
	 */
	public void showExportDialog() {
		int iIndex = mViewPager.getCurrentItem();
		if ( iIndex != -1 && iIndex < m_PageIDList.size() ) {
			if (Global.selectedPageID.size() > 0)
				Global.selectedPageID.clear();
			Global.selectedPageID.add(m_PageIDList.get(iIndex));
			if (mExportQueryPopupWindow == null) {
				mExportQueryPopupWindow = new ExportQueryPopupWindow(ViewPage.this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mExportFileQueryPopupWindow, mib_export);
				mExportQueryPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
			}
			mExportQueryPopupWindow.setValue(m_Note.name, m_Note.identifier, Global.selectedPageID);
			mExportQueryPopupWindow.setFocusable(true);
			mExportQueryPopupWindow.setOutsideTouchable(true);

			View view = mExportQueryPopupWindow.getContentView();
			view.measure(0, 0);
			int d50 = (int)getResources().getDimension(R.dimen.tool_height);
			mExportQueryPopupWindow.showAsDropDown(mib_export, - view.getMeasuredWidth()/2 + mib_export.getWidth()/2, - (view.getMeasuredHeight()+d50));
		} else {
			Toast.makeText(ViewPage.this,  getString(R.string.edit_contents_no_page_msg), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Created once in Init and passed to ExportQueryPopupWindow as the follow-up file type popup.
	 */
	private void initExportFileQueryPopupWindow() {
		if (mExportFileQueryPopupWindow == null) {
			mExportFileQueryPopupWindow = new ExportTypeQueryPopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mExportFileQueryPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
		}
	}

	/**
	 * Reloads the selected note from storage into a fresh WNNote and rebuilds both lists in its
	 * page order. m_Note is replaced even when the load fails, leaving the lists empty. Example:
	 * note N1 with page P3 gives the path "<WorldNote200 path>/N1/P3/". Returns ERROR when no note
	 * is selected.
	 */
	private Wnxf getSelectedNotePageIDs() {
		if (Global.SelectNoteBase == null) {
			return Wnxf.ERROR;
		}

		WNNote aNote = new WNNote();
		m_Note = null;
		m_Note = aNote;

		if (m_PageImagePathList.size() > 0)
			m_PageImagePathList.clear();

		if (m_PageIDList.size() > 0)
			m_PageIDList.clear();

		Wnxf aSuccess = WNFileBase.getNote(Global.SelectNoteBase.identifier, aNote);

		if (aSuccess == Wnxf.SUCCESS) {
			int iPageCount = aNote.pageIdentifiers.size();

			String sNoteID = aNote.identifier;
			String sWN200Dir = Global.getWorldNote200Path() + File.separator;

			for (int i = 0; i < iPageCount; i++) {
				String aPageID = aNote.pageIdentifiers.get(i);
				m_PageIDList.add(aPageID);

				String aPageImagePath = sWN200Dir + sNoteID + File.separator + aPageID + File.separator;
				m_PageImagePathList.add(aPageImagePath);
			}
		}

		return aSuccess;
	}
	
	/**
	 * PrevViewMode tells which screen the user is returning from. After a pen download or online
	 * mode the note is reloaded, and the adapter is set again so the pager rebuilds its pages. A
	 * failed reload closes the activity.
	 */
	@Override 
	protected void onResume() {
		if (Global.myInkService != null) {
			Global.myInkService.setMyInkConnectMessageHandler(m_ConnectMessageHandler);
			if(Global.myInkService.isConnected())
				setMyInkToolBtnState(R.id.myink_connect);
			else
				setMyInkToolBtnState(R.id.myink_disconnect);
		}
		switch (Global.PrevViewMode) {
		case MYINK_DOLOAD:
			if (Global.isMyInkDownloadSuccess) {
				m_downloadCount++;
				if (m_downloadCount > 1)
					Global.isObligatoryUpdateNoteView = true;
				// A download into a new note starts at page 0. An appended download jumps to the
				// first new page. Example: 4 pages before and 6 after selects index 4.
				if (Global.noteAppendType == NoteAppendType.NEW){
					if (getSelectedNotePageIDs() == Wnxf.SUCCESS) {
						m_PagePageAdapter.resetAllView();
						m_PagePageAdapter.notifyDataSetChanged();
						m_PagePageAdapter.mNoteID = m_Note.identifier;
						mViewPager.setAdapter(m_PagePageAdapter);
						mViewPager.setCurrentItem(0);
						m_PagePageAdapter.resetScale(0);
					} else {
						finish();
						return;
					}
				} else {
					int iIndex = m_PageImagePathList.size();
					if (getSelectedNotePageIDs() == Wnxf.SUCCESS) {
						m_PagePageAdapter.resetAllView();
						m_PagePageAdapter.notifyDataSetChanged();
						mViewPager.setAdapter(m_PagePageAdapter);
						if (iIndex < m_PageImagePathList.size())
							mViewPager.setCurrentItem(iIndex);
					} else {
						finish();
						return;
					}
				}
			}
			break;
		case ONLINE_MODE:
			if (Global.isOnlineModeSuccess) {
				if (getSelectedNotePageIDs() == Wnxf.SUCCESS) {
					m_PagePageAdapter.resetAllView();
					m_PagePageAdapter.notifyDataSetChanged();
					mViewPager.setAdapter(m_PagePageAdapter);
					// Online mode shows the page at the insert position that showBluetoothDialog
					// recorded.
					if (m_InsertIndex < m_PageImagePathList.size())
						mViewPager.setCurrentItem(m_InsertIndex);
				} else {
					finish();
					return;
				}
			}
			break;
		default :
			break;
		}

		// After returning from the Dropbox login started by an export, the session must be
		// completed before the export type popup is shown.
		if (m_CurrentAction == Action.EXPORT && Global.PrevViewMode == ViewMode.VIEW_PAGE && Global.dropbox != null) {
			AndroidAuthSession session = Global.dropbox.getSession();
			if (session.authenticationSuccessful()) {
				try {
				    // Mandatory call to complete the auth
				    session.finishAuthentication();

				    mExportQueryPopupWindow.showExportFileQueryPopupWindow(false);
				} catch (IllegalStateException e) {
				}
			}
		}

		// Closes upload or pairing dialogs that flagged themselves to be closed while this screen
		// was away.
		if(Global.PrevViewMode == ViewMode.VIEW_PAGE) {
			if(UploadDlg.needCloseDlg)
				UploadDlg.closeDlg();

			if(BluetoothPairDlg.needCloseDlg)
				BluetoothPairDlg.closeDlg();
		}

		m_CurrentAction = Action.NONE;

		updatePageIndex();

		Global.PrevViewMode = ViewMode.VIEW_PAGE;

		super.onResume();
	}

	/**
	 * Shows the Dropbox query for the selected note and pages. Nothing is shown unless a note is
	 * selected and at least one page ID is in Global.selectedPageID.
	 */
	private void showDropboxQueryDialog() {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment prev = getFragmentManager().findFragmentByTag("DropboxQueryDialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		WNNoteBase aNoteb = Global.SelectNoteBase;
		if (aNoteb != null && Global.selectedPageID != null && Global.selectedPageID.size() > 0) {
			DropboxQueryDlg dialog = DropboxQueryDlg.newInstance(aNoteb.name, aNoteb.identifier, Global.selectedPageID);
			dialog.show(ft, "DropboxQueryDialog");
		}
	}

	
	/**
	 * Reads the note from storage again to get the current page count. Adding is allowed below 199
	 * pages: 198 pages opens the popup, while 199 shows the limit toast.
	 */
	private void addPage() {
		if (Global.SelectNoteBase != null) {
			WNNote aNote = new WNNote();
			Wnxf aSuccess = WNFileBase.getNote(Global.SelectNoteBase.identifier, aNote);
			if (aSuccess == Wnxf.SUCCESS) {
				if ( aNote.pageIdentifiers.size() < 199)
					showAddPageDialog();
				else
					Toast.makeText(ViewPage.this,  getString(R.string.view_page_page_limited), Toast.LENGTH_SHORT).show();
			}
			else
				Toast.makeText(ViewPage.this,  getString(R.string.view_page_add_page_fail), Toast.LENGTH_SHORT).show();
		}
	}

	private void showDelPageAlertDialog() {
		AlertDialog.Builder delPageAlertDialog = new AlertDialog.Builder(
				this);
		delPageAlertDialog.setTitle("WorldNote");
		delPageAlertDialog.setMessage(getString(R.string.view_page_del_page_query));
		delPageAlertDialog.setNegativeButton(
				getString(R.string.general_cancel), null);
		delPageAlertDialog.setPositiveButton(getString(R.string.general_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						delPage();
					}
				});
		delPageAlertDialog.show();
	}

	/**
	 * Deletes the current page in the background and picks the page to show next: the same index,
	 * or the previous one when the last page is removed. Example: with 5 pages, deleting index 4
	 * selects 3 and deleting index 2 selects 2. Deleting the only page gives 0.
	 */
	private void delPage() {
		int iDelIndex = mViewPager.getCurrentItem();
		int iPageCount = m_PageIDList.size();
		if (iDelIndex >= 0 && iDelIndex < iPageCount) {
			m_delNextPageIndex = iDelIndex;
			if ( m_delNextPageIndex == iPageCount - 1)	{
				m_delNextPageIndex--;
				if ( m_delNextPageIndex < 0 )
					m_delNextPageIndex = 0;
			}
			// isDelPage and the loading dialog must be set before execute, because the task
			// reports back through m_AddPageFinishHandler.
			isDelPage = true;
			showLoading(true);
			ArrayList<String> aPageIDs = new ArrayList<String>();
			aPageIDs.add(m_PageIDList.get(iDelIndex));
			CopyDelAddPagesTask aCopyDelAddPagesTask = new CopyDelAddPagesTask(this, CopyDelAddPagesTask.PageAction.DEL, Global.SelectNoteBase.identifier, aPageIDs, m_AddPageFinishHandler);
			aCopyDelAddPagesTask.execute();
		}
	}

	/**
	 * Any existing loading dialog is dismissed before a new one is made, so at most one stays
	 * referenced. Errors from dismiss are ignored. The dialog is not cancelable, so back cannot
	 * close it while a task runs.
	 */
	private void showLoading( boolean IsShow ) {
		if ( IsShow ) {
			if (m_LoadDialog != null) {
				try {
					if (m_LoadDialog != null) {
						m_LoadDialog.dismiss();
					}
				} catch (Exception e) {

				}
			}
			m_LoadDialog = new Dialog( this, R.style.LodingDialog);
			m_LoadDialog.setContentView(R.layout.load_dialog);
			m_LoadDialog.show();
			m_LoadDialog.setCancelable(false);
		}
		else {
			if ( m_LoadDialog != null ) {
				try {
					if (m_LoadDialog != null) {
						m_LoadDialog.dismiss();
					}
				} catch (Exception e) {

				}
			}
		}
	}

	private void updateView() {
		// Flags other screens to refresh their page counts and note view after the change.
		Global.isPageCountModify = true;
		Global.isObligatoryUpdateNoteView = true;

		if (getSelectedNotePageIDs() == Wnxf.SUCCESS) {
			m_PagePageAdapter.resetAllView();
			m_PagePageAdapter.notifyDataSetChanged();
			mViewPager.setAdapter(m_PagePageAdapter);
			// After a delete, the page chosen by delPage is selected, and its bookmark icon and
			// scale are set explicitly. After an add, the page at m_InsertIndex is shown when it
			// exists.
			if (isDelPage) {
				isDelPage = false;
				if ( m_delNextPageIndex < m_PageImagePathList.size())
					mViewPager.setCurrentItem(m_delNextPageIndex);
				int iPos = mViewPager.getCurrentItem();
				if ( iPos != -1 ) {
					setCurrentPageBookMark(iPos);
					m_PagePageAdapter.resetScale(iPos);
				}
			} else {
				if (m_InsertIndex < m_PageImagePathList.size())
					mViewPager.setCurrentItem(m_InsertIndex);
			}
		} else
			finish();
	}

	private void showToastMsg(int resId) {
		Toast.makeText(ViewPage.this, getString(resId), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1000 removes the temporary files collected in m_TempFiles.
		case 1000:
			PPUtility.delTempFile(m_TempFiles);
			break;
		default :
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Tracks idle states to notice a swipe past either end. Settling on page 0 twice in a row, or
	 * on the last page twice, shows a first- or last-page toast, at most once per 1000 ms.
	 * m_prevIndex starts at -1, so the first settle never toasts. Example: a toast at 4500 ms and
	 * a retry at 5000 ms gives 500 ms, so no toast.
	 */
	class GuidePageChangeListener implements
			ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int aState) {
			// State 0 is the pager's idle state, reached once a drag or settle has finished.
			if ( aState == 0 ) {
				long thisTime = System.currentTimeMillis();
				int aPosition = mViewPager.getCurrentItem();
				if ( aPosition == 0 && m_prevIndex == 0 ) {
				    if ( thisTime - m_prevTime > 1000 && mViewPager.getCurrentItem() == 0 ) {
				    	m_prevTime = thisTime;
						showToastMsg(R.string.general_first_page);
				    }
				}
				else if ( aPosition == m_prevIndex && aPosition == m_PageIDList.size() - 1 ) {
				    if ( thisTime - m_prevTime > 1000 ) {
				    	m_prevTime = thisTime;
						showToastMsg(R.string.general_last_page);
				    }
				}
				m_prevIndex = aPosition;
			}
		}

		@Override
		public void onPageScrolled(int aArg0, float aArg1, int aArg2) {
		}

		@Override
		public void onPageSelected(int aPosition) {
			setCurrentPageBookMark(aPosition);
			m_PagePageAdapter.resetScale(aPosition);
			updatePageIndex();
		}
	}
		
}
