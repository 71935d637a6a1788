package com.privalia.tara;

import com.android.volley.VolleyError;

/**
 * A failed request falls back to detectCountry.
 */
final class SplashFailListener implements com.android.volley.q {
	final SplashActivity splashActivity;

	SplashFailListener(SplashActivity paramSplashActivity) {
		splashActivity = paramSplashActivity;
	}

	@Override
	public final void a(VolleyError paramVolleyError) {
		splashActivity.detectCountry();
	}
}
