/*
 * Robolectric tests that drive the page editor (EditObjects) the way a user does. `open` walks
 * from main through ViewPage to the editor. The other helpers feed it clicks, long-press popup
 * picks and synthetic touch drags, and they advance the main looper in 50 ms steps, drawing the
 * window at each step. Most tests end by backing out with a save and then reading the page file
 * through WNFileManager. They check the strokes, the objects and the saved JPEG image. The fields
 * `note`, `e` and `screen` are shared state set by `open` and `tick`, so every helper except
 * `open` needs `open` to have run first.
 */
package com.zenvetia.wneditobject;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStrokeObject;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** The page editor, reached from main → a note → ViewPage → the editor button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest
{
	/**
	 * Note created by `open`; `saved` and `inked` use its identifier and page list to find the
	 * files on disk.
	 */
	private WNNote note;
	/**
	 * The editor activity reached by `open`; the helpers that touch the editor dereference it.
	 */
	private EditObjects e;
	/**
	 * Created only on the first tick, sized from the decor view at that moment, then reused for
	 * every later draw.
	 */
	private Bitmap screen;

	/** Opens the editor on the first page of a new note the way a user does. */
	private void open(WNPage... pages) throws Exception
	{
		// The note is written before main is started, so it is on disk when main is created.
		pastFirstLaunch();
		note = newNote("Note", pages);
		main m = startMain();
		m.findViewById(R.id.signature_view).performClick();
		// `next` is only called once main has recorded a started activity.
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		ViewPage vp = next(m, ViewPage.class);
		// On ViewPage this button starts the editor, which `next` then hands back as `e`.
		vp.findViewById(R.id.ib_da).performClick();
		e = next(vp, EditObjects.class);
		// Tests start only after the loading dialog is down, so the page's objects are in place
		// before the first gesture.
		idle();
	}

	/** Moves the looper clock on 50 ms and draws the editor's window, as a display frame would; true. */
	private boolean tick()
	{
		// Runs every looper task due in the next 50 ms and moves the clock on by that much.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// Once the editor is finishing, for example after `saveOnBack`, the window is no longer
		// drawn.
		if (e != null && !e.isFinishing())
		{
			View v = e.getWindow().getDecorView();
			if (screen == null)
				screen = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			v.draw(new Canvas(screen));
		}
		// Returns true so it can sit first in an `&&` condition; each evaluation of such a
		// condition therefore advances time and draws before the real test is made.
		return true;
	}

	/** Lets ms of looper time pass, background tasks running meanwhile. */
	private void run(long ms)
	{
		// The end time is fixed at the call. With 50 ms per tick, `run(100)` is satisfied after
		// two evaluations, once uptime has reached start + 100.
		long end = SystemClock.uptimeMillis() + ms;
		waitFor(() -> tick() && SystemClock.uptimeMillis() >= end);
	}

	/**
	 * Clicks a view of the editor, then gives it 100 ms of looper time so posted work runs before
	 * the next step.
	 */
	private void click(int id)
	{
		e.findViewById(id).performClick();
		run(100);
	}

	/** Long press on a tool, then the popup item. */
	private void pick(int tool, int item)
	{
		// The long click opens the tool's popup; the application shadow reports the latest popup
		// window, and the item is looked up inside its content view.
		e.findViewById(tool).performLongClick();
		shadowOf(e.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
		run(100);
	}

	/** A finger on the page: down at the first point, moves through the others, up at the last. */
	private void drag(int... xy)
	{
		// Touches go to the zoomable page layout, not to any object view directly.
		View z = e.findViewById(R.id.zoomableLayout);
		// For four points, `xy` has length 8, so `i` takes 0, 2, 4, 6 and 8. That gives DOWN at
		// point 0, MOVEs at points 1 to 3, and UP at `i`=8. There `j` = min(8, 6) = 6, so the UP
		// repeats the last point. A single point (length 2) gives DOWN and UP at the same place,
		// which is a tap.
		for (int i = 0; i <= xy.length; i += 2)
		{
			int j = Math.min(i, xy.length - 2);
			// Down time is 0 and the event time is `i`, so successive events are 2 ms apart in
			// event time, whatever the looper clock shows.
			z.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN
					: i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, xy[j], xy[j + 1], 0));
			// A tick after every event lets the editor handle and draw each step before the next
			// one arrives.
			tick();
		}
		// 300 ms after the UP lets work posted at the end of the gesture finish.
		run(300);
	}

	/** Back, OK on the save question; returns the page as saved. */
	private WNPage saveOnBack(int index)
	{
		// Calls the key handler directly with a back key-down; the editor answers with its save
		// question, which `ok` confirms.
		e.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ok();
		waitFor(() -> e.isFinishing());
		// Leaving the editor must start ViewPage; `getNextStartedActivity` also takes that intent
		// off the shadow's queue.
		assertEquals(ViewPage.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
		// The page is read back only after the editor has finished, so the check sees what was
		// written on leaving.
		return saved(index);
	}

	/** OK on the dialog shown last. */
	private void ok()
	{
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Gives the dialog's positive action 100 ms of looper time to take effect.
		run(100);
	}

	/** Page index of the note as saved. */
	private WNPage saved(int index)
	{
		// `getPage` fills the given page in place. `index` refers to `note.pageIdentifiers` in the
		// order the pages were passed to `open`.
		WNPage p = new WNPage();
		WNFileManager.getPage(note.identifier, note.pageIdentifiers.get(index), p);
		return p;
	}

	/** The object views on the page, of the given class. */
	private <T extends BaseObjectView> List<T> objects(Class<T> cls)
	{
		// Only direct children of `objectLayout` are scanned, in child order. Tests take the last
		// element as the newest object and compare child indices for stacking order.
		List<T> l = new ArrayList<>();
		ViewGroup g = e.findViewById(R.id.objectLayout);
		for (int i = 0; i < g.getChildCount(); i++)
			if (cls.isInstance(g.getChildAt(i)))
				l.add(cls.cast(g.getChildAt(i)));
		return l;
	}

	/** Waits until the editor's loading dialog is down. */
	private void idle()
	{
		// Relies on the loading dialog being the most recent dialog; `getLatestDialog` is
		// dereferenced, so some dialog must have been shown before this is called.
		waitFor(() -> tick() && !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Whether the saved image of page index has ink near the point (x, y) of the editor's page view. */
	private boolean inked(int index, int x, int y) throws Exception
	{
		// The saved page image is the page folder path from `getPagePath` with "Original.jpg"
		// appended.
		byte[] jpg = Files.readAllBytes(Paths.get(WNFileManager.getPagePath(note.identifier, note.pageIdentifiers.get(index), true) + "Original.jpg"));
		Bitmap b = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
		// `k` scales editor view coordinates to image pixels. For example, an image twice as wide
		// as the view gives `k` = 2, so (175, 115) is sampled around (350, 230).
		float k = b.getWidth() / (float) e.findViewById(R.id.zoomableLayout).getWidth();
		// Scans a 13 by 13 pixel square around the point and returns at the first pixel whose red
		// channel is below 128.
		for (int dx = -6; dx <= 6; dx++)
			for (int dy = -6; dy <= 6; dy++)
				if (Color.red(b.getPixel((int) (x * k) + dx, (int) (y * k) + dy)) < 128)
					return true;
		return false;
	}

	@Test
	public void inkWriteEraseUndoRedoSaved() throws Exception
	{
		open(page("abc"));
		// Pen mode: the next two drags write strokes. The first runs from (100,100) to (250,130)
		// and the second from (100,300) to (250,330).
		click(R.id.iv_pen_mode);
		drag(100, 100, 150, 110, 200, 120, 250, 130);
		drag(100, 300, 150, 310, 200, 320, 250, 330);
		assertTrue(e.findViewById(R.id.iv_undo).isEnabled());
		// The eraser comes from the pen tool's long-press popup.
		pick(R.id.iv_pen_mode, R.id.ll_clear_mode);
		// This vertical drag at x 175 crosses the second stroke, which passes there at y 300 +
		// 75/150 × 30 = 315.
		drag(175, 280, 175, 300, 175, 315, 175, 340);
		// Undo restores the erased stroke; redo erases it again and the second undo restores it
		// once more.
		click(R.id.iv_undo);
		assertTrue(e.findViewById(R.id.iv_redo).isEnabled());
		click(R.id.iv_redo);
		click(R.id.iv_undo);
		// Still in eraser mode, this drag at x 240 crosses the first stroke near y 100 + 140/150 ×
		// 30 ≈ 128, so the first stroke is erased.
		drag(240, 100, 240, 120, 240, 150);
		WNPage p = saveOnBack(0);
		assertEquals(2, p.bgInk.rawStrokes.size());
		// The first stroke's midpoint (175, 115) is blank after the last erase, while the second
		// stroke, restored by undo, still has ink at (175, 315).
		assertFalse(inked(0, 175, 115));
		assertTrue(inked(0, 175, 315));
	}

	/** Each kind of analysis gives its object, recognised; Cancel DA gives the ink back; language, switch, dash. */
	@Test
	public void analysisAndCancel() throws Exception
	{
		WNPage p = page("abc");
		// Adds one more ink stroke to the page before the editor opens, in the page's raw
		// coordinates.
		p.bgInk.rawStrokes.add(stroke(6000, 800, 6100, 2200));
		open(p);
		// `kinds[i]` is the view class expected from popup item `items[i]`; both arrays hold seven
		// entries.
		Class<?>[] kinds = { SectionObjectView.class, SectionObjectView.class, TableObjectView.class, ShapeObjectView.class,
				ShapeObjectView.class, StrokeObjectView.class, SectionObjectView.class };
		int[] items = { R.id.ll_section, R.id.ll_shape, R.id.ll_table, R.id.ll_polyline, R.id.ll_line, R.id.ll_stroke, R.id.ll_auto_da };
		for (int i = 0; i < items.length; i++)
		{
			// Each round drags over the same area, picks an analysis from the analysis tool's
			// popup and waits for loading to end.
			int before = objects(BaseObjectView.class).size();
			drag(5, 5, 200, 60, 300, 120);
			pick(R.id.iv_da, items[i]);
			idle();
			List<BaseObjectView> now = objects(BaseObjectView.class);
			// The newest object is the last child; it must be of the expected class and hold
			// focus.
			BaseObjectView o = now.get(now.size() - 1);
			assertTrue(now.size() > before && kinds[i].isInstance(o) && o.isFocus());
			if (o instanceof SectionObjectView)
				assertEquals("-l", ((WNSectionObject) o.getWNObject()).text);
			// Cancel DA removes the new object again, so every round starts from the same page.
			click(R.id.iv_cancel_da);
			assertEquals(before, objects(BaseObjectView.class).size());
		}
		Button lang = e.findViewById(R.id.tv_Recognize);
		// A short click on the language button moves it to the next language; a long press offers
		// the whole list.
		lang.performClick();
		assertEquals(e.getString(R.string.object_cht_hk), lang.getText().toString());
		pick(R.id.tv_Recognize, R.id.ll_jp);
		assertEquals(e.getString(R.string.object_jp), lang.getText().toString());
		drag(5, 5, 300, 120);
		pick(R.id.iv_da, R.id.ll_section);
		idle();
		// Index 0 is the section that was on the page before; index 1 is the one just analysed.
		SectionObjectView s = objects(SectionObjectView.class).get(1);
		assertFalse(s.getStrokeFirst());
		// Switch result turns stroke-first display on for the focused section.
		click(R.id.iv_switch_result);
		idle();
		assertTrue(s.getStrokeFirst());
		// A press and release at one point, away from the section, before the dash button.
		drag(400, 500, 400, 500);
		// The dash button toggles the section's first child between VISIBLE and GONE.
		click(R.id.iv_dash);
		assertEquals(View.VISIBLE, s.getChildAt(0).getVisibility());
		click(R.id.iv_dash);
		assertEquals(View.GONE, s.getChildAt(0).getVisibility());
		WNPage saved = saveOnBack(0);
		// After saving, no loose ink remains. The second section keeps the stroke-first flag set
		// by the switch.
		assertEquals(0, saved.bgInk.rawStrokes.size());
		assertEquals(2, saved.sectionObjects.size());
		assertEquals("-l", saved.sectionObjects.get(1).text);
		assertTrue(saved.sectionObjects.get(1).displayProperty.showStrokeFirst);
	}

	/** Object mode: tap selects, drag moves, the corner resizes; attributes; copy, paste, z-order, cut, delete. */
	@Test
	public void objectsEdited() throws Exception
	{
		open(page("abc"));
		// Object mode is picked from the selection tool's popup; in it, a tap selects and a drag
		// moves or resizes.
		pick(R.id.iv_selected_mode, R.id.ll_object_mode);
		SectionObjectView s = objects(SectionObjectView.class).get(0);
		// A tap on the page's section gives it focus.
		drag(100, 200, 100, 200);
		assertTrue(s.isFocus());
		// `lp` is read again after the drags, so the checks depend on the editor changing this
		// same params object.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) s.getLayoutParams();
		int left = lp.leftMargin, top = lp.topMargin, width = lp.width;
		// Moves the section by (+100, +100).
		drag(100, 200, 150, 250, 200, 300);
		assertEquals(left + 100, lp.leftMargin);
		assertEquals(top + 100, lp.topMargin);
		// `cx`, `cy` is the bottom-right corner after the move.
		int cx = lp.leftMargin + lp.width, cy = lp.topMargin + lp.height;
		// Dragging the corner by (40, 20) makes the section 40 wider.
		drag(cx, cy, cx + 20, cy + 10, cx + 40, cy + 20);
		assertEquals(width + 40, lp.width);
		// After each attribute pick, the test clicks a fixed child of bar 2, then bar 1, then bar
		// 0. It expects line width 4, font size 18 and red 255 as the result.
		ViewGroup bars = e.findViewById(R.id.ll_AttributeBars);
		pick(R.id.iv_object_att, R.id.ll_strokesize);
		((ViewGroup) bars.getChildAt(2)).getChildAt(3).performClick();
		pick(R.id.iv_object_att, R.id.ll_colors);
		((ViewGroup) bars.getChildAt(1)).getChildAt(1).performClick();
		pick(R.id.iv_object_att, R.id.ll_fontsize);
		((ViewGroup) bars.getChildAt(0)).getChildAt(5).performClick();
		run(100);
		assertEquals(4, s.getLineWidth());
		assertEquals(18, s.getFontSize());
		// `cx` was taken before the resize added 40 to the width, so (`cx`, `cy` - 30) lies inside
		// the section.
		drag(cx, cy - 30, cx, cy - 30);
		click(R.id.ll_copy);
		// The pasted copy takes focus and the original loses it.
		click(R.id.iv_paste);
		SectionObjectView copy = objects(SectionObjectView.class).get(1);
		assertTrue(copy.isFocus() && !s.isFocus());
		FrameLayout.LayoutParams cp = (FrameLayout.LayoutParams) copy.getLayoutParams();
		// A tap on an empty spot, then a tap just inside the original's top-left corner, selects
		// the original.
		drag(400, 550);
		drag(lp.leftMargin + 2, lp.topMargin + 2);
		assertTrue(s.isFocus() && !copy.isFocus());
		click(R.id.ll_order);
		// Item 0 of the order dialog raises the selected section above the copy, both in z-order
		// and in child position.
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_general)).performItemClick(0);
		run(100);
		assertTrue(s.getZOrder() > copy.getZOrder());
		ViewGroup layout = e.findViewById(R.id.objectLayout);
		assertTrue(layout.indexOfChild(s) > layout.indexOfChild(copy));
		// Cut removes the original; paste puts the same view object back as the last section.
		click(R.id.ll_cut);
		assertEquals(1, objects(SectionObjectView.class).size());
		click(R.id.iv_paste);
		assertEquals(s, objects(SectionObjectView.class).get(1));
		drag(400, 550);
		// `cp` was read before the cut, so this taps just inside the copy's bottom-right corner.
		drag(cp.leftMargin + cp.width - 2, cp.topMargin + cp.height - 2);
		assertTrue(copy.isFocus() && !s.isFocus());
		// Delete asks first; after OK only the original remains.
		click(R.id.ll_del);
		ok();
		assertEquals(Arrays.asList(s), objects(SectionObjectView.class));
		WNSectionObject saved = saveOnBack(0).sectionObjects.get(0);
		assertEquals(4, saved.displayProperty.lineWidth);
		assertEquals(18, saved.displayProperty.fontSize);
		assertEquals(255, saved.displayProperty.color.red);
		// The left edge moved 100 pixels with the drag. The right edge moved 100 + 40 = 140
		// pixels, from the drag plus the resize.
		assertEquals(1000 + 100 / 0.0438, saved.rawRect.left, 30);
		assertEquals(6000 + 140 / 0.0438, saved.rawRect.right, 60);
	}

	/** Two analysed sections on a line: aligned (OK keeps it), merged into one, then beautified (Cancel, then OK). */
	@Test
	public void alignMergeBeautify() throws Exception
	{
		WNPage p = page("abc");
		// Replaces the page's first stroke and adds a second one further right, so that two areas
		// can be analysed apart.
		p.bgInk.rawStrokes.set(0, stroke(1000, 1000, 1100, 2000));
		p.bgInk.rawStrokes.add(stroke(4000, 1300, 5000, 1500));
		open(p);
		drag(30, 30, 100, 100);
		pick(R.id.iv_da, R.id.ll_section);
		idle();
		drag(165, 30, 230, 100);
		// A plain click on the analysis tool analyses the second area; the check below expects a
		// section from it.
		click(R.id.iv_da);
		idle();
		// A drag around both new sections selects them together, so two sections hold focus.
		drag(20, 20, 240, 110);
		assertEquals(2, objects(SectionObjectView.class).stream().filter(BaseObjectView::isFocus).count());
		// Index 0 is the page's own section; 1 and 2 are the two just analysed.
		SectionObjectView a = objects(SectionObjectView.class).get(1), b = objects(SectionObjectView.class).get(2);
		pick(R.id.iv_align, R.id.ll_top_align);
		// Top alignment waits for OK in the query bar before it takes effect.
		click(R.id.btn_query_ok);
		assertEquals(a.getY(), b.getY(), 0);
		// Merging the two focused sections leaves the page's own section plus one merged section.
		click(R.id.iv_merge);
		assertEquals(2, objects(SectionObjectView.class).size());
		// Cancel on beautify leaves the merged section where it was
		SectionObjectView merged = objects(SectionObjectView.class).stream().filter(BaseObjectView::isFocus).findFirst().get();
		float x = merged.getX(), y = merged.getY();
		click(R.id.iv_beautiful);
		click(R.id.btn_query_cancel);
		assertEquals(x, merged.getX(), 0);
		assertEquals(y, merged.getY(), 0);
		click(R.id.iv_beautiful);
		// The font-size bar shows while the beautify query is open and goes away on OK.
		assertEquals(View.VISIBLE, e.findViewById(R.id.ll_fontsize).getVisibility());
		click(R.id.btn_query_ok);
		assertEquals(View.GONE, e.findViewById(R.id.ll_fontsize).getVisibility());
		WNPage saved = saveOnBack(0);
		assertEquals(2, saved.sectionObjects.size());
		assertEquals("l\n-", saved.sectionObjects.get(1).text);
	}

	/** Next page saves first; a stroke selection does not carry over; previous page. */
	@Test
	public void pageTurns() throws Exception
	{
		open(page("abc"), page("def"));
		click(R.id.iv_pen_mode);
		// One stroke is written on page 0 and then selected in selection mode before turning the
		// page.
		drag(100, 100, 150, 110, 200, 120, 250, 130);
		click(R.id.iv_selected_mode);
		drag(5, 5, 300, 150);
		// Turning the page saves page 0 first; the saved file then holds its ink and its image
		// shows the new stroke.
		click(R.id.iv_next);
		idle();
		assertEquals(View.VISIBLE, e.findViewById(R.id.iv_prev).getVisibility());
		assertEquals(2, saved(0).bgInk.rawStrokes.size());
		assertTrue(inked(0, 175, 115));
		// Analysis on the new page adds no section, because the stroke selection from page 0 did
		// not carry over.
		click(R.id.iv_da);
		idle();
		assertEquals(1, objects(SectionObjectView.class).size());
		click(R.id.iv_prev);
		idle();
		// On the first page the previous-page button is hidden.
		assertEquals(View.INVISIBLE, e.findViewById(R.id.iv_prev).getVisibility());
	}

	/** A moved stroke object pastes with its strokes; cancelled back to ink, the eraser finds them where it was moved. */
	@Test
	public void movedStrokeObject() throws Exception
	{
		open(page("abc"));
		drag(5, 5, 240, 100);
		pick(R.id.iv_da, R.id.ll_stroke);
		idle();
		StrokeObjectView o = objects(StrokeObjectView.class).get(0);
		// The drag starts on the stroke object and moves it 200 pixels down.
		drag(100, 60, 100, 160, 100, 260);
		click(R.id.ll_copy);
		click(R.id.iv_paste);
		WNStrokeObject pasted = (WNStrokeObject) objects(StrokeObjectView.class).get(1).getWNObject();
		// The pasted object's first stroke lies within 100 raw units of the object's top, so its
		// strokes moved with it.
		assertEquals(pasted.rawRect.top, pasted.rawStrokes.get(0).getTop(), 100);
		click(R.id.ll_del);
		ok();
		assertEquals(Arrays.asList(o), objects(StrokeObjectView.class));
		drag(400, 550);
		// After a tap on an empty spot, a tap at the moved position finds the original again.
		drag(60, 250);
		assertTrue(o.isFocus());
		// Cancel DA turns the object back into ink.
		click(R.id.iv_cancel_da);
		assertEquals(0, objects(StrokeObjectView.class).size());
		pick(R.id.iv_pen_mode, R.id.ll_clear_mode);
		// The eraser drag runs at the moved position; an empty saved ink list shows that the
		// strokes went back to ink there.
		drag(131, 220, 131, 260, 131, 300);
		assertEquals(0, saveOnBack(0).bgInk.rawStrokes.size());
	}

	/** Paste is refused at 15000 strokes on the page and the clipboard, also for a cut carried to the next page. */
	@Test
	public void pasteLimit() throws Exception
	{
		WNPage[] p = { page("abc"), page("def") };
		// Alternates 16000 strokes between the two pages, giving 8000 to each page's first
		// section. Their x positions cycle through 200 columns of 20 units each.
		for (int i = 0; i < 16000; i++)
			p[i % 2].sectionObjects.get(0).rawStrokes.add(stroke(1100 + i % 200 * 20, 4100, 1120 + i % 200 * 20, 4900));
		open(p);
		// A tap at (100, 200) selects the page's section, which is then cut.
		drag(100, 200);
		click(R.id.ll_cut);
		click(R.id.iv_next);
		idle();
		// The next page already holds 8000 strokes, and the clipboard adds 8000 more: 16000 is
		// over the 15000 limit. The paste is refused with a toast, and the page keeps its single
		// section.
		click(R.id.iv_paste);
		assertEquals(e.getString(R.string.object_over_strokes), ShadowToast.getTextOfLatestToast());
		assertEquals(1, objects(SectionObjectView.class).size());
	}
}
