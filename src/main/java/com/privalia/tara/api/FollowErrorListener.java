/*
 * Shared failure handler for FollowApi's write calls: it hides the loading indicator those calls
 * showed and shows a long server-error toast. The error details are not used, and no callback is
 * told.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class FollowErrorListener implements Response.ErrorListener {

	final FollowApi api;

	FollowErrorListener(FollowApi api) {
		this.api = api;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		api.hideLoading();
		Toast.makeText(api.context,
				api.context.getString(R.string.server_error),
				Toast.LENGTH_LONG).show();

	}

}
