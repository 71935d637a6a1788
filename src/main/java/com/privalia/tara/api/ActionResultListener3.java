/*
 * Handles the JSON reply to a timeline action: it hides the host's loading indicator, calls the
 * callback with true on success, and otherwise shows the server's msg as a short toast. Any
 * exception from parsing or from the callback falls back to a long toast with the generic
 * server_error string.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ActionResultListener3 implements Response.Listener {

    final TimelineApi host;
    final Callback callback;

    ActionResultListener3(final TimelineApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;
        try {
            host.hideLoading();
            final int result = json.getInt("result");
            // Both fields must equal 1. For example, result 1 with response 0 takes the error
            // branch, and on failure the callback is not called at all.
            if (result == 1 && json.getInt("response") == 1) {
                callback.onResult(true);
            } else {
                String errorMessage = json.getString("msg");
                if (errorMessage == null) {
                    errorMessage = host.context.getString(R.string
                            .server_error);
                }
                Toast.makeText(host.context, errorMessage, Toast
                        .LENGTH_SHORT).show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(host.context, host.context.getString(R.string
                    .server_error), Toast
                    .LENGTH_LONG).show();
        }
    }
}
