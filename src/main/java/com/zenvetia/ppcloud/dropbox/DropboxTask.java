package com.zenvetia.ppcloud.dropbox;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.DropboxAPI.Account;
import com.dropbox.client2.DropboxAPI.ChunkedUploader;
import com.dropbox.client2.DropboxAPI.DropboxFileInfo;
import com.dropbox.client2.DropboxAPI.Entry;
import com.dropbox.client2.ProgressListener;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxIOException;
import com.dropbox.client2.exception.DropboxParseException;
import com.dropbox.client2.exception.DropboxPartialFileException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.exception.DropboxUnlinkedException;
import com.zenvetia.ppcloud.PPCloudFile;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Runs one Dropbox operation off the UI thread, chosen by TaskAction, and reports progress and the
 * outcome as messages to the optional handler. For UPLOAD, progress values are bytes sent; for
 * DOWNLAOD, they are percentages.
 */
public class DropboxTask extends AsyncTask<Void, Long, Boolean> {
	private Context mContext = null;
	private Boolean DEBUG = false;
	private DropboxAPI<?> mApi = null;
	private String TAG = "DropboxTask";
	private String mErrorMsg = null;
	private TaskAction m_TaskAction = TaskAction.NONE;
	private Handler m_MessageHandler = null;
	public ArrayList<PPCloudFile> PPCloudFiles = null;
	private volatile boolean m_isAbort = false;
	private ArrayList<File> m_UploadFiles = null;
	private String m_uploadName;
	private int	  m_TotalCount = 0;
	private int   m_CuerrentIndex = 1;
	private long mFileLen = 0;
	private ChunkedUploader mGetUploader = null;
	private String m_dropboxPath = null;
	private String m_DownloadUrl = null;
	private String m_StorePath = null;

	public enum TaskAction {
		DOWNLAOD, 
		UPLOAD,
		GET_FILE_LIST,
		GET_DRIVE_INFO,
		NONE
	}
	
	public boolean mIs401Error = false;
	
	public DropboxTask(TaskAction taskAction, Context context, DropboxAPI<?> mApi) {
		this.m_TaskAction = taskAction;
		// Keeps only the application context, so a task that outlives its Activity does not hold
		// on to it.
		this.mContext =  context.getApplicationContext();
		this.mApi = mApi;
	}
	
	public DropboxTask(TaskAction taskAction, Context context, DropboxAPI<?> mApi, String dropboxPath, Handler MessageHandler) {
		this.m_dropboxPath = dropboxPath;
		this.m_MessageHandler = MessageHandler;
		this.m_TaskAction = taskAction;
		this.mContext =  context.getApplicationContext();
		this.mApi = mApi;
		this.mPath = dropboxPath;		
	}
	
	public DropboxTask(TaskAction taskAction, Context context, DropboxAPI<?> mApi, String dropboxPath, ArrayList<File> aUploadFiles, Handler MessageHandler ) {
		this.m_UploadFiles = aUploadFiles;
		this.m_dropboxPath = dropboxPath;
		this.m_MessageHandler = MessageHandler;
		this.m_TaskAction = taskAction;
		this.mContext =  context.getApplicationContext();
		this.mApi = mApi;
		this.mPath = dropboxPath;
	}
	
	public DropboxTask(TaskAction taskAction, String aDownloadUrl, String aStorePath, Context context, DropboxAPI<?> mApi, Handler MessageHandler) {
		this.m_DownloadUrl = aDownloadUrl;
		this.m_MessageHandler = MessageHandler;
		this.m_TaskAction = taskAction;
		this.mContext =  context.getApplicationContext();
		this.mApi = mApi;
		this.m_StorePath = aStorePath;
	}
	
	
	public boolean getDriveInfo() {
		try {
			Account accountInfo = mApi.accountInfo();
			if (accountInfo != null){
				//Save user name
				if (Global.wnSetting != null) {
					Global.wnSetting.setDropBoxUserName(accountInfo.displayName);
				} 
				return true;
			}
		} catch (DropboxException e) {
            String msg = "DropboxException : " + e.getMessage();
            log(msg);
		}
		return false;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		// Reset on every run so a 401 from an earlier task is not reported again; callers read
		// this flag after the task completes.
		mIs401Error = false;
		switch (m_TaskAction) {		
		case GET_FILE_LIST:
			// The list result is not returned; onPostExecute decides success by whether
			// PPCloudFiles is null.
			getList();
			break;
		case UPLOAD:
			PPCloudFile aTargetFolder = new PPCloudFile();
			aTargetFolder.mPath = m_dropboxPath;
			// The folder path is joined directly with each file name, so m_dropboxPath must end
			// with "/".
			return insertFiles(aTargetFolder);
		case DOWNLAOD:
			aTargetFolder = new PPCloudFile();
			aTargetFolder.mDownloadUrl = m_DownloadUrl;
			return downloadFile(aTargetFolder, m_StorePath);
		case GET_DRIVE_INFO:
			return getDriveInfo();
		}	
		return true;
	}
	
	public boolean downloadFile(PPCloudFile aTargetFile, String aStorePath) {
		if (null == aTargetFile) {
			return false;
		}
		
		log("downloadFile");
		boolean bSuccess = false;
		OutputStream outputStream = null;
		try {
			// Create the target file if needed.
			log("aStorePath = " + aStorePath);
			
			File aStorageFile = new File(aStorePath);
			
			if (!aStorageFile.exists()) {
				aStorageFile.createNewFile();
			}
			
			outputStream = new FileOutputStream(aStorageFile);
			
			// Get the file.
			log("aTargetFile.mDownloadUrl = " + aTargetFile.mDownloadUrl);
			DropboxFileInfo aFileInfo = mApi.getFile(aTargetFile.mDownloadUrl, null, outputStream, new ProgressListener() {
				@Override
				public long progressInterval() {
					// Update progress every 500ms
					return 500;
				}

				@Override
				public void onProgress(long downloaded, long total) {
					// A percentage, for example 250 of 1000 bytes gives 25. If total is 0 the
					// double division yields NaN or Infinity before the cast.
					long percent = (long)(downloaded * 100.0 / total);
					publishProgress(percent);
				}
			});
			
            try {
                if (outputStream != null) {
                    outputStream.close();
					// Success is set only after close returns, so a failed close leaves the result
					// false even if the transfer finished.
					bSuccess = (aFileInfo != null);
                } else {
               		bSuccess = false;
                }

            } catch (IOException e) {} // ignore close exception

		} catch (DropboxUnlinkedException e) {
			mIs401Error = true;
			log("This app wasn't authenticated properly.");
		} catch (DropboxPartialFileException e) {
			log("Operation canceled");
		} catch (DropboxServerException e) {
			// Server-side exception.  These are examples of what could happen, but we don't do anything special with them here.
			if (e.error == DropboxServerException._304_NOT_MODIFIED) {
				// won't happen since we don't pass in revision with metadata
				log("_304_NOT_MODIFIED");
			} else if (e.error == DropboxServerException._401_UNAUTHORIZED) {
				// Unauthorized, so we should unlink them.  You may want to automatically log the user out in this case.
				mIs401Error = true;
				log("_401_UNAUTHORIZED");
			} else if (e.error == DropboxServerException._403_FORBIDDEN) {
				// Not allowed to access this
				log("_403_FORBIDDEN");
			} else if (e.error == DropboxServerException._404_NOT_FOUND) {
				// path not found (or if it was the thumbnail, can't be thumbnailed)
				log("_404_NOT_FOUND");
			} else if (e.error == DropboxServerException._406_NOT_ACCEPTABLE) {
				// too many entries to return
				log("_406_NOT_ACCEPTABLE");
			} else if (e.error == DropboxServerException._415_UNSUPPORTED_MEDIA) {
				// can't be thumbnailed
				log("_415_UNSUPPORTED_MEDIA");
			} else if (e.error == DropboxServerException._507_INSUFFICIENT_STORAGE) {
				// user is over quota
				log("_507_INSUFFICIENT_STORAGE");
			}
			// This gets the Dropbox error, translated into the user's language
			if(e.body.userError==null){
				Log.i(TAG, e.body.error);
			}else{
				Log.i(TAG, e.body.userError);
			}
		} catch (DropboxIOException e) {
			// Happens all the time, probably want to retry automatically.
			Log.i(TAG, "Network error.  Try again.");
		} catch (DropboxParseException e) {
			// Probably due to Dropbox server restarting, should retry
			Log.i(TAG, "DropBox error.  Try again.");
		} catch (DropboxException e) {
			// Unknown error
			Log.i(TAG, "Unknown error.  Try again.");
		} catch (FileNotFoundException e) {
			Log.i(TAG, "File Not Found.  Try again.");			
		}  catch (IOException e) {
            e.printStackTrace();
        } finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return bSuccess;
	}
	
	public void cancelTask()
	{
		// Only uploads can be cancelled. The flag is set before abort so the loop in insertFiles
		// stops at the next file even if abort throws. mGetUploader is null until the first file
		// starts, and the catch absorbs that.
		if (m_TaskAction == TaskAction.UPLOAD) {
			try { 
				m_isAbort = true;
				mGetUploader.abort();
			} catch (Exception e) {			
			}
		}
	}
	
	/**
	 * Uploads files one after another. A failure on one file is recorded in mErrorMsg and the loop
	 * moves on. The return value reflects only the last file attempted, or true if the loop was
	 * aborted.
	 */
	private boolean insertFiles(PPCloudFile aTargetFolder) {
		boolean bSuccess = false;
		m_TotalCount = m_UploadFiles.size();
		for(int i = 0; i < m_TotalCount; i++) {
			// One-based position of the file being sent.
			m_CuerrentIndex = i+1;
			if (m_isAbort) {
				// A cancelled batch is reported as success, so onPostExecute sends upload_finish
				// rather than upload_fail.
				bSuccess = true;
				break;
			}			
			bSuccess = false;
			FileInputStream fis = null;
			try {
				File aFile = m_UploadFiles.get(i);
				// onProgressUpdate reads this to turn byte counts into a percentage for the
				// current file.
				mFileLen =aFile.length();
				m_uploadName = aFile.getName();
				String path = "/" + aFile.getName();
				if (aTargetFolder != null) {
					// Plain concatenation, for example "/MyInk/WNXF/" + "a.wnxf" gives
					// "/MyInk/WNXF/a.wnxf".
					path = aTargetFolder.mPath + aFile.getName();
				}
					
				log("path = " + path);
				
				fis = new FileInputStream(aFile);
				
				ChunkedUploader getUploader = mApi.getChunkedUploader(fis, aFile.length());
				// Exposed to cancelTask, which may call abort from another thread while upload
				// runs.
				mGetUploader = getUploader;
		        getUploader.upload(new ProgressListener() {
					@Override
					public long progressInterval() {
						// Update the progress bar every 300ms
						return 300;
					}
					
					@Override
					public void onProgress(long bytes, long total) {
						publishProgress(bytes);
					}
				});
		        if (null != getUploader) {
			        if (getUploader.finish(path, null) != null) {
			        	bSuccess = true;
			        }
		        }
			} catch (DropboxUnlinkedException e) {
				mErrorMsg = e.getMessage();
				// This session wasn't authenticated properly or user unlinked
                Log.i(TAG, "This app wasn't authenticated properly.");
				mIs401Error = true;
			} catch (DropboxPartialFileException e) {
				mErrorMsg = e.getMessage();
                Log.i(TAG, "Operation canceled");
			} catch (DropboxServerException e) {
				mErrorMsg = e.getMessage();
				// Server-side exception.  These are examples of what could happen, but we don't do anything special with them here.
				if (e.error == DropboxServerException._304_NOT_MODIFIED) {
					// won't happen since we don't pass in revision with metadata
					log("_304_NOT_MODIFIED");
				} else if (e.error == DropboxServerException._401_UNAUTHORIZED) {
					// Unauthorized, so we should unlink them.  You may want to
					// automatically log the user out in this case.
                    mIs401Error = true;
                    log("_401_UNAUTHORIZED");
				} else if (e.error == DropboxServerException._403_FORBIDDEN) {
					// Not allowed to access this
					log("_403_FORBIDDEN");
				} else if (e.error == DropboxServerException._404_NOT_FOUND) {
					// path not found (or if it was the thumbnail, can't be
					// thumbnailed)
					log("_404_NOT_FOUND");
				} else if (e.error == DropboxServerException._406_NOT_ACCEPTABLE) {
					// too many entries to return
					log("_406_NOT_ACCEPTABLE");
				} else if (e.error == DropboxServerException._415_UNSUPPORTED_MEDIA) {
					// can't be thumbnailed
					log("_415_UNSUPPORTED_MEDIA");
				} else if (e.error == DropboxServerException._507_INSUFFICIENT_STORAGE) {
					// user is over quota
					log("_507_INSUFFICIENT_STORAGE");
				}
				// This gets the Dropbox error, translated into the user's
				// language
                if(e.body.userError==null){
                    Log.i(TAG, e.body.error);
                }else{
                    Log.i(TAG, e.body.userError);
                }
			} catch (DropboxIOException e) {
				mErrorMsg = "Network error.  Try again.";
				// Happens all the time, probably want to retry automatically.
				Log.i(TAG, "Network error.  Try again.");
			} catch (DropboxParseException e) {
				mErrorMsg = "DropBox error.  Try again.";
				// Probably due to Dropbox server restarting, should retry
				Log.i(TAG, "DropBox error.  Try again.");
			} catch (DropboxException e) {
				mErrorMsg = "Unknown error.  Try again.";
				// Unknown error
				Log.i(TAG, "Unknown error.  Try again.");
			} catch (FileNotFoundException e) {
				mErrorMsg = "File Not Found.  Try again.";
				Log.i(TAG, "File Not Found.  Try again.");
			} catch (Exception e) {
				mErrorMsg = "File Not Found.  Try again.";
				// Unknown error
				Log.i(TAG, "File Not Found.  Try again.");
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
					}
				}
			}
			
		}
		return bSuccess;
	}
	
	
	private String mPath;

	private ArrayList<PPCloudFile> getList() {
		log("list");
		// Fixed folder; only its .wnxf files are listed. The 1000 passed below caps how many
		// entries are fetched.
		String path = "/MyInk/WNXF/";
		// Cleared first so a failed call leaves null, which onPostExecute reports as list failure.
		PPCloudFiles = null;
		try {
            // Get the metadata for a directory
			Entry dirent = mApi.metadata(path, 1000, null, true, null);
			if (dirent.isDir && dirent.contents != null) {
				PPCloudFiles =  new ArrayList<PPCloudFile>();
				// Collect the .wnxf files in that directory
				for (int i = dirent.contents.size() - 1; i >= 0; --i) {
					Entry ent = dirent.contents.get(i);
					if (ent.fileName().endsWith(".wnxf")){
						PPCloudFiles.add(convertFileToDriveFile(ent)) ;
					}
				}
			} else {
				log("File or empty directory");
			}
			
		} catch (DropboxUnlinkedException e) {
			// This session wasn't authenticated properly or user unlinked
			mIs401Error = true;
            Log.i(TAG, "This app wasn't authenticated properly.");
		} catch (DropboxPartialFileException e) {
			// We canceled the operation
            Log.i(TAG, "Operation canceled");
		} catch (DropboxServerException e) {
			// Server-side exception.  These are examples of what could happen, but we don't do anything special with them here.
			if (e.error == DropboxServerException._304_NOT_MODIFIED) {
				// won't happen since we don't pass in revision with metadata
				log("_304_NOT_MODIFIED");
			} else if (e.error == DropboxServerException._401_UNAUTHORIZED) {
				// Unauthorized, so we should unlink them.  You may want to automatically log the user out in this case.
				mIs401Error = true;
				log("_401_UNAUTHORIZED");
			} else if (e.error == DropboxServerException._403_FORBIDDEN) {
				// Not allowed to access this
				log("_403_FORBIDDEN");
			} else if (e.error == DropboxServerException._404_NOT_FOUND) {
				// path not found (or if it was the thumbnail, can't be thumbnailed)
				PPCloudFiles = new ArrayList<PPCloudFile>();
				log("_404_NOT_FOUND");
			} else if (e.error == DropboxServerException._406_NOT_ACCEPTABLE) {
				// too many entries to return
				log("_406_NOT_ACCEPTABLE");
			} else if (e.error == DropboxServerException._415_UNSUPPORTED_MEDIA) {
				// can't be thumbnailed
				log("_415_UNSUPPORTED_MEDIA");
			} else if (e.error == DropboxServerException._507_INSUFFICIENT_STORAGE) {
				// user is over quota
				log("_507_INSUFFICIENT_STORAGE");
			}
			// This gets the Dropbox error, translated into the user's language
			if(e.body.userError==null){
				Log.i(TAG, e.body.error);
			}else{
				Log.i(TAG, e.body.userError);
			}
		} catch (DropboxIOException e) {
			// Happens all the time, probably want to retry automatically.
			Log.i(TAG, "Network error.  Try again.");
		} catch (DropboxParseException e) {
			// Probably due to Dropbox server restarting, should retry
			Log.i(TAG, "DropBox error.  Try again.");
		} catch (DropboxException e) {
			// Unknown error
			Log.i(TAG, "Unknown error.  Try again.");
		} finally {
			// Any other failure is swallowed; the list built so far is returned.
			return PPCloudFiles;
		}
	}
	
	private PPCloudFile convertFileToDriveFile(Entry aEntry) {
		if (aEntry == null) {
			return null;
		} 
		PPCloudFile aPPCloudFile = new PPCloudFile();
		aPPCloudFile.mPath = aEntry.path;
		log("driveFile.path = " + aPPCloudFile.mPath);
		
		// The name is the last path segment, for example "/MyInk/WNXF/a.wnxf" gives "a.wnxf".
		String []array =  new String(aPPCloudFile.mPath).split("/");
		aPPCloudFile.mName = array[array.length - 1];	
		
		if (aEntry.isDir == true) {
			// Directory paths get a trailing slash so they can serve as upload targets, where
			// names are appended directly.
			aPPCloudFile.mPath = aEntry.path + "/";
		} else {
			aPPCloudFile.mType = aEntry.mimeType;
		}
		
		aPPCloudFile.mDescription = null;
		aPPCloudFile.mFileSize = aEntry.bytes;
		aPPCloudFile.mHashCode = aEntry.hash;
		aPPCloudFile.mCreateTime = null;

        // Set last modified time of document.

        SimpleDateFormat df = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
        Date d = null;

        try {
            d = df.parse(aEntry.modified);
        } catch (ParseException ex) {
            ex.printStackTrace();
            String msg = "Error Message : " + ex.getMessage();
            log(msg);
        }
		// Stays null when the timestamp could not be parsed.
		aPPCloudFile.mLastModifiedTime = d;   
		// The Dropbox path itself is what downloadFile passes to getFile.
		aPPCloudFile.mDownloadUrl = aPPCloudFile.mPath;
	
		return aPPCloudFile;
	}
	
	private void log(String aMessage)
	{
		if (DEBUG) {
			// The error message is overwritten only when DEBUG is on.
			mErrorMsg = aMessage;
			Log.d(TAG, aMessage);
		}
	}
	
	@Override
	protected void onProgressUpdate(Long... progress) {
		Message aMsg;
		long percent = 0;
        Bundle bundle;
		switch (m_TaskAction) {		
		case UPLOAD:
            // Rounds to the nearest percent, for example 1000 of 3000 bytes gives 33. An empty
            // file makes the ratio NaN, which casts to 0.
            percent = (int) (100.0 * progress[0] / mFileLen + 0.5);

			if (m_MessageHandler != null) {
	            bundle = new Bundle();
	            bundle.putLong("percentage", percent);
	            aMsg = new Message();
	            aMsg.what = R.id.dropbox_upload_progress;
	            aMsg.setData(bundle);
	            m_MessageHandler.sendMessage(aMsg);
			}
			break;
		case DOWNLAOD:
			if (m_MessageHandler != null) {
	            bundle = new Bundle();
	            // Download progress arrives already as a percentage, so it is only formatted.
	            String aMessage = progress[0] + "% ";
	            bundle.putString("percentage", aMessage);
	            aMsg = new Message();
	            aMsg.what = R.id.dropbox_download_progress;
	            aMsg.setData(bundle);
	            m_MessageHandler.sendMessage(aMsg);
			}	
		// The DOWNLAOD case falls through to here, which only breaks.
		default:
			break;
		}
    }

   
    @Override
    protected void onPostExecute(Boolean result) {
		// Runs on the UI thread. Nothing is sent when no handler was given.
		switch (m_TaskAction) {
		case GET_FILE_LIST:
			if (m_MessageHandler != null) {
				if (PPCloudFiles != null) {
					m_MessageHandler.sendEmptyMessage(R.id.dropbox_get_file_list_finish);
				} else {
					m_MessageHandler.sendEmptyMessage(R.id.dropbox_get_file_list_fail);
				}
			}
			break;
		case UPLOAD:
			if (m_MessageHandler != null) {
				if (result) {
					m_MessageHandler.sendEmptyMessage(R.id.dropbox_upload_finish);
				} else {
					m_MessageHandler.sendEmptyMessage(R.id.dropbox_upload_fail);
				}
			}
			break;
		case DOWNLAOD:
			if (m_MessageHandler != null) {
				if (result) {
					m_MessageHandler.sendEmptyMessage(R.id.dropbox_download_finish);
				} else {
					m_MessageHandler.sendEmptyMessage(R.id.dropbox_download_fail);
				}
			}
			break;
		case GET_DRIVE_INFO:
			if (m_MessageHandler != null) {
				if (result) {
					m_MessageHandler.sendEmptyMessage(R.id.dropbox_get_drive_info_finish);
				} else {
					m_MessageHandler.sendEmptyMessage(R.id.dropbox_get_drive_info_fail);
				}
			}
			break;
		}
    }

    private void showToast(String msg) {
        Toast error = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        error.show();
    }
}
