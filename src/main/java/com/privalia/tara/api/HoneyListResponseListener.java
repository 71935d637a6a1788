/*
 * Handles the honey list reply for WhisperApi. It hides the loading state, then Gson deserializes
 * the data field into an ArrayList of WhisperHoneyListData for the list callback.
 */
package com.privalia.tara.api;

import java.util.ArrayList;

import org.json.JSONObject;

import com.android.volley.Response;
import com.privalia.tara.api.callback.ListCallback;

final class HoneyListResponseListener implements Response.Listener<Object> {
    final WhisperApi apiClient;
    final ListCallback callback;

    HoneyListResponseListener(WhisperApi whisperApi, ListCallback listCallback) {
        this.apiClient = whisperApi;
        this.callback = listCallback;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        this.apiClient.hideLoading();
        try {
            // No result code is checked here, and a missing data field or bad JSON is only
            // printed, without a toast.
            this.callback.onLoaded((ArrayList) this.apiClient.gson.fromJson(response.getString("data"), new WhisperHoneyListTypeToken(this).getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
