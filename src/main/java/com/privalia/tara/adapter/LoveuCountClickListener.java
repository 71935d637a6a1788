/*
 * Toggles the current user's love-u on a reply when its count is tapped. The row's item is updated
 * first: the chosen flag flips and the count moves by one. The list is redrawn, and only then is
 * the callback told, so the screen shows the change at once.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.ReCommentData;

final class LoveuCountClickListener implements View.OnClickListener {
    final ReCommentAdapter adapter;
    final ReCommentData comment;
    final int position;

    LoveuCountClickListener(ReCommentAdapter reCommentAdapter, ReCommentData reCommentData, int i) {
        adapter = reCommentAdapter;
        comment = reCommentData;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        // Without a callback, nothing changes locally either.
        if (adapter.callback != null) {
            boolean flag;
            if (!comment.isLoveuChoose())
                flag = true;
            else
                flag = false;
            ReCommentData reCommentData = (ReCommentData) adapter.items.get(position);
            reCommentData.setLoveuChoose(flag);
            ReCommentData reCommentData1;
            if (flag) {
                reCommentData1 = (ReCommentData) adapter.items.get(position);
                // comment was taken from items at this position when bound, so the count is read
                // from it. For example, 4 becomes 5 when choosing and 3 when unchoosing.
                reCommentData1.setLoveuCount(1 + comment.getLoveuCount());
            } else {
                reCommentData1 = (ReCommentData) adapter.items.get(position);
                reCommentData1.setLoveuCount(-1 + comment.getLoveuCount());
            }
            adapter.notifyDataSetChanged();
            adapter.callback.toggleLoveu(comment.getTimelineRecommentSeq(),
                    flag, position);
        }
    }
}
