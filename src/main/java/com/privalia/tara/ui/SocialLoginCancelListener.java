/*
 * When a social login dialog is cancelled, closes it through the activity's dismissDialog helper
 * and does nothing more.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class SocialLoginCancelListener implements DialogInterface.OnCancelListener {
    final SettingAccountActivity activity;

    SocialLoginCancelListener(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        SettingAccountActivity.dismissDialog(activity);
    }
}
