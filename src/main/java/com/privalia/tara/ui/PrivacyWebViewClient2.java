/*
 * Keeps every URL navigated to in the privacy screen's web view inside that same view, because
 * shouldOverrideUrlLoading returns false. Page-finished handling only calls the default.
 */
package com.privalia.tara.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrivacyWebViewClient2 extends WebViewClient {

	private PrivacyWebViewClient2(SettingPrivacyActivity activity) {
		this.activity = activity;
	}

	PrivacyWebViewClient2(SettingPrivacyActivity activity, byte unused) {
		this(activity);
	}

	@Override 
	public final boolean shouldOverrideUrlLoading(WebView viewer, String url){
		return false; 
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	final SettingPrivacyActivity activity;

}
