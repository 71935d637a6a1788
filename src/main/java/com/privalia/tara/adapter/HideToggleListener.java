/*
 * Click handler on the cancel-hide text of a hidden reply. It sends the same request as the delete
 * icon; because the reply is hidden, the flag goes out as false to unhide it.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.ReCommentData;

final class HideToggleListener implements View.OnClickListener {
    final ReCommentAdapter adapter;
    final ReCommentData comment;
    final int position;

    HideToggleListener(ReCommentAdapter reCommentData, ReCommentData reCommentData1, int i) {
        adapter = reCommentData;
        comment = reCommentData1;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        // A silent no-op when the adapter has no callback.
        if (adapter.callback != null)
            adapter.callback.onCommentLongClick(comment.getMember()
                            .getMemberSeq(), comment.getTimelineRecommentSeq(), !comment.isCommentHide(),
                    position);
    }
}
