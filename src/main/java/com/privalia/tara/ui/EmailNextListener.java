/*
 * Click handler that passes the email step's next button press to the activity's form submission.
 */
package com.privalia.tara.ui;

import android.view.View;

final class EmailNextListener implements View.OnClickListener {

    final MemberJoinEmailActivity activity;

    EmailNextListener(MemberJoinEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm();
    }
}
