/*
 * Receives the POST replies of SettingClient, hides its loading indicator and passes the whole
 * JSON to one of two callbacks.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

/**
 * Tells flagCallback of a link the server changed, and requestCallback of one it refused.
 */
final class SnsFlagResponseListener implements Response.Listener<JSONObject> {
	final SettingClient client;
	final Callback flagCallback;
	final Callback requestCallback;

	SnsFlagResponseListener(SettingClient client, Callback flagCallback, Callback requestCallback) {
		this.client = client;
		this.flagCallback = flagCallback;
		this.requestCallback = requestCallback;
	}

	@Override
	public final void onResponse(JSONObject json) {
		client.hideLoading();
		// optInt gives 0 for a missing or non-numeric "result", so such a reply counts as refused.
		// Whichever callback is chosen is called without a null check.
		if (json.optInt("result") == 1) {
			flagCallback.onResult(json);
		} else {
			requestCallback.onResult(json);
		}
	}
}
