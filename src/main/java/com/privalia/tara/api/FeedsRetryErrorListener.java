/*
 * Retries a failed fetchFeeds call by repeating it with the same arguments 3 seconds later,
 * counting attempts in the owner's retryCount. Once the count reaches 3 it resets the count and
 * reports the error to the caller's listener and then to the owner's errorListener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

/**
 * 커뮤니티 피드 목록 에러 처리 리스너
 *
 */
final class FeedsRetryErrorListener implements Response.ErrorListener {

    final CommunityApi owner;
    final Response.ErrorListener listener;
    final long page;
    final boolean withMember;
    final int count;
    final ArrayList tags;
    final Callback callback;
    final ListCallback tagsCallback;
    final ListCallback feedsCallback;

    FeedsRetryErrorListener(CommunityApi owner, Response.ErrorListener listener, long page, boolean withMember,
            int count, ArrayList tags, Callback callback, ListCallback tagsCallback, 
            ListCallback feedsCallback) {
        this.owner = owner;
        this.listener = listener;
        this.page = page;
        this.withMember = withMember;
        this.count = count;
        this.tags = tags;
        this.callback = callback;
        this.tagsCallback = tagsCallback;
        this.feedsCallback = feedsCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Starting from 0, the first three failures raise the count to 1, 2 and 3 and each
        // schedules a retry. The fourth failure sees 3, resets to 0 and gives up. The count is
        // shared with other retrying requests on the same owner.
        if (this.owner.retryCount >= 3) {
        	this.owner.retryCount = 0;
            this.listener.onErrorResponse(error);
            this.owner.errorListener.onErrorResponse(error);
        } else {
        	this.owner.retryCount = this.owner.retryCount + 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.fetchFeeds(page, withMember, count,
                            tags, callback, tagsCallback, feedsCallback
                            , listener);
                }
            }, 3000);
        }
    }
}
