/*
 * Sends a failed gender change again with the same gender and callback three seconds later, up to
 * three times, counting in the retryCount shared on the ProfileApi instance.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class SetGenderErrorListener implements Response.ErrorListener
{
	final ProfileApi api;
	final String gender;
	final Callback callback;

	SetGenderErrorListener(ProfileApi profileApi, String genderString, Callback setGenderCallback)
	{
		api = profileApi;
		gender = genderString;
		callback = setGenderCallback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		// On the failure after the third retry the counter returns to 0 and the error goes to the
		// api's errorListener.
		if (api.retryCount < 3)
		{
			// 재시도 횟수 카운트 증가
			api.retryCount++;
			// 3초 간격으로 재시도
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					api.setGender(gender, callback);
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
