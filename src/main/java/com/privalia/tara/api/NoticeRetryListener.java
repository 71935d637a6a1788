package com.privalia.tara.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

/**
 * Retries fetchMember with the same sequence number up to three times, three seconds apart.
 */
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
        // After three retries the shared counter is reset so a later call starts its own budget.
        if (this.api.retryCount >= 3) {
            this.api.retryCount = 0;
            this.api.errorListener4.onErrorResponse(error);
            return;
        }

        this.api.retryCount += 1;
        try {
            Thread.sleep(3000L);
            // The retry reuses the original callback, so the caller gets at most one result.
            this.api.fetchMember(this.noticeSeq, this.callback);
            return;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
