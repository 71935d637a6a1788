/*
 * Performs the same local like toggle as CommentLikeClickListener: it flips the state and adjusts
 * the count of the list entry at the captured position, redraws the list, then reports the change.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommentData;

final class CommentLikeToggleListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final CommentData data;
    final int position;

    CommentLikeToggleListener(CommentListAdapter adapter, CommentData Commentdata, 
            int position) {
        this.adapter = adapter;
        this.data = Commentdata;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.listener == null) {
            return;
        }
        
        // The new state is the captured comment's flag inverted. For example, liked with count 5
        // becomes unliked with count 4.
        boolean toggleTo = !data.isLoveuChoose();

        ((CommentData) adapter.comments.get(position)).setLoveuChoose(toggleTo);
        if(toggleTo){
           ((CommentData) adapter.comments.get(position)).setLoveuCount(data.getLoveuCount()+1);
        }else {
           ((CommentData) adapter.comments.get(position)).setLoveuCount(data.getLoveuCount()-1);
        }
        // The redraw happens before the listener call, so the row already shows the new state
        // while the listener handles it.
        adapter.notifyDataSetChanged();

        adapter.listener.onLoveUToggled(data.getTimelineCommentSeq(), toggleTo, position);
    }
}
