/*
 * Retries CommunityApi.fetchTags 3 seconds after a failure while the owner's retryCount is below
 * 3, incrementing the count each time. At 3 it resets the count and passes the error only to the
 * owner's errorListener; no caller error listener is kept, and the list callback is not told.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

/**
 * #태그 목록 에러 처리 리스너
 *
 */
final class TagsErrorListener implements Response.ErrorListener {

    final CommunityApi owner;
    final ListCallback callback;

    TagsErrorListener(CommunityApi owner, ListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (this.owner.retryCount >= 3) {
            owner.retryCount = 0;
            this.owner.errorListener.onErrorResponse(error);
        } else {
            owner.retryCount = this.owner.retryCount + 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.fetchTags(callback);
                }
            }, 3000);
        }
    }
}
