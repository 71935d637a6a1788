/*
 * Toggles a comment's like locally, then reports it. The list entry at the captured position gets
 * the new state and count and is redrawn, and then onLoveUToggled sends the comment sequence, new
 * state and position.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommentData;

final class CommentLikeClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final CommentData data;
    final int position;

    CommentLikeClickListener(CommentListAdapter adapter, CommentData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        // Without a listener the tap changes nothing, so no local change is made that is not also
        // reported.
        if (adapter.listener == null) {
            return;
        }
        
        // Both the new state and the new count come from the captured data object. For example,
        // not liked with count 3 writes liked with count 4 into the list entry.
        boolean toggleTo = !data.isLoveuChoose();
        ((CommentData) adapter.comments.get(position)).setLoveuChoose(toggleTo);
        if(toggleTo){
           ((CommentData) adapter.comments.get(position)).setLoveuCount(data.getLoveuCount()+1);
        }else {
           ((CommentData) adapter.comments.get(position)).setLoveuCount(data.getLoveuCount()-1);
        }

        adapter.notifyDataSetChanged();

        adapter.listener.onLoveUToggled(data.getTimelineCommentSeq(), toggleTo, position);
    }
}
