/*
 * Click handler that closes the birth-date step by finishing the activity it holds.
 */
package com.privalia.tara.ui;

import android.view.View;

final class BirthCloseListener implements View.OnClickListener {

    final MemberJoinBirthActivity activity;

    BirthCloseListener(MemberJoinBirthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
