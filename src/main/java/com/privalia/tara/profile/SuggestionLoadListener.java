/*
 * Merges one page of suggestions into SuggestionFragment: it stops the refresh and loading
 * indicators, clears loadingMore and records the page, then replaces the rows for page 1 or
 * appends them for later pages. A null or empty result switches scroll paging off and, for page 1,
 * hides the list.
 */
package com.privalia.tara.profile;

import android.view.View;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.SuggestionData;

import java.util.ArrayList;

final class SuggestionLoadListener implements ListCallback<SuggestionData>
{
	final int page;
	final SuggestionFragment fragment;

	SuggestionLoadListener(SuggestionFragment fragment, int page)
	{
		this.fragment = fragment;
		this.page = page;
	}
	
	@Override
	public void onLoaded(ArrayList<SuggestionData> items)
	{
		// Returns before touching any state, including loadingMore and page, once the fragment is
		// detached or has no view.
		if(fragment.getActivity() == null || fragment.getView() == null)
		{
			return;
		}
		if(fragment.refreshLayout.isRefreshing())
		{
			fragment.refreshLayout.setRefreshing(false);
		}
		if(fragment.listener != null)
		{
			fragment.listener.setListLoading(false);
		}
		fragment.loadingMore = false;
		fragment.page = page;
		if(items != null && items.size() > 0)
		{
			if(page == 1)
			{
				fragment.suggestions.clear();
				fragment.adapter.notifyDataSetChanged();
				if(fragment.recyclerView.getVisibility() == View.GONE)
				{
					fragment.recyclerView.setVisibility(View.VISIBLE);
				}
			}
			
			// Example: 20 rows held and page 2 returns 10, so positionStart is 20 and rows 20 to
			// 29 are inserted.
			int positionStart = fragment.suggestions.size();
			fragment.suggestions.addAll(items);
			// Notifies the adapter of the new items, from the old size on.
			fragment.adapter.notifyItemRangeInserted(positionStart, items.size());
			
			if(page == 1)
			{
				// Posted on the list with a 50 ms delay rather than scrolled at once.
				fragment.recyclerView.postDelayed(new ScrollToTopTask2(this), 50);
			}
				
		}
		else
		{
			// no more pages to load
			fragment.loading = false;
			
			if(page == 1)
			{
				fragment.recyclerView.setVisibility(View.GONE);
			}
		}
	}
}
