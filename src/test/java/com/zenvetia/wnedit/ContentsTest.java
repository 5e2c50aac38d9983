/*
 * Exercises EditContents, the page grid opened from ViewPage: drag reordering saved on finish,
 * checking and deleting pages, the floating drag image, each cell's preview, copy and move to
 * another note, going back to ViewPage at a chosen page, and exporting checked pages as pictures.
 * contents opens the grid from a loaded ViewPage and edit turns on edit mode. check, drag, finger
 * and at send item clicks and touch events, and frames idles the main looper 100 ms afterwards so
 * posted work and layout run. Results are read back from the stored notes, the page files and the
 * grid.
 */
package com.zenvetia.wnedit;

import static com.zenvetia.TestApp.*;
import static com.zenvetia.wnview.ViewPageTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;

import com.zenvetia.imageoperation.CardImage;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnview.PreviewPage;
import com.zenvetia.wnview.ViewCopyMovePages;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.wnview.ViewPageTest;
import com.zenvetia.worldnote.CustomViewPager;
import com.zenvetia.worldnote.R;

/** EditContents from ViewPage: the page grid, reorder, check and delete, preview, copy and move. */
@RunWith(RobolectricTestRunner.class)
public class ContentsTest
{
	@Before
	public void fresh()
	{
		// fresh is an instance method of ViewPageTest, so a new instance is made just to run its
		// setup.
		new ViewPageTest().fresh();
	}

	@Test
	public void dragReorderKeptAfterFinishThenDeleteCheckedPages() throws Exception
	{
		pastFirstLaunch();
		WNNote n = newNote("Trip", page("a"), page("b"), page("c"));
		EditContents c = contents(open(startMainC().get())).get();
		GridView grid = edit(c);
		assertEquals(3, grid.getChildCount());
		// Dragging cell 0 over cell 1 onto cell 2 moves page a to the end; finish saves that
		// order.
		drag(grid, 0, 2);
		c.findViewById(R.id.btn_page_finish).performClick();
		ArrayList<String> ids = n.pageIdentifiers;
		// Order a, b, c becomes b, c, a; n still holds the order from creation, so its identifiers
		// name the old positions.
		assertEquals(Arrays.asList(ids.get(1), ids.get(2), ids.get(0)), note(n).pageIdentifiers);
		edit(c);
		// Delete stays disabled until a page is checked.
		assertFalse(c.findViewById(R.id.ll_del_page).isEnabled());
		check(grid, 0);
		check(grid, 2);
		assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.iv_check).getVisibility());
		// The delete row acts on ACTION_UP, so only that event is sent.
		touch(c.findViewById(R.id.ll_del_page), MotionEvent.ACTION_UP);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The grid shrinks only later, so the test polls until it holds one page.
		waitFor(() -> grid.getAdapter().getCount() == 1);
		// After the reorder, checked cells 0 and 2 are b and a, so only c is left.
		assertEquals(Arrays.asList(ids.get(2)), note(n).pageIdentifiers);
		assertFalse(new File(WNFileManager.getPagePath(n.identifier, ids.get(0), false)).exists());
		// nothing is checked in the grid left
		assertFalse(c.findViewById(R.id.ll_del_page).isEnabled());
	}

	@Test
	public void dragImageFollowsTheFingerOnScreenAndGoesWithACancelledGesture() throws Exception
	{
		pastFirstLaunch();
		newNote("Trip", page("a"), page("b"), page("c"));
		EditContents c = contents(open(startMainC().get())).get();
		GridView grid = edit(c);
		View cell = grid.getChildAt(0);
		int[] at = new int[2];
		cell.getLocationOnScreen(at);
		// a long press on the cell's middle, given to the window in screen coordinates as a real touch is
		View window = c.getWindow().getDecorView();
		// The cell's centre in screen coordinates; e.g. a cell at (10, 200) that is 100 by 150
		// gives (60, 275).
		int x = at[0] + cell.getWidth() / 2, y = at[1] + cell.getHeight() / 2;
		finger(window, MotionEvent.ACTION_DOWN, x, y);
		// Holding a second makes the press a long press, which starts the drag.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		finger(window, MotionEvent.ACTION_MOVE, x, y);
		ShadowWindowManagerImpl windows = Shadow.extract(c.getWindowManager());
		// The drag image is the last view added to the window manager.
		View image = windows.getViews().get(windows.getViews().size() - 1);
		WindowManager.LayoutParams place = (WindowManager.LayoutParams) image.getLayoutParams();
		// The image is placed at the cell's screen corner, not at the finger.
		assertEquals(at[0], place.x);
		assertEquals(at[1], place.y);
		finger(window, MotionEvent.ACTION_CANCEL, x, y);
		// Cancelling the gesture removes the image from the window manager.
		assertFalse(windows.getViews().contains(image));
	}

	@Test
	public void previewOpensTheCellsPageAfterScrolling() throws Exception
	{
		pastFirstLaunch();
		// Twelve pages, more than the grid shows at once, so scrolling brings in recycled cells.
		WNPage[] pages = new WNPage[12];
		for (int i = 0; i < pages.length; i++)
			pages[i] = page("p" + i);
		WNNote n = newNote("Trip", pages);
		// The style is saved before main starts so the grid reads it.
		n.style = WNNoteBase.NoteStyle.Orange;
		WNFileManager.setNote(n);
		EditContents c = contents(open(startMainC().get())).get();
		GridView grid = edit(c);
		// the orange note's preview icon
		View icon = grid.getChildAt(0).findViewById(R.id.ib_preview);
		assertEquals(View.VISIBLE, icon.getVisibility());
		// The icon's drawable must come from the orange preview resource.
		assertEquals(R.drawable.preview_orange, shadowOf(icon.getBackground()).getCreatedFromResId());
		// cells scrolled into view are recycled ones: each previews its own page
		grid.scrollListBy(grid.getHeight());
		frames();
		int last = grid.getChildCount() - 1;
		// The last visible cell must be position 11, the last page.
		assertEquals(11, grid.getFirstVisiblePosition() + last);
		grid.getChildAt(last).findViewById(R.id.ib_preview).performClick();
		frames();
		PreviewPage p = next(c, PreviewPage.class);
		// The preview gets the image path of page 11 in its path extra.
		assertEquals(WNFileManager.getPageImagePath(n.identifier, n.pageIdentifiers.get(11)), p.getIntent().getStringExtra("path"));
		CardImage img = p.findViewById(R.id.image_preview_layout);
		// The matrix can be null until the image has loaded, so a NullPointerException counts as
		// not yet.
		waitFor(() -> { try { return img.getMatrixWidth() > 0; } catch (NullPointerException e) { return false; } });
	}

	@Test
	public void copyAndMoveCheckedPagesToAnotherNote() throws Exception
	{
		pastFirstLaunch();
		WNNote a = newNote("A", page("a"), page("b")), b = newNote("B", page("c"), page("d"));
		ActivityController<EditContents> cc = contents(open(startMainC().get()));
		// main chooses which note is shown, so src is whichever note is selected and dst the
		// other.
		WNNote src = Global.SelectNoteBase.identifier.equals(a.identifier) ? a : b, dst = src == a ? b : a;
		GridView grid = edit(cc.get());
		check(grid, 0);
		// Copy appends checked page 0 to dst, giving it three pages, and leaves src unchanged.
		pick(cc.get(), R.id.ll_copy, dst.name);
		WNNote to = note(dst);
		assertEquals(3, to.pageIdentifiers.size());
		assertTrue(new File(WNFileManager.getPageImagePath(dst.identifier, to.pageIdentifiers.get(2))).exists());
		assertEquals(src.pageIdentifiers, note(src).pageIdentifiers);
		// Pause and resume stand for returning from the note picker, so EditContents reloads.
		cc.pause().resume();
		pick(cc.get(), R.id.ll_move, dst.name);
		// The page still checked is moved, so dst has four pages and src keeps only its second.
		assertEquals(4, note(dst).pageIdentifiers.size());
		assertEquals(Arrays.asList(src.pageIdentifiers.get(1)), note(src).pageIdentifiers);
		cc.pause().resume();
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void backOrTapOpensViewPageAtThatPage() throws Exception
	{
		pastFirstLaunch();
		newNote("Trip", page("a"), page("b"), page("c"));
		ViewPage v = open(startMainC().get());
		((CustomViewPager) v.findViewById(R.id.guidePages)).setCurrentItem(1);
		EditContents c = contents(v).get();
		// Back, with the pager on the second page, reopens ViewPage at that page.
		c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		v = next(c, ViewPage.class);
		assertEquals("2 / 3", text(v, R.id.tv_page_index));
		c = contents(v).get();
		// Outside edit mode, clicking a cell opens ViewPage at that page, here the third.
		check(c.findViewById(R.id.gridview), 2);
		assertEquals("3 / 3", text(next(c, ViewPage.class), R.id.tv_page_index));
	}

	@Test
	public void photoOfCheckedPages() throws Exception
	{
		pastFirstLaunch();
		WNNote n = newNote("Trip", page("a"), page("b"), page("c"));
		EditContents c = contents(open(startMainC().get())).get();
		GridView grid = edit(c);
		// all checked, then page 2 unchecked
		c.findViewById(R.id.ib_check_all).performClick();
		check(grid, 1);
		// Export opens a popup whose first item saves the checked pages as pictures.
		touch(c.findViewById(R.id.ll_export), MotionEvent.ACTION_UP);
		((ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView()).getChildAt(0).findViewById(R.id.ll_item).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(c.getString(R.string.export_export_finish), ShadowToast.getTextOfLatestToast());
		File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		// Sorted by name; the files must then match pages 0 and 2 byte for byte, i = 0 and 1
		// giving 2 * i.
		Arrays.sort(files);
		assertEquals(2, files.length);
		for (int i = 0; i < 2; i++)
			assertArrayEquals(Files.readAllBytes(new File(WNFileManager.getPageImagePath(n.identifier, n.pageIdentifiers.get(2 * i))).toPath()), Files.readAllBytes(files[i].toPath()));
	}

	/** A tool of the contents' bar, then the other note in ViewCopyMovePages, then OK. */
	static void pick(EditContents c, int tool, String note)
	{
		touch(c.findViewById(tool), MotionEvent.ACTION_UP);
		ViewCopyMovePages v = next(c, ViewCopyMovePages.class);
		ListView list = v.findViewById(R.id.lv_note_names);
		// Row 1 of the picker must be the target note's name.
		assertEquals(note, list.getAdapter().getItem(1));
		list.performItemClick(null, 1, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The picker finishes once the copy or move it starts is done, so the test waits for that.
		waitFor(v::isFinishing);
	}

	static ActivityController<EditContents> contents(ViewPage v)
	{
		loaded(v);
		// The contents row acts on ACTION_UP; it finishes ViewPage and queues the intent
		// EditContents is built from.
		touch(v.findViewById(R.id.ll_dir), MotionEvent.ACTION_UP);
		assertTrue(v.isFinishing());
		ActivityController<EditContents> c = Robolectric.buildActivity(EditContents.class, shadowOf(v).getNextStartedActivity()).setup();
		frames();
		return c;
	}

	/** Edit mode on. */
	static GridView edit(EditContents c)
	{
		c.findViewById(R.id.btn_page_edit).performClick();
		frames();
		return c.findViewById(R.id.gridview);
	}

	static void check(GridView grid, int i)
	{
		// The current child is passed as the view, so i counts visible cells, not adapter
		// positions.
		grid.performItemClick(grid.getChildAt(i), i, 0);
	}

	static void frames()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Long-presses cell `from` of the grid and drags it over the cells after it onto cell `to`. */
	static void drag(GridView grid, int from, int to)
	{
		// Each move goes to the centre of the next cell, so the dragged item crosses every cell
		// between; with to not above from, only the down and up are sent.
		at(grid, MotionEvent.ACTION_DOWN, from);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (int i = from + 1; i <= to; i++)
			at(grid, MotionEvent.ACTION_MOVE, i);
		at(grid, MotionEvent.ACTION_UP, to);
	}

	static void finger(View target, int action, int x, int y)
	{
		long t = SystemClock.uptimeMillis();
		// A single event whose down time and event time are both now; frames then runs what it
		// posts.
		target.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		frames();
	}

	static void at(GridView grid, int action, int cell)
	{
		View v = grid.getChildAt(cell);
		// The centre is grid-relative, since the event goes to the grid rather than the window.
		finger(grid, action, v.getLeft() + v.getWidth() / 2, v.getTop() + v.getHeight() / 2);
	}
}
