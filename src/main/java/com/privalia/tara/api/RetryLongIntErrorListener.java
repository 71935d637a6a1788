/*
 * Retries a failed member honey list request on WhisperApi after 3000 ms, reusing the same
 * timestamp, page and callback. The retry count lives on WhisperApi and is shared with its other
 * retry listeners. Once it reaches three it resets to zero and the default error listener takes
 * the error.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryLongIntErrorListener implements Response.ErrorListener {
    final WhisperApi apiClient;
    final ListCallback callback;
    final int page;
    final long timestamp;

    RetryLongIntErrorListener(WhisperApi whisperApi, long timestamp, int page, ListCallback listCallback) {
        this.apiClient = whisperApi;
        this.timestamp = timestamp;
        this.page = page;
        this.callback = listCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Example: the count goes 0 to 1 to 2 to 3 over three scheduled retries, and the next
        // failure is passed on instead of retried.
        if (this.apiClient.retryCount >= 3) {
            this.apiClient.retryCount = 0;
            this.apiClient.defaultErrorListener.onErrorResponse(volleyError);
            return;
        }
        WhisperApi whisperApi = this.apiClient;
        whisperApi.retryCount++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                apiClient.fetchHoneyListByMember(timestamp, page, callback);
            }
        }, 3000);
    }
}
