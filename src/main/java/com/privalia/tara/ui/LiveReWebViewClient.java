/*
 * Keeps link navigation inside the web view: each requested URL is loaded into the same view and
 * reported as handled.
 */
package com.privalia.tara.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LiveReWebViewClient extends WebViewClient {
    final LiveReWebActivity activity;

    public LiveReWebViewClient(LiveReWebActivity activity) {
        this.activity = activity;
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
