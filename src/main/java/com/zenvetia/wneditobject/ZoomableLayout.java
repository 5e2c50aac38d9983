/*
 * A FrameLayout that draws its content through a combined matrix. On the first onDraw it captures
 * the canvas matrix as the base. On every draw it composes base, zoom and offset matrices, shifts
 * the offset so the mapped bounds stay centred or flush with the view edges, and concatenates the
 * result onto the canvas. The zoom matrix, scale and flag fields are public, so code outside this
 * class can change them between draws.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZoomableLayout extends FrameLayout
{

    public Matrix mBaseMatrix = new Matrix();   // 記錄MAIN VIEW MATRIX
    public Matrix mOffsetMatrix = new Matrix(); // 記錄移動MATRIX
    public Matrix mDisplayMatrix = new Matrix();// ImageView須顯示之新MATRIX(包含移動與放大)
    public Matrix mZoomMatrix = new Matrix();   // 縮放用MATRIX

    /**
     * Becomes true once the base matrix has been taken from the first canvas; after that
     * mBaseMatrix is never refreshed from later canvases.
     */
    private boolean isgetcanvas = false;
    public boolean mIsScale = false;

    public float mScale = 1.0f;
    private float mOffsetDeltaY = 0.0f;
    private float mOffsetDeltaX = 0.0f;

    public ZoomableLayout (Context context)
    {
        super(context);
        // Makes the ViewGroup consult getChildStaticTransformation for its children; each
        // constructor does this so the behaviour does not depend on how the layout is inflated.
        this.setStaticTransformationsEnabled(true);
    }

    public ZoomableLayout (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setStaticTransformationsEnabled(true);
    }

    public ZoomableLayout (Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.setStaticTransformationsEnabled(true);
    }

    @Override
    protected void onDraw (Canvas canvas)
    {
        super.onDraw(canvas);
        // Only the first draw's canvas matrix becomes the base, so later canvas state does not
        // change it.
        if (!isgetcanvas) {
            Matrix aMatrix = canvas.getMatrix();
            mBaseMatrix = aMatrix;
            isgetcanvas = true;
        }
        // Centring runs before the display matrix is read, so this frame already includes the
        // correction it computes.
        centerImage(true, true);
        Matrix aMatrix = getImageViewMatrix();
        canvas.concat(aMatrix);
    }

    /**
     * Maps the view's own bounds through the current display matrix, then picks one translation
     * per axis. Content narrower than the view is centred: width 100, mapped width 80, left 30
     * gives deltaX = (100-80)/2 - 30 = -20, moving left to 10. Wider content is pinned: left 10
     * gives -10, or right 90 in a 100-wide view gives +10. Otherwise the delta stays 0.
     */
    protected void centerImage (boolean aHorizontal, boolean aVertical)
    {
        ///// 修正edit view 邊界
        float deltaX = 0;
        float deltaY = 0;

        float bmpWidth = this.getWidth();
        float bmpHeight = this.getHeight();

        RectF mapRect = new RectF(0, 0, bmpWidth, bmpHeight);

        Matrix matrix = getImageViewMatrix();
        matrix.mapRect(mapRect);

        // While scaled, if the mapped content exactly touches the left or right edge, the parent
        // is allowed to intercept touch events again.
        if (mIsScale)
            if (mapRect.right == this.getWidth() || mapRect.left == 0)
                getParent().requestDisallowInterceptTouchEvent(false);

        bmpWidth = mapRect.width();
        bmpHeight = mapRect.height();

        if (aHorizontal) {
            int viewWidth = getWidth();
            if (bmpWidth < viewWidth)
                deltaX = (viewWidth - bmpWidth) / 2 - mapRect.left;
            else if (mapRect.left > 0)
                deltaX = -mapRect.left;
            else if (mapRect.right < viewWidth)
                deltaX = viewWidth - mapRect.right;
        }

        if (aVertical) {
            int viewHeight = getHeight();
            if (bmpHeight < viewHeight)
                deltaY = (viewHeight - bmpHeight) / 2 - mapRect.top;
            else if (mapRect.top > 0)
                deltaY = -mapRect.top;
            else if (mapRect.bottom < viewHeight)
                deltaY = getHeight() - mapRect.bottom;
        }

        // postTranslate adds to mOffsetMatrix, so corrections build up across frames rather than
        // being recomputed from scratch.
        mOffsetMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Order matters: base first, then zoom, then offset, so the offset moves the already-zoomed
     * content. The same mDisplayMatrix object is returned each time and is overwritten on the next
     * call.
     */
    protected Matrix getImageViewMatrix ()
    {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mZoomMatrix);
        mDisplayMatrix.postConcat(mOffsetMatrix);
        return mDisplayMatrix;
    }

    public int getOffsetX ()
    {
        return (int) Math.abs(mOffsetDeltaX);
    }

    public int getOffsetY ()
    {
        return (int) Math.abs(mOffsetDeltaY);
    }

    /**
     * Scaled view height, truncated to int; for example mScale 1.5 and height 400 give 600.
     */
    public int getMatrixHeight ()
    {
        return (int) (mScale * this.getHeight());
    }

    public int getMatrixWidth ()
    {
        return (int) (mScale * this.getWidth());
    }
}
