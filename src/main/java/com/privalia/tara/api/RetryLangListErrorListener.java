/*
 * Error listener for TranslationApi.fetchLanguages. It re-issues the same language request after a
 * delay, counting attempts in the host's shared retryCount, and forwards the error to the host's
 * errorListener once that count reaches three.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryLangListErrorListener implements Response.ErrorListener {

    final TranslationApi host;
    final ListCallback callback;

    RetryLangListErrorListener(final TranslationApi host, final ListCallback
            callback) {
        this.host = host;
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
            // new Handler() binds to the looper of the thread delivering the error. The delayed
            // call builds a fresh request with a new listener of this kind.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    host.fetchLanguages(callback);
                }
            }, 3 * 1000);
        }
    }
}
