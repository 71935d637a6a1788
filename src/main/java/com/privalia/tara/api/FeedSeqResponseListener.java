/*
 * Passes the community feed sequence number to the callback only when both result and response
 * equal 1 and the number is not negative. Any other outcome shows a toast and skips the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class FeedSeqResponseListener implements Response.Listener<JSONObject> {

	final CommunityApi requester;
	final Callback<Long> callback;

	FeedSeqResponseListener(CommunityApi requester,
			final Callback<Long> callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		// This runs before the try, so the indicator goes away even when parsing throws.
		requester.hideLoading();

		try {

			if (json.getInt("result") != 1 || json.getInt("response") != 1) {
				Toast.makeText(requester.context, json.getString("msg"),
						Toast.LENGTH_LONG).show();
				return;
			}

			long seq = json.getLong("community_feed_seq");
			if (seq < 0) {
				Toast.makeText(requester.context, json.getString("msg"),
						Toast.LENGTH_LONG).show();
			} else {
				callback.onResult(seq);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(requester.context,
					requester.context.getString(R.string.server_error),
					Toast.LENGTH_LONG).show();
		}
	}
}
