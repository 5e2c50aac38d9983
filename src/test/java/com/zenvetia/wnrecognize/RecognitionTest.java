/*
 * Runs the editor's analysis and recognition tasks with a real PPRecognition on fixed strokes. It
 * checks how strokes are grouped into a section, a table cell, or shapes and free ink, and what
 * text recognition writes back. Every task reports through the shared handler, which records each
 * message's what code in sent. run() clears that list, starts the task and returns the first code,
 * so each task is judged by its finish id. setUp must see init() return SUCCESS before any task is
 * built.
 */
package com.zenvetia.wnrecognize;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvetia.wnbaseobject.WNAnalyzedResult;
import com.zenvetia.wnbaseobject.WNRecogResult.RecogLanguage;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wneditobject.BaseObjectView.ObjectType;
import com.zenvetia.wneditobject.DocAnalysisTask;
import com.zenvetia.wneditobject.RecognizeTask;
import com.zenvetia.wnutility.Err;
import com.zenvetia.worldnote.R;

/** The editor's analysis + recognition of selected ink: DocAnalysisTask, then RecognizeTask per object. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest
{
	/**
	 * The recognition engine used by both tests, set up anew in setUp after main has started.
	 */
	private PPRecognition lib;
	/**
	 * The what codes received on the main looper, in the order they arrive.
	 */
	private final ArrayList<Integer> sent = new ArrayList<>();
	/**
	 * Bound to the main looper; it records only the what code of each message and ignores any
	 * payload.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			sent.add(msg.what);
		}
	};

	@Before
	public void setUp() throws Exception
	{
		pastFirstLaunch();
		startMain(); // copies the recogniser's dictionaries, as at every start
		lib = new PPRecognition();
		assertEquals(Err.Recognition.SUCCESS, lib.init());
	}

	/** A tall, a flat and a round stroke side by side. */
	private static ArrayList<WNStroke> ink()
	{
		// The first stroke spans 10 x 400 units, the second 400 x 10, and the third loops through
		// four points, each further along x.
		return new ArrayList<>(Arrays.asList(stroke(1000, 1000, 1010, 1400),
				stroke(1200, 1200, 1600, 1210),
				stroke(1800, 1000, 2000, 1100, 1900, 1300, 1750, 1150)));
	}

	private static String xy(WNStroke s)
	{
		// Flattens the points to text; for points (1000,1000) and (1010,1400) it gives "1000,1000
		// 1010,1400 ", so strokes compare by coordinates and not by identity.
		StringBuilder b = new StringBuilder();
		for (com.zenvetia.wnbaseobject.WNPoint p : s.points)
			b.append(p.x).append(',').append(p.y).append(' ');
		return b.toString();
	}

	private int run(android.os.AsyncTask<Long, Integer, Long> task)
	{
		// Only the first message counts: later ones are ignored, and the call waits until at least
		// one arrives.
		sent.clear();
		task.execute();
		waitFor(() -> !sent.isEmpty());
		return sent.get(0);
	}

	@Test
	public void sectionHoldsSelectedStrokesAndGetsText()
	{
		ArrayList<WNStroke> selected = ink();
		WNAnalyzedResult result = new WNAnalyzedResult();
		assertEquals(R.id.da_finish, run(new DocAnalysisTask(lib, selected, result, PPRecognition.DAType.SECTION, handler)));
		assertEquals(1, result.sections.size());
		WNSectionObject section = result.sections.get(0);
		// Section analysis must keep all three strokes in selection order with the same
		// coordinates. Line analysis below, by contrast, is checked to keep the very same objects.
		assertEquals(3, section.rawStrokes.size());
		for (int i = 0; i < 3; i++)
			assertEquals(xy(selected.get(i)), xy(section.rawStrokes.get(i)));

		// The language is set on the library and also passed to the task, and the section's
		// recogResult must then carry it.
		assertTrue(lib.setRecognType(RecogLanguage.CHINESE_TC));
		assertEquals(R.id.recog_finish, run(new RecognizeTask(lib, section, null, ObjectType.SECTION,
				RecogLanguage.CHINESE_TC, handler, false)));
		assertEquals("l-o", section.text);
		assertEquals(RecogLanguage.CHINESE_TC, section.recogResult.language);
	}

	@Test
	public void tableAnalysisAndLineAnalysis()
	{
		WNAnalyzedResult t = new WNAnalyzedResult();
		assertEquals(R.id.da_finish, run(new DocAnalysisTask(lib, ink(), t, PPRecognition.DAType.TABLE, handler)));
		assertEquals(1, t.tables.size());
		// Table analysis nests the strokes one level deeper: the first table's first drawn cell,
		// then that cell's first section.
		WNSectionObject cell = t.tables.get(0).drawCells.get(0).sectionObjects.get(0);
		assertEquals(3, cell.rawStrokes.size());
		// Recognising the whole table must write the text into that cell's section.
		assertEquals(R.id.recog_finish, run(new RecognizeTask(lib, t.tables.get(0), null, ObjectType.TABLE,
				RecogLanguage.CHINESE_TC, handler, false)));
		assertEquals("l-o", cell.text);

		// line analysis: a long stroke becomes a polyline, a dot stays free ink
		ArrayList<WNStroke> ink = new ArrayList<>(Arrays.asList(stroke(100, 100, 900, 500), stroke(1000, 1000, 1005, 1003)));
		WNAnalyzedResult l = new WNAnalyzedResult();
		assertEquals(R.id.da_finish, run(new DocAnalysisTask(lib, ink, l, PPRecognition.DAType.LINE, handler)));
		assertEquals(1, l.shapes.size());
		assertSame(ink.get(0), l.shapes.get(0).rawStrokes.get(0));
		// The shape keeps the very stroke object passed in, and the dot alone is left in
		// freeStrokes.
		assertEquals(Arrays.asList(ink.get(1)), l.freeStrokes);
	}
}
