/*
 * Parses the followed-hosts reply for loadFollowHosts. When result is 1, it hands the hosts field
 * to the callback as a Member list.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class HostsResponseListener implements Response.Listener<JSONObject> {

	final FollowApi api;
	final ListCallback callback;

	HostsResponseListener(FollowApi api, ListCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		try {
			int result = json.getInt("result");

			// Other results are dropped silently, with neither a callback nor a toast. The loading
			// indicator is left alone, since loadFollowHosts never shows it.
			if (result == 1) {
				ArrayList<Member> followList = api.gson.fromJson(
						json.getString("hosts"), new HostsTypeToken(this)
								.getType());

				callback.onLoaded(followList);
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Toast.makeText(api.context,
					api.context.getString(R.string.server_error),
					Toast.LENGTH_LONG).show();
		}
	}

}
