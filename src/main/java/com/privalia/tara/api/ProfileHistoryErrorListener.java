package com.privalia.tara.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

/**
 * Up to 3 delayed reloads, then hands off to the shared errorListener.
 */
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
		// retryCount belongs to the api object, so every call shares it. It is reset only when the
		// reloads run out.
		if (api.retryCount < 3)
		{
			// 재시도 횟수 카운트 증가
			api.retryCount++;
			// 3초 간격으로 재시도
			try
			{
				// Blocks the thread running this callback for 3 s before the reload.
				Thread.sleep(3000L);
				api.loadProfileHistory(page, callback);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			api.retryCount = 0;
			api.errorListener.onErrorResponse(volleyError);
		}
	}
}
