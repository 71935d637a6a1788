/*
 * Click handler that finishes the payment activity it was built with, removing that screen and its
 * entered values.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class PaymentCloseListener implements android.view.View.OnClickListener {
    final StoreOrderKoreaPaymentActivity activity;

    PaymentCloseListener(StoreOrderKoreaPaymentActivity storeorderkoreapaymentactivity) {
        activity = storeorderkoreapaymentactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
