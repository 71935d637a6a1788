/*
 * Positive-button handler that keeps the comment seq and row position from when the dialog was
 * built and passes both to CommentActivity.deleteComment; the which argument is ignored.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

/**
 * On confirm, deletes the member's own comment.
 */
final class ItemDeleteClickListener implements DialogInterface.OnClickListener {
	final CommentActivity activity;
	final int commentSeq;
	final int position;

	ItemDeleteClickListener(CommentActivity activity, int commentSeq, int position) {
		this.activity = activity;
		this.commentSeq = commentSeq;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.deleteComment(commentSeq, position);
	}
}
