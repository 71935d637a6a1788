/*
 * Records the tapped item of the country list as the form's pending selection, without committing
 * it or touching the order.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

final class CountryIndexListener implements android.content.DialogInterface.OnClickListener {
    final StoreOrderFormActivity activity;

    CountryIndexListener(StoreOrderFormActivity storeorderformactivity) {
        activity = storeorderformactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // i is the position of the tapped list item, and CountryPickListener uses it as an index
        // into the order's country list.
        activity.pendingIndex = i;
    }
}
