/*
 * WebView client for the privacy screen. It returns false for every URL, so the WebView loads each
 * link itself, and it adds nothing when a page finishes.
 */
package com.privalia.tara.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrivacyWebViewClient extends WebViewClient {

    final MemberConfirmPrivacyActivity activity;

    private PrivacyWebViewClient(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    PrivacyWebViewClient(MemberConfirmPrivacyActivity activity, byte b) {
        this(activity);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
