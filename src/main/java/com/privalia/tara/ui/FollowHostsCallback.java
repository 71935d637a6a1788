/*
 * Serves as both the list receiver and the Volley error listener for follow requests: a loaded
 * list replaces the activity's hosts through showHosts, while any error only shows a short
 * server-error toast and leaves the current list as it was.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

import java.util.ArrayList;

/**
 * Shows the hosts that a follow request answers, each with whether it is followed.
 */
final class FollowHostsCallback implements ListCallback<Member>, Response.ErrorListener {
	final FollowSettingActivity activity;

	FollowHostsCallback(FollowSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoaded(ArrayList<Member> hosts) {
		activity.showHosts(hosts);
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
	}
}
