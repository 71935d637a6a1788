/*
 * Runs after an alarm sound purchase succeeds in AlarmSoundActivity. The result object is read as
 * an AlarmPhoto only for its URL. The sound is then marked purchased with that URL, and
 * HolicContentDownloadActivity is started with it as a one-item "sounds" parcelable list.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;

import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

final class AlarmSoundPurchaseCallback implements com.privalia.tara.api.callback.Callback {
    final AlarmSoundActivity activity;
    final AlarmSound sound;

    AlarmSoundPurchaseCallback(AlarmSoundActivity paramAlarmSoundActivity, AlarmSound paramAlarmSound) {
        this.activity = paramAlarmSoundActivity;
        this.sound = paramAlarmSound;
    }

    @Override
    public final void onResult(Object paramObject) {
        AlarmPhoto localAlarmPhoto = (AlarmPhoto) paramObject;
        // Both fields are set before the sound is parceled, so the download screen receives the
        // new URL.
        this.sound.setPurchased(true);
        this.sound.setUrl(localAlarmPhoto.getUrl());
        Intent localIntent = new Intent(this.activity, HolicContentDownloadActivity.class);
        ArrayList localArrayList = new ArrayList();
        localArrayList.add(this.sound);
        localIntent.putParcelableArrayListExtra("sounds", localArrayList);
        this.activity.startActivity(localIntent);
    }
}
