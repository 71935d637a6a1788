/*
 * On each network failure, reloads the intro images after 3 s until the api's retryCount reaches
 * 3. It then resets the count and passes the error to the caller's listener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class IntroImageRetryListener implements Response.ErrorListener {

	final IntroImageApi api;
	final Response.ErrorListener errorListener;
	final Callback callback;

	IntroImageRetryListener(IntroImageApi api,
			Response.ErrorListener errorListener, Callback callback) {
		this.api = api;
		this.errorListener = errorListener;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		// Counts 0, 1 and 2 each schedule a reload, and the fourth failure sees 3. That allows at
		// most three retries after the first attempt.
		if (api.retryCount >= 3) {
			api.retryCount = 0;
			errorListener.onErrorResponse(e);
		} else {
			api.retryCount++;

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadIntroImages(callback, errorListener);
				}
			}, 3000);
		}
	}
}
