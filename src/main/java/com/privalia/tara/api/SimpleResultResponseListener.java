/*
 * Handles a TimelineApi reply by treating the text value of result as the outcome: exactly "0"
 * shows the server msg in a long toast, and any other value calls the callback with true. Loading
 * is hidden first, inside the try. A missing result field, or a missing msg on failure, lands in
 * the catch, which shows server_error as a long toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class SimpleResultResponseListener implements Response.Listener {

    final TimelineApi host;
    final Callback callback;

    SimpleResultResponseListener(final TimelineApi host, final Callback
            callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;
        try {
            host.hideLoading();
            if (json.getString("result").equals("0")) {
                Toast.makeText(host.context, json.getString("msg"),
                        Toast.LENGTH_LONG).show();
            } else {
                callback.onResult(true);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(host.context, host.context.getString(R.string
                    .server_error), Toast
                    .LENGTH_LONG).show();
        }
    }
}
