/*
 * Builds a two-row popup that sets Global.myinkDownloadType to ALL or LAST. It then either shows a
 * follow-up popup under the static parent view or sets Global.noteAppendType to NEW and starts
 * ViewMyInkDownload. Rows are built once in the constructor, and the choice is passed on only
 * through shared Global fields. The caller must assign parent before a tap can reach
 * showAppenQueryDialog, which anchors and centers the follow-up popup on it.
 */
package com.zenvetia.wnmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.wnmyink.ViewMyInkDownload;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

public class MyInkDownloadQueryPopupWindow extends PopupWindow {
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
	 * The LinearLayout parent.
	 */
	public static LinearLayout parent = null;

	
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
	public MyInkDownloadQueryPopupWindow(Activity activitiy, int width,
			int height) {
		setWidth(width);
		setHeight(height);

		mActivity = activitiy;
		init();
	}

	/**
	 * The initial popupWindow layout and the items data.
	 */
	private void init() {
		itemStrings = new int[] {
			R.string.general_all,
			R.string.general_last_page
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
		int iHeight = (int) mActivity.getResources().getDimension(
				R.dimen.split_height);

		LayoutParams aLayoutParams = null;
		LinearLayout aSplitLine = null;

		if (mInflater != null) {
			int iIndex = 0;
			// Index of the last row; only rows before it get a white separator, so two items give
			// one line.
			int iCount = itemStrings.length - 1;
			for (final int stringID : itemStrings) {
				View item = mInflater.inflate(R.layout.customer_item, null);
				if (item != null) {
					mLayoutItem = (LinearLayout) item.findViewById(R.id.ll_item);
					if (mLayoutItem != null) {
						mLayoutItem.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dismiss();
								// An ID outside these cases would leave Global.myinkDownloadType
								// unchanged.
								switch (stringID) {
									case R.string.general_all: 			{ Global.myinkDownloadType = Global.MyinkDownloadType.ALL; 	break; }
									case R.string.general_last_page: 	{ Global.myinkDownloadType = Global.MyinkDownloadType.LAST; break; }
								}
								
								// Check Selected Note exist
								if(Global.SelectNoteBase != null) { 
									// The follow-up popup appears only when the selected note's
									// page count plus the service's note count is under 199. For
									// example, 150 + 40 = 190 shows it, while 150 + 60 = 210 goes
									// straight to a new note.
									if(Global.SelectNoteBase.pageCount + Global.myInkService.getNoteCount() < 199) {
										showAppenQueryDialog();
									}
									else {
										// The sum reached 199 or more, so the download starts as a
										// new note without asking.
										Global.noteAppendType = Global.NoteAppendType.NEW; 
										Intent intent = new Intent();
										intent.setClass(mActivity, ViewMyInkDownload.class);
										mActivity.startActivity(intent);										
									}
								}
								else {									
									// With no selected note, the download starts as a new note.
									Global.noteAppendType = Global.NoteAppendType.NEW; 
									Intent intent = new Intent();
									intent.setClass(mActivity, ViewMyInkDownload.class);
									mActivity.startActivity(intent);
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
	 * Show the Append note detail dialog.
	 */
	private void showAppenQueryDialog() {
		AppenQueryPopupWindow aAppenQueryPopupWindow = new AppenQueryPopupWindow(mActivity, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		aAppenQueryPopupWindow.setFocusable(true);
		aAppenQueryPopupWindow.setOutsideTouchable(true);
		View contentView = aAppenQueryPopupWindow.getContentView();
		// measure(0, 0) passes UNSPECIFIED specs, which gives the content's natural width before
		// the popup has ever been laid out.
		contentView.measure( 0, 0 );
		aAppenQueryPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable( R.drawable.popwinbackground_up));
		// The x offset centers the popup under parent. For example, content 300 px wide and a
		// parent 100 px wide give -150 + 50 = -100, so both centers line up.
		aAppenQueryPopupWindow.showAsDropDown(parent,  -contentView.getMeasuredWidth()/2+parent.getWidth()/2, 0);
	}
}
