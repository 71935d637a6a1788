/*
 * Runnable posted once web loading reaches 100 percent; it removes the web screen's progress bar
 * from layout.
 */
package com.privalia.tara.ui;

import android.view.View;

final class HideProgressRunnable implements Runnable {
    final WebProgressChromeClient parent;

    HideProgressRunnable(WebProgressChromeClient parent) {
        this.parent = parent;
    }

    public final void run() {
        parent.activity.progressBar.setVisibility(View.GONE);
    }
}
