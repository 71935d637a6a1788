/*
 * Mirrors WebView load progress into the terms screen's horizontal bar. Once progress reaches
 * 100%, it posts HideTermsProgressTask to hide both indicators 100 ms later.
 */
package com.privalia.tara.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class TermsWebChromeClient extends WebChromeClient {

    final MemberConfirmTermsActivity activity;

    private TermsWebChromeClient(MemberConfirmTermsActivity activity) {
        this.activity = activity;
    }

    TermsWebChromeClient(MemberConfirmTermsActivity activity, byte b) {
        this(activity);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // With a bar maximum of 100 the value equals the percent; a maximum of 500 at 60% gives
        // 500 * 60 / 100 = 300.
        activity.horizontalProgress
                .setProgress(activity.horizontalProgress.getMax() * newProgress / 100);

        if (newProgress >= 100) {
            activity.horizontalProgress.postDelayed(new HideTermsProgressTask(this), 100);
        }
    }
}
