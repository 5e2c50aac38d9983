/*
 * Activity that lets the user pick the category shown and add, rename or delete categories,
 * exchanging state through the static fields of Global. initCateView fills a list with All,
 * Unfiled and then each name in Global.CategoryList; a tap stores the new choice in
 * Global.SelectedCate, flags the change and finishes. The edit button swaps in another layout and
 * calls initCateEdit, whose adapter posts add, delete or rename messages to a Handler that calls
 * WNFileManager. The OK button or Back leaves edit mode by restoring the first layout and
 * rebuilding it, and flags a reload when a category was deleted or renamed.
 */
package com.zenvetia.wnedit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zenvetia.wnadapter.NoteCateAdapter;
import com.zenvetia.wnadapter.NoteCateEditAdapter;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditCategory extends Activity {

	/** Member Value For Cate View **/
	private ListView m_lv_Cates = null;
	/**
	 * Labels in list order, so a row position indexes it directly: with categories Work and Home
	 * it holds All, Unfiled, Work, Home at positions 0 to 3.
	 */
	private ArrayList<String> m_Cates_View = null;
	private NoteCateAdapter m_NoteCateAdapter = null;

	/** Member Value For Cate Edit **/
	private ListView m_lv_Cates_Edit = null;
	/**
	 * Category names followed by the add entry, which is always last.
	 */
	private ArrayList<String> m_Cates_edit = null;
	private NoteCateEditAdapter m_NoteCateEditAdapter = null;
	private boolean m_IsInitCateEdit = false;
	private Handler m_CateChangeHandler = null;
	private Handler m_UpdateCateHandler = null;

	/** Member Logical Value **/
	private boolean m_IsEditCate = false;

	/** Member Database Value **/
	private boolean m_IsUpdateCate = false;

	private String m_OldSelected = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cate_main_view);

		if (!initCateView()) {
			finish();
		}
	}

	/**
	 * Called again after edit mode because setContentView builds a new view tree, so the list view
	 * and button must be looked up and wired anew. The label list and adapter are kept and
	 * refilled in place.
	 */
	public boolean initCateView() {
		m_OldSelected = Global.SelectedCate;

		if (m_lv_Cates != null)
			m_lv_Cates = null;

		m_lv_Cates = (ListView) findViewById(R.id.lv_note_cate);
		if (m_Cates_View == null)
			m_Cates_View = new ArrayList<String>();
		else
			m_Cates_View.clear();

		m_Cates_View.add(getString(R.string.general_all));
		m_Cates_View.add(getString(R.string.general_unfiled));

		// Add the note category list to the listView.
		if (Global.CategoryList != null) {
			int iCateCount = Global.CategoryList.size();
			for (int i = 0; i < iCateCount; i++) {
				m_Cates_View.add(Global.CategoryList.get(i).name);
			}
		}

		// Set the category cateAdaper
		if (m_NoteCateAdapter == null) {
			m_NoteCateAdapter = new NoteCateAdapter(this, m_Cates_View);
			m_lv_Cates.setAdapter(m_NoteCateAdapter);
		} else {
			// The adapter already holds m_Cates_View, which was refilled above. It is set again
			// because the list view is a new instance.
			m_NoteCateAdapter.updateView();
			m_NoteCateAdapter.notifyDataSetChanged();
			m_lv_Cates.setAdapter(m_NoteCateAdapter);
		}

		// Set the action when the category item is clicked.
		m_lv_Cates.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long id) {
				// Global.SelectedCate must not be null here. Tapping the current category only
				// closes the activity without flagging a change.
				if (!Global.SelectedCate.equals(m_Cates_View.get(position))) {
					Global.isSelectedNoteCateChange = true;
					Global.SelectedCate = m_Cates_View.get(position);
				}

				// Record this view as the previous view mode.
				Global.PrevViewMode = Global.ViewMode.EDIT_CATEGORY;
				finish();
			}
		});

		Button btn_cate_edit = (Button) findViewById(R.id.btn_cate_edit);
		if (btn_cate_edit != null) {
			btn_cate_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Replacing the content view discards the list and button wired above;
					// initCateEdit looks up the new ones.
					setContentView(R.layout.cate_main_edit);
					m_IsEditCate = true;
					initCateEdit();
				}
			});
		}

		return true;
	}

	/**
	 * Dispatches a message from the edit adapter, reading the names the adapter stored in its own
	 * fields. Adding sets no update flag, so only a delete or rename makes leaving edit mode flag
	 * a reload. An empty name to add is ignored.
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
			// Created once and reused each time edit mode opens. The adapter gets this handler, so
			// its edits land in editCate.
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

		m_lv_Cates_Edit = (ListView) findViewById(R.id.lv_cate_edit);

		if (m_Cates_edit == null)
			m_Cates_edit = new ArrayList<String>();
		else
			m_Cates_edit.clear();

		if (Global.CategoryList != null) {
			int iCateCount = Global.CategoryList.size();
			for (int i = 0; i < iCateCount; i++) {
				m_Cates_edit.add(Global.CategoryList.get(i).name);
			}// for
			// The add entry goes last in both branches, so a missing category list still shows it.
			m_Cates_edit.add(getString(R.string.edit_category_add_cate));
		} else {
			m_Cates_edit.add(getString(R.string.edit_category_add_cate));
		}// if

		if (m_NoteCateEditAdapter == null) {
			m_NoteCateEditAdapter = new NoteCateEditAdapter(this, m_Cates_edit,
					m_CateChangeHandler);
			m_lv_Cates_Edit.setAdapter(m_NoteCateEditAdapter);
		} else {
			// m_Cates_edit was refilled in place, so the existing adapter only needs a refresh and
			// the new list view.
			m_NoteCateEditAdapter.notifyDataSetChanged();
			m_lv_Cates_Edit.setAdapter(m_NoteCateEditAdapter);
		}// if

		Button btn_cate_ok = (Button) findViewById(R.id.btn_cate_ok);
		if (btn_cate_ok != null) {
			btn_cate_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					m_IsEditCate = false;
					// The update flag is moved into the global flag and cleared, so the next edit
					// session starts clean.
					if (m_IsUpdateCate) {
						m_IsUpdateCate = false;
						Global.isSelectedNoteCateChange = true;
					}
					setContentView(R.layout.cate_main_view);
					initCateView();
				}
			});
		}

		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bResult = true;

		// Back in edit mode returns to the category list and consumes the event, since bResult
		// stays true. Otherwise the default handling runs, which for Back closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (m_IsEditCate) {
				if (m_IsUpdateCate) {
					m_IsUpdateCate = false;

					Global.isSelectedNoteCateChange = true; // Keep the current
					// note will be loaded again

				}

				m_IsEditCate = false;
				setContentView(R.layout.cate_main_view);
				initCateView();
			} else {
				// Record this view as the previous view mode.
				Global.PrevViewMode = Global.ViewMode.EDIT_CATEGORY;

				bResult = super.onKeyDown(keyCode, event);
			}
		} else {
			bResult = super.onKeyDown(keyCode, event);
		}

		return bResult;
	}

}// class
