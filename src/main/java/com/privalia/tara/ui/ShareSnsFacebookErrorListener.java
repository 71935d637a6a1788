/*
 * Handles Volley errors from the Facebook share request by cancelling the activity's Facebook task
 * and showing a short Facebook server-error toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.privalia.honeyside.R;

final class ShareSnsFacebookErrorListener implements ErrorListener {

	ShareSnsFacebookErrorListener(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onErrorResponse(VolleyError error) {
		activity.facebookTask.onCancelled();
		error.getLocalizedMessage();
		Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.facebook_server_error), Toast.LENGTH_SHORT).show();
	}

	final ShareSNSActivity activity;
}
