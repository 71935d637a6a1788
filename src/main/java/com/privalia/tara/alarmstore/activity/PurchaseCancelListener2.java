/*
 * No-button handler of the purchase prompt built by AlarmSoundItemClickListener. It cancels the
 * dialog and starts no purchase or download.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class PurchaseCancelListener2 implements DialogInterface.OnClickListener {
    final AlarmSoundItemClickListener parent;

    PurchaseCancelListener2(AlarmSoundItemClickListener paramAlarmSoundItemClickListener) {
        this.parent = paramAlarmSoundItemClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}
