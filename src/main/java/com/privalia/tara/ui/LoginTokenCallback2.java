/*
 * Takes the login token result for the privacy step. When it carries a member with sequence 1 or
 * more and a non-empty token, it stores both in preferences and then asks the activity to update
 * member info with them. Otherwise it only shows a server error toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.LoginTokenData;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class LoginTokenCallback2 implements Callback {

    final MemberConfirmPrivacyActivity activity;

    LoginTokenCallback2(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        LoginTokenData result = (LoginTokenData) object;

        Member member = result.getMember();
        String token = result.getToken();
        // A null member, a sequence of 0, or a null or empty token each reject the whole result,
        // so neither the token nor the member is saved.
        if (member != null && member.getMemberSeq() >= 1 && token != null && token.length() > 0) {
            AppPreferences.setLoginToken(activity.getApplicationContext(), token);
            AppPreferences.saveLoginMember(activity.getApplicationContext(), member);

            MemberConfirmPrivacyActivity.updateMemberInfo(activity, token, member);
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.server_error,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
