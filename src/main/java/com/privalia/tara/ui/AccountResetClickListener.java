/*
 * Button handler that only closes the account dialog; unlike the other account click listeners, it
 * makes no requestLogoutOrLeave call.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class AccountResetClickListener implements DialogInterface.OnClickListener {
    final SettingAccountActivity activity;

    AccountResetClickListener(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingAccountActivity.dismissDialog(activity);
    }
}
