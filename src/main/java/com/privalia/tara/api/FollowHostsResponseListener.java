/*
 * Used by loadFollowGroups. When result is 1, it parses the reply's hosts field into a Member list
 * for the callback.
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

final class FollowHostsResponseListener implements Response.Listener<JSONObject> {

	final FollowApi api;
	final ListCallback callback;

	FollowHostsResponseListener(FollowApi api, ListCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		try {
			int result = json.getInt("result");

			// Any other result returns silently, with no toast and no callback. The loading
			// indicator is not touched here, and loadFollowGroups never shows it.
			if (result == 1) {
				ArrayList<Member> followList = api.gson.fromJson(
						json.getString("hosts"), new FollowHostsTypeToken(this)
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
