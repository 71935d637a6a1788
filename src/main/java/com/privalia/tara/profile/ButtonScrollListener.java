/*
 * Shows the owner's floating write button while the list scrolls, and hides it only at the very
 * bottom of a non-empty list whose owner has set listEnd.
 */
package com.privalia.tara.profile;

import android.view.View;
import android.widget.AbsListView;

final class ButtonScrollListener implements AbsListView.OnScrollListener {
	final CommunityFragment owner;

	ButtonScrollListener(CommunityFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// E.g. 25 rows with 6 visible: the button hides once the first visible row is 19 or later.
		if (((firstVisibleItem >= totalItemCount - visibleItemCount)
				&& (totalItemCount != 0) && (this.owner.listEnd)))
			this.owner.writeButton.setVisibility(View.GONE);
		else
			this.owner.writeButton.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
