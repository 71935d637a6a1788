/*
 * Shows one of three web pages with no browser controls. The Intent extra "type" picks the page:
 * the privacy policy, the terms of use, or the shop notice built from the language and member
 * number. onCreate builds the URL and title, attaches web clients that report loading to the
 * horizontal progress bar, loads the page, and then sets the toolbar title. The back key, the
 * toolbar home area and every menu item close the screen.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlUtils;

/**
 * Web view showing the privacy policy, the terms of use or the shop notice.
 */
public class SettingPrivacyActivity extends BaseToolbarActivity {
    private WebView webView;
    ProgressBar progressBar;
    private String url, title;
    private int type;

    /**
     * Back closes the activity directly and does not pass through the superclass handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_no_control_webview);

        // A missing extra reads as 0, so the privacy page is the default; any value other than 0
        // or 1 falls to the shop notice.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            url = ServerUrls.imageBaseUrlSecondary + getString(R.string.setting_privacy);
            title = getString(R.string.privacy_title);
        } else if (type == 1) {
            url = ServerUrls.imageBaseUrlSecondary + getString(R.string.privacy_terms);
            title = getString(R.string.terms_title);
        } else {
            url = ServerUrls.apiBaseUrlSecondary + "shop/notice.hs";
            String lang = getIntent().getStringExtra("lang");
            long memberSeq = getIntent().getLongExtra("member_seq", 0);
            Bundle params = new Bundle();
            params.putString("lang", lang);
            params.putLong("member_seq", memberSeq);
            // The notice parameters travel as a single st value: the query string built from lang
            // and member_seq is Base64-encoded, and the line breaks that Base64.DEFAULT adds are
            // stripped so that the value stays on one URL line.
            url = UrlUtils.appendQuery(url, "st=" + Base64.encodeToString(UrlUtils.toQueryString(params).getBytes(), Base64.DEFAULT).replace("\n", ""));
            title = getString(R.string.goods_detail_info);
        }

        progressBar = (ProgressBar) findViewById(R.id.horizontalProgressBar);
        webView = (WebView) findViewById(R.id.honeyWebView);
        webView.setWebViewClient(new PrivacyWebViewClient2(this, (byte) 0));
        webView.setWebChromeClient(new PrivacyWebChromeClient2(this, (byte) 0));
        webView.loadUrl(url);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        // The title and the home click are only wired when the layout has a toolbar.
        if (toolbar != null) {
            final TextView toolbarTitle = ((TextView) toolbar.findViewById(R.id.txtTitle));
            toolbarTitle.setText(title);
            
            final RelativeLayout layoutHome = ((RelativeLayout) toolbar.findViewById(R.id.layoutHome));
            layoutHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu item closes the screen, not only home; the superclass still receives the item
        // afterwards.
        finish();
        return super.onOptionsItemSelected(item);
    }
 }
