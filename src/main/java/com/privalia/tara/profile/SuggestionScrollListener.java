package com.privalia.tara.profile;

import android.support.v7.widget.RecyclerView;

/**
 * scroll action listener
 */
final class SuggestionScrollListener extends RecyclerView.OnScrollListener {
	final SuggestionFragment fragment;
	
	SuggestionScrollListener(SuggestionFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) 
	{
		super.onScrollStateChanged(recyclerView, newState);
		// The last scroll state is kept so paging only triggers while the user is scrolling.
		fragment.scrollState = newState;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);
		int visibleItemCount = recyclerView.getChildCount(); // number of visible items in recycler view
        int totalItemCount = recyclerView.getLayoutManager().getItemCount(); // number of items in recycler view
        
        // Assumes the fragment's manager is the one attached to this view.
        int pastVisibleItems = fragment.layoutManager.findFirstVisibleItemPosition(); // get the position of the first visible item
        
        // check if more pages may be loaded
        if(fragment.loading)
        {
	        // When every item fits on screen, scrolling never requests more.
	        if(visibleItemCount != totalItemCount) // not all items fit on the screen
	        {
	            // check if it was scrolled to the bottom of the list
	        	boolean needReload = visibleItemCount + pastVisibleItems >= totalItemCount;
	
		        if(!fragment.loadingMore && needReload && fragment.scrollState != RecyclerView.SCROLL_STATE_IDLE)
		        {
		        	// Set before the request so later scroll events cannot ask for the same page
		        	// twice.
		        	fragment.loadingMore = true;
		        	// The page is advanced before the request; the response writes it back.
		        	fragment.loadPage(++fragment.page);
		        }
	        }
        }
	}
}
