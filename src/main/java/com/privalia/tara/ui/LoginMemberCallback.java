/*
 * Handles the member-update reply that follows a token login. A nonzero "result" with a member
 * whose seq is at least 1 saves that member, opens the main screen, turns on auto-login and closes
 * the login screen. Every other outcome keeps the login screen open and shows a toast.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.IntentFactory;

import org.json.JSONObject;

final class LoginMemberCallback implements Callback {
    final LoginTokenCallback3 parent;

    LoginMemberCallback(LoginTokenCallback3 loginTokenCallback3) {
        this.parent = loginTokenCallback3;
    }

    @Override
    public final void onResult(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        // Progress is hidden before any check, so every branch below, including the catch, leaves
        // it off.
        parent.activity.hideProgress();
        try {
            // Example: result 1 with member seq 0 shows the server error toast. Result 0 with msg
            // "x" shows "x".
            if (jsonObject.getInt("result") != 0) {
                Member member = parent.activity.gson.fromJson(jsonObject.getString("member"), Member.class);
                if (member.getMemberSeq() < 1) {
                    Toast.makeText(parent.activity.getApplicationContext(), parent.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    AppPreferences.saveLoginMember(parent.activity, member);
                    Intent slideMainIntent = IntentFactory.createSlideMainIntent(parent.activity);
                    parent.activity.startActivity(slideMainIntent);
                    AppPreferences.setAutoLogin(parent.activity, true);
                    parent.activity.finish();
                }
            } else {
                // getString throws when "msg" is missing, and the catch below turns that into the
                // generic server error toast.
                String msg = jsonObject.getString("msg");
                if (msg == null) {
                    msg = parent.activity.getString(R.string.server_error);
                }
                Toast.makeText(parent.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(parent.activity.getApplicationContext(), parent.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }
}
