/*
 * Retries a failed folder list request on WhisperApi after 3000 ms, reusing the same Bundle and
 * callback. The retry counter is a field of WhisperApi, so every listener using that instance
 * shares it. Once the counter reaches three it resets to zero and the error goes to the default
 * error listener.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryBundleErrorListener implements Response.ErrorListener {
    final WhisperApi apiClient;
    final Bundle args;
    final ListCallback callback;

    RetryBundleErrorListener(WhisperApi whisperApi, Bundle args, ListCallback listCallback) {
        this.apiClient = whisperApi;
        this.args = args;
        this.callback = listCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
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
                apiClient.fetchFolderList(args, callback);
            }
        }, 3000);
    }
}
