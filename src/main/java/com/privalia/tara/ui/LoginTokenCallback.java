/*
 * Handles the login token result for the follow setting screen. A result is accepted only when it
 * carries a member with a sequence of at least 1 and a non-empty token. The token and member are
 * then stored in preferences before the activity's logged-in step runs; anything else shows a
 * server error toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.LoginTokenData;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class LoginTokenCallback implements Callback {
    final FollowSettingActivity activity;

    LoginTokenCallback(FollowSettingActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Object result) {
        LoginTokenData data = (LoginTokenData) result;
        Member member = data.getMember();
        String token = data.getToken();
        if (member != null && member.getMemberSeq() >= 1L && token != null && token.length() > 0) {
            // Storing first means the preferences already hold the session when onLoggedIn runs.
            AppPreferences.setLoginToken(activity.getApplicationContext(), token);
            AppPreferences.saveLoginMember(activity.getApplicationContext(), member);
            FollowSettingActivity.onLoggedIn(activity, token, member);
            return;
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
