/*
 * Watches timeline scrolling to set the write button and to start paging. Each scroll event reads
 * the visible child count, the total item count and the first visible position. From these it
 * chooses the write button's visibility and requests the next page when the bottom is reached
 * during a scroll.
 */
package com.privalia.tara.profile;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.privalia.tara.config.AppConfig;

/**
 * timeline 의 scroll listener 
 */
final class TimelineScrollListener extends RecyclerView.OnScrollListener {
	final TimelineFragment fragment;
	TimelineScrollListener(TimelineFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public final void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt) {
		super.onScrollStateChanged(paramRecyclerView, paramInt);
		// Paging below requires this state to be non-zero, that is, not SCROLL_STATE_IDLE.
		fragment.menuState = paramInt;
	}
	@Override
	public final void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2) {
		super.onScrolled(paramRecyclerView, paramInt1, paramInt2);
		int i = paramRecyclerView.getChildCount();
		int j = paramRecyclerView.getLayoutManager().getItemCount();
		int k = 0;
		if ((fragment.layoutManager instanceof LinearLayoutManager)) {
			k = ((LinearLayoutManager) fragment.layoutManager).findFirstVisibleItemPosition();
		} else if ((fragment.layoutManager instanceof StaggeredGridLayoutManager)) {
			StaggeredGridLayoutManager gridLayout = (StaggeredGridLayoutManager) fragment.layoutManager;
			// For staggered grids only the first span's first visible position is used.
			int[] arrayOfInt = gridLayout.findFirstVisibleItemPositions(new int[gridLayout.getSpanCount()]);
			k = arrayOfInt[0];
		}
		// Example: 20 items, 5 children and first visible 15 give 15 >= 20-5, so the button hides
		// once endReached is set.
		if ((k >= j - i) && (j != 0) && (fragment.endReached)) {
			fragment.writeLayout.setVisibility(View.GONE);
		} else if ((fragment.registeredMember == null) && (AppConfig.adminWriteEnabled) && (fragment.member.isAdmin())) {
			fragment.writeLayout.setVisibility(View.VISIBLE);
			fragment.writeLayout.setOnClickListener(fragment.writeClickListener);
		} else if ((fragment.registeredMember == null) && (AppConfig.memberWriteEnabled) && (!fragment.member.isAdmin())) {
			fragment.writeLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.writeLayout.setVisibility(View.INVISIBLE);
		}

		// Example: 5 children, first visible 15 and 20 items give 15+5 >= 20, so the bottom counts
		// as reached.
		if ((fragment.refreshing) && (i != j)) {
			int m = 0;
			if (k + i >= j) {
				m = 1;
			}
			// loadingMore stops repeated requests from consecutive scroll events until
			// TimelineListCallback or ErrorUiListener clears it; ++ advances page before the call.
			if ((!fragment.loadingMore) && (m != 0) && (fragment.menuState != 0)) {
				fragment.loadingMore = true;
				fragment.loadTimelines(++fragment.page);
			}
		}

	}
}
