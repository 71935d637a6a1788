/*
 * After a successful payment, returns to SlideMainActivity with the order, a payment-complete flag
 * and the Korea flag set to false, then finishes the payment screen.
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;

import com.privalia.tara.ui.SlideMainActivity;

final class OrderCompleteRunnable implements Runnable {
    final PaypalWebViewClient webViewClient;
    OrderCompleteRunnable(PaypalWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }
    @Override
    public final void run() {
        Intent intent = new Intent(webViewClient.activity, SlideMainActivity.class);
        intent.putExtra("goodsstore_payment_is_korea", false);
        intent.putExtra("order", webViewClient.activity.order);
        intent.putExtra("payed_complete", true);
        // CLEAR_TOP with SINGLE_TOP removes the screens above an existing SlideMainActivity and
        // delivers this intent to it instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        webViewClient.activity.startActivity(intent);
        webViewClient.activity.finish();
    }
}
