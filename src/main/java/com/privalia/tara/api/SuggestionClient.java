/*
 * Builds the suggestion requests on the "v3/cses" endpoints, each carrying the login token and the
 * locale language. Each call first cancels the client's pending requests, then tags its own.
 * SuggestionResponseListener picks the reply's target by which callback is non-null: single-item
 * calls pass a Callback, the page call a ListCallback.
 */
package com.privalia.tara.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.SuggestionData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The members' suggestions: one by its sequence, or a page of them, everyone's or the member's
 * own.
 */
public final class SuggestionClient extends BaseCommentRequester {

	public SuggestionClient(Context context, ProgressDialogHelper loadingCallback) {
		super(context, loadingCallback);
	}

	public SuggestionClient(Context context, BaseActivity loadingScreen) {
		super(context, loadingScreen);
	}

	public final void loadSuggestion(long suggestionSeq, Callback<SuggestionData> callback) {
		requestQueue.cancelAll(this);
		// The loading dialog is shown for single reads and for writes; the response listener hides
		// it.
		showLoading();
		// For example, sequence 42 with language "en" gives "v3/cses/42.json?lang=en".
		String url = ServerUrls.apiBaseUrl + String.format("v3/cses/%d.json?lang=%s", suggestionSeq,
				AppPreferences.getLocaleLanguage());
		ApiJsonRequest request = new ApiJsonRequest(AppPreferences.getLoginToken(context), Request.Method.GET, url,
				null, new SuggestionResponseListener(this, callback, null), errorListener);
		request.setTag(this);
		requestQueue.add(request);
	}

	public final void loadSuggestionPage(int page, boolean mineOnly, ListCallback<SuggestionData> callback,
			Response.ErrorListener errorListener) {
		// No loading dialog here, and the caller's errorListener replaces the shared one.
		requestQueue.cancelAll(this);
		// For example, page 2 with mineOnly true gives "v3/cses.json?page=2&mine=Y&lang=" followed
		// by the language.
		String url = ServerUrls.apiBaseUrl + String.format("v3/cses.json?page=%d&mine=%s&lang=%s", page,
				mineOnly ? "Y" : "N", AppPreferences.getLocaleLanguage());
		ApiJsonRequest request = new ApiJsonRequest(AppPreferences.getLoginToken(context), Request.Method.GET, url,
				null, new SuggestionResponseListener(this, null, callback), errorListener);
		request.setTag(this);
		requestQueue.add(request);
	}

	/** Posts a new suggestion; the callback gets it as the server stored it. */
	public final void writeSuggestion(String title, String contents, Callback<SuggestionData> callback) {
		requestQueue.cancelAll(this);
		showLoading();
		Map<String, String> params = new HashMap<String, String>();
		params.put("lang", AppPreferences.getLocaleLanguage());
		params.put("title", title);
		params.put("contents", contents);
		// Posts to the list endpoint; the title and contents travel as form parameters, not in the
		// URL.
		ApiJsonRequest request = new ApiJsonRequest(AppPreferences.getLoginToken(context), Request.Method.POST,
				ServerUrls.apiBaseUrl + "v3/cses.json", params, new SuggestionResponseListener(this, callback, null),
				errorListener);
		request.setTag(this);
		requestQueue.add(request);
	}
}
