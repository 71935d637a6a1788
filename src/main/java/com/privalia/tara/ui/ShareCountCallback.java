/*
 * Callback for a share-count request: on an answer it adds one to the timeline's share count
 * locally and redraws the detail.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

/**
 * Counts one more share of the item on the screen once the server has counted it.
 */
final class ShareCountCallback implements Callback<Boolean> {
	final BaseDetailActivity activity;

	ShareCountCallback(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Boolean counted) {
		// The Boolean is not read, so every answer adds exactly one; resultChanged marks the
		// screen's data as changed.
		activity.resultChanged = true;
		activity.timeline.setShareCount(activity.timeline.getShareCount() + 1);
		activity.bindTimelineViews();
	}
}
