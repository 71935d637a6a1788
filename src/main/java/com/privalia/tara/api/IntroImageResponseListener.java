/*
 * Parses the intro image reply. A zero result or response flag, a null parse of the img field, or
 * any exception is reported to the caller's error listener with a null error. A parsed
 * IntroImgData goes to the callback.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.IntroImgData;

import org.json.JSONObject;

final class IntroImageResponseListener implements Response.Listener<JSONObject> {

	final IntroImageApi api;
	final Response.ErrorListener errorListener;
	final Callback callback;

	IntroImageResponseListener(IntroImageApi api,
			Response.ErrorListener errorListener, Callback callback) {
		this.api = api;
		this.errorListener = errorListener;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {

		try {

			if (json.getInt("result") == 0 || json.getInt("response") == 0) {

				// These failures go straight to the caller's listener, bypassing
				// IntroImageRetryListener, so they are not retried.
				errorListener.onErrorResponse(null);
			} else {
				IntroImgData imgs = api.gson.fromJson(json.getString("img"),
						IntroImgData.class);

				if (imgs == null) {
					errorListener.onErrorResponse(null);
				} else {
					callback.onResult(imgs);
				}
			}

		} catch (Exception e) {
			errorListener.onErrorResponse(null);
			e.printStackTrace();
		}
	}
}
