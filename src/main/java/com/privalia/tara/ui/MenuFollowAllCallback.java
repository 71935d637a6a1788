/*
 * Chains a follow-all answer into SlideMainActivity.reloadMembers and hands the row's callback
 * along, so that callback hears from the reload instead.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

/**
 * After a follow-all, reloads the side menu's members; the row's callback hears the outcome.
 */
final class MenuFollowAllCallback implements Callback<Boolean> {
	final SlideMainActivity activity;
	final Callback callback;

	MenuFollowAllCallback(SlideMainActivity activity, Callback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onResult(Boolean done) {
		// A null or false result skips the reload and passes straight to the row's callback, so
		// the row receives null or false as it came.
		if (done != null && done)
			activity.reloadMembers(callback);
		else
			callback.onResult(done);
	}
}
