/*
 * Receives one page of timeline items. While the fragment is attached, it stops the refresh
 * spinner, clears loadingMore and records the page number. A non-empty page is appended to
 * fragment.timelines with the footer shown. An empty or null page marks the end and hides the
 * footer, and on page 1 with no header the list view is hidden.
 */
package com.privalia.tara.profile;

import android.view.View;
import com.privalia.tara.adapter.TimelineAdapter;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

final class TimelineListCallback implements ListCallback<TimeLineData> {
	final TimelineFragment fragment;
	/**
	 * The page number this request loaded; it becomes fragment.page.
	 */
	final int position;
	TimelineListCallback(TimelineFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}
	@Override
	public final void onLoaded(ArrayList<TimeLineData> timelineDatas) {
		if ((fragment.getActivity() != null) && (fragment.getView() != null)) {
			if (fragment.refreshLayout.isRefreshing()) {
				fragment.refreshLayout.setRefreshing(false);
			}
			fragment.loadingMore = false;
			fragment.page = position;
			if ((timelineDatas != null) && (timelineDatas.size() > 0)) {
				if (fragment.recyclerView.getVisibility() == View.GONE) {
					fragment.recyclerView.setVisibility(View.VISIBLE);
				}

				fragment.adapter.setShowFooter(true);
				fragment.timelines.addAll(timelineDatas);
				fragment.adapter.notifyDataSetChanged();
				if (position == 1) {
					// Posted with a delay, so the scroll runs after the adapter change has been
					// laid out.
					fragment.recyclerView.postDelayed(new DelayedScrollRunnable(this), 50L);
				}
				if (fragment.listener != null) {
					fragment.listener.setLoading(false);
				}
			} else {
				fragment.endReached = true;
				fragment.adapter.setShowFooter(false);
				// In the list layout the adapter's showFooter2 mirrors endReached, which is true
				// at this point.
				if (AppConfig.timelineListType == "params_timeline_list_type_list") {
					((TimelineAdapter) fragment.adapter).showFooter2 = fragment.endReached;
				}
				// Page 1 empty and no header means there is nothing to show at all.
				if ((position == 1) && (!fragment.adapter.isShowHeader())) {
					fragment.recyclerView.setVisibility(View.GONE);
				}
			}
		}
	}

	
}
