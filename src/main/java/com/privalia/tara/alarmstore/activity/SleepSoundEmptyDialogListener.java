/*
 * Dialog button handler for the sleep-sound screen whose click does nothing, so the dialog just
 * closes as an AlertDialog button normally does.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class SleepSoundEmptyDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final AlarmSleepSoundActivity activity;

    SleepSoundEmptyDialogListener(AlarmSleepSoundActivity alarmsleepsoundactivity)
    {
        activity = alarmsleepsoundactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
