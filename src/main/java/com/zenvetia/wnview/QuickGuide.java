/*
 * Shows a four-page quick guide in a ViewPager with previous, next and OK buttons, choosing the
 * image folder from the device locale. init wires the buttons, builds the asset paths and attaches
 * the wnadapter GuidePageAdapter. exit finishes this screen, starts main, records GUIDE as the
 * previous view mode and releases the path list and the adapter. exit runs from the OK button
 * after the guide flag is set, and from onCreate whenever init fails.
 */
package com.zenvetia.wnview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.zenvetia.wnadapter.GuidePageAdapter;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class QuickGuide extends Activity 
// ---------------------------------------------------------------------------------------------------- //
{
	/**
	 * Asset paths of the guide images, one per page; its size also bounds the next button.
	 */
	private ArrayList<String> m_ImagePath = null;
	private GuidePageAdapter m_GeneralPageAdapter = null;
	private ViewPager mViewPager = null;
	
	private Button m_btn_prev = null;
	private Button m_btn_next = null;
	private Button m_btn_ok = null;

	public void onCreate(Bundle savedInstanceState)
	// ---------------------------------------------------------------------------------------------------- //
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickguide_main);

		// If setup fails, the user goes straight to main without the guide being marked as seen.
		if (!init())
		{
			exit();
		}
	}

	private void exit()
	// ---------------------------------------------------------------------------------------------------- //
	{
		// exit
		finish();

		// main is started right after finish is requested, and Global.PrevViewMode is set to GUIDE
		// before the resources below are released.
		Intent i=new Intent();
		i.setClass(this, main.class);
		startActivity(i);
		Global.PrevViewMode = Global.ViewMode.GUIDE;
		
		// resource recycle
		if (m_ImagePath != null)
		{
			m_ImagePath.clear();
		}
		if (m_GeneralPageAdapter != null)
		{
			m_GeneralPageAdapter.gc();
		}
	}
	
	protected void onDestroy() 
	// ---------------------------------------------------------------------------------------------------- //
	{
		super.onDestroy();
	}

	private boolean init()
	// ---------------------------------------------------------------------------------------------------- //
	{
		try
		{
			// find view
			m_btn_ok = (Button)findViewById(R.id.btn_ok);
			m_btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The guide is recorded as seen only when OK is pressed.
					Global.wnSetting.setHasGuide(true);
					exit();
				}
			});

			m_btn_prev = (Button)findViewById(R.id.btn_prev);
			m_btn_prev.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View view) 
				{
					int iIndex = mViewPager.getCurrentItem();					

					// Pre-decrement: on the first page the index becomes -1 and nothing happens.
					if (--iIndex >= 0)
					{
						// Go to previous page
						mViewPager.setCurrentItem(iIndex);
					}
				}
			});

			m_btn_next = (Button)findViewById(R.id.btn_next);
			m_btn_next.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View view) 
				{
					int iIndex = mViewPager.getCurrentItem();

					// Pre-increment: on the last page (3) the index becomes 4, which is not below
					// the four paths, so nothing happens.
					if (++iIndex < m_ImagePath.size())
					{
						// Go to next page
						mViewPager.setCurrentItem(iIndex);
					}					
				}
			});

			// path
			m_ImagePath = new ArrayList<String>();
			String aFolderName = "";
			String aLanguage = "";

			// Builds a key such as "zh_TW". "zh_HK" is mapped to "zh_TW", so both use the same
			// folder.
			aLanguage = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
			
			if (aLanguage.equals("zh_HK"))
			{
				aLanguage = "zh_TW";
			}			
						
			aFolderName = "quickguide/" + aLanguage;

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			double x = Math.pow(dm.widthPixels/(double)dm.densityDpi, 2);
			double y = Math.pow(dm.heightPixels/(double)dm.densityDpi, 2);
			Math.ceil(Math.sqrt(x+y));
			
			// English and Japanese override the folder with "en" whatever the country. For
			// example, "ja_JP" gives quickguide/en and "zh_CN" gives quickguide/zh_CN.
			if (Locale.getDefault().getLanguage().equals("en") || Locale.getDefault().getLanguage().equals("ja"))
			{
				aFolderName = "quickguide/en";
			}

			// Four fixed file names inside the chosen folder, in page order.
			m_ImagePath.add(aFolderName + File.separator + "WorldNote_QG_1" + "~ipad" + ".jpg");
			m_ImagePath.add(aFolderName + File.separator + "WorldNote_QG_2" + "~ipad" + ".jpg");
			m_ImagePath.add(aFolderName + File.separator + "WorldNote_QG_3" + "~ipad" + ".jpg");
			m_ImagePath.add(aFolderName + File.separator + "WorldNote_QG_4" + "~ipad" + ".jpg");

			// create preview pages.
			mViewPager = (ViewPager) findViewById(R.id.guidePages);

			// The adapter gets the path list itself, and exit later clears that same list.
			m_GeneralPageAdapter = new GuidePageAdapter(this, m_ImagePath);
			mViewPager.setAdapter(m_GeneralPageAdapter);
			mViewPager.setOnPageChangeListener(new GuidePageChangeListener());

			return true;
		}
		catch(OutOfMemoryError ome)
		{
			// Running out of memory or any exception during setup makes init return false, so
			// onCreate calls exit.
			return false;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener 
	// ---------------------------------------------------------------------------------------------------- //
	{
		public void onPageScrollStateChanged(int aState) {}

		public void onPageScrolled(int aPosition, float aPositionOffset, int aPositionOffsetPixels) {}

		/**
		 * Button visibility follows the page. Page 0 hides previous and page 1 shows it. Page 2
		 * hides OK and shows next again when coming back from page 3. Page 3 replaces next with
		 * OK.
		 */
		public void onPageSelected(int aPosition) 
		{
			switch (aPosition)
			{
			case 0:
				m_btn_prev.setVisibility(View.GONE);
				break;
			case 1:
				m_btn_prev.setVisibility(View.VISIBLE);
				break;
			case 2:
				if (m_btn_ok.getVisibility() == View.VISIBLE)
				{
					m_btn_ok.setVisibility(View.GONE);
				}
				if (m_btn_next.getVisibility() == View.GONE)
				{
					m_btn_next.setVisibility(View.VISIBLE);					
				}
				break;
			case 3:
				m_btn_next.setVisibility(View.GONE);
				m_btn_ok.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
}
