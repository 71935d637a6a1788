/*
 * Plays the alarm's next sound in the preview, cycling through its sound list. It first cancels
 * the sound timer, then, if the activity is not finishing and the next snooze fire date is not
 * above 0, prepares the sound at soundIndex, starts it and advances the index.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.TimerTask;

final class SoundPlayTask extends TimerTask
{
    final AlarmPreviewActivity activity;

    SoundPlayTask(AlarmPreviewActivity alarmpreviewactivity)
    {
        super();
        activity = alarmpreviewactivity;
    }

    public final void run()
    {
    	AlarmPreviewActivity.cancelSoundTimer(activity);
        if(!activity.isFinishing() && activity.alarm.getNextSoonzeFireDate() <= 0L)
        {
            // soundIndex must lie inside the alarm's sound list, so the list can't be empty here.
            AlarmSound alarmsound = (AlarmSound)activity.alarm.getSounds().get(activity.soundIndex);
            activity.mediaPlayer.reset();
            alarmsound.prepareSound(activity, activity.mediaPlayer, false);
            activity.mediaPlayer.setOnCompletionListener(null);
            activity.mediaPlayer.start();
            activity.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
            activity.soundIndex++;
            // Past the last sound the index is rewound; with 3 sounds, playing index 2 makes it 3,
            // which calls rewindSounds.
            if(activity.soundIndex >= activity.alarm.getSounds().size())
            {
                AlarmPreviewActivity.rewindSounds(activity);
            }
        }
    }
}
