/*
 * Handles the Twitter sign-in result: success shows loading and stores twitter_flag as Y with the
 * returned id; error hides loading and shows the login error.
 */
package com.privalia.tara.ui;

import org.json.JSONObject;

final class TwitterLoginCallback implements SnsUserListener {
    final SettingAccountActivity activity;

    TwitterLoginCallback(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String id, JSONObject userInfo) {
        activity.showLoading();
        activity.setSocialFlag("twitter_flag", "Y", id);
    }

    /**
     * The spinner is hidden before the error shows, the reverse order of FacebookLoginCallback;
     * onStart shows nothing here.
     */
    @Override
    public final void onError() {
        activity.hideLoading();
        SettingAccountActivity.showLoginError(activity);
    }
}
