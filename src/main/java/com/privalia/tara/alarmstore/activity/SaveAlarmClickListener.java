/*
 * Saves the edited alarm when the save button is clicked. If the alarm store reports a conflict
 * with an existing alarm, a non-cancelable warning is shown and nothing is stored. Otherwise the
 * original alarm is removed, the message text is copied in, the alarm is enabled, placed at the
 * front of the stored list, saved, scheduled, and the screen closes.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.AlertDialog;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.util.AlarmStore;

import java.util.ArrayList;
import java.util.List;

final class SaveAlarmClickListener
    implements android.view.View.OnClickListener
{
    final AlarmSettingActivity activity;

    SaveAlarmClickListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(View view)
    {
        AlarmStore alarmstore = AppContext.getHolicAlarmManager();
        if(alarmstore.conflictsWithExisting(activity.alarm))
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.alarm_duplicated)).setCancelable(false).setPositiveButton(R.string.confirm, new DuplicateDialogListener(this));
            builder.create().show();
        } else
        {
            // A null originalAlarm leaves nothing to remove, so only the new alarm is stored.
            if(activity.originalAlarm != null)
                alarmstore.removeAlarm(activity.originalAlarm, activity);
            activity.alarm.setMessage((new StringBuilder()).append(activity.messageEdit.getText()).toString());
            activity.alarm.setEnabled(true);
            AlarmItemData alarmitemdata = activity.alarm;
            AlarmSettingActivity alarmsettingactivity = activity;
            // A null result from loadAlarms is handled by starting from an empty list.
            List list = alarmstore.loadAlarms();
            if(list == null)
                list = new ArrayList();
            // The new alarm goes first, and the whole list is written back before scheduling.
            list.add(0, alarmitemdata);
            alarmstore.saveAlarms(list);
            AlarmStore.scheduleAlarm(alarmitemdata, alarmsettingactivity);
            activity.finish();
        }
    }
}
