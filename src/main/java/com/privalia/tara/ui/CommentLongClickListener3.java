/*
 * Turns a long press on a reply row into a copy-text dialog showing the reply's contents, after
 * switching the adapter's links off and redrawing the list.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.data.ReCommentData;

final class CommentLongClickListener3 implements AdapterView.OnItemLongClickListener {
    final ReCommentActivity activity;

    CommentLongClickListener3(ReCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        // Only positions above 0 proceed; row 0 is skipped. Returning true at every exit consumes
        // the long press, so no item click follows it.
        if (position != 0 && position >= 0) {
            if (position - activity.listView.getFirstVisiblePosition() >= adapterView
                    .getChildCount()) {
                return true;
            }
            // Header rows shift adapter positions: with one header, position 3 maps to replies
            // index 2. Hidden comments get no dialog.
            int index = position - activity.listView.getHeaderViewsCount();
            if (!activity.replies.get(index).isCommentHide()) {
                activity.adapter.linksDisabled = true;
                activity.adapter.notifyDataSetChanged();
                activity.showCopyDialog(activity.replies.get(index).getContents());
            }
        }
        return true;
    }
}
