/*
 * Replaces the comment text with its full contents on tap.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ExpandContentsClickListener implements View.OnClickListener {
    final ReCommentActivity activity;

    ExpandContentsClickListener(ReCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Expansion is one-way: once the flag is set, later taps do nothing, and nothing here
        // collapses it.
        if (!activity.comment.isExpandContents()) {
            activity.comment.setIsExpandContents(true);
            activity.contentsText.setText(activity.comment.getContents());
        }
    }
}
