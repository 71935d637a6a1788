/*
 * Error listener for TranslationApi.fetchTranslations. It keeps every argument of the failed call
 * (timeline id, language, page, count and callback) so it can repeat the identical request three
 * seconds later. Attempts are counted in the host's retryCount; at 3 the count is reset to 0 and
 * the error goes to the host's errorListener instead of another try.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class RetryTranslationListErrorListener implements Response.ErrorListener {

    final TranslationApi host;
    final long id;
    final String translateLang;
    final long page;
    final int count;
    final ListCallback callback;

    RetryTranslationListErrorListener(final TranslationApi host, final long timelineId,
                                final String lang, final long page,
                                      final int count,
                                final ListCallback callback) {
        this.host = host;
        this.id = timelineId;
        this.translateLang = lang;
        this.page = page;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Retry up to three times, three seconds apart, then pass the error on.
        if (host.retryCount >= 3) {
            host.retryCount = 0;
            host.errorListener.onErrorResponse(error);
        } else {
            host.retryCount ++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This call creates another listener of this class, so the chain continues
                    // until the shared count runs out. A null language stays null and again
                    // selects the URL without translate_lang.
                    host.fetchTranslations(id, translateLang, page, count,
                            callback);
                }
            }, 3 * 1000);
        }
    }
}
