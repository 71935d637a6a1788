/*
 * Retries a failed sleep-sound list request. Each Volley error calls getSleepSoundListAlt again
 * after three seconds, with the same bundles and ListCallback, and increments the owner's shared
 * retryCount until it reaches 3.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class SleepSoundErrorListener implements Response.ErrorListener {
	final AlarmStoreApi owner;
	final Bundle params;
	final Bundle extras;
	final ListCallback callback;
	
	SleepSoundErrorListener(AlarmStoreApi owner, Bundle params, Bundle extras, ListCallback callback)
	{
	  this.owner = owner;
	  this.params = params;
	  this.extras = extras;
	  this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		VolleyError err = error;
		// At 3 the counter resets and the error goes to the owner's default listener; the callback
		// is not called here.
		if (owner.retryCount >= 3) {
			owner.retryCount = 0;
			owner.defaultErrorListener.onErrorResponse(err);
		}
		else {
			
			owner.retryCount += 1;
			// The no-argument Handler posts to the looper of the thread that delivers the error.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					owner.getSleepSoundListAlt(params, extras, callback);
				}
			}, 3000);
		}
	}
}
