/*
 * Finishes the order form activity when the bound cancel view is clicked, closing the form screen.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class FormCancelClickListener implements View.OnClickListener {
    final StoreOrderFormActivity activity;
    FormCancelClickListener(StoreOrderFormActivity activity) {
    	this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
