package com.zenvetia.worldnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.LayoutInflater;
import android.view.View;

/** The aapt-built resources load: main's layout inflates with its pager and toolbar. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest
{
	@Test
	public void mainLayoutInflates()
	{
		View v = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.main, null);
		assertTrue(v.findViewById(R.id.guidePages) instanceof CustomViewPager);
		assertEquals(View.GONE, v.findViewById(R.id.ll_space).getVisibility());
	}
}
