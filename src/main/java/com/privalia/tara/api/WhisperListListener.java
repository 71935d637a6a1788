/*
 * Parses a member's whisper list from "data" into WhisperListData items and passes it to onLoaded
 * after hiding the loading UI.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperListData;

import java.util.ArrayList;

import org.json.JSONObject;

final class WhisperListListener implements Response.Listener {

    final WhisperApi whisperApi;
    final ListCallback callback;

    WhisperListListener(WhisperApi whisperApi, ListCallback callback) {
        this.whisperApi = whisperApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        whisperApi.hideLoading();
        try {
            // Failures here are only printed: the callback is not called, no toast appears and
            // progressIndicator is left as it was.
            ArrayList<WhisperListData> responseList = whisperApi.gson.fromJson(jsonObject.getString("data"), new WhisperListTypeToken(this).getType());
            callback.onLoaded(responseList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
