/*
 * Answers fetchWhisperList, which switched progressIndicator on before sending. This listener
 * hides the loading UI, switches the indicator off, parses "data" into WhisperListData items and
 * hands them to onLoaded; no status field is checked.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperListData;

import java.util.ArrayList;

import org.json.JSONObject;

final class ListWithProgressListener implements Response.Listener {

    final WhisperApi whisperApi;
    final ListCallback callback;

    ListWithProgressListener(WhisperApi whisperApi, ListCallback callback) {
        this.whisperApi = whisperApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        whisperApi.hideLoading();
        try {
            if (whisperApi.progressIndicator != null) {
                whisperApi.progressIndicator.setLoading(false);
            }
            // If "data" is missing or its JSON does not fit the list type, an exception is thrown,
            // onLoaded is never called and a long server_error toast is shown.
            ArrayList<WhisperListData> responseList = whisperApi.gson.fromJson(jsonObject.getString("data"), new ListWithProgressTypeToken(this).getType());
            callback.onLoaded(responseList);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(whisperApi.context, whisperApi.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
