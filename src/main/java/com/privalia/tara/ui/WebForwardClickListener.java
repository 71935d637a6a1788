/*
 * Forward button for the web screen: it steps forward in the web view history and does nothing
 * when there is no later page.
 */
package com.privalia.tara.ui;

import android.view.View;

final class WebForwardClickListener implements android.view.View.OnClickListener {
    final LiveReWebActivity activity;

    WebForwardClickListener(LiveReWebActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
