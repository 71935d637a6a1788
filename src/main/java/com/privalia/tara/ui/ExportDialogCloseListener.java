/*
 * Dialog button handler that closes CommunityExportMessageActivity with finish(), whatever button
 * index it receives.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ExportDialogCloseListener implements
		DialogInterface.OnClickListener {
	final CommunityExportMessageActivity activity;

	ExportDialogCloseListener(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
