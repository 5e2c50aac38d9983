/*
 * Full-frame instruction dialog whose layout and tap-target positions depend on the device locale.
 * Some buttons open help pages in ViewWeb, and one image moves on to the Bluetooth pairing dialog.
 * onCreateView picks one of three layouts and sets recogLanguage. onStart then sizes the window
 * from Global.CanUseWidth and places each clickable view at fixed fractions of that size. The
 * inflated view is kept in a static field, so onStart relies on onCreateView having already run;
 * newInstance stores the pairing action statically for the start image to hand to
 * BluetoothPairDlg.
 */
package com.zenvetia.wnmyink;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

import com.zenvetia.wnbaseobject.WNRecogResult;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnview.ViewWeb;
import com.zenvetia.worldnote.R;

import java.util.Locale;

public class BluetoothDescriptionDlg extends DialogFragment {
	/**
	 * The object.
	 */
	private static BluetoothDescriptionDlg m_BluetoothDescriptionDlg = null;
	
	/**
	 * The handler.
	 */
	private static Handler m_MessageHandler = null;
	
	/**
	 * The view.
	 */
	private static View m_view = null;
	
	/**
	 * The myink action.
	 */
	private static BluetoothPairDlg.MyInkAction m_MyInkAction = BluetoothPairDlg.MyInkAction.NONE;
	
	 /**
	 * Recog language.
	 */
	 private WNRecogResult.RecogLanguage recogLanguage = WNRecogResult.RecogLanguage.ENGLISH;
	 
	 public static BluetoothDescriptionDlg newInstance(BluetoothPairDlg.MyInkAction aMyInkAction, Handler aMessageHandler) {
		m_MyInkAction = aMyInkAction;
		m_MessageHandler = aMessageHandler;
		m_BluetoothDescriptionDlg = new BluetoothDescriptionDlg();
		m_BluetoothDescriptionDlg.setCancelable(false);
        return m_BluetoothDescriptionDlg;
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the title and frame, so the layout's images fill the window size
        // set in onStart.
        int style = DialogFragment.STYLE_NO_FRAME, theme = 0;
        setStyle(style, theme);
    }
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		// If a fragment tagged BluetoothDescDialog is found and the static instance is still set,
		// this dialog is dismissed and the static reference cleared. Any exception thrown here is
		// swallowed.
		try {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag(
					"BluetoothDescDialog");
			if (prev != null) {
				ft.remove(prev);
				if (m_BluetoothDescriptionDlg != null) {
					dismiss();
				}
				m_BluetoothDescriptionDlg = null;
			}
		} catch (Exception Ex) {
			// Ignored.
		}
	}

	@Override
	public void onStart() {
	    super.onStart();
	    Dialog aDialog = getDialog();
	    if (aDialog != null) {
	    	int iWidth = Global.CanUseWidth;
	    	// Height is the width times a fixed ratio, truncated to int; for example, a width of
	    	// 840 gives a height of 960.
	    	int iHeight = (int) (Global.CanUseWidth * 1.142857142857143);
	    	
	    	aDialog.getWindow().setLayout(iWidth, iHeight);
	    	// A touch outside cancels the dialog, and that dismissal ends in onDismiss.
	    	aDialog.setCanceledOnTouchOutside(true);
	    	
	    	// m_view was set in onCreateView, which runs before onStart for the same fragment.
	    	ImageView iv_bluetoothclickhere_tw = (ImageView) m_view.findViewById(R.id.iv_bluetoothclickhere);
	 		if (iv_bluetoothclickhere_tw != null) {
	 			iv_bluetoothclickhere_tw
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								goWebView(false, "http://www.vendor.example/product.asp?sn=691");
							}
						});
	 			// The cast requires each target to sit directly in an AbsoluteLayout. The x, y,
	 			// width and height below are fractions of the window size set above.
	 			AbsoluteLayout.LayoutParams aParams = (AbsoluteLayout.LayoutParams) iv_bluetoothclickhere_tw.getLayoutParams();
	 			if (aParams != null) {
					int iBluetoothClickHereX = (int) (iWidth * 0.269047619047619);
					int iBluetoothClickHereY = (int) (iHeight * 0.2182377049180328);
					int iBluetoothClickHereWidth = (int) (iWidth * 0.2392857142857143);
					int iBluetoothClickHereHeight = (int) (iHeight * 0.0706967213114754);
					
					// Only the ENGLISH layout moves this target and shrinks its height; both
					// Chinese layouts keep the defaults above, and the width fraction is the same
					// for all three.
					if (recogLanguage == WNRecogResult.RecogLanguage.ENGLISH) {
						iBluetoothClickHereX = (int) (iWidth * 0.5702380952380952);
						iBluetoothClickHereY = (int) (iHeight * 0.2282377049180328);
						iBluetoothClickHereHeight = (int) (iHeight * 0.0556967213114754);
					}
					
					aParams.x = iBluetoothClickHereX;
					aParams.y = iBluetoothClickHereY;
					aParams.width = iBluetoothClickHereWidth;
					aParams.height = iBluetoothClickHereHeight;
					iv_bluetoothclickhere_tw.setLayoutParams(aParams);
				}
	 		}
	 		
	 		ImageView iv_bluetoothstart_tw = (ImageView) m_view.findViewById(R.id.iv_bluetoothstart);
	 		if (iv_bluetoothstart_tw != null) {
	 			iv_bluetoothstart_tw
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								// Closes this dialog, then opens BluetoothPairDlg with the action
								// stored by newInstance.
								dismiss();
								showBluetoothDialog(m_MyInkAction);
							}
						});
	 			AbsoluteLayout.LayoutParams aParams = (AbsoluteLayout.LayoutParams) iv_bluetoothstart_tw.getLayoutParams();
	 			if (aParams != null) {
					// The start target has one position and size for every language. For example,
					// with a height of 960, y = (int)(960 × 0.8709016393442623) = 836.
					int iBluetoothStartX = (int) (iWidth * 0.0119047619047619);
					int iBluetoothStartY = (int) (iHeight * 0.8709016393442623);
					int iBluetoothStartWidth = (int) (iWidth * 0.975);
					int iBluetoothStartHeight = (int) (iHeight * 0.1290983606557377);

					aParams.x = iBluetoothStartX;
					aParams.y = iBluetoothStartY;
					aParams.width = iBluetoothStartWidth;
					aParams.height = iBluetoothStartHeight;
					iv_bluetoothstart_tw.setLayoutParams(aParams);
				}
	 		}
	 		
	 		Button btn_open_a = (Button) m_view.findViewById(R.id.btn_open_a);
	 		if (btn_open_a != null) {
	 			// Each of the three buttons opens a different anchor of the same bundled HTML
	 			// guide in the assets. Within one language their sizes are equal, and only their
	 			// positions differ.
	 			btn_open_a.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								goWebView(false, "file:///android_asset/html/tw/BluetoothGuide.htm#ipad_bt");
							}
						});
	 			AbsoluteLayout.LayoutParams aParams = (AbsoluteLayout.LayoutParams) btn_open_a.getLayoutParams();
	 			if (aParams != null) {
					int iBluetoothStartX = (int) (iWidth * 0.7857142857142857);
					int iBluetoothStartY = (int) (iHeight * 0.5040983606557377);
					int iBluetoothStartWidth = (int) (iWidth * 0.1345238095238095);
					int iBluetoothStartHeight = (int) (iHeight * 0.0450819672131148);
					
					// ENGLISH uses a smaller button size and its own position, shared in size with
					// buttons b and c.
					if (recogLanguage == WNRecogResult.RecogLanguage.ENGLISH) {					
						iBluetoothStartX = (int) (iWidth * 0.59523809523809);
						iBluetoothStartY = (int) (iHeight * 0.5051229508196722);
						iBluetoothStartWidth = (int) (iWidth * 0.12192622950819672);
						iBluetoothStartHeight = (int) (iHeight * 0.04098360655737704);	
					}
					
					aParams.x = iBluetoothStartX;
					aParams.y = iBluetoothStartY;
					aParams.width = iBluetoothStartWidth;
					aParams.height = iBluetoothStartHeight;
					btn_open_a.setLayoutParams(aParams);
				}
	 		}
	 		
	 		Button btn_open_b = (Button) m_view.findViewById(R.id.btn_open_b);
	 		if (btn_open_b != null) {
	 			btn_open_b.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								goWebView(false, "file:///android_asset/html/tw/BluetoothGuide.htm#myink_bt");
							}
						});
	 			AbsoluteLayout.LayoutParams aParams = (AbsoluteLayout.LayoutParams) btn_open_b.getLayoutParams();
	 			if (aParams != null) {
					int iBluetoothStartX = (int) (iWidth * 0.6595238095238095);
					int iBluetoothStartY = (int) (iHeight * 0.5676229508196721);
					int iBluetoothStartWidth = (int) (iWidth * 0.1345238095238095);
					int iBluetoothStartHeight = (int) (iHeight * 0.0450819672131148);
					
					if (recogLanguage == WNRecogResult.RecogLanguage.ENGLISH) {						
						iBluetoothStartX = (int) (iWidth * 0.3619047619047619);
						iBluetoothStartY = (int) (iHeight * 0.6204756980351603);
						iBluetoothStartWidth = (int) (iWidth * 0.12192622950819672);
						iBluetoothStartHeight = (int) (iHeight * 0.04098360655737704);						
					}
					
					aParams.x = iBluetoothStartX;
					aParams.y = iBluetoothStartY;
					aParams.width = iBluetoothStartWidth;
					aParams.height = iBluetoothStartHeight;
					btn_open_b.setLayoutParams(aParams);
				}
	 		}
	 		
	 		Button btn_open_c = (Button) m_view.findViewById(R.id.btn_open_c);
	 		if (btn_open_c != null) {
	 			btn_open_c.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								goWebView(false, "file:///android_asset/html/tw/BluetoothGuide.htm#pair");
							}
						});
	 			AbsoluteLayout.LayoutParams aParams = (AbsoluteLayout.LayoutParams) btn_open_c.getLayoutParams();
	 			if (aParams != null) {
					int iBluetoothStartX = (int) (iWidth * 0.3261904761904762);
					int iBluetoothStartY = (int) (iHeight * 0.6741803278688525);
					int iBluetoothStartWidth = (int) (iWidth * 0.1345238095238095);
					int iBluetoothStartHeight = (int) (iHeight * 0.0450819672131148);
					
					if (recogLanguage == WNRecogResult.RecogLanguage.ENGLISH) {						
						iBluetoothStartX = (int) (iWidth * 0.5642857142857143);
						iBluetoothStartY = (int) (iHeight * 0.7254098360655737);
						iBluetoothStartWidth = (int) (iWidth * 0.12192622950819672);
						iBluetoothStartHeight = (int) (iHeight * 0.04098360655737704);							
					}
					
					aParams.x = iBluetoothStartX;
					aParams.y = iBluetoothStartY;
					aParams.width = iBluetoothStartWidth;
					aParams.height = iBluetoothStartHeight;
					btn_open_c.setLayoutParams(aParams);
				}
	 		}
	    }
	}
		
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Locale locales = Locale.getDefault();
		// Builds a language_COUNTRY key such as zh_TW. Only exact matches pick a Chinese layout,
		// so plain zh without a country, or any other locale, falls back to the English layout.
		String aLanguage = locales.getLanguage() + "_" + locales.getCountry();	
			
		if( aLanguage.equals("zh_HK") || aLanguage.equals("zh_TW") ) {
			recogLanguage = WNRecogResult.RecogLanguage.CHINESE_TC;
			m_view = inflater.inflate(R.layout.bluetooth_pair_main_cht, container, false);
    	}
		else if( aLanguage.equals("zh_CN") ) {
			recogLanguage = WNRecogResult.RecogLanguage.CHINESE_SC;
			m_view = inflater.inflate(R.layout.bluetooth_pair_main_chs, container, false);
    	}
		else {
			recogLanguage = WNRecogResult.RecogLanguage.ENGLISH;
			m_view = inflater.inflate(R.layout.bluetooth_pair_main_eng, container, false);
		}
		
        return m_view;
    }	
	
	/**
	 * Go to web view.
	 * 
	 * @param aUseAssets, 
	 * 			is use assets
	 * @param aWebString, 
	 * 			the url address
	 */
	private void goWebView(boolean aUseAssets, String aWebString) {
		
		// ViewWeb receives the address in the extras bundle under the key url.
		Intent intent = new Intent();
		intent.setClass(getActivity(), ViewWeb.class);
		Bundle mExt = new Bundle();
		mExt.putString("url", aWebString);
		intent.putExtras(mExt);									
		startActivity(intent);
	}
	
	/**
	 * Running the pair Dialog.
	 */
    public void showBluetoothDialog(BluetoothPairDlg.MyInkAction aAction)
    {
    	// Any fragment already tagged BluetoothDialog is removed in the same transaction that
    	// show() commits, so only one pairing dialog stays attached. The back-stack entry lets
    	// Back undo the transaction.
    	FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("BluetoothDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        
        // Create and show the dialog.
        DialogFragment newFragment = BluetoothPairDlg.newInstance(aAction, null, false);
        newFragment.show(ft, "BluetoothDialog");
    }
}
