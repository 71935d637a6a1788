/*
 * Close button handler for the location detail screen: any click finishes the activity, whichever
 * view was clicked.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class TimelineDetailLocationCloseClickListener implements OnClickListener {
	final TimelineDetailLocationActivity activity;
	
	TimelineDetailLocationCloseClickListener(TimelineDetailLocationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
