/*
 * Handles the JSON reply to a photo list request of AlarmStoreApi. It first clears both loading
 * indicators, then on result 1 parses "photos" with the api's Gson through AlarmPhotoListType and
 * hands the list to the callback.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Loads the "photos" array into a list when "result" is 1; every failure is only logged.
 */
final class PhotoListResponseListener implements Response.Listener<JSONObject> {

	final AlarmStoreApi api;
	final ListCallback callback;

	PhotoListResponseListener(AlarmStoreApi api, ListCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {

		// hide loading
		api.hideLoading();
		try {
			// Turns off the progress listener too, in addition to the hideLoading call.
			if (api.progressListener != null) {
				api.progressListener.onResult(false);
			}

			// getInt throws when "result" is missing. The catch below takes that too, so the
			// callback runs on result 1 and never otherwise.
			int result = json.getInt("result");

			if (result == 1) {
				// The list is a raw ArrayList built from a Gson type token, so its element type is
				// only checked where the callback reads the items.
				ArrayList photoList = api.gson.fromJson(
						json.getString("photos"), new AlarmPhotoListType(this)
								.getType());

				callback.onLoaded(photoList);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
