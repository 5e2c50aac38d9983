/*
 * Drives the app's Dropbox features end to end under Robolectric: signing in and out from
 * settings, exporting a note as WNXF, PDF and JPG pages, importing a WNXF as a new note and then
 * over itself, and the no-network toast. Each test starts from an empty target/dropbox folder and
 * cleared Global statics, then launches main through launch. From there it clicks through popups
 * with pick, upload, fileList and importFirst, which poll with waitFor for a toast, an adapter or
 * a dialog. Uploads land under target/dropbox/MyInk/<type>, so results are checked by reading that
 * folder directly.
 */
package com.zenvetia.ppcloud.dropbox;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnedit.SystemSetting;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** Dropbox from the app's screens, against the local replacement server (Host.dropbox, folder target/dropbox). */
@RunWith(RobolectricTestRunner.class)
public class DropboxTest
{
	/**
	 * Root of the server's files: the tests read uploads from it and place the file to import in
	 * it, so its MyInk/<type> layout is what the assertions check.
	 */
	private static final File CLOUD = new File("target/dropbox");

	@Before
	public void emptyCloud() throws Exception
	{
		// Wiped recursively before being recreated, so a file left by an earlier test cannot
		// satisfy the one-file-per-folder check in upload or the list()[0] reads.
		delete(CLOUD);
		CLOUD.mkdirs();
		// a fresh process: the statics are those of this test's app
		Global.clearGlobalMemory();
		pastFirstLaunch();
	}

	@Test
	public void settingsLogInThenLogOut() throws Exception
	{
		main m = launch().get();
		m.findViewById(R.id.ib_setting).performClick();
		// The settings click only queues an intent on the shadow, so SystemSetting is built from
		// that intent by hand.
		ActivityController<SystemSetting> c = Robolectric.buildActivity(SystemSetting.class, shadowOf(m).getNextStartedActivity()).setup();
		SystemSetting s = c.get();
		TextView tv = s.findViewById(R.id.tv_dropbox), user = s.findViewById(R.id.tv_dropbox_user);
		assertEquals(s.getString(R.string.system_setting_login_dropbox), tv.getText().toString());
		s.findViewById(R.id.ll_dropbox).performClick();
		c.pause().resume(); // back from the sign-in page
		assertEquals(s.getString(R.string.system_setting_logout_dropbox), tv.getText().toString());
		// The user name arrives after sign-in, so the test polls the setting and then idles the
		// main looper a second to let the label catch up.
		waitFor(() -> Global.wnSetting.getDropBoxUserName().length() > 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Local User", user.getText().toString());
		assertEquals(View.VISIBLE, user.getVisibility());

		// A second click on the same row signs out: the label flips back, the user line hides and
		// the stored keys are gone.
		s.findViewById(R.id.ll_dropbox).performClick();
		assertEquals(s.getString(R.string.system_setting_login_dropbox), tv.getText().toString());
		assertEquals(View.GONE, user.getVisibility());
		assertFalse(Global.dropbox.isKeysExist());
	}

	@Test
	public void exportsWnxfPdfAndJpgPages() throws Exception
	{
		// Two pages, so the JPG export should give one folder holding two images.
		newNote("Trip", page("abc"), page("def"));
		ActivityController<main> c = launch();
		main m = c.get();
		m.findViewById(R.id.ib_export).performClick();
		pick(m, R.string.export_to_dropbox);
		c.pause().resume(); // back from the sign-in page: the type popup follows
		// Only this first export goes through sign-in; the later two pick Dropbox and go straight
		// on to the type popup.
		upload(m, R.string.export_mail_wnxf, "WNXF");
		m.findViewById(R.id.ib_export).performClick();
		pick(m, R.string.export_to_dropbox);
		upload(m, R.string.export_mail_pdf, "PDF");
		m.findViewById(R.id.ib_export).performClick();
		pick(m, R.string.export_to_dropbox);
		upload(m, R.string.export_mail_jpg, "JPG");

		// The WNXF name is the note name, an underscore, six digits, an underscore and more text
		// before .wnxf, e.g. Trip_123456_x.wnxf.
		assertTrue(new File(CLOUD, "MyInk/WNXF").list()[0].matches("Trip_\\d{6}_.*\\.wnxf"));
		// The PDF is checked only by its first four bytes, read as ISO-8859-1 so that each byte
		// maps to one char.
		assertEquals("%PDF", new String(java.nio.file.Files.readAllBytes(new File(CLOUD, "MyInk/PDF").listFiles()[0].toPath()), 0, 4, "ISO-8859-1"));
		// JPG export makes one subfolder for the note, with one file per page inside it.
		File[] pages = new File(CLOUD, "MyInk/JPG").listFiles()[0].listFiles();
		assertEquals(2, pages.length);
		assertTrue(pages[0].getName().endsWith(".jpg"));
	}

	@Test
	public void importsAsNewNoteThenReplaces() throws Exception
	{
		WNNote n = newNote("Trip", page("abc"));
		// The WNXF is written straight into the cloud folder and the note is then deleted, so main
		// starts with no notes and the only copy is on the server.
		File wnxf = new File(CLOUD, "MyInk/WNXF/Trip.wnxf");
		wnxf.getParentFile().mkdirs();
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.exportWNXF(n.identifier, n.pageIdentifiers, wnxf, null));
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.deleteNote(n.identifier, true));
		ActivityController<main> c = launch();
		main m = c.get();
		assertEquals(0, Global.AllNoteBase.size());

		m.findViewById(R.id.iv_import).performClick();
		c.pause().resume(); // back from the sign-in page: the file list follows
		importFirst(m, false);
		assertEquals(1, Global.AllNoteBase.size());
		// The imported note keeps the identifier stored in the file rather than getting a new one.
		assertEquals(n.identifier, Global.SelectNoteBase.identifier);
		assertEquals("Trip", Global.SelectNoteBase.name);

		m.findViewById(R.id.iv_import).performClick();
		// The second import finds the note already there, so importFirst answers the replace
		// question; the count stays at one.
		importFirst(m, true);
		assertEquals(1, Global.AllNoteBase.size());
		assertTrue(WNFileManager.noteIsExist(n.identifier));

		// the file gone from the server once the list has come: the download fails
		m.findViewById(R.id.iv_import).performClick();
		// fileList waits until the list has been fetched, so deleting now leaves a listed name
		// with no file behind it.
		fileList();
		assertTrue(wnxf.delete());
		importFirst(m, false, R.string.cloud_download_fail);
	}

	@Test
	public void noNetworkIsReported() throws Exception
	{
		newNote("Trip", page("abc"));
		main m = launch().get();
		ConnectivityManager cm = (ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the import click is refused with a toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		m.findViewById(R.id.iv_import).performClick();
		assertEquals(m.getString(R.string.cloud_no_net), ShadowToast.getTextOfLatestToast());

		// A Wi-Fi network that is present but disconnected also counts as no network; the export
		// stops before any keys are stored.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		ShadowToast.reset();
		m.findViewById(R.id.ib_export).performClick();
		pick(m, R.string.export_to_dropbox);
		assertEquals(m.getString(R.string.cloud_no_net), ShadowToast.getTextOfLatestToast());
		assertFalse(Global.dropbox.isKeysExist());
	}

	/**
	 * Builds main through its full start-up, then waits 500 ms with settle before a test clicks
	 * anything.
	 */
	private static ActivityController<main> launch()
	{
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		settle(500);
		return c;
	}

	/** Clicks the item of the latest popup whose text is the string. */
	private static void pick(main m, int stringId)
	{
		// Clicks the parent row of the matching label rather than the label itself; a text not in
		// the popup gives null from find and a NullPointerException here.
		View item = find(shadowOf(app()).getLatestPopupWindow().getContentView(), m.getString(stringId));
		((View) item.getParent()).performClick();
		settle(100);
	}

	/**
	 * Depth-first search returning the first TextView, in child order, whose text equals the
	 * string, or null when none does.
	 */
	private static View find(View v, String text)
	{
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	/** Picks the type in the type popup and waits for the upload dialog to finish. */
	private static void upload(main m, int type, String folder)
	{
		// Toasts are reset first so the wait below cannot pass on the finish toast of an earlier
		// upload.
		ShadowToast.reset();
		pick(m, type);
		waitFor(() -> m.getString(R.string.cloud_upload_finish).equals(ShadowToast.getTextOfLatestToast()));
		// After its own upload each export folder must hold exactly one entry.
		assertEquals(1, new File(CLOUD, "MyInk/" + folder).list().length);
	}

	/** Waits for the file list popup to list the files. */
	private static ListView fileList()
	{
		// The list view is taken from the latest popup, which must be the file list the import
		// click opened.
		ListView list = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_filelist);
		waitFor(() -> list.getAdapter() != null);
		// Each test puts only Trip.wnxf on the server, so it must be the first item.
		assertEquals("Trip.wnxf", list.getAdapter().getItem(0));
		return list;
	}

	private static void importFirst(main m, boolean replace)
	{
		importFirst(m, replace, R.string.import_finish);
	}

	/** Picks the first file of the list popup and waits for the import's toast, answering "replace" to the question if told to. */
	private static void importFirst(main m, boolean replace, int toast)
	{
		ShadowToast.reset();
		ListView list = fileList();
		// Child 0 is the first visible row, passed as the view of position 0.
		list.performItemClick(list.getChildAt(0), 0, 0);
		if (replace)
		{
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			// The negative button is the one that replaces, as the replace flag expects.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		// Any toast ends the wait and its text is checked after, so a failure toast shows as a
		// mismatch rather than a timeout.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(m.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Children are deleted first, since File.delete fails on a non-empty folder; a missing file
	 * has null children and its delete just returns false.
	 */
	private static void delete(File f)
	{
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				delete(c);
		f.delete();
	}
}
