/*
 * Replays HostMemberApi.fetchHostMembers 3000 ms after each Volley error, counting attempts in the
 * api's retryCount. Once the count is 3, it is reset and the error goes to errorListener4 instead.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.ListCallback;

final class HostListRetryListener implements Response.ErrorListener {
    final ListCallback callback;
    final HostMemberApi api;

    HostListRetryListener(HostMemberApi hMemberApi, ListCallback callback)
    {
        this.api = hMemberApi;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // Example: failures seen with counts 0, 1 and 2 schedule retries; the fourth failure sees
        // 3 and gives up.
        if (this.api.retryCount >= 3) {
            this.api.retryCount = 0;
            this.api.errorListener4.onErrorResponse(error);
            return;
        }

        this.api.retryCount += 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                api.fetchHostMembers(callback);
            }
        }, 3000L);
    }

}
