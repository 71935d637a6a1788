/*
 * Tap handler on a reply's profile picture. It hands the reply's Member to the callback's
 * onMemberClick, or does nothing when the adapter has no callback.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.ReCommentData;

final class ProfileClickListener implements View.OnClickListener {
    final ReCommentAdapter adapter;
    final ReCommentData comment;


    ProfileClickListener(ReCommentAdapter reCommentAdapter, ReCommentData reCommentData) {
        adapter = reCommentAdapter;
        comment = reCommentData;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.callback != null)
            adapter.callback.onMemberClick(comment.getMember());
    }
}
