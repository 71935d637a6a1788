/*
 * Toggles the love mark on the current post through the service. It sends the opposite of the
 * current choose flag and passes a callback that applies the server's reply.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.SoundPlayer;

final class PhotoOppaClickListener implements View.OnClickListener {
    final PRDetailImageActivity activity;

    PhotoOppaClickListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The sound plays only when the mark is being turned on.
        if (!activity.contentData.getChoose().isOppaChoose()) {
            SoundPlayer.play(activity.getApplicationContext(), R.raw.honey_emoticon_holic);
        }
        activity.loveUService.togglePrLove(activity.contentData.getTimelineSeq(), !activity.contentData.getChoose().isOppaChoose(), new PhotoOppaResultCallback(this));
    }
}
