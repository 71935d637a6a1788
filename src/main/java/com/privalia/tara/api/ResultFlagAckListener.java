/*
 * Turns a TranslationApi reply for setLoveU into a boolean outcome: result 0 shows the server msg
 * as a short toast, and any other result calls the callback with true. Loading is hidden before
 * parsing. Exceptions are only printed, so no toast appears and the callback is not called.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ResultFlagAckListener implements Response.Listener {

    final TranslationApi host;
    final Callback callback;

    ResultFlagAckListener(final TranslationApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;

        host.hideLoading();

        try {
            // Only 0 counts as failure here; the response field is not read, so result 1 or 2 both
            // succeed.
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
