/*
 * Watches URLs loaded in the PayPal payment web view for the app's own order_failed and
 * order_complete markers and turns them into a failure dialog or a return to the main screen.
 */
package com.privalia.tara.store.activity.order;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privalia.honeyside.R;

/**
 * 페이팔 관련 결제관련 액션 이벤트리스너
 */
final class PaypalWebViewClient extends WebViewClient {
    final StorePaypalPaymentActivity activity;
    PaypalWebViewClient(StorePaypalPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Once the activity is finishing, every URL is swallowed so no dialog or navigation starts
        // on a closing screen.
        if (activity.isFinishing())
            return true;

        // contains is used, so the marker is matched anywhere in the URL, not only at its start.
        if (url.contains("holicstore://order_failed")) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(activity.getString(R.string.goods_order_fail)) // 결제 실패
                    .setPositiveButton(activity.getString(R.string.confirm), new OrderFailedDialogClickListener(this))
                    .show();
            return true;
        }
        if (url.contains("holicstore://order_complete")) { // 결제가 성공했을 때
            activity.runOnUiThread(new OrderCompleteRunnable(this));
            return true;
        }

        // Other URLs are loaded in this same web view rather than handed to another app.
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
