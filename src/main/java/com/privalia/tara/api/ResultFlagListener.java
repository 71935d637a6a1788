/*
 * Handles the reply to TranslationApi.requestTranslationStatus and reduces it to a single flag.
 * Result 0 puts the server msg in a short toast, while any other result, including values above 1,
 * calls the callback with true.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ResultFlagListener implements Response.Listener {

    final TranslationApi host;
    final Callback callback;

    ResultFlagListener(final TranslationApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;

        // This call sits outside the try, so the indicator clears even when the reply lacks a
        // result field; that exception is only printed, and the callback is left uncalled.
        host.hideLoading();

        try {
            if (json.getInt("result") == 0) {
                String errorMessage = json.getString("msg");
                if (errorMessage == null) {
                    errorMessage = host.context.getString(R.string
                            .server_error);
                }

                Toast.makeText(host.context, errorMessage, Toast
                        .LENGTH_SHORT).show();
            } else {
                callback.onResult(true);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
