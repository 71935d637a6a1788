/*
 * Listens for the screen turning off while the alarm preview is shown. On SCREEN_OFF it releases
 * the wake lock held through HolicAlarmBroadcastReceiver, and when the next snooze fire date is
 * below 1 it resets the alarm and closes the preview.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privalia.tara.HolicAlarmBroadcastReceiver;
import com.privalia.tara.data.AppContext;

final class ScreenOffReceiver extends BroadcastReceiver
{
    final AlarmPreviewActivity activity;

    private ScreenOffReceiver(AlarmPreviewActivity alarmpreviewactivity)
    {
        super();
        activity = alarmpreviewactivity;
    }

    /**
     * The byte argument is ignored; this constructor only gives the package a way to reach the
     * private one.
     */
    ScreenOffReceiver(AlarmPreviewActivity alarmpreviewactivity, byte byte0)
    {
        this(alarmpreviewactivity);
    }

    public final void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("android.intent.action.SCREEN_OFF"))
        {
            HolicAlarmBroadcastReceiver.releaseWakeLock();
            // For example 0 takes this branch, while any positive snooze date keeps the preview
            // open.
            if(activity.alarm.getNextSoonzeFireDate() < 1L)
            {
                AppContext.getHolicAlarmManager().resetAlarm(activity.alarm, activity);
                activity.finish();
            }
        }
    }
}
