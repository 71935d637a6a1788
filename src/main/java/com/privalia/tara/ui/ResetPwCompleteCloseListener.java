/*
 * Click handler that closes the reset-complete screen by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ResetPwCompleteCloseListener implements View.OnClickListener {
    final MemberResetPwCompleteActivity activity;

    ResetPwCompleteCloseListener(MemberResetPwCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
