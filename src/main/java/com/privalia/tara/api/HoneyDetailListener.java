/*
 * Parses a single-item reply into WhisperDetailData. After hiding the loading UI it rejects
 * replies whose "response" or "result" is zero and shows the server "msg" briefly. Otherwise it
 * deserializes the "data" string with Gson and passes the object to onResult.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.WhisperDetailData;

import org.json.JSONObject;

final class HoneyDetailListener implements Response.Listener {

    final WhisperApi whisperApi;
    final Callback callback;

    HoneyDetailListener(WhisperApi whisperApi, Callback callback) {
        this.whisperApi = whisperApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        try {
            whisperApi.hideLoading();

            // If "result" is zero but "response" is not, the second read decides; a missing key
            // throws JSONException and ends in the long server_error toast.
            if(jsonObject.getInt("response") == 0 || jsonObject.getInt("result") == 0) {
                String msg = jsonObject.getString("msg");
                if(msg == null) msg = whisperApi.context.getString(R.string.server_error);
                Toast.makeText(whisperApi.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            if(jsonObject.getString("data") == null) Toast.makeText(whisperApi.context, R.string.server_error, Toast.LENGTH_SHORT).show();
            else {
                WhisperDetailData response = whisperApi.gson.fromJson(jsonObject.getString("data"), WhisperDetailData.class);
                // An exception from the callback is caught below too, so it also produces the
                // server_error toast.
                callback.onResult(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(whisperApi.context, whisperApi.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
