/*
 * Dialog button handler tied to an AlarmSoundActivity; clicking it just cancels the dialog it
 * belongs to and leaves the activity untouched.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class AlarmSoundCancelListener implements DialogInterface.OnClickListener {
    final AlarmSoundActivity activity;

    AlarmSoundCancelListener(AlarmSoundActivity paramAlarmSoundActivity) {
        this.activity = paramAlarmSoundActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}
