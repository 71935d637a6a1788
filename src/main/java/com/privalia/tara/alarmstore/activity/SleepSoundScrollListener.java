/*
 * Requests the next page of sleep sounds once the list is scrolled to its end, unless a load is
 * under way or no more items remain.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.AbsListView;

final class SleepSoundScrollListener
    implements android.widget.AbsListView.OnScrollListener
{
    final AlarmSleepSoundActivity activity;

    SleepSoundScrollListener(AlarmSleepSoundActivity alarmsleepsoundactivity)
    {
        activity = alarmsleepsoundactivity;
    }

    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // First visible index plus visible count equals the total when the last row shows; for
        // example 12 + 8 == 20.
        if(!activity.noMoreItems && !activity.loading && i + j == k)
            AlarmSleepSoundActivity.loadMoreSounds(activity);
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
