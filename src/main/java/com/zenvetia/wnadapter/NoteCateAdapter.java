/*
 * Shows category rows with a name and a note count in parentheses, and highlights the row whose
 * name equals the globally selected category in blue with a visible check mark. Counts come from
 * the shared Global note and category lists, once in the constructor and again in updateView. They
 * go into a list where index 0 holds the total note count, index 1 the uncategorized count, and
 * each later index one category's note identifier count in CategoryList order. A row position
 * indexes names and counts alike, so the name list must follow that same order.
 */
package com.zenvetia.wnadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class NoteCateAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater = null;
	
	private Context m_context = null;
	
	private ArrayList<String> m_CateName = null;
	private ArrayList<Integer> m_CateCount = null;//Integer is note count
	
	public NoteCateAdapter(Context context, ArrayList<String> CateName) {
		m_context = context;
		
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_CateName = CateName;
		
		m_CateCount = new ArrayList<Integer>();
		if(Global.AllNoteBase != null) {
			m_CateCount.add(Global.AllNoteBase.size());
			m_CateCount.add(0);// Set unCatagorized 0
		}
		else {
			m_CateCount.add(0);
			m_CateCount.add(0);// Set unCatagorized 0			
		}
		
		if(Global.CategoryList != null) {
			int iCateCount = Global.CategoryList.size();
			int iToatlCount = 0;
			int iNoteCount = 0;
			for(int i = 0; i < iCateCount; i++) {
				iNoteCount = Global.CategoryList.get(i).noteIdentifiers.size();
				iToatlCount += iNoteCount;
				m_CateCount.add(iNoteCount);
			}
			
			// Uncategorized is the total minus the summed category sizes; with 10 notes and
			// categories of 3 and 4, the list becomes [10, 3, 3, 4].
			m_CateCount.set(1, m_CateCount.get(0) - iToatlCount);
		}
		else {
			// Without a category list, every note counts as uncategorized, so index 1 copies the
			// total.
			m_CateCount.set(1, m_CateCount.get(0));
		}
	}
	
	@Override
	public int getCount() {
		return m_CateName != null? m_CateName.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			
			convertView = layoutInflater.inflate(R.layout.cate_item_a, null);
			viewHolder.tv_cate_name = (TextView) convertView.findViewById(R.id.r_tv_cate_name);
			viewHolder.tv_cate_count = (TextView) convertView.findViewById(R.id.r_tv_cate_count);
			viewHolder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
		}
		else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		if (viewHolder != null) {
			if(viewHolder.tv_cate_name != null) {
				viewHolder.tv_cate_name.setText(m_CateName.get(position));
			}
			if(viewHolder.tv_cate_count != null) {
				// The count is read at the row's own position, so a name list longer than the
				// count list would index past its end.
				String sNoteCount = "(" + m_CateCount.get(position).toString() + ")";
				viewHolder.tv_cate_count.setText(sNoteCount);
			}
			
			// With no selected category, the colors and check mark are left as the inflated or
			// recycled row already had them.
			if(Global.SelectedCate != null) {
				if(m_CateName.get(position).equals(Global.SelectedCate)) {
					viewHolder.tv_cate_name.setTextColor(Color.BLUE);
					viewHolder.tv_cate_count.setTextColor(Color.BLUE);
					viewHolder.iv_check.setVisibility(View.VISIBLE);
				}
				else {
					viewHolder.iv_check.setVisibility(View.INVISIBLE);
					viewHolder.tv_cate_name.setTextColor(Color.BLACK);
					viewHolder.tv_cate_count.setTextColor(Color.BLACK);
				}
			}
			
			convertView.setTag(viewHolder);
		}
		
		return convertView;
	}
	
	/**
	 * Rebuilds the counts in place from the current Global lists without notifying the list, so
	 * new numbers appear only when rows are next bound, for example after notifyDataSetChanged.
	 */
	public void updateView() {
		m_CateCount.clear();
		if(Global.AllNoteBase != null) {
			m_CateCount.add(Global.AllNoteBase.size());
			m_CateCount.add(0);// Set unCatagorized 0
		}
		else {
			m_CateCount.add(0);
			m_CateCount.add(0);// Set unCatagorized 0			
		}
		
		if(Global.CategoryList != null) {
			int iCateCount = Global.CategoryList.size();
			int iToatlCount = 0;
			int iNoteCount = 0;
			for(int i = 0; i < iCateCount; i++) {
				iNoteCount = Global.CategoryList.get(i).noteIdentifiers.size();
				iToatlCount += iNoteCount;
				m_CateCount.add(iNoteCount);
			}
			
			m_CateCount.set(1, m_CateCount.get(0) - iToatlCount);
		}
	}
	
	private class ViewHolder {
		TextView tv_cate_name = null;
		TextView tv_cate_count = null;
		ImageView iv_check = null;
	}
}
