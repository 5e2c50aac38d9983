/*
 * Shows the about screen: a button opens the web address in string resource system_setting_pp_http
 * through PPUtility.goWebView, and a text view shows the package version name followed by a build
 * date.
 */
package com.zenvetia.wnview;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class About extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_main);
		
		init();
	}
	
	private void init()
	{
		Button btn_go_web = (Button) findViewById(R.id.btn_go_web);
		// Each view is used only if the layout contains it.
		if (btn_go_web != null)
		{
			btn_go_web.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					PPUtility.goWebView(About.this, false, About.this.getString(R.string.system_setting_pp_http));
					return;
				}
			});
		}
		
		// build date is taken from the timestamp of classes.dex in the APK
		String aBuildDateStr = "";
		try
		{
		    ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), 0);
		    // sourceDir is the path of the installed APK, opened here as a zip. The finally block
		    // closes it even when reading the entry fails.
		    ZipFile zf = new ZipFile(ai.sourceDir);
		    try
		    {
		        ZipEntry ze = zf.getEntry("classes.dex");
		        // If classes.dex is missing, ze is null and the resulting exception is caught
		        // below, leaving the date empty.
		        long time = ze.getTime();
		        Format fFormat = new SimpleDateFormat("yyyy-MM-dd");
		        aBuildDateStr = fFormat.format(new Date(time));
		    }
		    finally
		    {
		        zf.close();
		    }
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		String aVersionString = null;
		try
		{
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			aVersionString = pinfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// Fallback text, used only when the package cannot be looked up.
			aVersionString = "2.0.0";
			e.printStackTrace();
		}
		
		TextView tv_version = (TextView) findViewById(R.id.tv_version);
		if(tv_version != null)
		{
			// Example: version name 2.1 with no build date gives "Version 2.1 " with a trailing
			// space.
			tv_version.setText(("Version ") + aVersionString + " " + aBuildDateStr);
		}
	}
}
