/*
 * Click handler for a reply's delete icon. It asks the adapter's callback to flip that reply's
 * hidden state, passing the author's member sequence, the reply sequence, the negated hide flag
 * and the row position.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.ReCommentData;

final class CommentHideClickListener implements View.OnClickListener {
    final ReCommentAdapter adapter;
    final ReCommentData comment;
    final int position;

    CommentHideClickListener(ReCommentAdapter reCommentAdapter, ReCommentData reCommentData,
                             int i) {
        adapter = reCommentAdapter;
        comment = reCommentData;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens without a callback, and the reply's hide flag is never changed here;
        // only the request is sent.
        if (adapter.callback != null)
            adapter.callback.onCommentLongClick(comment.getMember()
                            .getMemberSeq(), comment.getTimelineRecommentSeq(),
                    !comment.isCommentHide(), position);
    }
}
