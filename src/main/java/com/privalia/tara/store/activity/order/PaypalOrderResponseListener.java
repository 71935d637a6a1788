/*
 * Callback for the PayPal payment request: casts the result to a StoreOrder and starts
 * StorePaypalPaymentActivity with it under the "order" extra.
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrder;

final class PaypalOrderResponseListener implements Callback {
    final PaypalPaymentClickListener listener;
    PaypalOrderResponseListener(PaypalPaymentClickListener listener) {
    	this.listener = listener;
    }
    @Override
    public final void onResult(Object o) {
        // The order passed on is the one from the response, not the activity's own order field;
        // any other result type makes the cast throw.
        StoreOrder order = (StoreOrder) o;
        Intent intent = new Intent(listener.activity, StorePaypalPaymentActivity.class);
        intent.putExtra("order", order);
        listener.activity.startActivity(intent);
    }
}
