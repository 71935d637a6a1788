/*
 * After a Twitter sign-in started from the share menu succeeds, it stores the Twitter user id in
 * preferences and calls shareTimelineWithImageList again; start and error have empty bodies, so a
 * failed sign-in shares nothing.
 */
package com.privalia.tara.ui;

import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

/**
 * Twitter sign-in from the share menu: once signed in, the item is tweeted.
 */
final class LoginCallbackListener implements SnsUserListener {
	final BaseDetailActivity activity;

	LoginCallbackListener(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String userId, JSONObject response) {
		AppPreferences.setTwitterUserId(activity.getApplicationContext(), userId);
		activity.shareTimelineWithImageList();
	}

	@Override
	public void onError() {
	}
}
