/*
 * Handles Volley errors for account settings requests. It cancels the activity's pending Volley
 * requests, then shows a short server-error toast built with the application context.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.privalia.honeyside.R;

final class SettingAccountErrorListener implements ErrorListener {

	SettingAccountErrorListener(SettingAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError result) {
		activity.cancelVolleyRequests();
		Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
	}

	final SettingAccountActivity activity;
}
