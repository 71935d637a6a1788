/*
 * Click handler that reloads the web view's current page, whichever view was clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

final class WebReloadClickListener implements android.view.View.OnClickListener {
    final LiveReWebActivity activity;

    WebReloadClickListener(LiveReWebActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.webView.reload();
    }
}
