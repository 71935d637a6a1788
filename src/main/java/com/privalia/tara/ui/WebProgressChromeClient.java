/*
 * Mirrors web page load progress on the activity's progress bar, scaling the 0 to 100 value to the
 * bar's max.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressChromeClient extends WebChromeClient {
    final LiveReWebActivity activity;

    private WebProgressChromeClient(LiveReWebActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is ignored; it only gives package code a way to reach the private
     * constructor.
     */
    WebProgressChromeClient(LiveReWebActivity activity, byte marker) {
        this(activity);
    }

    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // With a max of 1000 and progress 45 the bar is set to 450. Multiplying before dividing
        // keeps integer division from truncating to 0.
        activity.progressBar.setProgress(activity.progressBar.getMax() * i / 100);
        if (i != 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
            return;
        } else {
            // At 100 the bar is hidden after 100 ms rather than at once.
            activity.progressBar.postDelayed(new HideProgressRunnable(this), 100L);
            return;
        }
    }
}
