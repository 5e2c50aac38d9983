/*
 * Supplies a ViewPager with one inflated page per image path, each holding a CardImage that loads
 * that page's image. The constructor builds every page view and a row of 20-pixel indicator images
 * up front. instantiateItem wires the page's CardImage to shared state (the preview bitmap list,
 * the shared view bitmap, the click handler and the note id), adds the page to the pager, and
 * records the swipe direction used to recycle older preview bitmaps. gc recycles every cached
 * bitmap and the shared view bitmap, leaving m_ViewBMP null.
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
import android.widget.RelativeLayout;

import com.zenvetia.imageoperation.CardImage;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPJpeg;
import com.zenvetia.worldnote.CustomViewPager;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class PagePageTestAdapter extends PagerAdapter {

  private LayoutInflater       layoutInflater    = null;
  private ViewGroup            mPageIndicatorViewGroup = null;
  private ArrayList<View>      mPageViews            = null;
  private ImageView            mImageView            = null;
  /**
   * One indicator image per page, each also added to mPageIndicatorViewGroup.
   */
  private ImageView[]          mImageViews           = null;
  private ArrayList<Bitmap>    m_OriginalImageList = new ArrayList<Bitmap>();
  /**
   * The same list object is handed to every CardImage through setComponentControl, and
   * GCImageViews and gc recycle its bitmaps.
   */
  private ArrayList<Bitmap>    m_PrevImageList = new ArrayList<Bitmap>();
  private Bitmap m_ViewBMP = null;
  /**
   * Set by instantiateItem on each call and read by the recycling pass that follows it.
   */
  private boolean m_IsLeftToRight = false;
  /**
   * Starting at -1 makes the first instantiated page count as left to right whatever its position.
   */
  private int m_PrevPos = -1;
  private Handler m_ClickHandler = null;
  private ArrayList<String> m_PageImagePathList = null;
  private CustomViewPager m_viewPager = null;
  private RelativeLayout m_rl_loading = null;
  /**
   * Read once from Global.SelectNoteBase in the constructor and passed to every CardImage.
   */
  public String mNoteID = null;
  /**
   * Copied into each CardImage when its page is instantiated, so a change only affects pages
   * instantiated afterwards.
   */
  public boolean CanZoom = true;
  
  /**
   * PageImagePathList must be non-null; its size fixes the number of pages, and it is kept by
   * reference so instantiateItem can read each page's path by position.
   */
  public PagePageTestAdapter( Context context,RelativeLayout rl_loading,ArrayList<String> PageImagePathList,Handler ClickHandler,CustomViewPager viewPager ) {

    m_rl_loading = rl_loading;
    m_ClickHandler = ClickHandler;
    m_PageImagePathList = PageImagePathList;
    int iCount = m_PageImagePathList.size();
    mPageViews = new ArrayList<View>();
    m_viewPager = viewPager;
    layoutInflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Pages are inflated without a parent so the pager can attach them later.
    for(int i=0;i<iCount;i++)
    {
      View aView = layoutInflater.inflate(R.layout.zoom_page_tip, null);
      mPageViews.add(aView);
    }
    mImageViews = new ImageView[mPageViews.size()];
    mPageIndicatorViewGroup = (ViewGroup) layoutInflater.inflate(
        R.layout.main, null).findViewById(R.id.page_indicator_layout);
    for (int i = 0; i < mPageViews.size(); i++) {
      mImageView = new ImageView(context);
      // Plain LayoutParams take pixels, so each indicator is 20 by 20 pixels.
      mImageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
      mImageView.setPadding(0, 0, 0, 0);
      mImageViews[i] = mImageView;
      mPageIndicatorViewGroup.addView(mImageViews[i]);
    }

    // One bitmap shared by every CardImage and by resetScale; gc recycles it.
    m_ViewBMP = PPJpeg.getHalfOriginaImageBMPMem();
    
    mNoteID = Global.SelectNoteBase.identifier;
  }

  public int getCount() {

    // The count follows mPageViews, which addView, insertView, removeView and resetAllView change,
    // not the path list.
    return mPageViews.size();
  }

  public boolean isViewFromObject(View arg0, Object arg1) {
    // instantiateItem returns the page view itself, so identity comparison is enough.
    return arg0 == (arg1);
  }

  @Override
  public int getItemPosition(Object object) {

    // The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps existing pages rather
    // than re-creating them.
    return super.getItemPosition(object);
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    // Positions past the end, for example after removeView shortened the list, are ignored.
    if(position<mPageViews.size())
    {
      if(mPageViews.get(position)!=null)
      {
       // Frees the view's cached drawing bitmap before it leaves the pager.
       mPageViews.get(position).destroyDrawingCache();
      }
      ((ViewPager) container).removeView(mPageViews.get(position));
    }
  }

  @Override
  public Object instantiateItem(View container, int position) {
    if(position>mPageViews.size())
      return null;
    
    // Every page layout must contain a CardImage with id image_preview_layout.
    CardImage aCardImage = (CardImage)mPageViews.get(position).findViewById(R.id.image_preview_layout);
    aCardImage.setComponentControl(m_viewPager, m_rl_loading, position, mPageViews.get(position), m_PrevImageList, aCardImage, m_ClickHandler,m_ViewBMP,mNoteID,m_PageImagePathList.get(position));
    
    aCardImage.loadBusinessCard(false);
    aCardImage.CanZoom = CanZoom;
    // With zooming off, a tap on the page sends an empty message 0 to the click handler.
    if(!CanZoom)
    {
      aCardImage.setOnClickListener(new View.OnClickListener() {
        
        public void onClick(View v) {
          if(m_ClickHandler!=null)
          {
            m_ClickHandler.sendEmptyMessage(0);
          }
        }
      });
    }
    
    // Compares against the last instantiated position: with m_PrevPos 4, position 5 or 4 gives
    // left to right and position 3 gives right to left.
    if(position - m_PrevPos>=0)
    {
      m_IsLeftToRight = true;
    }else
    {
      m_IsLeftToRight = false;
    }
    
    // Trimming runs before m_PrevPos is updated, using the direction just computed.
    GCImageViews();
    m_PrevPos = position;
    
    // Once the pager holds as many children as there are pages, the view is inserted at child
    // index position; otherwise it is appended.
    if(((ViewPager) container).getChildCount()>= mPageViews.size())
    {
      ((ViewPager) container).addView(mPageViews.get(position),position);
    }
    else
      ((ViewPager) container).addView(mPageViews.get(position));
    
    // The returned view is the key isViewFromObject compares against.
    return mPageViews.get(position);
  }

  /**
   * Recycles each non-null, unrecycled bitmap in m_PrevImageList and keeps it in the list, drops
   * null or already recycled entries, then recycles the shared view bitmap.
   */
  public void gc()
  {
    int length = m_PrevImageList.size();
    Bitmap bitmap = null;
    for(int i=0;i<length;i++)
    {
      bitmap = m_PrevImageList.get(i);
      if(bitmap!=null && !bitmap.isRecycled() )
      {
        try {
          bitmap.recycle();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }else
      {
        // Removing shifts later entries down one, so length and i step back to revisit the same
        // index.
        m_PrevImageList.remove(i);
        length--;
        i--;
      }
    }
    if(m_ViewBMP !=null && !m_ViewBMP.isRecycled() )
    {
      try {
        m_ViewBMP.recycle();
        m_ViewBMP = null;
      } catch (Exception e) {
        e.printStackTrace();
      }  
    }
    // System.gc is only a request; the runtime may ignore it.
    System.gc();
  }
  
  
  private void GCImageViewsOld()
  {
    System.gc();
    int length = m_PrevImageList.size() - 6;
    if(length==3)
    {
      return;
    }
    Bitmap bitmap = null;
    if(m_IsLeftToRight)
    {
    for(int i=0;i<length;i++)
    {
      bitmap = m_PrevImageList.get(i);
      if(bitmap!=null && !bitmap.isRecycled() )
      {
        try {
          bitmap.recycle();
          System.gc();
        } catch (Exception e) {
        }
      }else
      {
        m_PrevImageList.remove(i);
        length--;
        i--;
      }
    }
    
    }else
    {
      for(int i=length - 1;i>6;i--)
      {
        bitmap = m_PrevImageList.get(i);
        if(bitmap!=null && !bitmap.isRecycled() )
        {
          try {
            bitmap.recycle();
            System.gc();
          } catch (Exception e) {
          }
        }else
        {
          m_PrevImageList.remove(i);
        }
      }
        
    }
    
  }
  
  // Recycles cached preview bitmaps beyond the three most recent entries.
  private void GCImageViews()
  {
    System.gc();
    // length is how many entries exceed three, e.g. size 5 gives 2. Only a size of exactly 3
    // returns here; below 3 length is negative and neither loop runs.
    int length = m_PrevImageList.size() - 3;
    if(length==0)
    {
      return;
    }
    Bitmap bitmap = null;
    // Left to right recycles from the front, e.g. size 5 recycles indices 0 and 1; recycled
    // bitmaps stay in the list.
    if(m_IsLeftToRight)
    {
    for(int i=0;i<length;i++)
    {
      bitmap = m_PrevImageList.get(i);
      if(bitmap!=null && !bitmap.isRecycled() )
      {
        try {
          bitmap.recycle();
          System.gc();
        } catch (Exception e) {
        }
      }else
      {
        m_PrevImageList.remove(i);
        length--;
        i--;
      }
    }
    
    }else
    {
      // Right to left walks down from index length-1 while above 3: size 9 (length 6) visits
      // indices 5 and 4, and size 7 or less visits nothing.
      for(int i=length - 1;i>3;i--)
      {
        bitmap = m_PrevImageList.get(i);
        if(bitmap!=null && !bitmap.isRecycled() )
        {
          try {
            bitmap.recycle();
            System.gc();
          } catch (Exception e) {
          }
        }else
        {
          // Walking downward, a removal leaves the lower indices still to visit unchanged, so no
          // index adjustment is needed.
          m_PrevImageList.remove(i);
        }
      }
        
    }
    
  }
  
  private void gcOriginalImage()
  {
    System.gc();
    int length = m_OriginalImageList.size() - 3;
    if(length==0)
    {
      return;
    }
    Bitmap bitmap = null;
    if(m_IsLeftToRight)
    {
    for(int i=0;i<length;i++)
    {
      bitmap = m_OriginalImageList.get(i);
      if(bitmap!=null && !bitmap.isRecycled() )
      {
        try {
          bitmap.recycle();
          m_OriginalImageList.remove(i);
          --length;
          --i;
          System.gc();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }else
      {
        m_OriginalImageList.remove(i);
        --length;
        --i;
      }
    }
    
    }else
    {
      for(int i=length - 1;i>3;i--)
      {
        bitmap = m_OriginalImageList.get(i);
        if(bitmap!=null && !bitmap.isRecycled() )
        {
          try {
            bitmap.recycle();
            System.gc();
            m_OriginalImageList.remove(i);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }else
        {
          m_OriginalImageList.remove(i);
        }
      }
        
    }
    
  }

  
  @Override
  public void restoreState(Parcelable arg0, ClassLoader arg1) {
  }

  /**
   * Returning null means the pager saves no adapter state.
   */
  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void startUpdate(View arg0) {
  }

  @Override
  public void finishUpdate(View arg0) {
  }

  /**
   * Nothing here calls notifyDataSetChanged, so the caller must after changing the page list.
   */
  public void insertView() {
    View aView = layoutInflater.inflate(R.layout.signature_tip1, null);
    mPageViews.add(aView);
  }
  public int addView(View v) {
    return addView(v, mPageViews.size());
  }

  /**
   * position must lie between 0 and the current size, or ArrayList.add throws.
   */
  public int addView(View v, int position) {
    mPageViews.add(position, v);
    return position;
  }

  /**
   * Detaching and reattaching the adapter makes the pager drop and re-create its pages against the
   * shortened list.
   */
  public int removeView(ViewPager pager, int position) {
    pager.setAdapter(null);
    mPageViews.remove(position);
    pager.setAdapter(this);
    System.gc();
    return position;
  }

  public void updateView(View arg0,int arg1) {
  }

  /**
   * Resets page arg0 to the shared view bitmap and reloads the neighbours that exist: arg0 0
   * reloads only page 1, and the last page reloads only the one before it.
   */
  public void resetScale(int arg0)
  {
    CardImage acardImage = (CardImage)(mPageViews.get(arg0).findViewById(R.id.image_preview_layout));
    if(acardImage!=null)
    {
      acardImage.resetImage(m_ViewBMP);
    }
    if((arg0-1)>=0)
    {
      acardImage = (CardImage)(mPageViews.get(arg0 - 1 ).findViewById(R.id.image_preview_layout));
      if(acardImage!=null)
      {
        acardImage.loadBusinessCard(true);
      }
    }
    if((arg0+1)<getCount())
    {
      acardImage = (CardImage)(mPageViews.get(arg0 + 1).findViewById(R.id.image_preview_layout));
      if(acardImage!=null)
      {
        acardImage.loadBusinessCard(true);
      }
    }
  }
  
  /**
   * Rebuilds one fresh page per current path, picking up any change made to the path list held by
   * reference, and empties the indicator group.
   */
  public void resetAllView() {
    int mCount = m_PageImagePathList.size();
    mPageIndicatorViewGroup.removeAllViews();
    mPageViews.clear();
    for (int i=0; i<mCount; i++){
      View view = layoutInflater.inflate(R.layout.zoom_page_tip, null);
      mPageViews.add(view);
    }
  }
  
  private void setEnableComponent(boolean aIsEnable)
  {
  }
}
