package com.zenvetia.wnview;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvetia.worldnote.R;

/**
 * Shows the page named by the "url" extra; links open in the same view.
 */
public class ViewWeb extends Activity
{
	private WebView mWebView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_main);
		
		mWebView = (WebView) findViewById(R.id.wv_web);
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getIntent().getExtras().getString("url"));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack())
		{
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
