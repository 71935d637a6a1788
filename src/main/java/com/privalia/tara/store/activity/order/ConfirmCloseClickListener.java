/*
 * Closes the order confirm screen on click by finishing its activity, the same action as
 * ConfirmBackClickListener.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class ConfirmCloseClickListener implements View.OnClickListener {
    final StoreOrderConfirmActivity activity;
    ConfirmCloseClickListener(StoreOrderConfirmActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
