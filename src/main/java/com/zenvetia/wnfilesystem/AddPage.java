/*
 * Shows a non-cancelable loading dialog that inserts one blank page into a note and closes when
 * that work ends. newInstance stores the note ID, insert index and caller handler in static
 * fields, so every instance shares them and the last call wins. On the first layout pass, addBlank
 * starts a CopyDelAddPagesTask in INSERT mode. Its result message reaches the handler built in
 * setAddPageFinishHandler, which dismisses the dialog and forwards the message code to the caller.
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
import android.widget.Toast;

import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class AddPage extends DialogFragment {
    private static AddPage m_AddPage = null;
    private static String m_FromNoteID = null;
    private static int m_InsertIndex = 0;
    private static Handler m_AddPageFinishHandler = null;
    private static Handler m_MessageHandler = null;

    public static AddPage newInstance(String FromNoteID, int iInsertIndex, Handler MessageHandler) {
        m_MessageHandler = MessageHandler;
        m_InsertIndex = iInsertIndex;
        m_FromNoteID = FromNoteID;
        m_AddPage = new AddPage();
        m_AddPage.setCancelable(false);
        return m_AddPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pointing the static reference at this instance means the finish handler dismisses the
        // one actually attached, including an instance the framework recreated.
        m_AddPage = this;
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.LodingDialog;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must be built before the task can start, because addBlank hands this handler to the
        // task.
        setAddPageFinishHandler();
        final View view = inflater.inflate(R.layout.load_dialog, container, false);
        // A non-null saved state means the fragment was recreated, so no second page is inserted.
        final boolean bFirstCreate = (savedInstanceState == null);
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (bFirstCreate) {
                    addBlank();
                }
                // Removing the listener after its first call keeps later layout passes from
                // inserting more pages.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        return view;
    }

    private void addBlank() {
        WNPage aPage = new WNPage();
        aPage.identifier = PPUtility.getUUID();
        aPage.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
        ArrayList<String> aPageIDs = new ArrayList<String>();
        aPageIDs.add(aPage.identifier);
        CopyDelAddPagesTask aCopyDelAddPagesTask;
        // The first true makes the task copy a white image for the page instead of drawing one.
        // The second true is passed on to insertPage to update the note.
        aCopyDelAddPagesTask = new CopyDelAddPagesTask(getActivity(), CopyDelAddPagesTask.PageAction.INSERT, m_InsertIndex, true, m_FromNoteID, aPage, true, m_AddPageFinishHandler);
        aCopyDelAddPagesTask.execute(new Long[]{} );
    }

    private void showToastMsg(String aMsg) {
        Toast.makeText(getActivity(), aMsg, Toast.LENGTH_SHORT).show();
    }

    private void setAddPageFinishHandler() {
        m_AddPageFinishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                m_AddPage.dismiss();
                if (m_MessageHandler != null) {
                    // Relays the task's page_action_finish or page_action_fail code unchanged.
                    m_MessageHandler.sendEmptyMessage(msg.what);
                }
                super.handleMessage(msg);
            }
        };
    }
};
