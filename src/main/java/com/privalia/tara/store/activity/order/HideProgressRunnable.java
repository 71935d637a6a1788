/*
 * Hides the PayPal activity's progress bar; it is posted with a short delay once the web page
 * reports full progress.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class HideProgressRunnable implements Runnable {
    final PaypalChromeClient chromeClient;
    HideProgressRunnable(PaypalChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }
    @Override
    public final void run() {
        chromeClient.activity.progressBar.setVisibility(View.GONE);
    }
}
