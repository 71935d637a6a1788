/*
 * Retries a failed alarm sound list request on AlarmStoreApi 3000 ms later, with the same args,
 * extras and callback. The retry count is kept on AlarmStoreApi and shared with the other retry
 * listeners there. When it reaches three it resets and the default error listener handles the
 * error.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryBundlesErrorListener implements Response.ErrorListener {
    final Bundle args;
    final ListCallback callback;
    final Bundle extras;
    final AlarmStoreApi fragment;

    RetryBundlesErrorListener(AlarmStoreApi alarmStoreApi, Bundle args, Bundle extras, ListCallback listCallback) {
        this.fragment = alarmStoreApi;
        this.args = args;
        this.extras = extras;
        this.callback = listCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Trace: counts of 0, 1 and 2 each schedule one more attempt, so the fourth failure in a
        // row sees 3 and gives up.
        if (this.fragment.retryCount >= 3) {
            this.fragment.retryCount = 0;
            this.fragment.defaultErrorListener.onErrorResponse(volleyError);
            return;
        }
        AlarmStoreApi alarmStoreApi = this.fragment;
        alarmStoreApi.retryCount++;
        // The no-argument Handler posts the delayed retry to the looper of the thread delivering
        // this error.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.getAlarmSoundList(args, extras, callback);
            }
        }, 3000);
    }
}
