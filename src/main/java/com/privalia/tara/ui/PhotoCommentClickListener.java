/*
 * Plays a sound and then opens the comment screen for the current post. It passes the move type,
 * the current comment count and the timeline sequence as extras.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.SoundPlayer;

final class PhotoCommentClickListener implements View.OnClickListener {
    final PRDetailImageActivity activity;

    PhotoCommentClickListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundPlayer.play(activity, R.raw.honey_emoticon_cool);
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("comment_move_type", "pr");
        intent.putExtra("total_count", activity.contentData.getChoose().getCommentCount());
        intent.putExtra("timeline_seq", activity.contentData.getTimelineSeq());
        // The screen is started for a result with request code 18, so the activity's result
        // handling has to check for that code.
        activity.startActivityForResult(intent, 18);
    }
}
