package com.privalia.tara.ui;

import android.widget.AbsListView;

final class LoveUScrollListener implements android.widget.AbsListView.OnScrollListener {
    final LoveUListActivity activity;

    LoveUScrollListener(LoveUListActivity activity) {
        this.activity = activity;
    }

    /**
     * Fetches the next page at the list end, but only if the last load returned exactly 30 items.
     */
    public final void onScroll(AbsListView view, int i, int j, int k) {
        // Load the next page once the end is reached and the last page was full
        if (i + j == k && Integer.valueOf("30").intValue() == activity.offset && !activity.loading) {
            // The flag is set before loading to prevent duplicate requests while scrolling.
            activity.loading = true;
            LoveUListActivity listActivity = activity;
            listActivity.page = listActivity.page + 1;
            activity.loadHistory();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int i) {
    }
}
