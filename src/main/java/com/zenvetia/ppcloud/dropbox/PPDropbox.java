/*
 * Connects the app to a Dropbox account and starts Dropbox transfer tasks. The constructor builds
 * an API session from credentials kept in the "prefs" shared preferences. login and getSession
 * move the session through the OAuth2 flow and store the resulting token. Upload, download,
 * listing and drive-info calls each create and execute a new DropboxTask and keep it in
 * m_DropboxTask. is401Error, cancelUpload and getFileListPart2 therefore read whichever task was
 * started last. setActivity must keep mActivity current, because preferences, toasts and the auth
 * flow all go through it.
 */
package com.zenvetia.ppcloud.dropbox;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.zenvetia.ppcloud.PPCloudFile;
import com.zenvetia.ppcloud.PPCloudInfo;
import com.zenvetia.wnutility.Global;

import java.io.File;
import java.util.ArrayList;

public class PPDropbox {

	// App key and secret assigned by Dropbox.
	final static private String APP_KEY = "YOUR_APP_KEY";
	final static private String APP_SECRET = "YOUR_APP_SECRET";

	/**
	 * clearKeys wipes this entire preferences file, so any other value stored under this name is
	 * removed on logout.
	 */
	final static private String ACCOUNT_PREFS_NAME = "prefs";
	/**
	 * Holds either the marker "oauth2:" for an OAuth2 token or an OAuth1 key; loadAuth branches on
	 * this marker.
	 */
	final static private String ACCESS_KEY_NAME = "ACCESS_KEY";
	/**
	 * Holds the OAuth2 access token when the key is "oauth2:", otherwise the OAuth1 secret.
	 */
	final static private String ACCESS_SECRET_NAME = "ACCESS_SECRET";

	final static private boolean USE_OAUTH1 = false;

	// dropbox folder name
	private final String PHOTO_DIR = "/Photos/";
	/**
	 * These are upload and listing targets; image uploads add a per-export subfolder under
	 * IMAGE_DIR.
	 */
	private final String WNXF_DIR = "/MyInk/WNXF/";
	private final String PDF_DIR = "/MyInk/PDF/";
	private final String IMAGE_DIR = "/MyInk/JPG/";

	private Activity mActivity = null;

	private boolean DEBUG = false;
	private String TAG = "PPDropbox";
	private DropboxAPI<AndroidAuthSession> mApi = null;	

	/**
	 * A cached flag: isLogIn sets it lazily from stored keys, and logOut resets it.
	 */
	private boolean mLoggedIn = false;

	/**
	 * Each launch method replaces this, so only the most recent task can be cancelled, checked for
	 * a 401 or read for a file list.
	 */
	private DropboxTask m_DropboxTask = null;
	private PPCloudInfo m_PPCloudInfo = null;

	public PPDropbox(Activity aActivity) {

		mActivity = aActivity;

		// buildSession loads any stored token, so an account linked earlier is usable without
		// signing in again.
		AndroidAuthSession session = buildSession();
		mApi = new DropboxAPI<AndroidAuthSession>(session);

		m_PPCloudInfo = new PPCloudInfo();

	}
	
	public void setActivity(Activity aActivity) {
		mActivity = aActivity;
	}
	
	/**
	 * True only when both values are stored. Empty strings count as present here, although
	 * loadAuth ignores them.
	 */
	public boolean isKeysExist() {
		SharedPreferences prefs = mActivity.getSharedPreferences(ACCOUNT_PREFS_NAME, 0);
		String keyName = prefs.getString(ACCESS_KEY_NAME, null);
		String secretName = prefs.getString(ACCESS_SECRET_NAME, null);
		if (keyName != null && secretName != null)
			return true;
		else
			return false;
	}

	public boolean isLogIn() {
		boolean isKeysExist = isKeysExist();
		// Once the flag is true, later calls return it without reading preferences again. The
		// stored secret is passed as an OAuth2 token whatever the key marker holds.
		if (!mLoggedIn & isKeysExist) {
			if(mApi != null){
				mApi.getSession().setOAuth2AccessToken(getSecretName());
				mLoggedIn = true;
			}
		}

		return mLoggedIn;
	}
	
	public boolean is401Error() {

		// Returns false when no task has run yet.
		return m_DropboxTask!=null?m_DropboxTask.mIs401Error: false;	
	}
	
	/**
	 * Unlinking before clearKeys ensures neither the session nor the preferences keep the token.
	 */
	public void logOut() {
		// Remove credentials from the session
		mApi.getSession().unlink();
		mLoggedIn = false;
		// Clear our stored keys
		clearKeys();
	}
	
	/**
	 * There are three cases: reuse stored keys, finish an auth flow the user just returned from,
	 * or start a new flow.
	 */
	public void login() {
		// Start the remote authentication	
		if(isKeysExist()){	
			mApi.getSession().setOAuth2AccessToken(getSecretName());
			mLoggedIn = true;

		}else{

			if (mApi.getSession().authenticationSuccessful()){
				// If finishing throws, the error is shown and mLoggedIn stays false.
				try {

					mApi.getSession().finishAuthentication();
					storeAuth(mApi.getSession());
					mLoggedIn = true;	

				} catch (IllegalStateException e) {
					showToast("Couldn't authenticate with Dropbox: " + e.getLocalizedMessage());
					Log.i(TAG, "Error authenticating", e);
				}
			}else{					
				// This leaves the app for the Dropbox sign-in. mLoggedIn stays false until a later
				// login or getSession call finishes authentication.
				mApi.getSession().startOAuth2Authentication(mActivity);
			}
		}		
	}
	
	private String getKeyName(){
		
		SharedPreferences prefs = mActivity.getSharedPreferences(ACCOUNT_PREFS_NAME, 0);
		String keyName = prefs.getString(ACCESS_KEY_NAME, null);
		
		return keyName;
	}
	
	private String getSecretName(){
     
		SharedPreferences prefs = mActivity.getSharedPreferences(ACCOUNT_PREFS_NAME, 0);
		String secretName = prefs.getString(ACCESS_SECRET_NAME, null);
		
		return secretName;
	}
	
	private void storeKeys(String aKey, String aSecret) {
		// Save the access key for later
		SharedPreferences prefs = mActivity.getSharedPreferences(ACCOUNT_PREFS_NAME, 0);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(ACCESS_KEY_NAME, aKey);
		edit.putString(ACCESS_SECRET_NAME, aSecret);
		edit.commit();
	}


	/**
	 * Finishes a pending OAuth2 flow like login does, but stores the token through storeKeys with
	 * the "oauth2:" marker. It then starts a drive-info task, which replaces m_DropboxTask. If
	 * finishing throws, the exception is ignored and the state is unchanged.
	 */
	public AndroidAuthSession getSession() {
		  if (mApi.getSession().authenticationSuccessful()){
				try {
					
					mApi.getSession().finishAuthentication();
					String accessToken = mApi.getSession().getOAuth2AccessToken();				
					storeKeys("oauth2:", accessToken);
					mLoggedIn = true;
					getDriveInfo();
				} catch (IllegalStateException e) {

				}
			}
		  return mApi.getSession();		
	}
	
	public void insetFiles(String aImageDirName, ArrayList<File> aFiles, Handler MessageHandler) {
		// For example, aImageDirName "Note_000012_t" gives "/MyInk/JPG/Note_000012_t/".
		String aDirName = IMAGE_DIR + aImageDirName + "/";
		m_DropboxTask = new DropboxTask(DropboxTask.TaskAction.UPLOAD, mActivity, mApi, aDirName, aFiles, MessageHandler);
		m_DropboxTask.execute();
	}

	public void insetFiles(Global.ExportFileType exportFileType, ArrayList<File> aFiles, Handler MessageHandler) {

		// Only PDF and WNXF create a new task here.
		switch(exportFileType){

		case PDF:
			m_DropboxTask = new DropboxTask(DropboxTask.TaskAction.UPLOAD, mActivity, mApi, PDF_DIR, aFiles, MessageHandler);		
			break;

		case WNXF:
			m_DropboxTask = new DropboxTask(DropboxTask.TaskAction.UPLOAD, mActivity, mApi, WNXF_DIR, aFiles, MessageHandler);			
			break;

		}

		m_DropboxTask.execute();
	}

	public void cancelUpload(){

		// Does nothing if no task has been started.
		if (m_DropboxTask != null) {
			m_DropboxTask.cancelTask();
		}

	}

	private void DownloadFile(Handler MessageHandler) {	

		m_DropboxTask = new DropboxTask(DropboxTask.TaskAction.DOWNLAOD, mActivity, mApi, WNXF_DIR, MessageHandler);			
		m_DropboxTask.execute();
	}

	/**
	 * Fetches one URL into aStorePath, unlike the folder-wide overload above.
	 */
	public void DownloadFile(String aDownloadUrl, String aStorePath, Handler MessageHandler) {

		m_DropboxTask = new DropboxTask(DropboxTask.TaskAction.DOWNLAOD, aDownloadUrl, aStorePath, mActivity, mApi, MessageHandler);			
		m_DropboxTask.execute();
	}
	
	/**
	 * This is the first half of a two-step listing: it starts a task that lists WNXF_DIR.
	 */
	public void getFileListPart1(Handler MessageHandler){
		m_DropboxTask = new DropboxTask(DropboxTask.TaskAction.GET_FILE_LIST, mActivity, mApi, WNXF_DIR, MessageHandler);			
		m_DropboxTask.execute();
	}
	
	public ArrayList<PPCloudFile> getFileListPart2(){
		
		// Read this only after the listing task has delivered results. Another task started in
		// between replaces m_DropboxTask, and returns null if no task exists.
		return m_DropboxTask != null? m_DropboxTask.PPCloudFiles: null;
	}
	
	public void getDriveInfo(){
		m_DropboxTask = new DropboxTask(DropboxTask.TaskAction.GET_DRIVE_INFO, mActivity, mApi);			
		m_DropboxTask.execute();
	}

	private void log(String aMessage) {
		
		if (DEBUG) {
			Log.d(TAG, aMessage);
		}
	}

	private boolean checkAppKeySetup() {
		// Check to make sure that we have a valid app key
		if (APP_KEY.startsWith("CHANGE") ||	APP_SECRET.startsWith("CHANGE")) {
			showToast("You must apply for an app key and secret from developers.dropbox.com, and add them to the DBRoulette ap before trying it.");
			return false;
		}

		// Check if the app has set up its manifest properly.
		Intent testIntent = new Intent(Intent.ACTION_VIEW);
		String scheme = "db-" + APP_KEY;
		String uri = scheme + "://1/test";
		testIntent.setData(Uri.parse(uri));
		PackageManager pm = mActivity.getPackageManager();
		// If no installed activity handles a URI with the "db-" scheme, the manifest lacks the
		// auth activity registration.
		if (pm.queryIntentActivities(testIntent, 0).size() == 0) {
			showToast("URL scheme in your app's " +
					"manifest is not set up correctly. You should have a " +
					"com.dropbox.client2.android.AuthActivity with the " +
					"scheme: " + scheme);
			return false;
		}

		return true;
	}

	private void showToast(String msg) {
		Toast error = Toast.makeText(mActivity, msg, Toast.LENGTH_LONG);
		error.show();
	}

	/**
	 * Loads the stored access token into the session, if one is stored.
	 */
	private void loadAuth(AndroidAuthSession session) {
		SharedPreferences prefs = mActivity.getSharedPreferences(ACCOUNT_PREFS_NAME, 0);
		String key = prefs.getString(ACCESS_KEY_NAME, null);
		String secret = prefs.getString(ACCESS_SECRET_NAME, null);
		// Missing or empty values leave the session without credentials.
		if (key == null || secret == null || key.length() == 0 || secret.length() == 0) return;

		if (key.equals("oauth2:")) {
			// If the key is set to "oauth2:", then we can assume the token is for OAuth 2.
			session.setOAuth2AccessToken(secret);
		} else {
			// Still support using old OAuth 1 tokens.
			session.setAccessTokenPair(new AccessTokenPair(key, secret));
		}
	}

	/**
	 * Keeps the access token of the session in a local store.
	 */
	private void storeAuth(AndroidAuthSession session) {
		// Store the OAuth 2 access token, if there is one.
		String oauth2AccessToken = session.getOAuth2AccessToken();
		// An OAuth2 token takes precedence. An OAuth1 pair is written only when no OAuth2 token
		// exists, and nothing is written if neither exists.
		if (oauth2AccessToken != null) {
			SharedPreferences prefs = mActivity.getSharedPreferences(ACCOUNT_PREFS_NAME, 0);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString(ACCESS_KEY_NAME, "oauth2:");
			edit.putString(ACCESS_SECRET_NAME, oauth2AccessToken);
			edit.commit();
			return;
		}
		// Store the OAuth 1 access token, if there is one.
		AccessTokenPair oauth1AccessToken = session.getAccessTokenPair();
		if (oauth1AccessToken != null) {
			SharedPreferences prefs = mActivity.getSharedPreferences(ACCOUNT_PREFS_NAME, 0);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString(ACCESS_KEY_NAME, oauth1AccessToken.key);
			edit.putString(ACCESS_SECRET_NAME, oauth1AccessToken.secret);
			edit.commit();
			return;
		}
	}

	private void clearKeys() {
		SharedPreferences prefs = mActivity.getSharedPreferences(ACCOUNT_PREFS_NAME, 0);
		SharedPreferences.Editor edit = prefs.edit();
		edit.clear();
		edit.commit();
	}

	/**
	 * Called once, from the constructor.
	 */
	private AndroidAuthSession buildSession() {
		AppKeyPair appKeyPair = new AppKeyPair(APP_KEY, APP_SECRET);
		AndroidAuthSession session = new AndroidAuthSession(appKeyPair);
		loadAuth(session);
		return session;
	}
}
