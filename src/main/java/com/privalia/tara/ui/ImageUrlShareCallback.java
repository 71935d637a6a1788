/*
 * Receives the Weibo SDK's two result callbacks, which may arrive off the main thread, records the
 * outcome in posted and reposts itself to the UI thread. There run hides loading and either counts
 * a weibo share for the timeline item or shows the Weibo error.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Ends a Weibo post of the item on the screen's thread: a post is counted as a share, a failure is
 * shown.
 */
final class ImageUrlShareCallback implements com.sina.weibo.sdk.net.f, Runnable {
	final BaseDetailActivity activity;
	/**
	 * Set just before each runOnUiThread and read in run.
	 */
	private boolean posted;

	ImageUrlShareCallback(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(String response) {
		posted = true;
		activity.runOnUiThread(this);
	}

	@Override
	public final void a(WeiboException error) {
		posted = false;
		activity.runOnUiThread(this);
	}

	@Override
	public final void run() {
		activity.hideLoading();
		if (posted) {
			Toast.makeText(activity, activity.getString(R.string.sns_post_success), Toast.LENGTH_LONG).show();
			activity.interactionManager.incrementShareCount(activity.timeline.getTimelineSeq(), "weibo", new ShareCountCallback(activity));
		} else {
			Toast.makeText(activity, activity.getString(R.string.weibo_server_error), Toast.LENGTH_LONG).show();
		}
	}
}
