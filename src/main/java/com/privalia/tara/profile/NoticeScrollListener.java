/*
 * Loads the next notice page when the user scrolls to the end of the list. onScrollStateChanged
 * stores the scroll state in the fragment. onScrolled checks hasMore, loadingMore and that
 * scrolling is in progress before it advances page and calls loadPage.
 */
package com.privalia.tara.profile;

import android.support.v7.widget.RecyclerView;

final class NoticeScrollListener extends RecyclerView.OnScrollListener {

    final NoticeListFragment fragment;

    NoticeScrollListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        fragment.scrollState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();

        // There is nothing to page when paging is off or when every item already fits on screen.
        if (!fragment.hasMore || visibleItemCount == totalItemCount) {
            return;
        }

        // For example, 5 visible rows starting at position 15 of 20 gives 20 >= 20, so the end has
        // been reached.
        boolean shouldLoading = (visibleItemCount + firstVisibleItem) >= totalItemCount;

        if (!fragment.loadingMore && shouldLoading && fragment.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            fragment.loadingMore = true;

            // page goes up before the call; NoticeErrorListener steps it back if this load fails.
            fragment.loadPage(++fragment.page);
        }
    }
}
