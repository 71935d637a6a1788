/*
 * Reports a tap on a comment's author by passing the comment's member object to the listener's
 * onMemberSelected. The tap is ignored when no listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommentData;

final class CommentMemberClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final CommentData data;

    CommentMemberClickListener(CommentListAdapter adapter, CommentData data) {
        this.adapter = adapter;
        this.data = data;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onMemberSelected(data.getMember());
        }
    }
}
