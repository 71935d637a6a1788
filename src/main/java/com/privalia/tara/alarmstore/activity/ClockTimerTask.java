/*
 * Timer task that hops to the activity's UI thread each time it fires and posts a clock refresh
 * there.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.TimerTask;

final class ClockTimerTask extends TimerTask {

    final SleepActivity activity;

    ClockTimerTask(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new ClockUpdateRunnable2(this));
    }

}
