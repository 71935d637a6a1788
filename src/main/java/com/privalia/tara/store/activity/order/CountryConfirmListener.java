/*
 * Dialog click handler that drops an unconfirmed country choice by resetting the pending selection
 * to the committed one, then closes the dialog.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

final class CountryConfirmListener implements android.content.DialogInterface.OnClickListener {
    final StoreOrderFormActivity activity;

    CountryConfirmListener(StoreOrderFormActivity storeorderformactivity) {
        activity = storeorderformactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Example: the committed index is 2 and the user tapped 5, so pending is 5; after this
        // line pending is 2 again.
        activity.pendingIndex = activity.countryIndex;
        dialoginterface.dismiss();
    }
}
