/*
 * Expands a shortened comment on tap. The first tap sets the expanded flag and puts the full
 * contents into the text view; later taps change nothing.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ExpandContentsListener implements View.OnClickListener {
  final ReCommentActivity activity;

  ExpandContentsListener(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (!activity.comment.isExpandContents()) {
      activity.comment.setIsExpandContents(true);
      activity.contentsText.setText(activity.comment.getContents());
    }
  }
}
