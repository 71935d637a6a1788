/*
 * Opens the alarm preview for the alarm being edited, first copying the message field's current
 * text into it so the preview shows the unsaved message.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;
import android.view.View;

final class PreviewClickListener
    implements android.view.View.OnClickListener
{

    final AlarmSettingActivity activity;

    PreviewClickListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, AlarmPreviewActivity.class);
        // Appending to a StringBuilder turns the field's editable text into a plain String.
        activity.alarm.setMessage((new StringBuilder()).append(activity.messageEdit.getText()).toString());
        intent.putExtra("alarm", activity.alarm);
        activity.startActivity(intent);
    }
}
