package com.privalia.tara.view;

/**
 * Told when a LoadMoreListView reaches its end and wants its next page.
 */
public interface LoadMoreCallback {
	void onLoadMore();
}
