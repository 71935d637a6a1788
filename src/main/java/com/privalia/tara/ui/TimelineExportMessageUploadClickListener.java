/*
 * Dialog button handler that starts a TimelineUploadTask2 for the activity, giving it a zero byte
 * argument and an empty parameter array.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class TimelineExportMessageUploadClickListener implements OnClickListener {
	final TimelineExportMessageActivity activity;
	
	TimelineExportMessageUploadClickListener(TimelineExportMessageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String[] params = {};
		new TimelineUploadTask2(activity, (byte) 0).execute(params);
	}
}
