/*
 * On a dialog button press, closes the account dialog first and then asks the activity to act on
 * the stored platform type through requestLogoutOrLeave.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class AccountBindClickListener implements DialogInterface.OnClickListener {
    final SettingAccountActivity activity;
    /**
     * Platform code captured when the dialog is built and passed unchanged to
     * requestLogoutOrLeave.
     */
    final int platformType;

    AccountBindClickListener(SettingAccountActivity activity, int platformType) {
        this.activity = activity;
        this.platformType = platformType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingAccountActivity.dismissDialog(activity);
        SettingAccountActivity.requestLogoutOrLeave(activity, this.platformType);
    }
}
