/*
 * Retries getAlarmPhotoList on AlarmStoreApi with the same params, extras and callback, 3000 ms
 * after each failure, while that API's retryCount is below 3. When the count is 3, the next
 * failure resets it to 0 and passes the error to AlarmStoreApi's defaultErrorListener.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryListListener implements Response.ErrorListener {

    final AlarmStoreApi alarmStoreApi;
    final Bundle params;
    final Bundle extras;
    final ListCallback callback;

    RetryListListener(AlarmStoreApi alarmStoreApi, Bundle params, Bundle extras, ListCallback callback) {
        this.alarmStoreApi = alarmStoreApi;
        this.params = params;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        if(alarmStoreApi.retryCount >= 3) {
            alarmStoreApi.retryCount = 0;
            alarmStoreApi.defaultErrorListener.onErrorResponse(error);
        }
        else {
            // The count is read from and written to the AlarmStoreApi instance, so every listener
            // holding that instance shares it.
            alarmStoreApi.retryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alarmStoreApi.getAlarmPhotoList(params, extras, callback);
                }
            }, 3000L);
        }
    }
}
