/*
 * Closes the account dialog, then hands the stored platform type to requestLogoutOrLeave; the
 * dialog is dismissed before the request starts.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class AccountUnbindClickListener implements DialogInterface.OnClickListener {
    final SettingAccountActivity activity;
    /**
     * Platform code captured at construction; the same for every click this listener receives.
     */
    final int platformType;

    AccountUnbindClickListener(SettingAccountActivity activity, int platformType) {
        this.activity = activity;
        this.platformType = platformType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingAccountActivity.dismissDialog(activity);
        SettingAccountActivity.requestLogoutOrLeave(activity, this.platformType);
    }
}
