/*
 * On a long press of the comment text, flags text selection, turns off link clicks and
 * auto-linking, and opens a copy dialog with the comment contents.
 */
package com.privalia.tara.ui;

import android.view.View;

final class CommentLongClickListener2 implements View.OnLongClickListener {
  final ReCommentActivity activity;

  CommentLongClickListener2(ReCommentActivity reCommentActivity) {
    this.activity = reCommentActivity;
  }

  @Override
  public final boolean onLongClick(View v) {
    this.activity.textSelecting = true;
    this.activity.contentsText.setLinksClickable(false);
    this.activity.contentsText.setAutoLinkMask(0);
    this.activity.showCopyDialog(this.activity.comment.getContents());
    // Returning true consumes the long press.
    return true;
  }
}
