/*
 * Closes the payment choice screen by finishing its activity when the bound view is clicked.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class ChoosePaymentCloseClickListener implements View.OnClickListener {
    final StoreOrderChoosePaymentActivity activity;
    ChoosePaymentCloseClickListener(StoreOrderChoosePaymentActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
