/*
 * Sets the edited alarm's repeat interval from whichever of the four repeat buttons was clicked,
 * then redraws the repeat buttons to show the choice.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AlarmItemData;

final class RepeatClickListener
    implements android.view.View.OnClickListener
{

    final AlarmSettingActivity activity;

    RepeatClickListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(View view)
    {
        // A view id outside the four cases leaves the interval unchanged, but the display is still
        // refreshed.
        switch(view.getId())
        {
        case R.id.btn_repeat_5:
            activity.alarm.setRepeatInterval(AlarmItemData.REPEAT_5);
            break;
        case R.id.btn_repeat_0:
            activity.alarm.setRepeatInterval(AlarmItemData.REPEAT_0);
            break;
        case R.id.btn_repeat_10:
            activity.alarm.setRepeatInterval(AlarmItemData.REPEAT_10);
            break;
        case R.id.btn_repeat_15:
            activity.alarm.setRepeatInterval(AlarmItemData.REPEAT_15);
            break;
        }
        activity.refreshRepeatInterval();
    }
}
