/*
 * Loads the comment page for the timeline_seq extra into a WebView with JavaScript enabled.
 * LiveReWebViewClient serves as the view client and WebProgressChromeClient as the chrome client,
 * and the four buttons are bound to the back, forward, reload and close listeners.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlUtils;

/**
 * The LiveRe comment page of a timeline item ("timeline_seq") in a web view with back, forward,
 * reload and close buttons.
 */
public class LiveReWebActivity extends BaseToolbarActivity {
	WebView webView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livere_webview);

		progressBar = (ProgressBar) findViewById(R.id.horizontalProgressBar);
		webView = (WebView) findViewById(R.id.honeyWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new LiveReWebViewClient(this));
		webView.setWebChromeClient(new WebProgressChromeClient(this, (byte) 0));

		findViewById(R.id.btnWebBack).setOnClickListener(new WebBackClickListener(this));
		findViewById(R.id.btnWebForward).setOnClickListener(new WebForwardClickListener(this));
		findViewById(R.id.btnWebReload).setOnClickListener(new WebReloadClickListener(this));
		findViewById(R.id.btnWebClose).setOnClickListener(new LiveReFinishClickListener(this));

		// A missing timeline_seq sends 0; seq 42, for example, appends timeline_seq=42 to
		// commentUrl through UrlUtils.appendQuery.
		long timelineSeq = getIntent().getLongExtra("timeline_seq", 0);
		webView.loadUrl(UrlUtils.appendQuery(ServerUrls.commentUrl, "timeline_seq=" + timelineSeq));
	}
}
