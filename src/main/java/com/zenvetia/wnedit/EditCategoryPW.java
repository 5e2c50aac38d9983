/*
 * Popup version of the category picker that inflates one layout holding a list panel and an edit
 * panel, and switches between them by visibility. Choosing a different category sets
 * Global.SelectedCate, flags the change, sends on_category_change to the caller's handler and
 * dismisses. The edit panel uses the same adapter and Handler route into WNFileManager as the
 * activity. On dismiss, the listener saves the selection to Global.wnSetting, then acts on flags
 * set while the popup was open: it clears the stored note and page after a change, or asks for a
 * reload after a deletion.
 */
package com.zenvetia.wnedit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenvetia.wnadapter.NoteCateAdapter;
import com.zenvetia.wnadapter.NoteCateEditAdapter;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditCategoryPW extends PopupWindow {

	/** Member Value For Cate View **/
	private ListView m_lv_Cates = null;
	/**
	 * Row labels in list order: All, Unfiled, then each category name.
	 */
	private ArrayList<String> m_Cates_View = null;
	private NoteCateAdapter m_NoteCateAdapter = null;

	/** Member Value For Cate Edit **/
	private ListView m_lv_Cates_Edit = null;
	private ArrayList<String> m_Cates_edit = null;
	private NoteCateEditAdapter m_NoteCateEditAdapter = null;
	private boolean m_IsInitCateEdit = false;
	private Handler m_CateChangeHandler = null;
	private Handler m_UpdateCateHandler = null;

	/** Member Logical Value **/
	private boolean m_IsEditCate = false;

	/** Member Database Value **/
	private boolean m_IsUpdateCate = false;

	/**
	 * Selection at construction time, compared on dismiss to decide whether a deletion needs a
	 * reload.
	 */
	private String m_OldSelected = null;
	private Context m_context = null;

	/**
	 * Caller's handler. It may be null, in which case no change messages are sent.
	 */
	private Handler m_UpdateViewHandler = null;

	private View m_category_main_view = null;
	
	/**
	 * Set when a row with a different category is tapped. It tells the dismiss listener to clear
	 * the stored note and page.
	 */
	private boolean m_isCategoryChange = false;

	/**
	 * Set by any delete and never cleared, so one deletion is enough for the dismiss listener to
	 * consider a reload.
	 */
	private boolean m_isDel = false;
	
	public EditCategoryPW(Context context, int width, int height,
			Handler UpdateViewHandler) {
		m_UpdateViewHandler = UpdateViewHandler;
		setWidth(width);
		setHeight(height);
		m_context = context;
		m_OldSelected = Global.SelectedCate;
		// Inflated with no parent, so the popup size comes from setWidth and setHeight rather than
		// the root's layout parameters.
		m_category_main_view = ((LayoutInflater) m_context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.category_main, null);
		init(m_category_main_view);
		setContentView(m_category_main_view);
		m_isCategoryChange = false;
		// On dismiss, the selected category is saved to the settings if it differs. If the
		// category changed, the stored note and page are cleared. Otherwise, after a deletion, a
		// reload is requested unless the old selection was All.
		this.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (Global.wnSetting != null) {
					// Written only when different from the stored value; Global.SelectedCate must
					// not be null.
					if(!Global.SelectedCate.equals(Global.wnSetting.getSelectCate())){
						Global.wnSetting.setSelectCate(Global.SelectedCate);
					}
				}
				// If user just view category then go back, we don't need to
				// reload page
				if (m_isCategoryChange == false) {
					// A deletion may change the notes of the current category
					if(m_isDel){	
						// All can't be deleted and keeps its notes; any other selection (Unfiled too)
						// is switched to All by the delete
						if(!m_OldSelected.equals(Global.CateAll)){
							// m_OldSelected is the selection when the popup opened.
							if (EditCategoryPW.this.m_UpdateViewHandler != null) {
								// The flag is raised before the message is queued, so the receiver
								// sees it when the message is handled.
								Global.isSelectedNoteCateChange = true;
								EditCategoryPW.this.m_UpdateViewHandler
										.sendEmptyMessage(R.id.on_category_change);
							}							
						}						
					}					
				} else {
					if (Global.wnSetting != null) {
						// Each value is cleared only when non-empty, which avoids needless writes;
						// the getters must not return null.
						if (Global.wnSetting.getSelectNoteID().length() > 0)
							Global.wnSetting.setSelectNoteID("");
						if (Global.wnSetting.getSelectPageID().length() > 0)
							Global.wnSetting.setSelectPageID("");
					}
				}
				
			}
		});		
	}

	private void init(View view) {
		initCateView(view);
	}

	/**
	 * Runs at construction and again from the OK button, refilling the same label list and adapter
	 * and setting a new click listener each time.
	 */
	public boolean initCateView(View view) {
		if (m_lv_Cates != null)
			m_lv_Cates = null;

		m_lv_Cates = (ListView) view.findViewById(R.id.lv_note_cate);
		if (m_Cates_View == null)
			m_Cates_View = new ArrayList<String>();
		else
			m_Cates_View.clear();

		m_Cates_View.add(m_context.getString(R.string.general_all));
		m_Cates_View.add(m_context.getString(R.string.general_unfiled));

		// Add the note category list to the listView.
		if (Global.CategoryList != null) {
			int iCateCount = Global.CategoryList.size();
			for (int i = 0; i < iCateCount; i++) {
				m_Cates_View.add(Global.CategoryList.get(i).name);
			}
		}

		// Set the category cateAdaper
		if (m_NoteCateAdapter == null) {
			m_NoteCateAdapter = new NoteCateAdapter(m_context, m_Cates_View);
			m_lv_Cates.setAdapter(m_NoteCateAdapter);
		} else {
			m_NoteCateAdapter.updateView();
			m_NoteCateAdapter.notifyDataSetChanged();
			m_lv_Cates.setAdapter(m_NoteCateAdapter);
		}

		// Set the action when the category item is clicked.
		m_lv_Cates.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long id) {
				// Tapping the current category just dismisses. Only a different one flags the
				// change and notifies the caller.
				if (!Global.SelectedCate.equals(m_Cates_View.get(position))) {
					m_isCategoryChange = true;
					Global.isSelectedNoteCateChange = true;
					Global.SelectedCate = m_Cates_View.get(position);
					if (m_UpdateViewHandler != null) {
						m_UpdateViewHandler
								.sendEmptyMessage(R.id.on_category_change);
					}
				}

				// dismiss runs the listener set in the constructor, which with the change flag set
				// clears the stored note and page.
				dismiss();
			}
		});

		ImageView btn_cate_edit = (ImageView) view
				.findViewById(R.id.btn_cate_edit);
		if (btn_cate_edit != null) {
			btn_cate_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both panels live in the same content view, so only visibility changes;
					// update lets the popup re-measure its new content.
					m_IsEditCate = true;
					((LinearLayout) m_category_main_view
							.findViewById(R.id.ll_cate_view))
							.setVisibility(View.GONE);
					((LinearLayout) m_category_main_view
							.findViewById(R.id.ll_cate_edit))
							.setVisibility(View.VISIBLE);
					initCateEdit();
					update();
				}
			});
		}

		return true;
	}

	/**
	 * Same dispatch as the activity, except that a delete also sets m_isDel for the dismiss
	 * listener.
	 */
	private void editCate(Message msg) {
		switch (msg.what) {
		case R.id.add_category:
			if (m_NoteCateEditAdapter.getInsertCateName().length() > 0) {
				WNFileManager.addCate(m_NoteCateEditAdapter.getInsertCateName());
			}

			break;
		case R.id.del_category:
			WNFileManager.delCate(m_NoteCateEditAdapter.delCateName);
			m_IsUpdateCate = true;
			m_isDel = true;
			break;
		case R.id.modify_category:
			WNFileManager.modifyCate(m_NoteCateEditAdapter.modifyCateName,
					m_NoteCateEditAdapter.modifyCateNewName);
			m_IsUpdateCate = true;
			break;
		}
	}

	public boolean initCateEdit() {

		if (m_CateChangeHandler == null) {
			// Created once on first entry to edit mode and reused, so later entries keep feeding
			// the same editCate.
			m_CateChangeHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					editCate(msg);
					super.handleMessage(msg);
				}
			};
		}// if( m_CateChangeHandler )

		if (m_lv_Cates_Edit != null)
			m_lv_Cates_Edit = null;

		m_lv_Cates_Edit = (ListView) m_category_main_view
				.findViewById(R.id.lv_cate_edit);

		if (m_Cates_edit == null)
			m_Cates_edit = new ArrayList<String>();
		else
			m_Cates_edit.clear();

		if (Global.CategoryList != null) {
			int iCateCount = Global.CategoryList.size();
			for (int i = 0; i < iCateCount; i++) {
				m_Cates_edit.add(Global.CategoryList.get(i).name);
			}// for
			// The add entry is always last, even with no category list.
			m_Cates_edit.add(m_context
					.getString(R.string.edit_category_add_cate));
		} else {
			m_Cates_edit.add(m_context
					.getString(R.string.edit_category_add_cate));
		}// if

		if (m_NoteCateEditAdapter == null) {
			m_NoteCateEditAdapter = new NoteCateEditAdapter(m_context,
					m_Cates_edit, m_CateChangeHandler);
			m_lv_Cates_Edit.setAdapter(m_NoteCateEditAdapter);
		} else {
			// The adapter keeps the same m_Cates_edit instance, so refilling it and notifying is
			// enough.
			m_NoteCateEditAdapter.notifyDataSetChanged();
			m_lv_Cates_Edit.setAdapter(m_NoteCateEditAdapter);
		}// if

		Button btn_cate_ok = (Button) m_category_main_view
				.findViewById(R.id.btn_cate_ok);
		if (btn_cate_ok != null) {
			btn_cate_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((LinearLayout) m_category_main_view
							.findViewById(R.id.ll_cate_view))
							.setVisibility(View.VISIBLE);
					((LinearLayout) m_category_main_view
							.findViewById(R.id.ll_cate_edit))
							.setVisibility(View.GONE);
					// Rebuilds the list so added, renamed or deleted categories show.
					initCateView(m_category_main_view);
					update();
				}
			});
		}

		return true;
	}

}// class
