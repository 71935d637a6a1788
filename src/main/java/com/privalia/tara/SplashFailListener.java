/*
 * Volley error handler for the splash screen; any request error, whatever its cause, makes
 * SplashActivity fall back to detectCountry.
 */
package com.privalia.tara;

import com.android.volley.VolleyError;

final class SplashFailListener implements com.android.volley.Response.ErrorListener {
	final SplashActivity splashActivity;

	SplashFailListener(SplashActivity paramSplashActivity) {
		splashActivity = paramSplashActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError paramVolleyError) {
		splashActivity.detectCountry();
	}
}
