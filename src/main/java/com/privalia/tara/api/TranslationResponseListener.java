/*
 * Handles the reply to TranslationApi.postTranslation. After loading is hidden, a result or
 * response of 0 shows the server msg as a short toast. Otherwise the translate field is decoded by
 * the host's Gson into one TranslationData for the callback. Exceptions are only printed, so a
 * malformed reply gives neither a toast nor a callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TranslationData;

import org.json.JSONObject;

final class TranslationResponseListener implements Response.Listener {

    final TranslationApi host;
    final Callback callback;

    TranslationResponseListener(final TranslationApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;
        host.hideLoading();
        try {
            // For example, result 1, response 1 and a translate object reach onResult, while
            // result 1 with response 0 shows the msg toast instead.
            if (json.getInt("result") == 0
                    || json.getInt("response") == 0) {
                String errorMessage = json.getString("msg");
                if (errorMessage == null) {
                    errorMessage = host.context.getString(R.string
                            .server_error);
                }
                Toast.makeText(host.context, errorMessage, Toast
                        .LENGTH_SHORT).show();
            } else {
                TranslationData dataList = host.gson.fromJson(json
                                .getString("translate"),
                        TranslationData.class);
                callback.onResult(dataList);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
