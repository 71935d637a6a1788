/*
 * Close button handler for the text detail screen: any click finishes the activity, whichever view
 * was clicked.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class TimelineDetailTextCloseClickListener implements OnClickListener {
	final TimelineDetailTextActivity activity;
	
	TimelineDetailTextCloseClickListener(TimelineDetailTextActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
