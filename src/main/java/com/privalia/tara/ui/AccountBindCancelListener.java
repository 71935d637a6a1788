/*
 * Closes the account screen's open dialog when the user cancels it, for example with Back, by
 * calling the activity's static dismissDialog helper.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class AccountBindCancelListener implements DialogInterface.OnCancelListener {
    final SettingAccountActivity activity;

    AccountBindCancelListener(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        SettingAccountActivity.dismissDialog(activity);
    }
}
