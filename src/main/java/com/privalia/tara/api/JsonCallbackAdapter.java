/*
 * Success listener for MemberApi.login: hides loading and passes the response JSONObject to the
 * callback unchanged; exceptions thrown by the callback are not caught here.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

/*package*/ final class JsonCallbackAdapter implements Response.Listener {
    final MemberApi owner;
    final Callback callback;

    JsonCallbackAdapter(MemberApi owner, Callback jsonCallback) {
        this.owner = owner;
        this.callback = jsonCallback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        owner.hideLoading();

        callback.onResult(jsonObject);
    }
}
