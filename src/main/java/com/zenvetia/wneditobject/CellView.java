/*
 * Moves a section object view from the page canvas, or from another cell or shape, into a table
 * cell, keeping the page's model lists and the table's section list in step with the view tree.
 * directSetSectionObject clamps the view's canvas position into the cell's area, turns it into a
 * cell-relative offset, reparents the view and moves its WNSectionObject from the page into mCell.
 * switchSectionObject handles an occupied cell by first sending the current occupant back to the
 * canvas or swapping it into the other container, then calling directSetSectionObject. The
 * parentView of this cell must be a TableObjectView, since every method here casts it that way.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNSectionObject;

import java.util.ArrayList;

public class CellView extends BaseObjectView {

    /**
     * Model of the cell; its sectionObjects list receives the WNSectionObject of a view placed
     * here by directSetSectionObject.
     */
    public WNCell mCell = null;
    /**
     * Section view currently shown in this cell, or null when the cell is empty;
     * switchSectionObject branches on this.
     */
    public SectionObjectView mSectionObjectView = null;

    public CellView(Context context, WNCell aCell) {
        super(context, null, false, ObjectType.CELL);
        mCell = aCell;
    }

    /**
     * Precondition: toSectionObjectView must already carry FrameLayout params measured in
     * objectLayout (canvas) coordinates, and the cell's and table's params must be FrameLayout
     * params too, since all three are cast.
     */
    public void directSetSectionObject(FrameLayout objectLayout, WNPage page, ArrayList<BaseObjectView> allObjects,
                                       SectionObjectView toSectionObjectView, float XScale, float YScale,
                                       boolean needRemoveOfPage) {
        TableObjectView aTableObject = (TableObjectView) parentView;
        FrameLayout.LayoutParams toSectionParams = (FrameLayout.LayoutParams) toSectionObjectView.getLayoutParams();
        FrameLayout.LayoutParams tableParams = (FrameLayout.LayoutParams) aTableObject.getLayoutParams();
        FrameLayout.LayoutParams cellLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();

        //1. 先計算在Current View(canvasAreaLayout) 的絕對座標位置
        if ((toSectionParams.leftMargin < (tableParams.leftMargin + cellLayoutParams.leftMargin)) ||
                toSectionParams.leftMargin > (tableParams.leftMargin + cellLayoutParams.leftMargin + cellLayoutParams.width)) {
            // Step 1, horizontally: the cell spans tableLeft+cellLeft to that plus the cell width.
            // A left edge outside that span snaps to the cell's left edge; a left edge inside
            // whose right edge overflows is pulled back. Example: table 100, cell 50, width 200
            // gives span 150..350; a 100-wide view at 300 ends at 400, so it moves to 350-100 =
            // 250, while a 250-wide view would snap to 150.
            toSectionParams.leftMargin = tableParams.leftMargin + cellLayoutParams.leftMargin;
        }
        else {
            if ((toSectionParams.leftMargin + toSectionParams.width) > (tableParams.leftMargin +cellLayoutParams.leftMargin + cellLayoutParams.width)) {
                //表示超出右邊的界線，所以需要根據這個Cell的大小和所抓出來的圖形，來決定位置
                if (toSectionParams.width > cellLayoutParams.width)
                    toSectionParams.leftMargin = tableParams.leftMargin + cellLayoutParams.leftMargin;
                else {
                    toSectionParams.leftMargin = (tableParams.leftMargin + cellLayoutParams.leftMargin + cellLayoutParams.width) - toSectionParams.width;
                }
            }
        }
        // Same clamping vertically, with topMargin and height in place of leftMargin and width.
        if ((toSectionParams.topMargin < (tableParams.topMargin + cellLayoutParams.topMargin)) ||
                toSectionParams.topMargin > (tableParams.topMargin + cellLayoutParams.topMargin + cellLayoutParams.height)) {
            toSectionParams.topMargin = tableParams.topMargin + cellLayoutParams.topMargin;
        }
        else {
            if ((toSectionParams.topMargin + toSectionParams.height) > (tableParams.topMargin + cellLayoutParams.topMargin + cellLayoutParams.height)) {
                //表示超出下邊的界線，所以需要根據這個Cell的大小和所抓出來的圖形，來決定位置
                if (toSectionParams.height > cellLayoutParams.height)
                    toSectionParams.topMargin = tableParams.topMargin + cellLayoutParams.topMargin;
                else {
                    toSectionParams.topMargin = (tableParams.topMargin + cellLayoutParams.topMargin + cellLayoutParams.height) - toSectionParams.height;
                }
            }
        }

        //2. 計算目前的圖片要放在Cell View 的位置
        // 目的要將圖縮放後放在 Cell裡面, 要先重新計算Current Canvas View 的大小, 再來確認 Cell layout 參數後, 等所有的縮放升成後, Reset顯示
        /*****************************************************************************************************************************/
        int iToLeft = (toSectionParams.leftMargin - (tableParams.leftMargin + cellLayoutParams.leftMargin)) ;
        // Turn the clamped canvas position into an offset inside the cell; in the example above
        // 250 - 150 gives iToLeft 100. These offsets are taken before the two update calls below.
        int iToTop = (toSectionParams.topMargin - (tableParams.topMargin + cellLayoutParams.topMargin));
        // 因為Cell的大小會隨者TableView的大小會縮放
        EditObjectViewsLib.updateWNTableObject(aTableObject, XScale, YScale);
        //2-3. Update SectionObjectView
        EditObjectViewsLib.updateWNSectionObject(toSectionObjectView, XScale, YScale);
        // An offset outside 0..cell width (or 0..cell height below) falls back to 0, putting the
        // view at the cell's left or top edge.
        if (!(iToLeft < 0 || iToLeft > cellLayoutParams.width)) {
            //不須重新再設定
        }
        else {
            iToLeft = 0;
        }
        if (!(iToTop < 0 || iToTop > cellLayoutParams.height)) {
            //不須重新再設定
        }
        else {
            iToTop = 0;
        }
        // From here on the margins are relative to this CellView, which becomes the view's parent.
        toSectionParams.leftMargin = iToLeft;
        toSectionParams.topMargin = iToTop;
        /*****************************************************************************************************************************/
        /***** 從CanvasLayout拿出來，又重新加上去 ****/
        objectLayout.removeView(toSectionObjectView);
        // The view is detached from objectLayout first because a child that still has a parent
        // cannot be added to another ViewGroup.
        this.addView(toSectionObjectView);
        toSectionObjectView.setLayoutParams(toSectionParams);
        /***** 從WNPage拿出來，且也新加上去，WNPage的資料, SectionObject  ****/
        allObjects.remove(toSectionObjectView);
        // The model lists follow the views: the section leaves allObjects and, when
        // needRemoveOfPage is true, page.sectionObjects, and joins mCell.sectionObjects, which is
        // created on first use.
        WNSectionObject aNewSectionObject = (WNSectionObject) toSectionObjectView.getWNObject();
        if (mCell.sectionObjects == null)
            mCell.sectionObjects = new ArrayList<>();
        // The swap branches of switchSectionObject pass false for the displaced occupant, which
        // came out of this cell rather than the page.
        if (needRemoveOfPage)
            page.sectionObjects.remove(aNewSectionObject);
        mCell.sectionObjects.add(aNewSectionObject);

        //更新Cell的顏色狀態
        this.setCellViewFocusColor(false);
        //更新Table的list
        toSectionObjectView.parentView = this;
        // Back-links are set both ways and the table is given the new section view.
        this.mSectionObjectView = toSectionObjectView;
        aTableObject.addSectionView(toSectionObjectView);
    }

    /**
     * Places toSectionObjectView in this cell and does nothing for a null view. An empty cell
     * takes it directly; otherwise the current occupant is handled according to where the incoming
     * view comes from: the canvas, a shape or another cell.
     */
    public void switchSectionObject(FrameLayout objectLayout, WNPage page, ArrayList<BaseObjectView> allObjects,
                                    SectionObjectView toSectionObjectView, float XScale, float YScale) {
        if (toSectionObjectView != null) {
            if (mSectionObjectView == null) {
                directSetSectionObject(objectLayout, page, allObjects, toSectionObjectView, XScale, YScale, true);
            }
            else {
                // The incoming view has no parent, so it comes from the canvas: the occupant goes
                // back to the canvas and the page list at the incoming view's tempLeft/tempTop, so
                // the two trade places.
                if (toSectionObjectView.parentView == null) {
                    // 動作1: 把原有的sectionView，放回原位。
                    SectionObjectView aTmpSectionObjectView = mSectionObjectView;
                    WNSectionObject aTmpSectionObject = (WNSectionObject) aTmpSectionObjectView.getWNObject();
                    page.sectionObjects.add(aTmpSectionObject);
                    aTmpSectionObjectView.parentView = null;

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aTmpSectionObjectView.getLayoutParams();
                    params.leftMargin = toSectionObjectView.tempLeft;
                    params.topMargin = toSectionObjectView.tempTop;
                    aTmpSectionObjectView.setLayoutParams(params);

                    // Table要換內容了，所以原本的que資訊就要丟掉了
                    TableObjectView aTable = (TableObjectView) parentView;
                    // The table drops this cell's entry before directSetSectionObject adds the new
                    // one.
                    aTable.removeSectionView(this);

                    EditObjectViewsLib.addObjectToObjectlayout(objectLayout, aTmpSectionObjectView);
                    allObjects.add(aTmpSectionObjectView);

                    directSetSectionObject(objectLayout, page, allObjects, toSectionObjectView, XScale, YScale, true);

                }
                else {
                    // The incoming view sits in a shape: this cell takes it and the shape receives
                    // the old occupant, a swap. A parent of any type other than SHAPE or CELL
                    // leaves everything unchanged.
                    if (toSectionObjectView.parentView.mOType == ObjectType.SHAPE) {
                        ShapeObjectView aShapeObjectView = (ShapeObjectView) toSectionObjectView.parentView;
                        TableObjectView aTable = (TableObjectView) parentView;
                        //Update WNTable 用來拿到CellView上面的SectionView資訊之後，能夠在UI介面上型態到同步
                        EditObjectViewsLib.updateWNTableObject(aTable, XScale, YScale);
                        // The occupant and its params are captured before directSetSectionObject
                        // overwrites mSectionObjectView.
                        SectionObjectView aTmpSectionObjectView = mSectionObjectView;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSectionObjectView.getLayoutParams();
                        aTable.removeSectionView(this);
                        directSetSectionObject(objectLayout, page, allObjects, toSectionObjectView, XScale, YScale, true);
                        WNSectionObject aNewSectionObject = (WNSectionObject) toSectionObjectView.getWNObject();
                        // Removes an occurrence of the new object still left in the page list
                        // after the call above.
                        if (page.sectionObjects.contains(aNewSectionObject))
                            page.sectionObjects.remove(aNewSectionObject);
                        // params is the occupant's own layout params object, so the shape's
                        // directSetSectionObject starts its clamping from the incoming view's
                        // tempLeft/tempTop; passing false leaves page.sectionObjects untouched for
                        // the occupant.
                        params.leftMargin = toSectionObjectView.tempLeft;
                        params.topMargin = toSectionObjectView.tempTop;
                        aShapeObjectView.directSetSectionObject(objectLayout, page, allObjects, aTmpSectionObjectView, XScale, YScale, false);
                    }
                    else if (toSectionObjectView.parentView.mOType == ObjectType.CELL){
                        // The incoming view sits in another cell: the two cells exchange their
                        // section views the same way as in the shape case, without the extra
                        // page-list check.
                        CellView aCellView = (CellView) toSectionObjectView.parentView;
                        TableObjectView aTable = (TableObjectView) parentView;
                        //Update WNTable 用來拿到CellView上面的SectionView資訊之後，能夠在UI介面上型態到同步
                        EditObjectViewsLib.updateWNTableObject(aTable, XScale, YScale);
                        SectionObjectView aTmpSectionObjectView = mSectionObjectView;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSectionObjectView.getLayoutParams();
                        aTable.removeSectionView(this);
                        directSetSectionObject(objectLayout, page, allObjects, toSectionObjectView, XScale, YScale, true);
                        params.leftMargin = toSectionObjectView.tempLeft;
                        params.topMargin = toSectionObjectView.tempTop;
                        aCellView.directSetSectionObject(objectLayout, page, allObjects, aTmpSectionObjectView, XScale, YScale, false);
                    }
                }
            }
        }
    }

    /**
     * Asks the parent table to drop this cell's section view. Returns true only when a section
     * view is held and the parent is a TABLE; otherwise it returns false and nothing changes.
     */
    public boolean removeSectionView() {
        if (mSectionObjectView != null) {
            if (parentView != null) {
                if (parentView.mOType == ObjectType.TABLE) {
                    TableObjectView aTable = (TableObjectView) parentView;
                    aTable.removeSectionView(this);
                    return true;
                }
            }
        }
        return false;
    }

}
