/*
 * Closes the account dialog on any button press, then calls requestLogoutOrLeave with the platform
 * type fixed at construction.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class AccountDisconnectClickListener implements DialogInterface.OnClickListener {
    final SettingAccountActivity activity;
    /**
     * Same platform code the dialog was built for; the pressed button index is not consulted.
     */
    final int platformType;

    AccountDisconnectClickListener(SettingAccountActivity activity, int platformType) {
        this.activity = activity;
        this.platformType = platformType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingAccountActivity.dismissDialog(activity);
        SettingAccountActivity.requestLogoutOrLeave(activity, this.platformType);
    }
}
