/*
 * Ignores the follow-all result, even false or null, and reloads the follow groups, with one fresh
 * FollowHostsCallback as the list receiver and another as the error listener.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

/**
 * Lists the hosts again once a follow-all is done.
 */
final class FollowAllDoneCallback2 implements Callback<Boolean> {
	final FollowSettingActivity activity;

	FollowAllDoneCallback2(FollowSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Boolean done) {
		activity.followApi.loadFollowGroups(new FollowHostsCallback(activity), new FollowHostsCallback(activity));
	}
}
