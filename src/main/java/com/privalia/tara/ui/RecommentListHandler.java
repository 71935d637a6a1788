/*
 * Puts a loaded page of replies into the list. With parentSeq at -1 the page replaces the list and
 * the view scrolls to the top; otherwise it is appended. A page of fewer than 10 shows the end
 * footer. A full page shows the more footer and moves parentSeq to the last reply's sequence, so
 * later pages are appended.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.ReCommentData;

import java.util.ArrayList;

final class RecommentListHandler implements ListCallback<ReCommentData> {
  final ReCommentActivity activity;

  RecommentListHandler(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoaded(ArrayList<ReCommentData> replies) {
    // Stops the pull-to-refresh spinner if one is showing.
    if (activity.refreshLayout.isRefreshing())
      activity.refreshLayout.setRefreshing(false);
    if (activity.parentSeq == -1) {
      activity.replies.clear();
    }
    activity.replies.addAll(replies);
    activity.adapter.notifyDataSetChanged();
    if (activity.parentSeq == -1) {
      // The scroll is posted to the list with a 50 ms delay instead of being set at once.
      activity.listView.postDelayed(new ScrollToTopRunnable2(this), 50);
    }

    // a short page means there is nothing more to load
    if (replies.size() < 10) {
      // The other footer is removed first, and the new one is added only when no footer is left,
      // so at most one of the two is attached.
      activity.listView.removeFooterView(activity.moreFooterView);
      if (activity.listView.getFooterViewsCount() == 0)
        activity.listView.addFooterView(activity.footerView);
    } else {
      activity.listView.removeFooterView(activity.footerView);
      if (activity.listView.getFooterViewsCount() == 0)
        activity.listView.addFooterView(activity.moreFooterView);
      activity.moreFooterView.setVisibility(View.VISIBLE);
      // For example, a page of 10 replies sets parentSeq to the tenth reply's sequence, and the
      // next page skips the clear and the scroll.
      activity.parentSeq = replies.get(replies.size() - 1).getTimelineRecommentSeq();
    }
  }
}
