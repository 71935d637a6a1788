/*
 * Click handler that closes the member info screen by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class InfoCloseListener implements View.OnClickListener {

    final MemberInfoActivity activity;

    InfoCloseListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
