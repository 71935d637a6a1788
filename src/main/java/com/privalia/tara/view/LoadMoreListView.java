/*
 * Registers itself as the ListView's scroll listener and forwards each event to an optional owner
 * listener. It then checks whether the last row is on screen and, if so, fires the load callback.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks its LoadMoreCallback for the next page once its last row is scrolled into view;
 * a list whose rows all fit asks for none. isLoading is set as it asks, and the owner clears it
 * when the page has come, so one scroll asks once.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	public boolean isLoading;
	private LoadMoreCallback loadMoreListener;
	private OnScrollListener scrollListener;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// super is called directly because the override below only stores the owner's listener.
		super.setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(LoadMoreCallback listener) {
		loadMoreListener = listener;
	}

	/** The owner's scroll listener is told of every scroll as well. */
	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// With 10 first visible, 5 visible and 15 in all, 10 + 5 >= 15 asks. visibleItemCount > 0
		// skips the empty layout pass, and totalItemCount > visibleItemCount skips a list that
		// already fits.
		if (loadMoreListener != null && !isLoading && visibleItemCount > 0 && totalItemCount > visibleItemCount
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Set before the call, so further scroll events during the load do not ask again.
			isLoading = true;
			loadMoreListener.onLoadMore();
		}
	}
}
