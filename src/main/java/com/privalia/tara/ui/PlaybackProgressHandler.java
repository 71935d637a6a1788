/*
 * Drives the playback clock: each message updates the time text from the player's position and
 * schedules the next one 100 ms later, for as long as player is non-null.
 */
package com.privalia.tara.ui;

import android.os.Handler;
import android.os.Message;

import com.privalia.tara.util.AppPreferences;

final class PlaybackProgressHandler extends Handler {
    final RecordActivity activity;

    PlaybackProgressHandler(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Setting player to null ends the loop, since nothing is reposted. An exception from
        // getCurrentPosition or setText skips the repost too.
        if (activity.player != null) {
            try {
                int currentPosition = activity.player.getCurrentPosition();
                activity.currentTimeText.setText(AppPreferences.formatDuration(currentPosition));
                activity.playerHandler.sendEmptyMessageDelayed(0, 100);
                // Bar moves only while playing; when paused, the clock keeps ticking over the same
                // position.
                if (activity.player.isPlaying()) {
                    activity.progressBar.setProgress(currentPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
