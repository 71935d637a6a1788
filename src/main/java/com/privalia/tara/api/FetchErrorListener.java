/*
 * Acts as WhisperApi's fallback once the retry listeners stop retrying: it turns off each loading
 * indicator it can reach, clears the shared retry count and shows a short server_error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class FetchErrorListener implements Response.ErrorListener {

    final WhisperApi whisperApi;

    FetchErrorListener(WhisperApi whisperApi) {
        this.whisperApi = whisperApi;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        whisperApi.hideLoading();
        // The tag given here is this listener, not the WhisperApi.
        whisperApi.requestQueue.cancelAll(this);

        if (whisperApi.refreshLayout != null && whisperApi.refreshLayout.isRefreshing()) {
            whisperApi.refreshLayout.setRefreshing(false);
        }
        if (whisperApi.progressIndicator != null) {
            whisperApi.progressIndicator.setLoading(false);
        }

        // Zeroing the count lets the next failing request begin a fresh round of three delayed
        // retries.
        whisperApi.retryCount = 0;
        Toast.makeText(whisperApi.context, whisperApi.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }
}
