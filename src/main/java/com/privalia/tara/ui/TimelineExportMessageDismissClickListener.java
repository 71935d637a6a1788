/*
 * Dialog button handler for the export message screen that only hides the keyboard. It looks at
 * neither the dialog nor the pressed button index.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class TimelineExportMessageDismissClickListener implements OnClickListener {
	final TimelineExportMessageActivity activity;
	
	TimelineExportMessageDismissClickListener(TimelineExportMessageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.hideKeyboard();
	}
}
