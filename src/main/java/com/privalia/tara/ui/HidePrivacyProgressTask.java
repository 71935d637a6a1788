/*
 * Delayed task that PrivacyWebChromeClient posts once the page reaches 100%; it hides both the
 * spinner and the horizontal progress bar on the privacy screen.
 */
package com.privalia.tara.ui;

import android.view.View;

final class HidePrivacyProgressTask implements Runnable {

    final PrivacyWebChromeClient chromeClient;

    HidePrivacyProgressTask(PrivacyWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        chromeClient.activity.progress.setVisibility(View.GONE);
        chromeClient.activity.horizontalProgress.setVisibility(View.GONE);
    }
}
