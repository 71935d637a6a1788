/*
 * Same rule as ButtonScrollListener, applied to the owner's write layout: hidden only at the
 * bottom of a non-empty list once listEnd is set, shown otherwise.
 */
package com.privalia.tara.profile;

import android.view.View;
import android.widget.AbsListView;

final class WriteScrollListener implements AbsListView.OnScrollListener {
	final CommunityFragment owner;

	WriteScrollListener(CommunityFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// At the bottom means the last row is on screen, e.g. 10 visible rows of 30 with the first
		// visible at 20.
		if (((firstVisibleItem >= totalItemCount - visibleItemCount)
				&& (totalItemCount != 0) && (this.owner.listEnd)))
			this.owner.writeLayout.setVisibility(View.GONE);
		else
			this.owner.writeLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
