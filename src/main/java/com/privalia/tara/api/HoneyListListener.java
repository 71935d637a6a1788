/*
 * Converts a list reply into WhisperHoneyListData items: it turns off both loading indicators,
 * parses the "data" string with Gson and passes the list to onLoaded, without checking any status
 * field.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperHoneyListData;

import java.util.ArrayList;

import org.json.JSONObject;

final class HoneyListListener implements Response.Listener {

    final WhisperApi whisperApi;
    final ListCallback callback;

    HoneyListListener(WhisperApi whisperApi, ListCallback callback) {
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
            // A missing "data" key or JSON that does not fit the element type throws, so the
            // callback is skipped and a long server_error toast appears.
            ArrayList<WhisperHoneyListData> responseList = whisperApi.gson.fromJson(jsonObject.getString("data"), new HoneyListTypeToken(this).getType());

            callback.onLoaded(responseList);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(whisperApi.context, whisperApi.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
