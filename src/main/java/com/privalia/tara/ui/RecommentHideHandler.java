/*
 * Applies the answer to hiding or showing one reply. If the returned hide count has reached
 * AppPreferences.maxItems, the reply is removed from the list; otherwise its hide flag and count
 * are updated in place.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ReCommentData;
import com.privalia.tara.util.AppPreferences;

final class RecommentHideHandler implements Callback {
  final ReCommentActivity activity;
  final int index;
  final boolean isHide;

  RecommentHideHandler(ReCommentActivity activity, int index, boolean isHide) {
    this.activity = activity;
    this.index = index;
    this.isHide = isHide;
  }

  @Override
  public final void onResult(Object cData) {
    ReCommentData theData = (ReCommentData) cData;
    // For example, if maxItems is 3 and the returned count is 3, the reply leaves the list; a
    // count of 2 only updates it.
    if (theData.getHideCount() >= AppPreferences.maxItems) {
      activity.replies.remove(index);
      activity.adapter.notifyDataSetChanged();
    } else {
      ((ReCommentData) activity.replies.get(index)).setCommentHide(isHide);
      ((ReCommentData) activity.replies.get(index)).setHideCount(theData.getHideCount());
      activity.adapter.notifyDataSetChanged();
    }
  }
}
