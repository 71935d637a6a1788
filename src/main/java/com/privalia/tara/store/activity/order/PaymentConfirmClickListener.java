/*
 * Click handler that opens the receipt type choice dialog through a static helper on the payment
 * activity, passing the activity it belongs to.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class PaymentConfirmClickListener implements android.view.View.OnClickListener {
    final StoreOrderKoreaPaymentActivity activity;

    PaymentConfirmClickListener(StoreOrderKoreaPaymentActivity storeorderkoreapaymentactivity) {
        activity = storeorderkoreapaymentactivity;
    }

    @Override
    public final void onClick(View view) {
        StoreOrderKoreaPaymentActivity.showReceiptTypeDialog(activity);
    }
}
