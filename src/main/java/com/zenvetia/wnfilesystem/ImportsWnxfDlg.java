/*
 * Shows a non-cancelable dialog that runs an ImportsWnxfTask and reflects its progress. Each time
 * the view is created, init builds the message handler and, on the first layout pass, starts the
 * task with that handler while keeping the screen on. Progress messages update the text view. Any
 * other message ends the dialog through exit, which clears the keep-screen-on flag, dismisses the
 * dialog and notifies the caller. The instance, text view and handlers live in static fields
 * shared by all instances.
 */
package com.zenvetia.wnfilesystem;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.worldnote.R;

public class ImportsWnxfDlg extends DialogFragment {
    private static ImportsWnxfDlg m_ImportsWnxfDlg = null;
    private static TextView m_tv_msg = null;
    private static Handler m_ImportMessageHandler = null;
    private static Handler m_ImportSampleFinishHandler = null;

    public static ImportsWnxfDlg newInstance(Handler ImportSampleFinishHandler) {
        m_ImportSampleFinishHandler = ImportSampleFinishHandler;
        m_ImportsWnxfDlg = new ImportsWnxfDlg();
        m_ImportsWnxfDlg.setCancelable(false);
        return m_ImportsWnxfDlg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.LodingDialog;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_dialog, container, false);
        // Stored statically so the handler can reach it; a later onCreateView replaces it with the
        // new view's text view.
        m_tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        init(view);
        return view;
    }

    private void init(final View view) {
        // Made before the task starts, because runImport passes this handler to it.
        setImportMessageHandler();
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                runImport();
                // Removed after the first call so a later layout pass does not start a second
                // import.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void exit(boolean isSuccess) {

        // Undoes the flag that runImport set, before the dialog goes away.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dismiss();
        System.gc();
        if (m_ImportSampleFinishHandler != null) {
            // The caller receives import_wnxf_finish whichever message triggered exit, including
            // import_wnxf_fail.
            m_ImportSampleFinishHandler.sendEmptyMessage(R.id.import_wnxf_finish);
        }
    }

    private void setImportMessageHandler() {
        m_ImportMessageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case R.id.import_wnxf_fail: {
                    exit(false);
                    break;
                }
                case R.id.import_wnxf_finish: {
                    exit(false);
                    break;
                }
                case R.id.progress: {
                    Bundle aBundle = msg.getData();
                    if (aBundle != null) {
                        // The string stored under "percentage" is appended after the importing
                        // label and "...".
                        String sPercentage = (getString(R.string.import_importing) + "..."
                                + aBundle.getString("percentage"));
                        if (m_tv_msg != null) {
                            m_tv_msg.setText(sPercentage);
                        }
                    }
                    break;
                }
                // An unexpected message code also closes the dialog.
                default: {
                    exit(false);
                    break;
                }
                }
                super.handleMessage(msg);
            }
        };
    }

    private void showToast(String msg) {
        Toast error = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
        error.show();
    }

    private void runImport() {
        // Keeps the screen on while the import runs; exit clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImportsWnxfTask aImportsWnxfTask = new ImportsWnxfTask(getActivity(), m_ImportMessageHandler);
        aImportsWnxfTask.execute(null, null, null);
    }
};
