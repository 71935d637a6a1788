/*
 * Replays NoticeApi.loadNotifications with the same Bundle and callback 3000 ms after a Volley
 * error, counting attempts in the api's retryCount. Once the count reaches 3, it is reset to 0 and
 * errorListener5 reports the failure.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class NotificationRetryListener implements Response.ErrorListener {
    final Bundle bundle;
    final ListCallback callback;
    final NoticeApi api;

    NotificationRetryListener(NoticeApi noticeApi, Bundle bundle, ListCallback callback)
    {
        this.api = noticeApi;
        this.bundle = bundle;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // Example: with retryCount at 2 this failure raises it to 3 and retries; the next failure
        // resets it and gives up.
        if (this.api.retryCount >= 3) {
            this.api.retryCount = 0;
            this.api.errorListener5.onErrorResponse(error);
            return;
        }

        this.api.retryCount += 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                api.loadNotifications(bundle, callback);
            }
        }, 3000L);
    }
}
