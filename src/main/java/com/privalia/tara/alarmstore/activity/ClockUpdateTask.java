/*
 * Timer task for the preview clock: each tick runs on the Timer thread and hands the view update
 * to the activity's UI thread through ClockUpdateRunnable.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.TimerTask;

final class ClockUpdateTask extends TimerTask
{
    final AlarmPreviewActivity activity;

    ClockUpdateTask(AlarmPreviewActivity alarmpreviewactivity)
    {
        super();
        activity = alarmpreviewactivity;
    }

    @Override
	public final void run()
    {
        activity.runOnUiThread(new ClockUpdateRunnable(this));
    }
}
