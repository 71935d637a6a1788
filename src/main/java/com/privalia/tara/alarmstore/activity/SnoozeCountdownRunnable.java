/*
 * Updates the snooze countdown on the UI thread each tick: while the next snooze time is ahead it
 * shows the remaining minutes and seconds, and once it passes it shows the play text, stops the
 * snooze timer and restarts playback.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.honeyside.R;

import java.util.Calendar;

final class SnoozeCountdownRunnable
    implements Runnable
{

    final SnoozeCountdownTask countdownTask;

    SnoozeCountdownRunnable(SnoozeCountdownTask snoozecountdowntask)
    {
        super();
        countdownTask =snoozecountdowntask;
    }

    public final void run()
    {
        // Remaining milliseconds; for example 125400 becomes 125 seconds, which is 2 minutes and 5
        // seconds, shown as 02:05.
        long l = countdownTask.activity.alarm.getNextSoonzeFireDate() - Calendar.getInstance().getTimeInMillis();
        if(l > 0L)
        {
            l /= 1000L;
            long l1 = l / 60L;
            l %= 60L;
            countdownTask.activity.snoozeText.setText(String.format("%02d:%02d", new Object[] {
                Long.valueOf(l1), Long.valueOf(l)
            }));
        } else
        {
            countdownTask.activity.snoozeText.setText(R.string.alarm_play_snooze);
            // The restart runs only when a snooze timer exists; with a null timer only the text
            // changes.
            if(countdownTask.activity.snoozeTimer != null)
            {
                countdownTask.activity.snoozeTimer.cancel();
                AlarmPreviewActivity.restartAfterSnooze(countdownTask.activity);
            }
        }
    }
}
