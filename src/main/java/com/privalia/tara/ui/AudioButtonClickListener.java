/*
 * Toggles timeline audio from the audio button. The first tap, while audioPlaying is false,
 * switches the icon to pause, reads the music stream volume and posts an AudioPrepareRunnable to
 * the button's message queue, where the shared mediaPlayer is prepared and started later. Later
 * taps only pause or resume that same mediaPlayer.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.privalia.tara.record.TunnelPlayerWorkaround;

final class AudioButtonClickListener implements View.OnClickListener {
    final BaseDetailActivity activity;
    
    AudioButtonClickListener(BaseDetailActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View v) {
        // audioPlaying is set true right after posting, so a second tap takes the pause/resume
        // branch instead of posting another prepare.
        if (!activity.audioPlaying) {
            // A running recording player is created first when tunnel decoding is supported.
            if (TunnelPlayerWorkaround.isTunnelDecodeSupported(activity)) {
                activity.recordPlayer = TunnelPlayerWorkaround.createSilentMediaPlayer2(activity);
            }
            activity.audioButton.setImageResource(activity.pauseIconRes);
            AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            
            activity.audioButton.post(new AudioPrepareRunnable(activity,am, volume));

            activity.audioPlaying = true;
        } else if (activity.mediaPlayer != null) {
            try {
                if (activity.mediaPlayer.isPlaying()) {
                    activity.audioButton.setImageResource(activity.playIconRes);
                    activity.mediaPlayer.pause();
                } else {
                    activity.audioButton.setImageResource(activity.pauseIconRes);
                    // Queues the first progress tick 100 ms ahead; AudioProgressHandler keeps
                    // rescheduling itself from there.
                    activity.progressHandler.sendEmptyMessageDelayed(0, 100);
                    activity.mediaPlayer.start();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
