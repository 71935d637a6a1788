/*
 * Re-runs HostMemberApi.checkEmailAvailable with the same key and callback 3000 ms after a Volley
 * error. When retryCount already equals 3, it is reset to 0 and errorListener4 handles the error.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

final class MemberRetryListener implements Response.ErrorListener {
    final Callback callback;
    final String key;
    final HostMemberApi api;

    MemberRetryListener(HostMemberApi hMemberApi, String key, Callback callback)
    {
        this.api = hMemberApi;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // retryCount lives on the api instance, so failures handled by its other retry listeners
        // count toward this limit too.
        if (this.api.retryCount >= 3) {
            this.api.retryCount = 0;
            this.api.errorListener4.onErrorResponse(error);
            return;
        }

        this.api.retryCount += 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                api.checkEmailAvailable(key, callback);
            }
        }, 3000L);
    }
}
