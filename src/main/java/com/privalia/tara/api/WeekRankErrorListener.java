/*
 * Reloads the weekly ranking for the same period, page and callback three seconds after a failure,
 * using the retry counter shared on the RankApi instance.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class WeekRankErrorListener implements Response.ErrorListener
{
	final RankApi api;
        final String period ;
	final int page;
        final Callback callback;


	WeekRankErrorListener(RankApi rankWeeklyData, String weeklyArgument ,int page, Callback callback)
	{
		api = rankWeeklyData;
                period = weeklyArgument;
		this.page = page;
                this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// new Handler() binds to the Looper of the thread running this method, so the reload is
		// posted back to that thread; after three reloads the counter resets and the error is
		// forwarded.
		if (api.retryCount < 3)
		{
			// 재시도 횟수 카운트 증가
			api.retryCount++;
			// 3초 간격으로 재시도
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadWeeklyRank(period,page, callback);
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
