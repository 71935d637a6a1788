/*
 * Error handler for MemberApi.requestPath that re-requests the same path after 3 seconds, counting
 * attempts in the owner's shared retryCount, and hands the error to the caller's listener once the
 * count is used up.
 */
package com.privalia.tara.api;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.tara.api.callback.Callback;

/*package*/ final class EmailLoginRetryListener implements Response.ErrorListener {
    final MemberApi owner;
    final Response.ErrorListener listener;
    final String email;
    final Callback callback;

    EmailLoginRetryListener(MemberApi owner, Response.ErrorListener errorListener, String email, Callback jsonCallback) {
        this.owner = owner;
        this.listener = errorListener;
        this.email = email;
        this.callback = jsonCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Failures one to three raise retryCount from 0 to 3 and schedule a retry; the fourth sees
        // 3, resets the counter for later requests and gives up, so a path is tried at most four
        // times.
        if (owner.retryCount >= 3) {
            owner.retryCount = 0;

            listener.onErrorResponse(volleyError);
        } else {
            owner.retryCount++;

            // Handler() binds to the calling thread's looper, so the delayed retry runs on that
            // same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.requestPath(email, callback, listener);
                }
            }, 3000);
        }
    }
}
