/*
 * Retries a failed profile history load for the same page and callback three seconds later,
 * counting attempts in the retryCount shared on the ProfileApi instance.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class ProfileHistoryErrorListener implements Response.ErrorListener
{
	final ProfileApi api;
	final int page;
	final ListCallback callback;

	ProfileHistoryErrorListener(ProfileApi profileApi, int page, ListCallback profileHistoryCallback)
	{
		api = profileApi;
		this.page = page;
		callback = profileHistoryCallback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// Counts 0 to 3 give three reloads; the failure after that resets the counter to 0, so the
		// next run of failures starts fresh, and then reports through the api's errorListener.
		if (api.retryCount < 3)
		{
			// 재시도 횟수 카운트 증가
			api.retryCount++;
			// 3초 간격으로 재시도
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.loadProfileHistory(page, callback);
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
