/*
 * Error handler for MemberApi.purchasePoint that re-issues the same purchase request with its
 * original point, bundles and listeners after 3 seconds, using the owner's shared retryCount.
 * After three retries it resets the count and hands the error to the caller's error listener.
 */
package com.privalia.tara.api;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/*package*/ final class PointPurchaseRetryListener implements Response.ErrorListener {
    final MemberApi owner;
    final Response.Listener responseListener;
    final int point;
    final Bundle extras;
    final Bundle params;
    final Response.ErrorListener listener;

    PointPurchaseRetryListener(MemberApi owner, Response.ErrorListener errorListener, int point, Bundle bundle, Bundle params,
                               Response.Listener responseListener) {
        this.owner = owner;
        this.listener = errorListener;
        this.point = point;
        this.extras = bundle;
        this.params = params;
        this.responseListener = responseListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Failures one to three raise the count from 0 to 3 and retry, and the fourth resets it
        // and gives up, so a purchase is requested at most four times.
        if (owner.retryCount >= 3) {
            owner.retryCount = 0;

            listener.onErrorResponse(volleyError);
        } else {
            owner.retryCount++;

            // The new request runs through purchasePoint, which cancels this object's queued
            // requests and attaches a fresh retry listener with the same arguments.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.purchasePoint(point, extras, params, responseListener, listener);
                }
            }, 3000);
        }
    }
}
