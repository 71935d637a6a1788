/*
 * Opens CommentActivity for the suggestion's replies, with the "cses" move type and the
 * suggestion's csSeq passed as "timeline_seq".
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the replies of the suggestion on the comment screen.
 */
final class SuggestionRepliesClickListener implements View.OnClickListener {
	final SuggestionDetailActivity activity;

	SuggestionRepliesClickListener(SuggestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, CommentActivity.class);
		intent.putExtra("comment_move_type", "cses");
		// The key says timeline, but the value is the suggestion's csSeq; "cses" tells the comment
		// screen how to read it.
		intent.putExtra("timeline_seq", activity.suggestion.getCsSeq());
		activity.startActivity(intent);
	}
}
