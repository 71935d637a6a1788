/*
 * Yes-button handler of the store's alarm sound purchase prompt. It passes the captured sound and
 * the parent listener's activity to AlarmStoreActivity.purchaseAlarmSound.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

import com.privalia.tara.alarmstore.model.AlarmSound;

final class StoreSoundConfirmListener implements DialogInterface.OnClickListener {
    final StoreActivityListener parent;
    final AlarmSound sound;

    StoreSoundConfirmListener(StoreActivityListener paramStoreActivityListener, AlarmSound paramAlarmSound) {
        this.parent = paramStoreActivityListener;
        this.sound = paramAlarmSound;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        AlarmStoreActivity.purchaseAlarmSound(this.parent.activity, this.sound);
    }
}
