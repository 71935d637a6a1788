/*
 * A click on the item's comment button plays a short sound, then opens one of two comment screens,
 * chosen by activity.timeline.isUseLivere(). Only the comment list is started for a result, so
 * only that path can report back to BaseDetailActivity.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.SoundPlayer;

/**
 * Opens the item's comments: the LiveRe page for LiveRe items, else the comment list, whose
 * result (request code 18) refreshes the comment count.
 */
final class CommentButtonListener implements View.OnClickListener {
	final BaseDetailActivity activity;

	CommentButtonListener(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SoundPlayer.play(activity, R.raw.honey_emoticon_cool);
		if (activity.timeline.isUseLivere()) {
			Intent intent = new Intent(activity, LiveReWebActivity.class);
			intent.putExtra("timeline_seq", activity.timeline.getTimelineSeq());
			activity.startActivity(intent);
			// Returns so that the comment list is not opened as well.
			return;
		}
		Intent intent = new Intent(activity, CommentActivity.class);
		intent.putExtra("comment_move_type", "timeline");
		intent.putExtra("total_count", activity.timeline.getCommentCount());
		intent.putExtra("timeline_seq", activity.timeline.getTimelineSeq());
		activity.startActivityForResult(intent, 18);
	}
}
