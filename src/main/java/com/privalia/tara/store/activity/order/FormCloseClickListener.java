/*
 * Finishes the order form activity on click, the same action as FormCancelClickListener.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class FormCloseClickListener implements View.OnClickListener {
    final StoreOrderFormActivity activity;
    FormCloseClickListener(StoreOrderFormActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
