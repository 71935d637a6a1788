/*
 * Runnable that scrolls the video detail screen's scroll view all the way back to its top each
 * time it runs.
 */
package com.privalia.tara.ui;

import android.widget.ScrollView;

final class TimelineDetailVideoScrollTask implements Runnable {
	final TimelineDetailVideoActivity activity;
	
	TimelineDetailVideoScrollTask(TimelineDetailVideoActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
