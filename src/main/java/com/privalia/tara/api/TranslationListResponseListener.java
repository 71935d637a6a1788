/*
 * Decodes a page of translations for TranslationApi.fetchTranslations. After hiding loading, it
 * either reports the server msg, first stopping a running pull-to-refresh, or decodes the
 * translates field through TranslationListToken into ArrayList<TranslationData> and passes the
 * list to onLoaded. Any exception shows server_error as a short toast and then prints the stack
 * trace.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.TranslationData;

import java.util.ArrayList;

import org.json.JSONObject;

final class TranslationListResponseListener implements Response.Listener {

    final TranslationApi host;
    final ListCallback callback;

    TranslationListResponseListener(final TranslationApi host, final ListCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;
        host.hideLoading();
        try {
            // Result 0 or response 0 means failure; both must be non-zero for the list to be
            // decoded.
            if (json.getInt("result") == 0
                    || json.getInt("response") == 0) {
                // Only the failure branch stops the refresh spinner; on success this listener
                // leaves the refresh state as it is.
                if (host.refreshLayout != null && host.refreshLayout
                        .isRefreshing()) {
                    host.refreshLayout.setRefreshing(false);
                }
                String errorMessage = json.getString("msg");
                if (errorMessage == null) {
                    errorMessage = host.context.getString(R.string
                            .server_error);
                }
                Toast.makeText(host.context, errorMessage, Toast
                        .LENGTH_SHORT).show();
            } else {
                ArrayList<TranslationData> dataList = host.gson.fromJson(json
                                .getString("translates"),
                        new TranslationListToken(this).getType());

                callback.onLoaded(dataList);
            }
        } catch (final Exception e) {
            Toast.makeText(host.context, host.context
                    .getString(R.string
                            .server_error), Toast
                    .LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
