/*
 * Flips one weekday in the edited alarm's repeat set when a day button is clicked, then redraws
 * the day buttons to match.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class DayToggleClickListener
    implements android.view.View.OnClickListener
{
    final AlarmSettingActivity activity;

    DayToggleClickListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(View view)
    {
        // Each day button's tag must hold an Integer day index; any other tag makes this cast
        // throw.
        int i = ((Integer)view.getTag()).intValue();
        boolean flag = activity.alarm.getDaysOfWeek().isDaySet(i);
        activity.alarm.getDaysOfWeek().setDaysOfWeek(flag ^ true, i);
        activity.refreshDaysOfWeek();
    }
}
