/*
 * Handles the JSON reply for a community feed request by hiding the loading indicator, then
 * checking the result and response flags. If they pass, it parses the community_feed string with
 * the requester's Gson into CommunityData for the callback. Every failure path ends in a toast
 * instead of a callback, so the caller hears back only on success.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommunityData;

import org.json.JSONObject;

final class CommunityFeedResponseListener implements Response.Listener<JSONObject> {

	final CommunityApi requester;
	final Callback<CommunityData> callback;

	CommunityFeedResponseListener(CommunityApi requester,
			final Callback<CommunityData> callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		try {
			requester.hideLoading();

			// Either flag at 0 fails, for example result 1 with response 0. Any other values, not
			// just 1, count as success.
			if (json.getInt("result") == 0 || json.getInt("response") == 0) {
				String msg = json.getString("msg");
				if (msg == null)
					msg = requester.context.getString(R.string.server_error);
				Toast.makeText(requester.context, msg, Toast.LENGTH_SHORT)
						.show();
			} else {
				if (json.getString("community_feed") == null) {
					Toast.makeText(requester.context, R.string.server_error,
							Toast.LENGTH_SHORT).show();
				} else {
					CommunityData commData = requester.gson.fromJson(
							json.getString("community_feed"),
							CommunityData.class);

					if (commData == null) {
						Toast.makeText(requester.context,
								R.string.server_error, Toast.LENGTH_SHORT)
								.show();
					} else {
						callback.onResult(commData);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(requester.context,
					requester.context.getString(R.string.server_error),
					Toast.LENGTH_LONG).show();
		}
	}
}
