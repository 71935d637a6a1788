/*
 * Retries TimelineApi.getPr with the same timestamp and callback after a failed request, waiting
 * three seconds between tries. The counter lives on the host, so it carries across the repeated
 * getPr calls; once it reaches three it is reset to 0 and the error goes to host.errorListener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class RetryTimelineErrorListener implements Response.ErrorListener {

    final TimelineApi host;
    final long timestamp;
    final Callback callback;

    RetryTimelineErrorListener(final TimelineApi host, final long timestamp,
                                final Callback callback) {
        this.host = host;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Retry up to three times, three seconds apart, then pass the error on.
        if (host.retryCount >= 3) {
            host.retryCount = 0;
            host.errorListener.onErrorResponse(error);
        } else {
            host.retryCount ++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    host.getPr(timestamp, callback);
                }
            }, 3 * 1000);
        }
    }
}
