/*
 * On each failure, calls CommunityApi.checkCooltime again with the same callback after 3 s, until
 * the requester's retryCount reaches 3. It then resets the count and forwards the error to the
 * requester's errorListener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class RetryOnErrorListener implements Response.ErrorListener {

	final CommunityApi requester;
	final Callback<Boolean> callback;

	RetryOnErrorListener(CommunityApi requester, Callback<Boolean> callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		if (requester.retryCount >= 3) {
			requester.retryCount = 0;
			requester.errorListener.onErrorResponse(e);
		} else {
			requester.retryCount++;

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					requester.checkCooltime(callback);
				}
			}, 3000);
		}
	}
}
