/*
 * Stores a boolean result as the sleep-sound screen's loading flag, which SleepSoundScrollListener
 * checks before asking for more sounds.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.api.BooleanCallback;

final class LoadingStateCallback
    implements BooleanCallback
{
    final AlarmSleepSoundActivity activity;

    LoadingStateCallback(AlarmSleepSoundActivity alarmsleepsoundactivity)
    {
        activity = alarmsleepsoundactivity;
    }

    public final void onResult(boolean flag)
    {
        activity.loading = flag;
    }
}
