/*
 * Lays out a table object as a frame of cell views, each holding the section views of that cell,
 * with every position scaled from the object's stored coordinates to screen pixels. The
 * constructor adds the base object view first, then builds cells and sections from the table's
 * drawCells in creation order. Most attribute setters write the value into the table's
 * displayProperty and forward it to every section view, so mSectionObjectViews is the list that
 * keeps table and sections in step. The hit tests map a point in the parent's coordinates through
 * the table, cell and section layout margins. hitSectionObject also detaches the section it finds.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnbaseobject.WNTableObject;

import java.util.ArrayList;

/** 表格物件View */

public class TableObjectView extends BaseObjectView {
	/** Section物件容器 */
	private ArrayList<SectionObjectView> mSectionObjectViews = null;

	/** 表格物件 */
	private WNTableObject mTableObject = null;

	/** 畫面長和WNote長的比例 */
	private float m_XScale = 1f;
	/**
	 * Pixels per stored unit; every size and margin built in createSectionObjectView is a stored
	 * value times these factors, truncated to int.
	 */
	private float m_YScale = 1f;

	/** 暫存的Rect物件 */
	private Rect mTempRect = null;

	/**
	 * Cells in the order of drawCells, which fixes the order hitCellView tries them in.
	 */
	private ArrayList<CellView> mCells = null;

	/** 各實作物件的建構子 */
	public TableObjectView(Context context, ObjectType aType,
			WNTableObject aTableObject, int iWidth, int iHeight, float XScale,
			float YScale) {
		// The base class receives the table object, so shared base behavior such as
		// setObjectAttribute operates on the same model.
		super(context, aTableObject, true, aType);

		mSectionObjectViews = new ArrayList<SectionObjectView>();

		mTableObject = aTableObject;
		mContext = context;

		mObjectView = new ObjectView(ObjectType.TABLE, mTableObject, mContext);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				iWidth, iHeight);

		layoutParams.leftMargin = 0;
		layoutParams.topMargin = 0;
		mObjectView.setLayoutParams(layoutParams);

		addView(mObjectView);

		m_XScale = XScale;
		m_YScale = YScale;
		
		mTempRect = new Rect();
		
		mCells = new ArrayList<CellView>();	
		
		// Must run after the scale factors and lists are set, because it reads m_XScale, m_YScale
		// and appends to mCells and mSectionObjectViews.
		this.createSectionObjectView();
	}
	
	/** Create the cell views and their SectionObjectViews */
	private void createSectionObjectView() {
		WNRect aTableRawRect = mTableObject.rawRect;
		WNRect aCellRawRect, aRawRect;
		CellView aCellView;
		SectionObjectView aSectionObjectView;

		for (WNCell aWNCell : mTableObject.drawCells) {
			aCellRawRect = aWNCell.rawRect;
			aCellView = new CellView(mContext, aWNCell);

			FrameLayout.LayoutParams cellParams = new FrameLayout.LayoutParams(
					(int) (aCellRawRect.getWidth() * m_XScale),
					(int) (aCellRawRect.getHeight() * m_YScale));
			// Cell margins are relative to the table's top-left. For example, table left 100, cell
			// left 150 and XScale 2 give a leftMargin of 100 px.
			cellParams.leftMargin = (int) ((aCellRawRect.left - aTableRawRect.left) * m_XScale);
			cellParams.topMargin = (int) ((aCellRawRect.top - aTableRawRect.top) * m_YScale);
			aCellView.setLayoutParams(cellParams);

			this.addView(aCellView);

			aCellView.parentView = this;

			mCells.add(aCellView);

			// Section margins are relative to the enclosing cell, not the table, because each
			// section view is added inside its cell view.
			for (WNSectionObject aSectionObject : aWNCell.sectionObjects) {
				aRawRect = aSectionObject.rawRect;

				ViewGroup.LayoutParams sectionParams = new FrameLayout.LayoutParams(
						(int) (aRawRect.getWidth() * m_XScale),
						(int) (aRawRect.getHeight() * m_YScale));

				aSectionObjectView = new SectionObjectView(mContext, ObjectType.SECTION,
						aSectionObject, sectionParams.width, sectionParams.height);

				((FrameLayout.LayoutParams) sectionParams).leftMargin = (int) ((aRawRect.left - aCellRawRect.left) * m_XScale);
				((FrameLayout.LayoutParams) sectionParams).topMargin = (int) ((aRawRect.top - aCellRawRect.top) * m_YScale);
				aSectionObjectView.setLayoutParams(sectionParams);
				aSectionObjectView.parentView = aCellView;
				aCellView.addView(aSectionObjectView);

				mSectionObjectViews.add(aSectionObjectView);
				// When a cell has several sections, this ends up holding the last one created.
				aCellView.mSectionObjectView = aSectionObjectView;
			}
		}
	}

	/** 取得Z Order */
	@Override
	public int getZOrder() {
		return (mTableObject != null) ? mTableObject.displayProperty.order : 0;
	}
	
	/** 設定Z Order */
	@Override
	public void setZOrder(int z) {
		if (mTableObject != null) {
			mTableObject.displayProperty.order = z;
		}
	}

	/** 設定透明度 */
	@Override
	public void setAlpha(float alpha) {
		// Sections are separate child views, so the alpha is pushed to each before the table's own
		// view.
		for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
			aSectionObjectView.setAlpha(alpha);
		}

		super.setAlpha(alpha);
	}

	/** 設定是否筆順優先顯示 */
	@Override
	public void showStrokeFirst(boolean isShowStrokeFirst) {
		mTableObject.displayProperty.showStrokeFirst = isShowStrokeFirst;

		for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
			aSectionObjectView.showStrokeFirst(isShowStrokeFirst);
		}

		mObjectView.invalidate();
	}

	/** 取得繪製是否結束 */
	@Override
	public boolean getOnDrawFinish() {
		// Returns true only when every section has finished drawing; with no sections it returns
		// true at once.
		for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
			if (!aSectionObjectView.getOnDrawFinish()) {
				return false;
			}
		}
		
		return true;
	}

	/** 設定是否筆順優先顯示 */
	@Override
	public void setStrokeFirst(boolean isShowStrokeFirst) {
		mTableObject.displayProperty.showStrokeFirst = isShowStrokeFirst;
		for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
			aSectionObjectView.setStrokeFirst(isShowStrokeFirst);
		}
	}

	/** 取得是否筆順優先顯示 */
	@Override
	public boolean getStrokeFirst() {
		return (mTableObject != null) ? mTableObject.displayProperty.showStrokeFirst
				: false;
	}

	/** 取得資料庫座標 */
	@Override
	public WNRect getRawRect() {
		return (mTableObject != null) ? mTableObject.rawRect : null;
	}

	/** 設定顏色 */
	@Override
	public void setColor(WNColor color) {
		if (mTableObject != null) {
			super.setObjectAttribute(mTableObject.displayProperty, color);
			for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
				aSectionObjectView.setColor(color);
			}
			mObjectView.invalidate();
		}
	}
	
	/** 取得顏色 */
	@Override
	public WNColor getColor() {
		return (mTableObject != null) ? mTableObject.displayProperty.color
				: null;
	}

	@Override
	public void setFontSize(int size) {
		if (mTableObject != null) {
			mTableObject.displayProperty.fontSize = size;
		}

		// The redraw is requested only when at least one section exists, unlike setColor and
		// setLineWidth, which always invalidate once the table is present.
		if (mSectionObjectViews.size() > 0) {
			for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
				aSectionObjectView.setFontSize(size);
			}
			mObjectView.invalidate();
		}
	}

	@Override
	public int getFontSize() {
		// 8 is the value reported when no table object is attached.
		return (mTableObject != null) ? mTableObject.displayProperty.fontSize
				: 8;
	}

	/** 設定線條粗細 */
	@Override
	public void setLineWidth(int iLineWidth) {
		if (mTableObject != null) {
			super.setObjectAttribute(mTableObject.displayProperty, iLineWidth, false);
		    for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
				aSectionObjectView.setLineWidth(iLineWidth);
			}

			mObjectView.invalidate();
		}
	}

	/** 取得線條粗細 */
	@Override
	public int getLineWidth() {
		// 1 is the value reported when no table object is attached.
		return (mTableObject != null) ? mTableObject.displayProperty.lineWidth
				: 1;
	}
	
	/** 增減Z Order */
	@Override
	public void addZOrder(boolean isAdd, int order) {
		if (mTableObject != null) {
			if (isAdd) {
				// Moves the order by at most one step toward the given bound. For example, order 3
				// with isAdd and bound 5 becomes 4, while order 5 stays 5.
				if (mTableObject.displayProperty.order < order) {
					mTableObject.displayProperty.order += 1;
				}
			} else {
				if (mTableObject.displayProperty.order > order) {
					mTableObject.displayProperty.order -= 1;
				}
			}
		}

		// sub object
		for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
			// Sections are shifted with the same rule even when the table object is null.
			aSectionObjectView.addZOrder(isAdd, order);
		}
	}

	/** 取得Strokes數目 */
	@Override
	public int getStrokeCount() {
		int iStrokeCount = 0;
		if (mTableObject != null) {
			// The total is the table's own raw strokes plus each section's count, gathered in the
			// same order that getStrokes appends them.
			iStrokeCount += mTableObject.rawStrokes.size();
		}

		if (mSectionObjectViews.size() > 0) {
			for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
				iStrokeCount += aSectionObjectView.getStrokeCount();
			}
		}
		
		return iStrokeCount;
	}

	@Override
	public void getStrokes(ArrayList<WNStroke> tempStrokes) {
		if (mTableObject != null) {
			for (WNStroke aStroke : mTableObject.rawStrokes) {
				tempStrokes.add(aStroke); 
			}
		}

		if (mSectionObjectViews.size() > 0) {
			for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
				aSectionObjectView.getStrokes(tempStrokes);
			}
		}
	}
	
	/** 是否指向某一個section */
	public SectionObjectView hitSectionObject(int iX, int iY) {
		// The point must be in the same coordinates as this view's margins, that is, the parent's
		// space.
		FrameLayout.LayoutParams tableLayout = (FrameLayout.LayoutParams) this.getLayoutParams();

		if (tableLayout != null) {
			// 表格範圍
			mTempRect.set(tableLayout.leftMargin, tableLayout.topMargin,
					tableLayout.leftMargin + tableLayout.width,
					tableLayout.topMargin + tableLayout.height);
			
			// Rect.contains includes the left and top edges but excludes the right and bottom, so
			// a point exactly on the table's right edge misses.
			if(mTempRect.contains(iX, iY))
			{
				// Converts to table-relative coordinates, the space that cell margins are
				// expressed in.
				int iRelativeX = iX - tableLayout.leftMargin;
				int iRelativeY = iY - tableLayout.topMargin;
				
				for(SectionObjectView aSectionObject : mSectionObjectViews){
					FrameLayout.LayoutParams sectionLayout = (FrameLayout.LayoutParams)aSectionObject.getLayoutParams();
					FrameLayout.LayoutParams cellLayout = (FrameLayout.LayoutParams)aSectionObject.parentView.getLayoutParams();
					
					int iCellX = cellLayout.leftMargin;
					int iCellY = cellLayout.topMargin;
					
					if(sectionLayout != null && cellLayout != null){
						// 表格裡的Cell範圍
						mTempRect.set(iCellX, iCellY,
								iCellX + cellLayout.width,
								iCellY + cellLayout.height);
						
						if(mTempRect.contains(iRelativeX, iRelativeY))
						{
							// Section margins are cell-relative, so the cell origin is added to
							// test in table space. For example, cell at (40,20) and section margin
							// (5,5) give a section origin of (45,25).
							iCellX += sectionLayout.leftMargin;
							iCellY += sectionLayout.topMargin;
							mTempRect.set(iCellX, iCellY,
									iCellX + sectionLayout.width,
									iCellY + sectionLayout.height);
							
							if(mTempRect.contains(iRelativeX, iRelativeY))
							{
								// 找到某一個Section物件
								CellView aCellView = (CellView)aSectionObject.parentView;
								
								// The found section is removed from the cell's model list, from
								// the cell view, from the cell's reference and from this table's
								// list before being returned, so the caller receives a detached
								// view.
								if (aCellView.mCell.sectionObjects != null)
									aCellView.mCell.sectionObjects.remove(aSectionObject.getWNObject());
								aCellView.removeView(aSectionObject);
								if (aCellView.mSectionObjectView == aSectionObject)
									aCellView.mSectionObjectView = null;
								// Removing while iterating is safe only because the method returns
								// immediately afterwards.
								mSectionObjectViews.remove(aSectionObject);
								
								return aSectionObject;
							}
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/** 是否指向某一個CellView */
	public BaseObjectView hitCellView(int iX, int iY) {
		FrameLayout.LayoutParams tableLayout = (FrameLayout.LayoutParams) this.getLayoutParams();

		if (tableLayout != null) {
			// 表格範圍
			mTempRect.set(tableLayout.leftMargin, tableLayout.topMargin,
					tableLayout.leftMargin + tableLayout.width,
					tableLayout.topMargin + tableLayout.height);
			
			if(mTempRect.contains(iX, iY))
			{
				int iRelativeX = iX - tableLayout.leftMargin;
				int iRelativeY = iY - tableLayout.topMargin;
				
				for(CellView aCellView : mCells){
					FrameLayout.LayoutParams cellLayout = (FrameLayout.LayoutParams)aCellView.getLayoutParams();
					
					if(cellLayout != null){
						// 表格裡的Cell範圍
						mTempRect.set(cellLayout.leftMargin, cellLayout.topMargin,
								cellLayout.leftMargin + cellLayout.width,
								cellLayout.topMargin + cellLayout.height);
						
						if(mTempRect.contains(iRelativeX, iRelativeY))
						{
							// Returns the first cell in creation order whose rectangle contains
							// the point; overlapping cells later in the list are never reached.
							return aCellView;
						}
					}
				}
			}
		}
		
		return null;
	}
	
	
	/** 新增SectionObjectView到Layout上 */
	public void addSectionView(SectionObjectView aSectionObjectView) {
		// Only registers the view in the list used for attribute forwarding and hit tests; it is
		// not added to any layout here, and a duplicate is ignored.
		if (!mSectionObjectViews.contains(aSectionObjectView)) {
			mSectionObjectViews.add(aSectionObjectView);
		}
	}

	/** 移除SectionObjectView從Layout上 */
	public void removeSectionView(CellView aCellView) {
		if (aCellView.mCell.sectionObjects != null) {
			// Clears every section in the cell's model, but only the single view referenced by
			// mSectionObjectView is removed from the layout and the list.
			aCellView.mCell.sectionObjects.clear();
		}
		
		if (aCellView.mSectionObjectView != null) {
			aCellView.removeView(aCellView.mSectionObjectView);
			mSectionObjectViews.remove(aCellView.mSectionObjectView);
			aCellView.mSectionObjectView = null;
		}
	}
	
	/** 設定邊框虛線的顯示或隱藏 */
	@Override
	public void visibilityBorder(boolean isCanMulti, int iVisibility) {
		if (mBorder != null) {
			if (iVisibility == View.VISIBLE)
				setBorderType(isCanMulti);

			mBorder.setVisibility(iVisibility);
		}

		// A focused table keeps its sections' borders untouched, and an unfocused table still
		// skips any section that has its own focus.
		if (!isFocus()) {
			for (SectionObjectView sectionObjectView : mSectionObjectViews) {
				if (!sectionObjectView.isFocus()) {
					sectionObjectView.visibilityBorder(isCanMulti, iVisibility);
				}
			}
		}
	}
	
	/** 更新對應實體物件的內容 */
	@Override
	public void updateObjectView() {
		if (mSectionObjectViews.size() > 0) {
			for (SectionObjectView aSectionObjectView : mSectionObjectViews) {
				aSectionObjectView.updateObjectView();
			}
		}
	}
}
