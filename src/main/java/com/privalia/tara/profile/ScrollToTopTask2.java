/*
 * Runnable posted after a first-page load that scrolls the suggestion list back to its first row.
 */
package com.privalia.tara.profile;

final class ScrollToTopTask2 implements Runnable
{
	final SuggestionLoadListener loadListener;
	
	ScrollToTopTask2(SuggestionLoadListener loadListener)
	{
		this.loadListener = loadListener;
	}
	
	@Override
	public void run()
	{
		loadListener.fragment.recyclerView.scrollToPosition(0);
	}
}
