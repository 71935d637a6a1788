/*
 * One UI-thread step of the sleep fade: each call lowers the brightness ratio and the volume a
 * little. Once the ratio drops below 0.01, it stops the timers and playback and releases the
 * screen flags.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.WindowManager;

final class FadeOutRunnable implements Runnable {

    final FadeOutTask task;

    FadeOutRunnable(FadeOutTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // fully faded out: stop timers and playback and let the screen turn off
        if (task.activity.brightnessRatio < 0.01) {
            task.activity.cancelFadeTimer();
            task.activity.cancelSlideshow();
            if (task.activity.retryTimer != null) {
                task.activity.retryTimer.cancel();
                task.activity.cancelRetryTimer();
            }

            if (task.activity.mediaPlayer != null) {
                task.activity.mediaPlayer.stop();
                task.activity.mediaPlayer.setOnCompletionListener(null);
            }

            // Clearing these flags lets the system turn the screen off again.
            task.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            task.activity.brightnessRatio -= 0.0005f;
            task.activity.applyVolume(task.activity.brightnessRatio);

            task.activity.volumeRatio = task.activity.volumeRatio - 0.0005f;
            // Volume is clamped at 0 so setVolume never gets a negative value.
            if(task.activity.volumeRatio < 0.0f)
                task.activity.volumeRatio = 0.0f;
            task.activity.mediaPlayer.setVolume(task.activity.volumeRatio, task.activity.volumeRatio);
        }
    }

}
