/*
 * Retries a failed weather request on AlarmStoreApi 3000 ms later, passing back the same Context,
 * Bundle and callback to getWeather. It shares AlarmStoreApi's retryCount with the other retry
 * listeners, so failures from different requests add to the same count.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class RetryContextErrorListener implements Response.ErrorListener {
    final Bundle args;
    final Callback callback;
    final Context context;
    final AlarmStoreApi fragment;

    RetryContextErrorListener(AlarmStoreApi alarmStoreApi, Context context, Bundle args, Callback callback) {
        this.fragment = alarmStoreApi;
        this.context = context;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // When retries run out the counter resets and the default error listener takes over.
        if (this.fragment.retryCount >= 3) {
            this.fragment.retryCount = 0;
            this.fragment.defaultErrorListener.onErrorResponse(volleyError);
            return;
        }
        // Trace: a first failure takes the count from 0 to 1 and schedules a retry. After the
        // third retry also fails, the count is 3 and the branch above ends the chain.
        AlarmStoreApi alarmStoreApi = this.fragment;
        alarmStoreApi.retryCount++;
        // The no-argument Handler uses the looper of the thread delivering the error, so the
        // retried getWeather call starts on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.getWeather(context, args, callback);
            }
        }, 3000);
    }
}
