/*
 * Tests of the data layer without any activity. Notes and pages are written with `newNote` and
 * WNFileManager and read back; pages are compared through the protobuf message each one serialises
 * to. Export and the two-step import run as asynchronous tasks that report through message codes,
 * which `handler` collects into `messages` for `waitFor` to poll. Search goes through
 * Global.DBManager. `start` clears Global's statics and makes sure the app and SD folders exist
 * before each test.
 */
package com.zenvetia.wnfilesystem;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNLine;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wndbmanager.WNResultInfo;
import com.zenvetia.wndbmanager.WNSearchResult;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.wnxf.PPPage;
import com.zenvetia.worldnote.R;

/** The data layer: note and page files, .wnxf export and import, the search database. */
@RunWith(RobolectricTestRunner.class)
public class NoteFilesTest
{
	/**
	 * Collects the `what` code of every message the tasks send; the tests wait until a given
	 * completion code is present.
	 */
	private final List<Integer> messages = Collections.synchronizedList(new ArrayList<Integer>());
	/**
	 * Messages are handled on the main looper, so a code appears only once that looper runs.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			messages.add(msg.what);
		}
	};

	@Before
	public void start() throws Exception
	{
		// a fresh process: the statics (search database too) are those of this test's app
		Global.clearGlobalMemory();
		pastFirstLaunch();
		// The app and SD folders must exist before notes or export files are written.
		WNFileManager.checkWNDirExist();
		WNFileManager.checkSDWNDirExist();
	}

	@Test
	public void noteWithPagesIsWrittenAndReadBackEqual()
	{
		WNPage p = richPage();
		WNNote n = newNote("Trip", p, page("two"));
		// The bookmark is written into the saved note, so it must come back with the note.
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.addBookMark(n, p.identifier, "mark"));

		WNNote back = new WNNote();
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.getNote(n.identifier, back));
		assertNote(n, p, back);
		assertPage(p, n.identifier);
	}

	@Test
	public void exportedNoteImportsAsNewNote() throws Exception
	{
		WNPage p = richPage();
		WNNote n = newNote("Trip", p);
		WNFileManager.addBookMark(n, p.identifier, "mark");

		ArrayList<File> files = new ArrayList<File>();
		// WNXF export runs in the background, fills `files` and reports `export_wnxf_finish`
		// through the handler.
		assertTrue(PPUtility.copyExportFiles(app(), Global.ExportFileType.WNXF, n.identifier, n.name, n.pageIdentifiers, handler, files));
		waitFor(() -> messages.contains(R.id.export_wnxf_finish));
		assertTrue(files.get(0).getName().endsWith(".wnxf") && files.get(0).length() > 0);

		// as after a download: open the file, then import it under a new id
		new OpenNoteOnWnxfTask(app(), files.get(0).getPath(), handler).execute();
		waitFor(() -> messages.contains(R.id.open_note_finish));
		// With these flags, the import is stored under a new identifier, read afterwards from the
		// static `ImportNoteID`.
		new ImportsWnxfTask(false, true, handler).execute();
		waitFor(() -> messages.contains(R.id.import_wnxf_finish_and_need_update_note_view));

		String id = ImportsWnxfTask.ImportNoteID;
		assertNotEquals(n.identifier, id);
		WNNote back = new WNNote();
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.getNote(id, back));
		assertEquals(id, back.identifier);
		assertNote(n, p, back);
		assertPage(p, id);
		assertTrue(new File(WNFileManager.getPageImagePath(id, p.identifier, false)).length() > 0);
		assertTrue(WNFileManager.noteIsExist(id));
		// A hit on the note name has an empty page part, giving "id/" for each of the two notes
		// "Trip".
		List<String> both = Arrays.asList(n.identifier + "/", id + "/");
		Collections.sort(both);
		assertEquals(both, search("Trip"));
		// "hello" is found once in each note's page.
		assertEquals(2, search("hello").size());
	}

	@Test
	public void importReplacesOlderNoteAndRefusesBadFile() throws Exception
	{
		WNPage p = richPage();
		WNNote n = newNote("Trip", p);
		File f = new File(Global.WNSDDirWnxfPath, "trip.wnxf");
		// Exported straight through WNFileManager, with no handler.
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.exportWNXF(n.identifier, n.pageIdentifiers, f, null));
		// Renamed after export, so the import's replacement shows in the name, the note list and
		// the search index.
		n.name = "Renamed";
		WNFileManager.setNote(n);

		new OpenNoteOnWnxfTask(app(), f.getPath(), handler).execute();
		waitFor(() -> messages.contains(R.id.open_note_finish));
		new ImportsWnxfTask(true, false, handler).execute();
		waitFor(() -> messages.contains(R.id.import_wnxf_finish_and_need_update_note_view));
		WNNote back = new WNNote();
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.getNote(n.identifier, back));
		assertEquals("Trip", back.name);
		assertPage(p, n.identifier);
		// No folder is left under the identifier with "_" appended.
		assertFalse(new File(WNFileManager.getNotePath(n.identifier + "_", false)).exists());
		assertEquals(1, Global.AllNoteBase.size());
		assertEquals("Trip", Global.AllNoteBase.get(0).name);
		assertEquals(0, search("Renamed").size());
		assertEquals(1, search("hello").size());

		// Overwriting the file with bytes that are not a note makes the open task report
		// `open_note_fail`.
		Files.write(f.toPath(), "not a note".getBytes());
		new OpenNoteOnWnxfTask(app(), f.getPath(), handler).execute();
		waitFor(() -> messages.contains(R.id.open_note_fail));
	}

	@Test
	public void searchFindsNoteAndPageUntilDeleted()
	{
		WNPage p = richPage(), q = page("two");
		WNNote n = newNote("Groceries", p, q);
		// "rocer" is part of "Groceries", so the note-level hit matches on a substring of the
		// name.
		assertEquals(Arrays.asList(n.identifier + "/"), search("rocer"));
		// Each keyword comes from a different place on the page: the page's section, the shape's
		// section and the table cell's section.
		for (String kw : new String[] { "hello", "in shape", "cell" })
			assertEquals(kw, Arrays.asList(n.identifier + "/" + p.identifier), search(kw));

		// Deleting the page removes its hits while the note name is still found.
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.delPage(n.identifier, p.identifier, true));
		assertEquals(0, search("hello").size());
		assertEquals(1, search("rocer").size());

		// Deleting the note removes its name hit, its folder and its entry.
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.deleteNote(n.identifier, true));
		assertEquals(0, search("rocer").size());
		assertFalse(new File(WNFileManager.getNotePath(n.identifier, false)).exists());
		assertFalse(WNFileManager.noteIsExist(n.identifier));
	}

	private static void assertNote(WNNote n, WNPage p, WNNote back)
	{
		assertEquals(n.name, back.name);
		assertEquals(n.pageIdentifiers, back.pageIdentifiers);
		assertEquals(1, back.bookmarks.size());
		assertEquals("mark", back.bookmarks.get(0).desc);
		assertEquals(p.identifier, back.bookmarks.get(0).pageIdentifier);
	}

	/** The page read back from the note's folder holds all that p holds. */
	private static void assertPage(WNPage p, String noteID)
	{
		WNPage back = new WNPage();
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.getPage(noteID, p.identifier, back));
		// Compares the protobuf messages built from both pages, so every field the writer
		// serialises must match.
		assertEquals(proto(p), proto(back));
		// Also checks the nested shape text and the image bytes directly.
		assertEquals("in shape", back.shapeObjects.get(0).sectionObjects.get(0).text);
		assertArrayEquals(p.imageObjects.get(0).byteData, back.imageObjects.get(0).byteData);
	}

	private static PPPage.Page proto(WNPage p)
	{
		PPPage.Page.Builder b = PPPage.Page.newBuilder();
		assertEquals(Err.Wnxf.SUCCESS, WNFileBaseLib.writePageToBuilder(p, b));
		return b.build();
	}

	/** "note/page" of each hit of the app's search. */
	private static List<String> search(String kw)
	{
		ArrayList<WNSearchResult> results = new ArrayList<WNSearchResult>();
		assertEquals(Err.DB.SUCCESS, Global.DBManager.searchDetail(kw, results));
		List<String> hits = new ArrayList<String>();
		for (WNSearchResult r : results)
			for (WNResultInfo i : r.resultInfos)
				hits.add(r.noteID + "/" + i.pageID);
		Collections.sort(hits);
		return hits;
	}

	/** Ink, a recognised section, a shape holding a section, a table with a section in its cell, an image. */
	private static WNPage richPage()
	{
		WNPage p = page("x");
		// The page's first section is replaced by one reading "hello".
		p.sectionObjects.set(0, section("hello", 1000, 4000, 6000, 5000));
		WNShapeObject shape = new WNShapeObject();
		shape.shapeType = WNShapeObject.ShapeType.Ellipse;
		shape.rawRect = new WNRect(2000, 6000, 6000, 8000);
		// The inner rectangle matches the rectangle of the section placed inside the shape.
		shape.rawWithinRect = new WNRect(2500, 6500, 5500, 7500);
		shape.rawStrokes.add(stroke(2000, 6000, 6000, 8000));
		shape.rawDrawPoints.addAll(Arrays.asList(new WNPoint(2000, 6000), new WNPoint(6000, 8000)));
		shape.sectionObjects = new ArrayList<WNSectionObject>(Arrays.asList(section("in shape", 2500, 6500, 5500, 7500)));
		shape.displayProperty.order = 1;
		shape.displayProperty.showStrokeFirst = false;
		p.shapeObjects.add(shape);
		WNTableObject table = new WNTableObject();
		table.rawRect = new WNRect(1000, 9000, 8000, 11000);
		table.rawDrawTableRect = new WNRect(1000, 9000, 8000, 11000);
		WNLine line = new WNLine();
		line.begin = new WNPoint(4500, 9000);
		line.end = new WNPoint(4500, 11000);
		table.rawDrawVertLine.add(line);
		WNCell cell = new WNCell();
		// The cell runs from the table's left edge to the vertical line at x 4500.
		cell.rawRect = new WNRect(1000, 9000, 4500, 11000);
		cell.rightVertLineIndex = 1;
		cell.sectionObjects.add(section("cell", 1200, 9200, 4000, 10000));
		table.drawCells.add(cell);
		p.tableObjects.add(table);
		WNImageObject image = new WNImageObject();
		image.rawRect = new WNRect(6000, 12000, 9000, 14000);
		// Four arbitrary bytes; `assertPage` checks that they come back unchanged.
		image.byteData = new byte[] { 1, 2, 3, 4 };
		p.imageObjects.add(image);
		return p;
	}
}
