/*
 * Downloads pages from a connected MyInkService into a note, either appending them to the selected
 * note or creating a new note, and saves each page with a thumbnail. A client binds, calls
 * initParam to load the base bitmap and build two handlers, and then calls startDownload to
 * reserve page identifiers and request the first page. Each page arrival runs nextPagePart1, which
 * names the page and starts an AddPageTask. The task's result runs nextPagePart2, which reports
 * progress and either requests the next page or finishes. m_currentPageIndex, m_PageCount,
 * m_PageID and m_Note carry the state across these callbacks, and failures go through errExit,
 * which deletes what this download added.
 */
package com.zenvetia.wnmyink;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadTraceService extends Service {
  /**
   * Returned from onBind so a bound client can reach this instance directly through getService.
   */
  private final IBinder mBinder = new ServiceBinder();
  
  private boolean m_isInitParam = false;
  private MyInkService m_myInkService = null;
  /**
   * Set to -1 by initParam and replaced by startDownload: 1 in download-last mode, otherwise the
   * device's page count.
   */
  private int m_PageCount = 0;
  /**
   * One-based number of the page being downloaded; after the last page it ends one past
   * m_PageCount.
   */
  private int m_currentPageIndex = 0;
  private boolean m_isReadOnePageFinish = false;
  private Handler m_ReadOnePageFinishHandler = null;
  private Handler m_AddPageMessageHandler = null;
  private Handler m_MessageHandler = null;  
  private Err.MyInk m_MyInkSuccess = Err.MyInk.ERROR;
   
  public boolean isAppendNote = true;
  public boolean isDownloadLast = true;
  private WNNote m_Note = null;
  /**
   * Identifiers reserved by startDownload, one per page to download, so entry i names page i+1;
   * delAddData uses the same list to remove pages on failure.
   */
  private ArrayList<String> m_PageID = null;
  /**
   * In append mode, the page count the selected note had before this download, which is where the
   * new pages begin.
   */
  private int m_goIndex = 0;
  private boolean m_isDownloadFinish = false;
  /**
   * Base bitmap passed to thumbnail drawing; delImageMem frees it and nulls it, and initParam
   * loads it again when it is null.
   */
  private Bitmap mOriginaImage = null;
  private PPRecognition m_RecogLib = null;
  
  public void onCreate() {
    super.onCreate(); 
  }
  
  public void onStart(Intent intent, int startId) {  
    super.onStart(intent, startId); 
  } 
  
  /**
   * START_STICKY asks the system to recreate the service if it is killed while started.
   */
  public int onStartCommand(Intent intent, int flags, int startId) {  
    return START_STICKY;
  }

  public void onDestroy() {
  }
  
  @Override
  public IBinder onBind(Intent arg0) {
    return mBinder;
  }  
  
  public class ServiceBinder extends Binder {
    public DownloadTraceService getService() {
      return DownloadTraceService.this;
    }
  }     
  
  public int getGoIndex() {  
    return m_goIndex;
  }
  
  public int getPageCount() {
    return m_PageCount;
  }
  
  public WNNote getNote() {
    return m_Note;
  }
  
  /**
   * Clears the note and sets the page count to -1 on every call. If aMyInkService is null or the
   * bitmap cannot be loaded, m_isInitParam stays false, and a later startDownload returns false.
   */
  public void initParam(MyInkService aMyInkService, Handler MessageHandler) {  
    m_Note = null;
    m_PageCount = -1;
    
    // The flag is cleared first, so each call repeats the setup and replaces any earlier handlers.
    if (m_isInitParam) {
      m_isInitParam = false;
    }
        
    if (!m_isInitParam && aMyInkService != null) {
      //////////////////////////////////////////////////////////////
      //原始圖片
      if (mOriginaImage == null) {
        mOriginaImage = PPJpeg.getOriginaImageBMPMem();
      }
      
      if (mOriginaImage == null) {
        m_isInitParam = false; 
      } else {
        //////////////////////////////////////////////////////////////
        m_myInkService = aMyInkService;
        m_MessageHandler = MessageHandler;
        m_isInitParam = true; 
        
        // Handlers built with the no-argument constructor use the Looper of the thread that calls
        // initParam, so page callbacks and task results are handled on that thread one at a time.
        m_ReadOnePageFinishHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
              nextPagePart1(msg);
              super.handleMessage(msg);
            }
        };
        
        m_AddPageMessageHandler = new Handler() {
          @Override
          public void handleMessage(android.os.Message msg) {      
            nextPagePart2(msg);
            super.handleMessage(msg);
          }
        };
      }
    }
  }
  
  //開始下載第一頁
  public boolean startDownload() {
    // Returns true only when the first page request was sent. Every false return after a
    // successful recognizer init also uninitializes the recognizer, either at an early return or
    // in the check at the end.
    boolean isSuccess = false;
    
    if (m_RecogLib == null) {
      m_RecogLib = new PPRecognition();
    }
    
    if (m_RecogLib.init() == Err.Recognition.SUCCESS) {
      m_isDownloadFinish = false;
      
      if (m_isInitParam) {
        if (m_PageID == null) m_PageID = new ArrayList<String>();
        else if (m_PageID.size() > 0) m_PageID.clear();
        
        // Download mode and append mode are read from Global again on each call, so settings
        // changed between downloads take effect.
        if (Global.myinkDownloadType == Global.MyinkDownloadType.LAST) {
          isDownloadLast = true;
        }
        else {
          isDownloadLast = false;
        } 
        
        if (Global.noteAppendType == Global.NoteAppendType.APPEND) {
          isAppendNote = true;
        }
        else {
          isAppendNote = false;
        }   
        
        if (m_myInkService.isConnected()) {
          //取得 note page count
          int iPageCount = m_myInkService.getNoteCount();
          
          // A count of -1 means the device count could not be read, and the method then falls
          // through to return false.
          if (iPageCount != -1) {
            //取得資訊 
            if (m_Note != null) {
              m_Note = null;
            } 
            m_Note = new WNNote();
              
            m_currentPageIndex = 1;
            
            // Download-last fetches one page only. For example, with 5 pages on the device,
            // m_PageCount is 1 and getPage(5) is requested below.
            if (isDownloadLast) {
              m_PageCount = 1;
            }
            else {
              m_PageCount = iPageCount;
            }
            
            //add new Page to Note   
            if (isAppendNote) {
              // Append mode loads the selected note into m_Note. If nothing is selected or the
              // load fails, the method returns false before anything is written.
              if (Global.SelectNoteBase == null || WNFileManager.getNote(Global.SelectNoteBase.identifier, m_Note) == Err.Wnxf.ERROR) {
                m_RecogLib.uninit();
                return isSuccess; 
              }
              else {
                m_goIndex = m_Note.getPageCount();
                
                for (int i = 0; i < m_PageCount; i++) {
                  m_PageID.add(PPUtility.getUUID());
                }
              }
            }
            else {
              //建一個 note
              //取得設定
              int iNoteIndex = Global.wnSetting.getNoteIndex();
              // The new note is named with the general-note string plus a running number, and the
              // setting is advanced. For example, index 7 names this note with 7 and stores 8 for
              // the next note.
              m_Note.name = getString(R.string.general_note) + iNoteIndex;
              Global.wnSetting.setNoteIndex(iNoteIndex + 1);
              
              // Selecting All or Unfiled leaves the new note without categories.
              if (Global.SelectedCate.equals(Global.CateAll) || Global.SelectedCate.equals(Global.CateUnfiled)) {
                m_Note.categories = null;
              } else { 
                m_Note.categories = new ArrayList<String>();
                m_Note.categories.add(Global.SelectedCate);
              }
                
              m_Note.pageSize.width = 2480;
              m_Note.pageSize.height = 3508;
              m_Note.identifier = PPUtility.getUUID();
              m_Note.createdTime = PPUtility.currentTimeToUnixTimestamp();
              m_Note.modifiedTime = m_Note.createdTime;
              
              //產生 Page Identifier
              for (int i = 0; i < m_PageCount; i++) {
                // In new-note mode the ids go into the note before it is saved, so at the end
                // nextPagePart2 only adds ids in append mode.
                String aUUID = PPUtility.getUUID();
                m_PageID.add(aUUID);
                m_Note.pageIdentifiers.add(aUUID);
              } 
              
              //add new Note to file system
              if (WNFileManager.addNote(m_Note) != Err.Wnxf.SUCCESS) {
                //-----ERROR
                //刪除已加的相關資料
                delAddData();
                // Because isAppendNote is false here, delAddData deletes the whole new note.
                m_RecogLib.uninit();
                return isSuccess;
              }
            }
            
            //開始下第一頁 
            if (m_PageCount > 0) {
              //通知目前頁數
              if (m_MessageHandler != null) {
                // Progress starts at page 1 before the first page is requested.
                android.os.Message aMsg = new android.os.Message(); 
                Bundle bundle2 = new Bundle();            
                bundle2.putInt("currentpageindex", 1);
                aMsg.setData(bundle2);
                m_MessageHandler.sendMessage(aMsg);
              }
              
              // The handler is registered before the request, so the page's completion reaches
              // nextPagePart1.
              m_myInkService.setReadOnePageFinishHandler(m_ReadOnePageFinishHandler);
              
              m_isReadOnePageFinish = false; 
              if (isDownloadLast) {
                m_myInkService.getPage(iPageCount);
              }
              else {
                m_myInkService.getPage(m_currentPageIndex);
              }
              
              isSuccess = true;
            } 
          }
        }
      }
      if (!isSuccess) {
        m_RecogLib.uninit();
      }
    }
    
    return isSuccess;
  }
  
  //-----ERROR
  //刪除已加的相關資料
  private void delAddData() { 
    // Append mode removes only the pages this download reserved and keeps the existing note;
    // new-note mode deletes the whole note. Nothing happens if no note was built.
    if (m_Note != null) {
      if (isAppendNote) { 
        int iCount = m_PageID.size();
        
        for (int i = 0; i < iCount; i++) {
          WNFileManager.delPage(m_Note.identifier, m_PageID.get(i));
        } 
      }
      else { 
        WNFileManager.deleteNote(m_Note.identifier, true);
      }
    }
  }
   
  //-----ERROR
  private void errExit() {
    //通知 Exit ；
    delImageMem(); 
    // Frees the bitmap and deletes added data first, then detaches the page handler so no further
    // page callbacks arrive. It then reports failure to the client, ends the device download and
    // releases the recognizer.
    delAddData();
    m_myInkService.setReadOnePageFinishHandler(null);
    android.os.Message aMsg = new android.os.Message();
    aMsg.what = R.id.myink_download_fail;
    m_MessageHandler.sendMessage(aMsg);
    m_myInkService.finishDownload();
    m_RecogLib.uninit();
  }
   
  private void nextPageold(android.os.Message msg) {
    if (msg.what == R.id.myink_download_fail) { 
      errExit();
    }
    else {
      if (m_currentPageIndex <= m_PageCount) {  
          WNPage aPage = m_myInkService.getWNPage();
          
          //取出資訊 
          if (aPage != null) {
            if (isDownloadLast) {
              aPage.identifier = m_PageID.get(0);
            }
            else {
              aPage.identifier = m_PageID.get(m_currentPageIndex - 1); 
            }
            
            aPage.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
            
            //Remove fly point
            if (m_RecogLib.removeFlyPoint(aPage.bgInk.rawStrokes) != Err.Recognition.SUCCESS) {
              errExit(); 
              return;
            }
            
            //Add Page 到相關 Note 資料夾
            if (WNFileManager.addPage(m_Note.identifier, aPage) != Err.Wnxf.SUCCESS) {
              //-----ERROR 
              errExit(); 
              return;
            }  
            
            String sPagePath = Global.WorldNotePackageDataDir + File.separator + "WorldNote200" + File.separator + m_Note.identifier + File.separator + aPage.identifier + File.separator;
            
            //產生縮圖
            if (PPJpeg.drawObjectImage(aPage.bgInk, sPagePath) != Err.Jpg.SUCCESS) {
              errExit(); 
              return;
            }          
          }
      }
      
      //通知目前頁數
      if (m_MessageHandler != null) {
        android.os.Message aMsg = new android.os.Message(); 
        Bundle bundle2 = new Bundle();            
        bundle2.putInt("currentpageindex", m_currentPageIndex + 1);
        aMsg.setData(bundle2);
        m_MessageHandler.sendMessage(aMsg);
      }
      
      m_currentPageIndex++;
       
      if (m_currentPageIndex <= m_PageCount) {
        //把畫面清掉 
        m_myInkService.clearPaint();
        
        //開始下一頁
        m_isReadOnePageFinish = false;  
        m_myInkService.getPage(m_currentPageIndex); 
      }
      else {
        m_isDownloadFinish = true;
        
        if (isAppendNote) {
          //新增 note pageList
          int iCount = m_PageID.size();
          
          for (String aPageID : m_PageID) {
            m_Note.pageIdentifiers.add(aPageID);
          }
          
          long lOldModifiedTime = m_Note.modifiedTime;
          m_Note.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
          
          if (WNFileManager.setNote(m_Note) != Err.Wnxf.SUCCESS) {
            //-----ERROR : 刪除相關資料
            delAddData();
            
            //把 Note 資訊改回
            for (int i = 0; i < iCount; i++) {
              m_Note.pageIdentifiers.remove(m_Note.pageIdentifiers.size() - 1);
            }
            m_Note.modifiedTime = lOldModifiedTime;
            WNFileManager.setNote(m_Note);
            
            m_myInkService.finishDownload();
          }
        } 
        
        if (m_MessageHandler != null) {
          android.os.Message aMsg = new android.os.Message(); 
          Bundle bundle2 = new Bundle();            
          bundle2.putInt("currentpageindex", m_currentPageIndex);
          aMsg.setData(bundle2);
          m_myInkService.finishDownload();
          m_MessageHandler.sendMessage(aMsg); 
        }
        
        m_RecogLib.uninit();
      }        
    }
  }
  
  /**
   * Names the received page and hands saving to a background task. A null page ends the download
   * as a failure.
   */
  private void nextPagePart1(android.os.Message msg) {
    // A failure message from the device goes straight to errExit.
    if (msg.what == R.id.myink_download_fail) { 
      errExit();
    }
    else {
      // A callback that arrives after the last page has been counted does nothing.
      if (m_currentPageIndex <= m_PageCount) { 
          WNPage aPage = m_myInkService.getWNPage();
          
          //取出資訊 
          if (aPage != null) {
            // Download-last reserved a single id, so entry 0 is used. Otherwise the one-based page
            // number picks entry number-1; for example, page 3 takes entry 2.
            if (isDownloadLast) {
              aPage.identifier = m_PageID.get(0);
            }
            else {
              aPage.identifier = m_PageID.get(m_currentPageIndex - 1); 
            }
            
            aPage.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
            
            // Fly-point removal, saving and thumbnail drawing run off this thread, and the outcome
            // comes back through m_AddPageMessageHandler to nextPagePart2.
            AddPageTask aAddPageTask = new AddPageTask(m_Note.identifier, aPage, m_AddPageMessageHandler);
            aAddPageTask.execute();
          }
          else {
            errExit();
          }
      } 
    }
  }
  
  private void nextPagePart2(android.os.Message msg) {
    // Runs once per saved page, after AddPageTask reports back. It either requests the next page
    // or completes the download.
    if (msg.what == R.id.page_action_fail) {
      errExit();
    }
    else {
      ///////////////////////////////////////////// 
      //通知目前頁數
      if (m_MessageHandler != null) {
        android.os.Message aMsg = new android.os.Message(); 
        Bundle bundle2 = new Bundle();            
        // Progress reports the next page number before the index advances. With 3 pages the
        // messages read 2, then 3, then 4 after the last page, and the final message below also
        // carries 4.
        bundle2.putInt("currentpageindex", m_currentPageIndex + 1);
        aMsg.setData(bundle2);
        m_MessageHandler.sendMessage(aMsg);
      }
      
      m_currentPageIndex++;
       
      // The service's paint is cleared before the next page is requested.
      if (m_currentPageIndex <= m_PageCount) {
        //把畫面清掉 
        m_myInkService.clearPaint();
        
        //開始下一頁
        m_isReadOnePageFinish = false;  
        m_myInkService.getPage(m_currentPageIndex); 
      }
      else {
        m_isDownloadFinish = true;
        // Detaching the page handler stops further page callbacks once the last page is in.
        m_myInkService.setReadOnePageFinishHandler(null);
        
        // Only append mode adds ids here, because a new note already received its ids in
        // startDownload.
        if (isAppendNote) { 
          //新增 note pageList
          int iCount = m_PageID.size();
          
          for (int i = 0; i < iCount; i++) { 
            m_Note.pageIdentifiers.add(m_PageID.get(i));
          }
          
          long lOldModifiedTime = m_Note.modifiedTime;
          m_Note.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
          
          // If saving the note fails, the saved pages are deleted. The in-memory note is rolled
          // back by removing the same number of ids from the end and restoring the old time, and
          // it is saved again so the stored note matches.
          if (WNFileManager.setNote(m_Note) != Err.Wnxf.SUCCESS) {
            //-----ERROR : 刪除相關資料
            delAddData();
            
            //把 Note 資訊改回
            for (int i = 0; i < iCount; i++) {
              m_Note.pageIdentifiers.remove(m_Note.pageIdentifiers.size() - 1);
            }
            m_Note.modifiedTime = lOldModifiedTime;
            WNFileManager.setNote(m_Note);
            
            m_myInkService.finishDownload();
            if (m_MessageHandler != null) {
              m_MessageHandler.sendEmptyMessage(R.id.myink_download_fail);
            }
            delImageMem();
            m_RecogLib.uninit();
            return;
          }
        } 
        
        if (m_MessageHandler != null) {
          android.os.Message aMsg = new android.os.Message(); 
          Bundle bundle2 = new Bundle();            
          bundle2.putInt("currentpageindex", m_currentPageIndex);
          aMsg.setData(bundle2);
          m_myInkService.finishDownload();
          m_MessageHandler.sendMessage(aMsg); 
        }
        
        // The bitmap is freed after success, so the next initParam loads it again.
        delImageMem();
        m_RecogLib.uninit();
      }        
    }
  }
  
  /**
   * Processes one page away from the calling thread and reports only success or failure. It keeps
   * its own copy of the note id, page and result handler from construction.
   */
  private class AddPageTask extends AsyncTask<Long, Integer, Long> {
    private String mNoteID = null;    
    private WNPage mPage = null;
    private boolean mSuccess = false;
    private Handler m_AddPageMessageHandler = null;
    
    public AddPageTask(String aNoteID, WNPage aPage, Handler AddPageMessageHandler) {
      mNoteID = aNoteID;
      mPage = aPage;
      m_AddPageMessageHandler = AddPageMessageHandler;
    }
    
    @Override
    protected Long doInBackground(Long... urls) {
      // mSuccess becomes true only when fly-point removal, saving and thumbnail drawing all
      // succeed. A fly-point failure is not logged; the other two failures are.
      if (m_RecogLib.removeFlyPoint(mPage.bgInk.rawStrokes) == Err.Recognition.SUCCESS) {
        //Add Page 到相關 Note 資料夾
        if (WNFileManager.addPage(mNoteID, mPage) == Err.Wnxf.SUCCESS) {
          String sPagePath = Global.WorldNotePackageDataDir + File.separator + "WorldNote200" + File.separator + m_Note.identifier + File.separator + mPage.identifier + File.separator; 
          //產生縮圖
          if (PPJpeg.drawObjectImage(mPage.bgInk, sPagePath, mOriginaImage) == Err.Jpg.SUCCESS) { 
            mSuccess = true;
          }
          else {
            //writeLOG
            PPUtility.writeLog(getClass().getSimpleName(), PPJpeg.ExceptionString);
            
            // Frees the bitmap at once. The errExit reached through page_action_fail then calls
            // delImageMem again, where the catch absorbs the null.
            delImageMem(); 
          } 
        }
        else { 
          //writeLOG
          PPUtility.writeLog(getClass().getSimpleName(), WNFileBase.ExceptionString);
        } 
      }
      // The return value is not read by onPostExecute; the outcome travels in mSuccess.
      return (long) 0;
    }
    
    @Override
    protected void onPostExecute(Long result) { 
      // onPostExecute runs on the main thread and turns the background outcome into
      // page_action_finish or page_action_fail for nextPagePart2.
      if (m_AddPageMessageHandler != null) {
        if (mSuccess) {
          m_AddPageMessageHandler.sendEmptyMessage(R.id.page_action_finish);
        }
        else {
          m_AddPageMessageHandler.sendEmptyMessage(R.id.page_action_fail);
        }
      } 
    }
  }
   
  private void delImageMem() { 
    try {
      // If mOriginaImage is already null, isRecycled throws a NullPointerException that the catch
      // absorbs, so a second call only prints a stack trace.
      if (! mOriginaImage.isRecycled()) {
        mOriginaImage.recycle();   
        mOriginaImage = null;
      }
    } catch (Exception e) { 
      e.printStackTrace(); 
    }
    
    // System.gc only requests a collection after the bitmap is released.
    System.gc();  
  }
}
