/*
 * Completes a delete without reading the body: any successful reply hides the loading UI and
 * reports true to the callback.
 */
package com.privalia.tara.api;

import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;

final class DeleteSuccessListener implements Response.Listener {

    final WhisperApi whisperApi;
    final Callback callback;

    DeleteSuccessListener(WhisperApi whisperApi, Callback callback) {
        this.whisperApi = whisperApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        whisperApi.hideLoading();
        try {
            // An exception thrown by the callback is only printed; no toast is shown.
            callback.onResult(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
