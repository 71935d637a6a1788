/*
 * Retries a failed candy history load for the same page and callback after three seconds, counting
 * attempts in the retryCount field shared on the ProfileApi instance.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class CandyHistoryErrorListener implements Response.ErrorListener
{
	final ProfileApi api;
	final int page;
	final ListCallback callback;

	CandyHistoryErrorListener(ProfileApi profileApi, int page, ListCallback candyHistoryCallback)
	{
		api = profileApi;
		this.page = page;
		callback = candyHistoryCallback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// Trace from 0: failures one to three raise the count to 1, 2 and 3 and each schedules a
		// reload; the fourth failure sees 3, resets the count to 0 and reports the error.
		if (api.retryCount < 3)
		{
			// 재시도 횟수 카운트 증가
			api.retryCount++;
			// 3초 간격으로 재시도
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadCandyHistory(page, callback);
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
