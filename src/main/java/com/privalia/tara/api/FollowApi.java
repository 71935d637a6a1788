/*
 * Issues the follow-related calls to the secondary API base: GET loads of followed hosts and
 * groups, and POST or DELETE writes that follow one user, follow all or unfollow all. Each call
 * builds an ApiJsonRequest for the inherited request queue, and a dedicated listener class parses
 * the reply. The two loads retry through error listeners that call back into this object and share
 * its retryCount. The three writes show the loading indicator and rely on their response listener
 * or FollowErrorListener to hide it.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlUtils;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public final class FollowApi extends BaseCommentRequester {

	/**
	 * The login token is read once at construction, and calls that use this field keep that value.
	 */
	private String token;
	/**
	 * Each write call overwrites this, so it holds only the most recent call's parameters.
	 */
	private Map<String, String> params;
	private Response.ErrorListener errorListener2 = new FollowErrorListener(this);

	public FollowApi(Context context, ProgressDialogHelper progressListener) {
		super(context, progressListener);
		token = AppPreferences.getLoginToken(context);
	}

	public FollowApi(Context context, BaseActivity baseActivity) {
		super(context, baseActivity);
		token = AppPreferences.getLoginToken(context);
	}

	/**
	 * Get followed hosts
	 * 
	 * */
	public final void loadFollowHosts(ListCallback<Member> callback,
			Response.ErrorListener errorListener) {

		String url = ServerUrls.apiBaseUrlSecondary
				+ String.format("v3/follow/hosts.json");

		Bundle params = new Bundle();
		params.putString("lang", AppPreferences.getLocaleLanguage());

		// The language travels in the query string because this request passes null body
		// parameters.
		url = UrlUtils.appendQuery(url, UrlUtils.toQueryString(params));

		ApiJsonRequest request = new ApiJsonRequest(token, Method.GET, url,
				null, new HostsResponseListener(this, callback),
				new RetryHostsErrorListener(this, errorListener, callback));
		// Tagging with this object lets setFollow and unfollowAll cancel a pending load through
		// cancelAll(this).
		request.setTag(this);

		// This sets a 10 s timeout with up to 3 Volley retries. With a multiplier of 1.0, Volley
		// adds the current timeout to itself on each retry (10, 20, 40, 80 s). Only after these
		// fail does RetryHostsErrorListener start its own delayed reloads.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
		requestQueue.add(request);
	}

	/**
	 * Get followed groups
	 * 
	 * */
	public final void loadFollowGroups(ListCallback<Member> callback,
			Response.ErrorListener errorListener) {

		String url = ServerUrls.apiBaseUrlSecondary
				+ String.format("v3/follow/groups.json");

		Bundle params = new Bundle();
		params.putString("lang", AppPreferences.getLocaleLanguage());

		url = UrlUtils.appendQuery(url, UrlUtils.toQueryString(params));

		// The groups reply goes through FollowHostsResponseListener, which reads the reply's hosts
		// key.
		ApiJsonRequest request = new ApiJsonRequest(token, Method.GET, url,
				null, new FollowHostsResponseListener(this, callback),
				new RetryGroupsErrorListener(this, errorListener, callback));
		request.setTag(this);

		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
		requestQueue.add(request);
	}

	/**
	 * Follow all
	 * 
	 * */
	public final void loadAllFollows(Callback<Boolean> callback) {

		String url = ServerUrls.apiBaseUrlSecondary
				+ String.format("v3/follow/all.json");

		FollowAllResponseListener responseListener = new FollowAllResponseListener(
				this, callback);

		params = new HashMap<String, String>();
		params.put("lang", AppPreferences.getLocaleLanguage());

		showLoading();

		ApiJsonRequest request = new ApiJsonRequest(token, Method.POST, url,
				params, responseListener, this.errorListener2);
		// With zero retries, Volley does not resend this POST after a timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));

		requestQueue.add(request);

	}

	/**
	 * Set follow
	 * 
	 * */
	public final void setFollow(final long userId, boolean isBlocking,
			ListCallback<Member> callback) {

		// This drops pending tagged loads, so a hosts or groups reply from before the change
		// cannot arrive afterwards.
		requestQueue.cancelAll(this);

		String url = ServerUrls.apiBaseUrlSecondary
				+ String.format("v3/follow/%d.json", userId);

		HostsOrMessageResponseListener responseListener = new HostsOrMessageResponseListener(
				this, callback);

		params = new HashMap<String, String>();
		params.put("lang", AppPreferences.getLocaleLanguage());

		// This reads the stored token afresh instead of using the token field.
		String loginToken = AppPreferences.getLoginToken(context);
		// true sends POST and false sends DELETE, both to the same URL.
		int method = isBlocking ? Method.POST : Method.DELETE;

		showLoading();

		ApiJsonRequest request = new ApiJsonRequest(loginToken, method, url,
				params, responseListener, errorListener2);
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));

		requestQueue.add(request);
	}

	/**
	 * Unfollow all
	 * 
	 * */
	public final void unfollowAll(ListCallback<Member> callback) {

		requestQueue.cancelAll(this);

		String url = ServerUrls.apiBaseUrlSecondary
				+ String.format("v3/unfollow/all.json");

		UnfollowAllResponseListener responseListener = new UnfollowAllResponseListener(
				this, callback);

		params = new HashMap<String, String>();
		params.put("lang", AppPreferences.getLocaleLanguage());

		showLoading();

		ApiJsonRequest request = new ApiJsonRequest(token, Method.POST, url,
				params, responseListener, this.errorListener2);
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));

		requestQueue.add(request);
	}
}
