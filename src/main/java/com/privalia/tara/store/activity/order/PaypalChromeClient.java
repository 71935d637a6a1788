/*
 * Reflects web page load progress on the PayPal activity's progress bar.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Paypal 관련 웹뷰크롬클라이언트
 */
final class PaypalChromeClient extends WebChromeClient {
    final StorePaypalPaymentActivity activity;
    PaypalChromeClient(StorePaypalPaymentActivity activity) {
        this.activity = activity;
    }

    // 브라우저 진행율
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Scales the 0 to 100 percentage to the bar's max, e.g. max 1000 and progress 40 give 400;
        // multiplying before dividing keeps small values from truncating to zero.
        activity.progressBar.setProgress(activity.progressBar.getMax()*newProgress/100);
        if (newProgress != 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            // At 100 the bar stays visible for 100 ms before HideProgressRunnable hides it.
            activity.progressBar.postDelayed(new HideProgressRunnable(this), 100);
        }
    }

}
