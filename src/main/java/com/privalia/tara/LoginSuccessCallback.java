/*
 * Handles the SNS login reply for IntroActivity. A result of "0", an invalid member, an empty
 * token or any exception sends the user to startSnsJoin. A valid reply stores the token and
 * member, clears shouldLogout and calls updateMemberProfile.
 */
package com.privalia.tara;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.config.SoundPlayer;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class LoginSuccessCallback implements Callback {
    final IntroActivity activity;

    LoginSuccessCallback(IntroActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onResult(Object paramObject) {
        JSONObject localJSONObject = (JSONObject) paramObject;
        try {
            String loginResult = localJSONObject.getString("result");
            // result is compared as the string "0", so a "0" reply returns before the member is
            // parsed.
            if (loginResult.equals("0")) {
                this.activity.hideLoading();
                IntroActivity.startSnsJoin(this.activity);
                return;
            }
            Member localMember = this.activity.gson.fromJson(localJSONObject.getString("member"), Member.class);
            String str2 = localJSONObject.getString("token");
            // A null member, a member sequence below 1 or an empty token is treated the same as a
            // not-joined reply.
            if ((localMember == null) || (localMember.getMemberSeq() < 1L) || (str2 == null) || (str2.length() <= 0)) {
                this.activity.hideLoading();
                IntroActivity.startSnsJoin(this.activity);
                return;
            }
            AppPreferences.setLoginToken(this.activity.getApplicationContext(), str2);
            AppPreferences.saveLoginMember(this.activity.getApplicationContext(), localMember);
            this.activity.shouldLogout = false;
            IntroActivity.updateMemberProfile(this.activity, str2, localMember);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.hideLoading();
            IntroActivity.startSnsJoin(this.activity);
        }
        // The login sound plays after the try block, so it follows both the success path and the
        // catch path, but neither early return.
        SoundPlayer.play(this.activity.getApplicationContext(), R.raw.honey_login);
    }
}
