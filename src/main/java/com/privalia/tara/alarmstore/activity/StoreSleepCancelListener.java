/*
 * No-button handler of the sleep sound purchase prompt. It cancels the dialog and leaves the sound
 * unpurchased.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class StoreSleepCancelListener implements DialogInterface.OnClickListener {
    final StoreActivityListener parent;

    StoreSleepCancelListener(StoreActivityListener paramStoreActivityListener) {
        this.parent = paramStoreActivityListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}
