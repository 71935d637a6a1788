/*
 * After the SNS join answers, logs in through the settings activity, whatever Boolean the answer
 * holds.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

/**
 * Logs the member that the SNS join created in.
 */
final class SnsJoinedCallback implements Callback<Boolean> {
	final FollowSettingActivity activity;

	SnsJoinedCallback(FollowSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Boolean joined) {
		activity.login();
	}
}
