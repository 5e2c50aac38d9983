/*
 * Shows a non-cancelable dialog that exports a note's pages to temporary files and uploads them to
 * Dropbox through Global.dropbox. newInstance stores all arguments in static fields, and the view
 * reads them after it is shown. After the first layout, runUploads asks PPUtility.copyExportFiles
 * to produce the files. The copy handler reacts to copy or export completion by calling
 * insetFiles. The upload handler either copies the next image page or finishes. exit deletes the
 * temporary file, clears keep-screen-on and dismisses the dialog, or sets needCloseDlg so closeDlg
 * can dismiss it later.
 */
package com.zenvetia.ppcloud.dropbox;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public class UploadDlg extends DialogFragment {

	/**
	 * All state is static, so only one upload dialog is meaningful at a time; each newInstance
	 * call overwrites the previous values.
	 */
	private static UploadDlg m_UploadDlg = null;
	private static PPDropbox m_ppDropbox = null;
	private static Handler m_UploadtMessageHandler = null;
	private static Button m_btn_cancel = null;	
	/**
	 * Handed to PPUtility.copyExportFiles; the messages it receives drive the next step, as
	 * handled in setCopyFinishHandler.
	 */
	public static Handler m_CopyFinishHandler = null;
	private static Context m_Context = null;
	private static String m_FromNoteID = null;
	private static String m_NoteName = "";
	private static ArrayList<String> m_SelectedPageID = null;
	private static ArrayList<String> m_TempPageID = null;
	private static TextView m_tv_msg = null;
	private static Global.ExportType m_ExportType = Global.ExportType.NONE;
	private static Global.ExportFileType m_ExportFileType = Global.ExportFileType.NONE;
	private static ArrayList<File> m_TempFiles = null;
	/**
	 * For IMAGE, this is the index into m_SelectedPageID of the page being uploaded. init resets
	 * it.
	 */
	private static int m_CurrentIndex = 0;
	private static String m_ImageDirName = "";
    /**
     * Set when the dialog could not be dismissed at the moment; closeDlg consumes it.
     */
    public static boolean needCloseDlg = false;

	/**
	 * Must run before the dialog is shown, because onCreateView and runUploads read these static
	 * values. setCancelable(false) prevents a back press from abandoning the upload.
	 */
	public static UploadDlg newInstance(final PPDropbox ppDropbox, String NoteName, String FromNoteID, ArrayList<String> aPageID, Global.ExportFileType aExportFileType) {

		m_NoteName = NoteName;
		m_FromNoteID = FromNoteID;
		m_SelectedPageID = aPageID;
		m_ExportFileType = aExportFileType;
		m_ppDropbox = ppDropbox;
		m_UploadDlg = new UploadDlg();
		m_UploadDlg.setCancelable(false);
		needCloseDlg = false;
		return m_UploadDlg;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		final int style = STYLE_NO_FRAME;
		final int theme = R.style.LodingDialog;
		setStyle(style, theme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.upload_dialog, container, false);
		m_tv_msg = (TextView) view.findViewById(R.id.tv_msg);
		init(view);
		return view;
	}

	private void init(final View view) {			

		m_CurrentIndex = 0;
		setUploadMessageHandler();
		setCopyFinishHandler();
		ViewTreeObserver vto = view.getViewTreeObserver();
		// Starts the work once, after the view has been laid out. The listener removes itself so
		// later layouts do not restart the uploads.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener () {

			@Override
			public void onGlobalLayout() {	
				runUploads();
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
	}

	public static void closeDlg() {
        // The flag is cleared even when the dialog is no longer showing. It is set again only when
        // dismiss throws, so a later call can retry.
        if (needCloseDlg) {
            needCloseDlg = false;
            if (m_UploadDlg != null && m_UploadDlg.getDialog() != null && m_UploadDlg.getDialog().isShowing()) {
                try {
                    m_UploadDlg.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    needCloseDlg = true;
                }
            }
        }
	}

	private void exit()
	{
		// Only the first temporary file is deleted.
		if (m_TempFiles.size() > 0) {
			delTempFile(m_TempFiles.get(0));
		}
		if (getActivity() != null)
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Dismisses only while resumed; otherwise the close is deferred through needCloseDlg.
		if (getDialog() != null && getDialog().isShowing() && isResumed()) {
			try {
				dismiss();
			} catch (IllegalArgumentException e) {
				needCloseDlg = true;
			}
		} else {
			needCloseDlg = true;
		}
	}

	private void runUploads() {

		WNFileManager.checkSDWNDirExist();
		// Without a Dropbox wrapper there is nothing to upload to, so the dialog closes
		// immediately.
		if (Global.dropbox == null) {
			dismiss();
			return;
		}

		// Rebinds the wrapper so its toasts, preferences and auth flow use this activity.
		Global.dropbox.setActivity(getActivity());	

		// Keeps the screen on during the transfer; exit clears the flag.
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (m_TempFiles == null)
			m_TempFiles = new ArrayList<File>();
		else
			m_TempFiles.clear();

		switch (m_ExportFileType) {

		case WNXF:{
			if (!PPUtility.copyExportFiles(getActivity(), m_ExportFileType, m_FromNoteID, m_NoteName, m_SelectedPageID, m_CopyFinishHandler, m_TempFiles)) {
				showToastMsg(getString(R.string.export_export_fail));
				exit();
			}
		}        
		break;

		case PDF:{
			if (!PPUtility.copyExportFiles(getActivity(), m_ExportFileType, m_FromNoteID, m_NoteName, m_SelectedPageID, m_CopyFinishHandler, m_TempFiles)) {
				showToastMsg(getString(R.string.export_export_fail));
				exit();
			}
		}        
		break;

		case IMAGE:{
			int iSeq = Global.wnSetting.getSeqIndex();
			// For example, iSeq 12 is formatted as "    12" and becomes "000012". The stored index
			// is advanced so the next export gets a different folder.
			String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');	
			Global.wnSetting.setSeqIndex(iSeq + 1);
			m_ImageDirName = m_NoteName + "_" + sSeqStr + "_" + PPUtility.getCurrentTimeString();
			if (m_TempPageID == null)
				m_TempPageID = new ArrayList<String>();
			else
				m_TempPageID.clear();

			// Pages are copied and uploaded one at a time, starting with the first selected page,
			// so at least one page must be selected.
			m_TempPageID.add(m_SelectedPageID.get(0));

			if (!PPUtility.copyExportFiles(getActivity(), m_ExportFileType, m_FromNoteID, m_NoteName, m_TempPageID, m_CopyFinishHandler, m_TempFiles)) {
				showToastMsg(getString(R.string.export_export_fail));
				exit();
			}

		}        

		break;

		// Other types, such as NONE, close the dialog without uploading.
		default:
			exit();
			break;

		}
	}  

	private void showToastMsg(String aMsg) {

		Toast.makeText(getActivity(), aMsg, Toast.LENGTH_SHORT).show();

	}


	private void setUploadMessageHandler() {

		m_UploadtMessageHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {										

				switch (msg.what) {
				case R.id.dropbox_upload_finish:

					// Counts finished uploads. For example, with 3 image pages, finishes 1 and 2
					// copy the next page, and the third finish (index 3) ends the export.
					m_CurrentIndex ++;

					switch (m_ExportFileType) {

					case IMAGE:

						if (m_CurrentIndex < m_SelectedPageID.size()) {

							// The previous page's file is deleted and the list emptied, so the
							// next copy refills it with only the new page.
							if (m_TempFiles.size() > 0) {
								delTempFile(m_TempFiles.get(0));
								m_TempFiles.clear();
							}

							m_TempPageID.clear();
							m_TempPageID.add(m_SelectedPageID.get(m_CurrentIndex));

							if (!PPUtility.copyExportFiles(getActivity(), m_ExportFileType, m_FromNoteID, m_NoteName, m_TempPageID, m_CopyFinishHandler, m_TempFiles)) {
								showToastMsg(getString(R.string.cloud_upload_fail));
								exit();
							} 

						} else {
							showToastMsg(getString(R.string.cloud_upload_finish));
							exit();
						}

						break;                    

					default:
						showToastMsg(getString(R.string.cloud_upload_finish));
						exit();
						break;
					}

					break;

				case R.id.dropbox_upload_progress:

					Bundle aBundle = msg.getData();

					if (aBundle != null) {

						// The upload progress arrives as a long. For IMAGE, the page counter is
						// appended, for example "(2 / 3)".
						Long sPercentage = aBundle.getLong("percentage");

						if (m_tv_msg != null) {

							switch (m_ExportFileType) {
							case WNXF:
								if (m_tv_msg.getVisibility() != View.VISIBLE)
									m_tv_msg.setVisibility(View.VISIBLE);

								String aMessage = m_TempFiles.get(0).getName() + "\n" + sPercentage + "%\n";
								m_tv_msg.setText(aMessage);
								break;

							case PDF:	

								if (m_tv_msg.getVisibility() != View.VISIBLE)
									m_tv_msg.setVisibility(View.VISIBLE);

								aMessage = m_TempFiles.get(0).getName() + "\n" +
										sPercentage + "%\n";
								m_tv_msg.setText(aMessage);
								break;

							case IMAGE:

								if (m_tv_msg.getVisibility() != View.VISIBLE)
									m_tv_msg.setVisibility(View.VISIBLE);

								aMessage = m_TempFiles.get(0).getName() + "\n" +
										sPercentage + "% " + "(" + (m_CurrentIndex + 1) + " / " + m_SelectedPageID.size() + ")\n";
								m_tv_msg.setText(aMessage);

								break;                        

							}
						}

					}

					break;

				case R.id.dropbox_upload_fail:

					// On a 401, the stored keys are cleared and a new sign-in is started instead
					// of showing the failure toast.
					if (Global.dropbox.is401Error()) {
						Global.dropbox.logOut();
						Global.dropbox.login();
					} else {    
						showToastMsg(getString(R.string.cloud_upload_fail));
					}
					exit();												
					break;

				// Any other upload message is treated as completion unless a 401 was recorded.
				default:

					if (Global.dropbox.is401Error()) {
						Global.dropbox.logOut();
						Global.dropbox.login();
					} else {                   
						showToastMsg(getString(R.string.cloud_upload_finish));                  
					}

					exit();
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	private void delTempFile(File aTempFile) {

		// Deletion failures are ignored, because a leftover temporary file does not affect the
		// upload result.
		try {
			if (aTempFile.exists())
				aTempFile.delete();	
		} catch (Exception e) {
		}

	}   

	private void setCopyFinishHandler() {

		m_CopyFinishHandler = new Handler() { 

			@Override
			public void handleMessage(Message msg) {

				switch(msg.what){

				case R.id.copy_file_finish:

					// Copied image files are uploaded here; WNXF and PDF wait for their export messages.
					switch (m_ExportFileType) {

					case IMAGE:
						if (Global.dropbox != null) {
							// Uploads into the per-export folder built in runUploads. The upload
							// handler then copies the next page.
							Global.dropbox.insetFiles(m_ImageDirName, m_TempFiles, m_UploadtMessageHandler);
						}	
						break;                    

					}
					break;

				case R.id.copy_file_fail:
				case R.id.export_wnxf_fail:
				case R.id.export_pdf_fail:	
					showToastMsg(getString(R.string.export_export_fail));
					exit();
					break;

				case R.id.export_wnxf_finish:
					if (Global.dropbox != null) {
						// WNXF and PDF upload the whole temporary list at once to a fixed folder.
						Global.dropbox.insetFiles(Global.ExportFileType.WNXF, m_TempFiles, m_UploadtMessageHandler);
					}
					break;

				case R.id.export_pdf_finish:
					if (Global.dropbox != null) {
						Global.dropbox.insetFiles(Global.ExportFileType.PDF, m_TempFiles, m_UploadtMessageHandler);
					}
					break;

				case R.id.progress:

					// Export progress arrives as a string and is shown only for single-file
					// exports. Image progress comes only from the upload handler.
					if (m_ExportFileType != Global.ExportFileType.IMAGE) {

						Bundle aBundle = msg.getData();

						if (aBundle != null) {

							String sPercentage = aBundle.getString("percentage");									

							if (m_tv_msg != null) {	
								m_tv_msg.setText(getString(R.string.export_create_export_file) + sPercentage);								
							}
						}
					}

					break;    

				// Unknown messages are treated as an export failure and close the dialog.
				default:
					showToastMsg(getString(R.string.export_export_fail));
					exit();
					break;
				}

				super.handleMessage(msg);
			}
		};
	}
}
