/*
 * Handles the email check result. When the result is true, it opens the birth-date step and passes
 * along the email and password from the email step.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;

final class EmailCheckCallback implements Callback {

    final MemberJoinEmailActivity activity;

    EmailCheckCallback(MemberJoinEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        Boolean result = (Boolean) object;

        // A false result starts nothing, so the user stays on the email screen.
        if (result) {
            Intent pIntent = new Intent(activity, MemberJoinBirthActivity.class);
            pIntent.putExtra("email", activity.email);
            pIntent.putExtra("passwd", activity.password);
            activity.startActivity(pIntent);
        }
    }
}
