/*
 * On each failure, reloads the followed groups after 3 s, up to three times as counted in
 * FollowApi's retryCount. It then resets the count and passes the error to the caller's listener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryGroupsErrorListener implements Response.ErrorListener {

	final FollowApi api;
	final Response.ErrorListener errorListener;
	final ListCallback callback;

	RetryGroupsErrorListener(FollowApi api, Response.ErrorListener errorListener,
			ListCallback callback) {
		this.api = api;
		this.errorListener = errorListener;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		// RetryHostsErrorListener on the same FollowApi shares this retryCount, so failures of
		// both loads draw from one count.
		if (api.retryCount >= 3) {
			api.retryCount = 0;
			errorListener.onErrorResponse(e);
		} else {
			api.retryCount++;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadFollowGroups(callback, errorListener);
				}
			}, 3000);
		}

	}

}
