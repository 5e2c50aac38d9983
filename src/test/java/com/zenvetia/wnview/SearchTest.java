/*
 * Exercises main's search screen, ViewSearchResult, against two notes on disk. Notes are found by
 * keyword, description and name, and pages by the text of recognised sections. search() types into
 * the box, moves the main looper's clock past the search delay and reads the titles from the
 * result rows. A note hit shows the note name, and a page hit shows a page-number prefix before
 * it. Tapping a page hit opens ViewPage on that page, and tapping a note hit opens NoteAttribute.
 */
package com.zenvetia.wnview;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnedit.CategoryTest;
import com.zenvetia.wnedit.NoteAttribute;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** Main's search: keywords, names, descriptions and recognised page text. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
	/** A page whose section went through recognition. */
	private static WNPage recognised(String text)
	{
		WNPage p = page(text);
		// Adding a recogResult to the page's first section is what lets its text be found by
		// search.
		p.sectionObjects.get(0).recogResult = new WNRecogResult();
		return p;
	}

	/** Types `keyword` and waits out the search delay; returns the titles listed. */
	private static ArrayList<String> search(ViewSearchResult s, String keyword)
	{
		((EditText) s.findViewById(R.id.dictionary_search)).setText(keyword);
		// Moves the looper clock on by one second, past the delay after typing, so the search runs
		// without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		ListView lv = s.findViewById(R.id.lv_search_result);
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < lv.getCount(); i++)
		{
			// Each row is built through the adapter, so rows can be read without the ListView
			// laying them out.
			View row = lv.getAdapter().getView(i, null, lv);
			if (row.getTag() != null) // padding rows have none
				titles.add(((TextView) row.findViewById(R.id.tv_item)).getText().toString());
		}
		return titles;
	}

	private static ViewSearchResult open(main m)
	{
		tap(m.findViewById(R.id.ll_search));
		return next(m, ViewSearchResult.class);
	}

	@Test
	public void keywordFindsNotesAndPages() throws Exception
	{
		Global.clearGlobalMemory();
		pastFirstLaunch();
		// Alpha's pages are P001 "one" and P002 "zebra"; Beta's only page is P001 "zebra stripes".
		WNNote a = newNote("Alpha", recognised("one"), recognised("zebra"));
		a.keyword = "fruit";
		a.desc = "red apples";
		// The keyword and description are set after the note is made, so the note is written again
		// for search to see them.
		WNFileManager.setNote(a);
		newNote("Beta", recognised("zebra stripes"));
		Global.clearGlobalMemory();
		main m = startMain();

		ViewSearchResult s = open(m);
		assertEquals(Arrays.asList("Alpha"), search(s, "fruit"));
		assertEquals(Arrays.asList("Alpha"), search(s, "apples"));
		// Name matches are substrings: "lph" finds Alpha.
		assertEquals(Arrays.asList("Alpha"), search(s, "lph"));
		ArrayList<String> found = search(s, "zebra");
		assertEquals(2, found.size());
		// A page hit's title is the page number, a dash and the note name; the order between notes
		// is not checked.
		assertTrue(found.containsAll(Arrays.asList("P002- Alpha", "P001- Beta")));
		assertTrue(search(s, "").isEmpty());
		// Input that matches nothing lists nothing and also shows the search_not_find toast.
		assertTrue(search(s, "nothing").isEmpty());
		assertEquals(s.getString(R.string.search_not_find), ShadowToast.getTextOfLatestToast());

		found = search(s, "zebra");
		ListView lv = s.findViewById(R.id.lv_search_result);
		int row = found.indexOf("P002- Alpha");
		lv.performItemClick(null, row, row);
		assertEquals("Alpha", Global.SelectNoteBase.name);
		ViewPage v = next(s, ViewPage.class);
		// Clicking "P002- Alpha" selects Alpha and opens ViewPage on item 1, its second page.
		assertEquals(1, ((ViewPager) v.findViewById(R.id.guidePages)).getCurrentItem());

		s = open(m);
		search(s, "fruit");
		((ListView) s.findViewById(R.id.lv_search_result)).performItemClick(null, 0, 0);
		assertTrue(s.isFinishing());
		NoteAttribute att = next(s, NoteAttribute.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Clicking the note row finishes the search screen, and NoteAttribute shows Alpha's name
		// after half a second.
		assertEquals("Alpha", ((EditText) att.findViewById(R.id.et_note_name)).getText().toString());

		// left before the search delay runs out
		tap(m.findViewById(R.id.ll_search));
		// The controller is built from main's queued intent, so the test can destroy the screen
		// while the search is still waiting to run.
		ActivityController<ViewSearchResult> sc = Robolectric.buildActivity(ViewSearchResult.class, shadowOf(m).getNextStartedActivity()).setup();
		((EditText) sc.get().findViewById(R.id.dictionary_search)).setText("zebra");
		sc.pause().stop().destroy();
		// Running the clock past the delay after the screen is destroyed must not throw; nothing
		// else is checked here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
	}
}
