/*
 * Yes-button handler of the sleep sound purchase prompt. It passes the captured sound and the
 * parent listener's store activity to AlarmStoreActivity.purchaseSleepSound.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

import com.privalia.tara.alarmstore.model.SleepSound;

final class StoreSleepConfirmListener implements DialogInterface.OnClickListener {
    final StoreActivityListener parent;
    final SleepSound sound;

    StoreSleepConfirmListener(StoreActivityListener paramStoreActivityListener, SleepSound paramSleepSound) {
        this.parent = paramStoreActivityListener;
        this.sound = paramSleepSound;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        AlarmStoreActivity.purchaseSleepSound(this.parent.activity, this.sound);
    }
}
