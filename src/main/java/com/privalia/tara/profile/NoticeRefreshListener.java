/*
 * A swipe-to-refresh gesture reloads the notice list from page 1, which also turns paging back on.
 */
package com.privalia.tara.profile;

import android.support.v4.widget.SwipeRefreshLayout;

final class NoticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NoticeListFragment fragment;

    NoticeRefreshListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(1);
    }
}
