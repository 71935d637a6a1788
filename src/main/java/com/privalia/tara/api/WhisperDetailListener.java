/*
 * Parses the reply of fetchWhisperDetail into one WhisperDetailData. Replies with a zero
 * "response" or "result" show the server "msg" in a short toast and stop there. Otherwise Gson
 * deserializes the "data" string and the object goes to onResult. The catch also wraps
 * hideLoading, so every failure ends in a long server_error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.WhisperDetailData;

import org.json.JSONObject;

final class WhisperDetailListener implements Response.Listener {

    final WhisperApi whisperApi;
    final Callback callback;

    WhisperDetailListener(WhisperApi whisperApi, Callback callback) {
        this.whisperApi = whisperApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        try {
            whisperApi.hideLoading();

            // "response" is checked first; "result" is read only if "response" is non-zero, and a
            // missing key throws into the catch.
            if(jsonObject.getInt("response") == 0 || jsonObject.getInt("result") == 0) {
                String msg = jsonObject.getString("msg");
                if(msg == null) msg = whisperApi.context.getString(R.string.server_error);
                Toast.makeText(whisperApi.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            if(jsonObject.getString("data") == null) Toast.makeText(whisperApi.context, R.string.server_error, Toast.LENGTH_SHORT).show();
            else {
                // getString on a JSON object value returns its text, which Gson then parses, so
                // "data" is read twice here.
                WhisperDetailData response = whisperApi.gson.fromJson(jsonObject.getString("data"), WhisperDetailData.class);
                callback.onResult(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(whisperApi.context, whisperApi.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
