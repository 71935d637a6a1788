/*
 * Load-more hook that asks the community fragment to load more feeds.
 */
package com.privalia.tara.profile;

import com.privalia.tara.view.LoadMoreCallback;

final class DismissListener implements LoadMoreCallback {

	final CommunityFragment fragment;

	DismissListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}

	public final void onLoadMore() {
		fragment.loadFeeds();
	}
}
