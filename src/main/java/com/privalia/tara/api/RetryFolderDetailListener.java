/*
 * Retries fetchWhispersByMember with the stored memberSeq and page after 3000 ms while the shared
 * retryCount is below 3, raising the count each time.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryFolderDetailListener implements Response.ErrorListener {

    final WhisperApi whisperApi;
    final long memberSeq;
    final int page;
    final ListCallback callback;

    RetryFolderDetailListener(WhisperApi whisperApi, long memberSeq, int page, ListCallback callback) {
        this.whisperApi = whisperApi;
        this.memberSeq = memberSeq;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // At the limit this branch leaves retryCount as it is and calls defaultErrorListener
        // directly; WhisperApi sets that to a FetchErrorListener, which puts the count back to 0.
        if(whisperApi.retryCount >= 3) whisperApi.defaultErrorListener.onErrorResponse(error);
        else {
            whisperApi.retryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    whisperApi.fetchWhispersByMember(memberSeq, page, callback);
                }
            }, 3000L);
        }
    }
}
