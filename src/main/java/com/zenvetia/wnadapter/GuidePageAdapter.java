/*
 * Supplies a ViewPager with one image page per asset path. The constructor inflates a page_tip
 * view per path and builds a same-sized array of 20-by-20 indicator image views. These are added
 * to the indicator group of a freshly inflated quickguide_main layout, and then every bitmap is
 * loaded up front. instantiateItem puts a page's bitmap into its image view and attaches the page
 * to the pager, destroyItem detaches it, and gc recycles the bitmaps and empties their slots.
 */
package com.zenvetia.wnadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class GuidePageAdapter extends PagerAdapter {
	private LayoutInflater layoutInflater = null;
	/**
	 * Page views are created once and reused; instantiateItem returns the view itself as the page
	 * key, which isViewFromObject compares by identity.
	 */
	private ArrayList<View> mPageViews = null;
	
	private ViewGroup mPageIndicatorViewGroup = null;
	private ImageView[] mImageViews = null;
	private ImageView mImageView = null;
	
	/**
	 * Holds one slot per asset path, indexed like mPageViews; LoadImages fills it and gc empties
	 * it.
	 */
	private Bitmap[] Bitmaps = null;
	private Context m_Context = null;
	private ArrayList<String> m_PageImagePathList = null;
	
	public GuidePageAdapter(Context context, ArrayList<String> PageImagePathList) {
		int iCount = PageImagePathList.size();
		m_PageImagePathList = PageImagePathList;
		
		Bitmaps = new Bitmap[iCount];
		mPageViews = new ArrayList<View>();
		
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < iCount; i++)
		{
			mPageViews.add(layoutInflater.inflate(R.layout.page_tip, null));
		}
		
		
		mImageViews = new ImageView[mPageViews.size()];
		View aMainView = layoutInflater.inflate(R.layout.quickguide_main, null);
		mPageIndicatorViewGroup = (ViewGroup) aMainView.findViewById(R.id.page_indicator_layout);
        
         for (int i = 0; i < mPageViews.size(); i++) {
            mImageView = new ImageView(context);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            mImageView.setPadding(0, 0, 0, 0);
            mImageViews[i] = mImageView;
            mPageIndicatorViewGroup.addView(mImageViews[i]);
         }
		
		// The context must be stored before LoadImages runs, because that method reads m_Context
		// to open the assets.
		m_Context = context;
		LoadImages();
	}
	
	
	@Override
	public int getCount() {
		return mPageViews.size();
	}

	@Override
	public boolean isViewFromObject(View aView, Object aObject) {
		return aView == aObject;
	}

	@Override
	public int getItemPosition(Object aObject) {	
		return super.getItemPosition(aObject);
	}

	@Override
	public void destroyItem(View aView, int aPosition, Object aObject) {
		if (aPosition < mPageViews.size()) {
			if (mPageViews.get(aPosition) != null)
				mPageViews.get(aPosition).destroyDrawingCache();
			((ViewPager) aView).removeView(mPageViews.get(aPosition));
		}
	}
	
	@Override
	public Object instantiateItem(View aView, int aPosition) {
		ImageView aImageView = (ImageView) mPageViews.get(aPosition).findViewById(R.id.iv_page);
		// After gc has run, the slot is null, so a page instantiated later shows no image.
		aImageView.setImageBitmap(Bitmaps[aPosition]);
		aImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Once the pager holds at least as many children as there are pages, the page is inserted
		// at its own index; before that it is appended.
		if (((ViewPager) aView).getChildCount() >= mPageViews.size())
			((ViewPager) aView).addView(mPageViews.get(aPosition), aPosition);
		else
			((ViewPager) aView).addView(mPageViews.get(aPosition));
		return mPageViews.get(aPosition);
	}
	
	@Override
	public void restoreState(Parcelable aParcelable, ClassLoader aClassLoader) {
		return;
	}
	
	@Override
	public Parcelable saveState() {
		return null;
	}
	
	@Override
	public void startUpdate(View aView) {
		return;
	}
	
	@Override
	public void finishUpdate(View aView) {
		return;
	}


	public void gc() {
		
		// Walks the path count, which equals the bitmap array length set in the constructor;
		// recycled or emptied slots are skipped, so a second call does nothing.
		if (m_PageImagePathList != null && Bitmaps != null) {
			
			int iCount = m_PageImagePathList.size();
			for (int i = 0; i < iCount; i++) {
				Bitmap bitmap = Bitmaps[i];
				if(bitmap != null && !bitmap.isRecycled()) {
					try {
						bitmap.recycle();
						Bitmaps[i] = null;
						System.gc();
					} catch (Exception e) {
						
					}
				}
			}

		}
	}
	
	private void LoadImages() {
        int iCount = m_PageImagePathList.size();
        
        for (int i = 0; i < iCount; i++) {
        	// Every bitmap is decoded during construction, so memory use grows with the total
        	// number of pages rather than with the pages on screen.
        	Bitmaps[i] = PPUtility.loadBitmapFromAsset(m_Context, m_PageImagePathList.get(i), 2);
        }
        
    }
}
