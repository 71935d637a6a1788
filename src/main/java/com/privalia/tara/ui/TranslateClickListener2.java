/*
 * Opens TranslationActivity for the timeline's text, pausing audio first if it is playing. A new
 * TranslationData carries the author, date and contents under "timeline.data", alongside
 * "move_type" set to "timeline" and the seq.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.data.TranslationData;

final class TranslateClickListener2 implements View.OnClickListener {
    final BaseDetailActivity activity;
    
    TranslateClickListener2(BaseDetailActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View v) {
        if (activity.mediaPlayer != null) {
            try {
                // Pausing leaves audioPlaying unchanged, so on return the audio button resumes
                // rather than preparing again.
                if (activity.mediaPlayer.isPlaying()) {
                    activity.audioButton.setImageResource(activity.playIconRes);
                    activity.mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        TranslationData data = new TranslationData();
        data.setMember(activity.timeline.getRegMember());
        data.setRegDate(activity.timeline.getRegDate());
        data.setContents(activity.timeline.getContents());

        Intent intent = new Intent(activity, TranslationActivity.class);
        intent.putExtra("timeline.data", data);
        intent.putExtra("move_type", "timeline");
        intent.putExtra("timeline_seq", activity.timeline.getTimelineSeq());
        activity.startActivity(intent);
    }
}
