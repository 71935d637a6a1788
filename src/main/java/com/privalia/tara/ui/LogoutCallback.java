/*
 * Runs once the logout request returns: wipes the stored session, social connection flags, QQ id,
 * alarm state, cached content and the Weibo token, then restarts at IntroActivity in a fresh task.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.IntroActivity;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.util.AppPreferences;

final class LogoutCallback implements Callback {
    final SettingAccountActivity activity;

    LogoutCallback(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result object is never read; every step below runs whatever the server returned.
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
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to
        // signed-in screens; should_logout is set for IntroActivity to read.
        Intent intent = new Intent().setClass(activity.context, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("should_logout", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
