/*
 * Handles the unfollowAll reply by hiding the loading indicator that unfollowAll showed. If result
 * or response is "0" it shows the server message. Otherwise it parses the hosts field into a
 * Member list for the callback's onLoaded.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

import org.json.JSONObject;

final class UnfollowAllResponseListener implements Response.Listener<JSONObject> {

	final FollowApi api;
	final ListCallback callback;

	UnfollowAllResponseListener(FollowApi api, ListCallback callback) {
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

				// Either field at "0" counts as a refusal, and the callback is not called in that
				// case.
				if (json.getString("result").equals("0")
						|| json.getString("response").equals("0")) {
					String msg = json.getString("msg");
					if (msg == null)
						msg = api.context.getString(R.string.server_error);
					Toast.makeText(api.context, msg, Toast.LENGTH_SHORT).show();

				} else {
					ArrayList<Member> followList = api.gson.fromJson(
							json.getString("hosts"),
							new UnfollowHostsTypeToken(this).getType());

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
