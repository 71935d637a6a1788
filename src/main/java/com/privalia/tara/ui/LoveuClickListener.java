/*
 * Toggles the viewer's loveu on the comment optimistically. It flips the flag, moves the count by
 * one to match and redraws the counts before sending the request.
 */
package com.privalia.tara.ui;

import android.view.View;

final class LoveuClickListener implements View.OnClickListener {
  final ReCommentActivity activity;

  LoveuClickListener(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    boolean newloveu = !activity.comment.isLoveuChoose();
    activity.comment.setLoveuChoose(newloveu);

    if (newloveu)
      activity.comment.setLoveuCount(activity.comment.getLoveuCount() + 1);
    else
      activity.comment.setLoveuCount(activity.comment.getLoveuCount() - 1);
    activity.refreshCounts();

    // The UI changes first. For example, an unliked count of 5 shows 6 before setCommentLike is
    // called with true.
    activity.setCommentLike(newloveu);
  }
}
