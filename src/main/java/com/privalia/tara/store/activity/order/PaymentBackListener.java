/*
 * Click handler that closes the payment screen by finishing its activity, which returns to the
 * screen below it on the back stack.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class PaymentBackListener implements android.view.View.OnClickListener {
    final StoreOrderKoreaPaymentActivity activity;

    PaymentBackListener(StoreOrderKoreaPaymentActivity storeorderkoreapaymentactivity) {
        activity = storeorderkoreapaymentactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
