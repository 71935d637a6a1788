/*
 * Updates the reply screen after one reply is deleted. It removes the reply at index and refreshes
 * the adapter, then copies the recomment choose flag and count from the returned CommentData and
 * redraws the counts.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommentData;

final class RecommentDeleteHandler implements Callback {
  final ReCommentActivity activity;
  final int index;

  RecommentDeleteHandler(ReCommentActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

	@Override
	public final void onResult(Object cData) {
		activity.comment.setRecommentCount(((CommentData) cData).getRecommentCount());
    // index must still match the reply's position in replies; an earlier removal would shift it to
    // another item.
    activity.replies.remove(index);
    activity.adapter.notifyDataSetChanged();
    activity.comment.setRecommentChoose(((CommentData) cData).isRecommentChoose());
    activity.comment.setRecommentCount(((CommentData) cData).getRecommentCount());
    activity.refreshCounts();
	}
}
