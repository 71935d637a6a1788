package com.privalia.tara;

import android.support.v4.view.ViewPager;

/**
 * Tracks whether the intro pager is scrolling, dragged by the user or settling on a page.
 */
final class IntroPageListener extends ViewPager.SimpleOnPageChangeListener {
    final IntroActivity activity;

    IntroPageListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Nothing to do
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    	// Any state other than idle marks the pager as scrolling.
    	activity.pagerScrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }
}
