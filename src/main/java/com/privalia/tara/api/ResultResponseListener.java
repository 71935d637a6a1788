/*
 * Turns a CommunityApi reply into a success signal: result 0 shows the server message as a short
 * toast, and any other result calls the callback with true.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ResultResponseListener implements Response.Listener<JSONObject> {

	final CommunityApi requester;
	final Callback<Boolean> callback;

	ResultResponseListener(CommunityApi requester, Callback<Boolean> callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		requester.hideLoading();

		String msg = null;
		try {
			int result = json.getInt("result");

			if (result == 0) {
				msg = json.getString("msg");
				if (msg == null)
					msg = requester.context.getString(R.string.server_error);

				Toast.makeText(requester.context, msg, Toast.LENGTH_SHORT)
						.show();
			} else {
				callback.onResult(true);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
