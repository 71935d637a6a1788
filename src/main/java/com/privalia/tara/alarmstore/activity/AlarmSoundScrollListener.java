/*
 * Starts paging in AlarmSoundActivity when the list is scrolled to its bottom, provided no load is
 * running and the end has not been reached.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.AbsListView;

final class AlarmSoundScrollListener implements AbsListView.OnScrollListener {
    final AlarmSoundActivity activity;

    AlarmSoundScrollListener(AlarmSoundActivity paramAlarmSoundActivity) {
        this.activity = paramAlarmSoundActivity;
    }

    @Override
    public final void onScroll(AbsListView paramAbsListView, int paramInt1,
                               int paramInt2, int paramInt3) {
        // First visible plus visible count equals the total only when the last row is on screen,
        // e.g. 20 + 10 == 30.
        if ((!this.activity.soundsEnded) && (!this.activity.loading) && (paramInt1 + paramInt2 == paramInt3)) {
            AlarmSoundActivity.loadMoreSounds(this.activity);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
    }
}
