package com.privalia.tara.profile;

import android.widget.AbsListView;

/**
 * Scroll listener that asks the fragment for the next page once the last row of the grid is on
 * screen.
 */
final class InfiniteScrollListener implements AbsListView.OnScrollListener {
    final WhisperFragment fragment;

    InfiniteScrollListener(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: rows 40 to 49 visible out of 50 gives 40 + 10 == 50, which requests more. The
        // loading and noMoreData flags stop repeat requests while scrolling continues.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !fragment.loading && !fragment.noMoreData) {
            fragment.requestMore();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
