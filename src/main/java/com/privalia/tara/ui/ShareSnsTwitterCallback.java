/*
 * A Twitter user listener for the share screen. Success stores the Twitter user id and turns
 * Twitter sharing on with the live button image; start and error do nothing.
 */
package com.privalia.tara.ui;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class ShareSnsTwitterCallback implements SnsUserListener {

	ShareSnsTwitterCallback(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onStart() {
	}

	@Override
	final public void onSuccess(String id, JSONObject content) {
		AppPreferences.setTwitterUserId(activity.getApplicationContext(), id);
		activity.shareTwitter = true;
		activity.twitterButton.setBackgroundResource(R.drawable.btn_write_share_twitter_live);
	}

	@Override
	final public void onError() {
	}

	final ShareSNSActivity activity;
}
