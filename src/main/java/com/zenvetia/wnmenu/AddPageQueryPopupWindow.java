/*
 * Shows a popup with two built-in rows: adding a page through the AddPage dialog, or opening the
 * Bluetooth pairing dialog in online mode. setValue should be called before a row is tapped;
 * otherwise the dialogs receive a null note ID and insert index 0. Each row dismisses the popup
 * and shows its dialog fragment, replacing any earlier one with the same tag.
 */
package com.zenvetia.wnmenu;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.wnfilesystem.AddPage;
import com.zenvetia.wnmyink.BluetoothPairDlg;
import com.zenvetia.worldnote.R;

public class AddPageQueryPopupWindow extends PopupWindow{
    private Activity mActivity = null;
    private int[] itemStrings = null;
    /**
     * Page position passed to both dialogs; set through setValue.
     */
    private int mInsertIndex = 0;
    private String mFromNoteID = null;
    /**
     * Handed to AddPage so that dialog can report back; the Bluetooth dialog does not receive it.
     */
    private Handler mMessageHandler = null;

    public AddPageQueryPopupWindow(Activity activity, int width, int height, Handler messageHandler) {
        super();
        this.mMessageHandler = messageHandler;
        setWidth(width);
        setHeight(height);
        this.mActivity = activity;
        init();
    }

    private void init() {
        // The order of this array is the top-to-bottom order of the rows.
        itemStrings = new int[] { R.string.view_page_add_page,
                R.string.view_page_add_page_online};

        LinearLayout mainView = new LinearLayout(this.mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(params);
        mainView.setBackgroundColor(Color.BLACK);
        mainView.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Height of the white separator, read from a dimension resource and truncated to whole
        // pixels.
        int iSplitHeight =(int) mActivity.getResources().getDimension(R.dimen.split_height);

        // If no inflater is available, the popup shows only the empty black container.
        if (inflater != null) {
            int iIndex = 0;
            // Index of the last row, so a separator goes only between rows; two rows give one
            // separator.
            int iCount = itemStrings.length - 1;

            // stringID is final so each click listener captures its own row's resource ID.
            for (final int stringID : itemStrings) {
                // init view
                final View itemView = inflater.inflate(R.layout.customer_item, null);
                if (itemView != null) {
                    LinearLayout ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                    if (ll_item != null) {
                        ll_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup closes before the dialog opens, so the two are not
                                // shown together.
                                dismiss();
                                switch (stringID) {
                                    case R.string.view_page_add_page:
                                        showAddPageDialog();
                                        break;
                                    case R.string.view_page_add_page_online:
                                        showBluetoothDialog(BluetoothPairDlg.MyInkAction.ONLINE_MODE);
                                        break;
                                }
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

    public void showAddPageDialog(){
        FragmentTransaction ft = mActivity.getFragmentManager().beginTransaction();
        Fragment prev = mActivity.getFragmentManager().findFragmentByTag("AddPageDialog");
        // Any dialog still present under the same tag is removed in the same transaction, so only
        // one copy is shown.
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding the transaction to the back stack lets the back key undo showing the dialog.
        ft.addToBackStack(null);
        
        AddPage addPage = AddPage.newInstance(mFromNoteID, mInsertIndex, mMessageHandler);
        addPage .show(ft, "AddPageDialog");
    }

    public void showBluetoothDialog(BluetoothPairDlg.MyInkAction myInkAction) {
        FragmentTransaction ft = mActivity.getFragmentManager().beginTransaction();
        Fragment prev = mActivity.getFragmentManager().findFragmentByTag("BluetoothDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Only the insert index is passed; the stored note ID is not used on this path.
        BluetoothPairDlg pBluetoothPairDlg = BluetoothPairDlg.newInstance(myInkAction, null, true, mInsertIndex);
        pBluetoothPairDlg.show(ft, "BluetoothDialog");
    }

    /**
     * Stores the note and insert position that the next row tap passes on.
     */
    public void setValue(String myNoteID, int insertIndex) {
        this.mFromNoteID = myNoteID;
        this.mInsertIndex = insertIndex;
    }
}
