/*
 * Click handler that asks the login screen to show its password dialog. All dialog behaviour lives
 * in showPwDialog.
 */
package com.privalia.tara.ui;

import android.view.View;

final class LoginPasswordResetClickListener implements View.OnClickListener {
    final MemberLoginActivity activity;

    LoginPasswordResetClickListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
       activity.showPwDialog();
    }
}
