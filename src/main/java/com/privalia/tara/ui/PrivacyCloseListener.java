/*
 * Click handler that closes the privacy step by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class PrivacyCloseListener implements View.OnClickListener {

    final MemberConfirmPrivacyActivity activity;

    PrivacyCloseListener(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
