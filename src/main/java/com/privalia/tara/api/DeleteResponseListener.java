/*
 * Handles the reply to a delete whose body must be checked: it hides the loading UI, shows the
 * server message in a short toast when "response" or "result" is zero, and otherwise reports true
 * to the callback. Any parse error ends in a long server_error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class DeleteResponseListener implements Response.Listener {

    final WhisperApi whisperApi;
    final Callback callback;

    DeleteResponseListener(WhisperApi whisperApi, Callback callback) {
        this.whisperApi = whisperApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        whisperApi.hideLoading();

        try {
            // The || stops at the first zero, so "result" is read only when "response" is
            // non-zero; if either key is missing, JSONException lands in the catch below.
            if(jsonObject.getInt("response") == 0 || jsonObject.getInt("result") == 0) {
                String msg = jsonObject.getString("msg");
                if (msg == null) {
                    msg = whisperApi.context.getString(R.string.server_error);
                }
                Toast.makeText(whisperApi.context, msg, Toast.LENGTH_SHORT).show();
            }
            else callback.onResult(true);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(whisperApi.context, whisperApi.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
