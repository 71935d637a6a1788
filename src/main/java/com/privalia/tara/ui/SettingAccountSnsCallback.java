/*
 * Applies a social-account link change locally once the server answers. The column names the
 * network, and the value Y or N says whether it is now linked. Loading is then hidden and the
 * toggles are refreshed. The result object itself is never read.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.util.AppPreferences;

final class SettingAccountSnsCallback implements Callback {

	SettingAccountSnsCallback(SettingAccountActivity activity, String value, String column, String id) {
		this.activity = activity;
		this.value = value;
		this.column = column;
		this.userId = id;
	}

	@Override
	final public void onResult(Object result) {
		// The value is compared ignoring case, so y and n also match, while column names must
		// match exactly. Any other value, or an unknown column, changes no preference and goes
		// straight to the refresh.
		if (value.equalsIgnoreCase("N")) {
			if (column.equals("facebook_flag")) {
				AppPreferences.setFacebookConnect(activity, false);
				AppPreferences.setFacebookShare(activity, false);
			} else if (column.equals("twitter_flag")) {
				AppPreferences.setTwitterConnect(activity, false);
			} else if (column.equals("weibo_flag")) {
				AppPreferences.setWeiboConnect(activity, false);
			} else if (column.equals("qq_flag")) {
				AppPreferences.setQqConnect(activity, false);
			}
		} else if (value.equalsIgnoreCase("Y")) {
			// Linking also stores the user id. For Facebook it turns sharing on too, the
			// counterpart of the unlink branch turning sharing off.
			if (column.equals("facebook_flag")) {
				AppPreferences.setFacebookConnect(activity, true);
				AppPreferences.setFacebookUserId(activity, userId);
				AppPreferences.setFacebookShare(activity, true);
			} else if (column.equals("twitter_flag")) {
				AppPreferences.setTwitterConnect(activity, true);
				AppPreferences.setTwitterUserId(activity, userId);
			} else if (column.equals("weibo_flag")) {
				AppPreferences.setWeiboConnect(activity, true);
				AppPreferences.setWeiboUserId(activity, userId);
			} else if (column.equals("qq_flag")) {
				AppPreferences.setQqConnect(activity, true);
				// The QQ id is written through the generic string preference under the key
				// qq_user_id.
				AppPreferences.putStringPreference(activity, "qq_user_id", userId);
			}
		}

		activity.hideLoading();
		SettingAccountActivity.refreshAccountState(activity);
	}

	final String value;
	final String column;
	final String userId;
	final SettingAccountActivity activity;
}
