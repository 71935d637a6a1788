/*
 * Retries a failed history add or delete by calling setOppaHistory again with the same arguments
 * after a three-second delay. Attempts are counted in the api's retryCount. Once that count
 * reaches 3, it resets the count and hands the error to the api's default error listener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class HistoryRetryErrorListener
		implements Response.ErrorListener
{
	final long timelineSeq;

	final boolean isAdd;

	final TimelineApi api;

	final Callback callback;

	HistoryRetryErrorListener(TimelineApi api, long timelineSeq, boolean isAdd, Callback callback){
		this.api = api;
		this.timelineSeq = timelineSeq;
		this.isAdd = isAdd;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError e) {
		// Counts 0, 1 and 2 each schedule a retry, so the fourth failure in a row is the one
		// reported.
		if(api.retryCount >= 3)
		{
			api.retryCount = 0;

			api.errorListener.onErrorResponse(e);

			return;
		}

		api.retryCount++;

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				api.setOppaHistory(timelineSeq, isAdd, callback);
			}
		}, 3000);
	}
}
