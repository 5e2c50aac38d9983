/*
 * Drives ViewPage as opened from a cover on main, with native graphics so the pages really draw.
 * It covers the page counter, zoom and toolbar toggling, bookmarks, and adding and deleting pages.
 * Each test resets the app's static globals, writes notes to disk, starts main through startMainC
 * and opens the current note by its cover. The helpers read notes back from disk, return to main
 * by Back, wait out the loading overlay, and rasterise a view to look for dark pixels.
 */
package com.zenvetia.wnview;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.imageoperation.CardImage;
import com.zenvetia.wnbaseobject.WNBookMark;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnmenu.AddPageQueryPopupWindow;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.CustomViewPager;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** ViewPage from main: pages, counter, zoom, toolbars, bookmarks, add page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewPageTest
{
	/** The app's statics outlive a test in this JVM: each test starts as a new process would. */
	@Before
	public void fresh()
	{
		Global.DBManager = null;
		Global.SelectNoteBase = null;
		Global.AllNoteBase = null;
		Global.AllNoteID = null;
		Global.isObligatoryUpdateNoteView = Global.isPageCountModify = false;
	}

	@Test
	public void pagesZoomToolbarsAndBackRemembersPage() throws Exception
	{
		pastFirstLaunch();
		newNote("Trip", page("a"), page("b"), page("c"));
		ActivityController<main> mc = startMainC();
		ViewPage v = open(mc.get());
		CustomViewPager pager = v.findViewById(R.id.guidePages);
		// Three pages give three adapter items, and the counter shows the current item plus one
		// over the count, so item 1 reads 2 / 3.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("1 / 3", text(v, R.id.tv_page_index));
		pager.setCurrentItem(1);
		assertEquals("2 / 3", text(v, R.id.tv_page_index));
		loaded(v);
		CardImage card = null;
		// The visible page is the child whose left edge equals the pager width, which is item 1
		// when each page is one pager width wide. card stays null if no child matches.
		for (int c = 0; c < pager.getChildCount(); c++)
			if (pager.getChildAt(c).getLeft() == pager.getWidth())
				card = pager.getChildAt(c).findViewById(R.id.image_preview_layout);
		// A nonzero matrix width shows that the card has laid out its page image.
		assertTrue(card.getMatrixWidth() > 0);
		assertTrue(inked(pager));
		// a double tap zooms to 2x; a tap hides / shows the toolbars
		tap(card);
		tap(card);
		assertTrue(card.isScale());
		// settle(300) lets the double-tap window pass, so the next tap counts as a single tap.
		settle(300);
		tap(card);
		assertEquals(View.GONE, v.findViewById(R.id.top_layout).getVisibility());
		settle(300);
		tap(card);
		assertEquals(View.VISIBLE, v.findViewById(R.id.top_layout).getVisibility());
		back(v, mc);
		// Back stores the open note's identifier as the selected note in the settings.
		assertEquals(Global.SelectNoteBase.identifier, Global.wnSetting.getSelectNoteID());
		// opened again from main, it shows the page left
		assertEquals("2 / 3", text(open(mc.get()), R.id.tv_page_index));
	}

	@Test
	public void bookmarkPageWithNameAndRemoveIt() throws Exception
	{
		pastFirstLaunch();
		WNNote n = newNote("Trip", page("a"), page("b"));
		ViewPage v = open(startMainC().get());
		ImageView bm = v.findViewById(R.id.iv_no_bookmark);
		bm.performClick();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText name = (EditText) shadowOf(d).getView();
		// The bookmark icon asks for a name in a dialog whose view is this EditText, filled in
		// with the note name, a dash and the page number: Trip-1.
		assertEquals("Trip-1", name.getText().toString());
		// an empty name is refused and the dialog stays
		name.setText("");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(v.getString(R.string.view_page_no_empty), ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		name.setText("Start");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(d.isShowing());
		WNBookMark mark = note(n).bookmarks.get(0);
		// The bookmark saved on disk keeps the typed name in desc, together with the first page's
		// identifier.
		assertEquals("Start " + n.pageIdentifiers.get(0), mark.desc + " " + mark.pageIdentifier);
		// While the page is marked, the icon shows the bookmark_d drawable.
		assertEquals(R.drawable.bookmark_d, shadowOf(bm.getDrawable()).getCreatedFromResId());
		bm.performClick();
		// A second click removes the mark; with no bookmarks left, the note's list reads back as
		// null, not empty, and the icon returns to bookmark_g.
		assertNull(note(n).bookmarks);
		assertEquals(R.drawable.bookmark_g, shadowOf(bm.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void bookmarksPopupOpensThePagePicked() throws Exception
	{
		pastFirstLaunch();
		WNNote n = newNote("Trip", page("a"), page("b"), page("c"));
		WNFileManager.addBookMark(n.identifier, n.pageIdentifiers.get(0), "first", null);
		// Only pages 1 and 3 get bookmarks, named "first" and "third".
		WNFileManager.addBookMark(n.identifier, n.pageIdentifiers.get(2), "third", null);
		ActivityController<main> mc = startMainC();
		main m = mc.get();
		// the last page viewed is page 3
		ViewPage v = open(m);
		((CustomViewPager) v.findViewById(R.id.guidePages)).setCurrentItem(2);
		back(v, mc);
		// Only ACTION_UP is sent, and the bookmark tool is expected to open its popup on that
		// release alone.
		touch(m.findViewById(R.id.ll_bookmark), MotionEvent.ACTION_UP);
		PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
		assertTrue(pw instanceof ViewBookMarksPW && pw.isShowing());
		View c = pw.getContentView();
		// The popup holds one thumbnail per bookmark and starts on the first.
		assertEquals(2, ((CustomViewPager) c.findViewById(R.id.guidePages)).getAdapter().getCount());
		assertEquals("first", ((TextView) c.findViewById(R.id.tv_bookmark)).getText().toString());
		touch(c.findViewById(R.id.ll_list), MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, c.findViewById(R.id.ll_list_main).getVisibility());
		ListView list = c.findViewById(R.id.lv_bookmarks);
		// ll_list switches to the list view, in which item 1 is "third".
		assertEquals("third", list.getAdapter().getItem(1));
		// the bookmark on page 1 opens page 1, not the last page viewed
		list.performItemClick(null, 0, 0);
		assertFalse(pw.isShowing());
		// The pick closes the popup, and main starts ViewPage on page 1: 1 / 3.
		assertEquals("1 / 3", text(next(m, ViewPage.class), R.id.tv_page_index));
	}

	@Test
	public void bookmarkThumbnailsNextAndTap() throws Exception
	{
		pastFirstLaunch();
		WNNote n = newNote("Trip", page("a"), page("b"), page("c"));
		WNFileManager.addBookMark(n.identifier, n.pageIdentifiers.get(0), "first", null);
		WNFileManager.addBookMark(n.identifier, n.pageIdentifiers.get(2), "third", null);
		main m = startMainC().get();
		touch(m.findViewById(R.id.ll_bookmark), MotionEvent.ACTION_UP);
		View c = shadowOf(app()).getLatestPopupWindow().getContentView();
		c.findViewById(R.id.iv_next).performClick();
		settle(100);
		// iv_next steps to the second bookmark, and settle(100) lets the pager move before its
		// name is read.
		assertEquals("third", ((TextView) c.findViewById(R.id.tv_bookmark)).getText().toString());
		CustomViewPager thumbs = c.findViewById(R.id.guidePages);
		for (int i = 0; i < thumbs.getChildCount(); i++)
			if (thumbs.getChildAt(i).getLeft() == thumbs.getScrollX())
				thumbs.getChildAt(i).findViewById(R.id.image_preview_layout).performClick();
		settle(100);
		assertEquals("3 / 3", text(next(m, ViewPage.class), R.id.tv_page_index));
	}

	@Test
	public void addBlankPageAfterTheCurrentOne() throws Exception
	{
		pastFirstLaunch();
		WNNote n = newNote("Trip", page("a"), page("b"));
		ViewPage v = open(startMainC().get());
		touch(v.findViewById(R.id.ll_add_blank), MotionEvent.ACTION_UP);
		PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
		assertTrue(pw instanceof AddPageQueryPopupWindow && pw.isShowing());
		// its first row: add page
		((ViewGroup) pw.getContentView()).getChildAt(0).findViewById(R.id.ll_item).performClick();
		// The new page goes in after the current page 1, and the counter moves to it: 2 / 3.
		waitFor(() -> "2 / 3".equals(text(v, R.id.tv_page_index)));
		ArrayList<String> ids = note(n).pageIdentifiers;
		// The new identifier sits between the two old ones, which keep their order.
		assertEquals(Arrays.asList(n.pageIdentifiers.get(0), ids.get(1), n.pageIdentifiers.get(1)), ids);
		// Both image files of the new page must exist and not be empty: true picks the full image,
		// false the thumbnail.
		assertTrue(new File(WNFileManager.getPageImagePath(n.identifier, ids.get(1), true)).length() > 0);
		assertTrue(new File(WNFileManager.getPageImagePath(n.identifier, ids.get(1), false)).length() > 0);
	}

	@Test
	public void addPageRefusedAtThePageLimit() throws Exception
	{
		pastFirstLaunch();
		WNNote n = newNote("Full", page("a"));
		// Adds 198 identifiers to the one page made by newNote, so the note lists 199 pages; no
		// page is written for the extra ones.
		for (int i = 1; i < 199; i++)
			n.pageIdentifiers.add(PPUtility.getUUID());
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.setNote(n));
		ViewPage v = open(startMainC().get());
		touch(v.findViewById(R.id.ll_add_blank), MotionEvent.ACTION_UP);
		// At 199 pages, add-page is refused with the page_limited toast and opens no popup.
		assertEquals(v.getString(R.string.view_page_page_limited), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getLatestPopupWindow());
	}

	@Test
	public void deletePagesTillTheNoteGetsABlankOne() throws Exception
	{
		pastFirstLaunch();
		WNNote n = newNote("Trip", page("a"), page("b"));
		ViewPage v = open(startMainC().get());
		delPage(v);
		// Deleting page 1 leaves only page b and removes the deleted page's file; the counter
		// reads 1 / 1.
		assertEquals(n.pageIdentifiers.subList(1, 2), note(n).pageIdentifiers);
		assertFalse(new File(WNFileManager.getPagePath(n.identifier, n.pageIdentifiers.get(0), false)).exists());
		assertEquals("1 / 1", text(v, R.id.tv_page_index));
		// the emptied note gets a blank page from the white images
		delPage(v);
		String blank = note(n).pageIdentifiers.get(0);
		// The last delete does not leave the note empty: a new identifier, not one of the
		// originals, takes its place, with its image written.
		assertFalse(n.pageIdentifiers.contains(blank));
		assertTrue(new File(WNFileManager.getPageImagePath(n.identifier, blank, true)).length() > 0);
		assertEquals("1 / 1", text(v, R.id.tv_page_index));
	}

	/** ll_del_page, OK, then the task's loading dialog closes. */
	private static void delPage(ViewPage v)
	{
		loaded(v);
		touch(v.findViewById(R.id.ll_del_page), MotionEvent.ACTION_UP);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	public static WNNote note(WNNote n)
	{
		// Reads the note anew from disk into a fresh WNNote, so checks see what was saved and not
		// the object passed in. It fails unless getNote returns SUCCESS.
		WNNote disk = new WNNote();
		assertEquals(Err.Wnxf.SUCCESS, WNFileBase.getNote(n.identifier, disk));
		return disk;
	}

	public static ActivityController<main> startMainC()
	{
		// setup() runs create, start and resume, and settle(500) then lets main show its notes
		// before callers touch the pager.
		ActivityController<main> mc = Robolectric.buildActivity(main.class).setup();
		settle(500);
		return mc;
	}

	/** Back on ViewPage: it finishes and main comes forward again. */
	public static void back(Activity v, ActivityController<main> mc)
	{
		loaded(v);
		// Both halves of the key press are sent, since Activity's default Back handling acts on
		// the release.
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(v.isFinishing());
		// Pausing and resuming main brings it forward again, so its resume handling runs.
		mc.pause().resume();
		settle(100);
	}

	/** Lets the current page draw: the loading overlay (which blocks Back and the tools) goes away. */
	public static void loaded(Activity v)
	{
		// One second of main-looper time runs first, so posted work can proceed before the overlay
		// is polled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> v.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
	}

	/** Draws the view as its window would and looks for the page's ink (dark pixels). */
	public static boolean inked(View v)
	{
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		// Scans column by column and stops at the first fully opaque pixel with blue below 128.
		// Transparent areas and light paper are skipped, and since only blue is tested, pure red
		// would also count.
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (Color.blue(b.getPixel(x, y)) < 128 && Color.alpha(b.getPixel(x, y)) == 255)
					return true;
		return false;
	}

	/** Taps the cover of main's current note and brings forward the ViewPage it starts. */
	public static ViewPage open(main m)
	{
		CustomViewPager p = m.findViewById(R.id.guidePages);
		// The current cover is the child whose left edge matches the pager's scroll offset.
		for (int i = 0; i < p.getChildCount(); i++)
			if (p.getChildAt(i).getLeft() == p.getScrollX())
				p.getChildAt(i).findViewById(R.id.signature_view).performClick();
		settle(100);
		return next(m, ViewPage.class);
	}

	public static void touch(View v, int action)
	{
		long t = SystemClock.uptimeMillis();
		// Down and event times are both now, and the touch lands at (10, 10) in the view's own
		// coordinates with no meta state.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
	}

	static void tap(View v)
	{
		touch(v, MotionEvent.ACTION_DOWN);
		touch(v, MotionEvent.ACTION_UP);
		// Idling runs the click or tap callbacks posted to the main looper before the caller
		// checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String text(Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
