/*
 * Dialog button handler that closes the export message activity by calling finish, whatever button
 * index was pressed.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class TimelineExportMessageFinishClickListener implements OnClickListener {
	final TimelineExportMessageActivity activity;
	
	TimelineExportMessageFinishClickListener(TimelineExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
