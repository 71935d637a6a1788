/*
 * Builds and queues the Volley requests behind the timeline screens: listing, fetching, adding,
 * updating and deleting timelines, plus PR, whisper, share-count, SNS-id, member-position and
 * cool-time actions. Each method puts its parameters into a Bundle or map. It then either builds
 * an ApiJsonRequest on apiBaseUrlSecondary with the login token, or asks RequestFactory for one
 * from a relative path, and adds it to the shared requestQueue. Most methods first cancel requests
 * tagged with this instance, so starting a new action drops a pending one. The response listeners
 * keep a reference back to this object to hide the loading indicator, show toasts and parse with
 * its Gson.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.facebook.AccessToken;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlUtils;
import com.privalia.tara.data.ChooseData;
import com.privalia.tara.data.CoolTimeData;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.PRData;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Timeline API
 *
 */
public final class TimelineApi extends BaseCommentRequester
{
	public TimelineApi(Context context)
	{
		super(context);
	}

	public TimelineApi(Context context, ProgressDialogHelper progressDialogHelper)
	{
		super(context, progressDialogHelper);
	}
	
	public TimelineApi(Context context, BaseActivity baseActivity) {
		super(context, baseActivity);
	}

	/**
	 * Loads the timeline list, and the PR list for the first page.
	 */
	public final void loadTimelines(int menuKey, Bundle extraParams, ListCallback<PRData> prCallback, ListCallback<TimeLineData> timeLineCallback, Response.ErrorListener preErrorListener)
	{
		//Cancel timeline requests
		requestQueue.cancelAll(this);

		// This default path serves any menu key that matches neither the TV key nor the photo key,
		// both of which are read from integer resources.
		String urlPath = "v3/timelines.json";

		if (menuKey == context.getResources().getInteger(R.integer.menu_key_timeline_tv)) {
			urlPath = "v3/timelines/tv.json";
		}else if(menuKey == context.getResources().getInteger(R.integer.menu_key_timeline_photo)){
			urlPath = "v3/timelines/photos.json";
		}

		String url = ServerUrls.apiBaseUrlSecondary + urlPath;

		//Add query parameters if set
		if (extraParams != null)
		{
			// extraParams such as page become the query string. The same Bundle is also kept by
			// the response listener, which reads page to decide whether to deliver PRs.
			url = UrlUtils.appendQuery(url, UrlUtils.toQueryString(extraParams));
		}

		//Add authorization token
		String loginToken = AppPreferences.getLoginToken(context);

		// The listener delivers timelines to timeLineCallback and, for page 1 only, the first five
		// PRs to prCallback.
		TimelineResponseListener listener = new TimelineResponseListener(this, timeLineCallback, extraParams, prCallback);
		// During a pull-to-refresh its spinner already shows activity, so the loading dialog is
		// shown only when no refresh layout is set or that layout is idle.
		if (refreshLayout == null || (refreshLayout != null && !refreshLayout.isRefreshing()))
		{
			showLoading();
		}
		// The body is null for this GET. Failures go to RetryingErrorListener, which receives the
		// same menu key, params and callbacks as this call.
		Request jsonRequest = new ApiJsonRequest(
				loginToken, Request.Method.GET, url, null,
				listener, new RetryingErrorListener(this, preErrorListener, menuKey, extraParams, prCallback, timeLineCallback));

		// Tagging with this instance lets requestQueue.add(this) at the start of the next call
		// cancel this request.
		jsonRequest.setTag(this);
		requestQueue.add(jsonRequest);
	}
	/**
	 * Delete a timeline.
	 */
	public final void deleteTimeline(long timeLineSeq, long modMemberSeq, long memberSeq, Callback<Boolean> callback)
	{
		//Cancel timeline requests
		requestQueue.cancelAll(this);
		showLoading();
		
		DeleteTimelineListener listener = new DeleteTimelineListener(this, callback);
		
		Bundle extraParams = new Bundle();
		
		extraParams.putString("lang", AppPreferences.getLocaleLanguage());
		extraParams.putLong("member_seq", memberSeq);
		extraParams.putLong("mod_member_seq", modMemberSeq);
		extraParams.putLong("timeline_seq", timeLineSeq);
		
		RequestFactory requestFactory = RequestFactory.getInstance();
		// Errors go straight to the api's default errorListener, with no retry listener.
		Request req = requestFactory.newRequest(true, null, Request.Method.GET, "timeline/delete.json", extraParams, null, listener, errorListener, this);
		// A 10-second timeout with zero retries and backoff multiplier 1 means Volley sends the
		// delete once and never resends it on its own.
		req.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
		requestQueue.add(req);
	}

	/**
	 * Retrieve a single timeline.
	 */
	public final void getTimeline(long memberSeq, long timelineSeq, Callback<TimeLineData> callback)
	{
		//Cancel timeline requests
		requestQueue.cancelAll(this);
		showLoading();
		
		// The seq appears in the path (for example, 42 gives v3/timeline/42.json) and again as
		// timeline_seq in the query.
		String urlPath = String.format("v3/timeline/%d.json", timelineSeq);

		String url = ServerUrls.apiBaseUrlSecondary + urlPath;

		Bundle tmpBundle = new Bundle();

		tmpBundle.putString("lang", AppPreferences.getLocaleLanguage());
		tmpBundle.putLong("timeline_seq", timelineSeq);
		tmpBundle.putLong("member_seq", memberSeq);

		String queryString = UrlUtils.toQueryString(tmpBundle);
		url = UrlUtils.appendQuery(url, queryString);
		//Add authorization token
		String loginToken = AppPreferences.getLoginToken(context);
		
		// TimelineResponseListener2 handles the single-timeline reply, while
		// RetryRangeErrorListener receives memberSeq, timelineSeq and the callback for a failure.
		Response.Listener<JSONObject> tlListener = new TimelineResponseListener2(this, callback);

		Request jsonRequest = new ApiJsonRequest(loginToken, 
				Request.Method.GET, url, null, tlListener,
				new RetryRangeErrorListener(this, memberSeq, timelineSeq, callback));

		// Tagging with this instance lets the cancelAll(this) at the start of the next action
		// cancel this request.
		jsonRequest.setTag(this);
		requestQueue.add(jsonRequest);
	}
		
	/**
	 * Share a timeline to Facebook.
	 */
	public final void shareToFacebook(long timelineSeq,
			Response.Listener<JSONObject> facebookListener, Response.ErrorListener errorListener)
	{
		//Cancel timeline requests
		requestQueue.cancelAll(this);

		//Add authorization token
		Bundle extraParams = new Bundle();
		// getCurrentAccessToken returns null when no Facebook login is active, so this method
		// needs a logged-in Facebook session before it is called.
		extraParams.putString("access_token", AccessToken.getCurrentAccessToken().getToken());
		extraParams.putLong("timeline_seq", timelineSeq);

		RequestFactory requestFactory = RequestFactory.getInstance();
		// The caller supplies both listeners, and no loading indicator is shown here, so progress
		// display is up to the caller.
		Request req = requestFactory.newRequest(false, null, Request.Method.POST, "facebook/share.json", extraParams, null, facebookListener, errorListener, this);
		req.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
		requestQueue.add(req);
	}

	/**
	 * Retrieve a PR.
	 */
	public final void getPr(long timeLineSeq, Callback<PRData> callback){
		requestQueue.cancelAll(this);
		showLoading();
		// The PR endpoint is addressed by the number passed as timeLineSeq; for example, 7 gives
		// v3/pr/7.json, with lang as the only query parameter.
		String urlPath = String.format("v3/pr/%d.json", timeLineSeq);
		String url = ServerUrls.apiBaseUrlSecondary + urlPath;

		Bundle tmpBundle = new Bundle();
		tmpBundle.putString("lang", AppPreferences.getLocaleLanguage());
		String queryString = UrlUtils.toQueryString(tmpBundle);
		url = UrlUtils.appendQuery(url, queryString);

		String loginToken = AppPreferences.getLoginToken(context);

		// PrAndChooseResponseListener delivers the parsed PR, and on failure
		// RetryTimelineErrorListener receives the seq and the callback.
		Response.Listener<JSONObject> prListener = new PrAndChooseResponseListener(this, callback);
		Request jsonRequest = new ApiJsonRequest(loginToken, Request.Method.GET, url, null, prListener, new RetryTimelineErrorListener(this, timeLineSeq, callback));
		jsonRequest.setTag(this);
		requestQueue.add(jsonRequest);
	}

	/**
	 * POST v3/timeline/{seq}/count/share.json
	 */
	public final void incrementShareCount(long timeLineSeq, String type, Callback<Boolean> callback)
	{
		requestQueue.cancelAll(this);

		String loginToken = AppPreferences.getLoginToken(context);

		String url = ServerUrls.apiBaseUrlSecondary + String.format(
				"v3/timeline/%d/count/share.json", timeLineSeq);

		Map<String, String> params = new HashMap<String, String>();
		params.put("lang", AppPreferences.getLocaleLanguage());
		params.put("share_type", type);

		ShareCountListener incrementShareCountListener = new ShareCountListener(this, callback);
		// The callback is only ever called with true, after a successful response, because no
		// error listener is given here.
		ApiJsonRequest req = new ApiJsonRequest(loginToken, Request.Method.POST, url, params, incrementShareCountListener, null);
		// Single attempt with no Volley resend, so each call sends the share-count POST once.
		req.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
		requestQueue.add(req);

	}

	/**
	 * Add a timeline.
	 */
	public final void addTimeline(String timeLineType, TimeLineData timeLineData, String photoUrl, String contents,
		String time, String countryCode, String audioUrl, Callback<Long> callback)
	{
		// There is no cancelAll here, so requests already queued by this instance keep running
		// alongside the add.
		showLoading();
		
		TimelineSeqResponseListener listener = new TimelineSeqResponseListener(this, callback);

		// A logged-in member is required, because its seq is read directly into member_seq.
		Member member = AppPreferences.getLoginMember(context);

		Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq", member.getMemberSeq());
        bundle.putString("timeline_type", timeLineType);
        // Coordinates are sent as strings taken from the timeline data, and blind_flag is always N
        // for a new timeline.
        bundle.putString("x_pos", String.valueOf(timeLineData.getXpos()));
        bundle.putString("y_pos", String.valueOf(timeLineData.getYpos()));
        bundle.putString("address", timeLineData.getAddress());
        bundle.putString("blind_flag", "N");
        bundle.putString("url", photoUrl);

		if(countryCode != null){
			bundle.putString("country_code", countryCode);
		}
		if(time != null){
			bundle.putString("timezone", time);
		}
		// Audio fields are added only for a non-empty audioUrl. The duration is divided by 1000
		// with integer truncation, so 65400 becomes 65.
		if (audioUrl != null && audioUrl.length() > 0) {
			bundle.putString("audio_url", audioUrl);
			bundle.putString("audio_thumb_url", timeLineData.getAudioThumbUrl());
			bundle.putLong("audio_duration", timeLineData.getAudioDuration() / 1000);
		}

		RequestFactory requestFactory = RequestFactory.getInstance();
		// contents is passed as its own argument rather than in the bundle.
		// TimelineSeqResponseListener hands the resulting Long to the callback.
		ApiJsonRequest request = requestFactory.newRequest(true, null, Request.Method.POST, "v2/timeline/add.json", bundle, null, contents, listener, errorListener, this);

        requestQueue.add(request);
	}
	
	/**
	 * Posts only whichever of the two SNS post ids is non-empty; if both are empty or null, only
	 * lang is sent.
	 */
	public  final void updateSnsId(long timelineSeq, String twSnsId, String wbSnsId, Callback<Boolean> callback)
	{
		requestQueue.cancelAll(this);
		
		String authToken = AppPreferences.getLoginToken(context);
		String requestUrl = ServerUrls.apiBaseUrlSecondary + String.format("v3/timeline/%d/update_sns_id.json", timelineSeq);
		
		Map<String, String> params = new HashMap<String, String>();
	    params.put("lang", AppPreferences.getLocaleLanguage());
	    
	    if (twSnsId != null && twSnsId.length() > 0) {
	    	params.put("tw_post_id", twSnsId);
		}
	    
	    if (wbSnsId != null && wbSnsId.length() > 0) {
	    	params.put("wb_post_id", wbSnsId);
		}

		Response.Listener<JSONObject> snsUpdateListener = new SnsUpdateListener(this, callback);

		ApiJsonRequest req = new ApiJsonRequest(authToken, Request.Method.POST, requestUrl, params, snsUpdateListener, errorListener);
		req.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
		requestQueue.add(req);
		
		
	}

	/**
	 * Unlike addTimeline, every field goes in as a string and url is sent only when photoUrl is
	 * not null. The blind flag also comes from the caller, and the audio fields come from
	 * timeLineData rather than from a parameter.
	 */
	public final void updateTimeline(long memberSeq, String photoUrl, String contents, TimeLineData timeLineData, String blindFlag, String timeLineType, String time, String countryCode, Callback<Boolean> callback)
	{
		showLoading();
		
		ResultStringResponseListener listener = new ResultStringResponseListener(this, callback);
		
		Bundle bundle = new Bundle();
        
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
		bundle.putString("member_seq", String.valueOf(memberSeq));
		// mod_member_seq and timeline_seq are read from the edited timeline, while member_seq is
		// the caller's memberSeq.
		bundle.putString("mod_member_seq", String.valueOf(timeLineData.getMemberSeq()));
		bundle.putString("timeline_seq", String.valueOf(timeLineData.getTimelineSeq()));
		bundle.putString("timeline_type", timeLineType);
		bundle.putString("x_pos", String.valueOf(timeLineData.getXpos()));
		bundle.putString("y_pos", String.valueOf(timeLineData.getYpos()));
		bundle.putString("address", timeLineData.getAddress());
		bundle.putString("blind_flag", blindFlag);

        if(photoUrl != null){
        	bundle.putString("url", photoUrl);
		}

		if(countryCode != null){
			bundle.putString("country_code", countryCode);
		}
		if(time != null){
			bundle.putString("timezone", time);
		}

		if (timeLineData.getAudioUrl() != null && timeLineData.getAudioUrl().length() > 0) {
			bundle.putString("audio_url", timeLineData.getAudioUrl());
			bundle.putString("audio_thumb_url", timeLineData.getAudioThumbUrl());
			bundle.putLong("audio_duration", timeLineData.getAudioDuration() / 1000);
		}
		RequestFactory requestFactory = RequestFactory.getInstance();
		ApiJsonRequest request = requestFactory.newRequest(true, null, Request.Method.POST, "v2/timeline/update.json", bundle, null, contents, listener, errorListener, this);

        requestQueue.add(request);
	}

	/**
	 * isOppa picks history/add.json or history/delete.json. On success, TimelineFetchListener
	 * stores the seq for a refresh and returns the updated TimeLineData. On failure,
	 * HistoryRetryErrorListener calls this method again with the same arguments after three
	 * seconds, up to three times before the default error listener runs.
	 */
	public final void setOppaHistory(long timeLineSeq, boolean isOppa, Callback<TimeLineData> callback)
	{
		requestQueue.cancelAll(this);

		showLoading();

		TimelineFetchListener addLikeListener = new TimelineFetchListener(this, timeLineSeq, callback);

		Member member = AppPreferences.getLoginMember(context);
        Bundle tmpBundle = new Bundle();
        tmpBundle.putString("lang", AppPreferences.getLocaleLanguage());
        tmpBundle.putString("type", "oppa_history");
        tmpBundle.putString("timeline_seq", Long.toString(timeLineSeq));
        tmpBundle.putLong("member_seq", member.getMemberSeq());
        String addUrl = isOppa ? "history/add.json" : "history/delete.json";
        
        RequestFactory requestFactory = RequestFactory.getInstance();
		ApiJsonRequest req = requestFactory.newRequest(true, null, Request.Method.GET, addUrl, tmpBundle, null, addLikeListener, new HistoryRetryErrorListener(this, timeLineSeq, isOppa, callback), this);
		requestQueue.add(req);

	}

	/**
	 * sendParams is forwarded unchanged, so the caller must fill every field the endpoint expects.
	 * No loading indicator is shown.
	 */
	public final void setMemberPosition(Bundle sendParams, Callback<Boolean> callback)
	{
		requestQueue.cancelAll(this);

		ActionResultListener3 listener = new ActionResultListener3(this, callback);
		
		RequestFactory requestFactory = RequestFactory.getInstance();
		Request req = requestFactory.newRequest(true, null, Request.Method.POST, "member/set_pos.json", sendParams, null, listener, errorListener, this);
	    
	    requestQueue.add(req);
	}

	/**
	 * Once this is set, loadTimelines skips its loading dialog during a pull-to-refresh, and
	 * TimelineResponseListener stops the spinner when the server reports a failure.
	 */
	@Override
	public final void setRefreshLayout(SwipeRefreshLayout refreshLayout){
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Issues a GET for any relative url with no parameters. Because the error listener is null,
	 * the caller hears only of successful responses.
	 */
	public final void sendRequest(String url, Response.Listener<JSONObject> listener) {
		requestQueue.cancelAll(this);
		
		RequestFactory requestFactory = RequestFactory.getInstance();
		Request req = requestFactory.newRequest(true, null, Request.Method.GET, url, null, null, listener, null, this);
	    
	    requestQueue.add(req);
	}
	
	//Whisper
	
	public final void addWhisper(long toMemberSeq, String wisperType, TimeLineData timeLineData, String photoUrl, String contents,
								String time, String countryCode, String audioUrl, Callback<Boolean> callback)
	{
		// A whisper goes from the logged-in member to toMemberSeq, and
		// SimpleResultResponseListener reports a Boolean result to the callback.
		requestQueue.cancelAll(this);
		showLoading();
		
		SimpleResultResponseListener listener = new SimpleResultResponseListener(this, callback);
		
		Member member = AppPreferences.getLoginMember(context);
		
		Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq", member.getMemberSeq());
        bundle.putLong("to_member_seq", toMemberSeq);
        bundle.putString("whisper_type", wisperType);

		// Position fields are sent only when the timeline data has a non-empty address. Audio,
		// timezone and country code follow the same optional rules as in addTimeline.
		if (timeLineData.getAddress() != null && timeLineData.getAddress().length() > 0) {
			bundle.putString("x_pos", String.valueOf(timeLineData.getXpos()));
			bundle.putString("y_pos", String.valueOf(timeLineData.getYpos()));
			bundle.putString("address", timeLineData.getAddress());
		}
        
        bundle.putString("url", photoUrl);
        Bundle extraBundle = new Bundle();
        
        extraBundle.putString("contents", contents == null ? "" : contents);

		if (audioUrl != null && audioUrl.length() > 0) {
			bundle.putString("audio_url", audioUrl);
			bundle.putString("audio_thumb_url", timeLineData.getAudioThumbUrl());
			bundle.putLong("audio_duration", timeLineData.getAudioDuration() / 1000);
		}

		if(time != null){
			bundle.putString("timezone", time);
		}

		if(countryCode != null){
			bundle.putString("country_code", countryCode);
		}
		RequestFactory requestFactory = RequestFactory.getInstance();
		ApiJsonRequest request = requestFactory.newRequest(true, null, Request.Method.POST, "whisper/add.json", bundle, null, contents, listener, errorListener, this);

        requestQueue.add(request);
	}

	/**
	 * isAdd chooses POST to add and DELETE to remove on the same v3/pr/{seq}/loveu.json URL, and
	 * ChooseDataListener parses the reply into ChooseData. On failure, LoveuRetryErrorListener
	 * repeats this call with the same arguments three seconds later, up to three times.
	 */
	public final void togglePrLove(long prSeq, boolean isAdd, Callback<ChooseData> callback){
		requestQueue.cancelAll(this);
		showLoading();

		String addUrlRelative = String.format("v3/pr/%d/loveu.json", prSeq);
		String addUrl = ServerUrls.apiBaseUrlSecondary + addUrlRelative;
		int method = (isAdd ? Request.Method.POST : Request.Method.DELETE);
		Response.Listener<JSONObject> loveuListener = new ChooseDataListener(this, callback);

		Member member = AppPreferences.getLoginMember(context);
		Bundle tmpBundle = new Bundle();
		tmpBundle.putString("lang", AppPreferences.getLocaleLanguage());
		tmpBundle.putLong("member_seq", member.getMemberSeq());

		String authToken = AppPreferences.getLoginToken(context);
		ApiJsonRequest request = new ApiJsonRequest(authToken, method, addUrl, null, loveuListener, new LoveuRetryErrorListener(this, prSeq, isAdd, callback));
		requestQueue.add(request);
	}

	/**
	 * Checks the whisper cool-time status for memberSeq. There is no cancelAll and no showLoading
	 * here, so the check runs beside any other request from this instance.
	 */
	public final void checkCoolTime(long memberSeq, Callback<CoolTimeData> callback){
		CoolTimeListener checkCoolTimeListener = new CoolTimeListener(this, callback);

		Bundle sendParams = new Bundle();
		sendParams.putString("lang", AppPreferences.getLocaleLanguage());
		sendParams.putLong("member_seq", memberSeq);
		sendParams.putString("cooltime_type", "whisper");

		RequestFactory requestFactory = RequestFactory.getInstance();
		ApiJsonRequest req = requestFactory.newRequest(true, null, Request.Method.GET, "cooltime_history/check_status.json", sendParams, null, checkCoolTimeListener, errorListener, this);
		requestQueue.add(req);
	}
}
