/*
 * Handles a CommunityApi reply by hiding the loading indicator. It then shows the server message
 * when result is "0", or calls the callback with true otherwise.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class StatusResponseListener implements Response.Listener<JSONObject> {

	final CommunityApi requester;
	final Callback<Boolean> callback;

	StatusResponseListener(CommunityApi requester, Callback<Boolean> callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		try {
			requester.hideLoading();

			// result is read as a coerced string, so a numeric 0 matches too. A missing msg key
			// throws and ends in the server-error toast.
			if (json.getString("result").equals("0"))
				Toast.makeText(requester.context, json.getString("msg"),
						Toast.LENGTH_LONG).show();
			else
				callback.onResult(true);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(requester.context,
					requester.context.getString(R.string.server_error),
					Toast.LENGTH_LONG).show();
		}
	}
}
