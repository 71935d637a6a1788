/*
 * Replays AlarmStoreApi.getAlarmPhotos with its original type, bundles and callback 3000 ms after
 * a Volley error. Attempts are counted in the retryCount field on the AlarmStoreApi instance. Once
 * that count reaches 3, it is reset to 0 and the error goes to the api's defaultErrorListener, so
 * a run of failures gets at most four attempts.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class BundleRetryListener implements Response.ErrorListener {
    final Bundle bundle;
    final ListCallback callback;
    final Bundle extras;
    final int type;
    final AlarmStoreApi api;

    BundleRetryListener(AlarmStoreApi alarmStoreApi, int type, Bundle bundle, Bundle extras, ListCallback callback)
    {
        this.api = alarmStoreApi;
        this.type = type;
        this.bundle = bundle;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        if (this.api.retryCount >= 3) {
            this.api.retryCount = 0;
            this.api.defaultErrorListener.onErrorResponse(error);
            return;
        }

        this.api.retryCount += 1;
        // A Handler created this way binds to the current thread's Looper, so the retry runs on
        // the thread that delivered the error.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                api.getAlarmPhotos(type, bundle, extras, callback);
            }
        }, 3000L);
    }
}
