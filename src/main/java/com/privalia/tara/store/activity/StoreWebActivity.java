package com.privalia.tara.store.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.privalia.honeyside.R;
import com.privalia.tara.ui.BaseActivity;

/**
 * A store page ("url"), such as a product's detail page, with its links followed in place.
 */
public class StoreWebActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_no_control_webview);
        WebView webView = (WebView) findViewById(R.id.honeyWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new StoreWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
