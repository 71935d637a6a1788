/*
 * Handles the server reply to a social sign-up from the privacy step. It always clears the submit
 * state and the loading indicator first. On failure it shows the server's message. For a valid
 * member it logs a registration-completed app event, stores the member with auto-login on, and
 * replaces this screen with the main one.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.IntentFactory;

import org.json.JSONObject;

final class FacebookRegistrationCallback implements Callback {

    final MemberConfirmPrivacyActivity activity;

    FacebookRegistrationCallback(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        JSONObject response = (JSONObject) object;

        activity.resetSubmitState();
        activity.hideLoading();

        try {
            // A result of 0 means failure; any other value takes the success path.
            int result = response.getInt("result");

            if (result == 0) {
                String msg = response.getString("msg");
                if (msg == null) {
                    msg = activity.getString(R.string.server_error);
                }
                Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            } else {
                String gsonMember = response.getString("member");
                Member member = activity.gson.fromJson(gsonMember, Member.class);
                // A member sequence below 1 counts as no real member, so only the server error is
                // shown and nothing is stored.
                if (member.getMemberSeq() < 1) {
                    Toast.makeText(activity.getApplicationContext(),
                            activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Bundle parameters = new Bundle();
                    // The registration-method parameter records which social network was used,
                    // taken from the activity's snsType.
                    parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD,
                            activity.snsType);
                    AppEventsLogger logger = AppEventsLogger.newLogger(activity);
                    logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);

                    // 회원 정보 및 자동 로그인 Preference에 저장
                    AppPreferences.saveLoginMember(activity.getApplicationContext(), member);
                    AppPreferences.setAutoLogin(activity.getApplicationContext(), true);

                    Intent main = IntentFactory.createSlideMainIntent(activity);
                    activity.startActivity(main);
                    // Finishing removes the privacy step, so going back from the main screen does
                    // not return to it.
                    activity.finish();
                }
            }

        } catch (Exception e) {
            // Any parse or cast failure is only logged, and the user gets no message in that case.
            e.printStackTrace();
        }
    }
}
