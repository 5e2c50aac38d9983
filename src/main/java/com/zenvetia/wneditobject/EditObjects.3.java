package com.zenvetia.wneditobject;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

/**
 * Edit screen activity that wires the toolbar buttons to actions and sub-tool popups, and keeps
 * the enabled state of each control.
 */
public class EditObjects extends Activity {

	private View mObjectMenu = null;

	private RelativeLayout mrl_hand_mode = null;
	private RelativeLayout mrl_hand_mode_focus = null;

	private RelativeLayout mrl_loading = null;
	private RelativeLayout mrl_object_att = null;
	private RelativeLayout mll_paste = null;
	private RelativeLayout mrl_dash = null;
	private RelativeLayout mll_align = null;
	private RelativeLayout mrl_query = null;
	private RelativeLayout mrl_cancel_da = null;
	private RelativeLayout mrl_switch_result = null;
	private RelativeLayout mrl_DA = null;

	private RelativeLayout mll_merge = null;

	private ZoomableLayout mZoomableLayout = null;

	/**
	 * Set only by hideQueryTool(false) and read by hideQueryTool(true), so the two calls must
	 * alternate.
	 */
	private boolean mHideNext;
	private boolean mHidePrev;

	private ImageView m_iv_SelectedMode;

	private ImageView m_iv_PenMode;

	private ImageView m_iv_DA;

	private ImageView m_iv_hand_mode;

	private ImageView m_iv_dash;

	private ImageView m_iv_undo, m_iv_redo;
	private ImageView miv_cancel_da;
	private ImageView m_iv_object_att;
	private ImageView miv_paste;
	private ImageView miv_align;
	private ImageView miv_next, miv_prev;
	private ImageView miv_merge;
	private ImageView miv_switch_result;

	private Button mbtn_Recognize;

	private enum Action {
		HAND_MODE, SELECTED, WRITE_MODE, DASH, SWITCH_RESULT
		, UNDO_STROKE, REDO_STROKE
		, DA
		, ATTRIBUTE, DEL_OBJECT, CUT, COPY, PASTE, CANCEL_DA, CHANGE_LANGUAGE, NEXT_PAGE, PREV_PAGE, ALIGN, MERGE, BEAUTIFUL, SAVE, EXIT, NONE
	}

	private enum Tool {
		SELECTED, PEN, DA, RECOGNIZE, ATTRIBUTE, ALIGN, NONE
	}

	private SelectedMode mCurrentSelectMode, mPrevSelectMode;

	private ArrayList<BaseObjectView> mSelectedObjects;

	private Handler mFontSizeChangeHandler;

	private LinearLayout m_ll_unredo;
	private LinearLayout mll_sub_top;
	private LinearLayout mll_sub_bottom;
	private LinearLayout mll_fontsize;

	private FontSizeBarView mFontSizeBarView;

	/**
	 * Opens the popup that belongs to a tool. NONE and any other unlisted value open nothing,
	 * which is why buttons that act directly are registered with Tool.NONE.
	 */
	private void showSubToolPopupWindow(Tool aType) {
		switch (aType) {
		case SELECTED:
			showSeletedModePWindow();
			break;
		case PEN:
			showPenModePWindow();
			break;
		case DA:
			showDAPWindow();
			break;
		case RECOGNIZE:
			showRecognizePWindow();
			break;
		case ATTRIBUTE:
			showObjectAttributePWindow();
			break;
		case ALIGN:
			showAlignPWindow();
			break;
		default:
			break;
		}
	}

	// isHide == true restores the sub toolbars and hides the query panel;
	// otherwise the query panel is shown and the page arrows are hidden,
	// remembering whether they were already hidden.
	private void hideQueryTool(boolean isHide) {
		if (isHide) {
			if (mll_sub_bottom != null) {
				mll_sub_bottom.setVisibility(View.VISIBLE);
			}
			if (mll_sub_top != null) {
				mll_sub_top.setVisibility(View.VISIBLE);
			}
			if (mrl_query != null) {
				mrl_query.setVisibility(View.GONE);
			}

			// Arrows that were hidden before the query panel opened stay hidden.
			if (mHidePrev == false) {
				miv_prev.setVisibility(View.VISIBLE);
			}
			if (mHideNext == false) {
				miv_next.setVisibility(View.VISIBLE);
			}
		} else {
			if (mll_sub_bottom != null) {
				mll_sub_bottom.setVisibility(View.GONE);
			}
			if (mll_sub_top != null) {
				mll_sub_top.setVisibility(View.GONE);
			}
			if (mrl_query != null) {
				mrl_query.setVisibility(View.VISIBLE);
			}

			// Each flag records whether its arrow was already hidden before the query panel
			// opened, so the restore branch shows only arrows that were visible. Two calls with
			// false in a row would mark both arrows as hidden and leave them gone after the
			// restore.
			if (miv_prev.getVisibility() == View.VISIBLE) {
				mHidePrev = false;
				miv_prev.setVisibility(View.GONE);
			} else {
				mHidePrev = true;
			}

			if (miv_next.getVisibility() == View.VISIBLE) {
				mHideNext = false;
				miv_next.setVisibility(View.GONE);
			} else {
				mHideNext = true;
			}

		}
	}

	private void initQueryTool() {
		mll_sub_bottom = (LinearLayout) findViewById(R.id.ll_sub_bottom);
		mll_sub_top = (LinearLayout) findViewById(R.id.ll_sub_top);
		mrl_query = (RelativeLayout) findViewById(R.id.rl_query);

		Button btn_query_ok = (Button) findViewById(R.id.btn_query_ok);
		if (btn_query_ok != null) {
			btn_query_ok.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					hideQueryTool(true);
					mCurrentSelectMode = mPrevSelectMode;
					// The object menu is repositioned before it is made visible again.
					setObjectMenuPos();
					if (mObjectMenu.getVisibility() != View.VISIBLE) {
						mObjectMenu.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		Button btn_query_cancel = (Button) findViewById(R.id.btn_query_cancel);
		if (btn_query_cancel != null) {
			btn_query_cancel.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					hideQueryTool(true);
					// Cancel undoes the alignment on the selected objects before the redraw, while
					// OK keeps it. Both return to the mode held in mPrevSelectMode.
					EditObjectViewsLib.restoreAlign(mSelectedObjects);
					mCurrentSelectMode = mPrevSelectMode;
					mZoomableLayout.invalidate();
					setObjectMenuPos();
					if (mObjectMenu.getVisibility() != View.VISIBLE) {
						mObjectMenu.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	/**
	 * Looks up the toolbar views and registers each tool with the action it runs and the popup it
	 * opens. Views that are missing from the layout come back null, and those are skipped where a
	 * null check is present.
	 */
	private void initToolEvent() {
		initQueryTool();

		mrl_hand_mode = (RelativeLayout) findViewById(R.id.ll_hand_mode);
		mrl_hand_mode_focus = (RelativeLayout) findViewById(R.id.ll_hand_mode_focus);
		m_iv_hand_mode = (ImageView) findViewById(R.id.iv_hand_mode);
		setToolRelativeLayoutOnTouch(R.id.ll_hand_mode, R.id.iv_hand_mode, Action.HAND_MODE, Tool.NONE);

		m_iv_SelectedMode = (ImageView) findViewById(R.id.iv_selected_mode);
		setToolRelativeLayoutOnTouch(R.id.ll_selected, R.id.iv_selected_mode, Action.SELECTED, Tool.SELECTED);

		m_iv_PenMode = (ImageView) findViewById(R.id.iv_pen_mode);
		setToolRelativeLayoutOnTouch(R.id.ll_pen_mode, R.id.iv_pen_mode, Action.WRITE_MODE, Tool.PEN);

		m_iv_DA = (ImageView) findViewById(R.id.iv_da);
		mrl_DA = (RelativeLayout) findViewById(R.id.ll_da);
		setToolRelativeLayoutOnTouch(R.id.ll_da, R.id.iv_da, Action.DA, Tool.DA);

		mbtn_Recognize = (Button) findViewById(R.id.tv_Recognize);
		// The Recognize button runs CHANGE_LANGUAGE and opens the RECOGNIZE popup.
		setToolRelativeLayoutOnTouch(R.id.ll_Recognize, R.id.tv_Recognize, Action.CHANGE_LANGUAGE, Tool.RECOGNIZE);

		miv_cancel_da = (ImageView) findViewById(R.id.iv_cancel_da);
		mrl_cancel_da = (RelativeLayout) findViewById(R.id.ll_cancel_da);
		setToolRelativeLayoutOnTouch(R.id.ll_cancel_da, R.id.iv_cancel_da, Action.CANCEL_DA, Tool.NONE);

		// Attribute, align, merge, undo and redo all start disabled.
		m_iv_object_att = (ImageView) findViewById(R.id.iv_object_att);
		if (m_iv_object_att != null) {
			m_iv_object_att.setEnabled(false);
		}

		mrl_object_att = (RelativeLayout) findViewById(R.id.ll_object_att);
		if (mrl_object_att != null) {
			mrl_object_att.setEnabled(false);
		}
		setToolRelativeLayoutOnTouch(R.id.ll_object_att, R.id.iv_object_att, Action.ATTRIBUTE, Tool.ATTRIBUTE);

		m_iv_dash = (ImageView) findViewById(R.id.iv_dash);
		mrl_dash = (RelativeLayout) findViewById(R.id.ll_dash);
		setToolRelativeLayoutOnTouch(R.id.ll_dash, R.id.iv_dash, Action.DASH, Tool.NONE);

		miv_switch_result = (ImageView) findViewById(R.id.iv_switch_result);
		mrl_switch_result = (RelativeLayout) findViewById(R.id.ll_switch_result);
		setToolRelativeLayoutOnTouch(R.id.ll_switch_result, R.id.iv_switch_result, Action.SWITCH_RESULT, Tool.NONE);

		mrl_loading = (RelativeLayout) findViewById(R.id.rl_loading);

		m_ll_unredo = (LinearLayout) findViewById(R.id.ll_unredo);
		m_iv_undo = (ImageView) findViewById(R.id.iv_undo);
		if (m_iv_undo != null) {
			m_iv_undo.setOnClickListener(new ImageView.OnClickListener() {
				public void onClick(View v) {
					runAction(Action.UNDO_STROKE);
				}
			});
			m_iv_undo.setEnabled(false);
		}
		m_iv_redo = (ImageView) findViewById(R.id.iv_redo);
		if (m_iv_redo != null) {
			m_iv_redo.setOnClickListener(new ImageView.OnClickListener() {
				public void onClick(View v) {
					runAction(Action.REDO_STROKE);
				}
			});
			m_iv_redo.setEnabled(false);
		}

		mll_paste = (RelativeLayout) findViewById(R.id.ll_paste);
		// Paste starts enabled only when the global clipboard is non-null and holds at least one
		// item.
		boolean isEnable = false;
		if (Global.clipboard != null && Global.clipboard.size() > 0) {
			isEnable = true;
		}
		if (mll_paste != null) {
			mll_paste.setEnabled(isEnable);
		}

		miv_paste = (ImageView) findViewById(R.id.iv_paste);
		if (miv_paste != null) {
			miv_paste.setEnabled(isEnable);
		}
		setToolRelativeLayoutOnTouch(R.id.ll_paste, R.id.iv_paste, Action.PASTE, Tool.NONE);

		miv_align = (ImageView) findViewById(R.id.iv_align);
		if (miv_align != null) {
			miv_align.setEnabled(false);
		}

		mll_align = (RelativeLayout) findViewById(R.id.ll_align);
		if (mll_align != null) {
			mll_align.setEnabled(false);
		}
		setToolRelativeLayoutOnTouch(R.id.ll_align, R.id.iv_align, Action.ALIGN, Tool.ALIGN);

		miv_prev = (ImageView) findViewById(R.id.iv_prev);
		if (miv_prev != null) {
			miv_prev.setOnClickListener(new ImageView.OnClickListener() {
				public void onClick(View v) {
					runAction(Action.PREV_PAGE);
				}
			});
		}

		miv_next = (ImageView) findViewById(R.id.iv_next);
		if (miv_next != null) {
			miv_next.setOnClickListener(new ImageView.OnClickListener() {
				public void onClick(View v) {
					runAction(Action.NEXT_PAGE);
				}
			});
		}

		miv_merge = (ImageView) findViewById(R.id.iv_merge);
		if (miv_merge != null) {
			miv_merge.setEnabled(false);
		}

		mll_merge = (RelativeLayout) findViewById(R.id.ll_merge);
		setToolRelativeLayoutOnTouch(R.id.ll_merge, R.id.iv_merge, Action.MERGE, Tool.NONE);

		setToolRelativeLayoutOnTouch(R.id.ll_beautiful, R.id.iv_beautiful, Action.BEAUTIFUL, Tool.NONE);

		mll_fontsize = (LinearLayout) findViewById(R.id.ll_fontsize);
		if (mll_fontsize != null) {
			// Seventeen stroke font sizes from 8 to 40 in steps of 2, handed to the font size bar
			// along with the change handler.
			short[] mStrokeFontSizeList = { 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40 };
			mFontSizeBarView = new FontSizeBarView(EditObjects.this, mStrokeFontSizeList, mFontSizeChangeHandler);
			mll_fontsize.addView(mFontSizeBarView);
		}
	}

	/**
	 * Uses these views without null checks, so initToolEvent must run first. Passing true disables
	 * the DA, dash, cancel-DA and switch-result controls.
	 */
	private void disabledPenModeTool(boolean isDisabled) {
		boolean isEnable = true;
		if (isDisabled) {
			isEnable = false;
		}

		m_iv_DA.setEnabled(isEnable);
		mrl_DA.setEnabled(isEnable);

		m_iv_dash.setEnabled(isEnable);
		mrl_dash.setEnabled(isEnable);

		miv_cancel_da.setEnabled(isEnable);
		mrl_cancel_da.setEnabled(isEnable);

		mrl_switch_result.setEnabled(isEnable);
		miv_switch_result.setEnabled(isEnable);

		// Paste is changed only when the clipboard has content. With a null or empty clipboard,
		// paste keeps whatever state it already had.
		if (Global.clipboard != null && Global.clipboard.size() > 0) {
			enablePaste(isEnable);
		}
	}

}
