/*
 * Adds each loaded page of sleep sounds to the activity's list and refreshes the adapter; an empty
 * page instead marks the list as ended.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

final class SleepSoundListCallback
    implements ListCallback<SleepSound>
{

    final AlarmSleepSoundActivity activity;

    SleepSoundListCallback(AlarmSleepSoundActivity alarmsleepsoundactivity)
    {
        activity = alarmsleepsoundactivity;
    }

    public final void onLoaded(ArrayList<SleepSound> arraylist)
    {
        if(arraylist.size() <= 0)
        {
            AlarmSleepSoundActivity.markSoundsEnded(activity);
        } else
        {
            // Appends rather than replaces, so earlier pages stay in the list.
            activity.sounds.addAll(arraylist);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
