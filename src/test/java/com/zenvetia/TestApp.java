package com.zenvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenvetia.stubs.Host;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNOneTextResult;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.main;

/** Test helper: drives the app in its Robolectric host. */
public class TestApp
{
	public static Application app()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, its clock going with the wall clock, until cond holds; AsyncTasks work on their own threads meanwhile. */
	public static void waitFor(BooleanSupplier cond)
	{
		long end = System.currentTimeMillis() + 60000;
		while (true)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (cond.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try { Thread.sleep(20); } catch (InterruptedException e) { }
		}
	}

	/** Lets posted work and background tasks finish (ms of wall time, main looper idled throughout). */
	public static void settle(long ms)
	{
		long end = System.currentTimeMillis() + ms;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** A finger on the view and off again: its touch or click listener runs. */
	public static void tap(View v)
	{
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		settle(100);
	}

	/** The settings as after the first launch: EULA accepted, guide and sample seen. */
	public static void pastFirstLaunch() throws Exception
	{
		Host.setUp(app());
		Global.init(app());
		Global.wnSetting.setEulaOK(true);
		Global.wnSetting.setHasGuide(true);
		Global.wnSetting.setHasSample(true);
	}

	/** Starts the launcher activity and lets it settle. */
	public static main startMain() throws Exception
	{
		Host.setUp(app());
		main m = Robolectric.buildActivity(main.class).setup().get();
		settle(500);
		return m;
	}

	/** Brings forward the activity that `from` started last, as the system would. */
	public static <T extends Activity> T next(Activity from, Class<T> cls)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		settle(300);
		return a;
	}

	/** A stroke through the given raw points. */
	public static WNStroke stroke(int... xy)
	{
		WNStroke s = new WNStroke();
		for (int i = 0; i + 1 < xy.length; i += 2)
			s.add(new WNPoint(xy[i], xy[i + 1]));
		return s;
	}

	/** A page with ink and a section recognised as `text`. */
	public static WNPage page(String text)
	{
		WNPage p = new WNPage();
		p.identifier = PPUtility.getUUID();
		p.bgInk.rawStrokes.add(stroke(1000, 1000, 3000, 2000, 5000, 1500));
		WNSectionObject s = section(text, 1000, 4000, 6000, 5000);
		s.rawStrokes.add(stroke(1100, 4100, 1500, 4900));
		p.sectionObjects.add(s);
		return p;
	}

	/** A section as recognition leaves it: ink, result with candidates, chosen text. */
	public static WNSectionObject section(String text, int l, int t, int r, int b)
	{
		WNSectionObject s = new WNSectionObject();
		s.rawRect = new WNRect(l, t, r, b);
		s.text = text;
		s.recogResult = new WNRecogResult();
		s.recogResult.language = WNRecogResult.RecogLanguage.ENGLISH;
		WNOneTextResult word = new WNOneTextResult();
		word.candidates = new ArrayList<String>(Arrays.asList(text.substring(0, 1), "x"));
		word.rawRect = new WNRect(l, t, r, b);
		word.rawStrokes.add(stroke(l, t, r, b));
		s.recogResult.Add(word);
		return s;
	}

	/** Makes a note of the given pages the way the pen download does: the note, then each page with its images. */
	public static WNNote newNote(String name, WNPage... pages)
	{
		WNNote n = new WNNote();
		n.name = name;
		n.identifier = PPUtility.getUUID();
		n.pageSize.width = 2480;
		n.pageSize.height = 3508;
		n.createdTime = PPUtility.currentTimeToUnixTimestamp();
		n.modifiedTime = n.createdTime;
		for (WNPage p : pages)
			n.pageIdentifiers.add(p.identifier);
		assertEquals(Err.Wnxf.SUCCESS, WNFileManager.addNote(n));
		for (WNPage p : pages)
		{
			assertEquals(Err.Jpg.SUCCESS, PPJpeg.drawObjectImage(p, WNFileManager.getPagePath(n.identifier, p.identifier, true)));
			assertEquals(Err.Wnxf.SUCCESS, WNFileManager.addPage(n.identifier, p));
		}
		return n;
	}
}
