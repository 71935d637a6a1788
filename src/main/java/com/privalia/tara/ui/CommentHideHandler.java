/*
 * Applies the server's answer to hiding or showing the parent comment. When the returned hide
 * count reaches AppPreferences.maxItems, the activity calls loadRepliesPage. Otherwise, with no
 * url, the hide state and count are copied into the comment, and then the first pending url is
 * posted or the activity finishes with the updated comment. With a url, the first pending url is
 * dropped and the next one is posted.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommentData;
import com.privalia.tara.util.AppPreferences;

final class CommentHideHandler implements Callback {
  final ReCommentActivity activity;
  final int commentSeq;
  final String url;
  final boolean isHide;
  final int position;

  CommentHideHandler(ReCommentActivity activity, int commentSeq, String url, boolean isHide,
      int position) {
    this.activity = activity;
    this.commentSeq = commentSeq;
    this.url = url;
    this.isHide = isHide;
    this.position = position;
  }

  @Override
  public final void onResult(Object cData) {
    CommentData commentData = (CommentData) cData;
    // This test comes first, so reaching the limit wins over every other branch.
    if (commentData.getHideCount() >= AppPreferences.maxItems) {
      activity.loadRepliesPage(commentSeq);
    } else if (url == null) {
      activity.comment.setCommentHide(isHide);
      activity.comment.setHideCount(commentData.getHideCount());
      activity.adapter.notifyDataSetChanged();
      // Pending urls are sent only while AppPreferences.debugEnabled is set and the list is not
      // empty.
      if (AppPreferences.debugEnabled && activity.pendingUrls != null
          && activity.pendingUrls.size() > 0) {
        activity.postReply(commentSeq, (String) activity.pendingUrls.get(0), isHide, position);
      } else {
        Intent data = new Intent();
        data.putExtra("timeline.data", activity.comment);
        data.putExtra("P", position);
        activity.setResult(-1, data);
        activity.finish();
      }
    } else if (url != null && AppPreferences.debugEnabled && activity.pendingUrls != null
        && activity.pendingUrls.size() > 0) {
      // The url just handled sits at index 0, so it is removed before the next one is read. For
      // example, with [a, b] pending, a is removed and b is posted. With one url left, nothing
      // more is posted and the activity stays open.
      activity.pendingUrls.remove(0);
      if (activity.pendingUrls != null && activity.pendingUrls.size() > 0) {
        activity.postReply(commentSeq, (String) activity.pendingUrls.get(0), isHide, position);
      }
    } else if (commentData.getHideCount() >= AppPreferences.maxItems) {
      activity.loadRepliesPage(commentSeq);
    }
  }
}
