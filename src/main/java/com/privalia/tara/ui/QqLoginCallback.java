/*
 * Handles QQ authentication for the privacy step. onStart resets submission and shows a long QQ
 * server error toast. onSuccess starts the profile task with the QQ open id stored in preferences,
 * the token, the fixed strings "1900", "1", "1" and the returned name.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

final class QqLoginCallback implements AuthListener {

    final MemberConfirmPrivacyActivity activity;

    QqLoginCallback(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.resetSubmitState();
        Toast.makeText(activity, activity.getString(R.string.server_error_qq), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onSuccess(String token, String snsName) {
        MemberConfirmPrivacyActivity.startProfileTask(activity, activity.snsType,
                AppPreferences.getStringPreference(activity, "key.qq_open_id"), token, "1900",
                "1", "1", snsName);
    }
}
