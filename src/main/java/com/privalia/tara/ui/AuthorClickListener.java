/*
 * Forwards a tap on the author to the activity's adapter listener, with the member of the shown
 * comment.
 */
package com.privalia.tara.ui;

import android.view.View;

final class AuthorClickListener implements View.OnClickListener {
  final ReCommentActivity activity;

  AuthorClickListener(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View c) {
    activity.adapterListener.onMemberClick(activity.comment.getMember());
  }
}
