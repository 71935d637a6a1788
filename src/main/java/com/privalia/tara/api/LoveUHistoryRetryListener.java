/*
 * Error handler for HistoryApi.fetchLoveUHistory that re-runs the same fetch with its original
 * arguments after 3 seconds. The count lives in the owner's shared retryCount, and once three
 * retries are used it resets the count and passes the error to errorListener3.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

/*package*/ final class LoveUHistoryRetryListener implements Response.ErrorListener {
    final HistoryApi owner;
    /**
     * Holds the type argument of fetchLoveUHistory and is passed back as that argument on retry.
     */
    final String email;
    final long startSeq;
    final long endSeq;
    final int count;
    final ListCallback callback;

    LoveUHistoryRetryListener(HistoryApi owner, String email, long startSeq, long endSeq, int count, ListCallback callback) {
        this.owner = owner;
        this.email = email;
        this.startSeq = startSeq;
        this.endSeq = endSeq;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Up to four attempts: retries take the count from 0 to 3, and the next failure resets it
        // and gives up.
        if (owner.retryCount >= 3) {
            owner.retryCount = 0;

            owner.errorListener3.onErrorResponse(volleyError);
        } else {
            owner.retryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.fetchLoveUHistory(email, startSeq, endSeq, count, callback);
                }
            }, 3000);
        }
    }
}
