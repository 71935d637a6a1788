/*
 * Receives the Boolean answer to a loveu change. When the answer is false, it restores the flag
 * and moves the count back by one; a true answer leaves the state as set.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class LoveuResultHandler implements Callback {
  final ReCommentActivity activity;
  final boolean newloveu;

  LoveuResultHandler(ReCommentActivity activity, boolean newloveu) {
    this.activity = activity;
    this.newloveu = newloveu;
  }

  @Override
  public final void onResult(Object cData) {
    // the request failed: undo the optimistic change
    if (!(Boolean) cData) {
      activity.comment.setLoveuChoose(!newloveu);

      // If newloveu was true the count had been raised, so 6 returns to 5; if it was false the
      // count had been lowered and goes back up.
      if (newloveu)
        activity.comment.setLoveuCount(activity.comment.getLoveuCount() - 1);
      else
        activity.comment.setLoveuCount(activity.comment.getLoveuCount() + 1);
      activity.refreshCounts();
    }
  }
}
