/*
 * Reloads the comments on click without touching parentSeq, unlike the swipe-refresh listener,
 * which resets it first.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final ReCommentActivity activity;

    ReloadClickListener(ReCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadComments();
    }
}
