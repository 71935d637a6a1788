/*
 * Runs on the main thread, because AudioButtonClickListener posts it to the audio button. It
 * rebuilds the activity's shared mediaPlayer for the timeline's audio URL and prepares it without
 * blocking. If any setup step throws, it undoes the pause icon and the audioPlaying flag that the
 * click listener set.
 */
package com.privalia.tara.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Prepares the timeline audio asynchronously and starts it once it is prepared.
 */
final class AudioPrepareRunnable implements Runnable {
    final BaseDetailActivity activity;
    final AudioManager audioManager;
    final int volume;
    
    AudioPrepareRunnable(BaseDetailActivity activity, AudioManager audioManager, int volume) {
        this.activity = activity;
        this.audioManager = audioManager;
        this.volume = volume;
    }
    
    public final void run() {
        try {
            // reset() puts the player back in the idle state, which setDataSource needs when the
            // player has been used before, for example after stopAudio.
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener2(this));
            activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Sets the music stream to volume index 10 with flags 0, so no volume UI is shown.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
            activity.mediaPlayer.setDataSource(activity.timeline.getAudioUrl());
            activity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int max = mp.getDuration();
                    activity.audioProgress.setProgress(0);
                    // The progress maximum is the duration in milliseconds, the same unit as the
                    // getCurrentPosition values that AudioProgressHandler passes to setProgress.
                    activity.audioProgress.setMax(max);

                    activity.progressHandler.sendEmptyMessageDelayed(0, 100);
                    mp.start();
                }
            });
            activity.mediaPlayer.prepareAsync();
        } catch (IllegalStateException | IllegalArgumentException | IOException e) {
            e.printStackTrace();
            // Nothing plays, so the button offers play again and the next tap prepares anew.
            activity.audioButton.setImageResource(activity.playIconRes);
            activity.audioPlaying = false;
        }
    }
}
