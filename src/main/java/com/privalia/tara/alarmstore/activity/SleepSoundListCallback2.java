package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

/**
 * Receives one page of sleep sounds for AlarmStoreActivity. An empty page sets the sleep sound end
 * mark; any other page is appended to sleepSounds and the pager adapter is refreshed.
 */
final class SleepSoundListCallback2 implements com.privalia.tara.api.callback.ListCallback<SleepSound> {
    final AlarmStoreActivity activity;

    SleepSoundListCallback2(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onLoaded(ArrayList<SleepSound> paramArrayList) {
        if (paramArrayList.size() <= 0) {
            AlarmStoreActivity.markSleepSoundsEnded(this.activity);
        } else {
            this.activity.sleepSounds.addAll(paramArrayList);
            this.activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
