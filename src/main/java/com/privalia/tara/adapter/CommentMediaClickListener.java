/*
 * Reports a tap on a comment's media by passing the URL of its first media entry to the listener's
 * onTextSubmitted. Nothing happens when no listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommentData;
import com.privalia.tara.data.MediaData;

final class CommentMediaClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final CommentData data;

    CommentMediaClickListener(CommentListAdapter adapter, CommentData data) {
        this.adapter = adapter;
        this.data = data;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Only index 0 is read, so the comment needs at least one media entry.
            adapter.listener.onTextSubmitted(((MediaData) data.getMedias().get(0)).url);
        }
    }
}
