/*
 * Volley error listener for the member list load that ignores the error. After a failure the list
 * stays empty and the bottom button never gets its click handler.
 */
package com.privalia.tara.profile;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

final class ErrorCallback implements ErrorListener {
	
	final FanSettingFragment fragment;

	ErrorCallback(FanSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
