/*
 * Success listener for MemberApi.updateMember: hides loading, then hands the JSONObject to the
 * callback, printing and swallowing any exception the callback throws so it does not escape the
 * listener.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

/*package*/ final class JsonResponseHandler implements Response.Listener {
    final MemberApi owner;
    final Callback callback;

    JsonResponseHandler(MemberApi owner, Callback jsonCallback) {
        this.owner = owner;
        this.callback = jsonCallback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        owner.hideLoading();

        try {
            callback.onResult(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
