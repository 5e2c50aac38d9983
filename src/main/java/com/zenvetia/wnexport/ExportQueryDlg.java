/*
 * First step of the export flow: a title-less list of three destinations, photo, mail and Dropbox.
 * A tap dismisses it, forwards the tapped position to an optional handler, and opens the next
 * dialog: SendMailQueryDlg for mail, ExportFile in PHOTO mode for photo, or, after a connectivity
 * check, a Dropbox login or DropboxQueryDlg. The note and page selection sits in static fields and
 * is passed on to the next dialog. Both newInstance overloads clear DropboxQueryDlg.canShowDlg.
 */
package com.zenvetia.wnexport;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zenvetia.wnadapter.GeneralAdapter;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class ExportQueryDlg extends DialogFragment {

    /**
     * Set only by the handler overload; the other overload does not clear it, so it stays active
     * for later dialogs.
     */
    public static Handler m_MessageHandler = null;
    private static ExportQueryDlg m_ExportQueryDlg = null;
    private static String m_NoteName = "";
    private static String m_FromNoteID = null;
    private static ArrayList<String> m_SelectedPageID = null;

    /**
     * Leaves the note and page statics as earlier calls set them.
     */
    public static ExportQueryDlg newInstance(Handler aMessageHandler) {
        m_MessageHandler = aMessageHandler;
        m_ExportQueryDlg = new ExportQueryDlg();
        DropboxQueryDlg.canShowDlg = false;
        return m_ExportQueryDlg;
    }

    public static ExportQueryDlg newInstance(String NoteName, String FromNoteID, ArrayList<String> aPageID) {
        m_NoteName = NoteName;
        m_FromNoteID = FromNoteID;
        m_SelectedPageID = aPageID;

        m_ExportQueryDlg = new ExportQueryDlg();
        DropboxQueryDlg.canShowDlg = false;
        return m_ExportQueryDlg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE, theme = 0;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.general_listview_main, container, false);

        // List order fixes the positions used below: 0 photo, 1 mail, 2 Dropbox.
        String[] aTitle = {getString(R.string.export_to_photo), getString(R.string.export_to_mail), getString(R.string.export_to_dropbox)};

        ListView aListView = (ListView) view.findViewById(R.id.lv_general);
        GeneralAdapter aGeneralAdapter = new GeneralAdapter(getActivity(), aTitle);
        aListView.setAdapter(aGeneralAdapter);
        aListView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                ExportQueryDlg.this.dismiss();
                // The handler gets the tapped position as the message code, on every tap, before
                // the next dialog opens.
                if (m_MessageHandler != null) m_MessageHandler.sendEmptyMessage(position);
                if (position == 1) {
                    showSendMailQueryDialog();
                } else {
                    Global.ExportType type = Global.ExportType.NONE;
                    switch (position) {
                        case 0: // photo
                            Global.ExportType aExportType = Global.ExportType.PHOTO;
                            showExportFileDialog(aExportType);
                            break;
                        case 2: // dropbox
                            showDropboxQueryDialog();
                            break;
                    }
                }
            }
        });

        return view;
    }

    /**
     * Same pattern as the other helpers: drop any fragment with this tag in the same transaction,
     * add to the back stack, then show the new dialog.
     */
    private void showSendMailQueryDialog() {

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("SendMailQueryDialog");

        if (prev != null)
            ft.remove(prev); // remove the fragment

        ft.addToBackStack(null);

        SendMailQueryDlg aSendMailQueryDlg = SendMailQueryDlg.newInstance(m_NoteName, m_FromNoteID, m_SelectedPageID);
        aSendMailQueryDlg.show(ft, "SendMailQueryDialog");
    }

    private void showExportFileDialog(Global.ExportType aExportType) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("ExportFileDialog");

        if (prev != null)
            ft.remove(prev); // remove the fragment

        ft.addToBackStack(null);

        // Create and show the dialog.
        ExportFile aExportFile = ExportFile.newInstance(m_NoteName, m_FromNoteID, m_SelectedPageID, aExportType);
        aExportFile.show(ft, "ExportFileDialog");
    }

    /**
     * With no active network, or one that is not connected, only a toast is shown. If a Dropbox
     * client exists but is not logged in, login starts and the flag is set, but no dialog opens.
     * Otherwise, including when Global.dropbox is null, the flag is set and DropboxQueryDlg is
     * shown.
     */
    private void showDropboxQueryDialog() {
        ConnectivityManager CM = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = CM.getActiveNetworkInfo();
        if(info == null){
            showToastMsg(getString(R.string.cloud_no_net));
            return;
        }
        else if(!info.isConnected()){
            showToastMsg(getString(R.string.cloud_no_net));
            return;
        }

        if (Global.dropbox != null && !Global.dropbox.isLogIn()) {
            Global.dropbox.login();
            DropboxQueryDlg.canShowDlg = true;
        } else {
            DropboxQueryDlg.canShowDlg = true;

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("DropboxQueryDialog");

            if (prev != null)
                ft.remove(prev); // remove the fragment

            ft.addToBackStack(null);

            // Create and show the dialog.
            DropboxQueryDlg aDropboxQueryDlg = DropboxQueryDlg.newInstance(m_NoteName, m_FromNoteID, m_SelectedPageID);
            aDropboxQueryDlg.show(ft, "DropboxQueryDialog");
        }
    }

    private void showToastMsg(String aMsg) {
        Toast.makeText(getActivity(), aMsg, Toast.LENGTH_SHORT).show();
    }
}
