/*
 * Handles a successful sleep-sound purchase: marks the chosen sound purchased, copies the download
 * URL from the returned SleepSound, and opens the content download screen with a one-element list
 * holding that sound.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;

import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.api.callback.Callback;

import java.util.ArrayList;

final class SleepSoundPurchaseCallback
    implements Callback
{
    final AlarmSleepSoundActivity activity;
    final SleepSound sound;

    SleepSoundPurchaseCallback(AlarmSleepSoundActivity alarmsleepsoundactivity, SleepSound sleepsound)
    {
        activity = alarmsleepsoundactivity;
        sound = sleepsound;
    }

    public final void onResult(Object obj)
    {
        // The result must be a SleepSound; only its URL is read, and the sound held here is what
        // gets passed on.
        SleepSound sleepsound = (SleepSound)obj;
        sound.setPurchased(true);
        sound.setUrl(sleepsound.getUrl());
        obj = new Intent(activity, HolicContentDownloadActivity.class);
        ArrayList arraylist = new ArrayList();
        arraylist.add(sound);
        ((Intent) (obj)).putParcelableArrayListExtra("sleep_sounds", arraylist);
        activity.startActivity(((Intent) (obj)));
    }
}
