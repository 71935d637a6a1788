/*
 * Runs when the delete dialog is confirmed. It picks the action by comparing the logged-in
 * member's sequence with the comment author's sequence.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

import com.privalia.tara.util.AppPreferences;

final class DeleteConfirmListener3 implements DialogInterface.OnClickListener {
  final DeleteClickListener l;

  DeleteConfirmListener3(DeleteClickListener listener) {
    this.l = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    long memberSeq = AppPreferences.getLoginMember(l.activity.getApplicationContext()).getMemberSeq();
    // the author's own comment is removed; anyone else's is hidden
    if (l.activity.comment.getMember().getMemberSeq() == memberSeq) {
      // For the author's own comment, loadRepliesPage is called with the comment's sequence.
      l.activity.loadRepliesPage(l.activity.comment.getTimelineCommentSeq());
    } else {
      // Passes a null url and the negated hide flag, so a hidden comment is asked to be shown and
      // a shown one hidden, along with the activity's position.
      l.activity.postReply(l.activity.comment.getTimelineCommentSeq(), null,
          !l.activity.comment.isCommentHide(), l.activity.position);
    }
  }
}
