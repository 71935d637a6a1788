/*
 * Drives the privacy screen's horizontal bar from WebView load progress. At 100% it posts
 * HidePrivacyProgressTask to hide both indicators 100 ms later.
 */
package com.privalia.tara.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PrivacyWebChromeClient extends WebChromeClient {

    final MemberConfirmPrivacyActivity activity;

    private PrivacyWebChromeClient(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    PrivacyWebChromeClient(MemberConfirmPrivacyActivity activity, byte b) {
        this(activity);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress is scaled to the bar's maximum: with a max of 1000 at 45%, the bar gets 1000 *
        // 45 / 100 = 450. Multiplying before dividing keeps integer division from rounding the
        // result down to 0.
        activity.horizontalProgress.setProgress(activity.horizontalProgress.getMax() * newProgress
                / 100);

        if (newProgress >= 100) {
            activity.horizontalProgress.postDelayed(new HidePrivacyProgressTask(this), 100);
        }
    }
}
