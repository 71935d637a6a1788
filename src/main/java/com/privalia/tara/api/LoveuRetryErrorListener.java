/*
 * Retries a failed PR love toggle by calling togglePrLove again with the same arguments three
 * seconds later. When api.retryCount reaches 3, it resets the count and passes the error to the
 * api's default error listener.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class LoveuRetryErrorListener
		implements Response.ErrorListener
{
	final TimelineApi api;

	final long timelineSeq;

	final boolean isAdd;

	final Callback callback;

	LoveuRetryErrorListener(TimelineApi api, long timelineSeq, boolean isAdd, Callback callback){
		this.api = api;
		this.timelineSeq = timelineSeq;
		this.isAdd = isAdd;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		if(api.retryCount >= 3)
		{
			api.retryCount = 0;

			api.errorListener.onErrorResponse(volleyError);

			return;
		}

		api.retryCount++;
		// This is the same counter that HistoryRetryErrorListener increments, so failures from
		// both share one limit. new Handler() binds to the calling thread's looper, so the retry
		// runs on that thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				api.togglePrLove(timelineSeq, isAdd, callback);
			}
		}, 3000);
	}
}
