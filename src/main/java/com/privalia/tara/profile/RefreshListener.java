/*
 * Pull-to-refresh listener that passes each refresh gesture to the community fragment's refresh
 * method.
 */
package com.privalia.tara.profile;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final CommunityFragment fragment;

	RefreshListener(CommunityFragment commFragment) {
		this.fragment = commFragment;
	}

	@Override
	public final void onRefresh() {
		fragment.refresh();
	}
}
