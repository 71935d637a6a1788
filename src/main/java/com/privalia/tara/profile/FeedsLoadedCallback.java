/*
 * Takes a fetched page: it stops the refresh and loading indicators, appends the rows, restores
 * tag taps, and decides from the row count whether paging continues. A short page ends paging,
 * shows the footer and queues ListHeightMeasurer, and page then advances. Any exception is printed
 * and dropped.
 */
package com.privalia.tara.profile;

import android.view.View;
import android.view.ViewTreeObserver;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.CommunityData;

import java.util.ArrayList;

final class FeedsLoadedCallback implements ListCallback<CommunityData> {
	final CommunityFragment owner;

	FeedsLoadedCallback(CommunityFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onLoaded(ArrayList<CommunityData> list) {
		try {
			if (this.owner.refreshLayout.isRefreshing())
				this.owner.refreshLayout.setRefreshing(false);
			if (this.owner.listener != null) {
				this.owner.listener.setListLoading(false);
			}

			this.owner.listView.isLoading = false;

			this.owner.feeds.addAll(list);
			this.owner.hashTagListView
					.setOnItemClickListener(this.owner.hashTagClickListener);

			// An empty first result hides the list and returns before page advances.
			if ((this.owner.feeds == null) || (this.owner.feeds.size() <= 0)) {
				this.owner.listView.setVisibility(View.GONE);
				this.owner.hasMore = false;
				return;
			}
			if (this.owner.listView.getVisibility() == View.GONE)
				this.owner.listView.setVisibility(View.VISIBLE);
			// E.g. 13 rows marks the last page; exactly 20 keeps paging, and an empty next page
			// then ends it.
			if (list.size() < 20) {
				this.owner.listView.setOnLoadMoreListener(null);
				this.owner.hasMore = false;
				this.owner.footerView.setVisibility(View.VISIBLE);
				this.owner.listEnd = true;
				if (this.owner.listView.getVisibility() != View.GONE) {
					ViewTreeObserver vto = this.owner.listView
							.getViewTreeObserver();
					if (vto != null)
						vto.addOnGlobalLayoutListener(new ListHeightMeasurer(
								this.owner));
				}
			} else {
				this.owner.hasMore = true;
				this.owner.listEnd = false;
			}

			this.owner.listView.requestLayout();
			this.owner.feedAdapter.notifyDataSetChanged();

			// Only a fresh first page scrolls back to the top, after layout.
			if (this.owner.page == 1)
				this.owner.listView.post(new RefreshSelectionTask(this));
			this.owner.page += 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
