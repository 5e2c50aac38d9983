/*
 * Shows a popup with two rows, for a new note or for appending to a note. Either row records the
 * choice in the static Global.noteAppendType and then starts ViewMyInkDownload. The rows are
 * inflated from customer_item, with a white separator between them, inside a black vertical
 * container.
 */
package com.zenvetia.wnmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.wnmyink.ViewMyInkDownload;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

public class AppenQueryPopupWindow extends PopupWindow {

    private Activity mActivity = null;
    private int[] itemStrings = null;

    public AppenQueryPopupWindow(Activity activity, int width , int height) {
        super();
        setWidth(width);
        setHeight(height);
        this.mActivity = activity;
        init();
    }

    private void init() {

        // The new-note row comes first and the append row second.
        itemStrings = new int[] {  R.string.myink_new_note,
                R.string.myink_append_note};

        LinearLayout mainView = new LinearLayout(this.mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(params);
        mainView.setBackgroundColor(Color.BLACK);
        mainView.setOrientation(LinearLayout.VERTICAL);
        // If the inflater is null, no rows are added and the popup stays empty.
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Separator height, truncated from the dimension resource to whole pixels.
        int iSplitHeight =(int) mActivity.getResources().getDimension(R.dimen.split_height);

        if (inflater != null) {
            int iIndex = 0;
            // Index of the last row, so separators go only between rows: two rows give one
            // separator.
            int iCount = itemStrings.length - 1;
            // stringID is final so each listener keeps the resource ID of its own row.
            for (final int stringID : itemStrings) {
                // init view
                final View itemView = inflater.inflate(R.layout.customer_item, null);
                if (itemView != null) {
                    LinearLayout ll_item = (LinearLayout) itemView
                            .findViewById(R.id.ll_item);
                    if (ll_item != null) {
                        ll_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            	// The popup closes before the activity starts.
                            	dismiss();
                                // The choice is written to the static before the activity starts;
                                // an unmatched ID would leave the previous value in place.
                                switch (stringID) {
                                    case R.string.myink_append_note:
                                    	Global.noteAppendType=Global.NoteAppendType.APPEND;
                                        break;
                                    case R.string.myink_new_note:
                                    	Global.noteAppendType=Global.NoteAppendType.NEW;
                                        break;
                                }
                                // Reached for either row; the started activity gets no extras,
                                // only the global setting.
                                Intent intent = new Intent();
                                intent.setClass(mActivity, ViewMyInkDownload.class);
                                mActivity.startActivity(intent);
                            }
                        });
                    }

                    TextView tv_item = (TextView) itemView.findViewById(R.id.tv_item);
                    if (tv_item != null) {
                        tv_item.setText(mActivity.getString(stringID));
                    }

                    mainView.addView(itemView);
                    if (iIndex < iCount) {
                        LinearLayout splitLine = new LinearLayout(this.mActivity);
                        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, iSplitHeight);
                        splitLine.setLayoutParams(params1);
                        splitLine.setBackgroundColor(Color.WHITE);
                        mainView.addView(splitLine);
                    }
                    iIndex++;
                }
            }
        }
        setContentView(mainView);
    }
}
