/*
 * Handles Weibo login events for IntroActivity. It stores the token and user id in AppPreferences
 * and in AccessTokenKeeper, and routes UI work through runOnUiThread with IntroRefreshRunnable and
 * WeiboLoginRunnable.
 */
package com.privalia.tara;

import org.json.JSONObject;

import com.privalia.tara.ui.WeiboListener;
import com.privalia.tara.util.AppPreferences;

final class WeiboLoginListener implements WeiboListener {
    final IntroActivity activity;

    WeiboLoginListener(IntroActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onStart() {
        this.activity.runOnUiThread(new IntroRefreshRunnable(this));
    }

    @Override
    public final void onSuccess(com.sina.weibo.sdk.a.a_2 accessToken, String paramString, JSONObject userInfo) {
        AppPreferences.setLoginType(this.activity, "weibo");
        AppPreferences.setWeiboAccessToken(this.activity, accessToken.a);
        com.sina.weibo.sdk.auth.AccessTokenKeeper.writeAccessToken(this.activity, accessToken);
        AppPreferences.setWeiboUserId(this.activity, paramString);
        AppPreferences.setWeiboConnect(this.activity, true);
        // The user info JSON reaches the activity only through this posted runnable, after every
        // preference has been written.
        this.activity.runOnUiThread(new WeiboLoginRunnable(this, userInfo));
    }
}
