/*
 * Pages a CustomViewPager through page images, one page_tip page per file path in the given list.
 * Each time the pager instantiates a page, its bitmap is loaded from disk, shown and remembered in
 * m_PrevImageList. GCImageViews then recycles older bitmaps once more than ten are remembered,
 * choosing which end to trim by the direction of the last move. removeView and resetAllView change
 * the page list, and removeView re-attaches the adapter so the pager rebuilds its pages.
 */
package com.zenvetia.wnadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.CustomViewPager;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class PagePageAdapter extends PagerAdapter
{

    private LayoutInflater layoutInflater = null;

    private ViewGroup mPageIndicatorViewGroup = null;

    private Context m_Context = null;

    /**
     * Bitmaps loaded so far, in load order. Entries already recycled stay in the list until a
     * later GCImageViews pass removes them.
     */
    private ArrayList<Bitmap> m_PrevImageList = new ArrayList<Bitmap>();

    /**
     * True when the latest instantiated position was at or after the previous one.
     */
    private boolean m_IsLeftToRight = false;

    /**
     * Starts at -1 so the first page, at any position, counts as a forward move.
     */
    private int m_PrevPos = -1;

    private Handler m_ClickHandler = null;

    /**
     * Held by reference from the caller. resetAllView reads its current size.
     */
    private ArrayList<String> m_PageImagePathList = null;

    CustomViewPager m_viewPager = null;

    public PagePageAdapter(Context context, ArrayList<String> PageImagePathList,
            Handler ClickHandler, CustomViewPager viewPager)
    {
        m_ClickHandler = ClickHandler;

        m_PageImagePathList = PageImagePathList;

        int iCount = m_PageImagePathList.size();

        mPageViews = new ArrayList<View>();

        m_viewPager = viewPager;

        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < iCount; i++)
        {
            mPageViews.add(layoutInflater.inflate(R.layout.page_tip, null));
        }

        mImageViews = new ImageView[mPageViews.size()];

        mPageIndicatorViewGroup = (ViewGroup) layoutInflater.inflate(R.layout.main, null)
                .findViewById(R.id.page_indicator_layout);

        // Add indicator points
        for (int i = 0; i < mPageViews.size(); i++)
        {
            mImageView = new ImageView(context);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            mImageView.setPadding(0, 0, 0, 0);
            mImageViews[i] = mImageView;
            mPageIndicatorViewGroup.addView(mImageViews[i]);
        }

        m_Context = context;

    }

    /**
     * Returns the number of view in mPageViews
     */
    public int getCount()
    {
        return mPageViews.size();
    }

    /**
     * Determines whether aView is the page object aObject
     */
    public boolean isViewFromObject(View aView, Object aObject)
    {
        return aView == aObject;
    }

    @Override
    public int getItemPosition(Object aObject)
    {
        return super.getItemPosition(aObject);
    }

    /**
     * Removes the page at aPosition from the pager aView
     */
    public void destroyItem(View aView, int aPosition, Object aObject)
    {
        if (aPosition < mPageViews.size())
        {
            if (mPageViews.get(aPosition) != null)
                mPageViews.get(aPosition).destroyDrawingCache();
            ((ViewPager) aView).removeView(mPageViews.get(aPosition));
        }
    }

    public Object instantiateItem(View aView, int aPosition)
    {
        ImageView aImageView = (ImageView) mPageViews.get(aPosition).findViewById(
                R.id.iv_page);

        // A bitmap is decoded on every instantiation, even for a page seen before. It is added to
        // the remembered list only if that same object is not already in it.
        Bitmap aBitmap = PPUtility.loadBitmap(m_PageImagePathList.get(aPosition));
        aImageView.setImageBitmap(aBitmap);

        if (aBitmap != null && !m_PrevImageList.contains(aBitmap))
            m_PrevImageList.add(aBitmap);

        // Example: previous 3 and new 4 is forward, new 2 is backward, and an equal position
        // counts as forward.
        if (aPosition - m_PrevPos >= 0)
        {
            m_IsLeftToRight = true;
        }
        else
        {
            m_IsLeftToRight = false;
        }

        GCImageViews();

        m_PrevPos = aPosition;

        // The page is inserted at aPosition once the pager holds at least as many children as
        // pages; otherwise it is appended.
        if (((ViewPager) aView).getChildCount() >= mPageViews.size())
            ((ViewPager) aView).addView(mPageViews.get(aPosition), aPosition);
        else
            ((ViewPager) aView).addView(mPageViews.get(aPosition));

        return mPageViews.get(aPosition);
    }

    private void GCImageViews()
    {
        // How many entries exceed ten decides how many are handled. Forward with 14 remembered
        // gives iCount 4, so entries 0 to 3 are recycled. Backward with 25 remembered gives iCount
        // 15, so entries 14 down to 11 are handled. Exceptions from recycle are swallowed.
        int iCount = m_PrevImageList.size() - 10;

        if (m_IsLeftToRight)
        {
            for (int i = 0; i < iCount; i++)
            {
                Bitmap bitmap = m_PrevImageList.get(i);

                if (bitmap != null && !bitmap.isRecycled())
                {
                    try
                    {
                        bitmap.recycle();
                        System.gc();
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    // Removing shifts later entries left, so i steps back to visit the entry now
                    // at this index, and iCount shrinks to keep the same bound.
                    m_PrevImageList.remove(i);
                    iCount--;
                    i--;
                }
            }
        }
        else
        {
            for (int i = iCount - 1; i > 10; i--)
            {
                Bitmap bitmap = m_PrevImageList.get(i);

                if (bitmap != null && !bitmap.isRecycled())
                {
                    try
                    {
                        bitmap.recycle();
                        System.gc();
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    // Walking downward, a removal does not shift the entries still to be visited.
                    m_PrevImageList.remove(i);
                }
            }
        }
    }

    public void insertView()
    {
        // Appends a page inflated from signature_tip1 rather than page_tip. The path list is not
        // changed.
        View aView = layoutInflater.inflate(R.layout.signature_tip1, null);
        mPageViews.add(aView);
    }

    public int addView(View v)
    {
        return addView(v, mPageViews.size());
    }

    /**
     * Adds the view v to mPageViews at position
     */
    public int addView(View v, int position)
    {
        mPageViews.add(position, v);
        return position;
    }

    /**
     * Removes the page at position and reattaches the adapter to pager
     */
    public int removeView(ViewPager pager, int position)
    {
        // Detaching first makes the pager drop its current pages, and re-attaching rebuilds them
        // from the shortened list. The path list is not changed, and System.gc only requests a
        // collection.
        pager.setAdapter(null);
        mPageViews.remove(position);
        pager.setAdapter(this);
        System.gc();
        return position;
    }

    public void restoreState(Parcelable aParcelable, ClassLoader aClassLoader)
    {}

    /**
     * returns a null reference
     */
    public Parcelable saveState()
    {
        return null;
    }

    /**
     * Called when the a change in the shown pages is going to start being made.
     */
    public void startUpdate(View aView)
    {}

    /**
     * Called when the a change in the shown pages has been completed.
     */
    public void finishUpdate(View aView)
    {}

    private ArrayList<View> mPageViews;

    private ImageView[] mImageViews;

    private ImageView mImageView;

    public void updateView(View aView, int aPosition)
    {

    }

    public void resetScale(int aPosition)
    {

    }

    /**
     * Rebuilds one page per current path. It clears the indicator dots without re-creating them
     * and does not notify the pager.
     */
    public void resetAllView()
    {
        int iCount = m_PageImagePathList.size();
        mPageIndicatorViewGroup.removeAllViews();
        mPageViews.clear();
        for (int i = 0; i < iCount; i++)
        {
            View aView = layoutInflater.inflate(R.layout.page_tip, null);
            mPageViews.add(aView);
        }
    }
}
