/*
 * Runs after the payment request succeeds. It returns to the main slide screen with the order, the
 * payment account details and flags that mark a completed Korean payment, then closes the payment
 * screen.
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrderKoreaPayment;
import com.privalia.tara.ui.SlideMainActivity;

final class PaymentCompleteListener implements Callback {
    final PaymentSubmitListener outer;

    PaymentCompleteListener(PaymentSubmitListener paymentsubmitlistener) {
        outer = paymentsubmitlistener;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a StoreOrderKoreaPayment, or the cast throws.
        StoreOrderKoreaPayment storeorderkoreapayment = (StoreOrderKoreaPayment)obj;
        Intent intent = new Intent(outer.activity, SlideMainActivity.class);
        intent.putExtra("goodsstore_payment_is_korea", true);
        // The order comes from the payment activity, not from the result, so it carries the
        // payment name set before submitting.
        intent.putExtra("order", outer.activity.order);
        intent.putExtra("order_korean_payment", storeorderkoreapayment);
        intent.putExtra("payed_complete", true);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(0x24000000);
        outer.activity.startActivity(intent);
        // Finishing removes the payment screen, so back does not return to it.
        outer.activity.finish();
    }
}
