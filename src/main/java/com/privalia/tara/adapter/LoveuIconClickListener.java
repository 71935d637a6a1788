/*
 * Same toggle as tapping the count, bound to the love-u button. The item at the captured position
 * gets its flag flipped and its count moved by one, the adapter redraws, and then the callback
 * receives the reply sequence, the new flag and the position.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.ReCommentData;

final class LoveuIconClickListener implements View.OnClickListener {
    final ReCommentAdapter adapter;
    final ReCommentData comment;
    final int position;

    LoveuIconClickListener(ReCommentAdapter reCommentAdapter, ReCommentData reCommentData, int i) {
        adapter = reCommentAdapter;
        comment = reCommentData;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        // Skipped entirely when no callback is set, so the local state stays unchanged.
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
                // Worked case: an unchosen reply with 9 loves becomes chosen with 10; tapping
                // again restores 9.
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
