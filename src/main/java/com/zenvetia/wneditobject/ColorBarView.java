/*
 * Builds a horizontal palette of equally wide color swatches, one per entry of the parallel
 * drawable and color arrays, and reports taps through a Handler. A tap highlights the swatch's
 * cell in grey and clears the previous highlight. When the tapped cell differs from the one
 * already highlighted, it also sends the cell's child index as the message what. setFocusValue
 * moves the highlight from code without sending anything.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvetia.worldnote.R;

public class ColorBarView extends LinearLayout {
    /**
     * Parallel to mCellDrawable: the index sent in a message picks the same entry in both arrays.
     */
    private int mColorList[] = null;
    private int mCellDrawable[] = null;
    private Handler mColorChangeHandler = null;
    private RelativeLayout focus = null;

    public ColorBarView(Context context, Handler handler) {
        super(context);
        mCellDrawable = new int[] {
                R.drawable.cell_black, R.drawable.cell_red, R.drawable.cell_orange, R.drawable.cell_yellow,
                R.drawable.cell_green, R.drawable.cell_blue, R.drawable.cell_indigo, R.drawable.cell_purple
        };
        mColorList = new int[] {
                Color.BLACK, 0xFFFF0000, 0xFFFFA500, 0xFFFFFF00, 0xFF008000, 0xFF0000FF, 0xFF4B0082, 0xFFEE82EE,
        };

        init(context);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        mColorChangeHandler = handler;
        this.setBackgroundColor(Color.BLACK);
    }

    private void init(Context context) {
        // The swatch size comes from a dimension resource; each cell takes weight 1 of the bar
        // width and centres its swatch.
        int iSize = (int) this.getResources().getDimension(R.dimen.color_cell_size);
        for (int i = 0; i < mColorList.length; i++) {
            RelativeLayout ll_color_cell = new RelativeLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            ll_color_cell.setLayoutParams(params);
            ll_color_cell.setClickable(true);
            ll_color_cell.setPadding(5, 5, 5, 5);
            RelativeLayout ll_color = new RelativeLayout(context);
            RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(iSize, iSize);
            rParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ll_color.setLayoutParams(rParams);
            ll_color.setBackgroundResource(mCellDrawable[i]);
            ll_color_cell.addView(ll_color);
            this.addView(ll_color_cell);
            ll_color_cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (focus != null) {
                        focus.setBackgroundColor(0);
                    }
                    // The child index equals the array index because init adds exactly one child
                    // per color and nothing else adds children.
                    if((focus != view) && (mColorChangeHandler != null)) {
                        int iIndex = ColorBarView.this.indexOfChild(view);
                        if (iIndex != -1)
                            mColorChangeHandler.sendEmptyMessage(iIndex);
                    }
                    view.setBackgroundColor(0xFFA3A3A3);
                    focus = (RelativeLayout) view;
                }
            });
        }
    }
    
    /**
     * Highlights the cell at iIndex without notifying the handler; iIndex must name an existing
     * child, since getChildAt gives null for any other value.
     */
    public void setFocusValue(int iIndex) {
        if (focus != null) {
            focus.setBackgroundColor(0);
        }

        RelativeLayout aDrawingColorView = (RelativeLayout) this.getChildAt(iIndex);
        aDrawingColorView.setBackgroundColor(0xFFA3A3A3);
        focus = aDrawingColorView;
    }
}
