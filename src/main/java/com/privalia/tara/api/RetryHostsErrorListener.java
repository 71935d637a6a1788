/*
 * Applies the same retry scheme to loadFollowHosts: up to three reloads 3 s apart, then the count
 * resets and the caller's listener receives the error.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryHostsErrorListener implements Response.ErrorListener {

	final FollowApi api;
	final Response.ErrorListener errorListener;
	final ListCallback callback;

	RetryHostsErrorListener(FollowApi api, Response.ErrorListener errorListener,
			ListCallback callback) {
		this.api = api;
		this.errorListener = errorListener;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		if (api.retryCount >= 3) {
			api.retryCount = 0;
			errorListener.onErrorResponse(e);
		} else {
			// Each reload issues a fresh request that carries its own three Volley retries, so the
			// total attempts multiply.
			api.retryCount++;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadFollowHosts(callback, errorListener);
				}
			}, 3000);
		}

	}

}
