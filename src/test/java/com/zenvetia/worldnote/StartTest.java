package com.zenvetia.worldnote;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import com.zenvetia.wnutility.Global;

/** The start: main, first launch, the note pager. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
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
		assertEquals("1 / 2", ((TextView) m.findViewById(R.id.tv_note_index)).getText().toString());
	}
}
