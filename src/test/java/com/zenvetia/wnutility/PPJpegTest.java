/*
 * Builds one page in code with background ink, an erased stroke, a recognised section and a
 * rectangle shape, then inserts it into a new note through CopyDelAddPagesTask. It then checks the
 * two JPEG files written for that page, pixel by pixel. Each probe point is a raw coordinate times
 * the page scale: 0.248 px per unit for the full image and 0.124 for the half-size thumbnail. The
 * handler only collects message codes, and the files are read only after page_action_finish has
 * arrived.
 */
package com.zenvetia.wnutility;

import static com.zenvetia.TestApp.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnfilesystem.CopyDelAddPagesTask;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.worldnote.R;

/** The page images drawn when a page is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PPJpegTest
{
	@Test
	public void savedPageGivesJpegsOfItsInkTextAndShape() throws Exception
	{
		pastFirstLaunch();
		WNFileManager.checkWNDirExist();
		WNNote n = newNote("Images");
		// raw page 10000 x 14145 -> Original 2480 x 3508: 0.248 px per unit
		WNPage p = new WNPage();
		p.identifier = PPUtility.getUUID();
		// A 6-unit line is about 1.5 px wide in the full image, which darkest's 7 x 7 window still
		// catches.
		p.bgInk.displayProperty.lineWidth = 6;
		p.bgInk.rawStrokes.add(stroke(1000, 2000, 9000, 2000));		// y 496
		WNStroke erased = stroke(1000, 3000, 9000, 3000);			// y 744
		// isDel marks the stroke as erased, so the image must show paper colour at y 744.
		erased.isDel = true;
		p.bgInk.rawStrokes.add(erased);
		WNSectionObject s = new WNSectionObject();					// x 248..1488, y 992..1240
		s.rawRect = new WNRect(1000, 4000, 6000, 5000);
		s.rawStrokes.add(stroke(5000, 4800, 5900, 4800));			// its ink, under the text: y 1190
		s.text = "HH";
		// As in SearchTest, a recogResult marks the section as recognised, so its text HH takes
		// part in the image.
		s.recogResult = new WNRecogResult();
		// With showStrokeFirst false, the probe at (1350, 1190) expects paper: the text is drawn
		// and the section's ink is not.
		s.displayProperty.showStrokeFirst = false;
		p.sectionObjects.add(s);
		WNShapeObject shape = new WNShapeObject();					// x 496..1984, y 1736..2480
		shape.rawRect = new WNRect(2000, 7000, 8000, 10000);
		// The corners run clockwise from the top left. The top edge at raw y 7000 lands at 1736
		// px, and the interior probe at 2108 px is raw y 8500.
		shape.rawDrawPoints.addAll(Arrays.asList(new WNPoint(2000, 7000), new WNPoint(8000, 7000), new WNPoint(8000, 10000), new WNPoint(2000, 10000)));
		shape.displayProperty.showStrokeFirst = false;
		shape.displayProperty.lineWidth = 6;
		p.shapeObjects.add(shape);

		// the add-page path: page into the note, then its images
		List<Integer> messages = Collections.synchronizedList(new ArrayList<Integer>());
		Handler h = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				messages.add(msg.what);
			}
		};
		// Inserts p into note n at index 0, and h records every message code the task sends.
		new CopyDelAddPagesTask(app(), CopyDelAddPagesTask.PageAction.INSERT, 0, false, n.identifier, p, true, h).execute();
		waitFor(() -> messages.contains(R.id.page_action_finish));

		Bitmap original = jpeg(WNFileManager.getPageImagePath(n.identifier, p.identifier, true), 2480, 3508);
		// The background line at raw y 2000 gives 2000 x 0.248 = 496 px, and x 1240 is the page
		// centre, raw x 5000. The blank probe at 3200 px is about raw y 12900.
		assertTrue(darkest(original, 1240, 496) < 100);			// ink
		assertTrue(darkest(original, 1240, 744) > 230);			// erased ink
		assertTrue(darkest(original, 1240, 1736) < 100);		// shape edge
		assertTrue(darkest(original, 1240, 2108) > 230);		// inside the shape
		assertTrue(darkest(original, 1240, 3200) > 230);		// blank paper
		assertTrue(darkest(original, 1350, 1190) > 230);		// section ink hidden by its text
		// Counts dark pixels on every second row and column of the section's upper band, y 992 up
		// to 1100, where the text must appear. The section's ink at y 1190 lies below this band.
		int text = 0;
		for (int x = 248; x < 1488; x += 2)
			for (int y = 992; y < 1100; y += 2)
				if (luma(original.getPixel(x, y)) < 100)
					text++;
		assertTrue("text pixels " + text, text > 100);

		// false picks the thumbnail, 1240 x 1754 at 0.124 px per unit. The ink line falls at y
		// 248, the erased one at y 372, and x 620 is the centre.
		Bitmap thumb = jpeg(WNFileManager.getPageImagePath(n.identifier, p.identifier, false), 1240, 1754);
		assertTrue(darkest(thumb, 620, 248) < 100);
		assertTrue(darkest(thumb, 620, 372) > 230);
	}

	/** The file is a JPEG of the given size. */
	private static Bitmap jpeg(String path, int w, int h) throws Exception
	{
		byte[] data = Files.readAllBytes(Paths.get(path));
		// A JPEG starts with the SOI marker FF D8, followed by the FF byte of the next marker.
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF }, Arrays.copyOf(data, 3));
		Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
		assertEquals(w, b.getWidth());
		assertEquals(h, b.getHeight());
		return b;
	}

	private static int luma(int c)
	{
		// A plain average of the three channels, from 0 for black to 255 for white; ink must read
		// below 100 and paper above 230.
		return (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
	}

	/** The darkest pixel within 3 px of (x, y). */
	private static int darkest(Bitmap b, int x, int y)
	{
		// A 7 x 7 window, offsets -3 to 3 on each axis, absorbs rounding and JPEG blur around thin
		// lines. Probes must stay at least 3 px inside the image, since getPixel rejects
		// coordinates outside it.
		int min = 255;
		for (int i = -3; i <= 3; i++)
			for (int j = -3; j <= 3; j++)
				min = Math.min(min, luma(b.getPixel(x + i, y + j)));
		return min;
	}
}
