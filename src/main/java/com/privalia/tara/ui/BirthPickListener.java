/*
 * Click handler that passes the birth-date step's button press to the activity's form submission.
 */
package com.privalia.tara.ui;

import android.view.View;

final class BirthPickListener implements View.OnClickListener {

    final MemberJoinBirthActivity activity;

    BirthPickListener(MemberJoinBirthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm();
    }
}
