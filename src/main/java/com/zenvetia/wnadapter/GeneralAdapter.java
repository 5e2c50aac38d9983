/*
 * Lists one centered text row per string in the title array given at construction, with both the
 * item and the id being the row position; a null array yields an empty list.
 */
package com.zenvetia.wnadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.worldnote.R;

public class GeneralAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater = null;
	
	private Context m_context = null;
	
	private String[] m_Title = null;
	
	public GeneralAdapter(Context context, String[] Title) {
		m_context = context;
		
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_Title = Title;
	}
	
	@Override
	public int getCount() {
		// A null title array counts as zero rows, so no row position is ever requested and m_Title
		// is not indexed.
		return m_Title != null? m_Title.length : 0;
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
			convertView = layoutInflater.inflate(R.layout.center_item, null);
			viewHolder = new ViewHolder();
		}
		else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// The text view is looked up on every call, for new and recycled rows alike, and the
		// holder is then stored back as the tag.
		viewHolder.tv_title = (TextView)convertView.findViewById(R.id.tv_center);
		viewHolder.tv_title.setText(m_Title[position]);
		convertView.setTag(viewHolder);
		
		return convertView;
	}
	
	private class ViewHolder {
		TextView tv_title;
	}
}
