/*
 * Closes the login activity it was built with whenever the view it is attached to is clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

final class LoginBackClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; every click finishes this same activity.
     */
    final MemberLoginActivity activity;

    LoginBackClickListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
