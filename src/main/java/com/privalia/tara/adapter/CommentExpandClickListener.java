/*
 * Handles taps on a comment row's expand control, whose view tag carries the row index as text. A
 * collapsed comment is marked expanded and the list is redrawn. A comment that is already expanded
 * is instead reported through the listener's onPageSelected with its position.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.CommentData;

final class CommentExpandClickListener implements View.OnClickListener 
{ 
    final CommentListAdapter adapter;
    
    CommentExpandClickListener(CommentListAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        int position = Integer.parseInt(v.getTag().toString());
        // A null list or a tag outside 0..size-1 makes the tap do nothing.
        if (position >= 0 && adapter.comments != null && position < adapter.comments.size()) 
        {
            CommentData data = (CommentData) adapter.comments.get(position);
            if(data.isExpandContents()){
                 if (adapter.listener != null) {
                     adapter.listener.onPageSelected(position);
                 }
            }else {
                data.setIsExpandContents(true);
                adapter.notifyDataSetChanged();
            } 
        }
    }
}
