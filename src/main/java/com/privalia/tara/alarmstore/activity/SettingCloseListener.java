/*
 * Close button of the alarm settings screen; it finishes the activity without saving the edited
 * alarm.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class SettingCloseListener
    implements android.view.View.OnClickListener
{
    final AlarmSettingActivity activity;

    SettingCloseListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
