/*
 * Positive button of the delete confirmation: removes the alarm as it was before editing, not the
 * edited copy, then cancels the dialog and closes the settings screen.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

import com.privalia.tara.data.AppContext;

final class DeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final AlarmSettingActivity activity;

    DeleteConfirmListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AppContext.getHolicAlarmManager().removeAlarm(activity.originalAlarm, activity);
        dialoginterface.cancel();
        activity.finish();
    }
}
