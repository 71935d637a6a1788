/*
 * Passes a hide or unhide request to the adapter's listener through onCommentPosted, with the
 * member sequence, comment sequence, desired state and position. The comment is not changed
 * locally, and the desired state is the inverse of its current hidden flag.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommentData;

/**
 * Requests toggling the hidden state of a comment.
 */
final class CommentHideClickListener2 implements View.OnClickListener {

    final CommentListAdapter adapter;
    final CommentData data;
    final int position;

    CommentHideClickListener2(CommentListAdapter adapter, CommentData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCommentPosted(data.getMember().getMemberSeq(), data.getTimelineCommentSeq(), !data.isCommentHide(), position);
        }
    }
}
