/*
 * Dialog button handler for the PayPal payment screen: dismisses the dialog first, then finishes
 * the activity, whichever button index was pressed.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final StorePaypalPaymentActivity activity;
    FinishDialogClickListener(StorePaypalPaymentActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
