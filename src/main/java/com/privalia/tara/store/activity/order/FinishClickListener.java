/*
 * Finishes the PayPal payment activity when the bound view is clicked, closing the payment screen.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final StorePaypalPaymentActivity activity;
    FinishClickListener(StorePaypalPaymentActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
