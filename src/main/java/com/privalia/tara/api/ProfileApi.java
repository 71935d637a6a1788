/*
 * Sends the profile requests of the signed-in member: paged profile and candy history, a profile
 * image update, and name and gender changes. Each call cancels this instance's tagged requests,
 * shows the loading indicator, builds parameters from the login member and locale language, and
 * queues a request from RequestFactory. A paired listener hides the indicator and reads the JSON
 * reply. History and gender calls get an error listener that calls the same method again after a
 * delay, while image and name calls report errors straight to the inherited errorListener.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.CandyHistoryData;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.ProfileHistoryData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

public final class ProfileApi extends BaseCommentRequester
{
	public ProfileApi(Context appContext, ProgressDialogHelper dialogHelper)
	{
		super(appContext, dialogHelper);
	}

	public ProfileApi(Context appContext, BaseActivity activity)
	{
		super(appContext, activity);
	}

	/**
	 * 프로필 히스토리 리스트를 가져옴.
	 *
	 * @param page
	 * @param callback
	 */
	public final void loadProfileHistory(int page, ListCallback<ProfileHistoryData> callback)
	{
		// Volley's cancelAll drops every queued request whose tag is this object, so starting a
		// call abandons any earlier one from the same instance that is still waiting.
		requestQueue.cancelAll(this);

		// 네트워크 콜백  리스너
		ProfileHistoryListener listener = new ProfileHistoryListener(this, callback);

		showLoading();

		Member member = AppPreferences.getLoginMember(context);

		Bundle parameters = new Bundle();
		parameters.putString("lang", AppPreferences.getLocaleLanguage());
		parameters.putLong("member_seq", member.getMemberSeq());
		parameters.putString("page", String.valueOf(page));
		parameters.putInt("per_page", 20);

		// 0 is Volley's Request.Method.GET.
		int httpMethod = 0;
		String queryPath = "history/list.json";

		RequestFactory.getInstance();
		Request<?> request = RequestFactory.newRequest(
						true,
						null,
						httpMethod,
						queryPath,
						parameters,
						null,
						listener,
						new ProfileHistoryErrorListener(this, page, callback),
						this);
		// A 10 second timeout, 3 Volley-level retries and a backoff multiplier of 1.0 keep every
		// attempt at 10 seconds; these retries run before ProfileHistoryErrorListener sees the
		// error and adds its own three delayed reloads.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
		requestQueue.add(request);
	}

	public final void updateProfileImage(Bundle parameters, Callback<Boolean> callback)
	{
		requestQueue.cancelAll(this);

		showLoading();

		// 네트워크 콜백  리스너
		ProfileImageListener listener = new ProfileImageListener(this, callback);

		String queryPath = "member/profile_image_url.json";

		RequestFactory.getInstance();
		// Method 1 is Volley's POST; the caller's bundle is passed as given, and failures go
		// directly to the inherited errorListener with no delayed retry.
		ApiJsonRequest request = RequestFactory.newRequest(
						true,
						null,
						1,
						queryPath,
						parameters,
						null,
						listener,
						errorListener,
						this);
		requestQueue.add(request);
	}

	/**
	 * 닉네임 변경.
	 *
	 * @param name
	 * @param callback
	 */
	public final void setName(String name, Callback<String> callback)
	{
		requestQueue.cancelAll(this);

		// 네트워크 콜백  리스너
		SetNameListener listener = new SetNameListener(this, callback, name);

		showLoading();

		// The stored login member supplies member_seq; the listener keeps name so a successful
		// reply returns the value that was sent.
		Member member = AppPreferences.getLoginMember(context);

		Bundle parameters = new Bundle();
		parameters.putString("lang", AppPreferences.getLocaleLanguage());
		parameters.putLong("member_seq", member.getMemberSeq());
		parameters.putString("name", name);

		int httpMethod = 0;
		String queryPath = "member/set_name.json";

		RequestFactory.getInstance();
		ApiJsonRequest request = RequestFactory.newRequest(
						true,
						null,
						httpMethod,
						queryPath,
						parameters,
						null,
						listener,
						errorListener,
						this);
		requestQueue.add(request);
	}

	/**
	 * 캔디 히스토리.
	 *
	 * @param page
	 */
	public final void loadCandyHistory(int page, final ListCallback<CandyHistoryData> callback)
	{
		requestQueue.cancelAll(this);

		// 네트워크 콜백  리스너
		CandyHistoryListener listener = new CandyHistoryListener(this, callback);

		showLoading();

		Member member = AppPreferences.getLoginMember(context);

		// Here member_seq travels as a string in a separate bundle passed in the slot where the
		// other calls put their parameters, and lang, page and per_page go in the slot after it.
		Bundle headers = new Bundle();
		headers.putString("member_seq", String.valueOf(member.getMemberSeq()));

		Bundle parameters = new Bundle();
		parameters.putString("lang", AppPreferences.getLocaleLanguage());
		parameters.putString("page", String.valueOf(page));
		parameters.putInt("per_page", 20);

		int httpMethod = 0;
		String queryPath = "candy/history.json";

		RequestFactory.getInstance();
		ApiJsonRequest request = RequestFactory.newRequest(
						true,
						null,
						httpMethod,
						queryPath,
						headers,
						parameters,
						listener,
						new CandyHistoryErrorListener(this, page, callback),
						this);
		requestQueue.add(request);
	}

	/**
	 * 성별 변경.
	 *
	 * @param gender
	 *                callback
	 */
	public final void setGender(String gender, Callback<String> callback)
	{
		requestQueue.cancelAll(this);

		// 네트워크 콜백  리스너
		SetGenderListener listener = new SetGenderListener(this, callback, gender);

		showLoading();

		// Both listeners keep the gender string: the success listener returns it, and the error
		// listener sends it again on retry.
		Member member = AppPreferences.getLoginMember(context);

		Bundle parameters = new Bundle();
		parameters.putString("lang", AppPreferences.getLocaleLanguage());
		parameters.putLong("member_seq", member.getMemberSeq());
		parameters.putString("gender", gender);

		int httpMethod = 0;
		String queryPath = "member/set_gender.json";

		RequestFactory.getInstance();
		ApiJsonRequest request = RequestFactory.newRequest(
						true,
						null,
						httpMethod,
						queryPath,
						parameters,
						null,
						listener,
						new SetGenderErrorListener(this, gender, callback),
						this);
		requestQueue.add(request);
	}
}
