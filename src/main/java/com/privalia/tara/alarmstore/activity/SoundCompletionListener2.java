/*
 * Media player completion listener that tells the sleep activity each time a sound finishes
 * playing.
 */
package com.privalia.tara.alarmstore.activity;

import android.media.MediaPlayer;

final class SoundCompletionListener2  implements MediaPlayer.OnCompletionListener {
    final SoundPlayTask2 task;

    SoundCompletionListener2(SoundPlayTask2 task) {
        this.task = task;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.task.activity.onSoundCompleted();
    }
}
