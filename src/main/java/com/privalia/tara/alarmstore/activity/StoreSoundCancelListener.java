/*
 * No-button handler of the alarm sound purchase prompt in the store. It cancels the dialog and
 * makes no purchase request.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class StoreSoundCancelListener implements DialogInterface.OnClickListener {
    final StoreActivityListener parent;

    StoreSoundCancelListener(StoreActivityListener paramStoreActivityListener) {
        this.parent = paramStoreActivityListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}
