/*
 * Sends the translation requests for one user key and routes each reply to a listener class in
 * this package, which hides loading and calls back. Every method first cancels queued requests
 * tagged with this object, then shows loading and queues an ApiJsonRequest. The one exception to
 * showing loading is a list fetch during a running pull-to-refresh. The headers field is shared
 * state replaced by each write call. List fetches use retry listeners that call fetchTranslations
 * or fetchLanguages again with the same arguments, while the other calls report failures straight
 * to errorListener.
 */
package com.privalia.tara.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.LangData;
import com.privalia.tara.data.TranslationData;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Client for the translation endpoints. Each call registers itself with requestQueue.add(this),
 * builds a URL under apiBaseUrlSecondary containing userKey, shows loading, and queues one
 * ApiJsonRequest.
 */
public final class TranslationApi extends BaseCommentRequester {

    /**
     * Login token read once in the constructor, so a later login change is not seen by this
     * instance.
     */
    private String token;
    /**
     * Placed in every URL right after v3/translate/, except in the language-list URL.
     */
    private String userKey;
    /**
     * Extra request values. The write methods reassign it to a new map, and only setLoveU and
     * postTranslation pass it to the request.
     */
    private Map<String, String> headers;

    /**
     * Reads the stored login token at construction; key becomes userKey.
     */
    public TranslationApi(final Context context, BaseActivity activity, String key) {
        super(context, activity);
        token = AppPreferences.getLoginToken(context);
        userKey = key;
    }

    // Parameters
    // Time Line Id, Time Line Seq.
    public final void requestTranslationStatus(final long timelineId,
                                               final long seq,
                                               final Callback<Boolean>
                                                       callback) {

        // Volley cancels only queued requests whose tag is this instance, so any earlier call
        // still pending under that tag is dropped before the new one is queued.
        requestQueue.cancelAll(this);
        headers = new HashMap<>();

        // For example, user key k, timeline 12 and seq 3 give v3/translate/k/12/3.json after the
        // secondary base URL, sent as a DELETE.
        final String url = ServerUrls.apiBaseUrlSecondary + String.format
                ("v3/translate/%s/%d/%d.json", userKey, timelineId, seq);
        headers.put("lang", AppPreferences.getLocaleLanguage());
        final ResultFlagListener listener = new ResultFlagListener(this, callback);

        showLoading();
        final Request request = new ApiJsonRequest(token, Request.Method.DELETE, url,
                null, listener, errorListener);
        // A 10 second timeout with 0 Volley retries, so a failure reaches errorListener after one
        // try rather than going through the delayed retry listeners used by the list fetches.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, DefaultRetryPolicy
                .DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    // Parameters
    // seq, hide
    public final void hideTranslation(final long timelineId, final long seq,
                                      final String accessToken,
                                      final boolean hide, final Callback<TranslationData>
                                              callback) {

        requestQueue.cancelAll(this);
        headers = new HashMap<>();

        final String url = ServerUrls.apiBaseUrlSecondary + String.format
                ("v3/translate/%s/%d/%d/hide.json", userKey, timelineId, seq);
        // hide true sends POST and false sends DELETE, both to the same hide.json URL.
        final int method = hide ? Request.Method.POST : Request.Method
                .DELETE;
        // The reply must carry a translate object, which TranslationFetchResponseListener decodes
        // into TranslationData for the callback.
        final TranslationFetchResponseListener listener = new
                TranslationFetchResponseListener(this, callback);

        showLoading();

        // Use the given token when present, else the login token.
        final String requestToken = (accessToken != null &&
                accessToken.length() > 0) ? accessToken : token;
        final Request request = new ApiJsonRequest(requestToken, method,
                url, null, listener, errorListener);

        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, DefaultRetryPolicy
                .DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    // Parameters
    // Timeline seq.
    public final void setLoveU(final long timelineId, final long seq,
                               boolean loveU, final Callback<Boolean>
                                       callback) {

        requestQueue.cancelAll(this);
        headers = new HashMap<>();

        final String url = ServerUrls.apiBaseUrlSecondary + String.format
                ("v3/translate/%s/%d/%d/loveu.json", userKey, timelineId, seq);
        headers.put("lang", AppPreferences.getLocaleLanguage());
        // loveU true posts and false deletes on the same loveu.json URL.
        final int method = loveU ? Request.Method.POST : Request.Method
                .DELETE;

        // On success this listener only ever passes true; on failure it shows a toast and does not
        // call back.
        final ResultFlagAckListener listener = new ResultFlagAckListener(this, callback);
        showLoading();
        final Request request = new ApiJsonRequest(token, method, url,
                headers, listener, errorListener);
        // Unlike the other write calls, this one allows 3 Volley retries. With the default
        // multiplier of 1 the timeout doubles each try: 10, 20, 40, then 80 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 3,
                DefaultRetryPolicy
                        .DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    // Parameters
    // timeline id, page, count
    public final void fetchTranslations(final long timelineId, final String
            langCode, final long page, final int count, final ListCallback<TranslationData>
                                                callback) {

        requestQueue.cancelAll(this);

        // For example, timeline 12, page 1, count 20 and langCode en give
        // v3/translate/<key>/12.json?page=1&count=20&translate_lang=en&lang=<locale>.
        String url = ServerUrls.apiBaseUrlSecondary + String.format
                ("v3/translate/%s/%d.json?page=%d&count=%d&translate_lang=%s&lang=%s",
                        userKey, timelineId, page, count, langCode,
                        AppPreferences.getLocaleLanguage());

        // String.format would have written a null langCode as the text null, so in that case the
        // URL is rebuilt without translate_lang.
        if (langCode == null) {
            url = ServerUrls.apiBaseUrlSecondary + String.format
                    ("v3/translate/%s/%d.json?page=%d&count=%d&lang=%s", userKey, timelineId,
                            page, count,
                            AppPreferences.getLocaleLanguage());
        }

        final TranslationListResponseListener listener = new
                TranslationListResponseListener(this, callback);
        // No loading indicator while a pull-to-refresh is running.
        if (refreshLayout == null || refreshLayout != null && !refreshLayout
                .isRefreshing()) {
            showLoading();
        }
        // A GET whose failures go to a retry listener instead of errorListener, so a failure
        // repeats this exact call three seconds later until the host's retry count reaches 3.
        final Request request = new ApiJsonRequest(token,
                Request.Method.GET, url,
                null, listener, new
                RetryTranslationListErrorListener(this, timelineId, langCode, page, count,
                        callback));
        requestQueue.add(request);
    }

    // Parameters
    // timeline id, contents, lang
    public final void postTranslation(final long timelineId, final String
            langCode, final String contents, final Callback<TranslationData>
                                              callback) {
        requestQueue.cancelAll(this);
        headers = new HashMap<>();

        // langCode is the target language and forms the last path segment; for example, timeline
        // 12 and fr give v3/translate/<key>/12/fr.json.
        final String url = ServerUrls.apiBaseUrlSecondary + String.format
                ("v3/translate/%s/%d/%s.json", userKey, timelineId, langCode);
        // The translated text and the locale go into the map handed to ApiJsonRequest, not into
        // the URL.
        headers.put("contents", contents);
        headers.put("lang", AppPreferences.getLocaleLanguage());

        // TranslationResponseListener requires both result and response to be non-zero before it
        // decodes translate.
        final TranslationResponseListener listener = new
                TranslationResponseListener(this, callback);
        showLoading();
        final Request request = new ApiJsonRequest(token,
                Request.Method.POST, url,
                headers, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, DefaultRetryPolicy
                .DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    public final void fetchLanguages(final ListCallback<LangData> callback) {

        // RetryLangListErrorListener re-enters this method, so the cancel runs again on every try.
        requestQueue.cancelAll(this);
        // Only the locale is a query parameter; the user key is not part of this URL.
        String url = ServerUrls.apiBaseUrlSecondary + String.format
                ("v3/translate/langs.json?lang=%s",
                        AppPreferences.getLocaleLanguage());

        showLoading();

        final LangListResponseListener listener = new
                LangListResponseListener(this,
                callback);
        // Failures go to RetryLangListErrorListener, which calls this method again after three
        // seconds until the host's retryCount reaches 3.
        final ApiJsonRequest request = new
                ApiJsonRequest(token, Request.Method.GET,
                url, null,
                listener, new RetryLangListErrorListener(this,
                callback));
        requestQueue.add(request);
    }
}
