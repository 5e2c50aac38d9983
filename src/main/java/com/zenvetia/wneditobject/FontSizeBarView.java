/*
 * Shows a row of equally wide buttons, one per font size in the supplied array, and reports the
 * chosen size through a Handler. Button i is child i and shows mFontSizeList[i], so child indexes
 * map straight back to sizes. A tap highlights that button in grey and un-highlights the previous
 * focus. setValue hides sizes above a limit, and setFocusValue moves the highlight from code
 * without sending a message.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FontSizeBarView extends LinearLayout {
    /**
     * Must not be null, as init iterates over it; with duplicate sizes, setFocusValue picks the
     * first match.
     */
    private short mFontSizeList [] = null;
    private ArrayList<Integer> mBtnID = null;
    private Button mFocusBtn = null;
    private Handler mFontSizeChangeHandler = null;
    /**
     * Text size for the buttons. The six-argument constructor sets it before calling init, which
     * reads it, while the short constructor keeps 10.
     */
    private int mTextSize = 10;

    public FontSizeBarView(Context context, short[] data, Handler handler) {
        super(context);
        mBtnID = new ArrayList<>();
        mFontSizeList = data;
        init(context);
        this.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        mFontSizeChangeHandler = handler;
    }

    public FontSizeBarView(Context context, short[] data, Handler handler, int width, int height, int textSize) {
        super(context);
        mTextSize = textSize;
        mBtnID = new ArrayList<>();
        mFontSizeList = data;
        init(context);
        this.setBackgroundColor(Color.BLACK);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        this.setLayoutParams(params);
        mFontSizeChangeHandler = handler;
    }

    private void init(Context context) {
        for (int i = 0; i < mFontSizeList.length; i++) {
            Button btn = new Button(context);
            mBtnID.add(btn.getId());
            LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            btn.setTextSize(mTextSize);
            btn.setText(mFontSizeList[i] + "");
            btn.setLayoutParams(params);
            btn.setBackgroundColor(Color.TRANSPARENT);
            btn.setTextColor(Color.WHITE);
            this.addView(btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Button btn = (Button) view;
                    // The tapped button is highlighted first; the old focus is reset only when it
                    // is a different button, so tapping the focused button again leaves it
                    // highlighted.
                    btn.setBackgroundColor(0xFFA3A3A3);
                    btn.setTextColor(Color.BLACK);

                    // The handler is notified only when the tapped button is not already focused. The
                    // message what is the font size itself, not an index.
                    if(mFocusBtn != view){
                        if (mFocusBtn != null) {
                            btn = mFocusBtn;
                            btn.setBackgroundColor(Color.TRANSPARENT);
                            btn.setTextColor(Color.WHITE);
                        }
                        if (mFontSizeChangeHandler != null)
                            mFontSizeChangeHandler.sendEmptyMessage(mFontSizeList[FontSizeBarView.this.indexOfChild(view)]);
                    }
                    mFocusBtn = (Button) view;
                }
            });
        }
    }

    /**
     * Shows each size up to and including iMaxValue and sets larger ones GONE, so the remaining
     * buttons share the width. Example: sizes 8, 12, 16, 24 with a limit of 16 hide only 24.
     */
    public void setValue(int iMaxValue) {
        for (int i = 0; i < mFontSizeList.length; i++) {
            if (mFontSizeList[i] <= iMaxValue) {
                Button btn = (Button) this.getChildAt(i);
                if (btn.getVisibility() != View.VISIBLE)
                    btn.setVisibility(View.VISIBLE);
            }
            else {
                Button btn = (Button) this.getChildAt(i);
                if (btn.getVisibility() != View.GONE)
                    btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the current focus, then highlights the first button whose size equals iFontSize; with
     * no match, no button stays focused. The handler is not notified.
     */
    public void setFocusValue(int iFontSize) {
        if (mFocusBtn != null) {
            mFocusBtn.setBackgroundColor(Color.TRANSPARENT);
            mFocusBtn.setTextColor(Color.WHITE);
            mFocusBtn = null;
        }

        for (int i = 0; i < mFontSizeList.length; i++) {
            if (mFontSizeList[i] == iFontSize) {
                Button btn = (Button) this.getChildAt(i);
                btn.setBackgroundColor(0xFFA3A3A3);
                btn.setTextColor(Color.BLACK);
                mFocusBtn = btn;
                break;
            }
        }
    }
}
