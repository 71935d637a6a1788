/*
 * Opens the comment writer on the owning CommentActivity whenever the attached view is clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {
	final CommentActivity activity;

	CommentClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.openCommentWriter();
	}
}
