/*
 * Loads two kinds of history lists from the server and passes them to ListCallback receivers. Each
 * fetch first cancels requests queued under this object, then turns on both the base class's
 * loading indicator and the caller's LoadingStateListener before queueing one Volley request. The
 * response listeners and HistoryErrorListener turn both indicators off again. LoveU fetches also
 * go through LoveUHistoryRetryListener, which shares the base retryCount with other retry
 * listeners of this object.
 */
package com.privalia.tara.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.LoveUHistoryData;
import com.privalia.tara.data.OppaHistoryData;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

/**
 * Tara History Api
 */
public final class HistoryApi extends BaseCommentRequester {
    private Activity activity;
    private String deviceKey = null;

    /**
     * Both fetch methods call this without a null check, so it must be non-null; the listeners do
     * check it.
     */
    LoadingStateListener progressListener;

    public HistoryApi(Activity activity,
                      Context context,
                      BaseActivity progressDialog,
                      LoadingStateListener progressListener) {
        super(context, progressDialog);

        this.activity = activity;
        // The login token is read once here; a token saved later is not seen by this instance.
        deviceKey = AppPreferences.getLoginToken(context);
        this.progressListener = progressListener;
    }

    public final void fetchOppaHistory(Bundle params, final ListCallback<OppaHistoryData> callback) {
        requestQueue.cancelAll(this);

        OppaHistoryResponseListener listener = new OppaHistoryResponseListener(this, callback);

        showLoading();

        progressListener.setLoading(true);

        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(true, null, Request.Method.POST,
                "history/list.json", params, null,
                listener, errorListener3, this);
        // Tagging with the activity lets the queue cancel this request by that activity.
        request.setTag(activity);
        // 10 s timeout, up to 3 Volley-level retries, and a backoff multiplier of 1, so every
        // attempt keeps the 10 s timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1));
        requestQueue.add(request);
    }

    /**
     * Shared failure handler: hides both loading indicators, stops a running pull-to-refresh and
     * shows a server-error toast.
     */
    protected Response.ErrorListener errorListener3 = new HistoryErrorListener(this);

    public final void fetchLoveUHistory(final String type,
                                        final long lastSeq,
                                        final long loveOSeq,
                                        final int listCnt,
                                        final ListCallback<LoveUHistoryData> callback) {
        requestQueue.cancelAll(this);

        showLoading();
        // With type "oppa", lastSeq 12, loveOSeq 340, listCnt 20 and language "en" this gives
        // v3/oppa/feeds/12/loveu.json?last_oppa_feed_loveu_seq=340&count=20&lang=en after the base
        // URL; type fills both %s slots.
        String path = ServerUrls.apiBaseUrl + String.format(
                "v3/%s/feeds/%d/loveu.json?last_%s_feed_loveu_seq=%d&count=%d&lang=%s",
                type,
                lastSeq,
                type,
                loveOSeq,
                listCnt,
                AppPreferences.getLocaleLanguage());

        Response.Listener listener = new LoveUHistoryResponseListener(this, callback);

        showLoading();
        progressListener.setLoading(true);
        Request request = new ApiJsonRequest(deviceKey, Request.Method.GET, path, null, listener,
                new LoveUHistoryRetryListener(this, type, lastSeq, loveOSeq, listCnt, callback));
        request.setTag(activity);
        requestQueue.add(request);
    }

}
