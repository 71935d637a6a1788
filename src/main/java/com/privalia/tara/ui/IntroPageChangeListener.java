/*
 * Keeps the introduction activity's current page in step with swipes, so the next button knows
 * whether the last page is showing.
 */
package com.privalia.tara.ui;

final class IntroPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final JoinIntroduceActivity activity;

    IntroPageChangeListener(JoinIntroduceActivity activity) {
        this.activity = activity;
    }

    public final void onPageSelected(int i) {
        activity.currentPage = i;
    }

    public final void onPageScrollStateChanged(int i) {
    }
}
