/*
 * Callback for the Eximbay payment request: casts the result to a StoreOrder and starts
 * StorePaypalPaymentActivity from the payment choice activity with it under the "order" extra.
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrder;

final class EximbayOrderResponseListener implements Callback {
    final EximbayPaymentClickListener listener;
    EximbayOrderResponseListener(EximbayPaymentClickListener listener) {
    	this.listener = listener;
    }
    @Override
    public final void onResult(Object o) {
        // The result must be a StoreOrder, otherwise the cast throws ClassCastException.
        StoreOrder order = (StoreOrder) o;
        Intent intent = new Intent(listener.activity, StorePaypalPaymentActivity.class);
        intent.putExtra("order", order);
        listener.activity.startActivity(intent);
    }
}
