/*
 * Reads a timeline sequence number from a TimelineApi reply and passes it to the callback as a
 * long. Two checks guard it: a text result of "0" and a negative timeline_seq each show the server
 * msg as a long toast instead. Parsing failures show server_error as a long toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class TimelineSeqResponseListener implements Response.Listener {

    final TimelineApi host;
    final Callback callback;

    TimelineSeqResponseListener(final TimelineApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;
        host.hideLoading();
        try {
            if (json.getString("result").equals("0")) {
                Toast.makeText(host.context, json.getString("msg"), Toast
                        .LENGTH_LONG).show();
            } else {
                final long timelineSeq = json.getLong("timeline_seq");
                // Zero passes as a valid sequence. For example, -1 is refused, while 0 or 42 reach
                // the callback.
                if (timelineSeq < 0) {
                    Toast.makeText(host.context, json.getString("msg"), Toast
                            .LENGTH_LONG).show();
                } else {
                    callback.onResult(timelineSeq);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(host.context, host.context.getString(R.string
                    .server_error), Toast
                    .LENGTH_LONG).show();
        }
    }
}
