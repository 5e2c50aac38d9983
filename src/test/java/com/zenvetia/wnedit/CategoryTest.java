/*
 * Checks main's category popup: its rows for All, Unfiled and each category with their counts, how
 * choosing a row filters the note pager, and the edit list's add, rename and delete with its
 * refusal of empty and reserved names. notes builds three notes with only A in Work and clears
 * Global, so every test starts like a new process reading from disk; start adds launching main.
 * pages counts the pager's adapter, so a test can see how many notes the chosen category shows.
 */
package com.zenvetia.wnedit;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

/** Main's category popup: choosing, adding, renaming and deleting categories. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest
{
	/** Notes A (in "Work"), B and C (unfiled) on disk, Global cleared as in a new process. */
	static void notes() throws Exception
	{
		Global.clearGlobalMemory();
		pastFirstLaunch();
		WNNote a = newNote("A", page("a"));
		newNote("B", page("b"));
		newNote("C", page("c"));
		// Categories are set after creation and saved with setNote; upDateGlobalCategoryList then
		// adds A to Work in the global category list.
		a.categories = new ArrayList<String>(Arrays.asList("Work"));
		WNFileManager.setNote(a);
		WNFileManager.upDateGlobalCategoryList(a);
		// Cleared again so main has to read notes and categories back from disk rather than reuse
		// these objects.
		Global.clearGlobalMemory();
	}

	static main start() throws Exception
	{
		notes();
		return startMain();
	}

	/** A finger on a toolbar layout of main: the action runs on ACTION_UP. */
	private static View popup(main m)
	{
		tap(m.findViewById(R.id.ll_note_cate));
		// Returns the content of the latest popup, the one the tap has just opened.
		return shadowOf(app()).getLatestPopupWindow().getContentView();
	}

	/**
	 * Clicks by position with no view; row 0 is All, 1 Unfiled and 2 Work, as the counts in the
	 * tests show.
	 */
	private static void pick(main m, int row)
	{
		((ListView) popup(m).findViewById(R.id.lv_note_cate)).performItemClick(null, row, row);
		settle(100);
	}

	/** Taps row `row` of the edit list (its name, or its add / delete icon) and types into the dialog it opens. */
	private static AlertDialog edit(View v, int row, int part, String text)
	{
		ListView lv = v.findViewById(R.id.lv_cate_edit);
		// Builds a fresh row view from the adapter and clicks its part, which reaches the
		// listeners the adapter sets; the row shown in the list is not touched.
		lv.getAdapter().getView(row, null, lv).findViewById(part).performClick();
		// The click opens an AlertDialog whose custom view is the EditText; a null text leaves it
		// as it is, as for a delete question.
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		if (text != null)
			((EditText) shadowOf(d).getView()).setText(text);
		return d;
	}

	static int pages(main m)
	{
		return ((ViewPager) m.findViewById(R.id.guidePages)).getAdapter().getCount();
	}

	@Test
	public void chosenCategoryFillsThePager() throws Exception
	{
		main m = start();
		ListView lv = popup(m).findViewById(R.id.lv_note_cate);
		// Three rows, All, Unfiled and Work; row 1's count (2) is notes B and C.
		assertEquals(3, lv.getCount());
		assertEquals("(2)", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.r_tv_cate_count)).getText().toString());
		pick(m, 2);
		assertEquals(1, pages(m));
		assertEquals("A", Global.SelectedCateNoteBase.get(0).name);
		assertEquals("Work", Global.wnSetting.getSelectCate());
		pick(m, 1);
		assertEquals(2, pages(m));
		for (WNNoteBase n : Global.SelectedCateNoteBase)
			assertNotEquals("A", n.name);
		pick(m, 0);
		assertEquals(3, pages(m));
	}

	@Test
	public void addRenameAndDeleteCategories() throws Exception
	{
		main m = start();
		pick(m, 2);
		View v = popup(m);
		v.findViewById(R.id.btn_cate_edit).performClick();
		// Row 1 of the edit list comes after the one category, so its run button adds Home; row
		// 0's name opens a rename of Work to Job, confirmed with the negative button.
		edit(v, 1, R.id.r_btn_run, "Home").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		edit(v, 0, R.id.ll_item_edit, "Job").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle(100);
		assertEquals("Job", Global.CategoryList.get(0).name);
		assertEquals("Home", Global.CategoryList.get(1).name);
		// Renaming the shown category also renames the selection and the list stored in note A.
		assertEquals("Job", Global.SelectedCate);
		WNNote a = new WNNote();
		WNFileManager.getNote(Global.SelectNoteBase.identifier, a);
		assertEquals(Arrays.asList("Job"), a.categories);

		// deleted while Unfiled is shown: main shows All again
		pick(m, 1);
		assertEquals(2, pages(m));
		v = popup(m);
		v.findViewById(R.id.btn_cate_edit).performClick();
		// Row 0 is now Job; its run button deletes it, leaving Home as the only category and the
		// popup at three rows.
		edit(v, 0, R.id.r_btn_run, null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(100);
		v.findViewById(R.id.btn_cate_ok).performClick();
		assertEquals(3, ((ListView) v.findViewById(R.id.lv_note_cate)).getCount());
		shadowOf(app()).getLatestPopupWindow().dismiss();
		settle(100);
		assertEquals(Global.CateAll, Global.SelectedCate);
		assertEquals(3, pages(m));
		// Nulling the list and reloading it from the file shows the deletion was saved, not just
		// made in memory.
		Global.CategoryList = null;
		WNFileBase.loadCategoryListFile(m);
		assertEquals(1, Global.CategoryList.size());
		assertEquals("Home", Global.CategoryList.get(0).name);
	}

	@Test
	public void emptyOrReservedNamesAreRefused() throws Exception
	{
		main m = start();
		View v = popup(m);
		v.findViewById(R.id.btn_cate_edit).performClick();
		// An empty name is refused with a toast.
		AlertDialog d = edit(v, 1, R.id.ll_item_edit, "");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(m.getString(R.string.edit_category_cate_empty), ShadowToast.getTextOfLatestToast());
		((EditText) shadowOf(d).getView()).setText("All");
		// All is refused as an existing name, and the dialog stays open for another try.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(m.getString(R.string.edit_category_exist_category), ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		ShadowToast.reset();
		// Renaming Work to Unfiled is refused the same way, so the list still holds only Work.
		d = edit(v, 0, R.id.ll_item_edit, "Unfiled");
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(m.getString(R.string.edit_category_exist_category), ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		assertEquals(1, Global.CategoryList.size());
		assertEquals("Work", Global.CategoryList.get(0).name);
	}
}
