/*
 * Feeds a list with two fixed rows, export at position 0 and import at position 1, each showing a
 * title string and an icon taken from resources. getView inflates eximport_item only when no
 * recycled view is passed in. It caches the title and icon views in a ViewHolder stored as the
 * view's tag, so recycled rows skip the lookups.
 */
package com.zenvetia.wnadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.worldnote.R;

public class EximportAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater = null;
	
	private Context m_context = null;
	
	public EximportAdapter(Context context) {
		m_context = context;
		
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// The count is fixed at two; getView treats position 0 as export and every other position
		// as import, so a larger count would add only more import rows.
		return 2;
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
			convertView = layoutInflater.inflate(R.layout.eximport_item, null);
			viewHolder.tv_title = (TextView)convertView.findViewById(R.id.r_tv_title);
			viewHolder.iv_icon = (ImageView)convertView.findViewById(R.id.r_iv_icon);
		}
		else {
			// A recycled row gets back the holder that the previous getView call stored as its
			// tag.
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		if (viewHolder != null) {
			if(position == 0) {
				viewHolder.tv_title.setText(m_context.getString(R.string.main_export));
				viewHolder.iv_icon.setImageDrawable(m_context.getResources().getDrawable(R.drawable.export_n));
			}
			else {
				viewHolder.tv_title.setText(m_context.getString(R.string.main_inport));
				viewHolder.iv_icon.setImageDrawable(m_context.getResources().getDrawable(R.drawable.import_n));
			}
			
			
			convertView.setTag(viewHolder);
		}
		
		return convertView;
	}
	
	private class ViewHolder {
		TextView 		tv_title;
		ImageView		iv_icon;
	}
}
