/*
 * Yes-button handler of the sound purchase prompt. When confirmed, it passes the sound captured at
 * build time and the parent click listener's activity to AlarmSoundActivity.downloadSound.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

import com.privalia.tara.alarmstore.model.AlarmSound;

final class AlarmSoundConfirmListener implements DialogInterface.OnClickListener {
    final AlarmSoundItemClickListener parent;
    /**
     * This is fixed when the dialog is built, so the confirmation acts on the sound that was
     * tapped.
     */
    final AlarmSound sound;

    AlarmSoundConfirmListener(AlarmSoundItemClickListener paramAlarmSoundItemClickListener, AlarmSound paramAlarmSound) {
        this.parent = paramAlarmSoundItemClickListener;
        this.sound = paramAlarmSound;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        AlarmSoundActivity.downloadSound(this.parent.activity, this.sound);
    }
}
