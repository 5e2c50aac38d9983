/*
 * Shows the bookmarks of the selected note as a swipeable strip of page images, with each
 * bookmark's description in a text view. onCreate calls init, which loads the note through
 * WNFileBase and fills three lists that share one index per bookmark: image path, description and
 * page index. createPageView then builds one page view and one indicator view per bookmark, and
 * attaches GuidePageAdapter and GuidePageChangeListener to the ViewPager. The adapter loads each
 * page's bitmap when the page is instantiated and keeps it in m_PrevImageList, which gcImageViews
 * and uninit recycle. Tapping an image posts the bookmark's page index to
 * Global.TabChildToParentHandler.
 */
package com.zenvetia.wnview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.wnbaseobject.WNBookMark;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

/**
 * <pre>
 *
 * The preview layout to show current bookmark.
 *
 * 1. Preview bookmark 
 *    onCreate --> init()
 *
 * 2. preview list of bookmarks
 *
 * 3. Handle the LifeCycle(onCreate/onResume/onDestroy)
 * onCreate -> onResume -> onDestroy
 * </pre>
 */

public class BookMarksThumb extends Activity 
// ---------------------------------------------------------------------------------------------------- //
{
	/**
	 * Image path for each bookmark, in bookmark order. Position i here is the same bookmark as
	 * position i in m_Bookmarks, m_PageIndex and the pager.
	 */
	private ArrayList<String> m_PageImagePathList = new ArrayList<String>();
	/**
	 * Maps a bookmark's position to its page's index within the note. The entry is -1 when the
	 * bookmark's page identifier matches none of the note's pages.
	 */
	private ArrayList<Integer> m_PageIndex = new ArrayList<Integer>();
	/**
	 * Description of each bookmark, shown in m_tv_Bookmark when its pager position is selected.
	 */
	private ArrayList<String> m_Bookmarks = new ArrayList<String>();

	// Prev ImageView
	private ImageView m_PrevImageView = null;
	/**
	 * Bitmaps loaded by the adapter, kept so they can be recycled later; a bitmap is only added if
	 * it is not already listed. uninit sets this to null.
	 */
	private ArrayList<Bitmap> m_PrevImageList = new ArrayList<Bitmap>();
	/**
	 * True when the position just instantiated is not lower than m_PrevPos; gcImageViews picks its
	 * branch from this flag.
	 */
	private boolean m_IsLeftToRight = false;

	private TextView m_tv_Bookmark = null;
	/**
	 * Last position the adapter instantiated. It starts at -1, so the first page at position 0
	 * counts as left to right (0 - (-1) = 1 >= 0).
	 */
	private int m_PrevPos = -1;

	// Display Page
	private ViewPager mViewPager;
	/**
	 * One indicator ImageView per page, filled in by createPageView.
	 */
	private ImageView[] mImageViews;
	/**
	 * Inflated page_tip views, one per bookmark; the adapter returns these by position rather than
	 * building new ones.
	 */
	private ArrayList<View> mPageViews;
	/**
	 * After createPageView's loop this holds only the last indicator created.
	 */
	private ImageView mImageView;
	/**
	 * Holds the indicator views; uninit empties it and drops the reference.
	 */
	private ViewGroup mPageIndicatorViewGroup;

	/**
	 * <pre>
	 * // MemberFunction Guide //
	 *   --- General ---
	 *   public   : onCreate()/onResume()/onDestroy()            // Handle activity LifeCycle
	 *              
	 *   private  : init()/uninit()                              // Init 
	 *              createPageView()/gcImageViews               // Create Page View and Prev Imageview Gc
	 * </pre>
	 */

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState)
	// ---------------------------------------------------------------------------------------------------- //
	{
		super.onCreate(savedInstanceState);
		// The layout has to be set before findViewById can find the bookmark text view and the
		// views createPageView looks up.
		setContentView(R.layout.bookmarks_page_tip_main);

		// Initialize
		m_tv_Bookmark = (TextView)findViewById(R.id.tv_bookmark);

		// init's result is ignored, so if it fails the activity stays open with no adapter on the
		// pager.
		init();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	public void onResume()
	// ---------------------------------------------------------------------------------------------------- //
	{
		super.onResume();
	}

	/**
	 * uninit runs before the base class teardown so that bitmaps and indicator views are released
	 * first.
	 */
	public void onDestroy()
	// ---------------------------------------------------------------------------------------------------- //
	{		
		// Uninitialize
		uninit();
		// End
		super.onDestroy();
	}
	
	/**
	 * <pre>
	 * init
	 * 1. Initialize the UI & Content
	 * 2. Check environment
	 * 3. Create Note PageView tips
	 * </pre>
	 * @see MemberFunction Guide
	 */
	private boolean init()
	// ---------------------------------------------------------------------------------------------------- //
	{
		try
		{
			// With no note selected, init returns false and builds nothing.
			if (Global.SelectNoteBase != null)
			{
				WNNote aNote = new WNNote();					
				// getNote fills aNote in place; any result other than SUCCESS makes init return
				// false.
				Err.Wnxf aSuccess = WNFileBase.getNote(Global.SelectNoteBase.identifier, aNote);
				if (aSuccess == Err.Wnxf.SUCCESS) // getNote
				{
					int iBookmarkCount = aNote.getBookmarkCount();
					final int iPageCount = aNote.getPageCount();
					String sNoteID = aNote.identifier;
					// Each image path becomes <data dir>/WorldNote200/<note id>/<bookmark page
					// id>/Original.jpg.
					String sWN200Dir = Global.WorldNotePackageDataDir + File.separator + "WorldNote200" + File.separator;
					for (int i=0; i<iBookmarkCount; i++)
					{
						WNBookMark aWNBookMark = aNote.bookmarks.get(i);
						String aPageImagePath = sWN200Dir + sNoteID + File.separator + aWNBookMark.pageIdentifier + File.separator + "Original.jpg";												
						m_PageImagePathList.add(aPageImagePath);
						m_Bookmarks.add(aWNBookMark.desc);
					}				
					// For each bookmark, a linear search of the note's page identifiers finds its
					// page. For pages [a, b, c], a bookmark on c maps to 2, and one whose page id
					// is not listed maps to -1.
					for (int i=0; i<iBookmarkCount; i++)
					{
						String aCompPageID = aNote.bookmarks.get(i).pageIdentifier;
						int iFoundIndex = -1;
						for (int j=0; j<iPageCount; j++)
						{
							if ( aCompPageID.equals(aNote.pageIdentifiers.get(j)) )
							{								
								iFoundIndex = j;
								break;
							}
						}
						m_PageIndex.add(iFoundIndex);
					}				
	
					// The pager opens at position 0, so the first bookmark's description is shown
					// up front, provided the note has both pages and bookmarks.
					if ((m_tv_Bookmark != null) && (iPageCount > 0) && (iBookmarkCount > 0))
					{
						m_tv_Bookmark.setText(m_Bookmarks.get(0));
					}
	
					// Create PageView
					createPageView();
	
					// true is returned only after the page views and the adapter are in place.
					return true;
				}
				else
					return false;
			}
			else
				return false;
			
		}		
		catch(OutOfMemoryError ome)
		{
			// Running out of memory or any exception while loading the note or building views
			// makes init return false, possibly with the lists partly filled.
			return false;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	private void uninit()
	// ---------------------------------------------------------------------------------------------------- //
	{
		if (mPageIndicatorViewGroup != null)
		{
			// Detaches the indicator ImageViews added by createPageView.
			mPageIndicatorViewGroup.removeAllViews();
			mPageIndicatorViewGroup = null;
		}

		// Prev Bitmap
		if (m_PrevImageList != null)
		{
			// Recycles every listed bitmap that is not already recycled. Exceptions from recycle
			// are swallowed so the loop reaches the remaining bitmaps.
			int iCount = m_PrevImageList.size();
	
			for (int i=0; i<iCount; i++)
			{
				Bitmap bitmap = m_PrevImageList.get(i);
	
				if (bitmap != null)
				{
					// is Bitmap Recycle?
					if (!bitmap.isRecycled())
					{
						// Try to recycle this bitmap
						try
						{
							bitmap.recycle();
	
							System.gc();
						}
						catch (Exception e)
						{
						}
					}
				}
			}
	
			// The list is set to null, so this has to be the last use: instantiateItem and
			// gcImageViews both read it.
			m_PrevImageList.clear();
			m_PrevImageList = null;
		}
	}

	/**
	 * <pre>
	 * createPageView
	 * 1. Create Bookmarks PageView tips
	 * </pre>
	 * @see MemberFunction Guide
	 */
	private void createPageView()
	// ---------------------------------------------------------------------------------------------------- //
	{
		// With no bookmarks nothing is built and the pager gets no adapter.
		if ((m_PageImagePathList!=null) && (m_PageImagePathList.size() > 0))
		{
			final int iPageCount = m_PageImagePathList.size();

			mPageViews = new ArrayList<View>();

			for (int i = 0; i < iPageCount; i ++) 
			{
				// Inflated without a parent; the adapter adds each view to the ViewPager when its
				// position is instantiated.
				mPageViews.add(getLayoutInflater().inflate(R.layout.page_tip, null));
			}

			mImageViews = new ImageView[mPageViews.size()];

			// ----------------------------------------------------------------------------- //
			mPageIndicatorViewGroup = (ViewGroup) findViewById(R.id.page_indicator_layout);
			mViewPager = (ViewPager) findViewById(R.id.guidePages);

			for (int i = 0; i < mPageViews.size(); i ++) 
			{
				mImageView = new ImageView(this);
				// Each indicator is a fixed 20 x 20 pixel view with no padding.
				mImageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
				mImageView.setPadding(0, 0, 0, 0);
				mImageViews[i] = mImageView;
				mPageIndicatorViewGroup.addView(mImageViews[i]);
			}

			// The adapter is attached only after mPageViews is complete, because getCount and
			// instantiateItem read it.
			mViewPager.setAdapter(new GuidePageAdapter());
			mViewPager.setOnPageChangeListener(new GuidePageChangeListener());
		}
	}

	/**
	 * <pre>
	 * gcImageViews
	 * 1. gc unused bookmark imageview
	 * </pre>
	 * @see MemberFunction Guide
	 */
	private void gcImageViews()
	// ---------------------------------------------------------------------------------------------------- //
	{
		// The number of bitmaps held beyond ten. With ten or fewer it is zero or negative, and the
		// left-to-right loop does nothing.
		int iCount = m_PrevImageList.size() - 10;

		// Moving left to right, entries are processed from the front of the list (the oldest
		// loads) and recycled. A null entry is removed, and the index and count step back so that
		// the next entry is not skipped.
		if (m_IsLeftToRight)
		{
			for (int i=0; i<iCount; i++)
			{
				Bitmap bitmap = m_PrevImageList.get(i);

				if (bitmap != null)
				{
					// is Bitmap Recycle?
					if (!bitmap.isRecycled())
					{
						// Try to recycle this bitmap
						try
						{
							bitmap.recycle();

							System.gc();
						}
						catch (Exception e)
						{
						}
					}
				}
				else
				{
					m_PrevImageList.remove(i);
					iCount--;
					i--;
				}
			}
		}
		else
		{
			// Moving right to left, the loop walks down from index iCount-1 while the index stays
			// above 10, recycling bitmaps and removing null entries.
			for (int i=iCount-1; i>10; i--)
			{
				Bitmap bitmap = m_PrevImageList.get(i);

				if (bitmap != null)
				{
					// is Bitmap Recycle?
					if (!bitmap.isRecycled())
					{
						// Try to recycle this bitmap
						try
						{
							bitmap.recycle();

							System.gc();
						}
						catch (Exception e)
						{
						}
					}
				}
				else
				{
					m_PrevImageList.remove(i);
				}
			}
		}
	}

	/**
	 * <pre>
	 * innerclass GuidePageChangeListener
	 * 1. Change sliding view.
	 * </pre>
	 * @see MemberFunction Guide
	 */
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener 
	// ---------------------------------------------------------------------------------------------------- //
	{
		public void onPageScrollStateChanged(int aState) {}

		public void onPageScrolled(int aPosition, float aPositionOffset, int aPositionOffsetPixels) {}

		/**
		 * Pager positions and m_Bookmarks come from the same bookmark loop, so the position picks
		 * that bookmark's description.
		 */
		public void onPageSelected(int aPosition) 
		{
			if (m_tv_Bookmark != null)
				m_tv_Bookmark.setText(m_Bookmarks.get(aPosition));
		}
	}

	/**
	 * <pre>
	 * innerclass GuidePageAdapter
	 * 1. Guide Page adapter.
	 * 1. Arrange ImageView for bookmarks.
	 * 1. Gc image.
	 * </pre>
	 * @see MemberFunction Guide
	 */
	class GuidePageAdapter extends PagerAdapter 
	// ---------------------------------------------------------------------------------------------------- //
	{
		public int getCount() 
		{
			// One page per bookmark.
			return mPageViews.size();
		}

		public boolean isViewFromObject(View aView, Object aObject) 
		{
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return aView == aObject;
		}

		public int getItemPosition(Object aObject) 
		{
			return super.getItemPosition(aObject);
		}

		public void destroyItem(View aView, int aPosition, Object aObject) 
		{
			// Frees the view's drawing cache; the view itself stays in mPageViews and is reused if
			// the position is instantiated again.
			if (mPageViews.get(aPosition) != null)
				mPageViews.get(aPosition).destroyDrawingCache();

			((ViewPager) aView).removeView(mPageViews.get(aPosition));
		}

		public Object instantiateItem(View aView, int aPosition) 
		{
			// The position is copied into a final local so the click listener keeps the position
			// it was created for.
			final int iPos = aPosition;
			ImageView aImageView = (ImageView)mPageViews.get(aPosition).findViewById(R.id.iv_page);
			aImageView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// A tap is forwarded only if a parent handler is registered and the bookmark's
					// page was found. Entries of -1 make the tap do nothing.
					if (Global.TabChildToParentHandler != null && m_PageIndex.get(iPos) >= 0)
					{
						Message aMsg = new Message();
						Bundle bundle = new Bundle();
						bundle.putInt("goIndex", m_PageIndex.get(iPos));
						aMsg.setData(bundle);
						Global.TabChildToParentHandler.sendMessage(aMsg);
					}
				}
			});
			// The bitmap is read from disk again each time the position is instantiated.
			Bitmap aBitmap = PPUtility.loadBitmap(m_PageImagePathList.get(aPosition));
			aImageView.setImageBitmap(aBitmap);

			// The contains check keeps each bitmap object in the list at most once.
			if  (aBitmap!=null && !m_PrevImageList.contains(aBitmap))
			{
				// add to list
				m_PrevImageList.add(aBitmap);
			}

			// check left to right or right to left;
			if (aPosition - m_PrevPos >= 0)
				m_IsLeftToRight = true;
			else
				m_IsLeftToRight = false;

			// gc
			gcImageViews();

			m_PrevPos = aPosition;  
			// When the pager already holds at least as many children as there are pages, the view
			// is inserted at aPosition; otherwise it is appended.
			if (((ViewPager) aView).getChildCount() >= mPageViews.size())
				((ViewPager) aView).addView(mPageViews.get(aPosition), aPosition);
			else
				((ViewPager) aView).addView(mPageViews.get(aPosition));

			// The view is returned as the key that isViewFromObject compares against.
			return mPageViews.get(aPosition);
		}

		public void restoreState(Parcelable aParcelable, ClassLoader aClassLoader) {}

		public Parcelable saveState() 
		{
			// No adapter state is saved, and restoreState ignores what it is given.
			return null;
		}

		public void startUpdate(View aView) {}

		public void finishUpdate(View aView) {}
	}
}
