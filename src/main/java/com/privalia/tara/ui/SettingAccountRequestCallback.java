/*
 * Hides loading and refreshes the account toggles when an account request returns, whatever the
 * result.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class SettingAccountRequestCallback implements Callback {

	SettingAccountRequestCallback(SettingAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onResult(Object result) {
		activity.hideLoading();
		SettingAccountActivity.refreshAccountState(activity);
	}

	final SettingAccountActivity activity;
}
