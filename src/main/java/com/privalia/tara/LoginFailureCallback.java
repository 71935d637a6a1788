/*
 * Handles a login or join server reply for IntroActivity. A result of 0 shows the server's msg as
 * a toast. Any other result parses the member and, if it is valid, saves it, marks the join
 * complete and calls setupBilling.
 */
package com.privalia.tara;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class LoginFailureCallback implements Callback {
    final IntroActivity activity;

    LoginFailureCallback(IntroActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onResult(Object paramObject) {
        JSONObject localJSONObject = (JSONObject) paramObject;
        // hideLoading runs before any parsing, so loading ends on every path, including parse
        // errors.
        this.activity.hideLoading();
        try {
            if (localJSONObject.getInt("result") == 0) {
                String localObject2 = localJSONObject.getString("msg");
                if (localObject2 == null)
                    localObject2 = this.activity.getString(R.string.server_error);
                Toast.makeText(this.activity.getApplicationContext(), localObject2, Toast.LENGTH_SHORT).show();
            } else {
                Member localMember = this.activity.gson.fromJson(localJSONObject.getString("member"), Member.class);
                // A member sequence below 1 counts as no member; it gets the server_error toast
                // and nothing is saved.
                if (localMember.getMemberSeq() < 1L)
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                else {
                    AppPreferences.saveLoginMember(this.activity.getApplicationContext(), localMember);
                    AppPreferences.setJoinCompleted(this.activity.getApplicationContext(), true);
                    IntroActivity.setupBilling(this.activity);
                }

            }
        } catch (Exception e) {
            // Missing keys, a non-integer result or bad member JSON end here with the generic
            // server_error toast.
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }
}
