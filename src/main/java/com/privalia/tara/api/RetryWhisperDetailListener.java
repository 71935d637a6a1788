/*
 * Schedules another fetchWhisperDetail with the same Bundle and callback 3000 ms after a failure,
 * for as long as the shared retryCount stays under 3. When it reaches 3, the next error clears the
 * count and goes to defaultErrorListener.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class RetryWhisperDetailListener implements Response.ErrorListener {

    final WhisperApi whisperApi;
    final Bundle params;
    final Callback callback;

    RetryWhisperDetailListener(WhisperApi whisperApi, Bundle params, Callback callback) {
        this.whisperApi = whisperApi;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        if(whisperApi.retryCount >= 3) {
            whisperApi.retryCount = 0;
            whisperApi.defaultErrorListener.onErrorResponse(error);
        }
        else {
            // The count goes up before the delay, so three failures in a row use up the retries
            // even if other requests fail in between.
            whisperApi.retryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    whisperApi.fetchWhisperDetail(params, callback);
                }
            }, 3000L);
        }
    }
}
