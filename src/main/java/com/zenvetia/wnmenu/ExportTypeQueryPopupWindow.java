/*
 * Shows a popup list of three export formats and, on a tap, opens either a file/mail export dialog
 * or a Dropbox upload dialog for the chosen format. The constructor sizes the window and builds
 * its rows once, and setValue then supplies the note name, note ID, selected page IDs and the mail
 * flag. Click handlers read those fields only when a row is tapped, so setValue must run before
 * the popup can be clicked; otherwise the dialogs receive the initial null IDs and empty name.
 * Both dialogs go through the activity's fragment manager under a fixed tag, which replaces any
 * earlier instance with that tag.
 */
package com.zenvetia.wnmenu;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.ppcloud.dropbox.UploadDlg;
import com.zenvetia.wnexport.ExportFile;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class ExportTypeQueryPopupWindow extends PopupWindow {
	// ----- Definition -----
	/**
	 * The main activity.
	 */
	private Activity mActivity = null;

	/**
	 * The item to display.
	 */
	private int[] itemStrings = null;
	
	/**
	 * ObjectID.
	 */
	private String mFromNoteID = null;
	
	/**
	 * NoteName.
	 */
	private String mNoteName = "";
	
	/**
	 * SelectedPageID.
	 */
	private ArrayList<String> mSelectedPageID = null;
	
	/**
	 * Whether mIsMail.
	 */
	private boolean mIsMail = false;
	
	/**
	 * Constructor
	 * 
	 * @param activitiy
	 * 		The main activity. 
	 * @param width
	 * 		The width.
	 * @param height
	 * 		The height.
	 */
	public ExportTypeQueryPopupWindow(Activity activitiy, int width,
			int height) {
		setWidth(width);
		setHeight(height);

		// init() inflates views with mActivity, so mActivity must be assigned before init() runs.
		mActivity = activitiy;
		init();
	}
	
	/**
	 * Initial the data. 
	 * 
	 * @param aNoteName
	 * 		The note name.
	 * @param aNoteObjectId
	 * 		The note object ID.
	 * @param aCurrentPagedObjectId
	 * 		The selected page IDs.
	 * @param aIsMail 
	 * 		is Mail
	 */
	public void setValue(String aNoteName, String aNoteObjectId, ArrayList<String> aCurrentPagedObjectId, boolean aIsMail)
	{
		// Only references are stored, so the caller's page ID list is the same object the export
		// dialog receives when a row is clicked.
		mIsMail = aIsMail;
		mFromNoteID = aNoteObjectId;
		mNoteName = aNoteName;
		mFromNoteID = aNoteObjectId;
		mSelectedPageID = aCurrentPagedObjectId;
	}

	/**
	 * The initial popupWindow layout and the items data.
	 */
	private void init() {
		// Rows appear in this order, and each ID is also the key the click handler switches on, so
		// a new row needs a matching case there.
		itemStrings = new int[] {
			R.string.export_mail_wnxf,
			R.string.export_mail_jpg,
			R.string.export_mail_pdf
		};
		
		LinearLayout mLayoutMain = new LinearLayout(mActivity);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		mLayoutMain.setLayoutParams(layoutParams);
		mLayoutMain.setBackgroundColor(Color.BLACK);
		mLayoutMain.setOrientation(LinearLayout.VERTICAL);

		LayoutInflater mInflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TextView tv_item = null;
		LinearLayout mLayoutItem = null;
		// Separator thickness in pixels, taken from the split_height dimension and truncated to
		// int.
		int iHeight = (int) mActivity.getResources().getDimension(
				R.dimen.split_height);

		LayoutParams aLayoutParams = null;
		LinearLayout aSplitLine = null;

		// Without an inflater the popup shows only the empty black layout.
		if (mInflater != null) {
			int iIndex = 0;
			// This is the index of the last row, and a separator is added only after rows before
			// it. Three items therefore give two white lines, with none after the last row.
			int iCount = itemStrings.length - 1;
			for (final int stringID : itemStrings) {
				View item = mInflater.inflate(R.layout.customer_item, null);
				if (item != null) {
					mLayoutItem = (LinearLayout) item.findViewById(R.id.ll_item);
					if (mLayoutItem != null) {
						mLayoutItem.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The popup closes first. If the ID matches no case, the export
								// type stays at the WNXF default.
								dismiss();
								Global.ExportFileType aExportFileType = Global.ExportFileType.WNXF;
								switch (stringID) {
									case R.string.export_mail_wnxf:
									{
										aExportFileType = Global.ExportFileType.WNXF;
										break;
									}
									case R.string.export_mail_pdf:
									{
										aExportFileType = Global.ExportFileType.PDF;
										break;
									}
									case R.string.export_mail_jpg:
									{
										aExportFileType = Global.ExportFileType.IMAGE;
										break;
									}
								}
								// Check Dropbox or Mail
								if(mIsMail) {
									// mIsMail comes from setValue: true opens the file/mail export
									// dialog and false opens the Dropbox upload dialog.
									showExportFileDialog(aExportFileType);
								}
								else {
									showExportDropboxDialog(aExportFileType);
								}
							}
						});
					}
					tv_item = (TextView) item.findViewById(R.id.tv_item);
					if (tv_item != null)
						tv_item.setText(mActivity.getString(stringID));
					mLayoutMain.addView(item);
					if (iIndex < iCount) {
						aSplitLine = new LinearLayout(mActivity);
						aLayoutParams = new LayoutParams(
								LayoutParams.FILL_PARENT,
								iHeight);
						aSplitLine.setLayoutParams(aLayoutParams);
						aSplitLine.setBackgroundColor(Color.WHITE);
						mLayoutMain.addView(aSplitLine);
					}
					iIndex++;
				}
			}
		}

		// Setting popupwindow layout
		setContentView(mLayoutMain);
	}
	
	/**
	 * Start mail mode or pdf mode for export data.
	 * 
	 * @param aExportFileType
	 *            The current export file type.
	 */
	private void showExportFileDialog(Global.ExportFileType aExportFileType) {
		// Any fragment already tagged ExportFileDialog is removed in the same transaction that
		// show() commits, so only one such dialog is attached. The back-stack entry lets Back undo
		// the transaction.
		FragmentTransaction ft = mActivity.getFragmentManager()
				.beginTransaction();
		Fragment prev = mActivity.getFragmentManager().findFragmentByTag(
				"ExportFileDialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		
		// Create and show the dialog.
		DialogFragment newFragment = ExportFile.newInstance(mNoteName, mFromNoteID, mSelectedPageID, aExportFileType);
		// ExportFile receives the values from setValue plus the chosen type, and show() adds the
		// fragment and commits ft.
		newFragment.show(ft, "ExportFileDialog");
	}

	/**
	 * Start dropBox mode for export data.
	 * 
	 * @param aExportFileType
	 *            The current export file type.
	 */
	private void showExportDropboxDialog(Global.ExportFileType aExportFileType) {
		// Same pattern as showExportFileDialog but with the ExportDropboxDialog tag, and UploadDlg
		// also receives Global.dropbox.
		FragmentTransaction ft = mActivity.getFragmentManager()
				.beginTransaction();
		Fragment prev = mActivity.getFragmentManager().findFragmentByTag(
				"ExportDropboxDialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		// Create and show the dialog.
		DialogFragment newFragment = UploadDlg.newInstance(Global.dropbox, mNoteName, mFromNoteID, mSelectedPageID, aExportFileType);
		newFragment.show(ft, "ExportDropboxDialog");
	}
}
