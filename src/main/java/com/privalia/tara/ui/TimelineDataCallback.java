/*
 * Callback for the item fetched again after the comments closed: it copies only the comment choice
 * and comment count into the shown timeline, then redraws it.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;

/**
 * Takes the comment state of the item fetched again after the comment list closed.
 */
final class TimelineDataCallback implements Callback<TimeLineData> {
	final BaseDetailActivity activity;

	TimelineDataCallback(BaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(TimeLineData result) {
		// The other fields of the fetched item are ignored, so the rest of what the screen shows
		// is kept.
		activity.timeline.setCommentChoose(result.isCommentChoose());
		activity.timeline.setCommentCount(result.getCommentCount());
		activity.bindTimelineViews();
	}
}
