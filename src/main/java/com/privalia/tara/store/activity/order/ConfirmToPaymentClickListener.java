/*
 * Opens the payment choice screen from the confirm screen on click, passing the activity's current
 * order under the "order" extra so the next screen can read it.
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;
import android.view.View;

final class ConfirmToPaymentClickListener implements View.OnClickListener {
    final StoreOrderConfirmActivity activity;
    ConfirmToPaymentClickListener(StoreOrderConfirmActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, StoreOrderChoosePaymentActivity.class);
        intent.putExtra("order", activity.order);
        activity.startActivity(intent);
    }
}
