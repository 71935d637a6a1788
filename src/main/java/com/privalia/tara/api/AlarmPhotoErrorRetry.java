/*
 * Retries a failed alarm-photo JSON request. Each Volley error calls getAlarmPhotosJson again
 * three seconds later, with the same bundles and both listeners, so a later failure comes back to
 * this retry path. The owner's shared retryCount limits the attempts.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AlarmPhotoErrorRetry implements Response.ErrorListener {
	final AlarmStoreApi owner;
	final Response.ErrorListener errorListener;
	final Bundle params;
	final Bundle extras;
	final Response.Listener responseListener;
	
	AlarmPhotoErrorRetry(AlarmStoreApi owner, Response.ErrorListener errorListener, Bundle params, Bundle extras, 
			Response.Listener listener)
	{
	  this.owner = owner;
	  this.errorListener = errorListener;
	  this.params = params;
	  this.extras = extras;
	  responseListener = listener;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		VolleyError err = error;
		// After three retries from 0, the counter resets so the next request starts fresh, and the
		// caller's own errorListener gets the error.
		if (owner.retryCount >= 3) {
			owner.retryCount = 0;
			errorListener.onErrorResponse(err);
		}
		else {
			
			owner.retryCount += 1;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					owner.getAlarmPhotosJson(params, extras, responseListener, errorListener);
				}
			}, 3000);
		}
	}
}
