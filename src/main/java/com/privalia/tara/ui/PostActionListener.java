/*
 * Plays two roles for BaseDetailActivity. As the SnsCallback it reacts only to a successful
 * sign-in, by asking interactionManager to share the current timeline item. As the response
 * listener of that same request, it checks the result; the start, error and cancel hooks do
 * nothing.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;

import org.json.JSONObject;

/**
 * Facebook from the share menu: once signed in, the item is shared on Facebook by the server, and
 * its answer counts the share.
 */
final class PostActionListener implements SnsCallback, Response.Listener<JSONObject> {
	final BaseDetailActivity activity;

	PostActionListener(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String sns, JSONObject response) {
		activity.interactionManager.shareToFacebook(activity.timeline.getTimelineSeq(), this, null);
	}

	@Override
	public void onError() {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onResponse(JSONObject response) {
		// Only a result of 1 counts; a missing field reads as 0, which shows no toast and leaves
		// the count unchanged.
		if (response.optInt("result") == 1) {
			Toast.makeText(activity, activity.getString(R.string.sns_post_success), Toast.LENGTH_LONG).show();
			activity.interactionManager.incrementShareCount(activity.timeline.getTimelineSeq(), "facebook", new ShareCountCallback(activity));
		}
	}
}
