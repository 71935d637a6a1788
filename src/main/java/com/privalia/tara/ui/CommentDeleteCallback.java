/*
 * Runs when the server confirms that a comment was deleted, and updates CommentActivity's list and
 * parent item from the answer.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

/**
 * Takes the deleted comment out of the list and keeps the updated parent item.
 */
final class CommentDeleteCallback implements Callback<Object> {
	final CommentActivity activity;
	final int position;

	CommentDeleteCallback(CommentActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onResult(Object result) {
		// position is the list index taken when the delete was asked for; the adapter is told to
		// redraw right after the removal.
		activity.comments.remove(position);
		activity.adapter.notifyDataSetChanged();
		activity.setContentData(result);
	}
}
