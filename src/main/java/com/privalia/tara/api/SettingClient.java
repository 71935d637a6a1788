/*
 * Sends the member setting requests to one endpoint: GET to read and POST to change. Each request
 * carries the login token and the locale language, and is tagged with this client. Replies go to
 * SettingsResponseListener or SnsFlagResponseListener; only updateSnsFlag shows a loading dialog.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's settings on the server: reading them into the preferences, and turning a social
 * network link on or off.
 */
public final class SettingClient extends BaseCommentRequester {

	/**
	 * Relative to ServerUrls.apiBaseUrl. Reading and writing share this path.
	 */
	static final String PATH = "v3/member/setting.json";

	public SettingClient(Context context, BaseActivity loadingScreen) {
		super(context, loadingScreen);
	}

	public SettingClient(Context context, ProgressDialogHelper loadingCallback) {
		super(context, loadingCallback);
	}

	/** Reads the settings and stores the social network links and alarm switches they hold. */
	public final void loadSettings() {
		// cancelAll with this tag drops any pending request of this client, so a quick second call
		// replaces the first.
		requestQueue.cancelAll(this);
		// For the GET the language goes in the query string; the POSTs below send it as a form
		// parameter.
		ApiJsonRequest request = new ApiJsonRequest(AppPreferences.getLoginToken(context), Request.Method.GET,
				ServerUrls.apiBaseUrl + PATH + "?lang=" + AppPreferences.getLocaleLanguage(), null,
				new SettingsResponseListener(this), errorListener);
		request.setTag(this);
		requestQueue.add(request);
	}

	/**
	 * Sets column (such as "facebook_flag") to value ("Y" or "N"); flagCallback hears of a change
	 * the server made, requestCallback of one it refused.
	 */
	public final void updateSnsFlag(String column, String value, String accessToken, Callback flagCallback,
			Callback requestCallback, Response.ErrorListener errorListener) {
		requestQueue.cancelAll(this);
		showLoading();
		Map<String, String> params = new HashMap<String, String>();
		params.put("lang", AppPreferences.getLocaleLanguage());
		params.put(column, value);
		// The token is added only when given. For example, column "facebook_flag", value "N" and a
		// null token send just lang and facebook_flag=N.
		if (accessToken != null) {
			params.put("access_token", accessToken);
		}
		ApiJsonRequest request = new ApiJsonRequest(AppPreferences.getLoginToken(context), Request.Method.POST,
				ServerUrls.apiBaseUrl + PATH, params, new SnsFlagResponseListener(this, flagCallback, requestCallback),
				errorListener);
		request.setTag(this);
		requestQueue.add(request);
	}

	/** Sets one switch: params hold "column" (such as "notice_flag") and "flag" ("Y" or "N"). */
	public final void requestSetting(Bundle params, Callback callback) {
		requestQueue.cancelAll(this);
		Map<String, String> values = new HashMap<String, String>();
		// Every key of the bundle is copied with getString, so a non-string value arrives as null.
		// No lang parameter is added here.
		for (String key : params.keySet()) {
			values.put(key, params.getString(key));
		}
		ApiJsonRequest request = new ApiJsonRequest(AppPreferences.getLoginToken(context), Request.Method.POST,
				ServerUrls.apiBaseUrl + PATH, values, new SnsFlagResponseListener(this, callback, callback), errorListener);
		request.setTag(this);
		requestQueue.add(request);
	}
}
