/*
 * Dialog button handler for AlarmStoreActivity with an empty onClick, so the button only closes
 * the dialog and nothing else happens.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class AlarmStoreDialogIgnoreListener implements DialogInterface.OnClickListener {
    final AlarmStoreActivity activity;

    AlarmStoreDialogIgnoreListener(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
