/*
 * Runs when the server confirms a new comment, and resets CommentActivity's writing area and its
 * paging.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.FeedImageData;

/**
 * After a comment is written: empties the input and the photo, keeps the updated parent item and
 * loads the first page again, where the new comment stands.
 */
final class CommentPostCallback implements Callback<Object> {
	final CommentActivity activity;

	CommentPostCallback(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.inputEdit.setText("");
		activity.showPhoto((FeedImageData) null);
		activity.setContentData(result);
		// Order matters here: pageSeq goes back to -1 before loadComments is called.
		activity.pageSeq = -1L;
		activity.loadComments();
	}
}
