/*
 * Close button handler for the video detail screen: any click finishes the activity, whichever
 * view was clicked.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class TimelineDetailVideoCloseClickListener implements OnClickListener {
	final TimelineDetailVideoActivity activity;
	
	TimelineDetailVideoCloseClickListener(TimelineDetailVideoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
