/*
 * Handles the follow-all reply for FollowApi by hiding the loading indicator and reporting true or
 * false to the callback, depending on the result and response fields.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class FollowAllResponseListener implements Response.Listener<JSONObject> {

	final FollowApi api;
	final Callback callback;

	FollowAllResponseListener(FollowApi api, Callback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		try {
			// hide loading
			api.hideLoading();

			if (json == null) {
				Toast.makeText(api.context, R.string.server_error,
						Toast.LENGTH_SHORT).show();
			} else {

				// Android's getString coerces numbers, so a numeric 0 and the string "0" both fail
				// here. Either field at "0" means failure.
				if (json.getString("result").equals("0")
						|| json.getString("response").equals("0")) {
					String msg = json.getString("msg");
					if (msg == null)
						msg = api.context.getString(R.string.server_error);
					Toast.makeText(api.context, msg, Toast.LENGTH_SHORT).show();
					callback.onResult(false);

				} else {
					callback.onResult(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(api.context,
					api.context.getString(R.string.server_error),
					Toast.LENGTH_LONG).show();
		}
	}
}
