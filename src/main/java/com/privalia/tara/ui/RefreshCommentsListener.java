/*
 * Swipe-to-refresh handler that sets parentSeq to -1 and then calls loadComments, so that call
 * sees -1 rather than an earlier value.
 */
package com.privalia.tara.ui;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshCommentsListener implements SwipeRefreshLayout.OnRefreshListener {
    final ReCommentActivity activity;

    RefreshCommentsListener(ReCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.parentSeq = -1L;
        activity.loadComments();
    }
}
