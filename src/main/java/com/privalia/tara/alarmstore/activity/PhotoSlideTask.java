/*
 * Timer task that posts one slideshow step to the sleep activity's UI thread each time it fires.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.TimerTask;

final class PhotoSlideTask extends TimerTask {

    final SleepActivity activity;

    PhotoSlideTask(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new PhotoTransitionRunnable(this));
    }

}
