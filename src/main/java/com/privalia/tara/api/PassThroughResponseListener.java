/*
 * Success listener for MemberApi.requestPath: hides loading and gives the callback the response
 * JSONObject as is, with no result check and no exception handling.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

/*package*/ final class PassThroughResponseListener implements Response.Listener {
    final MemberApi owner;
    final Callback callback;

    PassThroughResponseListener(MemberApi owner, Callback memberCallback) {
        this.owner = owner;
        this.callback = memberCallback;
    }

    @Override
    public final void onResponse(Object response) {

        JSONObject folderUrlObject = (JSONObject) response;
        owner.hideLoading();

        callback.onResult(folderUrlObject);
    }
}
