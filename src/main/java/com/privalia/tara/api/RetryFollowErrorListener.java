/*
 * On each failure, calls CommunityApi.fetchFeed again for the same user after 3 s, until the
 * requester's shared retryCount reaches 3. It then resets the count and forwards the error to the
 * requester's own errorListener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommunityData;

final class RetryFollowErrorListener implements Response.ErrorListener {

	final CommunityApi requester;
	final long userId;
	final Callback<CommunityData> callback;

	RetryFollowErrorListener(CommunityApi requester, long userId,
			final Callback<CommunityData> callback) {
		this.requester = requester;
		this.userId = userId;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		if (requester.retryCount >= 3) {
			requester.retryCount = 0;
			requester.errorListener.onErrorResponse(e);
		} else {
			requester.retryCount++;

			// A Handler built with no arguments uses the looper of the thread that delivers the
			// error.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					requester.fetchFeed(userId, callback);
				}
			}, 3000);
		}
	}
}
