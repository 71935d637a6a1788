/*
 * Handles the Facebook sign-in result on the account screen: success stores facebook_flag as Y
 * with the returned id, error shows the login error and hides the spinner.
 */
package com.privalia.tara.ui;

import org.json.JSONObject;

final class FacebookLoginCallback implements SnsCallback {
    final SettingAccountActivity activity;

    FacebookLoginCallback(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.showLoading();
    }

    @Override
    public final void onSuccess(String id, JSONObject userInfo) {
        activity.showLoading();
        activity.setSocialFlag("facebook_flag", "Y", id);
    }

    @Override
    public final void onError() {
        SettingAccountActivity.showLoginError(activity);
        activity.hideLoading();
    }

    /**
     * Cancel leaves the screen as is, including any spinner shown by onStart.
     */
    @Override
    public final void onCancel() {
    }
}
