/*
 * Wraps a WNImageObject in an editable view: an inner ObjectView of type IMAGE fills the shown
 * size, while z-order and the raw rectangle read and write the image model directly.
 * updateWidthHeight keeps the on-screen size and the unscaled size stored in the model apart.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenvetia.wnbaseobject.WNImageObject;
import com.zenvetia.wnbaseobject.WNRect;

public class ImageObjectView extends BaseObjectView {
    private WNImageObject mImageObject = null;

    public ImageObjectView(Context context, ObjectType type, WNImageObject aImageObject, int iShowWidth, int iShowHeight) {
        super(context, aImageObject, true, type);
        mImageObject = aImageObject;
        mContext = context;

        mObjectView = new ObjectView(ObjectType.IMAGE, aImageObject, mContext);

        FrameLayout.LayoutParams params;
        params = new FrameLayout.LayoutParams(iShowWidth, iShowHeight);

        params.leftMargin = 0;
        params.topMargin = 0;
        mObjectView.setLayoutParams(params);
        // Index 0 puts the image beneath any children added later, which draw on top of it.
        this.addView(mObjectView, 0);
    }

    /**************************************
     * override function for WNObject
     ***************************************/
    @Override
    public int getZOrder() {
        // With no image model, the order reads as 0 and writes are ignored.
        return mImageObject != null ? mImageObject.displayProperty.order : 0;
    }

    @Override
    public void setZOrder(int iZOrder) {
        if (mImageObject != null)
            mImageObject.displayProperty.order = iZOrder;
    }

    @Override
    public WNRect getRawRect() {
        return mImageObject != null ? mImageObject.rawRect : null;
    }

    /**
     * Moves the order one step: up only while below iMaxZOrder, down only while above it, so the
     * same argument acts as a floor when bPlus is false. Example: order 3 with bound 5 becomes 4;
     * order 3 with bound 0 becomes 2; order 0 with bound 0 stays 0.
     */
    @Override
    public void addZOrder(boolean bPlus, int iMaxZOrder) {
        if (mImageObject != null) {
            if (bPlus) {
                if (mImageObject.displayProperty.order < iMaxZOrder)
                mImageObject.displayProperty.order += 1;
            }
            else {
                if (mImageObject.displayProperty.order > iMaxZOrder)
                mImageObject.displayProperty.order -= 1;
            }
        }
    }

    /**************************************
     * override function
     ***************************************/
    @Override
    public void updateWidthHeight(int iRawWidth, int iRawHeight, int iShowWidth, int iShowHeight) {
        // Layout params that have not been set yet are skipped rather than created.
        FrameLayout.LayoutParams aParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        if (aParams != null) {
            aParams.width = iShowWidth;
            aParams.height = iShowHeight;
            this.setLayoutParams(aParams);
        }

        FrameLayout.LayoutParams objectViewParams = (FrameLayout.LayoutParams) mObjectView.getLayoutParams();
        if (objectViewParams != null) {
            objectViewParams.width = iShowWidth;
            objectViewParams.height = iShowHeight;
            mObjectView.setLayoutParams(objectViewParams);
        }

        //Raw Width 確保一定都是真正的大小
        if (mImageObject != null) {
            // Left and top stay fixed and the raw size sets the far edges, whatever the shown size
            // is; for example, left 20 and raw width 300 give right 320.
            mImageObject.rawRect.right = mImageObject.rawRect.left + iRawWidth;
            mImageObject.rawRect.bottom = mImageObject.rawRect.top + iRawHeight;
        }
    }
}
