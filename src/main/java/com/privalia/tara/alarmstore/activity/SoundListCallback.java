/*
 * When the alarm sound list loads, puts the built-in preset sounds in front of it and opens the
 * sound picker for a result with the alarm's checked sounds.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;

import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

final class SoundListCallback
    implements ListCallback<AlarmSound>
{

    final AlarmSettingActivity activity;


    SoundListCallback(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onLoaded(ArrayList<AlarmSound> arraylist)
    {
        // Presets are inserted at index 0 in their own order, ahead of every loaded sound; the
        // passed list itself is changed.
        arraylist.addAll(0, AlarmSound.preAlarmSounds(activity));
        Intent intent = new Intent(activity, AlarmSoundActivity.class);
        intent.putParcelableArrayListExtra("sounds", arraylist);
        intent.putParcelableArrayListExtra("checked_sounds", activity.alarm.getSounds());
        // Request code 2 tells this result apart from the photo picker's code 1.
        activity.startActivityForResult(intent, 2);
    }
}
