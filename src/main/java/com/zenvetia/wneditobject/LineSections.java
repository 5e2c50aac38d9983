/*
 * Collects the section objects of one line and keeps lineRect as the union of their raw
 * rectangles, copied from an android.graphics.Rect after each add or insert.
 */
package com.zenvetia.wneditobject;

import android.graphics.Rect;

import com.zenvetia.wnbaseobject.WNRect;
import com.zenvetia.wnbaseobject.WNSectionObject;

import java.util.ArrayList;

public class LineSections {
    public ArrayList<WNSectionObject> sectionObjects = null;
    public WNRect lineRect = null;
    private Rect mLineRect = null;

    public LineSections() {
        lineRect = new WNRect();
        mLineRect = new Rect();
        sectionObjects = new ArrayList<>();
    }

    /**
     * Android's Rect.union takes the new bounds outright while mLineRect is still empty, so the
     * first add gives its own rect. For example, (10,5,50,20) then (60,4,90,18) yield
     * (10,4,90,20).
     */
    private void updateLineRect(WNRect rawRect) {
        if (sectionObjects.size() == 0)
            mLineRect.set(rawRect.left, rawRect.top, rawRect.right, rawRect.bottom);
        else
            mLineRect.union(rawRect.left, rawRect.top, rawRect.right, rawRect.bottom);
        lineRect.left = mLineRect.left;
        lineRect.top = mLineRect.top;
        lineRect.right = mLineRect.right;
        lineRect.bottom = mLineRect.bottom;
    }

    public void add(WNSectionObject sectionObject) {
        sectionObjects.add(sectionObject);
        updateLineRect(sectionObject.rawRect);
    }

    public void insert(int iIndex, WNSectionObject sectionObject) {
        sectionObjects.add(iIndex, sectionObject);
        updateLineRect(sectionObject.rawRect);
    }
}
