/*
 * Tap handler for CommentListAdapter rows. It parses the row position from the view's tag and
 * reports it through onPageSelected, but only when it lies within comments and a listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;


    ItemClickListener(CommentListAdapter commentlistadapter) {
        adapter = commentlistadapter;
    }

    @Override
    public final void onClick(View view) {
        int i = Integer.parseInt(view.getTag().toString());
        if (i >= 0 && adapter.comments != null && i < adapter.comments.size() && adapter.listener != null)
            adapter.listener.onPageSelected(i);
    }
}
