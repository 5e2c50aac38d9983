/*
 * Supplies cells for a reorderable grid of page thumbnails and runs the drag that reorders them.
 * getView builds each cell from an inflated layout sized from the given item size. Each cell shows
 * a thumbnail read from a per-page file and cached by page ID, a 1-based index, and check,
 * bookmark and preview marks. A long click starts a platform drag and records the start slot, and
 * each drag enter animates the cells in between and updates a temporary slot list. A drop or the
 * drag's end then moves the item once in the backing list and clears the drag state; getView reads
 * that state back whenever cells are rebound mid-drag.
 */
package com.zenvetia.dragpage;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.io.File;
import java.util.ArrayList;

public class DragGridAdapter extends BaseAdapter
{
    /**
     * Length in milliseconds of every cell shift animation built by createTranslateAnimation.
     */
    private static final int ANIM_T = 150;
    /**
     * Set by reorder whenever the order changes; nothing in this class clears it, so it tells a
     * caller whether any reorder happened since construction.
     */
    public boolean isNeedSave;
    /**
     * dragEnter reads this grid's first visible position, children, column count and cell sizes,
     * and ignores enter events on the grid itself.
     */
    private DragGridView mView;
    LayoutInflater mInflater;
    private static final String TAG = "DragGridAdapter";
    /**
     * Slot the dragged item holds during a drag, or -1 when none is pending; onDragEnd relies on
     * the -1 to skip a second reorder after a drop.
     */
    private int currentDragItemPos = -1;
    /**
     * getView dims the cell at this position, and swapItem moves the item from here to
     * currentDragItemPos.
     */
    private int startDragItemPos = -1;
    /**
     * Page IDs in the order they had just before the latest reorder, refilled by swapItem.
     */
    private ArrayList<String> m_OldPageIDs = null;
    private ArrayList<DragItemInfo> m_DragItemInfos = null;
    private View mDragView;
    private LongClickListener longClickListener = new LongClickListener();
    /**
     * Built by onLongClick as 0..count-1 and rearranged by each dragEnter; it is null until the
     * first long click, so dragEnter needs onLongClick to have run first.
     */
    protected ArrayList<Integer> mTempPosition = null;
    /**
     * Animation last started per item position; getView replays it so a cell rebound mid-drag
     * keeps its shifted place.
     */
    protected SparseArray<Animation> mPosAnim = new SparseArray<Animation>();
    /**
     * Accumulated translation per temporary slot, so the next shift of that slot starts where the
     * previous one left the view.
     */
    protected SparseArray<Point> oldOffsets = new SparseArray<Point>();
    private Context m_Context = null;
    private String m_Path = null;
    private int m_ItemWidth = 300;
    private int m_ItemHeight = 300;
    private int m_ImageWidth = 300;
    private int m_ImageHeight = 300;
    private int m_ILeft = 0;
    private int m_ITop = 0;
    private int m_TLeft = 0;
    private int m_TTop = 0;
    private int m_TWidth = 0;
    private int m_THeight = 0;
    private int m_PLeft = 0;
    private int m_PTop = 0;
    private int m_PWidth = 0;
    private int m_PHeight = 0;
    /**
     * Passed to every thumbnail load through PPUtility.loadBitmap.
     */
    private final int inSampleSize = 4;
    private WNNoteBase.NoteStyle m_NoteStyle = WNNoteBase.NoteStyle.AppleGreen;
    private Drawable m_Background = null;
    private Drawable m_CheckImage = null;
    private Drawable m_PreviewImage = null;
    private int m_TextColor = 0;
    private int m_PreviewImageID = 0;
    private boolean m_isShowPreviewIcon = false;
    private boolean m_NeedUpdateImage = false;
    private Handler m_PreviewHandler = null;
    private int m_BLeft = 0;
    /**
     * Bitmap cache keyed by page ID: addImageInfo keeps one entry per ID, findBitmap reads and
     * refills it, updateImageInfo and gc release bitmaps.
     */
    private ArrayList<ImageInfo> m_ImageInfos = null;

    public DragGridAdapter(Context context, final GridView view, String aNoteID, ArrayList<DragItemInfo> DragItemInfos, int ItemWidth, int ItemHeight, WNNoteBase.NoteStyle aNoteStyle, Handler aHandler) {
    	m_PreviewHandler = aHandler;
    	m_ImageInfos = new ArrayList<ImageInfo>();
        // The cast requires the given grid to be a DragGridView.
        mView = (DragGridView) view;
        m_Context = context;
        mInflater = LayoutInflater.from(m_Context);
        m_OldPageIDs = new ArrayList<String>();
        m_DragItemInfos = DragItemInfos;
        // Thumbnails sit under this folder, one subfolder per page; the trailing separator lets
        // getThumbPath append a page ID directly.
        m_Path = Global.getWorldNote200Path() + File.separator + aNoteID + File.separator;
        m_ItemWidth = ItemWidth;
        m_ItemHeight = ItemHeight;
        // sizes and offsets of the item parts are proportional to the item size
        m_ImageWidth = (int)(m_ItemWidth * 0.75980395f);
        m_ImageHeight = (int)(m_ItemHeight * 0.8803986710963455);
        m_ILeft = (int)(m_ItemWidth * 0.0735294117647059);
        m_ITop = (int)(m_ItemHeight * 0.0498338870431894);
        m_TLeft = (int)(m_ItemWidth * 0.852156862745098);
        m_TTop = (int)(m_ItemHeight * 0.827242524916943);
        m_TWidth = (int)(m_ItemWidth * 0.157843137254902);
        m_THeight = (int)(m_ItemHeight * 0.066445182724252);
        m_PLeft = m_ILeft;
        m_PWidth = (int)(m_ItemWidth * 0.1262458471760797) * 2;
        m_PHeight = (int)(m_ItemHeight * 0.1262458471760797) * 2;
        // Height takes the width value, so the preview icon is square.
        m_PHeight = m_PWidth;
        // Aligns the icon's bottom with the thumbnail's bottom: for a 300 by 300 item, ITop is 14,
        // the image height 264 and the icon 74, giving a top of 204.
        m_PTop = m_ITop + m_ImageHeight - m_PHeight;
        m_NoteStyle = aNoteStyle;
        // For a 300-wide item, ILeft 22 plus image width 227 minus 56 gives 193, that is 56 pixels
        // left of the thumbnail's right edge.
        m_BLeft = m_ILeft + m_ImageWidth - 56;
        // Must run after m_NoteStyle is set, since the drawables and color come from that style.
        setNoteStyle();
    }
    
    /**
     * Recycles each cached bitmap not yet recycled but keeps the entries in m_ImageInfos, then
     * asks the VM to collect; an exception on one bitmap is printed and the loop goes on.
     */
    public void gc(){
    	if(m_ImageInfos != null){
    		int iCount = m_ImageInfos.size();
    		for(int i=0;i<iCount;i++){
    			try{
	    			if(m_ImageInfos.get(i).bitmap!=null && !m_ImageInfos.get(i).bitmap.isRecycled()){
	    				m_ImageInfos.get(i).bitmap.recycle();
	    			}
    			}catch(Exception e){
    				e.printStackTrace();
    			}
    		}
    	}
    	System.gc();
    }

    public boolean getChecked(int iPos){
    	// Only the upper bound is checked: a position at or past the count reads false here and is
    	// ignored by setChecked.
    	if(iPos < m_DragItemInfos.size()){
    		return m_DragItemInfos.get(iPos).isSelected;
    	}
    	return false;
    }
    
    public void setChecked(int iPos, boolean isChecked){
    	if(iPos < m_DragItemInfos.size()){
    		m_DragItemInfos.get(iPos).isSelected = isChecked;
    	}
    }
    
    public void setCheckAll(boolean isChecked){
    	// Marks every item, then redraws all cells so the check marks show or hide together.
    	int iCount = getCount();
    	for(int i=0;i<iCount;i++){
    		m_DragItemInfos.get(i).isSelected = isChecked;
    	}
    	notifyDataSetChanged();
    }
    
    public void updateView(){
    	// Prunes bitmaps of pages no longer listed before the rebind, which loads any missing ones
    	// through findBitmap.
    	m_NeedUpdateImage = true;
    	updateImageInfo();
    	notifyDataSetChanged();
    }
    
    public void showPreviewIcon(boolean isShow){
    	m_isShowPreviewIcon = isShow;
    	notifyDataSetChanged();
    }
    
    private void setNoteStyle(){
        // Each style sets the same four values; a style not listed falls back to the AppleGreen
        // set.
        switch(m_NoteStyle){
        case OceanBlue:
        	m_Background = m_Context.getResources().getDrawable(R.drawable.more_oceanblue);
        	m_CheckImage = m_Context.getResources().getDrawable(R.drawable.check_oceanblue);
        	m_TextColor =  m_Context.getResources().getColor(R.color.OceanBlue);
        	m_PreviewImageID = R.drawable.preview_oceanblue;
        	break;
        case Orange:
        	m_Background = m_Context.getResources().getDrawable(R.drawable.more_orange);
        	m_CheckImage = m_Context.getResources().getDrawable(R.drawable.check_orange);
        	m_TextColor =  m_Context.getResources().getColor(R.color.Orange);
        	m_PreviewImageID = R.drawable.preview_orange;
        	break;
        case RomanticPurple:
        	m_Background = m_Context.getResources().getDrawable(R.drawable.more_romanticpurple);
        	m_CheckImage = m_Context.getResources().getDrawable(R.drawable.check_romanticpurple);
        	m_TextColor =  m_Context.getResources().getColor(R.color.RomanticPurple);
        	m_PreviewImageID = R.drawable.preview_romanticpurple;
        	break;
        case RubyRed:
           	m_Background = m_Context.getResources().getDrawable(R.drawable.more_rubyred);
           	m_CheckImage = m_Context.getResources().getDrawable(R.drawable.check_rubyred);
           	m_TextColor =  m_Context.getResources().getColor(R.color.RubyRed);
           	m_PreviewImageID = R.drawable.preview_rubyred;
        	break;
        case AppleGreen:
        default:
           	m_Background = m_Context.getResources().getDrawable(R.drawable.more_applegreen);
           	m_CheckImage = m_Context.getResources().getDrawable(R.drawable.check_applegreen);
           	m_TextColor =  m_Context.getResources().getColor(R.color.AppleGreen);
           	m_PreviewImageID = R.drawable.preview_applegreen;
        	break;
       }
    }

    /**
     * Moves the item at startPos to endPos and shifts the items between by one: for A B C D E,
     * moving 1 to 4 gives A C D E B. endPos indexes the list after removal, so both must lie in
     * 0..count-1.
     */
    public void reorder(int startPos, int endPos)
    {
        DragItemInfo aTmp = m_DragItemInfos.remove(startPos);
        m_DragItemInfos.add(endPos, aTmp);
        isNeedSave = true;
    }

    @Override
    public int getCount()
    {
        return m_DragItemInfos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return m_DragItemInfos.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }
  
    /**
     * Adds an entry only if no entry has this page ID; when one exists, the given bitmap is not
     * stored.
     */
    private void addImageInfo(String aPageID, Bitmap bitmap){
    	boolean bNoFind = true;
    	int iCount = m_ImageInfos.size();
    	for(int i=0;i<iCount;i++){
    		if(m_ImageInfos.get(i).PageID.equals(aPageID)){
    			bNoFind = false;
    			break;
    		}
    	}
    	if(bNoFind){
	    	ImageInfo aImageInfo = new ImageInfo(aPageID, bitmap);
	    	m_ImageInfos.add(aImageInfo);
    	}
    }
    
    /**
     * Drops every cache entry whose page ID matches no current item and recycles its bitmap; each
     * entry is checked against the whole item list.
     */
    private void updateImageInfo(){
    	int iPageCount = m_DragItemInfos.size();
    	String aPageID = "";
    	Bitmap bitmap = null;
    	int iCount = m_ImageInfos.size();
    	for(int j=0;j<iCount;j++){
    		boolean bIsExist = false;
    		aPageID = m_ImageInfos.get(j).PageID;
    		for(int i=0;i<iPageCount;i++){
        		if(aPageID.equals(m_DragItemInfos.get(i).PageID)){
        			bIsExist = true;
        			break;
        		}
        	}
    		if(bIsExist == false){
    			bitmap = m_ImageInfos.get(j).bitmap;
    			m_ImageInfos.remove(j);
    			// Stepping j and iCount back keeps the loop on the entry that slid into index j
    			// after the removal.
    			j--;
    			iCount--;
    			// Any exception from the check or the recycle, including one from a null bitmap,
    			// is swallowed so pruning continues.
    			try{
	    			if(bitmap.isRecycled()==false){
	    				bitmap.recycle();
	    			}
    			}catch(Exception e){
    				
    			}
    		}
    	}
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final DragItemInfo aCurrentDragItemInfo = m_DragItemInfos.get(position);
        final ViewHolder holder;
        // Only a freshly inflated cell gets sizes, margins, drawables, color and the click
        // listener; a recycled cell keeps them and goes through the per-bind updates below.
        if (convertView == null) {
        	convertView = (FrameLayout)mInflater.inflate(R.layout.drag_item, null);
            holder = new ViewHolder();
            ImageView imageView = (ImageView)convertView.findViewById(R.id.imageView_ItemImage);
            holder.convertView = convertView;
            holder.imageView   = imageView;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(m_ImageWidth, m_ImageHeight);
            layoutParams.leftMargin = m_ILeft;
            layoutParams.topMargin = m_ITop;
            // Caching the bitmap here lets the findBitmap call below find it without a second
            // load.
            Bitmap aBitmap = PPUtility.loadBitmap(getThumbPath(m_DragItemInfos.get(position).PageID), inSampleSize);
            addImageInfo(aCurrentDragItemInfo.PageID, aBitmap);
            holder.imageView.setImageBitmap(aBitmap);
            holder.imageView.setLayoutParams(layoutParams);
            ImageView iv_background = (ImageView)convertView.findViewById(R.id.iv_background);
            iv_background.setImageDrawable(m_Background);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(m_ItemWidth, m_ItemHeight);
            layoutParams1.leftMargin = 0;
            layoutParams1.topMargin = 0;
            iv_background.setLayoutParams(layoutParams1);
            holder.tv_index = (TextView)convertView.findViewById(R.id.tv_item_index);
            // The index is 1-based: position 0 shows "1".
            holder.tv_index.setText(""+(position+1));
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(m_TWidth, m_THeight);
            layoutParams2.leftMargin = m_TLeft;
            layoutParams2.topMargin = m_TTop;
            holder.tv_index.setLayoutParams(layoutParams2);
            holder.tv_index.setTextColor(m_TextColor);
            holder.iv_Selected = (ImageView)convertView.findViewById(R.id.iv_check);
            holder.iv_Selected.setImageDrawable(m_CheckImage);
            holder.iv_Preview = (ImageView)convertView.findViewById(R.id.ib_preview);
            holder.iv_Preview.setBackgroundResource(m_PreviewImageID);
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(m_PWidth, m_PHeight);
            layoutParams3.leftMargin = m_PLeft;
            layoutParams3.topMargin = m_PTop;
            holder.iv_Preview.setLayoutParams(layoutParams3);
            // The message what is the position this view shows now (a recycled view is bound anew).
            // Without a handler the tap does nothing.
            holder.iv_Preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	if(m_PreviewHandler!=null){
                		m_PreviewHandler.sendEmptyMessage(holder.position);
                	}
                }
            });
            holder.iv_BookMark = (ImageView)convertView.findViewById(R.id.iv_bookmark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       
        // Stored on every bind so dragEnter, onLongClick and the preview click see the position
        // this cell shows now.
        holder.position = position;
        
        if(m_isShowPreviewIcon == true){
        	holder.iv_Preview.setVisibility(View.VISIBLE);
        }else{
        	holder.iv_Preview.setVisibility(View.GONE);
        }
        
        // Set on every bind, since a recycled cell still holds the previous page's bitmap.
        holder.imageView.setImageBitmap(findBitmap(aCurrentDragItemInfo.PageID));
        holder.tv_index.setText(""+(position+1));
        
        if(aCurrentDragItemInfo.isSelected == true){
        	holder.iv_Selected.setVisibility(View.VISIBLE);
        }else{
        	holder.iv_Selected.setVisibility(View.GONE);
        }
        
        if(aCurrentDragItemInfo.hasBookMark == true){
        	holder.iv_BookMark.setVisibility(View.VISIBLE);
        }else{
        	holder.iv_BookMark.setVisibility(View.GONE);
        }
        // Clears any animation left from the previous binding, then replays the one stored for
        // this position; the listener is removed so the replay does not record offsets again.
        holder.convertView.clearAnimation();
        if (mPosAnim.get(position) != null) {
            Animation anim = mPosAnim.get(position);
            anim.setAnimationListener(null);
            holder.convertView.startAnimation(anim);
        }

        // The dragged item's own cell stays almost transparent while the drag shadow moves; every
        // other cell gets full alpha back.
        if (position == startDragItemPos ) {
            makeDragStartItem(holder.convertView);
        }
        else {
            makeDragEndItem(holder.convertView);
        }
        
        return convertView;
    }
    
    /**
     * On a cache hit it returns the stored bitmap, loading it first if the entry holds null; on a
     * miss it loads from the thumbnail path and adds an entry.
     */
    private Bitmap findBitmap(String aPageID){
    	Bitmap bitmap = null;
    	int iCount = m_ImageInfos.size();
    	for(int i=0;i<iCount;i++){
    		if(m_ImageInfos.get(i).PageID.equals(aPageID)){
    			bitmap = m_ImageInfos.get(i).bitmap;
    			if(bitmap == null){
    				bitmap = PPUtility.loadBitmap(getThumbPath(aPageID), inSampleSize);
    				m_ImageInfos.get(i).bitmap = bitmap;
    			}
    			return bitmap;
    		}
    	}
    	bitmap = PPUtility.loadBitmap(getThumbPath(aPageID), inSampleSize);
    	addImageInfo(aPageID, bitmap);
    	return bitmap;
    }
 
    /**
     * Loads one thumbnail into the given entry on a background thread and clears its isLoading
     * flag; the parameters and result carry nothing, and onPostExecute does nothing.
     */
    public class LoadImageTask extends AsyncTask<Long, Integer, Long>{
    	ImageInfo mImageInfo = null;
    	String mPath = null;
    	public LoadImageTask(ImageInfo aImageInfo, String aPath){
    		mImageInfo = aImageInfo;
    		mPath = aPath;
    	}
    	@Override
    	protected Long doInBackground(Long... urls) { 
    		mImageInfo.bitmap = PPUtility.loadBitmap(mPath, inSampleSize);
    		mImageInfo.isLoading = false;
            return 0l;
        }
        
        @Override
		protected void onPostExecute(Long result) {
		}
    }

    private String getThumbPath(String aPageID){
    	// For page P2 this yields m_Path, then P2, a separator and Thumbnail.jpg.
    	return m_Path + aPageID + File.separator + "Thumbnail.jpg";
    }
    
    public void makeDragStartItem(View v) {
        if (v != null) {
            v.setAlpha(0.1f);  
        }
    }

    public void makeDragEndItem(View v) {
        if (v != null) {
            v.setAlpha(1f);
        }
    }

    /**
     * Animates every visible cell between the dragged item's current slot and the entered slot one
     * place toward the vacated slot, then records the dragged item at the entered slot.
     */
    public void dragEnter(View v) {
        if (v == mView) {
            return;
        }
        if (v == null) {
            return;
        }

        ViewHolder dragEnterHolder = (ViewHolder) v.getTag();
        int realDropItemPos = dragEnterHolder.position;

        // Entering the slot the item already holds changes nothing.
        if (currentDragItemPos == realDropItemPos) {
            return;
        }

        // Positions become child indexes relative to the first visible item, ordered so the loop
        // runs low to high whichever way the drag goes.
        int firstPos = mView.getFirstVisiblePosition();
        int firstPosIdx = currentDragItemPos - firstPos;
        int lastPosIdx = realDropItemPos - firstPos;
        if (lastPosIdx < firstPosIdx) {
            int tmp = firstPosIdx;
            firstPosIdx = lastPosIdx;
            lastPosIdx = tmp;
        }

        // Dragging forward, say from 1 to 4, gives -1: the items between move back one slot to
        // fill the gap; dragging backward gives +1.
        int offset = 0;
        if (currentDragItemPos < realDropItemPos) {
            offset = -1;
        }
        else if (currentDragItemPos > realDropItemPos) {
            offset = 1;
        }

        // iterator visible item in current screen
        for (int i = firstPosIdx; i <= lastPosIdx; i++) {
            View iteratorView = mView.getChildAt(i);
            if (iteratorView == null) {
                continue;
            }
            ViewHolder iteratorHolder = (ViewHolder) iteratorView.getTag();
            int movingItemPos = iteratorHolder.position;

            if (movingItemPos == currentDragItemPos) {
                continue;
            }
            // if moving item pos in animation process, need use temporary pos which is item will move to
            int tempNewPos = mTempPosition.get(movingItemPos);
            int oldPos = tempNewPos;
            int newPos = oldPos + offset;

            // The child is re-fetched at the item's temporary slot, so the animation goes to the
            // view laid out there.
            iteratorView = mView.getChildAt(tempNewPos - firstPos);

            // init start/end offset
            float newX = 0;
            float newY = 0;
            Point oldOffset = new Point(0, 0);

            if (oldOffsets.get(oldPos) != null) {
                oldOffset = oldOffsets.get(oldPos);
            }

            // Moving forward from the last column wraps to the first column of the next row: with
            // three columns of width w, X drops by 2w and Y grows by one row height; otherwise X
            // grows by w.
            if (newPos > oldPos) {
                if (movingItemPos % mView.mColumnCount == (mView.mColumnCount - 1)) {
                    // last column
                   newX = - (mView.mColumnCount-1) * (mView.columnWidth);
                   newY = oldOffset.y + mView.rowHeight;
                   newX = oldOffset.x - (mView.mColumnCount-1) * (mView.columnWidth);
                }
                else {
                    newX = oldOffset.x + mView.columnWidth;
                }
            }
            else if (newPos < oldPos) {
                // Moving back from the first column wraps to the last column of the row above.
                // With three columns and a drag from 1 to 4, item 3 in column 0 goes up a row and
                // right by two widths, while items 2 and 4 shift left one column.
                if (movingItemPos % mView.mColumnCount == 0) {
                    // first column
                    newX = mView.mGridWidth - mView.columnWidth;
                    newY = oldOffset.y - mView.rowHeight;
                    newX = oldOffset.x + (mView.mColumnCount-1) * mView.columnWidth;
                }
                else {
                    newX = oldOffset.x - mView.columnWidth;
                }
            }

            final Point newOffset = new Point((int)newX, (int)newY);

            Animation animation = createTranslateAnimation(oldOffset, newOffset);

            if (iteratorView != null) {

                iteratorView.clearAnimation();
                iteratorView.startAnimation(animation);
                final int finalOldPos = oldPos;

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Recording at start lets the next enter begin from this end point and
                        // lets getView replay the animation.
                        oldOffsets.put(finalOldPos, newOffset);
                        mPosAnim.put(movingItemPos, animation);
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
            }
        }

        // swap value in tempArray
        Integer tmp = mTempPosition.remove(currentDragItemPos);
        mTempPosition.add(realDropItemPos, tmp);
        currentDragItemPos = realDropItemPos;
    }

    private TranslateAnimation createTranslateAnimation(Point oldOffset, Point newOffset) {
        // ABSOLUTE values are pixel offsets from the view's laid-out place; fill-after holds the
        // view at the end offset until its animation is cleared.
        TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, oldOffset.x, Animation.ABSOLUTE, newOffset.x, Animation.ABSOLUTE, oldOffset.y, Animation.ABSOLUTE, newOffset.y);
        translate.setDuration(ANIM_T);
        translate.setFillEnabled(true);
        translate.setFillAfter(true);
        return translate;
    }

    /**
     * Snapshots the current order, moves the dragged item from its start slot to its current slot,
     * then resets positions, offsets, animations and the slot list so the next long click starts
     * from an identity mapping.
     */
    private void swapItem()
    {
    	if(m_OldPageIDs.size()>0){
    		m_OldPageIDs.clear();
    	}
    	int iCount = m_DragItemInfos.size();
    	for(int i=0;i<iCount;i++){
    		m_OldPageIDs.add(m_DragItemInfos.get(i).PageID);
    	}
        reorder(startDragItemPos, currentDragItemPos);
        notifyDataSetChanged();
        currentDragItemPos = -1;
        startDragItemPos= -1; 
        oldOffsets.clear();
        mPosAnim.clear();
        mTempPosition.clear();
    }

    /**
     * Runs right after startDrag: records the pressed cell's position as both start and current
     * slot, dims it, and builds the identity slot list that dragEnter edits.
     */
    public void onLongClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        startDragItemPos = currentDragItemPos = holder.position;
        mDragView = v;
        makeDragStartItem(v);

        final int listCount = getCount();
        mTempPosition = new ArrayList<Integer>(listCount);
        for (int i = 0; i < listCount; i++) {
           mTempPosition.add(i);
        }
    }

    /**
     * A drop on another cell restores that cell's alpha and applies the reorder.
     */
    public void onDrop(View v) {
        if (v != null) {
            makeDragEndItem(v);
            swapItem();
        }
    }

    /**
     * Restores the dragged cell's alpha; the reorder runs here only if no drop already did it,
     * because swapItem sets currentDragItemPos back to -1.
     */
    public void onDragEnd() {
        makeDragEndItem(mDragView);
        mDragView = null;
        if (currentDragItemPos >= 0) {
            swapItem();
        }

    }
    
    class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip text is fixed; the cell view itself is the local state, which DragListener
            // compares to spot a drop on the dragged cell.
            ClipData data = ClipData.newPlainText("DragData", "abc");
            v.startDrag(data, new View.DragShadowBuilder(v), v, 0);
            DragGridAdapter.this.onLongClick(v);
            // Returning true consumes the long click.
            return true;
        }
    }

    class DragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            boolean result = true;
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    DragGridAdapter.this.dragEnter(v);
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    float y = v.getY() + event.getY();
                    break;
                case DragEvent.ACTION_DROP:
                    // A drop on the dragged cell itself restores its alpha and reports the drop as
                    // not handled; the reorder is then left to onDragEnd on ACTION_DRAG_ENDED.
                    if (event.getLocalState() == v) {
                        DragGridAdapter.this.makeDragEndItem(v);
                        result = false;
                        break;
                    }
                    DragGridAdapter.this.onDrop(v);
                    // it will receive an ACTION_DRAG_ENDED event, but we don't
                    // care
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    DragGridAdapter.this.onDragEnd();
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                // Any other action is reported as not handled.
                default:
                    result = false;
                    break;
            }

            return result;
        }
    }
   
    /**
     * Cell views kept in each cell's tag, so binds and drag callbacks skip findViewById.
     */
    public static class ViewHolder {
        View convertView;
        ImageView imageView;
        TextView tv_index;
        ImageView iv_Selected;
        ImageView iv_Preview;
        ImageView iv_BookMark;
        /**
         * Adapter position from the latest bind of this cell.
         */
        int position;
    }

    private void log(String msg) {
        Log.d(TAG, msg);
    }

}
