/*
 * Passes the member that the server returns straight to FanSettingActivity.onMainHostSaved, with
 * no checks of its own.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

/**
 * Receives the member with the main host that the server saved.
 */
final class MainHostSavedCallback implements Callback<Member> {
	final FanSettingActivity activity;

	MainHostSavedCallback(FanSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Member member) {
		activity.onMainHostSaved(member);
	}
}
