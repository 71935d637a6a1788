/*
 * Keeps navigation inside the WebView: every requested URL is loaded in the same view, and
 * returning true marks it as handled.
 */
package com.privalia.tara.store.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class StoreWebViewClient extends WebViewClient {
	final StoreWebActivity activity;

	public StoreWebViewClient(StoreWebActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String s) {
		view.loadUrl(s);
		return true;
	}
}
