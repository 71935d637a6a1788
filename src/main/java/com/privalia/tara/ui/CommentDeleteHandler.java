/*
 * Handles the server's answer to deleting the shown comment. On a non-null result it empties the
 * reply list and refreshes the adapter. It then finishes with an intent that carries the comment,
 * a deleted flag and the list position.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;

final class CommentDeleteHandler implements Callback<Object> {
  final ReCommentActivity activity;

  CommentDeleteHandler(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object cData) {
    // A null result leaves the screen open and unchanged.
    if (cData != null) {
      if (activity.replies != null) {
        activity.replies.clear();
      }
      activity.adapter.notifyDataSetChanged();

      Intent data = new Intent();
      data.putExtra("timeline.data", activity.comment);
      data.putExtra("comment_deleted", true);
      data.putExtra("P", activity.position);
      activity.setResult(-1, data);
      activity.finish();
    }
  }
}
