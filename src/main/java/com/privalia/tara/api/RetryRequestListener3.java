/*
 * Error listener that calls owner.getPurchasedSleepSounds again with the same params, headers and
 * listeners three seconds after a failure. It counts attempts in owner.retryCount. When the count
 * reaches 3, it resets the count and passes the error only to the caller's listener.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RetryRequestListener3 implements Response.ErrorListener {
   final AlarmStoreApi owner;
   final Response.ErrorListener errorListener;
   final Bundle params;
   final Bundle headers;
   final Response.Listener callback;

   RetryRequestListener3(AlarmStoreApi owner, Response.ErrorListener errorListener, Bundle params, Bundle headers, Response.Listener callback) {
      this.owner = owner;
      this.errorListener = errorListener;
      this.params = params;
      this.headers = headers;
      this.callback = callback;
   }

   // Resends the request up to three times, three seconds apart, before reporting the error.
   @Override
   public final void onErrorResponse(VolleyError error) {
      // Starting from a count of 0, three failures schedule reloads and the fourth is reported.
      if(this.owner.retryCount >= 3) {
         this.owner.retryCount = 0;
         this.errorListener.onErrorResponse(error);
      } else {
         ++this.owner.retryCount;

         // The Handler posts to the Looper of the thread delivering this error.
         new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               owner.getPurchasedSleepSounds(params, headers, callback, errorListener);
            }
         }, 3000L);

      }
   }
}
