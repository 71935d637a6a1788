/*
 * Toggles the privacy step's busy state. True sets submitting, disables the agree button and shows
 * the spinner; false reverses all three, so the flag and the button always change together.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.tara.api.BooleanCallback2;

final class PrivacyProgressCallback implements BooleanCallback2 {

    final MemberConfirmPrivacyActivity activity;

    PrivacyProgressCallback(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean show) {
        if (show) {
            activity.submitting = true;
            activity.agreeButton.setEnabled(false);
            activity.indeterminateProgress.setVisibility(View.VISIBLE);
        } else {
            activity.submitting = false;
            activity.agreeButton.setEnabled(true);
            activity.indeterminateProgress.setVisibility(View.GONE);
        }
    }
}
