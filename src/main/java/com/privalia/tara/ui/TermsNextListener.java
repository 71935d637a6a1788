/*
 * Opens the privacy step from the terms step. It passes the move type and, for a social sign-up,
 * the social type plus its data, except for QQ.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

final class TermsNextListener implements View.OnClickListener {

    final MemberConfirmTermsActivity activity;

    TermsNextListener(MemberConfirmTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pIntent = new Intent(activity, MemberConfirmPrivacyActivity.class);
        pIntent.putExtra("move_type", activity.moveType);
        if (activity.moveType.equals("sns_type")) {
            if (activity.snsType != null && !activity.snsType.equals("qq")) {
                // Here snsData is passed as it is, while PrivacyNextListener later forwards it
                // with toString().
                pIntent.putExtra("sns_data", activity.snsData);
            }
            pIntent.putExtra("sns_type", activity.snsType);
        }
        activity.startActivity(pIntent);
    }
}
