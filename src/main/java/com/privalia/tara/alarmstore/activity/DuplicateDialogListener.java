/*
 * Confirm button of the duplicate-alarm warning shown by SaveAlarmClickListener; it only cancels
 * the warning, so the settings screen stays open and nothing is saved.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class DuplicateDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final SaveAlarmClickListener listener;

    DuplicateDialogListener(SaveAlarmClickListener savealarmclicklistener)
    {
        listener = savealarmclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
