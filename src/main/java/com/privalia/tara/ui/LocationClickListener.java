/*
 * Opens the map screen at the timeline's coordinates and address, then pauses audio that is still
 * playing underneath.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.util.AppPreferences;

final class LocationClickListener implements View.OnClickListener {
    final BaseDetailActivity activity;

    LocationClickListener(BaseDetailActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View v) {
        Intent intent = AppPreferences.getMapIntent(activity);
        // When getMapIntent gives null, the click does nothing at all, and audio is not paused
        // either.
        if (intent != null) {
            intent.putExtra("move_type", "basic_location");
            intent.putExtra("x_pos", activity.timeline.getXpos());
            intent.putExtra("y_pos", activity.timeline.getYpos());
            intent.putExtra("address", activity.timeline.getAddress());
            activity.startActivity(intent);

            if (activity.mediaPlayer != null) {
                try {
                    // This only pauses: audioPlaying stays true, so the next audio-button tap
                    // resumes playback instead of preparing again.
                    if (activity.mediaPlayer.isPlaying()) {
                        activity.audioButton.setImageResource(activity.playIconRes);
                        activity.mediaPlayer.pause();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
