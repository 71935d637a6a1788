/*
 * Click handler that closes the profile step by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ProfileCloseListener implements View.OnClickListener {

    final MemberJoinProfileActivity activity;

    ProfileCloseListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
