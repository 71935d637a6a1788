/*
 * Relays Twitter sign-in events to IntroActivity. onStart calls showLoading, onSuccess records the
 * login in preferences and passes the user JSON to loginWithSns, and onError calls hideLoading and
 * shows a long twitter_server_error toast.
 */
package com.privalia.tara;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.ui.SnsUserListener;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

/**
 * 트위터 콜백
 * 
 */
final class TwitterLoginListener implements SnsUserListener {
    final IntroActivity activity;

    TwitterLoginListener(IntroActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onStart() {
        this.activity.showLoading();
    }

    @Override
    public final void onSuccess(String paramString, JSONObject paramJSONObject) {

        // The type, user id and connected flag are stored before loginWithSns is called, the same
        // order the Facebook listener uses.
        AppPreferences.setLoginType(this.activity, "twitter");
        AppPreferences.setTwitterUserId(this.activity, paramString);
        AppPreferences.setTwitterConnect(this.activity, true);
        IntroActivity.loginWithSns(this.activity, "twitter", paramJSONObject);
    }

    @Override
    public final void onError() {
        this.activity.hideLoading();
        Toast.makeText(this.activity, this.activity.getString(R.string.twitter_server_error), Toast.LENGTH_LONG).show();
    }
}
