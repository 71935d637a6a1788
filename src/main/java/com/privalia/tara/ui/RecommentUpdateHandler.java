/*
 * Copies the recomment choose flag and count from a returned CommentData onto the shown comment
 * and redraws the counts; the reply list is not touched.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommentData;

final class RecommentUpdateHandler implements Callback {
  final ReCommentActivity activity;

  RecommentUpdateHandler(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object cData) {
    activity.comment.setRecommentChoose(((CommentData) cData).isRecommentChoose());
    activity.comment.setRecommentCount(((CommentData) cData).getRecommentCount());
    activity.refreshCounts();
  }
}
