/*
 * Expands a collapsed reply when its row or text is tapped. It reads the row position from the
 * clicked view's tag, marks that item expanded and refreshes the list, so getView then sets the
 * full text.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.ReCommentData;

final class ExpandClickListener implements View.OnClickListener {
    final ReCommentAdapter adapter;

    ExpandClickListener(ReCommentAdapter reCommentAdapter) {
        adapter = reCommentAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The tag is the position stored by getView; parseInt throws if it is not numeric.
        int i = Integer.parseInt(view.getTag().toString());
        if (i >= 0 && adapter.items != null && i < adapter.items.size()
                && !((ReCommentData) adapter.items.get(i)).isExpandContents()) {
            ((ReCommentData) adapter.items.get(i)).setIsExpandContents(true);
            adapter.notifyDataSetChanged();
        }
    }


}
