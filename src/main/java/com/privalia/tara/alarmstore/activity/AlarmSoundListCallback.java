/*
 * Receives one page of alarm sounds for AlarmSoundActivity. An empty page sets the end-of-list
 * mark through markSoundsEnded; any other page is appended to the shared sounds list and the
 * adapter is refreshed.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

final class AlarmSoundListCallback implements com.privalia.tara.api.callback.ListCallback<AlarmSound> {
    final AlarmSoundActivity activity;

    AlarmSoundListCallback(AlarmSoundActivity paramAlarmSoundActivity) {
        this.activity = paramAlarmSoundActivity;
    }

    @Override
    public final void onLoaded(ArrayList<AlarmSound> paramArrayList) {
        if (paramArrayList.size() <= 0) {
            AlarmSoundActivity.markSoundsEnded(this.activity);
        } else {
            this.activity.sounds.addAll(paramArrayList);
            this.activity.soundAdapter.notifyDataSetChanged();
        }
    }
}
