/*
 * Shows one image whose path arrives in the "path" extra. init finds the CardImage view, makes it
 * its own component control and loads the image with loadBusinessCard. The activity closes itself
 * when there is no intent or no extras. onDestroy asks the view to release its data.
 */
package com.zenvetia.wnview;

import android.app.Activity;
import android.os.Bundle;

import com.zenvetia.imageoperation.CardImage;
import com.zenvetia.worldnote.R;

public class PreviewPage extends Activity 
// ---------------------------------------------------------------------------------------------------- //
{
	private CardImage m_Image = null;

	public void onCreate(Bundle savedInstanceState)
	// ---------------------------------------------------------------------------------------------------- //
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_page_main);

		init();
	}

	protected void onDestroy()
	// ---------------------------------------------------------------------------------------------------- //
	{
		// m_Image is still null if init finished early, so gc is called only when a view was set
		// up.
		if (m_Image != null)
		{
			m_Image.gc();
		}
		
		System.gc();
		
		super.onDestroy();		
	}
	
	private void init()
	// ---------------------------------------------------------------------------------------------------- //
	{
		if (getIntent() != null)
		{
			Bundle aBundle = getIntent().getExtras();

			if (aBundle != null)
			{
				// Path
				String aPath = aBundle.getString("path");

				// Find View
				m_Image = (CardImage)findViewById(R.id.image_preview_layout);
				m_Image.setComponentControl(m_Image);				
				m_Image.loadBusinessCard(aPath);
			}
			else
			{
				finish();
			}
		}
		else
		{
			finish();
		}
	}
}
