/*
 * Reads the whisper_type field from a whisper/get.json reply and hands that string to the
 * callback. A zero "result" shows the server "msg" in a short toast. Unlike the detail listeners,
 * "response" is not checked. Every other failure shows a long server_error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class WhisperTypeListener implements Response.Listener {

    final WhisperApi whisperApi;
    final Callback callback;

    WhisperTypeListener(WhisperApi whisperApi, Callback callback) {
        this.whisperApi = whisperApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        try {
            whisperApi.hideLoading();

            if(jsonObject.getInt("result") == 0) {
                String msg = jsonObject.getString("msg");
                if(msg == null) msg = whisperApi.context.getString(R.string.server_error);
                Toast.makeText(whisperApi.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            if(jsonObject.getString("data") == null) {
                Toast.makeText(whisperApi.context, R.string.server_error, Toast.LENGTH_SHORT).show();
                return;
            }

            // getJSONObject requires "data" to be a JSON object; a string or array there throws
            // and leads to the long server_error toast.
            jsonObject = jsonObject.getJSONObject("data");
            // A missing whisper_type key also throws into the catch, so onResult is skipped.
            String type = jsonObject.getString("whisper_type");

            callback.onResult(type);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(whisperApi.context, whisperApi.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
