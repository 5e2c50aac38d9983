/*
 * Builds a settings screen with a list of help, about, policy, problem-report and more-apps
 * entries, plus a Dropbox login toggle. Tapping the report entry collects the log on a background
 * task. It then mails the log with a device summary from createMainText, falling back to a plain
 * mail chooser if sending fails. setLoggedIn keeps m_DropboxIsLogin, the button label and the
 * user-name line in step; when no user name is stored yet, a Handler polls once a second until one
 * appears, and onDestroy removes any pending poll. onResume completes a Dropbox authentication
 * that has returned successfully.
 */
package com.zenvetia.wnedit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dropbox.client2.android.AndroidAuthSession;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.LogCollector;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.wnview.About;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SystemSetting extends Activity
{
	/**
	 * Recipient address used both for the log mail and for the mailto fallback.
	 */
	private final String m_Subject = "android_support@vendor.example";
	/**
	 * Subject prefix; the current time in brackets is appended at send time.
	 */
	private final String m_Title = "Acme Technical Support Request";

	/**
	 * Holds the last state passed to setLoggedIn and decides whether a tap logs out or starts a
	 * login.
	 */
	private boolean m_DropboxIsLogin = false;
	private TextView m_tv_dropbox = null;
	private TextView m_tv_dropbox_user = null;
	private LogCollector mLogCollector = null;
	private RelativeLayout m_layout_loading = null;
	private LinearLayout m_btn_dropbox = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_setting_main);
		init();
	}

	/**
	 * Wires views and listeners; called from onCreate after setContentView, since every
	 * findViewById here depends on the layout being set.
	 */
	private void init()
	{
		m_layout_loading = (RelativeLayout) findViewById(R.id.layout_loading);
		mLogCollector = new LogCollector(this);

		// The order of entries must match the case numbers in the click switch below: 0 help, 1
		// about, 2 privacy policy page (shown under the EULA label), 3 report, 4 more apps.
		ArrayList<String> aOther = new ArrayList<String>();
		aOther.add(getString(R.string.system_setting_help));
		aOther.add(getString(R.string.system_setting_about));
		aOther.add(getString(R.string.system_setting_eula));
		aOther.add(getString(R.string.system_setting_report));
		aOther.add(getString(R.string.about_more_app));

		ListView lv_other = (ListView) findViewById(R.id.lv_other);
		lv_other.setAdapter(new ArrayAdapter<String>(this, R.layout.left_item, aOther));
		lv_other.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long id)
			{
				switch (position)
				{
				case 0:
					PPUtility.goWebView(SystemSetting.this, false, getString(R.string.system_setting_help_http));
					break;
				case 1:
					Intent intent = new Intent();
					intent.setClass(SystemSetting.this, About.class);
					startActivity(intent);
					break;
				case 2:
					PPUtility.goWebView(SystemSetting.this, false, getString(R.string.system_setting_privacypolicy_http));
					break;
				case 3: // Send a problem report with the collected log
					// Log collection runs off the UI thread, while onPreExecute and onPostExecute
					// run on the UI thread to show and hide the loading overlay.
					new AsyncTask<Void, Void, Boolean>()
					{
						@Override
						protected Boolean doInBackground(Void... params)
						{
							return mLogCollector.collect();
						}
						
						@Override
						protected void onPreExecute()
						{
							if (m_layout_loading != null)
								m_layout_loading.setVisibility(View.VISIBLE);
						}
						
						@Override
						protected void onPostExecute(final Boolean aResult)
						{
							if (m_layout_loading != null)
								m_layout_loading.setVisibility(View.GONE);
							String getEmail = m_Subject;
							// The subject becomes the title plus the current time as yyyy/MM/dd
							// HH:mm:ss inside brackets.
							String getSubject = m_Title + " (" + PPUtility.getCurrentTimeString("yyyy/MM/dd HH:mm:ss") + ")";
							// The log directory must exist before a file path inside it is built;
							// if mkdirs cannot create it, nothing is sent and no fallback mail
							// opens.
							File aLogDir = new File(Global.WNSDDirLogPath);
							if (!aLogDir.exists())
							{
								aLogDir.mkdirs();
								if (!aLogDir.exists())
								{
									return;
								}
							}
							String getText = createMainText();
							// The log file is named after the current time string with a .txt
							// extension.
							String getFilePath = Global.WNSDDirLogPath + File.separator + PPUtility.getCurrentTimeString() + ".txt";
							boolean getReturnCode = mLogCollector.sendLogFile(getEmail, getSubject, getText, "Preface\n" + "Preface line 2", getFilePath, null);
							// When sendLogFile reports failure, a mailto chooser carries the same
							// subject and device text but no log attachment.
							if (getReturnCode == false)
							{
								String emailaddr = "mailto:" + m_Subject;
								Intent getIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(emailaddr));
								if (getIntent != null)
								{
									getIntent.putExtra(Intent.EXTRA_SUBJECT, getSubject);
									getIntent.putExtra(Intent.EXTRA_TEXT, getText);
									startActivity(Intent.createChooser(getIntent, null));
								}
							}
						}
					}.execute();
					break;
				case 4:
					PPUtility.goWebView(SystemSetting.this, false, getString(R.string.system_setting_more_app_http));
					break;
				}
			}
		});

		// The Dropbox views are looked up only here; the whole Dropbox section is skipped when the
		// layout has no ll_dropbox container.
		m_tv_dropbox_user = (TextView) findViewById(R.id.tv_dropbox_user);
		m_tv_dropbox = (TextView) findViewById(R.id.tv_dropbox);
		m_btn_dropbox = (LinearLayout) findViewById(R.id.ll_dropbox);
		if (m_btn_dropbox != null)
		{
			if (Global.dropbox != null)
			{
				// Registers this activity with the shared Dropbox helper, then shows the logged-in
				// state when stored keys exist.
				Global.dropbox.setActivity(this);
				setLoggedIn(Global.dropbox.isKeysExist());
				m_DropboxIsLogin = Global.dropbox.isKeysExist();
			}

			m_btn_dropbox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Logging out clears the stored user name through setLoggedIn(false); logging
					// in hands off to the Dropbox flow, which onResume completes.
					if (m_DropboxIsLogin)
					{
						Global.dropbox.logOut();
						setLoggedIn(false);
					}
					else
						Global.dropbox.login();
				}
			});
		}
	}
	/**
	 * Handler created with the activity, used to re-run the user-name check after a delay.
	 */
	final Handler setCloudUserNameTimer = new Handler();
	/**
	 * Polls for the Dropbox user name: shows it once it is non-empty, otherwise re-posts itself
	 * after 1000 ms. If wnSetting is null, it stops without re-posting.
	 */
	final Runnable setCloudUserNameRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			if (Global.wnSetting != null)
			{
				if (Global.wnSetting.getDropBoxUserName().length() > 0)
				{
					m_tv_dropbox_user.setText(Global.wnSetting.getDropBoxUserName());
					m_tv_dropbox_user.setVisibility(View.VISIBLE);

					// Also drops any other pending copy of this runnable, so a second post from
					// setLoggedIn does not keep polling.
					setCloudUserNameTimer.removeCallbacks(setCloudUserNameRunnable);
				}
				else
				{
					setCloudUserNameTimer.postDelayed(setCloudUserNameRunnable, 1000);
				}
			}
		}
	};
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Removing pending callbacks stops the poll from touching the views of a destroyed
		// activity.
		if (setCloudUserNameTimer != null)  
		{
			try  
			{
				setCloudUserNameTimer.removeCallbacks(setCloudUserNameRunnable);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Updates the button label and user-name line for the given state and stores that state in
	 * m_DropboxIsLogin. On login with no name stored yet, it starts the one-second poll; on
	 * logout, it clears the stored name and hides the line.
	 */
	private void setLoggedIn(boolean loggedIn)
	{
		if (loggedIn)
		{
			m_tv_dropbox.setText(getString(R.string.system_setting_logout_dropbox));
			if (Global.wnSetting != null)
			{
				if (Global.wnSetting.getDropBoxUserName().length() > 0)
				{
					m_tv_dropbox_user.setText(Global.wnSetting.getDropBoxUserName());
					m_tv_dropbox_user.setVisibility(View.VISIBLE);
				}
				else
				{
					setCloudUserNameTimer.postDelayed(setCloudUserNameRunnable, 1000);
				}
			}
		}
		else
		{
			if (Global.wnSetting != null)
				Global.wnSetting.setDropBoxUserName("");
			m_tv_dropbox.setText(getString(R.string.system_setting_login_dropbox));
			m_tv_dropbox_user.setVisibility(View.GONE);
		}

		m_DropboxIsLogin = loggedIn;
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

		// When the user comes back from the login flow, authenticationSuccessful is true.
		// finishAuthentication must run before the session is usable, and only after it does the
		// UI switch to logged in. An IllegalStateException leaves the state unchanged.
		if (Global.dropbox != null)
		{
			AndroidAuthSession session = Global.dropbox.getSession();
			if (session.authenticationSuccessful())
			{
				try
				{
					// Mandatory call to complete the auth
					session.finishAuthentication();
					setLoggedIn(true);
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Builds the key = value lines of the support text: OS version, locale as language_country
	 * (for example en_US), fixed product and license fields, app version with build date, and the
	 * short time zone name. The last line has no trailing newline.
	 */
	private String createMainText()
	{
		String aText = "";
		aText = aText + "OSType = Android\n";
		aText = aText + "OSV = " + Build.VERSION.RELEASE + "\n";
		aText = aText + "OSLang = " + Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry() + "\n";
		aText = aText + "Product = WorldNote\n";
		aText = aText + "AppLicense = free\n";

		// Get build date
		String aBuildDateStr = "";
		ZipFile zf = null;
		try
		{
			ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), 0);
			zf = new ZipFile(ai.sourceDir);
			ZipEntry ze = zf.getEntry("classes.dex"); 
			long time = ze.getTime();
			Format fFormat = new SimpleDateFormat("yyyy-MM-dd");
			aBuildDateStr = fFormat.format(new Date(time));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closes the APK zip whether or not reading it succeeded.
			if (zf != null)
			{
				try
				{
					zf.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		
		String aVersionString = "";
		try
		{
			PackageInfo pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			aVersionString = pinfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			aVersionString = "2.0.0";
			e.printStackTrace();
		}
		
		// Produces a line such as "SWV = <versionName> <yyyy-MM-dd>".
		aText = aText + "SWV = " + aVersionString + " " + aBuildDateStr + "\n";
		
		aText = aText + "AppLang = all\n";
		TimeZone tz = TimeZone.getDefault();
		// Passing false asks for the standard-time name even when daylight saving is in effect.
		aText = aText + "Regional = " + tz.getDisplayName(false, TimeZone.SHORT);		
	
		return aText;
	}
}
