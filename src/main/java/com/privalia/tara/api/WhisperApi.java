/*
 * Builds and queues the whisper and honey-folder requests. Each request is paired with a response
 * listener that parses the JSON reply and a retry listener that calls the same method again. Each
 * public method cancels requests tagged with this object, shows the loading UI, fills or takes a
 * Bundle of parameters and adds the request to requestQueue. The listeners reach back into this
 * instance for context, gson, requestQueue, retryCount, progressIndicator and the loading calls,
 * so all requests share one retry counter. When retries run out, defaultErrorListener clears that
 * state and reports a server error.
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
import com.privalia.tara.data.WhisperDetailData;
import com.privalia.tara.data.WhisperFolderDetailData;
import com.privalia.tara.data.WhisperHoneyListData;
import com.privalia.tara.data.WhisperListData;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.network.ProgressDialogHelper;

public final class WhisperApi extends BaseCommentRequester {

    /**
     * The listeners check it for null, but fetchWhisperList, fetchFolderList and
     * fetchHoneyFolderList call setLoading(true) on it without a check, so it must be set before
     * those are used.
     */
    BooleanCallback3 progressIndicator;
    /**
     * Fallback the retry listeners call once retryCount reaches 3: it turns off the loading UI,
     * zeroes retryCount and shows server_error.
     */
    protected Response.ErrorListener defaultErrorListener = new FetchErrorListener(this);

    /**
     * The two constructors differ only in what the superclass receives, a ProgressDialogHelper or
     * a BaseActivity.
     */
    public WhisperApi(Context context, ProgressDialogHelper progressDialogHelper, BooleanCallback3 progressIndicator) {
        super(context, progressDialogHelper);
        this.progressIndicator = progressIndicator;
    }

    public WhisperApi(Context context, BaseActivity baseActivity, BooleanCallback3 progressIndicator) {
        super(context, baseActivity);
        this.progressIndicator = progressIndicator;
    }

    /**
     * Loads whispers addressed to memberSeq. i is sent as the page string with 100 items per page,
     * and the logged-in member's seq is added only when AppPreferences returns one. The reply goes
     * to WhisperListListener, which ignores status fields and shows no toast on failure.
     */
    public final void fetchWhispersByMember(long memberSeq, int i, final ListCallback<WhisperListData> callback) {
        requestQueue.cancelAll(this);
        showLoading();
        WhisperListListener responseListener = new WhisperListListener(this, callback);
        Member loginMember = AppPreferences.getLoginMember(this.context);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        if (loginMember != null) {
            bundle.putLong("member_seq", loginMember.getMemberSeq());
        }
        bundle.putLong("to_member_seq", memberSeq);
        bundle.putString("page", String.valueOf(i));
        bundle.putString("per_page", "100");

        // A network failure goes to RetryFolderDetailListener, which calls this method again with
        // the same memberSeq and page.
        ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper/list.json",
                bundle,
                null,
                responseListener,
                new RetryFolderDetailListener(this, memberSeq, i, callback),
                this
        );

        requestQueue.add(request);
    }


    /**
     * Asks whisper/get.json for one whisper and hands back only its whisper_type string; the seq
     * travels as a decimal string, so 42 becomes "42".
     */
    public final void fetchWhisperType(long whisperSeq, final Callback<String> callback) {
        requestQueue.cancelAll(this);
        showLoading();
        WhisperTypeListener responseListener = new WhisperTypeListener(this, callback);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putString("whisper_seq", Long.toString(whisperSeq));

        ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper/get.json",
                bundle,
                null,
                responseListener,
                new RetryWhisperTypeListener(this, whisperSeq, callback),
                this
        );
        requestQueue.add(request);
    }

    /**
     * Sends the caller's Bundle unchanged to whisper/list.json and switches progressIndicator on;
     * ListWithProgressListener or, after the last retry, FetchErrorListener switches it off.
     */
    public final void fetchWhisperList(Bundle bundle, final ListCallback<WhisperListData> callback) {
        requestQueue.cancelAll(this);
        ListWithProgressListener responseListener = new ListWithProgressListener(this, callback);
        showLoading();
        progressIndicator.setLoading(true);

        ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper/list.json",
                bundle,
                null,
                responseListener,
                new RetryListWithProgressListener(this, bundle, callback),
                this
        );
        requestQueue.add(request);
    }

    /**
     * Deletes through whisper/del.json with caller-built parameters; DeleteResponseListener calls
     * back true only when neither "response" nor "result" is 0.
     */
    public final void deleteWhisper(Bundle bundle, final Callback<Boolean> callback) {
        requestQueue.cancelAll(this);
        showLoading();
        DeleteResponseListener responseListener = new DeleteResponseListener(this, callback);

        ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper/del.json",
                bundle,
                null,
                responseListener,
                new RetryDeleteListener(this, bundle, callback),
                this
        );
        requestQueue.add(request);
    }

    /**
     * Uses the same endpoint as deleteWhisper but builds lang, member_seq and whisper_seq itself.
     * DeleteSuccessListener reports true for any successful reply without reading the body.
     */
    public final void deleteWhisperBySeq(String whisperSeq, final Callback<Boolean> callback) {
        requestQueue.cancelAll(this);
        showLoading();
        DeleteSuccessListener responseListener = new DeleteSuccessListener(this, callback);
        Member loginMember = AppPreferences.getLoginMember(this.context);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        if (loginMember != null) {
            bundle.putLong("member_seq", loginMember.getMemberSeq());
        }
        bundle.putString("whisper_seq", whisperSeq);

        ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper/del.json",
                bundle,
                null,
                responseListener,
                new RetryDeleteBySeqListener(this, whisperSeq, callback),
                this
        );

        requestQueue.add(request);
    }

    /**
     * Requests the folder list for memberSeq with i as the page and 100 per page; unlike
     * fetchWhispersByMember, no member_seq of the logged-in user is sent.
     */
    public final void fetchHoneyListByMember(long memberSeq, int i, final ListCallback<WhisperHoneyListData> callback) {
        requestQueue.cancelAll(this);
        showLoading();
        HoneyListResponseListener responseListener = new HoneyListResponseListener(this, callback);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putString("page", String.valueOf(i));
        bundle.putLong("to_member_seq", memberSeq);
        bundle.putString("per_page", "100");

        // setRetryPolicy below uses a backoff multiplier of 1.0, so Volley adds the current
        // timeout on each retry. A request that keeps timing out is tried four times, waiting 10
        // s, 20 s, 40 s and 80 s, before the error listener runs.
        Request request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper_folder/list.json",
                bundle,
                null,
                responseListener,
                new RetryLongIntErrorListener(this, memberSeq, i, callback),
                this
        );

        // 10 s timeout, up to 3 retries
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Sends a caller-built Bundle to whisper_folder/list.json and switches progressIndicator on;
     * HoneyListListener parses the reply into WhisperHoneyListData and switches it off.
     */
    public final void fetchFolderList(Bundle bundle, final ListCallback<WhisperHoneyListData> callback) {
        requestQueue.cancelAll(this);

        HoneyListListener responseListener = new HoneyListListener(this,
                callback);
        showLoading();
        progressIndicator.setLoading(true);
        Request request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper_folder/list.json",
                bundle,
                null,
                responseListener,
                new RetryBundleErrorListener(this, bundle, callback),
                this
        );

        // 10 s timeout, up to 3 retries
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Fetches a full WhisperDetailData from whisper/get.json, the endpoint fetchWhisperType also
     * uses; WhisperDetailListener rejects replies with a zero "response" or "result".
     */
    public final void fetchWhisperDetail(Bundle bundle, final Callback<WhisperDetailData> callback) {
        requestQueue.cancelAll(this);
        WhisperDetailListener responseListener = new WhisperDetailListener(this, callback);
        showLoading();

        ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper/get.json",
                bundle,
                null,
                responseListener,
                new RetryWhisperDetailListener(this, bundle, callback),
                this
        );
        requestQueue.add(request);
    }

    /**
     * Lists honey folders via whisper/list_honey.json. FolderListListener accepts only result 1,
     * and RetryFolderListListener repeats this call with the same Bundle.
     */
    public final void fetchHoneyFolderList(Bundle bundle, ListCallback<WhisperFolderDetailData> callback) {
        requestQueue.cancelAll(this);
        FolderListListener responseListener = new FolderListListener(this, callback);
        showLoading();
        progressIndicator.setLoading(true);
        ApiJsonRequest request = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper/list_honey.json",
                bundle,
                null,
                responseListener,
                new RetryFolderListListener(this, bundle, callback),
                this
        );

        requestQueue.add(request);
    }

    /**
     * Detail call on whisper/get_honey.json, parsed into WhisperDetailData by HoneyDetailListener
     * and retried by RetryHoneyDetailListener.
     */
    public final void fetchHoneyDetail(Bundle bundle, Callback<WhisperDetailData> callback) {
        requestQueue.cancelAll(this);
        HoneyDetailListener responseListener = new HoneyDetailListener(this, callback);
        showLoading();

        ApiJsonRequest apiJsonRequest = RequestFactory.getInstance().newRequest(true, null,
                0,
                "whisper/get_honey.json",
                bundle,
                null,
                responseListener,
                new RetryHoneyDetailListener(this, bundle, callback),
                this
        );

        requestQueue.add(apiJsonRequest);
    }
}
