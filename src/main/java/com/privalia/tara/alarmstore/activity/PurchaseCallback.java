/*
 * Purchase result handler for one sleep sound. It marks the held sound as purchased, copies the
 * download URL from the returned sound, and opens the download activity with a one-item list under
 * the sleep_sounds key.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;

import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.api.callback.Callback;

import java.util.ArrayList;

final class PurchaseCallback implements Callback {
    final AlarmMyItemActivity activity;
    final SleepSound        sound;

    PurchaseCallback(AlarmMyItemActivity activity, SleepSound sound) {
        this.activity = activity;
        this.sound = sound;

    }

    @Override
    public final void onResult(Object result) {
        SleepSound tempSound = (SleepSound) result;

        // The sound from the result is used only for its URL; the held object is the one marked
        // and sent on.
        sound.setPurchased(true);

        sound.setUrl(tempSound.getUrl());

        Intent downloadIntent = new Intent(activity, HolicContentDownloadActivity.class);
        ArrayList<SleepSound> sounds = new ArrayList<SleepSound>();
        sounds.add(sound);

        downloadIntent.putParcelableArrayListExtra("sleep_sounds", sounds);
        activity.startActivity(downloadIntent);


    }
}
