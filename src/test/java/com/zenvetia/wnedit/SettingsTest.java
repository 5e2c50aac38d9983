/*
 * Opens main's settings and checks its rows: help, privacy policy and more apps load their
 * addresses in ViewWeb, the problem report builds a mail intent, and About shows the app's name
 * and version. open passes the first launch, starts main and follows its setting click, and row
 * clicks an item of the lv_other list by position. Each result is read from the activity that the
 * click starts next.
 */
package com.zenvetia.wnedit;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.wnutility.Global;
import com.zenvetia.wnview.About;
import com.zenvetia.wnview.ViewWeb;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** Settings from main: help, EULA and more-apps pages, problem report, About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	private SystemSetting open() throws Exception
	{
		pastFirstLaunch();
		main m = startMain();
		m.findViewById(R.id.ib_setting).performClick();
		return next(m, SystemSetting.class);
	}

	private static void row(SystemSetting s, int i)
	{
		shadowOf((ListView) s.findViewById(R.id.lv_other)).performItemClick(i);
	}

	@Test
	public void helpEulaAndMoreAppsOpenTheirPages() throws Exception
	{
		SystemSetting s = open();
		// Rows 0, 2 and 4 pair in order with the help, privacy policy and more-apps addresses.
		int[] rows = { 0, 2, 4 };
		int[] urls = { R.string.system_setting_help_http, R.string.system_setting_privacypolicy_http, R.string.system_setting_more_app_http };
		for (int i = 0; i < 3; i++)
		{
			row(s, rows[i]);
			ViewWeb w = next(s, ViewWeb.class);
			// The web view's last loaded address must be that row's string.
			assertEquals(s.getString(urls[i]), shadowOf((WebView) w.findViewById(R.id.wv_web)).getLastLoadedUrl());
		}
	}

	@Test
	public void problemReportMailsTheLog() throws Exception
	{
		SystemSetting s = open();
		// no mail app with attachments: a mail to support without the log
		row(s, 3);
		// The report intent comes after other work, so the test waits for it.
		waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(s).getNextStartedActivity();
		// The mail is wrapped in a chooser as its EXTRA_INTENT: a SENDTO with a mailto address and
		// the product in its text.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:android_support@vendor.example", mail.getDataString());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Product = WorldNote"));

		// with Gmail: the device log (logcat) is written under the log folder and attached
		PackageInfo gm = new PackageInfo();
		gm.packageName = "com.google.android.gm";
		gm.applicationInfo = new ApplicationInfo();
		gm.applicationInfo.packageName = gm.packageName;
		// Once this mail package is installed, the report is sent to it directly with attachments.
		shadowOf(s.getPackageManager()).installPackage(gm);
		// A line written to the log, so the attached file can be shown to contain it.
		Log.e("SettingsTest", "a line of the device log");
		row(s, 3);
		waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		Intent it = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, it.getAction());
		assertEquals("com.google.android.gm", it.getPackage());
		assertArrayEquals(new String[] { "android_support@vendor.example" }, it.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertTrue(it.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Acme Technical Support Request ("));
		ArrayList<Uri> uris = it.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		// The first stream is the log file, written in the app's log folder.
		File log = new File(uris.get(0).getPath());
		assertEquals(new File(Global.WNSDDirLogPath), log.getParentFile());
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("a line of the device log"));
		// The loading overlay is hidden again once the mail has been started.
		assertEquals(View.GONE, s.findViewById(R.id.layout_loading).getVisibility());
	}

	@Test
	public void aboutShowsNameAndVersion() throws Exception
	{
		SystemSetting s = open();
		row(s, 1);
		About a = next(s, About.class);
		// The label beside the version text, the first child of its parent, must be the app's
		// label.
		assertEquals(a.getApplicationInfo().loadLabel(a.getPackageManager()).toString(),
				((TextView) ((android.view.ViewGroup) a.findViewById(R.id.tv_version).getParent()).getChildAt(0)).getText().toString());
		String version = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
		// The version text starts with Version, the package's versionName and a space.
		assertTrue(((TextView) a.findViewById(R.id.tv_version)).getText().toString().startsWith("Version " + version + " "));
		a.findViewById(R.id.btn_go_web).performClick();
		// The About page's web button passes the privacy policy address to ViewWeb in the url
		// extra.
		assertEquals(a.getString(R.string.system_setting_pp_http), next(a, ViewWeb.class).getIntent().getStringExtra("url"));
	}
}
