/*
 * Error path for the intro-image request: any Volley error skips image handling and continues
 * splash start-up with requestTimezone.
 */
package com.privalia.tara;

import com.android.volley.VolleyError;

final class SplashVolleyErrorListener implements com.android.volley.Response.ErrorListener {
	final SplashInitRunner initTask;

	SplashVolleyErrorListener(SplashInitRunner paramSplashInitRunner) {
		initTask = paramSplashInitRunner;
	}

	@Override
	public final void onErrorResponse(VolleyError paramVolleyError) {
		SplashActivity.requestTimezone(initTask.splashActivity);
	}
}
