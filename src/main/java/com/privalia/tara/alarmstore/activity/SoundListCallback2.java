/*
 * Receives one page of alarm sounds for AlarmStoreActivity. An empty page sets the alarm sound end
 * mark; any other page is appended to sounds and the pager adapter is refreshed.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

final class SoundListCallback2 implements com.privalia.tara.api.callback.ListCallback<AlarmSound> {
    final AlarmStoreActivity activity;

    SoundListCallback2(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onLoaded(ArrayList<AlarmSound> paramArrayList) {
        if (paramArrayList.size() <= 0) {
            AlarmStoreActivity.markAlarmSoundsEnded(this.activity);
        } else {
            this.activity.sounds.addAll(paramArrayList);
            this.activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
