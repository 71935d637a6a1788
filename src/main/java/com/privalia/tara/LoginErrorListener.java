/*
 * Handles a failed request tied to a purchase. It hides the loading indicator and shows the
 * payment failure dialog for that same purchase.
 */
package com.privalia.tara;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoginErrorListener implements Response.ErrorListener {
    final IntroActivity activity;
    final com.android.trivialdrivesample.util.Purchase request;
    
    LoginErrorListener(final IntroActivity activity, final com.android.trivialdrivesample.util.Purchase request) {
        this.activity = activity;
        this.request = request;
    }
    
    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        IntroActivity.showPaymentFailDialog(activity, request);
    }    
}
