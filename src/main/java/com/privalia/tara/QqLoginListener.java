/*
 * Reacts to a QQ login success by calling showLoading, saving the login type and the QQ user id to
 * preferences, and then calling the activity's a method with both; start and error do nothing.
 */
package com.privalia.tara;

import com.privalia.tara.ui.LoginListener;
import com.privalia.tara.util.AppPreferences;

final class QqLoginListener implements LoginListener {
    final IntroActivity activity;

    QqLoginListener(IntroActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String paramString) {
        this.activity.showLoading();
        AppPreferences.setLoginType(this.activity, "qq");
        AppPreferences.putStringPreference(this.activity, "qq_user_id", paramString);
        this.activity.a("qq", paramString);
    }
}
