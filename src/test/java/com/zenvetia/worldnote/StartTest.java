/*
 * Covers the app's start: the first launch through the EULA dialog and the quick guide to a sample
 * note, and declining the EULA. It also covers later launches listing notes already on disk,
 * opening a note from its cover, and NotePageAdapter keeping one page per note. The first-launch
 * tests start main without pastFirstLaunch, and the others call it before main starts. Each
 * first-launch step finishes its activity and starts the next, which next() brings forward. Stored
 * settings are checked by loading a new WNSetting.
 */
package com.zenvetia.worldnote;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvetia.wnadapter.NotePageAdapter;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.WNSetting;
import com.zenvetia.wnview.Eula;
import com.zenvetia.wnview.QuickGuide;
import com.zenvetia.wnview.ViewPage;

/** The start: main, first launch, the note pager. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/** Clicks a button of the EULA dialog. */
	private static void eula(int button)
	{
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog must already be showing, and settle(50) then lets the click's effects run.
		assertTrue(d.isShowing());
		d.getButton(button).performClick();
		settle(50);
	}

	@Test
	public void firstLaunchShowsEulaGuideThenSample() throws Exception
	{
		main m = startMain();
		// On a first launch, main finishes itself at once and starts Eula.
		assertTrue(m.isFinishing());
		Eula e = next(m, Eula.class);
		eula(DialogInterface.BUTTON_POSITIVE);
		// Accepting starts a new main, which goes on at once to QuickGuide.
		main m2 = next(e, main.class);
		QuickGuide g = next(m2, QuickGuide.class);
		// Three Next presses come before OK is pressed.
		for (int i = 0; i < 3; i++)
			g.findViewById(R.id.btn_next).performClick();
		g.findViewById(R.id.btn_ok).performClick();
		main m3 = next(g, main.class);
		CustomViewPager pager = m3.findViewById(R.id.guidePages);
		// Waits until the sample note is listed: the adapter is set and the selected category
		// holds one note.
		waitFor(() -> pager.getAdapter() != null && Global.SelectedCateNoteBase != null && Global.SelectedCateNoteBase.size() == 1);
		assertEquals(1, pager.getAdapter().getCount());
		// The sample note has three pages.
		assertEquals(3, Global.SelectedCateNoteBase.get(0).pageCount);
		assertEquals("1 / 1", ((TextView) m3.findViewById(R.id.tv_note_index)).getText().toString());
		WNSetting saved = new WNSetting();
		saved.load();
		// getEulaOK, getHasGuide and getHasSample must all read true from storage.
		assertTrue(saved.getEulaOK() && saved.getHasGuide() && saved.getHasSample());
	}

	/** An empty category's placeholder page, then notes shown, then a note added (e.g. a pen download): a page each. */
	@Test
	public void pagerTakesANoteAddedAfterItsPlaceholderWasReplaced() throws Exception
	{
		Global.SelectedCateNoteBase = new ArrayList<WNNoteBase>();
		NotePageAdapter a = new NotePageAdapter(app(), 0, 0, 100, 100, null);
		Global.SelectedCateNoteBase.add(new WNNoteBase());
		a.resetAllView();
		Global.SelectedCateNoteBase.add(new WNNoteBase());
		// insertView after the reset must give two pages, one for each note in the list.
		a.insertView();
		assertEquals(2, a.getCount());
	}

	@Test
	public void eulaCancelClosesApp() throws Exception
	{
		main m = startMain();
		Eula e = next(m, Eula.class);
		eula(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(e.isFinishing());
		assertNull(shadowOf(e).getNextStartedActivity());
		WNSetting saved = new WNSetting();
		saved.load();
		// Declining finishes Eula without starting anything, and leaves getEulaOK false in
		// storage.
		assertFalse(saved.getEulaOK());
	}

	@Test
	public void laterLaunchShowsNotesOnDisk() throws Exception
	{
		pastFirstLaunch();
		newNote("First", page("abc"));
		newNote("Second", page("def"), page("ghi"));
		main m = startMain();
		CustomViewPager pager = m.findViewById(R.id.guidePages);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, Global.SelectedCateNoteBase.size());
		// Two notes on disk give two pager pages, both listed in SelectedCateNoteBase, with the
		// counter on the first: 1 / 2.
		assertEquals("1 / 2", ((TextView) m.findViewById(R.id.tv_note_index)).getText().toString());
	}

	@Test
	public void tapCoverOpensViewPage() throws Exception
	{
		pastFirstLaunch();
		newNote("First", page("abc"));
		WNNote second = newNote("Second", page("def"), page("ghi"));
		main m = startMain();
		CustomViewPager pager = m.findViewById(R.id.guidePages);
		pager.setCurrentItem(1);
		settle(200);
		// After settle, moving to item 1 shows 2 / 2.
		assertEquals("2 / 2", ((TextView) m.findViewById(R.id.tv_note_index)).getText().toString());
		cover(pager, "Second").performClick();
		settle(100);
		// Tapping Second's cover makes it the selected note before ViewPage starts.
		assertEquals(second.identifier, Global.SelectNoteBase.identifier);
		ViewPage v = next(m, ViewPage.class);
		assertFalse(v.isFinishing());
	}

	private static View cover(ViewGroup pager, String name)
	{
		// Only the pager's laid-out children are searched, so the note's page must already be
		// built. An AssertionError naming the note is thrown when none matches.
		for (int i = 0; i < pager.getChildCount(); i++)
		{
			View p = pager.getChildAt(i);
			if (name.equals(((TextView) p.findViewById(R.id.notename_tv)).getText().toString()))
				return p.findViewById(R.id.signature_view);
		}
		throw new AssertionError(name);
	}
}
