/*
 * Runs one page operation on a note in the background (delete, insert, copy or move) through
 * WNFileManager, then reports the outcome to a handler on the UI thread. Each constructor sets
 * only the fields its operations read. The first serves INSERT with a single page and index, the
 * second serves COPY and MOVE between two notes, and the third serves DEL. doInBackground
 * dispatches on the action type and stores the status in m_Success, which onPostExecute turns into
 * page_action_finish or page_action_fail.
 */
package com.zenvetia.wnfilesystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class CopyDelAddPagesTask extends AsyncTask<Long, Integer, Long> {

    public CopyDelAddPagesTask(Context context, PageAction ActionType, int insetIndex, boolean isBlank,
            String aNoteID, WNPage aPage, boolean IsNeedUpdateNote, Handler MessageHandler) {
        m_InsetIndex = insetIndex;
        m_Context = context;
        m_isBlank = isBlank;
        m_IsNeedUpdateNote = IsNeedUpdateNote;
        m_Page = aPage;
        m_ActionType = ActionType;
        m_FromNoteID = aNoteID;
        m_MessageHandler = MessageHandler;
    }

    public CopyDelAddPagesTask(Context context, PageAction ActionType, String aFromNoteID, String aToNoteID,
            ArrayList<String> aPageIDs, boolean IsNeedUpdateNote, Handler MessageHandler) {
        m_Context = context;
        m_IsNeedUpdateNote = IsNeedUpdateNote;
        m_PageIDs = aPageIDs;
        m_ActionType = ActionType;
        m_FromNoteID = aFromNoteID;
        m_ToNoteID = aToNoteID;
        m_MessageHandler = MessageHandler;
    }

    public CopyDelAddPagesTask(Context context, PageAction ActionType, String aNoteID, ArrayList<String> aPageIDs,
            Handler MessageHandler) {
        m_Context = context;
        m_PageIDs = aPageIDs;
        m_ActionType = ActionType;
        m_FromNoteID = aNoteID;
        m_MessageHandler = MessageHandler;
    }

    /**
     * Returns the status of the last operation; it still holds SUCCESS until doInBackground has
     * run.
     */
    public Err.Wnxf getSuccess() {
        return m_Success;
    }

    /**
     * The numeric values stand apart from declaration order; NONE is 100, not 5.
     */
    public enum PageAction {
        COPY(0), DEL(1), INSERT(2), ADD(3), MOVE(4), NONE(100);
        private final int value;

        PageAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps 0 to 4 onto their actions and every other number to NONE. For example, 4 gives
         * MOVE, while 7 and 100 both give NONE.
         */
        public static PageAction getByValue(int iIndex) {
            PageAction page_action = (iIndex == 0) ? COPY : ((iIndex == 1) ? DEL : ((iIndex == 2) ? INSERT : ((iIndex == 3) ? ADD
                    : ((iIndex == 4) ? MOVE : NONE))));
            return page_action;
        }
    }

    private Handler m_MessageHandler = null;
    /**
     * Starts at SUCCESS, so an action with no branch in doInBackground is reported as finished.
     */
    private Err.Wnxf m_Success = Err.Wnxf.SUCCESS;
    private String m_FromNoteID = null;
    private String m_PageID = null;
    private String m_ToNoteID = null;
    private boolean m_IsDrawBGInk = false;

    private boolean m_isBlank = false;
    private String m_Path = null;
    private int m_InsetIndex = 0;
    private boolean m_IsNeedUpdateNote = false;
    private boolean m_IsDel = false;
    private boolean m_isInsert = false;
    private boolean m_delMore = false;
    private ArrayList<String> m_PageIDs = null;
    private WNPage m_Page = null;

    private Context m_Context = null;
    private PageAction m_ActionType = PageAction.NONE;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Long doInBackground(Long... urls) {
        // ADD and NONE fall to the default case, do no work and leave m_Success at SUCCESS.
        switch (m_ActionType) {
        case DEL:
            runDel();
            break;
        case INSERT:
            runInsert();
            break;
        case COPY:
            runCopy();
            break;
        case MOVE:
            runMove();
            break;
        default:
            break;
        }
        System.gc();
        return 0l;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
    }

    private void runCopy() {
        // The handler goes to the file manager here as well as being used in onPostExecute.
        m_Success = WNFileManager.copyPages(m_FromNoteID, m_ToNoteID, m_PageIDs, m_MessageHandler);
    }

    private void runDel() {
        m_Success = WNFileManager.delPages(m_FromNoteID, m_PageIDs, m_MessageHandler, m_Context);
    }

    private void runMove() {
        m_Success = WNFileManager.movePages(m_FromNoteID, m_ToNoteID, m_PageIDs, m_MessageHandler, m_Context);
    }

    private void runInsert() {
        // The target path is computed from the note and page IDs before the page is inserted; only
        // the drawObjectImage branch below uses it.
        m_Path = WNFileManager.getPagePath(m_FromNoteID, m_Page.identifier, true);
        m_Success = WNFileManager.insertPage(m_FromNoteID, m_Page, m_InsetIndex, m_IsNeedUpdateNote);
        // Image work runs only after the page record is inserted, and an image failure overrides
        // that success with DRAW_IMAGE_FAIL. For example, an insert that returns SUCCESS followed
        // by a failed white-image copy ends as page_action_fail.
        if (m_Success == Err.Wnxf.SUCCESS) {
            if (m_isBlank) {
                if (!WNFileManager.copyWhiteImage(m_Context, m_FromNoteID, m_Page.identifier)) {
                    m_Success = Err.Wnxf.DRAW_IMAGE_FAIL;
                }
            } else {
                if (PPJpeg.drawObjectImage(m_Page, m_Path) != Err.Jpg.SUCCESS) {
                    m_Success = Err.Wnxf.DRAW_IMAGE_FAIL;
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        // Runs on the UI thread after doInBackground; with no handler, the result can only be read
        // through getSuccess.
        if (m_MessageHandler != null) {
            Message aMsg = new Message();
            if (m_Success == Err.Wnxf.SUCCESS) {
                aMsg.what = R.id.page_action_finish;
            } else {
                aMsg.what = R.id.page_action_fail;
            }
            m_MessageHandler.sendMessage(aMsg);
        }
    }

    public void CancelTask() {

    }
}
