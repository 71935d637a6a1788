package com.privalia.tara;

import android.support.v4.view.ViewPager;

/**
 * Tracks whether the user has moved off the first intro page.
 */
final class IntroPageListener extends ViewPager.SimpleOnPageChangeListener {
    final IntroActivity activity;

    IntroPageListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int state) {
        // Nothing to do
    }

    @Override
    public final void onPageScrollStateChanged(int scrollPosition) {
    	// Any position other than 0 marks the intro as shown.
    	activity.hasShownIntro = scrollPosition != 0;
    }
}
