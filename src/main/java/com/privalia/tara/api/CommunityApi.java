/*
 * Builds and queues community feed requests on Volley. Each public method cancels requests tagged
 * with this object, composes a URL under ServerUrls.apiBaseUrlSecondary, shows the loading
 * indicator (fetchFeeds only when no pull-to-refresh is running), wraps the caller's callback in
 * an endpoint-specific response listener and adds an ApiJsonRequest to the inherited requestQueue.
 * The response listeners hide the loading indicator and decode the JSON back into data objects.
 * The login token read at construction goes with each request unless hideFeed is given another.
 * fetchFeeds and fetchTags use error listeners that call the same method again after a delay and
 * share the inherited retryCount.
 */
package com.privalia.tara.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.HashTagData;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tara community related APIs.
 *
 *
 */
public final class CommunityApi extends BaseCommentRequester {
    /**
     * Activity used as the Volley tag for the fetchFeeds, fetchTags and checkCooltime requests.
     */
    private Activity activity;
    /**
     * Form fields for a POST; replaced with a fresh map on each editFeed, writeFeed or deleteFeed
     * call.
     */
    private Map<String, String> params;
    /**
     * Holds the login token read at construction, and each request passes it as the first
     * ApiJsonRequest argument. The locale language used in URLs comes from
     * AppPreferences.getLocaleLanguage() on every call.
     */
    private String lang;

    /**
     * Variant for callers that supply a ProgressDialogHelper. The token is read once here, so this
     * instance does not see a later change to it.
     */
    public CommunityApi(Activity activity, Context context, ProgressDialogHelper progressDialogHelper) {
        super(context, progressDialogHelper);
        this.activity = activity;
        lang = AppPreferences.getLoginToken(context);
    }

    /**
     * Variant that hands a BaseActivity to the base class instead of a ProgressDialogHelper;
     * otherwise identical.
     */
    public CommunityApi(Activity activity, Context context, BaseActivity baseActivity) {
        super(context, baseActivity);
        this.activity = activity;
        lang = AppPreferences.getLoginToken(context);
    }

    /**
     * Loads one feed by sequence number with GET; for example, feedSeq 42 and language en give
     * v3/community/feeds/42.json?lang=en under the secondary base URL. Success goes through
     * CommunityFeedResponseListener, and failures go to RetryFollowErrorListener, which receives
     * feedSeq and the listener.
     */
    public final void fetchFeed(long feedSeq, final Callback<CommunityData> listener) {
        // Drops queued requests tagged with this object before starting a new one.
        requestQueue.cancelAll(this);
        String url = ServerUrls.apiBaseUrlSecondary
                + String.format("v3/community/feeds/%d.json?lang=%s", feedSeq, AppPreferences.getLocaleLanguage());

        showLoading();
        Response.Listener responseListener = new CommunityFeedResponseListener(this, listener);

        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        ApiJsonRequest feedRequest = new ApiJsonRequest(lang,
                Request.Method.GET, url, null, responseListener
                , new RetryFollowErrorListener(this, feedSeq, listener));

        requestQueue.add(feedRequest);
    }

    /**
     * Updates a feed's contents and url, sent as POST form fields to the feed URL;
     * StatusResponseListener reports the outcome to the Boolean listener.
     */
    public final void editFeed(long feedSeq, String url, String contents, final Callback<Boolean> listener) {
        requestQueue.cancelAll(this);
        showLoading();
        String feedEditUrl = ServerUrls.apiBaseUrlSecondary
                + String.format("v3/community/feeds/%d.json?lang=%s", feedSeq,
                AppPreferences.getLocaleLanguage());
        this.params = new HashMap<String, String>();
        params.put("contents", contents);
        params.put("url", url);
        Response.Listener mResponseListener = new StatusResponseListener(this, listener);

        ApiJsonRequest request = new ApiJsonRequest(lang,
                Request.Method.POST, feedEditUrl, params, mResponseListener,
                errorListener);
        // Uses a 10 second timeout with zero Volley retries, so Volley does not resend a slow
        // edit.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Hides a feed when toggle is true (POST) and unhides it when toggle is false (DELETE) on
     * v3/community/feeds/{seq}/hide.json. The updated CommunityData comes back through
     * HideFeedResponseListener.
     */
    public final void hideFeed(long feedSeq, String loginToken, boolean toggle, final Callback<CommunityData> listener) {
        requestQueue.cancelAll(this);
        showLoading();

        String feedUrl = ServerUrls.apiBaseUrlSecondary
                + String.format("v3/community/feeds/%d/hide.json", feedSeq);
        HideFeedResponseListener mResponseListener = new HideFeedResponseListener(this, listener);
        int imethod = Request.Method.POST;
        if (!toggle)
            imethod = Request.Method.DELETE;
        // A non-empty loginToken overrides the stored token for this request only; null or an
        // empty string keeps the stored one.
        String token = lang;
        if (loginToken != null && loginToken.length() > 0)
            token = loginToken;

        ApiJsonRequest request = new ApiJsonRequest(token,
                imethod, feedUrl, null, mResponseListener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        requestQueue.add(request);
    }

    /**
     * 피드 조회 기능
     * 
     * @param page - 현재 페이지 번호
     * @param withMember - 로그인 회원이 등록한 피드만 조회
     * @param count - 1회 조회 건수
     * @param tags - #태그 필터링 조건
     * @param tagToggleCallback 태그 토클 콜백 함수
     * @param tagsCallback - #태그 목록 리스너
     * @param feedsCallback - 피드 데이터 목록 리스너
     * @param listener - 에러 리스너
     */
    public final void fetchFeeds(long page, boolean withMember, int count,
            ArrayList<String> tags, final Callback<Boolean> tagToggleCallback,
            ListCallback<HashTagData> tagsCallback, ListCallback<CommunityData> feedsCallback,
            Response.ErrorListener listener) {
        requestQueue.cancelAll(this);
        String url = ServerUrls.apiBaseUrlSecondary
                + String.format("v3/community/feeds.json?page=%d&count=%d&lang=%s&include_curation=true",
                page, count, AppPreferences.getLocaleLanguage());
        // With withMember, the URL is rebuilt to add reg_member_seq from the logged-in member. For
        // example, page 1, count 20, lang en and member 7 give
        // feeds.json?page=1&count=20&lang=en&reg_member_seq=7&include_curation=true.
        if (withMember) {
            Member member = AppPreferences.getLoginMember(context);
            url = ServerUrls.apiBaseUrlSecondary
                    + String.format("v3/community/feeds.json?page=%d&count=%d&lang=%s&reg_member_seq=%d&include_curation=true",
                    page, count, AppPreferences.getLocaleLanguage(), member.getMemberSeq());
        }

        StringBuffer apiUrl = new StringBuffer();
        String item_tag;
        // Each tag is URL-encoded as UTF-8 and appended as a repeated tags[] parameter, so ["a b",
        // "x"] adds &tags[]=a+b&tags[]=x. An empty list adds nothing, and tags must not be null.
        for (String token : tags) {
            try {
                item_tag = String.format("&tags[]=%s", URLEncoder.encode(token, "utf-8"));
                apiUrl.append(item_tag);
            } catch (UnsupportedEncodingException uce) {
                uce.printStackTrace();
            }
        }
        url = url + apiUrl;

        Response.Listener mResponseListener = new FeedsResponseListener(this,
                page, tagToggleCallback, tagsCallback, feedsCallback);
        // The loading dialog is skipped while a pull-to-refresh is running, so only one progress
        // indicator shows; with a null refreshLayout it always shows.
        if (this.refreshLayout == null || this.refreshLayout != null
                && !this.refreshLayout.isRefreshing()) {
            this.showLoading();
        }

        // The error listener keeps every argument so it can call fetchFeeds again with the same
        // page, filters and callbacks.
        ApiJsonRequest mJsonRequest = new ApiJsonRequest(
                lang, Request.Method.GET, url, null, mResponseListener,
                new FeedsRetryErrorListener(this, listener, page, withMember, count,
                        tags, tagToggleCallback, tagsCallback, feedsCallback));
        // Tagged with the activity, so these requests can be cancelled by activity.
        mJsonRequest.setTag(activity);

        requestQueue.add(mJsonRequest);
    }

    /**
     * Adds (toggle true, POST) or removes (toggle false, DELETE) the user's love on a feed; the
     * refreshed CommunityData arrives through LoveFeedResponseListener.
     */
    public final void loveFeed(long feedSeq, boolean toggle,
            final Callback<CommunityData> listener) {
        requestQueue.cancelAll(this);
        showLoading();

        String loveUrl = ServerUrls.apiBaseUrlSecondary
                + String.format("v3/community/feeds/%d/loveu.json", feedSeq);
        Response.Listener mResponseListener = new LoveFeedResponseListener(
                this, listener);
        Member member = AppPreferences.getLoginMember(context);

        Bundle bundle = new Bundle();
        bundle.putString("lang",
                AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq",
                member.getMemberSeq());

        int imethod = Request.Method.POST;
        if (!toggle)
            imethod = Request.Method.DELETE;

        ApiJsonRequest mJsonRequest = new ApiJsonRequest(lang, imethod,
                loveUrl, null, mResponseListener, errorListener);
        // Unlike the other write calls, this request may be resent by Volley up to 3 times,
        // starting from a 10 second timeout.
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        requestQueue.add(mJsonRequest);
    }

    /**
     * #태그 목록 조회
     * 
     * @param listener #태그 응답 리스너
     */
    public final void fetchTags(final ListCallback<HashTagData> listener) {
        requestQueue.cancelAll(this);
        String url = ServerUrls.apiBaseUrlSecondary
                + String.format("v3/community/tags.json?lang=%s", AppPreferences.getLocaleLanguage());

        Response.Listener mResponseListener = new TagsResponseListener(this, listener);
        showLoading();

        // Failures go to TagsErrorListener, which calls fetchTags again after a delay until the
        // shared retryCount reaches its limit.
        ApiJsonRequest mJsonRequest = new ApiJsonRequest(lang, Request.Method.GET, url,
                null, mResponseListener, new TagsErrorListener(this, listener));
        mJsonRequest.setTag(activity);
        requestQueue.add(mJsonRequest);

    }

    /**
     * 피드 쿨타임 체크
     * 
     * @param listener 응답 리스너
     */
    public final void checkCooltime(final Callback<Boolean> listener) {
        requestQueue.cancelAll(this);
        String url = ServerUrls.apiBaseUrlSecondary
                + String.format("v3/community/feeds/cooltime.json?lang=%s",
                AppPreferences.getLocaleLanguage());

        // FlagResponseListener delivers the Boolean to the listener; failures go to
        // RetryOnErrorListener with the same listener.
        Response.Listener mResponseListener = new FlagResponseListener(
                this, listener);
        showLoading();

        ApiJsonRequest mJsonRequest = new ApiJsonRequest(lang,
                Request.Method.GET, url, null, mResponseListener,
                new RetryOnErrorListener(this, listener));
        mJsonRequest.setTag(activity);
        requestQueue.add(mJsonRequest);
    }

    /**
     * Creates a feed by POSTing contents, url, the locale language and add_history=true as form
     * fields. FeedSeqResponseListener passes a Long to the listener, and with zero Volley retries
     * Volley does not resend on timeout.
     */
    public final void writeFeed(String contents, String url, final Callback<Long> listener) {
        requestQueue.cancelAll(this);
        showLoading();

        String writeUrl = ServerUrls.apiBaseUrlSecondary + "v3/community/feeds.json";
        params = new HashMap<String, String>();
        params.put("contents", contents);
        params.put("url", url);
        params.put("lang", AppPreferences.getLocaleLanguage());
        params.put("add_history", "true");
        Response.Listener mResponseListener = new FeedSeqResponseListener(
                this, listener);

        ApiJsonRequest mJsonRequest = new ApiJsonRequest(lang,
                Request.Method.POST, writeUrl, params, mResponseListener,
                errorListener);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        requestQueue.add(mJsonRequest);
    }

    /**
     * Deletes the feed with the given seq by sending DELETE with no body to
     * v3/community/feeds/{seq}.json; the outcome is reported through ResultResponseListener.
     */
    public final void deleteFeed(long seq, final Callback<Boolean> listener) {
        requestQueue.cancelAll(this);
        params = new HashMap<String, String>();
        String deleteUrl = ServerUrls.apiBaseUrlSecondary
                + String.format("v3/community/feeds/%d.json", seq);

        Response.Listener mResponseListener = new ResultResponseListener(
                this, listener);
        showLoading();

        ApiJsonRequest mJsonRequest = new ApiJsonRequest(lang,
                Request.Method.DELETE, deleteUrl, null, mResponseListener,
                errorListener);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        requestQueue.add(mJsonRequest);
    }

    /**
     * Hides the loading indicator first, because the cancelled requests' listeners, which would
     * normally hide it, will not run.
     */
    public final void cancel() {
        hideLoading();
        requestQueue.cancelAll(this);
    }
}
