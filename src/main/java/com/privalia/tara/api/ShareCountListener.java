/*
 * Answers every successful share-count reply by passing true to the callback. It does not read the
 * body or hide any loading indicator.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ShareCountListener
		implements Response.Listener<JSONObject>
{
	final TimelineApi api;

	final Callback callback;

	ShareCountListener(TimelineApi api, Callback callback){
		this.api = api;
		this.callback = callback;
	}


	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		callback.onResult(true);
	}
}
