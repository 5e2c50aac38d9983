/*
 * Drives OnlineMode, the live-ink activity, with a paired PenStandIn under the ShadowPenSocket
 * shadow, and checks what becomes of the streamed strokes. They can be dropped on cancel, saved as
 * a new note, appended to the selected note, or inserted after a chosen page from ViewPage's
 * add-page popup. open() reaches the activity and lets the pen write, and save() confirms and
 * follows on into ViewPage. Each expected ink list, such as [1, 3, 2], holds one entry per page:
 * the number of strokes written in that session. The tests rely on the static
 * Global.SelectNoteBase to learn which note was saved.
 */
package com.zenvetia.wnmyink;

import static com.zenvetia.TestApp.*;
import static com.zenvetia.wnmyink.PenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenvetia.stubs.pen.PenStandIn;
import com.zenvetia.stubs.pen.ShadowPenSocket;
import com.zenvetia.wnedit.OnlineMode;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** Live mode: strokes the pen streams are drawn and saved as a page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPenSocket.class)
public class OnlineModeTest
{
	/**
	 * Each test ends with PenTest's own teardown, so live-mode tests leave behind the same state
	 * as the pen tests.
	 */
	@After
	public void close()
	{
		new PenTest().close();
	}

	@Test
	public void liveStrokesSaved() throws Exception
	{
		pastFirstLaunch();
		String old = newNote("Old", page("a"), page("b")).identifier;
		PenStandIn pen = PenStandIn.pair(app());
		ActivityController<main> c = start(true);
		main m = c.get();
		// Cancel with strokes asks first
		OnlineMode o = open(m, R.id.ll_online_mode, pen, 1);
		o.findViewById(R.id.btn_online_cancel).performClick();
		// Confirming the exit query must finish the activity and switch the pen out of XY mode.
		question(R.string.online_mode_exit_query).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(o::isFinishing);
		assertFalse(pen.isXYMode());
		// OK: a new note
		o = open(m, R.id.ll_online_mode, pen, 1);
		// Row 0 of the save popup makes a new note, and the note then selected must differ from
		// the note made before.
		ActivityController<ViewPage> v = save(o, 0);
		String note = Global.SelectNoteBase.identifier;
		assertNotEquals(old, note);
		assertEquals("[1]", inkOf(v.get(), note).toString());
		// OK: appended to the selected note
		v.get().finish();
		// Pausing and resuming main brings it forward again after ViewPage closed, so its
		// live-mode tool can be tapped once more.
		c.pause().resume();
		o = open(m, R.id.ll_online_mode, pen, 2);
		// Row 1 appends: the two new strokes become a page after the first, giving [1, 2].
		v = save(o, 1);
		assertEquals("[1, 2]", inkOf(v.get(), note).toString());
		// inserted after the first page from ViewPage's add-page popup
		ViewPage vp = v.get();
		((ViewPager) vp.findViewById(R.id.guidePages)).setCurrentItem(0);
		// The loading overlay must be gone before the add-page tool is tapped.
		waitFor(() -> vp.findViewById(R.id.rl_loading).getVisibility() != View.VISIBLE);
		PopupWindow prev = shadowOf(app()).getLatestPopupWindow();
		tap(vp.findViewById(R.id.ll_add_blank));
		clickRow(prev, 1);
		// Tool 0, because the popup row has already started OnlineMode from ViewPage.
		o = open(vp, 0, pen, 3);
		o.findViewById(R.id.btn_online_ok).performClick();
		waitFor(o::isFinishing);
		// Started from ViewPage, OK saves without the new/append popup and starts no further
		// activity.
		assertNull(shadowOf(o).getNextStartedActivity());
		v.pause().resume();
		// After ViewPage resumes, the page with 3 strokes sits between the pages with 1 and 2.
		assertEquals("[1, 3, 2]", inkOf(vp, note).toString());
	}

	@Test
	public void clearEmptiesThePanel() throws Exception
	{
		pastFirstLaunch();
		PenStandIn pen = PenStandIn.pair(app());
		OnlineMode o = open(start(true).get(), R.id.ll_online_mode, pen, 2);
		o.findViewById(R.id.ib_clear_online).performClick();
		// Clear acts only after its query is confirmed, and the panel may not empty at once, so
		// waitFor polls.
		question(R.string.online_mode_clear_query).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		DrawOnline d = o.findViewById(R.id.do_panel);
		waitFor(() -> d.getStrokes().isEmpty());
		// nothing left to lose: Cancel leaves without asking
		o.findViewById(R.id.btn_online_cancel).performClick();
		waitFor(o::isFinishing);
	}

	/** Opens live mode from a tool (0: already on its way) and lets the pen write n strokes. */
	private static OnlineMode open(Activity from, int tool, PenStandIn pen, int n) throws Exception
	{
		if (tool != 0)
			tap(from.findViewById(tool));
		// peekNextStartedActivity leaves the intent queued, so next() can still take it and bring
		// OnlineMode forward.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		OnlineMode o = next(from, OnlineMode.class);
		// A click listener on OK is taken as the sign that OnlineMode is ready before the pen
		// writes.
		waitFor(() -> o.findViewById(R.id.btn_online_ok).hasOnClickListeners());
		for (int i = 0; i < n; i++)
			assertTrue(pen.streamStroke(LINE));
		DrawOnline d = o.findViewById(R.id.do_panel);
		// Waits for the panel to hold exactly n strokes, so callers see every stroke before they
		// press OK or Cancel.
		waitFor(() -> d.getStrokes().size() == n);
		return o;
	}

	/** OK, then the new / append row; returns the ViewPage it opens. */
	private static ActivityController<ViewPage> save(OnlineMode o, int row) throws Exception
	{
		o.findViewById(R.id.btn_online_ok).performClick();
		((ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_general)).performItemClick(null, row, row);
		waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
		// The intent is built into a full controller, so the test itself holds the ViewPage
		// lifecycle.
		ActivityController<ViewPage> v = Robolectric.buildActivity(ViewPage.class, shadowOf(o).getNextStartedActivity()).setup();
		// settle(300) gives the new ViewPage time to show its pages before callers read the ink.
		settle(300);
		return v;
	}
}
