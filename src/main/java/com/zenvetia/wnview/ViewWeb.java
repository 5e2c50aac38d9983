package com.zenvetia.wnview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvetia.worldnote.R;

/**
 * Shows the page named by the "url" extra; links open in the same view.
 */
public class ViewWeb extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_main);
		
		WebView aWebView = (WebView) findViewById(R.id.wv_web);
		aWebView.setWebViewClient(new WebViewClient());
		aWebView.loadUrl(getIntent().getExtras().getString("url"));
	}
}
