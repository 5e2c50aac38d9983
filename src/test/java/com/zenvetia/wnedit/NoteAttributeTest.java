/*
 * Tests main's note tools: editing a note's name, keyword, description, style and category in
 * NoteAttribute, leaving that screen before it loads, and deleting a note. They reuse
 * CategoryTest's notes, A in Work plus B and C, and check the results in the stored note, Global's
 * category list, the search database and main's pager. show selects a note by swiping, back sends
 * a full back key press, and hits turns a detail search into note identifiers.
 */
package com.zenvetia.wnedit;

import static com.zenvetia.TestApp.*;
import static com.zenvetia.wnedit.CategoryTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvetia.stubs.Host;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase.NoteStyle;
import com.zenvetia.wndbmanager.WNSearchResult;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** Main's note tools: the note attributes screen and deleting a note. */
@RunWith(RobolectricTestRunner.class)
public class NoteAttributeTest
{
	/** Swipes main's pager to the note called `name`. */
	private static ViewPager show(main m, String name)
	{
		ViewPager pager = m.findViewById(R.id.guidePages);
		// Swipes to the last note with that name; no match leaves the pager where it was and the
		// assertion then fails.
		for (int i = 0; i < Global.SelectedCateNoteBase.size(); i++)
			if (Global.SelectedCateNoteBase.get(i).name.equals(name))
				pager.setCurrentItem(i);
		settle(100);
		assertEquals(name, Global.SelectNoteBase.name);
		return pager;
	}

	private static void back(NoteAttribute a)
	{
		// Both halves of a back press are sent, down then up.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static ArrayList<String> hits(String keyword)
	{
		ArrayList<WNSearchResult> r = new ArrayList<WNSearchResult>();
		// searchDetail fills r; only the note identifiers are kept, in result order.
		Global.DBManager.searchDetail(keyword, r);
		ArrayList<String> ids = new ArrayList<String>();
		for (WNSearchResult s : r)
			ids.add(s.noteID);
		return ids;
	}

	@Test
	public void attributesSavedOnBackShowInMain() throws Exception
	{
		notes();
		// Unlike start, this test sets up Host before main is built.
		Host.setUp(app());
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		settle(500);
		main m = c.get();
		ViewPager pager = show(m, "B");
		tap(m.findViewById(R.id.ll_note_att));
		NoteAttribute a = next(m, NoteAttribute.class);
		EditText name = a.findViewById(R.id.et_note_name);
		// The attributes fill in after a delay, so the name is read only after half a second of
		// the looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("B", name.getText().toString());
		name.setText("");
		back(a);
		// An empty name is refused on back with a toast, and the screen stays open.
		assertEquals(a.getString(R.string.note_setting_note_name_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());

		// Style item 2 and category item 1 are saved as Orange and Work, as the asserts below
		// show.
		name.setText("Bee");
		((EditText) a.findViewById(R.id.et_keyword)).setText("kw");
		((EditText) a.findViewById(R.id.et_desc)).setText("about");
		((Spinner) a.findViewById(R.id.sr_note_style)).setSelection(2);
		((Spinner) a.findViewById(R.id.sr_cate)).setSelection(1);
		settle(100);
		back(a);
		assertTrue(a.isFinishing());
		WNNote n = new WNNote();
		WNFileManager.getNote(Global.SelectNoteBase.identifier, n);
		assertEquals("Bee", n.name);
		assertEquals("kw", n.keyword);
		assertEquals("about", n.desc);
		assertEquals(NoteStyle.Orange, n.style);
		assertEquals(Arrays.asList("Work"), n.categories);
		// Work now holds A and Bee.
		assertEquals(2, Global.CategoryList.get(0).noteIdentifiers.size());
		// The search database finds the new description in this note only.
		assertEquals(Arrays.asList(n.identifier), hits("about"));

		// Resuming main reloads it; the new name must be among the pager's current children, not
		// only on the shown page.
		c.pause().resume();
		settle(100);
		ArrayList<String> shown = new ArrayList<String>();
		for (int i = 0; i < pager.getChildCount(); i++)
			shown.add(((TextView) pager.getChildAt(i).findViewById(R.id.notename_tv)).getText().toString());
		assertTrue(shown.toString(), shown.contains("Bee"));
	}

	@Test
	public void leftBeforeItLoads() throws Exception
	{
		main m = start();
		tap(m.findViewById(R.id.ll_note_att));
		// NoteAttribute is destroyed before its delayed load, and the looper then runs past that
		// delay; the test passes if nothing throws.
		Robolectric.buildActivity(NoteAttribute.class, shadowOf(m).getNextStartedActivity()).setup().pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	@Test
	public void deletedNoteLeavesFilesSearchAndCategory() throws Exception
	{
		main m = start();
		ViewPager pager = show(m, "A");
		String id = Global.SelectNoteBase.identifier;
		// Before deletion, searching for A finds note A only.
		assertEquals(Arrays.asList(id), hits("A"));
		tap(m.findViewById(R.id.ll_del_note));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(100);
		assertFalse(new File(WNFileManager.getNotePath(id, false)).exists());
		assertTrue(hits("A").isEmpty());
		// Deleting A removes its identifier from Work.
		assertTrue(Global.CategoryList.get(0).noteIdentifiers.isEmpty());
		assertEquals(2, pages(m));
		assertEquals(2, Global.AllNoteBase.size());
		int i = pager.getCurrentItem();
		// The selection follows the pager, and the index label counts from 1; e.g. item 0 shows 1
		// / 2.
		assertSame(Global.SelectedCateNoteBase.get(i), Global.SelectNoteBase);
		assertEquals((i + 1) + " / 2", ((TextView) m.findViewById(R.id.tv_note_index)).getText().toString());
	}
}
