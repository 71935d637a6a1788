/*
 * Close button of the alarm sound picker; clicking it finishes the activity and does nothing else.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class SoundCloseListener
    implements android.view.View.OnClickListener
{
    final AlarmSoundActivity activity;

    SoundCloseListener(AlarmSoundActivity alarmsoundactivity)
    {
        activity = alarmsoundactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
