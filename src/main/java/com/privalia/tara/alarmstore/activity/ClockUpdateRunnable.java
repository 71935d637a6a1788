/*
 * Refreshes the preview screen's clock on the UI thread, writing the current hour and minute as
 * two-digit text into the activity reached through the owning timer task.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.Calendar;

final class ClockUpdateRunnable
    implements Runnable
{

    final ClockUpdateTask clockTask; 

    ClockUpdateRunnable(ClockUpdateTask clockupdatetask)
    {
        super();
        clockTask = clockupdatetask;
    }

    public final void run()
    {
        Calendar calendar = Calendar.getInstance();
        // Field 11 is Calendar.HOUR_OF_DAY, so the hour is 0 to 23, and 12 is MINUTE; "%02d" pads
        // both, so 7 shows as 07.
        int i = calendar.get(11);
        int j = calendar.get(12);
        clockTask.activity.hourText.setText(String.format("%02d", new Object[] {
            Integer.valueOf(i)
        }));
        clockTask.activity.minuteText.setText(String.format("%02d", new Object[] {
            Integer.valueOf(j)
        }));
    }
}
