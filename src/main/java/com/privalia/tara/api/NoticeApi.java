/*
 * Builds and queues the notice and notification requests. Each request gets a response listener
 * that parses the reply and a retry listener that replays the same call. Each load method first
 * cancels queued requests tagged with this api, so only its latest request stays pending. Notice
 * calls fill a Bundle with lang, member_seq and a page or notice id. Errors that outlast the
 * retries end in errorListener5 or in a listener the caller supplied.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.NoticeData;
import com.privalia.tara.data.NotificationData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

/**
 * Requests for the notice list, single notices and notifications. Each send first runs
 * requestQueue.add(this), and retries wait three seconds up to three times.
 */
public final class NoticeApi extends BaseCommentRequester {
    /**
     * Default final error handler. NoticeGetRetryListener and NotificationRetryListener use it
     * once their retries run out.
     */
    Response.ErrorListener errorListener5 = new NoticeErrorListener(this);

    public NoticeApi(Context context, ProgressDialogHelper progressDialogHelper)
    {
        super(context, progressDialogHelper);
    }

    public NoticeApi(Context context, BaseActivity activity)
    {
        super(context, activity);
    }

    /**
     * Requests the given page of the notice list, 20 entries per page. A login member must be
     * stored, since its member_seq is read unconditionally.
     */
    public final void loadNotices(int page, ListCallback<NoticeData> callback, Response.ErrorListener errorListener)
    {
        this.requestQueue.cancelAll(this);
        Member member = AppPreferences.getLoginMember(this.context);
        Bundle bundle = new Bundle();
        String lang = AppPreferences.getLocaleLanguage();
        bundle.putString("lang", lang);
        bundle.putLong("member_seq", member.getMemberSeq());
        bundle.putInt("page", page);
        bundle.putInt("per_page", 20);
        NoticeListResponseListener responseListener = new NoticeListResponseListener(this, callback);
        // The loading indicator is skipped while a pull-to-refresh is spinning, so the two
        // indicators never show together.
        if ((this.refreshLayout == null) || ((this.refreshLayout != null) && (!this.refreshLayout.isRefreshing()))) {
            showLoading();}
        // The retry listener gets the caller's errorListener, which receives the error after the
        // fourth failure.
        ApiJsonRequest ajRequest=RequestFactory.getInstance().newRequest(true, null, 0, "notice/list.json", bundle, null, responseListener, new NoticeListRetryListener(this, errorListener, page, callback), this);
        this.requestQueue.add(ajRequest);
    }

    public final void loadNotice(long noticeSeq, Callback<NoticeData> callback)
    {
        this.requestQueue.cancelAll(this);
        NoticeResponseListener responseListener = new NoticeResponseListener(this, callback);
        Member member = AppPreferences.getLoginMember(this.context);
        Bundle bundle = new Bundle();
        String lang = AppPreferences.getLocaleLanguage();
        bundle.putString("lang", lang);
        bundle.putLong("member_seq", member.getMemberSeq());
        bundle.putLong("notice_seq", noticeSeq);

        // Volley also retries this request on its own. It uses a 10000 ms timeout, 3 retries and a
        // backoff multiplier of 1.0, so every attempt keeps the 10 s timeout.
        Object request = RequestFactory.getInstance().newRequest(true, null, 0, "notice/get.json", bundle, null, responseListener, new NoticeGetRetryListener(this, noticeSeq, callback), this);
        ((Request)request).setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        this.requestQueue.add((Request)request);
    }

    /**
     * The caller builds the whole parameter Bundle. NotificationRetryListener reuses that same
     * Bundle object on every retry.
     */
    public final void loadNotifications(Bundle bundle, ListCallback<NotificationData> callback)
    {
        this.requestQueue.cancelAll(this);
        NotificationListResponseListener responseListener = new NotificationListResponseListener(this, callback);
        if ((this.refreshLayout == null) || ((this.refreshLayout != null) && (!this.refreshLayout.isRefreshing()))) {
            showLoading();}
        ApiJsonRequest ajRequest=RequestFactory.getInstance().newRequest(true, null, 0, "alram/v2/list.json", bundle, null, responseListener, new NotificationRetryListener(this, bundle, callback), this);
        this.requestQueue.add(ajRequest);
    }
}
