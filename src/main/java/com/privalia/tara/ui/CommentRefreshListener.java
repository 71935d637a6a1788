/*
 * A swipe refresh resets pageSeq to -1 before loading, which makes CommentListCallback clear the
 * list and start again from the first page.
 */
package com.privalia.tara.ui;

final class CommentRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
	final CommentActivity activity;

	CommentRefreshListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.activity.pageSeq = -1L;
		this.activity.loadComments();
	}
}
