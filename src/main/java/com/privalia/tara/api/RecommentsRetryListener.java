/*
 * Error listener for loadRecomments that remembers every argument of the failed call and reissues
 * it after a delay. It counts attempts in the requester's shared retryCount. Once the count is
 * used up, it resets the count and reports the error to both the caller's listener and the
 * requester's default errorListener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;

final class RecommentsRetryListener implements Response.ErrorListener {
   final CommentApi api;
   final Response.ErrorListener errorListener;
   final long timelineSeq;
   final long commentSeq;
   final long lastRecommentSeq;
   final int count;
   final Callback commentCallback;
   final ListCallback recommentsCallback;

   RecommentsRetryListener(CommentApi api, Response.ErrorListener errorListener, long timelineSeq, long commentSeq, long lastRecommentSeq, int count, Callback commentCallback, ListCallback recommentsCallback) {
      this.api = api;
      this.errorListener = errorListener;
      this.timelineSeq = timelineSeq;
      this.commentSeq = commentSeq;
      this.lastRecommentSeq = lastRecommentSeq;
      this.count = count;
      this.commentCallback = commentCallback;
      this.recommentsCallback = recommentsCallback;
   }

   // Reloads up to three times, three seconds apart, before reporting the error.
   @Override
   public final void onErrorResponse(VolleyError error) {
      // Trace from retryCount 0: errors seen at counts 0, 1 and 2 each schedule a reload, and the
      // next error, seen at count 3, is reported, so the request is tried four times in all.
      if(this.api.retryCount >= 3) {
         this.api.retryCount = 0;
         this.errorListener.onErrorResponse(error);
         this.api.errorListener.onErrorResponse(error);
      } else {
         ++this.api.retryCount;

         // The Handler posts to the Looper of the thread delivering this error.
         new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               api.loadRecomments(timelineSeq, commentSeq, lastRecommentSeq, count, commentCallback, recommentsCallback, errorListener);
            }
         }, 3000L);

      }
   }
}
