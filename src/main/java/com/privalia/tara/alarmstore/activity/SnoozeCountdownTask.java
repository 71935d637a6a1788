/*
 * Timer task for the snooze countdown; each tick posts SnoozeCountdownRunnable to the preview
 * activity's UI thread, where the text view is changed.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.TimerTask;

final class SnoozeCountdownTask extends TimerTask
{

    final AlarmPreviewActivity activity;

    SnoozeCountdownTask(AlarmPreviewActivity alarmpreviewactivity)
    {
        super();
        activity = alarmpreviewactivity;
    }

    public final void run()
    {
        activity.runOnUiThread(new SnoozeCountdownRunnable(this));
    }
}
