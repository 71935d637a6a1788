/*
 * Reloads the daily rank members for the same page and callback three seconds after a failure,
 * counting attempts in retryCount on the RankApi instance.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RankMembersErrorListener implements Response.ErrorListener
{
	final RankApi api;
	final int page;
	final ListCallback callback;


	RankMembersErrorListener(RankApi api, int page, ListCallback callback)
	{
		this.api = api;
		this.page = page;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// A failure in any other RankApi error listener in between also advances this same
		// counter, so the three retries are shared per instance.
		if (api.retryCount < 3)
		{
			// 재시도 횟수 카운트 증가
			api.retryCount++;
			// 3초 간격으로 재시도
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadDailyRank(page, callback);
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
