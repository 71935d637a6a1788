/*
 * Retries a failed photo list request through getAlarmPhotoListAlt on AlarmStoreApi after 3000 ms,
 * passing back the same args, extras and callback. The counter it checks is AlarmStoreApi's shared
 * retryCount. Reaching three resets it to zero and hands the error to the default error listener.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryBundlesErrorListener2 implements Response.ErrorListener {
    final Bundle args;
    final ListCallback callback;
    final Bundle extras;
    final AlarmStoreApi fragment;

    RetryBundlesErrorListener2(AlarmStoreApi alarmStoreApi, Bundle args, Bundle extras, ListCallback listCallback) {
        this.fragment = alarmStoreApi;
        this.args = args;
        this.extras = extras;
        this.callback = listCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Trace: starting from 0, three failures raise the count to 3 and schedule three retries,
        // and the next failure stops retrying.
        if (this.fragment.retryCount >= 3) {
            this.fragment.retryCount = 0;
            this.fragment.defaultErrorListener.onErrorResponse(volleyError);
            return;
        }
        AlarmStoreApi alarmStoreApi = this.fragment;
        alarmStoreApi.retryCount++;
        // The Handler is bound to the current thread's looper, so the retry runs on that thread
        // after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.getAlarmPhotoListAlt(args, extras, callback);
            }
        }, 3000);
    }
}
