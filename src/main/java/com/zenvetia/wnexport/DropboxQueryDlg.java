/*
 * A title-less dialog listing three export formats. Picking one dismisses it, strips extra
 * decor-view children, and opens the Dropbox upload dialog with the chosen format and the
 * note/page selection. That selection lives in static fields written by newInstance, so it must be
 * set before show. canShowDlg is a static flag that ExportQueryDlg sets and that is cleared here
 * on dismiss.
 */
package com.zenvetia.wnexport;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvetia.ppcloud.dropbox.UploadDlg;
import com.zenvetia.wnadapter.GeneralAdapter;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class DropboxQueryDlg extends DialogFragment {

    private static DropboxQueryDlg m_DropboxQueryDlg = null;

    /**
     * These statics are shared by every instance, so a later newInstance call changes what an
     * already-created dialog will upload.
     */
    private static String m_NoteName = "";
    private static String m_FromNoteID = null;
    private static ArrayList<String> m_SelectedPageID = null;
    /**
     * ExportQueryDlg sets this true when it opens this dialog or starts Dropbox login, and clears
     * it in its newInstance; onDismiss resets it to false.
     */
    public static boolean canShowDlg = false;

    public static DropboxQueryDlg newInstance(String NoteName, String FromNoteID, ArrayList<String> aPageID) {
        m_NoteName = NoteName;
        m_FromNoteID = FromNoteID;
        m_SelectedPageID = aPageID;

        m_DropboxQueryDlg = new DropboxQueryDlg();
        return m_DropboxQueryDlg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets DialogFragment choose its default theme for the no-title style.
        int style = DialogFragment.STYLE_NO_TITLE, theme = 0;
        setStyle(style, theme);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        canShowDlg = false;
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.general_listview_main, container, false);

        // List order fixes the click positions: 0 is wnxf, 1 is jpg, 2 is pdf.
        String[] aTitle = {getString(R.string.export_mail_wnxf), getString(R.string.export_mail_jpg), getString(R.string.export_mail_pdf)};

        ListView aListView = (ListView) view.findViewById(R.id.lv_general);
        GeneralAdapter aGeneralAdapter = new GeneralAdapter(getActivity(), aTitle);
        aListView.setAdapter(aGeneralAdapter);
        aListView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Dismisses this fragment.
                DropboxQueryDlg.this.dismiss();

                // Any position outside 0-2 leaves NONE, and then no upload dialog is opened.
                Global.ExportFileType aExportFileType = Global.ExportFileType.NONE;
                switch (position) {
                    case 0: //wnxf
                        aExportFileType = Global.ExportFileType.WNXF;
                        break;
                    case 1: //jpg
                        aExportFileType = Global.ExportFileType.IMAGE;
                        break;
                    case 2: //pdf
                        aExportFileType = Global.ExportFileType.PDF;
                        break;
                }

                // The decor-view cleanup runs before the upload dialog is shown.
                removeView();
                if (aExportFileType != Global.ExportFileType.NONE)
                    showExportDropboxDialog(aExportFileType);
            }
        });

        return view;
    }

    /**
     * Removes every decor-view child except index 0, walking backwards so removals do not shift
     * the indices still to visit; with three children it removes index 2, then index 1.
     */
    private void removeView() {
        ViewGroup view = (ViewGroup) getActivity().getWindow().getDecorView();
        int iCount = view.getChildCount();
        for (int i = iCount - 1; i > 0; i--) {
            view.removeViewAt(i);
        }
    }

    /**
     * Removes any fragment already tagged ExportDropboxDialog in the same transaction, and adds
     * the transaction to the back stack, before showing UploadDlg with Global.dropbox and the
     * static selection.
     */
    private void showExportDropboxDialog(Global.ExportFileType aExportFileType) {

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("ExportDropboxDialog");

        if (prev != null)
            ft.remove(prev); // remove the fragment

        ft.addToBackStack(null);

        // Create and show the dialog.
        UploadDlg aExportDropboxFileDlg = UploadDlg.newInstance(Global.dropbox, m_NoteName, m_FromNoteID,m_SelectedPageID, aExportFileType);
        aExportDropboxFileDlg.show(ft, "ExportDropboxDialog");
    }

}
