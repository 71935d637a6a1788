/*
 * Back button for the web screen: it steps back in the web view history and does nothing when
 * there is no earlier page.
 */
package com.privalia.tara.ui;

import android.view.View;

final class WebBackClickListener implements android.view.View.OnClickListener {
    final LiveReWebActivity activity;

    WebBackClickListener(LiveReWebActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
