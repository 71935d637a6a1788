/*
 * Button handler for a social login dialog that only dismisses it; the dialog and button arguments
 * are not used.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class SocialLoginClickListener implements DialogInterface.OnClickListener {
    final SettingAccountActivity activity;

    SocialLoginClickListener(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingAccountActivity.dismissDialog(activity);
    }
}
