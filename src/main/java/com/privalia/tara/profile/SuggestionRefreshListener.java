/*
 * Pull-to-refresh handler that reloads the suggestions from page 1, replacing the rows and
 * re-enabling scroll paging.
 */
package com.privalia.tara.profile;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * pull to refresh action
 */
final class SuggestionRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final SuggestionFragment fragment;
	
	SuggestionRefreshListener(SuggestionFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh()
	{
		fragment.loadPage(1);
	}
}
