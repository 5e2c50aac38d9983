/*
 * Dialog with two list choices that writes Global.noteAppendType as NEW or APPEND and then opens
 * ViewMyInkDownload. newInstance keeps the created dialog and the given handler in static fields
 * shared across instances.
 */
package com.zenvetia.wnmyink;

import android.app.DialogFragment;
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

public class AppendQueryDlg extends DialogFragment {
	/**
	 * The dialog instance.
	 */
	private static AppendQueryDlg m_AppendQueryDlg = null;
	
	/**
	 * The handler.
	 */
	public static Handler m_MessageHandler = null;
	
	/**
	 * ObjectID.
	 */
	private static String m_FromNoteID = null;
	
	/**
	 * NoteName.
	 */
	private static String m_NoteName = "";
	
	/**
	 * SelectedPageID.
	 */
	private static ArrayList<String> m_SelectedPageID = null;
	
	/**
	 * Each call replaces the static instance and handler. The click handler dismisses the dialog
	 * instance that received the click.
	 */
	public static AppendQueryDlg newInstance(Handler aMessageHandler) {
		m_MessageHandler = aMessageHandler;
        m_AppendQueryDlg = new AppendQueryDlg();
        return m_AppendQueryDlg;
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 keeps the default dialog theme but drops the title bar.
        int style = DialogFragment.STYLE_NO_TITLE, theme = 0;
        setStyle(style, theme);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.general_listview_main, container, false);

		// The order matters, because the click handler maps list position 0 to NEW and position 1
		// to APPEND.
		String[] aTitle = {
				getString(R.string.myink_new_note),
				getString(R.string.myink_append_note)
		};
		 
		ListView aListView = (ListView) view.findViewById(R.id.lv_general);
		
		GeneralAdapter aGeneralAdapter = new GeneralAdapter(getActivity(), aTitle);
		aListView.setAdapter(aGeneralAdapter);
        
        aListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    			AppendQueryDlg.this.dismiss();
    			// Reset first, so a position outside the two cases leaves NONE rather than a value
    			// from an earlier choice.
    			Global.noteAppendType = Global.NoteAppendType.NONE; 				// Whether to append or new
    			switch (position) {
    				case 0: { Global.noteAppendType = Global.NoteAppendType.NEW; 		break; }
    				case 1: { Global.noteAppendType = Global.NoteAppendType.APPEND; 	break; }
    			}
				// The append type is stored before startActivity, so it is already set when
				// ViewMyInkDownload is launched.
				Intent intent = new Intent();
				intent.setClass(getActivity(), ViewMyInkDownload.class);
				startActivity(intent);
    		}
    	});
    	
        return view;
    }	
}
