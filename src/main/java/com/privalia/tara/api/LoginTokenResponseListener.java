/*
 * Success listener for MemberApi.loginForToken. After hiding loading, it treats a zero "result" or
 * "response" as a refusal and toasts the server's msg. Otherwise it decodes "member" with Gson and
 * reads "token", and calls back with a LoginTokenData only when both are present. Every failure
 * ends in a toast, and in those cases the callback is not invoked.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.LoginTokenData;
import com.privalia.tara.data.Member;

import org.json.JSONObject;

/*package*/ final class LoginTokenResponseListener implements Response.Listener {
    final MemberApi owner;
    final Callback callback;

    LoginTokenResponseListener(MemberApi owner, Callback loginTokenCallback) {
        this.owner = owner;
        this.callback = loginTokenCallback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        owner.hideLoading();

        try {
            // "result" is read first, and a 0 there short-circuits; otherwise "response" must also
            // exist, because a missing key throws JSONException into the catch below, which shows
            // the generic error.
            if (jsonObject.getInt("result") == 0 || jsonObject.getInt("response") == 0) {
                String msg = jsonObject.getString("msg");
                if (msg == null)
                    msg = owner.context.getString(R.string.server_error);

                Toast.makeText(owner.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            // "member" holds a JSON string that the owner's Gson instance turns into a Member.
            Member member = owner.gson.fromJson(jsonObject.getString("member"), Member.class);
            String token = jsonObject.getString("token");
            if (member == null || token == null) {
                Toast.makeText(owner.context, R.string.server_error, Toast.LENGTH_SHORT).show();
                return;
            }

            LoginTokenData data = new LoginTokenData();
            data.setMember(member);
            data.setToken(token);

            callback.onResult(data);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }
}
