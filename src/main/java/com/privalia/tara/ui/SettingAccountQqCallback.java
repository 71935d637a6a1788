/*
 * A QQ login listener for the account screen. Start and error both hide loading and refresh the
 * toggles. Success records the QQ link on the server through setSocialFlag with flag Y and the
 * returned id.
 */
package com.privalia.tara.ui;

final class SettingAccountQqCallback implements LoginListener {

	SettingAccountQqCallback(SettingAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		activity.hideLoading();
		SettingAccountActivity.refreshAccountState(activity);
	}

	@Override
	public final void onSuccess(String id) {
		activity.setSocialFlag("qq_flag", "Y", id);
	}

	@Override
	public final void onError() {
		activity.hideLoading();
		SettingAccountActivity.refreshAccountState(activity);
	}

	final SettingAccountActivity activity;
}
