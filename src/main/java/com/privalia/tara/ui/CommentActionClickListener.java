/*
 * Reloads the comment list through the activity on each click, without resetting the pageSeq
 * paging cursor.
 */
package com.privalia.tara.ui;

import android.view.View;

final class CommentActionClickListener implements View.OnClickListener {
	final CommentActivity activity;

	CommentActionClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.loadComments();
	}
}
