/*
 * Cancel handler for a social dialog on the account screen; it only calls
 * SettingAccountActivity.dismissDialog.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class SocialDialogCancelListener implements DialogInterface.OnCancelListener {
    final SettingAccountActivity activity;

    SocialDialogCancelListener(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        SettingAccountActivity.dismissDialog(activity);
    }
}
