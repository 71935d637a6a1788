/*
 * Handles the result of tweeting the timeline item: it always hides the loading view first, then a
 * non-empty tweet id shows success and asks interactionManager to raise the item's twitter share
 * count, while a null or empty id shows the Twitter error toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

/**
 * Ends a tweet of the item: with the tweet's id the share is counted, without it the failure is
 * shown.
 */
final class ImageListShareCallback implements Callback<String> {
	final BaseDetailActivity activity;

	ImageListShareCallback(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String tweetId) {
		activity.hideLoading();
		if (tweetId != null && tweetId.length() > 0) {
			Toast.makeText(activity, activity.getString(R.string.sns_post_success), Toast.LENGTH_LONG).show();
			activity.interactionManager.incrementShareCount(activity.timeline.getTimelineSeq(), "twitter", new ShareCountCallback(activity));
		} else {
			Toast.makeText(activity, activity.getString(R.string.twitter_server_error), Toast.LENGTH_LONG).show();
		}
	}
}
