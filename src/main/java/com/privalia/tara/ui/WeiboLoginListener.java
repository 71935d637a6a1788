/*
 * Sign-in callback that stores the sign-in result in preferences, then reruns the share on the UI
 * thread through its own run method.
 */
package com.privalia.tara.ui;

import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

/**
 * Weibo sign-in from the share menu: the token is kept and the item is posted on the screen's
 * thread.
 */
final class WeiboLoginListener implements WeiboListener, Runnable {
	final BaseDetailActivity activity;

	WeiboLoginListener(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(com.sina.weibo.sdk.a.a_2 token, String userId, JSONObject response) {
		AppPreferences.setWeiboAccessToken(activity.getApplicationContext(), token.a);
		AppPreferences.setWeiboUserId(activity.getApplicationContext(), userId);
		// runOnUiThread runs at once when already on the UI thread and posts otherwise; either way
		// both preferences are written before the share starts.
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		activity.shareTimelineWithImageUrl();
	}
}
