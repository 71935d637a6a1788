/*
 * On click, asks the order form activity to show its country selection dialog through the static
 * showCountryDialog helper.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class FormConfirmClickListener implements View.OnClickListener {
    final StoreOrderFormActivity activity;
    FormConfirmClickListener(StoreOrderFormActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        StoreOrderFormActivity.showCountryDialog(activity);
    }
}
