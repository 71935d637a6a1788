/*
 * Reloads the rank summary with the same callback three seconds after a failure, up to three
 * times, using the retry counter shared on the RankApi instance.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class RankErrorListener implements Response.ErrorListener
{
	final RankApi api;
	final Callback callback;

	RankErrorListener(RankApi api, Callback callback)
	{
		this.api = api;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// At the limit the counter is reset to 0 before forwarding, so later failures get three
		// retries again.
		if (api.retryCount < 3)
		{
			// 재시도 횟수 카운트 증가
			api.retryCount++;
			// 3초 간격으로 재시도
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadRank(callback);
				}
			}, 3000L);
		}
		else
		{
			api.retryCount = 0;
			api.errorListener.onErrorResponse(volleyError);
		}
	}
}
