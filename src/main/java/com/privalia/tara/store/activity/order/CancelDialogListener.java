/*
 * Dialog button handler that closes its dialog and changes nothing else on the order form; it
 * ignores which button was clicked.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final StoreOrderFormActivity activity;

    CancelDialogListener(StoreOrderFormActivity storeorderformactivity) {
        activity = storeorderformactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
