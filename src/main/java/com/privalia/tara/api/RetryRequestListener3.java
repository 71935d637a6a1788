package com.privalia.tara.api;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Resends a failed request through its owner, using the owner's shared retryCount as the budget
 * for all of its requests.
 */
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
      // Resetting before reporting keeps a later request from starting with an exhausted budget.
      if(this.owner.retryCount >= 3) {
         this.owner.retryCount = 0;
         this.errorListener.onErrorResponse(error);
      } else {
         ++this.owner.retryCount;

         try {
            // The three-second wait blocks whichever thread delivers the error callback.
            Thread.sleep(3000L);
            this.owner.getPurchasedSleepSounds(this.params, this.headers, this.callback, this.errorListener);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

      }
   }
}
