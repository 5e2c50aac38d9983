/*
 * A titleless dialog listing four z-order actions: bring to front, send to back, bring forward and
 * send backward. Callers obtain it through newInstance, which stores the handler in a static
 * field. A tap dismisses the dialog and then, if a handler is set, sends the action as an empty
 * message whose code is the matching R.id value. Because the handler is static, it outlives the
 * dialog and is shared by every instance.
 */
package com.zenvetia.wneditobject;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvetia.wnadapter.GeneralAdapter;
import com.zenvetia.worldnote.R;

/** Z Order的選單對話盒 */

public class ZOrderQueryDlg extends DialogFragment {
	/** 實體物件 */
	private static ZOrderQueryDlg mZOrderQueryDlg = null;
	
	/** 回傳處理對話盒動作的訊息物件 */
	public static Handler mMessageHandler = null;
	
	/** 取得實體物件 */
	public static ZOrderQueryDlg newInstance(Handler messageHandler) {
		// Both statics are overwritten on every call, so clicks always report to the latest
		// handler.
		mMessageHandler = messageHandler;
		
		// The static field holds the most recently created dialog.
		mZOrderQueryDlg = new ZOrderQueryDlg();
		return mZOrderQueryDlg;
	}
	
	/** 建立 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A theme of 0 lets DialogFragment choose its default theme for the given style.
		int style = DialogFragment.STYLE_NO_TITLE, theme = 0;  
		setStyle(style, theme); 
	}  
	
	/** 顯示選單項目 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  
			Bundle savedInstanceState) {   
		View view = inflater.inflate(R.layout.general_listview_main, container,  
				false); 		

		// The array order defines the list positions that the click switch maps to actions, so the
		// two must change together.
		String[] aTitle = new String[]{getString(R.string.object_bring_to_front),
			                           getString(R.string.object_send_to_back),
			                           getString(R.string.object_bring_forward),
			                           getString(R.string.object_send_backward)};
		
		ListView aListView = (ListView)view.findViewById(R.id.lv_general);
		GeneralAdapter aGeneralAdapter = new GeneralAdapter(getActivity(), aTitle);
		aListView.setAdapter(aGeneralAdapter);
		aListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> aParent, View aView, int position, long id) {
				// Dismissed before messaging, so the dialog closes even when no handler is set.
				ZOrderQueryDlg.this.dismiss();
				
				if (mMessageHandler != null) {
					switch(position) {
					case 0: // 最前方
						mMessageHandler.sendEmptyMessage(R.id.bring_to_front);
						break;
					case 1: // 最後方
						mMessageHandler.sendEmptyMessage(R.id.send_to_back);
						break;						
					case 2: // 向前
						mMessageHandler.sendEmptyMessage(R.id.bring_forward);
						break;						
					case 3: // 向後						
						mMessageHandler.sendEmptyMessage(R.id.send_backward);
						break;						
					}
				}
			}
		});
		
		return view;  
	}
}
