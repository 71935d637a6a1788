/*
 * Runs after a successful reset request. It opens the reset-complete screen with the submitted
 * email and finishes the reset screen.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;

final class ResetPwCallback implements Callback {
    final ResetPwSubmitClickListener parent;

    ResetPwCallback(ResetPwSubmitClickListener resetPwSubmitClickListener) {
        this.parent = resetPwSubmitClickListener;
    }

    @Override
    public final void onResult(Object result) {
        Intent intent = new Intent(parent.activity, MemberResetPwCompleteActivity.class);
        intent.putExtra("email", parent.activity.email);
        // NEW_TASK with CLEAR_TASK starts the complete screen in a fresh task, so the screens that
        // were beneath it are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        parent.activity.startActivity(intent);
        parent.activity.finish();
    }
}
