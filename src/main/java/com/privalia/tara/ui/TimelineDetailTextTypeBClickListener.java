/*
 * Click handler that opens the options dialog of the type B text detail activity, ignoring which
 * view was clicked.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class TimelineDetailTextTypeBClickListener implements OnClickListener {
	final TimelineDetailTextTypeBActivity activity;
	
	TimelineDetailTextTypeBClickListener(TimelineDetailTextTypeBActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showOptionsDialog();
	}
}
