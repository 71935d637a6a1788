/*
 * Resets the record screen when playback ends: play icon back, progress bar full, time text at the
 * total length.
 */
package com.privalia.tara.ui;

import android.media.MediaPlayer;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final RecordActivity activity;
    final int totalDuration;

    PlaybackCompletionListener(RecordActivity activity, int totalDuration) {
        this.activity = activity;
        this.totalDuration = totalDuration;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.recordImage.setImageResource(R.drawable.selector_voice_play);
        // The bar uses the player's own duration, while the text uses the duration captured when
        // the listener was made.
        activity.progressBar.setProgress(activity.player.getDuration());
        activity.currentTimeText.setText(AppPreferences.formatDuration(this.totalDuration));
    }
}
