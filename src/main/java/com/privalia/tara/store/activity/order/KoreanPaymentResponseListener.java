/*
 * Receives the Korean payment result and opens StoreOrderKoreaPaymentActivity with both the
 * current order and the payment as extras.
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrderKoreaPayment;

final class KoreanPaymentResponseListener implements Callback {
    final KoreanPaymentClickListener listener;
    KoreanPaymentResponseListener(KoreanPaymentClickListener listener) {
    	this.listener = listener;
    }
    @Override
    public final void onResult(Object o) {
        // The result must be a StoreOrderKoreaPayment, otherwise the cast throws; the order is
        // taken from the activity, not from the result.
        StoreOrderKoreaPayment payment = (StoreOrderKoreaPayment) o;
        Intent intent = new Intent(listener.activity, StoreOrderKoreaPaymentActivity.class);
        intent.putExtra("order", listener.activity.order);
        intent.putExtra("order_korean_payment", payment);
        listener.activity.startActivity(intent);
    }
}
