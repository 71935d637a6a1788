/*
 * Polls the activity's mediaPlayer about every 100 ms. Each message writes the formatted current
 * position into the duration label, moves the progress bar while the player is playing, and queues
 * the next message.
 */
package com.privalia.tara.ui;

import android.os.Handler;
import android.os.Message;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

final class AudioProgressHandler extends Handler {
    final BaseDetailActivity activity;

    AudioProgressHandler(BaseDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        if (activity.mediaPlayer != null) {
            try {
                int curPos = activity.mediaPlayer.getCurrentPosition();
                activity.query.id(R.id.textViewAudioDuration).text(AppPreferences.formatDuration(curPos));
                // The next tick is queued before the isPlaying check, so polling continues while
                // paused. It stops only once mediaPlayer is null or an earlier call throws.
                activity.progressHandler.sendEmptyMessageDelayed(0, 100);
                if (activity.mediaPlayer.isPlaying()) {
                    activity.audioProgress.setProgress(curPos);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
