/*
 * Cancel handler for an account dialog that only closes it through
 * SettingAccountActivity.dismissDialog and starts nothing else.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class AccountCancelListener implements DialogInterface.OnCancelListener {
    final SettingAccountActivity activity;

    AccountCancelListener(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        SettingAccountActivity.dismissDialog(activity);
    }
}
