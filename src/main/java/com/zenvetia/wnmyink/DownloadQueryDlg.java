/*
 * Lists two download choices, all pages or the last page, and records the tapped one in
 * Global.myinkDownloadType. Then, if a notebook is selected and has room, it asks through
 * AppendQueryDlg whether to append to it; otherwise it sets NoteAppendType.NEW and opens
 * ViewMyInkDownload directly.
 */
package com.zenvetia.wnmyink;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvetia.wnadapter.GeneralAdapter;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class DownloadQueryDlg extends DialogFragment {

	private static DownloadQueryDlg m_DownloadQueryDlg = null;

	public static Handler m_MessageHandler = null;

	private static String m_FromNoteID = null;
	private static String m_NoteName = "";
	private static ArrayList<String> m_SelectedPageID = null;

	/**
	 * Keeps the handler in a static field and returns a new dialog that, unlike BluetoothPairDlg,
	 * stays cancelable.
	 */
	public static DownloadQueryDlg newInstance(Handler aMessageHandler) {
		m_MessageHandler = aMessageHandler;
		m_DownloadQueryDlg = new DownloadQueryDlg();

		return m_DownloadQueryDlg;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.general_listview_main, container,
				false);

		// The order of these titles fixes the positions 0 and 1 matched in the click switch.
		String[] aTitle = new String[] { getString(R.string.general_all),
				getString(R.string.general_last_page) };

		ListView aListView = (ListView) view.findViewById(R.id.lv_general);
		GeneralAdapter aGeneralAdapter = new GeneralAdapter(getActivity(),
				aTitle);
		aListView.setAdapter(aGeneralAdapter);
		aListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Dismisses this dialog instance.
				DownloadQueryDlg.this.dismiss();
				// Resetting to NONE first leaves NONE for any position other than 0 or 1.
				Global.myinkDownloadType = Global.MyinkDownloadType.NONE;
				switch (position) {
				case 0:
					Global.myinkDownloadType = Global.MyinkDownloadType.ALL;
					break;

				case 1:
					Global.myinkDownloadType = Global.MyinkDownloadType.LAST;
					break;

				default:
					break;
				}
				// Appending is offered only while the selected notebook's pages plus the service's
				// note count stay below 199: 150 + 40 = 190 asks, while 160 + 40 = 200 starts a
				// new notebook.
				if (Global.SelectNoteBase != null) {
					if (Global.SelectNoteBase.pageCount
							+ Global.myInkService.getNoteCount() < 199) {
						showAppenQueryDialog();
					} else {
						Global.noteAppendType = Global.NoteAppendType.NEW;
						Intent intent = new Intent();
						intent.setClass(getActivity(),
								ViewMyInkDownload.class);
						startActivity(intent);
					}
				} else {
					// Create a new NoteBook
					Global.noteAppendType = Global.NoteAppendType.NEW;
					Intent intent = new Intent();
					intent.setClass(getActivity(), ViewMyInkDownload.class);
					startActivity(intent);
				}
			}
		});
		return view;
	}

	/**
	 * Replaces any dialog tagged "AppenQueryDialog" and adds the transaction to the back stack, so
	 * Back removes the query.
	 */
	private void showAppenQueryDialog() {
		// DialogFragment.show() will take care of adding the fragment
		// in a transaction. We also want to remove any currently showing
		// dialog, so make our own transaction and take care of that here.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment prev = getFragmentManager()
				.findFragmentByTag("AppenQueryDialog");
		if (prev != null) {
			ft.remove(prev);
		}

		// Create and show the dialog.
		ft.addToBackStack(null);
		DialogFragment newFragment = AppendQueryDlg.newInstance(null);
		newFragment.show(ft, "AppenQueryDialog");
	}

}
