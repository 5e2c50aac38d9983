/*
 * A non-cancelable progress dialog that starts an export once its view is first laid out. PHOTO
 * runs PPUtility.exportImagesToPhoto, MAIL runs PPUtility.copyExportFiles for the chosen format,
 * and DROPBOX only dismisses. Both utilities receive a Handler built in init. That handler updates
 * the percentage text, dismisses on finish or failure, and for mail exports sends the collected
 * temp files through a send-multiple intent. All settings are static fields written by the
 * newInstance overloads, so one must be called before show, and a later call overwrites an earlier
 * one.
 */
package com.zenvetia.wnexport;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public class ExportFile extends DialogFragment {

    private static ExportFile m_ExportFile = null;
    /**
     * Handed to the PPUtility export calls; its message codes are resource ids handled in
     * setCopyFinishHandler.
     */
    public static Handler m_CopyFinishHandler = null;

    private static Context m_Context = null;

    private static String m_NoteName = "";
    private static String m_FromNoteID = null;
    private static ArrayList<String> m_SelectedPageID = null;
    /**
     * Bound in onCreateView and updated from progress messages; the handler checks it for null.
     */
    private static TextView m_tv_msg = null;
    private static Global.ExportType m_ExportType = Global.ExportType.NONE;
    private static Global.ExportFileType m_ExportFileType = Global.ExportFileType.NONE;
    /**
     * Passed to copyExportFiles and read by startMailIntent as the attachment list; init clears
     * it, so files from an earlier export are not attached again.
     */
    private static ArrayList<File> m_TempFiles = null;

    /**
     * Sets no export fields, so the dialog runs with whatever static settings earlier newInstance
     * calls left behind.
     */
    public static ExportFile newInstance() {
        m_ExportFile = new ExportFile();
        m_ExportFile.setCancelable(false);
        return m_ExportFile;
    }

    public static ExportFile newInstance(
                        String NoteName,
                        String FromNoteID,
                        ArrayList<String> aPageID,
                        Global.ExportType aExportType) {
        // Resetting the file type keeps the finish handler from starting a mail intent after this
        // non-mail export.
        m_ExportFileType = Global.ExportFileType.NONE;
        m_NoteName = NoteName;
        m_FromNoteID = FromNoteID;
        m_SelectedPageID = aPageID;
        m_ExportFile = new ExportFile();
        m_ExportFile.setCancelable(false);
        m_ExportType = aExportType;
        return m_ExportFile;
    }

    public static ExportFile newInstance(String NoteName,
                                         String FromNoteID,
                                         ArrayList<String> aPageID,
                                         Global.ExportFileType aExportFileType) {

        m_NoteName = NoteName;
        m_FromNoteID = FromNoteID;
        m_SelectedPageID = aPageID;
        m_ExportFile = new ExportFile();
        m_ExportFile.setCancelable(false);
        // The file-type overload always means a mail export.
        m_ExportType = Global.ExportType.MAIL;
        m_ExportFileType = aExportFileType;
        return m_ExportFile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.LodingDialog;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.load_dialog, container, false);
        m_tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        init(view);
        return view;
    }

    private void init(final View view) {

        // Keeps one list across dialogs, emptying it rather than replacing it.
        if(m_TempFiles == null)
            m_TempFiles = new ArrayList<File>();
        else
            if(m_TempFiles.size() > 0)
                m_TempFiles.clear();

        m_Context = getActivity();
        // The handler is created here, on the thread calling onCreateView, so its messages are
        // handled on that thread's looper.
        setCopyFinishHandler();

        // The export waits until the dialog view has been laid out. Removing the listener inside
        // the callback starts it once instead of on every later layout pass.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                runExport();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void runExport() {
        WNFileManager.checkSDWNDirExist();

        // Export types other than PHOTO, MAIL and DROPBOX match no case, so nothing starts and the
        // dialog stays shown.
        switch (m_ExportType) {
            case PHOTO:

                runExportImage();
                break;
            case MAIL:
                // With file type NONE, a MAIL export matches no case here either.
                switch (m_ExportFileType) {
                    case WNXF:
                        // A false return means the copy could not be started, so the failure is
                        // reported and the dialog closed at once; on success, completion arrives
                        // later through the handler.
                        if(!PPUtility.copyExportFiles(  m_Context,
                                                        Global.ExportFileType.WNXF,
                                                        m_FromNoteID,
                                                        m_NoteName,
                                                        m_SelectedPageID,
                                                        m_CopyFinishHandler,
                                                        m_TempFiles)) {
                            showToastMsg(getString(R.string.export_export_fail));
                            m_ExportFile.dismiss();
                        }
                        break;
                    case PDF:
                        if(!PPUtility.copyExportFiles(  m_Context,
                                                        Global.ExportFileType.PDF,
                                                        m_FromNoteID,
                                                        m_NoteName,
                                                        m_SelectedPageID,
                                                        m_CopyFinishHandler,
                                                        m_TempFiles)) {
                            showToastMsg(getString(R.string.export_export_fail));
                            m_ExportFile.dismiss();
                        }
                        break;
                    case IMAGE:
                        if(!PPUtility.copyExportFiles(  m_Context,
                                                        Global.ExportFileType.IMAGE,
                                                        m_FromNoteID,
                                                        m_NoteName,
                                                        m_SelectedPageID,
                                                        m_CopyFinishHandler,
                                                        m_TempFiles)) {
                            showToastMsg(getString(R.string.export_export_fail));
                            m_ExportFile.dismiss();
                        }
                        break;
                }
                break;
            case DROPBOX:
                // A Dropbox export has nothing to do in this dialog, so it just closes.
                dismiss();
                break;
        }
    }

    private void runExportImage() {
        if (!PPUtility.exportImagesToPhoto(m_Context, m_NoteName, m_FromNoteID, m_SelectedPageID, m_CopyFinishHandler)) {
            m_ExportFile.dismiss();
            showToastMsg(getString(R.string.export_export_fail));
        }
    }

    private void showToastMsg(String aMsg) {
        Toast.makeText(m_Context, aMsg, Toast.LENGTH_SHORT).show();
    }

    private void setCopyFinishHandler() {
        // Finish codes dismiss the dialog, show a toast only for PHOTO, and start the mail intent
        // when a file type is set. Fail codes dismiss and toast. Progress messages copy the
        // bundle's "percentage" string into the text view. Any other code just dismisses.
        m_CopyFinishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case R.id.copy_file_finish:
                    case R.id.export_wnxf_finish:
                    case R.id.export_pdf_finish:
                        m_ExportFile.dismiss();
                        if (m_ExportType == Global.ExportType.PHOTO)
                            showToastMsg(getString(R.string.export_export_finish));
                        if (m_ExportFileType != Global.ExportFileType.NONE) {
                            // the mail intent reads the file type, so reset it afterwards
                            startMailIntent();
                            m_ExportFileType = Global.ExportFileType.NONE;
                        }
                        break;
                    case R.id.copy_file_fail:
                    case R.id.export_wnxf_fail:
                    case R.id.export_pdf_fail:
                        m_ExportFile.dismiss();
                        showToastMsg(getString(R.string.export_export_fail));
                        break;
                    case R.id.progress:
                        Bundle aBundle = msg.getData();
                        if (aBundle != null) {
                            String sPercentage = aBundle.getString("percentage");
                            if (m_tv_msg != null) m_tv_msg.setText(sPercentage);
                        }
                        break;
                    default:
                        m_ExportFile.dismiss();
                        break;
                }

                super.handleMessage(msg);
            }
        };
    }

    private void startMailIntent() {
        try {
            int iCount = m_TempFiles.size();
            if (iCount > 0) {
                Intent it = new Intent(Intent.ACTION_SEND_MULTIPLE);
                ArrayList<Uri> uris = new ArrayList<Uri>();

                for (int i=0; i<iCount; i++) {
                    Uri aUri = Uri.fromFile(m_TempFiles.get(i));
                    uris.add(aUri);
                }

                it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.export_wn_share));

                switch (m_ExportFileType) {
                    case IMAGE:
                        it.setType("image/jpeg");
                        break;
                    default:
                        it.setType("File/*");
                        break;
                }

                startActivity(it);
            }
            else
                showToastMsg(getString(R.string.export_export_fail));

        }catch (Exception e){
            String sErr = e.getMessage();
            showToastMsg(getString(R.string.export_export_fail));
        }
    }
}
