/*
 * Retry handler for NoticeApi.loadNotices that replays the same page, callback and error listener
 * after 3000 ms. Once the api's retryCount reaches 3, the caller's errorListener gets the error
 * rather than errorListener5. The count is reset to 0 first, so the next load starts a fresh
 * cycle.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class NoticeListRetryListener implements Response.ErrorListener {
    final ListCallback callback;
    final Response.ErrorListener errorListener;
    final int page;
    final NoticeApi api;

    NoticeListRetryListener(NoticeApi noticeApi, Response.ErrorListener errorListener, int page, ListCallback callback)
    {
        this.api = noticeApi;
        this.errorListener = errorListener;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        if (this.api.retryCount >= 3) {
            this.api.retryCount = 0;
            this.errorListener.onErrorResponse(error);
            return;
        }

        this.api.retryCount += 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passing errorListener again lets the retried request build a new retry listener
                // with the same final handler.
                api.loadNotices(page, callback, errorListener);
            }
        }, 3000L);
    }
}
