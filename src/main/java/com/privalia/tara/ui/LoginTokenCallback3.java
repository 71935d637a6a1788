/*
 * First step of email login. It stores the login type and credentials. When the reply holds a
 * member with seq at least 1 and a non-empty token, it saves both and calls updateMember with the
 * member's current profile values. LoginMemberCallback then handles that second reply.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.LoginTokenData;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class LoginTokenCallback3 implements Callback {
    final MemberLoginActivity activity;
    final String email;
    final String password;

    LoginTokenCallback3(MemberLoginActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onResult(Object result) {
        LoginTokenData loginTokenData = (LoginTokenData) result;
        // These values are stored before validation, so they are saved even when the reply is
        // rejected below.
        AppPreferences.setLoginType(activity, "default");
        AppPreferences.setUserId(activity, email);
        AppPreferences.setUserPw(activity, password);
        Member member = loginTokenData.getMember();
        String token = loginTokenData.getToken();

        // Any missing part ends the flow here with a toast, and updateMember is not called.
        if (member == null || member.getMemberSeq() < 1 || token == null ||  token.length() <= 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
        } else {
            AppPreferences.setLoginToken(activity.getApplicationContext(), token);
            AppPreferences.saveLoginMember(activity.getApplicationContext(), member);
            activity.memberApi.updateMember(token, member.getName(), member.getGender(), member.getProfileImageUrl(), member.getBirthYear(), member.getBirthMonth(), member.getBirthDay(), new LoginMemberCallback(this));
        }
    }
}
