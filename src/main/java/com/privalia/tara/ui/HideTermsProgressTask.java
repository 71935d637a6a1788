/*
 * Delayed task that TermsWebChromeClient posts once the page reaches 100%; it hides both the
 * spinner and the horizontal progress bar on the terms screen.
 */
package com.privalia.tara.ui;

import android.view.View;

final class HideTermsProgressTask implements Runnable {

    final TermsWebChromeClient chromeClient;

    HideTermsProgressTask(TermsWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        chromeClient.activity.progress.setVisibility(View.GONE);
        chromeClient.activity.horizontalProgress.setVisibility(View.GONE);
    }
}
