/*
 * Mail-format picker: a title-less list of wnxf, jpg and pdf. A tap dismisses it and opens
 * ExportFile with that file type, which always runs a MAIL export. Note and page data are static
 * fields written by newInstance, so a later call replaces them for every instance.
 */
package com.zenvetia.wnexport;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvetia.wnadapter.GeneralAdapter;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class SendMailQueryDlg extends DialogFragment {

    private static SendMailQueryDlg m_SendMailQueryDlg = null;
    private static String m_NoteName = "";
    private static String m_FromNoteID = null;
    private static ArrayList<String> m_SelectedPageID = null;

    public static SendMailQueryDlg newInstance(String NoteName, String FromNoteID, ArrayList<String> aPageID) {
        m_NoteName = NoteName;
        m_FromNoteID = FromNoteID;
        m_SelectedPageID = aPageID;

        m_SendMailQueryDlg = new SendMailQueryDlg();
        return m_SendMailQueryDlg;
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

        // List order fixes the positions: 0 is wnxf, 1 is jpg, 2 is pdf.
        String[] aTitle = {getString(R.string.export_mail_wnxf), getString(R.string.export_mail_jpg), getString(R.string.export_mail_pdf)};

        ListView aListView = (ListView) view.findViewById(R.id.lv_general);
        GeneralAdapter aGeneralAdapter = new GeneralAdapter(getActivity(), aTitle);
        aListView.setAdapter(aGeneralAdapter);
        aListView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Dismisses this fragment.
                SendMailQueryDlg.this.dismiss();

                // A position outside 0-2 keeps NONE, and ExportFile is still opened; in MAIL mode
                // its runExport then matches no file-type case.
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

                showExportFileDialog(aExportFileType);
            }
        });

        return view;
    }

    /**
     * The ExportFileDialog tag is also used by ExportQueryDlg's photo path, so an earlier
     * ExportFile under that tag is removed before this one is shown.
     */
    private void showExportFileDialog(Global.ExportFileType aExportFileType) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("ExportFileDialog");

        if (prev != null)
            ft.remove(prev); // remove the fragment

        ft.addToBackStack(null);

        // Create and show the dialog.
        ExportFile aExportFile = ExportFile.newInstance(m_NoteName, m_FromNoteID, m_SelectedPageID, aExportFileType);
        aExportFile.show(ft, "ExportFileDialog");
    }
}
