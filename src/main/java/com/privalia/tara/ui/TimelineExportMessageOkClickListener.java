/*
 * Dialog button handler that has the export message activity load its location state, whatever
 * button was pressed.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class TimelineExportMessageOkClickListener implements OnClickListener {
	final TimelineExportMessageActivity activity;
	
	TimelineExportMessageOkClickListener(TimelineExportMessageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.loadLocationState();
	}
}
