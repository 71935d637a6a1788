/*
 * Replays HostMemberApi.fetchMember with the stored noticeSeq and callback 3000 ms after a Volley
 * error, counting attempts in the api's retryCount. When the count already equals 3, it is reset
 * to 0 and errorListener4 receives the error.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class NoticeRetryListener implements Response.ErrorListener {
    final Callback callback;
    final long noticeSeq;
    final HostMemberApi api;

    NoticeRetryListener(HostMemberApi hMemberApi, long noticeSeq, Callback callback)
    {
        this.api = hMemberApi;
        this.noticeSeq = noticeSeq;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        if (this.api.retryCount >= 3) {
            this.api.retryCount = 0;
            this.api.errorListener4.onErrorResponse(error);
            return;
        }

        this.api.retryCount += 1;
        // new Handler() uses the current thread's Looper, so this callback must run on a thread
        // that has one, as Volley's main-thread delivery does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                api.fetchMember(noticeSeq, callback);
            }
        }, 3000L);
    }
}
