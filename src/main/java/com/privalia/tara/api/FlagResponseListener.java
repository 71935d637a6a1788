/*
 * Turns a flag request's reply into a yes or no for the callback: result 1 gives true, and
 * anything else shows the server message and gives false.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

final class FlagResponseListener implements Response.Listener<JSONObject> {

	final CommunityApi requester;
	final Callback<Boolean> callback;

	FlagResponseListener(CommunityApi requester, Callback<Boolean> callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		requester.hideLoading();

		try {
			if (json.getInt("result") == 1) {
				callback.onResult(true);
			} else {
				String msg = json.getString("msg");
				if (msg == null)
					msg = requester.context.getString(R.string.server_error);
				Toast.makeText(requester.context, msg, Toast.LENGTH_SHORT)
						.show();
				callback.onResult(false);
			}
		} catch (JSONException e) {
			Toast.makeText(requester.context,
					requester.context.getString(R.string.server_error),
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
