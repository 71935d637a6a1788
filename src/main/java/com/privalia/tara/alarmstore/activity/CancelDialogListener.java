/*
 * Dialog button handler for the alarm settings screen that only cancels the dialog it belongs to;
 * the stored activity is never read by the click.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final AlarmSettingActivity activity;

    CancelDialogListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
