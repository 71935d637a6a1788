/*
 * Timer task that plays the next sleep sound, indexed by retryCount, on the activity's shared
 * player. It stops the loop once every sound in the list has been played.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.TimerTask;

final class SoundPlayTask2 extends TimerTask {

    final SleepActivity activity;

    SoundPlayTask2(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cancelRetryTimer();
        if(!activity.isFinishing()) {
            SleepSound sound = (SleepSound) activity.sleepItem.getSounds().get(activity.retryCount);
            // reset returns the player to its idle state so the next sound can be prepared on it.
            activity.mediaPlayer.reset();
            sound.prepareSound(activity, activity.mediaPlayer, false);
            activity.mediaPlayer.setOnCompletionListener(null);
            activity.mediaPlayer.start();
            activity.mediaPlayer.setOnCompletionListener(new SoundCompletionListener2(this));

            // With 3 sounds, runs use indexes 0, 1 and 2; the third leaves retryCount at 3 and
            // stops the loop.
            activity.retryCount++;
            if(activity.retryCount >= activity.sleepItem.getSounds().size()) {
                activity.stopSoundLoop();
            }
        }
    }

}
