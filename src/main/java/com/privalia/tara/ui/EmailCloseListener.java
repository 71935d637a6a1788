/*
 * Click handler that closes the email step by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class EmailCloseListener implements View.OnClickListener {

    final MemberJoinEmailActivity activity;

    EmailCloseListener(MemberJoinEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
