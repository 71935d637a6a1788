/*
 * Retries a failed CommentApi.loadComments call 3 seconds later with the same seq, followSeq,
 * index and callbacks, up to a limit counted in the owner's shared retryCount.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

/**
 * 재시도 에러 처리 리스너
 *
 */
final class RetryErrorListener implements Response.ErrorListener {
    final CommentApi owner;
    final Response.ErrorListener listener;
    final ListCallback callback;
    final long seq;
    final long followSeq;
    final int index;

    RetryErrorListener(CommentApi owner, Response.ErrorListener listener, long seq, long followSeq, int index, ListCallback callback) {
        this.owner = owner;
        this.listener = listener;
        this.seq = seq;
        this.followSeq = followSeq;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // At 3 it resets the count and notifies the caller's listener and then the owner's
        // errorListener. Below 3 it increments first, so from 0 there are three retries before it
        // gives up.
        if (this.owner.retryCount >= 3) {
            this.owner.retryCount = 0;
            this.listener.onErrorResponse(error);
            this.owner.errorListener.onErrorResponse(error);
        } else {
            this.owner.retryCount = this.owner.retryCount + 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.loadComments(seq, followSeq, index, callback, listener);
                }
            }, 3000);
        }
    }
}
