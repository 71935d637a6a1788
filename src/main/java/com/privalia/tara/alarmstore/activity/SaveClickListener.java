/*
 * Click handler that hands saving to the settings activity's own save method and keeps no state
 * besides that activity.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class SaveClickListener
    implements android.view.View.OnClickListener
{

    final AlarmSettingActivity activity;

    SaveClickListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(View view)
    {
        activity.save();
    }
}
