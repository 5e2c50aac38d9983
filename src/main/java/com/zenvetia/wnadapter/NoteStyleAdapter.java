/*
 * Lists style names for a dialog, one row per string. Tapping a row copies its text into the
 * TextView given to the constructor and dismisses the dialog set through setAlertDialogValue.
 */
package com.zenvetia.wnadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.worldnote.R;

public class NoteStyleAdapter extends BaseAdapter {
	 
    private LayoutInflater layoutInflater = null;

    private Context m_context = null;
    
    private String[] m_Styles = null;
    
    private AlertDialog m_AlertDialog = null;
    
    private TextView m_NoteStyleTextView = null;
    
    public NoteStyleAdapter(Context context, String[] Styles, TextView tv_NoteStyle)
    {
    	m_context = context;
    	layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	m_Styles = Styles;
    	m_NoteStyleTextView = tv_NoteStyle;
    }
	
	@Override
	public int getCount() {
		// A null array gives an empty list rather than an exception.
		return m_Styles != null ? m_Styles.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// The position itself stands in for the item. The text is read from m_Styles.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Has to be called before any row is tapped, because the click handler dismisses this dialog.
	 */
	public void setAlertDialogValue(AlertDialog aAlertDialog)
	{
		m_AlertDialog = aAlertDialog;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated on every call and convertView is not reused, so each holder
		// belongs to exactly one view.
		ViewHolder viewHolder = new ViewHolder();
		View view = layoutInflater.inflate(R.layout.left_item, null);

		viewHolder.tv_style = (TextView) view.findViewById(R.id.tv_item);
		final int iPos = position;

		viewHolder.tv_style.setOnClickListener(new View.OnClickListener() {
		           @Override
		           public void onClick(View v) {
		        	   if(m_AlertDialog != null)
		        	   {
		        		   // The captured index selects the style text that the tapped row shows.
		        		   m_NoteStyleTextView.setText(m_Styles[iPos]);
		        	   }
		        	   m_AlertDialog.dismiss();
		           }
	     });
		
		viewHolder.tv_style.setText(m_Styles[position]);

		view.setTag(viewHolder);
		return view;
	}
	 
	private class ViewHolder {

		TextView tv_style;
		
	}
	 
}
