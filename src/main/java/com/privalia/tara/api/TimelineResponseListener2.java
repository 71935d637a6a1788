/*
 * Decodes a single timeline from a TimelineApi reply. When result is 1, the timeline field is read
 * as text, converted by the host's Gson into TimeLineData and passed to the callback. Any other
 * result shows the server msg as a long toast. Exceptions from parsing or from the callback show
 * server_error as a short toast. Loading is hidden before the try, so it clears even when parsing
 * fails.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;

import org.json.JSONObject;

final class TimelineResponseListener2 implements Response.Listener {

    final TimelineApi host;
    final Callback callback;

    TimelineResponseListener2(final TimelineApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        JSONObject json = (JSONObject) response;
        host.hideLoading();
        try {
            if (json.getInt("result") != 1) {
                Toast.makeText(host.context, json.getString(
                        "msg"), Toast.LENGTH_LONG).show();
            } else {
                TimeLineData data = host.gson.fromJson(json
                        .getString("timeline"), TimeLineData.class);
                callback.onResult(data);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(host.context, R.string.server_error, Toast
                    .LENGTH_SHORT).show();
        }
    }
}
