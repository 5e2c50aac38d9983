/*
 * Pages a ViewPager through the notes in Global.SelectedCateNoteBase, one inflated signature_tip1
 * page per note, or one placeholder page while that list is empty. setNoteInfo fills in each
 * page's cover bitmap, text colour, labels and frame layout whenever the pager instantiates the
 * page or updateView is called. It uses the note at the same index in the global list and the
 * geometry held in the m_CanUse and m_NoteView fields. Taps on a page post a Message to the
 * Handler given to the constructor, after storing the tapped note in Global.SelectNoteBase for
 * real notes. The six cover bitmaps are decoded once in the constructor and shared by all pages
 * until gc releases them.
 */
package com.zenvetia.wnadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class NotePageAdapter extends PagerAdapter
{

    private LayoutInflater layoutInflater = null;

    /**
     * Container for the indicator dots. The constructor adds one ImageView per page, and
     * resetAllView empties it.
     */
    private ViewGroup mPageIndicatorViewGroup = null;

    /**
     * Cover bitmaps indexed by style: 0 to 4 for the five colour styles and 5 for the placeholder
     * cover. LoadNoteStyleBMP fills them and gc sets them to null.
     */
    private Bitmap[] mBitmaps = new Bitmap[6];

    private Context m_Context = null;

    /**
     * Size in pixels of each page's ablayout frame. It is also the base for the fractional margins
     * and sizes of the labels in setNoteInfo.
     */
    private int m_CanUseWidth = 0;
    private int m_CanUseHeight = 0;

    /**
     * Position of the ablayout frame inside its AbsoluteLayout parent.
     */
    private int m_NoteViewTop = 0;
    private int m_NoteViewLeft = 0;

    /**
     * Receives go_viewpage and go_myink_download messages from page taps. It may be null, and then
     * taps send nothing.
     */
    private Handler m_GoViewPageHandler = null;

    /**
     * Sentinel note with NoStyle, used for the placeholder page. setNoteInfo tells a placeholder
     * from a real note by comparing references against it.
     */
    private WNNoteBase m_FirstNotep = null;

    /**
     * True while the single page in mPageViews is the placeholder rather than a note page.
     * insertView consumes this flag instead of adding a page.
     */
    private boolean m_hasVNote = false;

    public NotePageAdapter(Context context, int NoteViewLeft, int NoteViewTop,
            int CanUseWidth, int CanUseHeight, Handler GoViewPageHandler)
    {
        // Reads the global list size directly, so Global.SelectedCateNoteBase must be non-null
        // before construction.
        int iCount = Global.SelectedCateNoteBase.size();
        m_FirstNotep = new WNNoteBase();
        m_FirstNotep.style = WNNoteBase.NoteStyle.NoStyle;

        mPageViews = new ArrayList<View>();
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With no notes, one placeholder page is still created so the pager always has a page to
        // show.
        if (iCount == 0)
        {
            m_hasVNote = true;
            mPageViews.add(layoutInflater.inflate(R.layout.signature_tip1, null));
        }
        else
        {
            for (int i = 0; i < iCount; i++)
            {
                mPageViews.add(layoutInflater.inflate(R.layout.signature_tip1, null));
            }
        }
        
        mImageViews = new ImageView[mPageViews.size()];

        mPageIndicatorViewGroup = (ViewGroup) layoutInflater.inflate(R.layout.main, null)
                .findViewById(R.id.page_indicator_layout);

        // Add indicator points
        for (int i = 0; i < mPageViews.size(); i++)
        {
            // One dot per page, 20 by 20 pixels with no padding, added in page order.
            mImageView = new ImageView(context);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            mImageView.setPadding(0, 0, 0, 0);
            mImageViews[i] = mImageView;
            mPageIndicatorViewGroup.addView(mImageViews[i]);
        }

        m_CanUseHeight = CanUseHeight;
        m_CanUseWidth = CanUseWidth;

        m_NoteViewTop = NoteViewTop;
        m_NoteViewLeft = NoteViewLeft;

        m_Context = context;

        // LoadNoteStyleBMP reads m_Context, so it has to run after the assignment above.
        LoadNoteStyleBMP();
        m_GoViewPageHandler = GoViewPageHandler;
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

    private boolean isupdate = false;

    /**
     * While isupdate is set, the next call returns POSITION_NONE once and clears the flag, so the
     * pager drops and re-creates that page. Otherwise the base class answer is used, which treats
     * pages as unchanged.
     */
    @Override
    public int getItemPosition(Object aObject)
    {
        int i = POSITION_NONE;

        if (isupdate)
        {
            isupdate = false;
            i = POSITION_NONE;
        }
        else
        {
            i = super.getItemPosition(aObject);
        }
        return i;
    }

    /**
     * Removes the page at aPosition from the pager aView
     */
    public void destroyItem(View aView, int aPosition, Object aObject)
    {
        // Skips positions that are no longer in mPageViews, for example after removeView shortened
        // the list.
        if (aPosition < mPageViews.size())
        {
            if (mPageViews.get(aPosition) != null)
                mPageViews.get(aPosition).destroyDrawingCache();
            ((ViewPager) aView).removeView(mPageViews.get(aPosition));
        }
    }

    /**
     * Fills the page content before attaching it. If the pager already holds at least as many
     * children as there are pages, the view is inserted at aPosition; otherwise it is appended.
     */
    public Object instantiateItem(View aView, int aPosition)
    {
        setNoteInfo(aView, aPosition);

        if (((ViewPager) aView).getChildCount() >= mPageViews.size())
            ((ViewPager) aView).addView(mPageViews.get(aPosition), aPosition);
        else
            ((ViewPager) aView).addView(mPageViews.get(aPosition));

        return mPageViews.get(aPosition);
    }

    /**
     * Called when a note is added. If the only page is the placeholder, that page is reused for
     * the new note by clearing m_hasVNote; otherwise a fresh page is appended. In both cases the
     * content is drawn only when setNoteInfo next runs for that page.
     */
    public void insertView()
    {
        if (m_hasVNote)
        {
            m_hasVNote = false;
        }
        else
        {
            View aView = layoutInflater.inflate(R.layout.signature_tip1, null);
            mPageViews.add(aView);
        }
    }

    public int addView(View v)
    {
        // Appends at the end by passing the current size as the index.
        return addView(v, mPageViews.size());
    }

    /**
     * Adds the view v to mPageViews at position
     */
    public int addView(View v, int position)
    {
        // position must be between 0 and the current size inclusive, or ArrayList throws
        // IndexOutOfBoundsException.
        mPageViews.add(position, v);
        return position;
    }

    /**
     * Removes the page at position; the last remaining page becomes the placeholder page
     */
    public int removeView(ViewPager pager, int position)
    {
        // Detaching and re-attaching the adapter makes the ViewPager discard its current page
        // views and instantiate them again from the shortened list. When only one page is left, it
        // is kept and redrawn instead, and it shows the placeholder if the global note list is
        // empty by then.
        if (mPageViews.size() > 1)
        {
            pager.setAdapter(null);
            mPageViews.remove(position);
            pager.setAdapter(this);
            System.gc();
            
        }
        else
        {
            m_hasVNote = true;
            // setNoteInfo takes the page from mPageViews by index, so position 0 here selects the
            // first page whichever pager child is passed.
            setNoteInfo(pager.getChildAt(0), 0);
        }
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

    /**
     * Picks the note for aPosition: the entry at the same index of Global.SelectedCateNoteBase, or
     * m_FirstNotep when that list is null or empty. The index must be valid in both mPageViews and
     * the global list.
     */
    private void setNoteInfo(View aView, int aPosition)
    {
        WNNoteBase aNotep = null;

        if (Global.SelectedCateNoteBase == null)
        {
            aNotep = m_FirstNotep;
        }
        else if (Global.SelectedCateNoteBase.size() == 0)
        {
            aNotep = m_FirstNotep;
        }
        else
        {
            aNotep = Global.SelectedCateNoteBase.get(aPosition);
        }

        WNNoteBase.NoteStyle aNoteStyle = aNotep.style;

        // Defaults for a style that matches no case: cover 0 and AppleGreen text.
        int iStyleIndex = 0;
        int iTextColor = m_Context.getResources().getColor(R.color.AppleGreen);

        switch (aNoteStyle)
        {
            case AppleGreen:
                iStyleIndex = 0;
                iTextColor = m_Context.getResources().getColor(R.color.AppleGreen);
                break;
            case OceanBlue:
                iStyleIndex = 1;
                iTextColor = m_Context.getResources().getColor(R.color.OceanBlue);
                break;
            case Orange:
                iStyleIndex = 2;
                iTextColor = m_Context.getResources().getColor(R.color.Orange);
                break;
            case RubyRed:
                iStyleIndex = 3;
                iTextColor = m_Context.getResources().getColor(R.color.RubyRed);
                break;
            case RomanticPurple:
                iStyleIndex = 4;
                iTextColor = m_Context.getResources().getColor(R.color.RomanticPurple);
                break;
            // NoStyle selects the placeholder cover at index 5 and keeps the AppleGreen colour,
            // which is applied only to the page-count label of real notes.
            case NoStyle:
                iStyleIndex = 5;
                break;
            default:
                break;
        }

        final int iPos = aPosition;

        // The cover image is also the tap target for the whole page.
        ImageView getView = (ImageView) mPageViews.get(aPosition).findViewById(
                R.id.signature_view);
        getView.setImageBitmap(mBitmaps[iStyleIndex]);

        FrameLayout ablayout = (FrameLayout) mPageViews.get(aPosition).findViewById(
                R.id.ablayout);
        // The cast requires ablayout's parent in signature_tip1 to be an AbsoluteLayout.
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) ablayout
                .getLayoutParams();

        layoutParams.y = m_NoteViewTop;
        layoutParams.x = m_NoteViewLeft;
        layoutParams.width = m_CanUseWidth;
        layoutParams.height = m_CanUseHeight;

        ablayout.setLayoutParams(layoutParams);

        ablayout.getWidth();
        ablayout.getWidth();

        // Real note: its name, creation date and page count are shown, and the add-note icon is
        // hidden.
        if (aNotep != m_FirstNotep)
        {

            getView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The note is looked up through the captured index at tap time, so it reflects
                    // the global list as it is then, not as it was when the page was built.
                    Global.SelectNoteBase = Global.SelectedCateNoteBase.get(iPos);

                    if (m_GoViewPageHandler != null)
                    {
                        Message aMsg = new Message();
                        aMsg.what = R.id.go_viewpage;
                        m_GoViewPageHandler.sendMessage(aMsg);
                    }
                }
            });

            TextView tNoteName = (TextView) mPageViews.get(aPosition).findViewById(
                    R.id.notename_tv);
            if (tNoteName != null)
            {
                tNoteName.setText(aNotep.name);
                // Label boxes scale with the frame. For a 500 by 1000 frame, the name starts 40 px
                // in and 121 px down, in a 400 by 500 box.
                ViewGroup.LayoutParams params = tNoteName.getLayoutParams();
                ((FrameLayout.LayoutParams) params).leftMargin = (int) (layoutParams.width * 0.08f);
                ((FrameLayout.LayoutParams) params).topMargin = (int) (layoutParams.height * 0.1219f);

                ((FrameLayout.LayoutParams) params).width = (int) (layoutParams.width * 0.8f);
                ((FrameLayout.LayoutParams) params).height = (int) (layoutParams.height * 0.5f);
                tNoteName.setLayoutParams(params);
            }

            TextView tDate = (TextView) mPageViews.get(aPosition).findViewById(R.id.date_tv);
            if (tDate != null)
            {
                // createdTime is passed to PPUtility as a Unix timestamp to produce the date text.
                tDate.setText(PPUtility.convertFromUnixTimestamp(aNotep.createdTime));
                ViewGroup.LayoutParams params = tDate.getLayoutParams();
                ((FrameLayout.LayoutParams) params).leftMargin = (int) (layoutParams.width * 0.08f);
                ((FrameLayout.LayoutParams) params).topMargin = (int) (layoutParams.height * 0.728f);
                ((FrameLayout.LayoutParams) params).width = (int) (layoutParams.width * 0.7f);
                tDate.setLayoutParams(params);
            }

            TextView tPCount = (TextView) mPageViews.get(aPosition).findViewById(
                    R.id.pcount_tv);
            if (tPCount != null)
            {
                // The page count uses the style colour. For the 500 px example frame its left
                // margin is 420.
                tPCount.setText(aNotep.pageCount + "");
                tPCount.setTextColor(iTextColor);
                ViewGroup.LayoutParams params = tPCount.getLayoutParams();
                ((FrameLayout.LayoutParams) params).leftMargin = (int) (layoutParams.width * 0.84f);
                ((FrameLayout.LayoutParams) params).topMargin = (int) (layoutParams.height * 0.728f);

                tPCount.setLayoutParams(params);
            }

            ImageView iv_add_note = (ImageView) mPageViews.get(aPosition).findViewById(
                    R.id.iv_add_note);
            if (iv_add_note != null)
            {
                // The page may have shown the placeholder before, when insertView reused it, so
                // the add-note icon has to be hidden again here.
                if (iv_add_note.getVisibility() == View.VISIBLE)
                    iv_add_note.setVisibility(View.GONE);
            }
        }
        else
        {
            // Placeholder: the labels are cleared because the page may earlier have shown a note,
            // and the add-note icon is shown. Tapping the cover or the icon sends
            // go_myink_download.
            getView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (m_GoViewPageHandler != null)
                    {
                        Message aMsg = new Message();
                        aMsg.what = R.id.go_myink_download;
                        m_GoViewPageHandler.sendMessage(aMsg);
                    }
                }
            });

            TextView tNoteName = (TextView) mPageViews.get(aPosition).findViewById(
                    R.id.notename_tv);
            if (tNoteName != null)
            {
                tNoteName.setText("");
            }

            TextView tDate = (TextView) mPageViews.get(aPosition).findViewById(R.id.date_tv);
            if (tDate != null)
            {
                tDate.setText("");
            }

            TextView tPCount = (TextView) mPageViews.get(aPosition).findViewById(
                    R.id.pcount_tv);
            if (tPCount != null)
            {
                tPCount.setText("");
            }

            ImageView iv_add_note = (ImageView) mPageViews.get(aPosition).findViewById(
                    R.id.iv_add_note);
            if (iv_add_note != null)
            {
                iv_add_note.setVisibility(View.VISIBLE);
                // The icon's position and size are fractions of the frame, like the note labels
                // above.
                ViewGroup.LayoutParams params = iv_add_note.getLayoutParams();
                ((FrameLayout.LayoutParams) params).leftMargin = (int) (layoutParams.width * 0.256f);
                ((FrameLayout.LayoutParams) params).topMargin = (int) (layoutParams.height * 0.3902439f);

                ((FrameLayout.LayoutParams) params).width = (int) (layoutParams.width * 0.522f);
                ((FrameLayout.LayoutParams) params).height = (int) (layoutParams.height * 0.13066202f);

                iv_add_note.setLayoutParams(params);
                iv_add_note.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (m_GoViewPageHandler != null)
                        {
                            Message aMsg = new Message();
                            aMsg.what = R.id.go_myink_download;
                            m_GoViewPageHandler.sendMessage(aMsg);
                        }
                    }
                });
            }
        }
    }

    /**
     * Re-renders one page, for example after its note or the frame geometry changed. setNoteInfo
     * selects the page by aPosition.
     */
    public void updateView(View aView, int aPosition)
    {
        setNoteInfo(aView, aPosition);
    }

    /**
     * The argument order is height, width, top, left, unlike the constructor. The new geometry
     * applies only to pages rendered by later setNoteInfo calls.
     */
    public void initData(int CanUseHeight, int CanUseWidth, int NoteViewTop,
            int NoteViewLeft)
    {
        m_CanUseHeight = CanUseHeight;
        m_CanUseWidth = CanUseWidth;
        m_NoteViewTop = NoteViewTop;
        m_NoteViewLeft = NoteViewLeft;
    }

    /**
     * Does nothing while the global list is null. Otherwise it rebuilds mPageViews from the
     * current note count. Indicator dots are removed and not re-created, and the pager is not
     * notified here.
     */
    public void resetAllView()
    {
        if (Global.SelectedCateNoteBase == null)
            return;
        
        int iSelectedCateNoteCount = Global.SelectedCateNoteBase.size();

        mPageIndicatorViewGroup.removeAllViews();
        mPageViews.clear();
        m_hasVNote = false;
        
        View aView = null;
        
        for (int i = 0; i < iSelectedCateNoteCount; i++)
        {
            aView = layoutInflater.inflate(R.layout.signature_tip1, null);
            mPageViews.add(aView);
        }

        // With no notes, a single placeholder page replaces the empty list and m_hasVNote marks
        // it.
        if (iSelectedCateNoteCount == 0)
        {
            m_hasVNote = true;
            aView = layoutInflater.inflate(R.layout.signature_tip1, null);
            mPageViews.add(aView);
        }
        
    }

    /**
     * Recycles and drops every cover bitmap. A failure on one entry is printed and the loop moves
     * on to the next. After this mBitmaps is null, so no page may be rendered again.
     */
    public void gc()
    {
        if (mBitmaps != null)
        {
            int iSize = mBitmaps.length;
            for (int i = 0; i < iSize; i++)
            {
                try
                {
                    if (!mBitmaps[i].isRecycled())
                        mBitmaps[i].recycle();
                    mBitmaps[i] = null;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            mBitmaps = null;
        }
    }

    /**
     * Decodes the six covers in the index order setNoteInfo expects: five colour styles, then the
     * placeholder cover at 5. The final argument 2 is passed to PPUtility unchanged.
     */
    private void LoadNoteStyleBMP()
    {
        int getResourceID = 0;

        for (int iPosition = 0; iPosition < 6; iPosition++)
        {
            switch (iPosition)
            {
                case 0:
                    getResourceID = R.drawable.applegreen;
                    break;
                case 1:
                    getResourceID = R.drawable.oceanblue;
                    break;
                case 2:
                    getResourceID = R.drawable.orange;
                    break;
                case 3:
                    getResourceID = R.drawable.rubyred;
                    break;
                case 4:
                    getResourceID = R.drawable.romanticpurple;
                    break;
                case 5:
                    getResourceID = R.drawable.first_add;
                    break;
            }
            mBitmaps[iPosition] = PPUtility.decodeResourceToBitmap(m_Context,
                    getResourceID, 2);
        }

    }

}
