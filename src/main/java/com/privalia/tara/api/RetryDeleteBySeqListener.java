package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class RetryDeleteBySeqListener implements Response.ErrorListener {

    final WhisperApi whisperApi;
    final String whisperSeq;
    final Callback callback;

    RetryDeleteBySeqListener(WhisperApi whisperApi, String whisperSeq, Callback callback) {
        this.whisperApi = whisperApi;
        this.whisperSeq = whisperSeq;
        this.callback = callback;
    }

    /**
     * Makes up to 3 retries, 3000 ms apart, then hands the error to
     * defaultErrorListener. Example: with retryCount at 2, the retry runs and raises it to 3; the
     * next failure resets it and reports the error.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {

        if(whisperApi.retryCount >= 3) {
            whisperApi.retryCount = 0;
            whisperApi.defaultErrorListener.onErrorResponse(error);
        }
        else {
            whisperApi.retryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calls the public method again, which creates a fresh pair of listeners for the
                    // new request.
                    whisperApi.deleteWhisperBySeq(whisperSeq, callback);
                }
            }, 3000L);
        }
    }
}
