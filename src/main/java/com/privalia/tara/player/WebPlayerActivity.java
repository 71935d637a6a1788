/*
 * Shows the page named by the "video_url" intent extra in a WebView with JavaScript on, a
 * transparent background and hidden scrollbars, and stops loading when the activity stops. Before
 * loading, it sets an initial zoom from the WebView's width as a percentage of the display width.
 * Overview mode and a wide viewport are also set so the page can be laid out to fit.
 */
package com.privalia.tara.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;

public class WebPlayerActivity extends Activity implements UrlFormats {

    private final String tag = "WebPlayerActivity";

    private WebView webView;
    private String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_web);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");

        webView = (WebView) findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        // Zero alpha makes the WebView's own background fully transparent.
        webView.setBackgroundColor(0x00000000);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        Display display = (((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

        int width = display.getWidth();
        int webWidth = webView.getRight() - webView.getLeft();
        // Example: a view 540 pixels wide on a 1080-pixel display gives 50.0, and intValue makes
        // it 50; 720 of 1080 gives 66.67, truncated to 66.
        double zoomPercentageValue = (new Double(webWidth)/new Double(width)) * 100;
        int percentage = Double.valueOf(zoomPercentageValue).intValue();

        webView.setInitialScale(percentage);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(videoUrl);
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.stopLoading();
    }
}
