/*
 * Click handler that closes the terms step by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class TermsCloseListener implements View.OnClickListener {

    final MemberConfirmTermsActivity activity;

    TermsCloseListener(MemberConfirmTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
