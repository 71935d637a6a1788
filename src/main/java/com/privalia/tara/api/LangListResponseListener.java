/*
 * Parses the language-list reply from TranslationApi.fetchLanguages. After loading is hidden, a
 * failure flag shows the server msg as a short toast. Otherwise the langs field is read as text,
 * decoded by the host's Gson into ArrayList<LangData> through LangListToken, and handed to the
 * callback's onLoaded. Any exception shows the generic server error as a long toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.LangData;

import java.util.ArrayList;

import org.json.JSONObject;

final class LangListResponseListener implements Response.Listener {

    final TranslationApi host;
    final ListCallback callback;

    LangListResponseListener(final TranslationApi host, final ListCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject json = (JSONObject) response;
        try {
            host.hideLoading();
            // Either flag at 0 means failure; any other pair of values, such as 1 and 2, counts as
            // success and goes on to decoding.
            if (json.getInt("result") == 0
                    || json.getInt("response") == 0) {
                String errorMessage = json.getString("msg");
                if (errorMessage == null) {
                    errorMessage = host.context.getString(R.string
                            .server_error);
                }
                Toast.makeText(host.context, errorMessage, Toast
                        .LENGTH_SHORT).show();
            } else {
                ArrayList<LangData> dataList = host.gson.fromJson(json
                        .getString("langs"),
                        new LangListToken
                                (this).getType());

                callback.onLoaded(dataList);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(host.context, host.context.getString(R.string
                    .server_error), Toast
                    .LENGTH_LONG).show();
        }
    }
}
