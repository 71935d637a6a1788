/*
 * Retries a failed getAllAlarms request on AlarmStoreApi after 3000 ms with the original args,
 * extras and raw Volley listener. It checks AlarmStoreApi's shared retryCount. At three the count
 * resets to zero and the default error listener receives the error.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RetryBundlesListenerErrorListener implements Response.ErrorListener {
    final Bundle args;
    final Response.Listener callback;
    final Bundle extras;
    final AlarmStoreApi fragment;

    RetryBundlesListenerErrorListener(AlarmStoreApi alarmStoreApi, Bundle args, Bundle extras, Response.Listener listener) {
        this.fragment = alarmStoreApi;
        this.args = args;
        this.extras = extras;
        this.callback = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Example: failures arriving with counts 0, 1 and 2 schedule retries, and a failure
        // arriving at 3 is reported and the count goes back to 0.
        if (this.fragment.retryCount >= 3) {
            this.fragment.retryCount = 0;
            this.fragment.defaultErrorListener.onErrorResponse(volleyError);
            return;
        }
        AlarmStoreApi alarmStoreApi = this.fragment;
        alarmStoreApi.retryCount++;
        // The new Handler takes the looper of the calling thread, where the retry runs 3000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.getAllAlarms(args, extras, callback);
            }
        }, 3000);
    }
}
