/*
 * Close button of the sleep-sound screen; clicking it finishes the activity and does nothing else.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class SleepSoundCloseListener
    implements android.view.View.OnClickListener
{
    final AlarmSleepSoundActivity activity;

    SleepSoundCloseListener(AlarmSleepSoundActivity alarmsleepsoundactivity)
    {
        activity = alarmsleepsoundactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
