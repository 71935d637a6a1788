/*
 * Runs after a sleep sound purchase succeeds in the store. The result is read as a SleepSound for
 * its URL, and the original sound is marked purchased with that URL. HolicContentDownloadActivity
 * then starts with it under the "sleep_sounds" extra, not the "sounds" extra used for alarm
 * sounds.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;

import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

final class SleepPurchaseCallback implements com.privalia.tara.api.callback.Callback {
    final AlarmStoreActivity activity;
    final SleepSound sound;

    SleepPurchaseCallback(AlarmStoreActivity paramAlarmStoreActivity, SleepSound paramSleepSound) {
        this.activity = paramAlarmStoreActivity;
        this.sound = paramSleepSound;
    }

    @Override
    public final void onResult(Object paramObject) {
        SleepSound localSleepSound = (SleepSound) paramObject;
        this.sound.setPurchased(true);
        this.sound.setUrl(localSleepSound.getUrl());
        Intent localIntent = new Intent(this.activity, HolicContentDownloadActivity.class);
        ArrayList localArrayList = new ArrayList();
        localArrayList.add(this.sound);
        localIntent.putParcelableArrayListExtra("sleep_sounds", localArrayList);
        this.activity.startActivity(localIntent);
    }
}
