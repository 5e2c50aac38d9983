/*
 * Adapts a list of search results for a list view, showing each entry's itemTitle in a newly
 * inflated left_item row. updateView pads the list with nulls up to ten entries and refreshes the
 * view, and null entries render as rows with no title set.
 */
package com.zenvetia.wnadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.wndbmanager.WNResultInfo;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter {
  private LayoutInflater layoutInflater  = null;
  private Context m_context  = null;
  private ArrayList<WNResultInfo> m_ResultInfos = null;

  public SearchResultAdapter(Context context, ArrayList<WNResultInfo> ResultInfos) {
    m_context = context;
    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    m_ResultInfos = ResultInfos;
  }
  
  public int getCount() {
      // A null list gives zero rows.
      return m_ResultInfos!=null?m_ResultInfos.size():0;
  }

  public Object getItem(int position) {
      // Returns the position itself, not the result object.
      return position;
  }

  public long getItemId(int position) {
      return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
      // A new row is inflated on every call; the recycled convertView is not reused.
      ViewHolder holder = new ViewHolder();
      convertView = layoutInflater.inflate(R.layout.left_item, null);
      // Null entries, such as updateView's padding, leave the row with the layout's own text and
      // no tag.
      if(m_ResultInfos.get(position)!=null)
      {
        holder.tv_note = (TextView) convertView.findViewById(R.id.tv_item);
        holder.tv_note.setText(m_ResultInfos.get(position).itemTitle);
        convertView.setTag(holder);
      }
      return convertView;
  }

  private class ViewHolder {
      TextView tv_note;
  }
  
  // Pads the list with empty rows up to ten entries.
  public void updateView()
  {
    // Changes the caller's list in place: 7 results get 3 nulls appended to make 10, while 10 or
    // more are left unchanged, so repeated calls add nothing more.
    if(m_ResultInfos.size()<10)
    {
      int count = 10-m_ResultInfos.size();
      for(int i=0;i<count;i++)
      {
        m_ResultInfos.add(null);
      }
    }
    this.notifyDataSetChanged();
  }
  
}
