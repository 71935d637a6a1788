/*
 * Handles replies from TranslationApi.hideTranslation by decoding the translate field into
 * TranslationData for the callback. Loading is hidden first. Result 0 shows the server msg as a
 * short toast, and the branch for a null translate string shows server_error instead. Exceptions,
 * including a missing field, are only printed, so the user sees no message and the callback is not
 * called.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TranslationData;

import org.json.JSONObject;

final class TranslationFetchResponseListener implements Response.Listener {

    final TranslationApi host;
    final Callback callback;

    TranslationFetchResponseListener(final TranslationApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;

        host.hideLoading();

        try {
            // Only result is checked here; unlike TranslationResponseListener, a response of 0
            // does not count as failure.
            if (json.getInt("result") == 0) {
                String errorMessage = json.getString("msg");
                if (errorMessage == null) {
                    errorMessage = host.context.getString(R.string
                            .server_error);
                }

                Toast.makeText(host.context, errorMessage, Toast
                        .LENGTH_SHORT).show();
            } else if (json.getString("translate") == null) {
                Toast.makeText(host.context, R.string.server_error,
                        Toast.LENGTH_SHORT).show();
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
