/*
 * Once the pager settles (state 0 is idle), the options menu is rebuilt. If the first page is
 * showing, the adapter's playback is stopped; the null check covers swipes made before the store
 * content has loaded.
 */
package com.privalia.tara.alarmstore.activity;

final class StorePageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final AlarmStoreActivity activity;

    StorePageChangeListener(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int paramInt) {
        if (paramInt == 0) {
            this.activity.invalidateOptionsMenu();
            if ((this.activity.viewPager.getCurrentItem() == 0) && (this.activity.pagerAdapter != null)) {
                this.activity.pagerAdapter.stopPlayback();
            }
        }
    }

    @Override
    public final void onPageSelected(int paramInt) {
    }
}
