/*
 * Timer task that forwards each tick to the UI thread as one fade-out step for the sleep activity.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.TimerTask;

final class FadeOutTask extends TimerTask {

    final SleepActivity activity;

    FadeOutTask(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new FadeOutRunnable(this));
    }

}
