/*
 * Dialog button handler for AlarmSoundActivity whose onClick is empty, so pressing the button only
 * closes the dialog, as AlertDialog buttons do by default.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class AlarmSoundDialogNoOpListener implements DialogInterface.OnClickListener {
    final AlarmSoundActivity activity;

    AlarmSoundDialogNoOpListener(AlarmSoundActivity paramAlarmSoundActivity) {
        this.activity = paramAlarmSoundActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
