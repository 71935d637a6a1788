/*
 * Click handler that opens the password-reset screen on top of the login screen, which stays in
 * place underneath.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

final class LoginResetPwClickListener implements View.OnClickListener {
    final MemberLoginActivity activity;

    LoginResetPwClickListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MemberResetPwActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing reset screen and clears anything above it,
        // instead of adding a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
