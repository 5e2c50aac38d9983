/*
 * Captures pen strokes from the ink service on a DrawOnline panel and saves them as a page of a
 * new or existing note. onCreate shows the layout and posts timerRun 200 ms later; timerRun calls
 * init, which reads the insert position, puts the ink service into XY mode, sends its stroke and
 * clear messages to the panel, and wires the toolbar. The OK button calls save, which picks NEW,
 * APPEND or INSERT and calls runSave; runSave starts a SavePageTask whose result reaches
 * m_SaveFinishHandler, then updateNote adds the page to the note file and exit closes the screen.
 * Fields of Global carry the shared state with other screens: noteAppendType, SelectNoteBase,
 * PrevViewMode and the success flags.
 */
package com.zenvetia.wnedit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zenvetia.wnadapter.GeneralAdapter;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnmyink.DrawOnline;
import com.zenvetia.wnmyink.SavePageTask;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public class OnlineMode extends Activity {
	private DrawOnline m_DrawOnline = null;

	private Handler m_MessageHandler = null;
	private Handler mHandlerTime = null;
	private boolean m_hasExit = false;

	private PopupWindow m_pwAppendQuery = null;
	private LinearLayout m_main = null;

	private WNPage m_page = null;
	private Handler m_SaveFinishHandler = null;

	/**
	 * Index handed to ViewPage as "goIndex" after an APPEND; updateNote sets it to the page count
	 * read before the new page is added, which is the new page's position.
	 */
	private int m_goIndex = 0;

	/**
	 * Identifier of the note that receives the page, set in runSave; on a failed save it locates
	 * the page folder to delete.
	 */
	private String m_NoteID = null;
	
	/**
	 * Position in the note's page list where INSERT puts the new page; stays -1 unless init reads
	 * "insert_index", and becomes 0 if reading the extras throws.
	 */
	private int m_Insert_Index=-1;
	/**
	 * Set when opened from page view; it makes save choose INSERT without asking.
	 */
	private boolean m_isInsert=false;
	
	private Dialog m_LoadDialog = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_mode_main);

		// Cleared here so that only exit(true) marks this session as successful.
		Global.isOnlineModeSuccess = false;
		System.gc();

		m_main = (LinearLayout) findViewById(R.id.ll_online_mode);

		m_DrawOnline = (DrawOnline) findViewById(R.id.do_panel);
		if(m_DrawOnline==null)
		{
			Toast.makeText(this, getString(R.string.online_mode_init_fail),
					Toast.LENGTH_SHORT).show();
			this.finish();
		}
		m_DrawOnline.update();		

		mHandlerTime = new Handler();
		// init does not run in onCreate but from timerRun, 200 ms later, on this handler.
		mHandlerTime.postDelayed(timerRun, 200);
	}

	private boolean init() {
		// A what of 0 means the page was written, and the note file is then updated. Any other
		// value deletes the page folder under m_NoteID and leaves without success.
		m_SaveFinishHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
						updateNote();
				}
				else
				{
					Toast.makeText(OnlineMode.this, getString(R.string.online_mode_save_fail),
							Toast.LENGTH_SHORT).show();
					WNFileManager.delPage(m_NoteID, m_page.identifier);
					exit(false);
				}
				
				super.handleMessage(msg);
			}
		};

		// Only a launch from page view is an insertion. Bundle.getInt gives 0 when "insert_index"
		// is absent.
		if (Global.PrevViewMode == Global.ViewMode.VIEW_PAGE) {
			m_isInsert = true;
			try {
				if (getIntent() != null) {
					Bundle bundle = getIntent().getExtras();
					if (bundle != null) {
						m_Insert_Index = bundle.getInt("insert_index");
					}
				}
			} catch (Exception e) {
				m_Insert_Index = 0;
			}
		}

		// Records this screen as the previous mode for whichever screen opens next.
		Global.PrevViewMode = Global.ViewMode.ONLINE_MODE;

		// setXYMode is tried a second time before giving up
		if (Global.myInkService == null) {
			return false;
		} else if (!Global.myInkService.setXYMode()
				&& !Global.myInkService.setXYMode()) {
			return false;
		} else if (!Global.myInkService.startXYMode()) {
			return false;
		}
		
		m_DrawOnline = (DrawOnline) findViewById(R.id.do_panel);
		if(m_DrawOnline==null)
			return false;

		// From here on, strokes and clear requests from the ink service are drawn by the panel's
		// own handlers.
		Global.myInkService.setRecvStrokeHandler(m_DrawOnline.getRecvStrokeHandler());
		Global.myInkService.setClearPaintHandler(m_DrawOnline.getClearPaintHandler());
		// The panel gets the full display width, and its height is the display height less the
		// pixel value returned for 50.
		float im1 = PPUtility.coverDPtoPixel(this, 50);
		m_DrawOnline.setiWidthHeightPixels(Global.DisplayMetricsWidth,
				Global.DisplayMetricsHeight - (int) (im1));
		initToolEvent();
		
		return true;
	}

	private void initToolEvent() {
		Button btn_online_cancel = (Button) findViewById(R.id.btn_online_cancel);
		if (btn_online_cancel != null) {
			btn_online_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showExitAlertDialog();
				}
			});
		}

		ImageView ib_clear_online = (ImageView) findViewById(R.id.ib_clear_online);
		if (ib_clear_online != null) {
			ib_clear_online.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showClearAlertDialog();
				}
			});
		}

		Button btn_online_ok = (Button) findViewById(R.id.btn_online_ok);
		if (btn_online_ok != null) {
			btn_online_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					save();
				}
			});
		}
	}

	private void save() {
		boolean isHasStrokes = m_DrawOnline.hasStrokes();

		// With no strokes, or no page from the panel, save only shows a failure toast and the
		// screen stays open.
		if (isHasStrokes) {
			m_page = m_DrawOnline.getPage();
			if (m_page != null) {
				if (m_isInsert) {
					Global.noteAppendType = Global.NoteAppendType.INSERT;
					runSave();
				} else if (Global.SelectNoteBase != null) {
					showNoteAppendPopupWindow();
				} else {
					Global.noteAppendType = Global.NoteAppendType.NEW;
					runSave();
				}
			} else
				Toast.makeText(this, getString(R.string.online_mode_save_fail),
						Toast.LENGTH_SHORT).show();

		} else
			Toast.makeText(this, getString(R.string.online_mode_save_fail),
					Toast.LENGTH_SHORT).show();

	}

	private void runSave() {
		// The loading dialog cannot be cancelled; only exit dismisses it.
		showLoading(true);
		
		SavePageTask aSavePageTask = null;
		switch (Global.noteAppendType) {

		case NEW:
			WNNote aNote = new WNNote();
			
			// The name is the general note string plus a running counter. With a stored index of
			// 5, the name ends in 5 and 6 is stored for the next note.
			int iNoteIndex = Global.wnSetting.getNoteIndex();
			
			aNote.name= getString(R.string.general_note) + iNoteIndex;
			
			iNoteIndex++;
			Global.wnSetting.setNoteIndex(iNoteIndex);
			
			// Notes created under the all or unfiled category get no category list; otherwise the
			// list holds just the selected category.
			if (Global.SelectedCate.equals(Global.CateAll)
					|| Global.SelectedCate.equals(Global.CateUnfiled))
				aNote.categories = null;
			else {
				aNote.categories = new ArrayList<String>();			 
				aNote.categories.add(Global.SelectedCate);
			}

			// Every new note gets this fixed page size.
			aNote.pageSize.width = 2480;
			aNote.pageSize.height = 3508;
			aNote.identifier = PPUtility.getUUID();
			aNote.createdTime = PPUtility.currentTimeToUnixTimestamp();
			aNote.modifiedTime = aNote.createdTime;
			// The new note already lists this page, so after the save updateNote only calls
			// exit(true) for NEW.
			aNote.pageIdentifiers.add(m_page.identifier);
			
			m_NoteID = aNote.identifier;
			// Page files go under <data dir>/WorldNote200/<note id>/<page id>/, with a trailing
			// separator.
			String sPagePath = Global.WorldNotePackageDataDir + File.separator
					+ "WorldNote200" + File.separator + aNote.identifier
					+ File.separator + m_page.identifier + File.separator;
			
			if (WNFileManager.addNote(aNote) == Err.Wnxf.SUCCESS)
			{
				// Select this note 					
				Global.SelectNoteBase = Global.AllNoteBase.get(Global.AllNoteBase
						.size() - 1);
			
				aSavePageTask = new SavePageTask(aNote.identifier, m_page, true,
						sPagePath, m_SaveFinishHandler);
				// The task runs asynchronously and reports through m_SaveFinishHandler, which
				// continues the flow.
				aSavePageTask.execute(null, null, null);
			}
			else
			{
				// If the note cannot be added, no page is written and the screen closes without
				// success.
				exit(false);
			}
			
			
			break;

		case APPEND:

			// APPEND and INSERT write the page into the selected note's folder. The note's page
			// list changes only after the write succeeds, in updateNote.
			m_NoteID = Global.SelectNoteBase.identifier;
			sPagePath = Global.WorldNotePackageDataDir + File.separator
					+ "WorldNote200" + File.separator + m_NoteID
					+ File.separator + m_page.identifier + File.separator;

			aSavePageTask = new SavePageTask(Global.SelectNoteBase.identifier,
					m_page, true, sPagePath, m_SaveFinishHandler);
			aSavePageTask.execute(null, null, null);

			break;

		case INSERT:
			
			m_NoteID = Global.SelectNoteBase.identifier;
			sPagePath = Global.WorldNotePackageDataDir + File.separator
					+ "WorldNote200" + File.separator + m_NoteID
					+ File.separator + m_page.identifier + File.separator;

			aSavePageTask = new SavePageTask(Global.SelectNoteBase.identifier,
					m_page, true, sPagePath, m_SaveFinishHandler);
			aSavePageTask.execute(null, null, null);

			break;

		// NONE, or any value not handled above, ends the screen without saving.
		default:
			exit(false);
			break;
		}

	}
	
	/**
	 * true makes a new dialog on every call and keeps only the latest in m_LoadDialog; false
	 * dismisses that one and ignores any exception from dismiss.
	 */
	private void showLoading(boolean IsShow)
	{
		if (IsShow) {
			
			m_LoadDialog = new Dialog(this, R.style.LodingDialog);
			m_LoadDialog.setContentView(R.layout.load_dialog);
			m_LoadDialog.show(); 
			m_LoadDialog.setCancelable(false);
		} else {
			if (m_LoadDialog != null) {
				try {
					if (this.m_LoadDialog != null)
						this.m_LoadDialog.dismiss();
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * Whatever the result, this stops XY mode and finishes the activity. On success it raises the
	 * refresh flags and, except for INSERT, opens ViewPage, adding goIndex only for APPEND.
	 */
	private void exit(boolean isSuccess) {
		showLoading(false);
		
		Global.myInkService.stopXYMode();

		if (isSuccess) {
			Global.isObligatoryUpdateNoteView = true;
			Global.isOnlineModeSuccess = true;
			if (Global.noteAppendType != Global.NoteAppendType.INSERT) {
				Intent intent = new Intent();
				intent.setClass(OnlineMode.this, ViewPage.class);

				if (Global.noteAppendType == Global.NoteAppendType.APPEND) {
					Bundle bundle = new Bundle();
					bundle.putInt("goIndex", m_goIndex);
					intent.putExtras(bundle);
				}

				startActivity(intent);
			}
		}
		
		if(m_DrawOnline!=null)
			m_DrawOnline.gc();

		System.gc();
		
		finish();
		
	}

	/**
	 * For APPEND and INSERT this reads the note file, adds the page identifier, updates
	 * modifiedTime and writes the note back. Any failed read or write leads to exit(false).
	 */
	private void updateNote() {
		if (Global.noteAppendType == Global.NoteAppendType.APPEND) {
			WNNote aNote = new WNNote();

			Err.Wnxf aSuccess = WNFileManager.getNote(
					Global.SelectNoteBase.identifier, aNote);
			if (aSuccess == Err.Wnxf.SUCCESS) {
				// Example: a note with 3 pages gives goIndex 3, the position of the page appended
				// next.
				m_goIndex = aNote.getPageCount();

				aNote.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
				aNote.pageIdentifiers.add(m_page.identifier);
				aSuccess = WNFileManager.setNote(aNote);
				if (aSuccess == Err.Wnxf.SUCCESS)
					exit(true);
				else
					exit(false);
			} else
				exit(false);
		}
		else if(Global.noteAppendType == Global.NoteAppendType.INSERT)
		{
			WNNote aNote = new WNNote();
			
			Err.Wnxf aSuccess = WNFileManager.getNote(
					Global.SelectNoteBase.identifier, aNote);
			if (aSuccess == Err.Wnxf.SUCCESS) {
				m_goIndex = m_Insert_Index;
				aNote.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
				// Pages from m_Insert_Index onward move one place later. With index 1 and pages
				// [a,b], the list becomes [a,new,b].
				aNote.pageIdentifiers.add(m_Insert_Index,m_page.identifier);
				aSuccess = WNFileManager.setNote(aNote);
				if (aSuccess == Err.Wnxf.SUCCESS)
					exit(true);
				else
					exit(false);
			} else
				exit(false);
			
		}
		else {
			// NEW listed the page when the note was added, so only success is left to report.
			exit(true);
		}
	}
	
	private void showClearAlertDialog()
	{
		// The confirmation appears only when there is something to clear; otherwise the tap does
		// nothing.
		boolean isHasStrokes = m_DrawOnline.hasStrokes();
		
		if(isHasStrokes)
		{
			AlertDialog.Builder delAlertDialog = new AlertDialog.Builder(this);
			delAlertDialog.setTitle("WorldNote");
			delAlertDialog.setMessage(getString(R.string.online_mode_clear_query));
			delAlertDialog.setNegativeButton(getString(R.string.general_cancel),
					null);
			
			delAlertDialog.setPositiveButton(getString(R.string.general_ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							if (m_DrawOnline != null)								
								m_DrawOnline.clearCanvas();
						}
					});
			
			delAlertDialog.show();
		}
	}

	private void showExitAlertDialog() {

		// With no strokes there is nothing to lose, so the screen closes at once. Otherwise OK in
		// the dialog closes it and discards the strokes.
		boolean isHasStrokes = m_DrawOnline.hasStrokes();

		if (isHasStrokes) {
			AlertDialog.Builder exitAlertDialog = new AlertDialog.Builder(this);
			exitAlertDialog.setTitle("WorldNote");
			exitAlertDialog.setMessage(getString(R.string.online_mode_exit_query));
			exitAlertDialog.setNegativeButton(getString(R.string.general_cancel),
					null);
			exitAlertDialog.setPositiveButton(getString(R.string.general_ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							exit(false);
						}
					});
			exitAlertDialog.show();
		} else {
			exit(false);
		}
	}

	private final Runnable timerRun = new Runnable() {
		@Override
		public void run() {
			// Removing the callback leaves this a one-shot run.
			mHandlerTime.removeCallbacks(timerRun);
			if (!init()) {
				Toast.makeText(OnlineMode.this,
						getString(R.string.online_mode_init_fail),
						Toast.LENGTH_SHORT).show();
				OnlineMode.this.finish();
			}
		}
	};

	/**
	 * The popup is built on first use and reused after that. Row 0 selects NEW and row 1 selects
	 * APPEND, then the popup closes and the save starts.
	 */
	private void showNoteAppendPopupWindow() {
		if (m_pwAppendQuery == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.general_listview_main, null);

			String[] aTitle = { getString(R.string.myink_new_note),
					getString(R.string.myink_append_note) };
			ListView aListView = (ListView) view.findViewById(R.id.lv_general);
			aListView.setBackgroundColor(0xFFC3C3C3);

			GeneralAdapter aGeneralAdapter = new GeneralAdapter(OnlineMode.this,
					aTitle);
			aListView.setAdapter(aGeneralAdapter);

			m_pwAppendQuery = new PopupWindow(view,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			aListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,
						int position, long id) {
					if (m_pwAppendQuery != null) {
						if (position == 0)
							Global.noteAppendType = Global.NoteAppendType.NEW;
						else
							Global.noteAppendType = Global.NoteAppendType.APPEND;

						m_pwAppendQuery.dismiss();

						if (Global.noteAppendType != Global.NoteAppendType.NONE)
							runSave();
					}
				}
			});

			m_pwAppendQuery.setFocusable(true);
			m_pwAppendQuery.setOutsideTouchable(false);
			m_pwAppendQuery.setBackgroundDrawable(new BitmapDrawable());
		}

		m_pwAppendQuery.showAtLocation(m_main, Gravity.CENTER, 0, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		// Back goes through the same confirmation as the cancel button, and the key is reported as
		// handled.
		case KeyEvent.KEYCODE_BACK:
			showExitAlertDialog();
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
