/*
 * Dialog button handler for the sleep-sound screen that only cancels its dialog; the activity it
 * holds is not used by the click.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class SleepSoundCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final AlarmSleepSoundActivity activity;

    SleepSoundCancelListener(AlarmSleepSoundActivity alarmsleepsoundactivity)
    {
        activity = alarmsleepsoundactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
