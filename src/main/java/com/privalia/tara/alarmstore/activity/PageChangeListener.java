/*
 * Pager listener that acts only when a swipe settles: it refreshes the options menu and, on the
 * first page, stops the adapter's playback.
 */
package com.privalia.tara.alarmstore.activity;

final class PageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

    final AlarmMyItemActivity activity;

    PageChangeListener(AlarmMyItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int value) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 0 is the idle state, reached once dragging and settling have both ended.
        if(state == 0) {
            activity.invalidateOptionsMenu();

            if(activity.viewPager.getCurrentItem() == 0) {
                // The null check covers the time before any adapter has been set on the activity.
                if(activity.pagerAdapter != null)
                    activity.pagerAdapter.stopPlayback();
            }
        }
    }

}
