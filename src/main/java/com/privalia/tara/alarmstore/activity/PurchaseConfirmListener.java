/*
 * Positive button of the sleep-sound purchase prompt: starts the download of the sound chosen when
 * the prompt was built, through the sleep-sound activity that owns the clicked list.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

import com.privalia.tara.alarmstore.model.SleepSound;

final class PurchaseConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    final SleepSoundItemClickListener listener;
    final SleepSound sound;

    PurchaseConfirmListener(SleepSoundItemClickListener sleepsounditemclicklistener, SleepSound sleepsound)
    {
        listener = sleepsounditemclicklistener;
        sound = sleepsound;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AlarmSleepSoundActivity.downloadSound(listener.activity, sound);
    }
}
