/*
 * Handles the reply to setFollow by hiding the loading indicator and then checking the result and
 * response fields. If either is "0" it shows the server message. Otherwise it parses the hosts
 * field into a Member list and passes it to the callback's onLoaded.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

import org.json.JSONObject;

final class HostsOrMessageResponseListener implements Response.Listener<JSONObject> {

	final FollowApi api;
	final ListCallback callback;

	HostsOrMessageResponseListener(FollowApi api, ListCallback callback) {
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

				// getString coerces numbers, so a numeric 0 also matches. A refusal shows a toast
				// but never calls the callback.
				if (json.getString("result").equals("0")
						|| json.getString("response").equals("0")) {
					String msg = json.getString("msg");
					if (msg == null)
						msg = api.context.getString(R.string.server_error);
					Toast.makeText(api.context, msg, Toast.LENGTH_SHORT).show();

				} else {
					ArrayList<Member> followList = api.gson.fromJson(
							json.getString("hosts"), new FollowsTypeToken(this)
									.getType());

					callback.onLoaded(followList);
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
