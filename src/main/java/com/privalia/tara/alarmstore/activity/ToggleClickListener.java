/*
 * Click handler for the AM/PM button; it hands the switch to the settings activity's toggleAmPm
 * and holds no state of its own.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class ToggleClickListener
    implements android.view.View.OnClickListener
{

    final AlarmSettingActivity activity;

    ToggleClickListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(View view)
    {
        activity.toggleAmPm();
    }
}
