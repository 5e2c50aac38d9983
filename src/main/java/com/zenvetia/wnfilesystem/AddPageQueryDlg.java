/*
 * Offers a two-item list for choosing how a page is added to a note. Item 0 opens the AddPage
 * dialog, which inserts a blank page, and item 1 opens the Bluetooth pairing dialog in online
 * mode. The note ID, insert index and caller handler come from newInstance and are kept in static
 * fields shared across instances. They are forwarded to whichever dialog is opened next, and the
 * chooser dismisses itself before opening it.
 */
package com.zenvetia.wnfilesystem;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvetia.wnadapter.GeneralAdapter;
import com.zenvetia.wnmyink.BluetoothPairDlg;
import com.zenvetia.worldnote.R;

public class AddPageQueryDlg extends DialogFragment {
    private static AddPageQueryDlg m_AddPageQueryDlg = null;
    private static String m_FromNoteID = null;
    private static int m_InsertIndex = 0;
    private static Handler m_MessageHandler = null;

    public static AddPageQueryDlg newInstance(String FromNoteID, int iInsertIndex, Handler MessageHandler) {
        m_MessageHandler = MessageHandler;
        m_InsertIndex = iInsertIndex;
        m_FromNoteID = FromNoteID;
        m_AddPageQueryDlg = new AddPageQueryDlg();
        return m_AddPageQueryDlg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 lets the framework pick a default theme for the no-title style.
        int style = DialogFragment.STYLE_NO_TITLE, theme = 0;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.general_listview_main, container, false);
        // The order of these titles fixes the positions that the click switch below handles.
        String[] aTitle = { getString(R.string.view_page_add_page), getString(R.string.view_page_add_page_online) };
        ListView aListView = (ListView) view.findViewById(R.id.lv_general);
        GeneralAdapter aGeneralAdapter = new GeneralAdapter(getActivity(), aTitle);
        aListView.setAdapter(aGeneralAdapter);
        aListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                AddPageQueryDlg.this.dismiss();
                // Any position other than 0 or 1 only closes the list.
                switch (position) {
                case 0:
                    showAddPageDialog();
                    break;

                case 1:
                    showBluetoothDialog(BluetoothPairDlg.MyInkAction.ONLINE_MODE);
                    break;

                default:
                    break;
                }
            }
        });
        return view;
    }

    public void showAddPageDialog() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // A dialog already showing under this tag is removed in the same transaction, so only one
        // AddPage dialog is on screen. Adding to the back stack lets Back undo the transaction.
        Fragment prev = getFragmentManager().findFragmentByTag("AddPageDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        AddPage.newInstance(m_FromNoteID, m_InsertIndex, m_MessageHandler).show(ft, "AddPageDialog");
    }

    public void showBluetoothDialog(final BluetoothPairDlg.MyInkAction myInkAction) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("BluetoothDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Only the insert index is forwarded here; the note ID and message handler are not passed
        // to the pairing dialog.
        BluetoothPairDlg.newInstance(myInkAction, null, true, m_InsertIndex).show(ft, "BluetoothDialog");
    }
};
