/*
 * Opens a reply's attachment. On tap, it passes the URL of the first media entry to the callback's
 * onImageClick; getView hides the image view when the reply has no media.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.ReCommentData;

final class MediaClickListener implements View.OnClickListener {
    final ReCommentAdapter adapter;
    final ReCommentData comment;

    MediaClickListener(ReCommentAdapter reCommentAdapter, ReCommentData reCommentData) {
        adapter = reCommentAdapter;
        comment = reCommentData;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.callback != null)
            adapter.callback.onImageClick(comment.getMedias().get(0).url);
    }
}
