/*
 * Handles the JSON response of sign-up for the follow setting screen. A result of 0 shows the
 * server message, or a generic server error if it is null. Otherwise the member JSON is parsed
 * with Gson. If its sequence is at least 1, the registration is logged as an app event with the
 * social login type, the member is saved with auto login on, and the main screen replaces this
 * one.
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

final class RegistrationCallback implements Callback {
    final FollowSettingActivity activity;

    RegistrationCallback(FollowSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        JSONObject response = (JSONObject) result;
        // Loading is hidden before parsing, so every outcome, including a parse failure, ends the
        // loading state.
        activity.hideLoading();
        try {
            if (response.getInt("result") == 0) {
                String message = response.getString("msg");
                if (message == null) {
                    message = activity.getString(R.string.server_error);
                }
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            } else {
                // The member field is read as a string and parsed separately into a Member.
                Member member = activity.gson.fromJson(response.getString("member"), Member.class);
                // A sequence below 1 counts as a failed sign-up and only shows the server error.
                if (member.getMemberSeq() < 1L) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, activity.snsType);
                    AppEventsLogger.newLogger(activity).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
                    AppPreferences.saveLoginMember(activity.getApplicationContext(), member);
                    AppPreferences.setAutoLogin(activity.getApplicationContext(), true);
                    Intent intent = IntentFactory.createSlideMainIntent(activity);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            }
        } catch (Exception exception) {
            // JSON errors such as a missing result key are only printed; the user sees no message.
            exception.printStackTrace();
            return;
        }
    }
}
