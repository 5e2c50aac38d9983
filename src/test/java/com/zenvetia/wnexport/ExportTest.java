/*
 * Robolectric tests of export. The helpers open the export popups by reading the activity's
 * private PopupWindow fields through reflection, then click their items. Photo export copies each
 * page image into the public Pictures folder. Mail export starts an ACTION_SEND_MULTIPLE intent
 * whose files sit in the app's WNXF, image or PDF folders. `setUp` clears Global's statics and
 * writes a three-page note "Trip" before main starts, so each test begins from that one note.
 */
package com.zenvetia.wnexport;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.wnadapter.EximportAdapter;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.wnxf.PPExchange;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** Export from main (and ViewPage): to the pictures folder, and by mail as WNXF, JPG or PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest
{
	private WNNote note;
	private main m;

	@Before
	public void setUp() throws Exception
	{
		// as when the last test's main closed: statics outlive a test in the shared sandbox
		Global.clearGlobalMemory();
		// The note is written before main is created.
		pastFirstLaunch();
		note = newNote("Trip", page("a"), page("b"), page("c"));
		m = startMain();
	}

	@Test
	public void photoCopiesEachPageToPictures() throws Exception
	{
		File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Target 0 of the export popup is the pictures folder.
		exportTo(m, 0);
		// The finish toast is the only completion signal waited on here.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(m.getString(R.string.export_export_finish), ShadowToast.getTextOfLatestToast());
		File[] files = pics.listFiles();
		// The checks assume that sorting by name puts the files in page order; each must equal its
		// page image byte for byte.
		Arrays.sort(files);
		assertEquals(3, files.length);
		for (int i = 0; i < 3; i++)
			assertArrayEquals(image(i), Files.readAllBytes(files[i].toPath()));

		// ViewPage exports the page on screen
		m.findViewById(R.id.guidePages).findViewById(R.id.signature_view).performClick();
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		ViewPage v = next(m, ViewPage.class);
		// Reset so that the wait below sees ViewPage's toast, not main's earlier one.
		ShadowToast.reset();
		exportTo(v, 0);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		// Only the page on screen is exported, so one file is added to the three.
		assertEquals(4, pics.listFiles().length);
	}

	@Test
	public void mailSendsWnxfJpgAndPdf() throws Exception
	{
		// Parallel arrays indexed by type `t`: the folder, the MIME type and the file count. WNXF
		// and PDF each send one file for the whole note; JPG sends one file per page.
		String[] dirs = { Global.WNSDDirWnxfPath, Global.WNSDDirImagePath, Global.WNSDDirPDFPath };
		String[] types = { "File/*", "image/jpeg", "File/*" };
		int[] counts = { 1, 3, 1 };
		File[][] sent = new File[3][];
		for (int t = 0; t < 3; t++)
		{
			Intent it = mail(t);
			assertEquals(Intent.ACTION_SEND_MULTIPLE, it.getAction());
			assertEquals(m.getString(R.string.export_wn_share), it.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals(types[t], it.getType());
			ArrayList<Uri> uris = it.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
			assertEquals(counts[t], uris.size());
			sent[t] = new File[uris.size()];
			for (int i = 0; i < uris.size(); i++)
			{
				// Each stream URI's path is taken as a local file, and its folder must be the one
				// for that type.
				sent[t][i] = new File(uris.get(i).getPath());
				assertEquals(new File(dirs[t]), sent[t][i].getParentFile());
			}
		}
		// The WNXF file parses as an `Exchange` protobuf message, holding the note's name and
		// three zipped pages.
		PPExchange.Exchange x = PPExchange.Exchange.parseFrom(Files.readAllBytes(sent[0][0].toPath()));
		assertEquals("Trip", x.getNote().getName());
		assertEquals(3, x.getZipPagesCount());
		for (int i = 0; i < 3; i++)
			assertArrayEquals(image(i), Files.readAllBytes(sent[1][i].toPath()));
		// ISO-8859-1 maps every byte to one character, so the binary PDF can be searched as text.
		String pdf = new String(Files.readAllBytes(sent[2][0].toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(pdf.startsWith("%PDF-"));
		assertTrue(pdf.contains("/Count 3"));
		// The word boundary keeps "/Type /Pages" out of the count, so only page objects count:
		// three.
		Matcher pages = Pattern.compile("/Type /Page\\b").matcher(pdf);
		int n = 0;
		while (pages.find())
			n++;
		assertEquals(3, n);
		// One image per page.
		assertEquals(3, Pattern.compile("/Subtype /Image").matcher(pdf).results().count());
	}

	@Test
	public void pdfOfMissingPageImageFails() throws Exception
	{
		// With page 1's image gone, PDF export gives no intent and shows the failure toast.
		assertTrue(new File(WNFileManager.getPageImagePath(note.identifier, note.pageIdentifiers.get(1))).delete());
		assertNull(mail(2));
		assertEquals(m.getString(R.string.export_export_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exportImportListNamesItsRows()
	{
		// Row 0 of the export/import list is titled with the export string.
		View row = new EximportAdapter(m).getView(0, null, new ListView(m));
		assertEquals(m.getString(R.string.main_export), ((TextView) row.findViewById(R.id.r_tv_title)).getText().toString());
	}

	/** main's export → mail → type t (0 WNXF, 1 JPG, 2 PDF); the intent started, or null after a toast. */
	private Intent mail(int t) throws Exception
	{
		// Cleared so that a failure toast from this call can be told from an earlier one.
		ShadowToast.reset();
		exportTo(m, 1);
		PopupWindow types = popup(m, "mExportFileQueryPopupWindow");
		assertTrue(types.isShowing());
		item(types, t).performClick();
		Intent[] it = new Intent[1];
		// The array lets the lambda hand the intent out. The wait stops at whichever comes first;
		// with only a toast, the result is null.
		waitFor(() -> (it[0] = shadowOf(m).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
		return it[0];
	}

	/** The export icon of `a`, then target i of the export popup (0 photo, 1 mail). */
	private static void exportTo(Activity a, int i) throws Exception
	{
		a.findViewById(R.id.ib_export).performClick();
		PopupWindow pw = popup(a, "mExportQueryPopupWindow");
		assertTrue(pw.isShowing());
		item(pw, i).performClick();
	}

	private static PopupWindow popup(Activity a, String name) throws Exception
	{
		// `getDeclaredField` sees only fields declared by the runtime class itself, so main and
		// ViewPage must each declare the named field.
		Field f = a.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (PopupWindow) f.get(a);
	}

	/** Item i of a popup list (items and split lines alternate). */
	private static android.view.View item(PopupWindow pw, int i)
	{
		// Separator lines sit between items, so item `i` is child 2`i`; for example, mail (1) is
		// child 2.
		return ((ViewGroup) pw.getContentView()).getChildAt(2 * i).findViewById(R.id.ll_item);
	}

	private byte[] image(int i) throws Exception
	{
		// The page image as stored, used as the expected bytes of exported JPGs.
		return Files.readAllBytes(new File(WNFileManager.getPageImagePath(note.identifier, note.pageIdentifiers.get(i))).toPath());
	}
}
