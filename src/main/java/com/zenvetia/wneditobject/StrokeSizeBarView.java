/*
 * A horizontal bar of five equal-width cells, each a white square holding a centered oval whose
 * diameter grows with the cell index, used to pick a stroke size. A tap on a cell moves a gray
 * highlight to it and, if it was not already highlighted, sends the cell's index (0 to 4) as the
 * message code to the handler given at construction. setFocusValue moves the highlight from code
 * without sending any message. The field focus is the one piece of shared state, tracking which
 * cell is currently highlighted.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

public class StrokeSizeBarView extends LinearLayout {
	/**
	 * Receives the tapped cell index as the message code; may be null, in which case taps only
	 * move the highlight.
	 */
	private Handler mSizeChangeHandler = null;
	/**
	 * The currently highlighted cell, or null before the first tap or setFocusValue call.
	 */
	private RelativeLayout focus = null;

	public StrokeSizeBarView(Context context, Handler aSizeChangeHandler) {
		super(context);
		ViewGroup.LayoutParams layoutParams = null;

		// Cells are built before the handler is stored, which is harmless because the handler is
		// only read inside click callbacks.
		init(context);
		layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		this.setLayoutParams(layoutParams);

		this.mSizeChangeHandler = aSizeChangeHandler;
		this.setBackgroundColor(0xFF000000); // Black
	}

	private void init(Context context) {
		RelativeLayout rl_size_cell = null;
		RelativeLayout rl_size = null;
		RelativeLayout rl_oval = null;

		int iSize = (int) getResources().getDimension(R.dimen.color_cell_size);
		int iOvalSize = 0;
		// Starting oval diameter in dp, raised by 2 per cell, so the five ovals are 7, 9, 11, 13
		// and 15 dp.
		int iOvalSizeDP = 7;

		for (int i = 0; i < 5; i++) {
			rl_size_cell = new RelativeLayout(context);
			LinearLayout.LayoutParams lpSizeCell = new LinearLayout.LayoutParams(0,
					LayoutParams.MATCH_PARENT);

			// Zero width with weight 1 splits the bar's width evenly across the five cells.
			lpSizeCell.weight = 1;

			rl_size_cell.setLayoutParams(lpSizeCell);
			rl_size_cell.setClickable(true);
			rl_size_cell.setPadding(5, 5, 5, 5);

			rl_size = new RelativeLayout(context);

			// Every cell's white square has the same fixed pixel size from the color_cell_size
			// dimension; only the oval inside it varies.
			RelativeLayout.LayoutParams lpSize = new RelativeLayout.LayoutParams(iSize,iSize);

			lpSize.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lpSize.addRule(RelativeLayout.CENTER_VERTICAL);

			rl_size.setLayoutParams(lpSize);
			rl_size.setBackgroundColor(Color.WHITE);

			rl_oval = new RelativeLayout(context);

			// Each cell's oval grows by 2dp
			iOvalSize = (int) PPUtility.coverDPtoPixel(context, iOvalSizeDP);
			// Incremented after conversion, so cell 0 uses 7 dp and cell 4 uses 15 dp.
			iOvalSizeDP += 2;

			RelativeLayout.LayoutParams lpOval = new RelativeLayout.LayoutParams(iOvalSize,iOvalSize);

			lpOval.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lpOval.addRule(RelativeLayout.CENTER_VERTICAL);

			rl_oval.setBackgroundResource(R.drawable.oval);
			rl_oval.setLayoutParams(lpOval);

			rl_size.addView(rl_oval);

			rl_size_cell.addView(rl_size);

			addView(rl_size_cell);

			rl_size_cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing first and re-graying at the end leaves a repeat tap on the same
					// cell visually unchanged.
					if (focus != null) {
						focus.setBackgroundColor(Color.TRANSPARENT);
					}

					// Tapping the already focused cell sends no message, so the handler only hears
					// real size changes.
					if (focus != v) {
						if (mSizeChangeHandler != null) {
							// The child index equals the loop index because cells are added in
							// order and nothing else is added to this layout.
							int iIndex = StrokeSizeBarView.this.indexOfChild(v);
							if (iIndex != -1) {
								mSizeChangeHandler.sendEmptyMessage(iIndex);
							}
						}
					}

					v.setBackgroundColor(0xFFA3A3A3); // Gray
					focus = (RelativeLayout) v;
				}
			});
		}
	}

	/**
	 * 設定線條粗細的Focus顯示。
	 * 
	 */
	public void setFocusValue(int index) {
		if (focus != null) {
			focus.setBackgroundColor(Color.TRANSPARENT);
		}

		// The index must be 0 to 4; no message is sent here, unlike a tap.
		RelativeLayout rl = (RelativeLayout) getChildAt(index);
		rl.setBackgroundColor(0xFFA3A3A3); // Gray
		focus = rl;
	}
}
