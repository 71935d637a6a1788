/*
 * Extends HoneyViewPager so that, right after a LoopPagerAdapter is set, the pager moves to a
 * starting position many rounds from position 0.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import com.privalia.tara.adapter.LoopPagerAdapter;
import com.privalia.tara.util.HoneyViewPager;

/**
 * A pager that loops: given a LoopPagerAdapter it starts on a page far from either end that shows
 * the first page, so it can go back from the first page as well as on from the last.
 */
public class InfiniteViewPager extends HoneyViewPager {

	/** How many rounds of pages lie before the starting page. */
	static final int ROUNDS_BEFORE = 1000;

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof LoopPagerAdapter) {
			int pages = ((LoopPagerAdapter) adapter).delegate.getCount();
			if (pages > 0) {
				// With 5 real pages the pager starts at 5000, a whole number of rounds in, with no
				// animation. An empty delegate or another adapter type keeps the default start.
				setCurrentItem(pages * ROUNDS_BEFORE, false);
			}
		}
	}
}
