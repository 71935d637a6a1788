/*
 * Parses the replies of SuggestionClient with the client's Gson after hiding its loading
 * indicator. Which key is read depends only on which callback was given: a non-null callback means
 * a single suggestion, otherwise a page.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.SuggestionData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands one suggestion ("cs") to callback, or a page of them ("cses") to listCallback.
 */
final class SuggestionResponseListener implements Response.Listener<JSONObject> {
	final SuggestionClient client;
	final Callback<SuggestionData> callback;
	final ListCallback<SuggestionData> listCallback;

	SuggestionResponseListener(SuggestionClient client, Callback<SuggestionData> callback,
			ListCallback<SuggestionData> listCallback) {
		this.client = client;
		this.callback = callback;
		this.listCallback = listCallback;
	}

	@Override
	public final void onResponse(JSONObject json) {
		client.hideLoading();
		try {
			// Any result other than 1 returns quietly, and neither callback hears of it.
			if (json.getInt("result") != 1) {
				return;
			}
			if (callback != null) {
				callback.onResult(client.gson.fromJson(json.getString("cs"), SuggestionData.class));
			} else {
				ArrayList<SuggestionData> page = client.gson.fromJson(json.getString("cses"),
						new TypeToken<ArrayList<SuggestionData>>() { }.getType());
				listCallback.onLoaded(page);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
