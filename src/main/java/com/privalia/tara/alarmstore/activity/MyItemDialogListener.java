/*
 * Dialog button handler for the my-item screen whose click does nothing, so the dialog just closes
 * as an AlertDialog button normally does.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class MyItemDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final AlarmMyItemActivity activity;

    MyItemDialogListener(AlarmMyItemActivity alarmmyitemactivity)
    {
        activity = alarmmyitemactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
