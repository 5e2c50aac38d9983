/*
 * Shows a popup with photo, mail and Dropbox export rows. Photo opens the ExportFile dialog at
 * once. Mail and Dropbox go through a second popup, ExportTypeQueryPopupWindow, placed above the
 * anchor view. The static canShowDlg gates that second popup: a mail or Dropbox tap sets it, and a
 * successful show or setValue clears it. The Dropbox path first checks the network and the login.
 * Starting a login leaves the flag set, so a later call to showExportFileQueryPopupWindow can
 * still show the popup.
 */
package com.zenvetia.wnmenu;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnexport.ExportFile;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class ExportQueryPopupWindow extends PopupWindow {

	private Activity mActivity = null;
	private int[] itemStrings = null;
	private String mFromNoteID = null;
	private String mNoteName = "";
	private ArrayList<String> mSelectedPageID = null;
	/**
	 * Static and public, so it is shared by every instance and visible to code outside this class.
	 */
	public static boolean canShowDlg = false;
	private ExportTypeQueryPopupWindow mExportFileQueryPopupWindow = null;
	/**
	 * Anchor view that the second popup is positioned against.
	 */
	private View mParent = null;
	
	public ExportQueryPopupWindow(Activity activity, int width, int height, ExportTypeQueryPopupWindow exportFileQueryPopupWindow, View parent) {
		super();
		mParent = parent;
		this.mExportFileQueryPopupWindow = exportFileQueryPopupWindow;
		setWidth(width);
		setHeight(height);
		this.mActivity = activity;
		init();
	}

	/**
	 * Resets the flag, so a show request still pending from an earlier export does not carry over
	 * to this note.
	 */
	public void setValue(String noteName, String noteID, ArrayList<String> selectedPageID){
		canShowDlg = false;
		this.mFromNoteID = noteID ;
		this.mNoteName = noteName;
		this.mFromNoteID = noteID;
		this.mSelectedPageID = selectedPageID;
	}
	
	
	private void init() {

		// Rows appear in this order: photo, mail, Dropbox.
		itemStrings = new int[] { R.string.export_to_photo,
				R.string.export_to_mail,
				R.string.export_to_dropbox};

		LinearLayout mainView = new LinearLayout(this.mActivity);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mainView.setLayoutParams(params);
		mainView.setBackgroundColor(Color.BLACK);
		mainView.setOrientation(LinearLayout.VERTICAL);
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		int iSplitHeight =(int) mActivity.getResources().getDimension(R.dimen.split_height);

		if (inflater != null) {
			int iIndex = 0;
			// Index of the last row, so separators fall only between rows: three rows give two.
			int iCount = itemStrings.length - 1;
			for (final int stringID : itemStrings) {
				// init view
				final View itemView = inflater.inflate(R.layout.customer_item, null);
				if (itemView != null) {
					LinearLayout ll_item = (LinearLayout) itemView
							.findViewById(R.id.ll_item);
					if (ll_item != null) {
						ll_item.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								dismiss();
								switch (stringID) {
								case R.string.export_to_dropbox:
									// Set first because showExportFileQueryPopupWindow does
									// nothing unless the flag is true.
									canShowDlg = true;
									showDropboxQueryDialog();
									break;
								case R.string.export_to_mail:
									canShowDlg = true;
									showExportFileQueryPopupWindow(true);
									break;
								// The photo export leaves canShowDlg unchanged and opens the file
								// dialog directly.
								case R.string.export_to_photo:
								{
									showExportFileDialog(mActivity);
								}
								}
							}
						});
					}

					TextView tv_item = (TextView) itemView.findViewById(R.id.tv_item);
					if (tv_item != null) {
						tv_item.setText(mActivity.getString(stringID));
					}

					mainView.addView(itemView);
					if (iIndex < iCount) {
						LinearLayout splitLine = new LinearLayout(this.mActivity);
						ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, iSplitHeight);
						splitLine.setLayoutParams(params1);
						splitLine.setBackgroundColor(Color.WHITE);
						mainView.addView(splitLine);
					}
					iIndex++;
				}
			}
		}
		setContentView(mainView);
	}
	private void showExportFileDialog(Activity activity){
		FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
		Fragment prev = activity.getFragmentManager().findFragmentByTag("ExportFileDialog");
		// Removing an earlier dialog with this tag in the same transaction keeps a single copy on
		// screen.
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		
		ExportFile ExportFileDlg = ExportFile.newInstance(mNoteName, mFromNoteID, mSelectedPageID, Global.ExportType.PHOTO);
		ExportFileDlg .show(ft, "ExportFileDialog");	
	}
	public void showExportFileQueryPopupWindow(boolean isMail) {
		// Does nothing while the flag is false; once true, the flag is cleared even when no second
		// popup was supplied.
		if(canShowDlg){
			if(mExportFileQueryPopupWindow != null){
				mExportFileQueryPopupWindow.setFocusable(true);
				mExportFileQueryPopupWindow.setOutsideTouchable(true);
				View view = mExportFileQueryPopupWindow.getContentView();
				// Measuring with zero specs (UNSPECIFIED) gives the content's natural size before
				// the popup is shown.
				view.measure(0, 0);
				int toolHeight =(int) mActivity.getResources().getDimension(R.dimen.tool_height);
				mExportFileQueryPopupWindow.setValue(mNoteName, mFromNoteID, mSelectedPageID, isMail );
				// x centres the popup over the anchor, for example width 200 and anchor 80 give
				// -100 + 40 = -60; y lifts it by its height plus the tool height, for example 150
				// + 48 gives -198.
				mExportFileQueryPopupWindow.showAsDropDown(mParent, 
						- view.getMeasuredWidth() / 2 +  mParent.getWidth()/2,
						-	(view.getMeasuredHeight() +  toolHeight));
			}
			canShowDlg = false;
		}
	}

	private void showDropboxQueryDialog() {

		ConnectivityManager cm = (ConnectivityManager)mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = cm.getActiveNetworkInfo();

		// With no active network a toast is shown and no popup appears; canShowDlg stays as the
		// click left it.
		if (info == null) {
			showToastMsg(mActivity.getString(R.string.cloud_no_net));
		}
		else if(!info.isConnected()){
			showToastMsg(mActivity.getString(R.string.cloud_no_net));
		}
		else{
			// If the Dropbox object is null, this branch is skipped and the popup shows directly;
			// a started login keeps the flag set for a later show.
			if (Global.dropbox != null && !Global.dropbox.isLogIn()) {
				Global.dropbox.login();
				canShowDlg = true;
			}
			else{
				// false selects the non-mail variant of the second popup.
				showExportFileQueryPopupWindow(false);

			}
		}
	}
	/**
	 * A short toast on the popup's activity, used for the no-network message.
	 */
	private void showToastMsg(String aMsg){
		Toast aToast = Toast.makeText(mActivity, aMsg, Toast.LENGTH_SHORT);
		aToast.show();
	}
}
