/*
 * Click handler bound to one comment row. On click it forwards four values to the owning adapter's
 * listener: the comment's member sequence, the comment sequence, the inverse of the comment's
 * current hidden flag, and the row position. It does nothing while no listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommentData;

final class CommentToggleClickListener implements android.view.View.OnClickListener {
    final CommentListAdapter owner;
    final CommentData data;
    final int position;

    CommentToggleClickListener(CommentListAdapter commentlistadapter, CommentData commentdata, int i) {
        owner = commentlistadapter;
        data = commentdata;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onCommentPosted(data.getMember().getMemberSeq(), data.getTimelineCommentSeq(), !data.isCommentHide(), position);
        }
    }
}
