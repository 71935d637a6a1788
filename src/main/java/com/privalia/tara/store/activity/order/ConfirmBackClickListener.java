/*
 * Finishes the confirm screen's activity on click, which returns the user to the screen below it
 * in the back stack.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class ConfirmBackClickListener implements View.OnClickListener {
    final StoreOrderConfirmActivity activity;
    ConfirmBackClickListener(StoreOrderConfirmActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
