/*
 * Handles a TimelineApi reply whose result field is compared as text: the string 0 shows the
 * server msg as a long toast, and anything else calls the callback with true. Parsing errors show
 * server_error as a long toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ResultStringResponseListener implements Response.Listener {

    final TimelineApi host;
    final Callback callback;

    ResultStringResponseListener(final TimelineApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;
        try {
            host.hideLoading();
            // The comparison is exact. For example, "0" takes the failure branch, while "1", "00"
            // or " 0" all call the callback.
            if (json.getString("result").equals("0")) {
                Toast.makeText(host.context, json.getString("msg"), Toast
                        .LENGTH_LONG).show();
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
