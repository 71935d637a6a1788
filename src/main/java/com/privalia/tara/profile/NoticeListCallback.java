/*
 * Handles one loaded page of notices, but only while the fragment still has an activity and a
 * view. It stops all progress indicators, clears loadingMore and stores the requested page as the
 * current one. A non-empty page 1 replaces the list and scrolls back to the top after 50 ms, while
 * later pages are appended. A null or empty result turns paging off and, on page 1, hides the
 * list.
 */
package com.privalia.tara.profile;

import android.view.View;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.NoticeData;

import java.util.ArrayList;

final class NoticeListCallback implements ListCallback<NoticeData> {

    final NoticeListFragment fragment;
    final int requestPage;

    NoticeListCallback(NoticeListFragment fragment, int page) {
        this.fragment = fragment;
        this.requestPage = page;
    }

    @Override
    public void onLoaded(ArrayList<NoticeData> data) {
        // A response that arrives after the fragment lost its activity or view is dropped, and
        // page and loadingMore keep their current values.
        if (fragment.getActivity() == null || fragment.getView() == null) {
            return;
        }

        fragment.progressHelper.hide();
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
        if (fragment.listener != null) {
            fragment.listener.showProgress(false);
        }

        fragment.loadingMore = false;

        fragment.page = requestPage;

        if (data != null && data.size() > 0) {
            if (requestPage == 1) {
                // The clear is notified before the insert, so the inserted range starts at 0.
                fragment.notices.clear();
                fragment.adapter.notifyDataSetChanged();
                if (fragment.recyclerView.getVisibility() == View.GONE) {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            int startPosition = fragment.notices.size();
            fragment.notices.addAll(data);
            // The range notified starts at the old size and counts the new rows. For example, 20 old
            // rows plus 10 new rows gives 20..29.
            fragment.adapter.notifyItemRangeInserted(startPosition, data.size());

            if (requestPage == 1) {
                fragment.recyclerView.postDelayed(new ScrollToTopRunnable(this), 50L);
            }
        } else {
            fragment.hasMore = false;
            if (requestPage == 1) {
                fragment.recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
