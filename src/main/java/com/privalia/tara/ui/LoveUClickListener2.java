/*
 * Toggles the viewer's Oppa on this timeline by sending the opposite of the current choice to the
 * server. It plays a sound only when switching it on, and sets resultChanged before any reply so
 * finish() reports RESULT_OK.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.SoundPlayer;

final class LoveUClickListener2 implements View.OnClickListener {
    final BaseDetailActivity activity;

    LoveUClickListener2(BaseDetailActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View v) {
        activity.resultChanged = true;
        if (!activity.timeline.isChooseOppa()) {
            SoundPlayer.play(activity.getApplicationContext(), R.raw.honey_emoticon_holic);
        }
        activity.interactionManager.setOppaHistory(activity.timeline.getTimelineSeq(), !activity.timeline.isChooseOppa(), new LoveUResultCallback2(this));
    }
}
