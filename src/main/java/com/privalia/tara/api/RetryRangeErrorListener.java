/*
 * Retries TimelineApi.getTimeline for the stored start and end times when a request fails. It
 * shares the host's retryCount with the other retry listeners. Starting from 0, failures at counts
 * 0, 1 and 2 each schedule a call three seconds later; the fourth failure sees 3, resets the count
 * to 0 and passes the error to host.errorListener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class RetryRangeErrorListener implements Response.ErrorListener {

    final TimelineApi host;
    final long startTime;
    final long endTime;
    final Callback callback;

    RetryRangeErrorListener(final TimelineApi host, final long params1,
                             final long params2, final Callback callback) {
        this.host = host;
        // params1 and params2 are stored as the start and end, so the delayed retry repeats the
        // same range.
        this.startTime = params1;
        this.endTime = params2;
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
                    host.getTimeline(startTime, endTime, callback);
                }
            }, 3 * 1000);
        }
    }
}
