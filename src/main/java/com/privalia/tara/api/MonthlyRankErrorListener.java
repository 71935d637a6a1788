/*
 * Retries a failed monthly rank request with the same period, page and callback after a
 * three-second delay, sharing the retry counter on the RankApi instance with the other rank error
 * listeners.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class MonthlyRankErrorListener implements Response.ErrorListener
{
	final RankApi api;
        final String period ;
	final int page;
        final Callback callback;


	MonthlyRankErrorListener(RankApi rankMonthlyData, String monthlyArgument ,int page, Callback callback)
	{
		api = rankMonthlyData;
                period = monthlyArgument;
		this.page = page;
                this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// Up to three delayed reloads are made per run of failures; on the next failure the shared
		// counter goes back to 0 and the error is forwarded to the api's errorListener.
		if (api.retryCount < 3)
		{
			// 재시도 횟수 카운트 증가
			api.retryCount++;
			// 3초 간격으로 재시도
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadMonthlyRank(period,page, callback);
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
