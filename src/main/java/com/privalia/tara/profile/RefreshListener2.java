/*
 * Pull-to-refresh handler that reloads the timeline starting from page 1 when the swipe refresh
 * layout fires.
 */
package com.privalia.tara.profile;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
	final TimelineFragment fragment;
	RefreshListener2(TimelineFragment paramTimelineFragment) {
		this.fragment = paramTimelineFragment;
	}
	@Override
	public final void onRefresh() {
		fragment.loadTimelines(1);
	}
}
