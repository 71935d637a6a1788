/*
 * Wraps a caller-supplied error listener for TimelineApi.loadTimelines. On each failure it either
 * schedules the same loadTimelines call three seconds later, with mode, args and both list
 * callbacks, or, once the host's retryCount reaches 3, resets the count and passes the error to
 * the wrapped listener rather than to host.errorListener.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryingErrorListener implements Response.ErrorListener {

    final TimelineApi host;
    final Response.ErrorListener listener;
    final int mode;
    final Bundle args;
    final ListCallback successListener;
    final ListCallback errorListener;

    RetryingErrorListener(final TimelineApi host, final Response.ErrorListener
            listener, final int mode, final Bundle
                                  args, final ListCallback successListener, final
    ListCallback errorListener) {
        this.host = host;
        this.listener = listener;
        this.mode = mode;
        this.args = args;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Retry up to three times, three seconds apart, then pass the error on.
        if (host.retryCount >= 3) {
            host.retryCount = 0;
            listener.onErrorResponse(error);
        } else {
            host.retryCount ++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The wrapped listener is handed back to loadTimelines unchanged, together
                    // with the original mode and args.
                    host.loadTimelines(mode, args, successListener, errorListener,
                            listener);
                }
            }, 3 * 1000);
        }
    }
}
