/*
 * Relays Facebook sign-in events from an SnsCallback to IntroActivity: start and error call
 * showLoading and hideLoading, cancel does nothing, and success records the login in
 * AppPreferences before handing the user JSON to loginWithSns.
 */
package com.privalia.tara;

import com.privalia.tara.ui.SnsCallback;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class FacebookLoginListener implements SnsCallback {
    final IntroActivity activity;

    FacebookLoginListener(IntroActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError() {
        this.activity.hideLoading();
    }

    @Override
    public final void onStart() {
        this.activity.showLoading();
    }

    @Override
    public final void onSuccess(String paramString, JSONObject paramJSONObject) {
        // The login type, user id and connected flag are written first, so they are already stored
        // when loginWithSns runs.
        AppPreferences.setLoginType(this.activity, "facebook");
        AppPreferences.setFacebookUserId(this.activity, paramString);
        AppPreferences.setFacebookConnect(this.activity, true);

        IntroActivity.loginWithSns(this.activity, "facebook", paramJSONObject);
    }
}
