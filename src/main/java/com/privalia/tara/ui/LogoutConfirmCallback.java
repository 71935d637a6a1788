/*
 * Performs the same sign-out steps as LogoutCallback when its request returns: clears token,
 * auto-login, social flags, login member, QQ id, alarms and cached content, then relaunches
 * IntroActivity.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.IntroActivity;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.util.AppPreferences;

final class LogoutConfirmCallback implements Callback {
    final SettingAccountActivity activity;

    LogoutConfirmCallback(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // Result is ignored; the local sign-out happens for any response delivered to onResult.
        AppPreferences.setLoginToken(activity.getApplicationContext(), "");
        AppPreferences.setAutoLogin(activity, false);
        AppPreferences.setFacebookConnect(activity, false);
        AppPreferences.setTwitterConnect(activity, false);
        AppPreferences.setWeiboConnect(activity, false);
        AppPreferences.saveLoginMember(activity, null);
        AppPreferences.putStringPreference(activity, "qq_user_id", "");
        AppPreferences.clearAlarmAsked(activity);
        AppContext.getHolicAlarmManager().cancelAll(activity);
        AppContext.getHolicAlarmManager().saveSleep(activity, null);
        AppContext.getContentManger().clearAll();
        com.sina.weibo.sdk.auth.AccessTokenKeeper.clear(activity);
        // Flags clear the whole task before IntroActivity starts, and finish() also closes this
        // screen explicitly; should_logout travels as an extra.
        Intent intent = new Intent().setClass(activity.context, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("should_logout", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
