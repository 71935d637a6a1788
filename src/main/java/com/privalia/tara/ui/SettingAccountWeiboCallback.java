/*
 * A Weibo login listener for the account screen. Start hides loading and refreshes the toggles.
 * Success saves the token and user id locally, then reports the Weibo link to the server with flag
 * Y.
 */
package com.privalia.tara.ui;

import com.privalia.tara.util.AppPreferences;
import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;

import org.json.JSONObject;

final class SettingAccountWeiboCallback implements WeiboListener {

	SettingAccountWeiboCallback(SettingAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		activity.hideLoading();
		SettingAccountActivity.refreshAccountState(activity);
	}

	@Override
	public final void onSuccess(a_2 token, String id, JSONObject content) {
		// The token is persisted twice: one value taken from it goes into AppPreferences, and the
		// whole token goes through AccessTokenKeeper.
		AppPreferences.setWeiboAccessToken(activity, token.a);
		AccessTokenKeeper.writeAccessToken(activity, token);
		AppPreferences.setWeiboUserId(activity, id);
		activity.setSocialFlag("weibo_flag", "Y", id);
	}

	final SettingAccountActivity activity;
}
