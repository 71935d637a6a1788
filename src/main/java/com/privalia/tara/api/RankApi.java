/*
 * Loads ranking data from the secondary API base URL: the daily member list, the rank summary, and
 * weekly and monthly rankings for a given period argument. Each method cancels this instance's
 * tagged requests and formats a URL with the locale language and, for paged calls, a page and a
 * count of 20. It then shows the loading indicator and queues an ApiJsonRequest carrying the login
 * token read in the constructor. Its listener parses the reply, and its error listener reloads the
 * same method after three seconds, sharing retryCount on this instance.
 */
package com.privalia.tara.api;

import android.content.Context;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.RankData;
import com.privalia.tara.data.RankMember;
import com.privalia.tara.data.WeekRankData;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public final class RankApi extends BaseCommentRequester
{
	private Map<String, String> params;
	private String authToken;

	public RankApi(Context appContext, BaseActivity activity)
	{
		super(appContext, activity);
		// The token is read once here, so every request from this instance uses the value stored
		// when the instance was created.
		authToken = AppPreferences.getLoginToken(appContext);
	}


	/**
	 * 랭크 맵버 불러오기.
	 *
	 * @param page
	 * @param callback
	 */
	public final void loadDailyRank(int page, ListCallback<RankMember> callback)
	{
		requestQueue.cancelAll(this);

		params = new HashMap<>();

		// For page 2 this appends v3/rank/daily.json?page=2&count=20&lang= followed by the locale
		// language to the base URL.
		String url = ServerUrls.apiBaseUrlSecondary + String.format(
						"v3/rank/daily.json?page=%d&count=%d&lang=%s",
						page,
						20,
						AppPreferences.getLocaleLanguage());

		// 네트워크 콜백 리스너
		RankMembersListener membersListener = new RankMembersListener(this, callback);

		showLoading();

		ApiJsonRequest request = new ApiJsonRequest(
						authToken,
						0,
						url,
						null,
						membersListener,
						new RankMembersErrorListener(this, page, callback));
		requestQueue.add(request);
	}



	/**
	 * 랭크 데이터를 가져옴.
	 *
	 * @param callback
	 */
	public final void loadRank(Callback<RankData> callback)
	{
		requestQueue.cancelAll(this);

		String url = ServerUrls.apiBaseUrlSecondary + String.format(
						"v3/rank.json?lang=%s",
						AppPreferences.getLocaleLanguage());

		// 네트워크 콜백 리스너
		RankListener rankListener = new RankListener(this, callback);

		showLoading();

		// 네트워크 요청객체 생성 및 리퀘스트 큐에 추가
		ApiJsonRequest request = new ApiJsonRequest(
						authToken,
						0,
						url,
						null,
						rankListener,
						new RankErrorListener(this, callback));

		requestQueue.add(request);
	}






	/**
	 * 주간 랭킹 데이터를 가져옴.
	 *
	 * @param page
	 * @param callback
	 */
	public final void loadWeeklyRank(String weeklyArgument, int page, Callback<WeekRankData> callback)
	{
		requestQueue.cancelAll(this);

		params = new HashMap<>();

                // The period argument goes into the path as given: for period P and page 1 the
                // path is v3/rank/weekly/P.json?page=1&count=20&lang= plus the locale language.
                String url = ServerUrls.apiBaseUrlSecondary + String.format(
						"v3/rank/weekly/%s.json?page=%d&count=%d&lang=%s",
                                                weeklyArgument,
						page,
						20,
						AppPreferences.getLocaleLanguage());


		// 네트워크 콜백 리스너
		WeekRankListener rankWeeklyListener = new WeekRankListener(this, callback);

		showLoading();

		// 네트워크 요청객체 생성 및 리퀘스트 큐에 추가
		ApiJsonRequest request = new ApiJsonRequest(
						authToken,
						0,
						url,
						null,
						rankWeeklyListener,
						new WeekRankErrorListener(this, weeklyArgument,page, callback));
		requestQueue.add(request);
	}
	/**
	 * 월간(Monthly) 랭킹 데이터를 가져옴.
	 *
	 * @param page
	 * @param callback
	 */
	public final void loadMonthlyRank(String monthlyArgument, int page, Callback<WeekRankData> callback)
	{
		requestQueue.cancelAll(this);

		params = new HashMap<>();

                // Same layout as the weekly URL, under rank/monthly, and the reply is parsed into
                // WeekRankData as well.
                String url = ServerUrls.apiBaseUrlSecondary + String.format(
						"v3/rank/monthly/%s.json?page=%d&count=%d&lang=%s",
                                                monthlyArgument,
						page,
						20,
						AppPreferences.getLocaleLanguage());


		// 네트워크 콜백 리스너
		MonthlyRankListener monthlyListener = new MonthlyRankListener(this, callback);

		showLoading();

		// 네트워크 요청객체 생성 및 리퀘스트 큐에 추가
		ApiJsonRequest request = new ApiJsonRequest(
						authToken,
						0,
						url,
						null,
						monthlyListener,
						new MonthlyRankErrorListener(this, monthlyArgument, page, callback));

		requestQueue.add(request);
	}
}
