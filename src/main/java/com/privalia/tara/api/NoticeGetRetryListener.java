/*
 * Replays NoticeApi.loadNotice with the same notice id and callback 3000 ms after a Volley error,
 * counting attempts in the api's retryCount. Once the count reaches 3, it is reset to 0 and
 * errorListener5 reports the failure.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class NoticeGetRetryListener implements Response.ErrorListener {
    final Callback callback;
    final long noticeSeq;
    final NoticeApi api;

    NoticeGetRetryListener(NoticeApi noticeApi, long noticeSeq, Callback callback)
    {
        this.api = noticeApi;
        this.noticeSeq = noticeSeq;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        if (this.api.retryCount >= 3) {
            this.api.retryCount = 0;
            this.api.errorListener5.onErrorResponse(error);
            return;
        }

        this.api.retryCount += 1;
        // loadNotice cancels this api's tagged requests before adding the new one, so a pending
        // retry replaces any other load from the same api.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                api.loadNotice(noticeSeq, callback);
            }
        }, 3000L);
    }

}
