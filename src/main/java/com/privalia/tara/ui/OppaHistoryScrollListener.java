/*
 * Asks the activity to load the next history page when the list has been scrolled to its last
 * item.
 */
package com.privalia.tara.ui;

import android.widget.AbsListView;

final class OppaHistoryScrollListener implements AbsListView.OnScrollListener {
    final OppaHistoryListActivity activity;

    OppaHistoryScrollListener(OppaHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // nothing to do
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This is true when the last item is visible, for example 20 + 10 visible with 30 in
        // total. It is also true for an empty list, where 0 + 0 == 0.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            // The next page is requested only when the previous page held exactly 30 entries and
            // no load is running, so a shorter page ends paging. isLoading is set before the call,
            // so further scroll events cannot start a second request.
            if (Integer.valueOf("30").intValue() == activity.lastPageSize && !activity.isLoading) {
                activity.isLoading = true;
                activity.page++;
                OppaHistoryListActivity.loadPage(activity, activity.page);
            }
        }
    }
}
