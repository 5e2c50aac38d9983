/*
 * Shows a loading screen while strokes are downloaded through Global.myInkService and
 * Global.downloadTraceService, with progress given as a percentage and a page count. onCreate
 * hooks the stroke view up to the ink service, then posts a 100 ms timer that starts the download
 * a single time. Progress messages come back on a Handler and go to updateProgressBar, which ends
 * the screen through exit. exit runs once: on failure it deletes a note made for the download, and
 * on success it shows a dialog whose two buttons both call turnOffBT and then exit_part2, which
 * selects the new note or passes a scroll index before closing.
 */
package com.zenvetia.wnmyink;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.worldnote.R;

public class ViewMyInkDownload extends Activity {

    private DrawStrokes m_DrawStrokes = null;

    private Handler m_MessageHandler = null;

	private Handler mHandlerTime = null;

	private boolean m_hasExit = false;

	private String m_DownloadStr = "";

	/**
	 * Removes its own pending posts before starting, so the download starts on the main thread
	 * after onCreate has shown the loading layout.
	 */
	private final Runnable timerRun = new Runnable() {
		@Override
		public void run() {
            mHandlerTime.removeCallbacks(timerRun);
            runMyinkDownload();
		}
	};

	/**
	 * Cleared on the first run of runMyinkDownload, so later calls never start a second download.
	 */
	private boolean m_isDownload = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.myink_download_main);

		boolean isSuccess = init();

		// When init fails, the stroke view is released and the activity closes without starting a
		// download.
		if (isSuccess == false) {
            if (m_DrawStrokes != null) {
                m_DrawStrokes.gc();
            }
            finish();
        } else {
            m_DownloadStr = getString(R.string.myink_downloading);
            findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
            mHandlerTime = new Handler();
            mHandlerTime.postDelayed(timerRun, 100);
        }
	}

    /**
     * Returns true only when both global services exist and the view setup finishes without
     * throwing; OutOfMemoryError is caught as well, so a failed allocation closes the screen
     * rather than crashing it.
     */
    private boolean init() {
		boolean bSuccess = false;

		if(Global.myInkService != null && Global.downloadTraceService != null) {
			try {
                m_DrawStrokes = (DrawStrokes) findViewById(R.id.mypaint);

                // The ink service gets the drawing view's handlers, so it can send received
                // strokes and clear requests straight to the view.
                Global.myInkService.setRecvStrokeHandler(m_DrawStrokes.getRecvStrokeHandler());
                Global.myInkService.setClearPaintHandler(m_DrawStrokes.getClearPaintHandler());

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int iWidthPixels = dm.widthPixels;
                int iHeightPixels = dm.heightPixels;

                m_DrawStrokes.setiWidthHeightPixels(iWidthPixels, iHeightPixels);

                bSuccess = true;
            } catch(OutOfMemoryError | Exception e) {
			    bSuccess = false;
            }
		}

		return bSuccess;
	}

    private void runMyinkDownload() {
        if(m_isDownload) {
            m_isDownload = false;

            // Don't turn screen off while in downloading
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Built with no looper argument on the main thread, where timerRun calls
            // runMyinkDownload, so handleMessage and every UI change in updateProgressBar run on
            // the main thread.
            m_MessageHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
					updateProgressBar(msg);
					super.handleMessage(msg);
				}
			};

			// initParam must come before startDownload, because the handler passed here is the
			// only way progress reaches this activity.
			Global.downloadTraceService.initParam(Global.myInkService, m_MessageHandler);
            boolean isStartDownload = Global.downloadTraceService.startDownload();

            // A refused start is handled like a failed download: a toast, then exit(false), which
            // may delete a newly created note.
            if (isStartDownload == false) {
                Toast.makeText(this,
                        getString(R.string.myink_download_unsuccess), Toast.LENGTH_SHORT)
                        .show();

                exit(false);
            }
		}
	}

    /**
     * Runs at most once. On failure a new note made for the download is deleted and the activity
     * closes. On success the user is asked about deleting the data first.
     */
    private void exit(boolean isDownloadSuccess) {
		m_MessageHandler = null;
		if (m_hasExit)
			return;

		m_hasExit = true;

		if (m_DrawStrokes != null) {
            m_DrawStrokes.gc();
        }

		// The download result goes into a global flag before the activity either finishes or asks
		// about deleting data.
		Global.isMyInkDownloadSuccess = isDownloadSuccess;
		System.gc();

		if(!isDownloadSuccess) {
			WNNote aNote = Global.downloadTraceService.getNote();
			// Only a note created by this download is deleted; when isAppendNote is set, the
			// existing note that strokes were appended to is kept.
			if (aNote != null && !Global.downloadTraceService.isAppendNote) {
                WNFileManager.deleteNote(aNote.identifier, true);
            }

			finish();
		} else {
			showDelMyinkDataAlertDialog();
		}
	}

	private void exit_part2() {
		Global.isNeedUpdateSelectNoteView = true;

		Intent intent = null;
		// A new page view is started only when the previous mode was not VIEW_PAGE; otherwise no
		// activity is started and this one just finishes.
		if (Global.PrevViewMode != Global.ViewMode.VIEW_PAGE) {
            intent = new Intent();
            intent.setClass(this, ViewPage.class);
        }

        // For continue scroll
        if (Global.noteAppendType == Global.NoteAppendType.APPEND) {
            // In append mode the service's goIndex is put into a bundle so the page view can keep
            // scrolling, but the bundle is used only when an intent was created.
            if(Global.downloadTraceService != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("goIndex", Global.downloadTraceService.getGoIndex());

                if (intent != null) {
                    intent.putExtras(bundle);
                }
            }
        } else {
            // Otherwise the downloaded note is found in AllNoteBase by identifier and made the
            // selected note, and the selection stays unchanged if nothing matches.
            WNNote aNote = Global.downloadTraceService.getNote();

            if (aNote != null && Global.AllNoteBase != null) {
                String aNoteID = aNote.identifier;
                int iSize = Global.AllNoteBase.size();

                // Get new download note
                for (int i = 0; i < iSize; i++) {
                    if (Global.AllNoteBase.get(i).identifier.equals(aNoteID)) {
                        Global.SelectNoteBase = Global.AllNoteBase.get(i);
                        break;
                    }
                }
            }
        }

        if (m_DrawStrokes != null) {
            m_DrawStrokes.gc();
        }

		System.gc();

		if(intent != null) startActivity(intent);

		// The previous view mode is set only after the intent has been started.
		Global.PrevViewMode = Global.ViewMode.MYINK_DOLOAD;

		finish();
	}

	private void showDelMyinkDataAlertDialog() {
        AlertDialog.Builder MyAlertDialog = new AlertDialog.Builder(this);

        MyAlertDialog.setTitle("WorldNote");
		MyAlertDialog.setMessage(getString(R.string.myink_del_myink_data_query));
		MyAlertDialog.setNegativeButton(getString(R.string.general_cancel), new NegativeExecutor());
		MyAlertDialog.setPositiveButton(getString(R.string.general_ok), new PositiveExecutor());

        // The dialog cannot be dismissed by touching outside it or pressing back, so one of the
        // two buttons must be pressed, and pressing one is the only way to reach exit_part2.
        AlertDialog alertDialog = MyAlertDialog.show();
        //Prevent dialog dismiss when touching outside of it
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
	}

	/**
	 * OK calls deleteNotes on the ink service before turning Bluetooth off.
	 */
	private class PositiveExecutor implements
            android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
            if (Global.myInkService != null) {
                Global.myInkService.deleteNotes();
                Global.myInkService.turnOffBT(); // Disconnect
            }

            exit_part2();
		}
	}

	/**
	 * Cancel leaves the data alone and only turns Bluetooth off.
	 */
	private class NegativeExecutor implements
            android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
            if (Global.myInkService != null) {
                Global.myInkService.turnOffBT();
            }

            exit_part2();
		}
	}

	/**
	 * A message with no data bundle, or one whose what equals the fail id, ends the download as a
	 * failure; otherwise the page index in the bundle is compared with the service's page count.
	 */
	private void updateProgressBar(Message msg) {
		Bundle bundle = msg.getData();

		if (bundle != null) {
			if(msg.what == R.id.myink_download_fail) {
                findViewById(R.id.layout_loading).setVisibility(View.GONE);
                Toast.makeText(this,
                        getString(R.string.myink_download_unsuccess),
                        Toast.LENGTH_SHORT).show();

                exit(false);
			} else {
                int iCurrentPageIndex = bundle.getInt("currentpageindex");
                int iPageCount = Global.downloadTraceService.getPageCount();

				// Completion is shown by an index past the page count: with 5 pages, index 5
				// displays 100% and index 6 clears the keep-screen-on flag and calls exit(true).
				if(iCurrentPageIndex > iPageCount) {

                    findViewById(R.id.layout_loading).setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    exit(true);
                } else {
                    // Float division, then truncation: index 3 of 8 gives 300/8 = 37.5, which
                    // becomes 37, so the label reads the downloading text followed by "37% (3/8)".
                    int iPercent = (int) (iCurrentPageIndex * 100.0F / iPageCount);

                    String sMessage = m_DownloadStr + iPercent + "%" + " (" + iCurrentPageIndex + "/" + iPageCount + ")";
                    TextView label_loading = (TextView) findViewById(R.id.label_loading);
                    label_loading.setText(sMessage);
                }
			}
		} else {
            exit(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning without calling super means the back key never reaches the default handling,
		// so back cannot close the screen while a download runs.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			//Prohibit use back button function
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
	}
}
