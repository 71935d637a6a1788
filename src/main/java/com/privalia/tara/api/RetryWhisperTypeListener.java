/*
 * Retries fetchWhisperType for the stored whisperSeq after 3000 ms while retryCount is below 3. A
 * failure with the count at 3 resets it and passes the error to defaultErrorListener, which shows
 * server_error.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class RetryWhisperTypeListener implements Response.ErrorListener {

    final WhisperApi whisperApi;
    final long whisperSeq;
    final Callback callback;

    RetryWhisperTypeListener(WhisperApi whisperApi, long whisperSeq, Callback callback) {
        this.whisperApi = whisperApi;
        this.whisperSeq = whisperSeq;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        if(whisperApi.retryCount >= 3) {
            whisperApi.retryCount = 0;
            whisperApi.defaultErrorListener.onErrorResponse(error);
        }
        else {
            whisperApi.retryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This call builds a fresh request, so a whisperSeq of 42 is again sent as the
                    // string "42".
                    whisperApi.fetchWhisperType(whisperSeq, callback);
                }
            }, 3000L);
        }
    }
}
